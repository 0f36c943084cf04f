/*
 * Serves the interest-rate catalogue entity CatTasaInteres through remote and local EJB views, as
 * a stateless bean with no per-client state. Each call is passed unchanged to one Spring-injected
 * service, which also supplies the list of CatTipoPrestamoVO value objects offered by the last
 * method. Because every method reads only the injected service field, any pooled instance can
 * serve any client, but only after the interceptor has set that field.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.remote.CRUDCatalogoTasaInteresBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTasaInteresBeanRemote;
import net.evdator.application.service.CRUDCatalogoTasaInteresService;
import net.evdator.application.vo.CatTipoPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tasa Interes Bean
 */
@Stateless(name = "CRUDCatalogoTasaInteresBean", mappedName = "ejb/CRUDCatalogoTasaInteresBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoTasaInteresBeanImpl implements
		CRUDCatalogoTasaInteresBeanRemote, CRUDCatalogoTasaInteresBeanLocal {
	// Injected by the Spring interceptor from the bean named by the qualifier; since injection is
	// required, a wrong name stops the EJB instance from being created at all.
	@Autowired
	@Qualifier("crudCatalogoTasaInteresService")
	private CRUDCatalogoTasaInteresService crudCatalogoTasaInteresService;

	// Replaces the injected service on this instance only; other pooled instances are unaffected,
	// so a client cannot tell which service its call will reach if only some instances were
	// changed.
	public void setCrudCatalogoTasaInteresService(
			CRUDCatalogoTasaInteresService crudCatalogoTasaInteresService) {
		this.crudCatalogoTasaInteresService = crudCatalogoTasaInteresService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaInteresBeanRemote#
	 * deleteCatTasaInteres
	 * (net.evdator.application.integration.entity.CatTasaInteres)
	 */
	public boolean deleteCatTasaInteres(CatTasaInteres cattasainteres) {
		// The entity goes to the service untouched; which key or fields identify the row to delete
		// is decided there.
		return crudCatalogoTasaInteresService
				.deleteCatTasaInteres(cattasainteres);
	}

	/*
	 * (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTasaInteresBeanRemote#findCatTasaInteres(net.evdator.application.integration.entity.CatTasaInteres)
	 */
	public List<CatTasaInteres> findCatTasaInteres(CatTasaInteres entity) {
		// Matching rules for the example entity belong to the service; a null argument is not
		// stopped here.
		return crudCatalogoTasaInteresService.findCatTasaInteres(entity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaInteresBeanRemote#
	 * findCatTasaInteress()
	 */
	public List<CatTasaInteres> findCatTasaInteress() {
		// The name ends in a double s and must match the remote interface exactly; the full list
		// comes straight from the service.
		return crudCatalogoTasaInteresService.findCatTasaInteress();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaInteresBeanRemote#
	 * saveCatTasaInteres
	 * (net.evdator.application.integration.entity.CatTasaInteres)
	 */
	public boolean saveCatTasaInteres(CatTasaInteres cattasainteres) {
		// With no transaction annotation, the EJB default gives this call a container-managed
		// transaction, so the service's save joins the caller's transaction or a new one.
		return crudCatalogoTasaInteresService.saveCatTasaInteres(cattasainteres);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaInteresBeanRemote#
	 * findCatTasaInteresById(java.lang.Integer)
	 */
	public CatTasaInteres findCatTasaInteresById(Integer id) {
		// Null or unknown ids reach the service as given; a null result is returned to the caller
		// unchanged.
		return crudCatalogoTasaInteresService.findCatTasaInteresById(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaInteresBeanRemote#
	 * updateCatTasaInteres
	 * (net.evdator.application.integration.entity.CatTasaInteres)
	 */
	public boolean updateCatTasaInteres(CatTasaInteres cattasainteres) {
		// The boolean is the service's result; no comparison with the stored row happens in this
		// bean.
		return crudCatalogoTasaInteresService
				.updateCatTasaInteres(cattasainteres);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaInteresBeanLocal#getAllCatTipoPrestamoVO
	 * ()
	 */
	public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO() {
		// Returns value objects rather than entities and reuses the interest-rate service, so the
		// catalogue these objects come from is whatever that service reads.
		return crudCatalogoTasaInteresService.getAllCatTipoPrestamoVO();
	}

}
