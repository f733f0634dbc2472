/*
 * Entity whose single numeric property lives in a grid at property index 0 of the cell it points
 * at, not in a field. Moving the cell with setX and setY changes which value getEtp and setEtp
 * read and write. getProps and getTypeProps must name the same single property.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

public class EtpCell extends AbstractEntity{


	/*** Attributes ***/

	private Cell cell = new Cell();
	private Integer x;
	private Integer y;
	private static Integer numGrid;

	/*** Constructor ***/

	public EtpCell() {
		// Registers the cell as the spatial type; callers later cast it back to Cell to attach a
		// grid.
		setSpatialType(cell);
	}


	/*** Properties ***/

	@Override
        @SuppressWarnings("unchecked")
	public List<String> getProps() {
		List<String> names = new List<String>();
		names.add("etp");
		return names;
	}

	@Override
        @SuppressWarnings("unchecked")
	public KeyMap<String, String> getTypeProps() {
		KeyMap<String, String> names = new KeyMap<String, String>();
		names.put("etp", "Double");
		return names;
	}

	public void updateCellInfo(String type) {
		cell.setType(type);
	}


	/*** Accessors ***/

	public void setEtp(Double value) {
		// Index 0 is the only index because getProps lists one property; the cell needs a grid
		// before this runs, or getGrid() gives nothing to write into.
		cell.getGrid().setValue(0, getX(), getY(), value);
	}

	public Double getEtp() {
		return cell.getGrid().getValue(0, getX(), getY());
	}


	/*** Spatial Accessors ***/

	@Override
	public void setX(Integer x) {
		cell.setX(x);
	}

	@Override
	public void setY(Integer y) {
		cell.setY(y);
	}

	@Override
	public Integer getX() {
		return cell.getX();
	}

	@Override
	public Cell getCell() {
		return cell;
	}

	@Override
	public Integer getY() {
		return cell.getY();
	}

}
