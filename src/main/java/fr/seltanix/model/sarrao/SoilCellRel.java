/*
 * Links crop cells to soil cells as a directed cell graph so that the soil raster's packed value
 * can be spread into crop fields. connect sets the grids from both lists and registers the
 * iterated edge, so it runs first. test and setSoil share one sequence: refresh the grid, clear
 * operators, install any aggregation operators the edge supplies, then run the per-edge action
 * between initInteraction and endInteraction.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.impl.DiCellGraph;

@SuppressWarnings("all")
public class SoilCellRel extends DiCellGraph<SoilCellRel_Edge, Crop, SoilCell> {
  /**
   * \brief Reads the nearest cell with soil data of a given AgriCell.
   * @param c1
   */
  public SoilCell getNearest(final Crop c1) {
    return this.getEdge().getNearest(c1);
  }
  
  /**
   * \brief Reads the nearest AgriCell of a given soil cell.
   * @param s
   */
  public Crop getNearest(final SoilCell s) {
    return this.getEdge().getNearest(s);
  }
  
  /**
   * \brief Checks if a given AgriCell has a nearest soil data.
   * @param c1
   */
  public boolean hasNearest(final Crop c1) {
    return this.getEdge().hasNearest(c1);
  }
  
  /**
   * \brief Checks if a given soil cell has a nearest AgriCell.
   * @param s
   */
  public boolean hasNearest(final SoilCell s) {
    return this.getEdge().hasNearest(s);
  }
  
  /**
   * \brief Creates the relation considering two lists.
   * @param c1s
   * @param ss
   */
  public void connect(final List<Crop> c1s, final List<SoilCell> ss) {
    // Both lists' grids are set on the graph before the edge that walks their cells is built and
    // registered.
    super.setGrid(c1s, ss);
    SoilCellRel_Edge _gen_edge_ = new SoilCellRel_Edge(c1s, ss);
    this.setCompleteIteratorDiCell(_gen_edge_);
  }
  
  /**
   * \brief Prints the soil value of the agricultural cells that have one.
   * 
   */
  public void test() {
    this.updateGrid();
    this.cleanOperator();
    // SoilCellRel_Edge.get_agr_test always returns null, so no aggregation operator is installed
    // for test.
    List<CellAggregOperator> cvtList = this.getEdge().get_agr_test();
    if(null!=cvtList) {
        for(final CellAggregOperator cvt: cvtList) 
        {
            setCellOperator(cvt);
        }
    }
    this.initInteraction();
    // Each edge prints its crop's soil when it is positive, so only crops that already hold a soil
    // value show up.
    for(final SoilCellRel_Edge _edg_: this) 
    {
        _edg_.test();
    }
    this.endInteraction();
  }
  
  /**
   * \brief Set the soil information in the agricultural cells.
   * 
   */
  public void setSoil() {
    this.updateGrid();
    this.cleanOperator();
    // get_agr_setSoil also returns null, so setSoil runs with no aggregation operator either.
    List<CellAggregOperator> cvtList = this.getEdge().get_agr_setSoil();
    if(null!=cvtList) {
        for(final CellAggregOperator cvt: cvtList) 
        {
            setCellOperator(cvt);
        }
    }
    this.initInteraction();
    // Each edge splits its soil cell's packed value into its crop's soil, surface RU and depth RU.
    for(final SoilCellRel_Edge _edg_: this) 
    {
        _edg_.setSoil();
    }
    this.endInteraction();
  }
}
