/*
 * Contract for the CatExcepcionInt catalog: list, search, save, update and lookup by id. It
 * declares no delete operation. Two extra methods return CatDelegacionVO and CatTipoPrestamoVO
 * value objects.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoPrestamoVO;

public interface CRUDCatalogoExcepcionInteresBean {
	List<CatExcepcionInt> findCatExcepcionInts();

	boolean saveCatExcepcionInt(CatExcepcionInt catExcepcionInt);

	List<CatExcepcionInt> findCatExcepcionInt(CatExcepcionInt catExcepcionInt);

	/**
	 * The id is a boxed Integer, so a null argument compiles.
	 */
	CatExcepcionInt findCatExcepcionIntById(Integer idExcepcion);

	boolean updateCatExcepcionInt(CatExcepcionInt catExcepcionInt);

	List<CatDelegacionVO> getAllCatDelegacionVO();

	List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO();
}
