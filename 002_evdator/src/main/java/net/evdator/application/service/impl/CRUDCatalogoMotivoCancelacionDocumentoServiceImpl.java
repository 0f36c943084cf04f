/*
 * Forwards CRUD calls for the CatMotCanDoc catalogue to its DAO without checks. Delete, save and
 * update always return true, so failures surface only as DAO exceptions. The by-example search is
 * the one method that transforms data, casting the DAO's untyped result into entities.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionDocumentoDAO;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionDocumentoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoMotivoCancelacionDocumentoServiceImpl implements
		CRUDCatalogoMotivoCancelacionDocumentoService {
	
	/**
	 * Injected by Spring under the bean name crudCatalogoMotivoCancelacionDocumentoDAO.
	 */
	@Autowired
	@Qualifier("crudCatalogoMotivoCancelacionDocumentoDAO")
	private ICatalogoMotivoCancelacionDocumentoDAO crudCatalogoMotivoCancelacionDocumentoDAO;

	@Override
	public boolean deleteCatMotCanDoc(CatMotCanDoc catmotcandoc) {
		crudCatalogoMotivoCancelacionDocumentoDAO.deleteCatMotCanDoc(catmotcandoc);
		return true;
	}

	@Override
	public List<CatMotCanDoc> findCatMotCanDocs() {
		List<CatMotCanDoc> catmotcandocs = crudCatalogoMotivoCancelacionDocumentoDAO.findAllCatMotCanDoc();
		return catmotcandocs;
	}

	@Override
	public boolean saveCatMotCanDoc(CatMotCanDoc catmotcandoc) {
		// There is no duplicate check here: save passes the entity straight to the DAO.
		crudCatalogoMotivoCancelacionDocumentoDAO.save(catmotcandoc);
		return true;
	}

	@Override
	public CatMotCanDoc findCatMotCanDocById(Integer id) {
		return crudCatalogoMotivoCancelacionDocumentoDAO.findByIdCatMotCanDoc(id);
	}

	@Override
	public boolean updateCatMotCanDoc(CatMotCanDoc catmotcandoc) {
		crudCatalogoMotivoCancelacionDocumentoDAO.update(catmotcandoc);
		return true;
	}

	@Override
	public List<CatMotCanDoc> findCatMotCanDoc(CatMotCanDoc entity) {
		List<Object> objetos = crudCatalogoMotivoCancelacionDocumentoDAO.findByExample(entity);
		List<CatMotCanDoc> catmotcandocs = new ArrayList<CatMotCanDoc>();
		// Each element is cast to CatMotCanDoc, and a different type raises ClassCastException; an
		// empty DAO result gives an empty list.
		for (final Object objeto : objetos){
		    CatMotCanDoc entidad = new CatMotCanDoc();
			entidad = ((CatMotCanDoc)objeto);
			catmotcandocs.add(entidad);
		}
		return catmotcandocs;
	}

}
