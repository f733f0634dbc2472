/*
 * Reads the West Africa shapefile in EPSG:4326 into Parcelle entities and writes them back.
 * readAllParcelle walks every record, builds a Parcelle from its geometry and its admin0Name
 * field, then rewinds the iterator. readAll and readFilteredParcelle both go through it.
 * getMatchdef declares the same two attributes with their Java types, and createRecord writes them
 * under the same keys.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.InputDataRecord;
import fr.seltanix.datafacer.OutputDataRecord;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.entity.Entity;
import fr.seltanix.runtime.ocltypes.List;

import java.util.HashMap;

@SuppressWarnings("all")
public class ShpAfrica extends Shapefile {
  public ShpAfrica() {
    super("data/shapefile/WestAfricaFull.shp", "EPSG:4326");
  }
  
  public List<Parcelle> readAllParcelle() {
    List<Parcelle> _elist = new List<Parcelle>();
    for(final InputDataRecord _record : this) 
    {
        _elist.add(this.createParcelleFromRecord(_record));
    }
    // Rewinding after the loop lets a later readAll or filtered read start again from the first
    // record.
    resetIterator();
    return _elist;
  }
  
  public List<Parcelle> readAll() {
    return this.readAllParcelle();
  }
  
  public Parcelle createParcelleFromRecord(final InputDataRecord _rec) {
    Parcelle _entity = new Parcelle();
    // The empty attribute name is the geometry field, declared as MultiPolygon in getMatchdef.
    _entity.setProperty("mp", this.readMultiPolygon(""));
    _entity.setProperty("name", this.readString("admin0Name"));
    return _entity;
  }
  
  @Override
  public HashMap<String,String> getMatchdef() {
    HashMap<String,String> hm = new HashMap<String,String>();
    hm.put("", "fr.seltanix.runtime.geom.ocltypes.MultiPolygon");
    hm.put("admin0Name", "java.lang.String");
    return hm;
  }
  
  /**
   * The filter is set first and the read then runs through readAllParcelle, which rewinds when it
   * finishes.
   */
  public List<Parcelle> readFilteredParcelle(final String _filt) {
    this.setFilter(_filt);
    return this.readAllParcelle();
  }
  
  @Override
  public OutputDataRecord createRecord(final Entity ety) throws IllegalArgumentException {
    OutputDataRecord odr = this.createOutputDataRec();
    // A null record from createOutputDataRec is returned as is; an entity that is not a Parcelle
    // makes the casts throw ClassCastException.
    if(odr != null)
    {
        odr.setAttribute("", ((Parcelle)ety).getMp());
        odr.setAttribute("admin0Name", ((Parcelle)ety).getName());
    }
    return odr;
  }
}
