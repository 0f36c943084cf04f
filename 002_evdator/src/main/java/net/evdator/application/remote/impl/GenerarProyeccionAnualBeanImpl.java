/*
 * Exposes annual-projection work as a stateless EJB: generating a projection for a year, changing
 * one ProyDevolucion record and listing stored years. Each call goes to the Spring-injected
 * GenerarProyeccionAnualService and returns its result unchanged. The bean keeps no state besides
 * that reference.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.remote.GenerarProyeccionAnualBeanLocal;
import net.evdator.application.remote.GenerarProyeccionAnualBeanRemote;
import net.evdator.application.service.GenerarProyeccionAnualService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "GenerarProyeccionAnualBean", mappedName = "ejb/GenerarProyeccionAnualBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class GenerarProyeccionAnualBeanImpl implements GenerarProyeccionAnualBeanRemote, GenerarProyeccionAnualBeanLocal {
	
	@Autowired
	@Qualifier("generarProyeccionAnualService")
	private GenerarProyeccionAnualService generarProyeccionAnualService;

	// anioAProyectar is a primitive int, so it cannot be null. Still, any value, such as 0 or a
	// negative year, is forwarded with no range check.
	public boolean generarProyeccionAnual(int anioAProyectar) {
		return generarProyeccionAnualService.generarProyeccionAnual(anioAProyectar);
	}

	public boolean modificarProyeccionAnual(ProyDevolucion proyDevolucion) {
		return generarProyeccionAnualService.modificarProyeccionAnual(proyDevolucion);
	}

	public List<ProyDevolucion> obtenerAniosHistoricos() {
		return generarProyeccionAnualService.obtenerAniosHistoricos();
	}

	// Replaces the injected service for all later calls on this instance.
	public void setGenerarProyeccionAnualService(
			GenerarProyeccionAnualService generarProyeccionAnualService) {
		this.generarProyeccionAnualService = generarProyeccionAnualService;
	}

}
