/*
 * Keeps one cursor crop and one cursor rain cell, each bound to the grid of its own list. It moves
 * them to answer nearest-cell queries and to copy rain between paired cells. getNearest turns the
 * given cell's indices into double coordinates on that cell's grid, maps them to indices on the
 * other grid, moves that side's cursor there and returns the cursor. hasNearest does the same
 * mapping but only reports whether it produced indices. update moves both cursors to the inherited
 * x, y, x2 and y2 positions.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.raster.CellAggregOperator;
import fr.seltanix.runtime.relation.DiCursorEdge;
import fr.seltanix.runtime.relation.OcltRole;

@SuppressWarnings("all")
public class RainCellRel_Edge extends DiCursorEdge {
  /**
   * Shared crop cursor: getNearest(RainCell) and update move it in place, so a Crop returned
   * earlier changes on the next call.
   */
  private Crop c1 = new Crop();
  
  private RainCell t1 = new RainCell();
  
  /**
   * \brief Creates a relation edge considering two lists.
   * @param c1s
   * @param t1s
   */
  public RainCellRel_Edge(final List<Crop> c1s, final List<RainCell> t1s) {
    // The superclass builds grid1 from the crops and grid2 from the rain cells, and each cursor is
    // bound to its own grid before updateRoleInfo.
    super(c1s, t1s);
    ((fr.seltanix.runtime.geom.ocltypes.Cell)c1.getSpatialType()).setGrid(this.grid1);
    ((fr.seltanix.runtime.geom.ocltypes.Cell)t1.getSpatialType()).setGrid(this.grid2);
    this.updateRoleInfo();
  }
  
  /**
   * Role 0 is the crop cursor and role 1 the rain cursor; any other index gives null.
   */
  public OcltRole getRole(final Integer i) {
    if ((i).intValue() == 0) {
    	return c1;
    } else if ((i).intValue() == 1) {
    	return t1;
    } else {
    	return null;
    }
  }
  
  /**
   * \brief Reads the nearest cell with rain data of a given AgriCell.
   * @param c1
   */
  public RainCell getNearest(final Crop c1) {
    Cell c1Cell = (Cell) c1.getSpatialType();
    double[] c1Coordinate = c1Cell.getGrid().gridDoubleCoordinate(c1Cell.getX(), c1Cell.getY());
    Cell t1Cell = (Cell) t1.getSpatialType();
    // hasNearest shows that gridCoordinate can return null, and the indexing below would then
    // throw NullPointerException, so call hasNearest first when the crop may lie outside the rain
    // grid.
    int[] newCoords = t1Cell.getGrid().gridCoordinate(c1Coordinate[0], c1Coordinate[1]);
    t1Cell.setX(newCoords[0]);
    t1Cell.setY(newCoords[1]);
    
    // The shared cursor is returned, not a new RainCell.
    return t1;
  }
  
  /**
   * \brief Reads the nearest AgriCell of a given rain cell.
   * @param t1
   */
  public Crop getNearest(final RainCell t1) {
    Cell t1Cell = (Cell) t1.getSpatialType();
    double[] t1Coordinate = t1Cell.getGrid().gridDoubleCoordinate(t1Cell.getX(), t1Cell.getY());
    Cell c1Cell = (Cell) c1.getSpatialType();
    int[] newCoords = c1Cell.getGrid().gridCoordinate(t1Coordinate[0], t1Coordinate[1]);
    c1Cell.setX(newCoords[0]);
    c1Cell.setY(newCoords[1]);
    
    return c1;
  }
  
  /**
   * \brief Checks if a given AgriCell has a nearest rain data.
   * @param c1
   */
  public boolean hasNearest(final Crop c1) {
    Cell c1Cell = (Cell) c1.getSpatialType();
    double[] c1Coordinate = c1Cell.getGrid().gridDoubleCoordinate(c1Cell.getX(), c1Cell.getY());
    Cell t1Cell = (Cell) t1.getSpatialType();
    int[] newCoords = t1Cell.getGrid().gridCoordinate(c1Coordinate[0], c1Coordinate[1]);
    
    // The mapping matches getNearest, but the rain cursor is left where it was; null indices mean
    // no rain cell covers the point.
    if (newCoords == null) {
    	return false;
    }
    
    return true;
  }
  
  /**
   * \brief Checks if a given rain cell has a nearest AgriCell.
   * @param t1
   */
  public boolean hasNearest(final RainCell t1) {
    Cell t1Cell = (Cell) t1.getSpatialType();
    double[] t1Coordinate = t1Cell.getGrid().gridDoubleCoordinate(t1Cell.getX(), t1Cell.getY());
    Cell c1Cell = (Cell) c1.getSpatialType();
    int[] newCoords = c1Cell.getGrid().gridCoordinate(t1Coordinate[0], t1Coordinate[1]);
    
    if (newCoords == null) {
    	return false;
    }
    
    return true;
  }
  
  /**
   * The crop cursor takes the first-grid position and the rain cursor the second-grid position.
   */
  public void update() {
    c1.setX(this.x);
    c1.setY(this.y);
    t1.setX(this.x2);
    t1.setY(this.y2);
  }
  
  /**
   * \brief Set the rain in an agricultural plot.
   * 
   */
  public void setRain() {
    // Reads rain at the rain cursor's current indices and writes it at the crop cursor's, so
    // update must have placed both on the same pair.
    c1.setRain(t1.getRain());
  }
  
  /**
   * A null list tells RainCellRel.setRain to install no aggregation operator.
   */
  public List<CellAggregOperator> get_agr_setRain() {
    return null;
  }
  
  @Override
  public KeyMap<String,String> getEdgeProperties() {
    KeyMap<String,String> properties = new KeyMap<String,String>();
    return properties;
  }
}
