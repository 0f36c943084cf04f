/*
 * Declares the CatPartida operations that both EJB views inherit: list all, get by Integer id,
 * list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatPartida;
import net.evdator.application.vo.CatNombramientoVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoPartidasPresupuestalesBean {

	public List<CatPartida> findCatPartidas();
	
	public boolean saveCatPartida(CatPartida catpartida);
	
	public boolean deleteCatPartida(CatPartida catpartida);
	
	public List<CatPartida> findCatPartida(CatPartida catpartida);
	
	public CatPartida findCatPartidaById(Integer id_part);
	
	public boolean updateCatPartida(CatPartida catpartida);
	
	/**
	 * These two argument-free calls return CatNombramientoVO and CatRamoVO lists rather than
	 * CatPartida entities.
	 */
	public List<CatNombramientoVO> getAllCatNombramientoVO();
	
	public List<CatRamoVO> getAllCatRamoVO();
	
}
