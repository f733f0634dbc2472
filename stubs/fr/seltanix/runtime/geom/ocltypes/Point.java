/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.geom.ocltypes;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

/** A JTS point in map units (x the longitude, y the latitude in EPSG:4326). */
public class Point extends com.vividsolutions.jts.geom.Point {
	private static final long serialVersionUID = 1L;

	/** The factory of every geometry the runtime builds. */
	public static final GeometryFactory FACTORY = new GeometryFactory();

	public Point() {
		super(null, FACTORY);
	}

	private Point(Coordinate coordinate) {
		super(FACTORY.getCoordinateSequenceFactory().create(new Coordinate[] {coordinate}), FACTORY);
	}

	public static Point xy(double x, double y) {
		return new Point(new Coordinate(x, y));
	}
}
