/*
 * Declares the CatDespExterno catalog contract that the local and remote views extend. It lists
 * all rows, fetches one by Integer id, searches with an entity argument, and saves, updates or
 * deletes, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDespExterno;

public interface CRUDCatalogoDespachoExternoBean {

	List<CatDespExterno> findCatDespExternos();

	boolean saveCatDespExterno(CatDespExterno catDespExterno);

	boolean deleteCatDespExterno(CatDespExterno catDespExterno);

	List<CatDespExterno> findCatDespExterno(CatDespExterno catDespExterno);

	CatDespExterno findCatDespExternoById(Integer id);

	boolean updateCatDespExterno(CatDespExterno catDespExterno);

}
