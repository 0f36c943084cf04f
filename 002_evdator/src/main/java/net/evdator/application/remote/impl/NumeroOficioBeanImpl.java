/*
 * Thin stateless EJB over NumeroOficioService for querying, saving and updating NumeroOficio
 * records and for reading the document-type and delegation catalogs. Each method hands its
 * argument straight to the service and returns the service's answer, and the bean keeps only the
 * service reference.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.NumeroOficio;
import net.evdator.application.remote.NumeroOficioBeanLocal;
import net.evdator.application.remote.NumeroOficioBeanRemote;
import net.evdator.application.service.NumeroOficioService;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoDocVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "NumeroOficioBean", mappedName = "ejb/NumeroOficioBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class NumeroOficioBeanImpl implements NumeroOficioBeanRemote, NumeroOficioBeanLocal {
	
	/**
	 * Filled by SpringBeanAutowiringInterceptor with the bean named cNumeroOficioService.
	 */
	@Autowired
	@Qualifier("cNumeroOficioService")
	private NumeroOficioService cNumeroOficioService;


	/**
	 * Replaces whatever the interceptor injected, and the last assignment is the one later calls
	 * use.
	 */
	public void setCNumeroOficioService(NumeroOficioService crudService){
		this.cNumeroOficioService=crudService;
	}

	/**
	 * Takes a NumeroOficio as the search input, while findNumeroOficios takes none. Both return
	 * the service's list as it comes.
	 */
	public List<NumeroOficio> findNumeroOficio(NumeroOficio numeroOficio){
		return cNumeroOficioService.findNumeroOficio(numeroOficio);				
	}
	
	public List<NumeroOficio> findNumeroOficios(){
		return cNumeroOficioService.findNumeroOficios();				
	}
	
	public boolean saveNumeroOficio(NumeroOficio numeroOficio){
		return cNumeroOficioService.saveNumeroOficio(numeroOficio);
	}


	@Override
	public NumeroOficio findNumeroOficioById(Integer idNumeroOficio) {
		return cNumeroOficioService.findNumeroOficioById(idNumeroOficio);
	}


	@Override
	public boolean updateNumeroOficio(NumeroOficio numeroOficio) {
		return cNumeroOficioService.updateNumeroOficio(numeroOficio);
	}

	@Override
	public List<CatTipoDocVO> getAllCatTipoDoc() {
		return cNumeroOficioService.getAllCatTipoDoc();
	}

	@Override
	public List<CatDelegacionVO> getAllCatDelegacion() {
		return cNumeroOficioService.getAllCatDelegacion();
	}

}
