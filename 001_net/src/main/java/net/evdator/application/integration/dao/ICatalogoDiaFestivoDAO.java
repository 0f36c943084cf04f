/*
 * Declares CatDiaFestivo lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatDiaFestivo.
 *
 */
public interface ICatalogoDiaFestivoDAO extends IGenericDao {
	
	/**
	 * Untyped parameter and result; each element needs a cast to CatDiaFestivo.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatDiaFestivo(CatDiaFestivo catDiaFestivo);
	
	public CatDiaFestivo findByIdCatDiaFestivo (Integer id);
	
	public List<CatDiaFestivo> findAllCatDiaFestivo();

}
