/*
 * Defines the CatIndMortalidad catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, boolean save, update and delete, and getAllCatRangoVO for a related
 * CatRangoVO list.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.application.vo.CatRangoVO;

public interface CRUDCatalogoMortalidadService {


    public List<CatIndMortalidad> findCatIndMortalidads();

	public boolean saveCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	public List<CatIndMortalidad> findCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	public boolean deleteCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	public CatIndMortalidad findCatIndMortalidadById(Integer id);

	public boolean updateCatIndMortalidad(CatIndMortalidad catIndMortalidad);

	List<CatRangoVO> getAllCatRangoVO();
}
