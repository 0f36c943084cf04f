/*
 * Defines the CatExcepcionInt catalog contract: a list, a list-returning find, an Integer-id
 * lookup, boolean save and update, and two getAll VO lookups; unlike its sibling services, it
 * declares no delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoPrestamoVO;

public interface CRUDCatalogoExcepcionInteresService {


    public List<CatExcepcionInt> findCatExcepcionInts();

	public boolean saveCatExcepcionInt(CatExcepcionInt catExcepcionInt);

	public List<CatExcepcionInt> findCatExcepcionInt(CatExcepcionInt catExcepcionInt);

	public CatExcepcionInt findCatExcepcionIntById(Integer id);

	public boolean updateCatExcepcionInt(CatExcepcionInt catExcepcionInt);

	List<CatDelegacionVO> getAllCatDelegacionVO();

	List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO();
}
