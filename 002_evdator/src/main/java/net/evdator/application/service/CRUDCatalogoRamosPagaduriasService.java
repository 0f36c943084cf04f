/*
 * Declares the operations on CatPagaduria catalog records, in CRUD form with boolean-returning
 * writes. It also has three value-object queries for ramo, delegacion and entidad federativa data.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoRamosPagaduriasService {
	
	public List<CatPagaduria> findCatRPagadurias();
	
	public boolean saveCatRPagaduria(CatPagaduria catRPagaduria);
	
	public List<CatPagaduria> findCatRPagaduria(CatPagaduria catRPagaduria);
	
	public boolean deleteCatRPagaduria(CatPagaduria catRPagaduria);

	/**
	 * Unlike the other catalog services, this lookup takes its id as a String, not an Integer.
	 */
	public CatPagaduria findCatRPagaduriaById(String id);

	public boolean updateCatRPagaduria(CatPagaduria catRPagaduria);
	
	public List<CatRamoVO> getAllCatRamoVO();
	
	/**
	 * This is the only value-object query in this interface that takes an argument, a
	 * CatDelegacion entity.
	 */
	public List<CatDelegacionVO> getAllCatDelegacionVO(CatDelegacion cat);
	
	public List<CatEntidadFedVO> getAllCatEntidadFederativaVO();

}
