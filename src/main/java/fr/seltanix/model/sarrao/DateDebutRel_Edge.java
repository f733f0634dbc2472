package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

/**
 * Cursor edge over two grids; c and d are single reused role objects whose cells update() moves.
 */
public class DateDebutRel_Edge extends DiCursorEdge{

	// Source and Target Roles
	private Crop c = new Crop();
	private DateDebut d = new DateDebut();

	// DiCell Edge Constructor
	public DateDebutRel_Edge(List<Crop> cs, List<DateDebut> ds) {
		// Attaches grid1 to the crop role and grid2 to the date role.
		super(cs, ds);
					
			((Cell) c.getSpatialType()).setGrid(grid1);
			((Cell) d.getSpatialType()).setGrid(grid2);
			updateRoleInfo();
	}

	// Method to retrieve one role contributing to the edge
	public OcltRole getRole(Integer i) {
		if(i == 0)
			return c;
		else if(i == 1)
			return d;

		return null;
	}

	// Method to navigate from Crop to DateDebut
	public DateDebut getNearest(Crop c) {
		// Converts the crop's cell to map coordinates, then to the DateDebut grid. The returned d
		// is the shared role, so a later move changes it.
		Cell cCell = (Cell) c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		Cell dCell = (Cell) d.getSpatialType();
		int[] newCoords = dCell.getGrid().gridCoordinate(cCoordinate[0], cCoordinate[1]);
		// A null result, which hasNearest treats as no match, would throw here.
		dCell.setX(newCoords[0]);
		dCell.setY(newCoords[1]);

		return d;
	}

	// Method to navigate from DateDebut to Crop
	public Crop getNearest(DateDebut d) {
		Cell dCell = (Cell) d.getSpatialType();
		double[] dCoordinate = dCell.getGrid().gridDoubleCoordinate(dCell.getX(), dCell.getY());
		Cell cCell = (Cell) c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(dCoordinate[0], dCoordinate[1]);
		cCell.setX(newCoords[0]);
		cCell.setY(newCoords[1]);

		return c;
	}

	// Method to test whether there is a DateDebut having the same coordinates than the given Crop
	public boolean hasNearest(Crop c) {
		// Same conversion as getNearest but leaves d's cell where it was.
		Cell cCell = (Cell) c.getSpatialType();
		double[] cCoordinate = cCell.getGrid().gridDoubleCoordinate(cCell.getX(), cCell.getY());
		Cell dCell = (Cell) d.getSpatialType();
		int[] newCoords = dCell.getGrid().gridCoordinate(cCoordinate[0], cCoordinate[1]);
		if (newCoords == null) 
			return false;
		return true;
	}

	// Method to test whether there is a Crop having the same coordinates than the given DateDebut
	public boolean hasNearest(DateDebut d) {
		Cell dCell = (Cell) d.getSpatialType();
		double[] dCoordinate = dCell.getGrid().gridDoubleCoordinate(dCell.getX(), dCell.getY());
		Cell cCell = (Cell) c.getSpatialType();
		int[] newCoords = cCell.getGrid().gridCoordinate(dCoordinate[0], dCoordinate[1]);
		if (newCoords == null) 
			return false;
		return true;
	}


	// Method updating the roles attributes
	public void update() {
		// x, y index the crop grid and x2, y2 the date grid.
		c.setX(x);
		c.setY(y);
		d.setX(x2);
		d.setY(y2);
	}

	// Method to pass parameters between edge and roles
	public void setDate() {
		// Reads the date at d's current pixel, so update() must have positioned d first.
		c.setDateDebut(d.getDate());
	}
	
	
	// Method to retrieve aggregates defined at this level
	public List<CellAggregOperator> get_agr_setDate() {
		return null;
	}
	
	public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<String, String>(); return properties;
	}
}
