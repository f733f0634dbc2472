/*
 * Loads the maximum-temperature raster at `data/temperatureMaxFull` into a grid behind one
 * `TempMaxCell` cursor. Each read variant registers the `tempMax` property and builds the grid,
 * either whole, limited to a shapefile, or limited to a geometry. It then attaches that grid to a
 * new cursor and returns a list containing only that entity. Every call overwrites the inherited
 * `grid` field.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

public class TempMaxRaster extends RasterFile {

	public TempMaxRaster () {
		super("data/temperatureMaxFull");
	}

	public List<TempMaxCell> readAllTempMaxCell() {
		TempMaxCell entity = new TempMaxCell();
		// Registers the same name that `TempMaxCell.getProps` lists.
		addProperty("tempMax", 0);
		grid = createGrid(entity.getProps(), "TempMaxCell");
		((Cell)entity.getSpatialType()).setGrid(this.grid);
		List<TempMaxCell> entityList = new List<TempMaxCell>();
		// `cellCut` is applied to the empty list before the cursor is added.
		entityList.cellCut();
		entityList.add(entity);		
		return entityList;
	}

	public List<TempMaxCell> readAllTempMaxCell(Shapefile shp) {
		TempMaxCell entity = new TempMaxCell();
		addProperty("tempMax", 0);
		// Same steps as the no-argument form, with the grid built against the given shapefile.
		grid = createGrid(entity.getProps(), shp, "TempMaxCell");
		((Cell)entity.getSpatialType()).setGrid(this.grid);
		List<TempMaxCell> entityList = new List<TempMaxCell>();
		entityList.cellCut();
		entityList.add(entity);		
		return entityList;
	}

	public List<TempMaxCell> readAllTempMaxCell(Geometry geometry) {
		TempMaxCell entity = new TempMaxCell();
		addProperty("tempMax", 0);
		grid = createGrid(entity.getProps(), geometry, "TempMaxCell");
		// Only this variant marks the cursor cell as QUADRILATERAL, and it does so before
		// attaching the grid.
		entity.updateCellInfo("QUADRILATERAL");
		((Cell)entity.getSpatialType()).setGrid(this.grid);
		List<TempMaxCell> entityList = new List<TempMaxCell>();
		entityList.cellCut();
		entityList.add(entity);		
		return entityList;
	}
}
