/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.raster.Grid;

/**
 * An edge from cell (x, y) of grid1 to cell (x2, y2) of grid2; update() moves the two roles there.
 */
public abstract class DiCursorEdge {
	protected Grid grid1;
	protected Grid grid2;
	public Integer x;
	public Integer y;
	public Integer x2;
	public Integer y2;

	public DiCursorEdge(java.util.List<?> cells1, java.util.List<?> cells2) {
		grid1 = Grid.of(cells1);
		grid2 = Grid.of(cells2);
	}

	/** Gives each role the cell type of the grid it is bound to. */
	public void updateRoleInfo() {
		((AbstractEntity) getRole(0)).getCell().setType(grid1.getType());
		((AbstractEntity) getRole(1)).getCell().setType(grid2.getType());
	}

	public abstract OcltRole getRole(Integer which);

	public abstract void update();

	public abstract KeyMap<String, String> getEdgeProperties();
}
