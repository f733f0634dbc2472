/*
 * Builds Crop entities whose cell grid comes from raster data under data/state/. Each readAllCrop
 * overload first registers the same 83 property names on this reader, with indices 0 to 82. It
 * then calls the inherited createGrid with the Crop's props, either with no filter, with a
 * Shapefile or with a JTS Geometry, and attaches the resulting grid to the Crop's Cell. It returns
 * a list holding that single Crop. In every overload the name registration comes before
 * createGrid, and the grid is set on the Cell only after createGrid returns.
 */
package fr.seltanix.model.sarrao;

import com.vividsolutions.jts.geom.Geometry;

import fr.seltanix.datafacer.ocltypes.RasterFile;
import fr.seltanix.datafacer.ocltypes.Shapefile;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.List;

/**
 * grid is not declared here, so it is a field of RasterFile; each readAllCrop call overwrites the
 * grid left by the previous call.
 */
public class StateFacer extends RasterFile {
	/**
	 * Hands RasterFile the relative base path data/state/; this class sets no other location.
	 */
	public StateFacer() {
		super("data/state/");
	}

	/**
	 * Reads the state raster into one Crop with no spatial filter: it registers the property
	 * table, builds the grid and wires it into the Crop's Cell. The returned list always holds
	 * exactly one element, however many cells the grid has.
	 */
	public List<Crop> readAllCrop() {
		Crop entity;
		entity = new Crop();
		// Index order matters here: each name gets a fixed position from 0 to 82, and the other
		// two overloads repeat this exact table. A property that is added or moved must therefore
		// change in all three places at the same index.
		this.addProperty("rgcalc", 0);
		this.addProperty("altitude", 1);
		this.addProperty("rain", 2);
		this.addProperty("etp", 3);
		this.addProperty("tempMax", 4);
		this.addProperty("tempMin", 5);
		this.addProperty("soil", 6);
		this.addProperty("deltaBiomasseAerienne", 7);
		this.addProperty("assim", 8);
		this.addProperty("assimPot", 9);
		this.addProperty("biomasseaerienne", 10);
		this.addProperty("biomassefeuilles", 11);
		this.addProperty("biomasseracinaire", 12);
		this.addProperty("biomassetiges", 13);
		this.addProperty("biomassetotale", 14);
		this.addProperty("biomasseTotaleStadeF", 15);
		this.addProperty("biomTotStadeIP", 16);
		this.addProperty("biomassevegetative", 17);
		this.addProperty("conv", 18);
		this.addProperty("daybiomleaf", 19);
		this.addProperty("deltabiomassetotale", 20);
		this.addProperty("drdtpot", 21);
		this.addProperty("drespmaint", 22);
		this.addProperty("lai", 23);
		this.addProperty("manqueAssim", 24);
		this.addProperty("parIntercetpe", 25);
		this.addProperty("rdt", 26);
		this.addProperty("rdtPot", 27);
		this.addProperty("reallocation", 28);
		this.addProperty("sla", 29);
		this.addProperty("vrac", 30);
		this.addProperty("biomMc", 31);
		this.addProperty("cstr", 32);
		this.addProperty("dr", 33);
		this.addProperty("eaudispo", 34);
		this.addProperty("evap", 35);
		this.addProperty("evapPot", 36);
		this.addProperty("feuillesUp", 37);
		this.addProperty("fesw", 38);
		this.addProperty("ftsw", 39);
		this.addProperty("hum", 40);
		this.addProperty("irrigTotDay", 41);
		this.addProperty("kce", 42);
		this.addProperty("kcp", 43);
		this.addProperty("litfeuilles", 44);
		this.addProperty("littiges", 45);
		this.addProperty("ltr", 46);
		this.addProperty("lr", 47);
		this.addProperty("pfTranspi", 48);
		this.addProperty("profRu", 49);
		this.addProperty("ruProf", 50);
		this.addProperty("ru", 51);
		this.addProperty("ruRac", 52);
		this.addProperty("ruSurf", 53);
		this.addProperty("seuilruiss", 54);
		this.addProperty("stockMc", 55);
		this.addProperty("stockrac", 56);
		this.addProperty("stocksurface", 57);
		this.addProperty("stockTotal", 58);
		this.addProperty("tr", 59);
		this.addProperty("trPot", 60);
		this.addProperty("tigeUp", 61);
		this.addProperty("numphase", 62);
		this.addProperty("sdj", 63);
		this.addProperty("changePhase", 64);
		this.addProperty("seuiltempphasesuivante", 65);
		this.addProperty("phasephotoper", 66);
		this.addProperty("sommeDegresJourPhasePrec", 67);
		this.addProperty("nbjourCompte", 68);
		this.addProperty("nbjStress", 69);
		this.addProperty("semis", 70);
		this.addProperty("ins", 71);
		this.addProperty("nbSemis", 72);
		this.addProperty("dateDebut", 73);
		this.addProperty("dateFin", 74);
		this.addProperty("dateSemis1", 75);
		this.addProperty("dateSemis2", 76);
		this.addProperty("dateSemis3", 77);
		this.addProperty("tMoyMatu", 78);
		this.addProperty("dateRecolte", 79);
		this.addProperty("ruResSurf", 80);
		this.addProperty("sommeIrrig", 81);
		this.addProperty("mark", 82);
		// createGrid receives the Crop's props and the label "Crop"; its result goes into the
		// inherited grid field before the next line casts the spatial type and hands the grid to
		// the entity.
		grid=this.createGrid(entity.getProps(),"Crop");
		((Cell) entity.getSpatialType()).setGrid(grid);
		// cellCut runs on the still empty list before the Crop is added, and the list is returned
		// with that single entity.
		List<Crop> entityList = new List<Crop>();
		entityList.cellCut();
		entityList.add(entity);

		return entityList;
	}

	/**
	 * Same steps as readAllCrop(), but the Shapefile is passed to createGrid; the property table
	 * and the one-element result are unchanged.
	 */
	public List<Crop> readAllCrop(Shapefile shp) {
		Crop entity;
		entity = new Crop();
		// Identical to the table in readAllCrop(); keep the two in step.
		this.addProperty("rgcalc", 0);
		this.addProperty("altitude", 1);
		this.addProperty("rain", 2);
		this.addProperty("etp", 3);
		this.addProperty("tempMax", 4);
		this.addProperty("tempMin", 5);
		this.addProperty("soil", 6);
		this.addProperty("deltaBiomasseAerienne", 7);
		this.addProperty("assim", 8);
		this.addProperty("assimPot", 9);
		this.addProperty("biomasseaerienne", 10);
		this.addProperty("biomassefeuilles", 11);
		this.addProperty("biomasseracinaire", 12);
		this.addProperty("biomassetiges", 13);
		this.addProperty("biomassetotale", 14);
		this.addProperty("biomasseTotaleStadeF", 15);
		this.addProperty("biomTotStadeIP", 16);
		this.addProperty("biomassevegetative", 17);
		this.addProperty("conv", 18);
		this.addProperty("daybiomleaf", 19);
		this.addProperty("deltabiomassetotale", 20);
		this.addProperty("drdtpot", 21);
		this.addProperty("drespmaint", 22);
		this.addProperty("lai", 23);
		this.addProperty("manqueAssim", 24);
		this.addProperty("parIntercetpe", 25);
		this.addProperty("rdt", 26);
		this.addProperty("rdtPot", 27);
		this.addProperty("reallocation", 28);
		this.addProperty("sla", 29);
		this.addProperty("vrac", 30);
		this.addProperty("biomMc", 31);
		this.addProperty("cstr", 32);
		this.addProperty("dr", 33);
		this.addProperty("eaudispo", 34);
		this.addProperty("evap", 35);
		this.addProperty("evapPot", 36);
		this.addProperty("feuillesUp", 37);
		this.addProperty("fesw", 38);
		this.addProperty("ftsw", 39);
		this.addProperty("hum", 40);
		this.addProperty("irrigTotDay", 41);
		this.addProperty("kce", 42);
		this.addProperty("kcp", 43);
		this.addProperty("litfeuilles", 44);
		this.addProperty("littiges", 45);
		this.addProperty("ltr", 46);
		this.addProperty("lr", 47);
		this.addProperty("pfTranspi", 48);
		this.addProperty("profRu", 49);
		this.addProperty("ruProf", 50);
		this.addProperty("ru", 51);
		this.addProperty("ruRac", 52);
		this.addProperty("ruSurf", 53);
		this.addProperty("seuilruiss", 54);
		this.addProperty("stockMc", 55);
		this.addProperty("stockrac", 56);
		this.addProperty("stocksurface", 57);
		this.addProperty("stockTotal", 58);
		this.addProperty("tr", 59);
		this.addProperty("trPot", 60);
		this.addProperty("tigeUp", 61);
		this.addProperty("numphase", 62);
		this.addProperty("sdj", 63);
		this.addProperty("changePhase", 64);
		this.addProperty("seuiltempphasesuivante", 65);
		this.addProperty("phasephotoper", 66);
		this.addProperty("sommeDegresJourPhasePrec", 67);
		this.addProperty("nbjourCompte", 68);
		this.addProperty("nbjStress", 69);
		this.addProperty("semis", 70);
		this.addProperty("ins", 71);
		this.addProperty("nbSemis", 72);
		this.addProperty("dateDebut", 73);
		this.addProperty("dateFin", 74);
		this.addProperty("dateSemis1", 75);
		this.addProperty("dateSemis2", 76);
		this.addProperty("dateSemis3", 77);
		this.addProperty("tMoyMatu", 78);
		this.addProperty("dateRecolte", 79);
		this.addProperty("ruResSurf", 80);
		this.addProperty("sommeIrrig", 81);
		this.addProperty("mark", 82);
		// The only difference from the no-argument overload is that shp sits between the props and
		// the type label.
		grid=this.createGrid(entity.getProps(),shp,"Crop");
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<Crop> entityList = new List<Crop>();
		entityList.cellCut();
		entityList.add(entity);

		return entityList;
	}

	/**
	 * Geometry variant: besides passing the JTS geometry to createGrid, it is the only overload
	 * that calls updateCellInfo. It does so after the grid exists and before the grid is set on
	 * the Cell.
	 */
	public List<Crop> readAllCrop(Geometry geometry) {
		Crop entity;
		entity = new Crop();
		this.addProperty("rgcalc", 0);
		this.addProperty("altitude", 1);
		this.addProperty("rain", 2);
		this.addProperty("etp", 3);
		this.addProperty("tempMax", 4);
		this.addProperty("tempMin", 5);
		this.addProperty("soil", 6);
		this.addProperty("deltaBiomasseAerienne", 7);
		this.addProperty("assim", 8);
		this.addProperty("assimPot", 9);
		this.addProperty("biomasseaerienne", 10);
		this.addProperty("biomassefeuilles", 11);
		this.addProperty("biomasseracinaire", 12);
		this.addProperty("biomassetiges", 13);
		this.addProperty("biomassetotale", 14);
		this.addProperty("biomasseTotaleStadeF", 15);
		this.addProperty("biomTotStadeIP", 16);
		this.addProperty("biomassevegetative", 17);
		this.addProperty("conv", 18);
		this.addProperty("daybiomleaf", 19);
		this.addProperty("deltabiomassetotale", 20);
		this.addProperty("drdtpot", 21);
		this.addProperty("drespmaint", 22);
		this.addProperty("lai", 23);
		this.addProperty("manqueAssim", 24);
		this.addProperty("parIntercetpe", 25);
		this.addProperty("rdt", 26);
		this.addProperty("rdtPot", 27);
		this.addProperty("reallocation", 28);
		this.addProperty("sla", 29);
		this.addProperty("vrac", 30);
		this.addProperty("biomMc", 31);
		this.addProperty("cstr", 32);
		this.addProperty("dr", 33);
		this.addProperty("eaudispo", 34);
		this.addProperty("evap", 35);
		this.addProperty("evapPot", 36);
		this.addProperty("feuillesUp", 37);
		this.addProperty("fesw", 38);
		this.addProperty("ftsw", 39);
		this.addProperty("hum", 40);
		this.addProperty("irrigTotDay", 41);
		this.addProperty("kce", 42);
		this.addProperty("kcp", 43);
		this.addProperty("litfeuilles", 44);
		this.addProperty("littiges", 45);
		this.addProperty("ltr", 46);
		this.addProperty("lr", 47);
		this.addProperty("pfTranspi", 48);
		this.addProperty("profRu", 49);
		this.addProperty("ruProf", 50);
		this.addProperty("ru", 51);
		this.addProperty("ruRac", 52);
		this.addProperty("ruSurf", 53);
		this.addProperty("seuilruiss", 54);
		this.addProperty("stockMc", 55);
		this.addProperty("stockrac", 56);
		this.addProperty("stocksurface", 57);
		this.addProperty("stockTotal", 58);
		this.addProperty("tr", 59);
		this.addProperty("trPot", 60);
		this.addProperty("tigeUp", 61);
		this.addProperty("numphase", 62);
		this.addProperty("sdj", 63);
		this.addProperty("changePhase", 64);
		this.addProperty("seuiltempphasesuivante", 65);
		this.addProperty("phasephotoper", 66);
		this.addProperty("sommeDegresJourPhasePrec", 67);
		this.addProperty("nbjourCompte", 68);
		this.addProperty("nbjStress", 69);
		this.addProperty("semis", 70);
		this.addProperty("ins", 71);
		this.addProperty("nbSemis", 72);
		this.addProperty("dateDebut", 73);
		this.addProperty("dateFin", 74);
		this.addProperty("dateSemis1", 75);
		this.addProperty("dateSemis2", 76);
		this.addProperty("dateSemis3", 77);
		this.addProperty("tMoyMatu", 78);
		this.addProperty("dateRecolte", 79);
		this.addProperty("ruResSurf", 80);
		this.addProperty("sommeIrrig", 81);
		this.addProperty("mark", 82);
		// geometry takes the same argument position that shp takes in the Shapefile overload.
		grid=this.createGrid(entity.getProps(),geometry,"Crop");
		// Labels the entity's cell info QUADRILATERAL; the other two overloads skip this step, so
		// their Crops keep whatever cell info Crop sets on construction.
		entity.updateCellInfo("QUADRILATERAL");
		((Cell) entity.getSpatialType()).setGrid(grid);
		List<Crop> entityList = new List<Crop>();
		entityList.cellCut();
		entityList.add(entity);

		return entityList;
	}
}
