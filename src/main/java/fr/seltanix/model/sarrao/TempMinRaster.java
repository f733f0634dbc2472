/*
 * Reads the minimum-temperature raster stored under data/temperatureMinFull as a grid of
 * TempMinCell entities. Each overload registers a tempMin property and builds the grid, clipped by
 * a shapefile or a geometry when one is given. It then stores the grid in the inherited grid field
 * and binds one entity to it.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

public class TempMinRaster extends RasterFile {
	

	public TempMinRaster() {
		super("data/temperatureMinFull");
	}

	public List<TempMinCell> readAllTempMinCell() {
		TempMinCell entity = new TempMinCell();
		addProperty("tempMin", 0);
		grid = createGrid(entity.getProps(), "TempMinCell");
		// prepare returned value
		((Cell)entity.getSpatialType()).setGrid(grid);
		// fill and return list
		List<TempMinCell> entityList = new List<TempMinCell>();
		// The returned list holds just one entity bound to the grid, not one entity per raster
		// cell.
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}

	public List<TempMinCell> readAllTempMinCell(Shapefile shp) {
		TempMinCell entity = new TempMinCell();
		addProperty("tempMin", 0);
		grid = createGrid(entity.getProps(), shp, "TempMinCell");
		// prepare returned value
		((Cell)entity.getSpatialType()).setGrid(grid);
		// fill and return list
		List<TempMinCell> entityList = new List<TempMinCell>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}

	public List<TempMinCell> readAllTempMinCell(Geometry geometry) {
		TempMinCell entity = new TempMinCell();
		addProperty("tempMin", 0);
		grid = createGrid(entity.getProps(), geometry, "TempMinCell");
		// prepare spatial type
		entity.updateCellInfo("QUADRILATERAL");
		// prepare returned value
		((Cell)entity.getSpatialType()).setGrid(grid);
		// fill and return list
		List<TempMinCell> entityList = new List<TempMinCell>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}

}
