/*
 * Serves CatIvaFronterizo records and supplies two lookup catalogs, tipo de IVA and entidad
 * federativa, as VO lists. CRUD calls go straight to the IVA fronterizo DAO. Each VO method reads
 * all rows from its own DAO and copies fields into a new list, keeping DAO order. The three DAOs
 * are injected by qualifier name, and the two lookup DAOs can be replaced through setters, after
 * which the VO methods read from the replacement.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.dao.ICatalogoIvaFronterizoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoIvaDAO;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.service.CRUDCatalogoIvaFronterizoService;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatTipoIvaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoIvaFronterizoServiceImpl implements CRUDCatalogoIvaFronterizoService{

	@Autowired
	@Qualifier("crudCatalogoIvaFronterizoDAO")
	private ICatalogoIvaFronterizoDAO crudCatalogoIvaFronterizoDAO;

	@Autowired
	@Qualifier("crudCatalogoEntidadFederativaDAO")
	private ICatalogoEntidadFederativaDAO crudCatalogoEntidadFederativaDAO;

	@Autowired
	@Qualifier("crudCatalogoTipoIvaDAO")
	private ICatalogoTipoIvaDAO crudCatalogoTipoIvaDAO;
	
	/**
	 * Returns true whenever the DAO call returns, and the same holds for save and update, so a
	 * failure shows only as an exception.
	 */
	public boolean deleteCatIvaFronterizo(CatIvaFronterizo cativafronterizo){
		crudCatalogoIvaFronterizoDAO.deleteCatIvaFronterizo(cativafronterizo);
		return true;
	}

	public List<CatIvaFronterizo> findCatIvaFronterizos(){ 
		List<CatIvaFronterizo> cativafronterizos =  crudCatalogoIvaFronterizoDAO.findAllCatIvaFronterizo();
		return cativafronterizos;
	}
	
	public boolean saveCatIvaFronterizo(CatIvaFronterizo cativafronterizo){
		crudCatalogoIvaFronterizoDAO.save(cativafronterizo);
		return true;
	}

	public CatIvaFronterizo findCatIvaFronterizoById(Integer id){
		return crudCatalogoIvaFronterizoDAO.findByIdCatIvaFronterizo(id);
	}

	public boolean updateCatIvaFronterizo(CatIvaFronterizo cativafronterizo){
		crudCatalogoIvaFronterizoDAO.update(cativafronterizo);
		return true;
	}

	/**
	 * Adds each findByExample result to a new list with a cast to CatIvaFronterizo. An element of
	 * another type throws ClassCastException, a null list from the DAO throws
	 * NullPointerException, and no matches gives an empty list.
	 */
	public List<CatIvaFronterizo> findCatIvaFronterizo(CatIvaFronterizo entity) {
		List<CatIvaFronterizo> cativafronterizos = new ArrayList<>();  
		List<Object> objetos = crudCatalogoIvaFronterizoDAO.findByExample(entity);
		for(Object objeto : objetos){
			cativafronterizos.add((CatIvaFronterizo) objeto);
		}
		return cativafronterizos;
	}

	/**
	 * Passes id, tipoIva, porcentajeTipoIva, descripcion and eliminado to CatTipoIvaVO by
	 * position, so the argument order must match the VO constructor's parameters. An empty catalog
	 * gives an empty list.
	 */
	public List<CatTipoIvaVO> getAllCatTipoIvaVO(){
		List<CatTipoIvaVO> lista = new ArrayList<CatTipoIvaVO>();
		List<CatTipoIva> relEntities = crudCatalogoTipoIvaDAO.findAllCatTipoIva();
		for (CatTipoIva relEntity : relEntities) {
			lista.add(new CatTipoIvaVO(relEntity.getIdCatTipoIva(),relEntity.getTipoIva(),relEntity.getPorcentajeTipoIva(),relEntity.getDescripcion(),relEntity.getEliminado()));
		}
		return lista;
	}
	
	public ICatalogoTipoIvaDAO getCatalogoTipoIvaDAO(){
		return this.crudCatalogoTipoIvaDAO;
	}

	/**
	 * Overrides the injected tipo de IVA DAO, and later getAllCatTipoIvaVO calls read from it.
	 */
	public void setCrudCatalogoTipoIvaDAO(ICatalogoTipoIvaDAO CatalogoTipoIvaDAO){
		this.crudCatalogoTipoIvaDAO = CatalogoTipoIvaDAO;
	}
	
	/**
	 * Builds each CatEntidadFedVO from eliminado, id, abreviatura and nombre, in that positional
	 * order. The list follows the order the DAO returns.
	 */
	public List<CatEntidadFedVO> getAllCatEntidadFedVO(){
		List<CatEntidadFedVO> lista = new ArrayList<CatEntidadFedVO>();
		List<CatEntidadFed> relEntities = crudCatalogoEntidadFederativaDAO.findAllCatEntidadFed();
		for (CatEntidadFed relEntity : relEntities) {
			lista.add(new CatEntidadFedVO(relEntity.getEliminado(),relEntity.getIdCatEntidadFed(),relEntity.getAbreviatura(),relEntity.getNombre()));
		}
		return lista;
	}
	
	public ICatalogoEntidadFederativaDAO getCatalogoEntidadFederativaDAO(){
		return this.crudCatalogoEntidadFederativaDAO;
	}

	/**
	 * Overrides the injected entidad federativa DAO, and later getAllCatEntidadFedVO calls read
	 * from the one set here.
	 */
	public void setCrudCatalogoEntidadFederativaDAO(ICatalogoEntidadFederativaDAO CatalogoEntidadFederativaDAO){
		this.crudCatalogoEntidadFederativaDAO = CatalogoEntidadFederativaDAO;
	}
	
	
}
