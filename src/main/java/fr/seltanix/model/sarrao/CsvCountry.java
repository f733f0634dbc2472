/*
 * Points a Csvfile at the fixed path data/init.csv and adds no other behavior.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class CsvCountry extends Csvfile
{
	
	public CsvCountry()
	{
		super("data/init.csv");
	}

}
