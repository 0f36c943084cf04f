package net.evdator.application.service.impl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IPagoFopiDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.PasoFopi;
import net.evdator.application.remote.impl.EJBSuper;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.BusquedaFOPIsPagadosService;
import net.evdator.application.service.CRUDCatalogoRamosEspecialesService;
import net.evdator.application.service.CRUDCatalogoRamosPagaduriasService;
import net.evdator.application.service.MovimientoPagosBEService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Incorporates FOPI payments reported as paid by SIT into SIPE loans. Each row moves from SIPE
 * status 1 to 2, and then to 3.
 */
public class BusquedaFOPIsPagadosServiceImpl extends EJBSuper implements BusquedaFOPIsPagadosService{
	
	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	
	
//	Obtener datos de la tabla PasoFopi
	@Autowired 
	@Qualifier("pagoFopiDAO")
	private IPagoFopiDAO pagoFopiDAO;
	
	@Autowired
	@Qualifier("movimientoPagosDAO")
	private IPagoPrestamoDAO movimientoPagosDAO;
	
	@Autowired
	@Qualifier(value="crudCatalogoRamosEspecialesService")
	private CRUDCatalogoRamosEspecialesService catRamosEspecialesService;	
	
	@Autowired
	@Qualifier(value="crudCatalogoRamosPagaduriasService")
	private CRUDCatalogoRamosPagaduriasService catRamosPagaduriasService; 

	@Autowired
	@Qualifier(value="movimientoPagosBEService")
	private MovimientoPagosBEService movimientoPagosBEService;
	
	@Autowired
	@Qualifier("ActualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldoETLService;
	
	/**
	 * 	Realizar la busqueda de los fopis que fueron pagados segun SIT contra los prestamos capturados en SIPE
	 * @return boolean valRet
	 */
	@Override
	public boolean buscarIncorporarFopisPagados() {
		
		// Only rows with SIT status 2 and SIPE status 1 are pending.
		PasoFopi pasoFopi = new PasoFopi();
		pasoFopi.setEstatusSit(2.0);
		pasoFopi.setEstatusSipe(1.0);
		PasoFopi[] listaFopi =  pagoFopiDAO.findByExamplePasoFopi(pasoFopi);

		
		// An empty batch is an error (2148), not a false result.
		if (listaFopi.length == 0) { 
			throw ExceptionFactory.getInstance().createException(2148);			
		}

		boolean valRet = false;
		
		// Failures in the update, payment and balance steps are logged and the loop continues.
		// Number parsing is not caught and aborts the whole batch. A row with no matching loan, or
		// whose payment fails, goes back to status 1 and the loop continues.
		for(PasoFopi pasoFopiAux : listaFopi) {
			CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
			Derechohabiente derechohabiente = new Derechohabiente();
			CatRamoEspecial catRamosEspeciales = new CatRamoEspecial();
			CatPagaduria catPagaduria = new CatPagaduria();
			CatPagaduriaId catPagaduriaId = new CatPagaduriaId();
			CatRamo catRamo = new CatRamo();
			ClientInfoVO clientInfoVO = new ClientInfoVO();
			
			//Actualizar estatus a 2
			pasoFopiAux.setEstatusSipe(2.0);
			//Actualizar el campo pagoSipe
			pasoFopiAux.setPagoSipe(pasoFopiAux.getPagoSit());
			
			
			try {			
				// Status 2 and pagoSipe, copied from pagoSit, are stored before the payment is
				// attempted.
				pagoFopiDAO.updatePasoFopi(pasoFopiAux);
			}catch(Exception e) {
				Log.info("Error al actualizar datos");
				
			}
		creditoOtorgado.setNumeroPrestamo(pasoFopiAux.getLoanNbr());
		derechohabiente.setNumRenrivan(Integer.parseInt(recorreEspacios(pasoFopiAux.getNumRenrivan())));		
		creditoOtorgado.setDerechohabiente(derechohabiente);
		List<CreditoOtorgado> lista = creditoOtorgadoDAO.findByExample(creditoOtorgado); 
		if (lista != null && lista.isEmpty()) {
			// With no matching loan the row goes back to status 1 and is left for a later run.
			pasoFopiAux.setEstatusSipe(1.0);
			try {
				pagoFopiDAO.updatePasoFopi(pasoFopiAux);
			}catch(Exception e) {
				Log.info("Error al actualizar datos");
			}
			continue;
		}
		
		try {
			// If the list is null, creditoOtorgado stays the probe, which still holds the loan
			// number from the row. An empty list does not reach this point.
			creditoOtorgado = lista.get(0); // 1 registro encuentra, 0 registros error		
		}catch (NullPointerException e){
			Log.info("No se puede acceder a una propiedad nula CreditoOtorgado");
		}
		
			double numPrestamo = creditoOtorgado.getNumeroPrestamo(); 		
			String numRecibo = pasoFopiAux.getNumFolio().toString();
			double pago = pasoFopiAux.getImporteSit();
			catPagaduriaId.setIdCatPagaduria(recorreEspacios(pasoFopiAux.getPagaduria()));
			catPagaduria.setId(catPagaduriaId);
			catRamo.setIdCatRamo(Integer.parseInt(recorreEspacios(pasoFopiAux.getRamo())));
			catPagaduria.setCatRamo(catRamo);
			catRamosEspeciales.setCatPagaduria(catPagaduria);
			List<CatRamoEspecial> listaCatRamoEspecial = catRamosEspecialesService.findCatRamoEspecial(catRamosEspeciales);
			List<CatPagaduria> listaCatPagaduria = catRamosPagaduriasService.findCatRPagaduria(catPagaduria);
			// Both stay 0 when the catalog has no match or a nested property is null.
			Integer entidad = 0;
			Integer unidadAdministrativa = 0;
			
			try {
			if(!listaCatPagaduria.isEmpty()) {
				// The entity id is text and is parsed only after its spaces are removed.
				entidad = Integer.parseInt(recorreEspacios(listaCatPagaduria.get(0).getCatDelegacion().getId().getIdCatEntidadFed()));
			}
			if(!listaCatRamoEspecial.isEmpty()) {
				unidadAdministrativa = listaCatRamoEspecial.get(0).getCatUnidadAdmin().getIdUnidadAdmin();
			}
			}catch (NullPointerException exception) {
				Log.info("No se puede acceder a una propiedad nula RamoEspecial - Pagaduria");				
			}

			Integer delegacion = Integer.parseInt(pasoFopiAux.getCveDele());
			Integer formaPago = 2;
			Integer tipoPagoCaja =1;
			Date fechaPago = pasoFopiAux.getPagoSit();
			Integer ramo = Integer.parseInt(recorreEspacios(pasoFopiAux.getRamo()));		
			
			// Start and end are the same half-month. For example, ramo 10 paid on 20 March gives
			// 6, on 10 March gives 5, and ramo 26 gives 3.
			int quincenaInicio = obtenerQuincenas(pasoFopiAux.getPagoSit(), ramo);

			int quincenaFin = quincenaInicio;
			
			String pagaduria = recorreEspacios(pasoFopiAux.getPagaduria());
			Integer idCanalCaptura = 0;			
			
			/* Usuario del proceso automatico */
			clientInfoVO.setIdUser(9999);
			
			/* Obtener datos conexion */
			try {
				InetAddress inetAddress =InetAddress.getByName(InetAddress.getLocalHost().getHostName()); 
			String ip = "";
			int i=0;
			for( i = 0; i < inetAddress.toString().length() ; i++) {
				if(inetAddress.toString().charAt(i)=='/') {
					ip =  inetAddress.toString().substring(i+1, inetAddress.toString().length());
				}
			}
			clientInfoVO.setIp(ip);
			}catch(UnknownHostException exception) {
				Log.info("No se puede obtener el nombre del host");				
			}
			
			/* FIN Obtener datos conexion */

			
			// Status 3 once the payment is stored. When incorporarPago throws, the row goes back to
			// status 1, as with no matching loan, and is left for a later run.
			try {
			movimientoPagosBEService.incorporarPago(numPrestamo, numRecibo, pago, entidad, delegacion, unidadAdministrativa, formaPago, tipoPagoCaja, fechaPago, quincenaInicio, quincenaFin, ramo, pagaduria, clientInfoVO);
			pasoFopiAux.setEstatusSipe(3.0);
			}catch(Exception e) {
				Log.info("No se puede incorporar el pago");
				pasoFopiAux.setEstatusSipe(1.0);
			}
		try {			
			// valRet is overwritten on every row, so the result reflects only the last row's
			// update.
			valRet = pagoFopiDAO.updatePasoFopi(pasoFopiAux);
		}catch(Exception e) {
			Log.info("No se pudo actualizar el registro fopi");
		}
		
		try {
			actualizarSaldoETLService.actualizarSaldos(Double.valueOf(numPrestamo), clientInfoVO);
		}catch(Exception e) {
			Log.info("No se pudo actualizar el saldo");
		}
			 
		pasoFopiAux = new PasoFopi();
		}		
		 return valRet;
	}

	/**
	 * Half-month number from 1 to 24: days 1 to 15 give an odd number and days 16 onward give an
	 * even one. Ramo 26 and 226 use the month number from 1 to 12 instead.
	 */
	public Integer obtenerQuincenas(Date fechaActual, Integer ramo) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(fechaActual);
		int desdeDias = 0;
		int quincena = 0;
		
		if(ramo == 26 || ramo ==226) {
		quincena = cal.get(Calendar.MONTH) + 1;	
		}else if(cal.get(Calendar.DATE)<= 15) {
			desdeDias = 1;
			quincena = (cal.get(Calendar.MONTH) + 1)*2 - desdeDias;
			
		} else if (cal.get(Calendar.DATE)>=16) {
			quincena = (cal.get(Calendar.MONTH) + 1)*2;			
		}
		return quincena;
	}
	
	/**
	 * Removes every space by splitting on " " and joining the pieces, so " 12 3 " gives "123". A
	 * null argument throws NullPointerException.
	 */
	public String recorreEspacios(String cadena) {

		String[] auxi1 = cadena.split(" ");

		String result = "";

		for (String waux : auxi1) {
			if (!waux.equals(" ")) {
				result += waux;
			}
		}
		return result;
	}

}
