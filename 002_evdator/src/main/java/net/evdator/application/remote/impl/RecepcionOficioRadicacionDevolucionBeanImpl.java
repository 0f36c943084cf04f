/*
 * Stateless EJB with a single operation, determinarImporteSolicitud. It takes no input and returns
 * the boolean result of the method of the same name on
 * RecepcionOficioRadicacionDevolucionBEService.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.RecepcionOficioRadicacionDevolucionBeanLocal;
import net.evdator.application.remote.RecepcionOficioRadicacionDevolucionBeanRemote;
import net.evdator.application.service.RecepcionOficioRadicacionDevolucionBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "RecepcionOficioRadicacionDevolucionBean", mappedName = "ejb/RecepcionOficioRadicacionDevolucionBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class RecepcionOficioRadicacionDevolucionBeanImpl implements RecepcionOficioRadicacionDevolucionBeanRemote, RecepcionOficioRadicacionDevolucionBeanLocal {

	/**
	 * Set by the interceptor from the bean named recepcionOficioRadicacionDevolucionBEService, or
	 * afterwards by the setter below.
	 */
	@Autowired
	@Qualifier("recepcionOficioRadicacionDevolucionBEService")
	private RecepcionOficioRadicacionDevolucionBEService recepcionOficioRadicacionDevolucionBEService;

	/**
	 * Whichever assignment runs last is the instance the operation uses.
	 */
	public void setRecepcionOficioRadicacionDevolucionBEService(RecepcionOficioRadicacionDevolucionBEService recepcionOficioRadicacionDevolucionBEService) {
		this.recepcionOficioRadicacionDevolucionBEService = recepcionOficioRadicacionDevolucionBEService;
	}

	/**
	 * With no parameters, any amount it determines must be found by the service itself. This bean
	 * only relays the true or false result.
	 */
	@Override
	public boolean determinarImporteSolicitud() {
		return recepcionOficioRadicacionDevolucionBEService.determinarImporteSolicitud();
	}

}
