/*
 * Makes the parámetros de regularización catalog available to remote and local EJB clients. Each
 * operation is a one-line delegation to a Spring service that is injected after the container
 * creates the stateless instance. The bean keeps no state except that reference, so every call
 * depends entirely on the service for validation, persistence and error reporting. Booleans from
 * save, update and delete, and lists or single entities from the finders, reach the caller exactly
 * as the service returns them.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatParRegProc;
import net.evdator.application.remote.CRUDCatalogoParametrosRegularizacionProcBeanLocal;
import net.evdator.application.remote.CRUDCatalogoParametrosRegularizacionProcBeanRemote;
import net.evdator.application.service.CRUDCatalogoParametrosRegularizacionProcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo parametros de regularizacion. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoParametrosRegularizacionProcBean", mappedName = "ejb/CRUDCatalogoParametrosRegularizacionProcBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoParametrosRegularizacionProcBeanImpl implements
		CRUDCatalogoParametrosRegularizacionProcBeanRemote,
		CRUDCatalogoParametrosRegularizacionProcBeanLocal {

	/**
	 * Filled by the Spring autowiring interceptor using the qualifier name. If the named bean is
	 * missing, injection fails, so no business method can run.
	 */
	@Autowired
	@Qualifier("crudCatalogoParametrosRegularizacionProcService")
	private CRUDCatalogoParametrosRegularizacionProcService crudCatalogoParametrosRegularizacionProcService;

	/**
	 * Lets non-container code supply the service directly; it overrides the injected instance.
	 */
	public void setCrudCatalogoParametrosRegularizacionProcService(
			CRUDCatalogoParametrosRegularizacionProcService crudCatalogoParametrosRegularizacionProcService) {
		this.crudCatalogoParametrosRegularizacionProcService = crudCatalogoParametrosRegularizacionProcService;
	}

	/**
	 * No exception handling here, so a failure in the service reaches the caller instead of
	 * becoming a false result.
	 */
	@Override
	public boolean deleteCatParRegProc(CatParRegProc catparregproc) {
		return crudCatalogoParametrosRegularizacionProcService
				.deleteCatParRegProc(catparregproc);
	}

	@Override
	public List<CatParRegProc> findCatParRegProc(CatParRegProc entity) {
		return crudCatalogoParametrosRegularizacionProcService
				.findCatParRegProc(entity);
	}

	/**
	 * Returns the service's list as is, whether it is empty or not.
	 */
	@Override
	public List<CatParRegProc> findCatParRegProcs() {
		return crudCatalogoParametrosRegularizacionProcService
				.findCatParRegProcs();
	}

	@Override
	public boolean saveCatParRegProc(CatParRegProc catparregproc) {
		return crudCatalogoParametrosRegularizacionProcService
				.saveCatParRegProc(catparregproc);
	}

	/**
	 * The id may be null as far as this bean is concerned; the service determines what comes back.
	 */
	@Override
	public CatParRegProc findCatParRegProcById(Integer id) {
		return crudCatalogoParametrosRegularizacionProcService
				.findCatParRegProcById(id);
	}

	@Override
	public boolean updateCatParRegProc(CatParRegProc catparregproc) {
		return crudCatalogoParametrosRegularizacionProcService
				.updateCatParRegProc(catparregproc);
	}

}
