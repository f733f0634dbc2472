/*
 * Writes test GeoTIFFs. write puts the given values into band 0 of a single RainCell's grid. It
 * then exports that cell through RasterExport as a one-band file named rain in EPSG:4326. filled
 * supplies uniform value tables for write.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.RasterExport;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.Grid;

/**
 * Writes the small one-band GeoTIFFs (EPSG:4326, square cells) that the tests feed the model.
 */
class GeoTiffs {

	/** rows[0] is the northern row; originX, originY is the top-left corner. */
	static void write(String path, double originX, double originY, double cellSize, double[][] rows) {
		RainCell cell = new RainCell();
		// The column count comes from the first row, so every row must be at least that long; the
		// same cell size is used for x and y.
		Grid grid = new Grid(cell.getProps(), rows[0].length, rows.length, originX, originY, cellSize, cellSize, Grid.SQUARE);
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows[0].length; x++) {
				// Row index y counts southward from originY, so rows[0] is written to grid row 0.
				grid.setValue(0, x, y, rows[y][x]);
			}
		}
		cell.getCell().setGrid(grid);
		List<RainCell> cells = new List<RainCell>();
		cells.add(cell);
		new RasterExport().export(cells, path, "EPSG:4326", new String[] {"rain"});
	}

	/** A grid of rows x columns cells all holding value. */
	static double[][] filled(int rows, int columns, double value) {
		double[][] values = new double[rows][columns];
		for (double[] row : values) {
			java.util.Arrays.fill(row, value);
		}
		return values;
	}
}
