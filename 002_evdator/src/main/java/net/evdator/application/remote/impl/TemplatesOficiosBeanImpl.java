/*
 * Exposes template-file operations as a stateless EJB that holds no state of its own. Each call is
 * forwarded to a Spring-managed service, which the autowiring interceptor injects, and the
 * service's list or write outcome goes straight back to the caller.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.TemplatesOficiosBeanLocal;
import net.evdator.application.remote.TemplatesOficiosBeanRemote;
import net.evdator.application.service.TemplatesOficiosService;
import net.evdator.application.vo.OficioVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(mappedName = "ejb/TemplatesOficiosBean", name = "TemplatesOficiosBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class TemplatesOficiosBeanImpl extends EJBSuper implements TemplatesOficiosBeanRemote, TemplatesOficiosBeanLocal {

	/**
	 * SpringBeanAutowiringInterceptor fills this field after the container creates the bean, using
	 * the Spring bean named in the qualifier. The setter below assigns the same field when the
	 * bean is wired by hand.
	 */
	@Autowired
	@Qualifier("templatesOficiosService")
	private TemplatesOficiosService service;

	public void setTemplatesOficiosService(TemplatesOficiosService service) {
		this.service = service;
	}
	
	
	public List<OficioVO> buscaTodosArchivos() {
		return service.buscaTodosArchivos();
	}
	
	public void escribeArchivo(OficioVO oficioVO){
		service.escribeArchivo(oficioVO);
	}
}
