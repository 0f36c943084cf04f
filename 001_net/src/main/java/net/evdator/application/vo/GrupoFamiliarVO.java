/*
 * Serializable bean holding three Integer values. It is created empty, or all at once through the
 * three-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class GrupoFamiliarVO implements Serializable {
	private static final long serialVersionUID = 1451035909139961307L;
	private Integer numero;
	private Integer integrantes;
	private Integer posicion_grupo;

	public GrupoFamiliarVO() {
	}

	/**
	 * Each argument is assigned to its field by name, not in the order listed, so numero,
	 * integrantes and posicion_grupo each land in their own field. Null is accepted for any of
	 * them.
	 */
	public GrupoFamiliarVO(Integer numero, Integer integrantes,
			Integer posicion_grupo) {
		this.integrantes = integrantes;
		this.numero = numero;
		this.posicion_grupo = posicion_grupo;
	}

	public Integer getNumero() {
		return numero;
	}

	public void setNumero(Integer numero) {
		this.numero = numero;
	}

	public Integer getIntegrantes() {
		return integrantes;
	}

	public void setIntegrantes(Integer integrantes) {
		this.integrantes = integrantes;
	}

	public Integer getPosicion_grupo() {
		return posicion_grupo;
	}

	public void setPosicion_grupo(Integer posicion_grupo) {
		this.posicion_grupo = posicion_grupo;
	}
}
