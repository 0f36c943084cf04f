/*
 * Declares the CatRamoEspecial operations that both EJB views inherit: list all, get by Integer
 * id, list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.vo.CatRPagaduriaVO;

public interface CRUDCatalogoRamosEspecialesBean {

	public List<CatRamoEspecial> findCatRamoEspecials();
	
	public boolean saveCatRamoEspecial(CatRamoEspecial catramoespecial);
	
	public boolean deleteCatRamoEspecial(CatRamoEspecial catramoespecial);
	
	public List<CatRamoEspecial> findCatRamoEspecial(CatRamoEspecial catramoespecial);
	
	public CatRamoEspecial findCatRamoEspecialById(Integer id_resp);
	
	public boolean updateCatRamoEspecial(CatRamoEspecial catramoespecial);
	
	/**
	 * This argument-free call returns CatRPagaduriaVO objects rather than CatRamoEspecial
	 * entities.
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO();
	
}
