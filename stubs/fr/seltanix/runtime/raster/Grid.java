/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.raster;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Point;

/**
 * width x height cells, north-up, one band of doubles per property name (bands not read from a
 * file start at 0). originX, originY is the top-left corner. Squares are cellWidth x cellHeight;
 * hexagons (pointy-top) are cellWidth across the flats, rows cellHeight apart, odd rows shifted
 * right by half a cell; triangles alternate up and down along a row, cellWidth apart, with sides
 * of 2 x cellWidth and rows cellHeight high.
 */
public class Grid {
	public static final String SQUARE = "QUADRILATERAL";
	public static final String HEXAGON = "HEXAGON";
	public static final String TRIANGLE = "TRIANGLE";

	public final java.util.List<String> names;
	public final int width;
	public final int height;
	public final double originX;
	public final double originY;
	public final double cellWidth;
	public final double cellHeight;
	private final String type;
	private final double[][] bands;

	public Grid(java.util.List<String> names, int width, int height, double originX, double originY, double cellWidth, double cellHeight, String type) {
		this.names = names;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		this.type = type;
		this.bands = new double[names.size()][width * height];
	}

	/** The grid of the one cursor entity that a cell list holds. */
	public static Grid of(java.util.List<?> cells) {
		return ((AbstractEntity) cells.get(0)).getCell().getGrid();
	}

	public String getType() {
		return type;
	}

	public Double getValue(int band, Integer x, Integer y) {
		return bands[band][y * width + x];
	}

	public void setValue(int band, Integer x, Integer y, Double value) {
		bands[band][y * width + x] = value;
	}

	/** The map coordinates of the centre of cell (x, y). */
	public double[] gridDoubleCoordinate(Integer x, Integer y) {
		if (HEXAGON.equals(type)) {
			return new double[] {originX + (x + 0.5 + 0.5 * (y % 2)) * cellWidth, originY - (y + 0.5) * cellHeight};
		}
		if (TRIANGLE.equals(type)) {
			return new double[] {originX + (x + 1) * cellWidth, originY - (y + (isUp(x, y) ? 2.0 : 1.0) / 3) * cellHeight};
		}
		return new double[] {originX + (x + 0.5) * cellWidth, originY - (y + 0.5) * cellHeight};
	}

	/** The cell {x, y} holding the map point, or null when the point is outside the grid. */
	public int[] gridCoordinate(double mapX, double mapY) {
		int column = (int) Math.floor((mapX - originX) / cellWidth);
		int row = (int) Math.floor((originY - mapY) / cellHeight);
		if (SQUARE.equals(type)) {
			return inside(column, row) ? new int[] {column, row} : null;
		}
		com.vividsolutions.jts.geom.Point point = Point.xy(mapX, mapY);
		for (int y = row - 1; y <= row + 1; y++) {
			for (int x = column - 2; x <= column + 1; x++) {
				if (inside(x, y) && cellGeometry(x, y).covers(point)) {
					return new int[] {x, y};
				}
			}
		}
		return null;
	}

	/** The outline of cell (x, y) in map coordinates. */
	public Geometry cellGeometry(int x, int y) {
		double[] c = gridDoubleCoordinate(x, y);
		Coordinate[] ring;
		if (HEXAGON.equals(type)) {
			double radius = cellWidth / Math.sqrt(3);
			ring = new Coordinate[7];
			for (int i = 0; i < 6; i++) {
				double angle = Math.toRadians(30 + 60 * i);
				ring[i] = new Coordinate(c[0] + radius * Math.cos(angle), c[1] + radius * Math.sin(angle));
			}
		} else if (TRIANGLE.equals(type)) {
			double top = originY - y * cellHeight;
			double bottom = top - cellHeight;
			double apex = isUp(x, y) ? top : bottom;
			double base = isUp(x, y) ? bottom : top;
			ring = new Coordinate[] {new Coordinate(c[0] - cellWidth, base), new Coordinate(c[0] + cellWidth, base), new Coordinate(c[0], apex), null};
		} else {
			double left = c[0] - cellWidth / 2;
			double right = c[0] + cellWidth / 2;
			double top = c[1] + cellHeight / 2;
			double bottom = c[1] - cellHeight / 2;
			ring = new Coordinate[] {new Coordinate(left, bottom), new Coordinate(left, top), new Coordinate(right, top), new Coordinate(right, bottom), null};
		}
		ring[ring.length - 1] = ring[0];
		return Point.FACTORY.createPolygon(Point.FACTORY.createLinearRing(ring), null);
	}

	private boolean isUp(int x, int y) {
		return (x + y) % 2 == 0;
	}

	private boolean inside(int x, int y) {
		return x >= 0 && y >= 0 && x < width && y < height;
	}
}
