/*
 * Parcelle is an entity whose values live in named properties held by AbstractEntity, not in Java
 * fields, so each getter casts what getProperty returns. getLatLong keeps latList free of
 * duplicate x/y pairs by returning an existing LatLong or adding a new one. updateMeteoValues
 * files readings under that LatLong and a property name, appending to a list. Using the LatLong
 * returned by getLatLong as the key gives every reading for one x/y pair the same key object.
 */
package fr.seltanix.model.sarrao;

import com.google.common.base.Objects;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.entity.Hproperty;
import fr.seltanix.runtime.geom.ocltypes.MultiPolygon;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

import java.util.Iterator;

@SuppressWarnings({ "serial", "unchecked" })
public class Parcelle extends AbstractEntity {

	/**
	 * setter for property mp
	 * @param mp
	 */
	public void setMp(MultiPolygon mp){
		setProperty("mp", mp); 
	}
	
	/**
	 * getter for property mp
	 * @return MultiPolygon
	 */
	public MultiPolygon getMp(){
		return (MultiPolygon)(getProperty("mp")); 
	}	
	
	/**
	 * setter for property meteoValues
	 * @param meteoValues
	 */
	public void setMeteoValues(KeyMap<LatLong, KeyMap<String, List<Double>>> meteoValues){
		setProperty("meteoValues", meteoValues); 
	}
	
	/**
	 * getter for property meteoValues
	 * @return KeyMap<LatLong,KeyMap<String,List<Double>>>
	 */
	public KeyMap<LatLong, KeyMap<String, List<Double>>> getMeteoValues(){
		return (KeyMap<LatLong, KeyMap<String, List<Double>>>)(getProperty("meteoValues")); 
	}	
	
	/**
	 * setter for property latList
	 * @param latList
	 */
	public void setLatList(List<LatLong> latList){
		setProperty("latList", latList); 
	}
	
	/**
	 * getter for property latList
	 * @return List<LatLong>
	 */
	public List<LatLong> getLatList(){
		return (List<LatLong>)(getProperty("latList")); 
	}	
	
	/**
	 * setter for property name
	 * @param name
	 */
	public void setName(String name){
		setProperty("name", name); 
	}
	
	/**
	 * getter for property name
	 * @return String
	 */
	public String getName(){
		return (String)(getProperty("name")); 
	}	
	
	// Matching uses only x and y, so x2 and y2 are stored only when a new entry is created.
	// Calling (1.0, 2.0, 3, 4) and then (1.0, 2.0, 7, 8) returns the same object, which still
	// holds x2=3 and y2=4.
	public LatLong getLatLong(Double x, Double y, Integer x2, Integer y2) {
		List<LatLong> latList = getLatList();
		Iterator<LatLong> iterator = latList.iterator();
		while (iterator.hasNext()) {
			LatLong ll = iterator.next();
			// Guava's Objects.equal treats two nulls as equal, so a null x or y can match a stored
			// null without throwing.
			if (Objects.equal(ll.getX(), x) && 
					Objects.equal(ll.getY(), y)) {
				return ll;
			}
		}
		// The new point is added to the live list from getLatList, so later lookups find it.
		LatLong newLatLong = new LatLong();
		newLatLong.setX(x);
		newLatLong.setY(y);
		newLatLong.setX2(x2);
		newLatLong.setY2(y2);
		getLatList().add(newLatLong);
		return newLatLong;
	}
	
	// Example: on an empty map, (ll, "rain", 3.0) creates {ll: {rain: [3.0]}}, and a second call
	// with 5.0 gives [3.0, 5.0]. Values are appended in call order, never replaced.
	public void updateMeteoValues(LatLong ll, String propName, Double newValue) {
		boolean flag = getMeteoValues().keySet().contains(ll);
		if (flag) {
			boolean flag2 = getMeteoValues().get(ll).keySet().contains(propName);
			if (flag2) {
				getMeteoValues().get(ll).get(propName).add(newValue);
			}
			else {
				List<Double> nList = new List<Double>();
				nList.add(newValue);
				getMeteoValues().get(ll).put(propName,nList);
			}
		}
		else {
			KeyMap<String, List<Double>> nMap = new KeyMap<String, List<Double>>();
			List<Double> nValues = new List<Double>();
			nValues.add(newValue);
			nMap.put(propName, nValues);
			getMeteoValues().put(ll, nMap);
		}
	}
	
	// Each property is registered with defProperty before its setter stores an empty default.
	// Because latList and meteoValues then start as empty collections rather than null, getLatLong
	// and updateMeteoValues can be called at once.
	public Parcelle(){
		defProperty("mp", new Hproperty<MultiPolygon>()); 
		setMp(new MultiPolygon());
		defProperty("meteoValues", new Hproperty<KeyMap<fr.seltanix.model.sarrao.LatLong,fr.seltanix.runtime.ocltypes.KeyMap<String,fr.seltanix.runtime.ocltypes.List<Double>>>>()); 
		setMeteoValues(new KeyMap<fr.seltanix.model.sarrao.LatLong, fr.seltanix.runtime.ocltypes.KeyMap<String,fr.seltanix.runtime.ocltypes.List<Double>>>());
		defProperty("latList", new Hproperty<List<fr.seltanix.model.sarrao.LatLong>>()); 
		setLatList(new List<fr.seltanix.model.sarrao.LatLong>());
		defProperty("name", new Hproperty<String>()); 
		setName(new String());
	}
	
}
