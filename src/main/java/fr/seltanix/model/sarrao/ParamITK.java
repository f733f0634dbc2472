/*
 * Mutable holder of thirteen Double settings, each with a plain getter and setter and no
 * validation. Every field starts at zero, so a value never set reads as 0.0, not null. Callers
 * share whatever instance they pass around, so a setter call is seen by every holder of that
 * instance.
 */
package fr.seltanix.model.sarrao;

public class ParamITK {

	/********************************************************************
	 PROPERTIES
	 ********************************************************************/

	/*** Attributes Bean interface ***/

	public void setSeuilEauSemis(Double value) {
            seuilEauSemis = value;
        } 
	public Double getSeuilEauSemis() {
            return seuilEauSemis;
        }
	/**
	 * Setters store the given reference as is; passing null replaces the zero default, and the
	 * getter then returns null.
	 */
	public void setNbJTestSemis(Double value) {
            nbJTestSemis = value;
        } 
	public Double getNbJTestSemis() {
            return nbJTestSemis;
        }
	public void setDensite(Double value) {
            densite = value;
        } 
	public Double getDensite() {
            return densite;
        }
	public void setIrrigAuto(Double value) {
            irrigAuto = value;
        } 
	public Double getIrrigAuto() {
            return irrigAuto;
        }
	public void setIrrigAutoTarget(Double value) {
            irrigAutoTarget = value;
        } 
	public Double getIrrigAutoTarget() {
            return irrigAutoTarget;
        }
	public void setMaxIrrig(Double value) {
            maxIrrig = value;
        } 
	public Double getMaxIrrig() {
            return maxIrrig;
        }
	public void setPrecision(Double value) {
            precision = value;
        } 
	public Double getPrecision() {
            return precision;
        }
	public void setHumSatMc(Double value) {
            humSatMc = value;
        } 
	public Double getHumSatMc() {
            return humSatMc;
        }
	public void setSurfMc(Double value) {
            surfMc = value;
        } 
	public Double getSurfMc() {
            return surfMc;
        }
	public void setMulch(Double value) {
            mulch = value;
        } 
	public Double getMulch() {
            return mulch;
        }
	public void setCoefMc(Double value) {
            coefMc = value;
        } 
	public Double getCoefMc() {
            return coefMc;
        }
	public void setBiomIniMc(Double value) {
            biomIniMc = value;
        } 
	public Double getBiomIniMc() {
            return biomIniMc;
        }
	public void setProfRacIni(Double value) {
            profRacIni = value;
        } 
	public Double getProfRacIni() {
            return profRacIni;
        }

	/*** Attributes fields ***/

	//create fields for data
	private Double seuilEauSemis = new Double("0");
	private Double nbJTestSemis = new Double("0");
	private Double densite = new Double("0");
	private Double irrigAuto = new Double("0");
	private Double irrigAutoTarget = new Double("0");
	private Double maxIrrig = new Double("0");
	private Double precision = new Double("0");
	private Double humSatMc = new Double("0");
	private Double surfMc = new Double("0");
	private Double mulch = new Double("0");
	private Double coefMc = new Double("0");
	private Double biomIniMc = new Double("0");
	private Double profRacIni = new Double("0");

}
