package net.evdator.application.service.impl;

import com.google.common.collect.ArrayListMultimap;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoUsuariosActividadDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.QuincenaPrestamo;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Recomputes loan balances: deletes moratory interest, loads payments, discount orders and
 * cancellations, then runs algoritmoGeneral per loan.
 */
public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {

	/**
	 * Compared with equals against the cancellation reason id, an Integer.
	 */
	private static final Integer uno = 1;
	MathContext presicion = new MathContext(8);
	private Map<Double, CancelaPrestamo> cancelados;
	private Map<CatRamo, Boolean> ramosPensionado = new HashMap<CatRamo, Boolean>();
	@Autowired
	@Qualifier("RamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;

	@Autowired
	@Qualifier("InteresMoratorioDAO")
	private IInteresMoratorioDAO interesMoratorioDAO;
	@Autowired
	@Qualifier("CreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoDAO;
	@Autowired
	@Qualifier("SaldosDAO")
	private ISaldosDAO saldoDAO;
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	@Autowired
	@Qualifier("PagoPrestamoDAO")
	private IPagoPrestamoDAO pagosPrestamoDAO;
	@Autowired
	@Qualifier("excepcionDiferimientoDAO")
	private ICatalogoExcepcionDiferimientoDAO excepcionDiferimentoDAO;
	
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;
	
	@Autowired
	@Qualifier("TableroControlBEService")
	private TableroControlBEService tableroControl;
	
	@Autowired
	@Qualifier("catalogoUsuariosActividadDAO")
	private ICatalogoUsuariosActividadDAO catUsuariosActividadDAO;
	


	/**
	 * Period numbers are 1 to 24 from a 0-based month: days 1-14 give 2*mes+1, day 15 on gives
	 * 2*mes+2, so 20 March gives 6. The value from fechaFin is the one returned; pensioners get
	 * the monthly number of fechaInicio instead.
	 */
	private Integer obtenQuincenaFechaInicioFechaFin(Date fechaInicio,Date fechaFin,boolean pensionado){
		Integer quincena=0;
		Calendar fechaDesde = Calendar.getInstance();
		Calendar fechaHasta = Calendar.getInstance();
		fechaDesde.setTime(fechaInicio);
		fechaHasta.setTime(fechaFin);
		int mesInicial = fechaDesde.get(Calendar.MONTH);
		int diaInicial = fechaDesde.get(Calendar.DAY_OF_MONTH);
		int mesFinal = fechaHasta.get(Calendar.MONTH);
		int diaFinal = fechaHasta.get(Calendar.DAY_OF_MONTH);
		if(!pensionado){
			if(diaInicial<15){
				quincena = obtenQuincenaMenor(mesInicial);
			}else{
				quincena = obtenQuincenaMayor(mesInicial);
			}
			if(diaFinal<15){
				quincena =obtenQuincenaMenor(mesFinal);
			}else{
				quincena =obtenQuincenaMayor(mesFinal);
			}
		}else{
			quincena=getQuincenaPensionado(fechaInicio);
		}
		return quincena;
	}
	
	/**
	 * Days 1 to 15 are the first half and 16 on the second; with the 0-based month, 20 February
	 * gives 4. Result is 1 to 24.
	 */
	public static int getQuincena(Date fecha) {
		int dia = fecha.getDate();
		int mes = fecha.getMonth();
		int quincena = 0;
		if (dia >= 1 && dia <= 15) {
			quincena = (mes * 2) + 1;
		} else {
			quincena = (mes * 2) + 2;
		}
		return quincena;
	}
	
	/**
	 * Half-month numbers become month numbers 1 to 12: 3 and 4 both give 2.
	 */
	public static int getQuincenaPensionado(Date fecha) {
		return (int) Math.ceil(ActualizarSaldoETLServiceImpl.getQuincena(fecha) / 2.0);
	}
	
	private int obtenQuincenaMayor(int mes){
		return (mes * 2)+2;
	}

	private int obtenQuincenaMenor(int mes){
		return (mes * 2)+1;
	}

	
	
	private List<CatExcepcionDif> obtenListaExcepDiferimentoPorPagaduriaRamoYQuincena(CatExcepcionDif excepDifer){
		List<CatExcepcionDif> excepDif=excepcionDiferimentoDAO.findByExample(excepDifer);
		return excepDif;
	}
	
	
	public void algoritmoProyeccion(CreditoOtorgado ot, List<OrdenDescuento> ordenesDescuento, double montoProyectado){
		int tipoPrestamo = ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		// The ramo of the first discount order sets the starting rate; an empty list throws
		// IndexOutOfBoundsException.
		CatRamo ramo=ordenesDescuento.get(0).getCatPagaduria().getCatRamo();
		boolean pensionado=isPensionado(ramo);
		// Values pass through double, so each BigDecimal holds the exact binary value of the
		// double, not a rounded decimal.
		BigDecimal capital = new BigDecimal(ot.getSaldo().getCapAntesPagProy().doubleValue());

		BigDecimal tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		BigDecimal tasaIva = new BigDecimal(ot.getTasaIva().doubleValue());
		// The MathContext is required because divide without one throws ArithmeticException when
		// the quotient does not terminate, as with any rate divided by 360 that leaves a factor of
		// 3.
		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(360), presicion); 
		
		BigDecimal interesGanadoPeriodo = new BigDecimal(0.0);
		BigDecimal ivaInteresPeriodo = new BigDecimal(0.0);
		BigDecimal interesGanadoAcumulado = new BigDecimal(ot.getSaldo().getIntGanadoAcProy().doubleValue());
		BigDecimal ivaGanadoAcumulado = new BigDecimal(ot.getSaldo().getIvaGanadoAcProy().doubleValue());
		BigDecimal interesPagadoAcumulado = new BigDecimal(ot.getSaldo().getIntPagadoAcProy().doubleValue());
		BigDecimal capitalDespuesPago  = new BigDecimal(ot.getSaldo().getCapAntesPagProy().doubleValue());
		BigDecimal ivaPagadoAcumulado= new BigDecimal(ot.getSaldo().getIvaPagadoAcProy().doubleValue());
		BigDecimal saldoTotalEdoCuenta= new BigDecimal(0.0);

		// Ordinary loans accrue 15 days per period and pensioners 30, their periods being monthly.
		// Example: annual 0.36 gives daily 0.001, so 0.015 or 0.03 per period.
		BigDecimal tasaInteresQuincenal = pensionado? interesDiario.multiply(new BigDecimal(30)) : interesDiario.multiply(new BigDecimal(15)); 
		boolean isCancelado=false;
		// cancelados must be filled by the caller before this runs; it is keyed by loan number.
		CancelaPrestamo cancelacion = cancelados.get(ot.getNumeroPrestamo());
		if(cancelacion!=null)
			isCancelado=true;	
		
		// A cancellation with reason 1 sets capital to zero, except for loan type 13, which the
		// loop handles apart.
		if(isCancelado && tipoPrestamo!=13 && cancelacion.getCatMotCanPres().getIdCatMotCanPres().equals(uno))
			capital= new BigDecimal(0);
		Quincena quincenaInicial = Quincena.calculaQuincena(ot.getSaldo().getFechaProy(),pensionado); 
		Quincena quincenaVencida = Quincena.getQuincenaVencida(pensionado);
		System.out.println("quincenaInicial"+quincenaInicial);
		System.out.println("quincenaVencida"+quincenaVencida);
		int numQuincenas = Quincena.quincenasEntre(quincenaInicial, quincenaVencida,pensionado);
		Date fechaQuincenVencida = Quincena.fechaVencimientoQuincena(quincenaVencida,pensionado);
		Map<Integer,QuincenaPrestamo> quincenasPrestamo = QuincenaPrestamo.quincenasPrestamo(ordenesDescuento, null,pensionado,numQuincenas);
		System.out.println("quincenasPrestamo"+quincenasPrestamo);
		 for(int i=0;i<numQuincenas;i++){

			 BigDecimal pagoAsignadoCapital = new BigDecimal(0.0);
			 BigDecimal pagoAsignadoInteres = new BigDecimal(0.0);
			 BigDecimal pagoAsignadoIva = new BigDecimal(0.0);
			 
			// Periods are looked up by index from 0; outside the cancelled type-13 branch a
			// missing entry throws NullPointerException.
			QuincenaPrestamo quincenaPres = quincenasPrestamo.get(i);
			
			if(isCancelado && tipoPrestamo==13){
				if(!isAseguradora(ot)){
					saldoTotalEdoCuenta=saldoTotalEdoCuenta.add(new BigDecimal(montoProyectado));
				}else if(isAseguradora(ot) && cancelacion.getFecha().compareTo(fechaQuincenVencida)>=0){
					saldoTotalEdoCuenta=saldoTotalEdoCuenta.add(new BigDecimal(montoProyectado));
				}
			}else{
				// Once an order from a pensioner ramo is seen, the 30-day rate stays for the
				// remaining periods, since nothing sets it back to 15 days.
				if(isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo())){
					tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
				}
				// Interest is charged on capital plus unpaid interest, so unpaid interest earns
				// interest in later periods. Example: capital 1000, unpaid 50, rate 0.015 gives
				// 15.75.
				interesGanadoPeriodo=capital.add(interesGanadoAcumulado).subtract(interesPagadoAcumulado).multiply(tasaInteresQuincenal);
				ivaInteresPeriodo=interesGanadoPeriodo.multiply(tasaIva);

				interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo); 
				ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
				System.out.println("MONTO PAGO:" + montoProyectado);
				System.out.println("Capital:" + capital);
				System.out.println("interesGanadoAcumulado:" + interesGanadoAcumulado);
				System.out.println("interesPagadoAcumulado:" + interesPagadoAcumulado);
				System.out.println("tasaInteresQuincenal:" + tasaInteresQuincenal);
				System.out.println("ivaInteresPeriodo:" + ivaInteresPeriodo);
				System.out.println("tasaIva:" + tasaIva);
				System.out.println("--------");
				
				// El pago se aplica primero al IVA, luego al interes y el resto al capital
				if(montoProyectado>0.0){
					BigDecimal monto= new BigDecimal(montoProyectado);
					BigDecimal pagoHaciaIva= ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
					BigDecimal pagoHaciaInteres= interesGanadoAcumulado.subtract(interesPagadoAcumulado);

					// Example: a payment of 100 with 10 of IVA and 50 of interest pending assigns
					// 10, 50 and 40 to capital; a payment of 8 goes wholly to IVA.
					if(monto.compareTo(pagoHaciaIva)>=0){
						pagoAsignadoIva = pagoHaciaIva;
						monto = monto.subtract(pagoAsignadoIva.abs());
						if(monto.doubleValue()>0.0 && monto.compareTo(pagoHaciaInteres)>=0){
							pagoAsignadoInteres = pagoHaciaInteres;
							monto = monto.subtract(pagoAsignadoInteres.abs());
							if(monto.doubleValue()>0.0){
								pagoAsignadoCapital=monto;
								capitalDespuesPago = capital.subtract(pagoAsignadoCapital);
								capital=capitalDespuesPago;
							}
						}else{
							pagoAsignadoInteres = monto;
						}
					}else
						pagoAsignadoIva = monto;
				}


				ivaPagadoAcumulado=ivaPagadoAcumulado.add(pagoAsignadoIva);
				interesPagadoAcumulado = interesPagadoAcumulado.add(pagoAsignadoInteres);
				System.out.println("Quincena  " +i);
				System.out.println("Pago IVA = " + pagoAsignadoIva);
				System.out.println("Pago Interes = " + pagoAsignadoInteres);
				System.out.println("Pago Capital = " + pagoAsignadoCapital);
				System.out.println("Capital Despues pago: " + capitalDespuesPago);
				System.out.println("Interes Ganado Periodo: " + interesGanadoPeriodo);
				System.out.println("Interes Ganado Acumulado: " + interesGanadoAcumulado);
				System.out.println("Iva interes Periodo: " + ivaInteresPeriodo);
				System.out.println("Iva Ganado Acumulado: " + ivaGanadoAcumulado);
				
			}
		}
		// Balance owed is capital after payments plus unpaid interest plus unpaid IVA.
		saldoTotalEdoCuenta =  capitalDespuesPago.add((interesGanadoAcumulado.subtract(interesPagadoAcumulado)).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
		Saldo saldo=ot.getSaldo();
		saldo.setCapitalProyectado(saldoTotalEdoCuenta.doubleValue());
		// Interest and IVA are stored as paid minus earned, so an outstanding amount is negative.
		saldo.setInteresProyectado(interesPagadoAcumulado.subtract(interesGanadoAcumulado).doubleValue());
		saldo.setIvaProy(ivaPagadoAcumulado.subtract(ivaGanadoAcumulado).doubleValue());
		// fechaProy moves to the due date of the overdue period, so the next projection starts
		// from there.
		saldo.setFechaProy(fechaQuincenVencida);
		saldoDAO.update(saldo);
	}

	public void actualizarSaldos(Double numeroPrestamo, ClientInfoVO clientInfo){
		actualizarSaldos(creditoDAO.consultaDatosPrestamo(numeroPrestamo),clientInfo);
	}

	/**
	 * Moratory interest of the loan is deleted before recalculation. This passes the quincena
	 * before the overdue one, unlike the batch method and estadoDeCuenta.
	 */
	public void actualizarSaldos(CreditoOtorgado ot, ClientInfoVO clientInfo){
		List<Double> numCredito = new ArrayList<>(2);
		numCredito.add(ot.getNumeroPrestamo());
		
		interesMoratorioDAO.delete(numCredito);
		
		List<CatRPensionado> ramosPensionado= ramoPensionadoDAO.findAllCatRPensionado();
		List<PagoPrestamoDAOVO> pagos= pagosPrestamoDAO.consultaPagosIndividualizados(ramosPensionado,ot.getNumeroPrestamo());
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(numCredito);
		
		boolean isPensionado=isPensionado(ot.getCatPagaduria().getCatRamo()); 
		Quincena q = Quincena.getQuincenaVencida(isPensionado); 
		// cancelados is instance state, replaced here before algoritmoGeneral reads it.
		cancelados= encuentraPrestamosCancelado(numCredito);
		algoritmoGeneral(ot, ordenesDescuento, pagos, q.anio, q.numQuincena-1, false,false,clientInfo);
	}

	public void actualizarSaldos(List<Double> numeroPrestamos, ClientInfoVO clientInfo) {
		int cuenta = numeroPrestamos.size();
		int index = 0;
	
		// Se procesan los prestamos en bloques de 50000
		while(cuenta>50000 || cuenta>0){
			List<Double> array =null;
			if(cuenta>50000){
				// subList gives views of the caller's list, which must not change structurally
				// during the loop.
				array = numeroPrestamos.subList(index, index+50000);
				cuenta = cuenta - 50000;
			}else{
				array = numeroPrestamos.subList(index, index+cuenta);
				cuenta = 0;
			}
			
			index = index + 50000;
			interesMoratorioDAO.delete(array);
		
		cancelados= encuentraPrestamosCancelado(array);
		List<PagoPrestamoDAOVO> pagos= pagosPrestamoDAO.consultaPagosIndividualizados(array);
		// Payments and orders are grouped by loan number; a loan with none gets an empty list from
		// the multimap, not null.
		ArrayListMultimap<Double,PagoPrestamoDAOVO> pagosPorCredito = ArrayListMultimap.create();
		for(PagoPrestamoDAOVO pago:pagos){
			pagosPorCredito.put(pago.getPrestamo().getCreditoOtorgado().getNumeroPrestamo(),pago);
		}

		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(array);
		ArrayListMultimap<Double,OrdenDescuento> ordenesPorCredito = ArrayListMultimap.create();
		for(OrdenDescuento orden:ordenesDescuento){
			ordenesPorCredito.put(orden.getCreditoOtorgado().getNumeroPrestamo(),orden);
		}

		List<CreditoOtorgado> creditos = creditoDAO.buscaCreditos(array);
		
		for(CreditoOtorgado ot : creditos){
			boolean isPensionado=isPensionado(ot.getCatPagaduria().getCatRamo());
			Quincena q = Quincena.getQuincenaVencida(isPensionado); 
			algoritmoGeneral(ot, ordenesPorCredito.get(ot.getNumeroPrestamo()), pagosPorCredito.get(ot.getNumeroPrestamo()), q.anio, q.numQuincena, false,true, clientInfo);
			}	
		}
		// After all blocks, the dashboard is refreshed for each user with activity 1; an exception
		// for one user is discarded so the rest still run.
		List<Integer> actividades= new ArrayList<Integer>();
		actividades.add(1);
		List<CatUsActividad> lista= catUsuariosActividadDAO.getUsuariosByActividades(actividades, 0);
		for(int i=0; i<lista.size(); i++){
			try{
				CatUsActividad catUsActividad = lista.get(i);
				TableroControlVO tableroControlvo= new TableroControlVO(catUsActividad.getIdUsuario(), catUsActividad.getCatPagaduria().getCatRamo().getIdCatRamo(),
					 catUsActividad.getCatPagaduria().getId().getIdCatPagaduria(), catUsActividad.getCatDelegacion().getId().getIdCatDelegacion(),
					 catUsActividad.getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed());
				tableroControl.guardarTableroDelegacion(tableroControlvo,catUsActividad.getCatActividad().getIdCatActividad());
			}catch(Exception ex){
			}
		}
	}
	
	
	/**
	 * Recomputes the balance up to the current overdue period and builds the EstadoCuenta report
	 * from it with the same payments and orders.
	 */
	public ReporteVO estadoDeCuenta(Double numeroPrestamo, ClientInfoVO clientInfo){
		List<Double> numCredito = new ArrayList<>(2);
		numCredito.add(numeroPrestamo);
		
		interesMoratorioDAO.delete(numCredito);
		
		CreditoOtorgado ot = creditoDAO.consultaDatosPrestamo(numeroPrestamo);
		List<CatRPensionado> ramosPensionados = ramoPensionadoDAO.findAllCatRPensionado();
		List<PagoPrestamoDAOVO> pagos = pagosPrestamoDAO.consultaPagosIndividualizados(ramosPensionados,ot.getNumeroPrestamo());
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(numCredito);
		boolean isPensionado = isPensionado(ot.getCatPagaduria().getCatRamo());
		Quincena q = Quincena.getQuincenaVencida(isPensionado); 
		ActualizarSaldoVO vo = algoritmoGeneral(ot, ordenesDescuento, pagos, q.anio, q.numQuincena, false,false,clientInfo);
		FiltroVO filtro = new FiltroVO();
		filtro.setSaldo(vo.saldo);
		filtro.setOtorgamientoSaldos(ot);
		filtro.setPagosSaldos( pagos);
		filtro.setOrdenesDescuentoSaldos(ordenesDescuento);
		return reportingService.consultaReporte("EstadoCuenta", filtro);
	}

	/**
	 * Returns the balance computed up to the given year and quincena.
	 */
	public Saldo saldoHasta(Double numeroPrestamo, Integer anio,
			Integer quincena,ClientInfoVO clientInfo) {
		CreditoOtorgado ot = creditoDAO.consultaDatosPrestamo(numeroPrestamo);
		boolean pensionado = isPensionado(ot.getCatPagaduria().getCatRamo());
		Quincena.fechaVencimientoQuincena(new Quincena(anio, quincena),pensionado); 
		List<CatRPensionado> ramosPensionado= ramoPensionadoDAO.findAllCatRPensionado();
		List<PagoPrestamoDAOVO> pagos = pagosPrestamoDAO.consultaPagosIndividualizados(ramosPensionado,ot.getNumeroPrestamo());
		List<Double> numCredito = new ArrayList<>(2);
		numCredito.add(numeroPrestamo);
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(numCredito);
		cancelados= encuentraPrestamosCancelado(numCredito);
		return algoritmoGeneral(ot,ordenesDescuento,pagos,anio,quincena,true,false,clientInfo).saldo;
	}
}
