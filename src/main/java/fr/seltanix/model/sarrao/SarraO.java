/*
 * Simulates crop water balance and phenology on grid cells, driven by rain, evapotranspiration,
 * radiation and temperature rasters, with a station-based variant and a forecast replay. In the
 * gridded path, spatialSimulation bounds the parcels, reads every layer inside that zone and links
 * each crop cell to its nearest cell of the other grids. simulationAnnee then steps through years,
 * matching variety keys and days, calling bilanPheno on marked crops and writing raster exports.
 * When the forecast start day is reached it saves the crop state and hands over to prevision,
 * which replays the rest of the season with other years' weather. Raster readers hold a current
 * file, so setDate or setCellDate must run before the next() and update() calls that advance them.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Coordinate;

import fr.seltanix.datafacer.InputDataRecord;
import fr.seltanix.datafacer.ocltypes.RasterExport;
import fr.seltanix.runtime.Miscutils;
import fr.seltanix.runtime.TextFileWriter;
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
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IntegerRange;

/**
 * Model entry class; its console messages go to the simlisteners list inherited from
 * AbstractModel, and every simulation path reads its inputs through the reader and relation
 * objects it creates locally, so no simulation state is kept in fields between calls.
 */
@SuppressWarnings("all")
public class SarraO extends AbstractModel {
  /**
   * Registers the model under the name "SarraO" with AbstractModel.
   */
  public SarraO() {
    super("SarraO");
  }
  
  /**
   * Command-line start: builds the model and runs the built-in default scenario directly, without
   * the parameter map that simulate receives.
   */
  public static void main(final String[] args) {
    SarraO model_SarraO = new SarraO();
    model_SarraO.run_SarraO();
  }
  
  /**
   * Builds a fixed default scenario in local variables: the variety, cycle and fertility filters,
   * the date bounds, the forecast window, the path map and one annual export spec. Its final step
   * runs groundNetworkSimulation and passes it only the path map and the sowing offset, boxed as a
   * Double.
   */
  public void run_SarraO() {
    List<String> cycle = new List<String>();
    List<String> fertility = new List<String>();
    List<String> varietes = new List<String>();
    double varDateSemis = 20;
    boolean prevision = true;
    boolean co2 = false;
    DateTime simDateDebut = DateTime.ymd(2014, 1, 1);
    DateTime simDateFin = DateTime.ymd(2014, 12, 31);
    // simulationAnnee keeps a parameter key only if it contains, as substrings, one entry from
    // each of these three lists; with "Mais", "F4" and "90", a key must hold all three strings.
    varietes.add("Mais");
    fertility.add("F4");
    cycle.add("90");
    // The key strings put here are the exact names that spatialSimulation, prevision and
    // groundNetworkSimulation look up, so renaming a key here means renaming it in each get call
    // as well. The time-series layers map to directories, while soil, begin, end and
    // mean-temperature layers map to single files.
    KeyMap<String, String> paths = new KeyMap<String, String>();
    paths.put("pathRainRaster", "data/tamsatFull");
    paths.put("pathtempMaxRaster", "data/temperatureMaxFull");
    paths.put("pathtempMinRaster", "data/temperatureMinFull");
    paths.put("pathEtpRaster", "data/etpFull");
    paths.put("pathradRaster", "data/radiationFull");
    paths.put("pathSoil", "data/soil_africa_sarrah_tamsat.tif");
    paths.put("pathBegin", "data/dateDebut2.tif");
    paths.put("pathEnd", "data/datesFin2.tif");
    paths.put("pathTMoy", "data/interTMoyMatu.tif");
    // Each of these four lists holds export specs, and the export methods turn every spec into one
    // raster file at its frequency; an empty list produces no files at that frequency.
    List<List<String>> dailyExportLIST = new List<List<String>>();
    List<List<String>> tenDailyExportLIST = new List<List<String>>();
    List<List<String>> monthlyExportLIST = new List<List<String>>();
    List<List<String>> annualExportLIST = new List<List<String>>();
    // An export spec is read by position: index 0 is the variable name given to RasterExport,
    // index 1 the output directory and index 2 the file-name prefix. With the suffix "_2014" this
    // spec would give "output/Rdt/rdt_2014.tif".
    List<String> exp1 = new List<String>();
    exp1.add("rdt");
    exp1.add("output/Rdt");
    exp1.add("rdt");
    ShpAfrica shpAfrica = new ShpAfrica();
    annualExportLIST.add(exp1);
    // Parcels read from the shapefile; spatialSimulation derives its simulation zone from their
    // geometry.
    List<Parcelle> iList = shpAfrica.readAllParcelle();
    String freq = "decadal";
    DateTime datePrevDebut = DateTime.ymd(2014, 8, 10);
    DateTime datePrevFin = DateTime.ymd(2014, 12, 31);
    int beginYearForecast = 2012;
    Integer endYearForecast = Integer.valueOf(2014);
    this.groundNetworkSimulation(paths, Double.valueOf(varDateSemis));
  }
  
  /**
   * The in_params map is ignored; every call runs the same hard-coded scenario as main.
   */
  @Override
  public void simulate(final HashMap<String, Object> in_params) {
    this.run_SarraO();
  }
  
  /**
   * Forwards everything but mps to spatialSimulation; freq arrives there under the parameter name
   * decadal.
   */
  public void spatializedSimulation(final Integer beginYearForecast, final Integer endYearForecast, final DateTime datePrevDebut, final DateTime datePrevFin, final Boolean co2, final DateTime simDateDebut, final DateTime simDateFin, final String freq, final List<Parcelle> pList, final ShpAfrica shpAfrica, final List<MultiPolygon> mps, final List<String> varietes, final List<String> cycle, final List<String> fertility, final Double varDateSemis, final Boolean prevision, final KeyMap<String, String> paths, final List<List<String>> dailyExportLIST, final List<List<String>> tenDailyExportLIST, final List<List<String>> monthlyExportLIST, final List<List<String>> annualExportLIST) {
    this.spatialSimulation(beginYearForecast, endYearForecast, datePrevDebut, datePrevFin, co2, simDateDebut, simDateFin, freq, pList, shpAfrica, varietes, cycle, fertility, varDateSemis, prevision, paths, dailyExportLIST, tenDailyExportLIST, monthlyExportLIST, annualExportLIST);
  }
  
  /**
   * Prepares the gridded run and then hands over to simulationAnnee. It builds one reader per
   * input layer and one relation per layer pairing, derives the zone from the parcels, loads
   * parameters, reads crops and cells inside the zone, and copies begin and end dates, mean
   * maturity temperature and soil codes onto each crop once. The weather rasters only receive a
   * directory and format here; their files are chosen later by setDate.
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
    EtpCellRel etpCellRel = new EtpCellRel();
    RadCellRel radCellRel = new RadCellRel();
    TempMaxCellRel tempMaxCellRel = new TempMaxCellRel();
    TempMinCellRel tempMinCellRel = new TempMinCellRel();
    SoilCellRel soilCellRel = new SoilCellRel();
    DateDebutRel dateDebutRel = new DateDebutRel();
    DateFinRel dateFinRel = new DateFinRel();
    TMoyRel tMoyRel = new TMoyRel();
    // Starting from the infinities lets the first coordinate set all four bounds; with an empty
    // pList they stay infinite and the zone below is built from infinite corners.
    double minCoordX = Double.POSITIVE_INFINITY;
    double minCoordY = Double.POSITIVE_INFINITY;
    double maxCoordX = Double.NEGATIVE_INFINITY;
    double maxCoordY = Double.NEGATIVE_INFINITY;
    for (final Parcelle p : pList) {
      for (final Coordinate c : p.getMp().getCoordinates()) {
        if (c.x < minCoordX) {
          minCoordX = c.x;
        }
        if (c.y < minCoordY) {
          minCoordY = c.y;
        }
        if (c.x > maxCoordX) {
          maxCoordX = c.x;
        }
        if (c.y > maxCoordY) {
          maxCoordY = c.y;
        }
      }
    }
    // Five points close the ring of the bounding rectangle: the first corner is repeated as the
    // last, going min-min, min-max, max-max, max-min.
    Point p1 = Point.xy(minCoordX, minCoordY);
    Point p2 = Point.xy(minCoordX, maxCoordY);
    Point p3 = Point.xy(maxCoordX, maxCoordY);
    Point p4 = Point.xy(maxCoordX, minCoordY);
    Point p5 = Point.xy(minCoordX, minCoordY);
    Polygon zone = Polygon.points(new com.vividsolutions.jts.geom.Point[] {p1, p2, p3, p4, p5});
    // The buffer grows the rectangle by 0.5 coordinate units on every side, so cells whose centres
    // fall just outside the parcels' extent are still read and linked. For example, a box from x
    // 10 to 12 reaches 9.5 to 12.5.
    zone = zone.polygonBuffer(0.5);
    // rainRaster and rainCellRaster point at the same rain directory; the time-series readers get
    // a directory and the ".tif" format, while single-layer readers below get a full file name.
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
    InputOutput.println("Loading parameters");
    // initParameters fills these three maps in place. Soil types are keyed by a Double parsed from
    // the soil table's name column, so they can be matched with the numeric soil type set on each
    // crop.
    KeyMap<String, ParamITK> paramITK = new KeyMap<String, ParamITK>();
    KeyMap<String, ParamVariete> paramVarietes = new KeyMap<String, ParamVariete>();
    KeyMap<Double, ParamTypeSol> paramTypesSol = new KeyMap<Double, ParamTypeSol>();
    this.initParameters(paramITK, paramVarietes, paramTypesSol);
    // Crops are created from the rain raster's cells inside the zone, and every other layer is
    // attached to these same crop objects through the relations.
    List<Crop> crops = rainRaster.readAllCrop(zone);
    List<SoilCell> soils = soilRaster.readAllSoilCell(zone);
    InputOutput.println("connect multi");
    // Each connect call pairs the crop list with the cells of one other grid; hasNearest and
    // getNearest later return the paired cell, which lets layers of different resolution feed the
    // same crop.
    etpCellRel.connect(crops, etpRaster.readAllEtpCell(zone));
    radCellRel.connect(crops, radRaster.readAllRadCell(zone));
    tempMaxCellRel.connect(crops, tempMaxRaster.readAllTempMaxCell(zone));
    tempMinCellRel.connect(crops, tempMinRaster.readAllTempMinCell(zone));
    dateDebutRel.connect(crops, dateDebutRaster.readAllDateDebut(zone));
    dateFinRel.connect(crops, dateFinRaster.readAllDateFin(zone));
    soilCellRel.connect(crops, soils);
    tMoyRel.connect(crops, tMoyMatuRaster.readAllTMoyMatuCell(zone));
    // Sensitivity coefficient for the CO2 scaling of ETP, passed on to simulationAnnee; it only
    // has an effect when the co2 flag is true.
    final double sensCO2 = 11.5;
    for (final Crop crop : crops) {
      {
        // The end date is read whenever a begin date is found, so both date layers are taken
        // together from the begin layer's link.
        if (dateDebutRel.hasNearest(crop)) {
          DateDebut d1 = dateDebutRel.getNearest(crop);
          DateFin d2 = dateFinRel.getNearest(crop);
          crop.setDateDebut(d1.getDate());
          crop.setDateFin(d2.getDate());
        }
        if (tMoyRel.hasNearest(crop)) {
          crop.setTMoyMatu(tMoyRel.getNearest(crop).getTMoyMatu());
        }
        // Crops with no linked soil cell keep whatever soil values they already hold.
        boolean hasSoil = soilCellRel.hasNearest(crop);
        if (hasSoil) {
          SoilCell soil = soilCellRel.getNearest(crop);
          Double val = soil.getSoil();
          // The soil value packs the soil type (millions), the surface RU (thousands) and the deep RU
          double _doubleValue = val.doubleValue();
          // Worked example: a value of 3045120 gives val1 = 3045120 / 1E06 = 3, r1 = 45120, val2 =
          // 45 and r2 = 120, so type 3, surface RU 45, deep RU 120. A value below one million,
          // such as 45120, gives type 0, which the next step turns into type 1.
          int val1 = ((int) (_doubleValue / 1E06));
          int r1 = ((int) (_doubleValue % 1E06));
          int val2 = (r1 / 1000);
          int r2 = (r1 % 1000);
          // Type 0 is mapped to 1 so that the crop always carries a type, which initialisationSol
          // later uses with the soil-parameter map keyed by Double.
          if ((val1 == 0)) {
            val1 = 1;
          }
          crop.setSoil(((double) val1));
          crop.setRuSurf(((double) val2));
          crop.setRuProf(((double) r2));
        }
      }
    }
    InputOutput.println("ALLO");
    InputOutput.println("connect country");
    InputOutput.println(pList.size());
    // Links crops to parcels; the loops in simulationAnnee only process crops whose mark equals
    // 1.0.
    cellPoly.connect(crops, pList);
    cellPoly.setMark();
    InputOutput.println("DEBUT SIMULATION");
    // freq from the caller arrives here as decadal and is passed on unchanged; simulationAnnee
    // then drives the time loop with the readers, relations and crops built above.
    this.simulationAnnee(beginYearForecast, endYearForecast, prevision, datePrevDebut, datePrevFin, Double.valueOf(sensCO2), co2, decadal, varietes, cycle, fertility, varDateSemis, simDateDebut, simDateFin, paramITK, paramVarietes, paramTypesSol, rainRaster, etpRaster, tempMinRaster, tempMaxRaster, radRaster, pList, cellPoly, etpCellRel, radCellRel, tempMaxCellRel, tempMinCellRel, crops, dailyExportLIST, tenDailyExportLIST, monthlyExportLIST, annualExportLIST, rainCellRaster, zone, paths, soilCellRel);
  }
  
  /**
   * Runs the gridded simulation year by year. For each year and each variety key that passes the
   * filters it resets and reinitialises the marked crops, loads the weather for the start date,
   * then steps day by day, exporting rasters and calling bilanPheno. The ten-day weather files
   * advance on days 1, 11 and 21. When the forecast start is reached, control passes to prevision
   * and the rest of that key's year is skipped.
   */
  public void simulationAnnee(final Integer beginYearForecast, final Integer endYearForecast, final Boolean prevision, final DateTime datePrevDebut, final DateTime datePrevFin, final Double sensCO2, final Boolean co2, final String decadal, final List<String> varietes, final List<String> cycles, final List<String> fertility, final Double varDateSemis, final DateTime simDateDebut, final DateTime simDateFin, final KeyMap<String, ParamITK> paramITK, final KeyMap<String, ParamVariete> paramVarietes, final KeyMap<Double, ParamTypeSol> paramTypesSol, final RainRaster rainRaster, final EtpRaster etpRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster, final RadRaster radRaster, final List<Parcelle> pList, final CellPoly cellPoly, final EtpCellRel etpCellRel, final RadCellRel radCellRel, final TempMaxCellRel tempMaxCellRel, final TempMinCellRel tempMinCellRel, final List<Crop> crops, final List<List<String>> dailyExportLIST, final List<List<String>> tenDailyExportLIST, final List<List<String>> monthlyExportLIST, final List<List<String>> annualExportLIST, final RainCellRaster rainCellRaster, final Polygon zone, final KeyMap<String, String> paths, final SoilCellRel soilCellRel) {
    final int beginYear = simDateDebut.getYear();
    final int endYear = simDateFin.getYear();
    // IntegerRange includes both ends, so the loop below runs yearRange + 1 times; 2014 to 2014
    // gives one pass with iteration 0.
    final int yearRange = (endYear - beginYear);
    RasterExport rasterExport = new RasterExport();
    KeyMap<Integer, Double> co2map = new KeyMap<Integer, Double>();
    double varCO2 = 0.;
    String f = "";
    // The CO2 table is read once per call; each year then looks up its own value, so every year
    // simulated with co2 on needs a row in that table.
    if ((co2).booleanValue()) {
      this.readCo2(co2map);
    }
    for (final Integer iteration : new IntegerRange(0, yearRange)) {
      {
        int currentYear = (beginYear + (iteration).intValue());
        if ((co2).booleanValue()) {
          varCO2 = co2map.get(currentYear);
        }
        // A key passes when it contains at least one variety, one cycle and one fertility string.
        // f is not reset between keys, so it holds the fertility matched by the most recent key
        // that passed, and that value is what prevision receives.
        Set<String> varNames = paramVarietes.keySet();
        for (final String name : varNames) {
          {
            boolean test = false;
            for (final String variete : varietes) {
              {
                if (name.contains(variete)) {
                  for (final String cyc : cycles) {
                    {
                      if (name.contains(cyc)) {
                        for (final String fert : fertility) {
                          {
                            if (name.contains(fert)) {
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
              // Cycle length defaults to 120 and becomes 90 when the key contains "90"; a key such
              // as "Mais_90_F4" would run with 90.
              int cycle = 120;
              if (name.contains("90")) {
                cycle = 90;
              }
              ParamVariete paramVariete = paramVarietes.get(varName);
              // Takes the first key of the ITK map in its keySet order, so when the table holds
              // several itineraries, which one is used depends on that order.
              ParamITK paramITK_1 = paramITK.get(((Object[])Conversions.unwrapArray(paramITK.keySet(), Object.class))[0]);
              // Both forecast flags are reset for every variety key, so each matching key can
              // trigger its own forecast within the same year.
              boolean prevdone = false;
              boolean prevTest = false;
              // Zero-pads the month for file names: month 8 gives "08", month 11 stays "11".
              String monthOfYear = "" + simDateDebut.getMonth();
              if (simDateDebut.getMonth() < 10) {
                monthOfYear = "0" + simDateDebut.getMonth();
              }
              // The simulation date starts at the configured month and day but in the current
              // year, and moves forward one day per pass of the day loop.
              DateTime date = DateTime.ymd(currentYear, simDateDebut.getMonth(), simDateDebut.getDayOfMonth());
              this.setDate(simDateDebut.getDayOfMonth(), monthOfYear, currentYear, rainRaster, etpRaster, radRaster, tempMinRaster, tempMaxRaster);
              for (final Crop c : crops) {
                {
                  // Only marked crops are reset and reinitialised; unmarked crops keep their
                  // values from earlier keys and years.
                  if (c.getMark().doubleValue() == 1.0) {
                    // The soil code is decoded again after reset, the same way as in
                    // spatialSimulation, so initialisationSol sees the grid's type and RU values
                    // together with the chosen variety and ITK.
                    c.reset();
                    if (soilCellRel.hasNearest(c)) {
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
                    c.initialisationSol(paramTypesSol, paramVariete, paramITK_1);
                    // The ETP link decides whether this crop gets weather at all; radiation and
                    // both temperatures are then read from their own relations without a separate
                    // check.
                    if (etpCellRel.hasNearest(c)) {
                      EtpCell e = etpCellRel.getNearest(c);
                      RadCell r = radCellRel.getNearest(c);
                      TempMinCell tmin = tempMinCellRel.getNearest(c);
                      TempMaxCell tmax = tempMaxCellRel.getNearest(c);
                      c.setTempMax(tmax.getTempMax());
                      c.setTempMin(tmin.getTempMin());
                      if ((co2).booleanValue()) {
                        // The CO2 factor equals 1 + s·1E-4·(360 − CO2). With s = 11.5 and a CO2
                        // value of 400 it is 1 + 0.00115·(−40) = 0.954, so a raster value of 52
                        // gives 5.2 and then about 4.96. The factor is 1 exactly when the CO2
                        // value is 360.
                        c.setEtp((1 + sensCO2 * Math.pow(10, -4) * 360 - sensCO2 * Math.pow(10, -4) * varCO2) * (e.getEtp() / 10.0));
                      } else {
                        c.setEtp(e.getEtp() / 10.0);
                      }
                      // The radiation raster value is divided by 10000 before use; for example,
                      // 185000 becomes 18.5.
                      c.setRgcalc(r.getRad() / 10000.0);
                    }
                  }
                }
              }
              // setFileName reads each new file at once, so the weather above is the period's; rain
              // files then advance with next() and update() at the end of each day.
              rainRaster.update();
              // Progress line sent to the listeners with the "cccc" prefix from printOut2.
              this.printOut2(name + " " + currentYear);
              // j runs over the day-of-year numbers from the start date to the end date, both
              // included; 1 January to 31 December 2014 gives days 1 to 365. j is the day passed
              // to bilanPheno, while date is advanced separately for file naming and the ten-day
              // tests.
              for (final Integer j : new IntegerRange(simDateDebut.getDayOfYear(), simDateFin.getDayOfYear())) {
                {
                  int dom = date.getDayOfMonth();
                  int dateYear = date.getYear();
                  String modif = name + "_" + dateYear + "_" + date.getDayOfYear();
                  // The trigger fires only on the day whose day-of-year matches the forecast
                  // start, and only in the forecast start's year. For example, 10 August 2014 is
                  // day 222, so it fires at j = 222 in 2014. prevTest then stays true for the rest
                  // of the key's year.
                  if ((prevision && ((j).intValue() == datePrevDebut.getDayOfYear())) && (currentYear == datePrevDebut.getYear())) {
                    prevTest = true;
                  }
                  if ((prevTest && (!prevdone))) {
                    // The full crop state is written to data/state/state.tif just before prevision
                    // runs; prevision builds its crops through a StateFacer instead of from the
                    // rasters.
                    this.exportState(crops, "state.tif");
                    // After prevision returns, prevdone makes the remaining days of this key's
                    // year do nothing, and the annual export for this key and year is skipped.
                    this.prevision(beginYearForecast, endYearForecast, sensCO2, co2, datePrevDebut, datePrevFin, varName, Integer.valueOf(cycle), f, varDateSemis, paramITK, paramVarietes, paramTypesSol, zone, paths, dailyExportLIST, tenDailyExportLIST, monthlyExportLIST, annualExportLIST);
                    prevdone = true;
                  }
                  if ((!prevdone)) {
                    // Exports run before the day's bilanPheno call, so each file holds the state
                    // at the start of that day. The name is name_year_dayOfYear, so each day's
                    // and each month's export has a path of its own.
                    this.dailyExport(dailyExportLIST, rasterExport, crops, modif);
                    // The monthly export runs on the first of each month and uses the same day
                    // suffix as the daily export.
                    if (date.getDayOfMonth() == 1) {
                      this.monthlyExport(monthlyExportLIST, rasterExport, crops, modif);
                    }
                    for (final Crop c_1 : crops) {
                      {
                        if (c_1.getMark().doubleValue() == 1.0) {
                          // bilanPheno gets the day-of-year j as a double, along with the cycle
                          // length, the sowing offset and the selected parameter sets.
                          c_1.bilanPheno(((j).intValue() + 0.), cycle, varDateSemis, paramTypesSol, paramVariete, paramITK_1);
                        }
                      }
                    }
                    // The advance is skipped on the start day itself, because setDate already
                    // loaded that period's files. Starting on 1 January, nothing advances that
                    // day, the second files are loaded on 11 January and the third on 21 January.
                    // When etpRaster has no next file, all four weather readers keep their current
                    // files.
                    if ((dom != simDateDebut.getDayOfMonth()) || (date.getMonth() != simDateDebut.getMonth())) {
                      if (((((dom == 1) || (dom == 11)) || (dom == 21)) && etpRaster.hasNext())) {
                        etpRaster.next();
                        radRaster.next();
                        tempMinRaster.next();
                        tempMaxRaster.next();
                        etpRaster.update();
                        radRaster.update();
                        tempMinRaster.update();
                        tempMaxRaster.update();
                        // After the files advance, every crop with an ETP link gets its weather
                        // again, using the same scaling as the initial load, so the new period's
                        // values apply from this day's bilanPheno onward.
                        for (final Crop c_2 : crops) {
                          {
                            if (etpCellRel.hasNearest(c_2)) {
                              EtpCell e = etpCellRel.getNearest(c_2);
                              RadCell r = radCellRel.getNearest(c_2);
                              TempMinCell tmin = tempMinCellRel.getNearest(c_2);
                              TempMaxCell tmax = tempMaxCellRel.getNearest(c_2);
                              c_2.setTempMax(tmax.getTempMax());
                              c_2.setTempMin(tmin.getTempMin());
                              if ((co2).booleanValue()) {
                                c_2.setEtp((1 + sensCO2 * Math.pow(10, -4) * 360 - sensCO2 * Math.pow(10, -4) * varCO2) * (e.getEtp() / 10.0));
                              } else {
                                c_2.setEtp(e.getEtp() / 10.0);
                              }
                              c_2.setRgcalc(r.getRad() / 10000.0);
                            }
                          }
                        }
                        this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
                      }
                    }
                    // This ten-day export depends only on the day of month, not on whether the
                    // weather files could advance.
                    if ((dom != simDateDebut.getDayOfMonth()) || (date.getMonth() != simDateDebut.getMonth())) {
                      if ((((dom == 1) || (dom == 11)) || (dom == 21))) {
                        this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
                      }
                    }
                    this.printOut(("" + date));
                    // Rain advances one file per day, after the day's export and bilanPheno,
                    // unlike the other weather layers, which advance every ten days.
                    rainRaster.next();
                    rainRaster.update();
                    date = date.addDays(1);
                  }
                }
              }
              // The annual export uses the suffix name_year, written once per key and year when no
              // forecast took over.
              if ((!prevdone)) {
                String modif = name + "_" + currentYear;
                this.annualExport(annualExportLIST, rasterExport, crops, modif);
              }
            }
          }
        }
      }
    }
    this.printOutFinish();
  }
  
  /**
   * Replays the season from the saved crop state once for each forecast year. For each year it
   * loads that year's ten-day weather from the forecast start date, then steps from the forecast
   * start to the forecast end day. Rain comes from a daily RainCellRaster, the other layers
   * advance every ten days, and rasters are exported at each frequency. The readers and relations
   * are built fresh here, separate from those of simulationAnnee.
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
    final EtpCellRel etpCellRel = new EtpCellRel();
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
    // Crops come from the StateFacer reader, not from the rain raster, and every relation below
    // links layers to these state crops.
    StateFacer stateFacer = new StateFacer();
    List<Crop> crops = stateFacer.readAllCrop();
    List<SoilCell> soils = soilRaster.readAllSoilCell(zone);
    List<RainCell> rainCells = rainCellRaster.readAllRainCell(zone);
    etpCellRel.connect(crops, etpRaster.readAllEtpCell(zone));
    radCellRel.connect(crops, radRaster.readAllRadCell(zone));
    tempMaxCellRel.connect(crops, tempMaxRaster.readAllTempMaxCell(zone));
    tempMinCellRel.connect(crops, tempMinRaster.readAllTempMinCell(zone));
    dateDebutRel.connect(crops, dateDebutRaster.readAllDateDebut(zone));
    dateFinRel.connect(crops, dateFinRaster.readAllDateFin(zone));
    soilCellRel.connect(crops, soils);
    tMoyRel.connect(crops, tMoyMatuRaster.readAllTMoyMatuCell(zone));
    rainCellRel.connect(crops, rainCells);
    // Forecast years run from beginYearForecast to endYearForecast, both included; 2012 to 2014
    // gives three passes.
    Integer beginYear = beginYearForecast;
    Integer endYear = endYearForecast;
    RasterExport rasterExport = new RasterExport();
    int yearRange = ((endYear).intValue() - (beginYear).intValue());
    rainCellRel.connect(crops, rainCells);
    InputOutput.println(stateFacer.getFileName());
    for (final Integer year : new IntegerRange(0, yearRange)) {
      {
        int currentYear = ((beginYear).intValue() + (year).intValue());
        if ((co2).booleanValue()) {
          varCO2 = co2map.get(currentYear);
        }
        this.printOut2("forecast " + currentYear);
        // The state reader is updated once at the start of each forecast year, before that year's
        // weather files are set.
        stateFacer.update();
        String monthOfYear = "" + datePrevDebut.getMonth();
        if (datePrevDebut.getMonth() < 10) {
          monthOfYear = "0" + datePrevDebut.getMonth();
        }
        // Each forecast year starts on the forecast start's month and day, but in that year's
        // calendar.
        DateTime date = DateTime.ymd(currentYear, datePrevDebut.getMonth(), datePrevDebut.getDayOfMonth());
        ParamVariete paramVariete = paramVarietes.get(varName);
        // As in simulationAnnee, the ITK used is the first key in the map's keySet order.
        ParamITK paramITK_1 = paramITK.get(((Object[])Conversions.unwrapArray(paramITK.keySet(), Object.class))[0]);
        // setCellDate rounds the forecast start day to its ten-day period and selects that year's
        // files, so the replay uses that year's weather from the forecast start onward.
        this.setCellDate(datePrevDebut.getDayOfMonth(), monthOfYear, currentYear, rainCellRaster, etpRaster, radRaster, tempMinRaster, tempMaxRaster);
        // Both bounds are day-of-year numbers and both are included; 10 August to 31 December 2014
        // gives days 222 to 365.
        final int start = datePrevDebut.getDayOfYear();
        final int end = datePrevFin.getDayOfYear();
        // A single RainCell serves every crop: its cell is moved to each crop's x and y before
        // getRain is read. This requires rainCells to be non-empty.
        RainCell rainCell = rainCells.get(0);
        for (final Integer j : new IntegerRange(start, end)) {
          {
            int dom = date.getDayOfMonth();
            int dateYear = date.getYear();
            // Unlike simulationAnnee, this suffix starts with "_", giving for example prefix +
            // "_Mais_90_F4_2013_192" on 11 July.
            String modif = "_" + varName + "_" + dateYear + "_" + date.getDayOfYear();
            for (final Crop c : crops) {
              {
                if (c.getMark().doubleValue() == 1.0) {
                  rainCell.getCell().setX(c.getCell().getX());
                  rainCell.getCell().setY(c.getCell().getY());
                  c.setRain(rainCell.getRain());
                  // Unlike simulationAnnee, rain is set on the crop here from the moved RainCell
                  // just before each bilanPheno call.
                  c.bilanPheno(((j).intValue() + 0.), cycle, varDateSemis, paramTypesSol, paramVariete, paramITK_1);
                }
              }
            }
            // Same ten-day advance as in simulationAnnee, but measured from the forecast start
            // day, whose period was already loaded by setCellDate.
            if ((dom != datePrevDebut.getDayOfMonth()) || (date.getMonth() != datePrevDebut.getMonth())) {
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
                    if (c_1.getMark().doubleValue() == 1.0) {
                      if (etpCellRel.hasNearest(c_1)) {
                        EtpCell e = etpCellRel.getNearest(c_1);
                        RadCell r = radCellRel.getNearest(c_1);
                        TempMinCell tmin = tempMinCellRel.getNearest(c_1);
                        TempMaxCell tmax = tempMaxCellRel.getNearest(c_1);
                        c_1.setTempMax(tmax.getTempMax());
                        c_1.setTempMin(tmin.getTempMin());
                        // varCO2 is the forecast year's CO2 from co2map, as in simulationAnnee.
                        if ((co2).booleanValue()) {
                          c_1.setEtp((1 + sensCO2 * Math.pow(10, -4) * 360 - sensCO2 * Math.pow(10, -4) * varCO2) * (e.getEtp() / 10.0));
                        } else {
                          c_1.setEtp(e.getEtp() / 10.0);
                        }
                        c_1.setRgcalc(r.getRad() / 10000.0);
                      }
                    }
                  }
                }
                this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
              }
            }
            // This test differs from the one in simulationAnnee: it compares against 1 January
            // rather than the start date, so on days 1, 11 and 21 this export runs except on 1
            // January.
            if ((dom != 1) || (date.getMonth() != 1)) {
              if ((((dom == 1) || (dom == 11)) || (dom == 21))) {
                this.tenDailyExport(tenDailyExportLIST, rasterExport, crops, modif);
              }
            }
            InputOutput.println(date + " " + etpRaster.getFileName());
            // Here the daily and monthly exports come after the day's bilanPheno and the weather
            // update.
            this.dailyExport(dailyExportLIST, rasterExport, crops, modif);
            if (date.getDayOfMonth() == 1) {
              this.monthlyExport(monthlyExportLIST, rasterExport, crops, modif);
            }
            this.printOut(("" + date));
            date = date.addDays(1);
            // The date moves to the next day before the rain reader advances, so the two stay in
            // step for the next pass.
            rainCellRaster.next();
            rainCellRaster.update();
          }
        }
        // The annual forecast file suffix is "forecast_" + variety key + "_" + year, written once
        // per forecast year.
        String modif_1 = "forecast_" + varName + "_" + currentYear;
        this.annualExport(annualExportLIST, rasterExport, crops, modif_1);
      }
    }
  }
  
  /**
   * Runs the simulation on cells around weather stations, using station measurements instead of
   * weather rasters. Crops come from the rain raster inside the buffered station boundaries; soil,
   * dates and maturity temperature are copied onto them through the relations; stations are
   * narrowed to one fixed name; and their CSV weather is loaded. Each variety key then runs days 1
   * to 360 per year, and the yields are written to rdt.txt and to rasters.
   */
  public void groundNetworkSimulation(final KeyMap<String, String> paths, final Double varDateSemis) {
    // The years are fixed at 2007 to 2007, so each variety key runs exactly one year here.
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
    // The crop area is the stations' boundary geometry buffered by 0.5 coordinate units, in the
    // same way as the zone in spatialSimulation.
    List<Crop> crops = rainRaster.readAllCrop(stationShp.getBoundaries().buffer(0.5));
    // These layer reads take no zone argument, unlike the ones in spatialSimulation.
    soilCellRel.connect(crops, soilRaster.readAllSoilCell());
    dateDebutRel.connect(crops, dateDebutRaster.readAllDateDebut());
    dateFinRel.connect(crops, dateFinRaster.readAllDateFin());
    tMoyRel.connect(crops, tMoyMatuRaster.readAllTMoyMatuCell());
    // These relation calls copy the linked soil, date and maturity-temperature values onto the
    // crops here, instead of the per-crop loop used in spatialSimulation.
    soilCellRel.setSoil();
    dateDebutRel.setDate();
    dateFinRel.setDate();
    tMoyRel.setTMoyMatu();
    // Keeps only the stations whose name equals the fixed literal; cellStation, the CSV loading
    // and the rdt.txt columns all use this narrowed list.
    List<Station> tempList = new List<Station>();
    for (final Station s : sList) {
      if (s.getName().equals("BAMAKO")) {
        tempList.add(s);
      }
    }
    sList = tempList;
    // Links crops to the kept stations and marks them; setMeteoValues, setRdt and reset later work
    // on these links.
    cellStation.connect(crops, sList);
    cellStation.mark();
    KeyMap<String, ParamITK> paramITK = new KeyMap<String, ParamITK>();
    KeyMap<String, ParamVariete> paramVarietes = new KeyMap<String, ParamVariete>();
    KeyMap<Double, ParamTypeSol> paramTypesSol = new KeyMap<Double, ParamTypeSol>();
    this.initParameters(paramITK, paramVarietes, paramTypesSol);
    this.initCsvGroundNetwork(sList, Integer.valueOf(beginYear), Integer.valueOf(endYear));
    // The header line is "Year" followed by each kept station name, each followed by a tab; two
    // stations A and B give "Year\tA\tB\t". Only "Year\t" goes to the console.
    String l = "Year\t";
    InputOutput.print("Year\t");
    for (final Station s_1 : sList) {
      {
        l = l + s_1.getName() + "\t";
      }
    }
    TextFileWriter.printToFile("rdt.txt", l);
    Set<String> varNames = paramVarietes.keySet();
    for (final String name : varNames) {
      // Each variety key writes its name as one line, followed by one yield row per year.
      TextFileWriter.printToFile("rdt.txt", name);
      String varName = name;
      // Same cycle rule as simulationAnnee: 90 when the key contains "90", otherwise 120.
      int cycle = 120;
      if (name.contains("90")) {
        cycle = 90;
      }
      for (final Integer year : new IntegerRange(beginYear, endYear)) {
        {
          InputOutput.println("START " + beginYear);
          ParamVariete paramVariete = paramVarietes.get(varName);
          ParamITK paramITK_1 = paramITK.get(((Object[])Conversions.unwrapArray(paramITK.keySet(), Object.class))[0]);
          // Soil and initial state are set on the linked cells from the soil table and the chosen
          // variety and ITK before the day loop starts.
          cellStation.paramTypeSol(paramTypesSol, paramVariete, paramITK_1);
          // Runs days 1 to 360 inclusive, which is 360 days whatever the length of the year.
          for (final Integer j : new IntegerRange(1, 360)) {
            {
              // Station weather for this year and day is pushed to the linked cells before their
              // bilanPheno calls.
              cellStation.setMeteoValues(year, j);
              // The loop calls getCells() again on each test and each fetch, and ends when
              // hasNext() returns false.
              while (cellStation.getCells().hasNext()) {
                {
                  Crop e = ((Crop) cellStation.getCells().next());
                  e.bilanPheno(((j).intValue() + 0.), cycle, varDateSemis, paramTypesSol, paramVariete, paramITK_1);
                  InputOutput.println(e.getCell().getX() + " " + e.getCell().getY());
                }
              }
            }
          }
          // After setRdt, each station's yield is appended to a row starting with the year, for
          // example "2007\t<rdt>".
          cellStation.setRdt();
          String m = ("" + year);
          for (final Station s_1 : sList) {
            {
              m = m + "\t" + s_1.getRdt();
            }
          }
          TextFileWriter.printToFile("rdt.txt", m);
          RasterExport export = new RasterExport();
          // One yield raster per variety key and year, named output/<key>_<year>.tif; the mark
          // raster is written to the same path every time.
          export.export(crops, "output/" + varName + "_" + year + ".tif", "EPSG:4326", new String[] {"rdt"});
          export.export(crops, "output/mark.tif", "EPSG:4326", new String[] {"mark"});
          // reset runs after the exports, so the next variety key or year starts from
          // cellStation's reset state.
          cellStation.reset();
        }
      }
    }
  }
  
  /**
   * Loads daily station weather from two text files per station, named after the station. Records
   * in the year range go into maps from year to day-of-year to value; a year's inner map is
   * created by its first record. After every station is filled, each one runs compute.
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
        csvMeteo.setFileName("data/csvMeteo/Meteorologie_" + station.getName() + ".txt");
        csvPluvio.setFileName("data/csvPluvio/Pluviometrie_" + station.getName() + ".txt");
        // index counts records so the first one, the header, is skipped.
        int index = 0;
        for (final InputDataRecord line : csvPluvio) {
          {
            if ((index > 0)) {
              // Column 1 holds the date as dd/MM/yyyy and column 2 the rain value.
              Date date = Date.fromString("dd/MM/yyyy", line.readString(1));
              InputOutput.println(date);
              int year = date.getYear();
              if (((year >= (beginYear).intValue()) && (year <= (endYear).intValue()))) {
                if (rainMap.keySet().contains(year)) {
                  rainMap.get(year).put(date.getDayOfYear(), line.readDouble(2));
                } else {
                  KeyMap<Integer, Double> dailyrain = new KeyMap<Integer, Double>();
                  dailyrain.put(date.getDayOfYear(), line.readDouble(2));
                  rainMap.put(year, dailyrain);
                  InputOutput.println(line.readDouble(2));
                }
              }
            }
            index++;
          }
        }
        index = 0;
        for (final InputDataRecord line_1 : csvMeteo) {
          {
            if ((index > 0)) {
              Date date = Date.fromString("dd/MM/yyyy", line_1.readString(1));
              int year = date.getYear();
              if (((year >= (beginYear).intValue()) && (year <= (endYear).intValue()))) {
                // Meteorology columns used: 2 maximum temperature, 3 minimum temperature, 7 mean
                // humidity, 8 the vt value and 9 the ins value.
                if (insMap.keySet().contains(year)) {
                  insMap.get(year).put(date.getDayOfYear(), line_1.readDouble(9));
                } else {
                  KeyMap<Integer, Double> dailyIns = new KeyMap<Integer, Double>();
                  dailyIns.put(date.getDayOfYear(), line_1.readDouble(9));
                  insMap.put(year, dailyIns);
                }
                if (vtMap.keySet().contains(year)) {
                  vtMap.get(year).put(date.getDayOfYear(), line_1.readDouble(8));
                } else {
                  KeyMap<Integer, Double> dailyvt = new KeyMap<Integer, Double>();
                  dailyvt.put(date.getDayOfYear(), line_1.readDouble(8));
                  vtMap.put(year, dailyvt);
                }
                if (hmoyMap.keySet().contains(year)) {
                  // Mean humidity comes from column 7, or from the mean of columns 5 and 6 when
                  // column 7 is empty; for example, 30 and 80 give 55.
                  double hmoy = 40;
                  if (line_1.readString(7).isEmpty()) {
                    hmoy = (line_1.readDouble(6) + line_1.readDouble(5)) / 2.0;
                  } else {
                    hmoy = line_1.readDouble(7);
                  }
                  hmoyMap.get(year).put(date.getDayOfYear(), hmoy);
                } else {
                  double hmoy_1 = 40;
                  if (line_1.readString(7).isEmpty()) {
                    hmoy_1 = (line_1.readDouble(6) + line_1.readDouble(5)) / 2.0;
                  } else {
                    hmoy_1 = line_1.readDouble(7);
                  }
                  KeyMap<Integer, Double> dailyhmoy = new KeyMap<Integer, Double>();
                  dailyhmoy.put(date.getDayOfYear(), hmoy_1);
                  hmoyMap.put(year, dailyhmoy);
                }
                if (tempMinMap.keySet().contains(year)) {
                  tempMinMap.get(year).put(date.getDayOfYear(), line_1.readDouble(3));
                } else {
                  KeyMap<Integer, Double> dailytempMin = new KeyMap<Integer, Double>();
                  dailytempMin.put(date.getDayOfYear(), line_1.readDouble(3));
                  tempMinMap.put(year, dailytempMin);
                }
                if (tempMaxMap.keySet().contains(year)) {
                  tempMaxMap.get(year).put(date.getDayOfYear(), line_1.readDouble(2));
                } else {
                  KeyMap<Integer, Double> dailytempMax = new KeyMap<Integer, Double>();
                  dailytempMax.put(date.getDayOfYear(), line_1.readDouble(2));
                  tempMaxMap.put(year, dailytempMax);
                }
              }
            }
            index++;
          }
        }
        station.setRainMap(rainMap);
        station.setInsMap(insMap);
        station.setTempMinMap(tempMinMap);
        station.setTempMaxMap(tempMaxMap);
        station.setHmoyMap(hmoyMap);
        station.setVtMap(vtMap);
      }
    }
    InputOutput.println("done");
    // compute runs only after all stations have all six maps set.
    for (final Station station_1 : sList) {
      {
        station_1.compute();
        station_1.getRgMap();
      }
    }
  }
  
  /**
   * Writes the whole crop state as one raster under data/state/, with one variable per listed
   * name; the mark variable is part of the list.
   */
  public void exportState(final List<Crop> crops, final String fileName) {
    RasterExport rasterExport = new RasterExport();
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
    rasterExport.export(crops, "data/state/" + fileName, "EPSG:4326", lstring);
  }
  
  /**
   * Reads four parameter tables through their CSV readers. The first record of each table gives
   * the column names, and every later record becomes a map from column name to value, keyed by its
   * column 0 text. The named values are then copied into ParamVariete, ParamITK and ParamTypeSol
   * objects that the simulation paths share.
   */
  public void initParameters(final KeyMap<String, ParamITK> paramITKs, final KeyMap<String, ParamVariete> paramVarietes, final KeyMap<Double, ParamTypeSol> paramTypesSol) {
    CSVParamVariete plotParametreVariete = new CSVParamVariete();
    List<String> paramList = new List<String>();
    int index = 0;
    // Header columns 0 to nbrParam are read, both included, so 93 gives 94 names; the table needs
    // at least that many header columns.
    int nbrParam = 93;
    KeyMap<String, KeyMap<String, Double>> varietes = new KeyMap<String, KeyMap<String, Double>>();
    for (final InputDataRecord pl : plotParametreVariete) {
      {
        if ((index == 0)) {
          for (final Integer i : new IntegerRange(0, nbrParam)) {
            paramList.add(pl.readString((i).intValue()));
          }
        }
        if ((index > 0)) {
          KeyMap<String, Double> keyParamVar = new KeyMap<String, Double>();
          // Variety values are read from column 2 to the last header column; with 94 names that is
          // columns 2 to 93, or 92 values. Column 0 is the key.
          for (final Integer s : new IntegerRange(2, paramList.size() - 1)) {
            keyParamVar.put(paramList.get((s).intValue()), pl.readDouble((s).intValue()));
          }
          varietes.put(pl.readString(0), keyParamVar);
        }
        index++;
      }
    }
    CSVParamSol plotParametreSol = new CSVParamSol();
    List<String> paramSolList = new List<String>();
    int indexSol = 0;
    int nbrParamSol = 18;
    KeyMap<String, KeyMap<String, Double>> sols = new KeyMap<String, KeyMap<String, Double>>();
    for (final InputDataRecord pl_1 : plotParametreSol) {
      {
        if ((indexSol == 0)) {
          for (final Integer i : new IntegerRange(0, nbrParamSol)) {
            paramSolList.add(pl_1.readString((i).intValue()));
          }
        }
        if ((indexSol > 0)) {
          KeyMap<String, Double> keyParamSol = new KeyMap<String, Double>();
          // Soil and ITK values start at column 1, since only column 0 holds the row name.
          for (final Integer s : new IntegerRange(1, paramSolList.size() - 1)) {
            keyParamSol.put(paramSolList.get((s).intValue()), pl_1.readDouble((s).intValue()));
          }
          sols.put(pl_1.readString(0), keyParamSol);
        }
        indexSol++;
      }
    }
    CSVParamItk plotParametreItk = new CSVParamItk();
    List<String> paramItkList = new List<String>();
    int indexItk = 0;
    int nbrParamItk = 34;
    KeyMap<String, KeyMap<String, Double>> itks = new KeyMap<String, KeyMap<String, Double>>();
    for (final InputDataRecord pl_2 : plotParametreItk) {
      {
        if ((indexItk == 0)) {
          for (final Integer i : new IntegerRange(0, nbrParamItk)) {
            paramItkList.add(pl_2.readString((i).intValue()));
          }
        }
        if ((indexItk > 0)) {
          KeyMap<String, Double> keyParamItk = new KeyMap<String, Double>();
          for (final Integer s : new IntegerRange(1, paramItkList.size() - 1)) {
            keyParamItk.put(paramItkList.get((s).intValue()), pl_2.readDouble((s).intValue()));
          }
          itks.put(pl_2.readString(0), keyParamItk);
        }
        indexItk++;
      }
    }
    // The base ITK table follows the same pattern, with header columns 0 to 6.
    KeyMap<String, KeyMap<String, Double>> baseItks = new KeyMap<String, KeyMap<String, Double>>();
    List<String> paramBaseList = new List<String>();
    CsvBaseItk baseCsv = new CsvBaseItk();
    int indexBase = 0;
    int nbrParamBase = 6;
    for (final InputDataRecord pl_3 : baseCsv) {
      {
        if ((indexBase == 0)) {
          for (final Integer i : new IntegerRange(0, nbrParamBase)) {
            paramBaseList.add(pl_3.readString((i).intValue()));
          }
        }
        if ((indexBase > 0)) {
          KeyMap<String, Double> keyParamBase = new KeyMap<String, Double>();
          for (final Integer s : new IntegerRange(1, paramBaseList.size() - 1)) {
            keyParamBase.put(paramBaseList.get((s).intValue()), pl_3.readDouble((s).intValue()));
          }
          baseItks.put(pl_3.readString(0), keyParamBase);
        }
        indexBase++;
      }
    }
    // Only the columns named below reach ParamVariete, so the header must contain these exact
    // names; any other column is read but not copied.
    Set<String> varietesKeys = varietes.keySet();
    for (final String varName : varietesKeys) {
      ParamVariete paramVariete = new ParamVariete();
      paramVariete.setSeuilCstrMortality(varietes.get(varName).get("SeuilCstrMortality"));
      paramVariete.setTOpt2(varietes.get(varName).get("TOpt2"));
      paramVariete.setTOpt1(varietes.get(varName).get("TOpt1"));
      paramVariete.setTBase(varietes.get(varName).get("TBase"));
      paramVariete.setTLim(varietes.get(varName).get("TLim"));
      paramVariete.setSDJLevee(varietes.get(varName).get("SDJLevee"));
      paramVariete.setSDJBVP(varietes.get(varName).get("SDJBVP"));
      paramVariete.setSDJRPR(varietes.get(varName).get("SDJRPR"));
      paramVariete.setSDJMatu1(varietes.get(varName).get("SDJMatu1"));
      paramVariete.setSDJMatu2(varietes.get(varName).get("SDJMatu2"));
      paramVariete.setPPSens(varietes.get(varName).get("PPSens"));
      paramVariete.setVRacLevee(varietes.get(varName).get("VRacLevee"));
      paramVariete.setVRacBVP(varietes.get(varName).get("VRacBVP"));
      paramVariete.setVRacPSP(varietes.get(varName).get("VRacPSP"));
      paramVariete.setVRacRPR(varietes.get(varName).get("VRacRPR"));
      paramVariete.setVRacMatu1(varietes.get(varName).get("VRacMatu1"));
      paramVariete.setVRacMatu2(varietes.get(varName).get("VRacMatu2"));
      paramVariete.setTxAssimBVP(varietes.get(varName).get("TxAssimBVP"));
      paramVariete.setTxAssimMatu1(varietes.get(varName).get("TxAssimMatu1"));
      paramVariete.setTxAssimMatu2(varietes.get(varName).get("TxAssimMatu2"));
      paramVariete.setTxConversion(varietes.get(varName).get("TxConversion"));
      paramVariete.setKdf(varietes.get(varName).get("Kdf"));
      paramVariete.setTempMaint(varietes.get(varName).get("TempMaint"));
      paramVariete.setTxRespMaint(varietes.get(varName).get("TxRespMaint"));
      paramVariete.setTxResGrain(varietes.get(varName).get("TxResGrain"));
      paramVariete.setPoidsSecGrain(varietes.get(varName).get("PoidsSecGrain"));
      paramVariete.setAeroTotPente(varietes.get(varName).get("AeroTotPente"));
      paramVariete.setAeroTotBase(varietes.get(varName).get("AeroTotBase"));
      paramVariete.setPcReallocFeuille(varietes.get(varName).get("PcReallocFeuille"));
      paramVariete.setFeuilAeroBase(varietes.get(varName).get("FeuilAeroBase"));
      paramVariete.setFeuilAeroPente(varietes.get(varName).get("FeuilAeroPente"));
      paramVariete.setKRdtPotA(varietes.get(varName).get("KRdtPotA"));
      paramVariete.setKRdtPotB(varietes.get(varName).get("KRdtPotB"));
      paramVariete.setKRdtBiom(varietes.get(varName).get("KRdtBiom"));
      paramVariete.setTxRealloc(varietes.get(varName).get("TxRealloc"));
      paramVariete.setSlaMax(varietes.get(varName).get("SlaMax"));
      paramVariete.setSlaPente(varietes.get(varName).get("SlaPente"));
      paramVariete.setSlaMin(varietes.get(varName).get("SlaMin"));
      paramVariete.setPFactor(varietes.get(varName).get("PFactor"));
      paramVariete.setKcMax(varietes.get(varName).get("KcMax"));
      paramVarietes.put(varName, paramVariete);
    }
    Set<String> itksKeys = itks.keySet();
    for (final String itkName : itksKeys) {
      ParamITK paramITK = new ParamITK();
      paramITK.setSeuilEauSemis(itks.get(itkName).get("SeuilEauSemis"));
      paramITK.setNbJTestSemis(itks.get(itkName).get("NbJTestSemis"));
      paramITK.setDensite(itks.get(itkName).get("Densite"));
      paramITK.setIrrigAuto(itks.get(itkName).get("IrrigAuto"));
      paramITK.setIrrigAutoTarget(itks.get(itkName).get("IrrigAutoTarget"));
      paramITK.setMaxIrrig(itks.get(itkName).get("MaxIrrig"));
      paramITK.setPrecision(itks.get(itkName).get("Precision"));
      paramITK.setHumSatMc(itks.get(itkName).get("HumSatMc"));
      paramITK.setSurfMc(itks.get(itkName).get("SurfMc"));
      paramITK.setProfRacIni(itks.get(itkName).get("ProfRacIni"));
      paramITK.setMulch(itks.get(itkName).get("Mulch"));
      paramITK.setCoefMc(itks.get(itkName).get("CoefMc"));
      paramITK.setBiomIniMc(itks.get(itkName).get("BiomIniMc"));
      paramITKs.put(itkName, paramITK);
    }
    Set<String> solsKeys = sols.keySet();
    for (final String solName : solsKeys) {
      ParamTypeSol paramTypeSol = new ParamTypeSol();
      paramTypeSol.setStockIniSurf(sols.get(solName).get("StockIniSurf"));
      paramTypeSol.setEpaisseurSurf(sols.get(solName).get("EpaisseurSurf"));
      paramTypeSol.setRu(sols.get(solName).get("Ru"));
      paramTypeSol.setStockIniProf(sols.get(solName).get("StockIniProf"));
      paramTypeSol.setEpaisseurProf(sols.get(solName).get("EpaisseurProf"));
      paramTypeSol.setSeuilRuiss(sols.get(solName).get("SeuilRuiss"));
      paramTypeSol.setPourcRuiss(sols.get(solName).get("PourcRuiss"));
      // Soil rows are keyed by their name parsed as a double, so "3" becomes 3.0 and matches the
      // type set by setSoil((double) 3); a name that is not a number makes parseDouble throw
      // NumberFormatException.
      paramTypesSol.put(Double.parseDouble(solName), paramTypeSol);
    }
  }
  
  public void makeTMoyMatu(final List<Crop> crops, final RainRaster rainRaster, final ShpAfrica shpAfrica) {
  }
  
  /**
   * Writes one raster per export spec at dir/prefix + modif + ".tif" in EPSG:4326, holding only
   * the variable named at index 0. For example, ["rdt", "out", "r"] with "_2014" gives
   * "out/r_2014.tif". The ten-daily, monthly and annual methods below use the same body and differ
   * only in the list the caller passes and when it calls them.
   */
  public void dailyExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        rExport.export(crops, exp.get(1) + "/" + exp.get(2) + modif + ".tif", "EPSG:4326", new String[] {exp.get(0)});
      }
    }
  }
  
  public void tenDailyExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        rExport.export(crops, exp.get(1) + "/" + exp.get(2) + modif + ".tif", "EPSG:4326", new String[] {exp.get(0)});
      }
    }
  }
  
  public void monthlyExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        rExport.export(crops, exp.get(1) + "/" + exp.get(2) + modif + ".tif", "EPSG:4326", new String[] {exp.get(0)});
      }
    }
  }
  
  public void annualExport(final List<List<String>> iList, final RasterExport rExport, final List<Crop> crops, final String modif) {
    for (final List<String> exp : iList) {
      {
        rExport.export(crops, exp.get(1) + "/" + exp.get(2) + modif + ".tif", "EPSG:4326", new String[] {exp.get(0)});
      }
    }
  }
  
  public void setDate(final Integer day, final String month, final Integer year, final RainRaster rainRaster, final EtpRaster etpRaster, final RadRaster radRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster) {
    // Files are ten-daily: round the day down to the start of its ten-day period
    String sDay = "";
    // Days 1, 11 and 21 are used as they are, with day 1 padded to "01"; for other days, 15 gives
    // "11" and 28 gives "21".
    if ((((day == 1) || (day == 11)) || (day == 21))) {
      if ((day).intValue() == 1) {
        sDay = "01";
      } else {
        sDay = "" + day;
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
    InputOutput.println(sDay + " " + month + " " + year);
    String sMonth = month;
    // For 15 August 2014 (month "08") the rain file is "rfe2014_08_11.tif" and the others are
    // "ope_africa_<layer>_20140811.tif". Years up to 2012 use the "int_africa_" prefix instead.
    String tamSatName = "rfe" + year + "_" + sMonth + "_" + sDay + ".tif";
    String radName = "";
    String tempMinName = "";
    String tempMaxName = "";
    String etpName = "";
    if (((year).doubleValue() > 2012)) {
      radName = "ope_africa_rad_" + year + sMonth + sDay + ".tif";
      tempMinName = "ope_africa_tmin_" + year + sMonth + sDay + ".tif";
      tempMaxName = "ope_africa_tmax_" + year + sMonth + sDay + ".tif";
      etpName = "ope_africa_evpt_" + year + sMonth + sDay + ".tif";
    } else {
      radName = "int_africa_rad_" + year + sMonth + sDay + ".tif";
      tempMinName = "int_africa_tmin_" + year + sMonth + sDay + ".tif";
      tempMaxName = "int_africa_tmax_" + year + sMonth + sDay + ".tif";
      etpName = "int_africa_evpt_" + year + sMonth + sDay + ".tif";
    }
    // Each reader receives only its file name and finds it through the directory set by the
    // caller.
    rainRaster.setFileName(tamSatName);
    etpRaster.setFileName(etpName);
    radRaster.setFileName(radName);
    tempMinRaster.setFileName(tempMinName);
    tempMaxRaster.setFileName(tempMaxName);
  }
  
  /**
   * Same file-name rules as setDate, but the rain name goes to a RainCellRaster, and the radiation
   * name is logged.
   */
  public void setCellDate(final Integer day, final String month, final Integer year, final RainCellRaster rainRaster, final EtpRaster etpRaster, final RadRaster radRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster) {
    String sDay = "";
    if ((((day == 1) || (day == 11)) || (day == 21))) {
      if ((day).intValue() == 1) {
        sDay = "01";
      } else {
        sDay = "" + day;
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
    String tamSatName = "rfe" + year + "_" + sMonth + "_" + sDay + ".tif";
    String radName = "";
    String tempMinName = "";
    String tempMaxName = "";
    String etpName = "";
    if (((year).doubleValue() > 2012)) {
      radName = "ope_africa_rad_" + year + sMonth + sDay + ".tif";
      tempMinName = "ope_africa_tmin_" + year + sMonth + sDay + ".tif";
      tempMaxName = "ope_africa_tmax_" + year + sMonth + sDay + ".tif";
      etpName = "ope_africa_evpt_" + year + sMonth + sDay + ".tif";
    } else {
      radName = "int_africa_rad_" + year + sMonth + sDay + ".tif";
      tempMinName = "int_africa_tmin_" + year + sMonth + sDay + ".tif";
      tempMaxName = "int_africa_tmax_" + year + sMonth + sDay + ".tif";
      etpName = "int_africa_evpt_" + year + sMonth + sDay + ".tif";
    }
    InputOutput.println("set date " + radName);
    rainRaster.setFileName(tamSatName);
    etpRaster.setFileName(etpName);
    radRaster.setFileName(radName);
    tempMinRaster.setFileName(tempMinName);
    tempMaxRaster.setFileName(tempMaxName);
  }
  
  /**
   * The day and month strings are used as given, with no rounding to a ten-day start, and model
   * and scenar do not enter any name.
   */
  public void setModelDate(final String model, final String scenar, final String day, final String month, final Integer year, final RainRaster rainRaster, final EtpRaster etpRaster, final RadRaster radRaster, final TempMinRaster tempMinRaster, final TempMaxRaster tempMaxRaster) {
    String tempMinName = "";
    String tempMaxName = "";
    String radName = "";
    String etpName = "";
    String sDay = day;
    String sMonth = month;
    String tamSatName = "rfe" + year + "_" + sMonth + "_" + sDay + ".tif";
    if (((year).doubleValue() > 2012)) {
      radName = "ope_africa_rad_" + year + sMonth + sDay + ".tif";
      tempMinName = "ope_africa_tmin_" + year + sMonth + sDay + ".tif";
      tempMaxName = "ope_africa_tmax_" + year + sMonth + sDay + ".tif";
      etpName = "ope_africa_evpt_" + year + sMonth + sDay + ".tif";
    } else {
      radName = "int_africa_rad_" + year + sMonth + sDay + ".tif";
      tempMinName = "int_africa_tmin_" + year + sMonth + sDay + ".tif";
      tempMaxName = "int_africa_tmax_" + year + sMonth + sDay + ".tif";
      etpName = "int_africa_evpt_" + year + sMonth + sDay + ".tif";
    }
    rainRaster.setFileName(tamSatName);
    etpRaster.setFileName(etpName);
    radRaster.setFileName(radName);
    tempMinRaster.setFileName(tempMinName);
    tempMaxRaster.setFileName(tempMaxName);
  }
  
  /**
   * Sends "Finish" to every listener without a trailing newline, unlike the other printOut
   * methods.
   */
  public void printOutFinish() {
    for (final SimulationListener sl : this.simlisteners) {
      sl.consoleEvent("Finish");
    }
  }
  
  /**
   * Prefixes "cccc" and appends a newline; printOutDone sends "dddd", and printOut sends the
   * message with only a newline added.
   */
  public void printOut2(final String msg) {
    final String val = ("cccc" + msg);
    for (final SimulationListener sl : this.simlisteners) {
      sl.consoleEvent(val + "\n");
    }
  }
  
  public void printOutDone() {
    final String val = "dddd";
    for (final SimulationListener sl : this.simlisteners) {
      sl.consoleEvent(val + "\n");
    }
  }
  
  public void printOut(final String msg) {
    for (final SimulationListener sl : this.simlisteners) {
      sl.consoleEvent(msg + "\n");
    }
  }
  
  /**
   * Each record adds one year from column 0 with its CO2 value from column 1, read through the
   * reader object.
   */
  public void readCo2(final KeyMap<Integer, Double> co2Map) {
    Co2Csv csv = new Co2Csv();
    for (final InputDataRecord line : csv) {
      co2Map.put(csv.readInteger(0), csv.readDouble(1));
    }
  }
  
  /**
   * Writes per-point input tables as tab-separated text under outputSarrah, which is removed
   * first. Every table file begins with a format line and then a header row. For each parcel and
   * each coordinate key in its meteo map, one row is added to each table, and four daily files are
   * written for that point.
   */
  public void exportToSarraH(final List<Parcelle> pList, final String ssDay, final String ssMonth, final Integer year, final String variete, final String typePluie, final String typeClimat, final Double varDateSemis) {
    String extName = "";
    Miscutils.removeDir("outputSarrah");
    // Builds the suffix from the rain and climate source names: "Tamsat" with "ECMWF" gives "TC",
    // and "EWEMBI" with "EWEMBI" gives "BB". An unrecognised name adds nothing.
    if (typePluie.equals("Tamsat")) {
      extName = "T";
    }
    if (typePluie.equals("IMERG")) {
      extName = "I";
    }
    if (typePluie.equals("EWEMBI")) {
      extName = "B";
    }
    if (typeClimat.equals("EWEMBI")) {
      extName = extName + "B";
    }
    if (typeClimat.equals("ECMWF")) {
      extName = extName + "C";
    }
    String indexCoord = "";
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
            // indexCoord joins the two integer coordinates with no separator, so 12 and 34 give
            // "1234".
            Integer _x = ll.getX2();
            String _plus_24 = ("" + _x);
            Integer _y = ll.getY2();
            String _plus_25 = (_plus_24 + _y);
            indexCoord = _plus_25;
            String mot = "";
            // The point code takes the parcel index, with "O" inserted before indices below 10:
            // suffix "TC" with index 3 gives "TCO3", and with index 12 gives "TC12".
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
            // The site row uses the first value of the point's tMoyMatu list, a fixed 0.5, and the
            // first dateFin value truncated to int.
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
            // The parcel row repeats the first soil value, truncated to int, in three places, with
            // fixed fields between them.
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
            // The RU row holds the first ruResSurf and ruProf values, truncated to int, plus the
            // soil code.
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
            // The sowing date is found by parsing ssDay/ssMonth/year and calling addDays with the
            // first dateDebut value plus the truncated varDateSemis, for example 120 + 20 = 140
            // days.
            String _plus_79 = ((ssDay + "/") + ssMonth);
            Date date1 = Date.fromString("dd/MM/yyyy", ((_plus_79 + "/") + year));
            int _int_7 = pays.getMeteoValues().get(ll).get("dateDebut").get(0).intValue();
            int _intValue = varDateSemis.intValue();
            int _plus_80 = (_int_7 + _intValue);
            date1.addDays(_plus_80);
            int _dayOfMonth = date1.getDayOfMonth();
            String sday = ("" + Integer.valueOf(_dayOfMonth));
            // Day and month are zero-padded. sDate uses slashes, as in 05/08/2014, and sDateIndex
            // uses underscores, as in 05_08_2014.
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
            // The four per-point daily files are named with the year, the point code and
            // indexCoord, and each gets the format line and its header row before the daily rows.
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
            // The number of daily rows comes from the size of the TMin list. If that list is
            // empty, the range runs from 0 down to -1, because IntegerRange counts downward when
            // the end is below the start.
            int _size = pays.getMeteoValues().get(ll).get("TMin").size();
            int _minus = (_size - 1);
            IntegerRange _greaterThanDoubleDot = new IntegerRange(0, _minus);
            for (final Integer i : _greaterThanDoubleDot) {
              {
                // Each row's date is computed again from 1 January of the year plus i days, so row
                // i is independent of the previous row's date.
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
                // The JAOT row takes the i-th value of each listed variable in a fixed column
                // order that matches the header written above.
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
        // The parcel index moves on once per parcel, not once per point. The parcel's meteo values
        // are then cleared, so a second call with the same list writes no rows for it.
        indexPays++;
        pays.getMeteoValues().clear();
      }
    }
  }
  
  /**
   * Adds the name in column 0 of each record whose column 1 reads as true; the list is filled in
   * place.
   */
  public void setCountry(final List<String> countriesName) {
    CsvCountry csv = new CsvCountry();
    for (final InputDataRecord line : csv) {
      String name = line.readString(0);
      Boolean test = line.readBoolean(1);
      if ((test).booleanValue()) {
        countriesName.add(name);
      }
    }
  }
}
