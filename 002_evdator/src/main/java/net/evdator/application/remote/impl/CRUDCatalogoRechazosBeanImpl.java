package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.remote.CRUDCatalogoRechazosBeanLocal;
import net.evdator.application.remote.CRUDCatalogoRechazosBeanRemote;
import net.evdator.application.service.CRUDCatalogoRechazosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless EJB for the CatRechazo catalog, delegating every call to the injected Spring service.
 */
@Stateless(name = "CRUDCatalogoRechazosBean", mappedName = "ejb/CRUDCatalogoRechazosBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoRechazosBeanImpl implements
		CRUDCatalogoRechazosBeanRemote , CRUDCatalogoRechazosBeanLocal {

	public CRUDCatalogoRechazosBeanImpl() {
	}
	
	/**
	 * The qualifier selects the Spring bean named crudCatalogoRechazosService. Renaming that bean
	 * in the Spring context breaks injection.
	 */
	@Autowired
	@Qualifier("crudCatalogoRechazosService")
	private CRUDCatalogoRechazosService crudCatalogoRechazosService;
	
	public void setCrudCatalogoRechazosService(CRUDCatalogoRechazosService crudService) {
		crudCatalogoRechazosService = crudService;
	}
	
	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param catrechazo
	 */
	public boolean deleteCatRechazo(CatRechazo catrechazo) {
		// The boolean comes straight from the service. The false-when-not-found behaviour
		// described above rests on that service.
		return crudCatalogoRechazosService.deleteCatRechazo(catrechazo);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidad enviada
	 * 
	 * @param entity
	 * @return List<CatRechazo>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRechazo> findCatRechazo(CatRechazo entity) {
		return crudCatalogoRechazosService.findCatRechazo(entity);
	}

	/**
	 * Obtiene todos los elementos
	 * 
	 * @return List<CatRechazo>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRechazo> findCatRechazos() {
		return crudCatalogoRechazosService.findCatRechazos();
	}

	public boolean saveCatRechazo(CatRechazo catrechazo) {
		return crudCatalogoRechazosService.saveCatRechazo(catrechazo);
	}

	/**
	 * Obtiene una entidad dato un id
	 * 
	 * @return CatRechazo
	 */
	public CatRechazo findCatRechazoById(Integer id) {
		return crudCatalogoRechazosService.findCatRechazoById(id);
	}

	public boolean updateCatRechazo(CatRechazo catrechazo) {
		return crudCatalogoRechazosService.updateCatRechazo(catrechazo);
	}


}
