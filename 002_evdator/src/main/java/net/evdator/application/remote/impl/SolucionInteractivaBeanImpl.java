/*
 * Stateless EJB for the interactive handling of rejection files that forwards to the Spring
 * service qualified as solucionInteractivaService. One call checks a file's consistency and
 * another processes it with the caller's user data. Both return the service's int result
 * unchanged.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.SolucionInteractivaBeanLocal;
import net.evdator.application.remote.SolucionInteractivaBeanRemote;
import net.evdator.application.service.SolucionInteractivaService;
import net.evdator.application.vo.DataUserVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 : Solucion Interactiva de archivos de rechazos
 *
 *
 */
@Stateless(name = "SolucionInteractivaBean", description = "", mappedName = "ejb/SolucionInteractivaBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class SolucionInteractivaBeanImpl extends EJBSuper implements SolucionInteractivaBeanLocal, SolucionInteractivaBeanRemote {
	/**
	 * This field has no setter, so injection by the interceptor is the only way it gets a value.
	 */
	@Autowired
	@Qualifier("solucionInteractivaService")
	private SolucionInteractivaService solucionInteractivaService;


	/**
	 * The file and the user data are passed as received; this method does not check the file
	 * first.
	 */
	public int solucionInteractiva(String archivoRechazos, DataUserVO data) {
		return solucionInteractivaService.solucionInteractiva(archivoRechazos, data);
	}

	/**
	 * Returns the service's int for the given file name or contents without interpreting it.
	 */
	public int validarConsistenciaArchivo(String archivo) {
		return solucionInteractivaService.validarConsistenciaArchivo(archivo);
	}
}
