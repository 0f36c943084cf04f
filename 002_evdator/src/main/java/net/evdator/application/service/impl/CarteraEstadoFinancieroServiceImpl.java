/*
 * Builds a loan portfolio's monthly financial statement from rows that the injected DAO returns
 * for a query date, one EstadoFinancieroVO per line, cast to capital-and-interest or IVA subtypes.
 * Most basic reports fetch rows, write a per-row sum of capital, interest, premium, liquid amount,
 * count or IVA into those same row objects, and put grand totals plus the list into a total VO.
 * Composite reports call basic ones and pair their lists by index, writing the combined value into
 * the objects of one of the lists, so they rely on every list having the same lines in the same
 * order. Reflective sumProperty does most summing, sumaPorZona splits IVA amounts by zone, and
 * obtenTipoPlazo sorts discount orders into short and long term.
 */
package net.evdator.application.service.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICarteraEstadoFinancieroDAO;
import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.service.CarteraEstadoFinancieroService;
import net.evdator.application.vo.CreditoCanceladoVO;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.EstadoFinancieroCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroIVAVO;
import net.evdator.application.vo.EstadoFinancieroTotalCancelacionVO;
import net.evdator.application.vo.EstadoFinancieroTotalCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroTotalIVAVO;
import net.evdator.application.vo.EstadoFinancieroVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The only state is the DAO reference, so every figure depends on what the DAO returns for the
 * date; the reports change the row objects they receive instead of building new rows.
 */
public class CarteraEstadoFinancieroServiceImpl implements CarteraEstadoFinancieroService {
	/**
	 * Spring injects the DAO bean with this qualifier; every report reads only through this field,
	 * so without injection or the setter each DAO call throws NullPointerException.
	 */
	@Autowired
	@Qualifier("CarteraEstadoFinancieroDAO")
	private ICarteraEstadoFinancieroDAO carteraEstadoFinancieroDAO;

	/**
	 * Replaces the injected DAO; the setter's name does not follow the field's name.
	 */
	public void setICarteraEstadoFinancieroDAO(ICarteraEstadoFinancieroDAO _carteraEstadoFinancieroDAO) {
		this.carteraEstadoFinancieroDAO = _carteraEstadoFinancieroDAO;
	}

	/**
	 * Computes, per line, the capital and interest of discount orders of the requested term
	 * (tipoPlazo 0 short, any other value long), then subtracts the payroll payments of the same
	 * line; the per-line results and totals are returned in a new total VO.
	 */
	public EstadoFinancieroTotalCapitalInteresVO ajustePorAplicacionPagoReal(
			Date periodoConsulta, Integer tipoPlazo) {
		List<EstadoFinancieroVO> ajustePagoReal = carteraEstadoFinancieroDAO
				.ajustePorAplicacionPagoReal(periodoConsulta);
		net.evdator.application.vo.EstadoFinancieroCapitalInteresVO resultFinal = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		for (int i = 0; i < ajustePagoReal.size(); i++) {
			resultFinal = (EstadoFinancieroCapitalInteresVO) ajustePagoReal.get(i);
			// The one-element subList limits the sum to row i's own discount orders; the order's
			// importe becomes the capital. A null tipoPlazo throws when it is unboxed in
			// sumPropertyTipoPlazo.
			resultFinal.setCapital(sumPropertyTipoPlazo(ajustePagoReal.subList(i, i + 1),tipoPlazo, "importe", periodoConsulta));
			resultFinal.setInteres(sumPropertyTipoPlazo(ajustePagoReal.subList(i, i + 1),tipoPlazo, "interes", periodoConsulta));
		}
		// Totals are read back with getCapital and getInteres after the loop has set them, so they
		// cover the term-filtered values, not what the DAO loaded.
		totalCapital.setTotalCapital(sumProperty(ajustePagoReal, "capital"));
		totalCapital.setTotalInteres(sumProperty(ajustePagoReal, "interes"));
		totalCapital.setEstadoFinanciero(ajustePagoReal);
		
		// The payroll report is queried again here, and its list becomes the result's list, so the
		// differences are written into the payroll row objects.
		EstadoFinancieroTotalCapitalInteresVO modificacionLote = pagoPrestamoNomina(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO result = new EstadoFinancieroTotalCapitalInteresVO();
		double sumaCap = 0;
		double sumaInt = 0;
		result.setEstadoFinanciero(modificacionLote.getEstadoFinanciero());
		
		EstadoFinancieroCapitalInteresVO ajuste = null;
		EstadoFinancieroCapitalInteresVO lote = null;
		EstadoFinancieroCapitalInteresVO capInt = null;
		// Row i of the adjustment list is paired with row i of the payroll list, which must be at
		// least as long, since its object receives the result. Example: adjustment capital 500 and
		// payroll capital 200 give 300 for that line.
		for (int i =0; i<totalCapital.getEstadoFinanciero().size(); i++) {
			Double sumaCapital = new Double(0);
			Double sumaInteres = new Double(0);
			for (int j =0; j<modificacionLote.getEstadoFinanciero().size(); j++) {
				ajuste = (EstadoFinancieroCapitalInteresVO)totalCapital.getEstadoFinanciero().get(i);
				lote = (EstadoFinancieroCapitalInteresVO)modificacionLote.getEstadoFinanciero().get(i);
				sumaCapital = ajuste.getCapital()- lote.getCapital();
				sumaInteres = ajuste.getInteres() - lote.getInteres();
			}
			
			capInt = (EstadoFinancieroCapitalInteresVO)result.getEstadoFinanciero().get(i);
			capInt.setCapital(sumaCapital);
			capInt.setInteres(sumaInteres);
			
			// The grand totals add up the per-line differences, so they equal the sum of the
			// values written into the result rows.
			sumaCap += (double) sumaCapital;
			sumaInt += (double) sumaInteres;
			
		}
		result.setTotalCapital(sumaCap);
		result.setTotalInteres(sumaInt);
		return result;
	}

	/**
	 * Per line, capital and interest are the sums over the line's refinanced credits, and the
	 * totals add those line sums; saldoAlFinalDelMes subtracts this report.
	 */
	public EstadoFinancieroTotalCapitalInteresVO creditoRefinanciado(Date periodoConsula) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.creditoRefinanciado(periodoConsula);
		net.evdator.application.vo.EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		// sumProperty returns null for a null credit list and 0 for an empty one, so a line
		// without refinanced credits gets 0 capital and interest.
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de capital
			result.setCapital(sumProperty(prestamos.get(i).getCreditosRefinanciados(), "capital"));
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getCreditosRefinanciados(), "interes"));
		}
		// Suma el total Capital
		totalCapital.setTotalCapital(sumProperty(prestamos, "capital"));
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);
		return totalCapital;

	}

	/**
	 * Per line, capital and interest are the original capital and original interest of the credits
	 * granted in the month; saldoAlFinalDelMes adds this capital to the opening balance.
	 */
	public EstadoFinancieroTotalCapitalInteresVO creditosOtorgadosMes(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.creditosOtorgadosMes(periodoConsulta);
		net.evdator.application.vo.EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de capital
			result.setCapital(sumProperty(prestamos.get(i).getCreditosOtorgados(), "capitalOriginal"));
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getCreditosOtorgados(), "interesOriginal"));
		}
		// Suma el total Capital
		totalCapital.setTotalCapital(sumProperty(prestamos, "capital"));
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Counts settled credits: the result holds only a count total and the DAO's rows, which keep
	 * their own counts.
	 */
	public EstadoFinancieroTotalCapitalInteresVO creditosSaldadosMes(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.creditosSaldadosMes(periodoConsulta);
		net.evdator.application.vo.EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		long suma_creditos_saldados = 0;
		Long creditosSaldados = 0L;

		// Each row's Long count is unboxed into the long sum, so a row with a null count throws
		// NullPointerException. Example: counts 3 and 5 give 8.
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// obtener el numero de creditos del resultado
			creditosSaldados = result.getNumeroCreditosSaldados();
			// hacer la suma de creditos
			suma_creditos_saldados += creditosSaldados;

		}
		totalCapital.setTotalNumeroCreditosSaldados(suma_creditos_saldados);

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Per line, capital and interest are the sums over the line's refunds;
	 * modificacionesIndividualesSaldosPorLinea adds these to the cash payments.
	 */
	public EstadoFinancieroTotalCapitalInteresVO devoluciones(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.devoluciones(periodoConsulta);
		net.evdator.application.vo.EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de capital
			result.setCapital(sumProperty(prestamos.get(i).getDevolucion(), "capital"));
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getDevolucion(), "interes"));
		}
		// Suma el total Capital
		totalCapital.setTotalCapital(sumProperty(prestamos, "capital"));
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Per line, the liquid amount is the sum of importeLiquido over the credits granted in the
	 * month; only the liquid total is set, capital and interest totals are left untouched.
	 */
	public EstadoFinancieroTotalCapitalInteresVO importesLiquidos(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.importesLiquidos(periodoConsulta);
		EstadoFinancieroCapitalInteresVO result = null;
		net.evdator.application.vo.EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de importe liquido
			result.setImporteLiquido(sumProperty(prestamos.get(i).getCreditosOtorgados(), "importeLiquido"));
		}
		// Suma el total
		totalCapital.setTotalImporteLiquido(sumProperty(prestamos, "importeLiquido"));
		totalCapital.setEstadoFinanciero(prestamos);
		return totalCapital;
	}

	/**
	 * Adds, line by line, the individual modifications (cash payments plus refunds) to the payroll
	 * payments; the result list holds the modification rows, whose capital and interest are
	 * overwritten with the sums.
	 */
	public EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosTotales(Date periodoConsulta) {
		EstadoFinancieroTotalCapitalInteresVO modificacionLinea = modificacionesIndividualesSaldosPorLinea(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO modificacionLote = pagoPrestamoNomina(periodoConsulta);

		EstadoFinancieroTotalCapitalInteresVO result = new EstadoFinancieroTotalCapitalInteresVO();

		EstadoFinancieroCapitalInteresVO linea = null;
		EstadoFinancieroCapitalInteresVO lote = null;
		EstadoFinancieroCapitalInteresVO capInt = null;

		double sumaCap = 0;
		double sumaInt = 0;
		result.setEstadoFinanciero(modificacionLinea.getEstadoFinanciero());

		// A line starts with its own capital and interest. When the payroll list has rows, its row
		// i must exist and is added. Example: line capital 300 plus payroll capital 200 gives 500.
		for (int i = 0; i < modificacionLinea.getEstadoFinanciero().size(); i++) {
			Double sumaCapital = ((EstadoFinancieroCapitalInteresVO) modificacionLinea.getEstadoFinanciero().get(i)).getCapital();
			Double sumaInteres = ((EstadoFinancieroCapitalInteresVO) modificacionLinea.getEstadoFinanciero().get(i)).getInteres();
			for (int j = 0; j < modificacionLote.getEstadoFinanciero().size(); j++) {
				// Se obtiene el objeto de la lista de Linea
				linea = (EstadoFinancieroCapitalInteresVO) modificacionLinea.getEstadoFinanciero().get(i);
				// Se obtiene el objeto de la lista de Lote
				lote = (EstadoFinancieroCapitalInteresVO) modificacionLote.getEstadoFinanciero().get(i);
				// Se suma el capital de la linea y el capital del lote
				sumaCapital = linea.getCapital() + lote.getCapital();
				// Se suma el interes de la linea y el interes del lote
				sumaInteres = linea.getInteres() + lote.getInteres();
			}
			// Se obtiene el objeto de la lista de result
			capInt = (EstadoFinancieroCapitalInteresVO) result.getEstadoFinanciero().get(i);
			// Se asigna la suma de capital
			capInt.setCapital(sumaCapital);
			// Se asigna la suma de interes
			capInt.setInteres(sumaInteres);

			// The totals add the per-line values just written, so they match the returned rows.
			sumaCap += (double) sumaCapital;
			sumaInt += (double) sumaInteres;
		}
		result.setTotalCapital(sumaCap);
		result.setTotalInteres(sumaInt);

		return result;
	}

	/**
	 * Per line, capital and interest are the sums over its cash payments (getPagoPrestamo);
	 * modificacionesIndividualesSaldosPorLinea starts from these values.
	 */
	public EstadoFinancieroTotalCapitalInteresVO pagoPrestamoEnCaja(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.pagoPrestamoEnCaja(periodoConsulta);
		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de capital
			result.setCapital(sumProperty(prestamos.get(i).getPagoPrestamo(), "capital"));
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getPagoPrestamo(), "interes"));
		}
		// Suma el total Capital
		totalCapital.setTotalCapital(sumProperty(prestamos, "capital"));
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Same summing as pagoPrestamoEnCaja over the payroll query's rows;
	 * ajustePorAplicacionPagoReal, modificacionesIndividualesSaldosTotales and saldoAlFinalDelMes
	 * each call it, and each call queries the DAO again.
	 */
	public EstadoFinancieroTotalCapitalInteresVO pagoPrestamoNomina(Date periodoConsulta) {
		
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.pagoPrestamoNomina(periodoConsulta);
		
		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de capital
			result.setCapital(sumProperty(prestamos.get(i).getPagoPrestamo(), "capital"));
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getPagoPrestamo(), "interes"));
		}
		// Suma el total Capital
		totalCapital.setTotalCapital(sumProperty(prestamos, "capital"));
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Per line, the guarantee premium is the sum, over the credits granted, of original capital
	 * times premium rate, and the total adds the per-line premiums.
	 */
	public EstadoFinancieroTotalCapitalInteresVO primaGarantiaMes(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.primaGarantiaMes(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		Double capital = null;
		Double primaGarantia = null;
		Double totalPrima = null;
		EstadoFinancieroCapitalInteresVO totalPrimaGarantia = null;

		for (int i = 0; i < prestamos.size(); i++) {

			double suma = 0;
			for (CreditoOtorgadoVO creditoOtorgado : prestamos.get(i).getCreditosOtorgados()) {
				capital = creditoOtorgado.getCapitalOriginal();
				primaGarantia = creditoOtorgado.getPrimaGarantia();
				// Both values are unboxed, so a credit with a null capital or premium rate throws
				// NullPointerException. Example: capital 10000 with rate 0.01 gives 100.
				totalPrima = capital * primaGarantia;
				suma += totalPrima;
			}
			totalPrimaGarantia = (EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			totalPrimaGarantia.setPrimaGarantia(suma);
		}
		// sumProperty capitalises the first letter, so "PrimaGarantia" and "primaGarantia" both
		// resolve to getPrimaGarantia.
		totalCapital.setTotalPrimaGarantia(sumProperty(prestamos, "PrimaGarantia"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Same calculation as primaGarantiaMes, using each credit's renewal premium rate instead of
	 * the guarantee rate.
	 */
	public EstadoFinancieroTotalCapitalInteresVO primaRenovacionMes(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.primaRenovacionMes(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		Double capital = null;
		Double primaRenovacion = null;
		Double totalPrima = null;

		for (int i = 0; i < prestamos.size(); i++) {

			double suma = 0;
			for (CreditoOtorgadoVO creditoOtorgado : prestamos.get(i).getCreditosOtorgados()) {
				capital = creditoOtorgado.getCapitalOriginal();
				primaRenovacion = creditoOtorgado.getPrimaRenovacion();
				// Example: capital 8000 and rate 0.02 give 160; a null in either value throws on
				// unboxing.
				totalPrima = capital * primaRenovacion;
				suma += totalPrima;
			}
			EstadoFinancieroCapitalInteresVO totalPrimaRenovacion = (EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			totalPrimaRenovacion.setPrimaRenovacion(suma);
		}
		totalCapital.setTotalPrimaRenovacion(sumProperty(prestamos, "PrimaRenovacion"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Rolls the opening balance forward to the month's close by combining nine reports line by
	 * line. Capital uses credits granted and interest uses accrued portfolio interest; the other
	 * terms are shared. Every report queries the DAO again.
	 */
	public EstadoFinancieroTotalCapitalInteresVO saldoAlFinalDelMes(Date periodoConsulta, Integer plazo) {

		EstadoFinancieroTotalCapitalInteresVO saldoInicioMes = saldoInicioMes(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO creditosOtorgadosMes = creditosOtorgadosMes(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO creditoRefinanciado = creditoRefinanciado(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO recuperacionSuposicionPago = recuperacionSuposicionPago(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosPorLinea = modificacionesIndividualesSaldosPorLinea(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO pagoPrestamoNomina = pagoPrestamoNomina(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO ajustePorAplicacionPagoReal = ajustePorAplicacionPagoReal(periodoConsulta,plazo);
		EstadoFinancieroTotalCapitalInteresVO cancelacionesPeriodosActuales = cancelacionesPeriodosActuales(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO interesDevengadoCartera = interesDevengadoCartera(periodoConsulta);

		EstadoFinancieroTotalCapitalInteresVO result = new EstadoFinancieroTotalCapitalInteresVO();
		double sumaCap = 0;
		double sumaInt = 0;
		Double sumaCapital = null;
		Double sumaInteres = null;
		EstadoFinancieroCapitalInteresVO capInt = null;

		// The result reuses the opening-balance rows and overwrites their capital and interest
		// with the closing values; every other list must have a row at each index of this list.
		result.setEstadoFinanciero(saldoInicioMes.getEstadoFinanciero());

		for (int i = 0; i < saldoInicioMes.getEstadoFinanciero().size(); i++) {

			EstadoFinancieroCapitalInteresVO saldo = (EstadoFinancieroCapitalInteresVO) saldoInicioMes.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO otorgados = (EstadoFinancieroCapitalInteresVO) creditosOtorgadosMes.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO refinanciados = (EstadoFinancieroCapitalInteresVO) creditoRefinanciado.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO recuperacion = (EstadoFinancieroCapitalInteresVO) recuperacionSuposicionPago.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO linea = (EstadoFinancieroCapitalInteresVO) modificacionesIndividualesSaldosPorLinea.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO nomina = (EstadoFinancieroCapitalInteresVO) pagoPrestamoNomina.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO ajuste = (EstadoFinancieroCapitalInteresVO) ajustePorAplicacionPagoReal.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO cancelacion = (EstadoFinancieroCapitalInteresVO) cancelacionesPeriodosActuales.getEstadoFinanciero().get(i);
			EstadoFinancieroCapitalInteresVO interes = (EstadoFinancieroCapitalInteresVO) interesDevengadoCartera.getEstadoFinanciero().get(i);

			// Example: opening 1000, granted 200, recovered 150, line changes 50, cancelled 30,
			// refinanced 20, payroll 10, adjustment 5 give 1000 + 200 - 150 + 50 - 30 - 20 + 10 +
			// 5 = 1065. A null capital in any row throws on unboxing.
			sumaCapital = saldo.getCapital() + otorgados.getCapital() - recuperacion.getCapital() + linea.getCapital() - cancelacion.getCapital() - refinanciados.getCapital() + nomina.getCapital() + ajuste.getCapital();
			// The interest side adds accrued interest from interesDevengadoCartera where the
			// capital side adds credits granted; the other terms match.
			sumaInteres = saldo.getInteres() + interes.getInteres() - recuperacion.getInteres() + linea.getInteres() - cancelacion.getInteres() - refinanciados.getInteres() + nomina.getInteres() + ajuste.getInteres();

			capInt = (EstadoFinancieroCapitalInteresVO) result.getEstadoFinanciero().get(i);
			capInt.setCapital(sumaCapital);
			capInt.setInteres(sumaInteres);

			// The grand totals add the per-line closing values; saldoTotalFinMes and
			// totalAFinDeMes read these rows again.
			sumaCap += sumaCapital;
			sumaInt += sumaInteres;
		}
		result.setTotalCapital(sumaCap);
		result.setTotalInteres(sumaInt);
		return result;
	}

	/**
	 * Per line, the opening capital and interest are the sums of the real capital and real
	 * interest of the line's balances.
	 */
	public EstadoFinancieroTotalCapitalInteresVO saldoInicioMes(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.saldoInicioMes(periodoConsulta);

		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de capital
			result.setCapital(sumProperty(prestamos.get(i).getSaldo(), "capitalReal"));
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getSaldo(), "interesReal"));
		}
		// Suma el total Capital
		totalCapital.setTotalCapital(sumProperty(prestamos, "capital"));
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Per line, adds up the original capital and interest of the credits whose cancellation status
	 * falls in the query month and year; saldoAlFinalDelMes subtracts these values.
	 */
	public EstadoFinancieroTotalCapitalInteresVO cancelacionesPeriodosActuales(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.cancelacionesPeriodosActuales(periodoConsulta);

		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		double sumaCapital = 0;
		double sumaInteres = 0;

		Date fechaEstatus = null;
		Double capital = null;
		Double interes = null;

		Calendar calendar = null;
		Calendar calendar1 = null;

		for (int i = 0; i < prestamos.size(); i++) {
			// each line's own cancellations, which the month's closing balance subtracts
			EstadoFinancieroCapitalInteresVO linea = (EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// The line is zeroed first so its sums hold only the qualifying cancellations,
			// whatever values the row had when loaded.
			linea.setCapital(0d);
			linea.setInteres(0d);
			for (CreditoCanceladoVO creditoCancelado : prestamos.get(i).getCreditosCancelados()) {
				fechaEstatus = creditoCancelado.getEstatus().getFechaEstatus();
				capital = creditoCancelado.getCredito().getCapitalOriginal();
				interes = creditoCancelado.getCredito().getInteresOriginal();

				// Mes de la fecha de estatus
				calendar = Calendar.getInstance();
				calendar.setTime(fechaEstatus);
				// The month and the year are compared, so only a status change in the query's
				// month and year is included. Calendar uses the default time zone, and a null
				// fechaEstatus throws in setTime.
				int mesFechaEstatus = calendar.get(Calendar.MONTH);

				// Mes del periodo de consulta
				calendar1 = Calendar.getInstance();
				calendar1.setTime(periodoConsulta);
				int mesPeriodoConsulta = calendar1.get(Calendar.MONTH);

				// Solo se suman las cancelaciones del mes consultado
				if (mesFechaEstatus == mesPeriodoConsulta && calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
					// The grand sums span all lines, while each line's own fields get only its own
					// credits.
					sumaCapital += capital;
					sumaInteres += interes;
					linea.setCapital(linea.getCapital() + capital);
					linea.setInteres(linea.getInteres() + interes);
				}
			}
			// Totals and list are set inside the row loop, so with no rows the returned VO keeps
			// its default totals and list.
			totalCapital.setTotalCapital(sumaCapital);
			totalCapital.setTotalInteres(sumaInteres);
			totalCapital.setEstadoFinanciero(prestamos);
		}
		return totalCapital;
	}

	/**
	 * Per line, splits the original interest of the line's credits into general and border IVA
	 * fields, then totals each zone and both together; the two net reports subtract these rows.
	 */
	public EstadoFinancieroTotalIVAVO cancelacionesPeriodosAnteriores(Date periodoConsulta) {
		List<EstadoFinancieroVO> cancelacionAnterior = carteraEstadoFinancieroDAO.cancelacionesPeriodosAnteriores(periodoConsulta);
		EstadoFinancieroIVAVO result = null;
		EstadoFinancieroTotalIVAVO totalCapital = new EstadoFinancieroTotalIVAVO();
		Double interes = null;
		Double totalIva = new Double(0);
		double sumaInteresIva = 0d;
		double sumaInteresIvaFront = 0d;
		double sumaTotal = 0d;
		for (int i = 0; i < cancelacionAnterior.size(); i++) {
			result = (EstadoFinancieroIVAVO) cancelacionAnterior.get(i);
			for (int j = 0; j < result.getCreditosOtorgados().size(); j++) {
				interes = result.getCreditosOtorgados().get(j).getInteresOriginal();

				// The loan's IVA type tells its zone (see sumaPorZona). The summed amounts are
				// interest, not interest times rate.
				sumaPorZona(result, result.getCreditosOtorgados().get(j).getTipoIva(), interes);
			}
			// sumaPorZona adds onto the row's existing iva and ivaFronterizo, so those fields must
			// be non-null before the loop.
			sumaInteresIva += result.getIva();
			sumaInteresIvaFront += result.getIvaFronterizo();
			// Both sums accumulate across all rows, so the value left after the last row is the
			// grand total; with no rows it stays 0. Example: 100 of general interest and 50 of
			// border interest give 150.
			totalIva = sumaInteresIva + sumaInteresIvaFront;
		}
		// Runs once, after the loop, so sumaTotal is the last grand total computed, or 0 with no
		// rows.
		sumaTotal += totalIva;
		totalCapital.setTotalIva(sumaInteresIva);
		totalCapital.setTotalIvaFronterizo(sumaInteresIvaFront);
		totalCapital.setEstadoFinanciero(cancelacionAnterior);
		totalCapital.setTotal(sumaTotal);
		return totalCapital;
	}

	/**
	 * Sums the cancellations of renewed credits: amounts of the replaced credit (capital,
	 * interest, liquid amount, both premiums) and of its new credit (capital, interest), counting
	 * only those that meet the date test below.
	 */
	public EstadoFinancieroTotalCancelacionVO cancelacionesPeriodosAnterioresPeriodoActual(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.cancelacionesPeriodosAnterioresPeriodoActual(periodoConsulta);
		// The count comes from the whole month's cancellations report, so it is not narrowed by
		// the year test applied to the amounts.
		EstadoFinancieroTotalCapitalInteresVO cancelados = creditosCanceladosMes(periodoConsulta);
		EstadoFinancieroTotalCancelacionVO totalCapital = new EstadoFinancieroTotalCancelacionVO();

		double sumaCapital = 0;
		double sumaInteres = 0;
		double sumaImporteliquido = 0;
		double sumaCapitalRenovado = 0;
		double sumaInteresRenovado = 0;
		double sumaPrimaGarantia = 0;
		double sumaPrimaRenovacion = 0;

		Date fechaOtorgamiento = null;
		Double capital = null;
		Double interes = 0D;
		Double importeliquido = 0D;
		Double capitalRenovado = 0D;
		Double interesRenovado = 0D;
		Double primaRenovacion = null;
		Double primaGarantia = null;
		Long creditosCancelados = null;

		for (int i = 0; i < prestamos.size(); i++) {
			fechaOtorgamiento = null;
			creditosCancelados = cancelados.getTotalCreditosCancelados();
			for (CreditoCanceladoVO creditoCancelado : prestamos.get(i).getCreditosCancelados()) {
				Date fechaEstatus = creditoCancelado.getEstatus().getFechaEstatus();
				// Every step of the renewal chain is dereferenced, so a cancellation without a
				// renewal record or a linked credit throws NullPointerException.
				fechaOtorgamiento = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getFechaOtorgamiento();
				capital = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getCapitalOriginal();
				interes = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getInteresOriginal();
				importeliquido = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getImporteLiquido();
				capitalRenovado = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getCapitalOriginal();
				interesRenovado = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getInteresOriginal();
				primaGarantia = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getPrimaGarantia();
				primaRenovacion = creditoCancelado.getCreditore().getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getPrimaRenovacion();

				Calendar calendar = Calendar.getInstance();
				calendar.setTime(fechaEstatus);
				int mesFechaEstatus = calendar.get(Calendar.MONTH);

				Calendar calendar1 = Calendar.getInstance();
				calendar1.setTime(periodoConsulta);
				int anioPeriodoConsulta = calendar1.get(Calendar.YEAR);
				int mesPeriodoConsulta = calendar1.get(Calendar.MONTH);

				Calendar calendar2 = Calendar.getInstance();
				calendar2.setTime(fechaOtorgamiento);
				int anioFechaOtorgamiento = calendar2.get(Calendar.YEAR);

				// A cancellation counts only when the replaced credit was granted in an earlier
				// calendar year than the query date and its status changed in the query's month.
				// The status date must also fall in the query's year. Example: a credit granted in year
				// N-1 and cancelled in the query month of year N counts, while one granted in year
				// N does not.
				if ((anioFechaOtorgamiento < anioPeriodoConsulta) && (mesFechaEstatus == mesPeriodoConsulta) && (calendar.get(Calendar.YEAR) == anioPeriodoConsulta)) {
					// Each amount is unboxed, so a null value in a qualifying credit throws
					// NullPointerException.
					sumaCapital += capital;
					sumaInteres += interes;
					sumaImporteliquido += importeliquido;
					sumaCapitalRenovado += capitalRenovado;
					sumaInteresRenovado += interesRenovado;
					sumaPrimaGarantia += primaGarantia;
					sumaPrimaRenovacion += primaRenovacion;
				}
			}
			// Totals are refreshed after each row; with no rows the VO keeps its defaults and the
			// count is not set.
			totalCapital.setTotalCapital(sumaCapital);
			totalCapital.setTotalInteres(sumaInteres);
			totalCapital.setTotalImporteLiquido(sumaImporteliquido);
			totalCapital.setTotalCapitalRenovado(sumaCapitalRenovado);
			totalCapital.setTotalInteresRenovado(sumaInteresRenovado);
			totalCapital.setTotalPrimaGarantia(sumaPrimaGarantia);
			totalCapital.setTotalPrimaRenovacion(sumaPrimaRenovacion);
			totalCapital.setTotalCreditosCancelados(creditosCancelados);
			totalCapital.setEstadoFinanciero(prestamos);
		}
		return totalCapital;
	}

	/**
	 * Counts active credits by summing each row's number of credits; a null count throws on
	 * unboxing.
	 */
	public EstadoFinancieroTotalCapitalInteresVO creditosVigentes(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.creditosVigentes(periodoConsulta);

		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		long suma = 0;
		Long creditos = null;

		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// obtener el numero de creditos del resultado
			creditos = result.getNumeroCreditos();
			// hacer la suma de creditos
			suma += creditos;
		}
		totalCapital.setTotalNumeroCreditos(suma);

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Net IVA per line is accrued IVA minus the previous-period cancellations, per zone. Example:
	 * general 300 minus 100 gives 200 and border 80 minus 30 gives 50, for a total of 250.
	 */
	public EstadoFinancieroTotalIVAVO impuestoAlValorAgregadoNeto(Date periodoConsulta) {
		EstadoFinancieroTotalIVAVO interesDevengado = interesDevengadoIva(periodoConsulta);
		EstadoFinancieroTotalIVAVO cancelacionesPeriodos = cancelacionesPeriodosAnteriores(periodoConsulta);

		EstadoFinancieroIVAVO prestamos = new EstadoFinancieroIVAVO();
		EstadoFinancieroTotalIVAVO result = new EstadoFinancieroTotalIVAVO();

		double sumaInt = 0;
		double sumaCan = 0;
		Double total = new Double(0);

		// The result reuses the accrued-IVA rows and overwrites their iva and ivaFronterizo with
		// the net values.
		result.setEstadoFinanciero(interesDevengado.getEstadoFinanciero());

		for (int i = 0; i < interesDevengado.getEstadoFinanciero().size(); i++) {
			Double restaInteres = ((EstadoFinancieroIVAVO) interesDevengado.getEstadoFinanciero().get(i)).getIva();
			Double restaCancelacion = ((EstadoFinancieroIVAVO) interesDevengado.getEstadoFinanciero().get(i)).getIvaFronterizo();

			// Row i of the cancellations list is used only when that list has rows, and it must
			// then have a row at each index of the accrued list.
			for (int j = 0; j < cancelacionesPeriodos.getEstadoFinanciero().size(); j++) {
				EstadoFinancieroIVAVO interes = (EstadoFinancieroIVAVO) interesDevengado.getEstadoFinanciero().get(i);
				EstadoFinancieroIVAVO cancelado = (EstadoFinancieroIVAVO) cancelacionesPeriodos.getEstadoFinanciero().get(i);

				restaInteres = interes.getIva() - cancelado.getIva();
				restaCancelacion = interes.getIvaFronterizo() - cancelado.getIvaFronterizo();
			}
			((EstadoFinancieroIVAVO) result.getEstadoFinanciero().get(i)).setIva(restaInteres);
			((EstadoFinancieroIVAVO) result.getEstadoFinanciero().get(i)).setIvaFronterizo(restaCancelacion);

			sumaInt += restaInteres;
			sumaCan += restaCancelacion;
			// Recomputed on every row, so after the loop it holds both zone sums together; it
			// stays 0 with no rows.
			total = sumaInt + sumaCan;
		}

		result.setTotalIva(sumaInt);
		result.setTotalIvaFronterizo(sumaCan);
		result.setTotal(total);

		return result;
	}

	/**
	 * Per line, splits the interest of each payment by the zone of the credit at the same index,
	 * then accumulates zone totals across lines.
	 */
	public EstadoFinancieroTotalIVAVO interesDevengadoIva(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.interesDevengadoIva(periodoConsulta);
		EstadoFinancieroIVAVO result = null;
		EstadoFinancieroTotalIVAVO totalIva = new EstadoFinancieroTotalIVAVO();

		Double interes = null;

		double sumaInteresIva = 0d;
		double sumaInteresIvaFront = 0d;

		for (int i = 0; i < prestamos.size(); i++) {

			result = (EstadoFinancieroIVAVO) prestamos.get(i);

			// Each accrued interest of the line, with its loan at the same index, split by zone as
			// in cancelacionesPeriodosAnteriores.
			for (int j = 0; j < result.getPagoPrestamo().size(); j++) {
				interes = result.getPagoPrestamo().get(j).getInteres();
				// The credit list must be at least as long as the payment list, because payment j
				// is classified by credit j.
				sumaPorZona(result, result.getCreditosOtorgados().get(j).getTipoIva(), interes);
			}
			sumaInteresIva += result.getIva();
			sumaInteresIvaFront += result.getIvaFronterizo();
			// Totals and list are set inside the loop, so with no rows they keep the VO's
			// defaults.
			totalIva.setTotalIva(sumaInteresIva);
			totalIva.setTotalIvaFronterizo(sumaInteresIvaFront);
			totalIva.setEstadoFinanciero(prestamos);
		}
		return totalIva;
	}

	/**
	 * Same net calculation as impuestoAlValorAgregadoNeto: accrued IVA rows minus previous-period
	 * cancellation rows, per zone. It queries both reports again.
	 */
	public EstadoFinancieroTotalIVAVO interesDevengadoNeto(Date periodoConsulta) {
		EstadoFinancieroTotalIVAVO interesDevengado = interesDevengadoIva(periodoConsulta);
		EstadoFinancieroTotalIVAVO cancelacionesPeriodos = cancelacionesPeriodosAnteriores(periodoConsulta);

		EstadoFinancieroIVAVO prestamos = new EstadoFinancieroIVAVO();
		EstadoFinancieroTotalIVAVO result = new EstadoFinancieroTotalIVAVO();

		double sumaInt = 0;
		double sumaCan = 0;
		Double total = new Double(0);

		result.setEstadoFinanciero(interesDevengado.getEstadoFinanciero());

		for (int i = 0; i < interesDevengado.getEstadoFinanciero().size(); i++) {
			Double restaInteres = ((EstadoFinancieroIVAVO) interesDevengado.getEstadoFinanciero().get(i)).getIva();
			Double restaCancelacion = ((EstadoFinancieroIVAVO) interesDevengado.getEstadoFinanciero().get(i)).getIvaFronterizo();

			for (int j = 0; j < cancelacionesPeriodos.getEstadoFinanciero().size(); j++) {
				EstadoFinancieroIVAVO interes = (EstadoFinancieroIVAVO) interesDevengado.getEstadoFinanciero().get(i);
				EstadoFinancieroIVAVO cancelado = (EstadoFinancieroIVAVO) cancelacionesPeriodos.getEstadoFinanciero().get(i);

				restaInteres = interes.getIva() - cancelado.getIva();
				restaCancelacion = interes.getIvaFronterizo() - cancelado.getIvaFronterizo();
			}
			((EstadoFinancieroIVAVO) result.getEstadoFinanciero().get(i)).setIva(restaInteres);
			((EstadoFinancieroIVAVO) result.getEstadoFinanciero().get(i)).setIvaFronterizo(restaCancelacion);

			sumaInt += restaInteres;
			sumaCan += restaCancelacion;
			total = sumaInt + sumaCan;
		}

		result.setTotalIva(sumaInt);
		result.setTotalIvaFronterizo(sumaCan);
		result.setTotal(total);

		return result;
	}

	/**
	 * Per line, only the interest yet to accrue is set, from the real interest of the line's
	 * balances; capital is left as loaded, and only the interest total is filled.
	 */
	public EstadoFinancieroTotalCapitalInteresVO interesPorDevengar(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.interesPorDevengar(periodoConsulta);
		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getSaldo(), "interesReal"));
		}
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Line-level modifications: cash payments plus refunds, added line by line and written into
	 * the cash-payment rows.
	 */
	public EstadoFinancieroTotalCapitalInteresVO modificacionesIndividualesSaldosPorLinea(Date periodoConsulta) {
		EstadoFinancieroTotalCapitalInteresVO prestamosCaja = pagoPrestamoEnCaja(periodoConsulta);
		EstadoFinancieroTotalCapitalInteresVO prestamosDevolucion = devoluciones(periodoConsulta);

		EstadoFinancieroTotalCapitalInteresVO result = new EstadoFinancieroTotalCapitalInteresVO();
		double sumaCap = 0;
		double sumaInt = 0;

		result.setEstadoFinanciero(prestamosCaja.getEstadoFinanciero());

		for (int i = 0; i < prestamosCaja.getEstadoFinanciero().size(); i++) {
			// A line starts from its cash values; when refunds exist, row i of the refunds list
			// must exist. Example: cash capital 400 plus refund capital 100 gives 500.
			Double sumaCapital = ((EstadoFinancieroCapitalInteresVO) prestamosCaja.getEstadoFinanciero().get(i)).getCapital();
			Double sumaInteres = ((EstadoFinancieroCapitalInteresVO) prestamosCaja.getEstadoFinanciero().get(i)).getInteres();
			for (int j = 0; j < prestamosDevolucion.getEstadoFinanciero().size(); j++) {
				EstadoFinancieroCapitalInteresVO caja = (EstadoFinancieroCapitalInteresVO) prestamosCaja.getEstadoFinanciero().get(i);
				EstadoFinancieroCapitalInteresVO devolucion = (EstadoFinancieroCapitalInteresVO) prestamosDevolucion.getEstadoFinanciero().get(i);

				sumaCapital = caja.getCapital() + devolucion.getCapital();
				sumaInteres = caja.getInteres() + devolucion.getInteres();
			}
			EstadoFinancieroCapitalInteresVO capInt = (EstadoFinancieroCapitalInteresVO) result.getEstadoFinanciero().get(i);
			capInt.setCapital(sumaCapital);
			capInt.setInteres(sumaInteres);

			// The totals add the combined per-line values, which
			// modificacionesIndividualesSaldosTotales and saldoAlFinalDelMes then reuse.
			sumaCap += sumaCapital;
			sumaInt += sumaInteres;
		}
		result.setTotalCapital(sumaCap);
		result.setTotalInteres(sumaInt);
		return result;
	}

	/**
	 * Per line, recoveries are the projected capital and projected interest of the line's
	 * balances; saldoAlFinalDelMes subtracts them.
	 */
	public EstadoFinancieroTotalCapitalInteresVO recuperacionSuposicionPago(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.recuperacionSuposicionPago(periodoConsulta);
		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);

			// asignar suma de capital
			result.setCapital(sumProperty(prestamos.get(i).getSaldo(), "capitalProyectado"));
			// asignar suma de interes
			result.setInteres(sumProperty(prestamos.get(i).getSaldo(), "interesProyectado"));
		}
		// Suma el total Capital
		totalCapital.setTotalCapital(sumProperty(prestamos, "capital"));
		// Suma el total Interes
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);
		return totalCapital;
	}

	/**
	 * Adds capital and interest of every closing-balance line into one month-end total, leaving
	 * the per-line values unchanged.
	 */
	public EstadoFinancieroTotalCapitalInteresVO saldoTotalFinMes(Date periodoConsulta, Integer tipoPlazo) {
		// Se obtiene el saldo al final del mes
		EstadoFinancieroTotalCapitalInteresVO saldoAlFinalDelMes = saldoAlFinalDelMes(periodoConsulta,tipoPlazo);

		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		Double total = null;
		double suma = 0;
		for (int i = 0; i < saldoAlFinalDelMes.getEstadoFinanciero().size(); i++) {
			result = (EstadoFinancieroCapitalInteresVO) saldoAlFinalDelMes.getEstadoFinanciero().get(i);

			// Example: a line with closing capital 1065 and interest 90 adds 1155 to the total. A
			// null capital or interest throws on unboxing.
			total = result.getCapital() + result.getInteres();
			suma += total;
		}
		totalCapital.setTotalFinMes(suma);
		totalCapital.setEstadoFinanciero(saldoAlFinalDelMes.getEstadoFinanciero());

		return totalCapital;
	}

	/**
	 * Splits each payment's IVA amount, not its interest, by the zone of the credit at the same
	 * index; the credit list must be as long as the payment list.
	 */
	public EstadoFinancieroTotalIVAVO sumatoriaIvaPorZona(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.sumatoriaIvaPorZona(periodoConsulta);
		EstadoFinancieroIVAVO result = null;
		EstadoFinancieroTotalIVAVO totalIva = new EstadoFinancieroTotalIVAVO();

		double totalInteresIva = 0;
		double totalInteresIvaFront = 0;

		for (int i = 0; i < prestamos.size(); i++) {
			result = (EstadoFinancieroIVAVO) prestamos.get(i);

			// the IVA accrued of each of the line's rows, by its loan's zone
			for (int j = 0; j < result.getPagoPrestamo().size(); j++) {
				sumaPorZona(result, result.getCreditosOtorgados().get(j).getTipoIva(), result.getPagoPrestamo().get(j).getIva());
			}
			// Zone totals accumulate across lines and are set inside the loop, so with no rows
			// they keep the VO's defaults.
			totalInteresIva += result.getIva();
			totalInteresIvaFront += result.getIvaFronterizo();
			totalIva.setTotalIva(totalInteresIva);
			totalIva.setTotalIvaFronterizo(totalInteresIvaFront);
			totalIva.setEstadoFinanciero(prestamos);
		}
		return totalIva;
	}

	/**
	 * Adds, per line, the closing interest and the interest yet to accrue, and returns only that
	 * grand total; the returned list holds one new empty EstadoFinancieroVO, not the lines.
	 */
	public EstadoFinancieroTotalCapitalInteresVO totalAFinDeMes(Date periodoConsulta, Integer tipoPlazo) {
		EstadoFinancieroTotalCapitalInteresVO saldoTotalFinMes = saldoTotalFinMes(periodoConsulta , tipoPlazo);
		EstadoFinancieroTotalCapitalInteresVO interesPorDevengar = interesPorDevengar(periodoConsulta);

		EstadoFinancieroVO prestamos = new EstadoFinancieroVO();

		EstadoFinancieroTotalCapitalInteresVO result = new EstadoFinancieroTotalCapitalInteresVO();

		double sumaInt = 0;

		for (int i = 0; i < saldoTotalFinMes.getEstadoFinanciero().size(); i++) {
			Double sumaInteres = new Double(0);
			// When the interest-to-accrue list has rows, its row i must exist. Example: closing
			// interest 90 plus 40 still to accrue gives 130 for the line.
			for (int j = 0; j < interesPorDevengar.getEstadoFinanciero().size(); j++) {
				EstadoFinancieroCapitalInteresVO saldo = (EstadoFinancieroCapitalInteresVO) saldoTotalFinMes.getEstadoFinanciero().get(i);
				EstadoFinancieroCapitalInteresVO interes = (EstadoFinancieroCapitalInteresVO) interesPorDevengar.getEstadoFinanciero().get(i);

				sumaInteres = saldo.getInteres() + interes.getInteres();
			}
			sumaInt += sumaInteres;
		}
		List<EstadoFinancieroVO> arrayList = new ArrayList<EstadoFinancieroVO>();
		arrayList.add(prestamos);
		result.setEstadoFinanciero(arrayList);
		result.setTotalInteres(sumaInt);
		return result;
	}

	/**
	 * Counts active workers by summing each row's worker count; a null count throws on unboxing.
	 */
	public EstadoFinancieroTotalCapitalInteresVO trabajadoresActivos(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.trabajadoresActivos(periodoConsulta);
		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		long suma = 0;
		Long trabajadores = null;

		for (int i = 0; i < prestamos.size(); i++) {
			result = (net.evdator.application.vo.EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// obtener el numero de trabajadores del resultado
			trabajadores = result.getNumeroTrab();
			// hacer la suma de trabajadores
			suma += trabajadores;
		}
		totalCapital.setTotalNumeroTrab(suma);

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}
	
	/**
	 * Per line, accrued interest is the sum of the interest of the line's payments;
	 * saldoAlFinalDelMes adds it to the interest balance.
	 */
	public EstadoFinancieroTotalCapitalInteresVO interesDevengadoCartera(Date periodoConsulta) {
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.interesDevengadoCartera(periodoConsulta);

		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();
		
		for (int i = 0; i < prestamos.size(); i++) {
			result = (EstadoFinancieroCapitalInteresVO) prestamos.get(i);

			// asignar suma de interes
			result.setInteres(sumProperty(result.getPagoPrestamo(), "interes"));
		}
		totalCapital.setTotalInteres(sumProperty(prestamos, "interes"));

		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;

	}

	/**
	 * Reporte de cancelacion de creditos del mes
	 */
	public EstadoFinancieroTotalCapitalInteresVO creditosCanceladosMes(Date periodoConsulta) {

		// Counts the month's cancelled credits by summing each row's count;
		// cancelacionesPeriodosAnterioresPeriodoActual reuses this total.
		List<EstadoFinancieroVO> prestamos = carteraEstadoFinancieroDAO.creditosCanceladosMes(periodoConsulta);
		EstadoFinancieroCapitalInteresVO result = null;
		EstadoFinancieroTotalCapitalInteresVO totalCapital = new EstadoFinancieroTotalCapitalInteresVO();

		long suma = 0;
		Long creditosCancelados = 0L;
		for (int i = 0; i < prestamos.size(); i++) {
			result = (EstadoFinancieroCapitalInteresVO) prestamos.get(i);
			// obtener el numero de creditos del resultado
			creditosCancelados = result.getNumeroCreditosCancelados();
			// hacer la suma de creditos
			suma += creditosCancelados;
		}
		totalCapital.setTotalCreditosCancelados(suma);
		totalCapital.setEstadoFinanciero(prestamos);

		return totalCapital;
	}

	/**
	 * Calls the DAO's save first and then estadoFinancieroSave with the same object, returning the
	 * second call's result.
	 */
	public Boolean estadoFinancieroSave(ModificaSalInd modSalInd) {
		carteraEstadoFinancieroDAO.save(modSalInd);
		return carteraEstadoFinancieroDAO.estadoFinancieroSave(modSalInd);
	}

	/**
	 * Suma una propiedad numérica de todos los objetos de una lista dada Se supone que los objetos son del mismo tipo
	 * 
	 * @param data
	 *            Lista de objetos
	 * @param property
	 *            Nombre de la propiedad numérica
	 * @return La suma acumulada, si ocurre error regresa null
	 */
	@SuppressWarnings("unchecked")
	public static Double sumProperty(List<?> data, String property) {
		// A null list yields null; an empty one sums to 0, so a line without rows has 0.
		if (data == null)
			return null;
		// An empty list returns 0 before the first element is read to find the getter, which would
		// otherwise fail.
		if (data.isEmpty())
			return 0d;
		int i = 0;
		int size = 0;
		size = data.size();
		// Captura la clase de de los objetos de la lista
		Class klass = data.get(0).getClass();
		// Determina el nombre del metodo getter de la propiedad
		String methodName = "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method method = null;
		try {
			// Obtiene el metodo de la propiedad
			method = klass.getMethod(methodName, null);
		} catch (SecurityException e) {
			// If the getter cannot be found or accessed, the failure is logged and null is
			// returned instead of a sum.
			Log.info("Al obtener el metodo " + methodName + ": " + e.getMessage());
			return null;
		} catch (NoSuchMethodException e) {
			Log.info("Al obtener el metodo: " + methodName + ": " + e.getMessage());
			return null;
		}
		double sum = 0d;
		Object value = null;
		// Only Double results are added; a null result or another numeric type such as Long is
		// skipped. Example: 10.5, null and 4.5 sum to 15.0.
		for (; i < size; i++) {
			Object obj = data.get(i);
			try {
				// invoca el metodo y captura el valor
				value = method.invoke(obj, null);
			} catch (IllegalArgumentException e) {
				// Invocation failures are logged and the loop goes on to the next element.
				Log.info("Al invocar el metodo " + methodName + ": " + e.getMessage());
			} catch (IllegalAccessException e) {
				Log.info("Al invocar el metodo " + methodName + ": " + e.getMessage());
			} catch (InvocationTargetException e) {
				Log.info("Al invocar el metodo " + methodName + ": " + e.getMessage());
			}
			// Si regreso valor lo suma
			if (value != null && value instanceof Double) {
				Double num = (Double) value;
				sum += num;
			}
		}
		return sum;
	}

	/**
	 * Adds the amount to the line's IVA of the loan's zone: the border's (ivaFronterizo) for IVA type
	 * "F", as the grant sets it for a border postal code, and the general one (iva) for any other.
	 */
	private static void sumaPorZona(EstadoFinancieroIVAVO linea, String tipoIva, Double importe) {
		// A null importe, or a null current value in the chosen field, throws NullPointerException
		// on unboxing.
		if ("F".equals(tipoIva)) {
			linea.setIvaFronterizo(linea.getIvaFronterizo() + importe);
		} else {
			linea.setIva(linea.getIva() + importe);
		}
	}

	/**
	 * Sums the importe or interest of every discount order in the rows for one term type: plazo 0
	 * selects short term, and any other value selects long term. Any property other than "importe"
	 * returns interest.
	 */
	public Double sumPropertyTipoPlazo(List<EstadoFinancieroVO> data, Integer plazo, String property, Date periodoConsulta) {
		// A null or empty list returns null rather than 0.
		if (data == null || data.isEmpty())
			return null;
		// Short and long sums for both amounts are accumulated in one pass, and only one of the
		// four is returned.
		double sumaCpInteres = 0;
		double sumaCpImporte = 0;
		double sumaLpInteres = 0;
		double sumaLpImporte = 0;
		for (EstadoFinancieroVO estado : data) {
			// Every OrdenDescuento of each row is classified.
			for (OrdenDescuento ordenDesc : estado.getOrdenDescuento()) {
				// true means at least 12 thirty-day months have passed from the order's final
				// quincena to the query period, and the amounts go to the long-term (Lp) sums.
				// Otherwise they go to the short-term (Cp) sums.
				if (obtenTipoPlazo(ordenDesc.getQuincenaFin(), ordenDesc.getAnioFin(), periodoConsulta)) {
					// Example: a long-term order with importe 100 and a short-term one with
					// importe 50, asked with plazo 0 and "importe", return 50.
					sumaLpImporte += ordenDesc.getImporte();
					sumaLpInteres += ordenDesc.getInteres();
				} else {
					sumaCpImporte += ordenDesc.getImporte();
					sumaCpInteres += ordenDesc.getInteres();
				}
			}
		}
		// A null plazo throws when unboxed for the comparison.
		if (plazo == 0) {
			if(property.equals("importe")){
				return sumaCpImporte;	
			}else{
				return sumaCpInteres;				
			}
		} else {
			if(property.equals("importe") ){
				return sumaLpImporte;				
			}else{
				return sumaLpInteres;				
			}
		}
	}

	public static void main(String[] args) {
		CarteraEstadoFinancieroServiceImpl service = new CarteraEstadoFinancieroServiceImpl();
		EstadoFinancieroTotalCapitalInteresVO total = service.totalAFinDeMes(null,null);
		System.out.println(total.getTotalCapital());
		System.out.println(total.getTotalInteres());
		System.out.println(total.getTotalCreditosCancelados());
	}
	
	/**
	 * Indica si han pasado al menos 12 meses (de 30 dias) desde la quincena final dada hasta el
	 * periodo consultado.
	 */
	public boolean obtenTipoPlazo(Integer quincenaFin, Integer anioFin, Date periodoConsulta){
		
		boolean tipoPlazo = false;
		
		// Both calendars start from the query date in the default time zone; f is then moved to
		// the start of the order's final quincena.
		Calendar fechaGeneracion = Calendar.getInstance();
		fechaGeneracion.setTime(periodoConsulta);
		Calendar f = Calendar.getInstance();
		f.setTime(periodoConsulta);
		int mes = 0;
		// Quincenas are numbered within the year. Odd ones start on day 1 and even ones on day 16
		// of the same month, and Calendar months are zero-based. So quincena 1 gives month 0 day
		// 1, quincena 2 gives month 0 day 16, and quincena 24 gives month 11 day 16. A negative
		// quincena leaves a remainder of -1 and matches neither case, so f stays at the query
		// period, the difference is 0 and the result is false. A null quincenaFin or anioFin
		// throws on unboxing.
		switch(quincenaFin%2){
			case 0:
				// Integer division already truncates, so floor changes nothing. Example: quincena
				// 24 gives 12 - 1 = 11, the last month.
				mes = (int)Math.floor(quincenaFin/2)-1;
				// set(year, month, day) keeps the hour, minute and second of the query period in
				// f, so the difference to fechaGeneracion is close to a whole number of days.
				f.set(anioFin, mes, 16);
			break;
			case 1:
				mes = (int)Math.floor(quincenaFin/2);
				f.set(anioFin, mes, 1);
			break;
		}
		// Milliseconds are turned into whole 30-day months by truncating division. Example: 365
		// days give 12 and a true result, while 359 days give 11 and false. A final quincena after
		// the query date gives a negative count and false.
		Long difMeses = (fechaGeneracion.getTimeInMillis()-f.getTimeInMillis())/1000/60/60/24/30;
		if(difMeses >= 12){
			tipoPlazo = true;
		}
		return tipoPlazo;
	}
}
