/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.model;

import java.util.ArrayList;
import java.util.HashMap;

/** Base of a model: the host program adds its listeners to simlisteners. */
public abstract class AbstractModel {
	protected final String name;
	protected java.util.List<SimulationListener> simlisteners = new ArrayList<SimulationListener>();

	public AbstractModel(String name) {
		this.name = name;
	}

	public abstract void simulate(HashMap<String, Object> in_params);
}
