/*
 * Edge pairing a Crop on the first grid with an EtpCell on the second, using one reusable role
 * object per side. The constructor attaches each role's cell to its grid. update() places the
 * roles at the cursor's two index pairs. The two rules copy the EtpCell value into the crop, one
 * scaled and one unchanged.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class EtpCellRel_Edge extends DiCursorEdge {

	/* role 'c1' */
	private Crop c1 = new Crop();

	/* role 'e' */
	private EtpCell e = new EtpCell();

	/*** Constructor ***/

	public EtpCellRel_Edge(List<Crop> crops1, List<EtpCell> crops2) {
		super(crops1, crops2);
		((Cell) c1.getSpatialType()).setGrid(this.grid1);
		((Cell) e.getSpatialType()).setGrid(this.grid2);
		updateRoleInfo();
	}

	@Override
	public OcltRole getRole(Integer which) {
		if (which == 0) {
			return c1;
		} else if (which == 1) {
			return e;
		} else {
			return null;
		}
	}

	/*** Accessors ***/

	public EtpCell getNearest(Crop c1) {
		// Projects c1's indices to a world point, finds the EtpCell grid indices covering it,
		// moves the shared e role there and returns it; the same object comes back on every call.
		Cell c1Cell = (Cell) c1.getSpatialType();
		double[] c1Coordinate = c1Cell.getGrid().gridDoubleCoordinate(
				c1Cell.getX(), c1Cell.getY());

		Cell eCell = (Cell) e.getSpatialType();
		int[] newCoords = eCell.getGrid().gridCoordinate(c1Coordinate[0],
				c1Coordinate[1]);
		eCell.setX(newCoords[0]);
		eCell.setY(newCoords[1]);

		return e;
	}

	public Crop getNearest(EtpCell e) {
		Cell eCell = (Cell) e.getSpatialType();
		double[] eCoordinate = eCell.getGrid().gridDoubleCoordinate(
				eCell.getX(), eCell.getY());

		Cell c1Cell = (Cell) c1.getSpatialType();
		int[] newCoords = c1Cell.getGrid().gridCoordinate(eCoordinate[0],
				eCoordinate[1]);
		c1Cell.setX(newCoords[0]);
		c1Cell.setY(newCoords[1]);

		return c1;
	}

	/**
	 * True when the EtpCell grid found indices for the crop's world point; unlike getNearest it
	 * does not move the e role.
	 */
	public boolean hasNearest(Crop c1) {
		Cell c1Cell = (Cell) c1.getSpatialType();
		double[] c1Coordinate = c1Cell.getGrid().gridDoubleCoordinate(
				c1Cell.getX(), c1Cell.getY());

		Cell eCell = (Cell) e.getSpatialType();
		int[] newCoords = eCell.getGrid().gridCoordinate(c1Coordinate[0],
				c1Coordinate[1]);

		if (newCoords == null)
			return false;
		return true;
	}

	public boolean hasNearest(EtpCell e) {
		Cell eCell = (Cell) e.getSpatialType();
		double[] eCoordinate = eCell.getGrid().gridDoubleCoordinate(
				eCell.getX(), eCell.getY());

		Cell c1Cell = (Cell) c1.getSpatialType();
		int[] newCoords = c1Cell.getGrid().gridCoordinate(eCoordinate[0],
				eCoordinate[1]);

		if (newCoords == null)
			return false;
		return true;
	}

	/*** Edge update ***/

	public void update() {
		c1.setX(x);
		c1.setY(y);
		e.setX(x2);
		e.setY(y2);
	}


	/*** Rules ***/

        public void setEtp() {
            // Divides by 10 before storing, e.g. an EtpCell value of 52.0 gives the crop 5.2;
            // setDailyEtp below stores the value unscaled.
            c1.setEtp(e.getEtp() / 10.0);
        }
			
	public List<CellAggregOperator> get_agr_setEtp() {
		return null;
	}


        public void setDailyEtp() {
            c1.setEtp(e.getEtp());
        }
	/**
	 * Returning null makes EtpCellRel.setDailyEtp install no cell operators for this rule.
	 */
	public List<CellAggregOperator> get_agr_setDailyEtp() {
		return null;
	}


	/*** Properties ***/

	@Override
	public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<String, String>();

		return properties;
	}
}
