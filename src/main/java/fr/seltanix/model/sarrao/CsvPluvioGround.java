/*
 * Points a Csvfile at a fixed rainfall text file and passes a tab as the second constructor
 * argument.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class CsvPluvioGround extends Csvfile
{
  
  public CsvPluvioGround()
  {
    super("data/csvPluvio/Pluviometrie_Bohicon.txt","\t");
  }

}
