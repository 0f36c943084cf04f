/*
 * Bundles several integration entities into one Serializable object so that they move together: a
 * CatFuncionario, a Direccion, a DhDireccion, a CatFirmaRamo, a CatCodigoPostal and a
 * CatDelMunicipio. It loads nothing itself, and each reference is whatever the caller passed or
 * set. The six-argument constructor fills all six, and the five-argument constructor fills all but
 * catFirmaRamo.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CatCodigoPostal;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.integration.entity.DhDireccion;
import net.evdator.application.integration.entity.Direccion;

public class CatFirmaRamoVO implements Serializable{

	/**
	 * The fields hold the entity objects themselves, not copies or ids. Changes made through a
	 * getter's result therefore affect the same instances that every other holder sees, and
	 * default Java serialization of this bean writes them too.
	 */
	private CatFuncionario catFuncionario;
	private DhDireccion dhdireccion;
	private CatFirmaRamo catFirmaRamo;
	private Direccion direccion;
	private CatCodigoPostal codigoPostal;
	private CatDelMunicipio municipio;
	
	public CatFirmaRamoVO() {
		super();
	}

	/**
	 * The parameter order differs from the field order, with direccion before dhdireccion. The two
	 * have distinct types, so swapping them fails to compile rather than storing them in the wrong
	 * fields.
	 */
	public CatFirmaRamoVO(CatFuncionario catFuncionario, Direccion direccion, DhDireccion dhdireccion,
			CatFirmaRamo catFirmaRamo, CatCodigoPostal codigoPostal, CatDelMunicipio municipio) {
		super();
		this.municipio = municipio;
		this.catFuncionario = catFuncionario;
		this.dhdireccion = dhdireccion;
		this.catFirmaRamo = catFirmaRamo;
		this.direccion = direccion;
		this.codigoPostal = codigoPostal;
	}
	
	/**
	 * This form leaves catFirmaRamo null, and getCatFirmaRamo returns null until setCatFirmaRamo
	 * is called.
	 */
	public CatFirmaRamoVO(CatFuncionario catFuncionario, Direccion direccion, DhDireccion dhdireccion,
			CatCodigoPostal codigoPostal, CatDelMunicipio municipio) {
		super();
		this.municipio = municipio;
		this.catFuncionario = catFuncionario;
		this.dhdireccion = dhdireccion;
		this.direccion = direccion;
		this.codigoPostal = codigoPostal;
	}
	
	

	public CatFirmaRamo getCatFirmaRamo() {
		return catFirmaRamo;
	}

	public void setCatFirmaRamo(CatFirmaRamo catFirmaRamo) {
		this.catFirmaRamo = catFirmaRamo;
	}

	public CatDelMunicipio getMunicipio() {
		return municipio;
	}

	public void setMunicipio(CatDelMunicipio municipio) {
		this.municipio = municipio;
	}

	/**
	 * @return the catFuncionario
	 */
	public CatFuncionario getCatFuncionario() {
		return catFuncionario;
	}

	/**
	 * @param catFuncionario the catFuncionario to set
	 */
	public void setCatFuncionario(CatFuncionario catFuncionario) {
		this.catFuncionario = catFuncionario;
	}

	/**
	 * @return the dhdireccion
	 */
	public DhDireccion getDhDireccion() {
		// The accessor names use DhDireccion while the field is dhdireccion, so bean tools that
		// derive property names from accessors see the property as dhDireccion.
		return dhdireccion;
	}

	/**
	 * @param dhdireccion the dhdireccion to set
	 */
	public void setDhDireccion(DhDireccion dhdireccion) {
		this.dhdireccion = dhdireccion;
	}

	/**
	 * @return the direccion
	 */
	public Direccion getDireccion() {
		return direccion;
	}

	/**
	 * @param direccion the direccion to set
	 */
	public void setDireccion(Direccion direccion) {
		this.direccion = direccion;
	}

	/**
	 * @return the codigoPostal
	 */
	public CatCodigoPostal getCodigoPostal() {
		return codigoPostal;
	}

	/**
	 * @param codigoPostal the codigoPostal to set
	 */
	public void setCodigoPostal(CatCodigoPostal codigoPostal) {
		this.codigoPostal = codigoPostal;
	}
		

	
	
}
