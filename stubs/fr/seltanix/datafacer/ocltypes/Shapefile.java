/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.datafacer.ocltypes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.linuxense.javadbf.DBFReader;
import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LinearRing;

import fr.seltanix.datafacer.InputDataRecord;
import fr.seltanix.datafacer.OutputDataRecord;
import fr.seltanix.runtime.entity.Entity;
import fr.seltanix.runtime.geom.ocltypes.MultiPolygon;
import fr.seltanix.runtime.geom.ocltypes.Point;

/**
 * A shapefile (.shp geometry, .dbf attributes) of 2D Point or Polygon records. A for-each yields
 * one record per feature (its attributes by column); readPoint, readMultiPolygon and readString
 * read the feature the iteration is on. setFilter("Attr = 'value'") keeps the matching features
 * until resetIterator().
 */
public abstract class Shapefile implements Iterable<InputDataRecord> {
	private static final Pattern FILTER = Pattern.compile("\\s*(\\w+)\\s*=\\s*'(.*)'\\s*");

	private final java.util.List<Geometry> geometries = new ArrayList<Geometry>();
	private final java.util.List<String> columns = new ArrayList<String>();
	private final java.util.List<Record> records = new ArrayList<Record>();
	private int current = -1;
	private String filterColumn;
	private String filterValue;

	public Shapefile(String path, String crs) {
		readGeometries(path);
		readAttributes(path.substring(0, path.length() - 4) + ".dbf");
	}

	public abstract HashMap<String, String> getMatchdef();

	public abstract OutputDataRecord createRecord(Entity entity) throws IllegalArgumentException;

	/** This facer writes no file, so it has no output record to give. */
	public OutputDataRecord createOutputDataRec() {
		return null;
	}

	public Iterator<InputDataRecord> iterator() {
		return new Iterator<InputDataRecord>() {
			public boolean hasNext() {
				int next = current + 1;
				while (next < records.size() && !matches(next)) {
					next++;
				}
				current = next - 1;
				return next < records.size();
			}

			public InputDataRecord next() {
				current++;
				return records.get(current);
			}
		};
	}

	public void resetIterator() {
		current = -1;
		filterColumn = null;
	}

	public void setFilter(String filter) {
		Matcher m = FILTER.matcher(filter);
		if (!m.matches()) {
			throw new IllegalArgumentException("Unsupported filter: " + filter);
		}
		filterColumn = m.group(1);
		filterValue = m.group(2);
	}

	public Point readPoint(String attribute) {
		Coordinate c = geometries.get(current).getCoordinate();
		return Point.xy(c.x, c.y);
	}

	public MultiPolygon readMultiPolygon(String attribute) {
		Geometry g = geometries.get(current);
		com.vividsolutions.jts.geom.Polygon[] polygons = new com.vividsolutions.jts.geom.Polygon[g.getNumGeometries()];
		for (int i = 0; i < polygons.length; i++) {
			polygons[i] = (com.vividsolutions.jts.geom.Polygon) g.getGeometryN(i);
		}
		return new MultiPolygon(polygons);
	}

	public String readString(String attribute) {
		return records.get(current).readString(columns.indexOf(attribute));
	}

	/** All the geometries as one. */
	public Geometry getBoundaries() {
		return Point.FACTORY.buildGeometry(geometries);
	}

	/** The envelope of all the geometries. */
	public Geometry getBounds() {
		return Point.FACTORY.toGeometry(getBoundaries().getEnvelopeInternal());
	}

	private boolean matches(int index) {
		return filterColumn == null || filterValue.equals(records.get(index).readString(columns.indexOf(filterColumn)));
	}

	private void readAttributes(String dbfPath) {
		try (InputStream in = new FileInputStream(dbfPath)) {
			DBFReader reader = new DBFReader(in);
			for (int i = 0; i < reader.getFieldCount(); i++) {
				columns.add(reader.getField(i).getName());
			}
			Object[] row;
			while ((row = reader.nextRecord()) != null) {
				String[] fields = new String[row.length];
				for (int i = 0; i < row.length; i++) {
					fields[i] = row[i] == null ? "" : row[i].toString().trim();
				}
				records.add(new Record(fields));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Reads the .shp records: type 1 (point) and type 5 (polygon, rings as parts). */
	private void readGeometries(String shpPath) {
		ByteBuffer b;
		try {
			b = ByteBuffer.wrap(Files.readAllBytes(Paths.get(shpPath)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		int position = 100;
		while (position + 12 <= b.limit()) {
			int length = b.order(ByteOrder.BIG_ENDIAN).getInt(position + 4) * 2;
			int content = position + 8;
			int type = b.order(ByteOrder.LITTLE_ENDIAN).getInt(content);
			if (type == 1) {
				geometries.add(Point.xy(b.getDouble(content + 4), b.getDouble(content + 12)));
			} else if (type == 5) {
				geometries.add(polygons(b, content));
			} else {
				geometries.add(Point.FACTORY.createGeometryCollection(null));
			}
			position = content + length;
		}
	}

	/** Clockwise rings are shells, counter-clockwise rings holes of the shell that holds them. */
	private static Geometry polygons(ByteBuffer b, int content) {
		int parts = b.getInt(content + 36);
		int points = b.getInt(content + 40);
		int first = content + 44 + 4 * parts;
		java.util.List<LinearRing> shells = new ArrayList<LinearRing>();
		java.util.List<LinearRing> holes = new ArrayList<LinearRing>();
		for (int part = 0; part < parts; part++) {
			int start = b.getInt(content + 44 + 4 * part);
			int end = part + 1 < parts ? b.getInt(content + 48 + 4 * part) : points;
			Coordinate[] ring = new Coordinate[end - start];
			for (int i = start; i < end; i++) {
				ring[i - start] = new Coordinate(b.getDouble(first + 16 * i), b.getDouble(first + 16 * i + 8));
			}
			(CGAlgorithms.isCCW(ring) ? holes : shells).add(Point.FACTORY.createLinearRing(ring));
		}
		com.vividsolutions.jts.geom.Polygon[] polygons = new com.vividsolutions.jts.geom.Polygon[shells.size()];
		for (int s = 0; s < polygons.length; s++) {
			java.util.List<LinearRing> inner = new ArrayList<LinearRing>();
			for (LinearRing hole : holes) {
				if (Point.FACTORY.createPolygon(shells.get(s), null).contains(hole.getStartPoint())) {
					inner.add(hole);
				}
			}
			polygons[s] = Point.FACTORY.createPolygon(shells.get(s), inner.toArray(new LinearRing[0]));
		}
		return Point.FACTORY.createMultiPolygon(polygons);
	}
}
