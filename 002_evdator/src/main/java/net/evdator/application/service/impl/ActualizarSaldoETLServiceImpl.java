package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import net.evdator.application.integration.dao.ICancelacionPrestamoDAO;
import net.evdator.application.integration.dao.ICarteraDAO;
import net.evdator.application.integration.dao.ICatalogoCetesDAO;
import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusODDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionInteresDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.dao.ICatalogoTasaInteresDAO;
import net.evdator.application.integration.dao.ICatalogoTipoIvaDAO;
import net.evdator.application.integration.dao.ICatalogoTipoOdDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICatalogoUsuariosActividadDAO;
import net.evdator.application.integration.dao.IConceptoOdDAO;
import net.evdator.application.integration.dao.IConvenioReduccionInteresMoratorioDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.dao.INominaDetalleDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatCete;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.CRUDCatalogoTasaInteresService;
import net.evdator.application.service.CRUDCatalogoTasaIvaService;
import net.evdator.application.service.CRUDCatalogoTipoRegistroODService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {
	
	private static final boolean DEBUG = true;
	private static final int CREDITO_ADICIONAL = 13;
	private static final int CREDITO_DAMNIFICADO = 19;
	private static final int QUINCENAS_PENSIONADO = 12;
	private static final int QUINCENAS_ANIO = 24;
	/**
	 * Set once by the static initializer.
	 */
	private static Date FECHA_NO_MORATORIOS;
	private static final int CASOS_AUTORIZADOS_JUNTA_DIRECTIVA_RENRIVAN = 49;
	private static final int CREDITO_VIGENTE = 3;
	private static final int CARTA_DE_CREDITO_VIGENTE = 5;
	private static final int ADEUDO_ANTERIOR = 8;
	private static final int FORMA_PAGO_CAJA = 2;
	private static final int fase = 50000;
	private static final Integer uno = 1;
	
	private boolean simulacion = false;
	
	/**
	 * Precision for the daily-rate division only; products are unrounded.
	 */
	MathContext presicion = new MathContext(8);

	private CatCete cete;
	private Map<Double, CancelaPrestamo> cancelados;
	private Map<CatRamo, Boolean> ramosPensionado = new HashMap<CatRamo, Boolean>();
	private Map<CatPagaduria, Integer> diferimientos = new HashMap<CatPagaduria, Integer>();
	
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
	@Qualifier("EstatusOD")
	private ICatalogoEstatusODDAO estatusODDAO;
	
	@Autowired
	@Qualifier("CetesDAO")
	private ICatalogoCetesDAO cetesDAO;
	
	@Autowired
	@Qualifier("SaldosDAO")
	private ISaldosDAO saldoDAO;
	
	@Autowired
	@Qualifier("EstatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;
	
	@Autowired
	@Qualifier("CatEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO catEstatusPrestamoDAO;
	
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	
	@Autowired
	@Qualifier("CancelacionPrestamoDAO")
	private ICancelacionPrestamoDAO cancelacionPrestamoDAO;
	
	@Autowired
	@Qualifier("tipoODDAO")
	private ICatalogoTipoOdDAO tipoODDAO;
	
	@Autowired
	@Qualifier("PagoPrestamoDAO")
	private IPagoPrestamoDAO pagosPrestamoDAO; 
	
	@Autowired
	@Qualifier("conceptoODDAO")
	private IConceptoOdDAO conceptoODDAO; 
	
	@Autowired
	@Qualifier("excepcionDiferimientoDAO")
	private ICatalogoExcepcionDiferimientoDAO excepcionDiferimentoDAO;
	
	@Autowired
	@Qualifier("diferimientoDAO")
	private ICatalogoDiferimientoDAO diferimientoDAO;
	
	@Autowired
	@Qualifier("parametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO parametrosGeneralesDAO;
	
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;
	
	@Autowired
	@Qualifier("devolucionesDAO")
	private IDevolucionesDAO devolucionDAO;
	
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nomDetalleDAO;
	
	@Autowired
	@Qualifier("cCreditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO cCreditoSolicitadoPlazaDAO;
	
	@Autowired
	@Qualifier("crudCatalogoTasaInteresDAO")
	private ICatalogoTasaInteresDAO catalogoTasaInteresDAO;
	
	@Autowired
	@Qualifier("crudCatalogoTipoIvaDAO")
	private ICatalogoTipoIvaDAO catalogoTipoIvaDAO;
	
	@Autowired
	@Qualifier("catalogoSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO catalogoSalarioMinimoDAO;
	
	@Autowired
	@Qualifier("catalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO;
	
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nominaDetalleDAO;
	
	@Autowired
	@Qualifier("crudCatalogoTasaInteresService")
	private CRUDCatalogoTasaInteresService tasaInteresService;
	
	@Autowired
	@Qualifier("crudCatalogoExcepcionInteresDAO")
	private ICatalogoExcepcionInteresDAO excepcionInteresDAO;
	
	@Autowired
	@Qualifier("convenioReduccionInteresMoratorioDAO")
	private IConvenioReduccionInteresMoratorioDAO convReducIntMoratorioDAO;
	
	@Autowired
	@Qualifier("carteraDAO")
	private ICarteraDAO carteraDAO;
	
	@Autowired
	@Qualifier("catalogoTasaIvaService")
	private CRUDCatalogoTasaIvaService tasaIvaService;
	
	@Autowired
	@Qualifier("TableroControlBEService")
	private TableroControlBEService tableroControl;
	
	@Autowired
	@Qualifier("catalogoUsuariosActividadDAO")
	private ICatalogoUsuariosActividadDAO catUsuariosActividadDAO;
	
	@Autowired
	@Qualifier("crudCatalogoTipoRegistroODService")
	private CRUDCatalogoTipoRegistroODService catTipoRegistoOD;
	
	static {
		String DATE_FORMAT = "yyyy-MM-dd";
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		try {
			FECHA_NO_MORATORIOS = sdf.parse("2004-09-20");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Projects a credit's balance over quincenasDiferimiento periods. pagosDiferimiento is keyed
	 * by period index from 0, and a missing index means no payment in that period.
	 */
	@Override
	public ActualizarSaldoVO actualizacionSaldoSimulacionDiferimiento(CreditoOtorgado ot, int quincenasDiferimiento, Map<Integer, Double> pagosDiferimiento, Double interesGanadoAc, Double ivaGanadoAc)
	{
		final int tipoPrestamo = ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		final CatRamo ramo = ot.getCatPagaduria().getCatRamo();
		
		final boolean pensionado = isPensionado(ramo);
		
		System.out.println("ES PENSIONADO:" + pensionado);
		
		final Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(ot.getFechaOtorgamiento());
		
 
			Log.info("****************************************************pasooooo azaaaaaa" +  ot.getFechaOtorgamiento());
			Log.info("***************************************************"+ ot.getCapitalOriginal().doubleValue());
				// BigDecimal built from a double keeps its full binary expansion, so amounts carry
				// long tails unless rounded later.
				BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());
			Log.info("***************************************************"+ ot.getTasaInteres().doubleValue());
				BigDecimal tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
			Log.info("***************************************************"+ ot.getTasaIva().doubleValue());
				BigDecimal tasaIva = new BigDecimal(ot.getTasaIva().doubleValue());
						// Commercial 360-day year; the division rounds to 8 significant digits
						// through presicion. For example, 0.18 / 360 gives 0.0005.
						BigDecimal diasDelAno = new BigDecimal("360.0");
						Log.info("****************************************************pasooooo azaaaaaa" + tasaInteres);
						BigDecimal interesDiario = tasaInteres.divide(diasDelAno, presicion);
						Log.info("****************************************************pasooooo azaaaaaa" + tasaInteres + "lalala");

						
						BigDecimal capitalDespuesPago = capital;
						BigDecimal interesGanadoPeriodo = new BigDecimal("0.0");
						BigDecimal ivaInteresPeriodo = new BigDecimal("0.0");
						BigDecimal ivaGanadoAcumulado = new BigDecimal("0.0");
						BigDecimal interesGanadoAcumulado = new BigDecimal("0.0");
						BigDecimal interesPagadoAcumulado = new BigDecimal("0.0");
						BigDecimal ivaPagadoAcumulado = new BigDecimal("0.0");
						
						BigDecimal saldoTotalEdoCuenta = new BigDecimal("0.0");
						
						BigDecimal interesOriginal = new BigDecimal("0.0");
						BigDecimal ivaOriginal = new BigDecimal("0.0");
						BigDecimal interesAcAux = new BigDecimal(interesGanadoAc);
						BigDecimal ivaAcAux = new BigDecimal(ivaGanadoAc);
						Boolean regularizacion = false;
						
						// Regularization needs both accumulated interest and accumulated IVA above
						// zero; if either is zero, the original interest and IVA are not loaded.
						// Both arguments are unboxed here and below, so they must not be null.
						if(interesGanadoAc > 0.0 && ivaGanadoAc > 0.0){
							interesOriginal = new BigDecimal(ot.getInteresOriginal().doubleValue());
							ivaOriginal = new BigDecimal(ot.getIvaOriginal().doubleValue());
							regularizacion = true;
						}
							
						
						// getYear returns the year minus 1900.
						final int anioPrestamo = 1900 + ot.getFechaOtorgamiento().getYear();
						final int quincenaPrestamo = Quincena.getQuincena(ot.getFechaOtorgamiento());
						boolean topeSaldos = false;
						
						// The interest cap applies only when regularizing a CREDITO_ADICIONAL
						// credit.
						if(regularizacion && (tipoPrestamo == CREDITO_ADICIONAL))
						{
							topeSaldos = true;
						}
						
						int dias = 0;
						int periodoDiario = 0;
						// Formatting and re-parsing drops the time of day, so the comparison with
						// FECHA_NO_MORATORIOS is by calendar day only.
						final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						final String fechaActual = df.format(ot.getFechaOtorgamiento());
						Date fechaOtorgamiento = null;
						
						try{
						    fechaOtorgamiento = df.parse(fechaActual);
						} catch (Exception e) {
						    Log.info("Error al formatear la fecha");
						}
						
						// Credits other than CREDITO_ADICIONAL granted after FECHA_NO_MORATORIOS
						// pay first-period interest only for the days left in the period.
						// Non-pensioners count to the 15th or to month end: day 10 gives 5 days,
						// day 20 of a 31-day month gives 11. Pensioners always count to month end.
						if( (tipoPrestamo != CREDITO_ADICIONAL) && (fechaOtorgamiento.compareTo(FECHA_NO_MORATORIOS)>0)){
							int dia = otorgamiento.get(otorgamiento.DAY_OF_MONTH);
							if(pensionado){
								dias =  otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(otorgamiento.DAY_OF_MONTH);
							}else{
								if(dia <= 15){
									dias = 15 - dia;
								}else{
									dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - (dia);
								}
							}
							
							// Marks the first period for daily proration; otherwise the first
							// period is charged the full period rate.
							periodoDiario = 1;
						}else{
							int dia = otorgamiento.get(otorgamiento.DAY_OF_MONTH);
							if(pensionado){
								dias =  otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(otorgamiento.DAY_OF_MONTH);
							}else{
								if(dia <= 15){
									dias = 15;
								}else{
									dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH);
								}
							}
							
						}
						
						BigDecimal tasaInteresQuincenal = new BigDecimal("0");
						// Pensioners accrue per 30-day month, others per 15-day quincena: a daily
						// rate of 0.0005 gives 0.015 or 0.0075.
						if(pensionado){
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(""+(30)));
						}else{
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(""+(15)));
						}
						
						
						System.out.println("Tasa quincenal"+ tasaInteresQuincenal);
						
						// Each pass first accrues the period's interest and IVA, then applies that
						// period's payment, so a payment can cover the interest of its own period.
						for(int i=0; i< quincenasDiferimiento; i++)
						{	
							BigDecimal pagoAsignadoIva = new BigDecimal("0.0");
							BigDecimal pagoAsignadoInteres = new BigDecimal("0.0");
							BigDecimal pagoAsignadoCapital = new BigDecimal("0.0");
							
							// CALCULA INTERES GANADO
							if(i == 0){
								if(periodoDiario == 1){
									interesGanadoPeriodo = capital.multiply(interesDiario).multiply(new BigDecimal(dias));
									System.out.println("Interes Ganado Periodo: "+interesGanadoPeriodo);
								}else{
									interesGanadoPeriodo = capital.multiply(tasaInteresQuincenal);
								}
				
								
								ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
								
							}else{
								System.out.println("InteresGanadoAcumulado: "+interesGanadoAcumulado);
								System.out.println("InteresPagadoAcumulado: "+ interesPagadoAcumulado);
								
								// Later periods charge interest on capital plus interest accrued
								// but still unpaid, so unpaid interest compounds; unpaid IVA is
								// never part of the base.
								interesGanadoPeriodo = ((capital.add(interesGanadoAcumulado)).subtract(interesPagadoAcumulado)).multiply(tasaInteresQuincenal);
								ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
								
								if(topeSaldos){
									// interesAcAux starts at the caller's accumulated interest;
									// once it reaches interesOriginal, the credit earns no more
									// interest or IVA.
									if(interesAcAux.compareTo(interesOriginal) >= 0){
										interesGanadoPeriodo = new BigDecimal(0.0);
										ivaInteresPeriodo = new BigDecimal(0.0);
										
									}else{
										
										// Trims the period's interest so the accumulated total
										// lands exactly on interesOriginal: with 1000 original,
										// 950 accumulated and 80 computed, only 50 is charged.
										if((interesGanadoPeriodo.add(interesGanadoAcumulado)).compareTo(interesOriginal)>=0 && interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado))>0){
											interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
											ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
											interesAcAux = interesAcAux.add(interesGanadoPeriodo);										
										}
										
										// A negative capital after a payment larger than the debt
										// earns no interest for the period.
										if(capitalDespuesPago.compareTo(new BigDecimal(0.0))<0){
											interesGanadoPeriodo = new BigDecimal(0.0);
											ivaInteresPeriodo = new BigDecimal(0.0);
										}
									}
								}	
							}
							
							interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo);
							ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
							
							
							// ASIGNA PAGO, SE AMORTIZA EN ORDEN IVA, INTERES, CAPITAL
							Double montoPago = pagosDiferimiento.get(i);
							
							if(montoPago != null){
								BigDecimal monto = new BigDecimal(montoPago);
								// Pending amounts are accrued minus paid so far.
								BigDecimal pagoHaciaIva = (ivaGanadoAcumulado.subtract(ivaPagadoAcumulado));
								BigDecimal pagoHaciaInteres = (interesGanadoAcumulado.subtract(interesPagadoAcumulado));
								
								// PAGA IVA
								if (monto.compareTo(pagoHaciaIva)>=0) {
									pagoAsignadoIva = pagoHaciaIva;
									monto = monto.subtract(pagoAsignadoIva.abs());
									
									// SI QUEDA MONTO EXCEDENTE, PAGA INTERES
									if (monto.doubleValue()>0 && monto.compareTo(pagoHaciaInteres)>=0) {
										pagoAsignadoInteres = pagoHaciaInteres;
										monto = monto.subtract(pagoAsignadoInteres.abs());
										
										// SI QUEDA MONTO EXCEDENTE, PAGA CAPITAL
										if (monto.doubleValue()>0) {
											pagoAsignadoCapital = monto;
											// Capital drops only by the share left after IVA and
											// interest, and the reduced capital is the base for
											// the next period's interest.
											capitalDespuesPago = capital.subtract(pagoAsignadoCapital);
											capital = capitalDespuesPago;
										}
									}
									else{
										pagoAsignadoInteres = monto;
									}
								}else{
									pagoAsignadoIva = monto;
								}
							}
						
							ivaPagadoAcumulado = ivaPagadoAcumulado.add(pagoAsignadoIva);
							interesPagadoAcumulado = interesPagadoAcumulado.add(pagoAsignadoInteres);
							
							System.out.println("Pago IVA = "+ pagoAsignadoIva);
							System.out.println("Pago Interes = "+pagoAsignadoInteres);
							System.out.println("Pago Capital = "+pagoAsignadoCapital);							
														
							System.out.println("Capital Despues pago: "+ capitalDespuesPago);
							System.out.println("Interes Ganado Periodo: "+interesGanadoPeriodo);
							System.out.println("Interes Ganado Acumulado: "+interesGanadoAcumulado);
							System.out.println("Iva interes Periodo: "+ivaInteresPeriodo);
							System.out.println("Iva Ganado Acumulado: "+ivaGanadoAcumulado);
							System.out.println("Quincena  "+i);
							
						}
						
						// Total owed is remaining capital plus unpaid interest plus unpaid IVA:
						// 1000 + 20 + 3.2 gives 1023.2.
						saldoTotalEdoCuenta = capitalDespuesPago.add(interesGanadoAcumulado.subtract(interesPagadoAcumulado).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
					
					Saldo saldo = new Saldo();
					// CapitalReal receives that total; the bare remaining capital goes to
					// CapAntesPagProy.
					saldo.setCapitalReal(saldoTotalEdoCuenta.doubleValue());
					saldo.setInteresReal((interesGanadoAcumulado.subtract(interesPagadoAcumulado)).doubleValue());
					saldo.setIvaReal((ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)).doubleValue());
					saldo.setCapAntesPagProy(capitalDespuesPago.doubleValue());
					saldo.setIntGanadoAcProy(interesGanadoAcumulado.doubleValue());
					saldo.setIntPagadoAcProy(interesPagadoAcumulado.doubleValue());
					saldo.setIvaGanadoAcProy(ivaGanadoAcumulado.doubleValue());
					saldo.setIvaPagadoAcProy(ivaPagadoAcumulado.doubleValue());
					
					ActualizarSaldoVO vo = new ActualizarSaldoVO();
					// The VO holds the same credit instance that was passed in.
					vo.credito = ot;
					vo.saldo = saldo;
					
					return vo;

	}
	
}
