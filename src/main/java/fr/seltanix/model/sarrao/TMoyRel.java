/*
 * Links crop cells to the cells of the tMoyMatu grid and copies tMoyMatu across that link. connect
 * must run first, because it sets both grids and installs the single edge that every nearest
 * lookup and setTMoyMatu delegate to. setTMoyMatu refreshes the grid and replaces the cell
 * operators with the edge's aggregation list. It then runs each edge's copy between
 * initInteraction and endInteraction.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

/**
 * Relation from crop cells to the tMoyMatu grid. The nearest lookups all delegate to the single
 * installed edge.
 */
public class TMoyRel extends DiCellGraph<TMoyRel_Edge, Crop, TMoyMatuCell> {
	public TMoyMatuCell getNearest(Crop c) {
		return getEdge().getNearest(c);
	}	
	public Crop getNearest(TMoyMatuCell t) {
		return getEdge().getNearest(t);
	}	
	public boolean hasNearest(Crop c) {
		return getEdge().hasNearest(c);
	}	
	public boolean hasNearest(TMoyMatuCell t) {
		return getEdge().hasNearest(t);
	}

	public void connect (List<Crop> cs, List<TMoyMatuCell> ts) {
		// Grids are set from both lists before the edge is created and installed as the iterator.
		super.setGrid(cs,ts);
		TMoyRel_Edge _gen_edge_ = new TMoyRel_Edge(cs, ts);
		setCompleteIteratorDiCell(_gen_edge_);
	}

	/**
	 * The grid is updated, operators are reset, and then each edge copies tMoyMatu.
	 */
	public void setTMoyMatu() {
		updateGrid();
		cleanOperator();
		List<CellAggregOperator> cvtList = this.getEdge().get_agr_setTMoyMatu();
		// A null list leaves the operators as cleanOperator left them, so no aggregation is
		// installed.
		if(cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		// The per-edge copies run only inside this bracket, after the operators for this call are
		// in place.
		initInteraction();
		for (TMoyRel_Edge _edg_ : this) {
			_edg_.setTMoyMatu();
		}
		endInteraction();
	}	
}
