/*
 * Exposes e-mail sending as a stateless EJB that passes an EmailVO straight to the Spring-injected
 * EnviarCorreoService and returns its boolean result. The class does not extend EJBSuper, so no
 * session user is involved.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.EnviarCorreoBeanLocal;
import net.evdator.application.remote.EnviarCorreoBeanRemote;
import net.evdator.application.service.EnviarCorreoService;
import net.evdator.application.vo.EmailVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "EnviarCorreoBean", mappedName = "ejb/EnviarCorreoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class EnviarCorreoBeanImpl implements EnviarCorreoBeanRemote,
		EnviarCorreoBeanLocal {

	@Autowired
	@Qualifier("enviarCorreoService")
	private EnviarCorreoService enviarCorreoService;
	
	
	public boolean enviarCorreo(EmailVO emailVO) {
		return enviarCorreoService.enviarCorreo(emailVO);
	}

	/**
	 * Lets the service be assigned directly when the interceptor does not run.
	 */
	public void setEnviarCorreoService(EnviarCorreoService enviarCorreo) {
		this.enviarCorreoService = enviarCorreo;
	}
}
