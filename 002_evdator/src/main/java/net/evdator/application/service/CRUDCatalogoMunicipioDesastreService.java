/*
 * Declares the operations on CatMunDesastre catalog records: list queries, lookups by entity or by
 * Integer id, and save, delete and update calls that return booleans. One more no-argument query
 * yields CatEntidadFedVO value objects instead of entities.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.application.vo.CatEntidadFedVO;

public interface CRUDCatalogoMunicipioDesastreService {
	
	public List<CatMunDesastre> findCatMunDesastres();
	
	public boolean saveCatMunDesastre(CatMunDesastre catMunDesastre);
	
	public List<CatMunDesastre> findCatMunDesastre(CatMunDesastre catMunDesastre);
	
	public boolean deleteCatMunDesastre(CatMunDesastre catMunDesastre);

	public CatMunDesastre findCatMunDesastreById(Integer id);

	public boolean updateCatMunDesastre(CatMunDesastre catMunDesastre);
	
	public List<CatEntidadFedVO> getAllCatEntidadFedVO();

}
