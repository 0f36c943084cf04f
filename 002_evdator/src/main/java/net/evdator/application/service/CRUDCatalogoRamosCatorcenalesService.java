/*
 * Declares the operations on CatRCatorcenal catalog records: listing, lookups by entity or Integer
 * id, and save, delete and update returning booleans. A further no-argument query yields CatRamoVO
 * value objects.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatRCatorcenal;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoRamosCatorcenalesService {
	
	public List<CatRCatorcenal> findCatRCatorcenals();
	
	public boolean saveCatRCatorcenal(CatRCatorcenal catRCatorcenal);
	
	public List<CatRCatorcenal> findCatRCatorcenal(CatRCatorcenal catRCatorcenal);
	
	public boolean deleteCatRCatorcenal(CatRCatorcenal catRCatorcenal);

	public CatRCatorcenal findCatRCatorcenalById(Integer id);

	public boolean updateCatRCatorcenal(CatRCatorcenal catRCatorcenal);
	
	public List<CatRamoVO> getAllCatRamoVO();

}
