/*
 * Service layer for CatTipoOd records that hands listing, lookup by id, save, update, delete and
 * search by example to one injected DAO. Each mutating call returns true whenever the DAO call
 * completes without throwing.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoOdDAO;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.service.CRUDCatalogoTipoOdService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoOdServiceImpl implements
		CRUDCatalogoTipoOdService {
	
	/**
	 * Set by Spring from the bean named crudCatalogoTipoOdDAO; it stays null if the class is
	 * created without injection.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoOdDAO")
	private ICatalogoTipoOdDAO crudCatalogoTipoOdDAO;
	
	public boolean deleteCatTipoOd(CatTipoOd cattipood) {
		crudCatalogoTipoOdDAO.deleteCatTipoOd(cattipood);
		return true;
		
	}

	public List<CatTipoOd> findCatTipoOds() {
		List<CatTipoOd> cattipoods = crudCatalogoTipoOdDAO.findAllCatTipoOd();
		return cattipoods;
	}

	public boolean saveCatTipoOd(CatTipoOd cattipood) {
		crudCatalogoTipoOdDAO.save(cattipood);
		return true;
	}

	
	public CatTipoOd findCatTipoOdById(Integer id) {
		return crudCatalogoTipoOdDAO.findByIdCatTipoOd(id);
	}

	public boolean updateCatTipoOd(CatTipoOd cattipood) {
		crudCatalogoTipoOdDAO.update(cattipood);
		return true;
	}
	
	
	public List<CatTipoOd> findCatTipoOd(CatTipoOd entity) {
		
		// Converts the DAO's untyped results one by one. An empty result gives an empty list, and
		// an element of another type throws ClassCastException.
		List<Object> objetos = crudCatalogoTipoOdDAO.findByExample(entity);
		List<CatTipoOd> cattipoods =  new ArrayList<CatTipoOd>();
		
		CatTipoOd entidad = new CatTipoOd(); 

		for (Object objeto : objetos){
			entidad = (CatTipoOd) objeto;
			cattipoods.add(entidad);
		}
		 
		return cattipoods;
		
	}
}
