/*
 * Exposes codificarSolicitudWS as a stateless session bean and passes it the current session user
 * taken from the inherited EJBSuper. The only state is the injected Spring service. Unlike the
 * sibling beans, which use ejb/ names, its mapped name has no ejb/ prefix.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.CodificacionSolicitudesLogicaBeanLocal;
import net.evdator.application.remote.CodificacionSolicitudesLogicaBeanRemote;
import net.evdator.application.service.CodificacionSolicitudesLogicaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name="CodificacionSolicitudesLogicaBean", mappedName="CodificacionSolicitudesLogicaBean", description="")
@Interceptors(value={SpringBeanAutowiringInterceptor.class})
public class CodificacionSolicitudesLogicaBeanImpl extends EJBSuper implements CodificacionSolicitudesLogicaBeanRemote, CodificacionSolicitudesLogicaBeanLocal {
	
	@Autowired
	@Qualifier("codificacionSolicitudesLogicaService")
	private CodificacionSolicitudesLogicaService codificacionSolicitudesLogicaService;

	public void setCodificacionSolicitudesLogicaService(
			CodificacionSolicitudesLogicaService codificacionSolicitudesLogicaService) {
		this.codificacionSolicitudesLogicaService = codificacionSolicitudesLogicaService;
	}

	@Override
	public List codificarSolicitudWS() {
		return codificacionSolicitudesLogicaService.codificarSolicitudWS(getSessionUser());
	}


}
