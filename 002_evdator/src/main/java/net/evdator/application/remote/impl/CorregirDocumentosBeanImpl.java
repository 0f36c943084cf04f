/*
 * Exposes document search and renumbering as a stateless session bean, delegating to one Spring
 * service that the interceptor injects. The class extends EJBSuper so that the renumbering call
 * can attach the session user from the inherited getSessionUser.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.DocumentoCambio;
import net.evdator.application.remote.CorregirDocumentosBeanLocal;
import net.evdator.application.remote.CorregirDocumentosBeanRemote;
import net.evdator.application.service.CorregirDocumentosBEService;
import net.evdator.application.vo.FiltroVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CorregirDocumentosBean", mappedName = "ejb/CorregirDocumentosBean", description="")
@Interceptors ({SpringBeanAutowiringInterceptor.class})
public class CorregirDocumentosBeanImpl extends EJBSuper implements CorregirDocumentosBeanRemote, CorregirDocumentosBeanLocal {

	@Autowired 
	@Qualifier("corregirDocumentosBEService")
	private CorregirDocumentosBEService beService;

	public void setBeService(CorregirDocumentosBEService service) {
		this.beService = service;
	}

	public List<DocumentoCambio> buscarDocs(FiltroVO filtro) {
		return beService.buscarDocs(filtro);
	}

	// numSup and numInf are primitive ints and go to the service in this order with the filter,
	// followed by the session user read at call time. buscarDocs passes no user.
	public FiltroVO corregirNumDocs(int numSup, int numInf, FiltroVO filtro) {
		return beService.corregirNumDocs(numSup, numInf, filtro, getSessionUser());
	}

}
