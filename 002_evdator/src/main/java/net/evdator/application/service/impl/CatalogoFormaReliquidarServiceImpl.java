/*
 * Service for the FormaReliquidar catalog that forwards listing, lookup by id, lookup by example,
 * save, update and the reliquidation query to the DAO injected as cCatalogoFormaReliquidarDAO.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormaReliquidarDAO;
import net.evdator.application.integration.entity.FormaReliquidar;
import net.evdator.application.service.CatalogoFormaReliquidarService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CatalogoFormaReliquidarServiceImpl implements
		CatalogoFormaReliquidarService {
	@Autowired
	@Qualifier(value = "cCatalogoFormaReliquidarDAO")
	private ICatalogoFormaReliquidarDAO cCatalogoFormaReliquidarDAO;

	public CatalogoFormaReliquidarServiceImpl() {
		super();
	}

	public List<FormaReliquidar> findFormaReliquidars() {
		List<FormaReliquidar> cFormaReliquidars = cCatalogoFormaReliquidarDAO
				.findAllFormaReliquidar();
		return cFormaReliquidars;
	}

	/**
	 * Always returns true once the DAO call comes back; a failed save can only reach the caller as
	 * an exception.
	 */
	public boolean saveFormaReliquidar(FormaReliquidar entity) {
		cCatalogoFormaReliquidarDAO.save(entity);
		return true;
	}

	public FormaReliquidar findFormaReliquidarById(Integer id) {
		return cCatalogoFormaReliquidarDAO.findByIdFormaReliquidar(id);
	}

	/**
	 * As with save, true is fixed, so the result says nothing about whether a row changed.
	 */
	public boolean updateFormaReliquidar(FormaReliquidar entity) {
		cCatalogoFormaReliquidarDAO.update(entity);
		return true;
	}

	public List<FormaReliquidar> findFormaReliquidar(FormaReliquidar entity) {
		return cCatalogoFormaReliquidarDAO.findByExample(entity);
	}

	/**
	 * Nothing comes back to the caller from this query.
	 */
	public void connsultaReliquidar(FormaReliquidar entity) {
		cCatalogoFormaReliquidarDAO.connsultaReliquidar(entity);
	}

}
