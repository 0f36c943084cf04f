/*
 * Service over the cetes catalog that forwards every CRUD call to one DAO, and its lookup by
 * example returns the DAO's typed list directly with no copy. Write methods return true after the
 * DAO call and let DAO exceptions propagate.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCetesDAO;
import net.evdator.application.integration.entity.CatCete;
import net.evdator.application.service.CRUDCatalogoCetesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio CRUD del catalogo de cetes
 */
public class CRUDCatalogoCetesServiceImpl implements CRUDCatalogoCetesService {

	@Autowired
	@Qualifier("crudCatalogoCetesDAO")
	private ICatalogoCetesDAO crudCatalogoCetesDAO;

	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoCetesServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catcete
	 */
	public boolean deleteCatCete(CatCete catcete){
		crudCatalogoCetesDAO.deleteCatCete(catcete);;
		return true;
	}

	public List<CatCete> findCatCetes(){
		List<CatCete> catcetes=null;
		catcetes = crudCatalogoCetesDAO.findAllCatCete();
		return catcetes;
	}

	/**
	 * Metodo de agregado
	 * @param catcete
	 */
	public boolean saveCatCete(CatCete catcete){
		crudCatalogoCetesDAO.save(catcete);
		return true;
	}
	
	public CatCete findCatCeteById(Integer id){
		return crudCatalogoCetesDAO.findByIdCatCete(id);		
	}
	
	public boolean updateCatCete(CatCete catcete){
		crudCatalogoCetesDAO.update(catcete);
		return true;
	}
	
	public List<CatCete> findCatCete(CatCete entity) {
		// The list goes back exactly as the DAO returned it, so any change a caller makes applies
		// to that same list object.
		return crudCatalogoCetesDAO.findByExample(entity);
	}
	
	public ICatalogoCetesDAO getCrudCatalogoCetesDAO() {
		return crudCatalogoCetesDAO;
	}

	/**
	 * Replaces the autowired DAO; all six catalog methods read this field, so every one of them
	 * switches to the new DAO.
	 */
	public void setCrudCatalogoCetesDAO(ICatalogoCetesDAO crudCatalogoCetesDAO) {
		this.crudCatalogoCetesDAO = crudCatalogoCetesDAO;
	}
	
}
