/*
 * Points a Csvfile at the fixed path data/config/ParamSarrah.csv and adds no other behavior.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class Configuration extends Csvfile
{
	
	public Configuration()
	{
		super("data/config/ParamSarrah.csv");
	}

}
