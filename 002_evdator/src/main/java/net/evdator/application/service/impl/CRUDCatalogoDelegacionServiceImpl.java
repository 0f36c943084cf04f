/*
 * Manages CatDelegacion records and supplies bank, budget-item and federal-entity lists as VOs,
 * each from its own injected DAO. Save and update take a saveRegistro flag. When the flag is
 * false, a duplicate check on the DAO decides whether the write runs, and the result is 0 for
 * written or 1 for rejected or failed. When it is true, the check is skipped. The three getAll
 * methods each map entities to VOs one to one, keeping the DAO's order.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoBancosDAO;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.dao.ICatalogoPartidasPresupuestalesDAO;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatPartida;
import net.evdator.application.service.CRUDCatalogoDelegacionService;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatPartidaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoDelegacionServiceImpl implements CRUDCatalogoDelegacionService{

	@Autowired
	@Qualifier("crudCatalogoDelegacionDAO")	
	private ICatalogoDelegacionesDAO crudCatalogoDelegacionDAO;
	
	@Autowired
	@Qualifier("crudCatalogoBancosDAO")
	private ICatalogoBancosDAO crudCatalogoBancosDAO;
	
	@Autowired
	@Qualifier("crudCatalogoEntidadFederativaDAO")
	private ICatalogoEntidadFederativaDAO crudCatalogoEntidadFederativaDAO;

	@Autowired
	@Qualifier("crudCatalogoPartidasPresupuestalesDAO")
	private ICatalogoPartidasPresupuestalesDAO crudCatalogoPartidasPresupuestalesDAO;
	
	@Override
	public boolean deleteCatDelegacion(CatDelegacion catdelegacion) {
		crudCatalogoDelegacionDAO.deleteCatDelegacion(catdelegacion);
		return true;
	}

	@Override
	public List<CatDelegacion> findCatDelegacions() {
		List<CatDelegacion> catdelegacions = crudCatalogoDelegacionDAO.findAllCatDelegacion();
		return catdelegacions;
	}

	@Override
	public int saveCatDelegacion(CatDelegacion catdelegacion, boolean saveRegistro) {
		int retVal = 0;
		if(!saveRegistro){
			// The DAO reports 0 for no duplicate, 1 for a federal-entity conflict and any other
			// value for a delegation conflict. Only the console message differs between the two
			// conflict codes; both return 1.
			int duplicado = crudCatalogoDelegacionDAO.findDuplicate(catdelegacion);
			if(duplicado == 0){
				System.out.println("Entramos a salvar");
				try{
					crudCatalogoDelegacionDAO.save(catdelegacion);
					retVal = 0;
				}catch (Exception e) {
					retVal = 1;
				}
			}else{
				if(duplicado == 1){
					System.out.println("Entidad Federativa ya existe");
					retVal = 1;
				}else{
					System.out.println("Delegacion ya existe");
					retVal = 1;
				}
			}
		}else{
			crudCatalogoDelegacionDAO.save(catdelegacion);
			retVal = 0;
		}
		return retVal;
	}

	@Override
	public CatDelegacion findCatDelegacionById(Integer id) {
		return crudCatalogoDelegacionDAO.findByIdCatDelegacion(id);
	}

	@Override
	public int updateCatDelegacion(CatDelegacion catdelegacion, boolean saveRegistro) {	
		int retVal = 0;
		if(!saveRegistro){
			int duplicado = crudCatalogoDelegacionDAO.findDuplicateUpdate(catdelegacion);
			if(duplicado == 0){
				System.out.println("Entramos a actualizar");
				crudCatalogoDelegacionDAO.update(catdelegacion);
				retVal = 0;
			}else{
				retVal = 1;
			}
		}else{
			crudCatalogoDelegacionDAO.update(catdelegacion);
		}
		return retVal;
	}

	public boolean updateEstatusCatDelegacion(List<CatDelegacion> listaObjetos) {
		crudCatalogoDelegacionDAO.update(listaObjetos);
		return true;
	}
	
	
	@Override
	public List<CatDelegacion> findCatDelegacion(CatDelegacion entity) {
		try{
		return crudCatalogoDelegacionDAO.findByExample(entity);
		}catch (Exception e) {
			System.out.println(e);
			return null;
		}
	}

	@Override
	public List<CatBancoVO> getAllCatBancoVO(){
		List<CatBancoVO> lista = new ArrayList<CatBancoVO>();
		for(CatBanco relEntity  : crudCatalogoBancosDAO.findAllCatBanco()){
			// Constructor arguments go in the order eliminado, id, descripción. Each VO class
			// takes a different order, so check it before editing any of these three mappings.
			lista.add(new CatBancoVO(relEntity.getEliminado(), relEntity.getIdCatBanco(), relEntity.getDescripcionBanco()));
		}
		return lista;
	}

	public ICatalogoBancosDAO getCatalogoBancosDAO() {
		return crudCatalogoBancosDAO;
	}

	public void setCrudCatalogoBancosDAO(ICatalogoBancosDAO CatalogoBancosDAO) {
		this.crudCatalogoBancosDAO = CatalogoBancosDAO;
	}

	@Override
	public List<CatPartidaVO> getAllCatPartidaVO(){
		List<CatPartidaVO> lista = new ArrayList<CatPartidaVO>();
		for(CatPartida relEntity  : crudCatalogoPartidasPresupuestalesDAO.findAllCatPartida()){
			// CatPartidaVO takes descripción first, then eliminado, then id.
			lista.add(new CatPartidaVO(relEntity.getDescripcion(), relEntity.getEliminado(), relEntity.getIdCatPartida()));
		}
		return lista;
	}
	
	public ICatalogoPartidasPresupuestalesDAO getCatalogoPartidasPresupuestalesDAO() {
		return crudCatalogoPartidasPresupuestalesDAO;
	}

	public void setCrudCatalogoPartidasPresupuestalesDAO(
			ICatalogoPartidasPresupuestalesDAO CatalogoPartidasPresupuestalesDAO) {
		this.crudCatalogoPartidasPresupuestalesDAO = CatalogoPartidasPresupuestalesDAO;
	}
	
	@Override
	public List<CatEntidadFedVO> getAllCatEntidadFedVO(){
		List<CatEntidadFedVO> lista = new ArrayList<CatEntidadFedVO>();
		for(CatEntidadFed relEntity  : crudCatalogoEntidadFederativaDAO.findAllCatEntidadFed()){
			// CatEntidadFedVO takes eliminado, id, abreviatura, nombre.
			lista.add(new CatEntidadFedVO(relEntity.getEliminado(), relEntity.getIdCatEntidadFed(), relEntity.getAbreviatura(), relEntity.getNombre()));
		}
		return lista;
	}
	
	public ICatalogoEntidadFederativaDAO getCatalogoEntidadFederativaDAO() {
		return crudCatalogoEntidadFederativaDAO;
	}

	public void setCrudCatalogoEntidadFederativaDAO(
			ICatalogoEntidadFederativaDAO CatalogoEntidadFederativaDAO) {
		this.crudCatalogoEntidadFederativaDAO = CatalogoEntidadFederativaDAO;
	}
}
