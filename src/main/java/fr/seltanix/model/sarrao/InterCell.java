/*
 * Single-grid relation over Crop cells whose edges pair two cells of the same grid. The grid
 * either comes through connect or is built by a create method as hexagons, squares or triangles.
 * It can cover a shapefile's bounds, a geometry or an explicit box. Each builder stores the new
 * grid and binds it to a fresh Crop. It wraps that crop in a one-element list and calls connect,
 * which sets the grid and installs an InterCell_Edge as the relation's iterator.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.relation.impl.CellGraph;

public class InterCell extends CellGraph<InterCell_Edge, Crop> {

	 
	/*** Raster organization ***/

	public List<Crop> getAllCrop() {
		// Builds a new Crop bound to the current grid rather than returning stored crops, so each
		// call yields a fresh one-element list; before any grid exists the crop gets whatever
		// this.grid holds.
		Crop entity = new Crop();

		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		// cellCut is called before the crop is added, the same order every builder below follows.
		array.cellCut();

		array.add(entity);
		return array;
	}

	public List<Crop> getCrops() {
		return getAllCrop();
	}

	/*** Grid init ***/

	public void connect( List<Crop> crops1) {
		// setGrid runs before the edge is constructed from the same list, and the edge then
		// becomes the relation's complete cell iterator.
		super.setGrid( crops1);
		InterCell_Edge _gen_edge_ = new InterCell_Edge(crops1);
		setCompleteIteratorCell(_gen_edge_);
	}

	/*** User-defined Grids ***/

	public void createHexagons( Shapefile shp , Double size ) {
		Crop entity = new Crop();
		// Only the shapefile's bounds are used, not its shapes; the size is unboxed here, so a
		// null size throws NullPointerException.
		this.grid = createHexagon( "Crop", entity.getProps(), shp.getBounds(), size.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createHexagons( Geometry geom , Double size ) {
		Crop entity = new Crop();
		// The geometry itself is passed here, unlike the shapefile variant, which passes only
		// bounds.
		this.grid = createHexagon( "Crop", entity.getProps(), geom, size.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createHexagons( Double size, Double xMin, Double yMin, Double xMax, Double yMax ) {
		Crop entity = new Crop();
		// The public signature puts size first, but createHexagon takes the box first and size
		// last.
		this.grid = createHexagon( "Crop", entity.getProps(), xMin.doubleValue(), yMin.doubleValue(), xMax.doubleValue(), yMax.doubleValue(), size.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createSquares( Shapefile shp , Double xRes, Double yRes ) {
		Crop entity = new Crop();
		// Squares take separate x and y resolutions instead of one size, passed after the bounds.
		this.grid = createSquare("Crop", entity.getProps(), shp.getBounds(), xRes.doubleValue(), yRes.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createSquares( Geometry geom , Double xRes, Double yRes ) {
		Crop entity = new Crop();
		this.grid = createSquare("Crop", entity.getProps(), geom, xRes.doubleValue(), yRes.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createSquares( Double xRes, Double yRes, Double xMin, Double yMin, Double xMax, Double yMax ) {
		Crop entity = new Crop();
		// As with hexagons, the box goes before the two resolutions, reversing the order of the
		// public parameters.
		this.grid = createSquare("Crop", entity.getProps(), xMin.doubleValue(), yMin.doubleValue(), xMax.doubleValue(), yMax.doubleValue(), xRes.doubleValue(), yRes.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createTriangles( Geometry geom , Double size ) {
		Crop entity = new Crop();
		// Triangles take one size value, as hexagons do.
		this.grid = createTriangle( "Crop", entity.getProps(), geom, size.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createTriangles( Shapefile shp , Double size ) {
		Crop entity = new Crop();
		this.grid = createTriangle( "Crop", entity.getProps(), shp.getBounds(), size.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

	public void createTriangles( Double size, Double xMin, Double yMin, Double xMax, Double yMax ) {
		Crop entity = new Crop();
		this.grid = createTriangle( "Crop", entity.getProps(), xMin.doubleValue(), yMin.doubleValue(), xMax.doubleValue(), yMax.doubleValue(), size.doubleValue());
		((Cell) entity.getSpatialType()).setGrid(this.grid);

		List<Crop> array = new List<Crop>();
		array.cellCut();

		array.add(entity);
		this.connect( array);
	}

}
