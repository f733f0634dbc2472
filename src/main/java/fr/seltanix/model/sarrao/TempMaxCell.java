/*
 * Cursor over a one-value raster of maximum temperature. The `Cell` it holds carries the grid and
 * the x/y position. `getTempMax` and `setTempMax` read and write layer 0 of that grid at the
 * cell's current position. Moving the cell changes which value is seen, and a grid must be
 * attached before use.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

public class TempMaxCell extends AbstractEntity {
	private Cell cell;

	public void setTempMax(Double tempMax) {
		// Layer index 0 matches the single name `tempMax` in `getProps`.
		cell.getGrid().setValue(0, getX(), getY(), tempMax);
	}
	public Double getTempMax() {
		// The cast assumes the grid stores a `Double` in layer 0.
		return (Double) cell.getGrid().getValue(0, getX(), getY());
	}
	private static Integer numGrid;
	private Integer x;
	private Integer y;
	public TempMaxCell () {
		cell = new Cell();
		setSpatialType(cell);
	}
	/**
	 * `TempMaxRaster` passes these names to `createGrid`, so their order fixes the layer index.
	 */
	public List<String> getProps(){
		List<String> names = new List<String>();
		names.add("tempMax");
		return names;
	}
	public KeyMap<String, String> getTypeProps(){
		KeyMap<String, String> names = new KeyMap<String, String>();
		names.put("tempMax", "Double");
		return names;
	}
	public void updateCellInfo(String type) {
		cell.setType(type);
	}
	/**
	 * Coordinates are stored only in the cell; the `x` and `y` fields are not touched.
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
