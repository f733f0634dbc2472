/*
 * RainCell wraps a Cell and reads its position from that cell. The rain value is stored in layer 0
 * of the cell's grid at the cell's current x/y, so RainCellRaster must attach a grid before
 * getRain or setRain is used.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

public class RainCell extends AbstractEntity {

	private Cell cell;
	private Integer x;
	private Integer y;
	

	private static Integer numGrid;

	/**
	 * Writes into the shared grid; moving the cell with setX/setY changes which slot is read or
	 * written.
	 */
	public void setRain(Double rain) {
		cell.getGrid().setValue(0, getX(), getY(), rain);
	}

	public Double getRain() {
		return cell.getGrid().getValue(0, getX(), getY());
	}

	
	public RainCell() {
		cell = new  Cell();
		setSpatialType(cell);
	}

	
	/**
	 * RainCellRaster passes this list to createGrid, so this name sets the grid's property.
	 */
	public List<String> getProps() {
		List<String> names = new List<String>();
				names.add("rain");
		return names;
	}
    public KeyMap<String, String> getTypeProps() {
			KeyMap<String, String> names = new KeyMap<String, String>();
					names.put("rain",  "Double");
			return names;
		}
	/**
	 * method to update the type of the cell
	 */
	public void updateCellInfo(String type) {
		cell.setType(type);
	}


	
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
		return cell;
	}
	public Integer getY() {
		return cell.getY();
	}
}
