/*
 * Edge linking a crop grid to the maximum-temperature raster grid. It holds one `Crop` cursor on
 * `grid1` and one `TempMaxCell` cursor on `grid2`. `getNearest` turns a cell's indices into real
 * coordinates on its own grid, then into indices on the other grid, moves the matching cursor
 * there and returns it. `hasNearest` does the same lookup and only tests for null. `update` places
 * both cursors from the inherited positions, and `setTempMax` copies the raster value into the
 * crop.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class TempMaxCellRel_Edge extends DiCursorEdge {
	private Crop c; 

	private TempMaxCell t; 

	public TempMaxCellRel_Edge(List<Crop> cs, List<TempMaxCell> ts) {
		//Creation du relation avec les geometries
		super(cs, ts);
		c = new Crop(); 
		((Cell)c.getSpatialType()).setGrid(grid1);
		t = new TempMaxCell(); 
		((Cell)t.getSpatialType()).setGrid(grid2);
		// Called only after both cursors have their grids attached.
		updateRoleInfo();
	}

	/**
	 * Index 0 gives the crop cursor, 1 gives the temperature cursor, and any other index gives
	 * null.
	 */
	public OcltRole getRole(Integer i) {
		if (i == 0)
			return c;
		else if (i == 1)
			return t;
		else
			return null;
	}



	/**
	 * Example: crop cell (10,2) maps to real coordinates on the crop grid; those are located on
	 * the temperature grid and the temperature cursor is moved there. The same cursor object is
	 * returned on every call. A null result from `gridCoordinate` makes the indexing below throw,
	 * so callers should check `hasNearest` first.
	 */
	public TempMaxCell getNearest(Crop c) {
		Cell cCell = (Cell) c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		Cell tCell = (Cell) this.t.getSpatialType();
		int[] newCoords = tCell.getGrid().gridCoordinate(cCoordinate[0], cCoordinate[1]);
		tCell.setX(newCoords[0]);
		tCell.setY(newCoords[1]);
		return this.t;
	}	
	/**
	 * The reverse lookup: moves the shared crop cursor onto the crop cell containing the given
	 * temperature cell's coordinates.
	 */
	public Crop getNearest(TempMaxCell t) {
		Cell tCell = (Cell) t.getSpatialType();
		double[] tCoordinate = tCell.getGrid().gridDoubleCoordinate(tCell.getX(), tCell.getY());
		Cell cCell = (Cell) this.c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(tCoordinate[0], tCoordinate[1]);
		cCell.setX(newCoords[0]);
		cCell.setY(newCoords[1]);
		return this.c;
	}	
	/**
	 * Runs the same conversion as `getNearest` but moves no cursor; false means the temperature
	 * grid returned no indices for the point.
	 */
	public boolean hasNearest(Crop c) {
		Cell cCell = (Cell) c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		Cell tCell = (Cell) this.t.getSpatialType();
		int[] newCoords = tCell.getGrid().gridCoordinate(cCoordinate[0], cCoordinate[1]);
		if (newCoords == null) 
			return false;
		else
			return true;
	}	
	public boolean hasNearest(TempMaxCell t) {
		Cell tCell = (Cell) t.getSpatialType();
		double[] tCoordinate = tCell.getGrid().gridDoubleCoordinate(tCell.getX(), tCell.getY());
		Cell cCell = (Cell) this.c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(tCoordinate[0], tCoordinate[1]);
		if (newCoords == null) 
			return false;
		else
			return true;
	}

	/**
	 * `x` and `y` place the crop cursor and `x2` and `y2` place the temperature cursor, as set by
	 * the parent edge.
	 */
	public void update() {
		c.setX(x);
		c.setY(y);
		t.setX(x2);
		t.setY(y2);
	}

	/**
	 * Copies the value under the temperature cursor into the crop at the crop cursor's cell, so
	 * both cursors must already be placed by `update`.
	 */
	public void setTempMax() {
		c.setTempMax(t.getTempMax());
	}
	public List<CellAggregOperator> get_agr_setTempMax() {
			return null;
	}
		/**
		 * Returns a new, empty map on each call.
		 */
		public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<>();
		return properties;
	}

}
