/*
 * Settles rejected discount orders whose solution is "X" by checking whether the loan kept being
 * paid after the rejection. Orders whose branch the pension catalog flags are moved into a
 * separate list and checked over 12 quincenas, and the rest over 24. evaluaPagos writes "S" or "C"
 * for the orders it can decide and drops them from the list it was given. It returns
 * regularization requests for payments whose amount differed from the order. Those requests go to
 * regularizacionService, and the orders whose credit appears in the new conditions are then marked
 * "C" or "R".
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.IOrdenDescuentoRechazadaDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.OdRechazada;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.EstadoCuentaService;
import net.evdator.application.service.OrdenDescuentoRechazadaService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class OrdenDescuentoRechazadaServiceImpl implements
		OrdenDescuentoRechazadaService {

	@Autowired
	@Qualifier("ordenDescuentoRechazadaDAO")
	IOrdenDescuentoRechazadaDAO ordenDescuentoRechazadaDAO;
	
	@Autowired
	@Qualifier("catRamoPensionadoDAO")	
	ICatalogoRamoPensionadoDAO catRamoPensionadoDAO;
	
	@Autowired
	@Qualifier("pagoPrestamoDAO")
	IPagoPrestamoDAO pagoPrestamoDAO;
	
	@Autowired
	@Qualifier("estadoCuenta")
	EstadoCuentaService estadoCuentaService;
	
	@Autowired
	@Qualifier("regularizacionService")
	RegularizacionService regularizacionService;

	/**
	 * Both lists are changed in place, first by the split here and then by evaluaPagos. Afterwards
	 * they hold only the orders that evaluaPagos neither settled nor closed.
	 */
	public void procesaODRechazadasSinSolucion() {
		List<OdRechazada> ordPension =  new ArrayList<OdRechazada>();
		List<CalculoRegularizacionVO> regularizacion = new ArrayList<CalculoRegularizacionVO>();
		List<OdRechazada> ordenes = ordenDescuentoRechazadaDAO.findBySolucionODRechazada("X");
		OdRechazada orden;
		Iterator<OdRechazada> itOrden = ordenes.iterator();
		while(itOrden.hasNext()){
			orden = itOrden.next();
			// Removing through the iterator leaves ordenes holding only the non-pension orders, so
			// each order is checked in exactly one of the two runs.
			if(catRamoPensionadoDAO.esRamoPensionado(orden.getOrdenDescuento().getCatPagaduria().getCatRamo().getIdCatRamo())){
				itOrden.remove();
				ordPension.add(orden);
			}
		}
		try {
			// The quincena count sets the window in evaluaPagos: 12/6 gives 2 payments for pension
			// orders, and 24/6 gives 4 for the rest. If the first call throws, the second never
			// runs and nothing is added.
			regularizacion.addAll(evaluaPagos(ordPension, 12));
			regularizacion.addAll(evaluaPagos(ordenes, 24));
		} catch (Exception e) {
			Log.info(e);
		}
		try {
			if(!regularizacion.isEmpty()){
				// Both lists have already lost the orders evaluaPagos settled, so only the orders
				// still pending can match a new condition below.
				ordenes.addAll(ordPension);
				NuevasCondicionesVO condicion;
				List<NuevasCondicionesVO> condiciones = regularizacionService.calculaNuevasCondicionesReg(regularizacion, new ClientInfoVO(1, "127.0.0.1"));
				Iterator<NuevasCondicionesVO> nuevaCond = condiciones.iterator();
				while(nuevaCond.hasNext()){
					condicion = nuevaCond.next();
					Iterator<OdRechazada> itOrden1 = ordenes.iterator();
					while(itOrden1.hasNext()){
						orden = itOrden1.next();
						// Orders are matched to a condition by credit id, and every order on that
						// credit is updated. The result is found by scanning all orders once for
						// each condition.
						if(orden.getOrdenDescuento().getCreditoOtorgado().getIdCreditoOtorgado().compareTo(condicion.getCreditoOtorgado().getIdCreditoOtorgado()) == 0){
							// A forma-reg id above 3 gives "C"; ids of 3 or below give "R".
							if(condicion.getId_forma_reg() > 3)
								orden.setSolucion("C");
	  						else
	  							orden.setSolucion("R");
							ordenDescuentoRechazadaDAO.updateOdRechazada(orden);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.info(e);
		}
	}
	
	/**
	 * Walks each order's payments in the order estadoCuentaService sorts them, starting from the
	 * quincena of the rejection. It counts payments that land on the expected quincena with the
	 * order's amount, until the count reaches periodo. On success the order gets "S", and if no
	 * payments or no fitting payment remain it gets "C"; both are persisted and removed from
	 * ordenDesc. On an amount mismatch it stops and returns a request built by regularizar, and
	 * that order stays in the list.
	 */
	private List<CalculoRegularizacionVO> evaluaPagos(List<OdRechazada> ordenDesc, int quincenas) {
		Calendar hoy = Calendar.getInstance();
		int numPago, periodo;
		boolean pagoRealizado, pagosNomina, pensionado;
		List<PagoPrestamo> pagos;
		List<CalculoRegularizacionVO> pagosReg = new ArrayList<CalculoRegularizacionVO>();
		Quincena qnaOD, qnaActual;
		PagoPrestamo pago;
		OdRechazada orden;
		Iterator<OdRechazada> itOrden = ordenDesc.iterator();
		
		while(itOrden.hasNext()){
			orden = itOrden.next();
			// pensionado is true only in the 12-quincena run, and it changes how Quincena counts
			// dates.
			pensionado = quincenas == 12 ? true : false;
			qnaOD = Quincena.calculaQuincena(orden.getFecha(), pensionado);
			qnaActual = Quincena.calculaQuincena(hoy.getTime(), pensionado);
			numPago = 1;
			periodo = quincenas/6;

			System.out.println(" qnas: " + Quincena.quincenasEntre(qnaOD, qnaActual, pensionado) );
			// a rejection within the last periodo quincenas waits for its payments; the orders after
			// it are still evaluated
			if(Quincena.quincenasEntre(qnaOD, qnaActual, pensionado) <= periodo )
				continue;
			// With no payments at all the order is closed as "C" at once.
			pagos = pagoPrestamoDAO.findByIdCreditoOtorgado(orden.getOrdenDescuento().getCreditoOtorgado());
			if(pagos.isEmpty()){
				orden.setSolucion("C");
				ordenDescuentoRechazadaDAO.updateOdRechazada(orden);
				itOrden.remove();
			}else{
				// Sorting must come first, because each payment is compared with the next expected
				// quincena, which moves forward as matches are found.
				estadoCuentaService.ordenaListaPagos(pagos);
	  			Iterator<PagoPrestamo> itPagos = pagos.iterator();
				pagosLoop:
				while(itPagos.hasNext()){
	    			pago = itPagos.next();

	    			// A forma-pago id above 1 is treated as a cash payment and any other id as
	    			// payroll. The switch below therefore takes only case 0 or case 1.
	    			String tipoPag = pago.getFormaPago().getIdFormaPago() > 1 ? "caja" : "nomina";
	    			pagoRealizado = false;
	    			pagosNomina = false;
	    			// Only payments starting in the tracked year are evaluated; the others fall to
	    			// the else branch.
	    			if(pago.getAnioInicio().compareTo(qnaOD.anio) == 0 ){
	      				switch(tipoPag.equals("caja") ? 0 : tipoPag.equals("nomina") ? 1 : 2){
	      					case 0:{
	      						// A payment off the expected quincena is skipped without moving
	      						// the tracked quincena. If it was the last payment and the count
	      						// is still short, the order is closed as "C".
	      						if(pago.getQuincenaInicio().compareTo(qnaOD.numQuincena) != 0){
	      							Log.info("siguiente pago:"+pago.getIdPagoPrestamo());
	      							if(!itPagos.hasNext() && numPago != periodo){
	      								orden.setSolucion("C");
	      								ordenDescuentoRechazadaDAO.updateOdRechazada(orden);
	      								itOrden.remove();
	      							}
	      							continue;
	      						}	        				  			
	      						else if(orden.getOrdenDescuento().getImporte().compareTo(pago.getMonto()) != 0){
	      							pagosReg.add(regularizar(pago));
	      							break pagosLoop;
	      						}else
	      							pagoRealizado = true;
	      						break;
	      					}
	      					case 1:{
		        				if(pago.getQuincenaInicio().compareTo(qnaOD.numQuincena) != 0){
		        					Log.info("siguiente pago:"+pago.getIdPagoPrestamo());
		        					if(!itPagos.hasNext() && numPago != periodo){
		        						orden.setSolucion("C");
		        						ordenDescuentoRechazadaDAO.updateOdRechazada(orden);
		        						itOrden.remove();
		        					}
		        					continue;
		        				}
		        				else if(pago.getQuincenaInicio().compareTo(pago.getQuincenaFin()) == 0) 
		        					if(pago.getMonto().compareTo(orden.getOrdenDescuento().getImporte()) != 0){
		        						pagosReg.add(regularizar(pago));
		        						break pagosLoop;
		        					}
		        					else
		        						pagoRealizado = true;
		        				else{
		        					if(pago.getMonto().compareTo(orden.getOrdenDescuento().getImporte()) != 0){
		        						pagosReg.add(regularizar(pago));
		        						break pagosLoop;
		        					}
		        					else{
		        						pagoRealizado = true;
		        						pagosNomina = true;
		        					}
		        				}
		        				break;
		        			}
		        			default:
		        				;
	      				};
	      				// For range payments, span = fin - inicio + 1. For example, inicio 5 and
	      				// fin 7 give a span of 3, so with periodo 4 the tracked quincena moves
	      				// from 5 to 8. A span above periodo sets it to periodo itself.
	      				if(pagosNomina == false)
	      					qnaOD.numQuincena++;
	      				else
	      					qnaOD.numQuincena = pagosNomina == true && pagoRealizado == true ? (pago.getQuincenaFin().intValue() - pago.getQuincenaInicio().intValue() + 1 > periodo ? periodo : qnaOD.numQuincena + (pago.getQuincenaFin().intValue() - pago.getQuincenaInicio().intValue() + 1)) : qnaOD.numQuincena;
	      				// Wraps the tracked quincena into the next year once it passes
	      				// quincenas, e.g. 25 in the 24-quincena run becomes 1.
	      				if(qnaOD.numQuincena > quincenas){
	      					qnaOD.numQuincena -= quincenas;
	      					qnaOD.anio++;
	      				}
	      				Log.info("Pago procesado");
	      				// The check runs before the count is increased, so with periodo 2 the
	      				// order is marked "S" while the second matching payment is being
	      				// processed. The plain break leaves the payment loop.
	      				if (numPago == periodo){
	            			orden.setSolucion("S");
	            			ordenDescuentoRechazadaDAO.updateOdRechazada(orden);
	            			itOrden.remove();
	              			break;
	              		}
	              		// The count grows by 1 per matching payment, or by the span for range
	              		// payments, capped to periodo in the same way as the quincena above.
	              		if(pagosNomina == false)
	        				numPago = pagoRealizado == true ? numPago + 1 : numPago;
	        			else
	        				numPago = pagosNomina == true && pagoRealizado == true ? (pago.getQuincenaFin().intValue() - pago.getQuincenaInicio().intValue() + 1 > periodo ? periodo : numPago + (pago.getQuincenaFin().intValue() - pago.getQuincenaInicio().intValue() + 1)) : numPago;
	      			}else{
	      				// A payment in another year is skipped in the same way. If it was the last
	      				// one and the count is short, the order is closed as "C".
	      				Log.info("siguiente pago:"+pago.getIdPagoPrestamo());
	      				if(!itPagos.hasNext() && numPago != periodo){
	      					orden.setSolucion("C");
	      					ordenDescuentoRechazadaDAO.updateOdRechazada(orden);
	      					itOrden.remove();
	      				}
	      			}
	    		}
			}
  		}
    	return pagosReg;
	}
	
	/**
	 * Builds a regularization request from the payment's credit, carrying its balance and
	 * beneficiary, with type 1 and CatFormaReg(2, 2).
	 */
	private CalculoRegularizacionVO regularizar(PagoPrestamo pago){
		CalculoRegularizacionVO calculo = new CalculoRegularizacionVO();
		calculo.setCreditoOtorgado(pago.getCreditoOtorgado());
		calculo.setSaldo(pago.getCreditoOtorgado().getSaldo());
		calculo.setDerechohabiente(pago.getCreditoOtorgado().getDerechohabiente());
		calculo.setTipoRegul(1);
		calculo.setFormaRegularizar(new CatFormaReg(2, 2));
		return calculo;
	}
}
