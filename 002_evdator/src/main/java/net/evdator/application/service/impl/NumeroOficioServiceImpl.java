/*
 * Manages document-number records (NumeroOficio) and exposes the document-type and delegation
 * catalogs as VOs. Saving assigns the next consecutive number from the DAO's current maximum while
 * holding this instance's lock. The other operations delegate to the DAOs.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoTipoDocumentoDAO;
import net.evdator.application.integration.dao.INumeroOficioDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.integration.entity.NumeroOficio;
import net.evdator.application.service.NumeroOficioService;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoDocVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion de servicios para NumeroOficioService
 *
 */
public class NumeroOficioServiceImpl implements NumeroOficioService {

	/**
	 * Holds the records and answers the maximum-consecutive query used when saving.
	 */
	@Autowired
	@Qualifier("cNumeroOficioDAO")
	private INumeroOficioDAO cNumeroOficioDAO;
	
	@Autowired
	@Qualifier("cICatalogoTipoDocumentoDAO")
	private ICatalogoTipoDocumentoDAO cICatalogoTipoDocumentoDAO;
	
	@Autowired
	@Qualifier("cICatalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO cICatalogoDelegacionesDAO;
	
	@Override
	public List<NumeroOficio> findNumeroOficios() {
		List<NumeroOficio> cNumeroOficios = cNumeroOficioDAO.findAllNumeroOficio();
		return cNumeroOficios;
	}
	
	/**
	 * The new number is consultaMax(entity) plus one, so a maximum of 41 gives 42. synchronized
	 * holds this object's lock across the read and the save, so two calls on the same service
	 * cannot both read 41. It does not coordinate other instances or processes. The entity needs
	 * catDelegacion with its id and catTipoDoc, because the log line reads them. Returns true
	 * whenever save returns normally.
	 */
	@Override
	public synchronized boolean saveNumeroOficio(NumeroOficio  entity) {
		
		entity.setNumeroConsecutivo(cNumeroOficioDAO.consultaMax(entity).intValue()+1);
		System.out.println("entidad:"+entity.getCatDelegacion().getId().getIdCatEntidadFed()+
				"delegacion:"+entity.getCatDelegacion().getId().getIdCatDelegacion()+
				"tipoDocu:"+entity.getCatTipoDoc().getIdCatTipoDoc()+
				"numeConse:"+entity.getNumeroConsecutivo());
		cNumeroOficioDAO.save(entity);
		return true;
	}
	
	@Override
	public NumeroOficio findNumeroOficioById(Integer id) {
		return cNumeroOficioDAO.findByIdNumeroOficio(id);
	}
	
	/**
	 * Returns true whenever update returns normally; failures surface only as exceptions.
	 */
	@Override
	public boolean updateNumeroOficio(NumeroOficio entity) {
		cNumeroOficioDAO.update(entity);
		return true;
	}
	
	@Override
	public List<NumeroOficio> findNumeroOficio(NumeroOficio entity) {
		List<NumeroOficio> entities = cNumeroOficioDAO.findByExample(entity);
		return entities;
	}

	/**
	 * Copies each document type into a VO, in the order the DAO returns them. The argument order
	 * eliminado, descripcion, idTipoDoc, idCatTipoDoc must match the VO constructor.
	 */
	@Override
	public List<CatTipoDocVO> getAllCatTipoDoc() {
		List<CatTipoDocVO> lista = new ArrayList<CatTipoDocVO>();
		
		for(CatTipoDoc relEntity : cICatalogoTipoDocumentoDAO.findAllCatTipoDoc()){
			lista.add(new CatTipoDocVO(
					relEntity.getEliminado(),
					relEntity.getDescripcion(),
					relEntity.getIdTipoDoc(),
					relEntity.getIdCatTipoDoc()
					));
		}
 		return lista;
	}

	/**
	 * Allows the document-type DAO to be read or replaced after autowiring.
	 */
	public ICatalogoTipoDocumentoDAO getCICatalogoTipoDocumentoDAO() {
		return cICatalogoTipoDocumentoDAO;
	}
	
	public void setCICatalogoTipoDocumentoDAO(ICatalogoTipoDocumentoDAO cICatalogoTipoDocumentoDAO) {
		this.cICatalogoTipoDocumentoDAO = cICatalogoTipoDocumentoDAO;
	}
	
	/**
	 * Copies each delegation into a VO, taking only the delegation id from the composite key; the
	 * entity id in the key is not copied.
	 */
	@Override
	public List<CatDelegacionVO> getAllCatDelegacion() {
		List<CatDelegacionVO> lista = new ArrayList<CatDelegacionVO>();
		
		for(CatDelegacion relEntity : cICatalogoDelegacionesDAO.findAllCatDelegacion()){
			lista.add(new CatDelegacionVO(
					relEntity.getEliminado(),
					relEntity.getId().getIdCatDelegacion(),
					relEntity.getDescripcion(),
					relEntity.getCuentaBanco(),
					relEntity.getRadicacionAutomatica()
					));
		}
 		return lista;
	}

	/**
	 * Allows the delegation DAO to be read or replaced after autowiring.
	 */
	public ICatalogoDelegacionesDAO getCICatalogoDelegacionesDAO() {
		return cICatalogoDelegacionesDAO;
	}
	
	public void setCICatalogoDelegacionesDAO(ICatalogoDelegacionesDAO cICatalogoDelegacionesDAO) {
		this.cICatalogoDelegacionesDAO = cICatalogoDelegacionesDAO;
	}
}
