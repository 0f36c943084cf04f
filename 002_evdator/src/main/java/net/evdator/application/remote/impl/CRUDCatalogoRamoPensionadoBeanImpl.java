/*
 * Exposes the ramo pensionado catalog as a stateless EJB with remote and local views, delegating
 * each call to one Spring-injected service. Besides the CatRPensionado operations, it gives access
 * to CatRamo entities, both as a full list and by an example entity, through the same service.
 * Nothing is validated, converted or caught here, so results and exceptions reach the caller as
 * the service produces them. The service must be injected or set before any business method is
 * called.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.remote.CRUDCatalogoRamoPensionadoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoRamoPensionadoBeanRemote;
import net.evdator.application.service.CRUDCatalogoRamoPensionadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo ramo pensionado. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoRamoPensionadoBean", mappedName = "ejb/CRUDCatalogoRamoPensionadoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoRamoPensionadoBeanImpl implements
		CRUDCatalogoRamoPensionadoBeanRemote,
		CRUDCatalogoRamoPensionadoBeanLocal {

	/**
	 * Chosen by qualifier in the Spring context and shared by every call a pooled instance serves.
	 */
	@Autowired
	@Qualifier("crudCatalogoRamoPensionadoService")
	private CRUDCatalogoRamoPensionadoService crudCatalogoRamoPensionadoService;

	/**
	 * Lets code outside the container provide the service; it replaces whatever was injected.
	 */
	public void setCrudCatalogoRamoPensionadoService(
			CRUDCatalogoRamoPensionadoService crudCatalogoRamoPensionadoService) {
		this.crudCatalogoRamoPensionadoService = crudCatalogoRamoPensionadoService;
	}

	/**
	 * Passes through the service's boolean without catching any failure.
	 */
	@Override
	public boolean deleteCatRPensionado(CatRPensionado catrpensionado) {
		return crudCatalogoRamoPensionadoService
				.deleteCatRPensionado(catrpensionado);
	}

	@Override
	public List<CatRPensionado> findCatRPensionado(CatRPensionado entity) {
		return crudCatalogoRamoPensionadoService.findCatRPensionado(entity);
	}

	@Override
	public List<CatRPensionado> findCatRPensionados() {
		return crudCatalogoRamoPensionadoService.findCatRPensionados();
	}

	@Override
	public boolean saveCatRPensionado(CatRPensionado catrpensionado) {
		return crudCatalogoRamoPensionadoService
				.saveCatRPensionado(catrpensionado);
	}

	@Override
	public CatRPensionado findCatRPensionadoById(Integer id) {
		return crudCatalogoRamoPensionadoService.findCatRPensionadoById(id);
	}

	@Override
	public boolean updateCatRPensionado(CatRPensionado catrpensionado) {
		return crudCatalogoRamoPensionadoService
				.updateCatRPensionado(catrpensionado);
	}

	/**
	 * Despite its name, it returns CatRamo entities as the service supplies them, not value
	 * objects.
	 */
	@Override
	public List<CatRamo> getAllCatRamoVO() {
		return crudCatalogoRamoPensionadoService.getAllCatRamoVO();
	}

	/**
	 * Hands the CatRamo entity to the service unchanged and returns its list. How the entity's
	 * fields are matched is decided by the service.
	 */
	@Override
	public List<CatRamo> getfindByExampleRamo(CatRamo entity) {
		return crudCatalogoRamoPensionadoService.getfindByExampleRamo(entity);

	}

}
