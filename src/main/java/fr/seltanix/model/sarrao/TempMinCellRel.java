/*
 * Links crop cells on one grid to minimum-temperature cells on another and copies each linked
 * temperature into its crop. connect must run first: it registers both lists as the relation's
 * grids and installs the single edge that getNearest, hasNearest and setTempMin delegate to.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

public class TempMinCellRel extends DiCellGraph<TempMinCellRel_Edge, Crop, TempMinCell> {
	

	public TempMinCell getNearest(Crop c) {
		return getEdge().getNearest(c);
	}

	public Crop getNearest(TempMinCell t) {
		return getEdge().getNearest(t);
	}

	public boolean hasNearest(Crop c) {
		return getEdge().hasNearest(c);
	}

	public boolean hasNearest(TempMinCell t) {
		return getEdge().hasNearest(t);
	}

	public void connect(List<Crop> cs, List<TempMinCell> ts) {
		super.setGrid(cs, ts);
		TempMinCellRel_Edge _gen_edge_ = new TempMinCellRel_Edge(cs, ts);
		setCompleteIteratorDiCell(_gen_edge_);
	}

	public void setTempMin() {
		updateGrid();
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_setTempMin();
		// The edge shown always returns null here, so no aggregation operator is installed.
		if(cvtList != null) {
			for(CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}		
		initInteraction();
		for(TempMinCellRel_Edge _edg_ : this) { 
			_edg_.setTempMin();
		}
		endInteraction();
	}
	
}
