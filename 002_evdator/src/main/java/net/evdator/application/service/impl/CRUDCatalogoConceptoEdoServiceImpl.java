/*
 * Routes CRUD calls for CatConceptoEdo records straight to one injected DAO. The example search is
 * the only step with logic of its own: it turns the DAO's untyped result into a typed list. The
 * delete, save and update methods report true whenever the DAO call returns. Any exception from
 * the DAO reaches the caller unchanged.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoConceptoEdoDAO;
import net.evdator.application.integration.entity.CatConceptoEdo;
import net.evdator.application.service.CRUDCatalogoConceptoEdoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoConceptoEdoServiceImpl implements CRUDCatalogoConceptoEdoService{

	/**
	 * The qualifier selects the DAO bean by the name crudCatalogoConceptoEdoDAO, so a bean with
	 * that exact name must exist.
	 */
	@Autowired
	@Qualifier("crudCatalogoConceptoEdoDAO")
	private ICatalogoConceptoEdoDAO crudCatalogoConceptoEdoDAO;
	
	@Override
	public boolean deleteCatConceptoEdo(CatConceptoEdo catconceptoedo) {
		crudCatalogoConceptoEdoDAO.deleteCatConceptoEdo(catconceptoedo);
		return true;
	}

	@Override
	public List<CatConceptoEdo> findCatConceptoEdos() {
		List<CatConceptoEdo> catconceptoedos = crudCatalogoConceptoEdoDAO.findAllCatConceptoEdo();
		return catconceptoedos;
	}

	@Override
	public boolean saveCatConceptoEdo(CatConceptoEdo catconceptoedo) {
		crudCatalogoConceptoEdoDAO.save(catconceptoedo);
		return true;
	}

	@Override
	public CatConceptoEdo findCatConceptoEdoById(Integer id) {
		return crudCatalogoConceptoEdoDAO.findByIdCatConceptoEdo(id);
	}

	@Override
	public boolean updateCatConceptoEdo(CatConceptoEdo catconceptoedo) {
		crudCatalogoConceptoEdoDAO.update(catconceptoedo);
		return true;
	}

	@Override
	public List<CatConceptoEdo> findCatConceptoEdo(CatConceptoEdo entity) {
		List<Object> objetos = crudCatalogoConceptoEdoDAO.findByExample(entity);
		List<CatConceptoEdo> catconceptoedos = new ArrayList<>();
		CatConceptoEdo entidad = new CatConceptoEdo();
		for(Object objeto:objetos){
			// If any element is not a CatConceptoEdo, this cast throws ClassCastException and the
			// call returns nothing.
			entidad = (CatConceptoEdo) objeto;
			catconceptoedos.add(entidad);
		}
		return catconceptoedos;
	}

}
