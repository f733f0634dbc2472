/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation;

import java.util.ArrayList;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.raster.Grid;

/**
 * Pairs each cell of the grid of the A list with each B entity whose geometry (its property that
 * holds a JTS geometry) intersects the cell, or lies within distance of it. The pair being visited
 * is (getX(), getY()) and getGeomEntity().
 */
public abstract class GeomCellEdge<A, B> {
	protected Grid grid;
	private final java.util.List<int[]> cells = new ArrayList<int[]>();
	private final java.util.List<B> entities = new ArrayList<B>();
	private int current;

	public GeomCellEdge(java.util.List<A> cellList, java.util.List<B> geomList) {
		this(cellList, geomList, 0);
	}

	public GeomCellEdge(java.util.List<A> cellList, java.util.List<B> geomList, double distance) {
		grid = Grid.of(cellList);
		for (B entity : geomList) {
			Geometry geometry = geometryOf(entity);
			Envelope near = new Envelope(geometry.getEnvelopeInternal());
			near.expandBy(distance + 2 * Math.max(grid.cellWidth, grid.cellHeight));
			for (int y = 0; y < grid.height; y++) {
				for (int x = 0; x < grid.width; x++) {
					double[] centre = grid.gridDoubleCoordinate(x, y);
					if (!near.contains(centre[0], centre[1])) {
						continue;
					}
					Geometry cell = grid.cellGeometry(x, y);
					if (distance > 0 ? cell.isWithinDistance(geometry, distance) : cell.intersects(geometry)) {
						cells.add(new int[] {x, y});
						entities.add(entity);
					}
				}
			}
		}
	}

	private static Geometry geometryOf(Object entity) {
		for (Object value : ((AbstractEntity) entity).getPropertyValues()) {
			if (value instanceof Geometry) {
				return (Geometry) value;
			}
		}
		throw new IllegalArgumentException("No geometry in " + entity);
	}

	/** How many (cell, entity) pairs the relation holds. */
	public int size() {
		return cells.size();
	}

	/** Makes pair i the current one and moves the roles to it. */
	public void visit(int i) {
		current = i;
		update();
	}

	public Integer getX() {
		return cells.get(current)[0];
	}

	public Integer getY() {
		return cells.get(current)[1];
	}

	public Object getGeomEntity() {
		return entities.get(current);
	}

	public abstract OcltRole getRole(int which);

	public abstract void update();

	public abstract KeyMap<String, String> getEdgeProperties();
}
