/*
 * Keeps one cursor crop and one cursor soil cell, each bound to the grid of its own list. It moves
 * them to answer nearest-cell queries and to move soil data from a soil cell to its crop.
 * getNearest converts the given cell's indices into coordinates on its grid, maps them to the
 * other grid's indices and moves that cursor there. hasNearest only checks whether that mapping
 * succeeds. update places both cursors on the edge's current pair, and setSoil then unpacks the
 * soil cell's encoded value into three crop fields.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

import org.eclipse.xtext.xbase.lib.InputOutput;

@SuppressWarnings("all")
public class SoilCellRel_Edge extends DiCursorEdge {
  /**
   * Shared crop cursor moved in place by update and getNearest(SoilCell); returned Crops therefore
   * change on later calls.
   */
  private Crop c1 = new Crop();
  
  private SoilCell s = new SoilCell();
  
  /**
   * \brief Creates a relation edge considering two lists.
   * @param c1s
   * @param ss
   */
  public SoilCellRel_Edge(final List<Crop> c1s, final List<SoilCell> ss) {
    // The superclass builds grid1 from the crops and grid2 from the soil cells; each cursor is
    // bound to its own grid before updateRoleInfo.
    super(c1s, ss);
    ((fr.seltanix.runtime.geom.ocltypes.Cell)c1.getSpatialType()).setGrid(this.grid1);
    ((fr.seltanix.runtime.geom.ocltypes.Cell)s.getSpatialType()).setGrid(this.grid2);
    this.updateRoleInfo();
  }
  
  /**
   * Role 0 is the crop cursor and role 1 the soil cursor; any other index gives null.
   */
  public OcltRole getRole(final Integer i) {
    if ((i).intValue() == 0) {
    	return c1;
    } else if ((i).intValue() == 1) {
    	return s;
    } else {
    	return null;
    }
  }
  
  /**
   * \brief Reads the nearest cell with soil data of a given AgriCell.
   * @param c1
   */
  public SoilCell getNearest(final Crop c1) {
    Cell c1Cell = (Cell) c1.getSpatialType();
    double[] c1Coordinate = c1Cell.getGrid().gridDoubleCoordinate(c1Cell.getX(), c1Cell.getY());
    Cell sCell = (Cell) s.getSpatialType();
    // A null result here would make the indexing below throw NullPointerException, so check
    // hasNearest first for crops that may fall outside the soil grid.
    int[] newCoords = sCell.getGrid().gridCoordinate(c1Coordinate[0], c1Coordinate[1]);
    sCell.setX(newCoords[0]);
    sCell.setY(newCoords[1]);
    
    // The shared soil cursor is returned, not a new SoilCell.
    return s;
  }
  
  /**
   * \brief Reads the nearest AgriCell of a given soil cell.
   * @param s
   */
  public Crop getNearest(final SoilCell s) {
    Cell sCell = (Cell) s.getSpatialType();
    double[] sCoordinate = sCell.getGrid().gridDoubleCoordinate(sCell.getX(), sCell.getY());
    Cell c1Cell = (Cell) c1.getSpatialType();
    int[] newCoords = c1Cell.getGrid().gridCoordinate(sCoordinate[0], sCoordinate[1]);
    c1Cell.setX(newCoords[0]);
    c1Cell.setY(newCoords[1]);
    
    return c1;
  }
  
  /**
   * \brief Checks if a given AgriCell has a nearest soil data.
   * @param c1
   */
  public boolean hasNearest(final Crop c1) {
    Cell c1Cell = (Cell) c1.getSpatialType();
    double[] c1Coordinate = c1Cell.getGrid().gridDoubleCoordinate(c1Cell.getX(), c1Cell.getY());
    Cell sCell = (Cell) s.getSpatialType();
    int[] newCoords = sCell.getGrid().gridCoordinate(c1Coordinate[0], c1Coordinate[1]);
    
    // The mapping matches getNearest, but the soil cursor is left unmoved; null indices mean no
    // soil cell covers the point.
    if (newCoords == null) {
    	return false;
    }
    
    return true;
  }
  
  /**
   * \brief Checks if a given soil cell has a nearest AgriCell.
   * @param s
   */
  public boolean hasNearest(final SoilCell s) {
    Cell sCell = (Cell) s.getSpatialType();
    double[] sCoordinate = sCell.getGrid().gridDoubleCoordinate(sCell.getX(), sCell.getY());
    Cell c1Cell = (Cell) c1.getSpatialType();
    int[] newCoords = c1Cell.getGrid().gridCoordinate(sCoordinate[0], sCoordinate[1]);
    
    if (newCoords == null) {
    	return false;
    }
    
    return true;
  }
  
  /**
   * The crop cursor takes the first-grid position and the soil cursor the second-grid position.
   */
  public void update() {
    c1.setX(this.x);
    c1.setY(this.y);
    s.setX(this.x2);
    s.setY(this.y2);
  }
  
  /**
   * \brief Prints the soil value of the agricultural cell when it is positive.
   * 
   */
  public void test() {
    // Reads the crop's soil twice at the cursor's current position; setSoil must have run for a
    // non-zero value to show.
    if (c1.getSoil() > 0.0) {
      InputOutput.<String>println("soil " + c1.getSoil());
    }
  }
  
  public List<CellAggregOperator> get_agr_test() {
    return null;
  }
  
  /**
   * \brief Set the soil information in the agricultural cells.
   * 
   */
  public void setSoil() {
    // A null raw value would throw NullPointerException on unboxing in the division below.
    Double val = s.getSoil();
    // The soil value packs three fields: soil type (millions), surface RU (thousands), depth RU (units)
    int val1 = Double.valueOf((val / 1000000)).intValue();
    // The fraction of the raw value is dropped here, so 3045120.7 gives r1 = 45120.
    int r1 = Double.valueOf((val % 1000000)).intValue();
    // Worked example: for val 3045120, val1 = 3, r1 = 45120, val2 = 45 and r2 = 120.
    int val2 = (r1 / (1000));
    int r2 = (r1 % (1000));
    // A raw value below one million has no type digit, so type 1 is used; 45120 gives soil 1,
    // surface 45, depth 120.
    if ((val1 == 0)) {
      val1 = 1;
    }
    // All three parts are stored as whole-number doubles on the crop cursor at its current
    // indices.
    c1.setSoil(Integer.valueOf(val1).doubleValue());
    c1.setRuSurf(Integer.valueOf(val2).doubleValue());
    c1.setRuProf(Integer.valueOf(r2).doubleValue());
  }
  
  /**
   * A null list tells SoilCellRel.setSoil to install no aggregation operator.
   */
  public List<CellAggregOperator> get_agr_setSoil() {
    return null;
  }
  
  @Override
  public KeyMap<String,String> getEdgeProperties() {
    KeyMap<String,String> properties = new KeyMap<String,String>();
    return properties;
  }
}
