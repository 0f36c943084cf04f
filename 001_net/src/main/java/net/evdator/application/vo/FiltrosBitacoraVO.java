/*
 * Bundles six lists as one Serializable object: DataUserVO users plus the CatEntidadFed,
 * CatDelegacion, CatOficina, CatUnidadAdmin and CatModulo catalogs. Each list has its own getter
 * and setter pair, and no list depends on another in this class. The setters keep the ArrayList
 * reference they are given and the getters return it. Edits made through a returned list therefore
 * show up here as well.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.ArrayList;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatUnidadAdmin;

public class FiltrosBitacoraVO implements Serializable {
	
	/**
	 * The only list holding VO objects; the other five hold entity types.
	 */
	private ArrayList<DataUserVO> listUsuariosVO;
	/**
	 * No list is created in this class, so each getter returns null until its setter has run, and
	 * callers that iterate must check for null first.
	 */
	private ArrayList<CatEntidadFed> listCatEntidadFed;
	private ArrayList<CatDelegacion> listCatDelegacion;
	private ArrayList<CatOficina> listCatOficina;
	private ArrayList<CatUnidadAdmin> listCatUnidadAdmin;
	private ArrayList<CatModulo> listCatModulo;
	
	public ArrayList<DataUserVO> getListUsuariosVO() {
		return listUsuariosVO;
	}
	public void setListUsuariosVO(ArrayList<DataUserVO> listUsuariosVO) {
		this.listUsuariosVO = listUsuariosVO;
	}
	public ArrayList<CatEntidadFed> getListCatEntidadFed() {
		return listCatEntidadFed;
	}
	public void setListCatEntidadFed(ArrayList<CatEntidadFed> listCatEntidadFed) {
		this.listCatEntidadFed = listCatEntidadFed;
	}
	public ArrayList<CatDelegacion> getListCatDelegacion() {
		return listCatDelegacion;
	}
	public void setListCatDelegacion(ArrayList<CatDelegacion> listCatDelegacion) {
		this.listCatDelegacion = listCatDelegacion;
	}
	public ArrayList<CatOficina> getListCatOficina() {
		return listCatOficina;
	}
	public void setListCatOficina(ArrayList<CatOficina> listCatOficina) {
		this.listCatOficina = listCatOficina;
	}
	public ArrayList<CatUnidadAdmin> getListCatUnidadAdmin() {
		return listCatUnidadAdmin;
	}
	public void setListCatUnidadAdmin(ArrayList<CatUnidadAdmin> listCatUnidadAdmin) {
		this.listCatUnidadAdmin = listCatUnidadAdmin;
	}
	public ArrayList<CatModulo> getListCatModulo() {
		return listCatModulo;
	}
	public void setListCatModulo(ArrayList<CatModulo> listCatModulo) {
		this.listCatModulo = listCatModulo;
	}

}
