/*
 * Exposes login and logout as a stateless EJB named loginEJB. accesarLoginView sends the caller's
 * DataUserVO to the Spring-injected LoginBEService and returns the DataUserVO the service gives
 * back. cerrarSesion passes a DataUserVO to the service and returns nothing.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.LoginLocal;
import net.evdator.application.remote.LoginRemote;
import net.evdator.application.service.LoginBEService;
import net.evdator.application.vo.DataUserVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "loginEJB", mappedName = "ejb/loginEJB", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class LoginEJBImpl implements LoginRemote, LoginLocal {

	@Autowired
	@Qualifier("loginViewBEService")
	private LoginBEService loginViewBEService;

	public void setLoginViewBEService(LoginBEService loginViewBEService) {
		this.loginViewBEService = loginViewBEService;
	}

	@Override
	public DataUserVO accesarLoginView(DataUserVO datos) {
		return loginViewBEService.accesarLoginView(datos);
	}

	// The method is void, so a client learns of a failure only through an exception from the
	// service.
	@Override
	public void cerrarSesion(DataUserVO datos) {
		loginViewBEService.cerrarSesion(datos);
	}

}
