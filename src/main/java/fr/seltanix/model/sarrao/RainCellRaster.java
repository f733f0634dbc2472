/*
 * RainCellRaster reads the rainfall raster at data/tamsatFull. Each readAllRainCell overload
 * declares rain, builds a grid either over the full raster or clipped by a shapefile or geometry,
 * and binds it to one RainCell. The returned list holds just that entity, which is moved over the
 * grid rather than duplicated per cell.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

public class RainCellRaster extends RasterFile {

	public  RainCellRaster() {
		super("data/tamsatFull");	
	}

	public List<RainCell> readAllRainCell(){
	RainCell entity = new RainCell();
	// rain is declared before createGrid so that the grid built from getProps has a layer for it.
	this.addProperty("rain",  0);
	grid = createGrid(entity.getProps(), "RainCell");
	((Cell)entity.getSpatialType()).setGrid(grid);
	List<RainCell> entityList = new List<RainCell>();
	entityList.cellCut(); 
	entityList.add(entity);
	return entityList;
	}

	public List<RainCell> readAllRainCell(Shapefile shp){
	RainCell entity = new RainCell();
	this.addProperty("rain",  0);
	grid = createGrid(entity.getProps(), shp, "RainCell");
	((Cell)entity.getSpatialType()).setGrid(grid);
	List<RainCell> entityList = new List<RainCell>();
	entityList.cellCut(); 
	entityList.add(entity);
	return entityList;
	}

	public List<RainCell> readAllRainCell(Geometry geometry){
	RainCell entity = new RainCell();
	this.addProperty("rain",  0);
	// The geometry overload passes the shape to createGrid to limit the grid's extent.
	grid = createGrid(entity.getProps(), geometry, "RainCell");
	// Only this variant marks the cell as quadrilateral, and it does so before the grid is
	// attached.
	entity.updateCellInfo("QUADRILATERAL");
	((Cell)entity.getSpatialType()).setGrid(grid);
	List<RainCell> entityList = new List<RainCell>();
	entityList.cellCut(); 
	entityList.add(entity);
	return entityList;
	}
}
