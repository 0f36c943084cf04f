/*
 * Declares the operations on CatTipoPagCaja catalog records, with list, entity and Integer-id
 * lookups and boolean-returning writes. It adds one query keyed by several values.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPagCaja;

public interface CRUDCatalogoTipoPagoCajaService {
	
	public List<CatTipoPagCaja> findCatTipoPagCajas();
	
	public boolean saveCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);
	
	public List<CatTipoPagCaja> findCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);
	
	public boolean deleteCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);

	public CatTipoPagCaja findCatTipoPagCajaById(Integer id);

	public boolean updateCatTipoPagCaja(CatTipoPagCaja catTipoPagCaja);

	/**
	 * Takes a List of Integer values rather than a single id and returns a list of CatTipoPagCaja.
	 */
	public List<CatTipoPagCaja> findTipoPagoCajaByTipos(List<Integer> id);
}
