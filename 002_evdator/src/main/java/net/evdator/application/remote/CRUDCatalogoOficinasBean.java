/*
 * Declares the CatOficina operations that both EJB views inherit: list all, get by Integer id,
 * list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.vo.CatUnidadAdminVO;

public interface CRUDCatalogoOficinasBean {

	public List<CatOficina> findCatOficinas();
	
	public boolean saveCatOficina(CatOficina catoficina);
	
	public boolean deleteCatOficina(CatOficina catoficina);
	
	public List<CatOficina> findCatOficina(CatOficina catoficina);
	
	public CatOficina findCatOficinaById(Integer id_oficina);
	
	public boolean updateCatOficina(CatOficina catoficina);
	
	/**
	 * This argument-free call returns CatUnidadAdminVO objects rather than CatOficina entities.
	 */
	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO();
	
}
