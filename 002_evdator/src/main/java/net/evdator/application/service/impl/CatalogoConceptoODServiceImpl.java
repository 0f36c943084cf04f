/*
 * Catalog service for ConceptoOd records that passes each lookup and the update straight to
 * conceptoODDAO and returns its result unchanged, adding no checks or changes of its own.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.IConceptoOdDAO;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.service.CatalogoConceptoODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CatalogoConceptoODServiceImpl implements CatalogoConceptoODService {
	
	@Autowired
	@Qualifier("conceptoODDAO")
	private IConceptoOdDAO conceptoODDAO;
	
	public CatalogoConceptoODServiceImpl(){
		super();
	}
	
	//Busquedas

	public List<ConceptoOd> findAllConceptoOd() {		
		List<ConceptoOd> conceptoOdList = conceptoODDAO.findAllConceptoOd();
		return conceptoOdList;
	}
	
	
	public List<ConceptoOd> findByExample(ConceptoOd conceptoOd) {
		List<ConceptoOd> conceptoOdList = conceptoODDAO.findByExample(conceptoOd);
		return conceptoOdList;
	}
	
	
	public ConceptoOd findByIdConceptoOd(Integer idConceptoOd) {
		ConceptoOd conceptoOd = conceptoODDAO.
		findByIdConceptoOd(idConceptoOd);
		return conceptoOd;
	}
	
	
	
	/**
	 * The boolean is the DAO's own outcome; this method neither checks nor changes it.
	 */
	public boolean updateConceptoOd(ConceptoOd conceptoOd) {
		
		return conceptoODDAO.updateConceptoOd(conceptoOd);
	}
	
	
	//getters - setters
	
	public IConceptoOdDAO getConceptoODDAO() {
		return conceptoODDAO;
	}


	/**
	 * Replaces the autowired DAO, so every later call in this class goes to the DAO given here.
	 */
	public void setConceptoODDAO(IConceptoOdDAO conceptoODDAO) {
		this.conceptoODDAO = conceptoODDAO;
	}
}
