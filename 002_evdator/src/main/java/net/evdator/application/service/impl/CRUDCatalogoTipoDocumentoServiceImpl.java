/*
 * Passes document-type catalog operations to a Spring-injected DAO, and runs a findDuplicate check
 * before saving.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoDocumentoDAO;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.service.CRUDCatalogoTipoDocumentoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoDocumentoServiceImpl implements CRUDCatalogoTipoDocumentoService {

	@Autowired
	@Qualifier("crudCatalogoTipoDocumentoDAO")
	private ICatalogoTipoDocumentoDAO crudCatalogoTipoDocumentoDAO;
	
	/**
	 * Always returns true, so a failure shows only as an exception from the DAO.
	 */
	public boolean deleteCatTipoDoc(CatTipoDoc cattipodoc){
		crudCatalogoTipoDocumentoDAO.deleteCatTipoDoc(cattipodoc);
		return true;
	}
	
	public List<CatTipoDoc> findCatTipoDocs(){
		List<CatTipoDoc> cattipodocs = crudCatalogoTipoDocumentoDAO.findAllCatTipoDoc();
		return cattipodocs;
	}
	
	/**
	 * Saves only when findDuplicate returns true, and then returns true. A false result prints a
	 * message and returns false without saving.
	 */
	public boolean saveCatTipoDoc(CatTipoDoc cattipodoc){
		
		boolean duplicado = crudCatalogoTipoDocumentoDAO.findDuplicate(cattipodoc);
		boolean retVal = false;
		if(duplicado){
			System.out.println("Entramos a salvar");	
			crudCatalogoTipoDocumentoDAO.save(cattipodoc);
			retVal = true;
		}else{
			System.out.println("Valor Duplicado");	
			retVal = false;
		}
		
        return retVal;
	}
	
	public CatTipoDoc findCatTipoDocById(Integer id){
		return crudCatalogoTipoDocumentoDAO.findByIdCatTipoDoc(id);

	}
	
    /**
     * The update always runs, and the method returns true unless the DAO throws.
     */
    public boolean updateCatTipoDoc(CatTipoDoc cattipodoc){						
		crudCatalogoTipoDocumentoDAO.findDuplicate(cattipodoc);	
		System.out.println("Entramos a salvar");
		crudCatalogoTipoDocumentoDAO.update(cattipodoc);
        return true;
	}
    
	/**
	 * Casts each query-by-example result to CatTipoDoc; an empty result gives an empty list.
	 */
	public List<CatTipoDoc> findCatTipoDoc(CatTipoDoc entity) {
		List<Object> objetos = crudCatalogoTipoDocumentoDAO.findByExample(entity);
		
		List<CatTipoDoc> cattipodocs = new ArrayList<CatTipoDoc>();
		CatTipoDoc entidad = new CatTipoDoc();
		
		for (Object objeto: objetos) {
			entidad = (CatTipoDoc) objeto;
			cattipodocs.add(entidad);
		}
		return cattipodocs;
	}
	
}
