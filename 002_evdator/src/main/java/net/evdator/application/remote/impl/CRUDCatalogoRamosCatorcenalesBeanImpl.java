package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatRCatorcenal;
import net.evdator.application.remote.CRUDCatalogoRamosCatorcenalesBeanLocal;
import net.evdator.application.remote.CRUDCatalogoRamosCatorcenalesBeanRemote;
import net.evdator.application.service.CRUDCatalogoRamosCatorcenalesService;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless EJB exposing the CatRCatorcenal catalog through both the remote and the local view.
 * Every method delegates to the Spring service that the interceptor injects.
 */
@Stateless(name = "CRUDCatalogoRamosCatorcenalesBean", mappedName = "ejb/CRUDCatalogoRamosCatorcenalesBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoRamosCatorcenalesBeanImpl implements CRUDCatalogoRamosCatorcenalesBeanRemote,CRUDCatalogoRamosCatorcenalesBeanLocal {
	
	

	public CRUDCatalogoRamosCatorcenalesBeanImpl() { 
	}
	
	/**
	 * Resolved by bean name, so a replacement service must be registered under this same
	 * qualifier.
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosCatorcenalesService")
	private CRUDCatalogoRamosCatorcenalesService crudCatalogoRamosCatorcenalesService;
	
	/**
	 * Lets the service be assigned directly when the bean is created outside the container, where
	 * the interceptor does not run.
	 */
	public void setCrudCatalogoRamosCatorcenalesService(CRUDCatalogoRamosCatorcenalesService crudService) {
		crudCatalogoRamosCatorcenalesService = crudService;
	}

	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param entity
	 */
	public boolean deleteCatRCatorcenal(CatRCatorcenal entity) {
		return crudCatalogoRamosCatorcenalesService.deleteCatRCatorcenal(entity);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidadenviada 
	 *  
	 * @param entity
	 * @return List<CatRCatorcenal>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRCatorcenal> findCatRCatorcenal(CatRCatorcenal entity) {
		return crudCatalogoRamosCatorcenalesService.findCatRCatorcenal(entity);
	}

	/**
	 * Obtiene todos los elementos 
	 * 
	 * @return List<CatRCatorcenal>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRCatorcenal> findCatRCatorcenals() {
		return crudCatalogoRamosCatorcenalesService.findCatRCatorcenals();
	}

	/**
	 * Passes the service result through, so a false from the service reaches the caller.
	 */
	public boolean saveCatRCatorcenal(CatRCatorcenal entity) {
		return crudCatalogoRamosCatorcenalesService.saveCatRCatorcenal(entity);
	}

	/**
	 * Obtiene una entidad dato un id  
	 * @param id clave de la entidad  
	 * @return CatRCatorcenal
	 */
	public CatRCatorcenal findCatRCatorcenalById(Integer id) {
		return crudCatalogoRamosCatorcenalesService.findCatRCatorcenalById(id);
	}

	public boolean updateCatRCatorcenal(CatRCatorcenal entity) {
		return crudCatalogoRamosCatorcenalesService.updateCatRCatorcenal(entity);
	}

	/**
	 * Obtiene la lista total de ramos
	 * 
	 * @return List<CatRamoVO>
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
		// Through the remote view the returned list is passed by value, so the caller gets a
		// serialized copy.
		return crudCatalogoRamosCatorcenalesService.getAllCatRamoVO();
	}

	

}
