/*
 * Serves the payroll-type catalogue entity CatTipoNomina through remote and local EJB views as a
 * stateless bean. Each method passes its argument unchanged to one Spring-injected service and
 * returns that service's result, so rules for finding and changing rows live entirely there. The
 * interceptor must have set the service field before business calls arrive, and because the bean
 * keeps no per-client state, any pooled instance can serve any client.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.application.remote.CRUDCatalogoTipoNominaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoNominaBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoNominaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tipo Nomina Bean
 */
@Stateless(name = "CRUDCatalogoTipoNominaBean", mappedName = "ejb/CRUDCatalogoTipoNominaBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoNominaBeanImpl implements
		CRUDCatalogoTipoNominaBeanRemote, CRUDCatalogoTipoNominaBeanLocal {
	
	// Injected by name through the qualifier after construction; a missing bean makes creation of
	// this EJB instance fail, since @Autowired is required by default.
	@Autowired
	@Qualifier("crudCatalogoTipoNominaService")
	private CRUDCatalogoTipoNominaService crudCatalogoTipoNominaService;
	
	// Replaces the service on this instance only; other pooled instances keep the injected one.
	public void setCrudCatalogoTipoNominaService(
			CRUDCatalogoTipoNominaService crudCatalogoTipoNominaService) {
		this.crudCatalogoTipoNominaService = crudCatalogoTipoNominaService;
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoNominaBeanRemote#deleteCatTipoNomina(net.evdator.application.integration.entity.CatTipoNomina)
	 */
	public boolean deleteCatTipoNomina(CatTipoNomina cattiponomina) {
		// The delete result is the service's boolean, and a null entity is handed on without a
		// check.
		return crudCatalogoTipoNominaService.deleteCatTipoNomina(cattiponomina);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoNominaBeanRemote#findCatTipoNomina(net.evdator.application.integration.entity.CatTipoNomina)
	 */
	public List<CatTipoNomina> findCatTipoNomina(CatTipoNomina entity) {
		// Matching by the example entity is done by the service; the list comes back untouched.
		return crudCatalogoTipoNominaService.findCatTipoNomina(entity);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoNominaBeanRemote#findCatTipoNominas()
	 */
	public List<CatTipoNomina> findCatTipoNominas() {
		// No copy of the catalogue is kept between calls, so every call queries the service
		// afresh.
		return crudCatalogoTipoNominaService.findCatTipoNominas();
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoNominaBeanRemote#saveCatTipoNomina(net.evdator.application.integration.entity.CatTipoNomina)
	 */
	public boolean saveCatTipoNomina(CatTipoNomina cattiponomina) {
		// With the EJB default of container-managed transactions, this save runs within a
		// container transaction around the service call.
		return crudCatalogoTipoNominaService.saveCatTipoNomina(cattiponomina);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoNominaBeanRemote#findCatTipoNominaById(java.lang.Integer)
	 */
	public CatTipoNomina findCatTipoNominaById(Integer id) {
		// An id with no row yields whatever the service returns, possibly null, passed back as is.
		return crudCatalogoTipoNominaService.findCatTipoNominaById(id);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoNominaBeanRemote#updateCatTipoNomina(net.evdator.application.integration.entity.CatTipoNomina)
	 */
	public boolean updateCatTipoNomina(CatTipoNomina cattiponomina) {
		// Runtime failures in the service reach the client as EJB system exceptions, not as a
		// false result.
		return crudCatalogoTipoNominaService.updateCatTipoNomina(cattiponomina);
	}

}
