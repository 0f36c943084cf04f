package net.evdator.application.vo;

import java.io.Serializable;

public class CatEstadoCivilVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String idCatEstadoCivil;
	private String descripcion;

	public CatEstadoCivilVO() {
	}

	public CatEstadoCivilVO(String idCatEstadoCivil, String descripcion) {
		this.idCatEstadoCivil = idCatEstadoCivil;
		this.descripcion = descripcion;
	}
}
