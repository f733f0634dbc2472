/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation;

import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.raster.Grid;

/** An edge between two cells (x, y) and (x2, y2) of one grid, its roles moved by update(). */
public abstract class CursorEdge {
	protected Grid grid;
	protected Integer x;
	protected Integer y;
	protected Integer x2;
	protected Integer y2;

	public CursorEdge(java.util.List<?> cells) {
		grid = Grid.of(cells);
	}

	public abstract OcltRole getRole(Integer which);

	/** Hands the grid's cell type to the roles; the edge that has roles says how. */
	public void updateCellType() {
	}

	public String getCellType() {
		return grid.getType();
	}

	public abstract void update();

	public abstract KeyMap<String, String> getEdgeProperties();
}
