/*
 * Runs calcularIndicadoresBasicosDeGestion for one month and year as a stateless session bean. It
 * hands both numbers to one Spring service and returns that service's success flag.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.CcrgIbgBeanLocal;
import net.evdator.application.remote.CcrgIbgBeanRemote;
import net.evdator.application.service.CCRGIBGLogicaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CcrgIbgBean", mappedName = "ejb/CcrgIbgBean", description = "")
@Interceptors(value = {SpringBeanAutowiringInterceptor.class})
@SuppressWarnings("deprecation")

public class CcrgIbgBeanImpl implements CcrgIbgBeanLocal,CcrgIbgBeanRemote {
	
	// Set only by Spring injection, since there is no setter. The qualifier names the Spring bean
	// to use.
	@Autowired
	@Qualifier("CCRGIBGEService")
	private CCRGIBGLogicaService CcrgIbgBEService;  

	@Override
	public boolean calcularIndicadoresBasicosDeGestion(int mes, int anio){
		
		return CcrgIbgBEService.calcularIndicadoresBasicosDeGestion(mes, anio);

	}
}
