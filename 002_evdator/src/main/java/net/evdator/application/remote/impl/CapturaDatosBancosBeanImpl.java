/*
 * Publishes bank-data lookups, saves and account updates as a stateless session bean with remote
 * and local views. Each method passes its value object unchanged to a Spring service and returns
 * that service's answer, so any validation or persistence happens there.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.CapturaDatosBancosBeanLocal;
import net.evdator.application.remote.CapturaDatosBancosBeanRemote;
import net.evdator.application.service.CapturaDatosBancosBEService;
import net.evdator.application.vo.CapturaBancosVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CapturaDatosBancosBean", mappedName = "ejb/CapturaDatosBancosBean", description = "")
@Interceptors(value = {SpringBeanAutowiringInterceptor.class})
@SuppressWarnings("deprecation")
public class CapturaDatosBancosBeanImpl implements CapturaDatosBancosBeanRemote, CapturaDatosBancosBeanLocal {

	// SpringBeanAutowiringInterceptor fills this from the Spring bean named in the qualifier. If
	// it is left null, every method below throws NullPointerException.
	@Autowired
	@Qualifier("capturaDatosBancosBEService")
	private CapturaDatosBancosBEService capturadatosbancosBEService;

	// Replaces the service by hand, outside Spring injection.
	public void setCapturadatosbancosBEService(CapturaDatosBancosBEService capturadatosbancosBEService) {
		this.capturadatosbancosBEService = capturadatosbancosBEService;
	}

	@Override
	public List<CapturaBancosVO> findByExample(CapturaBancosVO capturaBancosVO) {
		return capturadatosbancosBEService.findByExample(capturaBancosVO);
	}
	
	@Override
	public boolean save(CapturaBancosVO capturaBancosVO) {
		return capturadatosbancosBEService.save(capturaBancosVO);
	}
	
	@Override
	public boolean updateCuentaBancaria(CapturaBancosVO capturaBancosVO){
		return capturadatosbancosBEService.updateCuentaBancaria(capturaBancosVO);
		
	}

}
