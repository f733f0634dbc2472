/*
 * Runs one Crop built by InterCell against the shipped parameter tables, which are loaded afresh
 * into three maps before each test. The first test steps bilanPheno through 300 days of fixed
 * weather. It checks that sowing waits for both the window and a wet surface, and that the harvest
 * day is recorded. The second test sets the stocks directly and runs one bilanHydro day to bound
 * the root stock and transpiration.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.seltanix.runtime.ocltypes.KeyMap;

/**
 * One crop cell stepped day by day through Crop.bilanPheno with the shipped parameters, and its
 * daily water balance (Crop.bilanHydro) on set stocks.
 */
public class CropPhasesTest {

	private final KeyMap<String, ParamITK> itks = new KeyMap<String, ParamITK>();
	private final KeyMap<String, ParamVariete> varietes = new KeyMap<String, ParamVariete>();
	private final KeyMap<Double, ParamTypeSol> sols = new KeyMap<Double, ParamTypeSol>();
	private ParamITK itk;
	private ParamVariete variete;

	@BeforeEach
	public void readParameters() {
		// initParameters fills the maps keyed by ITK name, variety name and soil type number; each
		// test reads ITK_lat12 and Mais_90_F4 from them.
		new SarraO().initParameters(itks, varietes, sols);
		itk = itks.get("ITK_lat12");
		variete = varietes.get("Mais_90_F4");
	}

	/** A crop cell on soil type 2 (ruSurf 22, Ru 110). */
	private Crop crop() {
		InterCell cells = new InterCell();
		// Resolutions of 1 over the bounds (0,0)..(1,1) give a single crop at index (0,0).
		cells.createSquares(1.0, 1.0, 0.0, 0.0, 1.0, 1.0);
		Crop crop = cells.getCrops().get(0);
		crop.setX(0);
		crop.setY(0);
		// Type 2 must be a key of sols, because bilanHydro below is given sols.get(2.0).
		crop.setSoil(2.0);
		return crop;
	}

	@Test
	public void sowsInTheWindowOnceTheSurfaceIsWetAndRecordsTheHarvest() {
		Crop crop = crop();
		crop.setDateDebut(100.0);
		crop.setDateFin(287.0);
		crop.setTMoyMatu(26.6);
		// initialisationSol runs after the dates, tMoyMatu and soil type are already on the cell.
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
			// Wetness is read before the day's bilanPheno: the surface stock minus a tenth of
			// ruSurf must reach the ITK's seuilEauSemis.
			boolean wet = crop.getStocksurface() - crop.getRuSurf() / 10 >= itk.getSeuilEauSemis();
			boolean unsown = crop.getNumphase() == 0.0;
			crop.bilanPheno((double) j, 90, 20.0, sols, variete, itk);
			// No sowing may be counted before the window, although the rain of day 110 makes the
			// surface wet, which wetBeforeWindow records.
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
		// The first sowing must come after the rains that start on day 126.
		assertTrue(crop.getDateSemis1() > 126);
		assertTrue(harvestDay > crop.getDateSemis1());
		// harvestDay keeps the last day seen in phase 7, and dateRecolte must match it.
		assertEquals(harvestDay, crop.getDateRecolte());
	}

	/**
	 * One day of water balance for a crop with 40 mm in the profile, at 10 mm of etp under a bare
	 * canopy (Ltr 1), so that transpiration may reach 3 mm.
	 */
	private Crop stocked(double numphase, double ruRac, double stockrac, double rain) {
		// The stock setters come after initialisationSol so that it cannot replace the values
		// given here.
		Crop crop = crop();
		crop.initialisationSol(sols, variete, itk);
		crop.setNumphase(numphase);
		crop.setRuRac(ruRac);
		crop.setStockrac(stockrac);
		crop.setStockTotal(40.0);
		crop.setStocksurface(20.0);
		crop.setEtp(10.0);
		crop.setRain(rain);
		// Runs day 200 with the parameters of soil type 2.
		crop.bilanHydro(200.0, sols.get(2.0), variete, itk);
		return crop;
	}

	@Test
	public void rootStockGainsOnlyTheDaysInflowAndBoundsTranspiration() {
		// 2 mm in the roots and 5 mm of rain: the root stock holds at most 7 mm, not the profile's
		// water up to ruRac.
		assertTrue(stocked(0.0, 30.0, 2.0, 5.0).getStockrac() <= 7.0);
		// A 3 mm demand above the 1 mm root stock takes all that evaporation leaves of it, not
		// nothing.
		Crop dry = stocked(0.0, 1.0, 1.0, 0.0);
		// With 1 mm in the roots and nothing else to draw on, transpiration must still exceed 0.5
		// mm.
		assertTrue(dry.getTr() > 0.5);
		// The whole root stock is used, leaving exactly 0.
		assertEquals(0.0, dry.getStockrac());
		// Roots halfway down the surface layer hold half of its water above the bottom tenth
		// ((20 - 2.2) / 2), whatever the root stock was.
		assertTrue(stocked(2.0, 11.0, 0.0, 0.0).getTr() > 1.0);
	}
}
