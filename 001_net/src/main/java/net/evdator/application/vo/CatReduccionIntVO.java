/*
 * Serializable holder of an Integer id, an Integer plazo, a Double porcentajeTasa and an eliminado
 * flag, set through the constructor or the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatReduccionIntVO implements Serializable{
	
	private String eliminado;
	private Integer plazo;
	/**
	 * Boxed Double that may be null, so read it with a null check before unboxing it into
	 * arithmetic.
	 */
	private Double porcentajeTasa;
	private Integer idCatReduccionInt;
	
	public CatReduccionIntVO() {
		
	}
	
	/**
	 * Argument order is eliminado, plazo, porcentajeTasa and then the id; plazo and the id are
	 * both Integers, so swapping them compiles.
	 */
	public CatReduccionIntVO(String eliminado, Integer plazo,
			Double porcentajeTasa, Integer idCatReduccionInt) {
		this.eliminado = eliminado;
		this.plazo = plazo;
		this.porcentajeTasa = porcentajeTasa;
		this.idCatReduccionInt = idCatReduccionInt;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getPlazo() {
		return plazo;
	}

	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}

	public Double getPorcentajeTasa() {
		return porcentajeTasa;
	}

	public void setPorcentajeTasa(Double porcentajeTasa) {
		this.porcentajeTasa = porcentajeTasa;
	}

	public Integer getIdCatReduccionInt() {
		return idCatReduccionInt;
	}

	public void setIdCatReduccionInt(Integer idCatReduccionInt) {
		this.idCatReduccionInt = idCatReduccionInt;
	}
}//class
