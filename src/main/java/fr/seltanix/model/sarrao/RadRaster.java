/*
 * RadRaster reads the radiation raster at data/radiationFull. Each readAllRadCell overload
 * declares the rad property, builds a grid over the whole raster, a shapefile, or a geometry, and
 * attaches it to a single RadCell. The returned list holds that one entity, whose cell can be
 * moved across the grid, not one entity per grid cell.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

public class RadRaster extends RasterFile {

	public  RadRaster() {
		super("data/radiationFull");	
	}

	public List<RadCell> readAllRadCell(){
	RadCell entity = new RadCell();
	// rad must be declared before createGrid so that the grid built from getProps has a layer for
	// it.
	this.addProperty("rad",  0);
	grid = createGrid(entity.getProps(), "RadCell");
	((Cell)entity.getSpatialType()).setGrid(grid);
	List<RadCell> entityList = new List<RadCell>();
	// cellCut is called on the list before the single entity is added.
	entityList.cellCut(); 
	entityList.add(entity);
	return entityList;
	}

	public List<RadCell> readAllRadCell(Shapefile shp){
	RadCell entity = new RadCell();
	this.addProperty("rad",  0);
	grid = createGrid(entity.getProps(), shp, "RadCell");
	((Cell)entity.getSpatialType()).setGrid(grid);
	List<RadCell> entityList = new List<RadCell>();
	entityList.cellCut(); 
	entityList.add(entity);
	return entityList;
	}

	public List<RadCell> readAllRadCell(Geometry geometry){
	RadCell entity = new RadCell();
	this.addProperty("rad",  0);
	grid = createGrid(entity.getProps(), geometry, "RadCell");
	// Only the geometry variant sets the cell type, and it does so before the grid is attached.
	entity.updateCellInfo("QUADRILATERAL");
	((Cell)entity.getSpatialType()).setGrid(grid);
	List<RadCell> entityList = new List<RadCell>();
	entityList.cellCut(); 
	entityList.add(entity);
	return entityList;
	}
}
