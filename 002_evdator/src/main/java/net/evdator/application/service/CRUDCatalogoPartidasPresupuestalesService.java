/*
 * Declares the operations on CatPartida catalog records, with list, entity and Integer-id lookups
 * and boolean-returning writes. Two more no-argument queries return CatNombramientoVO and
 * CatRamoVO value objects.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatPartida;
import net.evdator.application.vo.CatNombramientoVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoPartidasPresupuestalesService {
	
	public List<CatPartida> findCatPartidas();
	
	public boolean saveCatPartida(CatPartida catPartida);
	
	public List<CatPartida> findCatPartida(CatPartida catPartida);
	
	public boolean deleteCatPartida(CatPartida catPartida);

	public CatPartida findCatPartidaById(Integer id);

	public boolean updateCatPartida(CatPartida catPartida);
	
	public List<CatNombramientoVO> getAllCatNombramientoVO();
	
	public List<CatRamoVO> getAllCatRamoVO();
}
