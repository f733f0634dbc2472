/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;
import fr.seltanix.runtime.relation.OcltRole;

/** An entity with named properties and a spatial type (the Cell of cell entities). */
public abstract class AbstractEntity implements Entity, OcltRole {
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	private Object spatialType;

	protected void defProperty(String name, Hproperty<?> declaration) {
		properties.putIfAbsent(name, null);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	/** The values of the properties, for the relations that look for an entity's geometry. */
	public java.util.Collection<Object> getPropertyValues() {
		return properties.values();
	}

	protected void setSpatialType(Object spatialType) {
		this.spatialType = spatialType;
	}

	public Object getSpatialType() {
		return spatialType;
	}

	public List<String> getProps() {
		List<String> names = new List<String>();
		names.addAll(properties.keySet());
		return names;
	}

	public KeyMap<String, String> getTypeProps() {
		KeyMap<String, String> types = new KeyMap<String, String>();
		properties.forEach((name, value) -> types.put(name, value == null ? "Object" : value.getClass().getSimpleName()));
		return types;
	}

	public Cell getCell() {
		return (Cell) spatialType;
	}

	public void setX(Integer x) {
		getCell().setX(x);
	}

	public void setY(Integer y) {
		getCell().setY(y);
	}

	public Integer getX() {
		return getCell().getX();
	}

	public Integer getY() {
		return getCell().getY();
	}
}
