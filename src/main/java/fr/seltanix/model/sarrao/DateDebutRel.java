/*
 * Relates crop cells to start-date cells held on separate grids. connect sets both grids and
 * installs one DateDebutRel_Edge as the iterator. getNearest and hasNearest delegate to that edge,
 * which maps a cell's grid coordinates on one grid to the matching indices on the other. setDate
 * walks every edge so that each crop receives the date at its position.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

public class DateDebutRel extends DiCellGraph<DateDebutRel_Edge, Crop, DateDebut> {


	public DateDebut getNearest(Crop c) {
		return getEdge().getNearest(c);
	}

	public Crop getNearest(DateDebut d) {
		return getEdge().getNearest(d);
	}

	public boolean hasNearest(Crop c) {
		return getEdge().hasNearest(c);
	}

	public boolean hasNearest(DateDebut d) {
		return getEdge().hasNearest(d);
	}

	public void connect(List<Crop> cs, List<DateDebut> ds) {
	super.setGrid(cs, ds);
		DateDebutRel_Edge _gen_edge = new DateDebutRel_Edge(cs, ds);
		setCompleteIteratorDiCell(_gen_edge);
	}

	public void setDate() {
		// Unlike the CellPoly actions, this action opens no transaction, only an interaction.
		updateGrid();		
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_setDate();		
		if (cvtList != null){
			for(CellAggregOperator cvt: cvtList)
				setCellOperator(cvt);
		}
		initInteraction();
		for(DateDebutRel_Edge _edg_ : this) {
			// Each edge copies the date under its DateDebut cursor into the crop's start date.
			_edg_.setDate();
		}
		endInteraction();
	}
	
}
