/*
 * Serializable bundle of numeric parameters, plus a description, an eliminado flag and an Integer
 * id. The numeric parameters are two prima values, a maximum amount, a minimum and maximum
 * antiguedad and an interest rate. All fields are boxed, so any of them may be null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatParametrosOtVO implements Serializable{	
	/**
	 * Declared serialization version; keep it only while field changes stay compatible, because a
	 * mismatch makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 6452539931930271376L;
	private String descripcion;
	private String eliminado;
	private Double primaGarantia;
	private Double primaRenovacion;
	private Integer idCatParametrosOt;
	private Double montoMaximo;
	/**
	 * Nothing in this class checks that antiguedadMinima is at most antiguedadMaxima; either
	 * setter accepts any value, including null.
	 */
	private Integer antiguedadMinima;
	private Integer antiguedadMaxima;
	private Double tasaInteres;
	
	public CatParametrosOtVO() {
		
	}
	
	/**
	 * Sets only the id and leaves every other field null, so readers of the numeric getters must
	 * check for null before unboxing.
	 */
	public CatParametrosOtVO(Integer id) {
		this.idCatParametrosOt = id;
	}
	/**
	 * Argument order matters more than types here. primaGarantia, primaRenovacion, montoMaximo and
	 * tasaInteres are all Doubles, and the two antiguedad bounds are Integers, so a swapped
	 * argument compiles silently.
	 */
	public CatParametrosOtVO(String descripcion, String eliminado,
			Double primaGarantia, Double primaRenovacion,
			Integer idCatParametrosOt, Double montoMaximo,
			Integer antiguedadMinima, Integer antiguedadMaxima,
			Double tasaInteres) {
		this.descripcion = descripcion;
		this.eliminado = eliminado;
		this.primaGarantia = primaGarantia;
		this.primaRenovacion = primaRenovacion;
		this.idCatParametrosOt = idCatParametrosOt;
		this.montoMaximo = montoMaximo;
		this.antiguedadMinima = antiguedadMinima;
		this.antiguedadMaxima = antiguedadMaxima;
		this.tasaInteres = tasaInteres;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getEliminado() {
		return eliminado;
	}
	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}
	public Double getPrimaGarantia() {
		return primaGarantia;
	}
	public void setPrimaGarantia(Double primaGarantia) {
		this.primaGarantia = primaGarantia;
	}
	public Double getPrimaRenovacion() {
		return primaRenovacion;
	}
	public void setPrimaRenovacion(Double primaRenovacion) {
		this.primaRenovacion = primaRenovacion;
	}
	public Integer getIdCatParametrosOt() {
		return idCatParametrosOt;
	}
	public void setIdCatParametrosOt(Integer idCatParametrosOt) {
		this.idCatParametrosOt = idCatParametrosOt;
	}
	public Double getMontoMaximo() {
		return montoMaximo;
	}
	public void setMontoMaximo(Double montoMaximo) {
		this.montoMaximo = montoMaximo;
	}
	public Integer getAntiguedadMinima() {
		return antiguedadMinima;
	}
	public void setAntiguedadMinima(Integer antiguedadMinima) {
		this.antiguedadMinima = antiguedadMinima;
	}
	public Integer getAntiguedadMaxima() {
		return antiguedadMaxima;
	}
	public void setAntiguedadMaxima(Integer antiguedadMaxima) {
		this.antiguedadMaxima = antiguedadMaxima;
	}
	public Double getTasaInteres() {
		return tasaInteres;
	}
	public void setTasaInteres(Double tasaInteres) {
		this.tasaInteres = tasaInteres;
	}
}//class
