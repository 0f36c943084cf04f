/*
 * Handles loan cancellations through a stateless EJB with remote and local views. The bean extends
 * EJBSuper, from which it takes the session user. Each method forwards to a Spring
 * CancelacionPrestamoService and returns its result unchanged. One overload of cancelarPrestamos
 * adds the inherited getSessionUser() to the call, so the service receives both the DataUserVO and
 * that session user. The other overload passes only the list.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.CancelacionPrestamoBeanLocal;
import net.evdator.application.remote.CancelacionPrestamoBeanRemote;
import net.evdator.application.service.CancelacionPrestamoService;
import net.evdator.application.vo.DataUserVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CancelacionPrestamoBean", mappedName = "ejb/CancelacionPrestamoBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CancelacionPrestamoBeanImpl extends EJBSuper implements CancelacionPrestamoBeanRemote, CancelacionPrestamoBeanLocal  {
	
	// Injected under the Spring bean name "cCancelacionPrestamoService". A null field makes every
	// method throw NullPointerException.
	@Autowired
	@Qualifier("cCancelacionPrestamoService")
	private CancelacionPrestamoService 	cCancelacionPrestamoService;

	// Lets code that skips the interceptor set the service.
	public void setCCancelacionPrestamoService(
			CancelacionPrestamoService cCancelacionPrestamoService) {
		this.cCancelacionPrestamoService = cCancelacionPrestamoService;
	}

	// The given entity is the search criteria, and matching is done by the service.
	public List<CancelaPrestamo> findCancelaPrestamo(CancelaPrestamo entity){
		return this.cCancelacionPrestamoService.findCancelaPrestamo(entity);
	};
	
	// Cancels one CancelaPrestamo record through the service and returns its boolean result.
	public boolean cancelarPrestamoCancelaPrestamo(CancelaPrestamo entity){
		return this.cCancelacionPrestamoService.cancelarPrestamoCancelaPrestamo(entity);
	};


	@Override
	public List<CancelaPrestamo> findCancelaPrestamos() {
		return cCancelacionPrestamoService.findCancelaPrestamos();
	}

	@Override
	public boolean saveCancelaPrestamo(CancelaPrestamo entity) {
		return cCancelacionPrestamoService.saveCancelaPrestamo(entity);
	}

	@Override
	public CancelaPrestamo findCancelaPrestamoById(Integer id) {
		return cCancelacionPrestamoService.findCancelaPrestamoById(id);
	}

	@Override
	public boolean updateCancelaPrestamo(CancelaPrestamo entity) {
		return cCancelacionPrestamoService.updateCancelaPrestamo(entity);
	}


	@Override
	public List<Boolean> cancelarPrestamos(List<CancelaPrestamo> prestamos) {
		return cCancelacionPrestamoService.cancelarPrestamos(prestamos);
	}

	@Override
	public Boolean cancelarPrestamos(CreditoOtorgado creditoOtorgado, DataUserVO dataUserVO) {
		return cCancelacionPrestamoService.cancelarPrestamos(creditoOtorgado, dataUserVO, getSessionUser() );
	}
	

}
