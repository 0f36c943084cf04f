/*
 * Serializable pair of a String id and a name, set through the constructor or the setters; both
 * are Strings, so the constructor's two arguments can be swapped without a compile error.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatRPagaduriaVO implements Serializable{
	private String idRPagaduria;
	private String nombre;
	
	
	public CatRPagaduriaVO() {		
	}


	public CatRPagaduriaVO(String idRPagaduria, String nombre) {
		this.idRPagaduria = idRPagaduria;
		this.nombre = nombre;
	}


	public String getIdRPagaduria() {
		return idRPagaduria;
	}


	public void setIdRPagaduria(String idRPagaduria) {
		this.idRPagaduria = idRPagaduria;
	}


	public String getNombre() {
		return nombre;
	}


	public void setNombre(String nombre) {
		this.nombre = nombre;
	}	
}
