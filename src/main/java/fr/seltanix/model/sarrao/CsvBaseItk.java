/*
 * Points a Csvfile at one fixed CSV path under data/csvITK and adds no other behavior.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class CsvBaseItk extends Csvfile
{
  
  public CsvBaseItk()
  {
    super("data/csvITK/BaseITK_AO.csv");
  }

}
