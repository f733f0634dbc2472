/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.geom.ocltypes;

import fr.seltanix.runtime.raster.Grid;

/** The spatial type of a cell entity: a position (x, y) on a grid, moved like a cursor. */
public class Cell {
	private Grid grid;
	private String type = Grid.SQUARE;
	private Integer x;
	private Integer y;

	public void setGrid(Grid grid) {
		this.grid = grid;
	}

	public Grid getGrid() {
		return grid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setX(Integer x) {
		this.x = x;
	}

	public void setY(Integer y) {
		this.y = y;
	}

	public Integer getX() {
		return x;
	}

	public Integer getY() {
		return y;
	}

	/** The centre of the cell in map coordinates. */
	public Point getCentroid() {
		double[] centre = grid.gridDoubleCoordinate(x, y);
		return Point.xy(centre[0], centre[1]);
	}
}
