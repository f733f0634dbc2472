/*
 * Graph between crop cells and maximum-temperature raster cells. `connect` passes both lists to
 * the parent's `setGrid`, then builds one `TempMaxCellRel_Edge` and installs it as the iterator.
 * The nearest-cell queries are passed to that edge. `setTempMax` refreshes the grid, installs any
 * aggregation operators the edge reports, and then copies the raster value into the crop for every
 * edge inside one interaction. Unlike `StationCell`, it opens no transaction.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

public class TempMaxCellRel extends DiCellGraph<TempMaxCellRel_Edge, Crop, TempMaxCell> {
	/**
	 * Returns the edge's shared raster cursor, which the next lookup moves again.
	 */
	public TempMaxCell getNearest(Crop c) {
		return getEdge().getNearest(c);
	}	
	public Crop getNearest(TempMaxCell t) {
		return getEdge().getNearest(t);
	}	
	public boolean hasNearest(Crop c) {
		return getEdge().hasNearest(c);
	}	
	public boolean hasNearest(TempMaxCell t) {
		return getEdge().hasNearest(t);
	}

	public void connect (List<Crop> cs, List<TempMaxCell> ts) {
		// Gives the parent both lists before the edge is created.
		super.setGrid(cs,ts);
		TempMaxCellRel_Edge _gen_edge_ = new TempMaxCellRel_Edge(cs, ts);
		setCompleteIteratorDiCell(_gen_edge_);
	}

	public void setTempMax() {
		// Refreshes the grid before any operator is installed or any edge is visited.
		updateGrid();
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_setTempMax();
		// `get_agr_setTempMax` returns null, so no operator is installed here.
		if(cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		initInteraction();
		for (TempMaxCellRel_Edge _edg_ : this) {
			_edg_.setTempMax();
		}
		endInteraction();
	}	
}
