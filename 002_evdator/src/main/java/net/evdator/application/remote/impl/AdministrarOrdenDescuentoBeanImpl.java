/*
 * Exposes discount-order (orden de descuento) handling as a stateless bean with local and remote
 * views. This covers rejection updates, adding, querying, modifying and withdrawing orders,
 * building the altas/bajas file, date checks, and calendar lookups by pagaduria. Each method
 * delegates to one Spring service. Only the two bajaOrdenDescuento overloads add the user from the
 * inherited getSessionUser. The two validaFechasOD overloads differ in input and result: one
 * returns a String from three calendars, the other a ReporteVO from a DataUserVO.
 */
package net.evdator.application.remote.impl;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.remote.AdministrarOrdenDescuentoBeanLocal;
import net.evdator.application.remote.AdministrarOrdenDescuentoBeanRemote;
import net.evdator.application.service.AdministrarOrdenDescuentoService;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
    name="AdministrarOrdenDescuentoBean",
    mappedName="ejb/AdministrarOrdenDescuentoBean",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class AdministrarOrdenDescuentoBeanImpl extends EJBSuper implements AdministrarOrdenDescuentoBeanRemote, AdministrarOrdenDescuentoBeanLocal  {
	/**
	 * The qualifier selects the Spring bean administrarOrdenDescuentoService.
	 */
	@Autowired
	@Qualifier("administrarOrdenDescuentoService")
	private AdministrarOrdenDescuentoService administrarOrdenDescuentoService;
	
	/**
	 * This setter assigns the service directly, bypassing the interceptor's injection.
	 */
	public void setAdministrarOrdenDescuentoService(
			AdministrarOrdenDescuentoService service) {
		administrarOrdenDescuentoService = service;
	}

	public boolean actualizarODRechazadas(Double numeroPrestamo,
			Integer identificadorRechazo) {
		return administrarOrdenDescuentoService.actualizarODRechazadas(numeroPrestamo, identificadorRechazo);
	}

	/**
	 * Descripcion Caso de Uso: Agregar Orden Descuento
	 */
	public boolean agregarOrdenDescuentoCredito(OrdenDescuento ordenDescuento) {
		return administrarOrdenDescuentoService.agregarOrdenDescuentoCredito(ordenDescuento);
	}

	@Override
	public boolean bajaOrdenDescuento(Double numPrestamo) {
		return administrarOrdenDescuentoService.bajaOrdenDescuento(numPrestamo, getSessionUser());
	}

	/**
	 * Descripcion Caso de Uso: Consultar Orden Descuento por Numero de Prestamo
	 */
	public List<OrdenDescuento> consultarOrdenDescuento(Integer quincena,
			Double numPrestamo) {
		// Returns every order the service finds for the given quincena and loan number.
		return administrarOrdenDescuentoService.consultarOrdenDescuento(quincena, numPrestamo);
	}

	/**
	 * Descripcion Caso de Uso: Modificar Orden Descuento
	 */
	public boolean modificarOrdenDescuento(
			OrdenDescuento parametrosActualizados) {
		return administrarOrdenDescuentoService.modificarOrdenDescuento(parametrosActualizados);
	}

	/**
	 * Descripcion Caso de Uso: Manejar Ordenes Descuento Archivo Altas y Bajas
	 */
	public File crearArchivoAltasBajas(DataUserVO data, Integer ano, Integer quincena, String tipoArchivo, 
			int idModaliadR, int tipoUsuario) {
		// Returns the File the service builds for the given year, quincena and file type. The
		// parameter name idModaliadR is forwarded as it stands.
		return administrarOrdenDescuentoService.crearArchivoAltasBajas(data, ano, quincena, tipoArchivo, idModaliadR, tipoUsuario);
	}

	/**
	 * Passes the order date, the real date, the simulation date and the modalidad to the service,
	 * which returns its result as a String.
	 */
	public String validaFechasOD(Calendar fechaOD, Calendar fechaReal, Calendar fechaSimulacion, Integer modalidadR) {
		return administrarOrdenDescuentoService.validaFechasOD(fechaOD, fechaReal, fechaSimulacion, modalidadR);
	}

	/**
	 * This overload takes the whole DataUserVO and returns a ReporteVO instead of a String.
	 */
	public ReporteVO validaFechasOD(DataUserVO tablero) {
		return administrarOrdenDescuentoService.validaFechasOD(tablero);
	}
	
	/**
	 * Both the explicit DataUserVO and the session user are passed, together with the credit
	 * object.
	 */
	public boolean bajaOrdenDescuento(CreditoOtorgado creditoOtorgado, DataUserVO dataUserVO) {
		return administrarOrdenDescuentoService.bajaOrdenDescuento(creditoOtorgado, dataUserVO, getSessionUser());
	}
	
	/**
	 * Looks up by pagaduria id and quincena only, without a year.
	 */
	public CatContDistOd buscarFechasRamPagQna(CatPagaduriaId id, Integer quincena) {
		return administrarOrdenDescuentoService.buscarFechasRamPagQna(id, quincena);
	}

	/**
	 * Adds the year to the lookup, unlike buscarFechasRamPagQna.
	 */
	public CalAnualOdDet getCalAnualODDet(CatPagaduriaId id, Integer anio, Integer quincena) {
		return administrarOrdenDescuentoService.getCalAnualODDet(id, anio, quincena);
	}	
}
