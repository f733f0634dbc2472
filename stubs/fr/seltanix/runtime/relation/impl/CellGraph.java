/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation.impl;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.runtime.raster.Grid;
import fr.seltanix.runtime.relation.CursorEdge;

/**
 * A graph over the cells of one grid, which it can build empty over a geometry's envelope or
 * given bounds, with square, hexagonal or triangular cells of the given size (see Grid).
 */
public class CellGraph<E extends CursorEdge, A> {
	protected Grid grid;
	private E edge;

	public void setGrid(java.util.List<A> cells) {
		grid = Grid.of(cells);
	}

	public void setCompleteIteratorCell(E edge) {
		this.edge = edge;
		edge.updateCellType();
	}

	public Grid createSquare(String entityType, java.util.List<String> props, Geometry bounds, double xRes, double yRes) {
		Envelope e = bounds.getEnvelopeInternal();
		return createSquare(entityType, props, e.getMinX(), e.getMinY(), e.getMaxX(), e.getMaxY(), xRes, yRes);
	}

	/** Squares of xRes x yRes from the top-left corner, as many as it takes to cover the bounds. */
	public Grid createSquare(String entityType, java.util.List<String> props, double xMin, double yMin, double xMax, double yMax, double xRes, double yRes) {
		int columns = Math.max(1, (int) Math.ceil((xMax - xMin) / xRes - 1e-9));
		int rows = Math.max(1, (int) Math.ceil((yMax - yMin) / yRes - 1e-9));
		return new Grid(props, columns, rows, xMin, yMax, xRes, yRes, Grid.SQUARE);
	}

	public Grid createHexagon(String entityType, java.util.List<String> props, Geometry bounds, double size) {
		Envelope e = bounds.getEnvelopeInternal();
		return createHexagon(entityType, props, e.getMinX(), e.getMinY(), e.getMaxX(), e.getMaxY(), size);
	}

	/** Hexagons size across the flats whose centres all lie within the bounds. */
	public Grid createHexagon(String entityType, java.util.List<String> props, double xMin, double yMin, double xMax, double yMax, double size) {
		double rowHeight = size * Math.sqrt(3) / 2;
		int columns = Math.max(1, (int) Math.floor((xMax - xMin) / size + 1e-9));
		int rows = Math.max(1, (int) Math.floor((yMax - yMin) / rowHeight + 0.5));
		return new Grid(props, columns, rows, xMin, yMax, size, rowHeight, Grid.HEXAGON);
	}

	public Grid createTriangle(String entityType, java.util.List<String> props, Geometry bounds, double size) {
		Envelope e = bounds.getEnvelopeInternal();
		return createTriangle(entityType, props, e.getMinX(), e.getMinY(), e.getMaxX(), e.getMaxY(), size);
	}

	/** Equilateral triangles of side size whose centres all lie within the bounds. */
	public Grid createTriangle(String entityType, java.util.List<String> props, double xMin, double yMin, double xMax, double yMax, double size) {
		double rowHeight = size * Math.sqrt(3) / 2;
		int columns = Math.max(1, (int) Math.floor(2 * (xMax - xMin) / size + 1e-9));
		int rows = Math.max(1, (int) Math.floor((yMax - yMin) / rowHeight + 1.0 / 3 + 1e-9));
		return new Grid(props, columns, rows, xMin, yMax, size / 2, rowHeight, Grid.TRIANGLE);
	}
}
