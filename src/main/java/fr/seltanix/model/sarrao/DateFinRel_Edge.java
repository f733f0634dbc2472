/*
 * Edge of a two-grid relation that pairs a Crop on the first grid with a DateFin on the second.
 * Each side is one reusable role object that is moved from cell to cell, not a new object per
 * pair. The constructor binds each role's cell to its grid and then refreshes role info. update()
 * places both roles at the cursor's current index pairs. The nearest-lookups convert one entity's
 * grid indices to a world point and back onto the other grid.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class DateFinRel_Edge extends DiCursorEdge {


	/* role 'c' */
	private Crop c = new Crop();

	/* role 'd' */
	private DateFin d = new DateFin();

	/*** Constructor ***/

	public DateFinRel_Edge(List<Crop> crops1, List<DateFin> crops2) {
		super(crops1, crops2);
		((Cell) c.getSpatialType()).setGrid(this.grid1);
		((Cell) d.getSpatialType()).setGrid(this.grid2);
		updateRoleInfo();
	}

	/**
	 * Role index 0 is the Crop side and 1 the DateFin side; any other index gives null.
	 */
	@Override
	public OcltRole getRole(Integer which) {
		if (which == 0) {
			return c;
		} else if (which == 1) {
			return d;
		} else {
			return null;
		}
	}

	/*** Accessors ***/

	public DateFin getNearest(Crop c) {
		// Converts the crop's indices to a world coordinate, asks the DateFin grid for the indices
		// covering that point, moves the shared d role there and returns it, so each call
		// overwrites the position left by the one before.
		Cell cCell = (Cell) c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(
				cCell.getX(), cCell.getY());

		Cell dCell = (Cell) d.getSpatialType();
		int[] newCoords = dCell.getGrid().gridCoordinate(cCoordinate[0],
				cCoordinate[1]);
		dCell.setX(newCoords[0]);
		dCell.setY(newCoords[1]);

		return d;
	}

	/**
	 * Mirror of the crop lookup: moves the shared c role onto the Crop grid cell that covers d's
	 * world coordinate.
	 */
	public Crop getNearest(DateFin d) {
		Cell dCell = (Cell) d.getSpatialType();
		double[] dCoordinate = dCell.getGrid().gridDoubleCoordinate(
				dCell.getX(), dCell.getY());

		Cell cCell = (Cell) c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(dCoordinate[0],
				dCoordinate[1]);
		cCell.setX(newCoords[0]);
		cCell.setY(newCoords[1]);

		return c;
	}

	/**
	 * Same projection as getNearest, but it only reports whether the target grid returned indices
	 * and leaves the d role where it was.
	 */
	public boolean hasNearest(Crop c) {
		Cell cCell = (Cell) c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(
				cCell.getX(), cCell.getY());

		Cell dCell = (Cell) d.getSpatialType();
		int[] newCoords = dCell.getGrid().gridCoordinate(cCoordinate[0],
				cCoordinate[1]);

		if (newCoords == null)
			return false;
		return true;
	}

	public boolean hasNearest(DateFin d) {
		Cell dCell = (Cell) d.getSpatialType();
		double[] dCoordinate = dCell.getGrid().gridDoubleCoordinate(
				dCell.getX(), dCell.getY());

		Cell cCell = (Cell) c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(dCoordinate[0],
				dCoordinate[1]);

		if (newCoords == null)
			return false;
		return true;
	}
	/*** Edge update ***/

	public void update() {
		// x and y index the first grid and x2 and y2 the second, in the order the two lists were
		// given to the constructor.
		c.setX(x);
		c.setY(y);
		d.setX(x2);
		d.setY(y2);
	}


	/*** Rules ***/

        public void setDate() {
            // Copies the date of the DateFin at the current pair into the crop, replacing the date
            // the crop held.
            c.setDateFin(d.getDate());
        }
			
	/**
	 * Returning null means no aggregation operators are attached to the setDate rule.
	 */
	public List<CellAggregOperator> get_agr_setDate() {
		return null;
	}


	/*** Properties ***/

	@Override
	public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<String, String>();

		return properties;
	}
}
