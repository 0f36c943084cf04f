/*
 * Service for CatEstatusPres catalog records that runs a validation step before each write. Saving
 * asks the DAO's valida for an integer and branches on it. Updating asks findDuplicateUpdate first
 * and skips the write when it reports true. Reads and delete pass straight to the injected DAO.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.service.CRUDCatalogoEstatusPrestamoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoEstatusPrestamoServiceImpl implements CRUDCatalogoEstatusPrestamoService {

	@Autowired
	@Qualifier("crudCatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO crudCatalogoEstatusPrestamoDAO;

	public boolean deleteCatEstatusPres(CatEstatusPres catestatuspres) {
		crudCatalogoEstatusPrestamoDAO.deleteCatEstatusPres(catestatuspres);
		return true;
	}

	public List<CatEstatusPres> findCatEstatusPress() {
		List<CatEstatusPres> catestatuspress = crudCatalogoEstatusPrestamoDAO.findAllCatEstatusPres();
		return catestatuspress;
	}

	public boolean saveCatEstatusPres(CatEstatusPres catestatuspres) {
		// Primero se valida que esten duplicados
		int duplicado = crudCatalogoEstatusPrestamoDAO.valida(catestatuspres);
		System.out.println("regreso en ImplService:" + duplicado);
		// The integer from valida selects the action. A value of 0 writes nothing and returns
		// false, and 1 calls updateCatEstatusPres with the given record. Any other value, for
		// example 2 or -1, falls through to save.
		if (duplicado == 0) {
			return false;
		} else {
			if (duplicado == 1) {
				// Restaura registro

				crudCatalogoEstatusPrestamoDAO.updateCatEstatusPres(catestatuspres);

				return true;
			} else {
				crudCatalogoEstatusPrestamoDAO.save(catestatuspres);

				return true;
			}
		}
	}

	public CatEstatusPres findCatEstatusPresById(Integer id) {
		return crudCatalogoEstatusPrestamoDAO.findByIdCatEstatusPres(id);
	}

	/**
	 * A true result from findDuplicateUpdate stops the update and returns false. Only a false
	 * result reaches update, after which true is returned.
	 */
	public boolean updateCatEstatusPres(CatEstatusPres catestatuspres) {

		boolean duplicado = crudCatalogoEstatusPrestamoDAO.findDuplicateUpdate(catestatuspres);
		if (duplicado) {
			return false;
		} else {
			crudCatalogoEstatusPrestamoDAO.update(catestatuspres);
		}

		return true;
	}

	/**
	 * Returns a new ArrayList that holds the same element references the DAO returned, in the same
	 * order. An empty DAO result gives an empty list.
	 */
	public List<CatEstatusPres> findCatEstatusPres(CatEstatusPres entity) {
		List<CatEstatusPres> objetos = crudCatalogoEstatusPrestamoDAO.findByExample(entity);
		List<CatEstatusPres> catestatuspress = new ArrayList<CatEstatusPres>();
		CatEstatusPres entidad = new CatEstatusPres();
		for (CatEstatusPres objeto : objetos) {
			entidad = objeto;
			catestatuspress.add(entidad);
		}
		return catestatuspress;
	}
}
