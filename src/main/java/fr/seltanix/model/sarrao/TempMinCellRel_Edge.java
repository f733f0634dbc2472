/*
 * A relation edge that holds one reusable Crop and one TempMinCell and moves their cell positions
 * instead of creating new objects. getNearest turns a cell's grid position into coordinates on its
 * own grid, then into the nearest cell index on the other grid, and moves the shared role object
 * there. hasNearest does the same lookup without moving anything.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class TempMinCellRel_Edge extends DiCursorEdge {
	

	private Crop c;
	private TempMinCell t;
	
	/**
	 * Crop is placed on grid1 and TempMinCell on grid2, matching role indexes 0 and 1 in getRole.
	 */
	public TempMinCellRel_Edge( List<Crop> cs,  List<TempMinCell> ts) {
		super(cs,ts);
		c = new Crop();
		t = new TempMinCell();
		((Cell)c.getSpatialType()).setGrid(grid1);
		((Cell)t.getSpatialType()).setGrid(grid2);
		updateRoleInfo();
	}
	
	
	public OcltRole getRole(Integer i) {
		if(i==0) return c;
		if(i==1) return t;
		return null;
	}
	
	/**
	 * Returns the shared t object, so a caller holding the result sees it move on the next lookup
	 * or update.
	 */
	public TempMinCell getNearest(Crop c) {
		Cell cCell = (Cell)c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		Cell tCell = (Cell)t.getSpatialType();
		int[] newCoords = tCell.getGrid().gridCoordinate(cCoordinate[0], cCoordinate[1]);
		tCell.setX(newCoords[0]);
		tCell.setY(newCoords[1]);
		return t;
	}
	
	public Crop getNearest(TempMinCell t) {
		Cell tCell = (Cell)t.getSpatialType();
		double[] tCoordinate = tCell.getGrid().gridDoubleCoordinate(tCell.getX(), tCell.getY());
		Cell cCell = (Cell)c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(tCoordinate[0], tCoordinate[1]);
		cCell.setX(newCoords[0]);
		cCell.setY(newCoords[1]);
		return c;
	}

	public boolean hasNearest(Crop c) {
		Cell cCell = (Cell)c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		Cell tCell = (Cell)t.getSpatialType();
		int[] newCoords = tCell.getGrid().gridCoordinate(cCoordinate[0], cCoordinate[1]);
		// Only a null index array from gridCoordinate counts as having no match.
		if(newCoords == null) return false;
		return true;
	}

	public boolean hasNearest(TempMinCell t) {
		Cell tCell = (Cell)t.getSpatialType();
		double[] tCoordinate = tCell.getGrid().gridDoubleCoordinate(tCell.getX(), tCell.getY());
		Cell cCell = (Cell)c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(tCoordinate[0], tCoordinate[1]);
		if(newCoords == null) return false;
		return true;
	}
	

	public void update() {
		c.setX(x);
		c.setY(y);
		t.setX(x2);
		t.setY(y2);
	}


	public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<String, String>();
		
		return properties;
	}
	
	
	/**
	 * Copies the temperature at t's current position into the crop at c's current position.
	 */
	public void setTempMin() {
		c.setTempMin(t.getTempMin());
	}

	public List<CellAggregOperator> get_agr_setTempMin() {
		return null;
	}
	
}
