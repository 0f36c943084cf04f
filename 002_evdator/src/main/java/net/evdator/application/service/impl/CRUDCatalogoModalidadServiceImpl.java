/*
 * Wraps the DAO for CatModalidadR records behind the service interface, passing each call straight
 * through except save and the by-example search. Delete, save and update always return true, so
 * callers learn of a failure only through an exception from the DAO.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoModalidadDAO;
import net.evdator.application.integration.entity.CatModalidadR;
import net.evdator.application.service.CRUDCatalogoModalidadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoModalidadServiceImpl implements
		CRUDCatalogoModalidadService {

	/**
	 * Spring injects the DAO bean named crudCatalogoModalidadDAO, and every method here depends on
	 * it being set.
	 */
	@Autowired
	@Qualifier("crudCatalogoModalidadDAO")
	private ICatalogoModalidadDAO crudCatalogoModalidadDAO;

	@Override
	public boolean deleteCatModalidad(CatModalidadR catmodalidad) {
		crudCatalogoModalidadDAO.deleteCatModalidad(catmodalidad);
		return true;
	}

	@Override
	public List<CatModalidadR> findCatModalidads() {
		List<CatModalidadR> catmodalidads = crudCatalogoModalidadDAO
				.findAllCatModalidad();
		return catmodalidads;
	}

	@Override
	public boolean saveCatModalidad(CatModalidadR catmodalidad) {
		// On a duplicate the method prints to standard output and returns true with no DAO write
		// on that branch; only a non-duplicate reaches save.
		boolean duplicado = crudCatalogoModalidadDAO.findDuplicate(catmodalidad);
		if (duplicado){
			System.out.println("Estoy duplicado solo se actualizo la descripcion pero se conservo el mismo ID");
			return true;
		}
		else{
			crudCatalogoModalidadDAO.save(catmodalidad);
			return true;
		}
	}

	@Override
	public CatModalidadR findCatModalidadById(Integer id) {
		return crudCatalogoModalidadDAO.findByIdCatModalidad(id);
	}

	@Override
	public boolean updateCatModalidad(CatModalidadR catmodalidad) {
		crudCatalogoModalidadDAO.update(catmodalidad);
		return true;
	}

	@Override
	public List<CatModalidadR> findCatModalidad(CatModalidadR entity) {
		List<Object> objetos = crudCatalogoModalidadDAO.findByExample(entity);
		List<CatModalidadR> catmodalidads = new ArrayList<CatModalidadR>();
		// Each element from findByExample is cast, so an element of another type raises
		// ClassCastException; an empty result gives an empty list.
		for (final Object objeto : objetos){
		    CatModalidadR entidad = new CatModalidadR();
			entidad = ((CatModalidadR)objeto);
			catmodalidads.add(entidad);
		}
		return catmodalidads;
	}

}
