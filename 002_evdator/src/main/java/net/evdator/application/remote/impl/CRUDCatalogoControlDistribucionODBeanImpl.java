/*
 * Serves CatContDistOd entries through a stateless session bean with remote and local views,
 * passing each call to one Spring-managed service. It also exposes the CatPagaduriaVO list from
 * that service. Since every method dereferences the service field, the interceptor or the setter
 * must supply it before any business call.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.remote.CRUDCatalogoControlDistribucionODBeanLocal;
import net.evdator.application.remote.CRUDCatalogoControlDistribucionODBeanRemote;
import net.evdator.application.service.CRUDCatalogoControlDistribucionODService;
import net.evdator.application.vo.CatPagaduriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoControlDistribucionODBean", 
		mappedName = "ejb/CRUDCatalogoControlDistribucionODBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoControlDistribucionODBeanImpl implements CRUDCatalogoControlDistribucionODBeanRemote, CRUDCatalogoControlDistribucionODBeanLocal {
	
	/**
	 * Resolved by the qualifier name from the Spring context when the interceptor runs.
	 */
	@Autowired
	@Qualifier("crudCatalogoControlDistribucionODService") 	
	private CRUDCatalogoControlDistribucionODService crudCatalogoControlDistribucionODService;

    public CRUDCatalogoControlDistribucionODBeanImpl() {
    }

    /**
     * Replaces the service reference directly, bypassing Spring injection.
     */
    public void setCrudCatalogoControlDistribucionODService(CRUDCatalogoControlDistribucionODService crudService) {
    	this.crudCatalogoControlDistribucionODService = crudService;
    }
    
	@Override
	public boolean deleteCatContDistOd(CatContDistOd catContDistOd) {
		return this.crudCatalogoControlDistribucionODService.deleteCatContDistOd(catContDistOd);
	}

	@Override
	public List<CatContDistOd> findCatContDistOd(CatContDistOd entity) {
		return this.crudCatalogoControlDistribucionODService.findCatContDistOd(entity);
	}

	@Override
	public List<CatContDistOd> findCatContDistOds() {
		return this.crudCatalogoControlDistribucionODService.findCatContDistOds();
	}

	@Override
	public boolean saveCatContDistOd(CatContDistOd catContDistOd) {
		// The save result is the service's boolean, returned without change.
		return this.crudCatalogoControlDistribucionODService.saveCatContDistOd(catContDistOd);
	}

    @Override
    public CatContDistOd findCatContDistOdById(Integer id) {
 	return this.crudCatalogoControlDistribucionODService.findCatContDistOdById(id);
    }

    @Override
    public boolean updateCatContDistOd(CatContDistOd catContDistOd) {
 	return this.crudCatalogoControlDistribucionODService.updateCatContDistOd(catContDistOd);
    }

    /**
     * VO list passed back as received; no conversion from CatContDistOd happens in this bean.
     */
    @Override
    public List<CatPagaduriaVO> getAllCatPagaduriaVO() {
 	return this.crudCatalogoControlDistribucionODService.getAllCatPagaduriaVO();
    }
    
}
