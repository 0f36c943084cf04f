/*
 * Groups a Pensionado record: the numeric identifiers numRenrivan and numPension, the identity
 * strings rfc, curp and nss, name parts, the dates fechaIngreso, fechaAlta and fechaModificacion,
 * and references to catalog objects for ramo, pagaduria, tipoNombramiento, entidad, delegacion,
 * unidadAdministrativa and oficina. Those references mix two kinds of type: entity classes from
 * the integration package, and CatEntidadFedVO and CatDelegacionVO from this package. Every setter
 * stores the value as given with no checks, and the object references start null.
 */
package net.evdator.application.vo;

import java.util.Date;

import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatUnidadAdmin;

public class Pensionado {
	/**
	 * numRenrivan and numPension are primitive ints, so an unset value reads as 0 rather than null.
	 */
	private int numRenrivan;   	
    private int numPension;
    private String rfc;
    private String curp;
    private String nss;	
    private String nombre;  
    private String aPaterno;  
    private String aMaterno;  
    /**
     * The three Date fields keep the caller's instances and the getters return them as is, so
     * mutating a returned Date changes this record.
     */
    private Date fechaIngreso;
    private CatRamo ramo;					
    private CatPagaduria pagaduria;				
    private Date fechaAlta;			
    private Date fechaModificacion;							    		 	 	
    private CatNombramiento tipoNombramiento;
    /**
     * entidad and delegacion are VO types from this package, while the other five catalog
     * references are integration entities, so filling them takes objects of different kinds.
     */
    private CatEntidadFedVO entidad;
    private CatDelegacionVO delegacion;					    							    	
    private CatUnidadAdmin unidadAdministrativa;			    	
    private CatOficina oficina;
	
    
    public Pensionado() {
	}	
    
    //getters & setters
 
    public void setNumRenrivan(int numRenrivan) {
		this.numRenrivan = numRenrivan;
	}
	public int getNumRenrivan() {
		return numRenrivan;
	} 
	
	public void setNumPension(int numPension) {
		this.numPension = numPension;
	}
	public int getNumPension() {
		return numPension;
	}
	
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	public String getRfc() {
		return rfc;
	}
	
	public void setCurp(String curp) {
		this.curp = curp;
	}
	public String getCurp() {
		return curp;
	}
		
	public void setNss(String nss) {
		this.nss = nss;
	}
	public String getNss() {
		return nss;
	}
	
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNombre() {
		return nombre;
	}
	
	/**
	 * Under JavaBeans naming, getAPaterno and setAPaterno give the property name APaterno, not
	 * aPaterno, because the first two letters after get and set are both uppercase; tools that
	 * bind by property name must use that form, and the same holds for AMaterno.
	 */
	public void setAPaterno(String aPaterno) {
		this.aPaterno = aPaterno;
	}
	public String getAPaterno() {
		return aPaterno;
	}
		
    public void setAMaterno(String aMaterno) {
		this.aMaterno = aMaterno;
	}
	public String getAMaterno() {
		return aMaterno;
	}
	
	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}
	public Date getFechaIngreso() {
		return fechaIngreso;
	}
	
	public void setRamo(CatRamo ramo) {
		this.ramo = ramo;
	}
	public CatRamo getRamo() {
		return ramo;
	}
	
	public void setPagaduria(CatPagaduria pagaduria) {
		this.pagaduria = pagaduria;
	}
	public CatPagaduria getPagaduria() {
		return pagaduria;
	}
	
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
	public Date getFechaAlta() {
		return fechaAlta;
	}
	
	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
	public Date getFechaModificacion() {
		return fechaModificacion;
	}
								   					
	public void setTipoNombramiento(CatNombramiento tipoNombramiento) {
		this.tipoNombramiento = tipoNombramiento;
	}
	public CatNombramiento getTipoNombramiento() {
		return tipoNombramiento;
	}
		 	 	
	public void setEntidad(CatEntidadFedVO entidad) {
		this.entidad = entidad;
	}
	public CatEntidadFedVO getEntidad() {
		return entidad;
	}
	
	public void setDelegacion(CatDelegacionVO delegacion) {
		this.delegacion = delegacion;
	}
	public CatDelegacionVO getDelegacion() {
		return delegacion;
	}
	
	public void setUnidadAdministrativa(CatUnidadAdmin unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}
	public CatUnidadAdmin getUnidadAdministrativa() {
		return unidadAdministrativa;
	}
		    			    	
	public void setOficina(CatOficina oficina) {
		this.oficina = oficina;
	}
	public CatOficina getOficina() {
		return oficina;
	}
}
