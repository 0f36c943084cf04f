/*
 * Exposes create, read, update and delete operations on CatAfectacionP catalog entries, plus a
 * listing of loan-type catalog values as CatTipoPrestoVO, as a stateless session bean with remote
 * and local views. Each method forwards to one Spring service and returns its answer unchanged, so
 * validation and persistence rules sit in that service. The service reference comes from Spring's
 * autowiring interceptor or from the setter.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.remote.CRUDCatalogoAfectacionPresupuestalBeanLocal;
import net.evdator.application.remote.CRUDCatalogoAfectacionPresupuestalBeanRemote;
import net.evdator.application.service.CRUDCatalogoAfectacionPresupuestalService;
import net.evdator.application.vo.CatTipoPrestoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoAfectacionPresupuestalBean", mappedName = "ejb/CRUDCatalogoAfectacionPresupuestalBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoAfectacionPresupuestalBeanImpl implements CRUDCatalogoAfectacionPresupuestalBeanRemote, CRUDCatalogoAfectacionPresupuestalBeanLocal {

    
    /**
     * Qualified as crudCatalogoAfectacionPresupuestalService; it is the only state this bean
     * holds.
     */
    @Autowired 
	@Qualifier("crudCatalogoAfectacionPresupuestalService")
	private CRUDCatalogoAfectacionPresupuestalService crudCatalogoAfectacionPresupuestalService;
	public void setCrudCatalogoAfectacionPresupuestalService(
		CRUDCatalogoAfectacionPresupuestalService crudCatalogoAfectacionPresupuestalService) {
		this.crudCatalogoAfectacionPresupuestalService = crudCatalogoAfectacionPresupuestalService;
	}

	public boolean deleteCatAfectacionP(CatAfectacionP catafectacionp) {
		return crudCatalogoAfectacionPresupuestalService.deleteCatAfectacionP(catafectacionp);
	}

	public List<CatAfectacionP> findCatAfectacionP(CatAfectacionP entity) {
		return crudCatalogoAfectacionPresupuestalService.findCatAfectacionP(entity);
	}

	public List<CatAfectacionP> findCatAfectacionPs() {
		return crudCatalogoAfectacionPresupuestalService.findCatAfectacionPs();
	}

	/**
	 * Save, update and delete here all return the service's boolean, unlike the int returned by
	 * the activity catalog's save.
	 */
	public boolean saveCatAfectacionP(CatAfectacionP catafectacionp) {
		return crudCatalogoAfectacionPresupuestalService.saveCatAfectacionP(catafectacionp);
	}

	public CatAfectacionP findCatAfectacionPById(Integer id) {
		return crudCatalogoAfectacionPresupuestalService.findCatAfectacionPById(id);
	}

	public boolean updateCatAfectacionP(CatAfectacionP catafectacionp) {
		return crudCatalogoAfectacionPresupuestalService.updateCatAfectacionP(catafectacionp);
	}
	/**
	 * Takes no filter and returns value objects of a different catalog through the same service.
	 */
	public List<CatTipoPrestoVO> getAllCatTipoPresto() {
		return crudCatalogoAfectacionPresupuestalService.getAllCatTipoPresto();
	}
}
