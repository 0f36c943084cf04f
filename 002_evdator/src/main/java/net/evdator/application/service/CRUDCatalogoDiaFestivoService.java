/*
 * Defines the CatDiaFestivo catalog contract with the same six operations as most sibling
 * services: list all, a list-returning find by entity, an Integer-id lookup, and boolean save,
 * update and delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDiaFestivo;

public interface CRUDCatalogoDiaFestivoService {


    public List<CatDiaFestivo> findCatDiaFestivos();

	public boolean saveCatDiaFestivo(CatDiaFestivo catDiaFestivo);

	public List<CatDiaFestivo> findCatDiaFestivo(CatDiaFestivo catDiaFestivo);

	public boolean deleteCatDiaFestivo(CatDiaFestivo catDiaFestivo);

	public CatDiaFestivo findCatDiaFestivoById(Integer id);

	public boolean updateCatDiaFestivo(CatDiaFestivo catDiaFestivo);
}
