/*
 * Serves CatCalPago entries as a stateless session bean with remote and local views, delegating
 * create, read, update and delete calls to one Spring-managed service. It also hands out a
 * CatRPagaduriaVO list from that same service, so a client gets both kinds of data from a single
 * bean. Results come back exactly as the service returns them.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatCalPago;
import net.evdator.application.remote.CRUDCatalogoCalendarioPagoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoCalendarioPagoBeanRemote;
import net.evdator.application.service.CRUDCatalogoCalendarioPagoService;
import net.evdator.application.vo.CatRPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoCalendarioPagoBean", 
		mappedName = "ejb/CRUDCatalogoCalendarioPagoBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoCalendarioPagoBeanImpl implements CRUDCatalogoCalendarioPagoBeanRemote,
        CRUDCatalogoCalendarioPagoBeanLocal {
	
	/**
	 * Injected by SpringBeanAutowiringInterceptor from the Spring context by the qualifier name;
	 * injection fails if no bean of this type carries that name.
	 */
	@Autowired
	@Qualifier("crudCatalogoCalendarioPagoService") 	
	private CRUDCatalogoCalendarioPagoService crudCatalogoCalendarioPagoService;

    public CRUDCatalogoCalendarioPagoBeanImpl() {
    }

    /**
     * Lets the service be supplied by hand when the instance is not created through the container.
     */
    public void setCrudCatalogoCalendarioPagoService(CRUDCatalogoCalendarioPagoService crudCatalogoCalendarioPagoService) {
    	this.crudCatalogoCalendarioPagoService = crudCatalogoCalendarioPagoService;
    }
    
	@Override
	public boolean deleteCatCalPago(CatCalPago catCalPago) {
		return crudCatalogoCalendarioPagoService.deleteCatCalPago(catCalPago);
	}

	@Override
	public List<CatCalPago> findCatCalPago(CatCalPago entity) {
		return crudCatalogoCalendarioPagoService.findCatCalPago(entity);
	}

	@Override
	public List<CatCalPago> findCatCalPagos() {
		return crudCatalogoCalendarioPagoService.findCatCalPagos();
	}

	@Override
	public boolean saveCatCalPago(CatCalPago catCalPago) {
		return crudCatalogoCalendarioPagoService.saveCatCalPago(catCalPago);
	}

    @Override
    public CatCalPago findCatCalPagoById(Integer id) {
 	return this.crudCatalogoCalendarioPagoService.findCatCalPagoById(id);
    }

    @Override
    public boolean updateCatCalPago(CatCalPago catCalPago) {
 	return this.crudCatalogoCalendarioPagoService.updateCatCalPago(catCalPago);
    }

    /**
     * Returns the service's VO list as is; this bean does no mapping between CatCalPago entities
     * and CatRPagaduriaVO objects.
     */
    @Override
    public List<CatRPagaduriaVO> getAllCatRPagaduriaVO() {
	return this.crudCatalogoCalendarioPagoService.getAllCatRPagaduriaVO();
    }

    

}
