/*
 * RadCellRel links Crop cells to RadCell cells through one RadCellRel_Edge that acts as a cursor.
 * connect must run first because it sets both grids and installs the edge. setRad and setDailyRad
 * then run the same sequence: refresh the grid, clear and re-register aggregation operators from
 * the edge, wrap the per-edge work in initInteraction/endInteraction, and call the edge once per
 * iteration.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

@SuppressWarnings("unchecked")
public class RadCellRel extends DiCellGraph<RadCellRel_Edge, Crop, RadCell> {


	public RadCell getNearest(Crop c){
			return getEdge().getNearest(c);
		}

	public Crop getNearest(RadCell r){
			return getEdge().getNearest(r);
		}

	public boolean hasNearest(Crop c){
			return getEdge().hasNearest(c);
		}

	public boolean hasNearest(RadCell r){
			return getEdge().hasNearest(r);
		}

	/**
	 * The same lists given to setGrid are passed to the edge so its Crop and RadCell see the same
	 * grids.
	 */
	public void connect(List<Crop> cs, List<RadCell> rs) {
		super.setGrid(cs, rs);

		RadCellRel_Edge genEdge = new  RadCellRel_Edge(cs, rs);

		this.setCompleteIteratorDiCell(genEdge);
	}
	public void setRad() {

		updateGrid();
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_setRad();
		// The edge returns null here, so no operator is registered and the guard avoids a
		// NullPointerException in the loop.
		if (cvtList != null) 
			for (CellAggregOperator cvt : cvtList) {
			setCellOperator(cvt);
		}
		initInteraction();
		// Each iteration hands back the edge positioned at a new pair of cells.
		for (RadCellRel_Edge edge : this) {
			edge.setRad();
		}
		endInteraction();
	}

	public void setDailyRad() {

		updateGrid();
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_setDailyRad();
		if (cvtList != null) 
			for (CellAggregOperator cvt : cvtList) {
			setCellOperator(cvt);
		}
		initInteraction();
		for (RadCellRel_Edge edge : this) {
			edge.setDailyRad();
		}
		endInteraction();
	}

}
