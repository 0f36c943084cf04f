package net.evdator.application.vo;

import java.io.Serializable;

public class TableroControlVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is a shared key for storing this object. It is a literal string, so renaming the class
	 * leaves it unchanged, and readers and writers must both use this constant.
	 */
	public static final String TABLERO_CONTROL_SESSION = "TableroControlVO";

	/**
	 * These primitive ints default to 0 and cannot be null. With only the five-argument
	 * constructor, no no-argument instantiation is possible.
	 */
	private int idUsuario;
	private int ramo;
	private String pagaduria;
	private int delegacion;	
	private int entidad;
	
	/**
	 * Four of the five parameters are int, so passing ramo, delegacion and entidad in the wrong
	 * order still compiles.
	 */
	public TableroControlVO(int idUsuario, int ramo, String pagaduria, int delegacion, int entidad) {
		this.idUsuario = idUsuario;
		this.ramo = ramo;
		this.pagaduria = pagaduria;
		this.delegacion = delegacion;
		this.entidad = entidad;
	}
	
	/**
	 * @return the idUsuario
	 */
	public int getIdUsuario() {
		return idUsuario;
	}
	/**
	 * @param idUsuario the idUsuario to set
	 */
	public void setIdUsuario(int idUsuario) {
		this.idUsuario = idUsuario;
	}
	/**
	 * @return the ramo
	 */
	public int getRamo() {
		return ramo;
	}
	/**
	 * @param ramo the ramo to set
	 */
	public void setRamo(int ramo) {
		this.ramo = ramo;
	}
	/**
	 * @return the pagaduria
	 */
	public String getPagaduria() {
		return pagaduria;
	}
	/**
	 * @param pagaduria the pagaduria to set
	 */
	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}
	/**
	 * @return the delegacion
	 */
	public int getDelegacion() {
		return delegacion;
	}
	/**
	 * @param delegacion the delegacion to set
	 */
	public void setDelegacion(int delegacion) {
		this.delegacion = delegacion;
	}
	/**
	 * @return the entidad
	 */
	public int getEntidad() {
		return entidad;
	}
	/**
	 * @param entidad the entidad to set
	 */
	public void setEntidad(int entidad) {
		this.entidad = entidad;
	}

}
