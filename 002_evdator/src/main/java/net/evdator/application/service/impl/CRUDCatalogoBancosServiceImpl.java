/*
 * Service over the bank catalog: each CRUD method forwards to the single injected bank DAO, and
 * the lookup by example recasts the DAO's untyped results into a new list of CatBanco. Writes
 * report true after the DAO call and leave DAO exceptions to propagate.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoBancosDAO;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.service.CRUDCatalogoBancosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio CRUD del catalogo de bancos
 */
public class CRUDCatalogoBancosServiceImpl implements CRUDCatalogoBancosService {

	/**
	 * Spring fills this with the bean named crudCatalogoBancosDAO, and the class offers no setter
	 * for it.
	 */
	@Autowired
	@Qualifier("crudCatalogoBancosDAO")
	private ICatalogoBancosDAO crudCatalogoBancosDAO;

	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoBancosServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catbanco
	 */
	public boolean deleteCatBanco(CatBanco catbanco){
		crudCatalogoBancosDAO.deleteCatBanco(catbanco);;
		return true;
	}

	public List<CatBanco> findCatBancos(){
		List<CatBanco> catbancos=null;
		catbancos = crudCatalogoBancosDAO.findAllCatBanco();
		return catbancos;
	}

	/**
	 * Metodo de agregado
	 * @param catbanco
	 */
	public boolean saveCatBanco(CatBanco catbanco){
		crudCatalogoBancosDAO.save(catbanco);
		return true;
	}
	
	public CatBanco findCatBancoById(Integer id){
		return crudCatalogoBancosDAO.findByIdCatBanco(id);		
	}
	
	public boolean updateCatBanco(CatBanco catbanco){
		crudCatalogoBancosDAO.update(catbanco);
		return true;
	}
	
	public List<CatBanco> findCatBanco(CatBanco entity){
		List<Object> objetos = crudCatalogoBancosDAO.findByExample(entity);
		List<CatBanco> catbancos = new ArrayList<CatBanco>();
		CatBanco entidad = new CatBanco();
		// The cast fails with ClassCastException for any element that is not a CatBanco, and the
		// loop keeps the DAO's order.
		for (Object objeto:objetos){
			entidad = (CatBanco) objeto;
			catbancos.add(entidad);
		}
		return catbancos;
	}
	
}
