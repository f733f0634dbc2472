/*
 * Reads the shipped station and country shapefiles through ShpStations and ShpAfrica and checks
 * the counts, attributes in file order and geometry. The filtered read takes an attribute
 * expression on the Nom field.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import fr.seltanix.runtime.ocltypes.List;

/**
 * The shipped station points and country polygons, read through the model's shapefile facers.
 */
public class ShapefilesTest {

	@Test
	public void readsPointsAndMultiPolygonsWithTheirAttributes() {
		List<Station> stations = new ShpStations().readAllStation();
		assertEquals(3, stations.size());
		Station bamako = stations.get(0);
		assertEquals("BAMAKO", bamako.getName());
		// Altitude and code come back as strings.
		assertEquals("381", bamako.getAlt());
		assertEquals("61291", bamako.getCode());
		assertEquals(-7.95, bamako.getMp().getX(), 1e-9);
		assertEquals(12.63, bamako.getMp().getY(), 1e-9);

		List<Parcelle> countries = new ShpAfrica().readAllParcelle();
		assertEquals(4, countries.size());
		assertEquals("Mali", countries.get(0).getName());
		Parcelle guineaBissau = countries.get(2);
		assertEquals("Guinea-Bissau", guineaBissau.getName());
		// Guinea-Bissau keeps both parts of its multipolygon.
		assertEquals(2, guineaBissau.getMp().getNumGeometries());
	}

	@Test
	public void filterKeepsOnlyTheMatchingStation() {
		List<Station> kept = new ShpStations().readFilteredStation("Nom = 'BAMAKO'");
		// Only BAMAKO passes the filter, out of the three stations.
		assertEquals(1, kept.size());
		assertEquals("BAMAKO", kept.get(0).getName());
	}
}
