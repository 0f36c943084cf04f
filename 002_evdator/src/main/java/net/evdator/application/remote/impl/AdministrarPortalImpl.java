/*
 * Serves file download by name and file upload through a stateless bean registered as
 * CRUDAdministrarPortal, with local and remote views. Both calls delegate to a Spring service, and
 * a getter exposes that same service instance. The bean does not extend EJBSuper, so no session
 * user is involved.
 */
package net.evdator.application.remote.impl;

import java.io.File;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.AdministrarPortalLocal;
import net.evdator.application.remote.AdministrarPortalRemote;
import net.evdator.application.service.AdministrarPortalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
    name="CRUDAdministrarPortal",
    mappedName="ejb/CRUDAdministrarPortal",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class AdministrarPortalImpl implements AdministrarPortalRemote, AdministrarPortalLocal {
	/**
	 * The qualifier binds the Spring bean administrarPortalService.
	 */
	@Autowired
	@Qualifier("administrarPortalService")
    private AdministrarPortalService administrarPortalService;

	public void setAdministrarPortalService(
			AdministrarPortalService archivoService) {
		this.administrarPortalService = archivoService;
	}

	/**
	 * Returns the injected service object itself, so code holding this implementation can call the
	 * service directly.
	 */
	public AdministrarPortalService getAdministrarPortalService() {
		return administrarPortalService;
	}
	
	/**
	 * Returns the File the service resolves for the given name.
	 */
	public File descargarArchivo(String nombreArchivo) {
		return administrarPortalService.descargarArchivo(nombreArchivo);
	}

	@Override
	public int subirArchivo(File archivo) {
		return administrarPortalService.subirArchivo(archivo);
	}
}
