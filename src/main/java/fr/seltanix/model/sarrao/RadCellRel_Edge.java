/*
 * A RadCellRel_Edge holds one Crop and one RadCell that it reuses as cursors over grid1 and grid2.
 * update moves them to the current pair of positions; setRad and setDailyRad copy the radiation at
 * r into the crop's rgcalc. getNearest maps a cell's position through grid coordinates into the
 * other grid and moves the matching cursor there.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class RadCellRel_Edge extends DiCursorEdge {
	private Crop c;
	private RadCell r;

	/**
	 * The cursor entities are bound to the edge's grids: the Crop to grid1 and the RadCell to
	 * grid2.
	 */
	public RadCellRel_Edge(List<Crop> cs, List<RadCell> rs) {
		super(cs, rs);
		c = new  Crop();
		((Cell) c.getSpatialType()).setGrid(grid1);
		r = new  RadCell();
		((Cell) r.getSpatialType()).setGrid(grid2);
		updateRoleInfo();
	}

	/**
	 * Role 0 is the crop side and role 1 the radiation side; any other index yields null.
	 */
	public OcltRole getRole(Integer role) {
		if (role == 0) {
			return c;
		}
		if (role == 1) {
			return r;
		} 
		return null;

	}

	/**
	 * This returns the shared cursor r after moving it, not a new object, so a RadCell obtained
	 * from an earlier call also moves.
	 */
	public RadCell getNearest(Crop c){

		fr.seltanix.runtime.geom.ocltypes.Cell cCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) c.getSpatialType());
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		fr.seltanix.runtime.geom.ocltypes.Cell rCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) r.getSpatialType());
		int[] newCoords = rCell.getGrid().gridCoordinate(cCoordinate[0],cCoordinate[1]);
		rCell.setX(newCoords[0]);
		rCell.setY(newCoords[1]);
		return r;
	}

	/**
	 * This mirrors the method above in the other direction and moves the shared crop cursor c.
	 */
	public Crop getNearest(RadCell r){

		fr.seltanix.runtime.geom.ocltypes.Cell rCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) r.getSpatialType());
		double[] rCoordinate = rCell.getGrid().gridDoubleCoordinate(rCell.getX(), rCell.getY());
		fr.seltanix.runtime.geom.ocltypes.Cell cCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) c.getSpatialType());
		int[] newCoords = cCell.getGrid().gridCoordinate(rCoordinate[0],rCoordinate[1]);
		cCell.setX(newCoords[0]);
		cCell.setY(newCoords[1]);
		return c;
	}

	/**
	 * This only checks whether gridCoordinate returns null for the point and leaves r where it is.
	 */
	public boolean hasNearest(Crop c){

		fr.seltanix.runtime.geom.ocltypes.Cell cCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) c.getSpatialType());
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		fr.seltanix.runtime.geom.ocltypes.Cell rCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) r.getSpatialType());
		int[] newCoords = rCell.getGrid().gridCoordinate(cCoordinate[0],cCoordinate[1]);
		if (newCoords == null) {
			return false; 
		}
		else {
			return true; 
		}
	}

	public boolean hasNearest(RadCell r){

		fr.seltanix.runtime.geom.ocltypes.Cell rCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) r.getSpatialType());
		double[] rCoordinate = rCell.getGrid().gridDoubleCoordinate(rCell.getX(), rCell.getY());
		fr.seltanix.runtime.geom.ocltypes.Cell cCell = ((fr.seltanix.runtime.geom.ocltypes.Cell) c.getSpatialType());
		int[] newCoords = cCell.getGrid().gridCoordinate(rCoordinate[0],rCoordinate[1]);
		if (newCoords == null) {
			return false; 
		}
		else {
			return true; 
		}
	}

	/**
	 * The inherited cursor fields x and y position the crop, and x2 and y2 position the radiation
	 * cell.
	 */
	public void update() {
		c.setX(x);
		c.setY(y);

		r.setX(x2);
		r.setY(y2);
	}
	/**
	 * The raw value is scaled down by 10000 before storing; for example, a rad of 250000 gives an
	 * rgcalc of 25.0.
	 */
	public void setRad() {
		Double rad = r.getRad();
		Double curvalueALL = rad;
		double curvaluec;
		double divide = curvalueALL / 10000.0;
		curvaluec = divide;
		c.setRgcalc(curvaluec);

	}

	public List<CellAggregOperator> get_agr_setRad() {
		return null;
	}

	/**
	 * Unlike setRad, this copies the value unscaled, so the two must not be mixed for the same
	 * data.
	 */
	public void setDailyRad() {
		Double r1 = r.getRad();
		Double curvalueALL = r1;
		Double curvaluec;
		curvaluec = curvalueALL;
		c.setRgcalc(curvaluec);

	}

	public List<CellAggregOperator> get_agr_setDailyRad() {
		return null;
	}

	/**
	 * No edge properties are declared, so the returned map is always empty.
	 */
	public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<String, String>();

		return properties;
	}

}
