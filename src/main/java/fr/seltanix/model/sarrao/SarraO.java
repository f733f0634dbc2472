package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Coordinate;

import fr.seltanix.datafacer.InputDataRecord;
import fr.seltanix.datafacer.ocltypes.RasterExport;
import fr.seltanix.runtime.Miscutils;
import fr.seltanix.runtime.TextFileWriter;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.geom.ocltypes.MultiPolygon;
import fr.seltanix.runtime.geom.ocltypes.Point;
import fr.seltanix.runtime.geom.ocltypes.Polygon;
import fr.seltanix.runtime.model.AbstractModel;
import fr.seltanix.runtime.model.SimulationListener;
import fr.seltanix.runtime.ocltypes.Date;
import fr.seltanix.runtime.ocltypes.DateTime;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IntegerRange;

/**
 * The crop model runs over raster cells. It reads ten-daily weather rasters plus soil and date
 * rasters, links each crop cell to its nearest value in each layer, steps marked cells one day at
 * a time and exports chosen variables as GeoTIFFs in EPSG:4326.
 */
@SuppressWarnings("all")
public class SarraO extends AbstractModel {
  public SarraO() {
    super("SarraO");
  }
  
  public static void main(final String[] args) {
    SarraO model_SarraO = new SarraO();
    model_SarraO.run_SarraO();
  }
  
  /**
   * Builds the fixed run configuration and starts the station-based simulation. Only paths and the
   * sowing offset are passed to it.
   */
  public void run_SarraO() {
    List<String> cycle = new List<String>();
    List<String> fertility = new List<String>();
    List<String> varietes = new List<String>();
    double varDateSemis = 20;
    boolean prevision = true;
    boolean co2 = false;
    DateTime _ymd = DateTime.ymd(2014, 1, 1);
    DateTime simDateDebut = _ymd;
    DateTime _ymd_1 = DateTime.ymd(2014, 12, 31);
    DateTime simDateFin = _ymd_1;
    // Name filters: simulationAnnee runs a variety from the parameter table only when its name
    // contains one of each of these.
    varietes.add("Mais");
    fertility.add("F4");
    cycle.add("90");
    // Keys looked up by spatialSimulation, prevision and groundNetworkSimulation. The five weather
    // entries are directories holding one file per period; pathSoil, pathBegin, pathEnd and
    // pathTMoy are single files.
    KeyMap<String, String> paths = new KeyMap<String, String>();
    String pathRainRasterLIST = "data/tamsatFull";
    paths.put("pathRainRaster", pathRainRasterLIST);
    String pathtempMaxRasterLIST = "data/temperatureMaxFull";
    paths.put("pathtempMaxRaster", pathtempMaxRasterLIST);
    String pathtempMinRasterLIST = "data/temperatureMinFull";
    paths.put("pathtempMinRaster", pathtempMinRasterLIST);
    String pathEtpRasterLIST = "data/etpFull";
    paths.put("pathEtpRaster", pathEtpRasterLIST);
    String pathradRasterLIST = "data/radiationFull";
    paths.put("pathradRaster", pathradRasterLIST);
    String pathSoilLIST = "data/soil_africa_sarrah_tamsat.tif";
    paths.put("pathSoil", pathSoilLIST);
    String pathBeginLIST = "data/dateDebut2.tif";
    paths.put("pathBegin", pathBeginLIST);
    String pathEndLIST = "data/datesFin2.tif";
    paths.put("pathEnd", pathEndLIST);
    String pathTMoyLIST = "data/interTMoyMatu.tif";
    paths.put("pathTMoy", pathTMoyLIST);
    List<List<String>> dailyExportLIST = new List<List<String>>();
    List<List<String>> tenDailyExportLIST = new List<List<String>>();
    List<List<String>> monthlyExportLIST = new List<List<String>>();
    List<List<String>> annualExportLIST = new List<List<String>>();
    // Each export entry is a triple [variable, output directory, file prefix]. The export methods
    // write directory/prefix + suffix + ".tif" holding that one variable.
    List<String> exp1 = new List<String>();
    exp1.add("rdt");
    exp1.add("output/Rdt");
    exp1.add("rdt");
    ShpAfrica shpAfrica = new ShpAfrica();
    annualExportLIST.add(exp1);
    List<Parcelle> iList = new List<Parcelle>();
    iList = shpAfrica.readAllParcelle();
    String freq = "decadal";
    // Forecast window: prevision starts from the state saved on datePrevDebut and replays the
    // weather years beginYearForecast..endYearForecast up to datePrevFin.
    DateTime _ymd_2 = DateTime.ymd(2014, 8, 10);
    DateTime datePrevDebut = _ymd_2;
    DateTime _ymd_3 = DateTime.ymd(2014, 12, 31);
    DateTime datePrevFin = _ymd_3;
    int beginYearForecast = 2012;
    Integer endYearForecast = Integer.valueOf(2014);
    this.groundNetworkSimulation(paths, Double.valueOf(varDateSemis));
  }
  
  /**
   * Framework entry point. in_params are not read; the fixed configuration in run_SarraO is used.
   */
  @Override
  public void simulate(final HashMap<String, Object> in_params) {
    this.run_SarraO();
  }
  
  /**
   * Forwards every argument except mps to spatialSimulation; freq is passed on as its decadal
   * argument.
   */
  public void spatializedSimulation(final Integer beginYearForecast, final Integer endYearForecast, final DateTime datePrevDebut, final DateTime datePrevFin, final Boolean co2, final DateTime simDateDebut, final DateTime simDateFin, final String freq, final List<Parcelle> pList, final ShpAfrica shpAfrica, final List<MultiPolygon> mps, final List<String> varietes, final List<String> cycle, final List<String> fertility, final Double varDateSemis, final Boolean prevision, final KeyMap<String, String> paths, final List<List<String>> dailyExportLIST, final List<List<String>> tenDailyExportLIST, final List<List<String>> monthlyExportLIST, final List<List<String>> annualExportLIST) {
    this.spatialSimulation(beginYearForecast, endYearForecast, datePrevDebut, datePrevFin, co2, simDateDebut, simDateFin, freq, pList, shpAfrica, varietes, cycle, fertility, varDateSemis, prevision, paths, dailyExportLIST, tenDailyExportLIST, monthlyExportLIST, annualExportLIST);
  }
  
  /**
   * Builds a study zone around the parcels, loads every raster clipped to it, attaches the nearest
   * weather, soil and date values to each crop cell, marks the cells that fall in parcels, then
   * runs the yearly loop.
   */
  public void spatialSimulation(final Integer beginYearForecast, final Integer endYearForecast, final DateTime datePrevDebut, final DateTime datePrevFin, final Boolean co2, final DateTime simDateDebut, final DateTime simDateFin, final String decadal, final List<Parcelle> pList, final ShpAfrica shpAfrica, final List<String> varietes, final List<String> cycle, final List<String> fertility, final Double varDateSemis, final Boolean prevision, final KeyMap<String, String> paths, final List<List<String>> dailyExportLIST, final List<List<String>> tenDailyExportLIST, final List<List<String>> monthlyExportLIST, final List<List<String>> annualExportLIST) {
    this.printOut2("running...");
    RainRaster rainRaster = new RainRaster();
    RadRaster radRaster = new RadRaster();
    TempMaxRaster tempMaxRaster = new TempMaxRaster();
    TempMinRaster tempMinRaster = new TempMinRaster();
    EtpRaster etpRaster = new EtpRaster();
    SoilRaster soilRaster = new SoilRaster();
    DateDebutRaster dateDebutRaster = new DateDebutRaster();
    DateFinRaster dateFinRaster = new DateFinRaster();
    TMoyMatuRaster tMoyMatuRaster = new TMoyMatuRaster();
    RainCellRaster rainCellRaster = new RainCellRaster();
    CellPoly cellPoly = new CellPoly();
    EtpCellRel eptCellRel = new EtpCellRel();
    RadCellRel radCellRel = new RadCellRel();
    TempMaxCellRel tempMaxCellRel = new TempMaxCellRel();
    TempMinCellRel tempMinCellRel = new TempMinCellRel();
    SoilCellRel soilCellRel = new SoilCellRel();
    DateDebutRel dateDebutRel = new DateDebutRel();
    DateFinRel dateFinRel = new DateFinRel();
    TMoyRel tMoyRel = new TMoyRel();
    // The bounds start at plus and minus infinity so the first coordinate sets all four. If pList
    // has no coordinates they stay infinite.
    double minCoordX = Double.POSITIVE_INFINITY;
    double minCoordY = Double.POSITIVE_INFINITY;
    double maxCoordX = Double.NEGATIVE_INFINITY;
    double maxCoordY = Double.NEGATIVE_INFINITY;
    for (final Parcelle p : pList) {
      {
        Coordinate[] _coordinates = p.getMp().getCoordinates();
        for (final Coordinate c : _coordinates) {
          double _x = c.x;
          boolean _lessThan = (_x < minCoordX);
          if (_lessThan) {
            minCoordX = c.x;
          }
          double _y = c.y;
          boolean _lessThan_1 = (_y < minCoordY);
          if (_lessThan_1) {
            minCoordY = c.y;
          }
          double _x_1 = c.x;
          boolean _greaterThan = (_x_1 > maxCoordX);
          if (_greaterThan) {
            maxCoordX = c.x;
          }
          double _y_1 = c.y;
          boolean _greaterThan_1 = (_y_1 > maxCoordY);
          if (_greaterThan_1) {
            maxCoordY = c.y;
          }
        }
      }
    }
    // The ring is closed by repeating the first corner as p5. Parcels spanning x 10..12 and y 5..8
    // give corners (10,5), (10,8), (12,8), (12,5).
    Point p1 = Point.xy(minCoordX, minCoordY);
    Point p2 = Point.xy(minCoordX, maxCoordY);
    Point p3 = Point.xy(maxCoordX, maxCoordY);
    Point p4 = Point.xy(maxCoordX, minCoordY);
    Point p5 = Point.xy(minCoordX, minCoordY);
    Polygon zone = Polygon.points(new com.vividsolutions.jts.geom.Point[] {p1, p2, p3, p4, p5});
    // The box grows by 0.5 map units on every side, with rounded corners; the example becomes
    // roughly 9.5..12.5 by 4.5..8.5.
    zone = zone.polygonBuffer(0.5);
    // The rain-cell raster shares the rain directory. Directory-based rasters get their ".tif"
    // extension here, before setDate picks a file name.
    rainRaster.setDirectory(paths.get("pathRainRaster"));
    radRaster.setDirectory(paths.get("pathradRaster"));
    tempMaxRaster.setDirectory(paths.get("pathtempMaxRaster"));
    tempMinRaster.setDirectory(paths.get("pathtempMinRaster"));
    etpRaster.setDirectory(paths.get("pathEtpRaster"));
    rainCellRaster.setDirectory(paths.get("pathRainRaster"));
    rainRaster.setFileFormat(".tif");
    radRaster.setFileFormat(".tif");
    tempMaxRaster.setFileFormat(".tif");
    tempMinRaster.setFileFormat(".tif");
    etpRaster.setFileFormat(".tif");
    rainCellRaster.setFileFormat(".tif");
    soilRaster.setFileName(paths.get("pathSoil"));
    dateDebutRaster.setFileName(paths.get("pathBegin"));
    dateFinRaster.setFileName(paths.get("pathEnd"));
    tMoyMatuRaster.setFileName(paths.get("pathTMoy"));
    String _println = InputOutput.println("Loading parameters");
    KeyMap<String, ParamITK> paramITK = new KeyMap<String, ParamITK>();
    KeyMap<String, ParamVariete> paramVarietes = new KeyMap<String, ParamVariete>();
    KeyMap<Double, ParamTypeSol> paramTypesSol = new KeyMap<Double, ParamTypeSol>();
    // Fills the three maps in place; this must happen before any crop initialisation uses them.
    this.initParameters(paramITK, paramVarietes, paramTypesSol);
    // Crop cells come from the rain raster clipped to the zone. Every other layer is attached to
    // these cells through the nearest-neighbour relations below.
    List<Crop> crops = rainRaster.readAllCrop(zone);
    List<SoilCell> soils = soilRaster.readAllSoilCell(zone);
    String _println_1 = InputOutput.println("connect multi");
    eptCellRel.connect(crops, etpRaster.readAllEtpCell(zone));
    radCellRel.connect(crops, radRaster.readAllRadCell(zone));
    tempMaxCellRel.connect(crops, tempMaxRaster.readAllTempMaxCell(zone));
    tempMinCellRel.connect(crops, tempMinRaster.readAllTempMinCell(zone));
    dateDebutRel.connect(crops, dateDebutRaster.readAllDateDebut(zone));
    dateFinRel.connect(crops, dateFinRaster.readAllDateFin(zone));
    soilCellRel.connect(crops, soils);
    tMoyRel.connect(crops, tMoyMatuRaster.readAllTMoyMatuCell(zone));
    final double sensCO2 = 11.5;
    for (final Crop crop : crops) {
      {
        // Only the start-date relation is checked, yet the end date is read under the same check,
        // so both date rasters need matching coverage.
        boolean hasDate = dateDebutRel.hasNearest(crop);
        if (hasDate) {
          DateDebut d1 = dateDebutRel.getNearest(crop);
          DateFin d2 = dateFinRel.getNearest(crop);
          crop.setDateDebut(d1.getDate());
          crop.setDateFin(d2.getDate());
        }
        boolean hasTMoy = tMoyRel.hasNearest(crop);
        if (hasTMoy) {
          TMoyMatuCell tmoy = tMoyRel.getNearest(crop);
          crop.setTMoyMatu(tmoy.getTMoyMatu());
        }
        boolean hasSoil = soilCellRel.hasNearest(crop);
        if (hasSoil) {
          SoilCell soil = soilCellRel.getNearest(crop);
          Double val = soil.getSoil();
          // The soil value packs the soil type (millions), the surface RU (thousands) and the deep RU
          double _doubleValue = val.doubleValue();
          // Worked example of the packing: 2045120 gives type 2, surface RU 45 and deep RU 120.
          // The int casts drop any fraction, so 2045120.7 decodes the same way.
          int val1 = ((int) (_doubleValue / 1E06));
          int r1 = ((int) (_doubleValue % 1E06));
          int val2 = (r1 / 1000);
          int r2 = (r1 % 1000);
          // A packed value below one million decodes to type 0 and is stored as type 1; its two RU
          // parts are kept unchanged.
          if ((val1 == 0)) {
            val1 = 1;
          }
          crop.setSoil(((double) val1));
          crop.setRuSurf(((double) val2));
          crop.setRuProf(((double) r2));
        }
      }
    }
    String _println_2 = InputOutput.println("ALLO");
    String _println_3 = InputOutput.println("connect country");
    int _size = pList.size();
    Integer _println_4 = InputOutput.println(_size);
    // Links crops to parcels and sets the mark. Every later loop works only on crops whose mark is
    // 1.0, so this must run before simulationAnnee.
    cellPoly.connect(crops, pList);
    cellPoly.setMark();
    String _println_5 = InputOutput.println("DEBUT SIMULATION");
    this.simulationAnnee(beginYearForecast, endYearForecast, prevision, datePrevDebut, datePrevFin, Double.valueOf(sensCO2), co2, decadal, varietes, cycle, fertility, varDateSemis, simDateDebut, simDateFin, paramITK, paramVarietes, paramTypesSol, rainRaster, etpRaster, tempMinRaster, tempMaxRaster, radRaster, pList, cellPoly, eptCellRel, radCellRel, tempMaxCellRel, tempMinCellRel, crops, dailyExportLIST, tenDailyExportLIST, monthlyExportLIST, annualExportLIST, rainCellRaster, zone, paths, soilCellRel);
  }
  
  /**
   * For each year from simDateDebut to simDateFin and each matching variety, resets the marked
   * crops, runs one day at a time and exports daily, ten-daily, monthly and annual rasters. If a
   * forecast is configured, it hands over to prevision on the forecast start day.
   */
  public void simulationAnnee(final Integer beginYearForecast, final Integer endYearForecast, final Boolean prevision, final DateTime datePrevDebut, final DateTime datePrevFin, final Double sensCO2, final Boolean co2, final String decadal, final List<String> varietes, final List<String> cycles, final List<String> fertility, final Double varDateSemis, final DateTime simDateDebut, final DateTime simDateFin, final KeyMap<String, ParamITK> paramITK, final KeyMap<String, ParamVariete> paramVarietes, final KeyMap<Double, ParamTypeSol> paramTypesSol, final RainRaster rainRaster, final EtpRaster etpRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster, final RadRaster radRaster, final List<Parcelle> pList, final CellPoly cellPoly, final EtpCellRel eptCellRel, final RadCellRel radCellRel, final TempMaxCellRel tempMaxCellRel, final TempMinCellRel tempMinCellRel, final List<Crop> crops, final List<List<String>> dailyExportLIST, final List<List<String>> tenDailyExportLIST, final List<List<String>> monthlyExportLIST, final List<List<String>> annualExportLIST, final RainCellRaster rainCellRaster, final Polygon zone, final KeyMap<String, String> paths, final SoilCellRel soilCellRel) {
    int _year = simDateDebut.getYear();
    final int beginYear = _year;
    int _year_1 = simDateFin.getYear();
    final int endYear = _year_1;
    // IntegerRange includes both ends, so iteration runs 0..yearRange. For 2014..2014 that is a
    // single pass with iteration 0.
    final int yearRange = (endYear - beginYear);
    RasterExport rasterExport = new RasterExport();
    KeyMap<Integer, Double> co2map = new KeyMap<Integer, Double>();
    double varCO2 = 0.;
    // f is declared outside every loop, so it keeps the last matching fertility string across
    // names and years and is handed to prevision.
    String f = "";
    // The CO2 table is read once. co2map.get(currentYear) is unboxed into a double, so when co2 is
    // on every simulated year must have an entry; unboxing a missing entry throws
    // NullPointerException.
    if ((co2).booleanValue()) {
      this.readCo2(co2map);
    }
    IntegerRange _greaterThanDoubleDot = new IntegerRange(0, yearRange);
    for (final Integer iteration : _greaterThanDoubleDot) {
      {
        int currentYear = (beginYear + (iteration).intValue());
        if ((co2).booleanValue()) {
          double _get = co2map.get(currentYear);
          varCO2 = _get;
        }
        Set<String> varNames = paramVarietes.keySet();
        for (final String name : varNames) {
          {
            boolean test = false;
            // A parameter-table name is simulated only if it contains, as plain substrings, some
            // variety, some cycle and some fertility entry. For example "Mais_90_F4" passes with
            // "Mais", "90" and "F4".
            for (final String variete : varietes) {
              {
                boolean _contains = name.contains(variete);
                if (_contains) {
                  for (final String cyc : cycles) {
                    {
                      boolean _contains_1 = name.contains(cyc);
                      if (_contains_1) {
                        for (final String fert : fertility) {
                          {
                            boolean _contains_2 = name.contains(fert);
                            if (_contains_2) {
                              test = true;
                              f = fert;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            String varName = "";
            if (test) {
              varName = name;
              // The cycle length is taken from the name alone: 90 if "90" appears anywhere in it,
              // otherwise 120. This is separate from the cycles filter above.
              int cycle = 120;
              boolean _contains_1 = name.contains("90");
              if (_contains_1) {
                cycle = 90;
              }
              ParamVariete paramVariete = paramVarietes.get(varName);
              // Every run uses the ITK entry under whichever key the key set yields first.
              // paramITK must hold at least one entry or the array index fails.
              ParamITK paramITK_1 = paramITK.get(((Object[])Conversions.unwrapArray(paramITK.keySet(), Object.class))[0]);
              boolean prevdone = false;
              boolean prevTest = false;
              int _dayOfMonth = simDateDebut.getDayOfMonth();
              String dayOfMonth = ("" + Integer.valueOf(_dayOfMonth));
              int _dayOfMonth_1 = simDateDebut.getDayOfMonth();
              boolean _lessThan = (_dayOfMonth_1 < 10);
              if (_lessThan) {
                int _dayOfMonth_2 = simDateDebut.getDayOfMonth();
                String _plus = ("0" + Integer.valueOf(_dayOfMonth_2));
                dayOfMonth = _plus;
              }
              // setDate writes the month into file names as given, so it must have two digits;
              // August becomes "08".
              int _month = simDateDebut.getMonth();
              String monthOfYear = ("" + Integer.valueOf(_month));
              int _month_1 = simDateDebut.getMonth();
              boolean _lessThan_1 = (_month_1 < 10);
              if (_lessThan_1) {
                int _month_2 = simDateDebut.getMonth();
                String _plus_1 = ("0" + Integer.valueOf(_month_2));
                monthOfYear = _plus_1;
              }
              // date starts on simDateDebut's month and day in the current year, and the day loop
              // advances it by one day each pass.
              DateTime date = DateTime.ymd(currentYear, simDateDebut.getMonth(), simDateDebut.getDayOfMonth());
              int _dayOfMonth_3 = simDateDebut.getDayOfMonth();
              // setDate receives the raw day and rounds it to the start of its ten-day period
              // itself.
              this.setDate(Integer.valueOf(_dayOfMonth_3), monthOfYear, Integer.valueOf(currentYear), rainRaster, etpRaster, radRaster, tempMinRaster, tempMaxRaster);
              // For each year and variety, marked crops are reset and re-initialised. Soil is
              // decoded again, with the same packing as in spatialSimulation, before
              // initialisationSol because that call reads soil type and both RU values. Weather
              // for the first ten-day period is then set.
              for (final Crop c : crops) {
                {
                  Double mark = c.getMark();
                  boolean _equals = (mark.doubleValue() == 1.0);
                  if (_equals) {
                    c.reset();
                    boolean hasSoil = soilCellRel.hasNearest(c);
                    if (hasSoil) {
                      SoilCell soil = soilCellRel.getNearest(c);
                      Double val = soil.getSoil();
                      double _doubleValue = val.doubleValue();
                      int val1 = ((int) (_doubleValue / 1E06));
                      int r1 = ((int) (_doubleValue % 1E06));
                      int val2 = (r1 / 1000);
                      int r2 = (r1 % 1000);
                      if ((val1 == 0)) {
                        val1 = 1;
                      }
                      c.setSoil(((double) val1));
                      c.setRuSurf(((double) val2));
                      c.setRuProf(((double) r2));
                    }
                    // initialisationSol needs soil type and both RU values set first, hence the
                    // order.
                    c.initialisationSol(paramTypesSol, paramVariete, paramITK_1);
                    // The rad and temperature lookups run only under the etp relation's check, so
                    // those relations must have a neighbour wherever the etp one does.
                    boolean _hasNearest = eptCellRel.hasNearest(c);
                    if (_hasNearest) {
                      EtpCell e = eptCellRel.getNearest(c);
                      RadCell r = radCellRel.getNearest(c);
                      TempMinCell tmin = tempMinCellRel.getNearest(c);
                      TempMaxCell tmax = tempMaxCellRel.getNearest(c);
                      c.setTempMax(tmax.getTempMax());
                      c.setTempMin(tmin.getTempMin());
                      if ((co2).booleanValue()) {
                        // With co2 on, the factor is 1 + sensCO2 * 1e-4 * (360 - varCO2). With
                        // sensCO2 = 11.5 and varCO2 = 400 it is 1 + 0.00115 * (-40) = 0.954, so
                        // etp is lowered by 4.6%; at varCO2 = 360 the factor is exactly 1. The
                        // same formula is repeated at each ten-day switch.
                        double _pow = Math.pow(10, (-4));
                        double _operator_multiply = (sensCO2 * _pow);
                        double _operator_multiply_1 = (_operator_multiply * 360);
                        double _plus = (1 + _operator_multiply_1);
                        double _pow_1 = Math.pow(10, (-4));
                        double _operator_multiply_2 = (sensCO2 * _pow_1);
                        double _operator_multiply_3 = (_operator_multiply_2 * varCO2);
                        double _operator_minus = (_plus - _operator_multiply_3);
                        Double _etp = e.getEtp();
                        double _operator_divide = (_etp / 10.0);
                        double _operator_multiply_4 = (_operator_minus * _operator_divide);
                        c.setEtp(_operator_multiply_4);
                      } else {
                        Double _etp_1 = e.getEtp();
                        double _operator_divide_1 = (_etp_1 / 10.0);
                        c.setEtp(_operator_divide_1);
                      }
                      Double _rad = r.getRad();
                      double _operator_divide_2 = (_rad / 10000.0);
                      c.setRgcalc(_operator_divide_2);
                    }
                  }
                }
              }
              // setFileName reads each new file at once, so the weather above is the period's; rain
              // files then advance with next() and update() at the end of each day.
              rainRaster.update();
              this.printOut2((((name + " ") + Integer.valueOf(currentYear)) + ""));
              int _dayOfYear = simDateDebut.getDayOfYear();
              int _dayOfYear_1 = simDateFin.getDayOfYear();
              // The day numbers come from simDateDebut and simDateFin themselves, not from
              // currentYear, so every year runs the same range. 1 Jan to 31 Dec 2014 gives days
              // 1..365.
              IntegerRange _greaterThanDoubleDot_1 = new IntegerRange(_dayOfYear, _dayOfYear_1);
              for (final Integer j : _greaterThanDoubleDot_1) {
                {
                  int dom = date.getDayOfMonth();
                  int dateYear = date.getYear();
                  String modif = ((((name + "_") + Integer.valueOf(dateYear)) + "_") + Integer.valueOf(date.getDayOfYear()));
                  // The forecast starts only when the day number equals datePrevDebut's day of
                  // year and the simulated year is datePrevDebut's own year. prevTest then stays
                  // true for the rest of this variety-year.
                  if ((prevision && ((j).intValue() == datePrevDebut.getDayOfYear())) && (currentYear == datePrevDebut.getYear())) {
                    prevTest = true;
                  }
                  // The state raster is written before prevision runs, and prevision builds its
                  // crops from StateFacer, not from this list. After it returns, prevdone turns
                  // every remaining day of this variety-year into a no-op and blocks the annual
                  // export below.
                  if ((prevTest && (!prevdone))) {
                    String fileName = "state.tif";
                    this.exportState(crops, fileName);
                    this.prevision(beginYearForecast, endYearForecast, sensCO2, co2, datePrevDebut, datePrevFin, varName, Integer.valueOf(cycle), f, varDateSemis, paramITK, paramVarietes, paramTypesSol, zone, paths, dailyExportLIST, tenDailyExportLIST, monthlyExportLIST, annualExportLIST);
                    prevdone = true;
                  }
                  if ((!prevdone)) {
                    // Exports run before the day's bilanPheno call, so each file holds the state
                    // at the start of that day. The name is name_year_dayOfYear, so each day's
                    // and each month's export has a path of its own.
                    this.dailyExport(dailyExportLIST, rasterExport, crops, modif);
                    int _dayOfMonth_4 = date.getDayOfMonth();
                    boolean _equals = (_dayOfMonth_4 == 1);
                    // Monthly export runs on the first day of each month.
                    if (_equals) {
                      this.monthlyExport(monthlyExportLIST, rasterExport, crops, modif);
                    }
                    for (final Crop c_1 : crops) {
                      {
                        Double mark = c_1.getMark();
                        boolean _equals_1 = (mark.doubleValue() == 1.0);
                        if (_equals_1) {
                          // The day of year is passed as a double, together with this name's cycle
                          // length and the sowing offset.
                          c_1.bilanPheno(((j).intValue() + 0.), cycle, varDateSemis, paramTypesSol, paramVariete, paramITK_1);
                        }
                      }
                    }
                    // The start date itself is skipped because setDate already chose the files for
                    // its ten-day period; advancing here would skip that period. Only temperature,
                    // radiation and etp move on day 1, 11 and 21, while rain moves every day.
                    // hasNext stops the switch after the last period file.
                    boolean _operator_tripleNotEquals = ((dom != simDateDebut.getDayOfMonth()) || (date.getMonth() != simDateDebut.getMonth()));
                    if (_operator_tripleNotEquals) {
                      if (((((dom == 1) || (dom == 11)) || (dom == 21)) && etpRaster.hasNext())) {
                        etpRaster.next();
                        radRaster.next();
                        tempMinRaster.next();
                        tempMaxRaster.next();
                        etpRaster.update();
                        radRaster.update();
                        tempMinRaster.update();
                        tempMaxRaster.update();
                        for (final Crop c_2 : crops) {
                          {
                            boolean _hasNearest = eptCellRel.hasNearest(c_2);
                            if (_hasNearest) {
                              EtpCell e = eptCellRel.getNearest(c_2);
                              RadCell r = radCellRel.getNearest(c_2);
                              TempMinCell tmin = tempMinCellRel.getNearest(c_2);
                              TempMaxCell tmax = tempMaxCellRel.getNearest(c_2);
                              c_2.setTempMax(tmax.getTempMax());
                              c_2.setTempMin(tmin.getTempMin());
                              if ((co2).booleanValue()) {
                                double _pow = Math.pow(10, (-4));
                                double _operator_multiply = (sensCO2 * _pow);
                                double _operator_multiply_1 = (_operator_multiply * 360);
                                double _plus = (1 + _operator_multiply_1);
                                double _pow_1 = Math.pow(10, (-4));
                                double _operator_multiply_2 = (sensCO2 * _pow_1);
                                double _operator_multiply_3 = (_operator_multiply_2 * varCO2);
                                double _operator_minus = (_plus - _operator_multiply_3);
                                Double _etp = e.getEtp();
                                double _operator_divide = (_etp / 10.0);
                                double _operator_multiply_4 = (_operator_minus * _operator_divide);
                                c_2.setEtp(_operator_multiply_4);
                              } else {
                                Double _etp_1 = e.getEtp();
                                double _operator_divide_1 = (_etp_1 / 10.0);
                                c_2.setEtp(_operator_divide_1);
                              }
                              Double _rad = r.getRad();
                              double _operator_divide_2 = (_rad / 10000.0);
                              c_2.setRgcalc(_operator_divide_2);
                            }
                          }
                        }
                        this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
                      }
                    }
                    // This boundary export has no hasNext check, so ten-daily files are still
                    // written after the last period file. It runs after the export inside the
                    // switch above.
                    boolean _operator_tripleNotEquals_1 = ((dom != simDateDebut.getDayOfMonth()) || (date.getMonth() != simDateDebut.getMonth()));
                    if (_operator_tripleNotEquals_1) {
                      if ((((dom == 1) || (dom == 11)) || (dom == 21))) {
                        this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
                      }
                    }
                    this.printOut(("" + date));
                    // Rain advances one file per simulated day, after that day's step and exports.
                    rainRaster.next();
                    rainRaster.update();
                    DateTime _addDays = date.addDays(1);
                    date = _addDays;
                  }
                }
              }
              // The annual export is written only when no forecast took over this variety-year.
              // prevision writes its own annual files, prefixed "forecast_".
              if ((!prevdone)) {
                String modif = ((name + "_") + Integer.valueOf(currentYear));
                this.annualExport(annualExportLIST, rasterExport, crops, modif);
              }
            }
          }
        }
      }
    }
    // Sent once, after all years and varieties.
    this.printOutFinish();
  }
  
  /**
   * Runs the forecast from the saved state for each weather year in
   * beginYearForecast..endYearForecast, covering datePrevDebut to datePrevFin in each.
   */
  public void prevision(final Integer beginYearForecast, final Integer endYearForecast, final Double sensCO2, final Boolean co2, final DateTime datePrevDebut, final DateTime datePrevFin, final String varName, final Integer cycle, final String fertility, final Double varDateSemis, final KeyMap<String, ParamITK> paramITK, final KeyMap<String, ParamVariete> paramVarietes, final KeyMap<Double, ParamTypeSol> paramTypesSol, final Polygon zone, final KeyMap<String, String> paths, final List<List<String>> dailyExportLIST, final List<List<String>> tenDailyExportLIST, final List<List<String>> monthlyExportLIST, final List<List<String>> annualExportLIST) {
    final KeyMap<Integer, Double> co2map = new KeyMap<Integer, Double>();
    double varCO2 = 0.;
    if ((co2).booleanValue()) {
      this.readCo2(co2map);
    }
    final RadRaster radRaster = new RadRaster();
    final TempMaxRaster tempMaxRaster = new TempMaxRaster();
    final TempMinRaster tempMinRaster = new TempMinRaster();
    final EtpRaster etpRaster = new EtpRaster();
    final SoilRaster soilRaster = new SoilRaster();
    final DateDebutRaster dateDebutRaster = new DateDebutRaster();
    final DateFinRaster dateFinRaster = new DateFinRaster();
    final TMoyMatuRaster tMoyMatuRaster = new TMoyMatuRaster();
    final RainCellRaster rainCellRaster = new RainCellRaster();
    final EtpCellRel eptCellRel = new EtpCellRel();
    final RadCellRel radCellRel = new RadCellRel();
    final TempMaxCellRel tempMaxCellRel = new TempMaxCellRel();
    final TempMinCellRel tempMinCellRel = new TempMinCellRel();
    final SoilCellRel soilCellRel = new SoilCellRel();
    final DateDebutRel dateDebutRel = new DateDebutRel();
    final DateFinRel dateFinRel = new DateFinRel();
    final TMoyRel tMoyRel = new TMoyRel();
    final RainCellRel rainCellRel = new RainCellRel();
    radRaster.setDirectory(paths.get("pathradRaster"));
    tempMaxRaster.setDirectory(paths.get("pathtempMaxRaster"));
    tempMinRaster.setDirectory(paths.get("pathtempMinRaster"));
    etpRaster.setDirectory(paths.get("pathEtpRaster"));
    rainCellRaster.setDirectory(paths.get("pathRainRaster"));
    radRaster.setFileFormat(".tif");
    tempMaxRaster.setFileFormat(".tif");
    tempMinRaster.setFileFormat(".tif");
    etpRaster.setFileFormat(".tif");
    rainCellRaster.setFileFormat(".tif");
    soilRaster.setFileName(paths.get("pathSoil"));
    dateDebutRaster.setFileName(paths.get("pathBegin"));
    dateFinRaster.setFileName(paths.get("pathEnd"));
    tMoyMatuRaster.setFileName(paths.get("pathTMoy"));
    // Forecast crops come from StateFacer, not from a raster; every relation below is connected to
    // this list.
    StateFacer stateFacer = new StateFacer();
    List<Crop> crops = stateFacer.readAllCrop();
    List<SoilCell> soils = soilRaster.readAllSoilCell(zone);
    List<RainCell> rainCells = rainCellRaster.readAllRainCell(zone);
    eptCellRel.connect(crops, etpRaster.readAllEtpCell(zone));
    radCellRel.connect(crops, radRaster.readAllRadCell(zone));
    tempMaxCellRel.connect(crops, tempMaxRaster.readAllTempMaxCell(zone));
    tempMinCellRel.connect(crops, tempMinRaster.readAllTempMinCell(zone));
    dateDebutRel.connect(crops, dateDebutRaster.readAllDateDebut(zone));
    dateFinRel.connect(crops, dateFinRaster.readAllDateFin(zone));
    soilCellRel.connect(crops, soils);
    tMoyRel.connect(crops, tMoyMatuRaster.readAllTMoyMatuCell(zone));
    rainCellRel.connect(crops, rainCells);
    Integer beginYear = beginYearForecast;
    Integer endYear = endYearForecast;
    RasterExport rasterExport = new RasterExport();
    int yearRange = ((endYear).intValue() - (beginYear).intValue());
    rainCellRel.connect(crops, rainCells);
    String _fileName = stateFacer.getFileName();
    String _println = InputOutput.println(_fileName);
    IntegerRange _greaterThanDoubleDot = new IntegerRange(0, yearRange);
    for (final Integer year : _greaterThanDoubleDot) {
      {
        int currentYear = ((beginYear).intValue() + (year).intValue());
        if ((co2).booleanValue()) {
          double _get = co2map.get(currentYear);
          varCO2 = _get;
        }
        this.printOut2(("forecast " + Integer.valueOf(currentYear)));
        stateFacer.update();
        int _dayOfMonth = datePrevDebut.getDayOfMonth();
        String dayOfMonth = ("" + Integer.valueOf(_dayOfMonth));
        int _dayOfMonth_1 = datePrevDebut.getDayOfMonth();
        boolean _lessThan = (_dayOfMonth_1 < 10);
        if (_lessThan) {
          int _dayOfMonth_2 = datePrevDebut.getDayOfMonth();
          String _plus = ("0" + Integer.valueOf(_dayOfMonth_2));
          dayOfMonth = _plus;
        }
        int _month = datePrevDebut.getMonth();
        String monthOfYear = ("" + Integer.valueOf(_month));
        int _month_1 = datePrevDebut.getMonth();
        boolean _lessThan_1 = (_month_1 < 10);
        if (_lessThan_1) {
          int _month_2 = datePrevDebut.getMonth();
          String _plus_1 = ("0" + Integer.valueOf(_month_2));
          monthOfYear = _plus_1;
        }
        // Each forecast year restarts on datePrevDebut's month and day within that year.
        DateTime date = DateTime.ymd(currentYear, datePrevDebut.getMonth(), datePrevDebut.getDayOfMonth());
        ParamVariete paramVariete = paramVarietes.get(varName);
        ParamITK paramITK_1 = paramITK.get(((Object[])Conversions.unwrapArray(paramITK.keySet(), Object.class))[0]);
        int _dayOfMonth_3 = datePrevDebut.getDayOfMonth();
        // Chooses the forecast year's period files; rain goes through the rain-cell raster here.
        this.setCellDate(Integer.valueOf(_dayOfMonth_3), monthOfYear, Integer.valueOf(currentYear), rainCellRaster, etpRaster, radRaster, tempMinRaster, tempMaxRaster);
        int _dayOfYear = datePrevDebut.getDayOfYear();
        final int start = _dayOfYear;
        int _dayOfYear_1 = datePrevFin.getDayOfYear();
        final int end = _dayOfYear_1;
        // A single RainCell is reused for every crop. Its cell x and y are moved to the crop's
        // cell before getRain is read, so that read depends on the coordinates set just above.
        // rainCells must not be empty.
        RainCell rainCell = rainCells.get(0);
        IntegerRange _greaterThanDoubleDot_1 = new IntegerRange(start, end);
        for (final Integer j : _greaterThanDoubleDot_1) {
          {
            int dom = date.getDayOfMonth();
            int dateYear = date.getYear();
            // Unlike simulationAnnee, this suffix starts with "_", giving for example prefix +
            // "_Mais_90_F4_2013_192" on 11 July.
            String modif = (((((("_" + varName) + "_") + Integer.valueOf(dateYear)) + "_") + Integer.valueOf(date.getDayOfYear())) + "");
            for (final Crop c : crops) {
              {
                Double mark = c.getMark();
                boolean _equals = (mark.doubleValue() == 1.0);
                if (_equals) {
                  Cell _cell = rainCell.getCell();
                  _cell.setX(c.getCell().getX());
                  Cell _cell_1 = rainCell.getCell();
                  _cell_1.setY(c.getCell().getY());
                  Double _rain = rainCell.getRain();
                  c.setRain(_rain);
                  // In the forecast, rain is set explicitly each day from the rain-cell raster
                  // before the crop step.
                  c.bilanPheno(((j).intValue() + 0.), cycle, varDateSemis, paramTypesSol, paramVariete, paramITK_1);
                }
              }
            }
            boolean _operator_tripleNotEquals = ((dom != datePrevDebut.getDayOfMonth()) || (date.getMonth() != datePrevDebut.getMonth()));
            if (_operator_tripleNotEquals) {
              if (((((dom == 1) || (dom == 11)) || (dom == 21)) && etpRaster.hasNext())) {
                etpRaster.next();
                radRaster.next();
                tempMinRaster.next();
                tempMaxRaster.next();
                etpRaster.update();
                radRaster.update();
                tempMinRaster.update();
                tempMaxRaster.update();
                for (final Crop c_1 : crops) {
                  {
                    Double mark = c_1.getMark();
                    boolean _equals = (mark.doubleValue() == 1.0);
                    if (_equals) {
                      boolean _hasNearest = eptCellRel.hasNearest(c_1);
                      if (_hasNearest) {
                        EtpCell e = eptCellRel.getNearest(c_1);
                        RadCell r = radCellRel.getNearest(c_1);
                        TempMinCell tmin = tempMinCellRel.getNearest(c_1);
                        TempMaxCell tmax = tempMaxCellRel.getNearest(c_1);
                        c_1.setTempMax(tmax.getTempMax());
                        c_1.setTempMin(tmin.getTempMin());
                        // varCO2 is the forecast year's CO2 from co2map, as in simulationAnnee.
                        if ((co2).booleanValue()) {
                          double _pow = Math.pow(10, (-4));
                          double _operator_multiply = (sensCO2 * _pow);
                          double _operator_multiply_1 = (_operator_multiply * 360);
                          double _plus_1 = (1 + _operator_multiply_1);
                          double _pow_1 = Math.pow(10, (-4));
                          double _operator_multiply_2 = (sensCO2 * _pow_1);
                          double _operator_multiply_3 = (_operator_multiply_2 * varCO2);
                          double _operator_minus = (_plus_1 - _operator_multiply_3);
                          Double _etp = e.getEtp();
                          double _operator_divide = (_etp / 10.0);
                          double _operator_multiply_4 = (_operator_minus * _operator_divide);
                          c_1.setEtp(_operator_multiply_4);
                        } else {
                          Double _etp_1 = e.getEtp();
                          double _operator_divide_1 = (_etp_1 / 10.0);
                          c_1.setEtp(_operator_divide_1);
                        }
                        Double _rad = r.getRad();
                        double _operator_divide_2 = (_rad / 10000.0);
                        c_1.setRgcalc(_operator_divide_2);
                      }
                    }
                  }
                }
                this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
              }
            }
            // Unlike the boundary check above, this one skips only 1 January, not the forecast
            // start date.
            boolean _operator_tripleNotEquals_1 = ((dom != 1) || (date.getMonth() != 1));
            if (_operator_tripleNotEquals_1) {
              if ((((dom == 1) || (dom == 11)) || (dom == 21))) {
                this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
              }
            }
            String _plus_2 = (("" + date) + " ");
            String _fileName_1 = etpRaster.getFileName();
            String _plus_3 = (_plus_2 + _fileName_1);
            String _println_1 = InputOutput.println(_plus_3);
            this.dailyExport(dailyExportLIST, rasterExport, crops, modif);
            int _dayOfMonth_4 = date.getDayOfMonth();
            boolean _equals = (_dayOfMonth_4 == 1);
            if (_equals) {
              this.monthlyExport(monthlyExportLIST, rasterExport, crops, modif);
            }
            this.printOut(("" + date));
            DateTime _addDays = date.addDays(1);
            date = _addDays;
            // The rain-cell raster advances after each day's step and exports.
            rainCellRaster.next();
            rainCellRaster.update();
          }
        }
        // One annual file per forecast year, prefixed "forecast_" so it does not share a name with
        // the simulated year's file.
        String modif_1 = (((("forecast_" + varName) + "_") + Integer.valueOf(currentYear)) + "");
        this.annualExport(annualExportLIST, rasterExport, crops, modif_1);
      }
    }
  }
  
  /**
   * Station-based run. Crops come from the rain raster around the buffered station boundaries;
   * only the station with the name given below is kept. The method writes a yield table to rdt.txt
   * and yield and mark rasters for each variety and year.
   */
  public void groundNetworkSimulation(final KeyMap<String, String> paths, final Double varDateSemis) {
    // Both bounds are the same year, so each variety runs one year.
    final int beginYear = 2007;
    final int endYear = 2007;
    ShpStations stationShp = new ShpStations();
    RainRaster rainRaster = new RainRaster();
    SoilRaster soilRaster = new SoilRaster();
    DateDebutRaster dateDebutRaster = new DateDebutRaster();
    DateFinRaster dateFinRaster = new DateFinRaster();
    TMoyMatuRaster tMoyMatuRaster = new TMoyMatuRaster();
    StationCell cellStation = new StationCell();
    List<Station> sList = stationShp.readAllStation();
    SoilCellRel soilCellRel = new SoilCellRel();
    DateDebutRel dateDebutRel = new DateDebutRel();
    DateFinRel dateFinRel = new DateFinRel();
    TMoyRel tMoyRel = new TMoyRel();
    rainRaster.setDirectory(paths.get("pathRainRaster"));
    soilRaster.setFileName(paths.get("pathSoil"));
    dateDebutRaster.setFileName(paths.get("pathBegin"));
    dateFinRaster.setFileName(paths.get("pathEnd"));
    tMoyMatuRaster.setFileName(paths.get("pathTMoy"));
    List<Crop> crops = rainRaster.readAllCrop(stationShp.getBoundaries().buffer(0.5));
    soilCellRel.connect(crops, soilRaster.readAllSoilCell());
    dateDebutRel.connect(crops, dateDebutRaster.readAllDateDebut());
    dateFinRel.connect(crops, dateFinRaster.readAllDateFin());
    tMoyRel.connect(crops, tMoyMatuRaster.readAllTMoyMatuCell());
    soilCellRel.setSoil();
    dateDebutRel.setDate();
    dateFinRel.setDate();
    tMoyRel.setTMoyMatu();
    List<Station> tempList = new List<Station>();
    // The rdt.txt header and every year row follow this filtered list, in this order.
    for (final Station s : sList) {
      String _name = s.getName();
      boolean _equals = _name.equals("BAMAKO");
      if (_equals) {
        tempList.add(s);
      }
    }
    sList = tempList;
    cellStation.connect(crops, sList);
    cellStation.mark();
    KeyMap<String, ParamITK> paramITK = new KeyMap<String, ParamITK>();
    KeyMap<String, ParamVariete> paramVarietes = new KeyMap<String, ParamVariete>();
    KeyMap<Double, ParamTypeSol> paramTypesSol = new KeyMap<Double, ParamTypeSol>();
    this.initParameters(paramITK, paramVarietes, paramTypesSol);
    this.initCsvGroundNetwork(sList, Integer.valueOf(beginYear), Integer.valueOf(endYear));
    // The header is "Year\t" followed by each station name and a tab; print echoes only "Year\t"
    // to the console.
    String l = "Year\t";
    String _print = InputOutput.print("Year\t");
    for (final Station s_1 : sList) {
      {
        String _name_1 = s_1.getName();
        String _plus = (l + _name_1);
        String _plus_1 = (_plus + "\t");
        l = _plus_1;
      }
    }
    TextFileWriter.printToFile("rdt.txt", l);
    Set<String> varNames = paramVarietes.keySet();
    for (final String name : varNames) {
      // Each variety name gets its own line, placed before its year rows.
      TextFileWriter.printToFile("rdt.txt", name);
      String varName = "";
      varName = name;
      int cycle = 120;
      boolean _contains_1 = name.contains("90");
      if (_contains_1) {
        cycle = 90;
      }
      IntegerRange _greaterThanDoubleDot = new IntegerRange(beginYear, endYear);
      for (final Integer year : _greaterThanDoubleDot) {
        {
          String _println = InputOutput.println(("START " + Integer.valueOf(beginYear)));
          ParamVariete paramVariete = paramVarietes.get(varName);
          ParamITK paramITK_1 = paramITK.get(((Object[])Conversions.unwrapArray(paramITK.keySet(), Object.class))[0]);
          cellStation.paramTypeSol(paramTypesSol, paramVariete, paramITK_1);
          // The day range is fixed at 1..360, whatever the calendar length of the year.
          IntegerRange _greaterThanDoubleDot_1 = new IntegerRange(1, 360);
          for (final Integer j : _greaterThanDoubleDot_1) {
            {
              cellStation.setMeteoValues(year, j);
              // getCells() is called on every pass, so it must return the same iterator for next()
              // to move the loop forward.
              while (cellStation.getCells().hasNext()) {
                {
                  Crop e = ((Crop) cellStation.getCells().next());
                  e.bilanPheno(((j).intValue() + 0.), cycle, varDateSemis, paramTypesSol, paramVariete, paramITK_1);
                  int cellX = e.getCell().getX();
                  String _plus = (("" + Integer.valueOf(cellX)) + " ");
                  int cellY = e.getCell().getY();
                  String _plus_1 = (_plus + Integer.valueOf(cellY));
                  String _println_1 = InputOutput.println(_plus_1);
                }
              }
            }
          }
          // Each year row is the year followed by every station's rdt, separated by tabs.
          cellStation.setRdt();
          String m = ("" + year);
          for (final Station s_1 : sList) {
            {
              Double rdt = s_1.getRdt();
              String _plus = (("\t" + rdt) + "");
              String _plus_1 = (m + _plus);
              m = _plus_1;
            }
          }
          TextFileWriter.printToFile("rdt.txt", m);
          RasterExport export = new RasterExport();
          String _plus_1 = ("output/" + varName);
          String _plus_2 = (_plus_1 + "_");
          String _plus_3 = (_plus_2 + year);
          String _plus_4 = (_plus_3 + ".tif");
          String[] _string = new String[] {"rdt"};
          // Yield goes to output/<varName>_<year>.tif. The mark raster is rewritten to the same
          // output/mark.tif path every time.
          export.export(crops, _plus_4, "EPSG:4326", _string);
          String[] _string_1 = new String[] {"mark"};
          export.export(crops, "output/mark.tif", "EPSG:4326", _string_1);
          // Reset after each year so the next year or variety starts from a fresh state.
          cellStation.reset();
        }
      }
    }
  }
  
  /**
   * For each station, reads its rainfall and weather text files, keeps rows whose year lies within
   * beginYear..endYear and builds year -> day-of-year -> value maps.
   */
  public void initCsvGroundNetwork(final List<Station> sList, final Integer beginYear, final Integer endYear) {
    CsvMeteoGround csvMeteo = new CsvMeteoGround();
    CsvPluvioGround csvPluvio = new CsvPluvioGround();
    for (final Station station : sList) {
      {
        KeyMap<Integer, KeyMap<Integer, Double>> rainMap = new KeyMap<Integer, KeyMap<Integer, Double>>();
        KeyMap<Integer, KeyMap<Integer, Double>> insMap = new KeyMap<Integer, KeyMap<Integer, Double>>();
        KeyMap<Integer, KeyMap<Integer, Double>> tempMinMap = new KeyMap<Integer, KeyMap<Integer, Double>>();
        KeyMap<Integer, KeyMap<Integer, Double>> tempMaxMap = new KeyMap<Integer, KeyMap<Integer, Double>>();
        KeyMap<Integer, KeyMap<Integer, Double>> hmoyMap = new KeyMap<Integer, KeyMap<Integer, Double>>();
        KeyMap<Integer, KeyMap<Integer, Double>> vtMap = new KeyMap<Integer, KeyMap<Integer, Double>>();
        String _name = station.getName();
        String _plus = ("data/csvMeteo/Meteorologie_" + _name);
        String csvPath = (_plus + ".txt");
        csvMeteo.setFileName(csvPath);
        String _name_1 = station.getName();
        String _plus_1 = ("data/csvPluvio/Pluviometrie_" + _name_1);
        String csvPathPluvio = (_plus_1 + ".txt");
        csvPluvio.setFileName(csvPathPluvio);
        // Row 0 is the header and is skipped. Column 1 holds the date as dd/MM/yyyy and column 2
        // the rain. A repeated date replaces the earlier value for that day.
        int index = 0;
        for (final InputDataRecord line : csvPluvio) {
          {
            if ((index > 0)) {
              String _string = line.readString(1);
              Date date = Date.fromString("dd/MM/yyyy", _string);
              InputOutput.println(date);
              int year = date.getYear();
              if (((year >= (beginYear).intValue()) && (year <= (endYear).intValue()))) {
                boolean _contains = rainMap.keySet().contains(Integer.valueOf(year));
                if (_contains) {
                  KeyMap<Integer, Double> _get = rainMap.get(Integer.valueOf(year));
                  int _dayOfYear = date.getDayOfYear();
                  Double _double = line.readDouble(2);
                  _get.put(Integer.valueOf(_dayOfYear), _double);
                } else {
                  KeyMap<Integer, Double> dailyrain = new KeyMap<Integer, Double>();
                  int _dayOfYear_1 = date.getDayOfYear();
                  Double _double_1 = line.readDouble(2);
                  dailyrain.put(Integer.valueOf(_dayOfYear_1), _double_1);
                  rainMap.put(Integer.valueOf(year), dailyrain);
                  Double _double_2 = line.readDouble(2);
                  InputOutput.println(_double_2);
                }
              }
            }
            int _index = index;
            index = (_index + 1);
          }
        }
        index = 0;
        for (final InputDataRecord line_1 : csvMeteo) {
          {
            // Weather columns: 9 ins, 8 vt, 7 hmoy, 3 minimum temperature, 2 maximum temperature.
            // Row 0 is skipped.
            if ((index > 0)) {
              String _string = line_1.readString(1);
              Date date = Date.fromString("dd/MM/yyyy", _string);
              int year = date.getYear();
              if (((year >= (beginYear).intValue()) && (year <= (endYear).intValue()))) {
                boolean _contains = insMap.keySet().contains(Integer.valueOf(year));
                if (_contains) {
                  KeyMap<Integer, Double> _get = insMap.get(Integer.valueOf(year));
                  int _dayOfYear = date.getDayOfYear();
                  Double _double = line_1.readDouble(9);
                  _get.put(Integer.valueOf(_dayOfYear), _double);
                } else {
                  KeyMap<Integer, Double> dailyIns = new KeyMap<Integer, Double>();
                  int _dayOfYear_1 = date.getDayOfYear();
                  Double _double_1 = line_1.readDouble(9);
                  dailyIns.put(Integer.valueOf(_dayOfYear_1), _double_1);
                  insMap.put(Integer.valueOf(year), dailyIns);
                }
                boolean _contains_1 = vtMap.keySet().contains(Integer.valueOf(year));
                if (_contains_1) {
                  KeyMap<Integer, Double> _get_1 = vtMap.get(Integer.valueOf(year));
                  int _dayOfYear_2 = date.getDayOfYear();
                  Double _double_2 = line_1.readDouble(8);
                  _get_1.put(Integer.valueOf(_dayOfYear_2), _double_2);
                } else {
                  KeyMap<Integer, Double> dailyvt = new KeyMap<Integer, Double>();
                  int _dayOfYear_3 = date.getDayOfYear();
                  Double _double_3 = line_1.readDouble(8);
                  dailyvt.put(Integer.valueOf(_dayOfYear_3), _double_3);
                  vtMap.put(Integer.valueOf(year), dailyvt);
                }
                boolean _contains_2 = hmoyMap.keySet().contains(Integer.valueOf(year));
                if (_contains_2) {
                  // When column 7 is empty, the mean of columns 5 and 6 is used instead; 80 and 30
                  // give 55.
                  String _readString = line_1.readString(7);
                  double hmoy = 40;
                  boolean _isEmpty = _readString.isEmpty();
                  if (_isEmpty) {
                    Double _readDouble = line_1.readDouble(6);
                    Double _readDouble_1 = line_1.readDouble(5);
                    double _operator_plus = DoubleExtensions.operator_plus(_readDouble, _readDouble_1);
                    double _operator_divide = (_operator_plus / 2.0);
                    hmoy = _operator_divide;
                  } else {
                    Double _readDouble_2 = line_1.readDouble(7);
                    hmoy = (_readDouble_2).doubleValue();
                  }
                  KeyMap<Integer, Double> _get_2 = hmoyMap.get(Integer.valueOf(year));
                  int _dayOfYear_4 = date.getDayOfYear();
                  _get_2.put(Integer.valueOf(_dayOfYear_4), Double.valueOf(hmoy));
                } else {
                  String _readString_1 = line_1.readString(7);
                  double hmoy_1 = 40;
                  boolean _isEmpty_1 = _readString_1.isEmpty();
                  if (_isEmpty_1) {
                    Double _readDouble_3 = line_1.readDouble(6);
                    Double _readDouble_4 = line_1.readDouble(5);
                    double _operator_plus_1 = DoubleExtensions.operator_plus(_readDouble_3, _readDouble_4);
                    double _operator_divide_1 = (_operator_plus_1 / 2.0);
                    hmoy_1 = _operator_divide_1;
                  } else {
                    Double _readDouble_5 = line_1.readDouble(7);
                    hmoy_1 = (_readDouble_5).doubleValue();
                  }
                  KeyMap<Integer, Double> dailyhmoy = new KeyMap<Integer, Double>();
                  int _dayOfYear_5 = date.getDayOfYear();
                  dailyhmoy.put(Integer.valueOf(_dayOfYear_5), Double.valueOf(hmoy_1));
                  hmoyMap.put(Integer.valueOf(year), dailyhmoy);
                }
                boolean _contains_3 = tempMinMap.keySet().contains(Integer.valueOf(year));
                if (_contains_3) {
                  KeyMap<Integer, Double> _get_3 = tempMinMap.get(Integer.valueOf(year));
                  int _dayOfYear_6 = date.getDayOfYear();
                  Double _double_4 = line_1.readDouble(3);
                  _get_3.put(Integer.valueOf(_dayOfYear_6), _double_4);
                } else {
                  KeyMap<Integer, Double> dailytempMin = new KeyMap<Integer, Double>();
                  int _dayOfYear_7 = date.getDayOfYear();
                  Double _double_5 = line_1.readDouble(3);
                  dailytempMin.put(Integer.valueOf(_dayOfYear_7), _double_5);
                  tempMinMap.put(Integer.valueOf(year), dailytempMin);
                }
                boolean _contains_4 = tempMaxMap.keySet().contains(Integer.valueOf(year));
                if (_contains_4) {
                  KeyMap<Integer, Double> _get_4 = tempMaxMap.get(Integer.valueOf(year));
                  int _dayOfYear_8 = date.getDayOfYear();
                  Double _double_6 = line_1.readDouble(2);
                  _get_4.put(Integer.valueOf(_dayOfYear_8), _double_6);
                } else {
                  KeyMap<Integer, Double> dailytempMax = new KeyMap<Integer, Double>();
                  int _dayOfYear_9 = date.getDayOfYear();
                  Double _double_7 = line_1.readDouble(2);
                  dailytempMax.put(Integer.valueOf(_dayOfYear_9), _double_7);
                  tempMaxMap.put(Integer.valueOf(year), dailytempMax);
                }
              }
            }
            int _index = index;
            index = (_index + 1);
          }
        }
        // Maps are attached even when no row fell in the year range; they are then empty.
        station.setRainMap(rainMap);
        station.setInsMap(insMap);
        station.setTempMinMap(tempMinMap);
        station.setTempMaxMap(tempMaxMap);
        station.setHmoyMap(hmoyMap);
        station.setVtMap(vtMap);
      }
    }
    String _println = InputOutput.println("done");
    // compute runs only after every station's maps are attached.
    for (final Station station_1 : sList) {
      {
        station_1.compute();
        station_1.getRgMap();
      }
    }
  }
  
  /**
   * Writes the listed crop variables to data/state/<fileName>. Changing this list changes which
   * variables the state file holds.
   */
  public void exportState(final List<Crop> crops, final String fileName) {
    RasterExport rasterExport = new RasterExport();
    String _plus = ("data/state/" + fileName);
    final String[] lstring = new String[] {"rgcalc", "altitude", "rain", "etp", "tempMax", "tempMin", "soil", 
      "deltaBiomasseAerienne", "assim", "assimPot", "biomasseaerienne", "biomassefeuilles", "biomasseracinaire", 
      "biomassetiges", "biomassetotale", "biomasseTotaleStadeF", "biomTotStadeIP", "biomassevegetative", "conv", 
      "daybiomleaf", "deltabiomassetotale", "drdtpot", "drespmaint", "lai", "manqueAssim", "parIntercetpe", "rdt", 
      "rdtPot", "reallocation", "sla", "vrac", "biomMc", "cstr", "dr", "eaudispo", "evap", "evapPot", "feuillesUp", 
      "fesw", "ftsw", "hum", "irrigTotDay", "kce", "kcp", "litfeuilles", "littiges", "ltr", "lr", "pfTranspi", 
      "profRu", "ruProf", "ru", "ruRac", "ruSurf", "seuilruiss", "stockMc", "stockrac", "stocksurface", 
      "stockTotal", "tr", "trPot", "tigeUp", "numphase", "sdj", "changePhase", "seuiltempphasesuivante", 
      "phasephotoper", "sommeDegresJourPhasePrec", "nbjourCompte", "nbjStress", "semis", "ins", "nbSemis", 
      "dateDebut", "dateFin", "dateSemis1", "dateSemis2", "dateSemis3", "tMoyMatu", "dateRecolte", "ruResSurf", 
      "sommeIrrig", "mark"};
    rasterExport.export(crops, _plus, "EPSG:4326", lstring);
  }
  
  /**
   * Reads the variety, soil, ITK and base-ITK CSV tables. Row 0 gives column names, and each later
   * row is stored under its column-0 string. Duplicate keys keep the last row.
   */
  public void initParameters(final KeyMap<String, ParamITK> paramITKs, final KeyMap<String, ParamVariete> paramVarietes, final KeyMap<Double, ParamTypeSol> paramTypesSol) {
    CSVParamVariete plotParametreVariete = new CSVParamVariete();
    List<String> paramList = new List<String>();
    int index = 0;
    // IntegerRange includes both ends, so the header read takes columns 0..93 (94 names), and data
    // rows read columns 2..93, skipping column 1.
    int nbrParam = 93;
    KeyMap<String, KeyMap<String, Double>> varietes = new KeyMap<String, KeyMap<String, Double>>();
    for (final InputDataRecord pl : plotParametreVariete) {
      {
        if ((index == 0)) {
          IntegerRange _greaterThanDoubleDot = new IntegerRange(0, nbrParam);
          for (final Integer i : _greaterThanDoubleDot) {
            String _readString = pl.readString((i).intValue());
            paramList.add(_readString);
          }
        }
        if ((index > 0)) {
          KeyMap<String, Double> keyParamVar = new KeyMap<String, Double>();
          int _size = paramList.size();
          int _minus = (_size - 1);
          IntegerRange _greaterThanDoubleDot_1 = new IntegerRange(2, _minus);
          for (final Integer s : _greaterThanDoubleDot_1) {
            String _get = paramList.get((s).intValue());
            Double _readDouble = pl.readDouble((s).intValue());
            keyParamVar.put(_get, _readDouble);
          }
          String _readString_1 = pl.readString(0);
          varietes.put(_readString_1, keyParamVar);
        }
        int _index = index;
        index = (_index + 1);
      }
    }
    CSVParamSol plotParametreSol = new CSVParamSol();
    List<String> paramSolList = new List<String>();
    int indexSol = 0;
    // Header columns 0..18; data rows read columns 1..18.
    int nbrParamSol = 18;
    KeyMap<String, KeyMap<String, Double>> sols = new KeyMap<String, KeyMap<String, Double>>();
    for (final InputDataRecord pl_1 : plotParametreSol) {
      {
        if ((indexSol == 0)) {
          IntegerRange _greaterThanDoubleDot = new IntegerRange(0, nbrParamSol);
          for (final Integer i : _greaterThanDoubleDot) {
            String _readString = pl_1.readString((i).intValue());
            paramSolList.add(_readString);
          }
        }
        if ((indexSol > 0)) {
          KeyMap<String, Double> keyParamSol = new KeyMap<String, Double>();
          int _size = paramSolList.size();
          int _minus = (_size - 1);
          IntegerRange _greaterThanDoubleDot_1 = new IntegerRange(1, _minus);
          for (final Integer s : _greaterThanDoubleDot_1) {
            String _get = paramSolList.get((s).intValue());
            Double _readDouble = pl_1.readDouble((s).intValue());
            keyParamSol.put(_get, _readDouble);
          }
          String _readString_1 = pl_1.readString(0);
          sols.put(_readString_1, keyParamSol);
        }
        int _indexSol = indexSol;
        indexSol = (_indexSol + 1);
      }
    }
    CSVParamItk plotParametreItk = new CSVParamItk();
    List<String> paramItkList = new List<String>();
    int indexItk = 0;
    // Header columns 0..34; data rows read columns 1..34.
    int nbrParamItk = 34;
    KeyMap<String, KeyMap<String, Double>> itks = new KeyMap<String, KeyMap<String, Double>>();
    for (final InputDataRecord pl_2 : plotParametreItk) {
      {
        if ((indexItk == 0)) {
          IntegerRange _greaterThanDoubleDot = new IntegerRange(0, nbrParamItk);
          for (final Integer i : _greaterThanDoubleDot) {
            String _readString = pl_2.readString((i).intValue());
            paramItkList.add(_readString);
          }
        }
        if ((indexItk > 0)) {
          KeyMap<String, Double> keyParamItk = new KeyMap<String, Double>();
          int _size = paramItkList.size();
          int _minus = (_size - 1);
          IntegerRange _greaterThanDoubleDot_1 = new IntegerRange(1, _minus);
          for (final Integer s : _greaterThanDoubleDot_1) {
            String _get = paramItkList.get((s).intValue());
            Double _readDouble = pl_2.readDouble((s).intValue());
            keyParamItk.put(_get, _readDouble);
          }
          String _readString_1 = pl_2.readString(0);
          itks.put(_readString_1, keyParamItk);
        }
        int _indexItk = indexItk;
        indexItk = (_indexItk + 1);
      }
    }
    KeyMap<String, KeyMap<String, Double>> baseItks = new KeyMap<String, KeyMap<String, Double>>();
    List<String> paramBaseList = new List<String>();
    CsvBaseItk baseCsv = new CsvBaseItk();
    int indexBase = 0;
    // Header columns 0..6; data rows read columns 1..6.
    int nbrParamBase = 6;
    for (final InputDataRecord pl_3 : baseCsv) {
      {
        if ((indexBase == 0)) {
          IntegerRange _greaterThanDoubleDot = new IntegerRange(0, nbrParamBase);
          for (final Integer i : _greaterThanDoubleDot) {
            String _readString = pl_3.readString((i).intValue());
            paramBaseList.add(_readString);
          }
        }
        if ((indexBase > 0)) {
          KeyMap<String, Double> keyParamBase = new KeyMap<String, Double>();
          int _size = paramBaseList.size();
          int _minus = (_size - 1);
          IntegerRange _greaterThanDoubleDot_1 = new IntegerRange(1, _minus);
          for (final Integer s : _greaterThanDoubleDot_1) {
            String _get = paramBaseList.get((s).intValue());
            Double _readDouble = pl_3.readDouble((s).intValue());
            keyParamBase.put(_get, _readDouble);
          }
          String _readString_1 = pl_3.readString(0);
          baseItks.put(_readString_1, keyParamBase);
        }
        int _indexBase = indexBase;
        indexBase = (_indexBase + 1);
      }
    }
    Set<String> varietesKeys = varietes.keySet();
    // Values are fetched by exact header text, so a renamed CSV column no longer reaches its
    // setter.
    for (final String varName : varietesKeys) {
      ParamVariete paramVariete = new ParamVariete();
      Double _get = varietes.get(varName).get("SeuilCstrMortality");
      paramVariete.setSeuilCstrMortality(_get);
      Double _get_1 = varietes.get(varName).get("TOpt2");
      paramVariete.setTOpt2(_get_1);
      Double _get_2 = varietes.get(varName).get("TOpt1");
      paramVariete.setTOpt1(_get_2);
      Double _get_3 = varietes.get(varName).get("TBase");
      paramVariete.setTBase(_get_3);
      Double _get_4 = varietes.get(varName).get("TLim");
      paramVariete.setTLim(_get_4);
      Double _get_5 = varietes.get(varName).get("SDJLevee");
      paramVariete.setSDJLevee(_get_5);
      Double _get_6 = varietes.get(varName).get("SDJBVP");
      paramVariete.setSDJBVP(_get_6);
      Double _get_7 = varietes.get(varName).get("SDJRPR");
      paramVariete.setSDJRPR(_get_7);
      Double _get_8 = varietes.get(varName).get("SDJMatu1");
      paramVariete.setSDJMatu1(_get_8);
      Double _get_9 = varietes.get(varName).get("SDJMatu2");
      paramVariete.setSDJMatu2(_get_9);
      Double _get_10 = varietes.get(varName).get("PPSens");
      paramVariete.setPPSens(_get_10);
      Double _get_11 = varietes.get(varName).get("VRacLevee");
      paramVariete.setVRacLevee(_get_11);
      Double _get_12 = varietes.get(varName).get("VRacBVP");
      paramVariete.setVRacBVP(_get_12);
      Double _get_13 = varietes.get(varName).get("VRacPSP");
      paramVariete.setVRacPSP(_get_13);
      Double _get_14 = varietes.get(varName).get("VRacRPR");
      paramVariete.setVRacRPR(_get_14);
      Double _get_15 = varietes.get(varName).get("VRacMatu1");
      paramVariete.setVRacMatu1(_get_15);
      Double _get_16 = varietes.get(varName).get("VRacMatu2");
      paramVariete.setVRacMatu2(_get_16);
      Double _get_17 = varietes.get(varName).get("TxAssimBVP");
      paramVariete.setTxAssimBVP(_get_17);
      Double _get_18 = varietes.get(varName).get("TxAssimMatu1");
      paramVariete.setTxAssimMatu1(_get_18);
      Double _get_19 = varietes.get(varName).get("TxAssimMatu2");
      paramVariete.setTxAssimMatu2(_get_19);
      Double _get_20 = varietes.get(varName).get("TxConversion");
      paramVariete.setTxConversion(_get_20);
      Double _get_21 = varietes.get(varName).get("Kdf");
      paramVariete.setKdf(_get_21);
      Double _get_22 = varietes.get(varName).get("TempMaint");
      paramVariete.setTempMaint(_get_22);
      Double _get_23 = varietes.get(varName).get("TxRespMaint");
      paramVariete.setTxRespMaint(_get_23);
      Double _get_24 = varietes.get(varName).get("TxResGrain");
      paramVariete.setTxResGrain(_get_24);
      Double _get_25 = varietes.get(varName).get("PoidsSecGrain");
      paramVariete.setPoidsSecGrain(_get_25);
      Double _get_26 = varietes.get(varName).get("AeroTotPente");
      paramVariete.setAeroTotPente(_get_26);
      Double _get_27 = varietes.get(varName).get("AeroTotBase");
      paramVariete.setAeroTotBase(_get_27);
      Double _get_28 = varietes.get(varName).get("PcReallocFeuille");
      paramVariete.setPcReallocFeuille(_get_28);
      Double _get_29 = varietes.get(varName).get("FeuilAeroBase");
      paramVariete.setFeuilAeroBase(_get_29);
      Double _get_30 = varietes.get(varName).get("FeuilAeroPente");
      paramVariete.setFeuilAeroPente(_get_30);
      Double _get_31 = varietes.get(varName).get("KRdtPotA");
      paramVariete.setKRdtPotA(_get_31);
      Double _get_32 = varietes.get(varName).get("KRdtPotB");
      paramVariete.setKRdtPotB(_get_32);
      Double _get_33 = varietes.get(varName).get("KRdtBiom");
      paramVariete.setKRdtBiom(_get_33);
      Double _get_34 = varietes.get(varName).get("TxRealloc");
      paramVariete.setTxRealloc(_get_34);
      Double _get_35 = varietes.get(varName).get("SlaMax");
      paramVariete.setSlaMax(_get_35);
      Double _get_36 = varietes.get(varName).get("SlaPente");
      paramVariete.setSlaPente(_get_36);
      Double _get_37 = varietes.get(varName).get("SlaMin");
      paramVariete.setSlaMin(_get_37);
      Double _get_38 = varietes.get(varName).get("PFactor");
      paramVariete.setPFactor(_get_38);
      Double _get_39 = varietes.get(varName).get("KcMax");
      paramVariete.setKcMax(_get_39);
      paramVarietes.put(varName, paramVariete);
    }
    Set<String> itksKeys = itks.keySet();
    for (final String itkName : itksKeys) {
      ParamITK paramITK = new ParamITK();
      Double _get = itks.get(itkName).get("SeuilEauSemis");
      paramITK.setSeuilEauSemis(_get);
      Double _get_1 = itks.get(itkName).get("NbJTestSemis");
      paramITK.setNbJTestSemis(_get_1);
      Double _get_2 = itks.get(itkName).get("Densite");
      paramITK.setDensite(_get_2);
      Double _get_3 = itks.get(itkName).get("IrrigAuto");
      paramITK.setIrrigAuto(_get_3);
      Double _get_4 = itks.get(itkName).get("IrrigAutoTarget");
      paramITK.setIrrigAutoTarget(_get_4);
      Double _get_5 = itks.get(itkName).get("MaxIrrig");
      paramITK.setMaxIrrig(_get_5);
      Double _get_6 = itks.get(itkName).get("Precision");
      paramITK.setPrecision(_get_6);
      Double _get_7 = itks.get(itkName).get("HumSatMc");
      paramITK.setHumSatMc(_get_7);
      Double _get_8 = itks.get(itkName).get("SurfMc");
      paramITK.setSurfMc(_get_8);
      Double _get_9 = itks.get(itkName).get("ProfRacIni");
      paramITK.setProfRacIni(_get_9);
      Double _get_10 = itks.get(itkName).get("Mulch");
      paramITK.setMulch(_get_10);
      Double _get_11 = itks.get(itkName).get("CoefMc");
      paramITK.setCoefMc(_get_11);
      Double _get_12 = itks.get(itkName).get("BiomIniMc");
      paramITK.setBiomIniMc(_get_12);
      paramITKs.put(itkName, paramITK);
    }
    Set<String> solsKeys = sols.keySet();
    for (final String solName : solsKeys) {
      ParamTypeSol paramTypeSol = new ParamTypeSol();
      Double _get = sols.get(solName).get("StockIniSurf");
      paramTypeSol.setStockIniSurf(_get);
      Double _get_1 = sols.get(solName).get("EpaisseurSurf");
      paramTypeSol.setEpaisseurSurf(_get_1);
      Double _get_2 = sols.get(solName).get("Ru");
      paramTypeSol.setRu(_get_2);
      Double _get_3 = sols.get(solName).get("StockIniProf");
      paramTypeSol.setStockIniProf(_get_3);
      Double _get_4 = sols.get(solName).get("EpaisseurProf");
      paramTypeSol.setEpaisseurProf(_get_4);
      Double _get_5 = sols.get(solName).get("SeuilRuiss");
      paramTypeSol.setSeuilRuiss(_get_5);
      Double _get_6 = sols.get(solName).get("PourcRuiss");
      paramTypeSol.setPourcRuiss(_get_6);
      // The soil table's first column must parse as a number, or Double.parseDouble throws
      // NumberFormatException; "2" becomes key 2.0.
      Double _double = Double.valueOf(Double.parseDouble(solName));
      paramTypesSol.put(_double, paramTypeSol);
    }
  }
  
  public void makeTMoyMatu(final List<Crop> crops, final RainRaster rainRaster, final ShpAfrica shpAfrica) {
  }
  
  /**
   * Writes one raster for each export triple. ["rdt", "output/Rdt", "rdt"] with modif
   * "Mais_90_F4_2014" gives output/Rdt/rdtMais_90_F4_2014.tif. The ten-daily, monthly and annual
   * methods below build paths the same way.
   */
  public void dailyExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        String _get = exp.get(1);
        String _plus = (_get + "/");
        String _get_1 = exp.get(2);
        String _plus_1 = (_plus + _get_1);
        String _plus_2 = (_plus_1 + modif);
        String _plus_3 = (_plus_2 + ".tif");
        String _get_2 = exp.get(0);
        String[] _string = new String[] {_get_2};
        rExport.export(crops, _plus_3, "EPSG:4326", _string);
      }
    }
  }
  
  public void tenDailyExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        String _get = exp.get(1);
        String _plus = (_get + "/");
        String _get_1 = exp.get(2);
        String _plus_1 = (_plus + _get_1);
        String _plus_2 = (_plus_1 + modif);
        String _plus_3 = (_plus_2 + ".tif");
        String _get_2 = exp.get(0);
        String[] _string = new String[] {_get_2};
        rExport.export(crops, _plus_3, "EPSG:4326", _string);
      }
    }
  }
  
  public void monthlyExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        String _get = exp.get(1);
        String _plus = (_get + "/");
        String _get_1 = exp.get(2);
        String _plus_1 = (_plus + _get_1);
        String _plus_2 = (_plus_1 + modif);
        String _plus_3 = (_plus_2 + ".tif");
        String _get_2 = exp.get(0);
        String[] _string = new String[] {_get_2};
        rExport.export(crops, _plus_3, "EPSG:4326", _string);
      }
    }
  }
  
  public void annualExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        String _get = exp.get(1);
        String _plus = (_get + "/");
        String _get_1 = exp.get(2);
        String _plus_1 = (_plus + _get_1);
        String _plus_2 = (_plus_1 + modif);
        String _plus_3 = (_plus_2 + ".tif");
        String _get_2 = exp.get(0);
        String[] _string = new String[] {_get_2};
        rExport.export(crops, _plus_3, "EPSG:4326", _string);
      }
    }
  }
  
  public void setDate(final Integer day, final String month, final Integer year, final RainRaster rainRaster, final EtpRaster etpRaster, final RadRaster radRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster) {
    // Files are ten-daily: round the day down to the start of its ten-day period
    String sDay = "";
    // Days 1, 11 and 21 map to themselves; otherwise 2..10 give "01", 12..20 give "11" and 22..31
    // give "21".
    if ((((day == 1) || (day == 11)) || (day == 21))) {
      if ((day).intValue() == 1) {
        sDay = "01";
      } else {
        String _plus = ("" + day);
        sDay = _plus;
      }
    } else {
      if (((day)).doubleValue() < 11) {
        sDay = "01";
      } else {
        if (((day)).doubleValue() < 21) {
          sDay = "11";
        } else {
          sDay = "21";
        }
      }
    }
    // Rain files are named rfe<year>_<MM>_<DD>.tif. The other four are
    // <prefix>_<year><MM><DD>.tif, with "ope_" for years after 2012 and "int_" up to 2012. On 15
    // Aug 2014 this gives rfe2014_08_11.tif and ope_africa_rad_20140811.tif.
    String _plus = ((((sDay + " ") + month) + " ") + year);
    String _println = InputOutput.println(_plus);
    String sMonth = month;
    String _plus_1 = ("rfe" + year);
    String _plus_2 = (_plus_1 + "_");
    String _plus_3 = (_plus_2 + sMonth);
    String _plus_4 = (_plus_3 + "_");
    String _plus_5 = (_plus_4 + sDay);
    String tamSatName = (_plus_5 + ".tif");
    String radName = "";
    String tempMinName = "";
    String tempMaxName = "";
    String etpName = "";
    if (((year).doubleValue() > 2012)) {
      String _plus_6 = ("ope_africa_rad_" + year);
      String _plus_7 = (_plus_6 + sMonth);
      String _plus_8 = (_plus_7 + sDay);
      radName = (_plus_8 + ".tif");
      String _plus_9 = ("ope_africa_tmin_" + year);
      String _plus_10 = (_plus_9 + sMonth);
      String _plus_11 = (_plus_10 + sDay);
      tempMinName = (_plus_11 + ".tif");
      String _plus_12 = ("ope_africa_tmax_" + year);
      String _plus_13 = (_plus_12 + sMonth);
      String _plus_14 = (_plus_13 + sDay);
      tempMaxName = (_plus_14 + ".tif");
      String _plus_15 = ("ope_africa_evpt_" + year);
      String _plus_16 = (_plus_15 + sMonth);
      String _plus_17 = (_plus_16 + sDay);
      etpName = (_plus_17 + ".tif");
    } else {
      String _plus_18 = ("int_africa_rad_" + year);
      String _plus_19 = (_plus_18 + sMonth);
      String _plus_20 = (_plus_19 + sDay);
      radName = (_plus_20 + ".tif");
      String _plus_21 = ("int_africa_tmin_" + year);
      String _plus_22 = (_plus_21 + sMonth);
      String _plus_23 = (_plus_22 + sDay);
      tempMinName = (_plus_23 + ".tif");
      String _plus_24 = ("int_africa_tmax_" + year);
      String _plus_25 = (_plus_24 + sMonth);
      String _plus_26 = (_plus_25 + sDay);
      tempMaxName = (_plus_26 + ".tif");
      String _plus_27 = ("int_africa_evpt_" + year);
      String _plus_28 = (_plus_27 + sMonth);
      String _plus_29 = (_plus_28 + sDay);
      etpName = (_plus_29 + ".tif");
    }
    rainRaster.setFileName(tamSatName);
    etpRaster.setFileName(etpName);
    radRaster.setFileName(radName);
    tempMinRaster.setFileName(tempMinName);
    tempMaxRaster.setFileName(tempMaxName);
  }
  
  /**
   * Same file-name rules as setDate, but the rain file is set on a rain-cell raster and no rounded
   * date is printed.
   */
  public void setCellDate(final Integer day, final String month, final Integer year, final RainCellRaster rainRaster, final EtpRaster etpRaster, final RadRaster radRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster) {
    String sDay = "";
    if ((((day == 1) || (day == 11)) || (day == 21))) {
      if ((day).intValue() == 1) {
        sDay = "01";
      } else {
        String _plus = ("" + day);
        sDay = _plus;
      }
    } else {
      if (((day)).doubleValue() < 11) {
        sDay = "01";
      } else {
        if (((day)).doubleValue() < 21) {
          sDay = "11";
        } else {
          sDay = "21";
        }
      }
    }
    String sMonth = month;
    String _plus = ("rfe" + year);
    String _plus_1 = (_plus + "_");
    String _plus_2 = (_plus_1 + sMonth);
    String _plus_3 = (_plus_2 + "_");
    String _plus_4 = (_plus_3 + sDay);
    String tamSatName = (_plus_4 + ".tif");
    String radName = "";
    String tempMinName = "";
    String tempMaxName = "";
    String etpName = "";
    if (((year).doubleValue() > 2012)) {
      String _plus_5 = ("ope_africa_rad_" + year);
      String _plus_6 = (_plus_5 + sMonth);
      String _plus_7 = (_plus_6 + sDay);
      radName = (_plus_7 + ".tif");
      String _plus_8 = ("ope_africa_tmin_" + year);
      String _plus_9 = (_plus_8 + sMonth);
      String _plus_10 = (_plus_9 + sDay);
      tempMinName = (_plus_10 + ".tif");
      String _plus_11 = ("ope_africa_tmax_" + year);
      String _plus_12 = (_plus_11 + sMonth);
      String _plus_13 = (_plus_12 + sDay);
      tempMaxName = (_plus_13 + ".tif");
      String _plus_14 = ("ope_africa_evpt_" + year);
      String _plus_15 = (_plus_14 + sMonth);
      String _plus_16 = (_plus_15 + sDay);
      etpName = (_plus_16 + ".tif");
    } else {
      String _plus_17 = ("int_africa_rad_" + year);
      String _plus_18 = (_plus_17 + sMonth);
      String _plus_19 = (_plus_18 + sDay);
      radName = (_plus_19 + ".tif");
      String _plus_20 = ("int_africa_tmin_" + year);
      String _plus_21 = (_plus_20 + sMonth);
      String _plus_22 = (_plus_21 + sDay);
      tempMinName = (_plus_22 + ".tif");
      String _plus_23 = ("int_africa_tmax_" + year);
      String _plus_24 = (_plus_23 + sMonth);
      String _plus_25 = (_plus_24 + sDay);
      tempMaxName = (_plus_25 + ".tif");
      String _plus_26 = ("int_africa_evpt_" + year);
      String _plus_27 = (_plus_26 + sMonth);
      String _plus_28 = (_plus_27 + sDay);
      etpName = (_plus_28 + ".tif");
    }
    String _plus_29 = ("set date " + radName);
    String _println = InputOutput.println(_plus_29);
    rainRaster.setFileName(tamSatName);
    etpRaster.setFileName(etpName);
    radRaster.setFileName(radName);
    tempMinRaster.setFileName(tempMinName);
    tempMaxRaster.setFileName(tempMaxName);
  }
  
  /**
   * day and month are used as given, without rounding to a ten-day period, so callers must pass
   * two-digit strings such as "01".
   */
  public void setModelDate(final String model, final String scenar, final String day, final String month, final Integer year, final RainRaster rainRaster, final EtpRaster etpRaster, final RadRaster radRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster) {
    String tempMinName = "";
    String tempMaxName = "";
    String radName = "";
    String etpName = "";
    String sDay = day;
    String sMonth = month;
    String _plus = ("rfe" + year);
    String _plus_1 = (_plus + "_");
    String _plus_2 = (_plus_1 + sMonth);
    String _plus_3 = (_plus_2 + "_");
    String _plus_4 = (_plus_3 + sDay);
    String tamSatName = (_plus_4 + ".tif");
    if (((year).doubleValue() > 2012)) {
      String _plus_5 = ("ope_africa_rad_" + year);
      String _plus_6 = (_plus_5 + sMonth);
      String _plus_7 = (_plus_6 + sDay);
      radName = (_plus_7 + ".tif");
      String _plus_8 = ("ope_africa_tmin_" + year);
      String _plus_9 = (_plus_8 + sMonth);
      String _plus_10 = (_plus_9 + sDay);
      tempMinName = (_plus_10 + ".tif");
      String _plus_11 = ("ope_africa_tmax_" + year);
      String _plus_12 = (_plus_11 + sMonth);
      String _plus_13 = (_plus_12 + sDay);
      tempMaxName = (_plus_13 + ".tif");
      String _plus_14 = ("ope_africa_evpt_" + year);
      String _plus_15 = (_plus_14 + sMonth);
      String _plus_16 = (_plus_15 + sDay);
      etpName = (_plus_16 + ".tif");
    } else {
      String _plus_17 = ("int_africa_rad_" + year);
      String _plus_18 = (_plus_17 + sMonth);
      String _plus_19 = (_plus_18 + sDay);
      radName = (_plus_19 + ".tif");
      String _plus_20 = ("int_africa_tmin_" + year);
      String _plus_21 = (_plus_20 + sMonth);
      String _plus_22 = (_plus_21 + sDay);
      tempMinName = (_plus_22 + ".tif");
      String _plus_23 = ("int_africa_tmax_" + year);
      String _plus_24 = (_plus_23 + sMonth);
      String _plus_25 = (_plus_24 + sDay);
      tempMaxName = (_plus_25 + ".tif");
      String _plus_26 = ("int_africa_evpt_" + year);
      String _plus_27 = (_plus_26 + sMonth);
      String _plus_28 = (_plus_27 + sDay);
      etpName = (_plus_28 + ".tif");
    }
    rainRaster.setFileName(tamSatName);
    etpRaster.setFileName(etpName);
    radRaster.setFileName(radName);
    tempMinRaster.setFileName(tempMinName);
    tempMaxRaster.setFileName(tempMaxName);
  }
  
  public void printOutFinish() {
    for (final SimulationListener sl : this.simlisteners) {
      sl.consoleEvent("Finish");
    }
  }
  
  /**
   * Messages are prefixed with "cccc" and end with a newline; every registered listener receives
   * the same text.
   */
  public void printOut2(final String msg) {
    final String val = ("cccc" + msg);
    for (final SimulationListener sl : this.simlisteners) {
      String _plus = (val + "\n");
      sl.consoleEvent(_plus);
    }
  }
  
  public void printOutDone() {
    final String val = "dddd";
    for (final SimulationListener sl : this.simlisteners) {
      String _plus = (val + "\n");
      sl.consoleEvent(_plus);
    }
  }
  
  public void printOut(final String msg) {
    for (final SimulationListener sl : this.simlisteners) {
      String _plus = (msg + "\n");
      sl.consoleEvent(_plus);
    }
  }
  
  /**
   * Column 0 is the year and column 1 the CO2 value; a repeated year replaces the earlier value.
   */
  public void readCo2(final KeyMap<Integer, Double> co2Map) {
    Co2Csv csv = new Co2Csv();
    for (final InputDataRecord line : csv) {
      Integer _readInteger = csv.readInteger(0);
      Double _readDouble = csv.readDouble(1);
      co2Map.put(_readInteger, _readDouble);
    }
  }
  
  /**
   * Writes tab-separated text files under outputSarrah: station, site, plot, soil, ITK and
   * simulation tables, plus per-point daily rain, weather, etp and output series for every point
   * of every parcel.
   */
  public void exportToSarraH(final List<Parcelle> pList, final String ssDay, final String ssMonth, final Integer year, final String variete, final String typePluie, final String typeClimat, final Double varDateSemis) {
    String extName = "";
    // The output directory is removed before any header line is written.
    Miscutils.removeDir("outputSarrah");
    // The file suffix combines the rain source letter with the climate source letter: typePluie
    // "Tamsat" with typeClimat "ECMWF" gives "TC". Unknown values add nothing.
    boolean _equals = typePluie.equals("Tamsat");
    if (_equals) {
      extName = "T";
    }
    boolean _equals_1 = typePluie.equals("IMERG");
    if (_equals_1) {
      extName = "I";
    }
    boolean _equals_2 = typePluie.equals("EWEMBI");
    if (_equals_2) {
      extName = "B";
    }
    boolean _equals_3 = typeClimat.equals("EWEMBI");
    if (_equals_3) {
      String _extName = extName;
      extName = (_extName + "B");
    }
    boolean _equals_4 = typeClimat.equals("ECMWF");
    if (_equals_4) {
      String _extName_1 = extName;
      extName = (_extName_1 + "C");
    }
    String indexCoord = "";
    // indexPays counts parcels, not points, so all points of one parcel share its code.
    int indexPays = 0;
    String _plus = ("outputSarrah/Station_" + extName);
    String _plus_1 = (_plus + ".txt");
    TextFileWriter.printToFile(_plus_1, 
      "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
    String _plus_2 = ("outputSarrah/Station_" + extName);
    String _plus_3 = (_plus_2 + ".txt");
    TextFileWriter.printToFile(_plus_3, 
      "CodePays\tCode\tNom\tLatitude\tLongitude\tAltitude\tCodeTypeStation");
    String _plus_4 = ("outputSarrah/Site_" + extName);
    String _plus_5 = (_plus_4 + ".txt");
    TextFileWriter.printToFile(_plus_5, 
      "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
    String _plus_6 = ("outputSarrah/Site_" + extName);
    String _plus_7 = (_plus_6 + ".txt");
    TextFileWriter.printToFile(_plus_7, 
      "Id\tCodeStationPluie\tCodeStationMeteo\tKPar\tTMoyJuillet\tJourFinSaison");
    String _plus_8 = ("outputSarrah/Parcelle_" + extName);
    String _plus_9 = (_plus_8 + ".txt");
    TextFileWriter.printToFile(_plus_9, 
      "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
    String _plus_10 = ("outputSarrah/Parcelle_" + extName);
    String _plus_11 = (_plus_10 + ".txt");
    TextFileWriter.printToFile(_plus_11, "Id\tNom\tStockIniSurf\tStockIniProf\tEpaisseurSurf\tEpaisseurProf\tIdTypeSol\tTankMinIrrig\tTankMaxIrrig\tTankCapacity\tVolRelMacropores\tEdit");
    String _plus_12 = ("outputSarrah/TypeRUetSol_" + extName);
    String _plus_13 = (_plus_12 + ".txt");
    TextFileWriter.printToFile(_plus_13, 
      "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
    String _plus_14 = ("outputSarrah/TypeRUetSol_" + extName);
    String _plus_15 = (_plus_14 + ".txt");
    TextFileWriter.printToFile(_plus_15, "Id\tRUSurf\tRuProf\tTypeRU");
    String _plus_16 = ("outputSarrah/ItineraireTechnique_" + extName);
    String _plus_17 = (_plus_16 + ".txt");
    TextFileWriter.printToFile(_plus_17, 
      "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
    String _plus_18 = ("outputSarrah/ItineraireTechnique_" + extName);
    String _plus_19 = (_plus_18 + ".txt");
    TextFileWriter.printToFile(_plus_19, "Id\tDateSemis\tProfRacIni\tDensite\tMulch\tIdIrrigation\tSeuilEauSemis\tNbJTestSemis\tIdGestionEau\tEdit\tIrrigAuto\tIrrigAutoTarget\tMaxIrrig\tPrecision\tBiomIniMc\tHumSatMc\tSurfMc\tCoefMc\tDisMc\tTxRecolte\tTxaTerre\tNbUBT\tKNUp\tKNLit\tKT\tKI");
    String _plus_20 = ("outputSarrah/Simule_" + extName);
    String _plus_21 = (_plus_20 + ".txt");
    TextFileWriter.printToFile(_plus_21, 
      "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
    String _plus_22 = ("outputSarrah/Simule_" + extName);
    String _plus_23 = (_plus_22 + ".txt");
    TextFileWriter.printToFile(_plus_23, "Id\tIdDossier\tIdModele\tIdSite\tIdParcelle\tIdVariete\tIdItineraireTechnique\tIdDObsParcelle\tDebutsimul\tFinSimul\tAnDebutSimul\tAnFinSimul\tNbAnSim\tDescriptionForcage\tIdNextSimule\tIdEtp\tEdit");
    final List<String> dateList = new List<String>();
    for (final Parcelle pays : pList) {
      {
        Set<LatLong> _keySet = pays.getMeteoValues().keySet();
        for (final LatLong ll : _keySet) {
          {
            // indexCoord joins x2 and y2 with no separator; 12 and 34 give "1234".
            Integer _x = ll.getX2();
            String _plus_24 = ("" + _x);
            Integer _y = ll.getY2();
            String _plus_25 = (_plus_24 + _y);
            indexCoord = _plus_25;
            String mot = "";
            // Codes below 10 get "O" inserted: with suffix "TC", parcel 3 gives "TCO3" and parcel
            // 12 gives "TC12".
            if ((indexPays < 10)) {
              String _plus_26 = (extName + "O");
              String _plus_27 = (_plus_26 + Integer.valueOf(indexPays));
              mot = _plus_27;
            } else {
              String _plus_28 = (extName + Integer.valueOf(indexPays));
              mot = _plus_28;
            }
            Double _y_1 = ll.getY();
            String _plus_29 = ((("MozSat\t" + mot) + indexCoord) + "\t");
            String _plus_30 = (_plus_29 + mot);
            String _plus_31 = (_plus_30 + indexCoord);
            String _plus_32 = (_plus_31 + "\t");
            String _plus_33 = (_plus_32 + _y_1);
            String _plus_34 = (_plus_33 + "\t");
            Double _x_1 = ll.getX();
            String _plus_35 = (_plus_34 + _x_1);
            String _plus_36 = (_plus_35 + "\t");
            String _plus_37 = (_plus_36 + "0");
            String _plus_38 = (_plus_37 + "\t");
            String _plus_39 = (_plus_38 + "1");
            String _plus_40 = (_plus_39 + "");
            String _plus_41 = ("outputSarrah/Station_" + extName);
            String _plus_42 = (_plus_41 + ".txt");
            TextFileWriter.printToFile(_plus_42, _plus_40);
            // Single-value series are read at index 0. tMoyMatu, dateFin, soil, ruResSurf, ruProf
            // and dateDebut must each exist for every point.
            Double tMoy = pays.getMeteoValues().get(ll).get("tMoyMatu").get(0);
            String _plus_43 = (((("MozSat" + mot) + indexCoord) + "\t") + mot);
            String _plus_44 = (_plus_43 + indexCoord);
            String _plus_45 = (_plus_44 + "\t");
            String _plus_46 = (_plus_45 + mot);
            String _plus_47 = (_plus_46 + indexCoord);
            String _plus_48 = (_plus_47 + "\t");
            String _plus_49 = (_plus_48 + Double.valueOf(0.5));
            String _plus_50 = (_plus_49 + "\t");
            String _plus_51 = (_plus_50 + tMoy);
            String _plus_52 = (_plus_51 + "\t");
            int _int = pays.getMeteoValues().get(ll).get("dateFin").get(0).intValue();
            String _plus_53 = (_plus_52 + Integer.valueOf(_int));
            String _plus_54 = ("outputSarrah/Site_" + extName);
            String _plus_55 = (_plus_54 + ".txt");
            TextFileWriter.printToFile(_plus_55, _plus_53);
            int _int_1 = pays.getMeteoValues().get(ll).get("soil").get(0).intValue();
            String _plus_56 = ("MozSat" + Integer.valueOf(_int_1));
            String _plus_57 = (_plus_56 + "\t");
            String _plus_58 = (_plus_57 + "MozSat_");
            int _int_2 = pays.getMeteoValues().get(ll).get("soil").get(0).intValue();
            String _plus_59 = (_plus_58 + Integer.valueOf(_int_2));
            String _plus_60 = (_plus_59 + "\t");
            String _plus_61 = (_plus_60 + "0\t0\t200\t1600\t");
            String _plus_62 = (_plus_61 + "HSWD_");
            int _int_3 = pays.getMeteoValues().get(ll).get("soil").get(0).intValue();
            String _plus_63 = (_plus_62 + Integer.valueOf(_int_3));
            String _plus_64 = (_plus_63 + "\t");
            String _plus_65 = (_plus_64 + "\t\t\t\t-1");
            String _plus_66 = ("outputSarrah/Parcelle_" + extName);
            String _plus_67 = (_plus_66 + ".txt");
            TextFileWriter.printToFile(_plus_67, _plus_65);
            int _int_4 = pays.getMeteoValues().get(ll).get("ruResSurf").get(0).intValue();
            String _plus_68 = ("MozSat" + mot);
            String _plus_69 = (_plus_68 + indexCoord);
            String _plus_70 = (_plus_69 + "\t");
            String _plus_71 = (_plus_70 + Integer.valueOf(_int_4));
            String _plus_72 = (_plus_71 + "\t");
            int _int_5 = pays.getMeteoValues().get(ll).get("ruProf").get(0).intValue();
            String _plus_73 = (_plus_72 + Integer.valueOf(_int_5));
            String _plus_74 = (_plus_73 + "\t");
            String _plus_75 = (_plus_74 + "MozSat_");
            int _int_6 = pays.getMeteoValues().get(ll).get("soil").get(0).intValue();
            String _plus_76 = (_plus_75 + Integer.valueOf(_int_6));
            String _plus_77 = ("outputSarrah/TypeRUetSol_" + extName);
            String _plus_78 = (_plus_77 + ".txt");
            TextFileWriter.printToFile(_plus_78, _plus_76);
            String _plus_79 = ((ssDay + "/") + ssMonth);
            // The sowing date is the given day and month in the given year, moved on by dateDebut
            // plus the sowing offset, then written with a two-digit day and month.
            Date date1 = Date.fromString("dd/MM/yyyy", ((_plus_79 + "/") + year));
            int _int_7 = pays.getMeteoValues().get(ll).get("dateDebut").get(0).intValue();
            int _intValue = varDateSemis.intValue();
            int _plus_80 = (_int_7 + _intValue);
            date1.addDays(_plus_80);
            int _dayOfMonth = date1.getDayOfMonth();
            String sday = ("" + Integer.valueOf(_dayOfMonth));
            if ((_dayOfMonth < 10)) {
              String _plus_81 = ("0" + Integer.valueOf(_dayOfMonth));
              sday = _plus_81;
            }
            int _month = date1.getMonth();
            String sMonth = ("" + Integer.valueOf(_month));
            if ((_month < 10)) {
              String _plus_82 = ("0" + Integer.valueOf(_month));
              sMonth = _plus_82;
            }
            String _plus_83 = ((sday + "/") + sMonth);
            String sDate = ((_plus_83 + "/") + year);
            String _plus_84 = ((sday + "_") + sMonth);
            String sDateIndex = ((_plus_84 + "_") + year);
            int _int_8 = pays.getMeteoValues().get(ll).get("soil").get(0).intValue();
            String _plus_85 = (((("MozSat" + mot) + indexCoord) + "\t") + "MozSat_");
            String _plus_86 = (_plus_85 + extName);
            String _plus_87 = (_plus_86 + "\t");
            String _plus_88 = (_plus_87 + "SarrahV34");
            String _plus_89 = (_plus_88 + "\t");
            String _plus_90 = (_plus_89 + "MozSat");
            String _plus_91 = (_plus_90 + mot);
            String _plus_92 = (_plus_91 + indexCoord);
            String _plus_93 = (_plus_92 + "\t");
            String _plus_94 = (_plus_93 + "MozSat_");
            String _plus_95 = (_plus_94 + Integer.valueOf(_int_8));
            String _plus_96 = (_plus_95 + "\t");
            String _plus_97 = (_plus_96 + variete);
            String _plus_98 = (_plus_97 + "\t");
            String _plus_99 = (_plus_98 + "MozSat_");
            String _plus_100 = (_plus_99 + sDateIndex);
            String _plus_101 = (_plus_100 + "\t");
            String _plus_102 = (_plus_101 + "\t");
            String _plus_103 = (_plus_102 + "01/01/");
            String _plus_104 = (_plus_103 + year);
            String _plus_105 = (_plus_104 + "\t");
            String _plus_106 = (_plus_105 + "15/12/");
            String _plus_107 = (_plus_106 + year);
            String _plus_108 = (_plus_107 + "\t");
            String _plus_109 = (_plus_108 + year);
            String _plus_110 = (_plus_109 + "\t");
            String _plus_111 = (_plus_110 + year);
            String _plus_112 = (_plus_111 + "\t");
            String _plus_113 = (_plus_112 + "1");
            String _plus_114 = (_plus_113 + "\t");
            String _plus_115 = (_plus_114 + "\t");
            String _plus_116 = (_plus_115 + "\t");
            String _plus_117 = (_plus_116 + "ETpImp");
            String _plus_118 = (_plus_117 + "\t");
            String _plus_119 = (_plus_118 + "-1");
            String _plus_120 = ("outputSarrah/Simule_" + extName);
            String _plus_121 = (_plus_120 + ".txt");
            TextFileWriter.printToFile(_plus_121, _plus_119);
            boolean isNewDate = (!dateList.contains(sDate));
            dateList.add(sDate);
            String _plus_122 = (((("outputSarrah/Pluviometrie_MozSat" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_122, 
              "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
            String _plus_123 = (((("outputSarrah/Pluviometrie_MozSat" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_123, "CodeStation\tJour\tPluie");
            String _plus_124 = (((("outputSarrah/Meteorologie_MozSat" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_124, 
              "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
            String _plus_125 = (((("outputSarrah/Meteorologie_MozSat" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_125, "CodeStation\tJour\tTMax\tTMin\tRg");
            String _plus_126 = (((("outputSarrah/PersonalData_MozSat" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_126, 
              "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
            String _plus_127 = (((("outputSarrah/PersonalData_MozSat" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_127, "CodeStation\tJour\tETPimp");
            String _plus_128 = (((("outputSarrah/TestSortieJAOT" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_128, 
              "#separateur|\t;date_format|dd/MM/yyyy;heure_format|hh:mm:ss;float_separateur|.;");
            String _plus_129 = (((("outputSarrah/TestSortieJAOT" + year) + mot) + indexCoord) + ".txt");
            TextFileWriter.printToFile(_plus_129, 
              "CodeStation\tJour\tpluie\tetp\tdateSemis1\tdateSemis2\truResSurf\truProf\tcstr\thum\tstockrac\tstocksurface\ttr\ttrPot\tevap\tevapPot\tfesw\tbiomAero\trdt\tstockTotal");
            String _plus_130 = ((ssDay + "/") + ssMonth);
            Date date2 = Date.fromString("dd/MM/yyyy", ((_plus_130 + "/") + year));
            String ligne = "";
            // One daily row for each TMin entry, dated from 1 January: index 0 is 01/01 and index
            // 31 is 01/02. Every other series read here must have at least as many entries as
            // TMin.
            int _size = pays.getMeteoValues().get(ll).get("TMin").size();
            int _minus = (_size - 1);
            IntegerRange _greaterThanDoubleDot = new IntegerRange(0, _minus);
            for (final Integer i : _greaterThanDoubleDot) {
              {
                Date _fromString = Date.fromString("dd/MM/yyyy", ("01/01/" + year));
                date2 = _fromString;
                date2.addDays((i).intValue());
                String _string = date2.toString("dd/MM/yyyy");
                String _plus_131 = ((mot + indexCoord) + "\t");
                String _plus_132 = (_plus_131 + _string);
                String _plus_133 = (_plus_132 + "\t");
                Double _get = pays.getMeteoValues().get(ll).get("pluie").get(i);
                String _plus_134 = (_plus_133 + _get);
                ligne = _plus_134;
                String _plus_135 = (((("outputSarrah/Pluviometrie_MozSat" + year) + mot) + indexCoord) + ".txt");
                TextFileWriter.printToFile(_plus_135, ligne);
                String _string_1 = date2.toString("dd/MM/yyyy");
                String _plus_136 = ((mot + indexCoord) + "\t");
                String _plus_137 = (_plus_136 + _string_1);
                String _plus_138 = (_plus_137 + "\t");
                Double _get_1 = pays.getMeteoValues().get(ll).get("TMax").get(i);
                String _plus_139 = (_plus_138 + _get_1);
                String _plus_140 = (_plus_139 + "\t");
                Double _get_2 = pays.getMeteoValues().get(ll).get("TMin").get(i);
                String _plus_141 = (_plus_140 + _get_2);
                String _plus_142 = (_plus_141 + "\t");
                Double _get_3 = pays.getMeteoValues().get(ll).get("rad").get(i);
                String _plus_143 = (_plus_142 + _get_3);
                String _plus_144 = (_plus_143 + "\t");
                ligne = _plus_144;
                String _plus_145 = (((("outputSarrah/Meteorologie_MozSat" + year) + mot) + indexCoord) + ".txt");
                TextFileWriter.printToFile(_plus_145, ligne);
                String _string_2 = date2.toString("dd/MM/yyyy");
                String _plus_146 = ((mot + indexCoord) + "\t");
                String _plus_147 = (_plus_146 + _string_2);
                String _plus_148 = (_plus_147 + "\t");
                Double _get_4 = pays.getMeteoValues().get(ll).get("etp").get(i);
                String _plus_149 = (_plus_148 + _get_4);
                ligne = _plus_149;
                String _plus_150 = (((("outputSarrah/PersonalData_MozSat" + year) + mot) + indexCoord) + ".txt");
                TextFileWriter.printToFile(_plus_150, ligne);
                InputOutput.println(ligne);
                String _string_3 = date2.toString("dd/MM/yyyy");
                String _plus_151 = ((mot + indexCoord) + "\t");
                String _plus_152 = (_plus_151 + _string_3);
                String _plus_153 = (_plus_152 + "\t");
                Double _get_5 = pays.getMeteoValues().get(ll).get("pluie").get(i);
                String _plus_154 = (_plus_153 + _get_5);
                String _plus_155 = (_plus_154 + "\t");
                Double _get_6 = pays.getMeteoValues().get(ll).get("etp").get(i);
                String _plus_156 = (_plus_155 + _get_6);
                String _plus_157 = (_plus_156 + "\t");
                Double _get_7 = pays.getMeteoValues().get(ll).get("dateSemis1").get(i);
                String _plus_158 = (_plus_157 + _get_7);
                String _plus_159 = (_plus_158 + "\t");
                Double _get_8 = pays.getMeteoValues().get(ll).get("dateSemis2").get(i);
                String _plus_160 = (_plus_159 + _get_8);
                String _plus_161 = (_plus_160 + "\t");
                Double _get_9 = pays.getMeteoValues().get(ll).get("ruResSurf").get(i);
                String _plus_162 = (_plus_161 + _get_9);
                String _plus_163 = (_plus_162 + "\t");
                Double _get_10 = pays.getMeteoValues().get(ll).get("ruProf").get(i);
                String _plus_164 = (_plus_163 + _get_10);
                String _plus_165 = (_plus_164 + "\t");
                Double _get_11 = pays.getMeteoValues().get(ll).get("cstr").get(i);
                String _plus_166 = (_plus_165 + _get_11);
                String _plus_167 = (_plus_166 + "\t");
                Double _get_12 = pays.getMeteoValues().get(ll).get("hum").get(i);
                String _plus_168 = (_plus_167 + _get_12);
                String _plus_169 = (_plus_168 + "\t");
                Double _get_13 = pays.getMeteoValues().get(ll).get("stockrac").get(i);
                String _plus_170 = (_plus_169 + _get_13);
                String _plus_171 = (_plus_170 + "\t");
                Double _get_14 = pays.getMeteoValues().get(ll).get("stocksurface").get(i);
                String _plus_172 = (_plus_171 + _get_14);
                String _plus_173 = (_plus_172 + "\t");
                Double _get_15 = pays.getMeteoValues().get(ll).get("tr").get(i);
                String _plus_174 = (_plus_173 + _get_15);
                String _plus_175 = (_plus_174 + "\t");
                Double _get_16 = pays.getMeteoValues().get(ll).get("trPot").get(i);
                String _plus_176 = (_plus_175 + _get_16);
                String _plus_177 = (_plus_176 + "\t");
                Double _get_17 = pays.getMeteoValues().get(ll).get("evap").get(i);
                String _plus_178 = (_plus_177 + _get_17);
                String _plus_179 = (_plus_178 + "\t");
                Double _get_18 = pays.getMeteoValues().get(ll).get("evapPot").get(i);
                String _plus_180 = (_plus_179 + _get_18);
                String _plus_181 = (_plus_180 + "\t");
                Double _get_19 = pays.getMeteoValues().get(ll).get("fesw").get(i);
                String _plus_182 = (_plus_181 + _get_19);
                String _plus_183 = (_plus_182 + "\t");
                Double _get_20 = pays.getMeteoValues().get(ll).get("biomasseaerienne").get(i);
                String _plus_184 = (_plus_183 + _get_20);
                String _plus_185 = (_plus_184 + "\t");
                Double _get_21 = pays.getMeteoValues().get(ll).get("rdt").get(i);
                String _plus_186 = (_plus_185 + _get_21);
                String _plus_187 = (_plus_186 + "\t");
                Double _get_22 = pays.getMeteoValues().get(ll).get("stockTotal").get(i);
                String _plus_188 = (_plus_187 + _get_22);
                String _plus_189 = (_plus_188 + "\t");
                ligne = _plus_189;
                String _plus_190 = (((("outputSarrah/TestSortieJAOT" + year) + mot) + indexCoord) + ".txt");
                TextFileWriter.printToFile(_plus_190, ligne);
              }
            }
          }
        }
        int _indexPays = indexPays;
        indexPays = (_indexPays + 1);
        // Each parcel's collected values are cleared once all its points are written.
        pays.getMeteoValues().clear();
      }
    }
  }
  
  /**
   * Adds the column-0 name of every row whose column 1 is true; names are appended to the caller's
   * list and duplicates are kept.
   */
  public void setCountry(final List<String> countriesName) {
    CsvCountry csv = new CsvCountry();
    for (final InputDataRecord line : csv) {
      String _readString = line.readString(0);
      String name = _readString;
      Boolean _readBoolean = line.readBoolean(1);
      Boolean test = _readBoolean;
      if ((test).booleanValue()) {
        countriesName.add(name);
      }
    }
  }
}
