/*
 * Thin Spring-wired service over one catalog DAO for CatEstatusOd records. Each method forwards to
 * the injected DAO, and each write reports true once the DAO call returns without throwing. The
 * by-example search is the one method that reshapes data: it casts the DAO's untyped Object list
 * into a typed list.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusODDAO;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.service.CRUDCatalogoEstatusODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoEstatusODServiceImpl implements CRUDCatalogoEstatusODService {
	
	/**
	 * Spring fills this field with the bean named in the qualifier, so it is null until the
	 * container wires the object.
	 */
	@Autowired
	@Qualifier("crudCatalogoEstatusODDAO")
	private ICatalogoEstatusODDAO crudCatalogoEstatusODDAO;

	public boolean deleteCatEstatusOd(CatEstatusOd catestatusod) {
		crudCatalogoEstatusODDAO.deleteCatEstatusOd(catestatusod);
		return true;
	}
	
	public List<CatEstatusOd> findCatEstatusOds() {
		List<CatEstatusOd> catestatusods = crudCatalogoEstatusODDAO.findAllCatEstatusOd();
		return catestatusods;
	}

	public boolean saveCatEstatusOd(CatEstatusOd catestatusod) {
		crudCatalogoEstatusODDAO.save(catestatusod);
		return true;
	}

	public CatEstatusOd findCatEstatusOdById(Integer id){
		return crudCatalogoEstatusODDAO.findByIdCatEstatusOd(id);
	}
	
	public boolean updateCatEstatusOd(CatEstatusOd catestatusod) {
		crudCatalogoEstatusODDAO.update(catestatusod);
		return true;
	}
	
	/**
	 * Each element is cast to CatEstatusOd, and an element of any other type throws
	 * ClassCastException. An empty DAO result yields an empty list.
	 */
	public List<CatEstatusOd> findCatEstatusOd(CatEstatusOd entity) {
    	List<Object> objetos = crudCatalogoEstatusODDAO.findByExample(entity);
		List<CatEstatusOd> catestatusods = new ArrayList<CatEstatusOd>();
		CatEstatusOd entidad = new CatEstatusOd();
		for (Object objeto : objetos) {
			entidad = (CatEstatusOd) objeto;
			catestatusods.add(entidad);
		}
		return catestatusods;
    }
}
