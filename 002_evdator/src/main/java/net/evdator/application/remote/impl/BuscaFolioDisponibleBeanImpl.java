/*
 * Exposes folio lookups as a stateless session bean with remote and local views, passing each call
 * unchanged to a Spring-managed service and returning its result as is. Spring's autowiring
 * interceptor fills the service field when the container creates the instance, so every method
 * depends on that injection having happened.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.BuscaFolioDisponibleBeanLocal;
import net.evdator.application.remote.BuscaFolioDisponibleBeanRemote;
import net.evdator.application.service.BuscaFolioDisponibleService;
import net.evdator.application.vo.Folio;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;


@Stateless(name = "BuscaFolioDisponibleBean", mappedName = "ejb/buscaFolioDisponibleBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class BuscaFolioDisponibleBeanImpl implements BuscaFolioDisponibleBeanRemote, BuscaFolioDisponibleBeanLocal {
	/**
	 * Filled only by the interceptor from the bean named buscaFolioDisponibleService, since this
	 * class has no setter for it.
	 */
	@Autowired
	@Qualifier("buscaFolioDisponibleService")
	private BuscaFolioDisponibleService foliosService;


	/**
	 * The five arguments go to the service in the same order, nulls included, with no check here.
	 */
	public List<Folio> buscarFolio(Integer entidad, Integer delegacion, Integer unidad, Integer ramo,String pagaduria) {
		return foliosService.buscarFolio(entidad, delegacion, unidad, ramo,pagaduria);
	}

	public List<Folio> buscarFolioDisponible(Integer numRenrivan, Integer tipoPrestamo) {
		return foliosService.buscarFolioDisponible(numRenrivan,tipoPrestamo);
	}

	public Folio consultarInformacionFolio(Integer numFolio) {
		return foliosService.consultarInformacionFolio(numFolio);
	}

	public boolean validarFolioDisponible(Integer numFolio) {
		return foliosService.validarFolioDisponible(numFolio);
	}
}
