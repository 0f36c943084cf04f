/*
 * Routes CRUD calls for CatDespExterno records to one injected DAO. Delete, save and update return
 * true whenever the DAO returns, and DAO exceptions reach the caller. The example search converts
 * the DAO's List<Object> into a typed list by casting each element.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDespachoExternoDAO;
import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.application.service.CRUDCatalogoDespachoExternoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoDespachoExternoServiceImpl implements CRUDCatalogoDespachoExternoService{

	@Autowired
	@Qualifier("crudCatalogoDespachoExternoDAO")
	private ICatalogoDespachoExternoDAO crudCatalogoDespachoExternoDAO;
	
	@Override
	public boolean deleteCatDespExterno(CatDespExterno catdespexterno) {
		crudCatalogoDespachoExternoDAO.deleteCatDespExterno(catdespexterno);
		return true;
	}

	@Override
	public List<CatDespExterno> findCatDespExternos() {
		List<CatDespExterno> catdespexternos = crudCatalogoDespachoExternoDAO.findAllCatDespExterno();
		return catdespexternos;
	}

	@Override
	public boolean saveCatDespExterno(CatDespExterno catdespexterno) {
		crudCatalogoDespachoExternoDAO.save(catdespexterno);
		return true;
	}

	@Override
	public CatDespExterno findCatDespExternoById(Integer id) {
		return crudCatalogoDespachoExternoDAO.findByIdCatDespExterno(id);
	}

	@Override
	public boolean updateCatDespExterno(CatDespExterno catdespexterno) {
		crudCatalogoDespachoExternoDAO.update(catdespexterno);
		return true;
	}

	@Override
	public List<CatDespExterno> findCatDespExterno(CatDespExterno entity) {
		List<Object> objetos = crudCatalogoDespachoExternoDAO.findByExample(entity);
		List<CatDespExterno> catdespexternos = new ArrayList<>();
		CatDespExterno entidad = new CatDespExterno();
		for(Object objeto:objetos){
			// An element of any other type raises ClassCastException and ends the whole search.
			entidad = (CatDespExterno) objeto;
			catdespexternos.add(entidad);
		}
		return catdespexternos;
	}

}
