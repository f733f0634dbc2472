/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.datafacer.ocltypes;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.runtime.raster.Grid;
import mil.nga.tiff.FileDirectory;
import mil.nga.tiff.Rasters;
import mil.nga.tiff.TiffReader;

/**
 * A GeoTIFF, or a folder holding a series of GeoTIFFs (its file names in sorted order, those
 * ending in the file format when one is set). The current file is the first of the series until
 * setFileName picks one. createGrid reads the current file into a new grid, copying each file
 * band bound by addProperty into the band of that name; update, and setFileName once the grid
 * exists, read the current file again into those bands only.
 */
public class RasterFile {
	protected Grid grid;
	private String directory;
	private String fileFormat = "";
	private String fileName;
	private final Map<String, Integer> bindings = new LinkedHashMap<String, Integer>();

	public RasterFile(String path) {
		if (new File(path).getName().contains(".")) {
			fileName = path;
		} else {
			directory = path;
		}
	}

	public void setDirectory(String directory) {
		this.directory = directory;
		this.fileName = null;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
		update();
	}

	public String getFileName() {
		return fileName != null ? fileName : series()[0];
	}

	public void addProperty(String name, int fileBand) {
		bindings.put(name, fileBand);
	}

	/** A grid over the whole raster. */
	public Grid createGrid(java.util.List<String> props, String entityType) {
		return createGrid(props, (Envelope) null);
	}

	/** A grid over the cells that the envelope of the shapefile's geometries covers. */
	public Grid createGrid(java.util.List<String> props, Shapefile shp, String entityType) {
		return createGrid(props, shp.getBounds(), entityType);
	}

	/** A grid over the cells that the envelope of the geometry covers. */
	public Grid createGrid(java.util.List<String> props, Geometry geometry, String entityType) {
		return createGrid(props, geometry.getEnvelopeInternal());
	}

	public void update() {
		if (grid != null) {
			load(grid, readFile());
		}
	}

	public boolean hasNext() {
		String[] series = series();
		return Arrays.asList(series).indexOf(getFileName()) < series.length - 1;
	}

	/** Moves to the next file of the series; on the last one it stays there. */
	public void next() {
		String[] series = series();
		int position = Arrays.asList(series).indexOf(fileName != null ? fileName : series[0]);
		if (position < series.length - 1) {
			fileName = series[position + 1];
		}
	}

	private Grid createGrid(java.util.List<String> props, Envelope envelope) {
		FileDirectory file = readFile();
		double[] geo = georeference(file);
		int width = file.getImageWidth().intValue();
		int height = file.getImageHeight().intValue();
		int x0 = 0;
		int y0 = 0;
		int x1 = width;
		int y1 = height;
		if (envelope != null) {
			x0 = Math.max(0, (int) Math.floor((envelope.getMinX() - geo[0]) / geo[2]));
			x1 = Math.min(width, (int) Math.ceil((envelope.getMaxX() - geo[0]) / geo[2]));
			y0 = Math.max(0, (int) Math.floor((geo[1] - envelope.getMaxY()) / geo[3]));
			y1 = Math.min(height, (int) Math.ceil((geo[1] - envelope.getMinY()) / geo[3]));
		}
		Grid created = new Grid(props, Math.max(0, x1 - x0), Math.max(0, y1 - y0), geo[0] + x0 * geo[2], geo[1] - y0 * geo[3], geo[2], geo[3], Grid.SQUARE);
		load(created, file);
		return created;
	}

	/** Copies the bound bands of the file into the grid, cell by cell through map coordinates. */
	private void load(Grid target, FileDirectory file) {
		double[] geo = georeference(file);
		Rasters rasters = file.readRasters();
		for (int y = 0; y < target.height; y++) {
			for (int x = 0; x < target.width; x++) {
				double[] centre = target.gridDoubleCoordinate(x, y);
				int column = (int) Math.floor((centre[0] - geo[0]) / geo[2]);
				int row = (int) Math.floor((geo[1] - centre[1]) / geo[3]);
				if (column < 0 || row < 0 || column >= rasters.getWidth() || row >= rasters.getHeight()) {
					continue;
				}
				for (Map.Entry<String, Integer> binding : bindings.entrySet()) {
					int band = target.names.indexOf(binding.getKey());
					if (band >= 0) {
						target.setValue(band, x, y, rasters.getPixelSample(binding.getValue(), column, row).doubleValue());
					}
				}
			}
		}
	}

	/** originX, originY (top-left corner), cell width and cell height of a north-up GeoTIFF. */
	private static double[] georeference(FileDirectory file) {
		java.util.List<Double> scale = file.getModelPixelScale();
		java.util.List<Double> tie = file.getModelTiepoint();
		return new double[] {tie.get(3) - tie.get(0) * scale.get(0), tie.get(4) + tie.get(1) * scale.get(1), scale.get(0), scale.get(1)};
	}

	private FileDirectory readFile() {
		File file = directory == null ? new File(fileName) : new File(directory, getFileName());
		try {
			return TiffReader.readTiff(file).getFileDirectory();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private String[] series() {
		String[] names = new File(directory).list((folder, name) -> name.endsWith(fileFormat));
		Arrays.sort(names);
		return names;
	}
}
