/*
 * Checks that setCountry keeps the caller's names first and then appends, in table order, the
 * countries that data/init.csv marks true.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import fr.seltanix.runtime.ocltypes.List;

/**
 * SarraO.setCountry on the shipped country table data/init.csv.
 */
public class CountriesTest {

	@Test
	public void addsTheCountriesMarkedTrueAfterTheCallersNames() {
		List<String> names = new List<String>();
		names.add("Togo");

		new SarraO().setCountry(names);

		assertEquals(java.util.List.of("Togo", "Mali", "Senegal", "Burkina Faso"), names);
	}
}
