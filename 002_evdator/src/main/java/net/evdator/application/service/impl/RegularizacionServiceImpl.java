/*
 * Works out new repayment terms for granted credits that have fallen behind, and can store them.
 * The entry point first checks the request and loads the loan and its payment capacities. It then
 * applies the eligibility rules and takes the interest and IVA rates from catalogs. From a future
 * projection of the balance it derives a term and an installment, and splits the installment into
 * discount orders across the capacities used. When the request asks for it, the code saves the
 * regularization, its orders, a history row, an alternate credit status and the projection, or
 * else a failed-regularization record. The capacity list and loan lookup live in instance fields
 * that one call fills before the validation and capacity-ordering steps read them.
 */
package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoFormaRegularizacionDAO;
import net.evdator.application.integration.dao.ICatalogoIvaFronterizoDAO;
import net.evdator.application.integration.dao.ICatalogoMotivoNoRegularizacionDAO;
import net.evdator.application.integration.dao.ICatalogoTasaInteresDAO;
import net.evdator.application.integration.dao.IConceptoOdDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IHistRegularizacionDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.IProyeccionRegularizacionDAO;
import net.evdator.application.integration.dao.IRegularizacionDAO;
import net.evdator.application.integration.dao.IRegularizacionFallidaDAO;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatMotNoReg;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.HistRegul;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.ProyeccionRegul;
import net.evdator.application.integration.entity.RegulFallida;
import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.AdministrarOrdenDescuentoService;
import net.evdator.application.service.BuscarPrestamoBeanService;
import net.evdator.application.service.CRUDCatalogoEstatusODService;
import net.evdator.application.service.CRUDCatalogoEstatusPrestamoService;
import net.evdator.application.service.CRUDCatalogoOficinasService;
import net.evdator.application.service.CRUDCatalogoTasaIvaService;
import net.evdator.application.service.CRUDCatalogoTipoOdService;
import net.evdator.application.service.CRUDCatalogoTipoRegistroODService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.DeduccionesService;
import net.evdator.application.service.EstatusAlternoPrestamoService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.utils.OperationUtil;
import net.evdator.application.vo.CalculaDescuentoVO;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.CapacidadPago;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.application.vo.ProyeccionFuturaVO;
import net.evdator.application.vo.Quincena;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class RegularizacionServiceImpl implements RegularizacionService
{

	/**
	 * Six significant digits, used only when comparing the last payment with the order amount
	 * times the matched quincenas in validaRegularizacion; 1234.567 becomes 1234.57 before the
	 * comparison.
	 */
	MathContext presicion = new MathContext( 6);

	/**
	 * Stores new regularizations and answers ultimaRegularizacion by pagaduría.
	 */
	@Autowired
	@Qualifier ( "regularizacionDAO" )
	private IRegularizacionDAO regularizacionDAO;

	/**
	 * Read in validaRegularizacion for the loan's discount orders queried with status 1; the last
	 * one returned is treated as the current order.
	 */
	@Autowired
	@Qualifier ( "crudOrdenesDescuentoDAO" )
	private IOrdenesDescuentoDAO odDAO;

	/**
	 * Supplies the holder's current credits; more than two of them rejects the regularization.
	 */
	@Autowired
	@Qualifier ( "creditoOtorgado" )
	private ICreditoOtorgadoDAO creditoOtorgado;

	@Autowired
	@Qualifier ( "regularizacionFallida" )
	private IRegularizacionFallidaDAO regularizacionFallida;

	@Autowired
	@Qualifier ( "cDeduccionesService" )
	private DeduccionesService cDeduccionesService;

	@Autowired
	@Qualifier ( "BuscarPrestamoBeanServiceImpl" )
	private BuscarPrestamoBeanService buscarPrestamoBeanServiceImpl;

	/**
	 * Individualized payment records, read both for the total paid and for the punctual-payment
	 * rule.
	 */
	@Autowired
	@Qualifier ( "movimientoPagosDAO" )
	private IPagoPrestamoDAO movimientoPagosDAO;

	/**
	 * Queried by example for stored projection rows and used to merge new ones in saveProyeccion.
	 */
	@Autowired
	@Qualifier ( "proyeccionRegularizacionDAO" )
	private IProyeccionRegularizacionDAO proyeccionRegularizacionDAO;

	@Autowired
	@Qualifier ( "crudCatalogoTipoOdService" )
	private CRUDCatalogoTipoOdService crudCatalogoTipoOdService;

	@Autowired
	@Qualifier ( "crudCatalogoEstatusODService" )
	private CRUDCatalogoEstatusODService crudCatalogoEstatusODService;

	@Autowired
	@Qualifier ( "crudCatalogoTipoRegistroODService" )
	private CRUDCatalogoTipoRegistroODService crudCatalogoTipoRegistroODService;

	@Autowired
	@Qualifier ( "conceptoOdDAO" )
	private IConceptoOdDAO conceptoOdDAO;

	@Autowired
	@Qualifier ( "crudCatalogoEstatusPrestamoService" )
	private CRUDCatalogoEstatusPrestamoService crudCatalogoEstatusPrestamoService;

	@Autowired
	@Qualifier ( "cEstatusAlternoPrestamoService" )
	private EstatusAlternoPrestamoService cEstatusAlternoPrestamoService;

	@Autowired
	@Qualifier ( "historicoRegularizacionDAO" )
	private IHistRegularizacionDAO historicoRegularizacionDAO;

	@Autowired
	@Qualifier ( "crudCatalogoOficinasService" )
	private CRUDCatalogoOficinasService crudCatalogoOficinasService;

	@Autowired
	@Qualifier ( "catalogoMotivoNoRegularizacionDAO" )
	private ICatalogoMotivoNoRegularizacionDAO catalogoMotivoNoRegularizacionDAO;

	@Autowired
	@Qualifier ( "crudCatalogoFormaRegularizacionDAO" )
	private ICatalogoFormaRegularizacionDAO crudCatalogoFormaRegularizacionDAO;

	/**
	 * Produces the future projection whose periods give the deferral count and whose balance is
	 * what gets regularized.
	 */
	@Autowired
	@Qualifier ( "ActualizarSaldoETLService" )
	private ActualizarSaldoETLService actualizarSaldoETLService;

	@Autowired
	@Qualifier ( "crudCatalogoTasaInteresDAO" )
	private ICatalogoTasaInteresDAO crudCatalogoTasaInteresDAO;

	@Autowired
	@Qualifier ( "crudCatalogoTasaIvaService" )
	private CRUDCatalogoTasaIvaService crudCatalogoTasaIvaService;

	@Autowired
	@Qualifier ( "consultarAVService" )
	private ConsultarAVService consultarAVService;

	@Autowired
	@Qualifier ( "crudCatalogoIvaFronterizoDAO" )
	private ICatalogoIvaFronterizoDAO crudCatalogoIvaFronterizoDAO;

	/**
	 * Granting calculation that yields the installment returned by calculaDesctoACD.
	 */
	@Autowired
	@Qualifier ( "otorgamientoCreditoProcesos" )
	private OtorgamientoCreditoProcesos ot;

	/**
	 * Persists each discount order once the regularization has an id.
	 */
	@Autowired
	@Qualifier ( "administrarOrdenDescuentoService" )
	private AdministrarOrdenDescuentoService odService;

	/**
	 * Capacities from the last calculaCP call. validaRegularizacion reads them, and obtenerCPs
	 * removes and reorders entries in this same list, so they must be filled for the current
	 * credit before either runs.
	 */
	private List<CapacidadPago> cps = new ArrayList<CapacidadPago>();

	/**
	 * Starts as the search example for buscarPrestamo, then is replaced by the last loan found,
	 * and later steps read the loan data from here.
	 */
	private PrestamoVO prestamo = new PrestamoVO();

	/**
	 * Gates the console traces; while true, altaRegularizacion and calculaPlazo dereference the
	 * fields they print.
	 */
	private boolean DEBUG = true;

	/**
	 * Persists through the DAO and, only when a row comes back, writes a bitácora entry with codes
	 * 9 and 14 and the new id. A logging failure is swallowed, so the saved regularization is
	 * still returned. With DEBUG on, regul must carry a forma, a pagaduría with id, a credit and a
	 * date, or the traces throw.
	 */
	@Override
	public Regularizacion altaRegularizacion( Regularizacion regul, ClientInfoVO clientInfo )
		{
			Regularizacion result = null;
			if ( DEBUG )
				{
					System.out.println( "Insertando regularizacion" );
					System.out.println( "getCapital " + regul.getCapital() );
					System.out.println( "getIdCatFormaReg " + regul.getCatFormaReg().getIdCatFormaReg() );
					System.out.println( "getIdCatPagaduria " + regul.getCatPagaduria().getId().getIdCatPagaduria() );
					System.out.println( "getIdCatRamo " + regul.getCatPagaduria().getId().getIdCatRamo() );
					System.out.println( "getIdCreditoOtorgado " + regul.getCreditoOtorgado().getIdCreditoOtorgado() );
					System.out.println( "getDescuento " + regul.getDescuento() );
					System.out.println( "getFechaRegularizacion " + regul.getFechaRegularizacion().toString() );
					System.out.println( "getIdRegularizacion " + regul.getIdRegularizacion() );
					System.out.println( "getInteres " + regul.getInteres() );
					System.out.println( "getIva " + regul.getIva() );
					System.out.println( "getOrden " + regul.getOrden() );
					System.out.println( "getPlazo " + regul.getPlazo() );
					System.out.println( "getSaldo " + regul.getSaldo() );
				}
			result = regularizacionDAO.altaRegularizacion( regul );
			if ( result != null )
				{
					try
						{
							BitacoraService.getInstance().registrarBitacora( 9, 14, result.getIdRegularizacion(), "REGULARIZACION", clientInfo );
						}
					catch ( Exception e )
						{
						}
				}
			return result;
		}

	/**
	 * Each element goes through the single-request version in order, and the results keep that
	 * order. Any exception, including the coded ones the single version throws, is rethrown
	 * wrapped as code 2097. Elements handled before the failing one may already have stored their
	 * regularization.
	 */
	@Override
	public List<NuevasCondicionesVO> calculaNuevasCondicionesReg( List<CalculoRegularizacionVO> nv, ClientInfoVO clientInfo )
		{
			List<NuevasCondicionesVO> newConditions = new ArrayList<NuevasCondicionesVO>();
			if ( nv == null || nv.isEmpty() )
				{
					throw ExceptionFactory.getInstance().createException( 2085 );
				}
			else
				{
					try
						{
							for ( CalculoRegularizacionVO calculo : nv )
								{
									NuevasCondicionesVO condicion = calculaNuevasCondicionesReg( calculo, clientInfo );
									newConditions.add( condicion );
								}
							return newConditions;
						}
					catch ( Exception e )
						{
							e.printStackTrace();
							throw ExceptionFactory.getInstance().createException( 2097, e );
						}
				}
		}

	/**
	 * The result is not persisted unless tipoRegul is above 0. Outcomes are: an exception for
	 * missing input, form 12 when the projection fails or is empty, a motive and ord_desc false
	 * when a rule rejects the credit, or the full conditions with their orders.
	 */
	@Override
	public NuevasCondicionesVO calculaNuevasCondicionesReg( CalculoRegularizacionVO nv, ClientInfoVO clientInfo )
		{
			NuevasCondicionesVO condicion = new NuevasCondicionesVO();
			Integer motivoNoReg = 0;
			int tipoPrestamo = 0;
			Double numPrestamo = 0.0;
			Double saldoReal = 0.0;
			Integer numRenrivan = 0;
			boolean pensionado = false;
			// Obtener Informacion del prestamo
			if ( nv == null )
				{
					condicion.setId_forma_reg( 15 );
					condicion.setCatMotNoReg( obtenerMotivo( 15 ) );
					throw ExceptionFactory.getInstance().createException( 2086 );
				}
			// Each guard writes form 15 and its motive into the local result and then throws, so
			// callers see only the code. 2086 covers a missing request, form or balance, 2087 a
			// missing holder or holder number, and 2025 a missing credit.
			if ( nv.getDerechohabiente() == null || nv.getDerechohabiente().getNumRenrivan() == null )
				{
					condicion.setId_forma_reg( 15 );
					condicion.setCatMotNoReg( obtenerMotivo( 15 ) );
					throw ExceptionFactory.getInstance().createException( 2087 );
				}
			else
				{
					if ( nv.getCreditoOtorgado() == null )
						{
							condicion.setId_forma_reg( 15 );
							condicion.setCatMotNoReg( obtenerMotivo( 15 ) );
							throw ExceptionFactory.getInstance().createException( 2025 );
						}
					if ( nv.getFormaRegularizar() == null )
						{
							condicion.setId_forma_reg( 15 );
							condicion.setCatMotNoReg( obtenerMotivo( 15 ) );
							throw ExceptionFactory.getInstance().createException( 2086 );
						}
					if ( nv.getSaldo() == null )
						{
							condicion.setId_forma_reg( 15 );
							condicion.setCatMotNoReg( obtenerMotivo( 15 ) );
							throw ExceptionFactory.getInstance().createException( 2086 );
						}
					else
						{
							condicion.setCreditoOtorgado( nv.getCreditoOtorgado() );
							// The shared prestamo field becomes the search example for this
							// credit; the loop below leaves it holding the last loan returned.
							prestamo.setCreditoOtorgado( nv.getCreditoOtorgado() );
							List<PrestamoVO> prestamos = buscarPrestamoBeanServiceImpl.buscarPrestamo( prestamo );
							if ( prestamos != null && !prestamos.isEmpty() )
								{
									for ( PrestamoVO prestamoVO : prestamos )
										{
											prestamo = prestamoVO;
										}
									// Assumes the loan found has a status with its catalog entry,
									// since this trace dereferences them.
									System.out.println( "Estatus del prestamo " + prestamo.getEstatusPrestamo().getCatEstatusPres().getIdEstatusPres() );
									tipoPrestamo = prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
									pensionado = prestamo.getPensionado();
									numPrestamo = nv.getCreditoOtorgado().getNumeroPrestamo();
									numRenrivan = nv.getDerechohabiente().getNumRenrivan();
									// Saldo real: capital mas interes
									saldoReal = prestamo.getCreditoOtorgado().getSaldo().getCapitalReal() + prestamo.getCreditoOtorgado().getSaldo().getInteresReal();
									// Filling cps here is what lets validaRegularizacion and
									// obtenerCPs work on this holder's capacities.
									cps = cDeduccionesService.calculaCP( nv.getDerechohabiente().getNumRenrivan(), tipoPrestamo, nv.isTotalPercepciones() );
								}
							else
								{
									// With no loan found, rule validation is skipped and the
									// motive goes to the failure branch.
									motivoNoReg = Constants.NO_REGULARIZADO_NO_PRESTAMOS;
								}
							// Calcular CP y validar reglas de regularizacion
							Double cp = 0.0;
							System.out.println();
							// Rules run only when no earlier motive is set.
							if ( motivoNoReg == 0 )
								{
									motivoNoReg = validaRegularizacion( numRenrivan, numPrestamo, prestamo );
								}
							// Validacion de reglas de regularizacion satisfactoria
							if ( motivoNoReg < 4 )
								{
									// validaRegularizacion returns 2, or 3 for type 13, when every
									// rule passes; motives of 4 or more fall to the failure branch
									// at the end.
									Quincena qna;
									// Pensioners are handled in months and the rest in quincenas,
									// so qna is the current period in that unit and every later
									// period calculation follows the same choice.
									if ( pensionado )
										{
											qna = DateUtil.getMesByDate( new Date() );
										}
									else
										{
											qna = DateUtil.getQuincenaByDate( new Date() );
										}
									// Calcular Tasa interes y Tasa Iva
									nv.setTasa_interes( obtenerTasaInteres( tipoPrestamo, qna ) );
									// A catalog miss gives 0, in which case the credit's own rate
									// is used.
									if ( nv.getTasa_interes() <= 0 )
										{
											nv.setTasa_interes( prestamo.getCreditoOtorgado().getTasaInteres() );
										}
									// The IVA rate depends on the holder's postal code and the
									// current period.
									nv.setTasa_iva( obtenerTasaIva( numRenrivan, qna ) );
									// Calcular Proyección Futura a regularizar
									ProyeccionFuturaVO proyeccion = null;
									// The number of projected periods becomes the deferral that
									// pushes the start of the new term forward.
									int diferimiento = 0;
									Map<Integer, Double> proyeccionAdeudo = new HashMap<Integer, Double>();
									Saldo sdo = new Saldo();
									try
										{
											// A failing projection ends the call with form 12 and
											// nothing stored.
											proyeccion = actualizarSaldoETLService.proyeccionFutura( nv.getCreditoOtorgado() );
											diferimiento = proyeccion.getProyeccionRegulaList().size();
											// Keys start at 1 so period n of the projection maps
											// to its amount; the granting calculation receives
											// this map.
											int m = 1;
											for ( ProyeccionRegul proy : proyeccion.getProyeccionRegulaList() )
												{
													proyeccionAdeudo.put( m, proy.getMonto() );
													m++;
												}
											sdo = proyeccion.getSaldo();
										}
									catch ( Exception e )
										{
											condicion.setId_forma_reg( 12 );
											return condicion;
										}
									// The balance to regularize is projected capital plus
									// projected interest; the projected IVA is added per
									// installment further down.
									Double saldo = sdo.getCapitalProyectado() + sdo.getInteresProyectado();
									// A projection with no periods also returns form 12 without
									// storing anything.
									if ( diferimiento == 0 )
										{
											condicion.setId_forma_reg( 12 );
											return condicion;
										}
									else
										{
											// Capa de Pago por CREDITO VIGENTE
											/*
											 * Obtener CP acorde al crédito
											 * que se va a regularizar
											 */
											List<CapacidadPago> capacidades = obtenerCPs( cps, tipoPrestamo, nv.getCreditoOtorgado() );
											// Receives each capacity actually used, in order; the
											// orders, the salary percentage, the nombramiento and
											// the pagaduría all come from it.
											List<CapacidadPago> cpsReg = new ArrayList<CapacidadPago>();
											Long plaz = 0L;
											Double descto = 0.0;
											// Capacities are added one at a time and the term is
											// recomputed against the combined capacity. The loop
											// stops early, by pushing i to the end, once the term
											// fits 60 months for a pensioner capacity or 120
											// quincenas otherwise. The capacity that brings the
											// term within limit is still added to cpsReg.
											for ( int i = 0; i < capacidades.size(); i++ )
												{
													CapacidadPago cpi = capacidades.get( i );
													// cp is the running sum of the capacities used so
													// far, and the installment is held under it.
													cp = cp + cpi.getCp();
													// The flag is overwritten on each pass, so the start
													// and end periods follow the last capacity used.
													pensionado = cpi.isPensionado();
													Double totalPagado = 0.0;
													// Obtener monto de pagado
													// de prestamo
													totalPagado = obtenerTotalPagado( numPrestamo );
													System.out.println( "---- total pagado " + totalPagado );
													// Obtener monto proyectado a
													// la fecha
													totalPagado = totalPagado + obtenerTotalProyectado( numPrestamo );
													System.out.println( "---- total pagado con proyeccion " + totalPagado );
													// Calcular descuento inicial
													Double desctoInicial = 0.0;
													// Form 4 takes the initial discount from the
													// request. An amount is used as given, while a
													// percentage is multiplied by the capacity's salary
													// as a fraction, so 0.3 of 10000 gives 3000. When
													// both are above 0 the percentage wins because it is
													// assigned last.
													if ( nv.getFormaRegularizar().getIdFormaReg() == 4 )
														{
															if ( nv.getImport_desc() > 0.0 )
																{
																	desctoInicial = nv.getImport_desc();
																}
															if ( nv.getPorc_desc() > 0.0 )
																{
																	desctoInicial = nv.getPorc_desc() * cpi.getSueldo();
																}
														}
													else
														{
															// Any other form blends the original discount toward
															// the combined capacity.
															desctoInicial = calculaDescuentoInicial( prestamo, cp, pensionado );
														}
													Double tasaInteres = 0.0;
													if ( pensionado )
														{
															tasaInteres = nv.getTasa_interes() / 12;
														}
													else
														{
															tasaInteres = nv.getTasa_interes() / 24;
														}
													// Calcular Plazo
													plaz = calculaPlazo( prestamo, saldo, desctoInicial, cp, nv.getTasa_interes(), nv.getTasa_iva(), totalPagado );
													// Calcular Nuevo Descuento; si excede la CP se incrementa el plazo
													descto = calculaDesctoACD( saldoReal, plaz, nv.getTasa_interes(), nv.getTasa_iva(), prestamo, tipoPrestamo, proyeccionAdeudo );
													// The term grows by one until the installment from
													// the granting calculation no longer exceeds the
													// combined capacity. The loop ends only once a
													// longer term brings the installment down that far.
													while ( descto > cp )
														{
															plaz++;
															descto = calculaDesctoACD( saldoReal, plaz, nv.getTasa_interes(), nv.getTasa_iva(), prestamo, tipoPrestamo, proyeccionAdeudo );
														}
													// These limits match the 60 and 120 used by
													// calculaDescuentoInicial.
													if ( cpi.isPensionado() )
														{
															if ( plaz <= 60 )
																{
																	i = capacidades.size();
																}
														}
													else
														{
															if ( plaz <= 120 )
																{
																	i = capacidades.size();
																}
														}
													/* Se añade la CP */
													cpsReg.add( cpi );
												}
											// The Long term passes through its decimal text; a
											// value beyond Integer range would throw
											// NumberFormatException.
											Integer plazo = Integer.parseInt( plaz.toString() );
											// Calculo del Nuevo descuento
											descto = descto + sdo.getIvaProy() / plazo;
											// The projected IVA has just been spread evenly over
											// the term, so 120 over 24 periods adds 5 to each
											// installment. The total is then rounded to cents.
											descto = OperationUtil.redondear( descto, 2 );
											// Calcular Quincena de Inicio de reg
											Quincena qnaInicio = obtenerQuincenaInicio( qna, diferimiento, pensionado );
											// Calcular Quincena de fin de reg
											Quincena qnaFin = obtenerQuincenaFin( qnaInicio, plazo, pensionado );
								
											/*
											 * Calculo de Dif cuando hay
											 * diferimiento, al calcular las
											 * quincenas consumidas se esta
											 * considerando un aplicación
											 * inmediata
											 */
											String dif = DateUtil.deleteQuincenas( qnaInicio.getQuincena(), qnaInicio.getAnio(), 1 );
											// dif holds four year digits followed by the period
											// number, so the year is the first four characters and
											// the period is the rest.
											Integer mesFin = Integer.parseInt( dif.substring( 4, dif.length() ) );
											Integer anioFin = Integer.parseInt( dif.substring( 0, 4 ) );
											// Consolidacion y redondeo de
											// valores
											saldo = OperationUtil.redondear( saldo, 2 );
											// totalReg is everything the new term collects, for
											// example 1000 times 24 gives 24000.
											Double totalReg = OperationUtil.redondear( ( descto * plazo ), 2 );
											// The excess over the balance is split into interest
											// and its IVA. With totalReg 24000, saldo 20000 and
											// IVA 0.16, interest is 4000/1.16 = 3448.28 and IVA is
											// 551.72.
											Double interesReg = OperationUtil.redondear( ( (totalReg - saldo) / (1 + nv.getTasa_iva()) ), 2 );
											Double ivaReg = OperationUtil.redondear( ( interesReg * (nv.getTasa_iva()) ), 2 );
											Double totalDif = saldo;
											// The growth from the real balance to the projected
											// one is split between interest and IVA in the same
											// way.
											Double interesDif = OperationUtil.redondear( ( (saldo - saldoReal ) / ( 1 + nv.getTasa_iva() )), 2 );
											Double ivaDif = OperationUtil.redondear( ( interesDif * (nv.getTasa_iva()) ), 2 );
											Double salario = 0.0;
											// The installment as a percentage of the summed
											// salaries of the capacities used, so 1000 against
											// 10000 gives 10.0.
											Double porcSbc = OperationUtil.redondear( calcularPorcSueldo( cpsReg, descto ), 2 );
											// Needs at least one capacity used; an empty cpsReg
											// throws IndexOutOfBoundsException here.
											int nombramiento = cpsReg.get( 0 ).getNombramiento();
											// Generar Orden Descuento
											List<OrdenDescuento> ods = new ArrayList<OrdenDescuento>();
									
											OrdenDescuento od = null;
											// restante tracks the part of the installment not yet
											// assigned to an order; once it reaches 0, any later
											// capacities get zero-amount orders.
											Double restante = descto;
											// One order is built per capacity used. Each order's
											// amount is the lesser of its capacity and the part of
											// the installment still unassigned. The interest share follows that
											// amount's fraction of the installment, so 600 of an
											// installment of 1000 takes 60% of interesReg.
											for ( CapacidadPago capacidadPago : cpsReg )
												{
													od = new OrdenDescuento();
													if ( capacidadPago.getCp() > restante )
														{
															od.setImporte( restante );
														}
													else
														{
															od.setImporte( capacidadPago.getCp() );
														}
													restante = restante - od.getImporte();
									
													// Share of the installment carried by this order, as
													// a percentage; it scales interesReg at the next
													// step.
													Double porcOd = ( (od.getImporte() * 100.0) / descto );
													Double interesRegOd = interesReg * ( porcOd / 100.0);
													Double.valueOf( ( interesRegOd * nv.getTasa_iva() ) );
													od.setPlazo( plazo );
													od.setAnioFin( qnaFin.getAnio() );
													od.setAnioInicio( qnaInicio.getAnio() );
													// clientInfo must be non-null, since it supplies the
													// user stored on each order.
													od.setIdUsuario( clientInfo.getIdUser() );
													CatPagaduria catPagaduria = new CatPagaduria();
													CatPagaduriaId id = new CatPagaduriaId();
													id.setIdCatPagaduria( capacidadPago.getPagaduria() );
													id.setIdCatRamo( capacidadPago.getRamo() );
													catPagaduria.setId( id );
													od.setCatPagaduria( catPagaduria );
													// The office comes from the same ramo and pagaduría
													// as the capacity that funds this order.
													CatOficina catOficina = obtenerOficina( id.getIdCatRamo(), id.getIdCatPagaduria() );
													od.setCatOficina( catOficina );
													// Status, concept, record type and order type are
													// resolved through catalogs; concept and order type
													// use 8 for type 13 and 3 otherwise.
													od.setCatEstatusOd( obtenerEstatusOd( tipoPrestamo ) );
													od.setConceptoOd( obtenerConceptoOd( tipoPrestamo ) );
													od.setCatTipoRegOd( obtenerTipoReg( tipoPrestamo ) );
													od.setCatTipoOd( obtenerTipoOd( tipoPrestamo ) );
													od.setCreditoOtorgado( nv.getCreditoOtorgado() );
													od.setDatoSeguridad( "" );
													od.setEstatus( 1 );
													// Placeholder id; it is cleared to null before the
													// order is saved.
													od.setIdOrdenDescuento( 0 );
													od.setInteres( interesRegOd );
													od.setQuincenaFin( qnaFin.getQuincena() );
													od.setQuincenaIni( qnaInicio.getQuincena() );
													od.setAnioFin( qnaFin.getAnio() );
													od.setAnioInicio( qnaInicio.getAnio() );
									
													ods.add( od );
								
												}
											// Asignacion de motivo de regularizacion para tipo PRENDARIO
											if ( tipoPrestamo == 13 )
												{
									
													// Type 13 reports form 3, the same code
													// validaRegularizacion gives that type on success.
													motivoNoReg = 3;
												}
											/* Se crean objetos para el resultado */
											condicion.setCapa_pago( cp );
											condicion.setCatFormaReg( nv.getFormaRegularizar() );
											condicion.setCreditoOtorgado( nv.getCreditoOtorgado() );
											condicion.setDesc_mes_o_quin_reg( descto );
											condicion.setDesc_propuesto( descto );
											// La diferencia en descuento es 0
											condicion.setDescuento_dif( 0.0  );
											condicion.setFecha_reg( new Date() );
											condicion.setId_cat_forma_reg( nv.getFormaRegularizar().getIdFormaReg() );
											condicion.setId_forma_reg( motivoNoReg );
											// Period codes are year digits followed by the
											// unpadded period number, so period 5 adds one digit
											// and period 15 adds two.
											condicion.setMes_o_quin_fin_dif( Integer.parseInt( qnaFin.getAnio()+""+qnaFin.getQuincena() ) );
											condicion.setMes_o_quin_ini_reg( Integer.parseInt( qnaInicio.getAnio()+""+qnaInicio.getQuincena() ) );
											condicion.setMes_o_quin_inicio_dif( Integer.parseInt( qna.getAnio()+""+qna.getQuincena() ) );
											condicion.setNombramiento( nombramiento );
											// The first capacity used is the credit's own
											// pagaduría whenever obtenerCPs found a match, because
											// that step moves it to the front.
											condicion.setPagaduria( cpsReg.get( 0 ).getPagaduria());
											condicion.setPlazo_mes_o_quin_reg( plazo );
											condicion.setPorc_desc_propuesto( porcSbc );
											condicion.setPorc_sbc( porcSbc );
											condicion.setRamo( cpsReg.get( 0 ).getRamo() );
											condicion.setSalario( salario );
											condicion.setSaldo_capitalizado_dif( saldo );
											condicion.setSaldo_capitalizado_real( nv.getSaldo().getCapitalReal() );
											condicion.setSaldo_capitalizado_reg( saldo );
											condicion.setSaldo_interes_dif( interesDif );
											condicion.setSaldo_interes_real( nv.getSaldo().getInteresReal() );
											condicion.setSaldo_interes_reg( interesReg );
											condicion.setSaldo_iva_dif( ivaDif );
											condicion.setSaldo_iva_real( nv.getSaldo().getIvaReal() );
											condicion.setSaldo_iva_reg( ivaReg );
											condicion.setSaldo_reg( saldo );
											condicion.setSaldo_total_dif( totalDif );
											// The real total includes IVA, unlike saldoReal, which
											// leaves it out.
											condicion.setSaldo_total_real( nv.getSaldo().getCapitalReal() + nv.getSaldo().getInteresReal() + nv.getSaldo().getIvaReal() );
											condicion.setSaldo_total_reg( totalReg );
											condicion.setTasa_int_anual_dif( nv.getTasa_interes() );
											condicion.setOds( ods );
											// With tipoRegul of 0 or less nothing is stored and
											// only the computed conditions are returned.
											if ( nv.getTipoRegul() > 0 )
												{
													Regularizacion reg = new Regularizacion();
													reg.setCapital( saldo );
													reg.setCatFormaReg( obtenerFormaRegularizar( nv.getFormaRegularizar().getIdFormaReg() ) );
													
													// The regularization takes the pagaduría of the
													// first order, which is the first capacity used.
													reg.setCatPagaduria( ods.get( 0 ).getCatPagaduria());
													 
													reg.setCreditoOtorgado( nv.getCreditoOtorgado() );
													reg.setDescuento( descto );
													reg.setFechaRegularizacion( new Date() );
													reg.setInteres( interesReg );
													reg.setIva( ivaReg );
													reg.setPlazo( plazo );
													reg.setSaldo( saldo );
													// The saved regularization must come back non-null,
													// because its id is read next.
													Regularizacion rg = altaRegularizacion( reg, clientInfo );
									
													int regId = rg.getIdRegularizacion();
													// Only a positive id leads on to storing the orders,
													// the history, the alternate status and the
													// projection, in that order.
													if ( regId > 0 )
														{
															for ( OrdenDescuento orden : ods )
																{
																	// Clearing the placeholder id and linking the saved
																	// regularization prepares each order for
																	// agregarOrdenDescuentoCredito.
																	orden.setIdOrdenDescuento( null );
																	orden.setRegularizacion( rg );
																	odService.agregarOrdenDescuentoCredito( orden );
									
																}
															condicion.setOrd_desc( true );
															// Guarda
															// historico
															// regularizacion
															HistRegul hReg = new HistRegul();
															hReg.setCapital( saldo );
															hReg.setCreditoOtorgado( nv.getCreditoOtorgado() );
															hReg.setFecha( new Date() );
															hReg.setInteres( interesReg );
															hReg.setIva( ivaReg );
															hReg.setPlazo( plazo );
															hReg.setSaldoRegularizado( totalReg );
															hReg.setSaldoRegularizar( saldo );
															// History records the balance regularized together
															// with the total the new term will collect.
															historicoRegularizacionDAO.getEntityManager().merge( hReg );
									
															// Actualiza estatus de
															// credito
															EstatusAltCred estatus = new EstatusAltCred();
															estatus.setCreditoOtorgado( nv.getCreditoOtorgado() );
															estatus.setFechaEstatus( new Date() );
															// Marks the credit with the alternate status
															// ESTATUS_ALTERNO_REGULARIZAR, resolved through the
															// catalog.
															estatus.setCatEstatusPres( obtenerEstatus( Constants.ESTATUS_ALTERNO_REGULARIZAR ) );
															cEstatusAlternoPrestamoService.saveEstatusAltCred( estatus );
									
															// Almacena proyeccion
															saveProyeccion( proyeccion );
														}
												}
								
										}
										
								}
							else
								{
									// Records the rejection motive for this credit; it is stored
									// only when tipoRegul is above 0, while the motive object is
									// always returned.
									RegulFallida regF = new RegulFallida();
									CatMotNoReg catMotNoReg = new CatMotNoReg();
									catMotNoReg.setIdCatMotNoReg( motivoNoReg );
									regF.setCatMotNoReg( catMotNoReg );
									regF.setCreditoOtorgado( nv.getCreditoOtorgado() );
									regF.setIdRegulFallida( 0 );
									regF.setFecha( new Date() );
									if ( nv.getTipoRegul() > 0 )
										{
											ingresaRegularizacionFallida( regF );
										}
									condicion.setOrd_desc( false );
									condicion.setId_forma_reg( motivoNoReg );
									condicion.setCatMotNoReg( obtenerMotivo( motivoNoReg ) );
								}
						}
				}
			return condicion;
		}
		
	

	/**
	 * Stores the failed attempt through the DAO's entity manager merge.
	 */
	@Override
	public void ingresaRegularizacionFallida( RegulFallida regulFallida )
		{
			regularizacionFallida.getEntityManager().merge( regulFallida );
		}
		

	/**
	 * Passes the pagaduría straight to the DAO.
	 */
	@Override
	public Regularizacion ultimaRegularizacion( CatPagaduria catPagaduria )
		{
			return regularizacionDAO.ultimaRegularizacion( catPagaduria );
		}


	/**
	 * Rules are checked in a fixed order and the first match returns its Constants motive; if none
	 * matches, the result is 2, or 3 for type 13. The shared cps field must already hold this
	 * holder's capacities.
	 */
	private int validaRegularizacion( Integer numRenrivan, Double numPrestamo, PrestamoVO prestamo )
		{
			int res = 0;
			// The rule uses the current quincena even for pensioners.
			Quincena qn = DateUtil.getQuincenaByDate( new Date() );
			int anio = qn.getAnio();
			int qna = qn.getQuincena();
			int estatus = prestamo.getEstatusPrestamo().getCatEstatusPres().getIdEstatusPres();
			int tipoPrestamo = prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
			if ( tipoPrestamo == 13 )
				{
					res = 3;
				}
			else
				{
					res = 2;
				}
			//REGLA 10
			if ( estatus == 10 )
				{
					return Constants.NO_REGULARIZADO_CANCELADO;
				}
			//REGLA 7
			if ( estatus == 30 || estatus == 50 || estatus == 20 )
				{
					return Constants.NO_REGULARIZADO_SALDADO;
				}
			//REGLA 11
			if ( estatus == 58 || estatus == 59 || estatus == 60 )
				{
					return Constants.NO_REGULARIZADO_DEVOLUCION;
				}
			//REGLA 8
			if ( cps.isEmpty() )
				{
					return Constants.NO_REGULARIZADO_NO_PLAZA;
				}
			//REGLA 4
			List<CreditoOtorgado> creditos = creditoOtorgado.consultaCreditosVigentes( numRenrivan.intValue() );
			// Up to two current credits are allowed; a third one rejects the request.
			if ( creditos.size() > 2 )
				{
					return Constants.NO_REGULARIZADO_CREDITOS_VIGENTES;
				}
			else
				{
					OrdenDescuento ordenVigente = null;
					// A holder whose only capacity is a pension is rejected by rule 14.
					if ( cps.size() == 1 )
						{
							//REGLA 14
							if ( cps.get( 0 ).isPensionado() )
								{
									return Constants.NO_REGULARIZADO_PLAZA_PENSIONADO;
								}
							//REGLA 9
							if (  cps.get( 0 ).isPensionado() && tipoPrestamo == 13 )
								{
									return Constants.NO_REGULARIZADO_ADICIONAL_PENSIONADO_PERSONAL_VIGENTE;
								}
						}
					// The last order returned becomes the current order, or stays null when there
					// is none.
					List<OrdenDescuento> ods = odDAO.consultaOrdenDescuento( numPrestamo, null, 1 );
					for ( OrdenDescuento od : ods )
						{
							ordenVigente = od;
						}
					Double cap = 0.0;
					for ( CapacidadPago cp : cps )
						{
							if ( ordenVigente != null )
								{
									// Rule 15 rejects the request when the current order's amount
									// exactly equals a capacity's adicional or personal amount.
									if ( ordenVigente.getImporte().doubleValue() == cp.getAdicional().doubleValue() || ordenVigente.getImporte().doubleValue() == cp.getPersonal().doubleValue() )
										{
											//REGLA 15
											return Constants.NO_REGULARIZADO_DSCTO_PLAZA;
										}
								}
								
							if ( cp == null || cp.getCp() == null )
								{
									cp.setCp( 0.0 );
								}
							// cap is the sum of all capacities; a total of 0 rejects the request
							// as unable to pay.
							cap = cap + cp.getCp();
							System.out.println( "Capacidad de pago " + cap );
						}
					//REGLA 13
					if ( cap == 0 )
						{
							return Constants.NO_REGULARIZADO_INCAPACIDAD_PAGO;
						}
					else
						{
							int difQnas = 0;
							int qnas = 0;
							double importeOd = 0;
							if ( ordenVigente != null )
								{
									difQnas = DateUtil.getDifQuincenas( ordenVigente.getQuincenaIni(), ordenVigente.getAnioInicio(), qna, anio );
									importeOd = ordenVigente.getImporte();
								}
							
							List<PagoPrestamoDAOVO> pagos = movimientoPagosDAO.consultaPagosIndividualizados(
									numPrestamo.doubleValue(), 1 );
							Double totalPago = 0.0;
							for ( PagoPrestamoDAOVO pagoPrestamo : pagos )
								{
									// totalPago keeps only the amount of the last payment in the
									// list, not a sum.
									totalPago = pagoPrestamo.getPrestamo().getMonto();
								}
							if ( pagos.size() >= 1 )
								{
									List<Boolean> pago = new ArrayList<Boolean>();
									// Looks at up to the last three payments and marks each one
									// whose end period is the quincena before the current one. The
									// target period is the same on every pass.
									for ( int i = 1; i < 4 && i <= pagos.size(); i++ )
										{
											String quin = DateUtil.deleteQuincenas( qn.getQuincena(), qn.getAnio(), 1 );
											int anioP = Integer.parseInt( quin.substring( 0, 4 ) );
											int qnaP = Integer.parseInt( quin.substring( 4, quin.length() ) );
											if ( pagos.get( pagos.size() - i ).getPrestamo().getQuincenaFin().intValue() == qnaP && pagos.get( pagos.size() - i ).getPrestamo().getAnioFin().intValue() == anioP )
												{
													pago.add( true );
												}
											else
												{
													pago.add( false );
												}
										}
									// the quincenas (up to three) that the last payment, which ended in the last
									// quincena, covers: rule 5 when it paid the order's amount for each of them
									qnas = Collections.frequency( pago, true );
									// If the current order is 500, one payment matched and the
									// last payment was 500, the values are equal at six digits and
									// the credit counts as punctual. Without a current order,
									// importeOd is 0, so only a zero payment matches.
									BigDecimal totalPagoBD = new BigDecimal( totalPago.doubleValue(), presicion );
									BigDecimal importeOD = new BigDecimal( importeOd, presicion );
									BigDecimal qnasByImporteOd = importeOD.multiply( new BigDecimal( qnas ), presicion );
									
									if ( totalPagoBD.compareTo( qnasByImporteOd ) == 0 )
										{
											return Constants.NO_REGULARIZADO_PAGOS_PUNTUALES;
										}
								}
							// Checked last: a real capital of zero or less returns
							// NO_REGULARIZADO_SALDADO even though earlier rules passed.
							if ( prestamo.getCreditoOtorgado().getSaldo().getCapitalReal() <= 0.0 )
								{
									return Constants.NO_REGULARIZADO_SALDADO;
								}
						}
				}
			return res;
		}

	/**
	 * Returns true only when the capacity strictly exceeds one period of interest with IVA. That
	 * period is 30 days for a pensioner and 15 otherwise, taken over Constants.DIAS_ANIO days a
	 * year.
	 */
	public boolean calculaCL( CapacidadPago cp, Double sdo, Double tasaInt, Double tasaIva )
		{
			boolean res = false;
			int dp = 0;
			Double cl = 0.0;
			if ( cp.isPensionado() )
				{
					dp = 30;
				}
			else
				{
					dp = 15;
				}
			cl = sdo * ( tasaInt * OperationUtil.dividir( dp, Constants.DIAS_ANIO ) ) * ( 1 + tasaIva );
			if ( cp.getCp() > cl )
				{
					res = true;
				}
			else
				{
					res = false;
				}
			return res;
		}

	/**
	 * Type 13 takes its own branch when what was paid is at most the original discount times the
	 * elapsed quincenas. Every other case solves the annuity term for the balance at the given
	 * payment. The result is never below 1.
	 */
	public long calculaPlazo( PrestamoVO prestamo, Double saldo, Double desctoInicial, Double cp, Double tasaInteres, Double tasaIva, Double totalPagado )
		{
			long plazo = 0;
			Double desctoOrig = prestamo.getCreditoOtorgado().getDescuento();
			int tipoPrestamo = prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo();
			/* Cálculo de Antigüedad de crédito (AT) */
			int at = calculaAT( prestamo.getCreditoOtorgado() );
			// For type 13, the term is the unpaid original total over the original discount. With
			// 12000 owed, 2000 paid and a discount of 500, the term is 20.
			if ( tipoPrestamo == 13 && totalPagado <= ( desctoOrig * at ) )
				{
					/* Si es un crédito Prendario */
					Double mtp = prestamo.getCreditoOtorgado().getCapitalOriginal() + prestamo.getCreditoOtorgado().getInteresOriginal() + prestamo.getCreditoOtorgado().getIvaOriginal();
					Double pla = ( mtp - totalPagado ) / desctoOrig;
					if ( DEBUG )
						{
							System.out.println( " mtp " + mtp );
							System.out.println( " pla " + pla );
						}
					plazo = Math.round( pla );
				}
			else
				{
					Double TiIva = tasaInteres * (1 + tasaIva);
					Double calculo = ( ( saldo * TiIva) / desctoInicial );
					// n = −ln(1 − S·r/D)/ln(1+r), where r is the rate with IVA. With S 10000, r
					// 0.01 and D 500, n is 0.2231/0.00995 = 22.4, which rounds to 22. If S·r
					// exceeds D, the logarithm gives NaN, which rounds to 0 and becomes 1 below.
					Double pla = ( -Math.log( 1 - calculo ) ) / ( Math.log( 1 + TiIva ) );
					plazo = Math.round( pla );
					if ( DEBUG )
						{
							System.out.println( " TiIva " + TiIva );
							System.out.println( " saldo " + saldo );
							System.out.println( " desctoInicial " + desctoInicial );
							System.out.println( " calculo " + calculo );
							System.out.println( " pla " + pla );
						}
				}
			// The term is never less than one period.
			if ( plazo <= 0 )
				{
					plazo = 1;
				}
			System.out.println( "--- Plazo " + plazo );
			return plazo;
		}

	/**
	 * For type 13, a capacity at or under the original discount is used as is. Otherwise the
	 * discount moves from the original toward the capacity in proportion to the quincenas elapsed
	 * since the credit's final quincena. That count is clamped to between 0 and 60 or 120.
	 */
	public Double calculaDescuentoInicial( PrestamoVO prestamo, Double cp, boolean pensionado )
		{
			Double descto = 0.0;
			Quincena ftp = calculaFTP( prestamo.getCreditoOtorgado() );
			Quincena fr = calculaFR();
			int anios = 0;
			Double desctoOrig = prestamo.getCreditoOtorgado().getDescuento();
			if ( pensionado )
				{
					anios = 60;
				}
			else
				{
					anios = 120;
				}
			if ( prestamo.getCreditoOtorgado().getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo() == 13 && cp <= desctoOrig )
				{
					/* Si es un crédito Prendario */
					descto = cp;
				}
			else
				{
					// Calculo de diferencia de quincenas
					int difQnas;
					difQnas = DateUtil.getDifQuincenas( ftp.getQuincena(), ftp.getAnio(), fr.getQuincena(), fr.getAnio() );
					System.out.println( "--- difQnas " + difQnas );
					int tU = Math.min( anios, Math.max( 0, difQnas ) );
					Double t = OperationUtil.dividir( tU, anios );
					// Linear blend: with t 0.25, an original discount of 400 and a capacity of
					// 1000, the result is 400 + 600·0.25 = 550.
					descto = desctoOrig + ( cp - desctoOrig ) * t;
				}
			System.out.println( "--- Descuento " + descto );
			return descto;
		}

	/**
	 * Builds a Quincena from the credit's final year and quincena.
	 */
	public Quincena calculaFTP( CreditoOtorgado credito )
		{
			Quincena ftp = new Quincena();
			ftp.setAnio( credito.getAnioFinal() );
			ftp.setQuincena( credito.getQuincenaFinal() );
			return ftp;
		}

	/**
	 * Current quincena from the system clock.
	 */
	public Quincena calculaFR()
		{
			Date fr = new Date();
			Quincena qFR = DateUtil.getQuincenaByDate( fr );
			return qFR;
		}

	/**
	 * Quincenas elapsed since the credit's first quincena, clamped to between 0 and the credit's
	 * term. With a term of 48 and 60 elapsed, the result is 48.
	 */
	public int calculaAT( CreditoOtorgado credito )
		{
			Quincena fr = calculaFR();
			// Quincenas transcurridas desde la quincena inicial del credito otorgado
			int at = DateUtil.getDifQuincenas( credito.getQuincenaInicial(), credito.getAnioInicial(), fr.getQuincena(), fr.getAnio() );
			if ( at < 0 )
				{
					at = 0;
				}
			if ( at > credito.getPlazo() )
				{
					at = credito.getPlazo();
				}
			return at;
		}

	/**
	 * The annuity payment S·r/(1−(1+r)^−n), where r is the rate with IVA, is only printed to the
	 * console. The value returned is descuentoSolicitado from the granting calculation. That call
	 * receives the balance, rate, term, loan type, IVA rate, the credit's pagaduría and the
	 * projected-debt map.
	 */
	public Double calculaDesctoACD( Double saldo, Long plazo, Double tasaInteres, Double tasaIva, PrestamoVO prestamo, Integer tipoPrestamo, Map<Integer, Double> proyeccionAdeudo )
		{
			Double descto = 0.0;
			Double tIIva = tasaInteres * ( 1 + tasaIva );
			descto = ( saldo * tIIva ) / ( 1 - Math.pow( ( 1 + tIIva ), -plazo ) );
			if ( descto < 0 )
				{
					descto = 0.0;
				}
			if ( DEBUG )
				{
					System.out.println( "tIIva " + tIIva );
					System.out.println( "saldo " + saldo );
					System.out.println( "plazo " + plazo );
				}
			System.out.println( "--- descto ACD " + descto );
			// Calculo con el algoritmo de otorgamiento
			CalculaDescuentoVO descuento = new CalculaDescuentoVO();
			descuento.setProyeccionAdeudo( proyeccionAdeudo );
			descuento.setCatPagaduria( prestamo.getCreditoOtorgado().getCatPagaduria() );
			descuento.setMontoOtorgado( saldo );
			descuento.setInteresMonto( tasaInteres );
			descuento.setPlazoSolicitado( plazo.intValue() );
			descuento.setIdTipoPrestamo( tipoPrestamo );
			descuento.setIvaOtorgado( tasaIva );
			descuento = ot.calculaDescuento( descuento );
			return descuento.getDescuentoSolicitado();
		}

	/**
	 * Sums the amount of every individualized payment returned for the loan; with none, the total
	 * is 0.0.
	 */
	private Double obtenerTotalPagado( Double numeroPrestamo )
		{
			Double total = 0.0;
			List<PagoPrestamoDAOVO> pagos = movimientoPagosDAO.consultaPagosIndividualizados( numeroPrestamo.doubleValue(), 1 );
			for ( PagoPrestamoDAOVO pagoPrestamo : pagos )
				{
					total = total + pagoPrestamo.getPrestamo().getMonto();
				}
			return total;
		}

	/**
	 * Finds stored projection rows by example on the credit number and returns the last row's
	 * amount, not a sum; with no rows it returns 0.0.
	 */
	private Double obtenerTotalProyectado( Double numeroPrestamo )
		{
			Double total = 0.0;
			ProyeccionRegul proy = new ProyeccionRegul();
			Regularizacion reg = new Regularizacion();
			CreditoOtorgado cr = new CreditoOtorgado();
			cr.setNumeroPrestamo( numeroPrestamo );
			reg.setCreditoOtorgado( cr );
			proy.setRegularizacion( reg );
			List<ProyeccionRegul> pagosProy = proyeccionRegularizacionDAO.findByExample( proy );
			for ( ProyeccionRegul pagoProyectado : pagosProy )
				{
					total = pagoProyectado.getMonto();
				}
			return total;
		}

	/**
	 * Looks up the rate by loan type, quincena and year, and returns 0.0 when the catalog has no
	 * entry.
	 */
	private Double obtenerTasaInteres( Integer tipoPrestamo, Quincena qna )
		{
			Double tasa = 0.0;
			CatTasaInteres tInteres = crudCatalogoTasaInteresDAO.findTasaInteres( tipoPrestamo, qna.getQuincena(), qna.getAnio() );
			if ( tInteres == null )
				{
					tasa = 0.0;
				}
			else
				{
					tasa = tInteres.getTasa();
				}
			return tasa;
		}

	/**
	 * Takes the postal code of the last personal-data record, or 0 when there is none, and maps it
	 * to an IVA type. The percentage for that type and period is then read, so a missing catalog
	 * entry throws here.
	 */
	private Double obtenerTasaIva( Integer numRenrivan, Quincena qna )
		{
			Double tasaIva;
			int cp = 0;
			List<DatosPersonales> datos = consultarAVService.consultaDatosPersonalesDerechohabienteList( numRenrivan, "", "", "", "", "" );
			for ( DatosPersonales datosPersonales : datos )
				{
					cp = datosPersonales.getCodigoPostal();
				}
			// Asignar id IVA
			String tipoIva = crudCatalogoIvaFronterizoDAO.buscarTipoIva( cp );
			CatTipoIva cIva = crudCatalogoTasaIvaService.findByTipoIvaAnioQuincena( tipoIva, qna.getAnio(), qna.getQuincena() );
			tasaIva = cIva.getPorcentajeTipoIva();
			return tasaIva;
		}

	/**
	 * Drops zero capacities, and drops pensioner capacities for type 13. It then moves the
	 * capacity matching the credit's ramo and pagaduría to the front so it is used first. Removals
	 * and reordering act on the shared cps field, which is the list the single call passes in and
	 * gets back.
	 */
	private List<CapacidadPago> obtenerCPs( List<CapacidadPago> capas_pago, int tipoPrestamo, CreditoOtorgado credito )
		{
			List<CapacidadPago> cpis = capas_pago;
			// Se recorre una copia porque la lista de CPs se modifica dentro del ciclo
			for ( CapacidadPago cpi : new ArrayList<CapacidadPago>( cpis ) )
				{
					if ( cpi.getCp() == 0.0 )
						{
							cps.remove( cpi );
						}
					if ( tipoPrestamo == 13 )
						{
							if ( cpi.isPensionado() )
								{
									cps.remove( cpi );
								}
						}
					if ( cpi.getRamo().intValue() == credito.getCatPagaduria().getId().getIdCatRamo().intValue() && cpi.getPagaduria().equals( credito.getCatPagaduria().getId().getIdCatPagaduria() ) )
						{
							cps.remove( cpi );
							cps.add( 0, cpi );
						}
				}
			return capas_pago;
		}

	/**
	 * Pensioners move forward by the deferral in months. Everyone else moves forward in quincenas
	 * on the year-plus-period text, which is then parsed back as four year digits and the rest as
	 * the period.
	 */
	@Override
	public Quincena obtenerQuincenaInicio( Quincena qnaActual, int diferimiento, boolean pensionado )
		{
			Quincena qna = new Quincena();
			if ( pensionado )
				{
					qna = DateUtil.addMes( qnaActual.getQuincena(), qnaActual.getAnio(), diferimiento );
				}
			else
				{
					String qnas = DateUtil.addQuincenas( qnaActual.getAnio() + "" + qnaActual.getQuincena(), diferimiento );
					qna.setAnio( Integer.parseInt( qnas.substring( 0, 4 ) ) );
					qna.setQuincena( Integer.parseInt( qnas.substring( 4, qnas.length() ) ) );
				}
			return qna;
		}

	/**
	 * Pensioner terms advance by months. Other terms advance by quincenas, and the end is the
	 * quincena just before the one so reached.
	 */
	@Override
	public Quincena obtenerQuincenaFin( Quincena qnainicio, int plazo, boolean pensionado )
		{
			Quincena qna = new Quincena();
			
			if ( pensionado )
				{
					qna = DateUtil.addMes( qnainicio.getQuincena(), qnainicio.getAnio(), plazo );
				}
			else
				{
					// Stepping back one quincena makes the start the first installment, so a term
					// of 24 ends on the 24th quincena counting the start.
					String qnas = DateUtil.addQuincenas( qnainicio.getAnio() + "" + qnainicio.getQuincena(), plazo );
					qnas = DateUtil.deleteQuincenas( Integer.parseInt( qnas.substring( 4, qnas.length() ) ), Integer.parseInt( qnas.substring( 0, 4 ) ), 1 );
					qna.setAnio( Integer.parseInt( qnas.substring( 0, 4 ) ) );
					qna.setQuincena( Integer.parseInt( qnas.substring( 4, qnas.length() ) ) );
				}
			
			return qna;
		}

	/**
	 * The installment as a percentage of the summed salaries; a zero salary sum gives an infinite
	 * or NaN double.
	 */
	private Double calcularPorcSueldo( List<CapacidadPago> cpsReg, Double descto )
		{
			Double porcSbc = 0.0;
			Double sueldo = 0.0;
			for ( CapacidadPago capacidadPago : cpsReg )
				{
					sueldo = sueldo + capacidadPago.getSueldo();
				}
			porcSbc = ( descto * 100.0 ) / sueldo;
			return porcSbc;
		}

	/**
	 * Queries the catalog by id, 8 for type 13 and 3 otherwise. The last match is returned, or the
	 * bare example holding only the id when nothing matches.
	 */
	private CatTipoOd obtenerTipoOd( int tipoPrestamo )
		{
			CatTipoOd catTipoOd = new CatTipoOd();
			if ( tipoPrestamo == 13 )
				{
					catTipoOd.setIdTipoOd( 8 ); // Revisar identificador de
					// orden prendaria
				}
			else
				{
					catTipoOd.setIdTipoOd( 3 );
				}
			List<CatTipoOd> tipos = crudCatalogoTipoOdService.findCatTipoOd( catTipoOd );
			for ( CatTipoOd tipo : tipos )
				{
					catTipoOd = tipo;
				}
			return catTipoOd;
		}

	/**
	 * Ignores the loan type and always looks up Constants.ESTATUS_OD_ACTIVA, keeping the last
	 * match or the bare example.
	 */
	private CatEstatusOd obtenerEstatusOd( int tipoPrestamo )
		{
			CatEstatusOd catEstatusOd = new CatEstatusOd();
			catEstatusOd.setIdCatEstatusOd( Constants.ESTATUS_OD_ACTIVA ); // Revisar identificador de
			// orden
			List<CatEstatusOd> estatus = crudCatalogoEstatusODService.findCatEstatusOd( catEstatusOd );
			for ( CatEstatusOd estat : estatus )
				{
					catEstatusOd = estat;
				}
			return catEstatusOd;
		}

	/**
	 * Always looks up Constants.TIPO_REG_OD, keeping the last match or the bare example.
	 */
	private CatTipoRegOd obtenerTipoReg( int tipoPrestamo )
		{
			CatTipoRegOd catTipoRegOd = new CatTipoRegOd();
			catTipoRegOd.setIdTipoRegOd( Constants.TIPO_REG_OD );
			List<CatTipoRegOd> tipos = crudCatalogoTipoRegistroODService.findCatTipoRegOd( catTipoRegOd );
			for ( CatTipoRegOd tipo : tipos )
				{
					catTipoRegOd = tipo;
				}
			return catTipoRegOd;
		}

	/**
	 * Concept id 8 for type 13 and 3 otherwise, resolved by example; the bare example is returned
	 * when nothing matches.
	 */
	private ConceptoOd obtenerConceptoOd( int tipoPrestamo )
		{
			ConceptoOd conceptoOd = new ConceptoOd();
			if ( tipoPrestamo == 13 )
				{
					conceptoOd.setIdConceptoOd( 8 ); // Revisar identificador de
					// orden prendaria
				}
			else
				{
					conceptoOd.setIdConceptoOd( 3 );
				}
			List<ConceptoOd> conceptos = conceptoOdDAO.findByExample( conceptoOd );
			for ( ConceptoOd concepto : conceptos )
				{
					conceptoOd = concepto;
				}
			return conceptoOd;
		}

	/**
	 * The example also requires estatusOtorgamiento "1". The last match is returned, or the
	 * unsaved example when nothing matches.
	 */
	private CatEstatusPres obtenerEstatus( int est )
		{
			CatEstatusPres estatus = new CatEstatusPres();
			estatus.setIdEstatusPres( est );
			estatus.setEstatusOtorgamiento( "1" );
			List<CatEstatusPres> estados = crudCatalogoEstatusPrestamoService.findCatEstatusPres( estatus );
			for ( CatEstatusPres estado : estados )
				{
					estatus = estado;
				}
			return estatus;
		}

	private CatOficina obtenerOficina( Integer ramo, String pagaduria )
		{
			CatOficina oficina = crudCatalogoOficinasService.findOficinaByRamoPagaduria( ramo, pagaduria );
			return oficina;
		}

	/**
	 * Results come back as Object and are cast to CatFormaReg; the last one wins.
	 */
	private CatFormaReg obtenerFormaRegularizar( int forma )
		{
			CatFormaReg formaReg = new CatFormaReg();
			formaReg.setIdFormaReg( forma );
			List<Object> formas = crudCatalogoFormaRegularizacionDAO.findByExample( formaReg );

			for ( Object object : formas )
				{
					formaReg = (CatFormaReg) object;
				}
			return formaReg;
		}

	private CatMotNoReg obtenerMotivo( int idMotivo )
		{
			CatMotNoReg motivo = catalogoMotivoNoRegularizacionDAO.findByIdCatMotNoReg( idMotivo );
			return motivo;
		}

	/**
	 * Merges each projection period and returns true only when there was at least one to merge.
	 */
	private boolean saveProyeccion( ProyeccionFuturaVO proyeccion )
		{
			boolean res = false;
			List<ProyeccionRegul> proy = proyeccion.getProyeccionRegulaList();
			for ( ProyeccionRegul proyeccionRegul : proy )
				{
					proyeccionRegularizacionDAO.merge( proyeccionRegul );
					res = true;
				}
			return res;
		}

}
