/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.datafacer;

/** One row read by a data facer; columns count from 0. */
public interface InputDataRecord {
	/** The field as text, "" when it is empty. */
	String readString(int column);

	Double readDouble(int column);

	Boolean readBoolean(int column);
}
