/*
 * Cell cursor over a single-band raster of end dates. The value lives in band 0 of the cell's grid
 * at the cell's current x and y, not in the object itself. setX and setY choose which grid value
 * getDate and setDate reach. getProps and getTypeProps declare the single Double property date.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

public class DateFin extends AbstractEntity {

	private Cell cell = new Cell();
	private Integer x;
	private Integer y;
	private static Integer numGrid = null;
	
	
	
	/**
	 * Fails unless a grid has already been bound to the cell, which DateFinRaster does.
	 */
	public void setDate(Double date){cell.getGrid().setValue(0, getX(), getY(), date);}
	
	public Double getDate(){return cell.getGrid().getValue(0, getX(), getY());}
	

	public DateFin() {
		setSpatialType(cell);
		
	}

	

	public List<String> getProps(){
		List<String> names = new List<String>();
		names.add("date");
		return names;
	}
	
	public KeyMap<String,String> getTypeProps() {
		KeyMap<String, String> names = new KeyMap<String, String>();
		names.put("date", "Double");return names;
	}
	
	
	public void updateCellInfo(String type){
		
		cell.setType(type);
	}
	
	public void setX(Integer x) {this.cell.setX(x);}
	public void setY(Integer y) {this.cell.setY(y);}
	public Integer getX() {return this.cell.getX();}
	public Cell getCell(){return this.cell;}
	public Integer getY() {return this.cell.getY();}
	
	
}
