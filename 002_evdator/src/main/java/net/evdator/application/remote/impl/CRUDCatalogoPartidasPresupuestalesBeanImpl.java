/*
 * Exposes the partidas presupuestales catalog as a stateless EJB with remote and local views.
 * Every method forwards to one Spring-injected service. Besides the CatPartida operations, it
 * returns two related catalogs as value objects, nombramientos and ramos, both from the same
 * service. The bean transforms nothing and checks nothing, so empty lists, null lookups and
 * exceptions reach the caller unchanged. The service field must be set by the interceptor or the
 * setter before the first business call.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatPartida;
import net.evdator.application.remote.CRUDCatalogoPartidasPresupuestalesBeanLocal;
import net.evdator.application.remote.CRUDCatalogoPartidasPresupuestalesBeanRemote;
import net.evdator.application.service.CRUDCatalogoPartidasPresupuestalesService;
import net.evdator.application.vo.CatNombramientoVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo partidas presupuestales. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoPartidasPresupuestalesBean", mappedName = "ejb/CRUDCatalogoPartidasPresupuestalesBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoPartidasPresupuestalesBeanImpl implements
		CRUDCatalogoPartidasPresupuestalesBeanRemote,
		CRUDCatalogoPartidasPresupuestalesBeanLocal {

	/**
	 * Resolved by qualifier from the Spring context. It is the bean's only state and is reused
	 * across all callers of a pooled instance.
	 */
	@Autowired
	@Qualifier("crudCatalogoPartidasPresupuestalesService")
	private CRUDCatalogoPartidasPresupuestalesService crudCatalogoPartidasPresupuestalesService;

	/**
	 * For wiring outside the container; it replaces any service the interceptor injected.
	 */
	public void setCrudCatalogoPartidasPresupuestalesService(
			CRUDCatalogoPartidasPresupuestalesService crudCatalogoPartidasPresupuestalesService) {
		this.crudCatalogoPartidasPresupuestalesService = crudCatalogoPartidasPresupuestalesService;
	}

	@Override
	public boolean deleteCatPartida(CatPartida catpartida) {
		return crudCatalogoPartidasPresupuestalesService
				.deleteCatPartida(catpartida);
	}

	/**
	 * The entity goes to the service as given, and the returned list is passed back without
	 * copying.
	 */
	@Override
	public List<CatPartida> findCatPartida(CatPartida entity) {
		return crudCatalogoPartidasPresupuestalesService.findCatPartida(entity);
	}

	@Override
	public List<CatPartida> findCatPartidas() {
		return crudCatalogoPartidasPresupuestalesService.findCatPartidas();
	}

	@Override
	public boolean saveCatPartida(CatPartida catpartida) {
		return crudCatalogoPartidasPresupuestalesService
				.saveCatPartida(catpartida);
	}

	@Override
	public CatPartida findCatPartidaById(Integer id) {
		return crudCatalogoPartidasPresupuestalesService
				.findCatPartidaById(id);
	}

	/**
	 * The boolean comes directly from the service. This layer neither catches nor translates
	 * failures.
	 */
	@Override
	public boolean updateCatPartida(CatPartida catpartida) {
		return crudCatalogoPartidasPresupuestalesService
				.updateCatPartida(catpartida);
	}

	/**
	 * Returns CatNombramientoVO value objects rather than CatPartida entities, straight from the
	 * partidas service.
	 */
	@Override
	public List<CatNombramientoVO> getAllCatNombramientoVO() {
		return crudCatalogoPartidasPresupuestalesService
				.getAllCatNombramientoVO();
	}

	/**
	 * Returns CatRamoVO value objects from the same service, without conversion here.
	 */
	@Override
	public List<CatRamoVO> getAllCatRamoVO() {
		return crudCatalogoPartidasPresupuestalesService.getAllCatRamoVO();
	}

}
