/*
 * Service layer for CatTipoIva records in which each method hands its argument straight to one
 * injected DAO, with no checks of its own. A boolean result only reports that the DAO call
 * returned; a DAO exception propagates instead of producing false.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoIvaDAO;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.service.CRUDCatalogoTipoIvaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoIvaServiceImpl implements
		CRUDCatalogoTipoIvaService {
	
	/**
	 * Injected by Spring with the bean named crudCatalogoTipoIvaDAO.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoIvaDAO")
	private ICatalogoTipoIvaDAO crudCatalogoTipoIvaDAO;
	
	public boolean deleteCatTipoIva(CatTipoIva cattipoiva) {
		crudCatalogoTipoIvaDAO.deleteCatTipoIva(cattipoiva);
		return true;
		
	}

	public List<CatTipoIva> findCatTipoIvas() {
		List<CatTipoIva> cattipoivas = crudCatalogoTipoIvaDAO.findAllCatTipoIva();
		return cattipoivas;
	}

	public boolean saveCatTipoIva(CatTipoIva cattipoiva) {
		crudCatalogoTipoIvaDAO.save(cattipoiva);
		return true;
	}

	
	public CatTipoIva findCatTipoIvaById(Integer id) {
		return crudCatalogoTipoIvaDAO.findByIdCatTipoIva(id);
	}

	public boolean updateCatTipoIva(CatTipoIva cattipoiva) {
		crudCatalogoTipoIvaDAO.update(cattipoiva);
		return true;
	}
	
	
	public List<CatTipoIva> findCatTipoIva(CatTipoIva entity) {
		
		// Each element is cast to CatTipoIva, so a result of another type throws
		// ClassCastException, and an empty result yields an empty list.
		List<Object> objetos = crudCatalogoTipoIvaDAO.findByExample(entity);
		List<CatTipoIva> cattipoivas =  new ArrayList<CatTipoIva>();
		
		CatTipoIva entidad = new CatTipoIva(); 

		for (Object objeto : objetos){
			entidad = (CatTipoIva) objeto;
			cattipoivas.add(entidad);
		}
		 
		return cattipoivas;
		
	}
}
