/*
 * Serves the oficio catalog through one DAO. Saves and updates first ask the DAO to check the
 * entity and return whether the write happened, while other calls forward unchanged.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoOficioDAO;
import net.evdator.application.integration.entity.CatOficio;
import net.evdator.application.service.CRUDCatalogoOficioService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio para los metodos del crud de Oficios
 */
public class CRUDCatalogoOficioServiceImpl implements CRUDCatalogoOficioService {
	
	@Autowired
	@Qualifier("crudCatalogoOficioDAO")
	private ICatalogoOficioDAO crudCatalogoOficioDAO;

	public boolean deleteCatOficio(CatOficio catoficio) {
		crudCatalogoOficioDAO.deleteCatOficio(catoficio);


		return true;
	}

	public List<CatOficio> findCatOficios() {
		
		List<CatOficio> catoficios = crudCatalogoOficioDAO.findAllCatOficio();

		return catoficios;
	}

	/**
	 * Here a true result from valida permits the save. This is the opposite sense to
	 * updateCatOficio, where a true duplicate check blocks the write. The method returns true only
	 * when save was called.
	 */
	public boolean saveCatOficio(CatOficio catoficio) {
		
		boolean valida = crudCatalogoOficioDAO.valida(catoficio);
		System.out.println("entra"+ valida);
		
		
		if(valida) {
		
			crudCatalogoOficioDAO.save(catoficio);
			valida = true;
		}else {
			
			valida = false;
		}
		
		return valida;
	}

	public CatOficio findCatOficioById(Integer id) {
		return crudCatalogoOficioDAO.findByIdCatOficio(id);		
	}

	/**
	 * Writes only when findDuplicateUpdate returns false, then flips the flag so that true means
	 * the update ran and false means it was refused.
	 */
	public boolean updateCatOficio(CatOficio catOficio) {
		
		boolean valida = crudCatalogoOficioDAO.findDuplicateUpdate(catOficio); 	
		System.out.println("entra"+ valida);
		
		if(valida == false) {
			
			crudCatalogoOficioDAO.update(catOficio);	
			valida = true;
		}else {
			
			valida = false;
		}
		
		
		return valida;
	}
	
	/**
	 * Casts each example-query result to CatOficio, keeping the DAO's order.
	 */
	public List<CatOficio> findCatOficio(CatOficio entity){
		
		List<Object> objetos = crudCatalogoOficioDAO.findByExample(entity);
		List<CatOficio> catoficios = new ArrayList<CatOficio>();
		CatOficio entidad = new CatOficio();
		for(Object objeto : objetos){
			entidad = (CatOficio) objeto;
			catoficios.add(entidad);
		}
		
		return catoficios;
		
	}
}
