/*
 * Links crop cells to weather stations through a geometry-cell graph. `connect` builds one
 * `StationCell_Edge` over the crop and station lists and installs it as the graph's iterator. Each
 * action method then runs the same steps: set mode 2, clear the aggregation operators, install any
 * operators the edge reports for that action, and open a transaction and an interaction. It then
 * calls the matching edge method on every edge the graph yields, and closes both. Call `connect`
 * first, because every action reads `getEdge()`.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.GeometryCellGraph;

public class StationCell extends GeometryCellGraph<StationCell_Edge, Crop, Station> { 

	/**
	 * Pairs crops with stations using only the two lists; how they are matched is left to the edge
	 * constructor and its parent class.
	 */
	public void connect (List<Crop> cs, List<Station> ss) {
		StationCell_Edge _gen_edge = new StationCell_Edge(cs, ss);
		setCompleteIteratorGeomCell(_gen_edge);
	}	
	/**
	 * Same as the two-list form, but the distance is passed to the edge's parent constructor,
	 * which uses it when relating the two geometries.
	 */
	public void connect (List<Crop> cs, List<Station> ss, double distance) {
		StationCell_Edge _gen_edge = new StationCell_Edge(cs, ss, distance);
		setCompleteIteratorGeomCell(_gen_edge);
	}	

	/**
	 * For each crop/station pair, copies that station's weather for the given year and day of year
	 * into the crop cell.
	 */
	public void setMeteoValues(Integer year, Integer dayOfYear) {
		this.setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_setMeteoValues();
		// Every `get_agr_` method in `StationCell_Edge` returns null, so this loop is skipped and
		// no cell operator is installed.
		if(cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		// The transaction opens before the interaction and closes before the interaction ends;
		// every action here keeps that nesting.
		beginTransaction();
		initInteraction();
		for (StationCell_Edge _edg_ : this) {
				_edg_.setMeteoValues(year, dayOfYear);
		}
		endTransaction();
		endInteraction();
	}
	/**
	 * Gives every paired crop cell the same soil map, variety and ITK parameters, which are passed
	 * on to `Crop.initialisationSol`.
	 */
	public void paramTypeSol(KeyMap<Double, ParamTypeSol> paramTypesSol, ParamVariete paramVariete, ParamITK paramITK) {
		this.setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_paramTypeSol();
		if(cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		beginTransaction();
		initInteraction();
		for (StationCell_Edge _edg_ : this) {
				_edg_.paramTypeSol(paramTypesSol, paramVariete, paramITK);
		}
		endTransaction();
		endInteraction();
	}
	/**
	 * Sets the mark to 1.0 on each crop cell that the graph pairs with a station.
	 */
	public void mark() {
		this.setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_mark();
		if(cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		beginTransaction();
		initInteraction();
		for (StationCell_Edge _edg_ : this) {
				_edg_.mark();
		}
		endTransaction();
		endInteraction();
	}
	/**
	 * Calls `reset` on each paired crop cell; nothing is written to the stations.
	 */
	public void reset() {
		this.setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_reset();
		if(cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		beginTransaction();
		initInteraction();
		for (StationCell_Edge _edg_ : this) {
				_edg_.reset();
		}
		endTransaction();
		endInteraction();
	}
	/**
	 * Runs the other way from the weather copy: each crop cell's yield is written onto its paired
	 * station.
	 */
	public void setRdt() {
		this.setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_setRdt();
		if(cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		beginTransaction();
		initInteraction();
		for (StationCell_Edge _edg_ : this) {
				_edg_.setRdt();
		}
		endTransaction();
		endInteraction();
	}
}
