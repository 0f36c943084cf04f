/*
 * Declares the CatRCatorcenal operations that both EJB views inherit: list all, get by Integer id,
 * list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatRCatorcenal;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoRamosCatorcenalesBean {

	public List<CatRCatorcenal> findCatRCatorcenals();
	
	public boolean saveCatRCatorcenal(CatRCatorcenal catrcatorcenal);
	
	public boolean deleteCatRCatorcenal(CatRCatorcenal catrcatorcenal);
	
	public List<CatRCatorcenal> findCatRCatorcenal(CatRCatorcenal catrcatorcenal);
	
	public CatRCatorcenal findCatRCatorcenalById(Integer id_rcat);
	
	public boolean updateCatRCatorcenal(CatRCatorcenal catrcatorcenal);
	
	/**
	 * This argument-free call returns CatRamoVO objects, a different type from the CatRCatorcenal
	 * entities above.
	 */
	public List<CatRamoVO> getAllCatRamoVO();
	
}
