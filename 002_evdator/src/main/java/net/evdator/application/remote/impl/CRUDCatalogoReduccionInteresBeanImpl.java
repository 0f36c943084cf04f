package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatReduccionInt;
import net.evdator.application.remote.CRUDCatalogoReduccionInteresBeanLocal;
import net.evdator.application.remote.CRUDCatalogoReduccionInteresBeanRemote;
import net.evdator.application.service.CRUDCatalogoReduccionInteresService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless EJB for the CatReduccionInt catalog. The mappedName is the JNDI name clients use, so
 * changing it breaks their lookups.
 */
@Stateless(name = "CRUDCatalogoReduccionInteresBean", mappedName = "ejb/CRUDCatalogoReduccionInteresBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoReduccionInteresBeanImpl implements
		CRUDCatalogoReduccionInteresBeanRemote, CRUDCatalogoReduccionInteresBeanLocal {

	public CRUDCatalogoReduccionInteresBeanImpl() {
	}
	
	/**
	 * Injected by the interceptor after construction and looked up by bean name. It stays null if
	 * the bean is created without that interceptor.
	 */
	@Autowired
	@Qualifier("crudCatalogoReduccionInteresService")
	private CRUDCatalogoReduccionInteresService crudCatalogoReduccionInteresService;
	
	/**
	 * Overrides the autowired service, which is useful when the bean is built outside the
	 * container.
	 */
	public void setCrudCatalogoReduccionInteresService(CRUDCatalogoReduccionInteresService crudCatalogoReduccionInteresService) {
		this.crudCatalogoReduccionInteresService = crudCatalogoReduccionInteresService;
	}

	/**
	 * Elimina la entidad enviada si esta es encontrada, si no, devuelve un falso
	 * 
	 * @param catreduccionint
	 */
	public boolean deleteCatReduccionInt(CatReduccionInt catreduccionint) {
		return crudCatalogoReduccionInteresService.deleteCatReduccionInt(catreduccionint);
	}

	/**
	 * Obtiene la lista de entidades de acuerdo a una entidad enviada
	 * 
	 * @param entity
	 * @return List<CatReduccionInt>
	 */
	@SuppressWarnings("unchecked")
	public List<CatReduccionInt> findCatReduccionInt(CatReduccionInt entity) {
		// The unchecked cast only changes the static type. A list holding other types fails when
		// the caller reads an element.
		return crudCatalogoReduccionInteresService.findCatReduccionInt(entity);
	}

	/**
	 * Obtiene todos los elementos
	 * 
	 * @return List<CatReduccionInt>
	 */
	@SuppressWarnings("unchecked")
	public List<CatReduccionInt> findCatReduccionInts() {
		return crudCatalogoReduccionInteresService.findCatReduccionInts();
	}

	public boolean saveCatReduccionInt(CatReduccionInt catreduccionint) {
		return crudCatalogoReduccionInteresService.saveCatReduccionInt(catreduccionint);
	}

	/**
	 * Obtiene una entidad dato un id
	 * 
	 * @param id clave de la entidad
	 * @return CatReduccionInt
	 */
	public CatReduccionInt findCatReduccionIntById(Integer id) {
		return crudCatalogoReduccionInteresService.findCatReduccionIntById(id);
	}

	/**
	 * Passes the service's boolean through unchanged.
	 */
	public boolean updateCatReduccionInt(CatReduccionInt catreduccionint) {
		return crudCatalogoReduccionInteresService.updateCatReduccionInt(catreduccionint);
	}

}
