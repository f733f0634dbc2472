/*
 * Points a Csvfile at one fixed CSV path under data/csvTypeSol and adds no other behavior.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.ocltypes.Csvfile;

public class CSVParamSol extends Csvfile
{
  
  public CSVParamSol()
  {
    super("data/csvTypeSol/TypeSol_Moy13_HWSD.csv");
  }

}
