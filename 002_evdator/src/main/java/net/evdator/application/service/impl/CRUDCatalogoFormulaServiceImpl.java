/*
 * Serves CatFormula records by handing each call to the DAO bean named crudCatalogoFormulaDAO,
 * with no checks of its own.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormulaDAO;
import net.evdator.application.integration.entity.CatFormula;
import net.evdator.application.service.CRUDCatalogoFormulaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoFormulaServiceImpl implements CRUDCatalogoFormulaService{

	@Autowired
	@Qualifier("crudCatalogoFormulaDAO")
	private ICatalogoFormulaDAO crudCatalogoFormulaDAO;

	
	/**
	 * Delete, save and update all return true once the DAO call returns, so DAO failures reach the
	 * caller only as exceptions.
	 */
	public boolean deleteCatFormula(CatFormula catformula){
		crudCatalogoFormulaDAO.deleteCatFormula(catformula);
		return true;
	}

	public List<CatFormula> findCatFormulas(){ 
		List<CatFormula> catformulas =  crudCatalogoFormulaDAO.findAllCatFormula();
		return catformulas;
	}
	
	public boolean saveCatFormula(CatFormula catformula){
		crudCatalogoFormulaDAO.save(catformula);
		return true;
	}

	public CatFormula findCatFormulaById(Integer id){
		return crudCatalogoFormulaDAO.findByIdCatFormula(id);
	}

	public boolean updateCatFormula(CatFormula catformula){
		crudCatalogoFormulaDAO.update(catformula);
		return true;
	}

	/**
	 * Builds a new list by casting each findByExample result to CatFormula. An empty result gives
	 * an empty list, and a non-CatFormula element throws ClassCastException.
	 */
	public List<CatFormula> findCatFormula(CatFormula entity) {
		List<CatFormula> catformulas = new ArrayList<>();  
		List<Object> objetos = crudCatalogoFormulaDAO.findByExample(entity);
		CatFormula entidad = new CatFormula();
		for(Object objeto : objetos){
			entidad = (CatFormula) objeto;
			catformulas.add(entidad);
		}
		return catformulas;
	}

}
