/*
 * Exposes two reconciliation queries as a stateless session bean that clients reach through both
 * its remote and local interfaces. Each call goes straight to one Spring-managed service. After
 * the container creates an instance, SpringBeanAutowiringInterceptor fills the service field from
 * the Spring context, and it does so before any business method runs. Both methods then return the
 * service's list without reading or changing it.
 */
package net.evdator.application.remote.impl;

import java.util.ArrayList;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ConciliacionEnterosTesoreriaVsFacturarealBeanLocal;
import net.evdator.application.remote.ConciliacionEnterosTesoreriaVsFacturarealBeanRemote;
import net.evdator.application.service.ConciliacionEnterosTesoreriaVsFacturarealBEService;
import net.evdator.application.vo.ConciliacionFacturaVSEnterosTesoreriaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ConciliacionEnterosTesoreriaVsFacturarealBean", mappedName = "ejb/ConciliacionEnterosTesoreriaVsFacturarealBean", description="")
@Interceptors ({SpringBeanAutowiringInterceptor.class})
public class ConciliacionEnterosTesoreriaVsFacturarealBeanImpl implements ConciliacionEnterosTesoreriaVsFacturarealBeanRemote, ConciliacionEnterosTesoreriaVsFacturarealBeanLocal{
	
	// Autowiring looks the service up by the bean name in the qualifier. If the Spring bean is
	// renamed and this string is not changed to match, injection fails when the interceptor runs.
	@Autowired 
	@Qualifier("conciliacionEnterosTesoreriaVsFacturarealBEService")  
	private ConciliacionEnterosTesoreriaVsFacturarealBEService conciliacionEnterosTesoreriaVsFacturarealBEService;
	
	public void setConciliacionEnterosTesoreriaVsFacturarealBEService(
			ConciliacionEnterosTesoreriaVsFacturarealBEService conciliacionEnterosTesoreriaVsFacturarealBEService) {
		this.conciliacionEnterosTesoreriaVsFacturarealBEService = conciliacionEnterosTesoreriaVsFacturarealBEService;
	}

	// Detalle and Global are separate service calls with the same return type, so the bean does
	// nothing to tell their lists apart.
	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaDetalle() {
		return conciliacionEnterosTesoreriaVsFacturarealBEService.conciliarEnterosContraFacturaDetalle();
	}

	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaGlobal() {
		return conciliacionEnterosTesoreriaVsFacturarealBEService.conciliarEnterosContraFacturaGlobal();
	}
	
	
	

}
