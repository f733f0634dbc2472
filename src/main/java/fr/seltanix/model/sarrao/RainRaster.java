/*
 * Loads the rain raster and exposes it as Crop cells. Each readAllCrop variant registers a rain
 * property and builds the grid, over the whole raster, clipped to a shapefile, or to a geometry.
 * It then binds one new Crop's cell to that grid and returns that Crop in a list marked by
 * cellCut. The list holds that single cursor entity, and super.grid is replaced on every call.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

@SuppressWarnings("all")
public class RainRaster extends RasterFile {
  /**
   * Constructeur de la classe.
   */
  public RainRaster() {
    super("data/tamsatFull");
  }
  
  public List<Crop> readAllCrop() {
    Crop entity = new Crop();
    // The property is registered before createGrid so the grid is built with it.
    super.addProperty("rain", 0);
    super.grid = super.createGrid(entity.getProps(), "Crop");
    ((Cell) entity.getSpatialType()).setGrid(super.grid);
    List<Crop> entityList = new List<Crop>();
    // The list is marked before the single cursor entity is added, in the same order in every
    // variant.
    entityList.cellCut();
    entityList.add(entity);
    return entityList;
  }
  
  public List<Crop> readAllCrop(final Shapefile shp) {
    Crop entity = new Crop();
    super.addProperty("rain", 0);
    super.grid = super.createGrid(entity.getProps(), shp, "Crop");
    ((Cell) entity.getSpatialType()).setGrid(super.grid);
    List<Crop> entityList = new List<Crop>();
    entityList.cellCut();
    entityList.add(entity);
    return entityList;
  }
  
  public List<Crop> readAllCrop(final Geometry geometry) {
    Crop entity = new Crop();
    super.addProperty("rain", 0);
    super.grid=super.createGrid(entity.getProps(), geometry, "Crop");
    // Only the geometry variant sets the cell type, to QUADRILATERAL, before binding the grid.
    entity.updateCellInfo("QUADRILATERAL");
    ((Cell) entity.getSpatialType()).setGrid(super.grid);
    List<Crop> entityList = new List<Crop>();
    entityList.cellCut();
    entityList.add(entity);
    return entityList;
  }
}
