/*
 * Declares the CatDelegacion catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, save, update, delete, and three getAll lookups that return
 * VO lists of related catalogs.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatPartidaVO;

public interface CRUDCatalogoDelegacionService {


    public List<CatDelegacion> findCatDelegacions();

	/**
	 * Save and update here return int and take a boolean flags, unlike the boolean results of the
	 * sibling catalog services; this interface defines neither the int nor the flag.
	 */
	public int saveCatDelegacion(CatDelegacion catDelegacion, boolean flags);

	public List<CatDelegacion> findCatDelegacion(CatDelegacion catDelegacion);

	public boolean deleteCatDelegacion(CatDelegacion catDelegacion);

	public CatDelegacion findCatDelegacionById(Integer id);

	public int updateCatDelegacion(CatDelegacion catDelegacion, boolean flags);

	List<CatBancoVO> getAllCatBancoVO();

	List<CatPartidaVO> getAllCatPartidaVO();

	List<CatEntidadFedVO> getAllCatEntidadFedVO();
}
