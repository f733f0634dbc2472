/*
 * Builds square, hexagonal and triangular grids from explicit bounds and checks each one with
 * assertGrid. Every crop from getCrops reads and writes through a grid, so setting a crop's x and
 * y moves which cell it reaches.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The grids that InterCell builds from explicit bounds, checked through the crops of getCrops().
 */
public class InterCellTest {

	@Test
	public void squaresOfTheGivenResolutionsCoverTheBounds() {
		InterCell cells = new InterCell();
		// The arguments are the x and y resolutions, then xMin, yMin, xMax and yMax.
		cells.createSquares(1.0, 0.5, 10.0, 20.0, 14.0, 23.0);
		// 4 columns of 1 by 6 rows of 0.5.
		assertGrid(cells, 24, 1.0, 10, 20, 14, 23);
	}

	@Test
	public void hexagonsOfTheGivenSizeHaveTheirCentresInTheBounds() {
		InterCell cells = new InterCell();
		// Hexagons and triangles take a single size, followed by the bounds in the same order.
		cells.createHexagons(1.0, 10.0, 20.0, 14.5, 23.0);
		// 4 hexagons 1 across the flats a row, rows sqrt(3) / 2 apart: 3 rows in 3 units.
		assertGrid(cells, 12, 1.0, 10, 20, 14.5, 23);
	}

	@Test
	public void trianglesOfTheGivenSideHaveTheirCentresInTheBounds() {
		InterCell cells = new InterCell();
		cells.createTriangles(1.0, 10.0, 20.0, 12.2, 22.0);
		// Alternately up and down, half a side apart, 4 a row; rows sqrt(3) / 2 high: 2 rows in 2
		// units. Edge-sharing triangles have their centres 1 / sqrt(3) apart.
		assertGrid(cells, 8, 1 / Math.sqrt(3), 10, 20, 12.2, 22);
	}

	/**
	 * Counts the cells, checks the distance between the centres of cells (0, 0) and (1, 0), that
	 * each centre lies in the bounds and leads back to its cell, and that a value written at (1, 1)
	 * is read there only.
	 */
	private static void assertGrid(InterCell cells, int count, double spacing, double xMin, double yMin, double xMax, double yMax) {
		// The first crop serves as a cursor: once moved to (1,1), its rain setter writes that
		// cell.
		Crop writer = cells.getCrops().get(0);
		writer.setX(1);
		writer.setY(1);
		writer.setRain(5.0);
		var grid = writer.getCell().getGrid();
		double[] first = grid.gridDoubleCoordinate(0, 0);
		double[] second = grid.gridDoubleCoordinate(1, 0);
		// The spacing is the straight-line distance between the centres of cells (0,0) and (1,0).
		assertEquals(spacing, Math.hypot(second[0] - first[0], second[1] - first[1]), 1e-9);
		int visited = 0;
		java.util.List<String> written = new java.util.ArrayList<String>();
		for (Crop crop : cells.getCrops()) {
			visited++;
			var own = crop.getCell().getGrid();
			double[] centre = own.gridDoubleCoordinate(crop.getX(), crop.getY());
			String at = crop.getX() + "," + crop.getY();
			// The bounds are inclusive on all four sides.
			assertTrue(centre[0] >= xMin && centre[0] <= xMax && centre[1] >= yMin && centre[1] <= yMax, at);
			// Mapping the centre back must give the crop's own indices.
			assertArrayEquals(new int[] {crop.getX(), crop.getY()}, own.gridCoordinate(centre[0], centre[1]), at);
			if (crop.getRain() == 5.0) {
				written.add(at);
			}
		}
		assertEquals(count, visited);
		// If any crop other than (1,1) reads 5.0, two indices reach the same cell.
		assertEquals(java.util.List.of("1,1"), written);
	}
}
