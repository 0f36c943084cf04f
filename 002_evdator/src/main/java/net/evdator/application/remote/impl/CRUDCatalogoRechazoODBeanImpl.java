package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatRechazoOd;
import net.evdator.application.remote.CRUDCatalogoRechazoODBeanLocal;
import net.evdator.application.remote.CRUDCatalogoRechazoODBeanRemote;
import net.evdator.application.service.CRUDCatalogoRechazoODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless EJB for the CatRechazoOd catalog. The remote and local views share these delegating
 * methods, and remote callers receive serialized copies of the results.
 */
@Stateless(name = "CRUDCatalogoRechazoODBean", mappedName = "ejb/CRUDCatalogoRechazoODBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoRechazoODBeanImpl implements
		CRUDCatalogoRechazoODBeanRemote, CRUDCatalogoRechazoODBeanLocal {

	/**
	 * Required no-argument constructor. The service field is filled in later by the interceptor.
	 */
	public CRUDCatalogoRechazoODBeanImpl() {
	}
	
	@Autowired
	@Qualifier("crudCatalogoRechazoODService")
	private CRUDCatalogoRechazoODService crudCatalogoRechazoODService;
	
	public void setCrudCatalogoRechazoODService(CRUDCatalogoRechazoODService crudCatalogoRechazoODService) {
		this.crudCatalogoRechazoODService = crudCatalogoRechazoODService;
	}

	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param catrechazood
	 */
	public boolean deleteCatRechazoOd(CatRechazoOd catrechazood) {
		return crudCatalogoRechazoODService.deleteCatRechazoOd(catrechazood);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidad enviada
	 * 
	 * @param entity
	 * @return List<CatRechazoOd>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRechazoOd> findCatRechazoOd(CatRechazoOd entity) {
		// The cast is unchecked. Element types are not verified until the caller reads them.
		return crudCatalogoRechazoODService.findCatRechazoOd(entity);
	}

	/**
	 * Obtiene todos los elementos
	 * 
	 * @return List<CatRechazoOd>
	 */
	@SuppressWarnings("unchecked")
	public List<CatRechazoOd> findCatRechazoOds() {
		return crudCatalogoRechazoODService.findCatRechazoOds();
	}

	public boolean saveCatRechazoOd(CatRechazoOd catrechazood) {
		return crudCatalogoRechazoODService.saveCatRechazoOd(catrechazood);
	}

	/**
	 * Obtiene una entidad dato un id
	 * 
	 * @param id clave de la entidad
	 * @return CatRechazoOd
	 */
	public CatRechazoOd findCatRechazoOdById(Integer id) {
		// The id reaches the service as given, including null. This bean does no validation of its
		// own.
		return crudCatalogoRechazoODService.findCatRechazoOdById(id);
	}

	public boolean updateCatRechazoOd(CatRechazoOd catrechazood) {
		return crudCatalogoRechazoODService.updateCatRechazoOd(catrechazood);
	}
}
