/*
 * Serves CatFormaReg records through a single DAO. Reads, update and delete pass straight through.
 * Save first asks the DAO whether the record is a duplicate, stores it only when it is not, and
 * reports the outcome as its boolean result.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormaRegularizacionDAO;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.service.CRUDCatalogoFormaRegularizacionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoFormaRegularizacionServiceImpl implements CRUDCatalogoFormaRegularizacionService{

	@Autowired
	@Qualifier("crudCatalogoFormaRegularizacionDAO")
	private ICatalogoFormaRegularizacionDAO crudCatalogoFormaRegularizacionDAO;

	
	public boolean deleteCatFormaReg(CatFormaReg catformareg){
		crudCatalogoFormaRegularizacionDAO.deleteCatFormaReg(catformareg);
		return true;
	}

	public List<CatFormaReg> findCatFormaRegs(){ 
		List<CatFormaReg> catformaregs =  crudCatalogoFormaRegularizacionDAO.findAllCatFormaReg();
		return catformaregs;
	}
	
	/**
	 * The duplicate check runs before the save so a rejected record is never written. For example,
	 * saving a record that findDuplicate reports as present returns false and writes nothing;
	 * otherwise the record is saved and true is returned. Both branches print only to standard
	 * output.
	 */
	public boolean saveCatFormaReg(CatFormaReg catformareg){
	
		boolean resultado = false;
		
		boolean duplicado = crudCatalogoFormaRegularizacionDAO.findDuplicate(catformareg);
		
		if(duplicado){
			System.out.println("Backend: Si esta duplicado");
			return resultado;
		}
		
		crudCatalogoFormaRegularizacionDAO.save(catformareg);
		System.out.println("Backend: No esta duplicado");
		resultado = true;
		return resultado;
		
	}

	public CatFormaReg findCatFormaRegById(Integer id){
		return crudCatalogoFormaRegularizacionDAO.findByIdCatFormaReg(id);
	}

	public boolean updateCatFormaReg(CatFormaReg catformareg){
		crudCatalogoFormaRegularizacionDAO.update(catformareg);
		return true;
	}

	/**
	 * Casts each Object from findByExample to CatFormaReg into a new list, so an element of any
	 * other type throws ClassCastException. An empty result gives an empty list.
	 */
	public List<CatFormaReg> findCatFormaReg(CatFormaReg entity) {
		List<CatFormaReg> catformaregs = new ArrayList<>();  
		List<Object> objetos = crudCatalogoFormaRegularizacionDAO.findByExample(entity);
		CatFormaReg entidad = new CatFormaReg();
		for(Object objeto : objetos){
			entidad = (CatFormaReg) objeto;
			catformaregs.add(entidad);
		}
		return catformaregs;
	}

}
