/*
 * Stateless EJB fronting ProcesoNominaService for a payroll run: setting the detail records and
 * the payroll, then executing, loading and homologating. The bean stores nothing itself.
 * setRegistros and setNomina push their values into the service, so any state they create lives
 * there and later calls depend on the service keeping it.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.remote.ProcesoNominaBeanLocal;
import net.evdator.application.remote.ProcesoNominaBeanRemote;
import net.evdator.application.service.ProcesoNominaService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ProcesoNominaBean", mappedName = "ejb/ProcesoNominaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class ProcesoNominaBeanImpl implements ProcesoNominaBeanRemote, ProcesoNominaBeanLocal {

	@Autowired
	@Qualifier("procesoNominaService")
	private ProcesoNominaService procesoNominaService;

	/**
	 * Returns nothing, and the list is handed to the service without being kept in this bean.
	 */
	@Override
	public void setRegistros(List<NominaDetalle> detalle) {
		procesoNominaService.setRegistros(detalle);
	}

	@Override
	public void setNomina(Nomina nomina) {
		procesoNominaService.setNomina(nomina);
	}

	@Override
	public boolean ejecutar(Nomina nomina, TableroControlVO data, ClientInfoVO client) {
		return procesoNominaService.ejecutar(nomina, data, client);
	}

	@Override
	public boolean cargaNomina(Nomina nomina, TableroControlVO data) {
		return procesoNominaService.cargaNomina(nomina, data);
	}

	/**
	 * Takes no arguments, so any data it works on must come from the service itself.
	 */
	public boolean homologar() {
		return procesoNominaService.homologar();
	}

	/**
	 * Overwrites the interceptor-injected service instance used by every method above.
	 */
	public void setProcesoNominaService(ProcesoNominaService procesoNominaService) {
		this.procesoNominaService = procesoNominaService;
		
	}

	


}
