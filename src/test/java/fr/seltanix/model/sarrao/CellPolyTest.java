/*
 * Checks CellPoly on a 4 x 3 rain raster written to a temporary folder. After connect, setMark
 * sets the mark to 1.0 only on crop cells that a parcel overlaps. export(north) then fills north's
 * LatLong list with one entry per covered cell. Each parcel is an axis-aligned rectangle built
 * from an Envelope.
 */
package fr.seltanix.model.sarrao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Polygon;

import fr.seltanix.runtime.geom.ocltypes.MultiPolygon;
import fr.seltanix.runtime.geom.ocltypes.Point;
import fr.seltanix.runtime.ocltypes.List;

/**
 * CellPoly pairing the crop cells of a rain raster with the parcels that overlap them.
 */
public class CellPolyTest {

	@Test
	public void marksOnlyParcelCellsAndExportsTheCentresOfTheGivenParcel(@TempDir Path dir) {
		// 4 x 3 cells of 1 degree from (0, 3); the parcel outlines stay strictly inside cells.
		GeoTiffs.write(dir.resolve("rain.tif").toString(), 0, 3, 1, GeoTiffs.filled(3, 4, 0));
		RainRaster raster = new RainRaster();
		raster.setDirectory(dir.toString());
		List<Crop> crops = raster.readAllCrop();
		// north spans x 0.2..1.8 and y 2.2..2.8, which is the top row (index 0), columns 0 and 1.
		// east spans x 3.2..3.8 and y 0.2..1.8, which is column 3, rows 1 and 2.
		Parcelle north = parcel(0.2, 1.8, 2.2, 2.8);
		Parcelle east = parcel(3.2, 3.8, 0.2, 1.8);
		List<Parcelle> parcels = new List<Parcelle>();
		parcels.add(north);
		parcels.add(east);
		CellPoly cellPoly = new CellPoly();
		cellPoly.connect(crops, parcels);

		cellPoly.setMark();
		cellPoly.export(north);

		java.util.List<String> marked = new java.util.ArrayList<String>();
		for (Crop crop : crops) {
			if (crop.getMark() == 1.0) {
				marked.add(crop.getX() + "," + crop.getY());
			}
		}
		// Marks come in crop-list order, row by row, so north's cells (0,0) and (1,0) come before
		// east's (3,1) and (3,2).
		assertEquals(java.util.List.of("0,0", "1,0", "3,1", "3,2"), marked);
		java.util.List<String> points = new java.util.ArrayList<String>();
		for (LatLong point : north.getLatList()) {
			points.add(point.getX() + " " + point.getY() + " " + point.getX2() + " " + point.getY2());
		}
		// Each entry is the cell centre, then the column and row indices; for cell (1,0) the
		// centre is x 1 + 0.5 = 1.5 and y 3 - 0 - 0.5 = 2.5.
		assertEquals(java.util.List.of("0.5 2.5 0 0", "1.5 2.5 1 0"), points);
		// Only the parcel passed to export receives entries.
		assertTrue(east.getLatList().isEmpty());
	}

	private static Parcelle parcel(double xMin, double xMax, double yMin, double yMax) {
		Parcelle parcel = new Parcelle();
		parcel.setMp(new MultiPolygon(new Polygon[] {(Polygon) Point.FACTORY.toGeometry(new Envelope(xMin, xMax, yMin, yMax))}));
		return parcel;
	}
}
