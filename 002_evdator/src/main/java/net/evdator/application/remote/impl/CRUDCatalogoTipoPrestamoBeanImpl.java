/*
 * Exposes the loan-type catalogue as a stateless EJB that has both a remote and a local view. Each
 * business method passes its argument straight to a Spring-managed CRUDCatalogoTipoPrestamoService
 * and returns that service's result unchanged. The bean performs no checks, conversion or caching
 * of its own. The service field is the only state, and it is filled when
 * SpringBeanAutowiringInterceptor runs on the new instance.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.remote.CRUDCatalogoTipoPrestamoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoPrestamoBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoPrestamoService;
import net.evdator.application.vo.CatParametrosOtVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * mappedName sets the lookup name that clients use. Because the instance holds nothing between
 * calls except the injected service, the container can use any pooled instance for any call.
 */
@Stateless(name = "CRUDCatalogoTipoPrestamoBean", mappedName = "ejb/CRUDCatalogoTipoPrestamoBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoPrestamoBeanImpl implements CRUDCatalogoTipoPrestamoBeanRemote, CRUDCatalogoTipoPrestamoBeanLocal {
	// The qualifier must match the Spring bean name exactly, or injection fails. If the field is
	// left null, every method below throws NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoTipoPrestamoService")
	private CRUDCatalogoTipoPrestamoService crudCatalogoTipoPrestamoService;
	
	// Lets code that runs outside the interceptor set the service directly.
	public void setCrudCatalogoTipoPrestamoService(
			CRUDCatalogoTipoPrestamoService crudCatalogoTipoPrestamoService) {
		this.crudCatalogoTipoPrestamoService = crudCatalogoTipoPrestamoService;
	}
	@Override
	public boolean deleteCatTipoPrestamo(CatTipoPrestamo cattipoprestamo) {
		return crudCatalogoTipoPrestamoService.deleteCatTipoPrestamo(cattipoprestamo);	}
	@Override
	public List<CatTipoPrestamo> findCatTipoPrestamo(CatTipoPrestamo entity) {
		return crudCatalogoTipoPrestamoService.findCatTipoPrestamo(entity);
	}
	@Override
	public List<CatTipoPrestamo> findCatTipoPrestamos() {
		return crudCatalogoTipoPrestamoService.findCatTipoPrestamos();
	}
	
	@Override
	public List<CatTipoPrestamo> findAllTiposActuales() {
		// Unlike findCatTipoPrestamos, this calls a separate service query, and whatever that
		// query filters on is decided in the service.
		return crudCatalogoTipoPrestamoService.findAllTiposActuales();
	}
	
	@Override
	public boolean saveCatTipoPrestamo(CatTipoPrestamo cattipoprestamo) {
		return crudCatalogoTipoPrestamoService.saveCatTipoPrestamo(cattipoprestamo);
	}
	@Override
	public CatTipoPrestamo findCatTipoPrestamoById(Integer id) {
		return crudCatalogoTipoPrestamoService.findCatTipoPrestamoById(id);
	}
	@Override
	public boolean updateCatTipoPrestamo(CatTipoPrestamo cattipoprestamo) {
		return crudCatalogoTipoPrestamoService.updateCatTipoPrestamo(cattipoprestamo);
	}
	@Override
	public List<CatParametrosOtVO> getAllCatParametrosOtVO() {
		return crudCatalogoTipoPrestamoService.getAllCatParametrosOtVO();
	}
}
