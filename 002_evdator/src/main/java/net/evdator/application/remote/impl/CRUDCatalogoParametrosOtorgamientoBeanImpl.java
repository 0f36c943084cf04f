/*
 * Exposes the parámetros de otorgamiento catalog through a stateless EJB with remote and local
 * views, forwarding each call to a single Spring-injected service. Besides the usual save, update,
 * delete, find-all, find-by-example and find-by-id operations on CatParametrosOt, it returns the
 * catalog of loan types as value objects from the same service. No argument is checked and no
 * result is converted or cached, so nulls, empty lists and exceptions come straight from the
 * service. The service field has to be injected, or set through the setter, before any business
 * method is called.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.remote.CRUDCatalogoParametrosOtorgamientoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoParametrosOtorgamientoBeanRemote;
import net.evdator.application.service.CRUDCatalogoParametrosOtorgamientoService;
import net.evdator.application.vo.CatTipoPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo parametros de otorgamiento. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoParametrosOtorgamientoBean", mappedName = "ejb/CRUDCatalogoParametrosOtorgamientoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoParametrosOtorgamientoBeanImpl implements
		CRUDCatalogoParametrosOtorgamientoBeanRemote,
		CRUDCatalogoParametrosOtorgamientoBeanLocal {

	/**
	 * Looked up by name in the Spring context when the interceptor runs. All calls handled by a
	 * pooled instance share this reference.
	 */
	@Autowired
	@Qualifier("crudCatalogoParametrosOtorgamientoService")
	private CRUDCatalogoParametrosOtorgamientoService crudCatalogoParametrosOtorgamientoService;

	/**
	 * Replaces the injected service. This is useful when the bean is created directly, without the
	 * EJB container.
	 */
	public void setCrudCatalogoParametrosOtorgamientoService(
			CRUDCatalogoParametrosOtorgamientoService crudCatalogoParametrosOtorgamientoService) {
		this.crudCatalogoParametrosOtorgamientoService = crudCatalogoParametrosOtorgamientoService;
	}

	@Override
	public boolean deleteCatParametrosOt(CatParametrosOt catparametrosot) {
		return crudCatalogoParametrosOtorgamientoService
				.deleteCatParametrosOt(catparametrosot);
	}

	/**
	 * The entity is passed to the service as it stands. The list returned is the service's own.
	 */
	@Override
	public List<CatParametrosOt> findCatParametrosOt(CatParametrosOt entity) {
		return crudCatalogoParametrosOtorgamientoService
				.findCatParametrosOt(entity);
	}

	@Override
	public List<CatParametrosOt> findCatParametrosOts() {
		return crudCatalogoParametrosOtorgamientoService
				.findCatParametrosOts();
	}

	@Override
	public boolean saveCatParametrosOt(CatParametrosOt catparametrosot) {
		return crudCatalogoParametrosOtorgamientoService
				.saveCatParametrosOt(catparametrosot);
	}

	/**
	 * A null id is not rejected here; the service defines the result for null or absent ids.
	 */
	@Override
	public CatParametrosOt findCatParametrosOtById(Integer id) {
		return crudCatalogoParametrosOtorgamientoService
				.findCatParametrosOtById(id);
	}

	@Override
	public boolean updateCatParametrosOt(CatParametrosOt catparametrosot) {
		return crudCatalogoParametrosOtorgamientoService
				.updateCatParametrosOt(catparametrosot);
	}

	/**
	 * Returns CatTipoPrestamoVO value objects, not CatParametrosOt entities, taken unchanged from
	 * the service.
	 */
	@Override
	public List<CatTipoPrestamoVO> findAllCatTipoPrestamo() {
		return crudCatalogoParametrosOtorgamientoService
				.findAllCatTipoPrestamo();
	}

}
