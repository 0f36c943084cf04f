/*
 * Carries one CatFuncionario catalog row as a serializable bean. It holds an Integer id, eliminado
 * text, a name split into nombre, primerApellido and segundoApellido, and correoElectronico. It is
 * filled either by the six-argument constructor or field by field through setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatFuncionarioVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eliminado;
	private Integer idCatFuncionario;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * Stored as given; this class does not check the address format.
	 */
	private String correoElectronico;

	public CatFuncionarioVO() {
	}

	/**
	 * Five of the six parameters are Strings, so swapping name parts or the email at a call site
	 * compiles silently; only idCatFuncionario, second, is checked by type.
	 */
	public CatFuncionarioVO(String eliminado, Integer idCatFuncionario, String nombre, String primerApellido,
			String segundoApellido, String correoElectronico) {
		this.eliminado = eliminado;
		this.idCatFuncionario = idCatFuncionario;
		this.nombre = nombre;
		this.primerApellido = primerApellido;
		this.segundoApellido = segundoApellido;
		this.correoElectronico = correoElectronico;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatFuncionario() {
		return idCatFuncionario;
	}

	public void setIdCatFuncionario(Integer idCatFuncionario) {
		this.idCatFuncionario = idCatFuncionario;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public String getCorreoElectronico() {
		return correoElectronico;
	}

	public void setCorreoElectronico(String correoElectronico) {
		this.correoElectronico = correoElectronico;
	}
}
