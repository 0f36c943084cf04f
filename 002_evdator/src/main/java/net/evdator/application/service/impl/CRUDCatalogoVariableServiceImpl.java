/*
 * Service for the variable catalog that forwards each operation to the injected variable DAO. Save
 * returns the DAO's own boolean, delete and update return true whenever no exception escapes, and
 * the find-by-example result is cast back into typed entities.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoVariableDAO;
import net.evdator.application.integration.entity.CatVariable;
import net.evdator.application.service.CRUDCatalogoVariableService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoVariableServiceImpl implements CRUDCatalogoVariableService {
	@Autowired
	@Qualifier("crudCatalogoVariableDAO")
	private ICatalogoVariableDAO crudCatalogoVariableDAO;

	public boolean deleteCatVariable(CatVariable catvariable) {

		crudCatalogoVariableDAO.deleteCatVariable(catvariable);

		return true;
	}

	public List<CatVariable> findCatVariables() {

		List<CatVariable> catvariables = crudCatalogoVariableDAO.findAllCatVariable();

		return catvariables;
	}

	/**
	 * Unlike delete and update, the caller sees the DAO's success flag directly.
	 */
	public boolean saveCatVariable(CatVariable catvariable) {

		return crudCatalogoVariableDAO.save(catvariable);
		

	}

	public CatVariable findCatVariableById(Integer id) {

		return crudCatalogoVariableDAO.findByIdCatVariable(id);
	}

	public boolean updateCatVariable(CatVariable catvariable) {

		crudCatalogoVariableDAO.update(catvariable);

		return true;
	}

	/**
	 * Every object from findByExample is cast to CatVariable. The list is iterated without a null
	 * check, so the DAO must return a list, even an empty one.
	 */
	public List<CatVariable> findCatVariable(CatVariable entity) {

		List<Object> objetos = crudCatalogoVariableDAO.findByExample(entity);

		List<CatVariable> catvariables = new ArrayList<CatVariable>();
		CatVariable entidad = new CatVariable();

		for (Object objeto : objetos) {
			entidad = (CatVariable) objeto;
			catvariables.add(entidad);
		}

		return catvariables;
	}

}
