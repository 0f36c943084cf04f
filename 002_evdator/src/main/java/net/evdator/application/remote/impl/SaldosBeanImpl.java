/*
 * Stateless EJB for balances that forwards lookups, saves and updates to the Spring service
 * qualified as cSaldosService. It does not extend EJBSuper, so unlike the reliquidation bean no
 * session user accompanies a save. Results are returned exactly as the service produces them.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.remote.SaldosBeanLocal;
import net.evdator.application.remote.SaldosBeanRemote;
import net.evdator.application.service.SaldosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "SaldosBean", description = "", mappedName = "ejb/SaldosBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class SaldosBeanImpl implements SaldosBeanRemote, SaldosBeanLocal {

	@Autowired
	@Qualifier("cSaldosService")
	private SaldosService cSaldosService;

	/**
	 * Overwrites the injected service for all later calls on this instance.
	 */
	public void setCSaldosService(SaldosService crudService) {
		cSaldosService = crudService;
	}

	/**
	 * The entity serves as the search input, and the matching list comes from the service.
	 */
	public List<Saldo> findSaldo(Saldo entity) {

		return cSaldosService.findSaldo(entity);
	}

	public List<Saldo> findSaldos() {
		return cSaldosService.findSaldos();
	}

	/**
	 * Only the entity is passed; the boolean reports the service's outcome.
	 */
	public boolean saveSaldo(Saldo entity) {
		return cSaldosService.saveSaldo(entity);
	}

	public Saldo findSaldoById(Integer id) {
		return cSaldosService.findSaldoById(id);
	}

	public boolean updateSaldo(Saldo entity) {
		return cSaldosService.updateSaldo(entity);
	}

	/**
	 * The loan number arrives as a boxed Double, so a null can reach the service.
	 */
	public Saldo consultaSaldo(Double numPrestamo) {
		return cSaldosService.consultaSaldo(numPrestamo);
	}
}
