/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.geom.ocltypes;

/** A JTS multipolygon; new MultiPolygon() is empty. */
public class MultiPolygon extends com.vividsolutions.jts.geom.MultiPolygon {
	private static final long serialVersionUID = 1L;

	public MultiPolygon() {
		this(new com.vividsolutions.jts.geom.Polygon[0]);
	}

	public MultiPolygon(com.vividsolutions.jts.geom.Polygon[] polygons) {
		super(polygons, Point.FACTORY);
	}
}
