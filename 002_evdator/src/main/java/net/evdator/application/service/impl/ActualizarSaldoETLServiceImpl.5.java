package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.evdator.application.integration.dao.ICancelacionPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.ProyeccionRegul;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.ProyeccionFuturaVO;
import net.evdator.application.vo.ProyeccionVO;
import net.evdator.application.vo.SaldoIdealVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Builds the future projection and the ideal balance of a granted credit. The ramo and
 * diferimiento caches live as long as this instance and are never cleared.
 */
public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {

	private static Date FECHA_NO_MORATORIOS;

	/**
	 * Eight significant digits, used when dividing the annual rate into a daily rate; for example
	 * 0.25 / 360 gives 0.00069444444.
	 */
	MathContext presicion = new MathContext(8);

	// cache de ramos pensionados consultados
	private Map<CatRamo, Boolean> ramosPensionado = new HashMap<CatRamo, Boolean>();

	// cache de diferimientos por pagaduria
	private Map<CatPagaduria, Integer> diferimientos = new HashMap<CatPagaduria, Integer>();

	@Autowired
	@Qualifier("RamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO ramoPensionadoDAO;

	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;

	@Autowired
	@Qualifier("CancelacionPrestamoDAO")
	private ICancelacionPrestamoDAO cancelacionPrestamoDAO;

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
	@Qualifier("cCreditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO cCreditoSolicitadoPlazaDAO;

	/**
	 * Returns an empty ProyeccionFuturaVO when the nomina detail is not enough for a projection.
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
			// The quincena string is YYYYQQ, so substring(4) is the quincena of the year and
			// substring(0, 4) is the year.
			quincenaActualCompleta = Integer.parseInt(getQuincenaByDate(fechaActual
					.getTime()));

			String quince = quincenaActualCompleta.toString();
			quincenaActual = Integer.parseInt(quince.substring(4));

			if (isPensionado(ot.getCatPagaduria().getCatRamo())) {
				// Pensioners are counted by month, so quincena 6 becomes 3 and quincena 5 becomes
				// 2 (integer division).
				quincenaActual = quincenaActual / 2;
			}

			anoActual = Integer.parseInt(quince.substring(0, 4));
			quincenaVencida = quincenaActual - 1;

			Saldo saldo = new Saldo();

			List<ProyeccionRegul> proyRegulList = new ArrayList<ProyeccionRegul>();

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

				// Pensioners wrap after 12 periods and everyone else after 24. Each wrap moves the
				// projected year forward by one.
				for (int i = 0; i < (proyeccion.getDiferimiento()); i++) {
					boolean pensionado = isPensionado(ot.getCatPagaduria()
							.getCatRamo());
					if (pensionado) {
						if (quincena == 12) {
							quincena = 1;
							anoActual = anoActual + 1;
						}
					} else {
						if (quincena == 24) {
							quincena = 1;
							anoActual = anoActual + 1;
						}
					}

					ProyeccionRegul regul = new ProyeccionRegul();

					// An entry is added only while the projected year is inside the order's year
					// range. The order's importe is used when the quincena is inside its range.
					// Otherwise the nomina amount is used: descAdicional for loan type 13,
					// descPersonal for any other type.
					if (orden1.getAnioInicio().intValue() <= anoActual
							&& anoActual <= orden1.getAnioFin().intValue()) {

						if (orden1.getQuincenaIni() <= quincenaActual
								&& quincenaActual <= orden1.getQuincenaFin()) {

							regul.setAnio(anoActual);
							regul.setQuincena(quincenaActual + i);
							regul.setMonto((orden1.getImporte()));

						} else {

							regul.setAnio(anoActual);
							regul.setQuincena(quincenaActual + i);
							if (ot.getCreditoSol().getCatTipoPrestamo()
									.getIdCatTipoPrestamo() == 13) {
								regul.setMonto((nomi1.getDescAdicional()));
							} else {
								regul.setMonto((nomi1.getDescPersonal()));
							}
						}
						proyRegulList.add(regul);
					}
				}
			}

			// Receives the quincena and year after any rollover done in the loop above.
			saldo = estadoDeCuentaProyectadoHaciaAtras(ot, quincena, anoActual);
			proye.setSaldo(saldo);
			proye.setProyeccionRegulaList(proyRegulList);

		}
		return proye;
	}

	/**
	 * False results are cached as well, so each ramo hits the DAO only once. Lookups depend on the
	 * equality of CatRamo as a map key.
	 */
	private boolean isPensionado(CatRamo ramo) {
		Boolean result = ramosPensionado.get(ramo);
		if (result == null) {
			result = ramoPensionadoDAO.esRamoPensionado(ramo.getIdCatRamo());
			ramosPensionado.put(ramo, result);
		}
		return result;
	}

	private boolean isAseguradora(CreditoOtorgado ot) {
		int id = ot.getProveedor().getIdProveedor();
		return id == 1 || id == 2 || id == 3;
	}

	/**
	 * The map is keyed by loan number. If one loan is cancelled twice, the later row replaces the
	 * earlier one. An empty result gives an empty map.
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
	 * The cache is keyed only by pagaduria, so the value found for the first quincena asked is
	 * reused for any later quincena. A null value is not cached and is returned as 0.
	 */
	public int excepcionDiferimiento(int quincena, CatPagaduria pagaduria) {

		Integer value = diferimientos.get(pagaduria);

		if (value == null) {

			CatExcepcionDif catExcepcionDif = new CatExcepcionDif();
			catExcepcionDif.setCatPagaduria(pagaduria);
			catExcepcionDif.setQuincena(quincena);

			List<CatExcepcionDif> catExcepcionDifList = excepcionDiferimentoDAO
					.findByExample(catExcepcionDif);

			if (catExcepcionDifList.size() < 0 && catExcepcionDifList.isEmpty()) {
				CatDiferimiento catDiferimiento = new CatDiferimiento();
				catDiferimiento.setCatRamo(pagaduria.getCatRamo());

				List<CatDiferimiento> catDiferimientoList = diferimientoDAO
						.findByExample(catDiferimiento);

				if (catDiferimientoList.size() < 0) {
					CatParGeneral catParGeneral = new CatParGeneral();
					catParGeneral.setDescripcion("R");

					List<CatParGeneral> parGeneral = parametrosGeneralesDAO
							.findByExample(catParGeneral);
					CatParGeneral catPar = parGeneral.get(0);
					value = catPar.getParametro();
				} else {
					value = catDiferimiento.getDiferimiento();
				}
			} else {
				value = catExcepcionDif.getDiferimiento();
			}
		}

		if (value == null) {
			return 0;
		} else {
			diferimientos.put(pagaduria, value);
			return value.intValue();
		}
	}

	private static double truncate(double x) {
		long y = (long) (x * 100);
		return ((double) (y)) / 100;
	}

	/**
	 * Days 1 to 15 give the odd quincena (2 * month - 1) and days 16 onward give the even one (2 *
	 * month). The quincena is padded to two digits, so day 20 of March gives "06" and day 5 of
	 * January gives "01".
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

		int quincenaAnio = (quincenaMes == 2) ? ((cal.get(Calendar.MONTH) + 1) * 2)
				: (((cal.get(Calendar.MONTH) + 1) * 2) - 1);

		String quincena = String.valueOf(quincenaAnio);

		if (quincena.length() == 1)
			quincena = "0".concat(quincena);
		quincena = String.valueOf(anio).concat(quincena);

		return quincena;

	}

	/**
	 * Simulates month by month what the credit would owe if every discount had been applied on
	 * time. It first runs the deferral periods with no payments, then the elapsed payment periods.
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

		// Takes the previous quincena as the one already due. Quincena 1 wraps to 24 of the
		// previous year.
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

		// Counts the quincenas elapsed from the initial quincena to the one due. For example,
		// starting at quincena 20 of year Y and with quincena 5 due in Y+2, this gives (24-20) +
		// 24*1 + 5 = 33. A start year after the current one leaves plazo at 0, and a negative
		// value skips the payment loop.
		if (creditoOtorgado.getAnioInicial() < anioActual) {
			plazo = ((24 - creditoOtorgado.getQuincenaInicial()) + (24 * ((anioActual
					- creditoOtorgado.getAnioInicial() - 1)) + quincenaVencida));
		} else if (creditoOtorgado.getAnioInicial() == anioActual) {
			plazo = quincenaVencida - creditoOtorgado.getQuincenaInicial();
		} else if (creditoOtorgado.getAnioInicial() == anioActual) {
			plazo = 0;
		}

		// Never simulates more periods than the credit's term.
		if (plazo > creditoOtorgado.getPlazo()) {
			plazo = creditoOtorgado.getPlazo();
		}

		// Daily rate on a 360-day year; an annual 0.36 gives 0.001.
		BigDecimal interesDiario = tasaInteres.divide(new BigDecimal(360),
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

		// For credits granted after this date, the first deferral period charges daily interest
		// for the days left in that half-month. Day 10 gives 5 days, and day 20 of a 31-day month
		// gives 11 days.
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

		// A period is 30 days for pensioners and 15 for others, so a daily rate of 0.001 gives
		// 0.03 or 0.015.
		BigDecimal tasaInteresPeriodo = (pensionado) ? interesDiario
				.multiply(new BigDecimal(30)) : interesDiario
				.multiply(new BigDecimal(15));

		cCreditoSolicitadoPlazaDAO
				.findByIdCredSolPlazaRamoPag(creditoOtorgado.getCreditoSol()
						.getIdCreditoSol());

		net.evdator.application.vo.Quincena qnaOtorgamiento = DateUtil.getQuincenaByDate(creditoOtorgado
				.getFechaOtorgamiento());
		// Number of quincenas between the grant and the first deduction. These periods accrue
		// interest but receive no payment.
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

			// Unpaid interest and IVA are added into saldo, so the next period's interest is
			// charged on them too.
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
			interesGanadoPeriodo = saldo.multiply(tasaInteresPeriodo);
			ivaInteresGanadoPeriodo = interesGanadoPeriodo.multiply(tasaIva);

			// interes ganado acumulado
			interesGanadoAcumulado = (interesGanadoAcumulado
					.add(interesGanadoPeriodo));
			// iva ganado acumulado
			ivaGanadoAcumulado = (ivaGanadoAcumulado
					.add(ivaInteresGanadoPeriodo));

			// Adds this period's charge to what is still owed before the discount is allocated.
			interes = interes.add(interesGanadoPeriodo);
			iva = iva.add(ivaInteresGanadoPeriodo);

			// el pago se asigna primero al IVA,despues al interes y despues el
			// capital
			// pago asignado a iva segun el descuento
			// si el descuento es negativo se omite
			if (descuento.compareTo(new BigDecimal(0)) < 0) {
				pagoAsignadoIva = new BigDecimal(0);
				pagoAsignadoInteres = new BigDecimal(0);
				pagoAsignadoCapital = new BigDecimal(0);
			} else {

				// si el descuento es menor que el iva acumulado entonces el
				// pago al iva es lo que se descuenta
				if (descuento.compareTo(iva) >= 0) {
					pagoAsignadoIva = iva;
				} else {
					pagoAsignadoIva = descuento;
				}
				// si lo que resta del descuento despues de cubrir el iva
				// es mayor o igual al interes, el pago a interes es el
				// interes que se genero
				if ((descuento.subtract(pagoAsignadoIva)).compareTo(interes) >= 0) {
					pagoAsignadoInteres = interes;
				} else {
					// si el descuento restante despues del iva no alcanza el
					// interes se asigna a interes el pago total
					pagoAsignadoInteres = descuento.subtract(pagoAsignadoIva);
				}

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

			// Only the capital part of the payment lowers capital. Interest and IVA are tracked
			// through the accumulated totals.
			capital = capital.subtract(pagoAsignadoCapital);

			// Outstanding interest and IVA are rebuilt from the accumulated totals, and saldo for
			// the next period is capital plus both.
			interes = (interesGanadoAcumulado
					.subtract(pagoAsignadoInteresAcumulado));
			iva = (ivaGanadoAcumulado.subtract(pagoAsignadoIvaAcumulado));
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
		// This is the capital still owed after all simulated payments, not an accumulated amount.
		saldoIdealVO.setCapitalAcumuladoIdeal(capital.doubleValue());
		saldoIdealVO.setImportePagadoIdeal(pagoAsignadoIvaAcumulado.add(
				pagoAsignadoInteresAcumulado).add(pagoAsignadoCapitalAcumulado)
				.doubleValue());
		return saldoIdealVO;
	}
}
