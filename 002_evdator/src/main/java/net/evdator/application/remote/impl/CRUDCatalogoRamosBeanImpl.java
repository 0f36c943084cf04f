package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.remote.CRUDCatalogoRamosBeanLocal;
import net.evdator.application.remote.CRUDCatalogoRamosBeanRemote;
import net.evdator.application.service.CRUDCatalogoRamosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless EJB that only forwards each call to the Spring service. The interceptor autowires that
 * service into every pooled instance after construction. The mappedName is the JNDI name clients
 * look the bean up by, so renaming it breaks their lookups.
 */
@Stateless(name = "CRUDCatalogoRamosBean", mappedName = "ejb/CRUDCatalogoRamosBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoRamosBeanImpl implements
		CRUDCatalogoRamosBeanRemote, CRUDCatalogoRamosBeanLocal {

	/**
	 * The container needs a public no-argument constructor to create instances.
	 */
	public CRUDCatalogoRamosBeanImpl() {
	}
	
	@Autowired
	@Qualifier("crudCatalogoRamosService")
	private CRUDCatalogoRamosService crudCatalogoRamosService;
	
	public void setCrudCatalogoRamosService(CRUDCatalogoRamosService crudCatalogoRamosService) {
		this.crudCatalogoRamosService = crudCatalogoRamosService;
	}
	
	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param catramo
	 */
	public boolean deleteCatRamo(CatRamo catramo) {
		return crudCatalogoRamosService.deleteCatRamo(catramo);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidad enviada
	 * 
	 * @param entity
	 * @return List<CatRamo>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRamo> findCatRamo(CatRamo entity) {
		return crudCatalogoRamosService.findCatRamo(entity);
	}

	/**
	 * Obtiene todos los elementos
	 * 
	 * @return List<CatRamo>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRamo> findCatRamos() {
		return crudCatalogoRamosService.findCatRamos();
	}

	public boolean saveCatRamo(CatRamo catramo) {
		return crudCatalogoRamosService.saveCatRamo(catramo);
	}

	/**
	 * Obtiene una entidad dato un id
	 * 
	 * @param id
	 *            clave de la entidad
	 * @return CatRamo
	 */
	public CatRamo findCatRamoById(Integer id) {
		return crudCatalogoRamosService.findCatRamoById(id);
	}

	public boolean updateCatRamo(CatRamo catramo) {
		return crudCatalogoRamosService.updateCatRamo(catramo);
	}

}
