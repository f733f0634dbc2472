package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

/**
 * Loads the end-date raster and exposes it through one DateFin cursor entity. Each readAllDateFin
 * variant maps date to band 0 and creates the grid from the whole raster, a shapefile or a
 * geometry. It assigns the grid to the inherited field, binds the entity's cell to it and returns
 * a list holding only that entity.
 */
public class DateFinRaster extends RasterFile {	

	public DateFinRaster() {
		super("data/datesFin2.tif");
	}

	public List<DateFin> readAllDateFin() {
		DateFin entity = new DateFin();
		addProperty("date", 0);
		grid = createGrid(entity.getProps(),"DateFin");
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<DateFin> entityList = new List<DateFin>();
		// Exactly one entity is returned; callers move it across cells by changing its
		// coordinates.
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}
	
	public List<DateFin> readAllDateFin(final Shapefile shp) {
		DateFin entity = new DateFin();
		addProperty("date", 0);
		grid = createGrid(entity.getProps(),shp,"DateFin");
		
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<DateFin> entityList = new List<DateFin>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}
	
	public List<DateFin> readAllDateFin(Geometry geometry) {
		DateFin entity = new DateFin();
		addProperty("date", 0);
		grid = createGrid(entity.getProps(),geometry,"DateFin");
		// Only this variant sets the cell type, here to QUADRILATERAL.
		entity.updateCellInfo("QUADRILATERAL");
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<DateFin> entityList = new List<DateFin>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}
	
	
}
