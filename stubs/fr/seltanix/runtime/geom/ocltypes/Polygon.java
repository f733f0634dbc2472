/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.geom.ocltypes;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LinearRing;

/** A JTS polygon without holes. */
public class Polygon extends com.vividsolutions.jts.geom.Polygon {
	private static final long serialVersionUID = 1L;

	private Polygon(LinearRing shell) {
		super(shell, null, Point.FACTORY);
	}

	/** The polygon whose ring runs through the points; the caller closes the ring. */
	public static Polygon points(com.vividsolutions.jts.geom.Point[] points) {
		Coordinate[] ring = new Coordinate[points.length];
		for (int i = 0; i < points.length; i++) {
			ring[i] = points[i].getCoordinate();
		}
		return new Polygon(Point.FACTORY.createLinearRing(ring));
	}

	/** This polygon grown by distance on every side, with rounded corners. */
	public Polygon polygonBuffer(double distance) {
		com.vividsolutions.jts.geom.Polygon grown = (com.vividsolutions.jts.geom.Polygon) buffer(distance);
		return new Polygon((LinearRing) grown.getExteriorRing());
	}
}
