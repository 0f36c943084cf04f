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
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.CRUDCatalogoTasaInteresService;
import net.evdator.application.service.CRUDCatalogoTasaIvaService;
import net.evdator.application.service.CRUDCatalogoTipoRegistroODService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.ActualizarSaldoVO;
import net.evdator.common.util.Log;
import com.google.common.collect.ArrayListMultimap;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.Cartera;
import net.evdator.application.integration.entity.CarteraDetalle;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.integration.entity.CatTipoCartera;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.InteresMoratorio;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.ProyeccionRegul;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.utils.Sorter;
import net.evdator.application.vo.Ccrg;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DesglosePagosVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.ProyeccionFuturaVO;
import net.evdator.application.vo.ProyeccionVO;
import net.evdator.application.vo.QuincenaEstadoCuentaVO;
import net.evdator.application.vo.QuincenaPrestamo;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.SaldoIdealVO;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Actualiza todos los saldos
 * 
 * Balance-update service implementation: works out interest, IVA, late payments
 * and the resulting saldo for each credit, and then saves the outcome.
 * Recomputes loan balances: deletes moratory interest, loads payments, discount orders and
 * cancellations, then runs algoritmoGeneral per loan.
 * Builds the future projection and the ideal balance of a granted credit. The ramo and
 * diferimiento caches live as long as this instance and are never cleared.
 * Finds the deferral quincenas for a payroll office and selects current loans whose balance is
 * below the minimum wage for CCRG records.
 * Projects a credit's balance quincena by quincena from its last payroll record, applying each
 * payroll discount to outstanding IVA first, then interest, then capital.
 */
public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {
	
	private static final boolean DEBUG = true;
	/**
	 * Loan-type id compared with getIdCatTipoPrestamo. Credits of this type get their interest
	 * capped at the original interest (topeSaldos), get no moratory rows from algoritmoGeneral,
	 * and follow their own cancellation rules.
	 */
	private static final int CREDITO_ADICIONAL = 13;
	/**
	 * Loan-type id that, like CREDITO_ADICIONAL, turns generarMoratorios off in both balance
	 * algorithms, so no moratory rows are written for it.
	 */
	private static final int CREDITO_DAMNIFICADO = 19;
	/**
	 * Periods per year for pensionado ramos, whose periods are monthly; quincena counters wrap
	 * from 12 back to 1 and add one to the year.
	 */
	private static final int QUINCENAS_PENSIONADO = 12;
	/**
	 * Periods per year for everyone else; counters wrap from 24 to 1, and the bounds checks in
	 * isQuincenasSecuenciales and the closing discount order use it.
	 */
	private static final int QUINCENAS_ANIO = 24;
	/**
	 * Cutoff set once in the static initializer. A credit that is not CREDITO_ADICIONAL and was
	 * granted after it pays daily interest for the remaining days of its first period; the other
	 * credits pay a full period.
	 */
	private static Date FECHA_NO_MORATORIOS;
	/**
	 * Written both as tipoPagoCaja and as the cancellation-motive id on every Ccrg record built in
	 * buscarCreditosParaCCRG.
	 */
	private static final int CASOS_AUTORIZADOS_JUNTA_DIRECTIVA_RENRIVAN = 49;
	/**
	 * Status id checked against the loan's last status when its balance reaches zero; it moves to
	 * status 30, and algoritmoGeneralEstadoCuenta moves 30 back to this id when a balance
	 * reappears.
	 */
	private static final int CREDITO_VIGENTE = 3;
	/**
	 * Status id that moves to 50 on payoff; 50 goes back to this id in
	 * algoritmoGeneralEstadoCuenta when the balance is positive again.
	 */
	private static final int CARTA_DE_CREDITO_VIGENTE = 5;
	/**
	 * On payoff, a last status with this id becomes 50 if the forma de pago description is "CARTA
	 * DE CREDITO", otherwise 30.
	 */
	private static final int ADEUDO_ANTERIOR = 8;
	/**
	 * Forma de pago written on every Ccrg record.
	 */
	private static final int FORMA_PAGO_CAJA = 2;
	private static final int fase = 50000;
	/**
	 * Compared with equals against the cancellation reason id, an Integer.
	 * Compared against the cancellation motive id.
	 * cancellation motive ids are compared with equals against this Integer, so the boxed types
	 * must match.
	 */
	private static final Integer uno = 1;
	
	/**
	 * Set by the five-argument datosEstadoCuenta and cleared in its finally block; the
	 * four-argument overload passes it as the simulado flag. Because it is an instance field,
	 * overlapping calls on the same bean see each other's value.
	 */
	private boolean simulacion = false;
	
	/**
	 * Precision for the daily-rate division only; products are unrounded.
	 * Eight significant digits, used when dividing the annual rate into a daily rate; for example
	 * 0.25 / 360 gives 0.00069444444.
	 * Eight significant digits are used for the rate divisions and the saldo sums. For example,
	 * 0.25 / 360 gives 0.00069444444.
	 */
	MathContext presicion = new MathContext(8);

	/**
	 * This is cached across calls by the first "D" charge and never refreshed.
	 * This is filled on first use at line 719 and then reused for every credit this instance
	 * handles.
	 */
	private CatCete cete;
	/**
	 * Cancellations keyed by loan number.
	 * Prestamos cancelados por numero de prestamo.
	 */
	private Map<Double, CancelaPrestamo> cancelados;
	/**
	 * Mapa que contiene la relacion entre un RAMO y si es RAMO pensionado
	 */
	// cache de ramos pensionados consultados
	private Map<CatRamo, Boolean> ramosPensionado = new HashMap<CatRamo, Boolean>();
	// cache de diferimientos por pagaduria
	private Map<CatPagaduria, Integer> diferimientos = new HashMap<CatPagaduria, Integer>();
	
	/**
	 *  DAO para acceso a los ramos pensionado configurados en BD.
	 */
	@Autowired
	@Qualifier("RamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;
	
	/**
	 * Moratory rows are deleted by loan number before each full recomputation and saved again for
	 * every late quincena that qualifies, so rerunning the calculation does not pile up rows.
	 */
	@Autowired
	@Qualifier("InteresMoratorioDAO")
	private IInteresMoratorioDAO interesMoratorioDAO;
	
	/**
	 * Source of the credits: by number, by list, or paged by stale projection date.
	 */
	@Autowired
	@Qualifier("CreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO creditoDAO;
	
	@Autowired
	@Qualifier("EstatusOD")
	private ICatalogoEstatusODDAO estatusODDAO;
	
	/**
	 * Read only on the first moratory charge of type "D"; the first row with eliminado "0" is kept
	 * in the cete field.
	 */
	@Autowired
	@Qualifier("CetesDAO")
	private ICatalogoCetesDAO cetesDAO;
	
	/**
	 * update stores the recomputed real balance; updateSaldoProyectado stores only the forward
	 * projection.
	 */
	@Autowired
	@Qualifier("SaldosDAO")
	private ISaldosDAO saldoDAO;
	
	/**
	 * Supplies the last status of a loan when it is paid off, and the vigente loans below minimum
	 * wage for CCRG.
	 */
	@Autowired
	@Qualifier("EstatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;
	
	@Autowired
	@Qualifier("CatEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO catEstatusPrestamoDAO;
	
	/**
	 * consultaOd gives the orders read by the balance loops; consultaOdEnOrdenAsc gives the
	 * ordered list used by the projection check.
	 */
	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;
	
	/**
	 * Returns the cancellations that encuentraPrestamosCancelado maps by loan number.
	 */
	@Autowired
	@Qualifier("CancelacionPrestamoDAO")
	private ICancelacionPrestamoDAO cancelacionPrestamoDAO;
	
	@Autowired
	@Qualifier("tipoODDAO")
	private ICatalogoTipoOdDAO tipoODDAO;
	
	/**
	 * Individualized payments, either by ramo list and loan or by a quincena window in the batch
	 * projection.
	 */
	@Autowired
	@Qualifier("PagoPrestamoDAO")
	private IPagoPrestamoDAO pagosPrestamoDAO; 
	
	@Autowired
	@Qualifier("conceptoODDAO")
	private IConceptoOdDAO conceptoODDAO; 
	
	/**
	 * Pagaduria-and-quincena deferral exceptions; these take precedence over the ramo catalog in
	 * each deferral lookup.
	 */
	@Autowired
	@Qualifier("excepcionDiferimientoDAO")
	private ICatalogoExcepcionDiferimientoDAO excepcionDiferimentoDAO;
	
	/**
	 * Deferral per ramo, consulted when no exception applies.
	 */
	@Autowired
	@Qualifier("diferimientoDAO")
	private ICatalogoDiferimientoDAO diferimientoDAO;
	
	/**
	 * General parameters: type "R" gives the default deferral, and parameters 3 and 4 give the
	 * start dates for interest blocks and the payment breakdown.
	 */
	@Autowired
	@Qualifier("parametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO parametrosGeneralesDAO;
	
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;
	
	@Autowired
	@Qualifier("devolucionesDAO")
	private IDevolucionesDAO devolucionDAO;
	
	/**
	 * Payroll detail rows by numRenrivan, read by the projection check to see whether enough
	 * consecutive quincenas exist.
	 */
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nomDetalleDAO;
	
	@Autowired
	@Qualifier("cCreditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO cCreditoSolicitadoPlazaDAO;
	
	/**
	 * Catalog interest rate per loan type, quincena and year, used by the forward projection.
	 */
	@Autowired
	@Qualifier("crudCatalogoTasaInteresDAO")
	private ICatalogoTasaInteresDAO catalogoTasaInteresDAO;
	
	/**
	 * Catalog IVA rate by type, year and quincena, used by the forward projection with type "N".
	 */
	@Autowired
	@Qualifier("crudCatalogoTipoIvaDAO")
	private ICatalogoTipoIvaDAO catalogoTipoIvaDAO;
	
	/**
	 * Minimum-wage catalog; the last row returned supplies the daily wage for CCRG selection.
	 */
	@Autowired
	@Qualifier("catalogoSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO catalogoSalarioMinimoDAO;
	
	@Autowired
	@Qualifier("catalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO;
	
	@Autowired
	@Qualifier("nominaDetalleDAO")
	private INominaDetalleDAO nominaDetalleDAO;
	
	/**
	 * Variable interest rates per loan type; when it returns rows, the rate changes at each
	 * quincena where a row starts.
	 */
	@Autowired
	@Qualifier("crudCatalogoTasaInteresService")
	private CRUDCatalogoTasaInteresService tasaInteresService;
	
	/**
	 * Interest exceptions by delegacion, loan type and grant date; they decide which moratory type
	 * is charged and for how long.
	 */
	@Autowired
	@Qualifier("crudCatalogoExcepcionInteresDAO")
	private ICatalogoExcepcionInteresDAO excepcionInteresDAO;
	
	/**
	 * Rate-reduction agreements; only the first one returned is used, to zero interest from its
	 * quincena onward.
	 */
	@Autowired
	@Qualifier("convenioReduccionInteresMoratorioDAO")
	private IConvenioReduccionInteresMoratorioDAO convReducIntMoratorioDAO;
	
	@Autowired
	@Qualifier("carteraDAO")
	private ICarteraDAO carteraDAO;
	
	@Autowired
	@Qualifier("catalogoTasaIvaService")
	private CRUDCatalogoTasaIvaService tasaIvaService;
	
	/**
	 * Dashboard refresh, called for each user with activity 1 after a batch recomputation.
	 */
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
		// The pattern matches the literal it parses, so FECHA_NO_MORATORIOS is set once when the
		// class loads and every comparison with it is by calendar day.
		String DATE_FORMAT = "yyyy-MM-dd";
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		try {
			FECHA_NO_MORATORIOS = sdf.parse("2004-09-20");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Simulates only the deferral periods of a credit. Payments come from pagosDiferimiento, keyed
	 * by the 0-based period index, and the result carries the accumulators in the Saldo projection
	 * fields so that actualizacionSaldoSimulacion can continue from them. Nothing is saved.
	 */
	@Override
	public ActualizarSaldoVO actualizacionSaldoSimulacionDiferimiento(CreditoOtorgado ot, int quincenasDiferimiento, Map<Integer, Double> pagosDiferimiento, Double interesGanadoAc, Double ivaGanadoAc)
	{
		final int tipoPrestamo = ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		final CatRamo ramo = ot.getCatPagaduria().getCatRamo();
		
		// Cached per ramo, so repeated simulations of the same ramo do not query the DAO again.
		final boolean pensionado = isPensionado(ramo);
		
		System.out.println("ES PENSIONADO:" + pensionado);
		
		final Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(ot.getFechaOtorgamiento());
		
 
			Log.info("****************************************************pasooooo azaaaaaa" +  ot.getFechaOtorgamiento());
			Log.info("***************************************************"+ ot.getCapitalOriginal().doubleValue());
				// BigDecimal(double) keeps the exact binary value of the double, so later
				// unrounded products carry that expansion.
				BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());
			Log.info("***************************************************"+ ot.getTasaInteres().doubleValue());
				BigDecimal tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
			Log.info("***************************************************"+ ot.getTasaIva().doubleValue());
				BigDecimal tasaIva = new BigDecimal(ot.getTasaIva().doubleValue());
						// A fixed 360-day year for the daily rate in this simulation; the other
						// methods use Constants.DIAS_ANIO.
						BigDecimal diasDelAno = new BigDecimal("360.0");
						Log.info("****************************************************pasooooo azaaaaaa" + tasaInteres);
						// With an annual rate of 0.12 this gives 0.00033333333, eight significant
						// digits.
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
						// Starting value for the cap check; it grows only when a period's interest
						// is clipped to the original interest.
						BigDecimal interesAcAux = new BigDecimal(interesGanadoAc);
						BigDecimal ivaAcAux = new BigDecimal(ivaGanadoAc);
						Boolean regularizacion = false;
						
						// Regularization needs both accumulated amounts positive; if either is
						// zero, interesOriginal stays 0 and no cap applies.
						if(interesGanadoAc > 0.0 && ivaGanadoAc > 0.0){
							interesOriginal = new BigDecimal(ot.getInteresOriginal().doubleValue());
							ivaOriginal = new BigDecimal(ot.getIvaOriginal().doubleValue());
							regularizacion = true;
						}
							
						
						// Date.getYear counts from 1900, so adding 1900 gives the calendar year.
						final int anioPrestamo = 1900 + ot.getFechaOtorgamiento().getYear();
						final int quincenaPrestamo = Quincena.getQuincena(ot.getFechaOtorgamiento());
						boolean topeSaldos = false;
						
						// The interest cap applies only to regularized CREDITO_ADICIONAL credits;
						// other types accrue without limit.
						if(regularizacion && (tipoPrestamo == CREDITO_ADICIONAL))
						{
							topeSaldos = true;
						}
						
						int dias = 0;
						int periodoDiario = 0;
						// Formatting and parsing back with yyyy-MM-dd drops the time of day, so
						// the cutoff comparison below is by date only.
						final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						final String fechaActual = df.format(ot.getFechaOtorgamiento());
						Date fechaOtorgamiento = null;
						
						try{
						    fechaOtorgamiento = df.parse(fechaActual);
						} catch (Exception e) {
						    Log.info("Error al formatear la fecha");
						}
						
						// Daily first period: a non-pensionado granted on day 10 pays 5 days, one
						// granted on day 20 of a 31-day month pays 11, and a pensionado granted on
						// day 12 of a 30-day month pays 18.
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
						// Pensionado periods are monthly and use 30 days; others use 15. At 0.12 a
						// year, 0.00033333333 × 15 = 0.00499999995.
						if(pensionado){
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(""+(30)));
						}else{
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(""+(15)));
						}
						
						
						System.out.println("Tasa quincenal"+ tasaInteresQuincenal);
						
						// One pass per deferral period, counting from the grant period as index 0.
						for(int i=0; i< quincenasDiferimiento; i++)
						{	
							BigDecimal pagoAsignadoIva = new BigDecimal("0.0");
							BigDecimal pagoAsignadoInteres = new BigDecimal("0.0");
							BigDecimal pagoAsignadoCapital = new BigDecimal("0.0");
							
							// CALCULA INTERES GANADO
							if(i == 0){
								// The first period charges only capital: with 10000 capital and 5
								// daily days, 10000 × 0.00033333333 × 5 = 16.6666665.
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
								
								// Later periods compound on unpaid interest: (10000 + 50 earned −
								// 0 paid) × 0.005 = 50.25.
								interesGanadoPeriodo = ((capital.add(interesGanadoAcumulado)).subtract(interesPagadoAcumulado)).multiply(tasaInteresQuincenal);
								ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
								
								if(topeSaldos){
									// Once the tracked total has reached the original interest,
									// the period adds no interest and no IVA.
									if(interesAcAux.compareTo(interesOriginal) >= 0){
										interesGanadoPeriodo = new BigDecimal(0.0);
										ivaInteresPeriodo = new BigDecimal(0.0);
										
									}else{
										
										// Clips the period to the remainder: original 1000,
										// accumulated 980 and a computed 30 give 20 for this
										// period.
										if((interesGanadoPeriodo.add(interesGanadoAcumulado)).compareTo(interesOriginal)>=0 && interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado))>0){
											interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
											ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
											interesAcAux = interesAcAux.add(interesGanadoPeriodo);										
										}
										
										// A negative capital after payment stops interest for the
										// period.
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
							
							// Periods without an entry in pagosDiferimiento assign nothing, and
							// the outstanding amounts keep growing.
							if(montoPago != null){
								BigDecimal monto = new BigDecimal(montoPago);
								// Outstanding amounts include this period's accrual, so a payment
								// covers the interest it earned first.
								BigDecimal pagoHaciaIva = (ivaGanadoAcumulado.subtract(ivaPagadoAcumulado));
								BigDecimal pagoHaciaInteres = (interesGanadoAcumulado.subtract(interesPagadoAcumulado));
								
								// PAGA IVA
								if (monto.compareTo(pagoHaciaIva)>=0) {
									// Waterfall: with 100 paid, 8 of IVA due and 50 of interest
									// due, IVA gets 8, interest 50 and capital 42.
									pagoAsignadoIva = pagoHaciaIva;
									monto = monto.subtract(pagoAsignadoIva.abs());
									
									// SI QUEDA MONTO EXCEDENTE, PAGA INTERES
									if (monto.doubleValue()>0 && monto.compareTo(pagoHaciaInteres)>=0) {
										pagoAsignadoInteres = pagoHaciaInteres;
										monto = monto.subtract(pagoAsignadoInteres.abs());
										
										// SI QUEDA MONTO EXCEDENTE, PAGA CAPITAL
										if (monto.doubleValue()>0) {
											pagoAsignadoCapital = monto;
											// Capital moves only when money is left after IVA and
											// interest; otherwise capitalDespuesPago keeps its
											// previous value.
											capitalDespuesPago = capital.subtract(pagoAsignadoCapital);
											capital = capitalDespuesPago;
										}
									}
									else{
										// When the remainder does not cover the interest due, all
										// of it goes to interest and capital is untouched.
										pagoAsignadoInteres = monto;
									}
								}else{
									// A payment smaller than the IVA due goes entirely to IVA.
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
						
						// Statement balance = capital after payments + unpaid interest + unpaid
						// IVA.
						saldoTotalEdoCuenta = capitalDespuesPago.add(interesGanadoAcumulado.subtract(interesPagadoAcumulado).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
					
					Saldo saldo = new Saldo();
					// CapitalReal carries the whole statement balance here, not capital alone.
					saldo.setCapitalReal(saldoTotalEdoCuenta.doubleValue());
					saldo.setInteresReal((interesGanadoAcumulado.subtract(interesPagadoAcumulado)).doubleValue());
					saldo.setIvaReal((ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)).doubleValue());
					// These five projection fields are what actualizacionSaldoSimulacion reads
					// back to continue the simulation.
					saldo.setCapAntesPagProy(capitalDespuesPago.doubleValue());
					saldo.setIntGanadoAcProy(interesGanadoAcumulado.doubleValue());
					saldo.setIntPagadoAcProy(interesPagadoAcumulado.doubleValue());
					saldo.setIvaGanadoAcProy(ivaGanadoAcumulado.doubleValue());
					saldo.setIvaPagadoAcProy(ivaPagadoAcumulado.doubleValue());
					
					ActualizarSaldoVO vo = new ActualizarSaldoVO();
					vo.credito = ot;
					vo.saldo = saldo;
					
					return vo;

	}

	
	/**
	 * Continues a simulation from the VO built by actualizacionSaldoSimulacionDiferimiento and
	 * applies the same vo.montoPago in each of the given quincenas. Returns the total balance,
	 * accumulated interest and accumulated IVA, in that order.
	 */
	public List<Double> actualizacionSaldoSimulacion(ActualizarSaldoVO vo,int quincenas) 
	{		
		List<Double> resultados=new ArrayList<Double>();
		// Interest is computed on the original capital until a payment reaches capital, while
		// capitalDespuesPago starts from the stored projection.
		BigDecimal capital 				= new BigDecimal(vo.credito.getCapitalOriginal().doubleValue());
		BigDecimal tasaInteres 			= new BigDecimal(vo.credito.getTasaInteres().doubleValue());
		BigDecimal tasaIva 				= new BigDecimal(vo.credito.getTasaIva().doubleValue());
		// Daily rate from the Constants day-count, to eight significant digits.
		BigDecimal interesDiario 		= tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO),presicion);
		BigDecimal interesGanadoAcumulado = new BigDecimal(vo.saldo.getIntGanadoAcProy().doubleValue());
		BigDecimal ivaGanadoAcumulado 	= new BigDecimal(vo.saldo.getIvaGanadoAcProy().doubleValue());
		BigDecimal interesPagadoAcumulado = new BigDecimal(vo.saldo.getIntPagadoAcProy().doubleValue());
		BigDecimal ivaPagadoAcumulado 	= new BigDecimal(vo.saldo.getIvaPagadoAcProy().doubleValue());		
		BigDecimal capitalDespuesPago 	= new BigDecimal(vo.saldo.getCapAntesPagProy().doubleValue());
		// These starting values are replaced in the first iteration before they are read.
		BigDecimal interesGanadoPeriodo = interesGanadoAcumulado;
		BigDecimal ivaInteresPeriodo 	= ivaGanadoAcumulado;
		BigDecimal saldoTotalEdoCuenta 	= new BigDecimal(0);		
		boolean pensionado = isPensionado(vo.credito.getCatPagaduria().getCatRamo());
		/*Si es pensionado multiplicamos por 30 la tasa particular del prestamo
		 *de lo contrario multiplicamos por 15 
		 */
		BigDecimal tasaInteresQuincenal = (pensionado)?
			interesDiario.multiply(new BigDecimal(30))
			:interesDiario.multiply(new BigDecimal(15));
		
		BigDecimal interesOriginal 			= new BigDecimal(0);
		BigDecimal ivaOriginal 				= new BigDecimal(0);
		// The regularization values come from public fields of the VO, not from the Saldo.
		BigDecimal interesAcAux 			= new BigDecimal(vo.interesGanadoAcumulado);
		BigDecimal ivoGAcAux 				= new BigDecimal(vo.ivaGanadoAcumulado);		
		boolean regularizacion 				= false;
		//Para excluir recuperacion de creditos de acuerdo a condiciones
		if(vo.interesGanadoAcumulado > 0 && vo.ivaGanadoAcumulado > 0)
		{
			interesOriginal = new BigDecimal(vo.credito.getInteresOriginal().doubleValue()); 
			ivaOriginal 	= new BigDecimal(vo.credito.getIvaOriginal().doubleValue());
			regularizacion 	= true;			
		}
		int tipoPrestamo 	= vo.credito.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		int anioPrestamo 	= 1900 + vo.credito.getFechaOtorgamiento().getYear();
		Quincena.getQuincena(vo.credito.getFechaOtorgamiento());
		boolean topeSaldos	= false;
		
		//Los creditos en regularizacion de tipo 13 llevan tope de saldos
		if (regularizacion && (tipoPrestamo == CREDITO_ADICIONAL))
		{
			// Cap flag, set only for regularized CREDITO_ADICIONAL credits.
			topeSaldos = true;	
		}
		
		DateFormat df= new SimpleDateFormat("yyyy-MM-dd");
		String fechaActual= df.format(vo.credito.getFechaOtorgamiento());
		Date fechaOtorgamiento =null;
		try {
			fechaOtorgamiento= df.parse(fechaActual);
		}catch (Exception e) {
			Log.info("Error al formatear la fecha");
		}
		
		// No first-period special case here: every quincena compounds on capital plus unpaid
		// interest.
		for(int i=0;i<quincenas;i++)
		{
			BigDecimal	pagoAsignadoCapital=new BigDecimal(0);
			BigDecimal	pagoAsignadoInteres=new BigDecimal(0);
			BigDecimal	pagoAsignadoIva=new BigDecimal(0);
			
			// Example: capital 8000, earned 120, paid 100, rate 0.005 gives (8000 + 120 − 100) ×
			// 0.005 = 40.1.
			interesGanadoPeriodo = capital.add(interesGanadoAcumulado)
						.subtract(interesPagadoAcumulado).multiply(tasaInteresQuincenal);
			ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
			if (topeSaldos)
			{
				// Once the tracked total reaches the original interest, no further interest or IVA
				// accrues.
				if (interesAcAux.compareTo(interesOriginal)  >= 0)
				{
					interesGanadoPeriodo = new BigDecimal(0);
					ivaInteresPeriodo = new BigDecimal(0);
				}
				else
				{
					// Clips the period so that accumulated interest ends exactly at
					// interesOriginal.
					if (interesGanadoPeriodo.add(interesGanadoAcumulado).compareTo(interesOriginal) >= 0 &&
							interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado)) > 0)
					{
						interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
						ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
						interesAcAux = interesAcAux.add(interesGanadoPeriodo);
					}
					// Negative capital earns nothing.
					if (capitalDespuesPago.compareTo(new BigDecimal(0.0)) < 0)
					{
						interesGanadoPeriodo = new BigDecimal(0);
						ivaInteresPeriodo = new BigDecimal(0);
					}
				}
			}
			
			interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo);
			ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
			
			/*SE ANALIZA EL PAGO HECHO*/
			BigDecimal monto = new BigDecimal(vo.montoPago);
			
			// 1.- se asigna cantidad al IVA
			BigDecimal pagoHaciaIva = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
			// Both outstanding amounts already include this quincena's accrual.
			BigDecimal pagoHaciaInteres = interesGanadoAcumulado.subtract(interesPagadoAcumulado);
			// IVA, then interest, then capital, as in the deferral simulation: 100 against 8 and
			// 50 leaves 42 for capital.
			if (monto.compareTo(pagoHaciaIva) >= 0)
			{				
				pagoAsignadoIva = pagoHaciaIva;
				monto = monto.subtract(pagoAsignadoIva.abs());
				
				// 2.- se asigna cantidad al interes
				if(monto.doubleValue() > 0.0 && monto.compareTo(pagoHaciaInteres) >= 0)
				{					
					pagoAsignadoInteres= pagoHaciaInteres;
					monto = monto.subtract(pagoAsignadoInteres.abs());
					
					// 3.- se asigna el resto al capital
					if(monto.doubleValue() > 0)
					{						
						pagoAsignadoCapital = monto;
						// Capital drops only by the part left over after IVA and interest.
						capitalDespuesPago = capital.subtract(pagoAsignadoCapital);	
						capital = capitalDespuesPago;						
					}
				}
				else
				{
					// 2.- se asigna el pago al interes
					pagoAsignadoInteres = monto;
				}
			}
			else
			{
				// 1.- se asigna el pago al IVA
				pagoAsignadoIva = monto;
			}
			// The paid accumulators feed the next quincena's interest base.
			ivaPagadoAcumulado = ivaPagadoAcumulado.add(pagoAsignadoIva);
			interesPagadoAcumulado = interesPagadoAcumulado.add(pagoAsignadoInteres);
			
			System.out.println("Pago IVA = "+ pagoAsignadoIva);
			System.out.println("Pago Interes = "+ pagoAsignadoInteres);
			System.out.println("Pago Capital = "+ pagoAsignadoCapital);
			
			System.out.println("Capital Despues pago: " + capitalDespuesPago);
			
			System.out.println("Interes Ganado Periodo: " + interesGanadoPeriodo);
			System.out.println("Interes Ganado Acumulado: " + interesGanadoAcumulado);
			
			System.out.println("Iva interes Periodo: " + ivaInteresPeriodo);
			System.out.println("Iva Ganado Acumulado: " + ivaGanadoAcumulado);
			
			System.out.println("Quincena  " + i);			
					
		}
		
		// Final statement balance = capital after payments plus unpaid interest and unpaid IVA.
		saldoTotalEdoCuenta=
			(capitalDespuesPago.add((interesGanadoAcumulado.subtract(interesPagadoAcumulado))
			.add((ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)))));
		
		// Fixed result order: index 0 balance, 1 interest earned, 2 IVA earned.
		resultados.add(saldoTotalEdoCuenta.doubleValue());
		resultados.add(interesGanadoAcumulado.doubleValue());
		resultados.add(ivaGanadoAcumulado.doubleValue());
		
		return resultados;
	}
	
	
	
	/**
	 * Batch forward projection. It pages through credits whose projection is older than the
	 * overdue quincena, 50000 at a time, and for each one runs algoritmoProyeccion with the amount
	 * of its latest payment in a window of the last three quincenas.
	 */
	public void actualizarSaldos() {
		int count=0;
		
		
		
			// Uses the non-pensionado calendar to find the overdue quincena whose due date is the
			// cutoff for stale projections.
			Quincena q = Quincena.getQuincenaVencida(false); // Retorna quincena vencida para afectacion con diferimiento.
			//Obtenemos la fecha de la quincena vencida.
			Date fecha= Quincena.fechaVencimientoQuincena(q, false);		
			System.out.println("QuincenaVencida:"+q.anio+","+q.numQuincena);
			System.out.println("fechaQuincenaVencida:"+fecha);
			// Start of the payment window, three quincenas before the overdue one.
			Quincena q2= new Quincena();	
			
			//Buscamos hacia 3 quincenas atras
			if(q.numQuincena-3 < 1)
			{
				// Wraps into the previous year: quincena 2 gives 2 − 3 = −1, so 24 − 1 = 23 of the
				// prior year; quincena 3 gives 24 of the prior year.
				q2.numQuincena=24-Math.abs((q.numQuincena-3));
				q2.anio=q.anio-1;
			}
			else
			{
			   q2.anio = q.anio;
			   q2.numQuincena = q.numQuincena - 3;
			}
			
			System.out.println("Quincena3Ant:"+q2.anio+","+q2.numQuincena);
			/*
			 *Obtenemos la lista de ramos que van con pensionados 
			 **/
			List<CatRPensionado> ramosPensionado = ramoPensionadoDAO.findAllCatRPensionado();
					
			
			// Stops at the first empty page; count is the offset of the next page.
			while(true)
			{
				//Consulta de creditos por bloques de 50000
				List<CreditoOtorgado> creditos = creditoDAO.creditosConSaldoProyNoActualizado(count, 50000, fecha);
				// An empty page means every stale credit has been visited.
				if (creditos.size()==0)
				{
					break; 
				}
				else
				{
					count+=50000;
					// Loan numbers of this page, used for the batch payment, order and
					// cancellation queries.
					List<Double> numPrestamo=new ArrayList<Double>();
					for(int i =0;i<creditos.size();i++)
					{
						numPrestamo.add(creditos.get(i).getNumeroPrestamo());
						System.out.print("CREDITO N:" + creditos.get(i).getNumeroPrestamo());
					}			
					
					/*
					 * Consulta de pagos individualizados
					 */
						
					List<PagoPrestamoDAOVO> pagos = pagosPrestamoDAO.consultaPagosIndividualizadosPorFecha(
							ramosPensionado, 
							numPrestamo,
							q2.anio,
							q2.numQuincena,
							q.anio,
							q.numQuincena);
					
					
					//Obtenemos el monto de los pagos, en caso de que se haya
					//aplicado mas de una vez un pago a un credito.
					//En caso de existir mas de uno solo se toma en cuenta el ultimo.
					ArrayListMultimap<Double,PagoPrestamoDAOVO> pagosPorCredito= ArrayListMultimap.create();
					// The multimap groups payments per loan in query order, so the last entry of
					// each key is the last one returned.
					for(PagoPrestamoDAOVO pago: pagos)
					{
						pagosPorCredito.put(pago.getPrestamo().getCreditoOtorgado().getNumeroPrestamo(), pago);
					}
					
					System.out.println("pagosPorCredito"+pagosPorCredito);
					
					/*
					 * Consulta Ordenes de Descuento
					 * param: ArrayNumPrestamo (como parametro) 
					 * de todos estos credito que traigo
					 */
					
					List<OrdenDescuento> ordenesDescuento = 
						ordenDescuentoDAO.consultaOd(numPrestamo);
					System.out.println("ordenesDescuento"+ordenesDescuento);
					// Orders grouped per loan, so each credit receives only its own orders.
					ArrayListMultimap<Double,OrdenDescuento> ordenesPorCredito=ArrayListMultimap.create();
					for(OrdenDescuento orden: ordenesDescuento)
					{
						ordenesPorCredito.put(orden.getCreditoOtorgado().getNumeroPrestamo(), orden);
					}
					
					//consultar los prestamos cancelados.
					cancelados=encuentraPrestamosCancelado(numPrestamo);
					// cancelados has just been loaded for this page, which algoritmoProyeccion
					// needs.
					for(CreditoOtorgado ot: creditos)
					{
						BigDecimal monto=new BigDecimal(0);
						// A Guava multimap returns an empty list for an absent key, so a loan
						// without payments projects with an amount of 0.
						List<PagoPrestamoDAOVO> pagosCreditos = pagosPorCredito.get(ot.getNumeroPrestamo());
							//Si se aplico mas de un pago se obtiene solo el ultimo
						if(pagosCreditos.size()>0)
						{
							// Only the last payment returned counts when several were applied to
							// the same loan.
							monto = new BigDecimal(pagosCreditos.get(pagosCreditos.size()-1).getPrestamo().getMonto().doubleValue());
							System.out.println("EL MONTO ES:"+ monto);
						}
							
						// algoritmoProyeccion reads the first order's ramo, so each credit needs
						// at least one order.
						algoritmoProyeccion(ot, ordenesPorCredito.get(ot.getNumeroPrestamo()), monto.doubleValue());
					}
			}	
		}
	}

	
	/**
	 * Checks whether payroll detail supports a future projection. It resolves the deferral, takes
	 * the first diferimiento + 1 payroll rows, turns each into a quincena number and requires them
	 * to be consecutive. Returns the deferral, the first selected payroll row and the yes/no flag.
	 */
	public ProyeccionVO haySuficienteInformacionNominaDetalleParaProyeccionFutura(
			CreditoOtorgado ot) {
		
		ProyeccionVO proyeccion = new ProyeccionVO();
		
		boolean 					hayInformacion=false;
    	Calendar 					calen = Calendar.getInstance(); 
    	Integer 					quincenaExcepDifer=0; 
    	OrdenDescuento 				ordenDes =new OrdenDescuento();
    	OrdenDescuento 				ordenDes2 =new OrdenDescuento();
    	List<Integer>				quincenasSecuenciales;
		
		List<Double>numCreditos = new ArrayList<Double>();
    	numCreditos.add(ot.getNumeroPrestamo());
    	
    	/*Consultamos las ordenes de descuento del credito
    	 * en orden ascendente
    	 * */
    	
    	ordenDes.setCreditoOtorgado(ot);
    	
    	// Orders in ascending order; the last one supplies the ramo used for the deferral lookup.
    	List<OrdenDescuento> ordenDesList = ordenDescuentoDAO.consultaOdEnOrdenAsc(numCreditos);
		
		// Without orders, the ProyeccionVO comes back with its defaults.
		if(!ordenDesList.isEmpty())
		{
			quincenasSecuenciales = new ArrayList<Integer>();
			int tamanoLista = ordenDesList.size();
			//Se toma el ultimo de la lista en orden ascendente
			ordenDes2 = ordenDesList.get(tamanoLista-1);
	    	
	    	/*
	    	 * CatDiferimiento filtrado por ramo y quincena
	    	 */
	    	CatDiferimiento difer = new CatDiferimiento();
	    	
	    	// The ramo filter is set only when the pagaduria has a ramo; otherwise the example
	    	// matches any ramo.
	    	if(ordenDes2.getCatPagaduria().getCatRamo()!=null )
	    	{
	    		difer.setCatRamo(ordenDes2.getCatPagaduria().getCatRamo());
	    	}
	    	
	    	Integer quincena=0;
	    	
	    	// getQuincenaByDate gives the year followed by a two-digit quincena (day 20 of March
	    	// is quincena 06), so the parsed number is not zero.
	    	if(Integer.parseInt(getQuincenaByDate(calen.getTime()))!=0 )
	    	{
	    		quincena = Integer.parseInt(getQuincenaByDate(calen.getTime()));
	    		
	    		quincenaExcepDifer= quincena; 
	    		String quince= quincena.toString();
	    	
	    		// This keeps what follows the first four digits, for example 123405 becomes 5.
	    		quincena=Integer.parseInt(quince.substring(4));
		    	
	    		difer.setQuincena(quincena);
	    	}
	    	
	    	// The exception is looked up by this credit's pagaduria and the current quincena
	    	// number.
	    	CatExcepcionDif excepDifer= new CatExcepcionDif();
	    	
	    	excepDifer.setQuincena(quincena);
	    	excepDifer.setCatPagaduria(ot.getCatPagaduria());
	    	
	    	List<CatDiferimiento> difermientoList= diferimientoDAO.findByExample(difer);
	    	List<CatExcepcionDif> excepDif= obtenListaExcepDiferimentoPorPagaduriaRamoYQuincena(excepDifer);
			CatParGeneral catParGeneral = new CatParGeneral();
			catParGeneral.setTipoParametro("R");
			// General parameters of type "R"; the first one is the default deferral.
			List<CatParGeneral> parGeneralList = parametrosGeneralesDAO.findByExample(catParGeneral);
			//Sin diferimiento ni excepcion se toma el parametro de los generales 
			int diferimiento =0;
			// Precedence: a pagaduria exception wins over the ramo catalog, and the general
			// parameter is used when neither exists. A catalog row adds 1: catalog 3 with no
			// exception gives 4, catalog 3 with an exception of 2 gives 3, and no catalog with an
			// exception of 2 gives 2.
			if (difermientoList.isEmpty())
	    	{
				if (excepDif.isEmpty())
				{
					// Needs at least one "R" parameter row, because get(0) is read directly.
					CatParGeneral diferimientoCatParGeneral =parGeneralList.get(0);
					diferimiento=diferimientoCatParGeneral.getParametro();
				}
				else
				{
					CatExcepcionDif diferimentoExc =excepDif.get(0);
					diferimiento=diferimentoExc.getDiferimiento();	
				}
				
	    	}
	    	else
	    	{
	    		if (excepDif.isEmpty())
	    		{
			    	CatDiferimiento diferimento= difermientoList.get(0);
			      	diferimiento=diferimento.getDiferimiento();
	    		}
	    		else
				{
					CatExcepcionDif diferimentoExc =excepDif.get(0);
					diferimiento=diferimentoExc.getDiferimiento();	
				}
	    		diferimiento= diferimiento + 1;
	    	}
			
			//La lista de nominasDetalle por NumRenrivan
	    	List<NominaDetalle>nomiDetList = 
	    		nomDetalleDAO.getListByNumRenrivan(ot.getDerechohabiente().getNumRenrivan()); 
			
			boolean pensionado = isPensionado(ot.getCatPagaduria().getCatRamo());
			
			// Pensionado periods are monthly, so the deferral is halved with integer division: 5
			// becomes 2, and 1 stays 1.
			if (pensionado && diferimiento >= 2)
			{
				diferimiento = diferimiento / 2;
			}
			proyeccion.setDiferimiento(diferimiento);
			
			List<NominaDetalle> subListNomiDet = new ArrayList<NominaDetalle>(); 
			
			// Selection: with diferimiento 3, six rows give the first 4; three rows give the first
			// 2 (the last is dropped); a single row is kept as is.
			if(!nomiDetList.isEmpty())
			{
				if(nomiDetList.size()>=(diferimiento+1)){
					subListNomiDet = nomiDetList.subList(0, diferimiento + 1);
				}else{
					if(nomiDetList.size()-1>0){
						subListNomiDet = nomiDetList.subList(0,nomiDetList.size()-1);
					}else{
						subListNomiDet.add(nomiDetList.get(0));
					}	
				}
				
			}
			
			if(!subListNomiDet.isEmpty())
			{
				// The first selected row is the one the projection methods later read its
				// discounts and payroll quincena from.
				proyeccion.setNominaDetalle(subListNomiDet.get(0));
		    	// Walks the selection backwards, so the list gets the rows from last to first; at
		    	// i = 0 no branch applies.
		    	for (int i = subListNomiDet.size(); 0 <= i; i--)
		    	{
		    		if (i - 1 > 1)
		    		{
				    	//Obtenemos quincenas 
				    	quincenasSecuenciales.add(obtenQuincenaFechaInicioFechaFin(subListNomiDet.get(i - 1).getFechaDesde(),
				    			subListNomiDet.get(i - 1).getFechaHasta(), pensionado));
		    		}
		    		else if (i - 1 == 1)
		    		{
		    			//Adjuntamos ultima quincena secuencial
				    	quincenasSecuenciales.add(obtenQuincenaFechaInicioFechaFin(subListNomiDet.get(i - 1).getFechaDesde(),
				    			subListNomiDet.get(i - 1).getFechaHasta(), pensionado));
		    		}
		    		else if (i - 1 == 0)
		    		{
		    			//Adjuntamos ultima quincena secuencial
				    	quincenasSecuenciales.add(obtenQuincenaFechaInicioFechaFin(subListNomiDet.get(i - 1).getFechaDesde(),
				    			subListNomiDet.get(i - 1).getFechaHasta(), pensionado));
		    		}
		    	}
		    	// True only when the selected rows map to consecutive quincenas; a selection with
		    	// no rows leaves the flag false.
		    	hayInformacion = isQuincenasSecuenciales(quincenasSecuenciales, pensionado);
			}
			
			proyeccion.setProyeccion(hayInformacion);
		}
		return proyeccion;
	}
	
	/*
	 * Verifica que las quincenas sean consecutivas, considerando el paso
	 * de la ultima quincena del anio (12 para pensionados, 24 en otro caso) a la primera.
	 */
	private boolean isQuincenasSecuenciales(List<Integer> quincenasSecuenciales, boolean pensionado)
	{
		// Starts true and stays true for an empty or one-element list. Example: [23, 24, 1]
		// passes, and [5, 7] fails.
		boolean consecutivas=true;
    	 int finNominas = QUINCENAS_ANIO;
    	if(pensionado)
		{
    		finNominas = QUINCENAS_PENSIONADO;
		}
    	for(int i=0; i < quincenasSecuenciales.size();i++)
    	{
    		// The year end (24, or 12 for pensionados) must be followed by 1.
    		if((i+1 < quincenasSecuenciales.size()) && quincenasSecuenciales.get(i) == finNominas)
    		{
    			if(quincenasSecuenciales.get(i+1) != 1)
    			{
    				consecutivas = false;
    			}
    		}else if((i+1 < quincenasSecuenciales.size()) && (quincenasSecuenciales.get(i) - quincenasSecuenciales.get(i+1) != -1))
    		{
    			consecutivas = false;
    		}
    	}
    	
    	return consecutivas;
	}
	


	/**
	 * Maps a payroll row's date range to a quincena number. For non-pensionados only fechaFin
	 * decides, because its assignment replaces the one from fechaInicio. Day 15 falls in the
	 * second half here, so day 20 in month index 2 gives 2 × 2 + 2 = 6.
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
			// Pensionados use the monthly number of the start date.
			quincena=getQuincenaPensionado(fechaInicio);
		}
		return quincena;
	}
	
	/**
	 * Date.getMonth is 0-based: day 15 of January gives 1, day 16 gives 2, and day 31 of December
	 * gives 24.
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
	 * Monthly number by rounding up half of the semi-monthly one: 23 and 24 both give 12, and 1
	 * gives 1.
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

	
	
	/**
	 * Exceptions matching the example's pagaduria and quincena; the caller takes the first one.
	 */
	private List<CatExcepcionDif> obtenListaExcepDiferimentoPorPagaduriaRamoYQuincena(CatExcepcionDif excepDifer){
		List<CatExcepcionDif> excepDif=excepcionDiferimentoDAO.findByExample(excepDifer);
		return excepDif;
	}
	
	
	/**
	 * Projects a stored balance from its projection date to the overdue quincena, applies
	 * montoProyectado in every quincena, then writes the projected total, interest, IVA and date
	 * to the loan's Saldo.
	 */
	public void algoritmoProyeccion(CreditoOtorgado ot, List<OrdenDescuento> ordenesDescuento, double montoProyectado){
		int tipoPrestamo = ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		// The first order's ramo decides pensionado, so the list must not be empty.
		CatRamo ramo=ordenesDescuento.get(0).getCatPagaduria().getCatRamo();
		boolean pensionado=isPensionado(ramo);
		// Starts from the capital stored before the last projected payment, not from the original
		// capital.
		BigDecimal capital = new BigDecimal(ot.getSaldo().getCapAntesPagProy().doubleValue());

		BigDecimal tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		BigDecimal tasaIva = new BigDecimal(ot.getTasaIva().doubleValue());
		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO), presicion); 
		
		BigDecimal interesGanadoPeriodo = new BigDecimal(0.0);
		BigDecimal ivaInteresPeriodo = new BigDecimal(0.0);
		BigDecimal interesGanadoAcumulado = new BigDecimal(ot.getSaldo().getIntGanadoAcProy().doubleValue());
		BigDecimal ivaGanadoAcumulado = new BigDecimal(ot.getSaldo().getIvaGanadoAcProy().doubleValue());
		BigDecimal interesPagadoAcumulado = new BigDecimal(ot.getSaldo().getIntPagadoAcProy().doubleValue());
		BigDecimal capitalDespuesPago  = new BigDecimal(ot.getSaldo().getCapAntesPagProy().doubleValue());
		BigDecimal ivaPagadoAcumulado= new BigDecimal(ot.getSaldo().getIvaPagadoAcProy().doubleValue());
		BigDecimal saldoTotalEdoCuenta= new BigDecimal(0.0);

		BigDecimal tasaInteresQuincenal = pensionado? interesDiario.multiply(new BigDecimal(30)) : interesDiario.multiply(new BigDecimal(15)); 
		boolean isCancelado=false;
		// cancelados must already be loaded by encuentraPrestamosCancelado for the current loans.
		CancelaPrestamo cancelacion = cancelados.get(ot.getNumeroPrestamo());
		if(cancelacion!=null)
			isCancelado=true;	
		
		// A non-adicional credit cancelled with motive 1 projects with zero capital, so only
		// interest already accrued keeps earning.
		if(isCancelado && tipoPrestamo!=CREDITO_ADICIONAL && cancelacion.getCatMotCanPres().getIdCatMotCanPres().equals(uno))
			capital= new BigDecimal(0);
		Quincena quincenaInicial = Quincena.calculaQuincena(ot.getSaldo().getFechaProy(),pensionado); 
		Quincena quincenaVencida = Quincena.getQuincenaVencida(pensionado);
		System.out.println("quincenaInicial"+quincenaInicial);
		System.out.println("quincenaVencida"+quincenaVencida);
		// Number of quincenas from the stored projection date to the overdue one.
		int numQuincenas = Quincena.quincenasEntre(quincenaInicial, quincenaVencida,pensionado);
		Date fechaQuincenVencida = Quincena.fechaVencimientoQuincena(quincenaVencida,pensionado);
		// Built from orders only (no payments), so each entry carries its order for the ramo
		// check.
		Map<Integer,QuincenaPrestamo> quincenasPrestamo = QuincenaPrestamo.quincenasPrestamo(ordenesDescuento, null,pensionado,numQuincenas);
		System.out.println("quincenasPrestamo"+quincenasPrestamo);
		 for(int i=0;i<numQuincenas;i++){

			 BigDecimal pagoAsignadoCapital = new BigDecimal(0.0);
			 BigDecimal pagoAsignadoInteres = new BigDecimal(0.0);
			 BigDecimal pagoAsignadoIva = new BigDecimal(0.0);
			 
			// Every index below numQuincenas needs an entry with an order, because the ramo check
			// below reads it.
			QuincenaPrestamo quincenaPres = quincenasPrestamo.get(i);
			
			// For a cancelled adicional credit nothing accrues and no payment is split.
			if(isCancelado && tipoPrestamo==CREDITO_ADICIONAL){
				if(!isAseguradora(ot)){
					saldoTotalEdoCuenta=saldoTotalEdoCuenta.add(new BigDecimal(montoProyectado));
				}else if(isAseguradora(ot) && cancelacion.getFecha().compareTo(fechaQuincenVencida)>=0){
					saldoTotalEdoCuenta=saldoTotalEdoCuenta.add(new BigDecimal(montoProyectado));
				}
			}else{
				// A pensionado order switches to the 30-day rate, which then stays for the
				// remaining quincenas.
				if(isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo())){
					tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
				}
				// Compounds on capital plus unpaid interest, as in the other loops.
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
					// Same waterfall as the simulations: IVA, then interest, then capital.
					BigDecimal monto= new BigDecimal(montoProyectado);
					BigDecimal pagoHaciaIva= ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
					BigDecimal pagoHaciaInteres= interesGanadoAcumulado.subtract(interesPagadoAcumulado);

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
		// Projected total = capital + unpaid interest + unpaid IVA.
		saldoTotalEdoCuenta =  capitalDespuesPago.add((interesGanadoAcumulado.subtract(interesPagadoAcumulado)).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
		Saldo saldo=ot.getSaldo();
		saldo.setCapitalProyectado(saldoTotalEdoCuenta.doubleValue());
		// Stored as paid minus earned, so 20 of outstanding interest is written as −20; IVA
		// follows the same sign.
		saldo.setInteresProyectado(interesPagadoAcumulado.subtract(interesGanadoAcumulado).doubleValue());
		saldo.setIvaProy(ivaPagadoAcumulado.subtract(ivaGanadoAcumulado).doubleValue());
		// The projection date moves to the overdue quincena's due date, which keeps the credit out
		// of the next stale query.
		saldo.setFechaProy(fechaQuincenVencida);
		saldoDAO.update(saldo);
	}

	public void actualizarSaldos(Double numeroPrestamo, ClientInfoVO clientInfo){
		// Loads the credit by number and recomputes it as below.
		actualizarSaldos(creditoDAO.consultaDatosPrestamo(numeroPrestamo),clientInfo);
	}

	/**
	 * Recomputes and saves one loan's balance up to the quincena before the overdue one; for
	 * example, overdue quincena 5 gives 4.
	 */
	public void actualizarSaldos(CreditoOtorgado ot, ClientInfoVO clientInfo){
		List<Double> numCredito = new ArrayList<>(2);
		numCredito.add(ot.getNumeroPrestamo());
		
		// Old moratory rows go first, because algoritmoGeneral saves a fresh set while it replays
		// the loan.
		interesMoratorioDAO.delete(numCredito);
		
		List<CatRPensionado> ramosPensionado= ramoPensionadoDAO.findAllCatRPensionado();
		List<PagoPrestamoDAOVO> pagos= pagosPrestamoDAO.consultaPagosIndividualizados(ramosPensionado,ot.getNumeroPrestamo());
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(numCredito);
		
		boolean isPensionado=isPensionado(ot.getCatPagaduria().getCatRamo()); 
		Quincena q = Quincena.getQuincenaVencida(isPensionado); 
		// Must run before algoritmoGeneral, which reads cancelados.
		cancelados= encuentraPrestamosCancelado(numCredito);
		algoritmoGeneral(ot, ordenesDescuento, pagos, q.anio, q.numQuincena-1, false,false,clientInfo);
	}

	/**
	 * Recomputes a list of loans in chunks of 50000, up to each loan's overdue quincena, and
	 * writes cartera rows. It then refreshes the dashboard for every user with activity 1.
	 */
	public void actualizarSaldos(List<Double> numeroPrestamos, ClientInfoVO clientInfo) {
		int cuenta = numeroPrestamos.size();
		int index = 0;
	
		// Se procesan los prestamos en bloques de 50000
		while(cuenta>50000 || cuenta>0){
			List<Double> array =null;
			// 120000 loans give chunks [0, 50000), [50000, 100000) and [100000, 120000).
			if(cuenta>50000){
				array = numeroPrestamos.subList(index, index+50000);
				cuenta = cuenta - 50000;
			}else{
				array = numeroPrestamos.subList(index, index+cuenta);
				cuenta = 0;
			}
			
			index = index + 50000;
			// Each chunk drops its moratory rows before recomputing, for the same reason as the
			// single-loan path.
			interesMoratorioDAO.delete(array);
		
		cancelados= encuentraPrestamosCancelado(array);
		// This payment query takes only the loan list, without the pensionado ramos.
		List<PagoPrestamoDAOVO> pagos= pagosPrestamoDAO.consultaPagosIndividualizados(array);
		ArrayListMultimap<Double,PagoPrestamoDAOVO> pagosPorCredito = ArrayListMultimap.create();
		for(PagoPrestamoDAOVO pago:pagos){
			pagosPorCredito.put(pago.getPrestamo().getCreditoOtorgado().getNumeroPrestamo(),pago);
		}

		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(array);
		ArrayListMultimap<Double,OrdenDescuento> ordenesPorCredito = ArrayListMultimap.create();
		for(OrdenDescuento orden:ordenesDescuento){
			ordenesPorCredito.put(orden.getCreditoOtorgado().getNumeroPrestamo(),orden);
		}

		// Credits are read after the related data, so every lookup below stays inside this chunk.
		List<CreditoOtorgado> creditos = creditoDAO.buscaCreditos(array);
		
		for(CreditoOtorgado ot : creditos){
			boolean isPensionado=isPensionado(ot.getCatPagaduria().getCatRamo());
			Quincena q = Quincena.getQuincenaVencida(isPensionado); 
			// carteras true makes algoritmoGeneral write a Cartera row for loans past deferral
			// with positive capital.
			algoritmoGeneral(ot, ordenesPorCredito.get(ot.getNumeroPrestamo()), pagosPorCredito.get(ot.getNumeroPrestamo()), q.anio, q.numQuincena, false,true, clientInfo);
			}	
		}
		List<Integer> actividades= new ArrayList<Integer>();
		actividades.add(1);
		// Users with activity 1, using 0 as the second argument of the DAO query.
		List<CatUsActividad> lista= catUsuariosActividadDAO.getUsuariosByActividades(actividades, 0);
		for(int i=0; i<lista.size(); i++){
			// An error for one user is swallowed so the remaining dashboards still refresh.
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
	 * Builds the "EstadoCuenta" report: it drops the loan's moratory rows, recomputes the balance
	 * to the overdue quincena, and passes the saldo, the credit, every payment and the orders to
	 * the reporting service.
	 */
	public ReporteVO estadoDeCuenta(Double numeroPrestamo, ClientInfoVO clientInfo){
		List<Double> numCredito = new ArrayList<>(2);
		numCredito.add(numeroPrestamo);
		
		interesMoratorioDAO.delete(numCredito);
		
		CreditoOtorgado ot = creditoDAO.consultaDatosPrestamo(numeroPrestamo);
		List<CatRPensionado> ramosPensionados = ramoPensionadoDAO.findAllCatRPensionado();
		List<PagoPrestamoDAOVO> pagos = pagosPrestamoDAO.consultaPagosIndividualizados(ramosPensionados,ot.getNumeroPrestamo());
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(numCredito);
		// Loaded before the recomputation, which reads cancelados.
		cancelados= encuentraPrestamosCancelado(numCredito);
		boolean isPensionado = isPensionado(ot.getCatPagaduria().getCatRamo());
		Quincena q = Quincena.getQuincenaVencida(isPensionado); 
		// algoritmoGeneral consumes the list of payments it is given; the report prints them all.
		ActualizarSaldoVO vo = algoritmoGeneral(ot, ordenesDescuento, new ArrayList<>(pagos), q.anio, q.numQuincena, false,false,clientInfo);
		FiltroVO filtro = new FiltroVO();
		filtro.setSaldo(vo.saldo);
		filtro.setOtorgamientoSaldos(ot);
		filtro.setPagosSaldos( pagos);
		filtro.setOrdenesDescuentoSaldos(ordenesDescuento);
		// The report name selects the template inside the reporting service.
		return reportingService.consultaReporte("EstadoCuenta", filtro);
	}

	/**
	 * Balance up to a given year and quincena with simulado true. No Saldo, moratory row, status
	 * or order is saved, but the loan's own Saldo object is still changed in memory.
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
		// cancelados is reloaded for this single loan before the run.
		cancelados= encuentraPrestamosCancelado(numCredito);
		return algoritmoGeneral(ot,ordenesDescuento,pagos,anio,quincena,true,false,clientInfo).saldo;
	}
	
	/**
	 * Algoritmo General evaluado por cada credito
	 */
	private ActualizarSaldoVO algoritmoGeneral(CreditoOtorgado ot, List<OrdenDescuento>  ordenesDescuento,  List<PagoPrestamoDAOVO>  pagos, Integer anio, Integer quincena, boolean simulado, boolean carteras, ClientInfoVO clientInfo){
		
		ActualizarSaldoVO vo = new ActualizarSaldoVO();
		vo.credito = ot;
		// Loan type decides the cap, the moratory flag and the cancellation handling below.
		int tipoPrestamo = ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		System.out.println("TIPO DE PRESTAMO: "+ tipoPrestamo);
		
		// Holds the ramo of the last quincena that had an order, so quincenas without one keep
		// that ramo's period length.
		CatRamo ramoAux = new CatRamo(); //objeto que almacena el ramo local para cada credito
		
		// The replay always starts from the original capital; earlier balances are not read.
		BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());
		BigDecimal tasaIva = new BigDecimal(0d);
		BigDecimal tasaInteres = new BigDecimal(0d);				
		
		int anioPrestamo = 1900 + ot.getFechaOtorgamiento().getYear();
		int quincenaPrestamo = Quincena.getQuincena(ot.getFechaOtorgamiento());
	
		Quincena quincenaFinal = new Quincena();
		
		quincenaFinal.anio = anio;
		quincenaFinal.numQuincena = quincena;
		
		// Variable rates for the loan type. When rows exist, the starting rate is the one whose
		// row starts exactly at the grant quincena.
		List<CatTasaInteres> catTipoTasaInteres = tasaInteresService.findByCatTasaInteresVariable(ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
		
		if (catTipoTasaInteres.size() > 0) {
			tasaInteres = new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres, anioPrestamo, quincenaPrestamo));
		} else {
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		// No exact start match yields 0, and then the credit's own rate is used.
		if (tasaInteres.compareTo(new BigDecimal(0d)) == 0) {
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		
		
		//TASA IVA
		String tipoIva = ot.getTipoIva();
		
		List<CatTipoIva> catTipoTasaIva;
		
		// In both branches, tasaIva stays 0 unless an IVA row starts exactly at the grant
		// quincena.
		if (tipoIva.indexOf("N") > -1) {
		
			catTipoTasaIva = tasaIvaService.findByCatTasaIvaVariable(tipoIva, anioPrestamo, quincenaPrestamo, quincenaFinal.anio, quincenaFinal.numQuincena);
		
			if (catTipoTasaIva.size() > 0) {
				tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, anioPrestamo, quincenaPrestamo));
			}
			
		} else {
			
			catTipoTasaIva = tasaIvaService.findByCatTasaIvaVariable(tipoIva, anioPrestamo, quincenaPrestamo, quincenaFinal.anio, quincenaFinal.numQuincena);
			
			if (catTipoTasaIva.size() > 0) {
				tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, anioPrestamo, quincenaPrestamo));
			}
		}		  						
		
		// Daily rate from the Constants day-count, to eight significant digits.
		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO), presicion);

		BigDecimal capitalDespuesPago = capital;
		
		// Original interest: the cap for adicional credits and the base of interes_por_devengar in
		// cartera.
		BigDecimal interesOriginal = new BigDecimal(ot.getInteresOriginal().doubleValue());
		BigDecimal interesGanadoPeriodo = new BigDecimal(0d);
		BigDecimal interesGanadoAcumulado = new BigDecimal(0d);
		BigDecimal ivaInteresPeriodo = new BigDecimal(0d);		
		BigDecimal ivaGanadoAcumulado = new BigDecimal(0d);
		
		BigDecimal interesPagadoAcumulado = new BigDecimal(0d);
		BigDecimal ivaGanadoPeriodo = new BigDecimal(0d);
		BigDecimal ivaPagadoAcumulado = new BigDecimal(0d);
		
		BigDecimal saldoTotalEdoCuenta = new BigDecimal(0d);
		
		BigDecimal montoPagado = new BigDecimal(0d);
		
		BigDecimal montoAPagar = new BigDecimal(0d);
		
		BigDecimal importeOrdenDescuento = new BigDecimal(0d);
		
		BigDecimal ivaVencido = new BigDecimal(0d);
		BigDecimal interesVencido = new BigDecimal(0d);
		BigDecimal capitalVencido = new BigDecimal(0d);

		BigDecimal interesMoratorio = new BigDecimal(0d);
		BigDecimal ivaMoratorio = new BigDecimal(0d);
		
		CatParGeneral iniVigenciaBloquesInteres = new CatParGeneral();
		CatParGeneral iniVigenciaDesglosePagos = new CatParGeneral();
		CatParGeneral catpar = new CatParGeneral();
		catpar.setParametro(3);
		// Parameter 3 supplies the start date of interest blocks; parameter 4, read next, supplies
		// the start of the payment breakdown.
		List<CatParGeneral> listpar = parametrosGeneralesDAO.findByExample(catpar);
		if(listpar.size() > 0 && listpar.get(0) != null) {
			iniVigenciaBloquesInteres = listpar.get(0);
		}
		CatParGeneral catpar2 = new CatParGeneral();
		catpar2.setParametro(4);
		List<CatParGeneral> listpar2 = parametrosGeneralesDAO.findByExample(catpar2);
		if(listpar2.size() > 0 && listpar2.get(0) != null) {
			iniVigenciaDesglosePagos = listpar2.get(0);
		}
		// Both dates must exist, because they are compared with the grant date below.
		Date inicioVigenciaBloquesInteres = iniVigenciaBloquesInteres.getFecha();
		Date inicioVigenciaDesglosePagos = iniVigenciaDesglosePagos.getFecha();
		boolean generarMoratorios = true;
		// These two types never write moratory rows in this method.
		if(tipoPrestamo == CREDITO_ADICIONAL || tipoPrestamo == CREDITO_DAMNIFICADO) {
			generarMoratorios = false;
		}
		// The first order decides pensionado for setup; it is revised per quincena from each
		// order.
		CatRamo ramo = ordenesDescuento.get(0).getCatPagaduria().getCatRamo(); //ramo solo de referencia revisar mas adelante
		boolean pensionado = isPensionado(ramo);				
		
		Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(ot.getFechaOtorgamiento());
		boolean excepcionInt = false;
		int plazoReduccion = 0;
		CatExcepcionInt catExcepcion = new CatExcepcionInt();
		CatDelegacion delegacion = new CatDelegacion();
		CatDelegacionId id = new CatDelegacionId();
		CatTipoPrestamo catTipoPres = new CatTipoPrestamo();
		id.setIdCatDelegacion(ot.getCatDelegacion().getId().getIdCatDelegacion());
		id.setIdCatEntidadFed(ot.getCatDelegacion().getId().getIdCatEntidadFed());
		delegacion.setId(id);
		catExcepcion.setCatDelegacion(delegacion);
		catTipoPres.setIdCatTipoPrestamo(ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
		catExcepcion.setCatTipoPrestamo(ot.getCreditoSol().getCatTipoPrestamo());
		// Interest exception by delegacion, loan type and grant date; a pensionado halves the
		// validity, so 6 becomes 3.
		catExcepcion = excepcionInteresDAO.findExcepcionInt(catExcepcion, ot.getFechaOtorgamiento());	
		if(catExcepcion != null) {
			excepcionInt = true;
			if(!pensionado) {
				plazoReduccion = catExcepcion.getPeriodoValidez();
			}else {
				plazoReduccion = catExcepcion.getPeriodoValidez();
				plazoReduccion =  plazoReduccion/2;
			}
			System.out.println("SI HAY EXCEPCIONES DE INTERES #########################");
		}else{
			System.out.println("NO HAY EXCEPCIONES DE INTERES #########################");
			excepcionInt = false;
			plazoReduccion = 0;
		}
		
		boolean reduccionInteres = false;
		List<ConvRedIntMor> reducciones = null;
		boolean aux = false;
		if(ot.getCreditoSol().getBloqueado() == null) {
			aux = false;
		}else if(ot.getCreditoSol().getBloqueado().equalsIgnoreCase("1")) {
			aux = true;
		}
		if(aux){
			ConvRedIntMor convenio = new ConvRedIntMor();
			convenio.setCreditoOtorgado(ot);
			reducciones = convReducIntMoratorioDAO.findByExample(convenio);
			reduccionInteres = true;
		}else{
			reduccionInteres = false;
		}
		
		boolean topeSaldos = false;
		// Here every CREDITO_ADICIONAL credit is capped, regularized or not.
		if(tipoPrestamo == CREDITO_ADICIONAL) {
			topeSaldos = true;
		}
		
		int dias = 0;
		int  periodoDiario = 0;
		
		Date fechaOtorgamiento=null;
		String DATE_FORMAT = "yyyy-MM-dd";
		SimpleDateFormat sdf=new SimpleDateFormat(DATE_FORMAT);
		try {
			fechaOtorgamiento=sdf.parse(ot.getFechaOtorgamiento().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Post-cutoff non-adicional credits start with a daily first period; for example, day 10
		// for a non-pensionado gives 5 days.
		if(tipoPrestamo != CREDITO_ADICIONAL && fechaOtorgamiento.compareTo(FECHA_NO_MORATORIOS) > 0) {
			System.out.println("TIPO DE PRESTAMO ES DISTINTO AL ADICIONAL Y LA FECHA DE OTORGAMIENTO ES MAYOR A LOS MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			if(pensionado) {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);
			}else if(dia <=15){
				dias = 15 - dia;
			}else {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - dia;
			}
			// Daily charging of the first period is flagged here.
			periodoDiario = 1;
		}else {
			System.out.println("ES ADICIONAL O LA FECHA ES MENOR A LA DE LOS NO MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			System.out.println("DIA: "+dia);
			if(pensionado) {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);
			}else if(dia <=15){
				dias = 15;
			}else {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH);
			}
		}
		System.out.println("Dias: "+dias);
		System.out.println("periodoDiario: "+periodoDiario);
		// 30 days for pensionados and 15 otherwise; the rate is revised per quincena in the loop.
		BigDecimal tasaInteresQuincenal = pensionado?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));
		
		boolean isCancelado = false;
		// A loan counts as cancelled when encuentraPrestamosCancelado returned a row for its
		// number.
		CancelaPrestamo cancelacion = cancelados.get(ot.getNumeroPrestamo());
		if(cancelacion != null) {
			isCancelado = true;
		}
		if (isCancelado && tipoPrestamo == CREDITO_ADICIONAL) {			
			// Here only a cancelled adicional credit with motive 1 starts from zero capital.
			if (cancelacion.getCatMotCanPres().getIdCatMotCanPres().equals(uno)) {
				capital = new BigDecimal(0d);
			}
		}

		
		Quincena quincenaOtorgamiento = Quincena.calculaQuincena(ot.getFechaOtorgamiento(), pensionado);
		
		
		// The +1 counts both ends: if quincenasEntre gives 10, the loop replays 11 quincenas.
		int numQuincenas = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaFinal, pensionado);
		numQuincenas++;
		
		
		Quincena quincenaDif = new Quincena();
		quincenaDif.anio = ot.getAnioInicial();
		quincenaDif.numQuincena = ot.getQuincenaInicial();
		// Deferral length: quincenas from the grant to the first discount quincena (anio and
		// quincena inicial).
		int quincenasDiferimiento = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaDif, pensionado);
		
		System.out.println("PENSIONADO: " + pensionado);
		System.out.println("quincenaFinal: " + quincenaFinal.anio + "," + quincenaFinal.numQuincena);
		System.out.println("quincenaOtorgamiento: " + quincenaOtorgamiento.anio + "," + quincenaOtorgamiento.numQuincena);
		System.out.println("quincenaDif: " + quincenaDif.anio + "," + quincenaDif.numQuincena);
		System.out.println("numQuincenas: " + numQuincenas);
		System.out.println("quincenasDiferimiento: " + quincenasDiferimiento);
		
		// Due date of the final quincena; it becomes fechaReal and matches devoluciones.
		Date fechaQuincenFinal = DateUtil.getDateFromQuincena(quincenaFinal.numQuincena, quincenaFinal.anio, pensionado);
		System.out.println("pagos: " +pagos);
		
		// Copies the three fields insertaCartera reads into new objects before the list is handed
		// to quincenasPrestamo.
		List<PagoPrestamoDAOVO> pagos2 = new ArrayList<PagoPrestamoDAOVO>();
		for (int q = 0; q < pagos.size(); q++) {
			PagoPrestamoDAOVO pa = new PagoPrestamoDAOVO();
			pa.setAnioIndividual(pagos.get(q).getAnioIndividual());
			pa.setPrestamo(pagos.get(q).getPrestamo());
			pa.setQuincenaIndividual(pagos.get(q).getQuincenaIndividual());
			pagos2.add(pa);
		}
		if(ordenesDescuento != null) {
			System.out.println("LAS ORDENES DE DESCUENTO NO SON NULAS");
		}
		if(pagos != null) {
			System.out.println("LOS PAGOS NO SON NULAS");
		}
		Map<Integer, QuincenaPrestamo> quincenasPrestamo = null;
		try {			
			// Map of payments and orders for the post-deferral span; any failure building it is
			// raised as error 3057.
			quincenasPrestamo = QuincenaPrestamo.quincenasPrestamo(ordenesDescuento, pagos, pensionado, numQuincenas - quincenasDiferimiento);
			System.out.println("quincenasPrestamo:"+quincenasPrestamo);
		} catch (Exception ex) {
			throw ExceptionFactory.getInstance().createException(3057);
		}		
	
		// Starts false, so the capital reset for a cancelled adicional credit inside the loop does
		// not fire in this method.
		boolean banderaCancelado = false;
		int cuentaMorosidad = 0;
		
		System.out.println("Capital:"+capital.doubleValue());
		System.out.println("TasInteres:"+tasaInteres.doubleValue());
		System.out.println("TasInteresQuincenal:"+tasaInteresQuincenal.doubleValue());
		System.out.println("interesDiario:"+interesDiario.doubleValue());
		System.out.println("MORATORIOS "+generarMoratorios);
		System.out.println("EXCEPCION INTERES "+excepcionInt);
		System.out.println("REDUCCION INTERES "+reduccionInteres);
		System.out.println("TOPE SALDOS "+topeSaldos);
		Boolean noCalculoOrdenDEscuento = false;
		
		DesglosePagosVO desglosePagosVO = null;
		boolean aplicaDesglosePagos = false;
		
		System.out.println("FECHA OTORGAMIENTO "+ot.getFechaOtorgamiento());
		System.out.println(" FECHA DESGLOSE PAGOS " + inicioVigenciaDesglosePagos );
		// Credits granted on or after the payment-breakdown start date are computed entirely by
		// desglosePagos, and the quincena loop below is skipped. If desglosePagos throws, the
		// error is raised as code 2 and no balance is read from the empty VO built just before.
		if (ot.getFechaOtorgamiento().compareTo(inicioVigenciaDesglosePagos) >= 0){
			System.out.println("-------APLICA DESGLOSE DE PAGOS");
			aplicaDesglosePagos = true;
			desglosePagosVO = new DesglosePagosVO();
			try {
				// generarMoratorios is passed as false, so desglosePagos writes no moratory rows
				// for these credits.
				desglosePagosVO = desglosePagos(ot, tasaInteres, tasaIva.doubleValue(), false, simulado, quincenasDiferimiento, quincenasPrestamo, isCancelado, tipoPrestamo, 
						banderaCancelado, cancelacion, fechaQuincenFinal, inicioVigenciaBloquesInteres, numQuincenas, dias,  periodoDiario,  pensionado, 
						presicion,reduccionInteres,reducciones);
			} catch (Exception e) {
				throw ExceptionFactory.getInstance().createException(2, e);
			}
		} else {
			// Replays each quincena from the grant quincena; index 0 is the grant quincena.
			for (int i = 0; i < numQuincenas; i++) {
				System.out.println("##############################################");
				System.out.println("Quincena  " + i);			
	
				BigDecimal pagoAsignadoCapital = new BigDecimal(0d);
				
				BigDecimal pagoAsignadoInteres = new BigDecimal(0d);
				
				BigDecimal pagoAsignadoIva = new BigDecimal(0d);
				BigDecimal respaldoTasa = new BigDecimal(0d);
				
				boolean res = false;
				
				QuincenaPrestamo quincenaPres = null;
				
				if (i >= quincenasDiferimiento) {
					if(quincenaPres != null && quincenaPres.ordenDescuento != null) {
						pensionado = isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo());
					}
					// Indexes before the deferral end have no entry, so quincenaPres stays null
					// and the grant-quincena counters are used.
					quincenaPres = quincenasPrestamo.get(i);
					if(quincenaPres != null) {
						System.out.println("LA QUINCENAPRES NO ES NULA");
					}else {
						System.out.println("LA QUINCENAPRES ES NULA");
					}
				}	
				
				if(quincenaPres!=null) {
					
					// A quincena without a rate row starting at it gives 0, and the backup
					// restores the previous rate.
					if (!catTipoTasaInteres.isEmpty()) {
						respaldoTasa = tasaInteres;
						tasaInteres = new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres, quincenaPres.anio.intValue(), quincenaPres.numQuincena.intValue()));	
					}
					
				}else {
					if (!catTipoTasaInteres.isEmpty()) {
						respaldoTasa = tasaInteres;
						tasaInteres = new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres, anioPrestamo, quincenaPrestamo));	
					}
				
				}
				
				if(tasaInteres.compareTo(new BigDecimal(0d)) == 0)
				{
					tasaInteres = respaldoTasa;
				}
				
				// Daily and period rates are recomputed only for a positive rate.
				if (tasaInteres.compareTo(new BigDecimal(0d)) > 0) {
					interesDiario = tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO), presicion);
					tasaInteresQuincenal = pensionado?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));

				}
				
				
				
				if(quincenaPres!=null) {
					
					// Unlike the interest rate, a quincena with no IVA row starting at it sets
					// tasaIva to 0.
					if (!catTipoTasaIva.isEmpty()) {		
						tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, quincenaPres.anio.intValue(), quincenaPres.numQuincena.intValue()));
					}					  	
				}else {
					if (!catTipoTasaIva.isEmpty()) {		
						tasaIva =  new BigDecimal(tasaIvaUtilizar(catTipoTasaIva, anioPrestamo, quincenaPrestamo));
					}
				}
				
				if(quincenaPres!=null) {
					// From the agreement's quincena onward, res is true, no interest accrues, and
					// moratory rows stop for the rest of the replay.
					if(reduccionInteres) {					
						res = generaReduccionIntereses(quincenaPres.anio, quincenaPres.numQuincena, ot, reducciones, pensionado);
						generarMoratorios = false;
					}else {
						res = false;
					}
				}else {
					if(reduccionInteres) {	
						res = generaReduccionIntereses(anioPrestamo, quincenaPrestamo, ot, reducciones, pensionado);
						generarMoratorios = false;
					}else {
						res = false;
					}
				}
					
					// For a cancelled adicional credit the quincena's payment is added to a
					// running sum, which the closing total later replaces.
					if (isCancelado && (tipoPrestamo == CREDITO_ADICIONAL)) {
						
						if (!isAseguradora(ot)) { 
							if(quincenaPres != null) {
								saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
							}else {
								saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0d));
							}
							if (banderaCancelado) {
								capital = new BigDecimal(0d);
								System.out.println("Cancelado++++++++++++++++++++++++++++++++ ");
								banderaCancelado = false;
								generarMoratorios = false;
							}							
						} else { 
							if (isAseguradora(ot) && cancelacion.getFecha().compareTo(fechaQuincenFinal) >= 0) {
								if (quincenaPres != null) {
									saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
								} else {
									saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0d));
								}							
							}	
						}						
					}							
					
					if (quincenaPres != null) {
						// With an order, its ramo decides the 30-day rate and is remembered; the
						// expected amount then comes from the order's importe.
						if (quincenaPres.ordenDescuento != null ) {
							if(isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()) ) {
								tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
							} 
							ramoAux = quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo();
							noCalculoOrdenDEscuento = true;
							
						} else {
							// A post-deferral quincena without an order keeps the remembered ramo
							// and expects nothing.
							if(quincenaPres!=null && isPensionado(ramoAux)) {
								tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
							}
							noCalculoOrdenDEscuento = false;
						}
						// From the interest-block start date the period rate comes from
						// bloquesInteres, which reads the order, so such quincenas need one.
						if (ot.getFechaOtorgamiento().compareTo(inicioVigenciaBloquesInteres) >= 0) {
							tasaInteresQuincenal = bloquesInteres(tasaInteres, isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()), quincenaPres.anio, quincenaPres.numQuincena, presicion);
						}
					}else{
						
						// Without an entry, the credit's own pagaduria and the running grant
						// counters decide the rate.
						if(isPensionado(ot.getCatPagaduria().getCatRamo())) {
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
						}
						ramoAux = ot.getCatPagaduria().getCatRamo();
						noCalculoOrdenDEscuento = true;
						if (ot.getFechaOtorgamiento().compareTo(inicioVigenciaBloquesInteres) >= 0) {
							tasaInteresQuincenal = bloquesInteres(tasaInteres, isPensionado(ot.getCatPagaduria().getCatRamo()), anioPrestamo, quincenaPrestamo, presicion);
						}
					}
					
					
					// The first quincena charges only capital, per day or at the flat rate; res
					// zeroes it.
					if (i == 0) {
						
						if(periodoDiario == 1) {
							interesGanadoPeriodo = capital.multiply(interesDiario).multiply(new BigDecimal(dias)); // Verificar suma de los parciales
						}else {
							if(!res) {
								interesGanadoPeriodo = capital.multiply(tasaInteresQuincenal);
							}else {
								interesGanadoPeriodo = new BigDecimal(0d);
							}
							
						}
						ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
					}else {
						System.out.println("---------------------");
						System.out.println("capital anterior: " + capital.doubleValue());
						System.out.println("interesGanadoAcumulado: " + interesGanadoAcumulado.doubleValue());
						System.out.println("interesPagadoAcumulado: " + interesPagadoAcumulado.doubleValue());
						System.out.println("tasaInteresQuincenal: " + tasaInteresQuincenal.doubleValue());
						if(!res) {
							// Later quincenas compound on unpaid interest and add the previous
							// quincena's moratory interest and IVA once, then clear them.
							interesGanadoPeriodo = capital.add(interesGanadoAcumulado).subtract(interesPagadoAcumulado).multiply(tasaInteresQuincenal);
							ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
							ivaInteresPeriodo = ivaInteresPeriodo.add(ivaMoratorio);
							interesGanadoPeriodo = interesGanadoPeriodo.add(interesMoratorio);
							interesMoratorio = new BigDecimal(0d);
							ivaMoratorio = new BigDecimal(0d);
							if (topeSaldos) {
								// Clips interest so the accumulated total ends at interesOriginal;
								// for example, 980 accumulated with 30 computed gives 20.
								if (interesGanadoPeriodo.add(interesGanadoAcumulado).compareTo(interesOriginal) >= 0 &&
										interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado)) > 0) {
									interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
									ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
								}							
								// Negative capital stops interest for capped credits.
								if (capitalDespuesPago.compareTo(new BigDecimal(0d)) < 0) {
									interesGanadoPeriodo = new BigDecimal(0d);
									ivaInteresPeriodo = new BigDecimal(0d);
								}							
							}
						}else {
							ivaInteresPeriodo =  new BigDecimal(0d);
							interesGanadoPeriodo = new BigDecimal(0d);
						}
					}
					
					// Accumulated interest and IVA feed the waterfall and the next quincena's
					// base.
					interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo);
					ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
					
					
					
					System.out.println("FECHA A\u00c3\u2018O: "+ anioPrestamo+" QUINCENA: "+quincenaPrestamo);
					BigDecimal monto = new BigDecimal(0d);
					if(quincenaPres != null) {
						System.out.println("montoPago:"+quincenaPres.montoPago);
						System.out.println("montoPago FECHA: "+quincenaPres.anio+" -- "+ quincenaPres.numQuincena);
						monto = new BigDecimal(quincenaPres.montoPago);				
						// Running total of what was actually paid.
						montoPagado = montoPagado.add(monto);
						if(noCalculoOrdenDEscuento) {
							importeOrdenDescuento = new BigDecimal(quincenaPres.ordenDescuento.getImporte().doubleValue());
						}else {
							importeOrdenDescuento = new BigDecimal(0d);
						}
						
					}else {
						System.out.println("montoPago: 0.0");
						monto = new BigDecimal(0d);				
						montoPagado = montoPagado.add(monto);
						if(noCalculoOrdenDEscuento) {
							// Quincenas without an entry, including deferral ones, add the
							// credit's descuento to the expected total.
							if (ot.getDescuento() != null) {
								importeOrdenDescuento = new BigDecimal(ot.getDescuento().doubleValue());
							} else {
								importeOrdenDescuento = new BigDecimal(0d);
							}
							
						}else {
							importeOrdenDescuento = new BigDecimal(0d);
						}
						
					}
					// Running total of what should have been paid, compared below to decide on
					// moratory charges.
					montoAPagar = montoAPagar.add(importeOrdenDescuento);


					// Aqui entran las asignaciones de pagos para IVA,Interes,Capital 

					BigDecimal pagoHaciaIva = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
					BigDecimal pagoHaciaInteres = interesGanadoAcumulado.subtract(interesPagadoAcumulado);
					
					// Waterfall without abs: IVA due first, then interest, then capital.
					if (monto.compareTo(pagoHaciaIva) >= 0) { 
						pagoAsignadoIva = pagoHaciaIva;
						monto = monto.subtract(pagoAsignadoIva);
						if (monto.compareTo(new BigDecimal(0d)) > 0 && monto.compareTo(pagoHaciaInteres) >= 0) {
							pagoAsignadoInteres = pagoHaciaInteres;
							monto = monto.subtract(pagoAsignadoInteres);
							if (monto.compareTo(new BigDecimal(0d)) > 0) {
								pagoAsignadoCapital = monto;
								capitalDespuesPago = capital.subtract(pagoAsignadoCapital);
								capital = capitalDespuesPago;
							} 
						} else {
							pagoAsignadoInteres = monto;
						}						
					} else {
						pagoAsignadoIva = monto;
						
					}
					System.out.println("monto pagado = " + montoPagado.doubleValue());
					System.out.println("montoAPagar = " + montoAPagar.doubleValue());
					
					// After deferral, any cumulative shortfall is late: expected 1500 against 1200
					// paid gives 300.
					if (montoPagado.compareTo(montoAPagar) < 0 && i >= quincenasDiferimiento) {
						System.out.println("####################### GENERA MORATORIOS1 ");
						
						
						BigDecimal capitalPagoMoratorio = montoAPagar.subtract(montoPagado);
						
						// With an interest exception whose period has run out, type "C" charges
						// shortfall × rate × (1 + IVA): 300 × 0.005 = 1.5, plus 0.24 at 0.16 IVA,
						// gives 1.74.
						if(excepcionInt && plazoReduccion <= 0) {
							
							System.out.println("####################### GENERA MORATORIOS2 ");
							System.out.println("INTERES MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).doubleValue());
							System.out.println("IVA MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).multiply(tasaIva).doubleValue());
							System.out.println("CAPITAL PAGO MORATORIO "+ capitalPagoMoratorio.doubleValue());
							cuentaMorosidad++;
							System.out.println("####################### GENERA MORATORIOS3 ");
							if(generarMoratorios && !simulado) {
								System.out.println("####################### GENERA MORATORIOS4 ");
								InteresMoratorio im = new InteresMoratorio();
								im.setCreditoOtorgado(ot);
								im.setInteresMoratorio("C");
								if(quincenaPres != null) {
									im.setAnio(quincenaPres.anio);
									im.setQuincena(quincenaPres.numQuincena);
								}else {
									im.setAnio(anioPrestamo);
									im.setQuincena(quincenaPrestamo);
								}
								im.setMonto(capitalPagoMoratorio.multiply(tasaInteresQuincenal).add(capitalPagoMoratorio.multiply(tasaInteresQuincenal.multiply(tasaIva))).doubleValue());
								im.setPorcentaje(tasaIva.doubleValue());
								interesMoratorioDAO.save(im);
								interesMoratorio = capitalPagoMoratorio.multiply(tasaInteresQuincenal);
								// Half-down to cents, so 1.505 becomes 1.50; the amount is added
								// to next quincena's interest.
								interesMoratorio = interesMoratorio.setScale(2, BigDecimal.ROUND_HALF_DOWN);
								ivaMoratorio = interesMoratorio.multiply(tasaIva);
							}
							
						}else{	
							// Otherwise type "D" charges shortfall × 1.25 × the CETE percentage:
							// with 0.04, 300 × 1.25 × 0.04 = 15. This is not added to interest.
							if(generarMoratorios && !simulado) {
								
								InteresMoratorio im = new InteresMoratorio();
								im.setCreditoOtorgado(ot);
								im.setInteresMoratorio("D");
								if(quincenaPres != null) {
									im.setAnio(quincenaPres.anio);
									im.setQuincena(quincenaPres.numQuincena);
								}else {
									im.setAnio(anioPrestamo);
									im.setQuincena(quincenaPrestamo);
								}
								// The CETE row is fetched once and reused for every later credit
								// this instance handles.
								if(this.cete == null) {								
									CatCete cete = new CatCete();
									cete.setEliminado("0");
									this.cete = cetesDAO.findByExample(cete).get(0);									
								}
								im.setMonto(capitalPagoMoratorio.multiply(new BigDecimal(1.25).multiply(new BigDecimal(cete.getPorcentajeAplicar().doubleValue()))).doubleValue());
								interesMoratorioDAO.save(im);
							}
						}
						// Counts down on every shortfall quincena, whichever moratory type
						// applied.
						plazoReduccion--;
					}
					
					ivaPagadoAcumulado = ivaPagadoAcumulado.add(pagoAsignadoIva);
					interesPagadoAcumulado = interesPagadoAcumulado.add(pagoAsignadoInteres);
					
					
					
					System.out.println("Pago IVA = " + pagoAsignadoIva.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Pago Interes = " + pagoAsignadoInteres.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Pago Capital = " + pagoAsignadoCapital.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Capital Despues pago: " + capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Interes Ganado Periodo: " + interesGanadoPeriodo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Interes Ganado Acumulado: " + interesGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Interes Pagado Acumulado: " + interesPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Iva interes Periodo: " + ivaInteresPeriodo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Iva Ganado Acumulado: " + ivaGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					System.out.println("Iva Pagado Acumulado: " + ivaPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
					
					// Advances the grant counters used by quincenas without an entry, wrapping
					// after 12 or 24.
					if (pensionado) {
						if (quincenaPrestamo < QUINCENAS_PENSIONADO) {
							quincenaPrestamo++;
						} else {
							quincenaPrestamo = 1;
							anioPrestamo++;
						}
					} else {
						if (quincenaPrestamo < QUINCENAS_ANIO) {
							quincenaPrestamo++;
						} else {
							quincenaPrestamo = 1;
							anioPrestamo++;
						}
					}
					System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
					// Running statement balance after this quincena.
					saldoTotalEdoCuenta = capitalDespuesPago.add(interesGanadoAcumulado.subtract(interesPagadoAcumulado).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
					System.out.println("SALDO TOTAL EDO CUENTA DESPUES: " + saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN));
				
			}	
		}
		
		// For breakdown credits the VO values replace every accumulator the Saldo is filled from.
		if (aplicaDesglosePagos) {

			saldoTotalEdoCuenta=new BigDecimal(desglosePagosVO.getSaldoTotalparaEdodeCuenta());
			capitalDespuesPago=new BigDecimal(desglosePagosVO.getCapital());
			interesGanadoAcumulado=new BigDecimal(desglosePagosVO.getInteresGanadoAcumulado());
			interesPagadoAcumulado=new BigDecimal(desglosePagosVO.getInteresPagadoAcumulado());
			ivaGanadoAcumulado=new BigDecimal(desglosePagosVO.getIvaGanadoAcumulado());
			ivaPagadoAcumulado=new BigDecimal(desglosePagosVO.getIvaPagadoAcumulado());
			
			ivaVencido = new BigDecimal(desglosePagosVO.getIvaVencido());
			interesVencido = new BigDecimal(desglosePagosVO.getInteresVencido());
			capitalVencido = new BigDecimal(desglosePagosVO.getCapitalVencido());
			
		}
		
		
		// Updates the loan's own Saldo, or a new one with id 0 when the loan has none.
		Saldo saldo = ot.getSaldo();
		if (saldo==null) {
			saldo = new Saldo();
			saldo.setIdSaldo(0);
		}
	
	
		// Half-down to cents: 10.125 becomes 10.12 and 10.126 becomes 10.13. Here capitalReal is
		// capital alone.
		saldo.setCapitalReal(capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

		saldo.setInteresReal(interesGanadoAcumulado.subtract(interesPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		

		saldo.setIvaReal(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

		saldo.setFechaReal(fechaQuincenFinal);
		
	
		// The projection is reset to the real values at the same date, so later projections start
		// from here.
		saldo.setCapitalProyectado(saldo.getCapitalReal());

		saldo.setInteresProyectado(saldo.getInteresReal());

		saldo.setIvaProy(saldo.getIvaReal());

		saldo.setFechaProy(fechaQuincenFinal);
		
		saldo.setCapAntesPagProy(capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

		saldo.setIntGanadoAcProy(interesGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

		saldo.setIntPagadoAcProy(interesPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

		saldo.setIvaGanadoAcProy(ivaGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());

		saldo.setIvaPagadoAcProy(ivaPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		
		
		saldo.setCapitalVencido(capitalVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		
		saldo.setIvaVencido(ivaVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		
		saldo.setInteresVencido(interesVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		
		System.out.println("saldo Capital Real = " + saldoTotalEdoCuenta.doubleValue() );
		System.out.println("Interes Real = " + interesPagadoAcumulado.subtract(interesGanadoAcumulado));
		System.out.println("Iva Real = " + ivaPagadoAcumulado.subtract(ivaGanadoAcumulado));
		System.out.println("Fecha Real: " + fechaQuincenFinal);		
		System.out.println("Capital Proyectado: " + saldo.getCapitalReal());
		System.out.println("Interes Proyectado: " + saldo.getInteresReal());
		System.out.println("Iva Proyectado: " + saldo.getIvaProy());
		System.out.println("Fecha Proyeccion: " + fechaQuincenFinal);	

		if (!simulado) {
			
			// A zero or negative balance adds back devoluciones dated at the final quincena: −50
			// plus 30 + 15 + 5 gives 0.
			if ((saldoTotalEdoCuenta.compareTo(new BigDecimal(0d)) <= 0)) {

				System.out.println("GENERANDO DEVOLUCIONES, CAMBIO DE ODS ETC") ;
				List<Devolucion> devolucionList = devolucionDAO.consultarDevolucionesByNumPrestamo(ot.getNumeroPrestamo().doubleValue());
				if (!devolucionList.isEmpty()) {
					for (Devolucion devolu : devolucionList) {
						if (fechaQuincenFinal.equals(devolu.getFecha())) {
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(devolu.getCapital().doubleValue() + devolu.getInteres().doubleValue() + devolu.getIva().doubleValue()));
							saldo.setCapitalReal(saldoTotalEdoCuenta.doubleValue());
						}
					}
				}
			}
			
			saldoDAO.update(saldo);
			// Records the update with the saldo id in the audit log.
			BitacoraService.getInstance().registrarBitacora(10, 15, saldo.getIdSaldo(), "SALDO", clientInfo);
			System.out.println("fechaQuincenFinal: " + fechaQuincenFinal);	
			// Payoff test at three decimals, so −0.0004 still counts as zero.
			if (saldoTotalEdoCuenta.setScale(3, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0d)) <= 0) {

				EstatusPrestamo nuevoEstatus = new EstatusPrestamo();
				nuevoEstatus.setIdEstatusPrestamo(0);
				nuevoEstatus.setFechaEstatus(new Date());
				nuevoEstatus.setCreditoOtorgado(ot);
				// The status mapping runs only when capital is also zero at six decimals: 3 → 30,
				// 5 → 50, and 8 → 50 or 30 by forma de pago.
				if(capital.setScale(6, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0d)) <= 0) {
					EstatusPrestamo esPres = estatusPrestamoDAO.getEstatusPrestamo_Ultimo(ot.getIdCreditoOtorgado());
					int estatus = esPres.getCatEstatusPres().getIdEstatusPres();
					if(estatus == CREDITO_VIGENTE ) {
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(30);
						ep = catEstatusPrestamoDAO.findByExample(ep).get(0);
						nuevoEstatus.setCatEstatusPres(ep);
					} else if(estatus == CARTA_DE_CREDITO_VIGENTE){
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(50);
						ep = catEstatusPrestamoDAO.findByExample(ep).get(0);
						nuevoEstatus.setCatEstatusPres(ep);
					}
					if(estatus == ADEUDO_ANTERIOR) {
						if(ot.getCreditoSol().getCatFormaPago().getDescripcion().equals("CARTA DE CREDITO")) {
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(50);
							ep = catEstatusPrestamoDAO.findByExample(ep).get(0);
							nuevoEstatus.setCatEstatusPres(ep);
						}else {
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(30);
							ep = catEstatusPrestamoDAO.findByExample(ep).get(0);
							nuevoEstatus.setCatEstatusPres(ep);
						}
					}
						
					
				}
				estatusPrestamoDAO.save(nuevoEstatus);			
				// The last order in list order is marked INACTIVA.
				OrdenDescuento ultimaOrden = ordenesDescuento.get(ordenesDescuento.size()-1);
				CatEstatusOd estatusOD = new CatEstatusOd();
				estatusOD.setDescripcion("INACTIVA");
				List<Object> estatus = estatusODDAO.findByExample(estatusOD);
				if(!estatus.isEmpty()){
					estatusOD = (CatEstatusOd)estatus.get(0);
					ultimaOrden.setCatEstatusOd(estatusOD);
					ordenDescuentoDAO.update(ultimaOrden);
				}
				// A BAJA order with ACTIVA status, importe 0 and plazo 1 is saved for the quincena
				// after the deferral.
				OrdenDescuento ordenBaja = new OrdenDescuento();
				ordenBaja.setCreditoOtorgado(ot);
				CatTipoOd tipoOD = new CatTipoOd();
				tipoOD.setDescripcion("BAJA");
				List<Object> tipo = tipoODDAO.findByExample(tipoOD);
				if(!tipo.isEmpty()){
					tipoOD = (CatTipoOd)tipo.get(0);
					ordenBaja.setCatTipoOd(tipoOD);
					estatusOD.setDescripcion("ACTIVA");
					estatusOD = (CatEstatusOd)estatusODDAO.findByExample(estatusOD).get(0);
					ordenBaja.setCatEstatusOd(estatusOD);
				}
				ConceptoOd conceptoOD = new ConceptoOd();
				if(tipoPrestamo == CREDITO_ADICIONAL){
					conceptoOD.setIdConceptoOd(Constants.CONCEPTO_ORDEN_DESCUENTO_ADICIONAL);
					List<ConceptoOd> concepto = conceptoODDAO.findByExample(conceptoOD);
					if(!concepto.isEmpty()){
						conceptoOD = concepto.get(0);
					}
				}else{
					conceptoOD.setIdConceptoOd(Constants.CONCEPTO_ORDEN_DESCUENTO_PERSONAL);
					List<ConceptoOd> concepto = conceptoODDAO.findByExample(conceptoOD);
					if(!concepto.isEmpty()){
						conceptoOD = concepto.get(0);
					}
				}
				ordenBaja.setConceptoOd(conceptoOD);
				ordenBaja.setCatPagaduria(ultimaOrden.getCatPagaduria());
				ordenBaja.setImporte(new Double(0));
				
				// Deferral for the last order's pagaduria, cached per pagaduria by
				// excepcionDiferimiento.
				int diferimiento = excepcionDiferimiento(quincenaFinal.numQuincena, ultimaOrden.getCatPagaduria());			
				int quincenas = pensionado?QUINCENAS_PENSIONADO:QUINCENAS_ANIO;
				System.out.println("####: " + (quincenaFinal.numQuincena+diferimiento) + " $$$$$ " + quincenas);
				// Wrap example: quincena 23 plus a deferral of 3 gives 26 > 24, so the order
				// starts at quincena 2 of the next year; exactly 24 stays in the same year.
				if(quincenaFinal.numQuincena+diferimiento > quincenas) {
					ordenBaja.setAnioInicio(quincenaFinal.anio+1);
					ordenBaja.setQuincenaIni(Math.abs(quincenas - (quincenaFinal.numQuincena + diferimiento)));
					ordenBaja.setAnioFin(ordenBaja.getAnioInicio());
					ordenBaja.setQuincenaFin(ordenBaja.getQuincenaIni());
				}else {
					ordenBaja.setAnioInicio(quincenaFinal.anio);
					ordenBaja.setQuincenaIni(quincenaFinal.numQuincena+diferimiento);
					ordenBaja.setAnioFin(ordenBaja.getAnioInicio());
					ordenBaja.setQuincenaFin(ordenBaja.getQuincenaIni());
				}
				ordenBaja.setIdUsuario(clientInfo.getIdUser());
				
				CatTipoRegOd catTipoRegOd =new CatTipoRegOd();
				// Registration type 1 is looked up through the catalog service.
				catTipoRegOd = catTipoRegistoOD.findCatTipoRegOdById(1);
				ordenBaja.setCatTipoRegOd(catTipoRegOd);
				
				ordenBaja.setInteres(0d);
				ordenBaja.setEstatus(1);
				ordenBaja.setPlazo(1);
				ordenDescuentoDAO.save(ordenBaja);				
			} 
		}
		
		vo.saldo = saldo;
		
			// A Cartera row is written only in batch mode, past the deferral, and with positive
			// capital.
			if (carteras && numQuincenas >= quincenasDiferimiento && saldo.getCapitalReal()>0) {
				double interes_dev_no_pagado =  interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion).doubleValue();
				 
				 double iva_dev_no_pagado  = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion).doubleValue();
				 
				 double  interes_por_devengar = interesOriginal.subtract(interesGanadoAcumulado, presicion).doubleValue();
				

				 
				CarteraDetalle carteradetalle = new CarteraDetalle(); 
				carteradetalle.setCreditoOtorgado(ot);
				
				carteradetalle.setIntDevNoPagado(interes_dev_no_pagado);
				carteradetalle.setInteresDevengado(interesGanadoAcumulado.doubleValue());
				// The moratory-interest field of the cartera detail takes the last replayed
				// quincena's interest.
				carteradetalle.setInteresMoratorio(interesGanadoPeriodo.doubleValue());
				carteradetalle.setInteresPagado(interesPagadoAcumulado.doubleValue());
				carteradetalle.setIntPorDevengar(interes_por_devengar);
				carteradetalle.setIvaDevengado(ivaGanadoAcumulado.doubleValue());
				carteradetalle.setIvaDevNoPagado(iva_dev_no_pagado);
				carteradetalle.setIvaMoratorio(ivaGanadoPeriodo.doubleValue());
				carteradetalle.setIvaPagado(ivaPagadoAcumulado.doubleValue());
				carteradetalle.setSaldoCapital(saldoTotalEdoCuenta.doubleValue());
				
				
				// pagos2 still holds every payment, which insertaCartera uses to date the last
				// one.
				insertaCartera(pagos2, pensionado, tipoPrestamo, carteradetalle, quincenasDiferimiento, ot);
				
			}
				
		return vo;
	}

	/**
	 * Builds the expected discounts for the deferral quincenas starting at the current one, plus a
	 * Saldo projected from the last payroll record. Returns an empty VO when payroll data is not
	 * sufficient.
	 */
	public ProyeccionFuturaVO proyeccionFutura(CreditoOtorgado ot) {

		ProyeccionFuturaVO proye = new ProyeccionFuturaVO();

		if (haySuficienteInformacionNominaDetalleParaProyeccionFutura(ot)
				.getProyeccion()) {

			Integer quincenaActualCompleta = 0;
			Integer quincenaActual = 0;
			Integer anoActual = 0;
			Integer quincenaVencida = 0;
			OrdenDescuento orden1 = new OrdenDescuento();
			List<Double> numCreditos = new ArrayList<Double>();
			ProyeccionVO proyeccion = new ProyeccionVO();

			Calendar fechaActual = Calendar.getInstance();
			quincenaActualCompleta = Integer.parseInt(getQuincenaByDate(fechaActual
					.getTime()));

			String quince = quincenaActualCompleta.toString();
			// Characters after the year are the quincena; pensionados halve it, so 5 becomes 2.
			quincenaActual = Integer.parseInt(quince.substring(4));

			if (isPensionado(ot.getCatPagaduria().getCatRamo())) {
				quincenaActual = quincenaActual / 2;
			}

			anoActual = Integer.parseInt(quince.substring(0, 4));
			quincenaVencida = quincenaActual - 1;

			Saldo saldo = new Saldo();

			List<ProyeccionRegul> proyRegulList = new ArrayList<ProyeccionRegul>();

			// The check runs again to obtain the deferral and payroll row it computed.
			proyeccion = haySuficienteInformacionNominaDetalleParaProyeccionFutura(ot);
			numCreditos.add(ot.getNumeroPrestamo());

			NominaDetalle nomi1 = proyeccion.getNominaDetalle();

			Integer quincena = 0;
			quincena = quincenaActual;

			List<OrdenDescuento> ordenDesList = ordenDescuentoDAO
					.consultaOdEnOrdenAsc(numCreditos);

			if (!ordenDesList.isEmpty()) {
				// obtiene la orden
				orden1 = ordenDesList.get(0);

				// One row per deferral quincena; the counter advances from the second pass on and
				// wraps after 12 or 24.
				for (int i = 0; i < (proyeccion.getDiferimiento()); i++) {
					boolean pensionado = isPensionado(ot.getCatPagaduria()
							.getCatRamo());
					if (i > 0) {
						quincena++;
					}
					if (pensionado) {
						if (quincena > QUINCENAS_PENSIONADO) {
							quincena = 1;
							anoActual = anoActual + 1;
						}
					} else {
						if (quincena > QUINCENAS_ANIO) {
							quincena = 1;
							anoActual = anoActual + 1;
						}
					}

					ProyeccionRegul regul = new ProyeccionRegul();

					// Only years inside the first order's range get a row; the amount is the order
					// importe while the current quincena lies in its range, and otherwise the
					// payroll discount.
					if (orden1.getAnioInicio().intValue() <= anoActual
							&& anoActual <= orden1.getAnioFin().intValue()) {

						if (orden1.getQuincenaIni() <= quincenaActual
								&& quincenaActual <= orden1.getQuincenaFin()) {

							regul.setAnio(anoActual);
							regul.setQuincena(quincena);
							regul.setMonto((orden1.getImporte()));

						} else {

							regul.setAnio(anoActual);
							regul.setQuincena(quincena);
							if (ot.getCreditoSol().getCatTipoPrestamo()
									.getIdCatTipoPrestamo() == CREDITO_ADICIONAL) {
								regul.setMonto((nomi1.getDescAdicional()));
							} else {
								regul.setMonto((nomi1.getDescPersonal()));
							}
						}
						proyRegulList.add(regul);
					}
				}
			}

			// The counters reached after the loop become the projection's starting point.
			saldo = estadoDeCuentaProyectadoHaciaAtras(ot, quincena, anoActual);
			proye.setSaldo(saldo);
			proye.setProyeccionRegulaList(proyRegulList);

		}
		return proye;
	}

	private boolean isPensionado(CatRamo ramo) {
		Boolean result = ramosPensionado.get(ramo);
		if (result == null) {
			// Queried once per ramo and then served from the instance cache.
			result = ramoPensionadoDAO.esRamoPensionado(ramo.getIdCatRamo());
			ramosPensionado.put(ramo, result);
		}
		return result;
	}

	private boolean isAseguradora(CreditoOtorgado ot) {
		int id = ot.getProveedor().getIdProveedor();
		// Only provider ids 1, 2 and 3 count; they change how cancelled adicional credits are
		// summed.
		return id == 1 || id == 2 || id == 3;
	}

	/**
	 * Maps cancellations by loan number; when a loan has several, the last one returned wins.
	 */
	public Map<Double, CancelaPrestamo> encuentraPrestamosCancelado(
			List<Double> prestamos) {

		Map<Double, CancelaPrestamo> prestCan = new HashMap<Double, CancelaPrestamo>();
		List<CancelaPrestamo> presCancelados = cancelacionPrestamoDAO
				.prestamosCancelados(prestamos);

		for (Iterator<CancelaPrestamo> iterator = presCancelados.iterator(); iterator
				.hasNext();) {
			CancelaPrestamo cancelaPrestamo = iterator.next();
			prestCan.put(cancelaPrestamo.getCreditoOtorgado()
					.getNumeroPrestamo(), cancelaPrestamo);
		}
		return prestCan;
	}

	/**
	 * Deferral for a pagaduria: exception for pagaduria and quincena, then ramo catalog, then the
	 * general "R" parameter. The value is cached per pagaduria, so the quincena of the first call
	 * decides it for later calls.
	 */
	public int excepcionDiferimiento(int quincena, CatPagaduria pagaduria) {

		Integer value = diferimientos.get(pagaduria);

		if (value == null) {

			CatExcepcionDif catExcepcionDif = new CatExcepcionDif();
			catExcepcionDif.setCatPagaduria(pagaduria);
			catExcepcionDif.setQuincena(quincena);

			List<CatExcepcionDif> catExcepcionDifList = excepcionDiferimentoDAO
					.findByExample(catExcepcionDif);

			if (catExcepcionDifList.isEmpty()) {
				CatDiferimiento catDiferimiento = new CatDiferimiento();
				catDiferimiento.setCatRamo(pagaduria.getCatRamo());

				List<CatDiferimiento> catDiferimientoList = diferimientoDAO
						.findByExample(catDiferimiento);

				if (catDiferimientoList.isEmpty()) {
					CatParGeneral catParGeneral = new CatParGeneral();
					catParGeneral.setTipoParametro("R");

					List<CatParGeneral> parGeneral = parametrosGeneralesDAO
							.findByExample(catParGeneral);
					// Needs an "R" parameter row when neither catalog matches.
					CatParGeneral catPar = parGeneral.get(0);
					value = catPar.getParametro();
				} else {
					value = catDiferimientoList.get(0).getDiferimiento();
				}
			} else {
				value = catExcepcionDifList.get(0).getDiferimiento();
			}
		}

		// A null value returns 0 and is not cached, so the next call queries again.
		if (value == null) {
			return 0;
		} else {
			diferimientos.put(pagaduria, value);
			return value.intValue();
		}
	}

	/**
	 * Truncates toward zero to cents: 12.349 becomes 12.34 and −1.239 becomes −1.23.
	 */
	private static double truncate(double x) {
		long y = (long) (x * 100);
		return ((double) (y)) / 100;
	}

	/**
	 * Year followed by a two-digit quincena: day 20 of March is quincena 6, formatted as the year
	 * then 06.
	 */
	private static String getQuincenaByDate(Date fecha) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(fecha);

		int quincenaMes = 0;
		int anio = 0;

		if (cal.get(Calendar.DATE) <= 15)
			quincenaMes = 1;
		if (cal.get(Calendar.DATE) >= 16)
			quincenaMes = 2;
		anio = cal.get(Calendar.YEAR);

		// Month is 0-based, so March is (2 + 1) × 2 = 6 for days 16 onward and 5 for days 1 to 15.
		int quincenaAnio = (quincenaMes == 2) ? ((cal.get(Calendar.MONTH) + 1) * 2)
				: (((cal.get(Calendar.MONTH) + 1) * 2) - 1);

		String quincena = String.valueOf(quincenaAnio);

		if (quincena.length() == 1)
			quincena = "0".concat(quincena);
		quincena = String.valueOf(anio).concat(quincena);

		return quincena;

	}

	/**
	 * Ideal balance as if the credit's descuento were paid every quincena from the first discount
	 * quincena up to the overdue one, capped at the loan's plazo. Interest compounds on the whole
	 * balance.
	 */
	public SaldoIdealVO actualizacionSaldoSimulacionSaldoIdeal(
			CreditoOtorgado creditoOtorgado) {

		SaldoIdealVO saldoIdealVO = new SaldoIdealVO();
		saldoIdealVO.setCapitalAcumuladoIdeal(0d);
		saldoIdealVO.setImportePagadoIdeal(0d);
		saldoIdealVO.setInteresAcumuladoIdeal(0d);
		saldoIdealVO.setInteresIVAAcumuladoIdeal(0d);

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		CatRamo ramo = creditoOtorgado.getCatPagaduria().getCatRamo();

		// declaramos las variables que se necesitaran
		int dia = 0;
		boolean pensionado = isPensionado(ramo);

		java.util.Calendar c = new java.util.GregorianCalendar();

		// The overdue quincena is the previous one; quincena 1 wraps to 24 of last year.
		int quincenaVencida = ((Quincena.getQuincena(c.getTime()) == 1) ? 24
				: Quincena.getQuincena(c.getTime()) - 1);
		int anioActual = (quincenaVencida == 24) ? c.get(Calendar.YEAR) - 1
				: c.get(Calendar.YEAR);

		Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(creditoOtorgado.getFechaOtorgamiento());

		BigDecimal capital = new BigDecimal(
				creditoOtorgado.getCapitalOriginal().doubleValue());
		BigDecimal tasaInteres = new BigDecimal(creditoOtorgado
				.getTasaInteres().doubleValue());
		BigDecimal tasaIva = new BigDecimal(creditoOtorgado.getTasaIva()
				.doubleValue());
		BigDecimal descuento = new BigDecimal(creditoOtorgado.getDescuento()
				.doubleValue());

		int plazo = 0;

		// Two years back: (24 − 20) + 24 × (2 − 1) + 5 = 33 quincenas from initial quincena 20 to
		// overdue quincena 5.
		if (creditoOtorgado.getAnioInicial() < anioActual) {
			plazo = ((24 - creditoOtorgado.getQuincenaInicial()) + (24 * ((anioActual
					- creditoOtorgado.getAnioInicial() - 1)) + quincenaVencida));
		} else if (creditoOtorgado.getAnioInicial() == anioActual) {
			// Same year: overdue minus initial, so 10 − 4 = 6; a start year in the future leaves
			// 0.
			plazo = quincenaVencida - creditoOtorgado.getQuincenaInicial();
		} else if (creditoOtorgado.getAnioInicial() == anioActual) {
			plazo = 0;
		}

		// Never replays more quincenas than the loan's plazo.
		if (plazo > creditoOtorgado.getPlazo()) {
			plazo = creditoOtorgado.getPlazo();
		}

		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO),
				this.presicion);
		BigDecimal capitalDespuesPago = capital;
		BigDecimal interesGanadoPeriodo = new BigDecimal(0);
		BigDecimal ivaInteresGanadoPeriodo = new BigDecimal(0);
		BigDecimal ivaGanadoAcumulado = new BigDecimal(0);
		BigDecimal interesGanadoAcumulado = new BigDecimal(0);
		BigDecimal pagoAsignadoIva = new BigDecimal(0);
		BigDecimal pagoAsignadoInteres = new BigDecimal(0);
		BigDecimal pagoAsignadoCapital = new BigDecimal(0);
		BigDecimal pagoAsignadoIvaAcumulado = new BigDecimal(0);
		BigDecimal pagoAsignadoInteresAcumulado = new BigDecimal(0);
		BigDecimal pagoAsignadoCapitalAcumulado = new BigDecimal(0);
		BigDecimal interes = new BigDecimal(0);
		BigDecimal iva = new BigDecimal(0);
		BigDecimal saldo = capital;
		int dias = 0;
		int periodoDiario = 0;

		// Daily first period only after the cutoff; this method uses half-month days even for
		// pensionados.
		if (creditoOtorgado.getFechaOtorgamiento().compareTo(FECHA_NO_MORATORIOS) > 0) {
			dia = otorgamiento.get(Calendar.DAY_OF_MONTH);

			if (dia <= 15) {
				dias = 15 - dia;
			} else {
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH)
						- dia;
			}
			periodoDiario = 1;
		}

		// Period rate: 30 days for pensionados, 15 otherwise.
		BigDecimal tasaInteresPeriodo = (pensionado) ? interesDiario
				.multiply(new BigDecimal(30)) : interesDiario
				.multiply(new BigDecimal(15));

		cCreditoSolicitadoPlazaDAO
				.findByIdCredSolPlazaRamoPag(creditoOtorgado.getCreditoSol()
						.getIdCreditoSol());

		net.evdator.application.vo.Quincena qnaOtorgamiento = DateUtil.getQuincenaByDate(creditoOtorgado
				.getFechaOtorgamiento());
		// Deferral length from the grant quincena to the first discount quincena, as counted by
		// DateUtil.
		int quincenasDiferimiento = DateUtil.getDifQuincenas(
				qnaOtorgamiento.getQuincena(), qnaOtorgamiento.getAnio(),
				creditoOtorgado.getQuincenaInicial(),
				creditoOtorgado.getAnioInicial());
		System.out.println(" Tasa de interes " + tasaInteresPeriodo);
		System.out.println(" Tasa del periodo " + tasaInteresPeriodo);
		System.out.println(" Diferimiento " + quincenasDiferimiento);
		System.out
				.println("IGP\t\tIVAIGP\t\tIGA\t\tIVAIGA\t\tPAGOIVA\t\tPAGOINT\t\tPAGOCAP\t\tPAGOIVAACU\t\tPAGOINTACU\t\tPAGOCAPACU");
		// Calcula intereses por diferimiento

		for (int i = 0; i < quincenasDiferimiento; i++) {

			// saldo includes unpaid interest and IVA, so during deferral interest also accrues on
			// IVA.
			if (i == 0) {
				if (periodoDiario == 1) {
					// son dias que se cobran interes diario
					interesGanadoPeriodo = saldo.multiply(interesDiario)
							.multiply(new BigDecimal(dias));
				} else {
					// quincenalmente
					interesGanadoPeriodo = saldo
							.multiply(tasaInteresPeriodo);
				}
				ivaInteresGanadoPeriodo = interesGanadoPeriodo
						.multiply(tasaIva);

			} else {
				// factor de interes quincenal o mensual
				interesGanadoPeriodo = saldo.multiply(tasaInteresPeriodo);
				ivaInteresGanadoPeriodo = interesGanadoPeriodo
						.multiply(tasaIva);

			}

			// se van sumando los intereses
			interesGanadoAcumulado = (interesGanadoAcumulado
					.add(interesGanadoPeriodo));
			// iva ganado acumulado
			ivaGanadoAcumulado = (ivaGanadoAcumulado
					.add(ivaInteresGanadoPeriodo));
			interes = (interesGanadoAcumulado
					.subtract(pagoAsignadoInteresAcumulado));
			iva = (ivaGanadoAcumulado.subtract(pagoAsignadoIvaAcumulado));

			// Balance after this deferral quincena, with nothing paid.
			saldo = capital.add(interes.add(iva));

			System.out.println("" + nf.format(interesGanadoPeriodo) + "\t\t"
					+ nf.format(ivaInteresGanadoPeriodo) + "\t\t"
					+ nf.format(interesGanadoAcumulado) + "\t\t"
					+ nf.format(ivaGanadoAcumulado) + "\t\t"
					+ nf.format(pagoAsignadoIva) + "\t\t"
					+ nf.format(pagoAsignadoInteres) + "\t\t"
					+ nf.format(pagoAsignadoCapital) + "\t\t"
					+ nf.format(pagoAsignadoIvaAcumulado) + "\t\t"
					+ nf.format(pagoAsignadoInteresAcumulado) + "\t\t"
					+ nf.format(pagoAsignadoCapitalAcumulado) + "");
		}

		// PERIODO 2
		for (int i = 0; i < plazo; i++) {
			// Repayment quincenas compound on the full balance of capital, interest and IVA.
			interesGanadoPeriodo = saldo.multiply(tasaInteresPeriodo);
			ivaInteresGanadoPeriodo = interesGanadoPeriodo.multiply(tasaIva);

			// interes ganado acumulado
			interesGanadoAcumulado = (interesGanadoAcumulado
					.add(interesGanadoPeriodo));
			// iva ganado acumulado
			ivaGanadoAcumulado = (ivaGanadoAcumulado
					.add(ivaInteresGanadoPeriodo));

			// Adds this period to the outstanding interest and IVA that the descuento is split
			// against.
			interes = interes.add(interesGanadoPeriodo);
			iva = iva.add(ivaInteresGanadoPeriodo);

			// el pago se asigna primero al IVA,despues al interes y despues el
			// capital
			// pago asignado a iva segun el descuento
			// si el descuento es negativo se omite
			if (descuento.compareTo(new BigDecimal(0)) < 0) {
				// A negative descuento pays nothing.
				pagoAsignadoIva = new BigDecimal(0);
				pagoAsignadoInteres = new BigDecimal(0);
				pagoAsignadoCapital = new BigDecimal(0);
			} else {

				// si el descuento es menor que el iva acumulado entonces el
				// pago al iva es lo que se descuenta
				if (descuento.compareTo(iva) >= 0) {
					// IVA first: 500 against 8 of IVA due pays 8.
					pagoAsignadoIva = iva;
				} else {
					pagoAsignadoIva = descuento;
				}
				// si lo que resta del descuento despues de cubrir el iva
				// es mayor o igual al interes, el pago a interes es el
				// interes que se genero
				if ((descuento.subtract(pagoAsignadoIva)).compareTo(interes) >= 0) {
					// Then interest: 492 left against 50 due pays 50.
					pagoAsignadoInteres = interes;
				} else {
					// si el descuento restante despues del iva no alcanza el
					// interes se asigna a interes el pago total
					pagoAsignadoInteres = descuento.subtract(pagoAsignadoIva);
				}

				// The rest, 442, goes to capital.
				if (descuento.compareTo((pagoAsignadoIva
						.add(pagoAsignadoInteres))) > 0) {
					// el pago del descuento que surjio despues de cubrir el iva
					// y el interes es mayor a cero se asigna a capital la
					// diferencia de descuento-iva-interes
					pagoAsignadoCapital = descuento.subtract((pagoAsignadoIva
							.add(pagoAsignadoInteres)));
				} else {
					pagoAsignadoCapital = new BigDecimal(0);
				}

			}

			pagoAsignadoIvaAcumulado = pagoAsignadoIvaAcumulado
					.add(pagoAsignadoIva);
			pagoAsignadoInteresAcumulado = pagoAsignadoInteresAcumulado
					.add(pagoAsignadoInteres);
			pagoAsignadoCapitalAcumulado = pagoAsignadoCapitalAcumulado
					.add(pagoAsignadoCapital);

			// Capital drops by the capital share only.
			capital = capital.subtract(pagoAsignadoCapital);

			interes = (interesGanadoAcumulado
					.subtract(pagoAsignadoInteresAcumulado));
			iva = (ivaGanadoAcumulado.subtract(pagoAsignadoIvaAcumulado));
			// Balance recomputed from the paid accumulators after each quincena.
			saldo = capital.add(interes.add(iva));
			System.out.println("" + nf.format(interesGanadoPeriodo) + "\t\t"
					+ nf.format(ivaInteresGanadoPeriodo) + "\t\t"
					+ nf.format(interesGanadoAcumulado) + "\t\t"
					+ nf.format(ivaGanadoAcumulado) + "\t\t"
					+ nf.format(pagoAsignadoIva) + "\t\t"
					+ nf.format(pagoAsignadoInteres) + "\t\t"
					+ nf.format(pagoAsignadoCapital) + "\t\t"
					+ nf.format(pagoAsignadoIvaAcumulado) + "\t\t"
					+ nf.format(pagoAsignadoInteresAcumulado) + "\t\t"
					+ nf.format(pagoAsignadoCapitalAcumulado) + "");
		}

		saldoIdealVO.setInteresIVAAcumuladoIdeal(ivaGanadoAcumulado
				.doubleValue());
		saldoIdealVO.setInteresAcumuladoIdeal(interesGanadoAcumulado
				.doubleValue());
		// Capital after all ideal payments; the pagado total sums the IVA, interest and capital
		// paid.
		saldoIdealVO.setCapitalAcumuladoIdeal(capital.doubleValue());
		saldoIdealVO.setImportePagadoIdeal(pagoAsignadoIvaAcumulado.add(
				pagoAsignadoInteresAcumulado).add(pagoAsignadoCapitalAcumulado)
				.doubleValue());
		return saldoIdealVO;
	}
	/**
	 * Deferral quincenas for a pagaduria in the current quincena: exception, then ramo catalog,
	 * then the "R" parameter. When none exists it logs the ramo, pagaduria and quincena and raises
	 * error 3001.
	 */
	@Override
	public int calcularQuincenasDiferimiento( CatPagaduria catPagaduria,
			CreditoSol creditoSol, boolean pensionado ) {

		Calendar fecha =  Calendar.getInstance();
		Integer diferimento = this.diferimientoEnCatExcepcioDif( catPagaduria );
		if( diferimento == null ){
			diferimento = diferimientoEnCatDiferimiento( catPagaduria.getCatRamo() );
			if( diferimento == null ){
				diferimento = diferimientoEnCatParGeneral() ;
				if( diferimento == null ){
					Log.info( "No se pudo obtener el diferimiento para el Ramo --> "
							+ catPagaduria.getCatRamo().getIdCatRamo()
							+ " Pagaduria --> " + catPagaduria.getId().getIdCatPagaduria()
							+ " Quincena --> " + Quincena.getQuincena( fecha.getTime() ));
					throw ExceptionFactory.getInstance().createException(3001);
				}
			}
		}
		return diferimento.intValue();
	}

	/**
	 * Exception for the pagaduria in the current quincena; null when the DAO returns null or no
	 * rows.
	 */
	public Integer diferimientoEnCatExcepcioDif( CatPagaduria catPagaduria  ){
		Calendar fecha =  Calendar.getInstance();
		CatExcepcionDif catExcepcionDif = new CatExcepcionDif();
		catExcepcionDif.setCatPagaduria( catPagaduria );
		catExcepcionDif.setQuincena( Quincena.getQuincena( fecha.getTime() ) );
		List<CatExcepcionDif> listCatExcepcionDif = excepcionDiferimentoDAO.findByExample( catExcepcionDif );
		if( listCatExcepcionDif != null ){
			if(  listCatExcepcionDif.size() != 0 )
				return listCatExcepcionDif.get( 0 ).getDiferimiento();
		}
		return null;
	}

	/**
	 * Ramo deferral for the current quincena; null when none.
	 */
	public Integer diferimientoEnCatDiferimiento( CatRamo catRamo ){
		Calendar fecha =  Calendar.getInstance();
		CatDiferimiento catDiferimiento = new CatDiferimiento() ;
		catDiferimiento.setCatRamo(catRamo);
		catDiferimiento.setQuincena(Quincena.getQuincena( fecha.getTime() ));
		List<CatDiferimiento> listCatDiferimiento = diferimientoDAO.findByExample( catDiferimiento );
		if( listCatDiferimiento != null ){
			if( listCatDiferimiento.size() != 0 )
				return listCatDiferimiento.get( 0 ).getDiferimiento();
		}
		return null;
	}

	/**
	 * Default deferral from the first "R" parameter; null when none.
	 */
	public Integer diferimientoEnCatParGeneral(){
		CatParGeneral catParGeneral = new CatParGeneral();
		catParGeneral.setTipoParametro("R");
		List<CatParGeneral> listCatParGeneral = parametrosGeneralesDAO.findByExample( catParGeneral );
		if( listCatParGeneral != null ){
			if( listCatParGeneral.size() != 0 )
				return listCatParGeneral.get( 0 ).getParametro();
		}
		return null;
	}

	/**
	 * Selects vigente loans whose balance is below the minimum daily wage. It drops those whose
	 * final quincena has passed or whose discount order started before the current quincena, and
	 * builds a Ccrg entry for each remaining loan.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void buscarCreditosParaCCRG() {
		Calendar c = new GregorianCalendar();
		double salarioMinimo = this.obtenerSalarioMinimoVigente();
		int quincenaActual;
		int anioActual;
		quincenaActual = Quincena.getQuincena(c.getTime());
		anioActual = c.get(Calendar.YEAR);
		// The DAO result must be an ArrayList, because it is cast to one.
		ArrayList<EstatusPrestamo> listEstatusPrestamoVigentes =   (ArrayList)estatusPrestamoDAO.buscarEstatusPrestamosVigentesConSaldoMenorQueSalarioMinimo(salarioMinimo) ;
		String tamano = listEstatusPrestamoVigentes == null || listEstatusPrestamoVigentes.isEmpty() ? "null": ""+listEstatusPrestamoVigentes.size();
		System.out.println( "Salario Minimo               --> " + salarioMinimo + "\n"+
							"Quincena Actual              --> " + quincenaActual + "\n"+
							"AÃƒÂ±o Actual                   --> " + anioActual + "\n"+
							"Fecha Actual                 --> " + c.getTime() + "\n"+
							"Lista Prestamos Vigentes (-) --> " + tamano );
		if(listEstatusPrestamoVigentes != null && !listEstatusPrestamoVigentes.isEmpty()) {
			System.out.println("\nLista Prestamos Vigentes (-)\n" +
					"id_credito_otorgado\t\t"+
					"id_estatus_pres\t\t" +
					"fecha_estatus\t\t" +
					"anio_final\t\t" +
					"quincena_final\t\t" +
					"capital_real\t\t" +
					"saldo_real");
			for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
				String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
				// Printed balance = interest + IVA + capital from the stored Saldo.
				double saldoReal =
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
				System.out.println(
						""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
						fecha + "\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
						saldoReal
				);
			}
			//Se quitan de la lista de EstatusPrestamos que tienen el Saldo Inferior al salario Minimo aquellos que tienen el plazo vencido
			for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
				// Expired means a final year before the current one, or the same year with an
				// earlier final quincena.
				if(listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioFinal() < anioActual) {
					listEstatusPrestamoVigentes.remove(i);
					if(i >= listEstatusPrestamoVigentes.size())
						break;
					i--;
				}else if(listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioFinal() == anioActual) {
					if(listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaFinal() < quincenaActual ) {
						listEstatusPrestamoVigentes.remove(i);
						if(i >= listEstatusPrestamoVigentes.size())
							break;
						i--;
					}
				}
			}
			System.out.println("\nLista Prestamos Vigentes (-)" +
			"Sin creditos cuyo plazo haya vencido\n" +
			"id_credito_otorgado\t\t"+
			"id_estatus_pres\t\t" +
			"fecha_estatus\t\t" +
			"anio_inicial\t\t" +
			"quincena_inicial\t\t" +
			"anio_final\t\t" +
			"quincena_final\t\t" +
			"capital_real\t\t" +
			"saldo_real");
			for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
				String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
				double saldoReal =
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
				System.out.println(
						""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
						fecha + "\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
						saldoReal
				);
			}

			if(listEstatusPrestamoVigentes.size() > 0) {
				// Orders for the remaining loans, cast to ArrayList.
				ArrayList<OrdenDescuento> listOrdenDescuento = (ArrayList)ordenDescuentoDAO.findByExampleCreditosOtorgados(listEstatusPrestamoVigentes);
				//si la lista tiene datos entonces se procede a eliminar los  registros duplicados
				if(listOrdenDescuento != null && !listOrdenDescuento.isEmpty()) {
					// Keeps the first order per credito id in list order and removes later
					// duplicates.
					for(int i=0;i<listOrdenDescuento.size();i++) {
						for (int j=(i+1);j<listOrdenDescuento.size();j++) {
							if ((j >= listOrdenDescuento.size()))
								break;
							if(listOrdenDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue() ==  listOrdenDescuento.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
								listOrdenDescuento.remove(j);
								if(j < listOrdenDescuento.size())
									j--;
							}
						}
						if(i >= listOrdenDescuento.size())
							break;
					}

					System.out.println("\nLista Ordenes de Descuento\n" +
							"id_credito_otorgado\t\t" +
							"anio_inicial\t\t" +
							"quincena_inicial\t\t" +
							"anio_fin\t\t" +
							"quincena_fin");
					for(int i=0;i<listOrdenDescuento.size();i++){
						System.out.println(
								""+listOrdenDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
								listOrdenDescuento.get(i).getAnioInicio().intValue()+"\t\t"+
								listOrdenDescuento.get(i).getQuincenaIni().intValue()+"\t\t"+
								listOrdenDescuento.get(i).getAnioFin().intValue()+"\t\t"+
								listOrdenDescuento.get(i).getQuincenaFin().intValue()
						);
					}

					//Se quitan de la lista de EstatusPrestamos que tienen el Saldo Inferior al salario Minimo aquellos cuya orden de descuento inicia antes de la quincena actual
					for (int i=0;i<listOrdenDescuento.size();i++) {
						// Drops loans whose kept order starts before the current quincena; orders
						// starting now or later stay.
						for (int j=0;j<listEstatusPrestamoVigentes.size();j++)
							if (listOrdenDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listEstatusPrestamoVigentes.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
								if(listOrdenDescuento.get(i).getAnioInicio() < anioActual) {
									listEstatusPrestamoVigentes.remove(j);
									if(j >= listEstatusPrestamoVigentes.size())
										break;
									j--;
								} else if(listOrdenDescuento.get(i).getAnioInicio() == anioActual) {
									if(listOrdenDescuento.get(i).getQuincenaIni() < quincenaActual ) {
										listEstatusPrestamoVigentes.remove(j);
										if(j >= listEstatusPrestamoVigentes.size())
											break;
										j--;
									}
								}
							}
					}

					System.out.println("\nLista Prestamos Vigentes (-)" +
							"Sin orden de descuento\n" +
							"id_credito_otorgado\t\t"+
							"id_estatus_pres\t\t" +
							"fecha_estatus\t\t" +
							"anio_inicial\t\t" +
							"quincena_inicial\t\t" +
							"anio_final\t\t" +
							"quincena_final\t\t" +
							"capital_real\t\t" +
							"saldo_real");
					for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
						String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
						double saldoReal =
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
						System.out.println(
								""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
								fecha + "\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
								saldoReal
						);
					}
				}

				System.out.println("\nLista Prestamos Vigentes (-)" +
						"\nid_credito_otorgado\t\t"+
						"id_estatus_pres\t\t" +
						"fecha_estatus\t\t" +
						"anio_inicial\t\t" +
						"quincena_inicial\t\t" +
						"anio_final\t\t" +
						"quincena_final\t\t" +
						"capital_real\t\t" +
						"saldo_real");
				for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
					String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
					double saldoReal =
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
					System.out.println(
							""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
							fecha + "\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
							saldoReal
					);
				}

				// One Ccrg per surviving loan, dated now and without an oficio.
				if(listEstatusPrestamoVigentes.size() > 0) {
					/*Se crea y se llena un objeto Ccrg por cada prestamo restante*/
					ArrayList<Ccrg> listCcrg = new ArrayList<Ccrg>();
					for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
						Ccrg ccrg = new Ccrg();
						// String concatenation of a Double keeps ".0", so loan 12345 becomes
						// "12345.0".
						ccrg.setNumeroPrestamo(""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getNumeroPrestamo());
						ccrg.setFecha(c.getTime());
						ccrg.setOficio(null);
						// Entidad, delegacion and unidad administrativa come from the first
						// matching order's pagaduria; with no match they stay unset.
						for (int j=0;j<listOrdenDescuento.size();j++) {
							if(listOrdenDescuento.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
								ccrg.setEntidad(listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed());
								ccrg.setDelegacion(listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
								ccrg.setUnidadAdministrativa(catalogoUnidadAdministrativaDAO.findByEntidadFedAndDelegacion(listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed(), listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion()).getIdCatUnidadAdmin());
								break;
							}
						}
						ccrg.setFormaPago(FORMA_PAGO_CAJA);
						ccrg.setTipoPagoCaja(CASOS_AUTORIZADOS_JUNTA_DIRECTIVA_RENRIVAN);
						ccrg.setIdCatMotCanPres(CASOS_AUTORIZADOS_JUNTA_DIRECTIVA_RENRIVAN);
						listCcrg.add(ccrg);
					}
				}
			}
		}else
			System.out.println("\n\n\n\n\nLA LISTA DE PRESTAMOS VIGENTES ESTA VACIA\n\n\n\n\n");
	}

	/**
	 * The empty-body for loop only advances the iterator, so salarioMinimoTemp ends as the last
	 * row returned.
	 */
	protected double obtenerSalarioMinimoVigente() {
		List lista = new ArrayList();
		lista = catalogoSalarioMinimoDAO.findByExample(new CatSalariosMin());
		CatSalariosMin salarioMinimoTemp = new CatSalariosMin();
		Iterator iterador;

		if ((lista != null) && !lista.isEmpty()) {
			System.out.println("si hay lista:" + lista.toString());
			// Se queda con el ultimo registro de la lista
			for (iterador = lista.iterator(); iterador.hasNext(); salarioMinimoTemp = (CatSalariosMin) iterador.next())
				;
		}
		return salarioMinimoTemp.getSalarioDiario();
	}

	/**
	 * Splits a list into runs of consecutive entries sharing the credito id of the run's first
	 * entry: ids [1, 1, 2, 2, 1] give [[1, 1], [2, 2], [1]]. An empty list gives no runs.
	 */
	protected ArrayList<ArrayList<EstatusPrestamo>> separarListasEstatusPrestamo(
			ArrayList<EstatusPrestamo> listEstatusPrestamoVigentes) {
		ArrayList<ArrayList<EstatusPrestamo>> listListEstatusPrestamoVigentes = new ArrayList<ArrayList<EstatusPrestamo>>();
		ArrayList<EstatusPrestamo> listEstatusPrestamoVigentesAux = new ArrayList<EstatusPrestamo>();
		for (int i = 0; i < listEstatusPrestamoVigentes.size(); i++) {
			if (i == 0) {
				listEstatusPrestamoVigentesAux.add(listEstatusPrestamoVigentes
						.get(i));
			} else {
				for (int j = 0; j < listEstatusPrestamoVigentesAux.size(); j++) {
					// Only the run's first entry is compared, because both branches break after j
					// = 0.
					if (listEstatusPrestamoVigentesAux.get(j)
							.getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listEstatusPrestamoVigentes
							.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
						listEstatusPrestamoVigentesAux
								.add(listEstatusPrestamoVigentes.get(i));
						break;
					} else {
						listListEstatusPrestamoVigentes
								.add(listEstatusPrestamoVigentesAux);
						listEstatusPrestamoVigentesAux = new ArrayList<EstatusPrestamo>();
						listEstatusPrestamoVigentesAux
								.add(listEstatusPrestamoVigentes.get(i));
						break;
					}
				}
			}
			// The open run is added after the last element.
			if (i == (listEstatusPrestamoVigentes.size() - 1)) {
				listListEstatusPrestamoVigentes
						.add(listEstatusPrestamoVigentesAux);
			}
		}
		return listListEstatusPrestamoVigentes;
	}

	/**
	 * Projects the Saldo forward from the last payroll quincena to the quincena before the given
	 * one (or before today), paying the payroll discount each quincena. Each step is built as a
	 * new Saldo; only the last one is kept, and it is saved only for a current-date call.
	 */
	public Saldo estadoDeCuentaProyectadoHaciaAtras(
			CreditoOtorgado creditoOtorgado, Integer quincenaFinal,
			Integer anoActual) {
		/* Y se se va proyectar hacia atrás */
		Calendar c = new GregorianCalendar();
		ArrayList<Saldo> listSaldo = new ArrayList<Saldo>();
		/* Se obtiene el tipo de prestamo */
		int tipoPrestamo = creditoOtorgado.getCreditoSol().getCatTipoPrestamo()
				.getIdCatTipoPrestamo();
		/* Se obtiene si el tipo de ley de su ramo es pensionado o no */
		CatRamo ramo = creditoOtorgado.getCatPagaduria().getCatRamo();
		boolean pensionado = isPensionado(ramo);

		int quincenaVencida = 0;
		int anioActual = 0;
		// 0 means "use today".
		if (quincenaFinal == 0) {
			quincenaVencida = Quincena.getQuincena(c.getTime());
		} else {
			quincenaVencida = quincenaFinal;
		}

		if (anoActual == 0) {
			anioActual = c.get(Calendar.YEAR);
		} else {
			anioActual = anoActual;
		}

		// One quincena back: 1 becomes 24 of the previous year, and 10 becomes 9.
		quincenaVencida = quincenaVencida == 1 ? 24 : quincenaVencida - 1;
		anioActual = quincenaVencida == 24 ? anioActual - 1 : anioActual;
		/* Se halla quincena de otorgamiento */
		Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(creditoOtorgado.getFechaOtorgamiento());
		/* InicialiyaciÃ³n de capital del periodo */
		double capital = 0.0;
		/* InicialiyaciÃ³n de interes del periodo */
		double interesPeriodo = 0.0;
		/* Inicialización de iva del periodo generado por el interes */
		double ivaPeriodo = 0.0;
		/* Inicializacion de interes ganado acumulado */
		double interesGanadoAcumulado = creditoOtorgado.getSaldo()
				.getIntGanadoAcProy();
		/* Inicializacion de iva de interes ganado acumulado */
		double ivaGanadoAcumulado = creditoOtorgado.getSaldo()
				.getIvaGanadoAcProy();
		/* Inicializacion de interes pagado acumulado */
		double interesPagadoAcumulado = creditoOtorgado.getSaldo()
				.getIntPagadoAcProy();
		/* Inicialización de iva pagado acumulado */
		double ivaPagadoAcumulado = creditoOtorgado.getSaldo()
				.getIvaPagadoAcProy();
		/* Inicializaión de lo pagado del iva del interes en el periodo dado */
		double pagoAsignadoIVA = 0.0;
		/* Inicializaión de lo pagado del interes en el periodo dado */
		double pagoAsignadoInteres = 0.0;
		/* Inicialización de lo pagado al capital en el periodo dado */
		double pagoAsignadoCapital = 0.0;
		/* Inicialización de capital despues de pago */
		double capitalDespuesDePago = creditoOtorgado.getSaldo()
				.getCapAntesPagProy();
		/*
		 * Inicialización de capital del periodo (estado de cuenta completo)
		 */
		double saldoTotalEdoCuenta = creditoOtorgado.getSaldo()
				.getCapitalReal();
		/* Inicialización de interes del periodo proyectado */
		double interesProyectado = 0.0;
		/* Inicialización de iva del periodo proyectado */
		double ivaProyectado = 0.0;
		// Establecer el numero de scale y el rounding para usar en BigDecimal
		int scale = 10;
		// Ten decimals with half-even rounding for the catalog-rate division.
		int roundingMode = BigDecimal.ROUND_HALF_EVEN;
		EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
		estatusPrestamo.setCreditoOtorgado(creditoOtorgado);
		// Crear el arreglo de estatus prestamo
		ArrayList<EstatusPrestamo> listEstatusPrestamo = new ArrayList<EstatusPrestamo>();
		listEstatusPrestamo.add(estatusPrestamo);
		// Obtener las ordenes de descuento que pertenescan a ese credito
		// otorgado
		ArrayList<OrdenDescuento> listOrdenDescuento = (ArrayList<OrdenDescuento>) ordenDescuentoDAO
				.findByExampleCreditosOtorgados(listEstatusPrestamo);
		// Without orders nothing is projected and null is returned.
		if ((listOrdenDescuento != null) && !listOrdenDescuento.isEmpty()) {
			OrdenDescuento ordenDescuento = listOrdenDescuento.get(0);
			// Its value is not kept, but it raises error 3001 when no deferral is configured.
			calcularQuincenasDiferimiento(
					ordenDescuento.getCatPagaduria(),
					creditoOtorgado.getCreditoSol(), pensionado);
			ProyeccionVO proyeccionVO = haySuficienteInformacionNominaDetalleParaProyeccionFutura(creditoOtorgado);
			// Insufficient payroll data returns the stored Saldo unchanged.
			if (!proyeccionVO.getProyeccion()) {
				return creditoOtorgado.getSaldo();
			}
			// Payroll discount: the adicional column for CREDITO_ADICIONAL, the personal column
			// otherwise.
			double descuento = tipoPrestamo == CREDITO_ADICIONAL ? proyeccionVO
					.getNominaDetalle().getDescAdicional().doubleValue()
					: proyeccionVO.getNominaDetalle().getDescPersonal()
							.doubleValue();
			int plazo = 0;
			// Quincenas from the last payroll record to the overdue one, e.g. payroll quincena 20
			// two years back and overdue 5 give 4 + 24 + 5 = 33.
			if (proyeccionVO.getNominaDetalle().getNomina().getAnio() < anioActual) {
				plazo = (24 - (proyeccionVO.getNominaDetalle().getNomina()
						.getQuincena()))
						+ (24 * ((anioActual
								- proyeccionVO.getNominaDetalle().getNomina()
										.getAnio() - 1))) + quincenaVencida;
			} else {
				if (proyeccionVO.getNominaDetalle().getNomina().getAnio() == anioActual) {
					plazo = quincenaVencida
							- proyeccionVO.getNominaDetalle().getNomina()
									.getQuincena();
				} else {
					if (proyeccionVO.getNominaDetalle().getNomina().getAnio() == anioActual) {
						plazo = 0;
					}
				}
			}
			// Zero or negative plazo projects nothing.
			if (plazo != 0) {
				if (pensionado) {
					// Pensionado steps are monthly, so 7 quincenas become 4 steps.
					plazo = (int) Math.ceil(plazo / 2.0);
				}

				// Se obtiene la tasa de interes
				double tasaInteres = creditoOtorgado.getTasaInteres();
				// Se obtiene la tasa de iva
				double tasaIvaCredito = creditoOtorgado.getTasaIva();
				BigDecimal tasaInteresQuincenal = null;
				// Fallback daily rate, in double, used when no catalog rate exists for a quincena.
				double interesDiario = (tasaInteres / Constants.DIAS_ANIO);
				int quincena = proyeccionVO.getNominaDetalle().getNomina()
						.getQuincena();
				int anio = proyeccionVO.getNominaDetalle().getNomina().getAnio();

				System.out
						.println("Quincena Vencida                              --> "
								+ quincenaVencida
								+ "\n"
								+ "A\u00c3\u0192\u00c2\u00b1o de la Quincena Vencida                    --> "
								+ anioActual
								+ "\n"
								+ "Ultima Quincena de Nomina                     --> "
								+ proyeccionVO.getNominaDetalle().getNomina()
										.getQuincena()
								+ "\n"
								+ "Ultimo A\u00c3\u0192\u00c2\u00b1o de Nomina                          --> "
								+ proyeccionVO.getNominaDetalle().getNomina()
										.getAnio()
								+ "\n"
								+ "Plazo para el cual se calculara la proyeccion --> "
								+ plazo
								+ "\n"
								+ "Tasa de interes del credito                   --> "
								+ tasaInteres
								+ "\n"
								+ "Tasa IVA del credito                          --> "
								+ tasaIvaCredito
								+ "\n"
								+ "Fecha de otorgamiento                         --> "
								+ new SimpleDateFormat("dd-MM-yyyy")
										.format(creditoOtorgado
												.getFechaOtorgamiento())
										.toString()
								+ "\n"
								+ "Capital                                       --> "
								+ capitalDespuesDePago
								+ "\n"
								+ "Interes Ganado Acumulado                      --> "
								+ interesGanadoAcumulado
								+ "\n"
								+ "IVA Ganado Acumulado                          --> "
								+ ivaGanadoAcumulado
								+ "\n"
								+ "Interes Pagado Acumulado                      --> "
								+ interesPagadoAcumulado + "\n"
								+ "IVA Pagado Acumulado                          --> "
								+ ivaPagadoAcumulado + "\n"
								+ "Saldo Total                                   --> "
								+ saldoTotalEdoCuenta);
				System.out
						.println("Interaccion\tQuincena\tA\u00c3\u0192\u00c2\u00b1o\tCapital\tTasa Int\tTasa Iva\tIGP\tIGA\tIVAGP\tIVAGA\tPN\tPIVA\tPINT\tPIVAA\tPINTA\tPC\tCDP\tSTPEC");
				for (int i = 0; i < plazo; i++) {
					/*
					 * Calcular la capital del periodo igual al de la acumulador
					 * capital (despuÃ©s de pago)
					 */
					capital = capitalDespuesDePago;
					// Incrementa el valor de la queincena y año
					if (pensionado) {
						// Pensionados step two semi-monthly numbers: 24 becomes 2 and 23 becomes 1
						// of the next year, keeping parity.
						quincena += 2;
						if (quincena == 26) {
							quincena = 2;
							anio++;
						} else {
							if (quincena == 25) {
								quincena = 1;
								anio++;
							}
						}
					} else {
						// Others step one and wrap after 24.
						if (++quincena > QUINCENAS_ANIO) {
							quincena = 1;
							anio++;
						}
					}
					// Se busca la tasa de interes para esa quincena y a anio
					ArrayList<CatTasaInteres> listCatTasaInteres = (ArrayList<CatTasaInteres>) catalogoTasaInteresDAO
							.findByQuincenaAnioTipoPrestamo(tipoPrestamo,
									quincena, anio);
					// The last catalog row for the quincena wins.
					if ((listCatTasaInteres != null)
							&& !listCatTasaInteres.isEmpty()) {
						CatTasaInteres catTasaInteres = null;
						// Se toma el ultimo registro de la lista
						for (int j = 0; j < listCatTasaInteres.size(); j++) {
							catTasaInteres = listCatTasaInteres.get(j);
						}
						if (pensionado) {
							// 0.12 / 360 to ten decimals is 0.0003333333; times 15 it is
							// 0.0049999995, and times 30 for pensionados.
							tasaInteresQuincenal = new BigDecimal(
									catTasaInteres.getTasa().toString())
									.divide(new BigDecimal("360"), scale,
											roundingMode).multiply(
											new BigDecimal("30"));
						} else {
							tasaInteresQuincenal = new BigDecimal(
									catTasaInteres.getTasa().toString())
									.divide(new BigDecimal("360"), scale,
											roundingMode).multiply(
											new BigDecimal("15"));
						}
					} else {
						if (pensionado) {
							tasaInteresQuincenal = new BigDecimal(String.valueOf(interesDiario)).multiply(new BigDecimal("30"));
						} else {
							tasaInteresQuincenal = new BigDecimal(String.valueOf(interesDiario)).multiply(new BigDecimal("15"));
						}
					}
					System.out.println("interesPeriodo = (" + capital + " + "
							+ interesGanadoAcumulado + " - "
							+ interesPagadoAcumulado + ") * "
							+ tasaInteresQuincenal);
					// Interest on capital plus unpaid interest, computed through decimal strings
					// of the doubles.
					interesPeriodo = new BigDecimal(String.valueOf(capital))
							.add((new BigDecimal(
									String.valueOf(interesGanadoAcumulado)))
									.add((new BigDecimal(String
											.valueOf(interesPagadoAcumulado)))
											.negate()))
							.multiply(
									(new BigDecimal(String
											.valueOf(tasaInteresQuincenal))))
							.doubleValue();

					// IVA type "N" from the catalog, falling back to the credit's own rate.
					String tipoIva = "N";
					double tasaIva = 0.0;
					List<CatTipoIva> listCatTipoIva = catalogoTipoIvaDAO
							.findByTipoIvaAnioQuincena(tipoIva, anio, quincena);
					if ((listCatTipoIva != null) && !listCatTipoIva.isEmpty()) {
						CatTipoIva catTipoIva = null;
						// Se toma el ultimo registro de la lista
						for (int j = 0; j < listCatTipoIva.size(); j++) {
							catTipoIva = listCatTipoIva.get(j);
						}
						tasaIva = catTipoIva.getPorcentajeTipoIva();
					} else {
						tasaIva = creditoOtorgado.getTasaIva();
					}
					// Si el interes del periodo es mayor a cero se calcula su
					// IVA y se acumula al interes ganado. De lo contrario no
					// se genera IVA alguno
					if (interesPeriodo > 0) {
						// Calculo de iva del interes por periodo en base al
						// tipo de iva
						ivaPeriodo = (new BigDecimal(
								String.valueOf(interesPeriodo)))
								.multiply(
										(new BigDecimal(String.valueOf(tasaIva))))
								.doubleValue();
						// Calculo de interes ganado acumulado igual al interes
						// ganado acumulado + el interes periodo actual
						interesGanadoAcumulado = (new BigDecimal(
								String.valueOf(interesGanadoAcumulado)))
								.add(new BigDecimal(String
										.valueOf(interesPeriodo))).doubleValue();
					} else {
						// Interest of zero or less adds neither interest nor IVA.
						ivaPeriodo = 0;
					}
					// Validar que el iva del periodo sea mayor qeu 0 (cero)
					// para efectos de generar el iva del periodo el iva
					// ganado acumulado, de lo contrario no agregar nada
					// recordar que el iva es igual al interes por la tasa de
					// iva del credito
					if (ivaPeriodo > 0) {
						ivaGanadoAcumulado = (new BigDecimal(
								String.valueOf(ivaGanadoAcumulado)))
								.add(new BigDecimal(String.valueOf(ivaPeriodo)))
								.doubleValue();
					}
					/*
					 * Calculo del pago asignado al IVA si el descuento es
					 * mayor que la resta de (ivaGanadoAcumulado menos el
					 * ivaPagadoAcumulado) para validar si se paga la cantidad
					 * total o solo se paga lo poquito
					 */
					if (descuento > (ivaGanadoAcumulado - ivaPagadoAcumulado)) {
						// IVA first: a discount above the IVA due pays all of it, otherwise the
						// whole discount goes to IVA.
						pagoAsignadoIVA = ((new BigDecimal(
								String.valueOf(ivaGanadoAcumulado))).add((new BigDecimal(
								String.valueOf(ivaPagadoAcumulado))).negate()))
								.doubleValue();
					} else {
						pagoAsignadoIVA = descuento;
					}
					// Calculo del pago asignado al interes si el descuento
					// menos el pago asignado de IVA es mayor o igual que la
					// resota de (interesGanadoAcumulado menos el
					// interesPagadoAcumulado) para validar si se paga la
					// cantidad total o solo lo poquito
					if ((descuento - pagoAsignadoIVA) >= (interesGanadoAcumulado - interesPagadoAcumulado)) {
						// Interest gets the remainder up to the interest due.
						pagoAsignadoInteres = ((new BigDecimal(
								String.valueOf(interesGanadoAcumulado)))
								.add((new BigDecimal(
										String.valueOf(interesPagadoAcumulado)))
										.negate())).doubleValue();
					} else {
						pagoAsignadoInteres = ((new BigDecimal(
								String.valueOf(descuento))).add((new BigDecimal(
								String.valueOf(pagoAsignadoIVA))).negate()))
								.doubleValue();
					}
					// Calculo del iva acumulado de pagado igual al iva
					// acumulado de pagado + el pago asignado al iva
					ivaPagadoAcumulado = ((new BigDecimal(
							String.valueOf(ivaPagadoAcumulado))).add((new BigDecimal(
							String.valueOf(pagoAsignadoIVA))))).doubleValue();
					// Calculo del interes acumulado de pagado igual al interes
					// acumulado de pagado + el pago asignado al interes
					interesPagadoAcumulado = ((new BigDecimal(
							String.valueOf(interesPagadoAcumulado))).add((new BigDecimal(
							String.valueOf(pagoAsignadoInteres))))).doubleValue();
					// Comparar si el descuento es mayor que los pagos
					// asignados al interes mÃ¡s el iva, si es mayor calcular
					// lo que resta del descuento al sumar los pagos
					// asignados al interes mÃ¡s el iva para generar el pago
					// asignado al capital, de lo contrario este seria cero
					// (0) en este caso
					if (descuento > (pagoAsignadoInteres + pagoAsignadoIVA)) {
						// Anything left goes to capital: 500 against 8 and 50 leaves 442.
						pagoAsignadoCapital = ((new BigDecimal(String
								.valueOf(descuento)))
								.add((((new BigDecimal(
										String.valueOf(pagoAsignadoInteres)))
										.add(new BigDecimal(
												String.valueOf(pagoAsignadoIVA)))))
										.negate())).doubleValue();
					} else {
						pagoAsignadoCapital = 0;
					}
					// Calculo de capitalDespuesDePago igual al capital (actual
					// del periodo) + (pagoAsignadoCapital * -1)
					capitalDespuesDePago = ((new BigDecimal(
							String.valueOf(capital))).add((new BigDecimal(
							String.valueOf(pagoAsignadoCapital))).negate())).doubleValue();
					// saldoTotalEdoCuenta igual al capitalDespuesDePago +
					// (interesGanadoAcumulado - interesPagadoAcumulado) +
					// (ivaGanadoAcumulado - ivaPagadoAcumulado)
					saldoTotalEdoCuenta = capitalDespuesDePago
							+ (interesGanadoAcumulado - interesPagadoAcumulado)
							+ (ivaGanadoAcumulado - ivaPagadoAcumulado);
					// Crear formato para los digitos despues del punto decimal
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					// Crear formato para los digitos despues del punto decimal
					NumberFormat nf1 = NumberFormat.getInstance();
					nf1.setMaximumFractionDigits(4);
					// A new Saldo per step carrying the stored id and real values; the projection
					// date is today.
					Saldo saldo = new Saldo();
					saldo.setIdSaldo(creditoOtorgado.getSaldo().getIdSaldo());
					saldo.setCapAntesPagProy(capitalDespuesDePago);
					saldo.setCapitalReal(saldoTotalEdoCuenta);
					saldo.setFechaProy(c.getTime());
					saldo.setFechaReal(creditoOtorgado.getSaldo().getFechaReal());
					saldo.setIdSaldo(creditoOtorgado.getSaldo().getIdSaldo());
					saldo.setInteresReal(creditoOtorgado.getSaldo().getInteresReal());
					saldo.setIntGanadoAcProy(interesGanadoAcumulado);
					saldo.setIntPagadoAcProy(interesPagadoAcumulado);
					saldo.setIvaGanadoAcProy(ivaGanadoAcumulado);
					saldo.setIvaPagadoAcProy(ivaPagadoAcumulado);
					saldo.setIvaReal(creditoOtorgado.getSaldo().getIvaReal());
					saldo.setCapitalProyectado(saldoTotalEdoCuenta);
					// Projected interest and IVA are earned minus paid, so they are positive when
					// outstanding.
					saldo.setInteresProyectado(saldo.getIntGanadoAcProy()- saldo.getIntPagadoAcProy());
					saldo.setIvaProy(saldo.getIvaGanadoAcProy()- saldo.getIvaPagadoAcProy());
					/* Imprmir los valores */
					System.out
							.println(i
									+ "	"
									+ quincena
									+ "	"
									+ anio
									+ "	"
									+ nf.format(capital)
									+ "	"
									+ nf1.format(tasaInteresQuincenal)
									+ "	"
									+ nf.format(tasaIva)
									+ "	"
									+ nf.format(interesPeriodo)
									+ "	"
									+ nf.format(interesGanadoAcumulado)
									+ "	"
									+ nf.format(ivaPeriodo)
									+ "	"
									+ nf.format(ivaGanadoAcumulado)
									+ "	"
									+ descuento
									+ "	"
									+ nf.format(pagoAsignadoIVA)
									+ "	"
									+ nf.format(pagoAsignadoInteres)
									+ "	"
									+ nf.format(ivaPagadoAcumulado)
									+ "	"
									+ nf.format(interesPagadoAcumulado)
									+ "	"
									+ nf.format(pagoAsignadoCapital)
									+ "	"
									+ nf.format(capitalDespuesDePago)
									+ "	"
									+ nf.format(saldoTotalEdoCuenta));
					// Only the last projected step is saved and returned.
					listSaldo.add(saldo);
				}
			}
		}
		if (listSaldo.size() > 0) {
			/*
			 * Guardar el Ãºltimo saldo proyectado
			 */
			// Validar que la fecha final sea cero, es decir, que este
			// actualizando el saldo proyectado

			if (quincenaFinal == 0) {
				// Saved only when called for the current date (quincenaFinal 0).
				saldoDAO.updateSaldoProyectado(listSaldo.get(listSaldo
						.size() - 1));
			}
			return listSaldo.get(listSaldo.size() - 1);
		} else {
			// Null when no step was projected.
			return null;
		}
		/* Fin de proyecciÃ³n */
	}

	/**
	 * Takes the first row whose start year and quincena both match exactly; otherwise 0. A row
	 * starting at quincena 3 of a year matches only that year and 3, so quincena 4 gives 0.
	 */
	private static double tasaInteresUtilizar(List<CatTasaInteres> lista, int anio, int quincena) {
		double res = 0.0;
		if (lista != null) {
			for (CatTasaInteres tasaInteres : lista) {
				if (tasaInteres.getAnioInicio().intValue()==anio && tasaInteres.getQuincenaInicio().intValue()==quincena) {
					res = tasaInteres.getTasa();
					break;
				} else {
					res = 0;
				}
			}
		}
		return res;
	}

	/**
	 * True from the first agreement's quincena onward: the same year with an equal or later
	 * quincena, or any later year. With no agreement it returns false.
	 */
	private static boolean generaReduccionIntereses(int anio, int quincena, CreditoOtorgado ot, List<ConvRedIntMor> reduccionesLista, boolean pensionado) {
		Boolean resultado = false;
		int anioConvenio;
		int quincenaConvenio;
		Quincena q = new Quincena();
		ConvRedIntMor convenio = new ConvRedIntMor();

		if (reduccionesLista != null && !reduccionesLista.isEmpty()) {
			convenio = reduccionesLista.get(0);
			// Converts the agreement date with the pensionado calendar.
			q = q.calculaQuincena(convenio.getFecha(), pensionado);
		}

		anioConvenio = q.anio;
		quincenaConvenio = q.numQuincena;
		System.out.println("AÃ‘O: " + anioConvenio + " ----- Quincena: "
				+ quincenaConvenio);

		// validar si el pago esta entre el rango de quincenas bonificadas -----
		// la primera quincena que se descuenta es la posterior al rango
		if (reduccionesLista != null && !reduccionesLista.isEmpty()) {

			if (anioConvenio < anio) {
				System.out.println("AÃ‘O CONVENIO: " + anioConvenio
						+ " < AÃ‘O PAGO: " + anio);
				resultado = true;
			} else if (anioConvenio == anio && quincenaConvenio <= quincena) {
				System.out
						.println("SI SE REDUCEN LOS INTERESES+++++++++++++++++++++");
				resultado = true;
			} else {
				resultado = false;
			}

		} else {
			resultado = false;
		}// end if existe algun convenio

		return resultado;
	}

	/**
	 * Same exact-start matching as the interest version, for IVA rows; no match gives 0.
	 */
	private static double tasaIvaUtilizar(List<CatTipoIva> lista, int anio, int quincena) {
		double res = 0;
		if (lista != null) {
			for (CatTipoIva tasaIva : lista) {
				if (tasaIva.getAnioInicio() == anio && tasaIva.getQuincenaInicio() == quincena) {
					res = tasaIva.getPorcentajeTipoIva();
					break;
				} else {
					res = 0;
				}
			}
		}
		return res;
	}

	/**
	 * Classifies a loan's arrears and saves one Cartera with its detail. Type 1 means paid up to
	 * the comparison quincena; 2 and 3 depend on how many quincenas separate the last payment from
	 * it.
	 */
	public void insertaCartera(List<PagoPrestamoDAOVO> pagos, boolean isPensionado, int tipoPrestamo, CarteraDetalle carteradetalle, int diferimiento, CreditoOtorgado ot) {
		int statusCartera = 0;
		Integer pagos_para_cartera[] = new Integer[pagos.size()];
		int fechaformatoquincena = 0, fecha_ultima_pago = 0, fecha_comparacion = 0, estatus = 1, dif = 0;
		String qnaInicioS = "";
		String qnafinS = "";
		String anioInicioS = "";
		String anioFinS = "";
		Integer qnaInicio = new Integer(0);
		Integer anioInicio = new Integer(0);
		Integer qnaFin = new Integer(0);
		Integer anioFin = new Integer(0);

		for (int e = 0; e < pagos.size(); e++) {
			// Encodes each payment end as year × 100 + quincena, so quincena 7 of year Y becomes
			// Y07.
			fechaformatoquincena = (pagos.get(e).getPrestamo().getAnioFin()
					* 100 +  pagos.get(e).getPrestamo().getQuincenaFin());
			pagos_para_cartera[e] = new Integer(fechaformatoquincena);
		}

		if (pagos.size() > 0) {
			Sorter sorter = new Sorter(pagos_para_cartera);
			sorter.sort();
			// After sorting, the last element is taken as the latest payment.
			pagos_para_cartera = sorter.getArray();

			if (pagos_para_cartera.length > 0 && pagos_para_cartera[0].intValue() < pagos_para_cartera[pagos_para_cartera.length - 1].intValue()) {
				fecha_ultima_pago =  pagos_para_cartera[pagos_para_cartera.length - 1];
			} else {
				if (pagos_para_cartera.length > 0) {
					fecha_ultima_pago =  pagos_para_cartera[pagos_para_cartera.length - 1];
				}
			}
		} else {
			// Si el prÃ©stamo no tiene pagos
			// para que se inserte un
			// negativo como estatus
			// de cartera, se asigna una
			// quincena antes a la inicial
			// del prÃ©stamo
			int quincena = 0, anio = 0;

			// A loan without payments uses the quincena before its initial one (1 wraps to 24 of
			// the prior year), so it shows as behind.
			quincena = ot.getQuincenaInicial();
			anio = ot.getAnioInicial();

			if (quincena == 1) {
				quincena = 24;
				anio--;
			} else {
				quincena--;
			}

			qnaInicio = new Integer(quincena);
			anioInicio = new Integer(anio);
		}

		Date fecha = new Date();

		if (pagos.size() > 0) {
			// Splits the code: the first four digits are the year and the next two the quincena,
			// dropping a leading zero.
			qnaInicioS = "" + fecha_ultima_pago;
			anioInicioS = "" + fecha_ultima_pago;
			anioInicioS = anioInicioS.substring(0, 4);
			qnaInicioS = qnaInicioS.substring(4, 6);
			if (qnaInicioS.substring(0, 1).equals("0"))
				qnaInicioS = qnaInicioS.substring(1, 2);
			qnaInicio = new Integer(qnaInicioS.trim());
			anioInicio = new Integer(anioInicioS.trim());
		}

		if (isPensionado) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(fecha);
			int mes = cal.get(Calendar.MONTH);
			int anio = cal.get(Calendar.YEAR);
			int quincenafin = 0;

			// Pensionados compare against the first quincena of the previous month: current month
			// index 4 gives (3 + 1) × 2 − 1 = 7, and January gives 23 of last year.
			if (mes != 0) {
				mes--;
			} else {
				mes = 11;
				anio--;
			}

			mes = mes + 1;

			quincenafin = (mes * 2) - 1;
			qnaFin = new Integer(quincenafin);
			anioFin = new Integer(anio);

			dif = DateUtil.getDifQuincenas(qnaInicio, anioInicio, qnaFin, anioFin);

			// Pensionado thresholds: under 2 quincenas gives 1, 4 or more gives 2, and 2 or 3
			// gives 3.
			if(dif < 2)
			{
				estatus = 1;
			}
			else if(dif >= 4)
			{
				estatus = 2;
			}
			else
			{
				estatus = 3;
			}
		} else {
			// Others compare against the DateUtil quincena one step back, read in the same
			// year-plus-quincena form.
			fecha_comparacion = new Integer(DateUtil.deleteQuincenas(DateUtil.getQuincenaByDate(fecha).getQuincena(), DateUtil.getQuincenaByDate(fecha).getAnio(), 1));

			// A last payment at or after that quincena counts as current.
			if (fecha_comparacion <= fecha_ultima_pago) {
				estatus = 1;
			} else {
				qnafinS = "" + fecha_comparacion;
				anioFinS = "" + fecha_comparacion;

				anioFinS = anioFinS.substring(0, 4);
				qnafinS = qnafinS.substring(4, 6);

				if (qnafinS.substring(0, 1).equals("0"))
				{
					qnafinS = qnafinS.substring(1, 2);
				}

				qnaFin = new Integer(qnafinS.trim());
				anioFin = new Integer(anioFinS.trim());
				dif = DateUtil.getDifQuincenas(qnaInicio, anioInicio, qnaFin, anioFin);

				// Others: more than 4 quincenas behind gives 2, otherwise 3.
				if (dif > 4) {
					estatus = 2;
				} else
					estatus = 3;

			}
		}

		Cartera cartera = new Cartera();
		CatTipoCartera catipocartera = new CatTipoCartera();
		catipocartera.setIdCatTipoCartera(new Integer(estatus));
		cartera.setCatTipoCartera(catipocartera);

		CatTipoPrestamo catTipoPrestamo = new CatTipoPrestamo();
		catTipoPrestamo.setIdCatTipoPrestamo(tipoPrestamo);
		cartera.setCatTipoPrestamo(catTipoPrestamo);

		cartera.setFecha(new Date());

		HashSet carteradetalles = new HashSet();
		carteradetalles.add(carteradetalle);
		cartera.setCarteraDetalle(carteradetalles);

		Iterator iterator = cartera.getCarteraDetalle().iterator();
		CarteraDetalle cd = null;

		while (iterator.hasNext()) {
			cd = (CarteraDetalle) iterator.next();
			// Each detail points back to its Cartera before the save.
			cd.setCartera(cartera);
		}

		// A failed save prints its stack trace and is not rethrown.
		try {
			carteraDAO.save(cartera);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Calcula la tasa efectiva del periodo a partir de la tasa anual. La tasa anual se ajusta a los dÃ­as real (366 o 365)
	 */
	public BigDecimal bloquesInteres(BigDecimal tasaAnual, boolean isPensionado, int anio, int quincena, MathContext presicion) {
		int diasAnio = 0;
		int diasNaturalesPeriodo = 0;
		int mesdelperiodo = 0;
		BigDecimal tasaInteresDiario = new BigDecimal(0.0);
		BigDecimal tasaInteresPeriodo = new BigDecimal(0.0);
		Calendar calendario = Calendar.getInstance();
		// dia 1 para que el cambio de mes no se desborde al mes siguiente
		calendario.set(Calendar.DAY_OF_MONTH, 1);
		// The year set here decides whether DAY_OF_YEAR reaches 365 or 366.
		calendario.set(Calendar.YEAR, anio);

		// Quincena pairs map to months 0 to 11; a value outside 1 to 24 leaves January.
		if (quincena == 1 || quincena == 2) {
			mesdelperiodo = 0;
		}
		if (quincena == 3 || quincena == 4) {
			mesdelperiodo = 1;
		}
		if (quincena == 5 || quincena == 6) {
			mesdelperiodo = 2;
		}
		if (quincena == 7 || quincena == 8) {
			mesdelperiodo = 3;
		}
		if (quincena == 9 || quincena == 10) {
			mesdelperiodo = 4;
		}
		if (quincena == 11 || quincena == 12) {
			mesdelperiodo = 5;
		}
		if (quincena == 13 || quincena == 14) {
			mesdelperiodo = 6;
		}
		if (quincena == 15 || quincena == 16) {
			mesdelperiodo = 7;
		}
		if (quincena == 17 || quincena == 18) {
			mesdelperiodo = 8;
		}
		if (quincena == 19 || quincena == 20) {
			mesdelperiodo = 9;
		}
		if (quincena == 21 || quincena == 22) {
			mesdelperiodo = 10;
		}
		if (quincena == 23 || quincena == 24) {
			mesdelperiodo = 11;
		}

		calendario.set(Calendar.MONTH, mesdelperiodo);
		diasAnio = calendario.getActualMaximum(Calendar.DAY_OF_YEAR);
		// Daily rate on the actual year length: 0.12 / 366 = 0.00032786885 at eight digits.
		tasaInteresDiario = tasaAnual.divide(new BigDecimal(diasAnio), presicion);

		diasNaturalesPeriodo = calendario.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Non-pensionados pay 15 days in odd quincenas and the rest of the month in even ones:
		// quincena 4 of a leap year gives 29 − 15 = 14 days, so 0.00032786885 × 14 = 0.0045901639.
		if (isPensionado == false) {
			if (quincena % 2 == 0) {
				diasNaturalesPeriodo = diasNaturalesPeriodo - 15;
			} else {
				diasNaturalesPeriodo = 15;
			}
		}

		tasaInteresPeriodo = tasaInteresDiario.multiply(new BigDecimal(diasNaturalesPeriodo), presicion);

		return tasaInteresPeriodo;

	}




  /**
   * Works out the payment breakdown of a loan, quincena by quincena, including interest,
   * VAT, overdue amounts and moratorium charges.
   */
  public DesglosePagosVO desglosePagos(CreditoOtorgado ot, BigDecimal tasaInteres, double tasaIVA,
          boolean generarMoratorios, boolean simulado, int quincenasDiferimiento, Map<Integer, QuincenaPrestamo> quincenasPrestamo,
          boolean isCancelado, int tipoPrestamo, boolean banderaCancelado, CancelaPrestamo cancelacion, Date fechaQuincenFinal,
          Date fechaInicioVigenciaBloquesInteres, final int numQuincenas, final int dias, final int periodoDiario, boolean pensionado,
          final MathContext presicion, boolean reduccionInteres, List<ConvRedIntMor> reducciones) {




    // The ideal set tracks the schedule as if every order importe were paid on time; overdue
    // amounts are the gaps between it and the real set below.
    BigDecimal ivaPagadoIdealPeriodo = new BigDecimal(0);
    BigDecimal ivaIdealPeriodo = new BigDecimal(0);
    BigDecimal ivaGanadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal ivaPagadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal interesGanadoIdealPeriodo = new BigDecimal(0);
    BigDecimal interesPagadoIdealPeriodo = new BigDecimal(0);
    BigDecimal interesGanadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal interesPagadoAcumuladoIdeal = new BigDecimal(0);
    BigDecimal pagoAsignadoCapitalIdeal = new BigDecimal(0);
    BigDecimal pagoCapitalAcumuladoIdeal = new BigDecimal(0);
    BigDecimal PagoIdeal = new BigDecimal(0);
    BigDecimal capitalIdeal = new BigDecimal(ot.getCapitalOriginal().doubleValue());

    // The real set follows the actual payments.
    BigDecimal ivaPagadoPeriodo = new BigDecimal(0);
    BigDecimal ivaPeriodo = new BigDecimal(0);
    BigDecimal ivaGanadoAcumulado = new BigDecimal(0);
    BigDecimal ivaPagadoAcumulado = new BigDecimal(0);
    BigDecimal interesGanadoPeriodo = new BigDecimal(0);
    BigDecimal interesPagadoPeriodo = new BigDecimal(0);
    BigDecimal interesGanadoAcumulado = new BigDecimal(0);
    BigDecimal interesPagadoAcumulado = new BigDecimal(0);
    BigDecimal pagoAsignadoCapital = new BigDecimal(0);
    BigDecimal pagoCapitalAcumulado = new BigDecimal(0);
    BigDecimal pagoTotalAsignadoCapital = new BigDecimal(0);
    BigDecimal pagoReal = new BigDecimal(0);
    BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());



    // Overdue and moratory accumulators; the outstanding values are clamped at zero at the end of
    // each quincena.
    BigDecimal ivaVencidoPeriodo = new BigDecimal(0);
    BigDecimal ivaVencidoAcumulado = new BigDecimal(0);
    BigDecimal ivaVencidoPagadoAcumulado = new BigDecimal(0);
    BigDecimal interesVencidoPeriodo = new BigDecimal(0);
    BigDecimal interesVencidoAcumulado = new BigDecimal(0);
    BigDecimal interesVencidoPagadoAcumulado = new BigDecimal(0);
    BigDecimal pagoAsignadoCapitalVencido = new BigDecimal(0);
    BigDecimal pagoAsignadoIvaVencido = new BigDecimal(0);
    BigDecimal pagoAsignadoInteresVencido = new BigDecimal(0);
    BigDecimal capitalVencidoPagadoAcumulado = new BigDecimal(0);
    BigDecimal capitalVencidoAcumulado = new BigDecimal(0);
    BigDecimal capitalVencidoPeriodo = new BigDecimal(0);
    BigDecimal ivaVencido = new BigDecimal(0);
    BigDecimal interesVencido = new BigDecimal(0);
    BigDecimal capitalVencido = new BigDecimal(0);
    BigDecimal pagoAsignadoIvaMoratorio = new BigDecimal(0);
    BigDecimal pagoAsignadoInteresMoratorio = new BigDecimal(0);
    BigDecimal interesMoratorioAcumuladoSobreAbonoVencido = new BigDecimal(0);
    BigDecimal interesMoratorioPagadoAcumulado = new BigDecimal(0);
    BigDecimal ivaMoratorioAcumuladoSobreAbonoVencido = new BigDecimal(0);
    BigDecimal ivaMoratorioPagadoAcumulado = new BigDecimal(0);
    BigDecimal interesMoratorioSobreAbonoVencido = new BigDecimal(0);
    BigDecimal ivaMoratorioSobreAbonoVencido = new BigDecimal(0);
    BigDecimal interesMoratorio = new BigDecimal(0);
    BigDecimal ivaMoratorio = new BigDecimal(0);


    int cuentaMorosidad = 0;
    BigDecimal saldoTotalparaEdodeCuenta = new BigDecimal(0);
    BigDecimal pagoNoEsperadoACapital = new BigDecimal(0);

    BigDecimal montoPagado = new BigDecimal(0);
    BigDecimal montoAPagar = new BigDecimal(0);


    BigDecimal tasaInteresQuincenal = new BigDecimal(0);


    // Daily rate from the Constants day-count, to the caller's precision.
    BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO), presicion);
    QuincenaPrestamo quincenaPres;
    boolean res = false;
    // One pass per quincena from the grant quincena; indexes without an entry skip the accrual
    // block.
    for (int i = 0; i < numQuincenas; i++) {

      quincenaPres = null;
      quincenaPres = quincenasPrestamo.get(i);
      res = false;
      if (quincenaPres != null && quincenaPres.ordenDescuento != null) {
          // The pensionado argument is replaced on every quincena that has an order. A missing
          // quincena, or one past the orders, keeps the value from the previous one.
          pensionado = isPensionado((quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()));
      }
      if (quincenaPres != null) {

        // An agreement zeroes interest from its quincena onward and stops moratory rows.
        if (reduccionInteres) {
          res = generaReduccionIntereses(quincenaPres.anio, quincenaPres.numQuincena, ot, reducciones, pensionado);
          generarMoratorios = false;
        } else {
          res = false;
        }

      }

      // A cancelled adicional credit reads the entry's payment, so each quincena needs one. The
      // flag zeroes capital once; algoritmoGeneralEstadoCuenta passes true.
      if (isCancelado == true && tipoPrestamo == CREDITO_ADICIONAL) {
        if (isAseguradora(ot) == false) {
          saldoTotalparaEdodeCuenta = saldoTotalparaEdodeCuenta.add(new BigDecimal(quincenaPres.montoPago), presicion);
          if (banderaCancelado == true) {

            capital = new BigDecimal(0);
            System.out.println("Cancelado++++++++++++++++++++++++++++++++ ");
            banderaCancelado = false;
            generarMoratorios = false;


          }
        } else {
          if (isAseguradora(ot) == true && cancelacion.getFecha().compareTo(fechaQuincenFinal) >= 0) {
            saldoTotalparaEdodeCuenta = saldoTotalparaEdodeCuenta.add(new BigDecimal(quincenaPres.montoPago), presicion);
            if (banderaCancelado == true) {

              capital = new BigDecimal(0);
              System.out.println("Cancelado----------------------------------- ");
              banderaCancelado = false;
              generarMoratorios = false;

            }
          }

        }

      } else {


        // Quincenas without an entry keep the previous period rate, which starts at 0.
        if (quincenaPres != null && pensionado) {
          tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30), presicion);

        } else if (quincenaPres != null) {

          tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(15), presicion);

        }


        // From the interest-block start date, the calendar-exact period rate replaces the flat
        // one.
        if (quincenaPres != null && ot.getFechaOtorgamiento().compareTo(fechaInicioVigenciaBloquesInteres) >= 0) {
          tasaInteresQuincenal = bloquesInteres(tasaInteres, pensionado, quincenaPres.anio, quincenaPres.numQuincena, presicion);
        }


        if (quincenaPres != null) {

          System.out.println("montoPago:" + quincenaPres.montoPago);
          double monto = quincenaPres.montoPago;
          // A quincena past the orders expects nothing, as in the quincena loop.
          double montoIdeal = quincenaPres.ordenDescuento != null ? quincenaPres.ordenDescuento.getImporte() : 0d;
          montoPagado = montoPagado.add(new BigDecimal(monto), presicion);
          montoAPagar = montoAPagar.add(new BigDecimal(montoIdeal), presicion);
          // The ideal payment is the order importe while i ≤ plazo + deferral, e.g. up to 51 for
          // plazo 48 and deferral 3; afterwards it is 0.
          if (i <= ot.getPlazo().intValue() + quincenasDiferimiento) {
            PagoIdeal = new BigDecimal(montoIdeal, presicion);
          } else {
            PagoIdeal = new BigDecimal(0);

          }
          // Overdue amounts come from the previous quincena's ideal versus real payments: ideal
          // IVA paid 8 against real 5 gives 3 overdue, but only while real capital paid has not
          // passed the ideal and the balance is positive.
          if (i >= quincenasDiferimiento) {

            if (pagoCapitalAcumuladoIdeal.doubleValue() >= pagoCapitalAcumulado.doubleValue()
                    && ivaPagadoIdealPeriodo.doubleValue() > ivaPagadoPeriodo.doubleValue() && saldoTotalparaEdodeCuenta.doubleValue() > 0) {
              ivaVencidoPeriodo = ivaPagadoIdealPeriodo.subtract(ivaPagadoPeriodo, presicion);
            } else {
              ivaVencidoPeriodo = new BigDecimal(0);
            }
            if (pagoCapitalAcumuladoIdeal.doubleValue() >= pagoCapitalAcumulado.doubleValue()
                    && interesPagadoIdealPeriodo.doubleValue() > interesPagadoPeriodo.doubleValue()
                    && saldoTotalparaEdodeCuenta.doubleValue() > 0) {
              interesVencidoPeriodo = interesPagadoIdealPeriodo.subtract(interesPagadoPeriodo, presicion);
            } else {
              interesVencidoPeriodo = new BigDecimal(0);
            }
            if (pagoCapitalAcumuladoIdeal.doubleValue() >= pagoCapitalAcumulado.doubleValue()
                    && pagoAsignadoCapitalIdeal.doubleValue() > pagoTotalAsignadoCapital.doubleValue()
                    && saldoTotalparaEdodeCuenta.doubleValue() > 0) {
              capitalVencidoPeriodo = pagoAsignadoCapitalIdeal.subtract(pagoTotalAsignadoCapital, presicion);
            } else {
              capitalVencidoPeriodo = new BigDecimal(0);
            }


          }
          // No ideal payment means no capital can be overdue.
          if (PagoIdeal.doubleValue() <= 0) {
            capitalVencidoPeriodo = new BigDecimal(0);
          }
          ivaVencidoAcumulado = ivaVencidoAcumulado.add(ivaVencidoPeriodo, presicion);
          interesVencidoAcumulado = interesVencidoAcumulado.add(interesVencidoPeriodo, presicion);
          capitalVencidoAcumulado = capitalVencidoAcumulado.add(capitalVencidoPeriodo, presicion);

          // A quincena's capital payment is subtracted here at the start of the next iteration;
          // the closing balance subtracts the last one explicitly.
          capital = capital.subtract(pagoTotalAsignadoCapital, presicion);

          // Later quincenas compound both sets on capital plus unpaid interest at the period rate.
          if (i > 0) {
            interesGanadoIdealPeriodo =
                    capitalIdeal.add(interesGanadoAcumuladoIdeal, presicion).subtract(interesPagadoAcumuladoIdeal, presicion)
                            .multiply(tasaInteresQuincenal, presicion);
            interesGanadoPeriodo =
                    capital.add(interesGanadoAcumulado, presicion).subtract(interesPagadoAcumulado, presicion)
                            .multiply(tasaInteresQuincenal, presicion);
            System.out.println("capital " + capital + " interesacumulado " + interesGanadoAcumulado + " interespagadoAcumulado "
                    + interesPagadoAcumulado + " tasainteresquincenal " + tasaInteresQuincenal);

          } else if (periodoDiario == 1) {
            interesGanadoPeriodo = capital.multiply(interesDiario, presicion).multiply(new BigDecimal(dias), presicion);
            interesGanadoIdealPeriodo = capitalIdeal.multiply(interesDiario, presicion).multiply(new BigDecimal(dias), presicion);
          } else {

            if (!res) {
              interesGanadoPeriodo = capital.multiply(tasaInteresQuincenal);
              interesGanadoIdealPeriodo = capitalIdeal.multiply(tasaInteresQuincenal);
            } else {
              interesGanadoPeriodo = new BigDecimal(0);
              interesGanadoIdealPeriodo = new BigDecimal(0);
            }

          }

          // Negative interest is clamped to zero for both sets.
          interesGanadoIdealPeriodo = interesGanadoIdealPeriodo.doubleValue() > 0 ? interesGanadoIdealPeriodo : new BigDecimal(0);
          interesGanadoPeriodo = interesGanadoPeriodo.doubleValue() > 0 ? interesGanadoPeriodo : new BigDecimal(0);
          interesGanadoAcumuladoIdeal = interesGanadoAcumuladoIdeal.add(interesGanadoIdealPeriodo, presicion);
          interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo, presicion);

          if (!res) {

            if (interesGanadoIdealPeriodo.doubleValue() >= 0) {

              ivaIdealPeriodo = interesGanadoIdealPeriodo.multiply(new BigDecimal(tasaIVA), presicion);
              ivaPeriodo = interesGanadoPeriodo.multiply(new BigDecimal(tasaIVA), presicion);
            }
          } else {
            ivaIdealPeriodo = new BigDecimal(0);
            ivaPeriodo = new BigDecimal(0);
          }
          ivaGanadoAcumuladoIdeal = ivaGanadoAcumuladoIdeal.add(ivaIdealPeriodo, presicion);
          ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaPeriodo, presicion);

          if (res) {
            interesGanadoPeriodo = new BigDecimal(0);
            interesGanadoIdealPeriodo = new BigDecimal(0);
          }

          // Ideal waterfall after deferral: 500 against 8 of IVA and 50 of interest gives 442 of
          // ideal capital, which reduces capitalIdeal.
          if (PagoIdeal.doubleValue() >= 0 && i >= quincenasDiferimiento) {
            if (PagoIdeal.doubleValue() >= (ivaGanadoAcumuladoIdeal.subtract(ivaPagadoAcumuladoIdeal, presicion)).doubleValue()) {
              ivaPagadoIdealPeriodo = ivaGanadoAcumuladoIdeal.subtract(ivaPagadoAcumuladoIdeal);
            } else {
              ivaPagadoIdealPeriodo = PagoIdeal;
            }
            if (res) {
              ivaPagadoIdealPeriodo = new BigDecimal(0);
            }
            if (PagoIdeal.subtract(ivaPagadoIdealPeriodo, presicion).doubleValue() >= (interesGanadoAcumuladoIdeal
                    .subtract(interesPagadoAcumuladoIdeal, presicion)).doubleValue()) {
              interesPagadoIdealPeriodo = interesGanadoAcumuladoIdeal.subtract(interesPagadoAcumuladoIdeal);
            } else {
              interesPagadoIdealPeriodo = PagoIdeal.subtract(ivaPagadoIdealPeriodo);
            }
            if (res) {
              interesPagadoIdealPeriodo = new BigDecimal(0);
            }
            if (PagoIdeal.doubleValue() > (ivaPagadoIdealPeriodo.add(interesPagadoIdealPeriodo)).doubleValue()) {
              pagoAsignadoCapitalIdeal =
                      PagoIdeal.subtract(ivaPagadoIdealPeriodo.add(interesPagadoIdealPeriodo, presicion), presicion);
              capitalIdeal = capitalIdeal.subtract(pagoAsignadoCapitalIdeal, presicion);
            }
          }
          // Moratory interest is charged only while overdue interest exists: (300 capital + 20
          // interest overdue) × 0.005 = 1.6, plus 0.256 of IVA at 0.16.
          if (interesVencidoAcumulado.doubleValue() > 0) {
            interesMoratorioSobreAbonoVencido =
                    (capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion))
                            .add(interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion), presicion).multiply(
                                    tasaInteresQuincenal, presicion);
          } else {
            interesMoratorioSobreAbonoVencido = new BigDecimal(0);
          }
          if (interesMoratorioSobreAbonoVencido.doubleValue() > 0) {
            ivaMoratorioSobreAbonoVencido = interesMoratorioSobreAbonoVencido.multiply(new BigDecimal(tasaIVA), presicion);
          } else {
            ivaMoratorioSobreAbonoVencido = new BigDecimal(0);
          }
          interesMoratorioAcumuladoSobreAbonoVencido =
                  interesMoratorioAcumuladoSobreAbonoVencido.add(interesMoratorioSobreAbonoVencido, presicion);
          ivaMoratorioAcumuladoSobreAbonoVencido = ivaMoratorioAcumuladoSobreAbonoVencido.add(ivaMoratorioSobreAbonoVencido, presicion);


          pagoReal = new BigDecimal(monto, presicion);

          // saldoTotalparaEdodeCuenta starts at 0, so the first quincena skips this block and pays
          // no current IVA or interest.
          if (saldoTotalparaEdodeCuenta.doubleValue() > 0) {

            // Current IVA due excludes the overdue part, which is paid further down.
            BigDecimal ivarealmenosVencido =
                    (ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion)).subtract(ivaVencidoAcumulado.subtract(
                            ivaVencidoPagadoAcumulado, presicion), presicion);
            if (pagoReal.doubleValue() >= ivarealmenosVencido.doubleValue()) {
              if (ivarealmenosVencido.doubleValue() > 0) {
                // Current IVA payment is capped at the ideal IVA payment plus the real-minus-ideal
                // IVA of the period.
                if (ivarealmenosVencido.doubleValue() > (ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion),
                        presicion)).doubleValue()) {

                  ivaPagadoPeriodo =
                          ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion), presicion);
                } else {
                  ivaPagadoPeriodo = ivarealmenosVencido;
                }
              } else {
                ivaPagadoPeriodo = new BigDecimal(0);
              }
            } else {
              if (pagoReal.doubleValue() > (ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion), presicion))
                      .doubleValue()) {
                ivaPagadoPeriodo = ivaPagadoIdealPeriodo.add(ivaPeriodo.subtract(ivaIdealPeriodo, presicion), presicion);
              } else {
                ivaPagadoPeriodo = pagoReal;
              }
            }
            if (res) {
              ivaPagadoPeriodo = new BigDecimal(0);
            }

            // Current interest follows the same rule as IVA, from what is left after IVA.
            BigDecimal interesrealmenosVencido =
                    (interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion)).subtract(interesVencidoAcumulado.subtract(
                            interesVencidoPagadoAcumulado, presicion), presicion);

            if (pagoReal.subtract(ivaPagadoPeriodo, presicion).doubleValue() >= interesrealmenosVencido.doubleValue()) {
              if (interesrealmenosVencido.doubleValue() > 0) {
                if (interesrealmenosVencido.doubleValue() > (interesPagadoIdealPeriodo.add(
                        interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion), presicion)).doubleValue()) {

                  interesPagadoPeriodo =
                          interesPagadoIdealPeriodo.add(interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion),
                                  presicion);
                } else {
                  interesPagadoPeriodo = interesrealmenosVencido;
                }
              } else {
                interesPagadoPeriodo = new BigDecimal(0);
              }
            } else {
              if (pagoReal.subtract(ivaPagadoPeriodo, presicion).doubleValue() > (interesPagadoIdealPeriodo.add(
                      interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion), presicion)).doubleValue()) {
                interesPagadoPeriodo =
                        interesPagadoIdealPeriodo.add(interesGanadoPeriodo.subtract(interesGanadoIdealPeriodo, presicion), presicion);
              } else {
                interesPagadoPeriodo = pagoReal.subtract(ivaPagadoPeriodo, presicion);
              }
            }
            if (res) {
              interesPagadoPeriodo = new BigDecimal(0);
            }


          }

          ivaPagadoAcumuladoIdeal = ivaPagadoAcumuladoIdeal.add(ivaPagadoIdealPeriodo, presicion);
          interesPagadoAcumuladoIdeal = interesPagadoAcumuladoIdeal.add(interesPagadoIdealPeriodo, presicion);
          pagoCapitalAcumuladoIdeal = pagoCapitalAcumuladoIdeal.add(pagoAsignadoCapitalIdeal, presicion);
          // Capital gets the remainder up to the gap between ideal and real cumulative capital:
          // ideal 1000 against real 900 gives 100, so 150 left pays 100 and 80 left pays 80. It
          // never pays more than the capital itself.
          if (i >= quincenasDiferimiento) {
            if (pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion), presicion).doubleValue() <= pagoCapitalAcumuladoIdeal
                    .subtract(pagoCapitalAcumulado, presicion).add(
                            capitalVencidoPagadoAcumulado.subtract(capitalVencidoAcumulado, presicion), presicion).doubleValue()) {
              if (pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion), presicion).doubleValue() >= capital
                      .doubleValue()) {
                pagoAsignadoCapital = capital;
              } else {
                pagoAsignadoCapital = pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion), presicion);
              }
            } else {
              // A negative gap pays no scheduled capital.
              if (pagoCapitalAcumuladoIdeal.subtract(pagoCapitalAcumulado, presicion).add(
                      capitalVencidoPagadoAcumulado.subtract(capitalVencidoAcumulado, presicion), presicion).doubleValue() < 0) {
                pagoAsignadoCapital = new BigDecimal(0);
              } else {
                pagoAsignadoCapital =
                        pagoCapitalAcumuladoIdeal.subtract(pagoCapitalAcumulado, presicion).add(
                                capitalVencidoPagadoAcumulado.subtract(capitalVencidoAcumulado, presicion), presicion);
              }
            }
          }
          // The remainder then goes in order to overdue IVA, overdue interest, overdue capital,
          // moratory IVA and moratory interest, each capped at its outstanding amount.
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion), presicion)
                    .doubleValue() >= ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoIvaVencido = ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion);
            } else {
              pagoAsignadoIvaVencido =
                      pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion),
                              presicion);
            }
          } else {
            pagoAsignadoIvaVencido = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion), presicion).doubleValue() >= interesVencidoAcumulado.subtract(
                    interesVencidoPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoInteresVencido =
                      interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion);
            } else {
              pagoAsignadoInteresVencido =
                      pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion)
                              .add(pagoAsignadoIvaVencido, presicion), presicion);
            }
          } else {
            pagoAsignadoInteresVencido = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido), presicion).doubleValue() >= capitalVencidoAcumulado
                    .subtract(capitalVencidoPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoCapitalVencido = capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion);
            } else {
              pagoAsignadoCapitalVencido =
                      pagoReal.subtract(ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                              pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion), presicion);
            }
          } else {
            pagoAsignadoCapitalVencido = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(pagoAsignadoCapitalVencido,
                            presicion), presicion).doubleValue() >= ivaMoratorioAcumuladoSobreAbonoVencido
                    .subtract(ivaMoratorioPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoIvaMoratorio =
                      ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion);
            } else {
              pagoAsignadoIvaMoratorio =
                      pagoReal.subtract(
                              ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                                      pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(
                                      pagoAsignadoCapitalVencido, presicion), presicion);
            }
          } else {
            pagoAsignadoIvaMoratorio = new BigDecimal(0);
          }
          if (pagoReal.doubleValue() > 0) {
            if (pagoReal.subtract(
                    ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                            pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(pagoAsignadoCapitalVencido,
                            presicion).add(pagoAsignadoIvaMoratorio, presicion), presicion).doubleValue() >= interesMoratorioAcumuladoSobreAbonoVencido
                    .subtract(interesMoratorioPagadoAcumulado, presicion).doubleValue()) {
              pagoAsignadoInteresMoratorio =
                      interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion);
            } else {
              pagoAsignadoInteresMoratorio =
                      pagoReal.subtract(
                              ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                                      pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(
                                      pagoAsignadoCapitalVencido, presicion).add(pagoAsignadoIvaMoratorio, presicion), presicion);
            }
          }


          interesMoratorioPagadoAcumulado = interesMoratorioPagadoAcumulado.add(pagoAsignadoInteresMoratorio);
          ivaMoratorioPagadoAcumulado = ivaMoratorioPagadoAcumulado.add(pagoAsignadoIvaMoratorio, presicion);
          ivaVencidoPagadoAcumulado = ivaVencidoPagadoAcumulado.add(pagoAsignadoIvaVencido, presicion);
          interesVencidoPagadoAcumulado = interesVencidoPagadoAcumulado.add(pagoAsignadoInteresVencido, presicion);
          capitalVencidoPagadoAcumulado = capitalVencidoPagadoAcumulado.add(pagoAsignadoCapitalVencido, presicion);
          // Overdue IVA and interest paid also count as IVA and interest paid.
          ivaPagadoAcumulado = ivaPagadoAcumulado.add((ivaPagadoPeriodo.add(pagoAsignadoIvaVencido, presicion)), presicion);
          interesPagadoAcumulado =
                  interesPagadoAcumulado.add((interesPagadoPeriodo.add(pagoAsignadoInteresVencido, presicion)), presicion);

          // Whatever is still left is an unscheduled payment to capital.
          pagoNoEsperadoACapital =
                  pagoReal.subtract(
                          ivaPagadoPeriodo.add(interesPagadoPeriodo, presicion).add(pagoAsignadoCapital, presicion).add(
                                  pagoAsignadoIvaVencido, presicion).add(pagoAsignadoInteresVencido, presicion).add(
                                  pagoAsignadoCapitalVencido, presicion).add(pagoAsignadoIvaMoratorio, presicion).add(
                                  pagoAsignadoInteresMoratorio, presicion), presicion);

          if (i >= quincenasDiferimiento) {
            // Capital paid in the quincena = scheduled + overdue + unscheduled; only a positive
            // total accumulates.
            pagoTotalAsignadoCapital = pagoAsignadoCapital.add(pagoAsignadoCapitalVencido, presicion).add(pagoNoEsperadoACapital,
                    presicion);
            if (pagoTotalAsignadoCapital.doubleValue() > 0) {
              pagoCapitalAcumulado = pagoCapitalAcumulado.add(pagoTotalAsignadoCapital, presicion);
            }
          }


          // Outstanding overdue and moratory amounts are clamped at zero for the result.
          if (capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion).doubleValue() > 0) {
            capitalVencido = capitalVencidoAcumulado.subtract(capitalVencidoPagadoAcumulado, presicion);
          } else {
            capitalVencido = new BigDecimal(0);
          }
          if (interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion).doubleValue() > 0) {
            interesVencido = interesVencidoAcumulado.subtract(interesVencidoPagadoAcumulado, presicion);
          } else {
            interesVencido = new BigDecimal(0);
          }
          if (ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion).doubleValue() > 0) {
            ivaVencido = ivaVencidoAcumulado.subtract(ivaVencidoPagadoAcumulado, presicion);
          } else {
            ivaVencido = new BigDecimal(0);
          }
          if (ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion).doubleValue() > 0) {
            ivaMoratorio = ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion);
          } else {
            ivaMoratorio = new BigDecimal(0);
          }
          if (interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion).doubleValue() > 0) {
            interesMoratorio = interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion);
          } else {
            interesMoratorio = new BigDecimal(0);
          }


        }

        System.out.println("monto pagado = " + pagoReal);
        System.out.println("montoAPagar = " + PagoIdeal);
        try {
          // Cumulative shortfall after deferral: the first two shortfall quincenas would write
          // type "C" and later ones type "D". Both callers here pass generarMoratorios false.
          if (montoPagado.doubleValue() < montoAPagar.doubleValue() && i >= quincenasDiferimiento) {

            if ((++cuentaMorosidad) < 3 && cuentaMorosidad > 0) {
              if (generarMoratorios && !simulado) {
                InteresMoratorio im = new InteresMoratorio();
                im.setCreditoOtorgado(ot);
                im.setInteresMoratorio("C");
                im.setAnio(quincenaPres.anio);
                im.setQuincena(quincenaPres.numQuincena);
                im.setMonto(
                        (capital.multiply(tasaInteres, presicion)).add(
                                (capital.multiply(tasaInteres, presicion).multiply(new BigDecimal(tasaIVA), presicion)), presicion)
                                .doubleValue());
                im.setPorcentaje(ot.getTasaIva());
                interesMoratorioDAO.save(im);
              }
            } else if (generarMoratorios && !simulado) {
              InteresMoratorio im = new InteresMoratorio();
              im.setCreditoOtorgado(ot);
              im.setInteresMoratorio("D");
              im.setAnio(quincenaPres.anio);
              im.setQuincena(quincenaPres.numQuincena);
              if (cete == null) {
                CatCete cete = new CatCete();
                cete.setEliminado("0");
                this.cete = cetesDAO.findByExample(cete).get(0);
              }
              im.setMonto(
                      capital.multiply(new BigDecimal(1.25).multiply(new BigDecimal(this.cete.getPorcentajeAplicar().doubleValue()),
                              presicion), presicion).doubleValue());
              interesMoratorioDAO.save(im);
            }
          }

        } catch (Exception e) {
          e.printStackTrace();
        }

        // Balance = capital minus this quincena's capital payment, plus unpaid interest, IVA,
        // moratory interest and moratory IVA.
        saldoTotalparaEdodeCuenta =
                capital.subtract(pagoTotalAsignadoCapital, presicion).add(
                        interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion), presicion).add(
                        ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion), presicion).add(
                        interesMoratorioAcumuladoSobreAbonoVencido.subtract(interesMoratorioPagadoAcumulado, presicion), presicion).add(
                        ivaMoratorioAcumuladoSobreAbonoVencido.subtract(ivaMoratorioPagadoAcumulado, presicion), presicion);

        System.out.println("\n---------------------------------------- ");
        System.out.println("Interes Generado Ideal : " + interesGanadoIdealPeriodo);
        System.out.println("Iva Ideal Periodo : " + ivaIdealPeriodo);
        System.out.println("ivaPagadoIdealPeriodo : " + ivaPagadoIdealPeriodo);
        System.out.println("ivaPagadoAcumuladoIdeal : " + ivaPagadoAcumuladoIdeal);
        System.out.println("interesPagadoIdealPeriodo :  " + interesPagadoIdealPeriodo);
        System.out.println("Interes Pagado Acumulado Ideal : " + interesPagadoAcumuladoIdeal);
        System.out.println("pago Capital ideal del periodo : " + pagoAsignadoCapitalIdeal);
        System.out.println("Pago Capital ideal Acumulado : " + pagoCapitalAcumuladoIdeal);
        System.out.println("plazo " + ot.getPlazo().intValue() + " valor i " + i);
        System.out.println("PAGO IDEAL   " + PagoIdeal);
        System.out.println("PAGO REAL   " + pagoReal);
        System.out.println("capital " + capital);
        System.out.println("pagototalAsignadoCapital " + pagoTotalAsignadoCapital);
        System.out.println(" interesGanadoAcumulado " + interesGanadoAcumulado);
        System.out.println(" interesPagadoAcumulado " + interesPagadoAcumulado);
        System.out.println(" ivaGanadoAcumulado " + ivaGanadoAcumulado);
        System.out.println(" ivaPagadoAcumulado " + ivaPagadoAcumulado);
        System.out.println(" interesMoratorioAcumuladoSobreAbonoVencido " + interesMoratorioAcumuladoSobreAbonoVencido);
        System.out.println(" interesMoratorioPagadoAcumulado " + interesMoratorioPagadoAcumulado);
        System.out.println(" ivaMoratorioAcumuladoSobreAbonoVencido " + ivaMoratorioAcumuladoSobreAbonoVencido);
        System.out.println(" ivaMoratorioPagadoAcumulado " + ivaMoratorioPagadoAcumulado);
        System.out.println("interesGanadoPeriodo : " + interesGanadoPeriodo);
        System.out.println("interesGanadoAcumulado : " + interesGanadoAcumulado);
        System.out.println("interesPagadoAcumulado :" + interesPagadoAcumulado);
        System.out.println("interes vencido periodo " + interesVencidoPeriodo);
        System.out.println("interes vencido Acumulado " + interesVencidoAcumulado);
        System.out.println("iva periodo " + ivaPeriodo);
        System.out.println("iva Ganado Acumulado " + ivaGanadoAcumulado);
        System.out.println("iva vencido periodo " + ivaVencidoPeriodo);
        System.out.println("iva vencido Acumulado " + ivaVencidoAcumulado);
        System.out.println("capital vencido periodo " + capitalVencidoPeriodo);
        System.out.println("capital vencido Acumulado " + capitalVencidoAcumulado);
        System.out.println("pago iva del periodo" + ivaPagadoPeriodo);
        System.out.println("pago interes del periodo" + interesPagadoPeriodo);
        System.out.println("pago capital del periodo " + pagoAsignadoCapital);
        System.out.println("pagoAsignadoCapitalVencido :" + pagoAsignadoCapitalVencido);
        System.out.println("pagoTotalAsignadoCapital " + pagoTotalAsignadoCapital);
        System.out.println(" Saldo Total  Edo de Cuenta " + saldoTotalparaEdodeCuenta);

        System.out.println("\n capitalVencido " + capitalVencido);
        System.out.println("interesVencido " + interesVencido);
        System.out.println("ivaVencido " + ivaVencido);
        System.out.println("interes Moratorio " + interesMoratorio);
        System.out.println("iva Moratorio " + ivaMoratorio);
      }

    }



    // These values replace the caller's accumulators and fill the Saldo.
    DesglosePagosVO desglosePagosVO = new DesglosePagosVO();
    desglosePagosVO.setCapital(capital.doubleValue());
    desglosePagosVO.setCapitalVencido(capitalVencido.doubleValue());
    desglosePagosVO.setInteresGanadoAcumulado(interesGanadoAcumulado.doubleValue());
    desglosePagosVO.setInteresPagadoAcumulado(interesPagadoAcumulado.doubleValue());
    desglosePagosVO.setInteresVencido(interesVencido.doubleValue());
    desglosePagosVO.setIvaGanadoAcumulado(ivaGanadoAcumulado.doubleValue());
    desglosePagosVO.setIvaPagadoAcumulado(ivaPagadoAcumulado.doubleValue());
    desglosePagosVO.setIvaVencido(ivaVencido.doubleValue());
    desglosePagosVO.setSaldoTotalparaEdodeCuenta(saldoTotalparaEdodeCuenta.doubleValue());

    return desglosePagosVO;
  }

	
	/**
	 * Rounds half-up through the decimal string of the double: 2.345 to 2 places gives 2.35,
	 * whereas the exact binary value would round to 2.34.
	 */
	double round(double d, int decimalPlace) {
       
		BigDecimal bd = new BigDecimal(Double.toString(d));
        bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);

        return bd.doubleValue();
    }
	/**
	 * Genera el estado de cuenta del prestamo numeroPrestamo.
	 * 
	 * @param numeroPrestamo Numero de prestamo.
	 * 
	 * @return La lista que corresponde al estado de cuenta.
	 */
	public List<QuincenaEstadoCuentaVO> datosEstadoCuenta(Double numeroPrestamo, Integer anio, Integer quincena, ClientInfoVO clientInfo) {

		// se inicializan variables para atacar el problema de topado de intereses
		BigDecimal interesAcumulado = new BigDecimal(0);
		
		BigDecimal ivaAcumulado = new BigDecimal(0);
		
		BigDecimal sumaAcumuladosNoTopados = new BigDecimal(0);
		
		BigDecimal interesAcumuladoTopado = new BigDecimal(0);
		
		BigDecimal ivaAcumuladoTopado= new BigDecimal(0);
		
		BigDecimal sumaAcumuladosTopado= new BigDecimal(0);
		
		BigDecimal excencionIntereses= new BigDecimal(0);
			
		List<QuincenaEstadoCuentaVO> resultados = new ArrayList<QuincenaEstadoCuentaVO>();
		
		// A separate list so that the second run gets every payment, since each run hands its list
		// to quincenasPrestamo.
		List<PagoPrestamoDAOVO> pagoCopia = new ArrayList<PagoPrestamoDAOVO>();
		
		//recupera credito actual
		
		CreditoOtorgado ot = creditoDAO.consultaDatosPrestamo(numeroPrestamo);
		
		// se traen los datos de ramo pensionado desde el DAO
		
		List<CatRPensionado> ramosPensionado = ramoPensionadoDAO.findAllCatRPensionado();
				
		//recupera pagos del prestamo para crear arreglo de modelo algoritmo
		List<PagoPrestamoDAOVO> pago = pagosPrestamoDAO.consultaPagosIndividualizados(ramosPensionado, ot.getNumeroPrestamo().doubleValue()); 
		
		
		for(Iterator iterator = pago.iterator(); iterator.hasNext();)
		{
			PagoPrestamoDAOVO pagoPrestamoDAOVO = (PagoPrestamoDAOVO) iterator.next();
			pagoCopia.add(pagoPrestamoDAOVO);
		}		
		
		//recuperar orden de descuento del prestamo
		
		List<Double> numCredito = new ArrayList<Double>(2);
			numCredito.add(numeroPrestamo);
			
		List<OrdenDescuento> ordenesDescuento = ordenDescuentoDAO.consultaOd(numCredito);
		
		// cancelados must be loaded before either algorithm reads it.
		cancelados = encuentraPrestamosCancelado(numCredito);
		
		//agregar a modelo algoritmo
		
		if (ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo().intValue() == CREDITO_ADICIONAL){
			
			// Adicional credits run twice, capped and uncapped; the exemption is the
			// interest-and-IVA difference between the two last rows.
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&1"+pago);
			//ejecutar el algoritmo general con interes topado
			List<QuincenaEstadoCuentaVO> calculosTopados = algoritmoGeneralEstadoCuenta(ot, ordenesDescuento, pago, anio, quincena,simulacion,true,clientInfo);
			
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&2"+pago.size());
			//ejecutar el algoritmo general con interes sin topado sobre la copia de los pagos
			List<QuincenaEstadoCuentaVO> calculosNoTopados = algoritmoGeneralEstadoCuenta(ot, ordenesDescuento, pagoCopia, anio, quincena,simulacion,false,clientInfo);
			
			
			
			
			//obtenemos los valores finales de las acumulaciones de intereses topados y no topados.
			
			interesAcumulado = new BigDecimal(calculosNoTopados.get(calculosNoTopados.size()-1).getInteresOrdinario());
			
			ivaAcumulado= new BigDecimal(calculosNoTopados.get(calculosNoTopados.size()-1).getIvaOrdinario());
			
			// Uses the last row's single-quincena interest and IVA, and both lists must have rows,
			// which is not the case when the payment breakdown applies.
			sumaAcumuladosNoTopados = interesAcumulado.add(ivaAcumulado);
			
			interesAcumuladoTopado = new BigDecimal( calculosTopados.get(calculosTopados.size()-1).getInteresOrdinario());
			
			ivaAcumuladoTopado = new BigDecimal( calculosTopados.get(calculosTopados.size()-1).getIvaOrdinario());
			
			sumaAcumuladosTopado = interesAcumuladoTopado.add(ivaAcumuladoTopado);			
			
			// Example: uncapped 40 + 6.4 against capped 10 + 1.6 gives an exemption of 34.8.
			excencionIntereses = sumaAcumuladosNoTopados.subtract(sumaAcumuladosTopado);
			
			// Set only on the last uncapped row, which is the list returned.
			calculosNoTopados.get(calculosNoTopados.size()-1).setExcencionInteres(new Double(excencionIntereses.doubleValue()));
			
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
			System.out.println("SUMA ACUMULADOS NO TOPADOS: "+sumaAcumuladosNoTopados);
			System.out.println("SUMA ACUMULADOS TOPADOS: "+ sumaAcumuladosTopado.doubleValue());
			System.out.println("EXCENCION INTERESES: "+excencionIntereses.doubleValue());		
			
			
			 
			// Each run saves the Saldo when not simulated; the uncapped run goes last, so its
			// values are the ones stored.
			resultados = calculosNoTopados;
			
			
		}
		else
		{
			
			System.out.println("AQUI ESTOY :PPPPP");
			// Other types run once, uncapped.
			List<QuincenaEstadoCuentaVO> calculosNoTopados = algoritmoGeneralEstadoCuenta(ot, ordenesDescuento, pago,anio, quincena,simulacion,false,clientInfo);
			resultados = calculosNoTopados;
			
		}

		System.out.println("TAMA\u00c3\u2018O DEL RESULTADO: "+resultados.size());		
		return resultados;
		
	}
	
	/**
	 * Replays a loan like algoritmoGeneral but returns one statement row per quincena, with the
	 * quincena's interest, IVA, running balance and yearly IVA totals. It caps interest only when
	 * topado is set, can move a paid-off status back to vigente, and writes no closing BAJA order.
	 */
	private List<QuincenaEstadoCuentaVO> algoritmoGeneralEstadoCuenta(CreditoOtorgado ot, List<OrdenDescuento> ordenesDescuento, List<PagoPrestamoDAOVO> pagos,Integer anio,Integer quincena, boolean simulado, boolean topado, final ClientInfoVO clientInfo){

		ActualizarSaldoVO vo = new ActualizarSaldoVO();
		vo.credito = ot;

		int tipoPrestamo=ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
		System.out.println("TIPO DE PRESTAMO: "+tipoPrestamo);
		// Remembers the last ordered quincena's ramo for quincenas without an order.
		CatRamo ramoAux= new CatRamo();
		BigDecimal capital = new BigDecimal(ot.getCapitalOriginal().doubleValue());
		BigDecimal tasaIva  = new BigDecimal(0.0); 
		BigDecimal tasaInteres= new BigDecimal(0.0);

		int anioPrestamo = 1900 + ot.getFechaOtorgamiento().getYear();   
		int quincenaPrestamo = Quincena.getQuincena(ot.getFechaOtorgamiento());
		Quincena quincenaFinal = new Quincena();
		quincenaFinal.anio  = anio;
		quincenaFinal.numQuincena = quincena;
		
		// Variable rates per loan type, matched at the grant quincena as in algoritmoGeneral.
		List<CatTasaInteres> catTipoTasaInteres=tasaInteresService.findByCatTasaInteresVariable(ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
		
		if(catTipoTasaInteres.size()>0){
			tasaInteres =new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres,anioPrestamo,quincenaPrestamo));
		}
		else{
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		
		if(tasaInteres.compareTo(new BigDecimal(0.0))==0){
			tasaInteres = new BigDecimal(ot.getTasaInteres().doubleValue());
		}
		
		// tasaIva stays 0 unless an IVA row starts exactly at the grant quincena.
		List<CatTipoIva> catTipoTasaIva;
		String tipoIva =ot.getTipoIva();
		
		if(tipoIva.indexOf("N")>-1){		
			catTipoTasaIva=tasaIvaService.findByCatTasaIvaVariable(tipoIva,anioPrestamo,quincenaPrestamo,quincenaFinal.anio,quincenaFinal.numQuincena);
			if(catTipoTasaIva.size()>0){
				tasaIva=new BigDecimal(tasaIvaUtilizar(catTipoTasaIva,anioPrestamo,quincenaPrestamo));
				System.out.println("TASA IVA: "+tasaIva);
			}	
		}else{
			catTipoTasaIva=tasaIvaService.findByCatTasaIvaVariable(tipoIva,anioPrestamo,quincenaPrestamo,quincenaFinal.anio,quincenaFinal.numQuincena);
			if(catTipoTasaIva.size()>0){
				tasaIva=new BigDecimal(tasaIvaUtilizar(catTipoTasaIva,anioPrestamo,quincenaPrestamo));
			}
			System.out.println("TASA IVA: "+tasaIva);
		}
		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO),presicion); 
		BigDecimal capitalDespuesPago = capital;
		BigDecimal interesOriginal = new BigDecimal(ot.getInteresOriginal().doubleValue());
		BigDecimal interesGanadoPeriodo = new BigDecimal(0.0);
		BigDecimal interesGanadoAcumulado = new BigDecimal(0.0);
		BigDecimal ivaInteresPeriodo = new BigDecimal(0.0);
		BigDecimal ivaGanadoAcumulado = new BigDecimal(0.0);
		BigDecimal interesPagadoAcumulado = new BigDecimal(0.0);
		BigDecimal capitalPagado = new BigDecimal(0.0);
		BigDecimal ivaPagadoAcumulado = new BigDecimal(0.0);
		BigDecimal saldoTotalEdoCuenta = new BigDecimal(0.0);
		BigDecimal montoPagado = new BigDecimal(0.0);
		BigDecimal montoAPagar = new BigDecimal(0.0);
		BigDecimal importeOrdenDescuento = new BigDecimal(0.0);
		
		//Capital Vencido
		BigDecimal ivaVencido =  new BigDecimal(0.0);
		BigDecimal interesVencido =  new BigDecimal(0.0);
		BigDecimal capitalVencido =  new BigDecimal(0.0);

		//Lista para consultar el IVA por anio
		BigDecimal ivaAcumulado =  new BigDecimal(0.0);
		// anioAcumulado and anioAux drive the yearly IVA-paid totals in the two lists below.
		int anioAcumulado = 0;
		int anioAux = anioPrestamo;
		List<QuincenaEstadoCuentaVO> quincenasEstadoCuenta = new ArrayList<QuincenaEstadoCuentaVO>();
		
		List<Double> ivaAcumuladoPeriodo = new ArrayList<Double>();
		List<Integer> anioIvaAcumulado = new ArrayList<Integer>();

		BigDecimal interesMoratorio = new BigDecimal(0.0);
		BigDecimal ivaMoratorio = new BigDecimal(0.0);
		CatParGeneral iniVigenciaBloquesInteres = new CatParGeneral();
		CatParGeneral iniVigenciaDesglosePagos = new CatParGeneral();
		CatParGeneral catpar = new CatParGeneral();
		catpar.setParametro(3);
		List<CatParGeneral> listpar =  parametrosGeneralesDAO.findByExample(catpar);
		if(listpar.size()>0 && listpar.get(0)!=null){
			iniVigenciaBloquesInteres = listpar.get(0); 
		}
		
		CatParGeneral catpar2 = new CatParGeneral();
		catpar2.setParametro(4);
		List<CatParGeneral> listpar2 =  parametrosGeneralesDAO.findByExample(catpar2);
		if(listpar2.size()>0 && listpar2.get(0)!=null){
			iniVigenciaDesglosePagos = listpar2.get(0); 
		}
		Date inicioVigenciaBloquesInteres = iniVigenciaBloquesInteres.getFecha();
		Date inicioVigenciaDesglosePagos = iniVigenciaDesglosePagos.getFecha();
		
		// These two types never write moratory rows here.
		boolean generarMoratorios = true;
		if(tipoPrestamo == CREDITO_ADICIONAL || tipoPrestamo == CREDITO_DAMNIFICADO){
			generarMoratorios = false;
		}
		
		
		// The first order decides pensionado for setup, so the list must not be empty.
		CatRamo ramo = ordenesDescuento.get(0).getCatPagaduria().getCatRamo();
		boolean pensionado = isPensionado(ramo);
		
		Calendar otorgamiento = new GregorianCalendar();
		otorgamiento.setTime(ot.getFechaOtorgamiento());

		//Excepcion a la tasa de interes
		boolean excepcionInt=false;
		boolean aplicaDesglosePagos = false;
		int plazoReduccion =0;
		CatExcepcionInt catExcepcion = new CatExcepcionInt();
		CatDelegacion delegacion = new CatDelegacion();
		CatDelegacionId id = new CatDelegacionId();
		CatTipoPrestamo catTipoPres = new CatTipoPrestamo();
		
		id.setIdCatDelegacion(ot.getCatDelegacion().getId().getIdCatDelegacion());
		id.setIdCatEntidadFed(ot.getCatDelegacion().getId().getIdCatEntidadFed());
		delegacion.setId(id);
		catExcepcion.setCatDelegacion(delegacion);
		catTipoPres.setIdCatTipoPrestamo(ot.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
		catExcepcion.setCatTipoPrestamo(ot.getCreditoSol().getCatTipoPrestamo());
		catExcepcion = excepcionInteresDAO.findExcepcionInt(catExcepcion, ot.getFechaOtorgamiento());

		// Interest exception: its presence is the only way moratory rows arise in this method.
		if(catExcepcion != null){
			excepcionInt=true;
			if(!pensionado)
				plazoReduccion = catExcepcion.getPeriodoValidez(); 
			else{
				plazoReduccion = catExcepcion.getPeriodoValidez();
				plazoReduccion = plazoReduccion / 2; 
			}
			System.out.println("SI HAY EXCEPCIONES DE INTERES #########################");
		}
		else{
			System.out.println("NO HAY EXCEPCIONES DE INTERES #########################");
			excepcionInt = false;
			plazoReduccion = 0; 
		}
		boolean reduccionInteres=false; //Reduccion intereses ordinarios asociados al Plan de Pago.
		List<ConvRedIntMor> reducciones = null;
		boolean aux=false;
		if(ot.getCreditoSol().getBloqueado()==null)
			aux=false;
		else if(ot.getCreditoSol().getBloqueado().equalsIgnoreCase("1"))
			aux=true;
		
		if(aux){
			ConvRedIntMor convenio = new ConvRedIntMor();
			convenio.setCreditoOtorgado(ot);
			reducciones = convReducIntMoratorioDAO.findByExample(convenio);
			reduccionInteres=true;
		}
		else
			reduccionInteres=false;
		
		boolean topeSaldos=false;
		if(tipoPrestamo==CREDITO_ADICIONAL)
			topeSaldos=true;
		// The uncapped run turns the cap off even for adicional credits.
		if(!topado)
			topeSaldos=false;
		
		int dias = 0;
		int periodoDiario = 0;


		Date fechaOtorgamiento = null;
		String DATE_FORMAT = "yyyy-MM-dd";
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	    
	    try
	    {
	        fechaOtorgamiento = sdf.parse(ot.getFechaOtorgamiento().toString());
	    } catch (ParseException e) {e.printStackTrace();}
		
		// Same first-period rule as algoritmoGeneral: daily days only after the cutoff for
		// non-adicional credits.
		if((tipoPrestamo != CREDITO_ADICIONAL) && fechaOtorgamiento.compareTo(FECHA_NO_MORATORIOS)>0){
			System.out.println("TIPO DE PRESTAMO ES DISTINTO AL ADICIONAL Y LA FECHA DE OTORGAMIENTO ES MAYOR A LOS MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			System.out.println("DIA: "+dia);

			if(pensionado){	//pensionado
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);	
			}
			else{
				if(dia <=15){	// si escogio primera quincena
					dias = 15 - dia;
					//segunda quincena
				}else{
					dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - dia;
				}
			}

			periodoDiario = 1;

		}else{
			System.out.println("ES ADICIONAL O LA FECHA ES MENOR A LA DE LOS NO MORATORIOS");
			int dia = otorgamiento.get(Calendar.DAY_OF_MONTH);
			System.out.println("DIA: "+dia);

			if(pensionado){
				dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH) - otorgamiento.get(Calendar.DAY_OF_MONTH);	
			}
			else{
				if(dia <=15){	//primera quincena
					dias = 15;	
					//segunda quincena
				}else{
					dias = otorgamiento.getActualMaximum(Calendar.DAY_OF_MONTH);
				}
			}
		}
		System.out.println("Dias: "+dias);
		System.out.println("periodoDiario: "+periodoDiario);
		// 30-day rate for pensionados and 15 otherwise; revised per quincena below.
		BigDecimal tasaInteresQuincenal = (pensionado)?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));  

		boolean isCancelado = false;
		 CancelaPrestamo cancelacion = cancelados.get(ot.getNumeroPrestamo());
		if(cancelacion!= null){
			isCancelado=true;
		}
		// Here a cancelled non-adicional credit with motive 1 starts from zero capital.
		if(isCancelado && 
		(tipoPrestamo != CREDITO_ADICIONAL)){
			if(cancelacion.getCatMotCanPres().getIdCatMotCanPres().equals(uno)){
				capital = new BigDecimal(0.0);
			}
		}

		Quincena quincenaOtorgamiento = Quincena.calculaQuincena(ot.getFechaOtorgamiento(),pensionado);

		int numQuincenas = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaFinal,pensionado);
		// Counts both ends: quincenasEntre giving 10 replays 11 quincenas.
		numQuincenas++; 

		Quincena quincenaDif = new Quincena();
		quincenaDif.anio = ot.getAnioInicial();
		quincenaDif.numQuincena = ot.getQuincenaInicial();
		// Deferral quincenas before the first discount, which have no entry in the map.
		int quincenasDiferimiento = Quincena.quincenasEntre(quincenaOtorgamiento, quincenaDif,pensionado);

		System.out.println("PENSIONADO: "+pensionado);
		System.out.println("quincenaFinal: "+quincenaFinal.anio+","+quincenaFinal.numQuincena);
		System.out.println("quincenaOtorgamiento: "+quincenaOtorgamiento.anio+","+quincenaOtorgamiento.numQuincena);
		System.out.println("quincenaDif: "+quincenaDif.anio+","+quincenaDif.numQuincena);
		System.out.println("numQuincenas: "+numQuincenas);
		System.out.println("quincenasDiferimiento: "+quincenasDiferimiento);

		Date fechaQuincenFinal = DateUtil.getDateFromQuincena(quincenaFinal.numQuincena,quincenaFinal.anio, pensionado);

		System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-----------------------");
		System.out.println("pagos: "+pagos);
		System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-----------------------");
		List<PagoPrestamoDAOVO> pagos2 = new ArrayList<PagoPrestamoDAOVO>();
		for(int q=0;q<pagos.size();q++){
			PagoPrestamoDAOVO pa = new PagoPrestamoDAOVO();
			pa.setAnioIndividual(pagos.get(q).getAnioIndividual());
			pa.setPrestamo(pagos.get(q).getPrestamo());
			pa.setQuincenaIndividual(pagos.get(q).getQuincenaIndividual());
			pagos2.add(pa);
		}
		
		// Payments and orders for the post-deferral span; unlike algoritmoGeneral, a failure here
		// is not converted.
		Map<Integer,QuincenaPrestamo> quincenasPrestamo = QuincenaPrestamo.quincenasPrestamo(ordenesDescuento,pagos,pensionado, 
				numQuincenas - quincenasDiferimiento);

		// True, so a cancelled adicional credit zeroes its capital at the first replayed quincena.
		boolean banderaCancelado = true;
		int cuentaMorosidad = 0;

		System.out.println("Capital:" + capital.doubleValue());
		System.out.println("TasInteres:" + tasaInteres.doubleValue());
		System.out.println("TasInteresQuincenal:" + tasaInteresQuincenal.doubleValue());
		System.out.println("interesDiario:" + interesDiario.doubleValue());
		System.out.println("MORATORIOS " + generarMoratorios);
		System.out.println("EXCEPCION INTERES " + excepcionInt);
		System.out.println("REDUCCION INTERES " + reduccionInteres);
		System.out.println("TOPE SALDOS " + topeSaldos);
		
		Boolean noCalculoOrdenDEscuento = false;
		//Desglose de Pagos
		DesglosePagosVO desglosePagosVO = null;
		
		System.out.println("FECHA OTORGAMIENTO " + ot.getFechaOtorgamiento());
		System.out.println(" FECHA DESGLOSE PAGOS " + inicioVigenciaDesglosePagos);
		
		// From the desglose start date on, desglosePagos computes everything and the per-quincena
		// loop below does not run. If it throws, the error is raised as code 2 and the values of
		// the empty instance created just above are not copied.
		if(ot.getFechaOtorgamiento().compareTo(inicioVigenciaDesglosePagos)>=0){
			System.out.println("-------APLICA DESGLOSE DE PAGOS");
			aplicaDesglosePagos = true;
			desglosePagosVO = new DesglosePagosVO();
			try {
				 // generarMoratorios goes in as false, so the breakdown writes no moratory rows.
				 desglosePagosVO = desglosePagos(ot, tasaInteres,tasaIva.doubleValue(), false,simulado, quincenasDiferimiento, quincenasPrestamo, 
						isCancelado, tipoPrestamo, banderaCancelado, cancelacion, fechaQuincenFinal, 
						inicioVigenciaBloquesInteres, numQuincenas, dias, periodoDiario, pensionado, presicion, reduccionInteres, reducciones);
			} catch (Exception e) {
				throw ExceptionFactory.getInstance().createException(2, e);
			}
		}else{
	
		
		int x = 0;
		String auxiliar = null;
		String auxiliar2=null;
		
		// One row per replayed quincena, including deferral ones.
		for(int i=0; i < numQuincenas; i++){
			QuincenaEstadoCuentaVO quincenaEstadoCuentaVO = new QuincenaEstadoCuentaVO();
			System.out.println("##############################################");
			System.out.println("Quincena  "+ i);

			System.out.println("A\u00c3\u00b1o Prestamo: " + anioPrestamo+", Quincena Prestamo: "+quincenaPrestamo);


			BigDecimal pagoAsignadoCapital = new BigDecimal(0.0);  
			BigDecimal pagoAsignadoInteres = new BigDecimal(0.0);
			BigDecimal pagoAsignadoIva = new BigDecimal(0.0);
			BigDecimal respaldoTasa = new BigDecimal(0.0);
			
			
			
			boolean res=false;
			QuincenaPrestamo quincenaPres = null;
			// Entries exist only from the deferral end on.
			if(i>=quincenasDiferimiento){
				quincenaPres = quincenasPrestamo.get(Integer.valueOf(i));
			}
			//pensionado segun la orden de descuento de la quincena
			if(quincenaPres != null){
				if(quincenaPres.ordenDescuento != null){
					System.out.println("PATO FELIZ "+pensionado);
					pensionado = isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo());
				}
				System.out.println("PATO FELIZ "+pensionado);
			}
			// Year of the quincena being replayed; compared with anioAux to detect a new year.
			anioAcumulado = anioPrestamo;
			//cambio de Tasas
		
			if(quincenaPres != null){
				if(!(catTipoTasaInteres.isEmpty())){
					respaldoTasa = tasaInteres;
					tasaInteres =new BigDecimal(tasaInteresUtilizar(catTipoTasaInteres,quincenaPres.anio.intValue(),quincenaPres.numQuincena.intValue()));
				}
				if(tasaInteres.compareTo(new BigDecimal(0.0))==0)
					tasaInteres = respaldoTasa;

				if(tasaInteres.compareTo(new BigDecimal(0.0))>0){
					interesDiario = tasaInteres.divide(new BigDecimal(Constants.DIAS_ANIO),presicion); 
					tasaInteresQuincenal = (pensionado)?interesDiario.multiply(new BigDecimal(30)):interesDiario.multiply(new BigDecimal(15));  
				}
				
				// IVA is re-read from the catalog; no row starting in the quincena sets it to 0.
				if(!(catTipoTasaIva.isEmpty())){
					
					tasaIva= new BigDecimal(tasaIvaUtilizar(catTipoTasaIva,quincenaPres.anio.intValue(),quincenaPres.numQuincena.intValue()));
					
					System.out.println("TASA IVA: "+tasaIva);
				}	


			}

			
			if(quincenaPres != null){
				// From the agreement's quincena on, no interest accrues and moratory rows stop.
				if(reduccionInteres){
					res = generaReduccionIntereses(quincenaPres.anio, quincenaPres.numQuincena, ot,reducciones,pensionado);
					generarMoratorios=false;
				}else
					res=false;
			}
				//cancelado
				if(isCancelado && tipoPrestamo == CREDITO_ADICIONAL){
					// Non-insurer cancelled adicional credits add the quincena payment and zero
					// capital once.
					if(!isAseguradora(ot)){
						if(quincenaPres != null)
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
						else
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0.0));
						if(banderaCancelado){
							capital = new BigDecimal(0.0);
							System.out.println("Cancelado++++++++++++++++++++++++++++++++ ");
							banderaCancelado = false;
							generarMoratorios=false;//Se cancela el moratorio cuando el prestamo esta cancelado.
						}
					}else if(isAseguradora(ot) && cancelacion.getFecha().compareTo(fechaQuincenFinal) >=0){					
						if(quincenaPres != null)
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(quincenaPres.montoPago));
						else
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add(new BigDecimal(0.0));
					}					
				}

			
			if(quincenaPres != null){
				// The order's ramo picks the period length and is remembered; the expected amount
				// comes from its importe.
				if(quincenaPres.ordenDescuento != null){
					
					if(isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo())){
						tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
					}
					ramoAux = quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo();
					noCalculoOrdenDEscuento = true;
				}else{
					if(quincenaPres != null){
						if(isPensionado(ramoAux)){
							tasaInteresQuincenal = interesDiario.multiply(new BigDecimal(30));
						}
					}
					noCalculoOrdenDEscuento = false;
				}
				
				// From the interest-block date the period rate comes from bloquesInteres, which
				// reads the order of the quincena.
				if(ot.getFechaOtorgamiento().compareTo(inicioVigenciaBloquesInteres)>=0){
					//Calculo del PAGO POR BLOQUES
					tasaInteresQuincenal = bloquesInteres(tasaInteres,isPensionado(quincenaPres.ordenDescuento.getCatPagaduria().getCatRamo()), quincenaPres.anio ,quincenaPres.numQuincena ,presicion);
					System.out.println("tasaInteresQuincenal por bloques de interes "+tasaInteresQuincenal);
				}
			}
			
					
					
			
			// First quincena: capital only, per day or flat, and zero when an agreement applies.
			if(i==0){//primera quincena
				if(periodoDiario == 1){ //periodos diarios (de acuerdo a los dias del mes)
					interesGanadoPeriodo = capital.multiply(interesDiario).multiply(new BigDecimal(dias));								
				}
				else{
					if(!res){
						interesGanadoPeriodo = capital.multiply(tasaInteresQuincenal);
					}
					else{
						interesGanadoPeriodo = new BigDecimal(0.0);
					}
				}
				//Calculo IVA
				ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);

			}
			else{
				
					System.out.println("---------------------");
					System.out.println("capital anterior: "  +  capital.doubleValue());
					System.out.println("interesGanadoAcumulado: "  +  interesGanadoAcumulado.doubleValue());
					System.out.println("interesPagadoAcumulado: "  +  interesPagadoAcumulado.doubleValue());
					System.out.println("tasaInteresQuincenal: "  +  tasaInteresQuincenal.doubleValue());
					if(!res){
						//Interes sobre el capital mas los intereses pendientes de pago
						interesGanadoPeriodo = capital.add(interesGanadoAcumulado).subtract(interesPagadoAcumulado).multiply(tasaInteresQuincenal);  
	
						//Calculo IVA
						ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
	
						//Sumo los intereses y IVA de los Moratorios
						interesGanadoPeriodo = interesGanadoPeriodo.add(interesMoratorio);
						// The previous quincena's moratory interest and IVA are added once and
						// then cleared.
						ivaInteresPeriodo = ivaInteresPeriodo.add(ivaMoratorio);
						//Se inicializan los valores
						interesMoratorio = new BigDecimal(0.0);
						ivaMoratorio = new BigDecimal(0.0);
						
						//Tope de los intereses al interes original
						if(topeSaldos){
							System.out.println("VA A TOPAR LOS INTERESES &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
							// Capped run: accumulated interest stops at interesOriginal, e.g. 980
							// plus a computed 30 gives 20.
							if((interesGanadoPeriodo.add(interesGanadoAcumulado).compareTo(interesOriginal)>=0) && interesGanadoPeriodo.compareTo(interesOriginal.subtract(interesGanadoAcumulado)) >0	){
								interesGanadoPeriodo = interesOriginal.subtract(interesGanadoAcumulado);
								ivaInteresPeriodo = interesGanadoPeriodo.multiply(tasaIva);
							}							
							if(capitalDespuesPago.compareTo(new BigDecimal(0.0))<0){
								interesGanadoPeriodo = new BigDecimal(0.0);
								ivaInteresPeriodo = new BigDecimal(0.0);

							}
							
						}
						else{
							//capitalDespuesPago en negativo no genera intereses
							if(capitalDespuesPago.compareTo(new BigDecimal(0.0))<0){
								// Even uncapped, a negative capital earns nothing.
								interesGanadoPeriodo = new BigDecimal(0.0);
								ivaInteresPeriodo = new BigDecimal(0.0);
							}

						}
					}
					else{
						ivaInteresPeriodo = new BigDecimal(0.0);
						interesGanadoPeriodo = new BigDecimal(0.0);
	
					}
				}

			// Accumulators feed the waterfall and the next quincena.
			interesGanadoAcumulado = interesGanadoAcumulado.add(interesGanadoPeriodo);			
			
			ivaGanadoAcumulado = ivaGanadoAcumulado.add(ivaInteresPeriodo);
	
			// Only quincenas with an entry apply a payment and add to the expected total.
			if(quincenaPres != null){
				System.out.println("montoPago:"+quincenaPres.montoPago);
	
				BigDecimal monto = new BigDecimal(quincenaPres.montoPago) ;
				montoPagado = montoPagado.add(monto);
	
				if(noCalculoOrdenDEscuento){
					importeOrdenDescuento = new BigDecimal(quincenaPres.ordenDescuento.getImporte().doubleValue());
				}else{
					importeOrdenDescuento = new BigDecimal(0.0);
				}
				//Cargo el importe a pagar
				montoAPagar = montoAPagar.add(importeOrdenDescuento);	
				
				
				BigDecimal pagoHaciaIva = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado);
	
				BigDecimal pagoHaciaInteres = interesGanadoAcumulado.subtract(interesPagadoAcumulado);
	
	
				// Waterfall: IVA, then interest, then capital.
				if(monto.compareTo(pagoHaciaIva)>=0){
	
					pagoAsignadoIva = pagoHaciaIva;
					monto = monto.subtract(pagoAsignadoIva);
	
					if(monto.compareTo(new BigDecimal(0.0))>0 && monto.compareTo(pagoHaciaInteres)>=0){
	
						pagoAsignadoInteres = pagoHaciaInteres;
	
						monto = monto.subtract(pagoAsignadoInteres);
	
						if(monto.compareTo(new BigDecimal(0.0))>0){
	
							pagoAsignadoCapital = monto;
	
							capitalDespuesPago = capital.subtract(pagoAsignadoCapital);
	
							capital = capitalDespuesPago;
						}
					}
					else
						pagoAsignadoInteres = monto;
				}
				else
					pagoAsignadoIva = monto;
	
			}
			// IVA paid is summed per year; when the year changes, the finished year's total and
			// the year are appended and a new sum starts. Quincenas 23 and 24 paying 5 and 6 close
			// that year at 11. The running year is appended only when the next one begins.
			if(anioAcumulado == anioAux){
				ivaAcumulado = ivaAcumulado.add(pagoAsignadoIva);
			}else if(anioAcumulado >= anioPrestamo){
				ivaAcumuladoPeriodo.add(Double.valueOf(ivaAcumulado.doubleValue()));
				anioIvaAcumulado.add(Integer.valueOf(anioAux));
				ivaAcumulado = new BigDecimal(0.0);
				ivaAcumulado = ivaAcumulado.add(pagoAsignadoIva);
				anioAcumulado = anioPrestamo;
				anioAux = anioAcumulado;

				System.out.println("LISTAS: " + ivaAcumuladoPeriodo.get(x).toString() + " " + anioIvaAcumulado.get(x).toString());
				System.out.println("X: "+x);
				x++;
			}

			System.out.println("monto pagado = "+ montoPagado.doubleValue());
			System.out.println("montoAPagar = "+ montoAPagar.doubleValue());
	
			//Moratorios
			if(montoPagado.compareTo(montoAPagar)<0 && (i >= quincenasDiferimiento)){
				System.out.println("####################### GENERA MORATORIOS1 ");	
				BigDecimal capitalPagoMoratorio = new BigDecimal(0.0);
				// Moratory rows here need an interest exception whose plazoReduccion is used up;
				// that counter drops every quincena further down.
				if(excepcionInt && plazoReduccion<=0){
					System.out.println("####################### GENERA MORATORIOS2 ");
					capitalPagoMoratorio = montoAPagar.subtract(montoPagado);
	
					
					System.out.println("INTERES MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).doubleValue());
					System.out.println("IVA MORATORIO: "+capitalPagoMoratorio.multiply(tasaInteresQuincenal).multiply(tasaIva).doubleValue());
					System.out.println("CAPITAL PAGO MORATORIO "+capitalPagoMoratorio.doubleValue());
					// The first two such quincenas write type "C": shortfall × rate × (1 + IVA),
					// and the interest goes into the next quincena.
					if(((++cuentaMorosidad) < 3) && cuentaMorosidad > 0){
						System.out.println("####################### GENERA MORATORIOS3 ");
						if(generarMoratorios){
						if(!simulado){
							System.out.println("####################### GENERA MORATORIOS4 ");
							InteresMoratorio im = new InteresMoratorio();
							im.setCreditoOtorgado(ot);
							im.setInteresMoratorio("C");
							im.setAnio(quincenaPres.anio);
							im.setQuincena(quincenaPres.numQuincena);
							im.setMonto(capitalPagoMoratorio.multiply(tasaInteresQuincenal).add(capitalPagoMoratorio.multiply(tasaInteresQuincenal.multiply(tasaIva))).doubleValue());
							im.setPorcentaje(tasaIva.doubleValue());
							interesMoratorioDAO.save(im);
							
							interesMoratorio = capitalPagoMoratorio.multiply(tasaInteresQuincenal);
							// Half-down to cents before it is added next quincena: 1.505 becomes
							// 1.50.
							interesMoratorio = interesMoratorio.setScale(2, BigDecimal.ROUND_HALF_DOWN);
							ivaMoratorio	   = interesMoratorio.multiply(tasaIva);
						}
					}
					}
					else{
						// Later ones write type "D": shortfall × 1.25 × the cached CETE
						// percentage.
						if(generarMoratorios){
						if(!simulado){
							InteresMoratorio im = new InteresMoratorio();
							im.setCreditoOtorgado(ot);
							im.setInteresMoratorio("D");
							im.setAnio(quincenaPres.anio);
							im.setQuincena(quincenaPres.numQuincena);
							if(this.cete == null){
								CatCete cete = new CatCete();
								cete.setEliminado("0");
								this.cete = cetesDAO.findByExample(cete).get(0);
							}
							im.setMonto(capitalPagoMoratorio.multiply((new BigDecimal(1.25).multiply(new BigDecimal(this.cete.getPorcentajeAplicar().doubleValue())))).doubleValue());
							interesMoratorioDAO.save(im);
						}}
					}
					plazoReduccion--;
				}
			}
			ivaPagadoAcumulado = ivaPagadoAcumulado.add(pagoAsignadoIva);
	
			interesPagadoAcumulado = interesPagadoAcumulado.add(pagoAsignadoInteres);
	
			System.out.println("Pago IVA = " + pagoAsignadoIva.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Pago Interes = " + pagoAsignadoInteres.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Pago Capital = " + pagoAsignadoCapital.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			
	
			System.out.println("Capital Despues pago: " + capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			
	
			System.out.println("Interes Ganado Periodo: " + interesGanadoPeriodo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Interes Ganado Acumulado: " + interesGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Interes Pagado Acumulado: " + interesPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
	
	
			System.out.println("Iva interes Periodo: " + ivaInteresPeriodo.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Iva Ganado Acumulado: " + ivaGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			System.out.println("Iva Pagado Acumulado: " + ivaPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN));
			// Counts down once per quincena, plus once more in shortfall quincenas that hit the
			// exception branch.
			plazoReduccion--;
			System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			
			// Encodes the quincena as year × 100 + quincena through strings: quincena 7 of year Y
			// gives Y07.
			Integer quincenaHasta= 0;
			auxiliar = String.valueOf(anioPrestamo);
			
			int qaux = quincenaPrestamo;
			if(qaux<10){
				auxiliar2="0"+quincenaPrestamo;
			
			}else{
				auxiliar2= String.valueOf(quincenaPrestamo);
			
			}
			String auxil= auxiliar.concat(auxiliar2);
			quincenaHasta=Integer.valueOf(auxil);
			System.out.println("FECHA2: " + quincenaHasta);
	
			//Seteo valores de quincena de estado de cuenta para guardar
			quincenaEstadoCuentaVO.setInteresOrdinario(interesGanadoPeriodo.doubleValue());
			// The row holds this quincena's interest and IVA, not the accumulated values.
			quincenaEstadoCuentaVO.setIvaOrdinario(ivaInteresPeriodo.doubleValue());					
			// Running balance = capital after payments + unpaid interest + unpaid IVA.
			quincenaEstadoCuentaVO.setSaldo((capitalDespuesPago.add(
					(interesGanadoAcumulado.subtract(interesPagadoAcumulado, presicion)).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado, presicion),presicion), presicion)).doubleValue());			
	
			quincenaEstadoCuentaVO.setHasta(quincenaHasta);
			// Every row holds the same two list objects, so all rows see the final yearly totals.
			quincenaEstadoCuentaVO.setAnioIVAList(anioIvaAcumulado);
			quincenaEstadoCuentaVO.setMontoIVAList(ivaAcumuladoPeriodo);
			quincenaEstadoCuentaVO.setPensionado(pensionado);
			System.out.println("I: " + i + ", " + quincenaEstadoCuentaVO.getSaldo().doubleValue() + ", " + quincenaEstadoCuentaVO.getInteresOrdinario() +
					", " + quincenaEstadoCuentaVO.getIvaOrdinario() + ", " + quincenaEstadoCuentaVO.getHasta() + ", " + quincenaEstadoCuentaVO.getPensionado());
			// Inserting at i appends, because the list already has i rows.
			quincenasEstadoCuenta.add(i, quincenaEstadoCuentaVO);
			// Advances the quincena counter, wrapping after 12 or 24.
			if(pensionado){
				if(quincenaPrestamo < QUINCENAS_PENSIONADO){
					quincenaPrestamo++;
				}else{
					quincenaPrestamo = 1;
					anioPrestamo++;
				}
			}
			else{
				if(quincenaPrestamo < QUINCENAS_ANIO){
					quincenaPrestamo++;
				}else{
					quincenaPrestamo = 1;
					anioPrestamo++;
				}
			}

			System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			
			saldoTotalEdoCuenta = capitalDespuesPago.add(interesGanadoAcumulado.subtract(interesPagadoAcumulado).add(ivaGanadoAcumulado.subtract(ivaPagadoAcumulado)));
			System.out.println("SALDO TOTAL EDO CUENTA DESPUES: " +  saldoTotalEdoCuenta.setScale(6, BigDecimal.ROUND_HALF_DOWN));
	
		}//FIN FOR
     }//FIN ELSE DE DESGLOSE DE PAGOS
		
		if(aplicaDesglosePagos){
			
			saldoTotalEdoCuenta = new BigDecimal(desglosePagosVO.getSaldoTotalparaEdodeCuenta());
			capitalDespuesPago = new BigDecimal(desglosePagosVO.getCapital());
			interesGanadoAcumulado = new BigDecimal(desglosePagosVO.getInteresGanadoAcumulado());		
			interesPagadoAcumulado = new BigDecimal(desglosePagosVO.getInteresPagadoAcumulado());
			ivaGanadoAcumulado = new BigDecimal(desglosePagosVO.getIvaGanadoAcumulado());		
			ivaPagadoAcumulado = new BigDecimal(desglosePagosVO.getIvaPagadoAcumulado());
			ivaVencido = new BigDecimal(desglosePagosVO.getIvaVencido());
			interesVencido= new BigDecimal(desglosePagosVO.getInteresVencido());
			capitalVencido =  new BigDecimal(desglosePagosVO.getCapitalVencido());
			
		}
		
		// A fresh Saldo carrying the stored id; the loan's own Saldo object is not modified.
		Saldo saldo = new Saldo();
		if(ot.getSaldo()!=null)
			saldo.setIdSaldo(ot.getSaldo().getIdSaldo());
		else
			saldo.setIdSaldo(0);
		Double sdoReal = saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		Double interesReal = interesGanadoAcumulado.subtract(interesPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		Double ivaReal = ivaGanadoAcumulado.subtract(ivaPagadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
		saldo.setInteresReal(interesReal);
		saldo.setIvaReal(ivaReal);
		// Capital is derived: 1000.00 total minus 20.00 of interest minus 3.20 of IVA gives
		// 976.80.
		saldo.setCapitalReal(sdoReal - interesReal - ivaReal);
		saldo.setFechaReal(fechaQuincenFinal);
		saldo.setCapitalProyectado(saldo.getCapitalReal());
		saldo.setInteresProyectado(saldo.getInteresReal());
		saldo.setIvaProy(saldo.getIvaReal());
		saldo.setFechaProy(fechaQuincenFinal);
		
		saldo.setCapAntesPagProy(capitalDespuesPago.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIntGanadoAcProy(interesGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIntPagadoAcProy(interesPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIvaGanadoAcProy(ivaGanadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIvaPagadoAcProy(ivaPagadoAcumulado.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setCapitalVencido(capitalVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setIvaVencido(ivaVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		saldo.setInteresVencido(interesVencido.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		
		
		
		System.out.println("saldo Capital Real = " + saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		System.out.println("Interes Real = " + interesPagadoAcumulado.subtract(interesGanadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		System.out.println("Iva Real = " + ivaPagadoAcumulado.subtract(ivaGanadoAcumulado).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue());
		System.out.println("Fecha Real: " + fechaQuincenFinal);
		System.out.println("Capital Proyectado: " + saldo.getCapitalReal());
		System.out.println("Interes Proyectado: " + saldo.getInteresReal());
		System.out.println("Iva Proyectado: " + saldo.getIvaProy());
		System.out.println("Fecha Proyeccion: " + fechaQuincenFinal);
			System.out.println("ANTES DEL UPDATE");
			// Nothing below is saved for simulated runs.
			if(!simulado){
			// A non-positive balance adds back devoluciones dated at the final quincena.
			if(saldoTotalEdoCuenta.compareTo(new BigDecimal(0.0))<=0){
				List<Devolucion> devolucionList = devolucionDAO.consultarDevolucionesByNumPrestamo(ot.getNumeroPrestamo().doubleValue());
				if(!devolucionList.isEmpty()){
					for(Devolucion devolu: devolucionList){
						if(fechaQuincenFinal.equals(devolu.getFecha())){
							saldoTotalEdoCuenta = saldoTotalEdoCuenta.add( new BigDecimal(devolu.getCapital().doubleValue() + devolu.getInteres().doubleValue() + devolu.getIva().doubleValue()));
							saldo.setCapitalReal(saldoTotalEdoCuenta.doubleValue());
						}
					}
				}
			}
			
			saldoDAO.update(saldo);
			System.out.println("DESPUES DEL UPDATE");
			BitacoraService.getInstance().registrarBitacora(10, 15, saldo.getIdSaldo(), "SALDO", clientInfo);
			System.out.println("COMPARACION: " + saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0.0)));
			// The last status decides both the payoff mapping and the reopening below.
			EstatusPrestamo esPres = estatusPrestamoDAO.getEstatusPrestamo_Ultimo(ot.getIdCreditoOtorgado());
			EstatusPrestamo nuevoEstatus = new EstatusPrestamo();
			nuevoEstatus.setIdEstatusPrestamo(0);
			nuevoEstatus.setFechaEstatus(new Date());
			nuevoEstatus.setCreditoOtorgado(ot);
			System.out.println("AQUI2");
			boolean cambiarEstatus = false;
			// Payoff at cents: with capital also zero, status 3 → 30, 5 → 50, and 8 → 50 or 30 by
			// forma de pago.
			if(saldoTotalEdoCuenta.setScale(2, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0.0)) <= 0){
				System.out.println("AQUI1");
				if(capital.setScale(2, BigDecimal.ROUND_HALF_DOWN).compareTo(new BigDecimal(0.0)) <= 0){
					int estatus = esPres.getCatEstatusPres().getIdEstatusPres();
					if(estatus == CREDITO_VIGENTE){
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(30);
						ep = (catEstatusPrestamoDAO.findByExample(ep)).get(0);
						nuevoEstatus.setCatEstatusPres(ep);
						cambiarEstatus = true;
					}else if(estatus == CARTA_DE_CREDITO_VIGENTE){
						CatEstatusPres ep = new CatEstatusPres();
						ep.setIdEstatusPres(50);
						ep = (catEstatusPrestamoDAO.findByExample(ep)).get(0);
						nuevoEstatus.setCatEstatusPres(ep);
						cambiarEstatus = true;
					}
					if(estatus == ADEUDO_ANTERIOR){
						if(ot.getCreditoSol().getCatFormaPago().getDescripcion().equals("CARTA DE CREDITO")){
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(50);
							ep = (catEstatusPrestamoDAO.findByExample(ep)).get(0);
							nuevoEstatus.setCatEstatusPres(ep);
						}else{
							CatEstatusPres ep = new CatEstatusPres();
							ep.setIdEstatusPres(30);
							ep = (catEstatusPrestamoDAO.findByExample(ep)).get(0);
							nuevoEstatus.setCatEstatusPres(ep);
						}
						cambiarEstatus = true;
					}
				}
				//Cambio el estatus de la orden de Descuento
				OrdenDescuento ultimaOrden = ordenesDescuento.get(ordenesDescuento.size()-1);
				CatEstatusOd estatusOD = new CatEstatusOd();
				estatusOD.setDescripcion("INACTIVA");
				List<Object> estatus = estatusODDAO.findByExample(estatusOD);
				if(!(estatus.isEmpty())){
					estatusOD =(CatEstatusOd)estatus.get(0);
					ultimaOrden.setCatEstatusOd(estatusOD);
					ordenDescuentoDAO.update(ultimaOrden);
				}
			}else{
				// A positive balance reopens a paid-off loan: 30 back to 3, 50 back to 5.
				int estatus = esPres.getCatEstatusPres().getIdEstatusPres();
				if(estatus == 30){
					CatEstatusPres ep = new CatEstatusPres();
					ep.setIdEstatusPres(CREDITO_VIGENTE);
					ep = (catEstatusPrestamoDAO.findByExample(ep)).get(0);
					nuevoEstatus.setCatEstatusPres(ep);
					cambiarEstatus = true;
				}else if(estatus == 50){
					CatEstatusPres ep = new CatEstatusPres();
					ep.setIdEstatusPres(CARTA_DE_CREDITO_VIGENTE);
					ep = (catEstatusPrestamoDAO.findByExample(ep)).get(0);
					nuevoEstatus.setCatEstatusPres(ep);
					cambiarEstatus = true;
				}
			}
			// A status row is saved only when one of the mappings applied.
			if(cambiarEstatus){
				System.out.println("VOY A GUARDAR EL ESTATUS");
				estatusPrestamoDAO.save(nuevoEstatus);
			}
		}
		vo.saldo = saldo;
		return quincenasEstadoCuenta;
	}

	/**
	 * Builds statement rows for a list of loans in chunks of 50000, each up to its overdue
	 * quincena, and returns one row list per credit in the order the DAO returns them.
	 */
	public List<List<QuincenaEstadoCuentaVO>> actualizarSaldosEstadoCuentaLote(List<Double> numeroPrestamos, Boolean simulado, final ClientInfoVO clientInfo){
		int cuenta = numeroPrestamos.size();
		final int fase = 50000;
		int index = 0; 
		List<List<QuincenaEstadoCuentaVO>> quincenaEstadoCuentaLote = new ArrayList<List<QuincenaEstadoCuentaVO>>();
		System.out.println("CUENTA: "+cuenta);
		// Equivalent to cuenta > 0; 120000 loans give chunks of 50000, 50000 and 20000.
		while(cuenta>fase||cuenta>0){
			System.out.println("EN EL WHILE "); 
			List<Double> array;
			if(cuenta>fase){
				array = numeroPrestamos.subList(index, index+fase);
				cuenta-=fase;
			}else{
				array = numeroPrestamos.subList(index, index+cuenta);
				System.out.println("QUE HAY: "+index+" FASE: "+fase);
				System.out.println("TAMA\u00c3\u2018O DEL ARRAY "+array.size());
				cuenta=0;
			}
			index+=fase;
			List<CreditoOtorgado> creditos = creditoDAO.buscaCreditos(array);
			List<QuincenaEstadoCuentaVO> quincenasEstadoCuentaVO = null;
			for (CreditoOtorgado ot : creditos) {
				quincenasEstadoCuentaVO = new ArrayList<QuincenaEstadoCuentaVO>();
				boolean isPensionado = isPensionado(ot.getCatPagaduria().getCatRamo());
				Quincena q = Quincena.getQuincenaVencida(isPensionado);
				// Each credit uses its own calendar's overdue quincena and the simulado flag.
				quincenasEstadoCuentaVO = datosEstadoCuenta(ot.getNumeroPrestamo(), Integer.valueOf(q.anio), Integer.valueOf(q.numQuincena), simulado, clientInfo);
				quincenaEstadoCuentaLote.add(quincenasEstadoCuentaVO);
			}
		}
		return quincenaEstadoCuentaLote;
	}

	public List<QuincenaEstadoCuentaVO> datosEstadoCuenta(Double numeroPrestamo, Integer anio, Integer quincena, Boolean simulado, final ClientInfoVO clientInfo){
		System.out.println("SE VA A SIMULAR? "+simulado);
		// Sets the shared flag for the four-argument overload; the finally block clears it even
		// when that call throws.
		simulacion = simulado;
		try {
			return this.datosEstadoCuenta(numeroPrestamo, anio, quincena, clientInfo);
		} finally {
			simulacion = false;
		}
	}
}
