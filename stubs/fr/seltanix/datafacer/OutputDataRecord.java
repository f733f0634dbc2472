/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.datafacer;

/** A record being written by a data facer. */
public interface OutputDataRecord {
	void setAttribute(String name, Object value);
}
