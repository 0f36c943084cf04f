/*
 * Serves CatCompPrestamo entries through a stateless session bean with remote and local views,
 * delegating each call to one Spring-managed service. It also returns the CatTipoPrestamoVO list
 * from that service, so a client holding only this bean can read both. The bean adds no checks,
 * state or conversion of its own.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.application.remote.CRUDCatalogoCompatibilidadPrestamoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoCompatibilidadPrestamoBeanRemote;
import net.evdator.application.service.CRUDCatalogoCompatibilidadPrestamoService;
import net.evdator.application.vo.CatTipoPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoCompatibilidadPrestamoBean", 
		mappedName = "ejb/CRUDCatalogoCompatibilidadPrestamoBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoCompatibilidadPrestamoBeanImpl implements
        CRUDCatalogoCompatibilidadPrestamoBeanRemote, CRUDCatalogoCompatibilidadPrestamoBeanLocal {
	
	/**
	 * Set by SpringBeanAutowiringInterceptor after construction; a missing bean with this
	 * qualifier makes injection fail rather than leave the field null.
	 */
	@Autowired
	@Qualifier("crudCatalogoCompatibilidadPrestamoService") 	
	private CRUDCatalogoCompatibilidadPrestamoService crudCatalogoCompatibilidadPrestamoService;

    /**
     * Required no-argument constructor for the EJB container; it leaves the service unset.
     */
    public CRUDCatalogoCompatibilidadPrestamoBeanImpl() {
    }

    /**
     * Alternative to injection; a later call replaces whatever service was injected.
     */
    public void setCrudCatalogoCompatibilidadPrestamoService(CRUDCatalogoCompatibilidadPrestamoService crudService) {
    	this.crudCatalogoCompatibilidadPrestamoService = crudService;
    }
    
	@Override
	public boolean deleteCatCompPrestamo(CatCompPrestamo catCompPrestamo) {
		return this.crudCatalogoCompatibilidadPrestamoService.deleteCatCompPrestamo(catCompPrestamo);
	}

	@Override
	public List<CatCompPrestamo> findCatCompPrestamo(CatCompPrestamo entity) {
		return this.crudCatalogoCompatibilidadPrestamoService.findCatCompPrestamo(entity);
	}

	@Override
	public List<CatCompPrestamo> findCatCompPrestamos() {
		return this.crudCatalogoCompatibilidadPrestamoService.findCatCompPrestamos();
	}

	@Override
	public boolean saveCatCompPrestamo(CatCompPrestamo catCompPrestamo) {
		return this.crudCatalogoCompatibilidadPrestamoService.saveCatCompPrestamo(catCompPrestamo);
	}

    @Override
    public CatCompPrestamo findCatCompPrestamoById(Integer id) {
 	return this.crudCatalogoCompatibilidadPrestamoService.findCatCompPrestamoById(id);
    }

    @Override
    public boolean updateCatCompPrestamo(CatCompPrestamo catCompPrestamo) {
 	return this.crudCatalogoCompatibilidadPrestamoService.updateCatCompPrestamo(catCompPrestamo);
    }

    /**
     * VO list passed straight back from the service; the entity methods above do not depend on it.
     */
    @Override
    public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO() {
 	return this.crudCatalogoCompatibilidadPrestamoService.getAllCatTipoPrestamoVO();
    }

}
