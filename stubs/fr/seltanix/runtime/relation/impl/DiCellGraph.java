/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation.impl;

import java.util.ArrayList;
import java.util.Iterator;

import fr.seltanix.runtime.raster.Grid;
import fr.seltanix.runtime.relation.DiCursorEdge;

/**
 * A relation from the cells of one grid to the cells of another. A for-each visits every cell of
 * grid1 whose centre falls in grid2, moves the edge there (x, y on grid1, x2, y2 on grid2), calls
 * its update() and yields it.
 */
public class DiCellGraph<E extends DiCursorEdge, A, B> extends Interactions implements Iterable<E> {
	private Grid grid1;
	private Grid grid2;
	private E edge;

	public void setGrid(java.util.List<A> cells1, java.util.List<B> cells2) {
		grid1 = Grid.of(cells1);
		grid2 = Grid.of(cells2);
	}

	public void setCompleteIteratorDiCell(E edge) {
		this.edge = edge;
	}

	public E getEdge() {
		return edge;
	}

	/** The grids are read live, so there is nothing to refresh. */
	public void updateGrid() {
	}

	public Iterator<E> iterator() {
		java.util.List<int[]> pairs = new ArrayList<int[]>();
		for (int y = 0; y < grid1.height; y++) {
			for (int x = 0; x < grid1.width; x++) {
				double[] centre = grid1.gridDoubleCoordinate(x, y);
				int[] other = grid2.gridCoordinate(centre[0], centre[1]);
				if (other != null) {
					pairs.add(new int[] {x, y, other[0], other[1]});
				}
			}
		}
		Iterator<int[]> next = pairs.iterator();
		return new Iterator<E>() {
			public boolean hasNext() {
				return next.hasNext();
			}

			public E next() {
				int[] pair = next.next();
				edge.x = pair[0];
				edge.y = pair[1];
				edge.x2 = pair[2];
				edge.y2 = pair[3];
				edge.update();
				return edge;
			}
		};
	}
}
