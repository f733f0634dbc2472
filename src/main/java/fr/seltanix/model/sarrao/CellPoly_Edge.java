/*
 * Edge pairing one crop cell with one parcel geometry; it is reused as a cursor rather than
 * holding a fixed pair. update copies the current cell coordinates into the crop role and takes
 * the current geometry entity as the parcel. The action methods then forward to the crop, or to
 * the parcel for export. Every get_agr_ method returns null, so CellPoly registers no aggregation
 * operators.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.geom.ocltypes.Point;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.GeomCellEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class CellPoly_Edge extends GeomCellEdge<Crop, Parcelle> {

	// Source and Target Roles
	private Crop c = new Crop();
	/**
	 * Stays null until update runs, and export dereferences it, so update must have run before
	 * export.
	 */
	private Parcelle p;

	public void setC(Crop c) {
		
		this.c = c;
		
	}

	public Crop getC() {
		return c;
	}

	public void setP(Parcelle p) {
		
		this.p = p;
		
	}

	public Parcelle getP() {
		return p;
	}

	// Cell Edge Constructor
	public CellPoly_Edge(List<Crop> cs, List<Parcelle> ps) {
		// Field initializers run after super, so c already exists here and its cell can be bound
		// to the inherited grid.
		super(cs, ps);		
		((Cell) c.getSpatialType()).setGrid(grid);
		
	}
	public CellPoly_Edge(List<Crop> cs, List<Parcelle> ps , double distance) {
		super(cs, ps, distance);		
		((Cell) c.getSpatialType()).setGrid(grid);
		
	}

	// Method to retrieve one role contributing to the edge
	public OcltRole getRole(int i) {
		// Index 0 gives the crop role, 1 gives the parcel role, and any other index gives null.
		if(i == 0)
			return c;
		else if(i == 1)
			return p;

		return null;
	}

	// Method updating the roles attributes
	public void update() {
		c.setX(getX());
		c.setY(getY());
		
		// The cast assumes that the geometry entity on this edge is a Parcelle.
		p = (Parcelle)getGeomEntity();
		
	}



	public void bilan(Double j,Integer cycle,Double varDateSemis, KeyMap<Double,ParamTypeSol> paramTypesSol,ParamVariete paramVariete, ParamITK paramITK) {
		c.bilanPheno(j,cycle,varDateSemis,paramTypesSol,paramVariete,paramITK);
		
	}

	public List<CellAggregOperator> get_agr_bilan() {
		return null;
	}

	public void paramTypeSol(KeyMap<Double,ParamTypeSol> paramTypesSol,ParamVariete paramVariete, ParamITK paramITK) {
		c.initialisationSol(paramTypesSol,paramVariete,paramITK);
		
	}

	public List<CellAggregOperator> get_agr_paramTypeSol() {
		return null;
	}

	public void reset() {
		c.reset();
		
	}

	public List<CellAggregOperator> get_agr_reset() {
		return null;
	}

	public void setMark() {
		// Every crop reached through this relation gets the mark value 1.0.
		c.setMark(1.0);
		
	}

	public List<CellAggregOperator> get_agr_setMark() {
		return null;
	}

	public void export(Parcelle parcelle) {
		
		// Only the edge whose parcel equals the requested one computes coordinates; the others do
		// nothing.
		if(p.equals(parcelle)){
			
			Point point = c.getCell().getCentroid();
			
			// Hands the parcel both the crop cell's centroid position and the cell's grid indices.
			p.getLatLong(point.getX(),point.getY(),c.getCell().getX(),c.getCell().getY());
		}
		
	}

	public List<CellAggregOperator> get_agr_export() {
		return null;
	}

	public KeyMap<String, String> getEdgeProperties() {
		// Returns a new empty map on each call, so this edge exposes no properties.
		KeyMap<String, String> properties = new KeyMap<String, String>(); return properties;
	}
}
