package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

/**
 * Loads the start-date raster and wraps it in a single DateDebut cursor entity. Each
 * readAllDateDebut variant maps the date property to band 0 and builds the grid over the whole
 * raster, a shapefile or a geometry. It stores the grid in the inherited grid field, binds the
 * entity's cell to it and returns a one-element list.
 */
public class DateDebutRaster extends RasterFile {	

	public DateDebutRaster() {
		super("data/dateDebut2.tif");
	}

	public List<DateDebut> readAllDateDebut() {
		DateDebut entity = new DateDebut();
		addProperty("date", 0);
		grid = createGrid(entity.getProps(),"DateDebut");
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<DateDebut> entityList = new List<DateDebut>();
		// The list holds one entity whatever the raster's size; callers reach different cells by
		// moving its coordinates.
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}
	
	public List<DateDebut> readAllDateDebut(final Shapefile shp) {
		DateDebut entity = new DateDebut();
		addProperty("date", 0);
		grid = createGrid(entity.getProps(),shp,"DateDebut");
		
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<DateDebut> entityList = new List<DateDebut>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}
	
	public List<DateDebut> readAllDateDebut(Geometry geometry) {
		DateDebut entity = new DateDebut();
		addProperty("date", 0);
		grid = createGrid(entity.getProps(),geometry,"DateDebut");
		// Only the geometry variant sets the cell type, here to QUADRILATERAL.
		entity.updateCellInfo("QUADRILATERAL");
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<DateDebut> entityList = new List<DateDebut>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}
	
	
}
