/*
 * Keeps one station's position, altitude and daily series keyed by year and then by day of year,
 * and derives daily rg and etp series from them. Each attribute is a named entry in the
 * AbstractEntity property store, set and read through typed accessors that cast the stored object.
 * compute() walks the years and days of tempMinMap and reads tempMax, hmoy, vt and ins for the
 * same day. It writes one value per day into newly created rgMap and etpMap. It needs mp, alt and
 * the input maps filled first; the per-day getters then read single values back.
 */
package fr.seltanix.model.sarrao;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.entity.Hproperty;
import fr.seltanix.runtime.geom.ocltypes.Point;
import fr.seltanix.runtime.ocltypes.KeyMap;

import java.util.Set;

import org.eclipse.xtext.xbase.lib.DoubleExtensions;

@SuppressWarnings("all")
public class Station extends AbstractEntity {
  /**
   * compute uses only the Y coordinate of mp, as a latitude in degrees that it converts to
   * radians.
   */
  public void setMp(final Point mp) {
    super.setProperty("mp",mp);
  }
  
  public Point getMp() {
    return (Point) getProperty("mp");
  }
  
  public void setName(final String name) {
    super.setProperty("name",name);
  }
  
  public String getName() {
    return (String) getProperty("name");
  }
  
  /**
   * Altitude is kept as text and parsed with Double.valueOf inside compute, so it must hold a
   * number before compute runs or the parse throws NumberFormatException.
   */
  public void setAlt(final String alt) {
    super.setProperty("alt",alt);
  }
  
  public String getAlt() {
    return (String) getProperty("alt");
  }
  
  public void setCode(final String code) {
    super.setProperty("code",code);
  }
  
  public String getCode() {
    return (String) getProperty("code");
  }
  
  /**
   * All the climate maps share one shape: the outer key is the year, the inner key is the day of
   * year, and the value is that day's figure.
   */
  public void setRainMap(final KeyMap<Integer,KeyMap<Integer,Double>> rainMap) {
    super.setProperty("rainMap",rainMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getRainMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("rainMap");
  }
  
  public void setEtpMap(final KeyMap<Integer,KeyMap<Integer,Double>> etpMap) {
    super.setProperty("etpMap",etpMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getEtpMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("etpMap");
  }
  
  public void setTempMinMap(final KeyMap<Integer,KeyMap<Integer,Double>> tempMinMap) {
    super.setProperty("tempMinMap",tempMinMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getTempMinMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("tempMinMap");
  }
  
  public void setTempMaxMap(final KeyMap<Integer,KeyMap<Integer,Double>> tempMaxMap) {
    super.setProperty("tempMaxMap",tempMaxMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getTempMaxMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("tempMaxMap");
  }
  
  public void setInsMap(final KeyMap<Integer,KeyMap<Integer,Double>> insMap) {
    super.setProperty("insMap",insMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getInsMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("insMap");
  }
  
  public void setHmoyMap(final KeyMap<Integer,KeyMap<Integer,Double>> hmoyMap) {
    super.setProperty("hmoyMap",hmoyMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getHmoyMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("hmoyMap");
  }
  
  public void setVtMap(final KeyMap<Integer,KeyMap<Integer,Double>> vtMap) {
    super.setProperty("vtMap",vtMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getVtMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("vtMap");
  }
  
  /**
   * rgMap and etpMap are outputs: compute replaces both with new maps, so anything stored in them
   * beforehand is discarded.
   */
  public void setRgMap(final KeyMap<Integer,KeyMap<Integer,Double>> rgMap) {
    super.setProperty("rgMap",rgMap);
  }
  
  public KeyMap<Integer,KeyMap<Integer,Double>> getRgMap() {
    return (KeyMap<Integer,KeyMap<Integer,Double>>) getProperty("rgMap");
  }
  
  public void setRdt(final Double rdt) {
    super.setProperty("rdt",rdt);
  }
  
  public Double getRdt() {
    return (Double) getProperty("rdt");
  }
  
  /**
   * Two-level lookup: the year selects the inner map, then dayOfYear selects the value; the other
   * per-day getters follow the same pattern on their own maps.
   */
  public Double getTempMin(final Integer year, final Integer dayOfYear) {
    return this.getTempMinMap().get(year).get(dayOfYear);
  }
  
  public Double getTempMax(final Integer year, final Integer dayOfYear) {
    return this.getTempMaxMap().get(year).get(dayOfYear);
  }
  
  public Double getRain(final Integer year, final Integer dayOfYear) {
    return this.getRainMap().get(year).get(dayOfYear);
  }
  
  public Double getEtp(final Integer year, final Integer dayOfYear) {
    return this.getEtpMap().get(year).get(dayOfYear);
  }
  
  /**
   * Reads rgMap, so it returns computed values only after compute has run.
   */
  public Double getRd(final Integer year, final Integer dayOfYear) {
    return this.getRgMap().get(year).get(dayOfYear);
  }
  
  /**
   * Produces one rg and one etp value for every (year, day) key in tempMinMap. tempMaxMap,
   * hmoyMap, vtMap and insMap must hold the same years and days. For any day above 1, the tempMin
   * and tempMax of the previous day must also be present.
   */
  public void compute() {
    // Both output maps are rebuilt from scratch, so repeated calls recompute rather than
    // accumulate.
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setRgMap(_keyMap);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_1 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setEtpMap(_keyMap_1);
    // tempMinMap drives both loops; years or days present only in the other maps are ignored.
    final Set<Integer> years = this.getTempMinMap().keySet();
    for (final Integer year : years) {
      {
        final KeyMap<Integer,Double> tmindayMap = this.getTempMinMap().get(year);
        final KeyMap<Integer,Double> tmaxdayMap = this.getTempMaxMap().get(year);
        final KeyMap<Integer,Double> hmoydayMap = this.getHmoyMap().get(year);
        final KeyMap<Integer,Double> vtdayMap = this.getVtMap().get(year);
        final KeyMap<Integer,Double> insdayMap = this.getInsMap().get(year);
        KeyMap<Integer,Double> _keyMap_2 = new KeyMap<Integer,Double>();
        final KeyMap<Integer,Double> rgdayMap = _keyMap_2;
        KeyMap<Integer,Double> _keyMap_3 = new KeyMap<Integer,Double>();
        final KeyMap<Integer,Double> etpdayMap = _keyMap_3;
        // The inner maps are registered before they are filled, so each day's put goes straight
        // into the stored structure.
        this.getRgMap().put(year, rgdayMap);
        this.getEtpMap().put(year, etpdayMap);
        final Set<Integer> days = tmindayMap.keySet();
        for (final Integer day : days) {
          {
            Double tempMin;
            Double tempMax;
            Double vt;
            Double hmoy;
            Double ins;
            Double _get = tmindayMap.get(day);
            tempMin = _get;
            Double _get_1 = tmaxdayMap.get(day);
            tempMax = _get_1;
            Double _get_2 = vtdayMap.get(day);
            vt = _get_2;
            Double _get_3 = hmoydayMap.get(day);
            hmoy = _get_3;
            Double _get_4 = insdayMap.get(day);
            ins = _get_4;
            // The daily mean is the midpoint of the minimum and maximum: tempMin 20 and tempMax 30
            // give tempMoy 25.
            double _plus = DoubleExtensions.operator_plus(tempMin, tempMax);
            final double tempMoy = (_plus / 2);
            // On day 1, tmoyPrec stays at 24. From day 2 on, it is replaced by the mean of day - 1
            // in the same year, so day 1 never reads the previous year.
            double tmoyPrec = 24;
            boolean _operator_greaterThan = DoubleExtensions.operator_greaterThan(((day).intValue()), 1);
            if (_operator_greaterThan) {
              final Double prevTempMin = tmindayMap.get(Integer.valueOf(((day).intValue() - 1)));
              final Double prevTempMax = tmaxdayMap.get(Integer.valueOf(((day).intValue() - 1)));
              final double prevSum = DoubleExtensions.operator_plus(prevTempMin, prevTempMax);
              final double prevTempMoy = (prevSum / 2);
              tmoyPrec = prevTempMoy;
            }
            double rgcalc = 0;
            double lat = getMp().getY();
            final double LatRad = lat * Math.PI / 180;
            Integer _i = day;
            double _doubleValue = _i.doubleValue();
            double _multiply = (0.0172 * _doubleValue);
            final double _minus = (_multiply - 1.39);
            final double declArg = Math.sin(_minus);
            // Decli is 0.409 times a sine of the scaled and shifted day number, so it swings
            // between -0.409 and 0.409 over the year.
            final double Decli = (0.409 * declArg);
            double _tan = Math.tan(LatRad);
            double _multiply_1 = (-_tan);
            double _tan_1 = Math.tan(Decli);
            final double sunPosiProduct = (_multiply_1 * _tan_1);
            // SunPosi is acos(-tan(lat) * tan(Decli)). Math.acos returns NaN when that product
            // leaves [-1, 1], which happens on some days beyond about 66.5 degrees of latitude,
            // and the NaN then spreads into dayLength, rgcalc and etp.
            final double SunPosi = Math.acos(sunPosiProduct);
            // At latitude 0 the product is 0 and SunPosi is PI/2, so dayLength is 7.64 * 1.5708,
            // about 12.0.
            final double _multiply_2 = (7.64 * SunPosi);
            final double dayLength = (_multiply_2);
            Integer _i_1 = day;
            double _doubleValue_1 = _i_1.doubleValue();
            double _multiply_3 = (0.01721420632103996 * _doubleValue_1);
            double _cos = Math.cos(_multiply_3);
            final double _multiply_4 = (0.033 * _cos);
            final double _plus_1 = (1 + _multiply_4);
            // SunDistance stays between 0.967 and 1.033, following the cosine of the scaled day
            // number.
            final double SunDistance = _plus_1;
            double _sin = Math.sin(Decli);
            final double sunPosiSinDecli = (SunPosi * _sin);
            double _sin_1 = Math.sin(LatRad);
            final double term1 = (sunPosiSinDecli * _sin_1);
            double _cos_1 = Math.cos(Decli);
            double _cos_2 = Math.cos(LatRad);
            final double cosProduct = (_cos_1 * _cos_2);
            double _sin_2 = Math.sin(SunPosi);
            final double term2 = (cosProduct * _sin_2);
            final double sumTerms = (term1 + term2);
            // RayExtra is a fixed factor times SunDistance times the sum of
            // SunPosi*sin(Decli)*sin(lat) and cos(Decli)*cos(lat)*sin(SunPosi); rgMax is three
            // quarters of it.
            final double _multiply_5 = (37.586031360582005 * SunDistance * sumTerms);
            final double RayExtra = (_multiply_5);
            final double _multiply_6 = (0.75 * RayExtra);
            final double rgMax = (_multiply_6);
            // rgcalc rises linearly with the ratio ins/dayLength and is capped at 0.75 * RayExtra.
            // A ratio of 0.5 gives (0.25 + 0.25) * RayExtra = 0.5 * RayExtra, and a ratio of 1
            // gives 0.75 * RayExtra. Any ratio above 1 keeps that value, so both branches meet at
            // ratio 1.
            double _divide = (ins / dayLength);
            boolean _operator_lessEqualsThan = DoubleExtensions.operator_lessEqualsThan(_divide, 1);
            if (_operator_lessEqualsThan) {
              rgcalc = ((0.25 + ((0.5 * ins) / dayLength)) * RayExtra);
            } else {
              rgcalc = (0.75 * RayExtra);
            }
            rgdayMap.put(day, Double.valueOf(rgcalc));
            double expMax = Math.exp((17.27 * tempMax / (tempMax + 237.3)));
            double expMin = Math.exp((17.27 * tempMin / (tempMin + 237.3)));
            final double expSum = expMax + expMin;
            double _multiply_7 = 0.3054 * expSum;
            final double eSat = _multiply_7;
            // eSat sums the exponential terms for tempMax and tempMin, and eActual scales it by
            // hmoy as a percentage: hmoy 60 gives eActual = 0.6 * eSat.
            final double eActual = eSat * hmoy / 100;
            double etp = 0;
            double rgrgMax = rgcalc / rgMax;
            boolean _operator_greaterThan_1 = DoubleExtensions.operator_greaterThan(rgrgMax, 1);
            if (_operator_greaterThan_1) {
              rgrgMax = 1;
            }
            final double powEActual = Math.pow(eActual, 0.5);
            double powtMax = Math.pow((tempMax + 273.16), 4);
            double powtMin = Math.pow((tempMin + 273.16), 4);
            final double pow109 = Math.pow(10, (-9));
            final double pow103 = Math.pow(10, (-3));
            final double powtMoy = Math.pow((tempMoy + 237.3), 2);
            // alt enters only here, as (1 - 0.0065 * alt / 293) raised to 5.26; at alt 0 this
            // factor is 1.
            final double _multiply_8 = (0.0065 * Double.valueOf(getAlt()).doubleValue());
            final double _divide_1 = (_multiply_8 / 293);
            final double _minus_1 = (1 - _divide_1);
            final double bigpow = Math.pow(_minus_1, 5.26);
            double tlat;
            // rn takes 0.77 * rgcalc and subtracts a term built from the clamped rgrgMax, the
            // square root of eActual, and the fourth powers of tempMax and tempMin shifted by
            // 273.16.
            final double rn = (0.77 * rgcalc) - (((1.35 * rgrgMax) - 0.35) * (0.34 - (0.14 * powEActual))) * (powtMax + powtMin) * 2.45015 * pow109;
            double _multiply_9 = (2.361 * pow103);
            final double _minus_2 = (2.501 - (_multiply_9 * tempMoy));
            tlat = _minus_2;
            double expMoy = Math.exp((17.27 * tempMoy / (tempMoy + 237.3)));
            double _multiply_10 = 0.6108 * expMoy;
            final double esMoyBase = _multiply_10;
            final double _multiply_11 = 4098 * esMoyBase;
            final double numerator = _multiply_11;
            final double delta = numerator / powtMoy;
            double _multiply_12 = (0.165119 * bigpow);
            final double _divide_2 = (_multiply_12 / tlat);
            // tlat falls linearly as tempMoy rises, and kpsy = 0.165119 * bigpow / tlat.
            final double kpsy = _divide_2;
            // g follows the change in mean temperature from one day to the next: with today's mean
            // 25 and yesterday's 23, g = 0.38 * 2 = 0.76, which is then subtracted from rn.
            final double _multiply_13 = 0.38 * (tempMoy - tmoyPrec);
            final double g = _multiply_13;
            // erad and eaero share the denominator delta + kpsy * (1 + 0.34 * vt). The stored etp
            // is their sum with no clamp, so it can be negative when rn - g is negative and eSat -
            // eActual is small.
            final double erad = ((0.408 * (rn - g)) * delta) / (delta + (kpsy * (1 + (0.34 * vt))));
            final double eaero = (((900 / (tempMoy + 273.16)) * ((eSat - eActual) * vt)) * kpsy) / (delta + (kpsy * (1 + (0.34 * vt))));
            double _plus_2 = (erad + eaero);
            etp = _plus_2;
            etpdayMap.put(day, Double.valueOf(etp));
          }
        }
      }
    }
  }
  
  /**
   * Declares each property with defProperty and at once gives it a starting value: a new Point,
   * empty strings, empty maps, and rdt 0. Each getter therefore has an object to cast before any
   * data are loaded.
   */
  public Station() {
    Hproperty _hproperty = new Hproperty();
    this.defProperty("mp", _hproperty);
    Point _point = new Point();
    this.setMp(_point);
    Hproperty _hproperty_1 = new Hproperty();
    this.defProperty("name", _hproperty_1);
    String _string = new String();
    this.setName(_string);
    Hproperty _hproperty_2 = new Hproperty();
    this.defProperty("alt", _hproperty_2);
    String _string_1 = new String();
    this.setAlt(_string_1);
    Hproperty _hproperty_3 = new Hproperty();
    this.defProperty("code", _hproperty_3);
    String _string_2 = new String();
    this.setCode(_string_2);
    Hproperty _hproperty_4 = new Hproperty();
    this.defProperty("rainMap", _hproperty_4);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setRainMap(_keyMap);
    Hproperty _hproperty_5 = new Hproperty();
    this.defProperty("etpMap", _hproperty_5);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_1 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setEtpMap(_keyMap_1);
    Hproperty _hproperty_6 = new Hproperty();
    this.defProperty("tempMinMap", _hproperty_6);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_2 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setTempMinMap(_keyMap_2);
    Hproperty _hproperty_7 = new Hproperty();
    this.defProperty("tempMaxMap", _hproperty_7);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_3 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setTempMaxMap(_keyMap_3);
    Hproperty _hproperty_8 = new Hproperty();
    this.defProperty("insMap", _hproperty_8);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_4 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setInsMap(_keyMap_4);
    Hproperty _hproperty_9 = new Hproperty();
    this.defProperty("hmoyMap", _hproperty_9);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_5 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setHmoyMap(_keyMap_5);
    Hproperty _hproperty_10 = new Hproperty();
    this.defProperty("vtMap", _hproperty_10);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_6 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setVtMap(_keyMap_6);
    Hproperty _hproperty_11 = new Hproperty();
    this.defProperty("rgMap", _hproperty_11);
    KeyMap<Integer,KeyMap<Integer,Double>> _keyMap_7 = new KeyMap<Integer,KeyMap<Integer,Double>>();
    this.setRgMap(_keyMap_7);
    Hproperty _hproperty_12 = new Hproperty();
    this.defProperty("rdt", _hproperty_12);
    Double _double = new Double("0");
    this.setRdt(_double);
  }
}
