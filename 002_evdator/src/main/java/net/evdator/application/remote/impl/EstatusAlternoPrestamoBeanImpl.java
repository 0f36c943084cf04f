/*
 * Exposes create, read and update operations for EstatusAltCred records, plus a bulk status change
 * for credits, as a stateless EJB. Each call is delegated to EstatusAlternoPrestamoService,
 * injected under the name cEstatusAlternoPrestamoService. The class does not extend EJBSuper, so
 * no session user reaches the service from here.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.remote.EstatusAlternoPrestamoBeanLocal;
import net.evdator.application.remote.EstatusAlternoPrestamoBeanRemote;
import net.evdator.application.service.EstatusAlternoPrestamoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "EstatusAlternoPrestamoBean", mappedName = "ejb/EstatusAlternoPrestamoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class EstatusAlternoPrestamoBeanImpl implements EstatusAlternoPrestamoBeanRemote, EstatusAlternoPrestamoBeanLocal {

	/**
	 * The qualifier must match the Spring bean name exactly, including the leading c.
	 */
	@Autowired
	@Qualifier("cEstatusAlternoPrestamoService")
	private EstatusAlternoPrestamoService cEstatusAlternoPrestamoService;

	@Override
	public List<EstatusAltCred> findEstatusAltCred(EstatusAltCred entity) {
		return this.cEstatusAlternoPrestamoService.findEstatusAltCred(entity);
	}

	/**
	 * The setter name follows the field name with its first letter capitalised.
	 */
	public void setCEstatusAlternoPrestamoService(
			EstatusAlternoPrestamoService crudService) {
		this.cEstatusAlternoPrestamoService = crudService;
	}

	public List<EstatusAltCred> findEstatusAltCreds() {
		return this.cEstatusAlternoPrestamoService.findEstatusAltCreds();
	}

	public boolean saveEstatusAltCred(EstatusAltCred entity) {
		return this.cEstatusAlternoPrestamoService.saveEstatusAltCred(entity);
	}

	public EstatusAltCred findEstatusAltCredById(Integer id) {
		return this.cEstatusAlternoPrestamoService.findEstatusAltCredById(id);
	}

	public boolean updateEstatusAltCred(EstatusAltCred entity) {
		return this.cEstatusAlternoPrestamoService.updateEstatusAltCred(entity);
	}

	/**
	 * Declared void, so the caller sees only what the service changes in the passed entity.
	 */
	public void consultaEstatusAlterno(EstatusAltCred entity) {
		 this.cEstatusAlternoPrestamoService
				.consultaEstatusAlterno(entity);
	}

	/**
	 * Passes the whole credit list with a single target status and returns the service's list of
	 * EstatusAltCred.
	 */
	public List<EstatusAltCred> cambiarEstatusPrestamos(List<CreditoOtorgado> creditos, CatEstatusPres estatus) {
		return this.cEstatusAlternoPrestamoService.cambiarEstatusPrestamos(creditos, estatus);
	}





	
}
