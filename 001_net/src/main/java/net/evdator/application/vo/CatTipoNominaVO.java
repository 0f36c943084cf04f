package net.evdator.application.vo;

import java.io.Serializable;

public class CatTipoNominaVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eliminado;
	private Integer idCatTipoNomina;
	private Integer idTipoNomina;
	private String descripcion;

	public CatTipoNominaVO() {
	}

	public CatTipoNominaVO(String eliminado, Integer idCatTipoNomina, Integer idTipoNomina, String descripcion) {
		this.eliminado = eliminado;
		this.idCatTipoNomina = idCatTipoNomina;
		this.idTipoNomina = idTipoNomina;
		this.descripcion = descripcion;
	}
}
