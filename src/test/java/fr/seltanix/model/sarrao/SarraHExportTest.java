/*
 * Stores three days of every series for three points on two parcels, then calls exportToSarraH and
 * checks the folder it writes. The folder must hold six _TC tables and four daily files per point,
 * named by year and point code, and nothing else. Every file starts with the separator line. The
 * parcel's stored series are empty afterwards.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.seltanix.runtime.Miscutils;
import fr.seltanix.runtime.ocltypes.List;

/**
 * SarraO.exportToSarraH over parcels whose series the caller stored with Parcelle.getLatLong and
 * Parcelle.updateMeteoValues.
 */
public class SarraHExportTest {
	/**
	 * The output folder is relative to the working directory; cleanUp removes it after each test.
	 */
	private static final Path OUT = Paths.get("outputSarrah");
	private static final String SEPARATORS = "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;";

	/**
	 * Daily series, the first eighteen in the column order of the TestSortieJAOT rows. Series k
	 * holds k, k + 0.25 and k + 0.5, plus the point's offset.
	 */
	private static final String[] DAILY = {"pluie", "etp", "dateSemis1", "dateSemis2", "ruResSurf", "ruProf", "cstr", "hum",
			"stockrac", "stocksurface", "tr", "trPot", "evap", "evapPot", "fesw", "biomasseaerienne", "rdt", "stockTotal",
			"TMin", "TMax", "rad"};

	@AfterEach
	public void cleanUp() {
		Miscutils.removeDir(OUT.toString());
	}

	@Test
	public void writesTheTablesAndOneDailyFileSetPerPoint() throws IOException {
		Files.createDirectories(OUT);
		// The stale file must be gone after the export, because the exact set of file names is
		// compared below.
		Files.writeString(OUT.resolve("stale.txt"), "old");
		Parcelle first = new Parcelle();
		// Points are made from a centre and cell indices. Offsets 0, 50 and 100 keep the three
		// points' values apart; TC1033 is parcel 10's point (3,3).
		store(first, first.getLatLong(2.5, 13.5, 1, 2), 0);
		store(first, first.getLatLong(3.5, 13.5, 2, 2), 50);
		Parcelle eleventh = new Parcelle();
		store(eleventh, eleventh.getLatLong(4.5, 12.5, 3, 3), 100);
		List<Parcelle> parcels = new List<Parcelle>();
		parcels.add(first);
		// Parcels 1 to 9 have no points, so the last one gets the code 10.
		for (int i = 1; i < 10; i++) {
			parcels.add(new Parcelle());
		}
		parcels.add(eleventh);

		// The sowing date is given as day then month, 2020 names the files, and the last argument
		// shifts the sowing date, as checked in Simule_TC.txt.
		new SarraO().exportToSarraH(parcels, "01", "06", 2020, "souna", "Tamsat", "ECMWF", 5.0);

		Set<String> expected = new TreeSet<String>();
		for (String table : new String[] {"Station", "Site", "Parcelle", "TypeRUetSol", "ItineraireTechnique", "Simule"}) {
			expected.add(table + "_TC.txt");
		}
		for (String point : new String[] {"TCO012", "TCO022", "TC1033"}) {
			for (String daily : new String[] {"Pluviometrie_MozSat", "Meteorologie_MozSat", "PersonalData_MozSat", "TestSortieJAOT"}) {
				expected.add(daily + "2020" + point + ".txt");
			}
		}
		// try-with-resources closes the directory stream that Files.list opens.
		try (var files = Files.list(OUT)) {
			assertEquals(expected, files.map(file -> file.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new)));
		}
		for (String file : expected) {
			java.util.List<String> lines = Files.readAllLines(OUT.resolve(file));
			assertEquals(SEPARATORS, lines.get(0), file);
			// Two header lines, then a row per point in the tables and a row per day in the
			// daily files; ItineraireTechnique gets no row.
			assertEquals(file.startsWith("Itineraire") ? 2 : 5, lines.size(), file);
		}
		java.util.List<String> station = Files.readAllLines(OUT.resolve("Station_TC.txt"));
		assertEquals("CodePays\tCode\tNom\tLatitude\tLongitude\tAltitude\tCodeTypeStation", station.get(1));
		// Point rows follow input order, so the third row is TC1033, with latitude 12.5, longitude
		// 4.5 and altitude 0.
		assertEquals("MozSat\tTC1033\tTC1033\t12.5\t4.5\t0\t1", station.get(4));
		// Sown on 01/06 moved by dateDebut (10 days) and varDateSemis (5 days).
		assertTrue(Files.readAllLines(OUT.resolve("Simule_TC.txt")).get(2).contains("\tMozSat_16_06_2020\t"));
		java.util.List<String> meteo = Files.readAllLines(OUT.resolve("Meteorologie_MozSat2020TCO022.txt"));
		assertEquals("CodeStation\tJour\tTMax\tTMin\tRg", meteo.get(1));
		// Day 3 of TCO022 (offset 50): TMax is series 19, so 50 + 19 + 0.5 = 69.5. TMin (series
		// 18) gives 68.5 and rad (series 20) gives 70.5.
		assertEquals("TCO022\t03/01/2020\t69.5\t68.5\t70.5\t", meteo.get(4));
		// Pluie is series 0 of the eleventh parcel's point: 100 + 0 + 0.5 on day 3.
		assertEquals("TC1033\t03/01/2020\t100.5", Files.readAllLines(OUT.resolve("Pluviometrie_MozSat2020TC1033.txt")).get(4));
		// The second day row of TCO012 holds series 0..17 at k + 0.25, each followed by a tab.
		assertEquals("TCO012\t02/01/2020\t" + IntStream.range(0, 18).mapToObj(k -> (k + 0.25) + "\t").collect(Collectors.joining()),
				Files.readAllLines(OUT.resolve("TestSortieJAOT2020TCO012.txt")).get(3));
		assertTrue(first.getMeteoValues().isEmpty());
	}

	/** Three days of every daily series, and the single values tMoyMatu, dateFin, soil, dateDebut. */
	private static void store(Parcelle parcel, LatLong point, double offset) {
		for (int k = 0; k < DAILY.length; k++) {
			for (int day = 0; day < 3; day++) {
				// Each call adds one value under the series name, so three calls give the three
				// daily rows; day / 4.0 adds 0, 0.25 and 0.5.
				parcel.updateMeteoValues(point, DAILY[k], offset + k + day / 4.0);
			}
		}
		// The single values are stored once per point; dateDebut 10 enters the sowing date in
		// Simule_TC.txt.
		parcel.updateMeteoValues(point, "tMoyMatu", 27.5);
		parcel.updateMeteoValues(point, "dateFin", 300.0);
		parcel.updateMeteoValues(point, "soil", 5.0);
		parcel.updateMeteoValues(point, "dateDebut", 10.0);
	}
}
