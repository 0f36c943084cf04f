/*
 * Declares the operations on CatTipoIva catalog records, with the usual CRUD methods and
 * boolean-returning writes. Two more queries take year and quincena numbers.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoIva;

public interface CRUDCatalogoTasaIvaService {
	
	public List<CatTipoIva> findCatTipoIvas();
	
	public boolean saveCatTipoIva(CatTipoIva catDGeneral);
	
	public List<CatTipoIva> findCatTipoIva(CatTipoIva cat);
	
	public boolean deleteCatTipoIva(CatTipoIva cat);

	public CatTipoIva findCatTipoIvaById(Integer id);

	public boolean updateCatTipoIva(CatTipoIva cat);

	/**
	 * The year and quincena are primitive ints, so callers can't pass null for them; this returns
	 * one CatTipoIva.
	 */
	public CatTipoIva findByTipoIvaAnioQuincena(String tasa, int anio, int quin);

	/**
	 * Takes paired anio/anio2 and quin/quin2 ints plus a String and returns a list rather than one
	 * record.
	 */
	public List<CatTipoIva> findByCatTasaIvaVariable(String catTipoIva,
			int anio, int anio2, int quin, int quin2);

}
