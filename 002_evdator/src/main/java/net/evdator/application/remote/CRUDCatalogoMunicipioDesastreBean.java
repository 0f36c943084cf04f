/*
 * Declares the CatMunDesastre operations that both EJB views inherit: list all, get by Integer id,
 * list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.application.vo.CatEntidadFedVO;

public interface CRUDCatalogoMunicipioDesastreBean {

	public List<CatMunDesastre> findCatMunDesastres();
	
	public boolean saveCatMunDesastre(CatMunDesastre catmundesastre);
	
	public boolean deleteCatMunDesastre(CatMunDesastre catmundesastre);
	
	public List<CatMunDesastre> findCatMunDesastre(CatMunDesastre catmundesastre);
	
	public CatMunDesastre findCatMunDesastreById(Integer id_munes);
	
	public boolean updateCatMunDesastre(CatMunDesastre catmundesastre);
	
	/**
	 * This argument-free call returns CatEntidadFedVO objects, a type separate from the
	 * CatMunDesastre entities handled above.
	 */
	public List<CatEntidadFedVO> getAllCatEntidadFedVO();
	
}
