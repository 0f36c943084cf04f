/*
 * Service layer for CatTipoPresto records that passes listing, lookup by id, save, update and
 * delete straight to one injected DAO. Its only work of its own is copying query-by-example
 * results into a typed list. Save and update perform no duplicate check, and their true result
 * only says that the DAO call returned.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoPresupuestoDAO;
import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.application.service.CRUDCatalogoTipoPresupuestoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoTipoPresupuestoServiceImpl implements
		CRUDCatalogoTipoPresupuestoService {
	
	/**
	 * Spring sets this from the bean named crudCatalogoTipoPresupuestoDAO.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoPresupuestoDAO")
	private ICatalogoTipoPresupuestoDAO crudCatalogoTipoPresupuestoDAO;
	
	public boolean deleteCatTipoPresto(CatTipoPresto cattipopresto) {
		crudCatalogoTipoPresupuestoDAO.deleteCatTipoPresto(cattipopresto);
		return true;
		
	}

	public List<CatTipoPresto> findCatTipoPrestos() {
		List<CatTipoPresto> cattipoprestos = crudCatalogoTipoPresupuestoDAO.findAllCatTipoPresto();
		return cattipoprestos;
	}

	public boolean saveCatTipoPresto(CatTipoPresto cattipopresto) {
		crudCatalogoTipoPresupuestoDAO.save(cattipopresto);
		return true;
	}

	
	public CatTipoPresto findCatTipoPrestoById(Integer id) {
		return crudCatalogoTipoPresupuestoDAO.findByIdCatTipoPresto(id);
	}

	public boolean updateCatTipoPresto(CatTipoPresto cattipopresto) {
		crudCatalogoTipoPresupuestoDAO.update(cattipopresto);
		return true;
	}
	
	
	public List<CatTipoPresto> findCatTipoPresto(CatTipoPresto entity) {
		
		// Results arrive as Object, and each is cast to CatTipoPresto in order, so a mismatched
		// element throws ClassCastException.
		List<Object> objetos = crudCatalogoTipoPresupuestoDAO.findByExample(entity);
		List<CatTipoPresto> cattipoprestos =  new ArrayList<CatTipoPresto>();
		
		CatTipoPresto entidad = new CatTipoPresto(); 

		for (Object objeto : objetos){
			entidad = (CatTipoPresto) objeto;
			cattipoprestos.add(entidad);
		}
		 
		return cattipoprestos;
		
	}
}
