/*
 * Service for CatPuesto catalogue records that passes each CRUD and query-by-example call to a
 * single Spring-injected DAO, with no validation or duplicate check of its own; the write methods
 * return true once the DAO call returns.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoPuestoDAO;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.service.CRUDCatalogoPuestoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoPuestoServiceImpl implements
		CRUDCatalogoPuestoService {

	@Autowired
	@Qualifier("crudCatalogoPuestoDAO")
	private ICatalogoPuestoDAO crudCatalogoPuestoDAO;
		
	public boolean deleteCatPuesto(CatPuesto catpuesto) {
		crudCatalogoPuestoDAO.deleteCatPuesto(catpuesto);
		return true;
	}

	public List<CatPuesto> findCatPuestos() {
		List<CatPuesto> catpuestos = crudCatalogoPuestoDAO.findAllCatPuesto();
		return catpuestos;
	}

	public boolean saveCatPuesto(CatPuesto catpuesto) {
		crudCatalogoPuestoDAO.save(catpuesto);
		
		return true;
	}

	public CatPuesto findCatPuestoById(Integer id) {
		return crudCatalogoPuestoDAO.findByIdCatPuesto(id);
	}

	public boolean updateCatPuesto(CatPuesto catpuesto) {
		crudCatalogoPuestoDAO.update(catpuesto);
		return true;
	}

	/**
	 * Returns the DAO's own list object rather than a copy, so a caller that changes the list
	 * changes that same object.
	 */
	public List<CatPuesto> findCatPuesto(CatPuesto entity) {

		List<CatPuesto> catpuestos=crudCatalogoPuestoDAO.findByExample(entity);
		
		return catpuestos;
	}

}
