/*
 * Edge over one Crop grid holding two reusable Crop roles, both bound to that grid and moved to
 * the two index pairs of the current cursor step. It defines no rules, and its edge properties are
 * empty.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.relation.CursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class InterCell_Edge extends CursorEdge {


	/* role 'c1' */
	private Crop c1 = new Crop();

	/* role 'c2' */
	private Crop c2 = new Crop();

	/*** Constructor ***/

	public InterCell_Edge( List<Crop> crops1) {
		super(crops1);
		((Cell) c1.getSpatialType()).setGrid(this.grid);
		((Cell) c2.getSpatialType()).setGrid(this.grid);
	}

	@Override
	public OcltRole getRole(Integer which) {
		if (which == 0) {
			return c1;
		} else if (which == 1) {
			return c2;
		} else {
			return null;
		}
	}

	/*** Node update ***/

	@Override
	public void updateCellType() {
		// Both roles get the same cell type because they sit on the same grid.
		c1.updateCellInfo(this.getCellType());
		c2.updateCellInfo(this.getCellType());
	}

	/*** Edge update ***/

	public void update() {
		// The first index pair moves c1 and the second moves c2, both on the one grid.
		c1.setX(x);
		c1.setY(y);
		c2.setX(x2);
		c2.setY(y2);
	}


	/*** Properties ***/

	@Override
	public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<String, String>();

		return properties;
	}
}
