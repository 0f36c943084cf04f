/*
 * Service layer for CatTipoNomina records. Every call delegates to a single DAO, and the service
 * only adds the conversion of query-by-example results into a typed list. Save, update and delete
 * pass the entity through unchanged and return true once the DAO returns, so no duplicate check
 * happens at this level.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoNominaDAO;
import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.application.service.CRUDCatalogoTipoNominaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoNominaServiceImpl implements
		CRUDCatalogoTipoNominaService {
	
	/**
	 * Spring injects the bean named crudCatalogoTipoNominaDAO here.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoNominaDAO")
	private ICatalogoTipoNominaDAO crudCatalogoTipoNominaDAO;
	
	public boolean deleteCatTipoNomina(CatTipoNomina cattiponomina) {
		crudCatalogoTipoNominaDAO.deleteCatTipoNomina(cattiponomina);
		return true;
		
	}

	public List<CatTipoNomina> findCatTipoNominas() {
		List<CatTipoNomina> cattiponominas = crudCatalogoTipoNominaDAO.findAllCatTipoNomina();
		return cattiponominas;
	}

	public boolean saveCatTipoNomina(CatTipoNomina cattiponomina) {
		crudCatalogoTipoNominaDAO.save(cattiponomina);
		return true;
	}

	
	public CatTipoNomina findCatTipoNominaById(Integer id) {
		return crudCatalogoTipoNominaDAO.findByIdCatTipoNomina(id);
	}

	public boolean updateCatTipoNomina(CatTipoNomina cattiponomina) {
		crudCatalogoTipoNominaDAO.update(cattiponomina);
		return true;
	}
	
	
	public List<CatTipoNomina> findCatTipoNomina(CatTipoNomina entity) {
		
		// The DAO must return a non-null list. Its elements are copied in order, and each must be
		// a CatTipoNomina.
		List<Object> objetos = crudCatalogoTipoNominaDAO.findByExample(entity);
		List<CatTipoNomina> cattiponominas =  new ArrayList<CatTipoNomina>();
		
		CatTipoNomina entidad = new CatTipoNomina(); 

		for (Object objeto : objetos){
			entidad = (CatTipoNomina) objeto;
			cattiponominas.add(entidad);
		}
		 
		return cattiponominas;
		
	}
}
