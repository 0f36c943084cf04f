package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class CatCertificadorVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String procedencia;
	private String curp;
	private String rfc;
	private String nombre;
	private String eliminado;
	private Date fechaAlta;
	private Date fechaBaja;
	private Integer idCatCertificador;

	public CatCertificadorVO() {
	}

	public CatCertificadorVO(String procedencia, String curp, String rfc, String nombre, String eliminado,
			Date fechaAlta, Date fechaBaja, Integer idCatCertificador) {
		this.procedencia = procedencia;
		this.curp = curp;
		this.rfc = rfc;
		this.nombre = nombre;
		this.eliminado = eliminado;
		this.fechaAlta = fechaAlta;
		this.fechaBaja = fechaBaja;
		this.idCatCertificador = idCatCertificador;
	}
}
