/*
 * Loads the raster file `data/interTMoyMatu.tif` into a grid and exposes it through a single
 * `TMoyMatuCell` cursor. Each read variant follows the same steps. It registers the `tMoyMatu`
 * property and builds the grid, either whole, limited to a shapefile, or limited to a geometry. It
 * then attaches the grid to a new cursor and returns a list that holds only that entity. Each call
 * replaces the inherited `grid` field.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

public class TMoyMatuRaster extends RasterFile {

	public TMoyMatuRaster () {
		super("data/interTMoyMatu.tif");
	}

	public List<TMoyMatuCell> readAllTMoyMatuCell() {
		TMoyMatuCell entity = new TMoyMatuCell();
		// Registers the same property name that `TMoyMatuCell.getProps` lists.
		addProperty("tMoyMatu", 0);
		grid = createGrid(entity.getProps(), "TMoyMatuCell");
		((Cell)entity.getSpatialType()).setGrid(this.grid);
		List<TMoyMatuCell> entityList = new List<TMoyMatuCell>();
		// `cellCut` is called on the list before the single cursor entity is added.
		entityList.cellCut();
		entityList.add(entity);		
		return entityList;
	}

	public List<TMoyMatuCell> readAllTMoyMatuCell(Shapefile shp) {
		TMoyMatuCell entity = new TMoyMatuCell();
		addProperty("tMoyMatu", 0);
		// Same as the no-argument form, but the grid is built against the given shapefile.
		grid = createGrid(entity.getProps(), shp, "TMoyMatuCell");
		((Cell)entity.getSpatialType()).setGrid(this.grid);
		List<TMoyMatuCell> entityList = new List<TMoyMatuCell>();
		entityList.cellCut();
		entityList.add(entity);		
		return entityList;
	}

	public List<TMoyMatuCell> readAllTMoyMatuCell(Geometry geometry) {
		TMoyMatuCell entity = new TMoyMatuCell();
		addProperty("tMoyMatu", 0);
		grid = createGrid(entity.getProps(), geometry, "TMoyMatuCell");
		// Only the geometry variant sets the cell type to QUADRILATERAL, and it does so before the
		// grid is attached.
		entity.updateCellInfo("QUADRILATERAL");
		((Cell)entity.getSpatialType()).setGrid(this.grid);
		List<TMoyMatuCell> entityList = new List<TMoyMatuCell>();
		entityList.cellCut();
		entityList.add(entity);		
		return entityList;
	}
}
