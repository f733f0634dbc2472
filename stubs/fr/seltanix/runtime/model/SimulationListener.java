/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.model;

/** Receives the console messages of a running model. */
public interface SimulationListener {
	void consoleEvent(String message);
}
