/*
 * Defines the contract for CatVariable records: list all, save, a list query that takes a
 * CatVariable, delete, fetch by Integer id and update; the write methods report their outcome as a
 * boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatVariable;

public interface CRUDCatalogoVariableService {
	
	List<CatVariable> findCatVariables();
	
	boolean saveCatVariable(CatVariable catVariable);
	
	List<CatVariable> findCatVariable(CatVariable catVariable);
	
	boolean deleteCatVariable(CatVariable catVariable);
	
	CatVariable findCatVariableById(Integer idCatVariable);

	boolean updateCatVariable(CatVariable catVariable);

}
