/*
 * Tests the station path of SarraO and the inputs it rests on. simulate, given an empty options
 * map, runs from the shipped data and writes rdt.txt and rasters under output in the working
 * folder. initCsvGroundNetwork reads tab-separated rain and weather files named after each
 * station. Station.compute derives daily radiation and ETP from the stored maps, and
 * initParameters fills the variety, ITK and soil tables. cleanUp removes every file these tests
 * create, including the two ground files written into data.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.seltanix.runtime.Miscutils;
import fr.seltanix.runtime.geom.ocltypes.Point;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

/**
 * The station run and what it rests on: the ground files, the station's radiation and ETP, and the
 * parameter tables.
 */
public class GroundNetworkTest {
	/**
	 * Ground files are found under data by station name, so the test writes them there for
	 * TESTSTATION and cleanUp deletes them.
	 */
	private static final Path PLUVIO = Paths.get("data/csvPluvio/Pluviometrie_TESTSTATION.txt");
	private static final Path METEO = Paths.get("data/csvMeteo/Meteorologie_TESTSTATION.txt");

	@AfterEach
	public void cleanUp() throws IOException {
		Files.deleteIfExists(Paths.get("rdt.txt"));
		Miscutils.removeDir("output");
		Files.deleteIfExists(PLUVIO);
		Files.deleteIfExists(METEO);
	}

	@Test
	public void stationRunWritesTheYieldTableAndRasters() throws IOException {
		// Any table left from an earlier run is removed first, so the reads below see only this
		// run's output.
		Files.deleteIfExists(Paths.get("rdt.txt"));
		new SarraO().simulate(new HashMap<String, Object>());

		java.util.List<String> lines = Files.readAllLines(Paths.get("rdt.txt"));
		// Five lines: a header naming the stations, each followed by a tab, then a name line and a
		// 2007 row for each of the two varieties.
		assertEquals(5, lines.size());
		assertEquals("Year\tBAMAKO\t", lines.get(0));
		assertEquals("Mais_90_F4", lines.get(1));
		assertEquals("Mais_120_F4", lines.get(3));
		// Rows 2 and 4 hold the year and then BAMAKO's yield, which must be positive.
		for (int row : new int[] {2, 4}) {
			String[] cells = lines.get(row).split("\t");
			assertEquals("2007", cells[0]);
			assertTrue(Double.parseDouble(cells[1]) > 0, lines.get(row));
		}
		// The run writes one raster per variety and year, plus mark.tif.
		assertTrue(new File("output/Mais_90_F4_2007.tif").isFile());
		assertTrue(new File("output/Mais_120_F4_2007.tif").isFile());
		assertTrue(new File("output/mark.tif").isFile());
	}

	@Test
	public void groundFilesSkipTheHeaderAverageHumidityAndKeepTheYears() throws IOException {
		// The header line is skipped. Days in 2006 and 2008 fall outside 2007..2007 and are
		// dropped. Each kept value is keyed by its day of the year, so 1 January is day 1.
		Files.write(PLUVIO, java.util.List.of("Code\tJour\tPluie", "T\t31/12/2006\t9", "T\t01/01/2007\t1.5", "T\t02/01/2007\t0",
				"T\t01/01/2008\t7"));
		// Day 2 has an empty HMoy field, so its humidity must come from HMax 80 and HMin 30, which
		// averages to 55. Day 1 keeps its given 45.
		Files.write(METEO, java.util.List.of("Code\tJour\tTMax\tTMin\tTMoy\tHMax\tHMin\tHMoy\tVt\tIns",
				"T\t31/12/2006\t31\t19\t25\t90\t20\t55\t2\t8",
				"T\t01/01/2007\t32\t18\t25\t80\t20\t45\t2.5\t9",
				"T\t02/01/2007\t33\t17\t25\t80\t30\t\t3\t10"));
		Station station = new Station();
		station.setName("TESTSTATION");
		station.setAlt("300");
		station.setMp(Point.xy(-8, 12.6));
		List<Station> stations = new List<Station>();
		stations.add(station);

		new SarraO().initCsvGroundNetwork(stations, 2007, 2007);

		assertEquals(java.util.Set.of(2007), station.getRainMap().keySet());
		assertEquals(java.util.Set.of(1, 2), station.getRainMap().get(2007).keySet());
		assertEquals(1.5, station.getRain(2007, 1), 0);
		assertEquals(java.util.Set.of(2007), station.getHmoyMap().keySet());
		assertEquals(45, station.getHmoyMap().get(2007).get(1), 0);
		assertEquals(55, station.getHmoyMap().get(2007).get(2), 0);
		assertEquals(33, station.getTempMax(2007, 2), 0);
		assertEquals(17, station.getTempMin(2007, 2), 0);
		assertEquals(10, station.getInsMap().get(2007).get(2), 0);
		assertEquals(3, station.getVtMap().get(2007).get(2), 0);
		// ETP is available straight after the read, with no separate compute call in this test.
		assertTrue(station.getEtp(2007, 2) > 0);
	}

	@Test
	public void computeCapsRadiationAtDayLengthAndTakesDayOneFromTwentyFour() {
		// At latitude 0 the day lasts 12.0009 h; 6 h of sunshine is under it, 24 h over it.
		Station station = new Station();
		station.setMp(Point.xy(0, 0));
		station.setAlt("0");
		station.setTempMinMap(years(20.0, 20.0));
		station.setTempMaxMap(years(34.0, 34.0));
		station.setHmoyMap(years(50.0, 50.0));
		station.setVtMap(years(2.0, 2.0));
		// Only insolation differs between 2000 and 2001, so the ratio of the two radiations
		// isolates the cap.
		station.setInsMap(years(6.0, 24.0));

		// compute fills Rd and Etp for every year and day that the maps hold.
		station.compute();

		double underDayLength = station.getRd(2000, 1);
		double overDayLength = station.getRd(2001, 1);
		// (0.25 + 0.5 * 6 / 12.0009) * RayExtra against the cap 0.75 * RayExtra.
		assertEquals(0.75 / (0.25 + 3 / 12.00088393671301), overDayLength / underDayLength, 1e-9);
		// These are fixed reference values, so any change to the formulas moves them by more than
		// 1e-9.
		assertEquals(17.872346058048223, underDayLength, 1e-9);
		// Day 1's ground heat flux is 0.38 * (27 - 24); with a previous mean of 0 it would be 2.48.
		assertEquals(4.894662177464766, station.getEtp(2000, 1), 1e-9);
	}

	/** Day 1 of 2000 holds the first value, day 1 of 2001 the second. */
	private static KeyMap<Integer, KeyMap<Integer, Double>> years(Double in2000, Double in2001) {
		KeyMap<Integer, KeyMap<Integer, Double>> years = new KeyMap<Integer, KeyMap<Integer, Double>>();
		years.put(2000, new KeyMap<Integer, Double>());
		years.get(2000).put(1, in2000);
		years.put(2001, new KeyMap<Integer, Double>());
		years.get(2001).put(1, in2001);
		return years;
	}

	@Test
	public void parametersReachTheirSettersUnderTheColumnNames() throws Exception {
		KeyMap<String, ParamITK> itks = new KeyMap<String, ParamITK>();
		KeyMap<String, ParamVariete> varietes = new KeyMap<String, ParamVariete>();
		KeyMap<Double, ParamTypeSol> sols = new KeyMap<Double, ParamTypeSol>();

		new SarraO().initParameters(itks, varietes, sols);

		// Varieties keep file order, with Mais_90_F4 before Mais_120_F4.
		assertEquals(java.util.List.of("Mais_90_F4", "Mais_120_F4"), new java.util.ArrayList<String>(varietes.keySet()));
		assertEquals(java.util.Set.of(1.0, 2.0, 3.0), sols.keySet());
		// Each count is the number of table columns that matched a getter. A column renamed in the
		// table or the class lowers the count and fails the test.
		assertEquals(40, checkColumns("data/csvVariete/Variete_BaseOMPAO.csv", "Mais_120_F4", varietes.get("Mais_120_F4")));
		assertEquals(13, checkColumns("data/csvITK/ItineraireTechnique_lat12ITest.csv", "ITK_lat12", itks.get("ITK_lat12")));
		assertEquals(7, checkColumns("data/csvTypeSol/TypeSol_Moy13_HWSD.csv", "2", sols.get(2.0)));
	}

	/** Compares each column that has a getter of its name with the row's value; gives the count. */
	private static int checkColumns(String table, String key, Object parameters) throws Exception {
		java.util.List<String> lines = Files.readAllLines(Paths.get(table));
		// The header is split on commas, and column 0, the key, is skipped by the loop below.
		String[] names = lines.get(0).split(",");
		// The first line whose first field equals the key is taken; get fails if no such line
		// exists.
		String[] row = lines.stream().filter(l -> l.startsWith(key + ",")).findFirst().get().split(",");
		int checked = 0;
		for (int i = 1; i < names.length; i++) {
			for (Method getter : parameters.getClass().getMethods()) {
				if (getter.getName().equals("get" + names[i])) {
					// The values are compared as objects, so the getter's boxed result must equal
					// Double.valueOf of the cell.
					assertEquals(Double.valueOf(row[i]), getter.invoke(parameters), names[i]);
					// A column with no getter of its name is passed over and not counted.
					checked++;
				}
			}
		}
		return checked;
	}
}
