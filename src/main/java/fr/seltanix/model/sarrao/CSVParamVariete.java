/*
 * Points a Csvfile at one fixed CSV path under data/csvVariete and adds no other behavior.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class CSVParamVariete extends Csvfile
{
  
  public CSVParamVariete()
  {
    super("data/csvVariete/Variete_BaseOMPAO.csv");
  }

}
