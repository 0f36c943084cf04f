/*
 * Declares the contract for managing pagaduria catalogue entities: list, save, delete, search
 * using a CatPagaduria, load by a String key and update, with each write returning a boolean, plus
 * getters for related value-object lists.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoRamosPagaduriasBean {
	//Reading an Entity
	public List<CatPagaduria> findCatRPagadurias();
	
	//Creating an Entity
	public boolean saveCatRPagaduria(CatPagaduria catRPagaduria);
	
	//Deleting an Entity
	public boolean deleteCatRPagaduria(CatPagaduria catRPagaduria);
	
	//Find an Entity
    public List<CatPagaduria> findCatRPagaduria(CatPagaduria catRPagaduria);
    
    //Find an Entity
    public CatPagaduria findCatRPagaduriaById(String clvEntidad);

	
	//Update an Entity
	public boolean updateCatRPagaduria(CatPagaduria catRPagaduria);
	
	public List<CatRamoVO> getAllCatRamoVO();
	
	/**
	 * This is the only list getter that takes an argument, and how it uses that argument is up to
	 * the implementing bean.
	 */
	public List<CatDelegacionVO> getAllCatDelegacionVO(CatDelegacion catDelegacion);
	
	public List<CatEntidadFedVO> getAllCatEntidadFederativaVO();

}
