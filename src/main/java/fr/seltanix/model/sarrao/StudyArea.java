/*
 * Entity holding one multipolygon under the property name `mp`; the constructor declares that
 * property and sets it to an empty `MultiPolygon`.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.entity.Hproperty;
import fr.seltanix.runtime.geom.ocltypes.MultiPolygon;

public class StudyArea extends AbstractEntity {
		
	public void setMp (MultiPolygon mp) { setProperty("mp", mp); }
	public MultiPolygon getMp () { return (MultiPolygon) this.getProperty("mp"); }

	public StudyArea() {
		// Declares `mp` before the first `setMp`, which writes to it.
		defProperty("mp", new Hproperty());
		this.setMp(new MultiPolygon());
	}
}
