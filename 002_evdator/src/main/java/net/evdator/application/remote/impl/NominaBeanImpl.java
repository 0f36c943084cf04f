/*
 * Exposes payroll loading, validation, download, control-figure and cleanup operations as a
 * stateless EJB with no logic of its own. Each public method passes its arguments, in the same
 * order, to the Spring-managed NominaService and returns that service's result unchanged. The
 * service reference is the bean's only state. SpringBeanAutowiringInterceptor fills it in, so
 * every call depends on the interceptor finding a bean named nominaService. The checked
 * IOException thrown by the service is not caught here and reaches the EJB client.
 */
package net.evdator.application.remote.impl;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.remote.NominaBeanLocal;
import net.evdator.application.remote.NominaBeanRemote;
import net.evdator.application.service.NominaService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Registered under the mapped name ejb/NominaBean, and one class serves both the remote and the
 * local interface. The interceptor autowires each pooled instance after the container constructs
 * it.
 */
@Stateless(name = "NominaBean", mappedName = "ejb/NominaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class NominaBeanImpl implements NominaBeanRemote, NominaBeanLocal {


	/**
	 * No setter exists in this class, so the interceptor is the only way this field gets a value.
	 * The qualifier picks the bean by name when more than one NominaService bean is available.
	 */
	@Autowired
	@Qualifier("nominaService")
	private NominaService nominaService;

	/**
	 * Fourteen arguments are forwarded by position, and anioDesde, quincenaDesde, anioHasta and
	 * quincenaHasta are adjacent ints. A swap among them still compiles, so keep this order
	 * matching the service signature when either side changes.
	 */
	public List<Nomina> cargarNomina(int tipoProceso, String tipoNomina, TableroControlVO tablero,
					boolean bSeAutorizoComplementaria, boolean bAutomaticaComplementaria, 
					int tipoCargaAutomatica, int medio_recepcion,
					Date periodo_desde, Date periodo_hasta, 
					int anioDesde, int quincenaDesde, int anioHasta, int quincenaHasta,
					ClientInfoVO clientInfoVO) throws IOException {
		return nominaService.cargarNomina(tipoProceso, tipoNomina, tablero, bSeAutorizoComplementaria, 
										bAutomaticaComplementaria, tipoCargaAutomatica, medio_recepcion, 
										periodo_desde, periodo_hasta, anioDesde, quincenaDesde, anioHasta, quincenaHasta, clientInfoVO);
	}

	public Nomina consultarDatosNomina(String cveRamo, int cvePagaduria, int anioQuin, int anioPer,
					int catTipoNomId) {
		return nominaService.consultarDatosNomina(cveRamo, cvePagaduria, anioQuin, anioPer, catTipoNomId);
	}

	public String descargarNomina(String nombreArchivo, int anioQuin, int quinDesc, int anioPer, int cvePagaduria) {
		return nominaService.descargarNomina(nombreArchivo, anioQuin, quinDesc, anioPer, cvePagaduria);
	}


	public boolean eliminarArchivoErrores(String rutaArchivo){
		return nominaService.eliminarArchivoErrores(rutaArchivo);
	}

	public boolean eliminarDatosNomina(String cveRamo, int cvePagaduria, int anioQuin, int anioPer, int catTipoNomId){
		return nominaService.eliminarDatosNomina(cveRamo, cvePagaduria, anioQuin, anioPer, catTipoNomId);
	}

	public CifrasCtrlNom generarCifrasDeControl(String nombreArchivo, int anioQuin, int quinDesc) throws IOException {
		return nominaService.generarCifrasDeControl(nombreArchivo, anioQuin, quinDesc);
	}

	public List<CargaNomina> recuperarProcesosIncompletos() {
		return nominaService.recuperarProcesosIncompletos();
	}

	public boolean reiniciarProcesoNomina(String cveRamo, int cvePagaduria, int anioQuin, int anioPer) {
		return nominaService.reiniciarProcesoNomina(cveRamo, cvePagaduria, anioQuin, anioPer);
	}

	public boolean validarCargaNomina(String cveRamo, int cvePagaduria, int anioQuin, int anioPer) {
		return nominaService.validarCargaNomina(cveRamo, cvePagaduria, anioQuin, anioPer);
	}

	/**
	 * The IOException from the service propagates to the caller. The returned list comes straight
	 * from the service with no filtering or copying in this method.
	 */
	public List<String> validarNomina(String nombreArchivo, int tipoProceso, int tipoNomina, 
					boolean bSeAutorizoComplementaria, boolean bAutomaticaComplementaria, 
					String cveRamo, int cvePagaduria, int anioQuin, int anioPer, int cveTipoRecepcion)
					throws IOException {
		return nominaService.validarNomina(nombreArchivo, tipoProceso, tipoNomina, bSeAutorizoComplementaria, 
										bAutomaticaComplementaria, cveRamo, cvePagaduria, anioQuin, 
										anioPer, cveTipoRecepcion);
	}

	/**
	 * Takes no arguments, so the failed payrolls it returns are whatever the service itself finds
	 * or keeps.
	 */
	public List<Nomina> getNominasFallidas(){
		return this.nominaService.getNominasFallidas();
	}

}
