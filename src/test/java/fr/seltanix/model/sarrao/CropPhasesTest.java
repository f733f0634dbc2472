package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.seltanix.runtime.ocltypes.KeyMap;

/**
 * One crop cell stepped day by day through Crop.bilanPheno with the shipped parameters.
 */
public class CropPhasesTest {

	@Test
	public void sowsInTheWindowOnceTheSurfaceIsWetAndRecordsTheHarvest() {
		KeyMap<String, ParamITK> itks = new KeyMap<String, ParamITK>();
		KeyMap<String, ParamVariete> varietes = new KeyMap<String, ParamVariete>();
		KeyMap<Double, ParamTypeSol> sols = new KeyMap<Double, ParamTypeSol>();
		new SarraO().initParameters(itks, varietes, sols);
		ParamITK itk = itks.get("ITK_lat12");
		ParamVariete variete = varietes.get("Mais_90_F4");
		InterCell cells = new InterCell();
		cells.createSquares(1.0, 1.0, 0.0, 0.0, 1.0, 1.0);
		Crop crop = cells.getCrops().get(0);
		crop.setX(0);
		crop.setY(0);
		crop.setSoil(2.0);
		crop.setDateDebut(100.0);
		crop.setDateFin(287.0);
		crop.setTMoyMatu(26.6);
		crop.initialisationSol(sols, variete, itk);

		boolean wetBeforeWindow = false;
		boolean dryInWindow = false;
		double harvestDay = 0;
		for (int j = 1; j <= 300; j++) {
			crop.setTempMin(20.0);
			crop.setTempMax(34.0);
			crop.setEtp(5.0);
			crop.setRgcalc(20.0);
			// Rain before the window opens (day 100 + 20), then from day 126 on.
			crop.setRain(j == 110 || (j >= 126 && j % 3 == 0) ? 30.0 : 0.0);
			boolean wet = crop.getStocksurface() - crop.getRuSurf() / 10 >= itk.getSeuilEauSemis();
			boolean unsown = crop.getNumphase() == 0.0;
			crop.bilanPheno((double) j, 90, 20.0, sols, variete, itk);
			if (j < 120) {
				wetBeforeWindow |= wet;
				assertEquals(0.0, crop.getNbSemis(), "day " + j);
			} else if (unsown && crop.getNbSemis() == 0.0) {
				dryInWindow |= !wet;
				assertEquals(wet ? 1.0 : 0.0, crop.getNumphase(), "day " + j);
			}
			if (crop.getNumphase() == 7.0) {
				harvestDay = j;
			}
		}
		assertTrue(wetBeforeWindow);
		assertTrue(dryInWindow);
		assertTrue(crop.getDateSemis1() > 126);
		assertTrue(harvestDay > crop.getDateSemis1());
		assertEquals(harvestDay, crop.getDateRecolte());
	}
}
