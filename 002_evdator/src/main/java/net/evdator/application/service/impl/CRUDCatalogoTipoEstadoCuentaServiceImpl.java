/*
 * Service layer for CatTipoEdoCta records that forwards each operation to one injected DAO. Only
 * saving has logic of its own: it first asks the DAO for a matching record, then rejects the save,
 * reuses the match's id for an update, or inserts. Query-by-example results come back from the DAO
 * as plain objects and are cast into a typed list.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoEstadoCuentaDAO;
import net.evdator.application.integration.entity.CatTipoEdoCta;
import net.evdator.application.service.CRUDCatalogoTipoEstadoCuentaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoEstadoCuentaServiceImpl implements
		CRUDCatalogoTipoEstadoCuentaService {
	
	/**
	 * Spring fills this with the bean named crudCatalogoTipoEstadoCuentaDAO, and every method here
	 * reads it.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoEstadoCuentaDAO")
	private ICatalogoTipoEstadoCuentaDAO crudCatalogoTipoEstadoCuentaDAO;
	
	public boolean deleteCatTipoEdoCta(CatTipoEdoCta cattipoedocta) {
		crudCatalogoTipoEstadoCuentaDAO.deleteCatTipoEdoCta(cattipoedocta);
		return true;
		
	}

	public List<CatTipoEdoCta> findCatTipoEdoCtas() {
		List<CatTipoEdoCta> cattipoedoctas = crudCatalogoTipoEstadoCuentaDAO.findAllCatTipoEdoCta();
		return cattipoedoctas;
	}

	public boolean saveCatTipoEdoCta(CatTipoEdoCta cattipoedocta) {
		
		
		// With no match the entity is inserted. A match whose getEliminado() is "0" rejects the
		// save with false. Any other flag value lets the entity overwrite the match by taking its
		// id, and the flag must be non-null because equals is called on it. Example: a match with
		// id 7 and flag "1" sets id 7 on the entity, updates it and returns true.
		CatTipoEdoCta cattipoedoctaAux = (CatTipoEdoCta)crudCatalogoTipoEstadoCuentaDAO.findDuplicate(cattipoedocta);
			
		
			if( cattipoedoctaAux!= null)
			{
				System.out.println("no es nulo");
				if(cattipoedoctaAux.getEliminado().equals("0") )
				{
						System.out.println("Es duplicado");
						 return false;
				}else{
					    cattipoedocta.setIdCatTipoEdoCta(cattipoedoctaAux.getIdCatTipoEdoCta());
					    crudCatalogoTipoEstadoCuentaDAO.update(cattipoedocta);
			            return true;
				}
			}else{
			    System.out.println("Es nuevo");
			    crudCatalogoTipoEstadoCuentaDAO.save(cattipoedocta);
		        return true;
			}
	}

	
	public CatTipoEdoCta findCatTipoEdoCtaById(Integer id) {
		return crudCatalogoTipoEstadoCuentaDAO.findByIdCatTipoEdoCta(id);
	}

	public boolean updateCatTipoEdoCta(CatTipoEdoCta cattipoedocta) {
		crudCatalogoTipoEstadoCuentaDAO.update(cattipoedocta);
		return true;
	}
	
	
	public List<CatTipoEdoCta> findCatTipoEdoCta(CatTipoEdoCta entity) {
		
		List<Object> objetos = crudCatalogoTipoEstadoCuentaDAO.findByExample(entity);
		List<CatTipoEdoCta> cattipoedoctas =  new ArrayList<CatTipoEdoCta>();
		
		CatTipoEdoCta entidad = new CatTipoEdoCta(); 

		for (Object objeto : objetos){
			entidad = (CatTipoEdoCta) objeto;
			cattipoedoctas.add(entidad);
		}
		 
		return cattipoedoctas;
		
	}
}
