/*
 * Reads the station point shapefile in EPSG:4326 into Station entities and writes them back.
 * readAllStation walks every record, builds a Station from its point and its Nom, Altitude and
 * Code fields, then rewinds the iterator. readAll and readFilteredStation both go through it.
 * getMatchdef declares those four attributes with their Java types, and createRecord writes a
 * Station's fields back under the same keys.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.datafacer.InputDataRecord;
import fr.seltanix.datafacer.OutputDataRecord;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.entity.Entity;
import fr.seltanix.runtime.ocltypes.List;

import java.util.HashMap;

@SuppressWarnings("all")
public class ShpStations extends Shapefile {
  public ShpStations() {
    super("data/shapefile/stations.shp", "EPSG:4326");
  }
  
  public List<Station> readAllStation() {
    List<Station> _elist = new List<Station>();
    for(final InputDataRecord _record : this) 
    {
        _elist.add(this.createStationFromRecord(_record));
    }
    // Rewinding after the loop lets a later readAll or filtered read start again from the first
    // record.
    resetIterator();
    return _elist;
  }
  
  public List<Station> readAll() {
    return this.readAllStation();
  }
  
  public Station createStationFromRecord(final InputDataRecord _rec) {
    Station _entity = new Station();
    // The empty attribute name is the geometry field, declared as Point in getMatchdef and stored
    // as the mp property.
    _entity.setProperty("mp", this.readPoint(""));
    _entity.setProperty("name", this.readString("Nom"));
    // Altitude and Code are read as strings, matching their String types in getMatchdef, so no
    // numeric parsing happens here.
    _entity.setProperty("alt", this.readString("Altitude"));
    _entity.setProperty("code", this.readString("Code"));
    return _entity;
  }
  
  @Override
  public HashMap<String,String> getMatchdef() {
    HashMap<String,String> hm = new HashMap<String,String>();
    hm.put("", "fr.seltanix.runtime.geom.ocltypes.Point");
    hm.put("Nom", "java.lang.String");
    hm.put("Altitude", "java.lang.String");
    hm.put("Code", "java.lang.String");
    return hm;
  }
  
  /**
   * The filter is set before the read, which then rewinds when it finishes.
   */
  public List<Station> readFilteredStation(final String _filt) {
    this.setFilter(_filt);
    return this.readAllStation();
  }
  
  @Override
  public OutputDataRecord createRecord(final Entity ety) throws IllegalArgumentException {
    OutputDataRecord odr = this.createOutputDataRec();
    // A null record is returned as is; an entity that is not a Station makes the casts throw
    // ClassCastException.
    if(odr != null)
    {
        odr.setAttribute("", ((Station)ety).getMp());
        odr.setAttribute("Nom", ((Station)ety).getName());
        odr.setAttribute("Altitude", ((Station)ety).getAlt());
        odr.setAttribute("Code", ((Station)ety).getCode());
    }
    return odr;
  }
}
