/*
 * Exposes delegation-change processing as a stateless EJB with remote and local views. The callers
 * pass in a File or a ProcesoLoteVO batch, and each method forwards it to a Spring
 * CambioDelegacionBEService and returns the service's list of strings or its Boolean unchanged.
 * The bean reads no files itself.
 */
package net.evdator.application.remote.impl;

import java.io.File;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.CambioDelegacionBeanLocal;
import net.evdator.application.remote.CambioDelegacionBeanRemote;
import net.evdator.application.service.CambioDelegacionBEService;
import net.evdator.application.vo.ProcesoLoteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CambioDelegacionBean", mappedName = "ejb/CambioDelegacionBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CambioDelegacionBeanImpl implements CambioDelegacionBeanRemote, CambioDelegacionBeanLocal {

	// Injected by the Spring bean name "cambioDelegacionBEService". This is the bean's only state.
	@Autowired
	@Qualifier("cambioDelegacionBEService")
	private CambioDelegacionBEService cambioDelegacionBEService;

	@Override
	public List<String> cambioDelegacion(File archivo) {
		return cambioDelegacionBEService.cambioDelegacion(archivo);
	}

	@Override
	public Boolean cargarArchivoCambioDelegacion(File archivo) {
		return cambioDelegacionBEService.cargarArchivoCambioDelegacion(archivo);
	}

	// The getter and setter expose the field under the property name "cambioDelegacionService",
	// not under the field's own name.
	public CambioDelegacionBEService getCambioDelegacionService() {
		return cambioDelegacionBEService;
	}

	public void setCambioDelegacionService(
			CambioDelegacionBEService cambioDelegacionService) {
		this.cambioDelegacionBEService = cambioDelegacionService;
	}

	@Override
	public List<String> validarConsistenciaArchivo(ProcesoLoteVO procesoLote) {
		return cambioDelegacionBEService.validarConsistenciaArchivo(procesoLote);
	}
}
