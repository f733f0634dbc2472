/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import fr.seltanix.runtime.relation.GeomCellEdge;

/**
 * A relation between grid cells and geometries. A for-each yields the edge once per (cell,
 * entity) pair, after its update(). getCells() walks the distinct cells of those pairs.
 */
public class GeometryCellGraph<E extends GeomCellEdge<A, B>, A, B> extends Interactions implements Iterable<E> {
	private E edge;
	private Iterator<Object> cells;

	public void setCompleteIteratorGeomCell(E edge) {
		this.edge = edge;
		this.cells = null;
	}

	public E getEdge() {
		return edge;
	}

	/** Every mode visits every pair, so there is nothing to switch. */
	public void setMode(int mode) {
	}

	/** The edges write straight into the grids, so a transaction has nothing to hold back. */
	public void beginTransaction() {
	}

	public void endTransaction() {
	}

	public Iterator<E> iterator() {
		return new Iterator<E>() {
			private int next;

			public boolean hasNext() {
				return next < edge.size();
			}

			public E next() {
				edge.visit(next++);
				return edge;
			}
		};
	}

	/**
	 * Yields the crop role (role 0) moved to each distinct cell of the pairs. The same iterator is
	 * returned until it has answered hasNext() false; the next call then starts a new one.
	 */
	public Iterator<?> getCells() {
		if (cells == null) {
			java.util.List<Integer> firstOfCell = new ArrayList<Integer>();
			Set<java.util.List<Integer>> seen = new HashSet<java.util.List<Integer>>();
			for (int i = 0; i < edge.size(); i++) {
				edge.visit(i);
				if (seen.add(java.util.List.of(edge.getX(), edge.getY()))) {
					firstOfCell.add(i);
				}
			}
			Iterator<Integer> pairs = firstOfCell.iterator();
			cells = new Iterator<Object>() {
				public boolean hasNext() {
					if (pairs.hasNext()) {
						return true;
					}
					cells = null;
					return false;
				}

				public Object next() {
					edge.visit(pairs.next());
					return edge.getRole(0);
				}
			};
		}
		return cells;
	}
}
