/*
 * Declares the CatDiaFestivo catalog contract: list all, fetch one by Integer id, search with an
 * entity argument, and save, update or delete, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDiaFestivo;

public interface CRUDCatalogoDiaFestivoBean {

	List<CatDiaFestivo> findCatDiaFestivos();

	boolean saveCatDiaFestivo(CatDiaFestivo catDiaFestivo);

	boolean deleteCatDiaFestivo(CatDiaFestivo catDiaFestivo);

	List<CatDiaFestivo> findCatDiaFestivo(CatDiaFestivo catDiaFestivo);

	CatDiaFestivo findCatDiaFestivoById(Integer id);

	boolean updateCatDiaFestivo(CatDiaFestivo catDiaFestivo);

}
