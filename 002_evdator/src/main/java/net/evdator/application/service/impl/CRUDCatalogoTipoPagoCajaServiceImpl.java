/*
 * Service layer for CatTipoPagCaja records built on one injected DAO. Save and update first ask
 * the DAO for a duplicate through two separate checks, and they return false without writing when
 * one is found, so false means the record was rejected rather than stored. Lookups, deletion,
 * search by example and filtering by a list of type ids are forwarded directly.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoPagoCajaDAO;
import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.application.service.CRUDCatalogoTipoPagoCajaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoPagoCajaServiceImpl implements
		CRUDCatalogoTipoPagoCajaService{
	
	@Autowired
	@Qualifier("crudCatalogoTipoPagoCajaDAO")
	private ICatalogoTipoPagoCajaDAO crudCatalogoTipoPagoCajaDAO;
	
	public boolean deleteCatTipoPagCaja(CatTipoPagCaja cattipopagcaja) {
		crudCatalogoTipoPagoCajaDAO.deleteCatTipoPagCaja(cattipopagcaja);
		return true;
		
	}

	public List<CatTipoPagCaja> findCatTipoPagCajas() {
		List<CatTipoPagCaja> cattipopagcajas = crudCatalogoTipoPagoCajaDAO.findAllCatTipoPagCaja();
		return cattipopagcajas;
	}

	public boolean saveCatTipoPagCaja(CatTipoPagCaja cattipopagcaja) {
		
		// findDuplicate decides on its own; a true result returns false, and the DAO's save is
		// never called.
		boolean duplicado = crudCatalogoTipoPagoCajaDAO.findDuplicate(cattipopagcaja);
		if(duplicado){
			return false;
		}
		else{
			crudCatalogoTipoPagoCajaDAO.save(cattipopagcaja);
			return true;
		}
		
	}

	
	public CatTipoPagCaja findCatTipoPagCajaById(Integer id) {
		return crudCatalogoTipoPagoCajaDAO.findByIdCatTipoPagCaja(id);
	}

	public boolean updateCatTipoPagCaja(CatTipoPagCaja cattipopagcaja) {
		// Update relies on findDuplicateUpdate, a separate DAO check from the one save uses; a
		// true result skips the update and returns false.
		boolean duplicado = crudCatalogoTipoPagoCajaDAO.findDuplicateUpdate(cattipopagcaja);
		if(duplicado){
			return false;
		}
		else{
			crudCatalogoTipoPagoCajaDAO.update(cattipopagcaja);
			return true;
		}
	}
	
	
	public List<CatTipoPagCaja> findCatTipoPagCaja(CatTipoPagCaja entity) {
		
		List<Object> objetos = crudCatalogoTipoPagoCajaDAO.findByExample(entity);
		List<CatTipoPagCaja> cattipopagcajas =  new ArrayList<CatTipoPagCaja>();
		
		CatTipoPagCaja entidad = new CatTipoPagCaja(); 

		for (Object objeto : objetos){
			entidad = (CatTipoPagCaja) objeto;
			cattipopagcajas.add(entidad);
		}
		 
		return cattipopagcajas;
		
	}

	/**
	 * The id list is passed unchanged to the DAO, which does the filtering.
	 */
	public List<CatTipoPagCaja> findTipoPagoCajaByTipos(List<Integer> tipos) {
		return crudCatalogoTipoPagoCajaDAO.findTipoPagoCajaByTipos(tipos);
	}	

	
	
}
