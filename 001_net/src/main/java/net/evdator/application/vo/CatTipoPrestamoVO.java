/*
 * Serializable holder of an Integer id, a description, two Integer codes for autorizacion and
 * cancelacion, and an eliminado flag, set through the five-argument constructor or the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatTipoPrestamoVO implements Serializable{	
	/**
	 * Declared serialization version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -2139108005332661253L;
	private Integer idCatTipoPrestamo;
	private String descripcion;
	/**
	 * Boxed Integer that stays null after the no-argument constructor until set, so unbox it only
	 * after checking.
	 */
	private Integer codigoAutorizacion;
	private Integer codigoCancelacion;
	private String eliminado;
	
	public CatTipoPrestamoVO() {		
	}

	/**
	 * codigoAutorizacion and codigoCancelacion are adjacent Integers, so passing them in the wrong
	 * order compiles and silently swaps the two codes.
	 */
	public CatTipoPrestamoVO(Integer idCatTipoPrestamo, String descripcion,
			Integer codigoAutorizacion, Integer codigoCancelacion,
			String eliminado) {
		this.idCatTipoPrestamo = idCatTipoPrestamo;
		this.descripcion = descripcion;
		this.codigoAutorizacion = codigoAutorizacion;
		this.codigoCancelacion = codigoCancelacion;
		this.eliminado = eliminado;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatTipoPrestamo() {
		return idCatTipoPrestamo;
	}

	public void setIdCatTipoPrestamo(Integer idCatTipoPrestamo) {
		this.idCatTipoPrestamo = idCatTipoPrestamo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getCodigoAutorizacion() {
		return codigoAutorizacion;
	}

	public void setCodigoAutorizacion(Integer codigoAutorizacion) {
		this.codigoAutorizacion = codigoAutorizacion;
	}

	public Integer getCodigoCancelacion() {
		return codigoCancelacion;
	}

	public void setCodigoCancelacion(Integer codigoCancelacion) {
		this.codigoCancelacion = codigoCancelacion;
	}
}//class
