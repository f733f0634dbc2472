/*
 * Edge linking a crop grid to the `tMoyMatu` raster grid. It holds one `Crop` cursor on `grid1`
 * and one `TMoyMatuCell` cursor on `grid2`. `getNearest` turns a cell's indices into real
 * coordinates on its own grid, then into indices on the other grid, moves the matching cursor
 * there and returns it. `hasNearest` does the same lookup but only reports whether indices were
 * found. `update` places both cursors from the inherited `x`, `y`, `x2` and `y2`, and
 * `setTMoyMatu` copies the value across.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class TMoyRel_Edge extends DiCursorEdge {
	private Crop c; 

	private TMoyMatuCell t; 

	public TMoyRel_Edge(List<Crop> cs, List<TMoyMatuCell> ts) {
		//Creation du relation avec les geometries
		super(cs, ts);
		c = new Crop(); 
		((Cell)c.getSpatialType()).setGrid(grid1);
		t = new TMoyMatuCell(); 
		((Cell)t.getSpatialType()).setGrid(grid2);
		// Called only after both cursors have their grids attached.
		updateRoleInfo();
	}

	/**
	 * Index 0 gives the crop cursor, 1 gives the raster cursor, and any other index gives null.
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
	 * Example: crop cell (3,4) maps to its real coordinates on the crop grid; those are then
	 * located on the raster grid and the raster cursor is moved there. The returned object is the
	 * shared cursor, so the next call moves it again. If the point has no raster cell,
	 * `gridCoordinate` may return null and the indexing below throws, so check with `hasNearest`
	 * first.
	 */
	public TMoyMatuCell getNearest(Crop c) {
		Cell cCell = (Cell) c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		Cell tCell = (Cell) this.t.getSpatialType();
		int[] newCoords = tCell.getGrid().gridCoordinate(cCoordinate[0], cCoordinate[1]);
		tCell.setX(newCoords[0]);
		tCell.setY(newCoords[1]);
		return this.t;
	}	
	/**
	 * The reverse lookup: moves the shared crop cursor onto the crop cell that contains the given
	 * raster cell's coordinates.
	 */
	public Crop getNearest(TMoyMatuCell t) {
		Cell tCell = (Cell) t.getSpatialType();
		double[] tCoordinate = tCell.getGrid().gridDoubleCoordinate(tCell.getX(), tCell.getY());
		Cell cCell = (Cell) this.c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(tCoordinate[0], tCoordinate[1]);
		cCell.setX(newCoords[0]);
		cCell.setY(newCoords[1]);
		return this.c;
	}	
	/**
	 * Runs the same conversion as `getNearest` without moving any cursor; false means the raster
	 * grid returned no indices for that point.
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
	public boolean hasNearest(TMoyMatuCell t) {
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
	 * `x` and `y` locate the crop cell and `x2` and `y2` locate the raster cell; both come from
	 * the parent edge.
	 */
	public void update() {
		c.setX(x);
		c.setY(y);
		t.setX(x2);
		t.setY(y2);
	}

	/**
	 * Reads the raster value at the raster cursor's current cell and writes it into the crop at
	 * the crop cursor's cell, so `update` must run first.
	 */
	public void setTMoyMatu() {
		c.setTMoyMatu(t.getTMoyMatu());
	}
	/**
	 * Returns null, so no aggregation operator is installed for this copy.
	 */
	public List<CellAggregOperator> get_agr_setTMoyMatu() {
			return null;
	}
		public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<>();
		return properties;
	}

}
