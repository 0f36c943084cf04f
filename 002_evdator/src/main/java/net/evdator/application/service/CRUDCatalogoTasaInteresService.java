/*
 * Declares the operations on CatTasaInteres catalog records, with list, entity and Integer-id
 * lookups and boolean writes. It adds a CatTipoPrestamoVO query and a second Integer-keyed query.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.vo.CatTipoPrestamoVO;

public interface CRUDCatalogoTasaInteresService {
	
	public List<CatTasaInteres> findCatTasaInteress();
	
	public boolean saveCatTasaInteres(CatTasaInteres catTasaInteres);
	
	public List<CatTasaInteres> findCatTasaInteres(CatTasaInteres catTasaInteres);
	
	public boolean deleteCatTasaInteres(CatTasaInteres catTasaInteres);

	public CatTasaInteres findCatTasaInteresById(Integer id);

	public boolean updateCatTasaInteres(CatTasaInteres catTasaInteres);
	
	public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO();

	/**
	 * Takes a single Integer like findCatTasaInteresById, but returns a list of CatTasaInteres
	 * instead of one record.
	 */
	public List<CatTasaInteres> findByCatTasaInteresVariable(Integer id);

	
}
