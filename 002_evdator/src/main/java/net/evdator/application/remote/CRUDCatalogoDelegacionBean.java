/*
 * Declares the CatDelegacion catalog contract: list all, fetch by Integer id, search with an
 * entity argument, and save, update or delete. It also supplies bank, partida and federal-entity
 * value objects for the related fields.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatPartidaVO;

public interface CRUDCatalogoDelegacionBean {

	List<CatDelegacion> findCatDelegacions();

	/**
	 * Unlike the other catalogs in this package, save and update return an int rather than a
	 * boolean and take an extra boolean argument, so callers must read the int result instead of
	 * testing it for true.
	 */
	int saveCatDelegacion(CatDelegacion catDelegacion, boolean generateId);

	boolean deleteCatDelegacion(CatDelegacion catDelegacion);

	List<CatDelegacion> findCatDelegacion(CatDelegacion catDelegacion);

	CatDelegacion findCatDelegacionById(Integer id);

	int updateCatDelegacion(CatDelegacion catDelegacion, boolean flag);

	List<CatBancoVO> getAllCatBancoVO();

	List<CatPartidaVO> getAllCatPartidaVO();

	List<CatEntidadFedVO> getAllCatEntidadFedVO();

}
