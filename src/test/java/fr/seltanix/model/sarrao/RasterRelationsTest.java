/*
 * Each test reads crop cells from a 4 x 4 rain raster and connects them through a relation to
 * cells read from the 2-degree layer raster. It then calls the relation's copy method and compares
 * every crop's value with layout, in crop order. Weather relations take a directory, while the
 * date, tMoyMatu and soil relations take one file. Crops with no layer cell under them keep their
 * own value: 7 for rain, 0 otherwise.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.seltanix.runtime.ocltypes.List;

/**
 * The copy interactions of the raster relations: crop cells of 1 degree (4 x 4 from (0, 4), rain
 * 7) under another raster of 2-degree cells (2 x 1 from (0, 4)), so that only the crop cells of
 * rows 0 and 1 have a cell of the other raster under their centre.
 */
public class RasterRelationsTest {
	@TempDir
	Path dir;
	private String layer;
	private List<Crop> crops;

	@BeforeEach
	public void writeRasters() throws Exception {
		Files.createDirectories(dir.resolve("crop"));
		Files.createDirectories(dir.resolve("layer"));
		GeoTiffs.write(dir.resolve("crop/rain.tif").toString(), 0, 4, 1, GeoTiffs.filled(4, 4, 7));
		// Both rasters share the corner (0,4). Layer cell 0 covers crop columns 0..1 of rows 0..1,
		// and layer cell 1 covers columns 2..3.
		GeoTiffs.write(dir.resolve("layer/values.tif").toString(), 0, 4, 2, new double[][] {{40, 60}});
		layer = dir.resolve("layer").toString();
		RainRaster rain = new RainRaster();
		rain.setDirectory(dir.resolve("crop").toString());
		// The crops are read once per test and shared by every relation in it.
		crops = rain.readAllCrop();
	}

	@Test
	public void weatherRelationsCopyTheValueUnderEachCropCentre() {
		RainCellRaster rain = new RainCellRaster();
		rain.setDirectory(layer);
		RainCellRel rainRel = new RainCellRel();
		rainRel.connect(crops, rain.readAllRainCell());
		// Rows 0 and 1 take 40 and 60, while rows 2 and 3 keep their rain of 7.
		rainRel.setRain();
		assertEquals(layout(40, 60, 7), values(Crop::getRain));

		EtpRaster etp = new EtpRaster();
		etp.setDirectory(layer);
		EtpCellRel etpRel = new EtpCellRel();
		etpRel.connect(crops, etp.readAllEtpCell());
		etpRel.setEtp();
		// setEtp divides the layer value by 10 (40 becomes 4), and setDailyEtp replaces it with
		// the undivided value.
		assertEquals(layout(4, 6, 0), values(Crop::getEtp));
		etpRel.setDailyEtp();
		assertEquals(layout(40, 60, 0), values(Crop::getEtp));

		RadRaster rad = new RadRaster();
		rad.setDirectory(layer);
		RadCellRel radRel = new RadCellRel();
		radRel.connect(crops, rad.readAllRadCell());
		radRel.setRad();
		// setRad divides by 10000 (40 becomes 0.004), and setDailyRad replaces it with the
		// undivided value.
		assertEquals(layout(0.004, 0.006, 0), values(Crop::getRgcalc));
		radRel.setDailyRad();
		assertEquals(layout(40, 60, 0), values(Crop::getRgcalc));

		TempMaxRaster tempMax = new TempMaxRaster();
		tempMax.setDirectory(layer);
		TempMaxCellRel tempMaxRel = new TempMaxCellRel();
		tempMaxRel.connect(crops, tempMax.readAllTempMaxCell());
		tempMaxRel.setTempMax();
		assertEquals(layout(40, 60, 0), values(Crop::getTempMax));

		TempMinRaster tempMin = new TempMinRaster();
		tempMin.setDirectory(layer);
		TempMinCellRel tempMinRel = new TempMinCellRel();
		tempMinRel.connect(crops, tempMin.readAllTempMinCell());
		tempMinRel.setTempMin();
		assertEquals(layout(40, 60, 0), values(Crop::getTempMin));
	}

	@Test
	public void dateAndTMoyMatuRelationsCopyTheValueUnderEachCropCentre() {
		// These rasters take a single file name rather than a directory.
		String file = layer + "/values.tif";
		DateDebutRaster debut = new DateDebutRaster();
		debut.setFileName(file);
		DateDebutRel debutRel = new DateDebutRel();
		debutRel.connect(crops, debut.readAllDateDebut());
		debutRel.setDate();
		assertEquals(layout(40, 60, 0), values(Crop::getDateDebut));

		DateFinRaster fin = new DateFinRaster();
		fin.setFileName(file);
		DateFinRel finRel = new DateFinRel();
		finRel.connect(crops, fin.readAllDateFin());
		finRel.setDate();
		assertEquals(layout(40, 60, 0), values(Crop::getDateFin));

		TMoyMatuRaster tMoy = new TMoyMatuRaster();
		tMoy.setFileName(file);
		TMoyRel tMoyRel = new TMoyRel();
		tMoyRel.connect(crops, tMoy.readAllTMoyMatuCell());
		tMoyRel.setTMoyMatu();
		assertEquals(layout(40, 60, 0), values(Crop::getTMoyMatu));
	}

	@Test
	public void soilRelationUnpacksTypeAndReservesAndTestPrintsThem() {
		// Type x 1e6 + surface RU x 1000 + deep RU; a type of 0 becomes 1.
		String file = dir.resolve("soil.tif").toString();
		// The left cell 45120 gives type 0, surface 45 and deep 120, with the type shown as 1. The
		// right cell 3012034 gives type 3, surface 12 and deep 34.
		GeoTiffs.write(file, 0, 4, 2, new double[][] {{45120, 3012034}});
		SoilRaster soil = new SoilRaster();
		soil.setFileName(file);
		SoilCellRel soilRel = new SoilCellRel();
		soilRel.connect(crops, soil.readAllSoilCell());

		soilRel.setSoil();
		assertEquals(layout(1, 3, 0), values(Crop::getSoil));
		assertEquals(layout(45, 12, 0), values(Crop::getRuSurf));
		assertEquals(layout(120, 34, 0), values(Crop::getRuProf));

		// System.out is swapped for a buffer and restored in finally, so it comes back even when
		// test throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			soilRel.test();
		} finally {
			System.setOut(out);
		}
		// There is one soil line per crop in rows 0..1, in crop order, so each row prints types 1,
		// 1, 3, 3. Carriage returns are stripped so the comparison holds on any platform.
		String row = "soil 1.0\nsoil 1.0\nsoil 3.0\nsoil 3.0\n";
		assertEquals(row + row, printed.toString().replace("\r", ""));
	}

	/** The values of crop rows 0 and 1 (two cells of a, then two of b) and of rows 2 and 3. */
	private static java.util.List<Double> layout(double a, double b, double rest) {
		java.util.List<Double> values = new java.util.ArrayList<Double>();
		// Row y is the outer loop and column x the inner one, matching the row-by-row order of the
		// crop list that values walks.
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) {
				values.add(y > 1 ? rest : x < 2 ? a : b);
			}
		}
		return values;
	}

	/**
	 * Applies the getter to each crop in list order, so the result lines up with layout.
	 */
	private java.util.List<Double> values(Function<Crop, Double> property) {
		java.util.List<Double> values = new java.util.ArrayList<Double>();
		for (Crop crop : crops) {
			values.add(property.apply(crop));
		}
		return values;
	}
}
