/*
 * Relation between a Crop grid and an EtpCell grid. connect must run first, because it sets both
 * grids and installs the edge cursor. Each rule method then refreshes the grid and clears old
 * operators. It installs any the edge declares and applies the edge's rule to every pair between
 * initInteraction and endInteraction. The nearest-lookups delegate to the current edge.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

public class EtpCellRel extends DiCellGraph<EtpCellRel_Edge, Crop, EtpCell> {


	/*** Accessors ***/

	public EtpCell getNearest(Crop c) {
		return getEdge().getNearest(c);
	}

	public Crop getNearest(EtpCell e) {
		return getEdge().getNearest(e);
	}

	public boolean hasNearest(Crop c) {
		return getEdge().hasNearest(c);
	}

	public boolean hasNearest(EtpCell e) {
		return getEdge().hasNearest(e);
	}

	/*** Grid init ***/

	public void connect(List<Crop> crops1, List<EtpCell> crops2) {
		super.setGrid(crops1, crops2);
		EtpCellRel_Edge _gen_edge_ = new EtpCellRel_Edge(crops1, crops2);
		setCompleteIteratorDiCell(_gen_edge_);
	}

	/*** Model Execution ***/

	/* For Execution */
	public void setEtp() {
		// Operators from an earlier rule are cleared before this rule's own are added; the edge
		// declares none, so the list is null and the loop is skipped.
		updateGrid();
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_setEtp();
		if (cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		initInteraction();

		// Each iterated edge applies the rule to the Crop and EtpCell of its current pair.
		for (EtpCellRel_Edge _edg_ : this) {
			_edg_.setEtp();
		}

		endInteraction();
	}

	public void setDailyEtp() {
		updateGrid();
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_setDailyEtp();
		if (cvtList != null) {
			for (CellAggregOperator cvt : cvtList) {
				setCellOperator(cvt);
			}
		}
		initInteraction();

		for (EtpCellRel_Edge _edg_ : this) {
			_edg_.setDailyEtp();
		}

		endInteraction();
	}

}
