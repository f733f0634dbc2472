/*
 * Links crop cells to parcel geometries and runs a named action over every crop–parcel pair.
 * connect builds one CellPoly_Edge from the two lists and installs it as the graph's iterator, so
 * connect must run before any action. Each action method follows the same sequence: it sets mode
 * 2, clears operators and registers any aggregation operators the edge supplies. It then opens a
 * transaction and an interaction, calls the matching edge method on every edge, and closes the
 * transaction before the interaction.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.GeometryCellGraph;

public class CellPoly extends GeometryCellGraph<CellPoly_Edge, Crop, Parcelle> {


	/**
	 * Builds the edge without a distance argument.
	 */
	public void connect(List<Crop> cs, List<Parcelle> ps) {
		CellPoly_Edge _gen_edge = new CellPoly_Edge(cs, ps);
		setCompleteIteratorGeomCell(_gen_edge);
	}
	/**
	 * Passes distance to the edge constructor; GeomCellEdge decides how it is applied.
	 */
	public void connect(List<Crop> cs, List<Parcelle> ps , double distance) {
		CellPoly_Edge _gen_edge = new CellPoly_Edge(cs, ps, distance);
		setCompleteIteratorGeomCell(_gen_edge);
	}
	

	public void bilan(Double j,Integer cycle,Double varDateSemis, KeyMap<Double,ParamTypeSol> paramTypesSol,ParamVariete paramVariete, ParamITK paramITK) {
		setMode(2);
		cleanOperator();
		// CellPoly_Edge returns null here, so the loop is skipped and no operator is registered;
		// the same holds for every other action below.
		List<CellAggregOperator> cvtList = getEdge().get_agr_bilan();		
		if (cvtList != null){
			for(CellAggregOperator cvt: cvtList)
				setCellOperator(cvt);
		}		
		beginTransaction();
		initInteraction();
		for(CellPoly_Edge _edg_ : this) {			
			_edg_.bilan(j,cycle,varDateSemis,paramTypesSol,paramVariete,paramITK);
		}
		// The closing order matches every other action in this class, so keep it the same when
		// adding a new action.
		endTransaction();
		endInteraction();
	}

	public void paramTypeSol(KeyMap<Double,ParamTypeSol> paramTypesSol,ParamVariete paramVariete, ParamITK paramITK) {
		setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_paramTypeSol();		
		if (cvtList != null){
			for(CellAggregOperator cvt: cvtList)
				setCellOperator(cvt);
		}		
		beginTransaction();
		initInteraction();
		for(CellPoly_Edge _edg_ : this) {			
			_edg_.paramTypeSol(paramTypesSol,paramVariete,paramITK);
		}
		endTransaction();
		endInteraction();
	}

	public void reset() {
		setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_reset();		
		if (cvtList != null){
			for(CellAggregOperator cvt: cvtList)
				setCellOperator(cvt);
		}		
		beginTransaction();
		initInteraction();
		for(CellPoly_Edge _edg_ : this) {			
			_edg_.reset();
		}
		endTransaction();
		endInteraction();
	}

	public void setMark() {
		setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_setMark();		
		if (cvtList != null){
			for(CellAggregOperator cvt: cvtList)
				setCellOperator(cvt);
		}		
		beginTransaction();
		initInteraction();
		for(CellPoly_Edge _edg_ : this) {			
			_edg_.setMark();
		}
		endTransaction();
		endInteraction();
	}

	/**
	 * Every edge is visited, but only those whose parcel equals the argument do any work; see
	 * CellPoly_Edge.export.
	 */
	public void export(Parcelle parcelle) {
		setMode(2);
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_export();		
		if (cvtList != null){
			for(CellAggregOperator cvt: cvtList)
				setCellOperator(cvt);
		}		
		beginTransaction();
		initInteraction();
		for(CellPoly_Edge _edg_ : this) {			
			_edg_.export(parcelle);
		}
		endTransaction();
		endInteraction();
	}
	
}
