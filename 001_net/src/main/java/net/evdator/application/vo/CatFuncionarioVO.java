package net.evdator.application.vo;

import java.io.Serializable;

public class CatFuncionarioVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eliminado;
	private Integer idCatFuncionario;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	private String correoElectronico;

	public CatFuncionarioVO() {
	}

	public CatFuncionarioVO(String eliminado, Integer idCatFuncionario, String nombre, String primerApellido,
			String segundoApellido, String correoElectronico) {
		this.eliminado = eliminado;
		this.idCatFuncionario = idCatFuncionario;
		this.nombre = nombre;
		this.primerApellido = primerApellido;
		this.segundoApellido = segundoApellido;
		this.correoElectronico = correoElectronico;
	}
}
