/*
 * Links crop cells to rain cells as a directed cell graph so that each crop can take the rain of
 * the rain cell paired with it. connect sets the graph's grids from both lists and registers the
 * edge the graph iterates, so it has to run before the lookups or setRain. The lookups forward to
 * that edge. setRain refreshes the grid and operators, then runs the per-edge copy between
 * initInteraction and endInteraction.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

@SuppressWarnings("all")
public class RainCellRel extends DiCellGraph<RainCellRel_Edge, Crop, RainCell> {
  /**
   * \brief Reads the nearest cell with rain data of a given AgriCell.
   * @param c1
   */
  public RainCell getNearest(final Crop c1) {
    return this.getEdge().getNearest(c1);
  }
  
  /**
   * \brief Reads the nearest AgriCell of a given rain cell.
   * @param t1
   */
  public Crop getNearest(final RainCell t1) {
    return this.getEdge().getNearest(t1);
  }
  
  /**
   * \brief Checks if a given AgriCell has a nearest rain data.
   * @param c1
   */
  public boolean hasNearest(final Crop c1) {
    return this.getEdge().hasNearest(c1);
  }
  
  /**
   * \brief Checks if a given rain cell has a nearest AgriCell.
   * @param t1
   */
  public boolean hasNearest(final RainCell t1) {
    return this.getEdge().hasNearest(t1);
  }
  
  /**
   * \brief Creates the relation considering two lists.
   * @param c1s
   * @param t1s
   */
  public void connect(final List<Crop> c1s, final List<RainCell> t1s) {
    // Both lists' grids are set on the graph before the edge that walks their cells is built and
    // registered.
    super.setGrid(c1s, t1s);
    RainCellRel_Edge _gen_edge_ = new RainCellRel_Edge(c1s, t1s);
    this.setCompleteIteratorDiCell(_gen_edge_);
  }
  
  /**
   * \brief Set the rain in an agricultural plot.
   * 
   */
  public void setRain() {
    this.updateGrid();
    this.cleanOperator();
    // RainCellRel_Edge.get_agr_setRain always returns null, so the null check skips installing any
    // aggregation operator.
    List<CellAggregOperator> cvtList = this.getEdge().get_agr_setRain();
    if(null!=cvtList) {
        for(final CellAggregOperator cvt: cvtList) 
        {
            setCellOperator(cvt);
        }
    }
    this.initInteraction();
    // Every edge the graph yields copies its paired rain cell's value onto its crop cell.
    for(final RainCellRel_Edge _edg_: this) 
    {
        _edg_.setRain();
    }
    this.endInteraction();
  }
}
