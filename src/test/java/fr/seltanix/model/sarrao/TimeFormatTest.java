/*
 * Builds one TimeFormat, sets its four strings and its year, month and day positions, then checks
 * the formatted date twice: once with all three parts placed, and again after the month position
 * is set to 0.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * TimeFormat.getDateAsString places the day, month and year parts between its four strings.
 */
public class TimeFormatTest {

	@Test
	public void placesEachPartAtItsPositionAndOmitsOneAtZero() {
		TimeFormat format = new TimeFormat();
		format.setString1("<");
		format.setString2("-");
		format.setString3(".");
		format.setString4(">");
		format.setPosYear(1);
		format.setPosMonth(2);
		format.setPosDay(3);
		// Positions 1, 2 and 3 put year, month and day after the first, second and third strings,
		// so "15", "06", "2020" come out as <2020-06.15>, with the fourth string closing it.
		assertEquals("<2020-06.15>", format.getDateAsString("15", "06", "2020"));

		format.setPosMonth(0);
		// Only the month text drops out; the "-" and "." around its slot both stay, side by side.
		assertEquals("<2020-.15>", format.getDateAsString("15", "06", "2020"));
	}
}
