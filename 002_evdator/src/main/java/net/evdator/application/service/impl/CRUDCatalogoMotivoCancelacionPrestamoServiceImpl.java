/*
 * Passes each CatMotCanPres catalogue call straight to its DAO, with no checks or transformation.
 * Delete, save and update always return true, so a failure reaches the caller only as an exception
 * thrown by the DAO.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionPrestamoDAO;
import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionPrestamoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoMotivoCancelacionPrestamoServiceImpl implements
		CRUDCatalogoMotivoCancelacionPrestamoService {

	
	@Autowired
	@Qualifier("crudCatalogoMotivoCancelacionPrestamoDAO")
	private ICatalogoMotivoCancelacionPrestamoDAO crudCatalogoMotivoCancelacionPrestamoDAO;
	
	@Override
	public boolean deleteCatMotCanPres(CatMotCanPres catmotcanpres) {
		// Uses the DAO's generic delete rather than an entity-specific delete method.
		crudCatalogoMotivoCancelacionPrestamoDAO.delete(catmotcanpres);
		return true;
	}

	@Override
	public List<CatMotCanPres> findCatMotCanPress() {
		List<CatMotCanPres> catmotcanpress = crudCatalogoMotivoCancelacionPrestamoDAO.findAllCatMotCanPres();
		return catmotcanpress;
	}

	@Override
	public boolean saveCatMotCanPres(CatMotCanPres catmotcanpres) {
		// Saves without any duplicate lookup.
		crudCatalogoMotivoCancelacionPrestamoDAO.save(catmotcanpres);
		return true;
	}

	@Override
	public CatMotCanPres findCatMotCanPresById(Integer id) {
		return crudCatalogoMotivoCancelacionPrestamoDAO.findByIdCatMotCanPres(id);
	}

	@Override
	public boolean updateCatMotCanPres(CatMotCanPres catmotcanpres) {
		crudCatalogoMotivoCancelacionPrestamoDAO.update(catmotcanpres);
		return true;
	}

	@Override
	public List<CatMotCanPres> findCatMotCanPres(CatMotCanPres entity) {
		// The DAO already returns a typed list, which is handed back as is.
		return crudCatalogoMotivoCancelacionPrestamoDAO.findByExample(entity);
	}

	

}
