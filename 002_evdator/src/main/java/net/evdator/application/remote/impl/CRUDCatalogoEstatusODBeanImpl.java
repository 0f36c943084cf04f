/*
 * Wraps the CatEstatusOd catalog service in a stateless session bean, so remote and local clients
 * can list, search, fetch by id, save, update and delete entries. Each method is a single
 * delegation to the injected service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.remote.CRUDCatalogoEstatusODBeanLocal;
import net.evdator.application.remote.CRUDCatalogoEstatusODBeanRemote;
import net.evdator.application.service.CRUDCatalogoEstatusODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoEstatusODBean", mappedName = "ejb/CRUDCatalogoEstatusODBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoEstatusODBeanImpl implements
		CRUDCatalogoEstatusODBeanRemote, CRUDCatalogoEstatusODBeanLocal {

	// Injected per bean instance. Stateless instances are shared across callers, so this service
	// reference is the only field and holds no caller state.
	@Autowired
	@Qualifier("crudCatalogoEstatusODService")
	private CRUDCatalogoEstatusODService crudCatalogoEstatusODService;

	public void setCrudCatalogoEstatusODService(
		CRUDCatalogoEstatusODService crudCatalogoEstatusODService) {
		this.crudCatalogoEstatusODService = crudCatalogoEstatusODService;
	}

	public boolean deleteCatEstatusOd(CatEstatusOd catestatusod) {
		return crudCatalogoEstatusODService.deleteCatEstatusOd(catestatusod);		
	}

	// Through the remote view, the entity argument and the returned list are serialized copies. A
	// client that edits the results changes nothing on the server until it calls update.
	public List<CatEstatusOd> findCatEstatusOd(CatEstatusOd entity) {
		return crudCatalogoEstatusODService.findCatEstatusOd(entity);
	}

	public List<CatEstatusOd> findCatEstatusOds() {
		return crudCatalogoEstatusODService.findCatEstatusOds();
	}

	public boolean saveCatEstatusOd(CatEstatusOd catestatusod) {
		return crudCatalogoEstatusODService.saveCatEstatusOd(catestatusod);
	}

	public CatEstatusOd findCatEstatusOdById(Integer id) {
		return crudCatalogoEstatusODService.findCatEstatusOdById(id);
	}

	public boolean updateCatEstatusOd(CatEstatusOd catestatusod) {
		return crudCatalogoEstatusODService.updateCatEstatusOd(catestatusod);
	}


}
