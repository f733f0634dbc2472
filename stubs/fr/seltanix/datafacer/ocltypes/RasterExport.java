/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.datafacer.ocltypes;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import fr.seltanix.runtime.raster.Grid;
import mil.nga.tiff.FieldTagType;
import mil.nga.tiff.FieldType;
import mil.nga.tiff.FileDirectory;
import mil.nga.tiff.Rasters;
import mil.nga.tiff.TIFFImage;
import mil.nga.tiff.TiffWriter;
import mil.nga.tiff.util.TiffConstants;

/** Writes bands of a cell list's grid as one georeferenced Float32 GeoTIFF. */
public class RasterExport {
	private static final int MODEL_TYPE_GEOGRAPHIC = 2;
	private static final int RASTER_PIXEL_IS_AREA = 1;

	/**
	 * One band per name, in that order, from the grid of the list's entity; the file and its
	 * folders are created, an existing file is overwritten. crs is "EPSG:code" of a geographic CRS.
	 */
	public void export(java.util.List<?> cells, String path, String crs, String[] names) {
		Grid grid = Grid.of(cells);
		Rasters rasters = new Rasters(grid.width, grid.height, names.length, FieldType.FLOAT);
		for (int band = 0; band < names.length; band++) {
			int source = grid.names.indexOf(names[band]);
			for (int y = 0; y < grid.height; y++) {
				for (int x = 0; x < grid.width; x++) {
					rasters.setPixelSample(band, x, y, grid.getValue(source, x, y).floatValue());
				}
			}
		}
		FileDirectory directory = new FileDirectory();
		directory.setImageWidth(grid.width);
		directory.setImageHeight(grid.height);
		directory.setBitsPerSample(new ArrayList<Integer>(Collections.nCopies(names.length, 32)));
		directory.setSampleFormat(new ArrayList<Integer>(Collections.nCopies(names.length, TiffConstants.SAMPLE_FORMAT_FLOAT)));
		directory.setSamplesPerPixel(names.length);
		directory.setCompression(TiffConstants.COMPRESSION_NO);
		directory.setPhotometricInterpretation(TiffConstants.PHOTOMETRIC_INTERPRETATION_BLACK_IS_ZERO);
		directory.setPlanarConfiguration(TiffConstants.PLANAR_CONFIGURATION_PLANAR);
		directory.setRowsPerStrip(rasters.calculateRowsPerStrip(TiffConstants.PLANAR_CONFIGURATION_PLANAR));
		if (names.length > 1) {
			directory.setUnsignedIntegerListEntryValue(FieldTagType.ExtraSamples, new ArrayList<Integer>(Collections.nCopies(names.length - 1, 0)));
		}
		directory.setModelPixelScale(Arrays.asList(grid.cellWidth, grid.cellHeight, 0.0));
		directory.setModelTiepoint(Arrays.asList(0.0, 0.0, 0.0, grid.originX, grid.originY, 0.0));
		int epsg = Integer.parseInt(crs.substring(crs.indexOf(':') + 1));
		directory.setUnsignedIntegerListEntryValue(FieldTagType.GeoKeyDirectory, Arrays.asList(1, 1, 0, 3, 1024, 0, 1, MODEL_TYPE_GEOGRAPHIC, 1025, 0, 1, RASTER_PIXEL_IS_AREA, 2048, 0, 1, epsg));
		directory.setWriteRasters(rasters);
		File file = new File(path);
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			TiffWriter.writeTiff(file, new TIFFImage(directory));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
