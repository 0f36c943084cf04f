/*
 * Service layer for CatTipoRegOd records in which each method calls exactly one method of an
 * injected DAO. Only search by example adds work, turning the DAO's untyped results into a typed
 * list. Save, update and delete report true once the DAO returns, and any DAO exception reaches
 * the caller instead.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoRegistroODDAO;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.service.CRUDCatalogoTipoRegistroODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoRegistroODServiceImpl implements
		CRUDCatalogoTipoRegistroODService {
	
	/**
	 * Holds the bean named crudCatalogoTipoRegistroODDAO, supplied by Spring.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoRegistroODDAO")
	private ICatalogoTipoRegistroODDAO crudCatalogoTipoRegistroODDAO;
	
	public boolean deleteCatTipoRegOd(CatTipoRegOd cattiporegod) {
		crudCatalogoTipoRegistroODDAO.deleteCatTipoRegOd(cattiporegod);
		return true;
		
	}

	public List<CatTipoRegOd> findCatTipoRegOds() {
		List<CatTipoRegOd> cattiporegods = crudCatalogoTipoRegistroODDAO.findAllCatTipoRegOd();
		return cattiporegods;
	}

	public boolean saveCatTipoRegOd(CatTipoRegOd cattiporegod) {
		crudCatalogoTipoRegistroODDAO.save(cattiporegod);
		return true;
	}

	
	public CatTipoRegOd findCatTipoRegOdById(Integer id) {
		return crudCatalogoTipoRegistroODDAO.findByIdCatTipoRegOd(id);
	}

	public boolean updateCatTipoRegOd(CatTipoRegOd cattiporegod) {
		crudCatalogoTipoRegistroODDAO.update(cattiporegod);
		return true;
	}
	
	
	public List<CatTipoRegOd> findCatTipoRegOd(CatTipoRegOd entity) {
		
		// A null list from the DAO fails in the loop, and an empty one yields an empty list. Each
		// element must be a CatTipoRegOd.
		List<Object> objetos = crudCatalogoTipoRegistroODDAO.findByExample(entity);
		List<CatTipoRegOd> cattiporegods =  new ArrayList<CatTipoRegOd>();
		
		CatTipoRegOd entidad = new CatTipoRegOd(); 

		for (Object objeto : objetos){
			entidad = (CatTipoRegOd) objeto;
			cattiporegods.add(entidad);
		}
		 
		return cattiporegods;
		
	}
}
