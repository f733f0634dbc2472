/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.ocltypes;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** A calendar day that addDays moves in place. */
public class Date extends CalendarDay {
	private Date(LocalDate day) {
		super(day);
	}

	public static Date fromString(String pattern, String text) {
		return new Date(LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern)));
	}

	public void addDays(int days) {
		day = day.plusDays(days);
	}

	public String toString(String pattern) {
		return day.format(DateTimeFormatter.ofPattern(pattern));
	}
}
