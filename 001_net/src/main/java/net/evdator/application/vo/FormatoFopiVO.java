/*
 * Mutable JavaBean that carries one record of receipt, payer, address and payroll data, with a
 * getter and a setter for each field and no logic of its own. Every field is a boxed or reference
 * type, so an unset value reads as null rather than zero, and callers must null-check before
 * unboxing. Each setter stores exactly what it is given, and the class holds no derived or shared
 * state.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding, removing or retyping a field changes that id, and a stream written before the
 * change will no longer deserialize into the new class.
 */
public class FormatoFopiVO implements Serializable{
	
	private String llave;
	private String cveDele;
	private String cveCaja;
	/**
	 * Whole numbers kept as Double, like codPostal and telefono below, are exact only up to 2^53,
	 * and leading zeros are lost: a code written 01000 comes back as 1000.0, so display code must
	 * pad it again.
	 */
	private Double numFolio;
	/**
	 * Because the name starts with two capitals, the JavaBeans rule leaves it unchanged and the
	 * property is "FRecibo", not "fRecibo". Expression languages and mappers must use that exact
	 * spelling.
	 */
	private Date FRecibo;
	private String cveSeg;
	private String cveSseg;
	private String cveReg;	
	private String cveCpto;
	/**
	 * Unboxing a null Double throws NullPointerException, so an expression like importe +
	 * importeSit fails when either one is unset.
	 */
	private Double importe;
	private String nombre;
	private String apellidoPaterno;
	private String apellidoMaterno;
	private String rfc;
	private String curp;
	private String numRenrivan;
	private String calle;
	private String numExt;
	private String numInt;
	private String colonia;
	private String deleMuni;
	private Double codPostal;
	private String ciudadPob;
	private Double telefono;
	private String ramo;
	private String pagaduria;
	private Date fechaLimite;
	private String observa;
	private Double estatusSipe;
	private Date pagoSipe;
	private Double loanNbr;
	/**
	 * Short holds only -32768 to 32767, so codes outside that range cannot be stored in this field
	 * or in loanTypeCd.
	 */
	private Short bandSicad;
	private Short loanTypeCd;
	private Double importeSit;
	private Double estatusSit;
	private Date pagoSit;
	private String url;

	
	public String getLlave() {
		return llave;
	}

	public void setLlave(String llave) {
		this.llave = llave;
	}

	public String getCveDele() {
		return cveDele;
	}

	public void setCveDele(String cveDele) {
		this.cveDele = cveDele;
	}

	public String getCveCaja() {
		return cveCaja;
	}

	public void setCveCaja(String cveCaja) {
		this.cveCaja = cveCaja;
	}

	public Double getNumFolio() {
		return numFolio;
	}

	public void setNumFolio(Double numFolio) {
		this.numFolio = numFolio;
	}

	/**
	 * The Date returned is the stored object itself, not a copy, so calling setTime on it also
	 * changes this record. The same holds for every Date getter and setter in the class.
	 */
	public Date getFRecibo() {
		return FRecibo;
	}

	public void setFRecibo(Date FRecibo) {
		this.FRecibo = FRecibo;
	}

	public String getCveSeg() {
		return cveSeg;
	}

	public void setCveSeg(String cveSeg) {
		this.cveSeg = cveSeg;
	}

	public String getCveSseg() {
		return cveSseg;
	}

	public void setCveSseg(String cveSseg) {
		this.cveSseg = cveSseg;
	}

	public String getCveReg() {
		return cveReg;
	}

	public void setCveReg(String cveReg) {
		this.cveReg = cveReg;
	}

	public String getCveCpto() {
		return cveCpto;
	}

	public void setCveCpto(String cveCpto) {
		this.cveCpto = cveCpto;
	}

	public Double getImporte() {
		return importe;
	}

	public void setImporte(Double importe) {
		this.importe = importe;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getNumRenrivan() {
		return numRenrivan;
	}

	public void setNumRenrivan(String numRenrivan) {
		this.numRenrivan = numRenrivan;
	}
	
	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNumExt() {
		return numExt;
	}

	public void setNumExt(String numExt) {
		this.numExt = numExt;
	}

	public String getNumInt() {
		return numInt;
	}

	public void setNumInt(String numInt) {
		this.numInt = numInt;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getDeleMuni() {
		return deleMuni;
	}

	public void setDeleMuni(String deleMuni) {
		this.deleMuni = deleMuni;
	}

	public Double getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(Double codPostal) {
		this.codPostal = codPostal;
	}

	public String getCiudadPob() {
		return ciudadPob;
	}

	public void setCiudadPob(String ciudadPob) {
		this.ciudadPob = ciudadPob;
	}

	public Double getTelefono() {
		return telefono;
	}

	public void setTelefono(Double telefono) {
		this.telefono = telefono;
	}

	public String getRamo() {
		return ramo;
	}

	public void setRamo(String ramo) {
		this.ramo = ramo;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public Date getFechaLimite() {
		return fechaLimite;
	}

	public void setFechaLimite(Date fechaLimite) {
		this.fechaLimite = fechaLimite;
	}

	public String getObserva() {
		return observa;
	}

	public void setObserva(String observa) {
		this.observa = observa;
	}

	public Double getEstatusSipe() {
		return estatusSipe;
	}

	public void setEstatusSipe(Double estatusSipe) {
		this.estatusSipe = estatusSipe;
	}

	public Date getPagoSipe() {
		return pagoSipe;
	}

	public void setPagoSipe(Date pagoSipe) {
		this.pagoSipe = pagoSipe;
	}

	public Double getLoanNbr() {
		return loanNbr;
	}

	public void setLoanNbr(Double loanNbr) {
		this.loanNbr = loanNbr;
	}

	public Short getBandSicad() {
		return bandSicad;
	}

	public void setBandSicad(Short bandSicad) {
		this.bandSicad = bandSicad;
	}

	public Short getLoanTypeCd() {
		return loanTypeCd;
	}

	public void setLoanTypeCd(Short loanTypeCd) {
		this.loanTypeCd = loanTypeCd;
	}

	public Double getImporteSit() {
		return importeSit;
	}

	public void setImporteSit(Double importeSit) {
		this.importeSit = importeSit;
	}

	public Double getEstatusSit() {
		return estatusSit;
	}

	public void setEstatusSit(Double estatusSit) {
		this.estatusSit = estatusSit;
	}

	public Date getPagoSit() {
		return pagoSit;
	}

	public void setPagoSit(Date pagoSit) {
		this.pagoSit = pagoSit;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}	
}
