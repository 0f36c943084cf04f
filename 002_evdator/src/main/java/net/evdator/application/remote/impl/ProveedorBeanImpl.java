/*
 * Stateless EJB for supplier records: searching with a Proveedor as input, listing all, fetching
 * by id, saving and updating. Each call is forwarded to ProveedorService and its result returned
 * unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Proveedor;
import net.evdator.application.remote.ProveedorBeanLocal;
import net.evdator.application.remote.ProveedorBeanRemote;
import net.evdator.application.service.ProveedorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ProveedorBean", mappedName = "ejb/ProveedorBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class ProveedorBeanImpl implements ProveedorBeanRemote, ProveedorBeanLocal {

	@Autowired
	@Qualifier("cProveedorService")
	private ProveedorService cProveedorService;


	/**
	 * Replaces the autowired cProveedorService, and later calls use this instance.
	 */
	public void setCProveedorService(ProveedorService crudService){
		this.cProveedorService=crudService;
	}

	public List<Proveedor> findProveedor(Proveedor proveedor){
		return cProveedorService.findProveedor(proveedor);				
	}


	public List<Proveedor> findProveedors(){
		return cProveedorService.findProveedors();				
	}

	public boolean saveProveedor(Proveedor proveedor){
		return cProveedorService.saveProveedor(proveedor);
	}

	@Override
	public Proveedor findProveedorById(Integer id) {
		return cProveedorService.findProveedorById(id);
	}

	@Override
	public boolean updateProveedor(Proveedor entity) {
		return cProveedorService.updateProveedor(entity);
	}

	/**
	 * Returns void, so the caller gets nothing back except whatever change the service makes to
	 * the passed entity or to its own state.
	 */
	@Override
	public void buscarProveedor(Proveedor entity) {
		cProveedorService.buscarProveedor(entity);
		
	}
}
