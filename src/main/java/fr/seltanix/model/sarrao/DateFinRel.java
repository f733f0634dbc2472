package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

/**
 * Relates crop cells to end-date cells held on separate grids. connect sets both grids and
 * installs one DateFinRel_Edge as the iterator. The getNearest and hasNearest queries are all
 * delegated to that edge. setDate refreshes the grid, registers any aggregation operators the edge
 * returns and calls setDate on each edge inside one interaction.
 */
public class DateFinRel extends DiCellGraph<DateFinRel_Edge, Crop, DateFin> {


	public DateFin getNearest(Crop c) {
		return getEdge().getNearest(c);
	}

	public Crop getNearest(DateFin d) {
		return getEdge().getNearest(d);
	}

	public boolean hasNearest(Crop c) {
		return getEdge().hasNearest(c);
	}

	public boolean hasNearest(DateFin d) {
		return getEdge().hasNearest(d);
	}

	public void connect(List<Crop> cs, List<DateFin> ds) {
	super.setGrid(cs, ds);
		DateFinRel_Edge _gen_edge = new DateFinRel_Edge(cs, ds);
		setCompleteIteratorDiCell(_gen_edge);
	}

	public void setDate() {
		// As in DateDebutRel, no transaction is opened here, only an interaction.
		updateGrid();		
		cleanOperator();
		List<CellAggregOperator> cvtList = getEdge().get_agr_setDate();		
		if (cvtList != null){
			for(CellAggregOperator cvt: cvtList)
				setCellOperator(cvt);
		}
		initInteraction();
		for(DateFinRel_Edge _edg_ : this) {
			_edg_.setDate();
		}
		endInteraction();
	}
	
}
