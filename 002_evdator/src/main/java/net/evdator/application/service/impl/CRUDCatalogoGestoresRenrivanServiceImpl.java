package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoGestoresRenrivanDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.entity.CatGestorRenrivan;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.CRUDCatalogoGestoresRenrivanService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service for CatGestorRenrivan records. Before it writes a record, it ties the record to a
 * Derechohabiente loaded by numRenrivan.
 */
public class CRUDCatalogoGestoresRenrivanServiceImpl implements CRUDCatalogoGestoresRenrivanService{

	@Autowired
	@Qualifier("crudCatalogoGestoresRenrivanDAO")
	private ICatalogoGestoresRenrivanDAO crudCatalogoGestoresRenrivanDAO;

	@Autowired
	@Qualifier("cDerechohabienteDAO")
	private IDerechohabienteDAO cDerechohabienteDAO;
	
	public boolean deleteCatGestorRenrivan(CatGestorRenrivan catgestorissste){
		crudCatalogoGestoresRenrivanDAO.deleteCatGestorRenrivan(catgestorissste);
		return true;
	}

	public List<CatGestorRenrivan> findCatGestorIssstes(){ 
		List<CatGestorRenrivan> catgestorissstes =  crudCatalogoGestoresRenrivanDAO.findAllCatGestorRenrivan();
		return catgestorissstes;
	}
	
	/**
	 * Looks up the Derechohabiente by the numRenrivan on the argument and puts the loaded one on the
	 * record before saving. It returns false and saves nothing when there is no match. A null
	 * Derechohabiente on the argument throws NullPointerException.
	 */
	public boolean saveCatGestorRenrivan(CatGestorRenrivan catgestorissste){
		
		Derechohabiente derecho = new Derechohabiente();
		derecho = cDerechohabienteDAO.findByIdDerechohabiente(catgestorissste.getDerechohabiente().getNumRenrivan());
		
		if(derecho != null){
			catgestorissste.setDerechohabiente(derecho);
			crudCatalogoGestoresRenrivanDAO.save(catgestorissste);
		}else{
			return false;
		}
		return true;
	}

	public CatGestorRenrivan findCatGestorRenrivanById(Integer id){
		return crudCatalogoGestoresRenrivanDAO.findByIdCatGestorRenrivan(id);
	}

	/**
	 * Uses the same lookup as save. It returns false without updating when numRenrivan matches no
	 * Derechohabiente.
	 */
	public boolean updateCatGestorRenrivan(CatGestorRenrivan catgestorissste){
		
		Derechohabiente derecho = null;
		derecho = cDerechohabienteDAO.findByIdDerechohabiente(catgestorissste.getDerechohabiente().getNumRenrivan());

		if(derecho != null){
			catgestorissste.setDerechohabiente(derecho);
			crudCatalogoGestoresRenrivanDAO.update(catgestorissste);	
		}else{
			return false;
		}
		return true;
	}

	public List<CatGestorRenrivan> findCatGestorRenrivan(CatGestorRenrivan entity) {
		List<CatGestorRenrivan> catgestorissstes = new ArrayList<>();  
		List<Object> objetos = crudCatalogoGestoresRenrivanDAO.findByExample(entity);
		CatGestorRenrivan entidad = new CatGestorRenrivan();
		for(Object objeto : objetos){
			entidad = (CatGestorRenrivan) objeto;
			catgestorissstes.add(entidad);
		}
		return catgestorissstes;
	}

}
