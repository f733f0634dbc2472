package fr.seltanix.model.sarrao;

import com.google.common.base.Objects;

import fr.seltanix.runtime.entity.AbstractEntity;
import fr.seltanix.runtime.geom.ocltypes.Cell;
import fr.seltanix.runtime.ocltypes.KeyMap;
import fr.seltanix.runtime.ocltypes.List;

/**
 * Crop cell entity. Each property lives in one band of the cell's grid at the cell's x and y. A
 * band index is the property's position in getProps, from 0 (rgcalc) to 82 (mark).
 */
@SuppressWarnings({ "all", "restriction" })
public class Crop extends AbstractEntity {
  
  /**
   * The Cell
   */
  private Cell cell = new Cell();
  
  /**
   * The X position of the cell in the grid
   */
  private Integer x;
  /**
   * The Y position of the cell in the grid
   */
  private Integer y;
  
  /**
   * The numGrid of the cell in the grid
   */
  private static Integer numGrid;

  
  /**
   * Set RG THEO  in MJ/m2/day (S1-S3)
   *
   * @param rgcalc : RG THEO in MJ/m2/day (S1-S3)
   */
  public void setRgcalc(Double rgcalc) { 
	// x and y must be set before any property is read or written, as every access goes through
	// them.
	cell.getGrid().setValue(0, getX(), getY(), rgcalc);
  }
  
  /**
   * @return RG THEO in MJ/m2/day (S1-S3)
   */
  public Double getRgcalc() {
    return cell.getGrid().getValue(0, getX(), getY());
  }
  
  /**
   * Set Altitude in meters
   *
   * @param altitude : Altitude in meters
   */
  public void setAltitude(Double altitude) { 
	cell.getGrid().setValue(1, getX(), getY(), altitude);
  }
  
  /**
   * @return Altitude in meters
   */
  public Double getAltitude() {
    return cell.getGrid().getValue(1, getX(), getY());
  }
  
  /**
   * Set Rain in mm/day (S1_S3)
   *
   * @param rain : Rain in mm/day (S1_S3)
   */
  public void setRain(Double rain) { 
	cell.getGrid().setValue(2, getX(), getY(), rain);
  }
  
  /**
   * @return Rain in mm/day (S1_S3)
   */
  public Double getRain() {
    return cell.getGrid().getValue(2, getX(), getY());
  }
  
  /**
   * Set ETP in mm/day
   *
   * @param etp : ETP in mm/day
   */
  public void setEtp(Double etp) { 
	cell.getGrid().setValue(3, getX(), getY(), etp);
  }
  
  /**
   * @return ETP in mm/day
   */
  public Double getEtp() {
    return cell.getGrid().getValue(3, getX(), getY());
  }
  
  /**
   * Set Temperature Max
   *
   * @param tempMax : Temperature Max
   */
  public void setTempMax(Double tempMax) { 
	cell.getGrid().setValue(4, getX(), getY(), tempMax);
  }
  
  /**
   * @return Temperature Max
   */
  public Double getTempMax() {
    return cell.getGrid().getValue(4, getX(), getY());
  }
  
  /**
   * Set Temperature Min
   *
   * @param tempMin : Temperature Min
   */
  public void setTempMin(Double tempMin) { 
	cell.getGrid().setValue(5, getX(), getY(), tempMin);
  }
  
  /**
   * @return Temperature Min
   */
  public Double getTempMin() {
    return cell.getGrid().getValue(5, getX(), getY());
  }
  
  /**
   * Set Soil type
   *
   * @param soil : Soil type
   */
  public void setSoil(Double soil) { 
	cell.getGrid().setValue(6, getX(), getY(), soil);
  }
  
  /**
   * @return Soil type
   */
  public Double getSoil() {
    return cell.getGrid().getValue(6, getX(), getY());
  }
  
  /**
   * Set DeltaBiomasseAerienne in g biom/m2/day
   *
   * @param deltaBiomasseAerienne : DeltaBiomasseAerienne in g biom/m2/day
   */
  public void setDeltaBiomasseAerienne(Double deltaBiomasseAerienne) { 
	cell.getGrid().setValue(7, getX(), getY(), deltaBiomasseAerienne);
  }
  
  /**
   * @return DeltaBiomasseAerienne in g biom/m2/day
   */
  public Double getDeltaBiomasseAerienne() {
    return cell.getGrid().getValue(7, getX(), getY());
  }
  
  /**
   * Set Assim in kg biom/ha/day
   *
   * @param assim : Assim in kg biom/ha/day
   */
  public void setAssim(Double assim) { 
	cell.getGrid().setValue(8, getX(), getY(), assim);
  }
  
  /**
   * @return Assim in kg biom/ha/day
   */
  public Double getAssim() {
    return cell.getGrid().getValue(8, getX(), getY());
  }
  
  /**
   * Set Assim pot in kg biom/ha/day
   *
   * @param assimPot : Assim pot in kg biom/ha/day
   */
  public void setAssimPot(Double assimPot) { 
	cell.getGrid().setValue(9, getX(), getY(), assimPot);
  }
  
  /**
   * @return Assim pot in kg biom/ha/day
   */
  public Double getAssimPot() {
    return cell.getGrid().getValue(9, getX(), getY());
  }
  
  /**
   * Set Biomasse aerienne in g biom/m2
   *
   * @param biomasseaerienne : Biomasse aerienne in g biom/m2
   */
  public void setBiomasseaerienne(Double biomasseaerienne) { 
	cell.getGrid().setValue(10, getX(), getY(), biomasseaerienne);
  }
  
  /**
   * @return Biomasse aerienne in g biom/m2
   */
  public Double getBiomasseaerienne() {
    return cell.getGrid().getValue(10, getX(), getY());
  }
  
  /**
   * Set Biomasse feuilles in g biom/m2
   *
   * @param biomassefeuilles : Biomasse feuilles in g biom/m2
   */
  public void setBiomassefeuilles(Double biomassefeuilles) { 
	cell.getGrid().setValue(11, getX(), getY(), biomassefeuilles);
  }
  
  /**
   * @return Biomasse feuilles in g biom/m2
   */
  public Double getBiomassefeuilles() {
    return cell.getGrid().getValue(11, getX(), getY());
  }
  
  /**
   * Set Biomasse racinaire in g biom/m2
   *
   * @param biomasseracinaire : Biomasse racinaire in g biom/m2
   */
  public void setBiomasseracinaire(Double biomasseracinaire) { 
	cell.getGrid().setValue(12, getX(), getY(), biomasseracinaire);
  }
  
  /**
   * @return Biomasse racinaire in g biom/m2
   */
  public Double getBiomasseracinaire() {
    return cell.getGrid().getValue(12, getX(), getY());
  }
  
  /**
   * Set Biomasse tiges in g biom/m2
   *
   * @param biomassetiges : Biomasse tiges in g biom/m2
   */
  public void setBiomassetiges(Double biomassetiges) { 
	cell.getGrid().setValue(13, getX(), getY(), biomassetiges);
  }
  
  /**
   * @return Biomasse tiges in g biom/m2
   */
  public Double getBiomassetiges() {
    return cell.getGrid().getValue(13, getX(), getY());
  }
  
  /**
   * Set Biomasse totale in g biom/m2
   *
   * @param biomassetotale : Biomasse totale in g biom/m2
   */
  public void setBiomassetotale(Double biomassetotale) { 
	cell.getGrid().setValue(14, getX(), getY(), biomassetotale);
  }
  
  /**
   * @return Biomasse totale in g biom/m2
   */
  public Double getBiomassetotale() {
    return cell.getGrid().getValue(14, getX(), getY());
  }
  
  /**
   * Set Biomasse totale fin de stade feuille in g biom/m2
   *
   * @param biomasseTotaleStadeF : Biomasse totale fin de stade feuille in g biom/m2
   */
  public void setBiomasseTotaleStadeF(Double biomasseTotaleStadeF) { 
	cell.getGrid().setValue(15, getX(), getY(), biomasseTotaleStadeF);
  }
  
  /**
   * @return Biomasse totale fin de stade feuille in g biom/m2
   */
  public Double getBiomasseTotaleStadeF() {
    return cell.getGrid().getValue(15, getX(), getY());
  }
  
  /**
   * Set Biomasse totale a 5% de vegetation in g biom/m2
   *
   * @param biomTotStadeIP : Biomasse totale a 5% de vegetation in g biom/m2
   */
  public void setBiomTotStadeIP(Double biomTotStadeIP) { 
	cell.getGrid().setValue(16, getX(), getY(), biomTotStadeIP);
  }
  
  /**
   * @return Biomasse totale a 5% de vegetation in g biom/m2
   */
  public Double getBiomTotStadeIP() {
    return cell.getGrid().getValue(16, getX(), getY());
  }
  
  /**
   * Set Biomasse vegetative in g biom/m2
   *
   * @param biomassevegetative : Biomasse vegetative in g biom/m2
   */
  public void setBiomassevegetative(Double biomassevegetative) { 
	cell.getGrid().setValue(17, getX(), getY(), biomassevegetative);
  }
  
  /**
   * @return Biomasse vegetative in g biom/m2
   */
  public Double getBiomassevegetative() {
    return cell.getGrid().getValue(17, getX(), getY());
  }
  
  /**
   * Set efficience de conversion general ou phase-dependant en g biom/MJ
   *
   * @param conv : efficience de conversion general ou phase-dependant en g biom/MJ
   */
  public void setConv(Double conv) { 
	cell.getGrid().setValue(18, getX(), getY(), conv);
  }
  
  /**
   * @return efficience de conversion general ou phase-dependant en g biom/MJ
   */
  public Double getConv() {
    return cell.getGrid().getValue(18, getX(), getY());
  }
  
  /**
   * Set Daybiomleaf in g/m-2 * DayNr-1
   *
   * @param daybiomleaf : Daybiomleaf in g/m-2 * DayNr-1
   */
  public void setDaybiomleaf(Double daybiomleaf) { 
	cell.getGrid().setValue(19, getX(), getY(), daybiomleaf);
  }
  
  /**
   * @return Daybiomleaf in g/m-2 * DayNr-1
   */
  public Double getDaybiomleaf() {
    return cell.getGrid().getValue(19, getX(), getY());
  }
  
  /**
   * Set Variation de la biomasse totale calculee par le bilan carbone en g biom/m2
   *
   * @param deltabiomassetotale : Variation de la biomasse totale calculee par le bilan carbone en g biom/m2
   */
  public void setDeltabiomassetotale(Double deltabiomassetotale) { 
	cell.getGrid().setValue(20, getX(), getY(), deltabiomassetotale);
  }
  
  /**
   * @return Variation de la biomasse totale calculee par le bilan carbone en g biom/m2
   */
  public Double getDeltabiomassetotale() {
    return cell.getGrid().getValue(20, getX(), getY());
  }
  
  /**
   * Set Drdtpot en kg biom/ha
   *
   * @param drdtpot : Drdtpot en kg biom/ha
   */
  public void setDrdtpot(Double drdtpot) { 
	cell.getGrid().setValue(21, getX(), getY(), drdtpot);
  }
  
  /**
   * @return Drdtpot en kg biom/ha
   */
  public Double getDrdtpot() {
    return cell.getGrid().getValue(21, getX(), getY());
  }
  
  /**
   * Set Drespmaint ie respiration de maintenance en g biom/m2
   *
   * @param drespmaint : Drespmaint ie respiration de maintenance en g biom/m2
   */
  public void setDrespmaint(Double drespmaint) { 
	cell.getGrid().setValue(22, getX(), getY(), drespmaint);
  }
  
  /**
   * @return Drespmaint ie respiration de maintenance en g biom/m2
   */
  public Double getDrespmaint() {
    return cell.getGrid().getValue(22, getX(), getY());
  }
  
  /**
   * Set LAI  Indice de surface foliaire  m2feuilles / m2 sol
   *
   * @param lai : LAI  Indice de surface foliaire  m2feuilles / m2 sol
   */
  public void setLai(Double lai) { 
	cell.getGrid().setValue(23, getX(), getY(), lai);
  }
  
  /**
   * @return LAI  Indice de surface foliaire  m2feuilles / m2 sol
   */
  public Double getLai() {
    return cell.getGrid().getValue(23, getX(), getY());
  }
  
  /**
   * Set Manqueassim en kg biom/ha  Assim=0 si bilan carbone positif
   *
   * @param manqueAssim : Manqueassim en kg biom/ha  Assim=0 si bilan carbone positif
   */
  public void setManqueAssim(Double manqueAssim) { 
	cell.getGrid().setValue(24, getX(), getY(), manqueAssim);
  }
  
  /**
   * @return Manqueassim en kg biom/ha  Assim=0 si bilan carbone positif
   */
  public Double getManqueAssim() {
    return cell.getGrid().getValue(24, getX(), getY());
  }
  
  /**
   * Set Energie solaire interspectrale MJ /m2 /jour
   *
   * @param parIntercetpe : Energie solaire interspectrale MJ /m2 /jour
   */
  public void setParIntercetpe(Double parIntercetpe) { 
	cell.getGrid().setValue(25, getX(), getY(), parIntercetpe);
  }
  
  /**
   * @return Energie solaire interspectrale MJ /m2 /jour
   */
  public Double getParIntercetpe() {
    return cell.getGrid().getValue(25, getX(), getY());
  }
  
  /**
   * Set Rendement en kg/ha de grain
   *
   * @param rdt : Rendement en kg/ha de grain
   */
  public void setRdt(Double rdt) { 
	cell.getGrid().setValue(26, getX(), getY(), rdt);
  }
  
  /**
   * @return Rendement en kg/ha de grain
   */
  public Double getRdt() {
    return cell.getGrid().getValue(26, getX(), getY());
  }
  
  /**
   * Set RendementPot en kg/ha de grain
   *
   * @param rdtPot : RendementPot en kg/ha de grain
   */
  public void setRdtPot(Double rdtPot) { 
	cell.getGrid().setValue(27, getX(), getY(), rdtPot);
  }
  
  /**
   * @return RendementPot en kg/ha de grain
   */
  public Double getRdtPot() {
    return cell.getGrid().getValue(27, getX(), getY());
  }
  
  /**
   * Set Reallocation   Redistribution de la biomasse feuille qui jaunit (DeltabiomasseAerienne <0)
   *
   * @param reallocation : Reallocation   Redistribution de la biomasse feuille qui jaunit (DeltabiomasseAerienne <0)
   */
  public void setReallocation(Double reallocation) { 
	cell.getGrid().setValue(28, getX(), getY(), reallocation);
  }
  
  /**
   * @return Reallocation   Redistribution de la biomasse feuille qui jaunit (DeltabiomasseAerienne <0)
   */
  public Double getReallocation() {
    return cell.getGrid().getValue(28, getX(), getY());
  }
  
  /**
   * Set SLA cm2 feuilles / g biomasse feuille
   *
   * @param sla : SLA cm2 feuilles / g biomasse feuille
   */
  public void setSla(Double sla) { 
	cell.getGrid().setValue(29, getX(), getY(), sla);
  }
  
  /**
   * @return SLA cm2 feuilles / g biomasse feuille
   */
  public Double getSla() {
    return cell.getGrid().getValue(29, getX(), getY());
  }
  
  /**
   * Set Vrac     Val reference * effet rayt ini * effet texture sol en PF
   *
   * @param vrac : Vrac     Val reference * effet rayt ini * effet texture sol en PF
   */
  public void setVrac(Double vrac) { 
	cell.getGrid().setValue(30, getX(), getY(), vrac);
  }
  
  /**
   * @return Vrac     Val reference * effet rayt ini * effet texture sol en PF
   */
  public Double getVrac() {
    return cell.getGrid().getValue(30, getX(), getY());
  }
  
  /**
   * Set Biomasse Mulch g Biomasse / m2
   *
   * @param biomMc : Biomasse Mulch g Biomasse / m2
   */
  public void setBiomMc(Double biomMc) { 
	cell.getGrid().setValue(31, getX(), getY(), biomMc);
  }
  
  /**
   * @return Biomasse Mulch g Biomasse / m2
   */
  public Double getBiomMc() {
    return cell.getGrid().getValue(31, getX(), getY());
  }
  
  /**
   * Set Cstr  Coeff de Stress de 0 (sec) a 1 (sature)
   *
   * @param cstr : Cstr  Coeff de Stress de 0 (sec) a 1 (sature)
   */
  public void setCstr(Double cstr) { 
	cell.getGrid().setValue(32, getX(), getY(), cstr);
  }
  
  /**
   * @return Cstr  Coeff de Stress de 0 (sec) a 1 (sature)
   */
  public Double getCstr() {
    return cell.getGrid().getValue(32, getX(), getY());
  }
  
  /**
   * Set Dr     drainage hydroComplet
   *
   * @param dr : Dr     drainage hydroComplet
   */
  public void setDr(Double dr) { 
	cell.getGrid().setValue(33, getX(), getY(), dr);
  }
  
  /**
   * @return Dr     drainage hydroComplet
   */
  public Double getDr() {
    return cell.getGrid().getValue(33, getX(), getY());
  }
  
  /**
   * Set Eaudispo mm
   *
   * @param eaudispo : Eaudispo mm
   */
  public void setEaudispo(Double eaudispo) { 
	cell.getGrid().setValue(34, getX(), getY(), eaudispo);
  }
  
  /**
   * @return Eaudispo mm
   */
  public Double getEaudispo() {
    return cell.getGrid().getValue(34, getX(), getY());
  }
  
  /**
   * Set Evaporation
   *
   * @param evap : Evaporation
   */
  public void setEvap(Double evap) { 
	cell.getGrid().setValue(35, getX(), getY(), evap);
  }
  
  /**
   * @return Evaporation
   */
  public Double getEvap() {
    return cell.getGrid().getValue(35, getX(), getY());
  }
  
  /**
   * Set Evaporation potentielle
   *
   * @param evapPot : Evaporation potentielle
   */
  public void setEvapPot(Double evapPot) { 
	cell.getGrid().setValue(36, getX(), getY(), evapPot);
  }
  
  /**
   * @return Evaporation potentielle
   */
  public Double getEvapPot() {
    return cell.getGrid().getValue(36, getX(), getY());
  }
  
  /**
   * Set Feuillesup en cm ie hauteur de la derniere feuille
   *
   * @param feuillesUp : Feuillesup en cm ie hauteur de la derniere feuille
   */
  public void setFeuillesUp(Double feuillesUp) { 
	cell.getGrid().setValue(37, getX(), getY(), feuillesUp);
  }
  
  /**
   * @return Feuillesup en cm ie hauteur de la derniere feuille
   */
  public Double getFeuillesUp() {
    return cell.getGrid().getValue(37, getX(), getY());
  }
  
  /**
   * Set Fesw Taux De Remplissage En Eau Du Surface 10% Du Ru  Si Fszw=1 Alors Fesw=1
   *
   * @param fesw : Fesw Taux De Remplissage En Eau Du Surface 10% Du Ru  Si Fszw=1 Alors Fesw=1
   */
  public void setFesw(Double fesw) { 
	cell.getGrid().setValue(38, getX(), getY(), fesw);
  }
  
  /**
   * @return Fesw Taux De Remplissage En Eau Du Surface 10% Du Ru  Si Fszw=1 Alors Fesw=1
   */
  public Double getFesw() {
    return cell.getGrid().getValue(38, getX(), getY());
  }
  
  /**
   * Set Ftsw Taux De Remplissage En Eau Total Du Sol  Si Stotal=Ru Alors Ftsw=1
   *
   * @param ftsw : Ftsw Taux De Remplissage En Eau Total Du Sol  Si Stotal=Ru Alors Ftsw=1
   */
  public void setFtsw(Double ftsw) { 
	cell.getGrid().setValue(39, getX(), getY(), ftsw);
  }
  
  /**
   * @return Ftsw Taux De Remplissage En Eau Total Du Sol  Si Stotal=Ru Alors Ftsw=1
   */
  public Double getFtsw() {
    return cell.getGrid().getValue(39, getX(), getY());
  }
  
  /**
   * Set Hum
   *
   * @param hum : Hum
   */
  public void setHum(Double hum) { 
	cell.getGrid().setValue(40, getX(), getY(), hum);
  }
  
  /**
   * @return Hum
   */
  public Double getHum() {
    return cell.getGrid().getValue(40, getX(), getY());
  }
  
  /**
   * Set Irrigation mm/jour
   *
   * @param irrigTotDay : Irrigation mm/jour
   */
  public void setIrrigTotDay(Double irrigTotDay) { 
	cell.getGrid().setValue(41, getX(), getY(), irrigTotDay);
  }
  
  /**
   * @return Irrigation mm/jour
   */
  public Double getIrrigTotDay() {
    return cell.getGrid().getValue(41, getX(), getY());
  }
  
  /**
   * Set Kce  coefficient d'evaporation du sol
   *
   * @param kce : Kce  coefficient d'evaporation du sol
   */
  public void setKce(Double kce) { 
	cell.getGrid().setValue(42, getX(), getY(), kce);
  }
  
  /**
   * @return Kce  coefficient d'evaporation du sol
   */
  public Double getKce() {
    return cell.getGrid().getValue(42, getX(), getY());
  }
  
  /**
   * Set Kcp  coefficient cultural de transpiration
   *
   * @param kcp : Kcp  coefficient cultural de transpiration
   */
  public void setKcp(Double kcp) { 
	cell.getGrid().setValue(43, getX(), getY(), kcp);
  }
  
  /**
   * @return Kcp  coefficient cultural de transpiration
   */
  public Double getKcp() {
    return cell.getGrid().getValue(43, getX(), getY());
  }
  
  /**
   * Set Litfeuilles en g/m2 * DayNr-1
   *
   * @param litfeuilles : Litfeuilles en g/m2 * DayNr-1
   */
  public void setLitfeuilles(Double litfeuilles) { 
	cell.getGrid().setValue(44, getX(), getY(), litfeuilles);
  }
  
  /**
   * @return Litfeuilles en g/m2 * DayNr-1
   */
  public Double getLitfeuilles() {
    return cell.getGrid().getValue(44, getX(), getY());
  }
  
  /**
   * Set Littiges en g/m2 * DayNr-1
   *
   * @param littiges : Littiges en g/m2 * DayNr-1
   */
  public void setLittiges(Double littiges) { 
	cell.getGrid().setValue(45, getX(), getY(), littiges);
  }
  
  /**
   * @return Littiges en g/m2 * DayNr-1
   */
  public Double getLittiges() {
    return cell.getGrid().getValue(45, getX(), getY());
  }
  
  /**
   * Set Ltr Part de Lumiere transmise et intercepte sous le couvert de vegetation
   *
   * @param ltr : Ltr Part de Lumiere transmise et intercepte sous le couvert de vegetation
   */
  public void setLtr(Double ltr) { 
	cell.getGrid().setValue(46, getX(), getY(), ltr);
  }
  
  /**
   * @return Ltr Part de Lumiere transmise et intercepte sous le couvert de vegetation
   */
  public Double getLtr() {
    return cell.getGrid().getValue(46, getX(), getY());
  }
  
  /**
   * Set Lr  Ruissellement
   *
   * @param lr : Lr  Ruissellement
   */
  public void setLr(Double lr) { 
	cell.getGrid().setValue(47, getX(), getY(), lr);
  }
  
  /**
   * @return Lr  Ruissellement
   */
  public Double getLr() {
    return cell.getGrid().getValue(47, getX(), getY());
  }
  
  /**
   * Set PfTranspi Plafond Transpi
   *
   * @param pfTranspi : PfTranspi Plafond Transpi
   */
  public void setPfTranspi(Double pfTranspi) { 
	cell.getGrid().setValue(48, getX(), getY(), pfTranspi);
  }
  
  /**
   * @return PfTranspi Plafond Transpi
   */
  public Double getPfTranspi() {
    return cell.getGrid().getValue(48, getX(), getY());
  }
  
  /**
   * Set Profondeur du RU indiquee dans la table de ParamTypeSol
   *
   * @param profRu : Profondeur du RU indiquee dans la table de ParamTypeSol
   */
  public void setProfRu(Double profRu) { 
	cell.getGrid().setValue(49, getX(), getY(), profRu);
  }
  
  /**
   * @return Profondeur du RU indiquee dans la table de ParamTypeSol
   */
  public Double getProfRu() {
    return cell.getGrid().getValue(49, getX(), getY());
  }
  
  /**
   * Set RuProf : Reserve Utile en mm par cell dans le profond
   *
   * @param ruProf : RuProf : Reserve Utile en mm par cell dans le profond
   */
  public void setRuProf(Double ruProf) { 
	cell.getGrid().setValue(50, getX(), getY(), ruProf);
  }
  
  /**
   * @return RuProf : Reserve Utile en mm par cell dans le profond
   */
  public Double getRuProf() {
    return cell.getGrid().getValue(50, getX(), getY());
  }
  
  /**
   * Set Ru
   *
   * @param ru : Ru
   */
  public void setRu(Double ru) { 
	cell.getGrid().setValue(51, getX(), getY(), ru);
  }
  
  /**
   * @return Ru
   */
  public Double getRu() {
    return cell.getGrid().getValue(51, getX(), getY());
  }
  
  /**
   * Set Ru Rac en mm reserve utile racinaire cumulee
   *
   * @param ruRac : Ru Rac en mm reserve utile racinaire cumulee
   */
  public void setRuRac(Double ruRac) { 
	cell.getGrid().setValue(52, getX(), getY(), ruRac);
  }
  
  /**
   * @return Ru Rac en mm reserve utile racinaire cumulee
   */
  public Double getRuRac() {
    return cell.getGrid().getValue(52, getX(), getY());
  }
  
  /**
   * Set Ru Surf en mm reserve utile surf cumulee (valeur constante annuelle)
   *
   * @param ruSurf : Ru Surf en mm reserve utile surf cumulee (valeur constante annuelle)
   */
  public void setRuSurf(Double ruSurf) { 
	cell.getGrid().setValue(53, getX(), getY(), ruSurf);
  }
  
  /**
   * @return Ru Surf en mm reserve utile surf cumulee (valeur constante annuelle)
   */
  public Double getRuSurf() {
    return cell.getGrid().getValue(53, getX(), getY());
  }
  
  /**
   * Set Seuil de ruissellement indiquee dans la table de ParamTypeSol
   *
   * @param seuilruiss : Seuil de ruissellement indiquee dans la table de ParamTypeSol
   */
  public void setSeuilruiss(Double seuilruiss) { 
	cell.getGrid().setValue(54, getX(), getY(), seuilruiss);
  }
  
  /**
   * @return Seuil de ruissellement indiquee dans la table de ParamTypeSol
   */
  public Double getSeuilruiss() {
    return cell.getGrid().getValue(54, getX(), getY());
  }
  
  /**
   * Set Stock MC
   *
   * @param stockMc : Stock MC
   */
  public void setStockMc(Double stockMc) { 
	cell.getGrid().setValue(55, getX(), getY(), stockMc);
  }
  
  /**
   * @return Stock MC
   */
  public Double getStockMc() {
    return cell.getGrid().getValue(55, getX(), getY());
  }
  
  /**
   * Set Stockrac
   *
   * @param stockrac : Stockrac
   */
  public void setStockrac(Double stockrac) { 
	cell.getGrid().setValue(56, getX(), getY(), stockrac);
  }
  
  /**
   * @return Stockrac
   */
  public Double getStockrac() {
    return cell.getGrid().getValue(56, getX(), getY());
  }
  
  /**
   * Set Stocksurface
   *
   * @param stocksurface : Stocksurface
   */
  public void setStocksurface(Double stocksurface) { 
	cell.getGrid().setValue(57, getX(), getY(), stocksurface);
  }
  
  /**
   * @return Stocksurface
   */
  public Double getStocksurface() {
    return cell.getGrid().getValue(57, getX(), getY());
  }
  
  /**
   * Set Stock Total
   *
   * @param stockTotal : Stock Total
   */
  public void setStockTotal(Double stockTotal) { 
	cell.getGrid().setValue(58, getX(), getY(), stockTotal);
  }
  
  /**
   * @return Stock Total
   */
  public Double getStockTotal() {
    return cell.getGrid().getValue(58, getX(), getY());
  }
  
  /**
   * Set Tr en mm ie transpiration de la culture in mm/day
   *
   * @param tr : Tr en mm ie transpiration de la culture in mm/day
   */
  public void setTr(Double tr) { 
	cell.getGrid().setValue(59, getX(), getY(), tr);
  }
  
  /**
   * @return Tr en mm ie transpiration de la culture in mm/day
   */
  public Double getTr() {
    return cell.getGrid().getValue(59, getX(), getY());
  }
  
  /**
   * Set Transpi Pot in mm/day
   *
   * @param trPot : Transpi Pot in mm/day
   */
  public void setTrPot(Double trPot) { 
	cell.getGrid().setValue(60, getX(), getY(), trPot);
  }
  
  /**
   * @return Transpi Pot in mm/day
   */
  public Double getTrPot() {
    return cell.getGrid().getValue(60, getX(), getY());
  }
  
  /**
   * Set Tigesup en cm ie hauteur du haut des tiges
   *
   * @param tigeUp : Tigesup en cm ie hauteur du haut des tiges
   */
  public void setTigeUp(Double tigeUp) { 
	cell.getGrid().setValue(61, getX(), getY(), tigeUp);
  }
  
  /**
   * @return Tigesup en cm ie hauteur du haut des tiges
   */
  public Double getTigeUp() {
    return cell.getGrid().getValue(61, getX(), getY());
  }
  
  /**
   * Set NumPhase 0=initial 1=Levee 2= stadefeuillage 3=PhotoSensi 4=BVP 5=finveget...
   *
   * @param numphase : NumPhase 0=initial 1=Levee 2= stadefeuillage 3=PhotoSensi 4=BVP 5=finveget...
   */
  public void setNumphase(Double numphase) { 
	cell.getGrid().setValue(62, getX(), getY(), numphase);
  }
  
  /**
   * @return NumPhase 0=initial 1=Levee 2= stadefeuillage 3=PhotoSensi 4=BVP 5=finveget...
   */
  public Double getNumphase() {
    return cell.getGrid().getValue(62, getX(), getY());
  }
  
  /**
   * Set SDJ en °Cj
   *
   * @param sdj : SDJ en °Cj
   */
  public void setSdj(Double sdj) { 
	cell.getGrid().setValue(63, getX(), getY(), sdj);
  }
  
  /**
   * @return SDJ en °Cj
   */
  public Double getSdj() {
    return cell.getGrid().getValue(63, getX(), getY());
  }
  
  /**
   * Set bolleen servant a identifier le changement de phase
   *
   * @param changePhase : bolleen servant a identifier le changement de phase
   */
  public void setChangePhase(Double changePhase) { 
	cell.getGrid().setValue(64, getX(), getY(), changePhase);
  }
  
  /**
   * @return bolleen servant a identifier le changement de phase
   */
  public Double getChangePhase() {
    return cell.getGrid().getValue(64, getX(), getY());
  }
  
  /**
   * Set SeuilTempPhaseSuivante
   *
   * @param seuiltempphasesuivante : SeuilTempPhaseSuivante
   */
  public void setSeuiltempphasesuivante(Double seuiltempphasesuivante) { 
	cell.getGrid().setValue(65, getX(), getY(), seuiltempphasesuivante);
  }
  
  /**
   * @return SeuilTempPhaseSuivante
   */
  public Double getSeuiltempphasesuivante() {
    return cell.getGrid().getValue(65, getX(), getY());
  }
  
  /**
   * Set servant a identifier si la levee a procede par Pseudo Photoperiode
   *
   * @param phasephotoper : servant a identifier si la levee a procede par Pseudo Photoperiode
   */
  public void setPhasephotoper(Double phasephotoper) { 
	cell.getGrid().setValue(66, getX(), getY(), phasephotoper);
  }
  
  /**
   * @return servant a identifier si la levee a procede par Pseudo Photoperiode
   */
  public Double getPhasephotoper() {
    return cell.getGrid().getValue(66, getX(), getY());
  }
  
  /**
   * Set SommesdDegresJourPhasePrécédente
   *
   * @param sommeDegresJourPhasePrec : SommesdDegresJourPhasePrécédente
   */
  public void setSommeDegresJourPhasePrec(Double sommeDegresJourPhasePrec) { 
	cell.getGrid().setValue(67, getX(), getY(), sommeDegresJourPhasePrec);
  }
  
  /**
   * @return SommesdDegresJourPhasePrécédente
   */
  public Double getSommeDegresJourPhasePrec() {
    return cell.getGrid().getValue(67, getX(), getY());
  }
  
  /**
   * Set NbJourCompte
   *
   * @param nbjourCompte : NbJourCompte
   */
  public void setNbjourCompte(Double nbjourCompte) { 
	cell.getGrid().setValue(68, getX(), getY(), nbjourCompte);
  }
  
  /**
   * @return NbJourCompte
   */
  public Double getNbjourCompte() {
    return cell.getGrid().getValue(68, getX(), getY());
  }
  
  /**
   * Set NbJStress
   *
   * @param nbjStress : NbJStress
   */
  public void setNbjStress(Double nbjStress) { 
	cell.getGrid().setValue(69, getX(), getY(), nbjStress);
  }
  
  /**
   * @return NbJStress
   */
  public Double getNbjStress() {
    return cell.getGrid().getValue(69, getX(), getY());
  }
  
  /**
   * Set jour de semis
   *
   * @param semis : jour de semis
   */
  public void setSemis(Double semis) { 
	cell.getGrid().setValue(70, getX(), getY(), semis);
  }
  
  /**
   * @return jour de semis
   */
  public Double getSemis() {
    return cell.getGrid().getValue(70, getX(), getY());
  }
  
  /**
   * Set Ensoleillement en h / jour (variable dependant de la latitude)
   *
   * @param ins : Ensoleillement en h / jour (variable dependant de la latitude)
   */
  public void setIns(Double ins) { 
	cell.getGrid().setValue(71, getX(), getY(), ins);
  }
  
  /**
   * @return Ensoleillement en h / jour (variable dependant de la latitude)
   */
  public Double getIns() {
    return cell.getGrid().getValue(71, getX(), getY());
  }
  
  /**
   * Set NbrSemis
   *
   * @param nbSemis : NbrSemis
   */
  public void setNbSemis(Double nbSemis) { 
	cell.getGrid().setValue(72, getX(), getY(), nbSemis);
  }
  
  /**
   * @return NbrSemis
   */
  public Double getNbSemis() {
    return cell.getGrid().getValue(72, getX(), getY());
  }
  
  /**
   * Set DateDebut
   *
   * @param dateDebut : DateDebut
   */
  public void setDateDebut(Double dateDebut) { 
	cell.getGrid().setValue(73, getX(), getY(), dateDebut);
  }
  
  /**
   * @return DateDebut
   */
  public Double getDateDebut() {
    return cell.getGrid().getValue(73, getX(), getY());
  }
  
  /**
   * Set DateFin
   *
   * @param dateFin : DateFin
   */
  public void setDateFin(Double dateFin) { 
	cell.getGrid().setValue(74, getX(), getY(), dateFin);
  }
  
  /**
   * @return DateFin
   */
  public Double getDateFin() {
    return cell.getGrid().getValue(74, getX(), getY());
  }
  
  /**
   * Set Date du premier semis si plusieurs semis sont effectues
   *
   * @param dateSemis1 : Date du premier semis si plusieurs semis sont effectues
   */
  public void setDateSemis1(Double dateSemis1) { 
	cell.getGrid().setValue(75, getX(), getY(), dateSemis1);
  }
  
  /**
   * @return Date du premier semis si plusieurs semis sont effectues
   */
  public Double getDateSemis1() {
    return cell.getGrid().getValue(75, getX(), getY());
  }
  
  /**
   * Set Date du deuxieme semis si au moins deux semis sont effectues
   *
   * @param dateSemis2 : Date du deuxieme semis si au moins deux semis sont effectues
   */
  public void setDateSemis2(Double dateSemis2) { 
	cell.getGrid().setValue(76, getX(), getY(), dateSemis2);
  }
  
  /**
   * @return Date du deuxieme semis si au moins deux semis sont effectues
   */
  public Double getDateSemis2() {
    return cell.getGrid().getValue(76, getX(), getY());
  }
  
  /**
   * Set Date du troisieme semis si trois semis sont effectues
   *
   * @param dateSemis3 : Date du troisieme semis si trois semis sont effectues
   */
  public void setDateSemis3(Double dateSemis3) { 
	cell.getGrid().setValue(77, getX(), getY(), dateSemis3);
  }
  
  /**
   * @return Date du troisieme semis si trois semis sont effectues
   */
  public Double getDateSemis3() {
    return cell.getGrid().getValue(77, getX(), getY());
  }
  
  /**
   * Set TMoyMatu  te moyenne pendant maturation physiologique
   *
   * @param tMoyMatu : TMoyMatu  te moyenne pendant maturation physiologique
   */
  public void setTMoyMatu(Double tMoyMatu) { 
	cell.getGrid().setValue(78, getX(), getY(), tMoyMatu);
  }
  
  /**
   * @return TMoyMatu  te moyenne pendant maturation physiologique
   */
  public Double getTMoyMatu() {
    return cell.getGrid().getValue(78, getX(), getY());
  }
  
  /**
   * Set Date de la recolte
   *
   * @param dateRecolte : Date de la recolte
   */
  public void setDateRecolte(Double dateRecolte) { 
	cell.getGrid().setValue(79, getX(), getY(), dateRecolte);
  }
  
  /**
   * @return Date de la recolte
   */
  public Double getDateRecolte() {
    return cell.getGrid().getValue(79, getX(), getY());
  }
  
  /**
   * Set Ruresssurf mm eau reserve utile du sol atteignable par evaporation a 10% de la ReserveUtil
   *
   * @param ruResSurf : Ruresssurf mm eau reserve utile du sol atteignable par evaporation a 10% de la ReserveUtil
   */
  public void setRuResSurf(Double ruResSurf) { 
	cell.getGrid().setValue(80, getX(), getY(), ruResSurf);
  }
  
  /**
   * @return Ruresssurf mm eau reserve utile du sol atteignable par evaporation a 10% de la ReserveUtil
   */
  public Double getRuResSurf() {
    return cell.getGrid().getValue(80, getX(), getY());
  }
  
  /**
   * Set Sommes des irrigations apportees
   *
   * @param sommeIrrig : Sommes des irrigations apportees
   */
  public void setSommeIrrig(Double sommeIrrig) { 
	cell.getGrid().setValue(81, getX(), getY(), sommeIrrig);
  }
  
  /**
   * @return Sommes des irrigations apportees
   */
  public Double getSommeIrrig() {
    return cell.getGrid().getValue(81, getX(), getY());
  }
  
  /**
   * Set Correction pour le Marqueur attribue à chaque cell
   *
   * @param mark : Correction pour le Marqueur attribue à chaque cell
   */
  public void setMark(Double mark) { 
	cell.getGrid().setValue(82, getX(), getY(), mark);
  }
  
  /**
   * @return Correction pour le Marqueur attribue à chaque cell
   */
  public Double getMark() {
    return cell.getGrid().getValue(82, getX(), getY());
  }
  
  
  
  // Daily mean temperature, e.g. min 20 and max 34 give 27.
  public Double tempMoy() {
      return ((getTempMin() + getTempMax()) / 2);
      
  }
  
  // Returns b2 on a tie. Double.compareTo ranks NaN above every number, so Max returns a NaN
  // argument.
  public Double Max(Double b1, Double b2) {
      if (b1.compareTo(b2) > 0) {
          return b1;
	}
       
      return b2;
  }
  
  // Returns b2 on a tie. Double.compareTo ranks NaN above every number, so Min returns the other
  // argument.
  public Double Min(Double b1, Double b2) {
       
	
	if (b1.compareTo(b2) < 0) {
	    return b1;
	}
       
	return b2;
  }
  
  //jparamsol
  public void initialisationSol (KeyMap<Double,ParamTypeSol> paramTypesSol, final ParamVariete paramVariete, final ParamITK paramITK){
    if (getSoil() != 0){
        final ParamTypeSol paramTypeSol = paramTypesSol.get(getSoil());
		
        setBiomMc(paramITK.getBiomIniMc());
        
        /*Mulch*/
        setLittiges(paramITK.getBiomIniMc());
         
      
        setStocksurface(paramTypeSol.getStockIniSurf());
        
        setLtr(1.0);
        // The surface and initial rooted reserves scale Ru by thickness / 1000. For example, Ru
        // 100 with a surface thickness of 200 gives 20, and a root depth of 150 gives 15.
        final double truSurf = (paramTypeSol.getEpaisseurSurf() / 1000) * paramTypeSol.getRu() ;
       
        setRuSurf(truSurf);
        setRu(paramTypeSol.getRu());
        final double rRac = (paramTypeSol.getRu() * paramITK.getProfRacIni()) / 1000; 
        setRuRac(rRac);
        setStockTotal(paramTypeSol.getStockIniSurf() + paramTypeSol.getStockIniProf());
       
        setProfRu(paramTypeSol.getEpaisseurSurf() + paramTypeSol.getEpaisseurProf());
        
        // hum starts at the largest of the initial total stock and the two reserves.
        Double tHum = Max(truSurf,rRac);      
        setHum(Max(paramTypeSol.getStockIniSurf() + paramTypeSol.getStockIniProf(), tHum));
      }
  }
  
  // Zeroes the seasonal state but keeps soil, altitude, the temperatures, Ru, RuProf, RuSurf, the
  // date window, tMoyMatu, RuResSurf and mark. Zeroing nbjStress is what lets a harvested cell be
  // sown again.
  public void reset(){
      setRgcalc(0.00);
      setIns(0.00);      
      setEtp(0.00);      
      setDeltaBiomasseAerienne(0.00);             
      setAssim(0.00);
      setAssimPot(0.00);
      setRain(0.00);       
      setBiomasseaerienne(0.00);
      setBiomassefeuilles(0.00);
      setBiomasseracinaire(0.00);
      setBiomassetiges(0.00);
      setBiomassetotale(0.00);
      setBiomasseTotaleStadeF(0.00);
      setBiomTotStadeIP(0.00);
      setBiomassevegetative(0.00);
      setConv(0.00);
      setDaybiomleaf(0.00);
      setDeltabiomassetotale(0.00);
      setDrdtpot(0.00);
      setDrespmaint(0.00);
      setLai(0.00);
      setManqueAssim(0.00);
      setParIntercetpe(0.00);            
      setRdt(0.00);
      setRdtPot(0.00);
      setReallocation(0.00);
      setSla(0.00);
      setVrac(0.00);
      setBiomMc(0.00);
      setCstr(0.00);
      setDr(0.00);
      setEaudispo(0.00);
      setEvap(0.00);
      setEvapPot(0.00);
      setFeuillesUp(0.00);
      setFesw(0.00);
      setFtsw(0.00);
      setHum(0.00);
      setIrrigTotDay(0.00);
      setKce(0.00);
      setKcp(0.00);
      setLitfeuilles(0.00);
      setLittiges(0.00);
      setLtr(0.00);
      setLr(0.00);
      setPfTranspi(0.00);
      setProfRu(0.00);
      setRuRac(0.00);
      setSeuilruiss(0.00);
      setStockMc(0.00);
      setStockrac(0.00);
      setStocksurface(0.00);
      setStockTotal(0.00);
      setTr(0.00);
      setTrPot(0.00);
      setTigeUp(0.00);
      setNumphase(0.00);
      setSdj(0.00);
      setChangePhase(0.00);
      setSeuiltempphasesuivante(0.00);
      setPhasephotoper(0.00);
      setSommeDegresJourPhasePrec(0.00);
      setNbjourCompte(0.00);
      setNbjStress(0.00);
      setSemis(0.00);
      setDateRecolte(0.00);
      setDateSemis1(0.00);
      setDateSemis2(0.00);
      setDateSemis3(0.00);
      setNbSemis(0.00);
      setSommeIrrig(0.00);
  }
    
  //jparamsol
  public void bilanPheno (final Double j,final Integer cycle,final Double varDateSemis,final KeyMap<Double,ParamTypeSol> paramTypesSol, final ParamVariete paramVariete, final ParamITK paramITK) {
     if (!(getSoil() == 0.00)){
        final ParamTypeSol paramTypeSol = paramTypesSol.get(getSoil());
        double ddj = 0 ;
       final Double tpMoy = tempMoy();
       // Phase 7 is reached on harvest day. On the next call the cell falls back to phase 0 with
       // no rooting depth. nbjStress still sits above the mortality threshold (set at harvest), so
       // the test below fails and only the water balance runs until reset() zeroes it.
       if (getNumphase() == 7.00) { 
             setNumphase(0.00); 
             setRuRac(0.00);
             setNbjourCompte(0.00);
         }
       
        // The crop step runs only from dateDebut + varDateSemis onward and while nbjStress is
        // below the mortality threshold. Otherwise only the water balance runs, so the soil keeps
        // filling and drying before sowing, after a failed crop and after harvest.
        if ((j >= (getDateDebut() + varDateSemis)) && (getNbjStress().compareTo(paramVariete.getSeuilCstrMortality()) < 0)){
          //tpMoy <= tOpt2
          if(tpMoy.compareTo(paramVariete.getTOpt2()) <= 0){
            // Daily degree-days: a ramp from TBase up to TOpt1, a plateau up to TOpt2, then a
            // linear fall to zero at TLim. With TBase 11, TOpt1 30, TOpt2 35 and TLim 42, a mean
            // of 25 gives 14. A mean of 33 gives 19. A mean of 38 gives 19 * (1 - 3/7), about
            // 10.86, and 42 or more gives 0.
            ddj = Max(Min(paramVariete.getTOpt1(), tpMoy), paramVariete.getTBase()) - paramVariete.getTBase();
          }else{ //tpMoy > tOpt2
            ddj = (paramVariete.getTOpt1() - paramVariete.getTBase()) * (1 - (Min(paramVariete.getTLim(), tpMoy) -paramVariete.getTOpt2()) / (paramVariete.getTLim() - paramVariete.getTOpt2()));
          }
          
          // Degree-days accumulate only once a sowing has happened (phase 1 or later). In phase 0
          // the sum is held at zero, so every threshold is counted from sowing.
          if (getNumphase() >= 1) {
            setSdj(getSdj() + ddj);
          }else {
              setSdj(0.00);
          }
          
		    
		    /*Gestion des changements de phase*/
		    if (getNumphase() == 0.00) {
            // Sowing needs the surface stock, less the bottom tenth of ruSurf, to reach
            // seuilEauSemis. For example, ruSurf 20, stock 12 and threshold 10 give 12 - 2 = 10,
            // which sows.
            if((getStocksurface() - getRuSurf()/ 10) >= paramITK.getSeuilEauSemis()){
              setChangePhase(1.00);
                  
                  // Each sowing, including a resowing after the crop fails in phase 2, raises
                  // nbSemis. Only the first three dates are kept; a fourth sowing still updates
                  // semis-free state but records no date.
                  setNbSemis(getNbSemis() + 1.00);
                  if (getNbSemis() == 1.00) {
                      setSemis(j);
                          setDateSemis1(j);
                      }
                      if (getNbSemis() == 2.00) {
                      setSemis(j);
                      setDateSemis2(j);
                      }
                      if (getNbSemis() == 3.00) {
                      setSemis(j);
                      setDateSemis3(j);
                      }
                  
              setSeuiltempphasesuivante(paramVariete.getSDJLevee());         
            }
            } else {   
              // Phase 3 is left on photoperiod, not on degree-days: it ends only once
              // phasephotoper has been cleared below. Every other phase ends when sdj reaches
              // seuiltempphasesuivante.
              if(getNumphase() == 2.00 && getSdj().compareTo(getSeuiltempphasesuivante()) >= 0){
                setChangePhase(1.00);
              }else {
                if(getNumphase() != 3.00){
                    if(getSdj().compareTo(getSeuiltempphasesuivante()) >= 0){
                        setChangePhase(1.00);
                    }else {
                        setChangePhase(0.00);
                    }
                }else {
                    if(getPhasephotoper() == 0.00){
                        setChangePhase(1.00);
                    }else{
                        setChangePhase(0.00);
                    }
                }
            }
          }
          
		    // The threshold just passed becomes the start of the new phase. bilanCarbo
		    // interpolates KAssim between that start and the new threshold in phases 5 and 6, so
		    // both must be set on the same day.
		    if (getChangePhase() == 1.00){
              setSommeDegresJourPhasePrec(getSeuiltempphasesuivante());             
              setNumphase(getNumphase() + 1.00);
              final Double varNumPhase = getNumphase();              
                   // Exact equality works because the phase only ever moves by whole steps of 1.0
                   // from 0.0.
                   if(Objects.equal(varNumPhase, 1.00)){
                     setSeuiltempphasesuivante(paramVariete.getSDJLevee());
                   }else if(Objects.equal(varNumPhase, 2.00)) {
                    // Thresholds are cumulative sums from sowing. The phase 2 end is SDJLevee +
                    // SDJBVP, and phases 5 and 6 add their lengths to the previous end.
                    setSeuiltempphasesuivante(getSeuiltempphasesuivante() + paramVariete.getSDJBVP());
                   }else if(Objects.equal(varNumPhase, 3.00)) {
                     setPhasephotoper(1.00);
                   }else if(Objects.equal(varNumPhase, 4.00)) {
                    // Phase 3 ends on photoperiod, so the phase 4 end is measured from the sdj
                    // reached that day rather than from the last threshold.
                    setSeuiltempphasesuivante(getSdj() + paramVariete.getSDJRPR());
                   }else if(Objects.equal(varNumPhase, 5.00)) {
                    setSeuiltempphasesuivante(getSeuiltempphasesuivante() + paramVariete.getSDJMatu1());
                   }else if(Objects.equal(varNumPhase, 6.00)) {
                    setSeuiltempphasesuivante(getSeuiltempphasesuivante() + paramVariete.getSDJMatu2());
                   }else if(Objects.equal(varNumPhase, 7.00)) {
                     // Pushing nbjStress above the mortality threshold makes the next day's test
                     // fail, which stops crop growth after harvest.
                     setNbjStress(paramVariete.getSeuilCstrMortality() + 1);
                     setDateRecolte(j);
                   } 
            }
          
            // This runs after the phase switch above. A changePhase set here is seen by bilanCarbo
            // today, but the phase itself moves only on the next call, through the phasephotoper
            // == 0 test.
            if(getPhasephotoper() == 1.00){
              // jJPP is the number of days needed to complete the remaining degree-days at
              // tMoyMatu. It is truncated to a whole day. For example, 500 + 400 + 200 = 1100
              // degree-days at 27 with TBase 11 give 1100/16 = 68.75, so 68 days.
              final int jJPP = Double.valueOf((paramVariete.getSDJMatu1() + paramVariete.getSDJMatu2() + paramVariete.getSDJRPR()) / (getTMoyMatu() - paramVariete.getTBase())).intValue();
             int jourFinPP = Double.valueOf(getDateFin() - jJPP).intValue();
                  // A negative day wraps into the previous year by adding 365. For example,
                  // dateFin 50 minus 68 gives 347.
                  if (jourFinPP < 0) {
                    jourFinPP = 365 + jourFinPP;
                  }
                  
                  // With PPSens at most 1, phase 3 lasts until the day passes jourFinPP. Any
                  // larger PPSens ends it on the first day it is checked.
                  if (paramVariete.getPPSens() <= 1) {
                    if (j > jourFinPP) {
                        setPhasephotoper(0.00);
                        setChangePhase(1.00);
                    }
                  } else {
                     setPhasephotoper(0.00);
                         setChangePhase(1.00);
                  }              
             }
          
          // In phase 2, each of the first nbJTestSemis days on which aerial biomass fell counts as
          // a stress day. deltaBiomasseAerienne is read before bilanCarbo runs, so it is the
          // previous day's change.
          if(getNumphase() == 2.00){
              setNbjourCompte(getNbjourCompte() + 1.00);
                 if (getNbjourCompte().compareTo(paramITK.getNbJTestSemis()) < 0) {
                  if(getDeltaBiomasseAerienne() < 0){
                    setNbjStress(getNbjStress() + 1.00);
                  }
                }
                 // The match is exact, so the mortality threshold must be a whole number. On a
                 // match the crop is abandoned and the cell returns to phase 0 for a resowing.
                 if (Objects.equal(getNbjStress(), paramVariete.getSeuilCstrMortality())){
                    setNbjourCompte(0.00);
                    setNumphase(0.00);                   
                    setRuRac(0.00);
                    setNbjStress(0.00);
                }
          }
          
              // bilanCarbo ends by calling bilanHydro. The Tr and TrPot it reads therefore come
              // from the previous day's water balance.
              bilanCarbo(j,ddj,paramTypeSol,paramVariete,paramITK);
            
        }else {                
               bilanHydro(j,paramTypeSol,paramVariete,paramITK);
        }            
     }
  }
    

    //jbilancarbo
  public void bilanCarbo(final Double j,final Double ddj,final ParamTypeSol paramTypeSol,final ParamVariete paramVariete,final ParamITK paramITK){
    final Double tMoy = tempMoy();
    
    final Double varNumPhase = getNumphase();
        if(Objects.equal(varNumPhase, 1.00)){
          setVrac(paramVariete.getVRacLevee());
        }else if(Objects.equal(varNumPhase, 2.00)) {
          setVrac(paramVariete.getVRacBVP());
        }else if(Objects.equal(varNumPhase, 3.00)) {
          setVrac(paramVariete.getVRacPSP());
        }else if(Objects.equal(varNumPhase, 4.00)) {
          setVrac(paramVariete.getVRacRPR());
        }else if(Objects.equal(varNumPhase, 5.00)) {
          setVrac(paramVariete.getVRacMatu1());
        }else if(Objects.equal(varNumPhase, 6.00)) {
          setVrac(paramVariete.getVRacMatu2());
        }else{
          setVrac(0.00);
        }
        
    double KAssim = 0.00;
    
    // KAssim is 1 in phase 2 and TxAssimBVP in phases 3 and 4. In phases 5 and 6 it moves linearly
    // across the phase by degree-days. For example, BVP 1.0, Matu1 0.8, phase start 1500, end 1900
    // and sdj 1600 give 1.0 + 100 * (-0.2) / 400 = 0.95.
        if(Objects.equal(varNumPhase, 2.00)){
          KAssim = 1.00;
        }else if(Objects.equal(varNumPhase, 3.00)) {
          KAssim = paramVariete.getTxAssimBVP();
        }else if(Objects.equal(varNumPhase, 4.00)) {
          KAssim = paramVariete.getTxAssimBVP();
        }else if(Objects.equal(varNumPhase, 5.00)) {
          KAssim = paramVariete.getTxAssimBVP() + 
          ((getSdj() - getSommeDegresJourPhasePrec()) * (paramVariete.getTxAssimMatu1() - paramVariete.getTxAssimBVP())) / 
          (getSeuiltempphasesuivante() - getSommeDegresJourPhasePrec()) ;
       }else if(Objects.equal(varNumPhase, 6.00)) {
          KAssim = paramVariete.getTxAssimMatu1() + 
          ((getSdj() - getSommeDegresJourPhasePrec()) * (paramVariete.getTxAssimMatu2() 
             - paramVariete.getTxAssimMatu1())) / (getSeuiltempphasesuivante() -
             getSommeDegresJourPhasePrec()) ;
        }else{
          KAssim = 0.00;
        }
        
        setConv(KAssim * paramVariete.getTxConversion()); 
        // Transmitted light falls exponentially with LAI. LAI 0 gives 1, so nothing is
        // intercepted; Kdf 0.5 with LAI 2 gives about 0.37.
        setLtr(Math.exp(-paramVariete.getKdf() * getLai()));
        final double parIntercetpe = 0.5 * (1 - getLtr()) * getRgcalc();
        // The factor 10 turns g/m2 into kg/ha (1 g/m2 = 10 kg/ha).
        final double assimPot = parIntercetpe * getConv() * 10;
        
        
        // Assimilation is scaled by the transpiration ratio. The guard keeps a zero potential
        // transpiration from dividing by zero.
        if (getTrPot() > 0) {
            setAssim((assimPot * getTr() / getTrPot()));
        }else {           
                setAssim(0.00);
        }
        
        // Respiration doubles for every 10 degrees of mean temperature above TempMaint. For
        // example, a mean of 35 against 25 gives a factor of 2. Leaf biomass is charged a second
        // time on top of total biomass.
        double drespmaint = paramVariete.getTxRespMaint() * getBiomassetotale() * 
                        Math.pow(2, ((tMoy - paramVariete.getTempMaint())/ 10)) + 
                           paramVariete.getTxRespMaint() * getBiomassefeuilles() * 
                             Math.pow(2, ((tMoy - paramVariete.getTempMaint())/ 10));
        // After phase 4, a crop with no leaves left has no maintenance respiration.
        if(getNumphase() > 4.00 ){
            if(getBiomassefeuilles() == 0.00){
                drespmaint = 0.00;
            }
        }
        
       // On the day phase 2 starts, total biomass is replaced by the seed reserve: density *
       // TxResGrain * PoidsSecGrain / 1000. The daily gain of that day is not added.
       if(getNumphase() == 2.00 && getChangePhase() == 1.00){
            setBiomassetotale(paramITK.getDensite() * paramVariete.getTxResGrain() * paramVariete.getPoidsSecGrain() / 1000);
       }else{
            setBiomassetotale(getBiomassetotale() + (getAssim() - drespmaint));
       }
        
       setDeltabiomassetotale(getAssim() - drespmaint); 
       // At this point the field holds yesterday's aerial biomass. The line below the branch turns
       // it into today's change, so neither write may move past the branch.
       setDeltaBiomasseAerienne(getBiomasseaerienne());
      if(getNumphase() >= 2.00 && getNumphase() <= 4.00){
                  // In phases 2 to 4 the aerial share grows linearly with total biomass but never
                  // exceeds 0.9.
                  setBiomasseaerienne(Min(0.9,(paramVariete.getAeroTotPente() * getBiomassetotale() + paramVariete.getAeroTotBase())) * getBiomassetotale());
      }else{
                setBiomasseaerienne(getBiomasseaerienne() + getDeltabiomassetotale());
      }
      
      
      setDeltaBiomasseAerienne(getBiomasseaerienne() - getDeltaBiomasseAerienne());
      setBiomasseracinaire(getBiomassetotale() - getBiomasseaerienne());
      
       // daybiomleaf first keeps yesterday's leaf biomass and becomes the daily leaf change
       // further down.
       if(getNumphase() > 1.00){
        setDaybiomleaf(getBiomassefeuilles());
         
         if (getDeltaBiomasseAerienne() < 0){
              // A loss of aerial biomass, plus the reallocation set on the previous day, is taken
              // from leaves and stems in the ratio PcReallocFeuille. Neither pool goes below zero.
              setBiomassefeuilles(Max(0.00,getBiomassefeuilles() - (-getDeltaBiomasseAerienne() + getReallocation()) * paramVariete.getPcReallocFeuille()));
              setBiomassetiges(Max(0.00,getBiomassetiges() - (-getDeltaBiomasseAerienne() +getReallocation()) *(1 - paramVariete.getPcReallocFeuille())));
           }else{
         if (getNumphase() <= 4.00){
              // At zero aerial biomass the leaf share equals FeuilAeroBase. As biomass grows the
              // power term shrinks and the share tends to 0.1.
              setBiomassefeuilles((0.1 + Math.pow( (((paramVariete.getFeuilAeroPente() * 1000 / (paramVariete.getFeuilAeroBase() - 0.1)) + 0.78)/0.75  ), ((getBiomasseaerienne()/1000)) ) * (paramVariete.getFeuilAeroBase() - 0.1)) * getBiomasseaerienne());
              setBiomassetiges(getBiomasseaerienne() - getBiomassefeuilles());
         }else{
            // After phase 4, leaves and stems only lose reallocated biomass. Aerial biomass is
            // rebuilt as stems + leaves + yield, replacing the value set above.
            setBiomassefeuilles(getBiomassefeuilles() - getReallocation() * paramVariete.getPcReallocFeuille());
              setBiomassetiges(getBiomassetiges() - getReallocation() * (1 - paramVariete.getPcReallocFeuille()));
              setBiomasseaerienne(getBiomassetiges() + getBiomassefeuilles() + getRdt());
          }
      }
        setDaybiomleaf(getBiomassefeuilles() - getDaybiomleaf());
      }
      setBiomassevegetative(getBiomassetiges() + getBiomassefeuilles());
        
      // The snapshot is taken on the first day of phase 4. The one below is taken on the first day
      // of phase 5, and potential yield is derived from both.
      if(getNumphase() == 4.00 && getChangePhase() == 1.00){
          setBiomTotStadeIP(getBiomassetotale());
      }
      
       if(getNumphase() == 5.00 ){
          if(getChangePhase() == 1.00){
              setBiomasseTotaleStadeF(getBiomassetotale());
              setRdtPot((paramVariete.getKRdtPotA() * 
                 (getBiomasseTotaleStadeF() - getBiomTotStadeIP())+ 
                 paramVariete.getKRdtPotB() + paramVariete.getKRdtBiom() * getBiomasseTotaleStadeF()));
                  // Potential yield never exceeds the total biomass present.
                  if(getRdtPot().compareTo(getBiomassetotale()) > 0){
                	      setRdtPot(getBiomassetotale());
                  }
            }
            if(getTrPot() > 0){
                // The daily demand is the share of potential yield matching today's degree-days in
                // Matu1, scaled by the water ratio. It is at least 15 % of maintenance
                // respiration. For example, rdtPot 400, ddj 16, SDJMatu1 400 and ratio 0.5 give 8.
                setDrdtpot((getRdtPot() * (ddj / paramVariete.getSDJMatu1())) * (getTr() / getTrPot()));
          
                setDrdtpot(Max(getDrdtpot(), drespmaint * 0.15));
            }else {
                setDrdtpot(0.00);
            }
        }
         
       if(getNumphase() == 5.00 ){
              // The shortfall is the demand not met by positive aerial growth. Reallocation covers
              // part of it but may take only leaf biomass above 30 g/m2.
              setManqueAssim(Max(0.00, getDrdtpot() - Max(0.00,getDeltaBiomasseAerienne())));
            setReallocation(Min((getManqueAssim() * paramVariete.getTxRealloc()) , Max(0.00, getBiomassefeuilles() - 30.00)));
       }else{
              setManqueAssim(0.00);
              setReallocation(0.00);
       }
       if(getNumphase() == 5.00){
            // Yield grows by the demand, limited by what growth and reallocation can supply.
            setRdt(getRdt() + Min(getDrdtpot(), (Max(0.00, getDeltaBiomasseAerienne() ) + getReallocation())));
       }
        if (getBiomassefeuilles() > 0.00){
            if(getNumphase() == 2.00 && getChangePhase() == 1.00){
                   setSla( paramVariete.getSlaMax());
            }
            // Older leaves drift toward SlaMin at rate SlaPente, while new leaves enter at the
            // mean of SlaMax and the current value. The two are weighted by the share of new leaf
            // biomass. The guard keeps the division off zero leaf biomass.
            final Double tDr = getSla() - paramVariete.getSlaPente() * (getSla() - paramVariete.getSlaMin());
            setSla( (tDr *(getBiomassefeuilles() - getDaybiomleaf()) /getBiomassefeuilles() + (paramVariete.getSlaMax() + getSla()) / 2 * (  (getDaybiomleaf() / getBiomassefeuilles() )   )));
            setSla( Min(paramVariete.getSlaMax(), Max(paramVariete.getSlaMin(), getSla() )));
        }

      
      if(getNumphase() <= 1.00){
        setLai(0.00);
      }else if((getNumphase() > 1.00) && (getNumphase() <= 6.00)){
         // LAI exists only between phase 2 and phase 6 and is zero before and after.
         setLai(getBiomassefeuilles() * getSla() );
      }else{
         setLai(0.00);
      }
     
      // Water runs last, so today's Tr and TrPot drive tomorrow's assimilation.
      bilanHydro(j,paramTypeSol,paramVariete,paramITK);
  }
    
  public void bilanHydro(final Double j,final ParamTypeSol paramTypeSol,final ParamVariete paramVariete,final ParamITK paramITK){
       double StockIrr = 0.00;
       double RuIrr = 0.00;
       double CorrectedIrrigation = 0.00;
       setIrrigTotDay(0.00);

	// Automatic irrigation applies only in phases 1 to 5 when IrrigAuto is 1. While roots are
	// shallower than the surface layer, it watches the surface stock; otherwise it watches the
	// root stock.
	if (paramITK.getIrrigAuto() == 1.00 && getNumphase() > 0.00 && getNumphase() < 6.00) {
         if (getRuRac().compareTo(getRuSurf()) < 0) {
			StockIrr = getStocksurface();
			RuIrr = getRuSurf();            
		} else {
			StockIrr = getStockrac();
			RuIrr = getRuRac();
		}

		// Below the target fill ratio, 90 % of the deficit is applied, capped at MaxIrrig and
		// rounded to Precision. For example, reserve 50, stock 20 and target 0.7 give 27, which a
		// cap of 20 brings down to 20.
		if((StockIrr/RuIrr) < paramITK.getIrrigAutoTarget()){
			setIrrigTotDay((RuIrr - StockIrr) * 0.9);
			setIrrigTotDay(getIrrigTotDay() - CorrectedIrrigation);
			setIrrigTotDay(Max(0.00, getIrrigTotDay()));
         
			setIrrigTotDay ( Min(getIrrigTotDay(), paramITK.getMaxIrrig()));			
			setIrrigTotDay(Math.round(getIrrigTotDay() / paramITK.getPrecision()) * paramITK.getPrecision());

		}

	}
    
	setIrrigTotDay (getIrrigTotDay() + CorrectedIrrigation);
    setEaudispo(getRain() + getIrrigTotDay());
    setSommeIrrig (getSommeIrrig() + getIrrigTotDay());

    // Mulch capacity is HumSatMc * BiomMc / 10000, less what it already holds. If it holds more
    // than that, the value is negative and the excess is returned to the available water.
    double EauCaptee = ((paramITK.getHumSatMc() * getBiomMc()) / 10000 - getStockMc());
    
    // The mulch can catch at most this fraction of the incoming water. It grows with mulch biomass
    // and is 0 when there is no mulch.
    final double Efvc = getEaudispo() * (1 - Math.exp(-paramITK.getSurfMc() * getBiomMc() / 1000));
	EauCaptee = Min(Efvc, EauCaptee);	
	setEaudispo(Max(getEaudispo() - EauCaptee, 0.0));
	setStockMc(getStockMc() + EauCaptee);
    
    setLr(0.0); 

	// Runoff starts only when rain exceeds the soil threshold. A share PourcRuiss % of the
	// available water above that threshold is then lost. For example, 60 available, threshold 20
	// and 30 % give 12.
	if ((getRain()).compareTo(paramTypeSol.getSeuilRuiss())>0) {
		setLr((getEaudispo() - paramTypeSol.getSeuilRuiss()) * paramTypeSol.getPourcRuiss() / 100);		
	}

    setEaudispo(getEaudispo() -  getLr());

		double DayVrac = 0.0;
		double DeltaRur = 0.0;

    
    // Roots exist only after sowing. On the sowing day the rooted reserve is set to the initial
    // depth; on later days it grows by Vrac per day.
    if ((getNumphase()) > 0.00) {
   
      if (getChangePhase() == 1.00 && getNumphase() == 1.00) {
          setRuRac (paramITK.getProfRacIni() / 1000 * getRu());
      } else {
              if (getRuRac().compareTo(getRuSurf()) > 0) {
                // Below the surface layer, root growth is slowed by stress (Cstr + 0.3, capped at
                // 1) and stops at hum, the deepest moisture reached. For example, Vrac 20, Cstr
                // 0.2 and Ru 100 give 1.0 mm.
                DayVrac = getVrac() * Min(getCstr() + 0.3, 1.0) / 1000 * getRu();
                if (getHum() - getRuRac() < DayVrac) {
                  DeltaRur = getHum() - getRuRac();
                } else {
                  DeltaRur = DayVrac;
                }          
              } else {                
                DeltaRur = getVrac() / 1000 * getRu();                
              }       
        setRuRac (getRuRac() + DeltaRur);

        // Mise a jour du Stockrac
        if (getRuRac().compareTo(getRuSurf()) > 0) {
          // Soil newly reached below the surface layer brings its water into the root stock.
          setStockrac(getStockrac() +  DeltaRur);
        } else {
           // While roots are within the surface layer, the root stock is the surface stock less
           // its bottom tenth, scaled by the share of the layer rooted.
           setStockrac(getStocksurface() - getRuSurf()/10);
          setStockrac(Max((getStockrac() * (getRuRac() / getRuSurf())), 0.0));
        }

      }
 }

        /*
		* ****************** Bilan Hydrique ******************
		*/
               
        
        double EauTranspi = 0.00;
        double StRuSurfPrec = 0;
        double ConsoRur = 0;
        
		double stRUMax = 0.00; /*Place Maximale Dans le Sol La RU*/
        // stRUMax is the water the whole profile can hold. Anything above it drains.
        stRUMax = getRu() * getProfRu() / 1000;        
  

		StRuSurfPrec= getStocksurface();
		// Mise a jour des stocks d'eau du sol
        
        setStocksurface( Min(getStocksurface() + getEaudispo(), getRuSurf() + getRuSurf() / 10.00));
    
        // Water that refills that bottom tenth does not reach the transpirable stock. For example,
        // ruSurf 20, previous stock 1 and 10 mm in give 10 - (2 - 1) = 9.
        if (  StRuSurfPrec < getRuSurf() / 10) {
             
            EauTranspi = Max(0.00, (getEaudispo() - ( (getRuSurf() / 10 - StRuSurfPrec ) )  ));
            
          } else {
            EauTranspi = getEaudispo();
          }
		
		setStockTotal( getStockTotal() + EauTranspi) ;	

        if (getStockTotal().compareTo((stRUMax)) > 0) {
			setDr (getStockTotal() - stRUMax);
			setStockTotal( (stRUMax));
			} else {
			setDr(0.00);
			}
          
		// hum only rises, keeping the deepest level ever wetted as the limit for root growth.
		setHum(Max(getHum(),getStockTotal()));
        setStockrac(Min(getStockrac() + EauTranspi, getRuRac()));              
        setStockrac(Min(getStockrac(),getStockTotal()));	
       	// The surface fill ratio includes the extra tenth, so it reaches 1 only when that tenth is
       	// full too.
       	setFesw(getStocksurface() / (getRuSurf() + (getRuSurf() / 10)));

    // Soil evaporation shrinks with crop cover (Ltr) and exponentially with mulch cover.
    setKce((paramITK.getMulch() / 100) * getLtr() * Math.exp(-paramITK.getCoefMc() * paramITK.getSurfMc() * getBiomMc() / 1000));
    setEvapPot(getEtp() * getKce());
    
    
    if (getStockMc() > 0.00)  {    	
    	// Mulch evaporation grows with the square of the ratio of mulch capacity to mulch stock.
    	// The guard keeps an empty mulch from dividing by zero.
    	final double Atm = (paramITK.getHumSatMc() * getBiomMc() * 0.001) / getStockMc() ;
    	setStockMc(Max(0.00, getStockMc() - (getLtr() * getEtp()) * Atm * Atm));
    }
	
    // Evaporation falls with the square of the surface fill: half full gives a quarter of EvapPot.
    // It can never exceed the surface stock.
    setEvap( getEvapPot() * getFesw() * getFesw());

	setEvap(Min(getEvap(), getStocksurface()));
	
	// Without roots, the fill ratio is 0 instead of a division by zero.
	if (getRuRac() > 0.00) {
		setFtsw( getStockrac() / getRuRac() );
	} else {
		   setFtsw (0.00);
	}
	// Kcp never drops below 0.3, even under a closed canopy.
	setKcp(Max(0.3, paramVariete.getKcMax()*(1-getLtr())));
	setTrPot(getKcp()*getEtp());
    
    // The depletion fraction moves by 0.04 for each unit of demand below 5 and is clamped to 0.1
    // to 0.8. For example, PFactor 0.5, Kcp 1.2 and Etp 6 give 0.412; an Ftsw of 0.3 then gives a
    // Cstr of about 0.51.
    double pFactor = paramVariete.getPFactor() + 0.04 * (5 - Max(getKcp(), 1.0) * getEtp());
    pFactor = Max(0.1, pFactor);
    pFactor = Min(0.8, pFactor);
	setCstr(Min(getFtsw() / (1 - pFactor), 1.0) );
	setCstr(Max(0.0, getCstr()) );

	/*
	 * ************************** Calcul de la Transpi en pas de temps journalier ********************************
	 */
    
     setTr(getTrPot() * getCstr());

    /*
	 * ************************ Calcul de l' Evaporation en pas de temps journalier *******************************
	 * **** Transpi vegetative sur pF, transp sur eau libre pour la bio mc
	 */

	final Double TrSurf = Max(0.0, (getStocksurface() - (getRuSurf() / 10)));
   
        // TrSurf is taken before evaporation is removed, and both steps below use that earlier
        // value.
        setStocksurface(Max(getStocksurface() -  getEvap(), 0.0));
         
		// Only the evaporation drawn from transpirable surface water is charged to the total
		// stock; the bottom tenth is not part of it.
		if (getEvap().compareTo( (TrSurf)) > 0 ) {
			ConsoRur= TrSurf;
		} else {
			ConsoRur = getEvap();
		}    
          
		setStockTotal( Max(getStockTotal() - ConsoRur, 0.0));
	
        // With roots inside the surface layer, the root stock loses evaporation in proportion to
        // its share of ruSurf.
        if (getRuRac().compareTo(getRuSurf()) < 0) {
			ConsoRur= (getEvap() * getStockrac() / getRuSurf());
		}

		setStockrac( Max(getStockrac() - ConsoRur, 0.0));

		if(getTr().compareTo(getStockrac()) > 0){
			setTr( getStockrac() );
		}

		if (getStockrac() > 0.0){
        
			// Transpiration is drawn from the surface layer in proportion to its transpirable
			// water within the root stock, at most all of it.
			setStocksurface( Max(getStocksurface() - (getTr() * Min( (TrSurf / getStockrac()),1.0)), 0.0) );
		}

		setStockrac( Max(getStockrac() - getTr(), 0.0) );
		setStockTotal( Max(getStockTotal() - getTr(), 0.0) );	        

  }
    
     // The cell created with the entity becomes its spatial support.
     public Crop() { 
	 	setSpatialType(cell); 
	 }

  /**
   * @return the names of the properties stored in the grid
   */
  public List<String> getProps() {
    // The order must follow the band numbers used by the accessors. A new property goes at the
    // same position here and in getTypeProps.
    List<String> names = new List<String>();
    names.add("rgcalc");
    names.add("altitude");
    names.add("rain");
    names.add("etp");
    names.add("tempMax");
    names.add("tempMin");
    names.add("soil");
    names.add("deltaBiomasseAerienne");
    names.add("assim");
    names.add("assimPot");
    names.add("biomasseaerienne");
    names.add("biomassefeuilles");
    names.add("biomasseracinaire");
    names.add("biomassetiges");
    names.add("biomassetotale");
    names.add("biomasseTotaleStadeF");
    names.add("biomTotStadeIP");
    names.add("biomassevegetative");
    names.add("conv");
    names.add("daybiomleaf");
    names.add("deltabiomassetotale");
    names.add("drdtpot");
    names.add("drespmaint");
    names.add("lai");
    names.add("manqueAssim");
    names.add("parIntercetpe");
    names.add("rdt");
    names.add("rdtPot");
    names.add("reallocation");
    names.add("sla");
    names.add("vrac");
    names.add("biomMc");
    names.add("cstr");
    names.add("dr");
    names.add("eaudispo");
    names.add("evap");
    names.add("evapPot");
    names.add("feuillesUp");
    names.add("fesw");
    names.add("ftsw");
    names.add("hum");
    names.add("irrigTotDay");
    names.add("kce");
    names.add("kcp");
    names.add("litfeuilles");
    names.add("littiges");
    names.add("ltr");
    names.add("lr");
    names.add("pfTranspi");
    names.add("profRu");
    names.add("ruProf");
    names.add("ru");
    names.add("ruRac");
    names.add("ruSurf");
    names.add("seuilruiss");
    names.add("stockMc");
    names.add("stockrac");
    names.add("stocksurface");
    names.add("stockTotal");
    names.add("tr");
    names.add("trPot");
    names.add("tigeUp");
    names.add("numphase");
    names.add("sdj");
    names.add("changePhase");
    names.add("seuiltempphasesuivante");
    names.add("phasephotoper");
    names.add("sommeDegresJourPhasePrec");
    names.add("nbjourCompte");
    names.add("nbjStress");
    names.add("semis");
    names.add("ins");
    names.add("nbSemis");
    names.add("dateDebut");
    names.add("dateFin");
    names.add("dateSemis1");
    names.add("dateSemis2");
    names.add("dateSemis3");
    names.add("tMoyMatu");
    names.add("dateRecolte");
    names.add("ruResSurf");
    names.add("sommeIrrig");
    names.add("mark");
    return names;
  }

  /**
   * @return the type of each property stored in the grid
   */
  public KeyMap<String, String> getTypeProps() {
    // Every band holds a Double.
    KeyMap<String, String> names = new KeyMap<String, String>();
    names.put("rgcalc", "Double");
    names.put("altitude", "Double");
    names.put("rain", "Double");
    names.put("etp", "Double");
    names.put("tempMax", "Double");
    names.put("tempMin", "Double");
    names.put("soil", "Double");
    names.put("deltaBiomasseAerienne", "Double");
    names.put("assim", "Double");
    names.put("assimPot", "Double");
    names.put("biomasseaerienne", "Double");
    names.put("biomassefeuilles", "Double");
    names.put("biomasseracinaire", "Double");
    names.put("biomassetiges", "Double");
    names.put("biomassetotale", "Double");
    names.put("biomasseTotaleStadeF", "Double");
    names.put("biomTotStadeIP", "Double");
    names.put("biomassevegetative", "Double");
    names.put("conv", "Double");
    names.put("daybiomleaf", "Double");
    names.put("deltabiomassetotale", "Double");
    names.put("drdtpot", "Double");
    names.put("drespmaint", "Double");
    names.put("lai", "Double");
    names.put("manqueAssim", "Double");
    names.put("parIntercetpe", "Double");
    names.put("rdt", "Double");
    names.put("rdtPot", "Double");
    names.put("reallocation", "Double");
    names.put("sla", "Double");
    names.put("vrac", "Double");
    names.put("biomMc", "Double");
    names.put("cstr", "Double");
    names.put("dr", "Double");
    names.put("eaudispo", "Double");
    names.put("evap", "Double");
    names.put("evapPot", "Double");
    names.put("feuillesUp", "Double");
    names.put("fesw", "Double");
    names.put("ftsw", "Double");
    names.put("hum", "Double");
    names.put("irrigTotDay", "Double");
    names.put("kce", "Double");
    names.put("kcp", "Double");
    names.put("litfeuilles", "Double");
    names.put("littiges", "Double");
    names.put("ltr", "Double");
    names.put("lr", "Double");
    names.put("pfTranspi", "Double");
    names.put("profRu", "Double");
    names.put("ruProf", "Double");
    names.put("ru", "Double");
    names.put("ruRac", "Double");
    names.put("ruSurf", "Double");
    names.put("seuilruiss", "Double");
    names.put("stockMc", "Double");
    names.put("stockrac", "Double");
    names.put("stocksurface", "Double");
    names.put("stockTotal", "Double");
    names.put("tr", "Double");
    names.put("trPot", "Double");
    names.put("tigeUp", "Double");
    names.put("numphase", "Double");
    names.put("sdj", "Double");
    names.put("changePhase", "Double");
    names.put("seuiltempphasesuivante", "Double");
    names.put("phasephotoper", "Double");
    names.put("sommeDegresJourPhasePrec", "Double");
    names.put("nbjourCompte", "Double");
    names.put("nbjStress", "Double");
    names.put("semis", "Double");
    names.put("ins", "Double");
    names.put("nbSemis", "Double");
    names.put("dateDebut", "Double");
    names.put("dateFin", "Double");
    names.put("dateSemis1", "Double");
    names.put("dateSemis2", "Double");
    names.put("dateSemis3", "Double");
    names.put("tMoyMatu", "Double");
    names.put("dateRecolte", "Double");
    names.put("ruResSurf", "Double");
    names.put("sommeIrrig", "Double");
    names.put("mark", "Double");
    return names;
  }

  public void updateCellInfo(String type) {
    cell.setType(type);
  }

  // The coordinates are held by the cell.
  public void setX(Integer x) {
    cell.setX(x);
  }

  public void setY(Integer y) {
    cell.setY(y);
  }

  public Integer getX() {
    return cell.getX();
  }

  public Cell getCell() {
    return cell;
  }

  public Integer getY() {
    return cell.getY();
  }

}
