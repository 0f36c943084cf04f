/*
 * Defines the CatDespExterno catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, and save, update and delete, each returning a boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDespExterno;

public interface CRUDCatalogoDespachoExternoService {


    public List<CatDespExterno> findCatDespExternos();

	public boolean saveCatDespExterno(CatDespExterno catDespExterno);

	public List<CatDespExterno> findCatDespExterno(CatDespExterno catDespExterno);

	public boolean deleteCatDespExterno(CatDespExterno catDespExterno);

	public CatDespExterno findCatDespExternoById(Integer id);

	public boolean updateCatDespExterno(CatDespExterno catDespExterno);
}
