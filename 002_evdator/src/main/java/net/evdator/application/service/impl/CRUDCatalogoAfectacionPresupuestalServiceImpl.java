/*
 * Service over the budget-impact catalog that hands create, read, update and delete to one DAO. It
 * uses a second DAO, for budget types, only to build a list of value objects. Lookups by example
 * come back as untyped objects and are cast to entities here, while the budget-type list is copied
 * into new CatTipoPrestoVO objects that carry only id and description. Spring injects both DAOs by
 * qualifier name, and the budget-type DAO can also be replaced through its setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoAfectacionPresupuestalDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPresupuestoDAO;
import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.application.service.CRUDCatalogoAfectacionPresupuestalService;
import net.evdator.application.vo.CatTipoPrestoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion del servicio CRUD del catalogo de afectaciones presupuestales
 */
public class CRUDCatalogoAfectacionPresupuestalServiceImpl implements CRUDCatalogoAfectacionPresupuestalService {

	/**
	 * Injected by bean name crudCatalogoAfectacionPresupuestalDAO; it serves every catalog method
	 * except getAllCatTipoPresto.
	 */
	@Autowired
	@Qualifier("crudCatalogoAfectacionPresupuestalDAO")
	private ICatalogoAfectacionPresupuestalDAO crudCatalogoAfectacionPresupuestalDAO;
	
	@Autowired
	@Qualifier("crudCatalogoTipoPresupuestoDAO")
	private ICatalogoTipoPresupuestoDAO catalogoTipoPresupuestoDAO;
	

	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoAfectacionPresupuestalServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catafectacionp
	 */
	public boolean deleteCatAfectacionP(CatAfectacionP catafectacionp){
		crudCatalogoAfectacionPresupuestalDAO.deleteCatAfectacionP(catafectacionp);;
		// Returns true once the DAO call returns; DAO exceptions propagate to the caller.
		return true;
	}

	public List<CatAfectacionP> findCatAfectacionPs(){
		List<CatAfectacionP> catafectacionps=null;
		catafectacionps = crudCatalogoAfectacionPresupuestalDAO.findAllCatAfectacionP();
		return catafectacionps;
	}

	/**
	 * Metodo de agregado
	 * @param catafectacionp
	 */
	public boolean saveCatAfectacionP(CatAfectacionP catafectacionp){
		crudCatalogoAfectacionPresupuestalDAO.save(catafectacionp);
		return true;
	}
	
	public CatAfectacionP findCatAfectacionPById(Integer id){
		return crudCatalogoAfectacionPresupuestalDAO.findByIdCatAfectacionP(id);		
	}
	
	public boolean updateCatAfectacionP(CatAfectacionP catafectacionp){
		crudCatalogoAfectacionPresupuestalDAO.update(catafectacionp);
		return true;
	}
	
	public List<CatAfectacionP> findCatAfectacionP(CatAfectacionP entity){
		List<Object> objetos = crudCatalogoAfectacionPresupuestalDAO.findByExample(entity);
		List<CatAfectacionP> catafectacionps = new ArrayList<CatAfectacionP>();
		CatAfectacionP entidad = new CatAfectacionP();
		// Each element of the untyped DAO result is cast, so an element of another type throws
		// ClassCastException, and the DAO list must be non-null for the loop to run.
		for (Object objeto:objetos){
			entidad = (CatAfectacionP) objeto;
			catafectacionps.add(entidad);
		}
		return catafectacionps;
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see net.evdator.application.service.CRUDCatalogoAfectacionPresupuestalService#getAllCatTipoPresto()
	 */
	public List<CatTipoPrestoVO> getAllCatTipoPresto(){
		List<CatTipoPrestoVO> lista = new ArrayList<CatTipoPrestoVO>();
		// Only id and description are copied, in the DAO's order, so three budget types yield
		// three VOs in the same sequence.
		for (CatTipoPresto catTipoPresto : catalogoTipoPresupuestoDAO.findAllCatTipoPresto()){
			
			lista.add(new CatTipoPrestoVO(catTipoPresto.getIdCatTipoPresto(), catTipoPresto.getDescripcion()));
		}

		return lista;	
	}

	public ICatalogoTipoPresupuestoDAO getCatalogoTipoPresupuestoDAO() {
		return catalogoTipoPresupuestoDAO;
	}

	/**
	 * Replaces the autowired budget-type DAO; later calls to getAllCatTipoPresto read through the
	 * new one.
	 */
	public void setCatalogoTipoPresupuestoDAO(
			ICatalogoTipoPresupuestoDAO catalogoTipoPresupuestoDAO) {
		this.catalogoTipoPresupuestoDAO = catalogoTipoPresupuestoDAO;
	}
}
