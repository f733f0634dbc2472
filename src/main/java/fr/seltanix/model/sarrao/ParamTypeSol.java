/*
 * Mutable holder of seven Double soil settings with plain getters and setters; each field starts
 * at 0.0, and no setter checks its argument, so null can be stored.
 */
package fr.seltanix.model.sarrao;

public class ParamTypeSol {

	/********************************************************************
	 PROPERTIES
	 ********************************************************************/

	/*** Attributes Bean interface ***/

	public void setStockIniSurf(Double stockIni) {
		stockIniSurf = stockIni;
	}
	public Double getStockIniSurf() {
		return stockIniSurf;
	}
	/**
	 * Setter parameter names differ from the fields, e.g. setEpaisseurSurf takes profSurf and
	 * stores it in epaisseurSurf.
	 */
	public void setEpaisseurSurf(Double profSurf) {
		epaisseurSurf = profSurf;
	}
	public Double getEpaisseurSurf() {
		return epaisseurSurf;
	}
	/**
	 * Only this setter needs this. because its parameter has the field's name; without it the
	 * assignment would change only the parameter.
	 */
	public void setRu(Double ru) {
		this.ru = ru;
	}
	public Double getRu() {
		return ru;
	}
	public void setStockIniProf(Double stockIni) {
		stockIniProf = stockIni;
	}
	public Double getStockIniProf() {
		return stockIniProf;
	}
	public void setEpaisseurProf(Double profProf) {
		epaisseurProf = profProf;
	}
	public Double getEpaisseurProf() {
		return epaisseurProf;
	}
	public void setSeuilRuiss(Double seuil) {
		seuilRuiss = seuil;
	}
	public Double getSeuilRuiss() {
		return seuilRuiss;
	}
	public void setPourcRuiss(Double pourc) {
		pourcRuiss = pourc;
	}
	public Double getPourcRuiss() {
		return pourcRuiss;
	}

	/*** Attributes fields ***/

	// create fields for data
	private Double stockIniSurf = new Double("0");

	private Double epaisseurSurf = new Double("0");

	private Double ru = new Double("0");

	private Double stockIniProf = new Double("0");

	private Double epaisseurProf = new Double("0");

	private Double seuilRuiss = new Double("0");

	private Double pourcRuiss = new Double("0");
}
