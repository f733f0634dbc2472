/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.ocltypes;

import java.util.ArrayList;
import java.util.Iterator;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.raster.Grid;

/**
 * A list. After cellCut() it holds one cursor entity bound to a grid, and a for-each yields that
 * entity once per cell of the grid, its cell moved to each (x, y) in turn.
 */
public class List<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
	private boolean cut;

	public void cellCut() {
		cut = true;
	}

	@Override
	public Iterator<T> iterator() {
		if (!cut) {
			return super.iterator();
		}
		T cursor = get(0);
		Grid grid = Grid.of(this);
		return new Iterator<T>() {
			private int next;

			public boolean hasNext() {
				return next < grid.width * grid.height;
			}

			public T next() {
				((AbstractEntity) cursor).getCell().setX(next % grid.width);
				((AbstractEntity) cursor).getCell().setY(next / grid.width);
				next++;
				return cursor;
			}
		};
	}
}
