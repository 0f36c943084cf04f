/*
 * Carries a list of CatRamo and a list of CatPagaduria entries as one Serializable object. The
 * setters store the given ArrayList itself and the getters return it, so both fields are null
 * until set.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.ArrayList;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;

public class FiltroConciliacionRamoPagaduriaVO implements Serializable{

	/**
	 * Typed as ArrayList rather than List, so callers must supply that concrete class.
	 */
	private ArrayList<CatRamo> listCatRamo;
	private ArrayList<CatPagaduria> listCatPagaduria;
	
	public ArrayList<CatRamo> getListCatRamo() {
		return listCatRamo;
	}
	public void setListCatRamo(ArrayList<CatRamo> listCatRamo) {
		this.listCatRamo = listCatRamo;
	}
	public ArrayList<CatPagaduria> getListCatPagaduria() {
		return listCatPagaduria;
	}
	public void setListCatPagaduria(ArrayList<CatPagaduria> listCatPagaduria) {
		this.listCatPagaduria = listCatPagaduria;
	}
	
}
