package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import net.evdator.application.integration.dao.ICatalogoSalarioMinimoDAO;
import net.evdator.application.integration.dao.ICatalogoTasaInteresDAO;
import net.evdator.application.integration.dao.ICatalogoTipoIvaDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.ProyeccionVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Projects a credit's balance quincena by quincena from its last payroll record, applying each
 * payroll discount to outstanding IVA first, then interest, then capital.
 */
public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {

	@Autowired
	@Qualifier("SaldosDAO")
	private ISaldosDAO saldoDAO;

	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;

	@Autowired
	@Qualifier("crudCatalogoTasaInteresDAO")
	private ICatalogoTasaInteresDAO catalogoTasaInteresDAO;

	@Autowired
	@Qualifier("crudCatalogoTipoIvaDAO")
	private ICatalogoTipoIvaDAO catalogoTipoIvaDAO;

	@Autowired
	@Qualifier("catalogoSalarioMinimoDAO")
	private ICatalogoSalarioMinimoDAO catalogoSalarioMinimoDAO;

	/**
	 * Returns the daily amount of the last record the catalogue returns; a null or empty list
	 * falls back to a new CatSalariosMin.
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
	 * Groups runs of adjacent entries that share a credit id, e.g. ids 5,5,7,5 give
	 * [[5,5],[7],[5]]. Input must already be ordered by credit, or one credit is split into
	 * several groups. Empty input gives an empty list.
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
					// Only the first entry of the current group is compared, because both branches
					// break on j == 0.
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
			// The last group is only added here, so it is never lost when the input ends.
			if (i == (listEstatusPrestamoVigentes.size() - 1)) {
				listListEstatusPrestamoVigentes
						.add(listEstatusPrestamoVigentesAux);
			}
		}
		return listListEstatusPrestamoVigentes;
	}

	/**
	 * Advances from the quincena after the last payroll record up to the quincena before
	 * quincenaFinal. A zero quincenaFinal or anoActual means the current date. Returns null when
	 * no period was projected.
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

		// Quincenas run 1 to 24. Only the step back from 1 to 24 moves the year back.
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
		if ((listOrdenDescuento != null) && !listOrdenDescuento.isEmpty()) {
			OrdenDescuento ordenDescuento = listOrdenDescuento.get(0);
			calcularQuincenasDiferimiento(
					ordenDescuento.getCatPagaduria(),
					creditoOtorgado.getCreditoSol(), pensionado);
			// Without enough payroll data, the stored balance is returned unchanged and nothing is
			// saved.
			ProyeccionVO proyeccionVO = haySuficienteInformacionNominaDetalleParaProyeccionFutura(creditoOtorgado);
			if (!proyeccionVO.getProyeccion()) {
				return creditoOtorgado.getSaldo();
			}
			double descuento = tipoPrestamo == 13 ? proyeccionVO
					.getNominaDetalle().getDescAdicional().doubleValue()
					: proyeccionVO.getNominaDetalle().getDescPersonal()
							.doubleValue();
			int plazo = 0;
			if (proyeccionVO.getNominaDetalle().getNomina().getAnio() < anioActual) {
				// Remaining quincenas of the payroll year, plus whole years between, plus
				// quincenas elapsed this year. Example: payroll quincena 20 of year Y with
				// anioActual Y+2 and quincenaVencida 5 gives 4 + 24 + 5 = 33.
				plazo = (24 - (proyeccionVO.getNominaDetalle().getNomina()
						.getQuincena()))
						+ (24 * ((anioActual
								- proyeccionVO.getNominaDetalle().getNomina()
										.getAnio() - 1))) + quincenaVencida;
			} else {
				if (proyeccionVO.getNominaDetalle().getNomina().getAnio() == anioActual) {
					// A payroll quincena later than quincenaVencida makes plazo negative. The loop
					// then runs zero times and the method returns null. A payroll year after
					// anioActual leaves plazo at 0.
					plazo = quincenaVencida
							- proyeccionVO.getNominaDetalle().getNomina()
									.getQuincena();
				} else {
					if (proyeccionVO.getNominaDetalle().getNomina().getAnio() == anioActual) {
						plazo = 0;
					}
				}
			}
			if (plazo != 0) {
				if (pensionado) {
					plazo = (int) Math.ceil(plazo / 2);
				}

				// Se obtiene la tasa de interes
				double tasaInteres = creditoOtorgado.getTasaInteres();
				// Se obtiene la tasa de iva
				double tasaIvaCredito = creditoOtorgado.getTasaIva();
				BigDecimal tasaInteresQuincenal = null;
				double interesDiario = (tasaInteres / 360);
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
						// Pensioners advance two quincenas per step and accrue 30 days of interest
						// instead of 15. 24 wraps to 2 and 23 wraps to 1 of the next year.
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
						if (++quincena > 24) {
							quincena = 1;
							anio++;
						}
					}
					// Se busca la tasa de interes para esa quincena y a anio
					ArrayList<CatTasaInteres> listCatTasaInteres = (ArrayList<CatTasaInteres>) catalogoTasaInteresDAO
							.findByQuincenaAnioTipoPrestamo(tipoPrestamo,
									quincena, anio);
					if ((listCatTasaInteres != null)
							&& !listCatTasaInteres.isEmpty()) {
						CatTasaInteres catTasaInteres = null;
						// Se toma el ultimo registro de la lista
						for (int j = 0; j < listCatTasaInteres.size(); j++) {
							catTasaInteres = listCatTasaInteres.get(j);
						}
						if (pensionado) {
							// Annual rate over a 360-day year, rounded half-even to 10 decimals,
							// times the days in the period. Example: 0.36 / 360 * 15 = 0.015.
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
							// With no catalogue rate, the credit's own rate is used, without the
							// 10-decimal rounding.
							tasaInteresQuincenal = new BigDecimal(String.valueOf(interesDiario)).multiply(new BigDecimal("30"));
						} else {
							tasaInteresQuincenal = new BigDecimal(String.valueOf(interesDiario)).multiply(new BigDecimal("15"));
						}
					}
					System.out.println("interesPeriodo = (" + capital + " + "
							+ interesGanadoAcumulado + " - "
							+ interesPagadoAcumulado + ") * "
							+ tasaInteresQuincenal);
					// Interest also accrues on unpaid accumulated interest. Example: (1000 + 50 -
					// 30) * 0.015 = 15.3.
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

					// The IVA rate is looked up for type "N" in the projected quincena. The last
					// match wins, otherwise the credit's IVA rate is used.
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
					Saldo saldo = new Saldo();
					saldo.setIdSaldo(creditoOtorgado.getSaldo().getIdSaldo());
					saldo.setCapAntesPagProy(capitalDespuesDePago);
					saldo.setCapitalReal(saldoTotalEdoCuenta);
					// Each projected row is stamped with the time the method ran, not with the
					// projected quincena.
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
					// Projected interest and IVA are the outstanding amounts: earned minus paid.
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
					listSaldo.add(saldo);
				}
			}
		}
		// Only the last row is kept. It is saved only when quincenaFinal is 0, so a projection to
		// a given quincena is returned without being stored.
		if (listSaldo.size() > 0) {
			/*
			 * Guardar el Ãºltimo saldo proyectado
			 */
			// Validar que la fecha final sea cero, es decir, que este
			// actualizando el saldo proyectado

			if (quincenaFinal == 0) {
				saldoDAO.updateSaldoProyectado(listSaldo.get(listSaldo
						.size() - 1));
			}
			return listSaldo.get(listSaldo.size() - 1);
		} else {
			return null;
		}
		/* Fin de proyecciÃ³n */
	}

	/**
	 * Returns the rate of the first entry whose start year and quincena match exactly. Returns 0
	 * when the list is null, empty or has no match.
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

}
