/*
 * Service over the payment-calendar catalog that forwards CRUD calls to one DAO and, through a
 * second DAO, builds a list of CatRPagaduriaVO. Lookups by example cast the DAO's untyped results
 * into CatCalPago. The CatRPagaduriaVO list copies the CatPagaduria id out of each entity's
 * composite id, together with its description. Spring injects both DAOs by qualifier, and the
 * second DAO also has a getter and a setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCalendarioPagoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.entity.CatCalPago;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.service.CRUDCatalogoCalendarioPagoService;
import net.evdator.application.vo.CatRPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementacion de CRUDCatalogoCalendarioPagoService
 */
public class CRUDCatalogoCalendarioPagoServiceImpl implements CRUDCatalogoCalendarioPagoService {

	@Autowired
	@Qualifier("crudCatalogoCalendarioPagoDAO")
	private ICatalogoCalendarioPagoDAO crudCatalogoCalendarioPagoDAO;
	
	/**
	 * Used only by getAllCatRPagaduriaVO; Spring injects the bean named
	 * crudCatalogoRamosPagaduriasDAO here.
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;


	/**
	 * Constructor por omision
	 */
	public CRUDCatalogoCalendarioPagoServiceImpl(){
	
	}
	
	/**
	 * Metodo de eliminado
	 * @param catcalpago
	 */
	public boolean deleteCatCalPago(CatCalPago catcalpago){
		crudCatalogoCalendarioPagoDAO.deleteCatCalPago(catcalpago);;
		// Returns true whenever the DAO returns; a DAO exception propagates instead.
		return true;
	}

	public List<CatCalPago> findCatCalPagos(){
		List<CatCalPago> catcalpagos=null;
		catcalpagos = crudCatalogoCalendarioPagoDAO.findAllCatCalPago();
		return catcalpagos;
	}

	/**
	 * Metodo de agregado
	 * @param catcalpago
	 */
	public boolean saveCatCalPago(CatCalPago catcalpago){
		crudCatalogoCalendarioPagoDAO.save(catcalpago);
		return true;
	}
	
	public CatCalPago findCatCalPagoById(Integer id){
		return crudCatalogoCalendarioPagoDAO.findByIdCatCalPago(id);		
	}
	
	public boolean updateCatCalPago(CatCalPago catcalpago){
		crudCatalogoCalendarioPagoDAO.update(catcalpago);
		return true;
	}
	
	public List<CatCalPago> findCatCalPago(CatCalPago entity){
		List<Object> objetos = crudCatalogoCalendarioPagoDAO.findByExample(entity);
		List<CatCalPago> catcalpagos = new ArrayList<CatCalPago>();
		CatCalPago entidad = new CatCalPago();
		// Each untyped element is cast to CatCalPago, so any other type throws ClassCastException;
		// an empty result gives an empty list.
		for (Object objeto:objetos){
			entidad = (CatCalPago) objeto;
			catcalpagos.add(entidad);
		}
		return catcalpagos;
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see net.evdator.application.service.CRUDCatalogoCalendarioPagoService#getAllCatRPagaduriaVO()
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
		List<CatRPagaduriaVO> lista = new ArrayList<CatRPagaduriaVO>();
		for (CatPagaduria relEntity : crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria()){
			// The id is read from the entity's composite key through getId(), so an entity whose
			// getId() is null throws NullPointerException here.
			lista.add(new CatRPagaduriaVO(relEntity.getId().getIdCatPagaduria(), 
					relEntity.getDescripcion()));
		}
		return lista;	
	}

	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return crudCatalogoRamosPagaduriasDAO;
	}

	/**
	 * Replaces the autowired DAO; getCatalogoRamosPagaduriasDAO then returns whatever was set
	 * last.
	 */
	public void setCrudCatalogoRamosPagaduriasDAO(
			ICatalogoRamosPagaduriasDAO CatalogoRamosPagaduriasDAO) {
		this.crudCatalogoRamosPagaduriasDAO = CatalogoRamosPagaduriasDAO;
	}
}
