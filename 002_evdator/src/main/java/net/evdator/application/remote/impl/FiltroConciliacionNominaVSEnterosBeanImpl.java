/*
 * Offers a single reconciliation call as a stateless EJB. conciliar passes ramo, pagaduria,
 * quincena and anio to the Spring service in that order and returns the service's String result.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.FiltroConciliacionNominaVSEnterosBeanLocal;
import net.evdator.application.remote.FiltroConciliacionNominaVSEnterosBeanRemote;
import net.evdator.application.service.FiltroConciliacionNominaVSEnterosBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "FiltroConciliacionNominaVSEnterosBean", mappedName = "ejb/FiltroConciliacionNominaVSEnterosBean", description = "")
@Interceptors( { SpringBeanAutowiringInterceptor.class })
public class FiltroConciliacionNominaVSEnterosBeanImpl implements
		FiltroConciliacionNominaVSEnterosBeanRemote,
		FiltroConciliacionNominaVSEnterosBeanLocal {
	
	@Autowired
	@Qualifier("filtroConciliacionNominaVSEnterosBEService")
	private FiltroConciliacionNominaVSEnterosBEService BEservice; 
	

	// Bean-style tooling sees this as a write-only property named service. It sets BEservice, the
	// same field the interceptor injects from the bean filtroConciliacionNominaVSEnterosBEService.
	public void setService(FiltroConciliacionNominaVSEnterosBEService service) {
		BEservice = service;
	}

	// All four parameters are boxed or reference types, so any of them may be null, and none is
	// checked here.
	@Override
	public String conciliar(Integer ramo, String pagaduria, Integer quincena,
			Integer anio) {
		return BEservice.conciliar(ramo, pagaduria, quincena, anio);
	}

}
