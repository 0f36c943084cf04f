package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields makes earlier serialized forms unreadable. Every field starts null until set.
 */
public class ReduccionInteresesVO 
																  implements Serializable {


	private Double tasa;
	private Double numeroPrestamo;
	private Integer plazo;
	private Integer quincena20;
	private Double reduccionTotal;
	private Double totalPagar;
	/**
	 * Date is mutable and is stored by reference, here and in fechaConvenio. A caller that changes
	 * its Date afterwards changes this object too.
	 */
	private Date fechaLimite;
	private Integer idPlazo;
	private Integer idCreditoOtorgado;
	private Integer folioConvenio;
	private Date fechaConvenio;
	/**
	 * The upper-case field name is kept as it stands. Its getter and setter are getPRPC and
	 * setPRPC.
	 */
	private Double PRPC;
	private Double monto;
	/**
	 * Serializing succeeds only if the list and every element in it are serializable as well.
	 */
	private List<CondicionesReduccionVO> listaCalPag;


	/**
	 * @return the listaCalPag
	 */
	public List<CondicionesReduccionVO> getListaCalPag() {
		// This returns the stored list itself, not a copy. Changes made through it are visible to
		// every holder of this object.
		return listaCalPag;
	}
	/**
	 * @param listaCalPag the listaCalPag to set
	 */
	public void setListaCalPag(
			List<CondicionesReduccionVO> listaCalPag) {
		this.listaCalPag = listaCalPag;
	}
	/**
	 * @return the pRPC
	 */
	public Double getPRPC() {
		return PRPC;
	}
	/**
	 * @param pRPC the pRPC to set
	 */
	public void setPRPC(Double pRPC) {
		// No "this." is needed because the parameter pRPC differs from the field PRPC in case.
		PRPC = pRPC;
	}
	/**
	 * @return the tasa
	 */
	public Double getTasa() {
		return tasa;
	}
	/**
	 * @param tasa the tasa to set
	 */
	public void setTasa(Double tasa) {
		this.tasa = tasa;
	}
	/**
	 * @return the numeroPrestamo
	 */
	public Double getNumeroPrestamo() {
		return numeroPrestamo;
	}
	/**
	 * @param numeroPrestamo the numeroPrestamo to set
	 */
	public void setNumeroPrestamo(Double numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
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
	 * @return the quincena20
	 */
	public Integer getQuincena20() {
		return quincena20;
	}
	/**
	 * @param quincena20 the quincena20 to set
	 */
	public void setQuincena20(Integer quincena20) {
		this.quincena20 = quincena20;
	}
	/**
	 * @return the reduccionTotal
	 */
	public Double getReduccionTotal() {
		return reduccionTotal;
	}
	/**
	 * @param reduccionTotal the reduccionTotal to set
	 */
	public void setReduccionTotal(Double reduccionTotal) {
		this.reduccionTotal = reduccionTotal;
	}
	/**
	 * @return the totalPagar
	 */
	public Double getTotalPagar() {
		return totalPagar;
	}
	/**
	 * @param totalPagar the totalPagar to set
	 */
	public void setTotalPagar(Double totalPagar) {
		this.totalPagar = totalPagar;
	}
	/**
	 * @return the fechaLimite
	 */
	public Date getFechaLimite() {
		return fechaLimite;
	}
	/**
	 * @param fechaLimite the fechaLimite to set
	 */
	public void setFechaLimite(Date fechaLimite) {
		this.fechaLimite = fechaLimite;
	}
	/**
	 * @return the idPlazo
	 */
	public Integer getIdPlazo() {
		return idPlazo;
	}
	/**
	 * @param idPlazo the idPlazo to set
	 */
	public void setIdPlazo(Integer idPlazo) {
		this.idPlazo = idPlazo;
	}
	/**
	 * @return the idCreditoOtorgado
	 */
	public Integer getIdCreditoOtorgado() {
		return idCreditoOtorgado;
	}
	/**
	 * @param idCreditoOtorgado the idCreditoOtorgado to set
	 */
	public void setIdCreditoOtorgado(Integer idCreditoOtorgado) {
		this.idCreditoOtorgado = idCreditoOtorgado;
	}
	/**
	 * @return the folioConvenio
	 */
	public Integer getFolioConvenio() {
		return folioConvenio;
	}
	/**
	 * @param folioConvenio the folioConvenio to set
	 */
	public void setFolioConvenio(Integer folioConvenio) {
		this.folioConvenio = folioConvenio;
	}
	/**
	 * @return the fechaConvenio
	 */
	public Date getFechaConvenio() {
		return fechaConvenio;
	}
	/**
	 * @param fechaConvenio the fechaConvenio to set
	 */
	public void setFechaConvenio(Date fechaConvenio) {
		this.fechaConvenio = fechaConvenio;
	}
	/**
	 * @return the monto
	 */
	public Double getMonto() {
		return monto;
	}
	/**
	 * @param monto the monto to set
	 */
	public void setMonto(Double monto) {
		this.monto = monto;
	}
}
