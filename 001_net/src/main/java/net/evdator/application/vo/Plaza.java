/*
 * Holds a Plaza record as primitive numeric codes (id, ramo, pagaduria, delegacion, nombramiento,
 * modalidad), a salario and a dependencia string. Because the numbers are primitives, an unset
 * value reads as 0 or 0.0 rather than null, and no code here checks any value.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class Plaza implements Serializable{
	/**
	 * Fixed serialVersionUID; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5323863641036244526L;
	private int id;
	private int ramo;
	private int pagaduria;
	/**
	 * salario is a double, so amounts are binary floating point and not exact decimals.
	 */
	private double salario;
	private int delegacion;
	private int nombramiento;
	private int modalidad;
	private String dependencia;
	
	public Plaza() {
		
	}
    public int getId() {
		return id;
	}
	public int getRamo() {
		return ramo;
	}
	public void setRamo(int ramo) {
		this.ramo = ramo;
	}
	public int getPagaduria() {
		return pagaduria;
	}
	public void setPagaduria(int pagaduria) {
		this.pagaduria = pagaduria;
	}
	public double getSalario() {
		return salario;
	}
	public void setSalario(double salario) {
		this.salario = salario;
	}
    
    
	public void setId(int id) {
		this.id = id;
	}
	
	public int getDelegacion() {
		return delegacion;
	}
	public void setDelegacion(int delegacion) {
		this.delegacion = delegacion;
	}
	public int getNombramiento() {
		return nombramiento;
	}
	public void setNombramiento(int nombramiento) {
		this.nombramiento = nombramiento;
	}
	public int getModalidad() {
		return modalidad;
	}
	public void setModalidad(int modalidad) {
		this.modalidad = modalidad;
	}
	public String getDependencia() {
		return dependencia;
	}
	public void setDependencia(String dependencia) {
		this.dependencia = dependencia;
	}

}
