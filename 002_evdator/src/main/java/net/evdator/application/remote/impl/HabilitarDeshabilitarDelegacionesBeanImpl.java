/*
 * Lets clients list delegations and change their status in bulk through a stateless EJB.
 * findAllDelegacion reads a CatDelegacion list, and actualizaEstatusDelegaciones sends a
 * CatDelegacion list back, both through the Spring-injected service. Because the types match, a
 * client can edit entries from the first call and submit them to the second. The boolean result is
 * the service's, returned without change.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.remote.HabilitarDeshabilitarDelegacionesBeanLocal;
import net.evdator.application.remote.HabilitarDeshabilitarDelegacionesBeanRemote;
import net.evdator.application.service.HabilitarDeshabilitarDelegacionesBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "HabilitarDeshabilitarDelegacionesBean", mappedName = "ejb/HabilitarDeshabilitarDelegacionesBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class HabilitarDeshabilitarDelegacionesBeanImpl implements
		HabilitarDeshabilitarDelegacionesBeanRemote,
		HabilitarDeshabilitarDelegacionesBeanLocal {

	@Autowired
	@Qualifier("habilitarDeshabilitarDelegacionesBEService")
	private HabilitarDeshabilitarDelegacionesBEService habilitarDeshabilitarDelegacionesBEService;

	public void setHabilitarDeshabilitarDelegacionesBEService(
			HabilitarDeshabilitarDelegacionesBEService habilitarDeshabilitarDelegacionesBEService) {
		this.habilitarDeshabilitarDelegacionesBEService = habilitarDeshabilitarDelegacionesBEService;
	}

	@Override
	public List<CatDelegacion> findAllDelegacion() {
		return habilitarDeshabilitarDelegacionesBEService.findAllDelegacion();
	}

	// The list is handed over as is. This method does not screen out an empty list, null or
	// duplicate entries, so the service alone decides how they are treated.
	@Override
	public boolean actualizaEstatusDelegaciones(List<CatDelegacion> estatusDelegaciones) {
		return habilitarDeshabilitarDelegacionesBEService.actualizaEstatusDelegaciones(estatusDelegaciones);
	}

}
