/*
 * Loan payment service that records payments and cancellations through the payment DAO and turns
 * the DAO's integer result codes into application exceptions. After each successful write it adds
 * an audit entry through BitacoraService. The cashier overload of incorporarPago works out the pay
 * period, ramo and pagaduria from the loan and its discount orders, then hands off to the
 * Date-based overload. Most query methods pass straight through to the DAOs.
 * consultaPagosIndividualizadosCajaConPagoVO adds to each payment the user from the audit log, its
 * office and its payment-type description. Spring injects the collaborators through qualified
 * field autowiring.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPagoCajaDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoCancelado;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.MovimientoPagosBEService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DiferenciaTesoreriaPensionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PagoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class MovimientoPagosBEServiceImpl implements MovimientoPagosBEService {

	/**
	 * Stores, cancels and queries payments. The entity handed to its incorporarPago and
	 * cancelarPago is read afterwards for the id written to the audit log.
	 */
	@Autowired
	@Qualifier("movimientoPagosDAO")
	private IPagoPrestamoDAO movimientoPagosDAO;
	
	/**
	 * Supplies loan data for balance queries and for working out pagaduria and ramo in the cashier
	 * flow.
	 */
	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;
	
	/**
	 * Audit entries, searched by example to find who recorded each cashier payment.
	 */
	@Autowired
	@Qualifier("bitacoraDao")
	private IBitacoraDAO bitacoraDAO;
	
	/**
	 * Offices, searched by administrative unit to fill in the cashier office of a payment.
	 */
	@Autowired
	@Qualifier("crudCatalogoOficinasDAO")
	private ICatalogoOficinasDAO crudCatalogoOficinasDAO;

	/**
	 * Cashier payment types, looked up by id for their description.
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoPagoCajaDAO")
	private ICatalogoTipoPagoCajaDAO crudCatalogoTipoPagoCajaDAO;
	
	/**
	 * Discount orders, consulted by loan and pagaduria in the cashier flow.
	 */
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;

	/**
	 * Recomputes loan balances; cancelarPago calls it before every cancellation.
	 */
	@Autowired
	@Qualifier("ActualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldoETLService;


	
	/**
	 * Records a payment whose period is a quincena range and whose date is fechaPago. It returns 0
	 * on success; other DAO codes are mapped to exceptions or returned as they are.
	 */
	public int incorporarPago(double numPrestamo, String numRecibo,
			double pago, int entidad, int delegacion, int unidadAdministrativa,
			int formaPago, int tipoPagoCaja, 
			Date fechaPago, int quincenaInicio,
			int quincenaFin, int ramo, String pagaduria, ClientInfoVO clientInfo)  {

		int res = 1;
		// One fresh instance per call, handed to the DAO and read afterwards for the id used in
		// the audit entry.
		PagoPrestamo pagoPrestamo = new PagoPrestamo();
		
		try {
			System.out.println("PATO LOCO: "+quincenaInicio+" - "+quincenaFin);
			res = movimientoPagosDAO.incorporarPago(numPrestamo, numRecibo, pago, entidad, delegacion,
					unidadAdministrativa, formaPago, tipoPagoCaja,
					fechaPago, quincenaInicio, quincenaFin, ramo, pagaduria, pagoPrestamo);
			
			System.out.println("Resultado de incorporar Pago:" + res);
		} catch (Exception ex) {
			// Any exception from the DAO, checked or not, is replaced by exception 2064; the
			// original exception is not passed on.
			throw ExceptionFactory.getInstance().createException(2064);
		}
		
		if (res==0) {
			// formaPago 1 is logged with operation 12 and formaPago 2 with operation 11. Any other
			// value writes no audit entry, although the payment stays recorded.
			switch (formaPago){
				case 1:
					BitacoraService.getInstance().registrarBitacora( 12, 16, pagoPrestamo.getIdPagoPrestamo(), "PAGO_PRESTAMO", clientInfo);
					break;
				case 2:
					BitacoraService.getInstance().registrarBitacora( 11, 16, pagoPrestamo.getIdPagoPrestamo(), "PAGO_PRESTAMO", clientInfo);
					break;
			}
		}
		
		// DAO code mapping: 0 is returned. 1 gives 2053, 101 gives 2054, 10 gives 2055, and 21,
		// 23, 6, 7 and 8 give 2056. 22 gives 2057, 24 gives 2058, 2 and 3 give 2059, and 5, 11 and
		// 30 give 2064. For example, a DAO result of 23 skips the audit entry and throws 2056. An
		// unlisted code such as 4 is returned to the caller unchanged.
		if (res == 0) {
			return res; // si se incorpora el caso.
		} else if (res == 1) {
			throw ExceptionFactory.getInstance().createException(2053);
		} else if (res == 101) {
			throw ExceptionFactory.getInstance().createException(2054);
		} else if (res == 10) {
			throw ExceptionFactory.getInstance().createException(2055);
		} else if (res == 21) {
			throw ExceptionFactory.getInstance().createException(2056);
		} else if (res == 22) {
			throw ExceptionFactory.getInstance().createException(2057);
		} else if (res == 23) {
			throw ExceptionFactory.getInstance().createException(2056);
		} else if (res == 24) {
			throw ExceptionFactory.getInstance().createException(2058);
		} else if (res == 2 || res== 3 ) {
			
			throw ExceptionFactory.getInstance().createException(2059);
		} else if (res == 30) {
			throw ExceptionFactory.getInstance().createException(2064);
		} else if (res == 5) {
			throw ExceptionFactory.getInstance().createException(2064);
		} else if (res == 6 || res == 7 || res == 8) {
			throw ExceptionFactory.getInstance().createException(2056);
		} else if (res== 11) {
			throw ExceptionFactory.getInstance().createException(2064);
		} else {
			return res;
		}
	}
	
	/**
	 * Same flow as the Date-based overload, but the period is given as start and end years plus
	 * quincenas and goes to the DAO's year-based variant. Audit logging and code mapping are
	 * identical.
	 */
	public int incorporarPago(double numPrestamo, String numRecibo,
			double pago, int entidad, int delegacion, int unidadAdministrativa,
			int formaPago, int tipoPagoCaja, 
			int anioInicio, int anioFin, int quincenaInicio,
			int quincenaFin, int ramo, String pagaduria, ClientInfoVO clientInfo)  {

		int res = 1;
		PagoPrestamo pagoPrestamo = new PagoPrestamo();
		
		try {
			res = movimientoPagosDAO.incorporarPago(numPrestamo, numRecibo, pago, entidad, delegacion,
					unidadAdministrativa, formaPago, tipoPagoCaja, anioInicio, anioFin,
					quincenaInicio, quincenaFin, ramo, pagaduria, pagoPrestamo);
			
			System.out.println("Resultado de incorporar Pago:" + res);
		} catch (Exception ex) {
			// As in the other overload, any DAO exception becomes exception 2064.
			throw ExceptionFactory.getInstance().createException(2064);
		}
		
		if (res==0) {
			switch (formaPago){
				case 1:
					BitacoraService.getInstance().registrarBitacora( 12, 16, pagoPrestamo.getIdPagoPrestamo(), "PAGO_PRESTAMO", clientInfo);
					break;
				case 2:
					BitacoraService.getInstance().registrarBitacora( 11, 16, pagoPrestamo.getIdPagoPrestamo(), "PAGO_PRESTAMO", clientInfo);
					break;
			}
		}
		
		// Same code-to-exception mapping as the Date-based overload; unlisted codes are returned
		// unchanged.
		if (res == 0) {
			return res; // si se incorpora el caso.
		} else if (res == 1) {
			throw ExceptionFactory.getInstance().createException(2053);
		} else if (res == 101) {
			throw ExceptionFactory.getInstance().createException(2054);
		} else if (res == 10) {
			throw ExceptionFactory.getInstance().createException(2055);
		} else if (res == 21) {
			throw ExceptionFactory.getInstance().createException(2056);
		} else if (res == 22) {
			throw ExceptionFactory.getInstance().createException(2057);
		} else if (res == 23) {
			throw ExceptionFactory.getInstance().createException(2056);
		} else if (res == 24) {
			throw ExceptionFactory.getInstance().createException(2058);
		} else if (res == 2 || res== 3 ) {
			
			throw ExceptionFactory.getInstance().createException(2059);
		} else if (res == 30) {
			throw ExceptionFactory.getInstance().createException(2064);
		} else if (res == 5) {
			throw ExceptionFactory.getInstance().createException(2064);
		} else if (res == 6 || res == 7 || res == 8) {
			throw ExceptionFactory.getInstance().createException(2056);
		} else if (res== 11) {
			throw ExceptionFactory.getInstance().createException(2064);
		} else {
			return res;
		}
	}
	
	//METODOS PARA CAJA
	
	public int incorporarPago(double numPrestamo, String numRecibo,
			Date fechaPago, double pago, int entidad, int delegacion,
			int unidadAdministrativa, int oficina,
			int tipoPagoCaja, ClientInfoVO clientInfo)  {

		// Cashier entry point: the loan must exist, since its pagaduria is read right away to
		// query discount orders.
		CreditoOtorgado credito = creditoOtorgadoDAO.consultaDatosPrestamo(numPrestamo);
		// Discount orders for this loan under the loan's own pagaduria, with 0 as the third filter
		// argument.
		List<OrdenDescuento> ordenes= ordenDescuentoDAO.consultaOrdenDescuento(numPrestamo, credito.getCatPagaduria().getId().getIdCatPagaduria(), 0);
		int quincenaInicio;
		int ramo=0;
		String pagaduria;
		// With no orders, ramo and pagaduria come from the loan's pagaduria; otherwise they come
		// from the first order. Either way the period is the quincena of the payment date.
		if(ordenes.isEmpty() || ordenes==null){
			quincenaInicio = Quincena.getQuincena(fechaPago);
			ramo = credito.getCatPagaduria().getId().getIdCatRamo();
			pagaduria = credito.getCatPagaduria().getId().getIdCatPagaduria();
		} else{
			quincenaInicio = Quincena.getQuincena(fechaPago);
			ramo = ordenes.get(0).getCatPagaduria().getId().getIdCatRamo();
			pagaduria = ordenes.get(0).getCatPagaduria().getId().getIdCatPagaduria();
			
		}
		
		System.out.println("PAGADURIA EN BACK END:"+ pagaduria);
		
		System.out.println("QUINCENA INIIO "+quincenaInicio);

		// formaPago is fixed at 2, so success is logged with operation 11, the entry that
		// consultaPagosIndividualizadosCajaConPagoVO later looks up. Start and end quincena are
		// the same value, so the range covers only the quincena of fechaPago.
		return incorporarPago(numPrestamo, numRecibo, pago, entidad, delegacion, unidadAdministrativa, 2, tipoPagoCaja,
				fechaPago, quincenaInicio, quincenaInicio, ramo, pagaduria, clientInfo);
				
		}
	
	/**
	 * Recalculates balances first, so the update runs even when the cancellation then fails. The
	 * DAO result is returned unmapped. Only 0 writes an audit entry, with operation 14 for
	 * formaPago 1 or 13 for formaPago 2, using the id read from pagoCancelado.
	 */
	public int cancelarPago(int idPagoPrestamo, double numPrestamo,
			int formaPago, int quincenaIndividual, int anioIndividual, ClientInfoVO clientInfo) {
		
		actualizarSaldo(numPrestamo, clientInfo);
		PagoCancelado pagoCancelado = new PagoCancelado();
		int result = movimientoPagosDAO.cancelarPago(idPagoPrestamo, numPrestamo, formaPago, quincenaIndividual, anioIndividual, pagoCancelado);
		
		if (result == 0) {
			switch (formaPago){
				case 1:
					BitacoraService.getInstance().registrarBitacora( 14, 16, pagoCancelado.getIdPagoCancelado(), "PAGO_CANCELADO", clientInfo);
					break;
				case 2:
					BitacoraService.getInstance().registrarBitacora( 13, 16, pagoCancelado.getIdPagoCancelado(), "PAGO_CANCELADO", clientInfo);
					break;
			}
		}

		return result;

	}

	public void actualizarSaldo(double numPrestamo, ClientInfoVO clientInfo)  {
		// Boxes the loan number as a Double for the ETL service.
		actualizarSaldoETLService.actualizarSaldos(Double.valueOf(numPrestamo), clientInfo);
	}

	public Saldo consultaSaldoReal(double numPrestamo)  {

		CreditoOtorgado credito = creditoOtorgadoDAO.consultaDatosPrestamo(numPrestamo);
		
		// An unknown loan raises exception 2060; otherwise the balance carried by the loan entity
		// is returned.
		if(credito==null) 
			throw ExceptionFactory.getInstance().createException(2060);
		
		return credito.getSaldo();
	}

	//consulta los pagos recibidos por forma de pago
	public List<PagoPrestamo> consultaPagos(double numPrestamo, int forma_pago)  {

		return movimientoPagosDAO.consultaPagos(numPrestamo, forma_pago);		
	}

	//consulta todos los pagos activos del credencial
	public List<PagoPrestamo> consultaEstadoCuentaActual(double numPrestamo)  {

		return movimientoPagosDAO.consultaEstadoCuentaActual(numPrestamo);
	}

	//consulta las diferencias de la tesoreria de pensiones
	public DiferenciaTesoreriaPensionesVO diferenciaTesoreriaPensiones(int anio, byte quincena)  {
		
		// A freshly built VO serves as the empty reference. A DAO result equal to it under the
		// VO's equals raises 2061, so callers get either data or an exception.
		DiferenciaTesoreriaPensionesVO diferenciaVacia = new DiferenciaTesoreriaPensionesVO();
		DiferenciaTesoreriaPensionesVO diferenciaResultado = movimientoPagosDAO.diferenciaTesoreriaPensiones(anio,quincena);
		
		if(diferenciaVacia.equals(diferenciaResultado)){
			throw ExceptionFactory.getInstance().createException(2061);
		}else{
			return diferenciaResultado;
		}
	}
	
	public boolean findDuplicate( double prestamo, double monto, int quincena, int tipoPagCaja, int cancelado){
		// Straight pass-through; the duplicate criteria live in the DAO.
		return movimientoPagosDAO.findDuplicate(prestamo, monto, quincena, tipoPagCaja, cancelado);
	}
	
	@Override
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(	double numPrestamo, int forma_pago) {
		
		List<PagoPrestamoDAOVO> pagosFinal = null;
		
		try{

			pagosFinal = movimientoPagosDAO.consultaPagosIndividualizados(numPrestamo, forma_pago);
			
		}catch (Exception ex) {
			// Any DAO failure becomes exception 2062, and an empty list becomes 2063, so a normal
			// return is never empty.
			throw ExceptionFactory.getInstance().createException(2062);
		}
		
		if (pagosFinal.isEmpty()) {
			throw ExceptionFactory.getInstance().createException(2063);
		} else {
			return pagosFinal;
		}
		
	}

	@Override
	public List<CatMotCanPago> consultaMotivosCancelacion() {
		
		return movimientoPagosDAO.consultaMotivosCancelacion();
		
	}

	public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(	double numPrestamo, int forma_pago, Date desdeFecha, Date hastaFecha) {
		
		return movimientoPagosDAO.consultaPagosIndividualizadosPorFecha(numPrestamo, forma_pago, desdeFecha, hastaFecha);
		
	}
	
	@Override
	public boolean validaEstadoAlternativo(double num_prestamo, double num_renrivan) {
		return movimientoPagosDAO.validaEstadoAlternativo(num_prestamo, num_renrivan);
	}

	/**
	 * Enriches each cashier payment with three lookups: the recording user, the cashier office and
	 * the payment-type description.
	 */
	public List<PagoVO> consultaPagosIndividualizadosCajaConPagoVO(double numPrestamo) {
		
		 List<PagoVO> pagosList = movimientoPagosDAO.consultaPagosIndividualizadosCajaConPagoVO(numPrestamo);
		 for (int i=0;i<pagosList.size();i++){
			 
			Bitacora bitacora = new Bitacora();
	        CatOficina oficina = new CatOficina();
	        CatUnidadAdmin unidad = new CatUnidadAdmin();
	        CatOperacion operacion = new CatOperacion();
	        
	         bitacora.setIdTablaAfectada(pagosList.get(i).getIdPagoPrestamo());
	         // Operation 11 is what a formaPago 2 payment writes on success, so only payments
	         // recorded that way have a matching entry.
	         operacion.setIdCatOperacion(11);
	         bitacora.setOpRealizada(operacion);
	         bitacora.setNombreTabla("PAGO_PRESTAMO");
	         List<Bitacora> bitacoraList = bitacoraDAO.findByExample(bitacora);
	         // The first matching audit entry's user id becomes numOperacion. At least one match
	         // is required, or get(0) throws IndexOutOfBoundsException.
	         pagosList.get(i).setNumOperacion(bitacoraList.get(0).getIdUsuario());
	         
	         // Both admin-unit ids are set to the payment's unidad to build the office search
	         // example.
	         unidad.setIdUnidadAdmin(pagosList.get(i).getUnidad());
	         unidad.setIdCatUnidadAdmin(pagosList.get(i).getUnidad());
	         oficina.setCatUnidadAdmin(unidad);
	         List<Object> object = crudCatalogoOficinasDAO.findByExample(oficina);
	         List<CatOficina> catoficinas = new ArrayList<CatOficina>();
	         CatOficina entidad = new CatOficina();
	         // Casts each untyped result to CatOficina. The first one's id becomes the caja, so
	         // the search must match at least one office.
	         for (Object objeto : object){
	        	 entidad = (CatOficina) objeto;
	        	 catoficinas.add(entidad);
	         }
	         
	         pagosList.get(i).setCaja(catoficinas.get(0).getIdCatOficina());
	         
	         // The payment type is fetched by the payment's tipoPagoCaja id to copy its
	         // description.
	         CatTipoPagCaja catTipoPago = crudCatalogoTipoPagoCajaDAO.findByIdCatTipoPagCaja(pagosList.get(i).getTipoPagoCaja());
	         pagosList.get(i).setDescripcionTipoPagoCaja(catTipoPago.getDescripcion());
		 }
		return pagosList;
	}

	/**
	 * Allows the autowired loan DAO to be read or replaced.
	 */
	public ICreditoOtorgadoDAO getCreditoOtorgadoDAO() {
		return creditoOtorgadoDAO;
	}

	public void setCreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		this.creditoOtorgadoDAO = creditoOtorgadoDAO;
	}
	
}
