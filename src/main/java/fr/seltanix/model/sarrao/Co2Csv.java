/*
 * A Csvfile fixed on the table data/co2.csv, with nothing to set before it is read.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class Co2Csv extends Csvfile
{
	
	public Co2Csv()
	{
		// Fixed data path; no separator is given, so Csvfile's default applies.
		super("data/co2.csv");
	}

}
