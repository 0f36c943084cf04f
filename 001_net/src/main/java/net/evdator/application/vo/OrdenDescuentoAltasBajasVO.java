package net.evdator.application.vo;

import java.io.Serializable;

/**
 * No equals or hashCode is declared, so two instances with identical data are different keys in
 * sets and maps. Duplicates must be detected by comparing fields.
 */
public class OrdenDescuentoAltasBajasVO implements Serializable{

	/**
	 * clase que representa la orden de descuento de altas y bajas
	 */
	private Integer idOrdenDescuento;
	private String datoSeguridad;
	/**
	 * quincenaIni and quincenaFin are Integer while anoIni and anoFin are String. Nothing here
	 * checks that the start comes before the end or that both parts are present.
	 */
	private Integer quincenaIni;
	private Integer quincenaFin;
	/**
	 * importe is a String while descuento and interes are Double. No parsing or formatting happens
	 * here, so the text is whatever the caller supplied.
	 */
	private String importe;
	private Double descuento;
	private Integer estatus ;
	private Double interes;
	private Integer plazo;
	private Integer ramo;
	/**
	 * Integer here, while NuevasCondicionesVO keeps pagaduria as a String.
	 */
	private Integer pagaduria;
	private Integer nroRENRIVAN;
	private Integer nroSeguridadSocial;
	private String nroRFC;
	private String cveDif;
	/**
	 * The field is all capitals, so the bean property is "CURP" rather than "cURP": a name
	 * starting with two capitals is left unchanged by decapitalization.
	 */
	private String CURP;
	private String nombreTrabajador;
	private String conceptoDescuento;
	private String tipoOrden;
	private String anoIni;
	private String anoFin;
	private String tipoPrestamo;
	private String nroPrestamo;
	private Integer quincenasNoAplicadas;
	/**
	 * Held as text rather than a date type, so ordering or comparing emission dates needs parsing
	 * by the caller.
	 */
	private String fechaEmision; 
	private String inconsistenciaOD;
	private String tiporegistro;
	
	
	/**
	 * All fields are wrappers, so after this constructor every field is null. Unboxing any numeric
	 * getter into a primitive then throws NullPointerException.
	 */
	public OrdenDescuentoAltasBajasVO() {}


	/**
	 * Arguments are assigned in declaration order. Neighbouring parameters often share a type
	 * (Integer or String), so swapped arguments compile without error.
	 */
	public OrdenDescuentoAltasBajasVO(Integer idOrdenDescuento,
			String datoSeguridad, Integer quincenaIni, Integer quincenaFin,
			String importe, Double descuento, Integer estatus, Double interes,
			Integer plazo, Integer ramo, Integer pagaduria, Integer nroRENRIVAN,
			Integer nroSeguridadSocial, String nroRFC, String cveDif,
			String CURP, String nombreTrabajador, String conceptoDescuento,
			String tipoOrden, String anoIni, String anoFin,
			String tipoPrestamo, String nroPrestamo,
			Integer quincenasNoAplicadas, String fechaEmision,
			String inconsistenciaOD, String tiporegistro) {
		super();
		this.idOrdenDescuento = idOrdenDescuento;
		this.datoSeguridad = datoSeguridad;
		this.quincenaIni = quincenaIni;
		this.quincenaFin = quincenaFin;
		this.importe = importe;
		this.descuento = descuento;
		this.estatus = estatus;
		this.interes = interes;
		this.plazo = plazo;
		this.ramo = ramo;
		this.pagaduria = pagaduria;
		this.nroRENRIVAN = nroRENRIVAN;
		this.nroSeguridadSocial = nroSeguridadSocial;
		this.nroRFC = nroRFC;
		this.cveDif = cveDif;
		this.CURP = CURP;
		this.nombreTrabajador = nombreTrabajador;
		this.conceptoDescuento = conceptoDescuento;
		this.tipoOrden = tipoOrden;
		this.anoIni = anoIni;
		this.anoFin = anoFin;
		this.tipoPrestamo = tipoPrestamo;
		this.nroPrestamo = nroPrestamo;
		this.quincenasNoAplicadas = quincenasNoAplicadas;
		this.fechaEmision = fechaEmision;
		this.inconsistenciaOD = inconsistenciaOD;
		this.tiporegistro = tiporegistro;
	}


	/**
	 * @return the idOrdenDescuento
	 */
	public Integer getIdOrdenDescuento() {
		return idOrdenDescuento;
	}


	/**
	 * @param idOrdenDescuento the idOrdenDescuento to set
	 */
	public void setIdOrdenDescuento(Integer idOrdenDescuento) {
		this.idOrdenDescuento = idOrdenDescuento;
	}


	/**
	 * @return the datoSeguridad
	 */
	public String getDatoSeguridad() {
		return datoSeguridad;
	}


	/**
	 * @param datoSeguridad the datoSeguridad to set
	 */
	public void setDatoSeguridad(String datoSeguridad) {
		this.datoSeguridad = datoSeguridad;
	}


	/**
	 * @return the quincenaIni
	 */
	public Integer getQuincenaIni() {
		return quincenaIni;
	}


	/**
	 * @param quincenaIni the quincenaIni to set
	 */
	public void setQuincenaIni(Integer quincenaIni) {
		this.quincenaIni = quincenaIni;
	}


	/**
	 * @return the quincenaFin
	 */
	public Integer getQuincenaFin() {
		return quincenaFin;
	}


	/**
	 * @param quincenaFin the quincenaFin to set
	 */
	public void setQuincenaFin(Integer quincenaFin) {
		this.quincenaFin = quincenaFin;
	}


	/**
	 * @return the importe
	 */
	public String getImporte() {
		return importe;
	}


	/**
	 * @param importe the importe to set
	 */
	public void setImporte(String importe) {
		this.importe = importe;
	}


	/**
	 * @return the descuento
	 */
	public Double getDescuento() {
		return descuento;
	}


	/**
	 * @param descuento the descuento to set
	 */
	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}


	/**
	 * @return the estatus
	 */
	public Integer getEstatus() {
		return estatus;
	}


	/**
	 * @param estatus the estatus to set
	 */
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}


	/**
	 * @return the interes
	 */
	public Double getInteres() {
		return interes;
	}


	/**
	 * @param interes the interes to set
	 */
	public void setInteres(Double interes) {
		this.interes = interes;
	}


	/**
	 * @return the plazo
	 */
	public Integer getPlazo() {
		return plazo;
	}


	/**
	 * @param plazo the plazo to set
	 */
	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}


	/**
	 * @return the ramo
	 */
	public Integer getRamo() {
		return ramo;
	}


	/**
	 * @param ramo the ramo to set
	 */
	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}


	/**
	 * @return the pagaduria
	 */
	public Integer getPagaduria() {
		return pagaduria;
	}


	/**
	 * @param pagaduria the pagaduria to set
	 */
	public void setPagaduria(Integer pagaduria) {
		this.pagaduria = pagaduria;
	}


	/**
	 * @return the nroRENRIVAN
	 */
	public Integer getNroRENRIVAN() {
		return nroRENRIVAN;
	}


	/**
	 * @param nroRENRIVAN the nroRENRIVAN to set
	 */
	public void setNroRENRIVAN(Integer nroRENRIVAN) {
		this.nroRENRIVAN = nroRENRIVAN;
	}


	/**
	 * @return the nroSeguridadSocial
	 */
	public Integer getNroSeguridadSocial() {
		return nroSeguridadSocial;
	}


	/**
	 * @param nroSeguridadSocial the nroSeguridadSocial to set
	 */
	public void setNroSeguridadSocial(Integer nroSeguridadSocial) {
		this.nroSeguridadSocial = nroSeguridadSocial;
	}


	/**
	 * @return the nroRFC
	 */
	public String getNroRFC() {
		return nroRFC;
	}


	/**
	 * @param nroRFC the nroRFC to set
	 */
	public void setNroRFC(String nroRFC) {
		this.nroRFC = nroRFC;
	}


	/**
	 * @return the cveDif
	 */
	public String getCveDif() {
		return cveDif;
	}


	/**
	 * @param cveDif the cveDif to set
	 */
	public void setCveDif(String cveDif) {
		this.cveDif = cveDif;
	}


	/**
	 * @return the cURP
	 */
	public String getCURP() {
		return CURP;
	}


	/**
	 * @param cURP the cURP to set
	 */
	public void setCURP(String cURP) {
		// Parameter and field names differ only in case, which is why the assignment needs no this
		// qualifier. Renaming the parameter to CURP would make it assign to itself.
		CURP = cURP;
	}


	/**
	 * @return the nombreTrabajador
	 */
	public String getNombreTrabajador() {
		return nombreTrabajador;
	}


	/**
	 * @param nombreTrabajador the nombreTrabajador to set
	 */
	public void setNombreTrabajador(String nombreTrabajador) {
		this.nombreTrabajador = nombreTrabajador;
	}


	/**
	 * @return the conceptoDescuento
	 */
	public String getConceptoDescuento() {
		return conceptoDescuento;
	}


	/**
	 * @param conceptoDescuento the conceptoDescuento to set
	 */
	public void setConceptoDescuento(String conceptoDescuento) {
		this.conceptoDescuento = conceptoDescuento;
	}


	/**
	 * @return the tipoOrden
	 */
	public String getTipoOrden() {
		return tipoOrden;
	}


	/**
	 * @param tipoOrden the tipoOrden to set
	 */
	public void setTipoOrden(String tipoOrden) {
		this.tipoOrden = tipoOrden;
	}


	/**
	 * @return the anoIni
	 */
	public String getAnoIni() {
		return anoIni;
	}


	/**
	 * @param anoIni the anoIni to set
	 */
	public void setAnoIni(String anoIni) {
		this.anoIni = anoIni;
	}


	/**
	 * @return the anoFin
	 */
	public String getAnoFin() {
		return anoFin;
	}


	/**
	 * @param anoFin the anoFin to set
	 */
	public void setAnoFin(String anoFin) {
		this.anoFin = anoFin;
	}


	/**
	 * @return the tipoPrestamo
	 */
	public String getTipoPrestamo() {
		return tipoPrestamo;
	}


	/**
	 * @param tipoPrestamo the tipoPrestamo to set
	 */
	public void setTipoPrestamo(String tipoPrestamo) {
		this.tipoPrestamo = tipoPrestamo;
	}


	/**
	 * @return the nroPrestamo
	 */
	public String getNroPrestamo() {
		return nroPrestamo;
	}


	/**
	 * @param nroPrestamo the nroPrestamo to set
	 */
	public void setNroPrestamo(String nroPrestamo) {
		this.nroPrestamo = nroPrestamo;
	}


	/**
	 * @return the quincenasNoAplicadas
	 */
	public Integer getQuincenasNoAplicadas() {
		return quincenasNoAplicadas;
	}


	/**
	 * @param quincenasNoAplicadas the quincenasNoAplicadas to set
	 */
	public void setQuincenasNoAplicadas(Integer quincenasNoAplicadas) {
		this.quincenasNoAplicadas = quincenasNoAplicadas;
	}


	/**
	 * @return the fechaEmision
	 */
	public String getFechaEmision() {
		return fechaEmision;
	}


	/**
	 * @param fechaEmision the fechaEmision to set
	 */
	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}


	/**
	 * @return the inconsistenciaOD
	 */
	public String getInconsistenciaOD() {
		return inconsistenciaOD;
	}


	/**
	 * @param inconsistenciaOD the inconsistenciaOD to set
	 */
	public void setInconsistenciaOD(String inconsistenciaOD) {
		this.inconsistenciaOD = inconsistenciaOD;
	}


	/**
	 * @return the tiporegistro
	 */
	public String getTiporegistro() {
		return tiporegistro;
	}


	/**
	 * @param tiporegistro the tiporegistro to set
	 */
	public void setTiporegistro(String tiporegistro) {
		this.tiporegistro = tiporegistro;
	}

	
}
