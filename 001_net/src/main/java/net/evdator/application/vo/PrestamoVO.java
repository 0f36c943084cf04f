/*
 * Serializable carrier that groups a granted-credit entity with its loan-status and
 * alternate-status entities, a user id, a grant date range, refinancing figures, a document, a
 * return record and organisational ids. It has only accessors. Entity objects are held by
 * reference, so changing a returned entity changes what this object holds. Java serialization of
 * an instance succeeds only if each referenced entity that is not null is itself serializable.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.Documento;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.EstatusPrestamo;

public class PrestamoVO implements Serializable {
	/**
	 * A fixed id keeps the serialized form compatible across recompiles. Changing it makes streams
	 * written earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6961733735287916152L;

	private CreditoOtorgado creditoOtorgado;
	/**
	 * The entity here and the Integer estatus below are separate fields, and no setter keeps them
	 * in step.
	 */
	private EstatusPrestamo estatusPrestamo;
	/**
	 * This entity is independent of the Integer estatusAlternativo. Both must be set by the caller
	 * if both are read.
	 */
	private EstatusAltCred estatusAlterno;
	private Integer id_usuario;
	/**
	 * The start and end of the range are stored as given. Nothing checks that the start is before
	 * the end, or that either one is set.
	 */
	private Date fechaInicioOtorgamiento;
	private Date fechaFinOtorgamiento;
	private Integer estatusAlternativo;
	private Integer estatus;
	/**
	 * Refinancing amount, previous credit id and refinanced balance are independent boxed values.
	 * Each may be null, and nothing here derives one from another.
	 */
	private Double montoRefinanciamiento;
	private Integer creditoOtorgadoAnterior;
	private Double saldoRefinanciado;
	private Documento documento;
	/**
	 * These two dates are Strings, unlike the Date fields above. Their format is whatever the
	 * caller supplies, because nothing here parses or checks them.
	 */
	private String fechaEstatusPrestamo;
	private String fechaEntregaDocumento;
	private Devolucion devolucion;
	/**
	 * The four organisational ids are boxed Integers that default to null, so readers must check
	 * for null before unboxing.
	 */
	private Integer idEntidad;
	private Integer idUnidadAdministrativa;
	private Integer idDelegacion;
	private Integer idOficina;
	/**
	 * As a Boolean it has three states. Null means never set, and unboxing it in an if or a
	 * boolean expression then throws NullPointerException.
	 */
	private Boolean pensionado;
	
	
	public Integer getIdEntidad() {
		return idEntidad;
	}

	public void setIdEntidad(Integer idEntidad) {
		this.idEntidad = idEntidad;
	}

	public Integer getIdUnidadAdministrativa() {
		return idUnidadAdministrativa;
	}

	public void setIdUnidadAdministrativa(Integer idUnidadAdministrativa) {
		this.idUnidadAdministrativa = idUnidadAdministrativa;
	}

	public Integer getIdDelegacion() {
		return idDelegacion;
	}

	public void setIdDelegacion(Integer idDelegacion) {
		this.idDelegacion = idDelegacion;
	}

	public Integer getIdOficina() {
		return idOficina;
	}

	public void setIdOficina(Integer idOficina) {
		this.idOficina = idOficina;
	}

	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	public EstatusPrestamo getEstatusPrestamo() {
		return estatusPrestamo;
	}

	public void setEstatusPrestamo(EstatusPrestamo estatusPrestamo) {
		this.estatusPrestamo = estatusPrestamo;
	}

	public Integer getId_usuario() {
		return id_usuario;
	}

	public void setId_usuario(Integer id_usuario) {
		this.id_usuario = id_usuario;
	}

	public Date getFechaInicioOtorgamiento() {
		return fechaInicioOtorgamiento;
	}

	public void setFechaInicioOtorgamiento(Date fechaInicioOtorgamiento) {
		this.fechaInicioOtorgamiento = fechaInicioOtorgamiento;
	}

	public Date getFechaFinOtorgamiento() {
		return fechaFinOtorgamiento;
	}

	public void setFechaFinOtorgamiento(Date fechaFinOtorgamiento) {
		this.fechaFinOtorgamiento = fechaFinOtorgamiento;
	}

	public Integer getEstatusAlternativo() {
		return estatusAlternativo;
	}

	public void setEstatusAlternativo(Integer estatusAlternativo) {
		this.estatusAlternativo = estatusAlternativo;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Double getMontoRefinanciamiento() {
		return montoRefinanciamiento;
	}

	public void setMontoRefinanciamiento(Double montoRefinanciamiento) {
		this.montoRefinanciamiento = montoRefinanciamiento;
	}

	public Integer getCreditoOtorgadoAnterior() {
		return creditoOtorgadoAnterior;
	}

	public void setCreditoOtorgadoAnterior(Integer creditoOtorgadoAnterior) {
		this.creditoOtorgadoAnterior = creditoOtorgadoAnterior;
	}

	public Double getSaldoRefinanciado() {
		return saldoRefinanciado;
	}

	public void setSaldoRefinanciado(Double saldoRefinanciado) {
		this.saldoRefinanciado = saldoRefinanciado;
	}

	public Documento getDocumento() {
		return documento;
	}

	public void setDocumento(Documento documento) {
		this.documento = documento;
	}

	public String getFechaEstatusPrestamo() {
		return fechaEstatusPrestamo;
	}

	public void setFechaEstatusPrestamo(String fechaEstatusPrestamo) {
		this.fechaEstatusPrestamo = fechaEstatusPrestamo;
	}

	public String getFechaEntregaDocumento() {
		return fechaEntregaDocumento;
	}

	public void setFechaEntregaDocumento(String fechaEntregaDocumento) {
		this.fechaEntregaDocumento = fechaEntregaDocumento;
	}

	public Devolucion getDevolucion() {
		return devolucion;
	}

	public void setDevolucion(Devolucion devolucion) {
		this.devolucion = devolucion;
	}

	public EstatusAltCred getEstatusAlterno() {
		return estatusAlterno;
	}

	public void setEstatusAlterno(EstatusAltCred estatusAlterno) {
		this.estatusAlterno = estatusAlterno;
	}

	public Boolean getPensionado() {
		return pensionado;
	}

	public void setPensionado(Boolean pensionado) {
		this.pensionado = pensionado;
	}

}
