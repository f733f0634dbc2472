/*
 * Plain holder of two coordinate pairs: x and y as Double and x2 and y2 as Integer, all starting
 * at zero and changed only through these accessors.
 */
package fr.seltanix.model.sarrao;

public class LatLong {

	/********************************************************************
	 PROPERTIES
	 ********************************************************************/

	/*** Geometry bean interface ***/

	public void setX(Double x) {
            this.x = x;
        }
	public Double getX() {
            return this.x;
        }

	public void setY(Double y) {
            this.y = y;
        }
	public Double getY() {
            return this.y;
        }

	/**
	 * Unlike setX, this pair stores Integer values; the parameter named x writes field x2, and
	 * setY2's parameter y writes y2.
	 */
	public void setX2(Integer x) {
            this.x2 = x;
        }
	public Integer getX2() {
            return this.x2;
        }

	public void setY2(Integer y) {
            this.y2 = y;
        }
	public Integer getY2() {
            return this.y2;
        }

	/*** Attributes Bean interface ***/

	//create fields for data
	private Double x = new Double("0");
	private Double y = new Double("0");
        private Integer x2 = new Integer("0");
	private Integer y2 = new Integer("0");
}
