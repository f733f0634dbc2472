/*
 * Cursor over a one-value raster of minimum temperature. The `Cell` it holds supplies both the
 * grid and the position. `getTempMin` and `setTempMin` read and write layer 0 of that grid at the
 * cell's current x/y, so moving the cell changes which value is seen. A grid must be attached to
 * the cell before either accessor is used.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

public class TempMinCell extends AbstractEntity {
	private Cell cell;

	public void setTempMin(Double tempMin) {
		// Layer index 0 matches `tempMin`, the only name in `getProps`.
		cell.getGrid().setValue(0, getX(), getY(), tempMin);
	}
	public Double getTempMin() {
		// The cast assumes the grid stores a `Double` in layer 0.
		return (Double) cell.getGrid().getValue(0, getX(), getY());
	}
	private static Integer numGrid;
	private Integer x;
	private Integer y;
	public TempMinCell () {
		cell = new Cell();
		setSpatialType(cell);
	}
	/**
	 * A grid built from this list has `tempMin` as its first and only layer.
	 */
	public List<String> getProps(){
		List<String> names = new List<String>();
		names.add("tempMin");
		return names;
	}
	public KeyMap<String, String> getTypeProps(){
		KeyMap<String, String> names = new KeyMap<String, String>();
		names.put("tempMin", "Double");
		return names;
	}
	public void updateCellInfo(String type) {
		cell.setType(type);
	}
	/**
	 * Coordinates live in the cell; the `x` and `y` fields of this class are not used by these
	 * accessors.
	 */
	public void setX(Integer x) {
		cell.setX(x);
	}
	public void setY(Integer y) {
		cell.setY(y);
	}
	public Integer getX() {
		return cell.getX();
	}
	public Cell getCell() {
		return this.cell;
	}
	public Integer getY() {
		return cell.getY();
	}
}
