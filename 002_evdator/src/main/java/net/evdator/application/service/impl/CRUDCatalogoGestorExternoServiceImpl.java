package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoGestorExternoDAO;
import net.evdator.application.integration.dao.ICatalogoGestoresRenrivanDAO;
import net.evdator.application.integration.entity.CatGestorExt;
import net.evdator.application.integration.entity.CatGestorRenrivan;
import net.evdator.application.service.CRUDCatalogoGestorExternoService;
import net.evdator.application.vo.CatGestorRenrivanVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service for CatGestorExt records. It also lists CatGestorRenrivan entries as VOs through the
 * gestores DAO bean.
 */
public class CRUDCatalogoGestorExternoServiceImpl implements CRUDCatalogoGestorExternoService{

	@Autowired
	@Qualifier("crudCatalogoGestorExternoDAO")
	private ICatalogoGestorExternoDAO crudCatalogoGestorExternoDAO;

	@Autowired
	@Qualifier("crudCatalogoGestoresRenrivanDAO")
	private ICatalogoGestoresRenrivanDAO crudCatalogoGestoresRenrivanDAO;

	
	/**
	 * Changes the argument: after this call its fechaBaja holds the current time, even when the
	 * DAO delete then throws.
	 */
	public boolean deleteCatGestorExt(CatGestorExt catgestorext){
		
		// Stamp the removal date before handing the entity to the DAO
		Date fechaBaja = new Date();
		
		catgestorext.setFechaBaja(fechaBaja);
		
		crudCatalogoGestorExternoDAO.deleteCatGestorExt(catgestorext);
		return true;
	}

	public List<CatGestorExt> findCatGestorExts(){ 
		List<CatGestorExt> catgestorexts =  crudCatalogoGestorExternoDAO.findAllCatGestorExt();
		return catgestorexts;
	}
	
	public boolean saveCatGestorExt(CatGestorExt catgestorext){
		crudCatalogoGestorExternoDAO.save(catgestorext);
		return true;
	}

	public CatGestorExt findCatGestorExtById(Integer id){
		return crudCatalogoGestorExternoDAO.findByIdCatGestorExt(id);
	}

	public boolean updateCatGestorExt(CatGestorExt catgestorext){
		crudCatalogoGestorExternoDAO.update(catgestorext);
		return true;
	}

	/**
	 * Each raw Object from query-by-example is cast to CatGestorExt. Any other type throws
	 * ClassCastException.
	 */
	public List<CatGestorExt> findCatGestorExt(CatGestorExt entity) {
		List<CatGestorExt> catgestorexts = new ArrayList<>();  
		List<Object> objetos = crudCatalogoGestorExternoDAO.findByExample(entity);
		CatGestorExt entidad = new CatGestorExt();
		for(Object objeto : objetos){
			entidad = (CatGestorExt) objeto;
			catgestorexts.add(entidad);
		}
		return catgestorexts;
	}

	/**
	 * Every CatGestorRenrivan must have a Derechohabiente. A null one throws NullPointerException
	 * while the list is built, and nothing is returned.
	 */
	public List<CatGestorRenrivanVO> getAllCatGestorRenrivanVO(){
		List<CatGestorRenrivanVO> lista = new ArrayList<CatGestorRenrivanVO>();
		List<CatGestorRenrivan> relEntities = crudCatalogoGestoresRenrivanDAO.findAllCatGestorRenrivan();
		for (CatGestorRenrivan relEntity : relEntities) {
			// The VO gets the numRenrivan of the related Derechohabiente, not the whole entity,
			// together with both the alta and baja dates.
			lista.add(new CatGestorRenrivanVO(relEntity.getEliminado(),relEntity.getIdCatGestorRenrivan(),relEntity.getDerechohabiente().getNumRenrivan(),relEntity.getFechaAlta(),relEntity.getFechaBaja()));
		}
		return lista;
	}
	
	public ICatalogoGestoresRenrivanDAO getCatalogoGestoresRenrivanDAO(){
		return this.crudCatalogoGestoresRenrivanDAO;
	}

	public void setCrudCatalogoGestoresRenrivanDAO(ICatalogoGestoresRenrivanDAO CatalogoGestoresRenrivanDAO){
		this.crudCatalogoGestoresRenrivanDAO = CatalogoGestoresRenrivanDAO;
	}

}
