/*
 * Drives spatializedSimulation end to end on small rasters in a temporary folder, then reads the
 * exported GeoTIFFs back with TiffReader to check values cell by cell. inputs writes every layer
 * and returns the path map the run expects, and season adds the forecast dates. run builds the
 * single parcel and the variety filters, and exports builds one variable, folder and prefix entry.
 * The tests cover which cells yield, the saved forecast state, CO2 scaling of ETP, and the file
 * names chosen for ten-day periods and years.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.vividsolutions.jts.geom.Coordinate;

import fr.seltanix.runtime.geom.ocltypes.MultiPolygon;
import fr.seltanix.runtime.geom.ocltypes.Point;
import fr.seltanix.runtime.ocltypes.DateTime;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import mil.nga.tiff.Rasters;
import mil.nga.tiff.TiffReader;

/**
 * The spatial run over parcels (spatializedSimulation) and the forecast it hands over to. Inputs
 * are 4 x 4 rasters of 1-degree cells with their top-left corner at (0, 4); the parcel covers the
 * cells of columns 0..2 in rows 0..1, and the zone around it clips the crop grid to 4 x 3 cells.
 */
class SpatialRunTest {

	@TempDir
	Path dir;

	/** The forecast writes its state under the working folder. */
	@AfterEach
	void removeState() {
		// The state lives outside the temporary folder, so it is removed here. The file goes
		// first, because File.delete removes only empty directories.
		new File("data/state/state.tif").delete();
		new File("data/state").delete();
	}

	/**
	 * Writes the inputs: 10 mm of rain on each listed day; for each listed period the given etp,
	 * radiation 200000 (20 MJ once divided) and 22..36 degrees; sowing window from day 130, season
	 * end on day 300, 27 degrees during maturation. Soil starts at x = 1, so crop column 0 has none;
	 * column 1 holds type 2 (2022110), column 2 a value below one million, which decodes to type 0
	 * and runs as type 1.
	 */
	private KeyMap<String, String> inputs(String[] rainDays, String[] periods, double[] etps) {
		KeyMap<String, String> paths = new KeyMap<String, String>();
		// Each weather key gets its own folder; the files in it are named by day for rain and by
		// ten-day period for the others.
		String[] keys = {"pathRainRaster", "pathEtpRaster", "pathradRaster", "pathtempMinRaster", "pathtempMaxRaster"};
		for (String key : keys) {
			paths.put(key, dir.resolve(key).toString());
		}
		for (String day : rainDays) {
			raster(paths.get("pathRainRaster") + "/rfe" + day + ".tif", 10);
		}
		for (int i = 0; i < periods.length; i++) {
			raster(paths.get("pathEtpRaster") + "/ope_africa_evpt_" + periods[i] + ".tif", etps[i]);
			raster(paths.get("pathradRaster") + "/ope_africa_rad_" + periods[i] + ".tif", 200000);
			raster(paths.get("pathtempMinRaster") + "/ope_africa_tmin_" + periods[i] + ".tif", 22);
			raster(paths.get("pathtempMaxRaster") + "/ope_africa_tmax_" + periods[i] + ".tif", 36);
		}
		double[][] soil = GeoTiffs.filled(4, 3, 2022110);
		for (double[] row : soil) {
			// row[1] is soil column 1, which lies over crop column 2.
			row[1] = 80150;
		}
		paths.put("pathSoil", dir.resolve("soil.tif").toString());
		GeoTiffs.write(paths.get("pathSoil"), 1, 4, 1, soil);
		// The sowing window, season end and tMoyMatu rasters are single files, not folders.
		paths.put("pathBegin", raster(dir.resolve("begin.tif").toString(), 130));
		paths.put("pathEnd", raster(dir.resolve("end.tif").toString(), 300));
		paths.put("pathTMoy", raster(dir.resolve("tmoy.tif").toString(), 27));
		return paths;
	}

	private static String raster(String path, double value) {
		GeoTiffs.write(path, 0, 4, 1, GeoTiffs.filled(4, 4, value));
		return path;
	}

	/**
	 * The season of 2014 and the forecast files of 2014 and 2015. The season opens on a dry day, so
	 * the cells get rain only once the rain series moves on to 2 May.
	 */
	private KeyMap<String, String> season() {
		// Rain falls on 2 May and 11 July 2014 and on 11 July 2015. Weather periods begin on 1 May
		// and 11 July 2014 and on 11 and 21 July 2015, all with etp 50.
		KeyMap<String, String> paths = inputs(new String[] {"2014_05_02", "2014_07_11", "2015_07_11"}, new String[] {"20140501", "20140711", "20150711", "20150721"}, new double[] {50, 50, 50, 50});
		// This file holds zero rain and is written after inputs, so the start day has a rain file
		// of its own.
		raster(paths.get("pathRainRaster") + "/rfe2014_05_01.tif", 0);
		return paths;
	}

	/**
	 * Runs Mais_90_F4 alone over the window, sowing 5 days after the start date; with prevision on,
	 * the forecast starts on 11 July 2014 and replays 2014 and 2015 up to 21 July.
	 */
	private static void run(KeyMap<String, String> paths, boolean co2, DateTime from, DateTime to, boolean prevision, List<List<String>> daily, List<List<String>> annual) {
		// The ring runs from (0.2, 2.2) to (2.8, 3.8), inside columns 0..2 of rows 0..1 without
		// touching a cell edge.
		Coordinate[] ring = {new Coordinate(0.2, 2.2), new Coordinate(0.2, 3.8), new Coordinate(2.8, 3.8), new Coordinate(2.8, 2.2), new Coordinate(0.2, 2.2)};
		Parcelle parcel = new Parcelle();
		parcel.setMp(new MultiPolygon(new com.vividsolutions.jts.geom.Polygon[] {Point.FACTORY.createPolygon(Point.FACTORY.createLinearRing(ring), null)}));
		List<Parcelle> parcels = new List<Parcelle>();
		parcels.add(parcel);
		List<String> varietes = new List<String>();
		varietes.add("Mais");
		List<String> cycle = new List<String>();
		cycle.add("90");
		List<String> fertility = new List<String>();
		fertility.add("F4");
		// The arguments are: years 2014..2015, the forecast window, the co2 switch, the start and
		// end dates, "decadal", the parcels, two nulls, the Mais, 90 and F4 filters, a sowing
		// offset of 5, the forecast switch, the paths, the daily exports, two empty lists and the
		// annual exports.
		new SarraO().spatializedSimulation(2014, 2015, DateTime.ymd(2014, 7, 11), DateTime.ymd(2014, 7, 21), co2, from, to, "decadal", parcels, null, null, varietes, cycle, fertility, 5.0, prevision, paths, daily, new List<List<String>>(), new List<List<String>>(), annual);
	}

	/**
	 * The file name adds the variety and the year to the prefix, as rdtMais_90_F4_2014.tif shows.
	 */
	private static List<List<String>> exports(String variable, String folder, String prefix) {
		List<String> exp = new List<String>();
		exp.add(variable);
		exp.add(folder);
		exp.add(prefix);
		List<List<String>> list = new List<List<String>>();
		list.add(exp);
		return list;
	}

	private static Rasters read(String path) throws IOException {
		// Reads the rasters of the file's first image.
		return TiffReader.readTiff(new File(path)).getFileDirectory().readRasters();
	}

	/** The parcel's cells that have soil: columns 1 and 2 of rows 0 and 1. */
	private static boolean grows(int x, int y) {
		// Column 0 has no soil, and row 2 lies outside the parcel.
		return x >= 1 && x <= 2 && y <= 1;
	}

	@Test
	void parcelCellsWithSoilYieldAndOthersStayZero() throws IOException {
		String out = dir.resolve("out").toString();
		// The run covers 1 May to 31 August 2014 with co2 and the forecast off, and rdt is
		// exported per year.
		run(season(), false, DateTime.ymd(2014, 5, 1), DateTime.ymd(2014, 8, 31), false, new List<List<String>>(), exports("rdt", out, "rdt"));
		Rasters rdt = read(out + "/rdtMais_90_F4_2014.tif");
		assertEquals(4, rdt.getWidth());
		assertEquals(3, rdt.getHeight());
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 4; x++) {
				// A cell yields exactly when grows holds for it.
				assertEquals(grows(x, y), rdt.getPixelSample(0, x, y).doubleValue() > 0, "cell " + x + ", " + y);
			}
		}
		// Only the variety whose name matches all three filters runs.
		assertFalse(new File(out + "/rdtMais_120_F4_2014.tif").exists());
	}

	@Test
	void forecastSavesTheStateAndWritesEachForecastYear() throws IOException {
		String out = dir.resolve("out").toString();
		run(season(), false, DateTime.ymd(2014, 5, 1), DateTime.ymd(2014, 8, 31), true, new List<List<String>>(), exports("rdt", out, "rdt"));
		Rasters saved = read("data/state/state.tif");
		// The band count is checked exactly, so a change to the saved variables must also update
		// it and the band indices below.
		assertEquals(83, saved.getSamplesPerPixel());
		// Forecast files put forecast_ between the prefix and the variety, one file per forecast
		// year.
		Rasters first = read(out + "/rdtforecast_Mais_90_F4_2014.tif");
		Rasters second = read(out + "/rdtforecast_Mais_90_F4_2015.tif");
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 4; x++) {
				// Bands 82 and 26 are mark and rdt: the parcel's cells, and a yield begun by 11 July.
				assertEquals(x <= 2 && y <= 1 ? 1.0 : 0.0, saved.getPixelSample(82, x, y).doubleValue());
				double begun = saved.getPixelSample(26, x, y).doubleValue();
				assertEquals(grows(x, y), begun > 0);
				// Both years have the same weather and start again from the saved state.
				double rdt = first.getPixelSample(0, x, y).doubleValue();
				// Growing cells gain yield beyond the saved state, and all other cells stay at
				// exactly 0.
				assertTrue(grows(x, y) ? rdt > begun : rdt == 0, "cell " + x + ", " + y);
				assertEquals(rdt, second.getPixelSample(0, x, y).doubleValue());
			}
		}
		// The forecast takes over the season, so its plain annual file is not written.
		assertFalse(new File(out + "/rdtMais_90_F4_2014.tif").exists());
	}

	@Test
	void forecastScalesEtpByTheCo2OfItsYear() throws IOException {
		String out = dir.resolve("out").toString();
		// etp is exported both daily and per year, with co2 and the forecast on.
		run(season(), true, DateTime.ymd(2014, 5, 1), DateTime.ymd(2014, 8, 31), true, exports("etp", out, "daily"), exports("etp", out, "etp"));
		// data/co2.csv gives 398.8 ppm in 2014 and 400 in 2015; etp switches on 21 July, the last
		// forecast day.
		assertEquals(5.0 * (1 + 11.5e-4 * (360 - 398.8)), read(out + "/etpforecast_Mais_90_F4_2014.tif").getPixelSample(0, 1, 0).doubleValue(), 1e-5);
		// The 2015 forecast year is scaled by its own CO2, not by that of 2014.
		assertEquals(5.0 * 0.954, read(out + "/etpforecast_Mais_90_F4_2015.tif").getPixelSample(0, 1, 0).doubleValue(), 1e-5);
		// Each forecast day has a daily file of its own: 11 and 21 July are days 192 and 202.
		assertTrue(new File(out + "/daily_Mais_90_F4_2015_192.tif").exists());
		assertTrue(new File(out + "/daily_Mais_90_F4_2015_202.tif").exists());
	}

	@Test
	void co2ScalesEtpOnTheStartDayAndAtEachPeriod() throws IOException {
		String out = dir.resolve("out").toString();
		// There is one rain day, and the two periods give etp 40 from 1 January and 60 from 11
		// January.
		KeyMap<String, String> paths = inputs(new String[] {"2015_01_01"}, new String[] {"20150101", "20150111"}, new double[] {40, 60});
		List<List<String>> daily = exports("etp", out, "daily");
		// The run covers 1 to 12 January 2015 with co2 on and no forecast.
		run(paths, true, DateTime.ymd(2015, 1, 1), DateTime.ymd(2015, 1, 12), false, daily, exports("etp", out, "annual"));
		// data/co2.csv gives 400 ppm in 2015: 1 + 11.5e-4 * (360 - 400) = 0.954. Cell (1, 0) is in the
		// parcel; each day's file is written before that day's switch, and keeps its own day.
		assertEquals(4.0 * 0.954, read(out + "/dailyMais_90_F4_2015_1.tif").getPixelSample(0, 1, 0).doubleValue(), 1e-5);
		assertEquals(4.0 * 0.954, read(out + "/dailyMais_90_F4_2015_11.tif").getPixelSample(0, 1, 0).doubleValue(), 1e-5);
		// Day 12 is the first file after the switch to 60 on 11 January.
		assertEquals(6.0 * 0.954, read(out + "/dailyMais_90_F4_2015_12.tif").getPixelSample(0, 1, 0).doubleValue(), 1e-5);
		// The annual file holds the last day's value, 6.0 scaled.
		assertEquals(6.0 * 0.954, read(out + "/annualMais_90_F4_2015.tif").getPixelSample(0, 1, 0).doubleValue(), 1e-5);
	}

	@Test
	void fileNamesFollowTheTenDayPeriodAndTheYear() {
		SarraO model = new SarraO();
		RainRaster rain = new RainRaster();
		RainCellRaster rainCell = new RainCellRaster();
		EtpRaster etp = new EtpRaster();
		RadRaster rad = new RadRaster();
		TempMinRaster tmin = new TempMinRaster();
		TempMaxRaster tmax = new TempMaxRaster();
		// Day 15 of August falls in the period starting on day 11, and every file takes that
		// period's first day.
		model.setDate(15, "08", 2014, rain, etp, rad, tmin, tmax);
		assertEquals("rfe2014_08_11.tif", rain.getFileName());
		assertEquals("ope_africa_evpt_20140811.tif", etp.getFileName());
		assertEquals("ope_africa_rad_20140811.tif", rad.getFileName());
		assertEquals("ope_africa_tmin_20140811.tif", tmin.getFileName());
		assertEquals("ope_africa_tmax_20140811.tif", tmax.getFileName());
		// Day 10 stays in the period from day 1. For 2012 the weather files use int_africa instead
		// of ope_africa, while rain keeps rfe.
		model.setDate(10, "08", 2012, rain, etp, rad, tmin, tmax);
		assertEquals("rfe2012_08_01.tif", rain.getFileName());
		assertEquals("int_africa_evpt_20120801.tif", etp.getFileName());
		assertEquals("int_africa_tmax_20120801.tif", tmax.getFileName());
		// Day 21 starts the third period.
		model.setDate(21, "08", 2014, rain, etp, rad, tmin, tmax);
		assertEquals("rfe2014_08_21.tif", rain.getFileName());
		// Day 31 stays in the period from day 21.
		model.setDate(31, "08", 2014, rain, etp, rad, tmin, tmax);
		assertEquals("ope_africa_rad_20140821.tif", rad.getFileName());
		// setCellDate names the files in the same way, writing rain into a RainCellRaster.
		model.setCellDate(15, "08", 2014, rainCell, etp, rad, tmin, tmax);
		assertEquals("rfe2014_08_11.tif", rainCell.getFileName());
		assertEquals("ope_africa_rad_20140811.tif", rad.getFileName());
		model.setCellDate(15, "08", 2012, rainCell, etp, rad, tmin, tmax);
		assertEquals("int_africa_tmin_20120811.tif", tmin.getFileName());
		// setModelDate uses the given day as it is, 15, without moving it back to a period start.
		model.setModelDate("model", "scenario", "15", "08", 2014, rain, etp, rad, tmin, tmax);
		assertEquals("rfe2014_08_15.tif", rain.getFileName());
		assertEquals("ope_africa_evpt_20140815.tif", etp.getFileName());
		model.setModelDate("model", "scenario", "15", "08", 2012, rain, etp, rad, tmin, tmax);
		assertEquals("int_africa_rad_20120815.tif", rad.getFileName());
	}
}
