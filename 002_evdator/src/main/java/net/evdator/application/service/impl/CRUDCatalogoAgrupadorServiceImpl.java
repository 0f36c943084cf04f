/*
 * Service over the grouper catalog that passes each create, read, update and delete call straight
 * to one Spring-injected DAO. Its lookup by example receives an untyped list from the DAO and
 * casts each element into a new typed list. The other methods either return the DAO result as is
 * or return true after the DAO call.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoAgrupadorDAO;
import net.evdator.application.integration.entity.CatAgrupador;
import net.evdator.application.service.CRUDCatalogoAgrupadorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio CRUD del catalogo de agrupadores
 */
public class CRUDCatalogoAgrupadorServiceImpl implements CRUDCatalogoAgrupadorService {

	@Autowired
	@Qualifier("crudCatalogoAgrupadorDAO")
	private ICatalogoAgrupadorDAO crudCatalogoAgrupadorDAO;

	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoAgrupadorServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catagrupador
	 */
	public boolean deleteCatAgrupador(CatAgrupador catagrupador){
		// True is returned after the delete unless the DAO throws, in which case the exception
		// propagates.
		crudCatalogoAgrupadorDAO.deleteCatAgrupador(catagrupador);;
		return true;
	}

	public List<CatAgrupador> findCatAgrupadors(){
		List<CatAgrupador> catagrupadors=null;
		catagrupadors = crudCatalogoAgrupadorDAO.findAllCatAgrupador();
		return catagrupadors;
	}

	/**
	 * Metodo de agregado
	 * @param catagrupador
	 */
	public boolean saveCatAgrupador(CatAgrupador catagrupador){
		crudCatalogoAgrupadorDAO.save(catagrupador);
		return true;
	}
	
	public CatAgrupador findCatAgrupadorById(Integer id){
		return crudCatalogoAgrupadorDAO.findByIdCatAgrupador(id);		
	}
	
	public boolean updateCatAgrupador(CatAgrupador catagrupador){
		crudCatalogoAgrupadorDAO.update(catagrupador);
		return true;
	}
	
	public List<CatAgrupador> findCatAgrupador(CatAgrupador entity){
		List<Object> objetos = crudCatalogoAgrupadorDAO.findByExample(entity);
		List<CatAgrupador> catagrupadors = new ArrayList<CatAgrupador>();
		CatAgrupador entidad = new CatAgrupador();
		// Each element is cast to CatAgrupador, so an element of another type throws
		// ClassCastException; an empty DAO result gives an empty list.
		for (Object objeto:objetos){
			entidad = (CatAgrupador) objeto;
			catagrupadors.add(entidad);
		}
		return catagrupadors;
	}
	
}
