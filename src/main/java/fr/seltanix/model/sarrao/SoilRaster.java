/*
 * Loads the soil raster and exposes it as SoilCell cursors. Each readAllSoilCell variant registers
 * a soil property and builds the grid, over the whole raster, clipped to a shapefile, or to a
 * geometry. It then binds one new SoilCell's cell to that grid and returns that cell in a list
 * marked by cellCut. super.grid is replaced on every call, and the returned cursor reads and
 * writes values in that grid.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

@SuppressWarnings("all")
public class SoilRaster extends RasterFile {
  /**
   * Constructeur de la classe.
   */
  public SoilRaster() {
    super("data/soil_africa_sarrah_tamsat.tif");
  }
  
  public List<SoilCell> readAllSoilCell() {
    SoilCell entity = new SoilCell();
    // The soil property is registered before createGrid, under the same name SoilCell.getProps
    // returns.
    super.addProperty("soil", 0);
    super.grid = super.createGrid(entity.getProps(), "SoilCell");
    ((Cell) entity.getSpatialType()).setGrid(super.grid);
    List<SoilCell> entityList = new List<SoilCell>();
    // The list is marked before the single cursor entity is added, in the same order in every
    // variant.
    entityList.cellCut();
    entityList.add(entity);
    return entityList;
  }
  
  public List<SoilCell> readAllSoilCell(final Shapefile shp) {
    SoilCell entity = new SoilCell();
    super.addProperty("soil", 0);
    super.grid = super.createGrid(entity.getProps(), shp, "SoilCell");
    ((Cell) entity.getSpatialType()).setGrid(super.grid);
    List<SoilCell> entityList = new List<SoilCell>();
    entityList.cellCut();
    entityList.add(entity);
    return entityList;
  }
  
  public List<SoilCell> readAllSoilCell(final Geometry geometry) {
    SoilCell entity = new SoilCell();
    super.addProperty("soil", 0);
    super.grid=super.createGrid(entity.getProps(), geometry, "SoilCell");
    // Only the geometry variant sets the cell type, to QUADRILATERAL, before binding the grid.
    entity.updateCellInfo("QUADRILATERAL");
    ((Cell) entity.getSpatialType()).setGrid(super.grid);
    List<SoilCell> entityList = new List<SoilCell>();
    entityList.cellCut();
    entityList.add(entity);
    return entityList;
  }
}
