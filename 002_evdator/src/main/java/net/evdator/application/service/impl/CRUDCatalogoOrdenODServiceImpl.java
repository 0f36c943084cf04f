/*
 * Serves the orden OD catalog by forwarding each CRUD call to one Spring-injected DAO with no
 * checks. Every write returns true once the DAO call returns.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoOrdenODDAO;
import net.evdator.application.integration.entity.CatOrdenOd;
import net.evdator.application.service.CRUDCatalogoOrdenODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio para los metodos del crud de Orden OD
 */
public class CRUDCatalogoOrdenODServiceImpl implements CRUDCatalogoOrdenODService {
	@Autowired
	@Qualifier("crudCatalogoOrdenODDAO")
	private ICatalogoOrdenODDAO crudCatalogoOrdenODDAO;
	
	
	public boolean deleteCatOrdenOd(CatOrdenOd catordenod) {
		crudCatalogoOrdenODDAO.deleteCatOrdenOd(catordenod);


		return true;
	}

	public List<CatOrdenOd> findCatOrdenOds() {
		List<CatOrdenOd> catordenods = crudCatalogoOrdenODDAO.findAllCatOrdenOd();

		return catordenods;
	}

	/**
	 * No duplicate check is made before saving, so any uniqueness rule must come from the DAO or
	 * the database.
	 */
	public boolean saveCatOrdenOd(CatOrdenOd catordenod) {
		crudCatalogoOrdenODDAO.save(catordenod);

		return true;
	}

	/**
	 * Returns whatever the DAO returns for the id, unchanged.
	 */
	public CatOrdenOd findCatOrdenOdById(Integer id) {
		return crudCatalogoOrdenODDAO.findByIdCatOrdenOd(id);		
	}

	public boolean updateCatOrdenOd(CatOrdenOd catordenod) {
		crudCatalogoOrdenODDAO.update(catordenod);

		return true;
	}
	
	/**
	 * Converts the untyped example-query results to CatOrdenOd in the DAO's order. An element of
	 * another type throws ClassCastException, and no matches give an empty list.
	 */
	public List<CatOrdenOd> findCatOrdenOd(CatOrdenOd entity){
		
		List<Object> objetos = crudCatalogoOrdenODDAO.findByExample(entity);
		List<CatOrdenOd> catordenods = new ArrayList<CatOrdenOd>();
		CatOrdenOd entidad = new CatOrdenOd();
		for(Object objeto : objetos){
			entidad = (CatOrdenOd) objeto;
			catordenods.add(entidad);
		}
		
		return catordenods;
		
	}
}
