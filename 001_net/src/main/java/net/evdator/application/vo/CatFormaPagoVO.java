/*
 * Carries one CatFormaPago catalog row as a serializable bean: eliminado as text, a descripcion
 * and an Integer id. The id stays null when the bean is built by the no-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatFormaPagoVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eliminado;
	private String descripcion;
	private Integer idCatFormaPago;

	public CatFormaPagoVO() {
	}

	/**
	 * The two String parameters come first, so passing eliminado and descripcion in swapped order
	 * still compiles.
	 */
	public CatFormaPagoVO(String eliminado, String descripcion, Integer idCatFormaPago) {
		this.eliminado = eliminado;
		this.descripcion = descripcion;
		this.idCatFormaPago = idCatFormaPago;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getIdCatFormaPago() {
		return idCatFormaPago;
	}

	public void setIdCatFormaPago(Integer idCatFormaPago) {
		this.idCatFormaPago = idCatFormaPago;
	}
}
