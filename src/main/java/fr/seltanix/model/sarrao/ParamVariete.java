package fr.seltanix.model.sarrao;

/**
 * Holds one set of per-variety parameters as plain Double fields. Getters and setters only store
 * and return values, and no setter checks a range or how one value relates to another.
 */
public class ParamVariete {

	
	/**
	 * setter for variable seuilCstrMortality
	 * @param seuilCstrMortality
	 */	
	public void setSeuilCstrMortality(Double seuilCstrMortality){
		// Null is stored as given. A later getter then returns null, and unboxing that result to
		// double throws NullPointerException.
		this.seuilCstrMortality = seuilCstrMortality; 
	}
	
	/**
	 * getter for variable seuilCstrMortality
	 * @return Double
	 */	
	public Double getSeuilCstrMortality(){
		return seuilCstrMortality; 
	} 
	/**
	 * setter for variable tOpt2
	 * @param tOpt2
	 */	
	public void setTOpt2(Double tOpt2){
		// tOpt2 is stored independently of tOpt1. Nothing here keeps one above the other.
		this.tOpt2 = tOpt2; 
	}
	
	/**
	 * getter for variable tOpt2
	 * @return Double
	 */	
	public Double getTOpt2(){
		return tOpt2; 
	} 
	/**
	 * setter for variable tOpt1
	 * @param tOpt1
	 */	
	public void setTOpt1(Double tOpt1){
		// No check against tOpt2 or tBase happens here, so any order of values can be stored.
		this.tOpt1 = tOpt1; 
	}
	
	/**
	 * getter for variable tOpt1
	 * @return Double
	 */	
	public Double getTOpt1(){
		return tOpt1; 
	} 
	/**
	 * setter for variable tBase
	 * @param tBase
	 */	
	public void setTBase(Double tBase){
		this.tBase = tBase; 
	}
	
	/**
	 * getter for variable tBase
	 * @return Double
	 */	
	public Double getTBase(){
		return tBase; 
	} 
	/**
	 * setter for variable tLim
	 * @param tLim
	 */	
	public void setTLim(Double tLim){
		this.tLim = tLim; 
	}
	
	/**
	 * getter for variable tLim
	 * @return Double
	 */	
	public Double getTLim(){
		return tLim; 
	} 
	/**
	 * setter for variable sDJLevee
	 * @param sDJLevee
	 */	
	public void setSDJLevee(Double sDJLevee){
		// The sDJ values are set one by one with no ordering between them. A caller that needs
		// them increasing must check that itself.
		this.sDJLevee = sDJLevee; 
	}
	
	/**
	 * getter for variable sDJLevee
	 * @return Double
	 */	
	public Double getSDJLevee(){
		return sDJLevee; 
	} 
	/**
	 * setter for variable sDJBVP
	 * @param sDJBVP
	 */	
	public void setSDJBVP(Double sDJBVP){
		this.sDJBVP = sDJBVP; 
	}
	
	/**
	 * getter for variable sDJBVP
	 * @return Double
	 */	
	public Double getSDJBVP(){
		return sDJBVP; 
	} 
	/**
	 * setter for variable sDJRPR
	 * @param sDJRPR
	 */	
	public void setSDJRPR(Double sDJRPR){
		this.sDJRPR = sDJRPR; 
	}
	
	/**
	 * getter for variable sDJRPR
	 * @return Double
	 */	
	public Double getSDJRPR(){
		return sDJRPR; 
	} 
	/**
	 * setter for variable sDJMatu1
	 * @param sDJMatu1
	 */	
	public void setSDJMatu1(Double sDJMatu1){
		this.sDJMatu1 = sDJMatu1; 
	}
	
	/**
	 * getter for variable sDJMatu1
	 * @return Double
	 */	
	public Double getSDJMatu1(){
		return sDJMatu1; 
	} 
	/**
	 * setter for variable sDJMatu2
	 * @param sDJMatu2
	 */	
	public void setSDJMatu2(Double sDJMatu2){
		this.sDJMatu2 = sDJMatu2; 
	}
	
	/**
	 * getter for variable sDJMatu2
	 * @return Double
	 */	
	public Double getSDJMatu2(){
		return sDJMatu2; 
	} 
	/**
	 * setter for variable pPSens
	 * @param pPSens
	 */	
	public void setPPSens(Double pPSens){
		this.pPSens = pPSens; 
	}
	
	/**
	 * getter for variable pPSens
	 * @return Double
	 */	
	public Double getPPSens(){
		return pPSens; 
	} 
	/**
	 * setter for variable vRacLevee
	 * @param vRacLevee
	 */	
	public void setVRacLevee(Double vRacLevee){
		// The vRac fields are independent. Setting one leaves the others at their current value,
		// which is 0 until set.
		this.vRacLevee = vRacLevee; 
	}
	
	/**
	 * getter for variable vRacLevee
	 * @return Double
	 */	
	public Double getVRacLevee(){
		return vRacLevee; 
	} 
	/**
	 * setter for variable vRacBVP
	 * @param vRacBVP
	 */	
	public void setVRacBVP(Double vRacBVP){
		this.vRacBVP = vRacBVP; 
	}
	
	/**
	 * getter for variable vRacBVP
	 * @return Double
	 */	
	public Double getVRacBVP(){
		return vRacBVP; 
	} 
	/**
	 * setter for variable vRacPSP
	 * @param vRacPSP
	 */	
	public void setVRacPSP(Double vRacPSP){
		this.vRacPSP = vRacPSP; 
	}
	
	/**
	 * getter for variable vRacPSP
	 * @return Double
	 */	
	public Double getVRacPSP(){
		return vRacPSP; 
	} 
	/**
	 * setter for variable vRacRPR
	 * @param vRacRPR
	 */	
	public void setVRacRPR(Double vRacRPR){
		this.vRacRPR = vRacRPR; 
	}
	
	/**
	 * getter for variable vRacRPR
	 * @return Double
	 */	
	public Double getVRacRPR(){
		return vRacRPR; 
	} 
	/**
	 * setter for variable vRacMatu1
	 * @param vRacMatu1
	 */	
	public void setVRacMatu1(Double vRacMatu1){
		this.vRacMatu1 = vRacMatu1; 
	}
	
	/**
	 * getter for variable vRacMatu1
	 * @return Double
	 */	
	public Double getVRacMatu1(){
		return vRacMatu1; 
	} 
	/**
	 * setter for variable vRacMatu2
	 * @param vRacMatu2
	 */	
	public void setVRacMatu2(Double vRacMatu2){
		this.vRacMatu2 = vRacMatu2; 
	}
	
	/**
	 * getter for variable vRacMatu2
	 * @return Double
	 */	
	public Double getVRacMatu2(){
		return vRacMatu2; 
	} 
	/**
	 * setter for variable txAssimBVP
	 * @param txAssimBVP
	 */	
	public void setTxAssimBVP(Double txAssimBVP){
		// The txAssim fields have no range check, so zero or negative values are accepted.
		this.txAssimBVP = txAssimBVP; 
	}
	
	/**
	 * getter for variable txAssimBVP
	 * @return Double
	 */	
	public Double getTxAssimBVP(){
		return txAssimBVP; 
	} 
	/**
	 * setter for variable txAssimMatu1
	 * @param txAssimMatu1
	 */	
	public void setTxAssimMatu1(Double txAssimMatu1){
		this.txAssimMatu1 = txAssimMatu1; 
	}
	
	/**
	 * getter for variable txAssimMatu1
	 * @return Double
	 */	
	public Double getTxAssimMatu1(){
		return txAssimMatu1; 
	} 
	/**
	 * setter for variable txAssimMatu2
	 * @param txAssimMatu2
	 */	
	public void setTxAssimMatu2(Double txAssimMatu2){
		this.txAssimMatu2 = txAssimMatu2; 
	}
	
	/**
	 * getter for variable txAssimMatu2
	 * @return Double
	 */	
	public Double getTxAssimMatu2(){
		return txAssimMatu2; 
	} 
	/**
	 * setter for variable txConversion
	 * @param txConversion
	 */	
	public void setTxConversion(Double txConversion){
		this.txConversion = txConversion; 
	}
	
	/**
	 * getter for variable txConversion
	 * @return Double
	 */	
	public Double getTxConversion(){
		return txConversion; 
	} 
	/**
	 * setter for variable kdf
	 * @param kdf
	 */	
	public void setKdf(Double kdf){
		this.kdf = kdf; 
	}
	
	/**
	 * getter for variable kdf
	 * @return Double
	 */	
	public Double getKdf(){
		return kdf; 
	} 
	/**
	 * setter for variable tempMaint
	 * @param tempMaint
	 */	
	public void setTempMaint(Double tempMaint){
		this.tempMaint = tempMaint; 
	}
	
	/**
	 * getter for variable tempMaint
	 * @return Double
	 */	
	public Double getTempMaint(){
		return tempMaint; 
	} 
	/**
	 * setter for variable txResGrain
	 * @param txResGrain
	 */	
	public void setTxResGrain(Double txResGrain){
		this.txResGrain = txResGrain; 
	}
	
	/**
	 * getter for variable txResGrain
	 * @return Double
	 */	
	public Double getTxResGrain(){
		return txResGrain; 
	} 
	/**
	 * setter for variable txRespMaint
	 * @param txRespMaint
	 */	
	public void setTxRespMaint(Double txRespMaint){
		this.txRespMaint = txRespMaint; 
	}
	
	/**
	 * getter for variable txRespMaint
	 * @return Double
	 */	
	public Double getTxRespMaint(){
		return txRespMaint; 
	} 
	/**
	 * setter for variable poidsSecGrain
	 * @param poidsSecGrain
	 */	
	public void setPoidsSecGrain(Double poidsSecGrain){
		this.poidsSecGrain = poidsSecGrain; 
	}
	
	/**
	 * getter for variable poidsSecGrain
	 * @return Double
	 */	
	public Double getPoidsSecGrain(){
		return poidsSecGrain; 
	} 
	/**
	 * setter for variable aeroTotPente
	 * @param aeroTotPente
	 */	
	public void setAeroTotPente(Double aeroTotPente){
		this.aeroTotPente = aeroTotPente; 
	}
	
	/**
	 * getter for variable aeroTotPente
	 * @return Double
	 */	
	public Double getAeroTotPente(){
		return aeroTotPente; 
	} 
	/**
	 * setter for variable aeroTotBase
	 * @param aeroTotBase
	 */	
	public void setAeroTotBase(Double aeroTotBase){
		this.aeroTotBase = aeroTotBase; 
	}
	
	/**
	 * getter for variable aeroTotBase
	 * @return Double
	 */	
	public Double getAeroTotBase(){
		return aeroTotBase; 
	} 
	/**
	 * setter for variable pcReallocFeuille
	 * @param pcReallocFeuille
	 */	
	public void setPcReallocFeuille(Double pcReallocFeuille){
		this.pcReallocFeuille = pcReallocFeuille; 
	}
	
	/**
	 * getter for variable pcReallocFeuille
	 * @return Double
	 */	
	public Double getPcReallocFeuille(){
		return pcReallocFeuille; 
	} 
	/**
	 * setter for variable feuilAeroBase
	 * @param feuilAeroBase
	 */	
	public void setFeuilAeroBase(Double feuilAeroBase){
		this.feuilAeroBase = feuilAeroBase; 
	}
	
	/**
	 * getter for variable feuilAeroBase
	 * @return Double
	 */	
	public Double getFeuilAeroBase(){
		return feuilAeroBase; 
	} 
	/**
	 * setter for variable feuilAeroPente
	 * @param feuilAeroPente
	 */	
	public void setFeuilAeroPente(Double feuilAeroPente){
		this.feuilAeroPente = feuilAeroPente; 
	}
	
	/**
	 * getter for variable feuilAeroPente
	 * @return Double
	 */	
	public Double getFeuilAeroPente(){
		return feuilAeroPente; 
	} 
	/**
	 * setter for variable kRdtPotA
	 * @param kRdtPotA
	 */	
	public void setKRdtPotA(Double kRdtPotA){
		this.kRdtPotA = kRdtPotA; 
	}
	
	/**
	 * getter for variable kRdtPotA
	 * @return Double
	 */	
	public Double getKRdtPotA(){
		return kRdtPotA; 
	} 
	/**
	 * setter for variable kRdtPotB
	 * @param kRdtPotB
	 */	
	public void setKRdtPotB(Double kRdtPotB){
		this.kRdtPotB = kRdtPotB; 
	}
	
	/**
	 * getter for variable kRdtPotB
	 * @return Double
	 */	
	public Double getKRdtPotB(){
		return kRdtPotB; 
	} 
	/**
	 * setter for variable kRdtBiom
	 * @param kRdtBiom
	 */	
	public void setKRdtBiom(Double kRdtBiom){
		this.kRdtBiom = kRdtBiom; 
	}
	
	/**
	 * getter for variable kRdtBiom
	 * @return Double
	 */	
	public Double getKRdtBiom(){
		return kRdtBiom; 
	} 
	/**
	 * setter for variable txRealloc
	 * @param txRealloc
	 */	
	public void setTxRealloc(Double txRealloc){
		this.txRealloc = txRealloc; 
	}
	
	/**
	 * getter for variable txRealloc
	 * @return Double
	 */	
	public Double getTxRealloc(){
		return txRealloc; 
	} 
	/**
	 * setter for variable slaMax
	 * @param slaMax
	 */	
	public void setSlaMax(Double slaMax){
		// slaMax and slaMin are not compared, so slaMin may end up above slaMax.
		this.slaMax = slaMax; 
	}
	
	/**
	 * getter for variable slaMax
	 * @return Double
	 */	
	public Double getSlaMax(){
		return slaMax; 
	} 
	/**
	 * setter for variable slaPente
	 * @param slaPente
	 */	
	public void setSlaPente(Double slaPente){
		this.slaPente = slaPente; 
	}
	
	/**
	 * getter for variable slaPente
	 * @return Double
	 */	
	public Double getSlaPente(){
		return slaPente; 
	} 
	/**
	 * setter for variable slaMin
	 * @param slaMin
	 */	
	public void setSlaMin(Double slaMin){
		this.slaMin = slaMin; 
	}
	
	/**
	 * getter for variable slaMin
	 * @return Double
	 */	
	public Double getSlaMin(){
		return slaMin; 
	} 
	/**
	 * setter for variable pFactor
	 * @param pFactor
	 */	
	public void setPFactor(Double pFactor){
		this.pFactor = pFactor; 
	}
	
	/**
	 * getter for variable pFactor
	 * @return Double
	 */	
	public Double getPFactor(){
		return pFactor; 
	} 
	/**
	 * setter for variable kcMax
	 * @param kcMax
	 */	
	public void setKcMax(Double kcMax){
		this.kcMax = kcMax; 
	}
	
	/**
	 * getter for variable kcMax
	 * @return Double
	 */	
	public Double getKcMax(){
		return kcMax; 
	} 	
	

	/**
	 * Every field starts at a fresh Double equal to 0.0, so a new instance never returns null.
	 * Compare values with equals or doubleValue(), not ==, because each initializer creates a
	 * distinct Double object.
	 */
	private Double seuilCstrMortality = new Double("0");

	private Double tOpt2 = new Double("0");

	private Double tOpt1 = new Double("0");

	private Double tBase = new Double("0");

	private Double tLim = new Double("0");

	private Double sDJLevee = new Double("0");

	private Double sDJBVP = new Double("0");

	private Double sDJRPR = new Double("0");

	private Double sDJMatu1 = new Double("0");

	private Double sDJMatu2 = new Double("0");

	private Double pPSens = new Double("0");

	private Double vRacLevee = new Double("0");

	private Double vRacBVP = new Double("0");

	private Double vRacPSP = new Double("0");

	private Double vRacRPR = new Double("0");

	private Double vRacMatu1 = new Double("0");

	private Double vRacMatu2 = new Double("0");

	private Double txAssimBVP = new Double("0");

	private Double txAssimMatu1 = new Double("0");

	private Double txAssimMatu2 = new Double("0");

	private Double txConversion = new Double("0");

	/**
	 * Starts at 0.0. Dividing a double by it gives Infinity or NaN rather than throwing.
	 */
	private Double kdf = new Double("0");

	private Double tempMaint = new Double("0");

	private Double txResGrain = new Double("0");

	private Double txRespMaint = new Double("0");

	private Double poidsSecGrain = new Double("0");

	private Double aeroTotPente = new Double("0");

	private Double aeroTotBase = new Double("0");

	private Double pcReallocFeuille = new Double("0");

	private Double feuilAeroBase = new Double("0");

	private Double feuilAeroPente = new Double("0");

	private Double kRdtPotA = new Double("0");

	private Double kRdtPotB = new Double("0");

	private Double kRdtBiom = new Double("0");

	private Double txRealloc = new Double("0");

	private Double slaMax = new Double("0");

	private Double slaPente = new Double("0");

	private Double slaMin = new Double("0");

	/**
	 * Starts at 0.0 like the others. An unset parameter is indistinguishable from one deliberately
	 * set to zero.
	 */
	private Double pFactor = new Double("0");

	private Double kcMax = new Double("0");
}
