/*
 * Mutable holder for one loan record: a loan number and balance as BigDecimal, a cancellation
 * reason code with its text, a date and several name strings. Callers either pass nine values to
 * the full constructor or start empty and fill fields through the setters. Nothing is validated,
 * so any field may be null.
 */
package net.evdator.application.vo;

import java.math.BigDecimal;
import java.util.Date;

public class ConstanciaDataVO {
    private BigDecimal numeroPrestamo;
    private String entidad;
    private BigDecimal saldo;
    private String derechohabiente;
    /**
     * An Integer rather than int, so it can be null when no code is set; the matching text is kept
     * apart in descripcionMotivo.
     */
    private Integer motivoCancelacion;
    private String descripcionMotivo;
    /**
     * Held by reference: getFecha returns this same Date object, so a caller that changes it
     * changes this record too.
     */
    private Date fecha;
    private String tipoPrestamo;
    private String delegado;
    private String subDelegado;

    //Constructor vacio 
    public ConstanciaDataVO() {
		// Leaves every field null; fill them through the setters.
		super();
	}

    // Constructor completo
    public ConstanciaDataVO(BigDecimal numeroPrestamo, String entidad, BigDecimal saldo, String derechohabiente,
    						Integer motivoCancelacion, Date fecha, String tipoPrestamo, String delegado,
    						String subDelegado) {
		// descripcionMotivo is not a parameter here, so after this constructor it stays null until
		// setDescripcionMotivo is called.
		super();
		this.numeroPrestamo = numeroPrestamo;
		this.entidad = entidad;
		this.saldo = saldo;
		this.derechohabiente = derechohabiente;
		this.motivoCancelacion = motivoCancelacion;
		this.fecha = fecha;
		this.tipoPrestamo = tipoPrestamo;
		this.delegado = delegado;
		this.subDelegado = subDelegado;
	}

	//Getters and Setters
	public BigDecimal getNumeroPrestamo() {
		return numeroPrestamo;
	}

	public void setNumeroPrestamo(BigDecimal numeroPrestamo) {
		this.numeroPrestamo = numeroPrestamo;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}

	public String getDerechohabiente() {
		return derechohabiente;
	}

	public void setDerechohabiente(String derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	public Integer getMotivoCancelacion() {
		return motivoCancelacion;
	}

	public void setMotivoCancelacion(Integer motivoCancelacion) {
		this.motivoCancelacion = motivoCancelacion;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getTipoPrestamo() {
		return tipoPrestamo;
	}

	public void setTipoPrestamo(String tipoPrestamo) {
		this.tipoPrestamo = tipoPrestamo;
	}

	public String getDelegado() {
		return delegado;
	}

	public void setDelegado(String delegado) {
		this.delegado = delegado;
	}

	public String getSubDelegado() {
		return subDelegado;
	}

	public void setSubDelegado(String subDelegado) {
		this.subDelegado = subDelegado;
	}

	public String getDescripcionMotivo() {
		return descripcionMotivo;
	}

	public void setDescripcionMotivo(String descripcionMotivo) {
		this.descripcionMotivo = descripcionMotivo;
	}
    
    
}
