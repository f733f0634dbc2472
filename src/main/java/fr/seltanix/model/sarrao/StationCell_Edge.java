/*
 * One reusable edge that pairs a crop cell (role 0) with a station (role 1). The crop is a single
 * `Crop` created in the constructor and attached to the inherited grid. `update` moves it to the
 * edge's current x/y and reads the station from the edge's geometry entity. The action methods
 * then move values between the two: weather from station to crop, yield from crop to station.
 * `update` must have run before any action, because they all read `s`.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.GeomCellEdge;
import fr.seltanix.runtime.relation.OcltRole;

public class StationCell_Edge extends GeomCellEdge<Crop, Station> {
	/**
	 * One `Crop` per edge, reused as a cursor: `update` moves it rather than creating a new crop.
	 */
	private Crop c;
	public void setC (Crop c) { this.c = c; }
	public Crop getC () { return this.c; }
	/**
	 * Stays null until `update` runs, so the action methods need `update` first.
	 */
	private Station s;
	public void setS (Station s) { this.s = s; }
	public Station getS () { return this.s; }
	
		public StationCell_Edge(List<Crop> cs, List<Station> ss) {
		//Creation du relation avec les geometries
		super(cs, ss);
		// The crop cursor uses the grid inherited from `GeomCellEdge`, so its reads and writes go
		// to that grid.
		c = new Crop(); 
		((Cell)c.getSpatialType()).setGrid(grid);
	}
	
	public StationCell_Edge(List<Crop> cs, List<Station> ss, double distance) {
		//Creation du relation avec les geometries
		super(cs, ss, distance);
		c = new Crop(); 
		((Cell)c.getSpatialType()).setGrid(grid);
	}

	/**
	 * Index 0 gives the crop, 1 gives the station, and any other index gives null.
	 */
	public OcltRole getRole(int i) {
		if (i == 0)
			return c;
		else if (i == 1)
			return s;
		else
			return null;
	}

	/**
	 * Repositions the crop cursor at the edge's cell and casts the current geometry entity to
	 * `Station`; that cast fails if the entity is of another type.
	 */
	public void update() {
		c.setX(getX());
		c.setY(getY());
		s = (Station) getGeomEntity();
	}


	public void setMeteoValues (Integer year, Integer dayOfYear) {
		// All five weather values are looked up on the station by the same year and day of year,
		// then written to the crop's cell.
		c.setRain(s.getRain(year, dayOfYear));
		c.setRgcalc(s.getRd(year, dayOfYear));
		c.setTempMin(s.getTempMin(year, dayOfYear));
		c.setTempMax(s.getTempMax(year, dayOfYear));
		c.setEtp(s.getEtp(year, dayOfYear));
	}
	/**
	 * Returning null tells `StationCell` to install no aggregation operator for this action; the
	 * other `get_agr_` methods work the same way.
	 */
	public List<CellAggregOperator> get_agr_setMeteoValues() {
			return null;
	}
	public void paramTypeSol (KeyMap<Double, ParamTypeSol> paramTypesSol, ParamVariete paramVariete, ParamITK paramITK) {
		c.initialisationSol(paramTypesSol, paramVariete, paramITK);
	}
	public List<CellAggregOperator> get_agr_paramTypeSol() {
			return null;
	}
	public void mark() {
		c.setMark(1.0);
	}
	public List<CellAggregOperator> get_agr_mark() {
			return null;
	}
	public void reset() {
		c.reset();
	}
	public List<CellAggregOperator> get_agr_reset() {
			return null;
	}
	/**
	 * The yield flows from crop to station, unlike the weather values.
	 */
	public void setRdt() {
		s.setRdt(c.getRdt());
	}
	public List<CellAggregOperator> get_agr_setRdt() {
			return null;
	}
		/**
		 * Returns a new, empty map each time; this edge exposes no properties.
		 */
		public KeyMap<String, String> getEdgeProperties() {
		KeyMap<String, String> properties = new KeyMap<String, String>();
		return properties;
	}

}
