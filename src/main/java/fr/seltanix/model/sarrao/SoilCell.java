/*
 * Cursor entity over the soil raster. Its Cell holds grid indices plus the grid that stores the
 * values, so getSoil and setSoil index that grid at the cell's current position. Moving the cursor
 * with setX or setY changes which raster value they touch, and the entity keeps no soil value of
 * its own.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

@SuppressWarnings("all")
public class SoilCell extends AbstractEntity {
  /**
   * Becomes the spatial type in the constructor; SoilRaster binds it to a grid, which must happen
   * before getSoil or setSoil.
   */
  private Cell cell = new Cell();
  
  private Integer x;
  
  private Integer y;
  
  private static Integer numGrid;
  
  /**
   * \brief Set the soil information in the grid.
   * @param soil
   */
  public void setSoil(final Double soil) {
    // Writes property index 0, which is soil, the only name getProps lists, at the cell's current
    // indices.
    cell.getGrid().setValue(0, this.getX(), this.getY(), soil);
  }
  
  /**
   * \brief Gets the soil information in the grid.
   */
  public Double getSoil() {
    // Reads the same property index 0 at the same indices that setSoil writes.
    return cell.getGrid().getValue(0, this.getX(), this.getY());
  }
  
  /**
   * Default Constructor
   */
  public SoilCell() {
    this.setSpatialType(cell);
  }
  
  /**
   * \brief Get properties of an entity.
   */
  public List<String> getProps() {
    List<String> names = new List<String>();
    names.add("soil");
    return names;
  }
  
  /**
   * \brief Get properties' type of an entity.
   */
  public KeyMap<String, String> getTypeProps() {
    KeyMap<String,String> names = new KeyMap<String,String>();
    names.put("soil", "Double");
    return names;
  }
  
  /**
   * \brief Update the cell information in the spatial type.
   * @param type
   */
  public void updateCellInfo(final String type) {
    cell.setType(type);
  }
  
  /**
   * The position is kept only in the cell, so the grid lookups in getSoil and setSoil follow it.
   */
  public void setX(final Integer x) {
    cell.setX(x);
  }
  
  public void setY(final Integer y) {
    cell.setY(y);
  }
  
  public Integer getX() {
    return cell.getX();
  }
  
  public Cell getCell() {
    return cell;
  }
  
  public Integer getY() {
    return cell.getY();
  }
}
