/*
 * Points a Csvfile at one fixed CSV path under data/csvITK and adds no other behavior.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class CSVParamItk extends Csvfile
{
  
  public CSVParamItk()
  {
    super("data/csvITK/ItineraireTechnique_lat12ITest.csv");
  }

}
