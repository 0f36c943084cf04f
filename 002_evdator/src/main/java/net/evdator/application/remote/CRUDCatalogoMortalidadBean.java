/*
 * Contract for the CatIndMortalidad catalog: list, search, save, update, delete and lookup by
 * Integer id. It also supplies CatRangoVO value objects from a separate catalog.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.application.vo.CatRangoVO;

public interface CRUDCatalogoMortalidadBean {
	List<CatIndMortalidad> findCatIndMortalidads();

	boolean saveCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	boolean deleteCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	/**
	 * Takes an entity as the search input and returns a list of CatIndMortalidad entities.
	 */
	List<CatIndMortalidad> findCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	CatIndMortalidad findCatIndMortalidadById(Integer idMortalidad);

	boolean updateCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	List<CatRangoVO> getAllCatRangoVO();
}
