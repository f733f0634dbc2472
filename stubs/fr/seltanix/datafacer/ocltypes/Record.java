/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.datafacer.ocltypes;

import fr.seltanix.datafacer.InputDataRecord;

/** A row of text fields. */
class Record implements InputDataRecord {
	final String[] fields;

	Record(String[] fields) {
		this.fields = fields;
	}

	public String readString(int column) {
		return fields[column];
	}

	public Double readDouble(int column) {
		return Double.valueOf(fields[column].trim());
	}

	public Boolean readBoolean(int column) {
		return Boolean.valueOf(fields[column].trim());
	}
}
