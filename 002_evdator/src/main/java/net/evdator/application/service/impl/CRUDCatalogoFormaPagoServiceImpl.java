/*
 * Serves CatFormaPago records by passing each call to the DAO injected as
 * crudCatalogoFormaPagoDAO. It also builds CatTipoDocVO lists from a second DAO, so callers can
 * get document types from the same service. No method keeps state between calls. The two DAO
 * fields are the only shared state; Spring fills them by qualifier name, and the document-type one
 * can be replaced through its setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormaPagoDAO;
import net.evdator.application.integration.dao.ICatalogoTipoDocumentoDAO;
import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.service.CRUDCatalogoFormaPagoService;
import net.evdator.application.vo.CatTipoDocVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoFormaPagoServiceImpl implements CRUDCatalogoFormaPagoService{

	@Autowired
	@Qualifier("crudCatalogoFormaPagoDAO")
	private ICatalogoFormaPagoDAO crudCatalogoFormaPagoDAO;

	@Autowired
	@Qualifier("crudCatalogoTipoDocumentoDAO")
	private ICatalogoTipoDocumentoDAO crudCatalogoTipoDocumentoDAO;
	
	/**
	 * Returns true whenever the DAO call returns, and the same holds for save and update. A DAO
	 * failure reaches the caller only as an exception, so the boolean adds nothing beyond that.
	 */
	public boolean deleteCatFormaPago(CatFormaPago catformapago){
		crudCatalogoFormaPagoDAO.deleteCatFormaPago(catformapago);
		return true;
	}

	public List<CatFormaPago> findCatFormaPagos(){ 
		List<CatFormaPago> catformapagos =  crudCatalogoFormaPagoDAO.findAllCatFormaPago();
		return catformapagos;
	}
	
	public boolean saveCatFormaPago(CatFormaPago catformapago){
		crudCatalogoFormaPagoDAO.save(catformapago);
		return true;
	}

	public CatFormaPago findCatFormaPagoById(Integer id){
		return crudCatalogoFormaPagoDAO.findByIdCatFormaPago(id);
	}

	public boolean updateCatFormaPago(CatFormaPago catformapago){
		crudCatalogoFormaPagoDAO.update(catformapago);
		return true;
	}

	/**
	 * Copies the findByExample results into a new ArrayList, casting each element, so the caller
	 * gets a list separate from the one the DAO returned. No matches gives an empty list, and a
	 * null list from the DAO throws NullPointerException.
	 */
	public List<CatFormaPago> findCatFormaPago(CatFormaPago entity) {
		List<CatFormaPago> catformapagos = new ArrayList<>();  
		List<CatFormaPago> objetos = crudCatalogoFormaPagoDAO.findByExample(entity);
		CatFormaPago entidad = new CatFormaPago();
		for(Object objeto : objetos){
			entidad = (CatFormaPago) objeto;
			catformapagos.add(entidad);
		}
		return catformapagos;
	}

	/**
	 * Maps each CatTipoDoc to a CatTipoDocVO by position in the constructor call, so the argument
	 * order must line up with the VO's parameters. The list keeps the DAO's order.
	 */
	public List<CatTipoDocVO> getAllCatTipoDocVO(){
		List<CatTipoDocVO> lista = new ArrayList<>();
		List<CatTipoDoc> relEntities = crudCatalogoTipoDocumentoDAO.findAllCatTipoDoc();
		for (CatTipoDoc relEntity : relEntities) {
			lista.add(new CatTipoDocVO(relEntity.getDescripcion(),relEntity.getEliminado(),relEntity.getIdCatTipoDoc(),relEntity.getIdTipoDoc()));
		}
		return lista;
	}
	
	public ICatalogoTipoDocumentoDAO getCatalogoTipoDocumentoDAO(){
		return this.crudCatalogoTipoDocumentoDAO;
	}

	/**
	 * Overrides the Spring-injected DAO, and later getAllCatTipoDocVO calls read from the one set
	 * here.
	 */
	public void setCrudCatalogoTipoDocumentoDAO(ICatalogoTipoDocumentoDAO CatalogoTipoDocumentoDAO){
		this.crudCatalogoTipoDocumentoDAO = CatalogoTipoDocumentoDAO;
	}

}
