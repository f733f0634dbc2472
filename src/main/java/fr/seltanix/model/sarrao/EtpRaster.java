/*
 * Raster source bound to a fixed data path that exposes its contents as EtpCell entities. Each
 * read adds the etp property at index 0. It then builds a grid over the whole raster, a
 * shapefile's extent or a geometry, and attaches it to one new EtpCell. The grid is stored in
 * this.grid, so a later read replaces it. The returned list holds only that one entity, added
 * after cellCut is called on the list.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

public class EtpRaster extends RasterFile {


	/*** Raster Connection ***/

	@SuppressWarnings("unchecked")
	public EtpRaster() {
		super("data/etpFull");
	}


	/*** Queries ***/


        @SuppressWarnings("unchecked")
	public List<EtpCell> readAllEtpCell() {
		EtpCell entity = new EtpCell();

		// Create new property
		addProperty("etp", 0);

		// The index 0 given to addProperty is the same index EtpCell uses to read and write its
		// value.
		this.grid = createGrid(entity.getProps(), "EtpCell");
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		// Add entities in list
		List<EtpCell> entityList = new List<EtpCell>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}

        @SuppressWarnings("unchecked")
	public List<EtpCell> readAllEtpCell(Shapefile shp) {
		EtpCell entity = new EtpCell();

		// Create new property
		addProperty("etp", 0);

		this.grid = createGrid(entity.getProps(), shp, "EtpCell");
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		// Add entities in list
		List<EtpCell> entityList = new List<EtpCell>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}

        @SuppressWarnings("unchecked")
	public List<EtpCell> readAllEtpCell(Geometry geometry) {
		EtpCell entity = new EtpCell();

		// Create new property
		addProperty("etp", 0);

		this.grid = createGrid(entity.getProps(), geometry, "EtpCell");
		// Only this geometry-based read sets the cell type explicitly, and it does so before the
		// grid is attached.
		entity.updateCellInfo("QUADRILATERAL");
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		// Add entities in list
		List<EtpCell> entityList = new List<EtpCell>();
		entityList.cellCut();
		entityList.add(entity);
		return entityList;
	}

}
