/*
 * Points a Csvfile at a fixed meteorology text file and passes a tab as the second constructor
 * argument.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class CsvMeteoGround extends Csvfile
{
  
  public CsvMeteoGround()
  {
    super("data/csvMeteo/Meteorologie_Bohicon.txt","\t");
  }

}
