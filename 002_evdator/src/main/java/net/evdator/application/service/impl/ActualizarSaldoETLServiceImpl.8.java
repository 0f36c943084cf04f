package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import net.evdator.application.integration.dao.ICarteraDAO;
import net.evdator.application.integration.entity.Cartera;
import net.evdator.application.integration.entity.CarteraDetalle;
import net.evdator.application.integration.entity.CatTipoCartera;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.utils.Sorter;
import net.evdator.application.vo.PagoPrestamoDAOVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ActualizarSaldoETLServiceImpl implements
		ActualizarSaldoETLService {

	@Autowired
	@Qualifier("carteraDAO")
	private ICarteraDAO carteraDAO;

	/**
	 * Only the first agreement in the list is used. The result is true when the payment's quincena
	 * falls on or after that agreement's quincena, for example agreement 2015/07 with payment
	 * 2015/07 or 2016/01. A null or empty list always gives false.
	 */
	private static boolean generaReduccionIntereses(int anio, int quincena, CreditoOtorgado ot, List<ConvRedIntMor> reduccionesLista, boolean pensionado) {
		Boolean resultado = false;
		int anioConvenio;
		int quincenaConvenio;
		Quincena q = new Quincena();
		ConvRedIntMor convenio = new ConvRedIntMor();

		if (reduccionesLista != null && !reduccionesLista.isEmpty()) {
			convenio = reduccionesLista.get(0);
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
	 * A rate is returned only for an entry whose start year and quincena both equal the ones
	 * given. No match or a null list gives 0.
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
			// Encodes each payment as yyyyqq, for example year 2015 quincena 7 gives 201507, so
			// numeric order is chronological order.
			fechaformatoquincena = (pagos.get(e).getPrestamo().getAnioFin()
					* 100 +  pagos.get(e).getPrestamo().getQuincenaFin());
			pagos_para_cartera[e] = new Integer(fechaformatoquincena);
		}

		// After sorting, the last element is the latest paid quincena.
		if (pagos.size() > 0) {
			Sorter sorter = new Sorter(pagos_para_cartera);
			sorter.sort();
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

			quincena = ot.getQuincenaInicial();
			anio = ot.getAnioInicial();

			// Quincena 1 wraps to quincena 24 of the previous year.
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
			// Splitting assumes the six-digit yyyyqq form, with a four-digit year.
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

			// Calendar months are zero-based. This steps back one month and wraps January to
			// December of the previous year.
			if (mes != 0) {
				mes--;
			} else {
				mes = 11;
				anio--;
			}

			mes = mes + 1;

			// Takes the first quincena of that month, for example current March gives February, so
			// mes 2 and quincena 3.
			quincenafin = (mes * 2) - 1;
			qnaFin = new Integer(quincenafin);
			anioFin = new Integer(anio);

			dif = DateUtil.getDifQuincenas(qnaInicio, anioInicio, qnaFin, anioFin);

			// Under 2 quincenas gives status 1, 2 or 3 gives status 3, and 4 or more gives status
			// 2.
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
			// Compares against the current quincena minus one. A last payment at or after it means
			// status 1.
			fecha_comparacion = new Integer(DateUtil.deleteQuincenas(DateUtil.getQuincenaByDate(fecha).getQuincena(), DateUtil.getQuincenaByDate(fecha).getAnio(), 1));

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

				// Here exactly 4 quincenas still gives status 3.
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
			// Each detail points back to the new cartera before the save.
			cd.setCartera(cartera);
		}

		// Save failures are only printed, and the method returns normally either way.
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
		// Day 1 is set before year and month so that the month change cannot roll into the next
		// month.
		calendario.set(Calendar.YEAR, anio);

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

		// A quincena outside 1 to 24 leaves the month at January.
		calendario.set(Calendar.MONTH, mesdelperiodo);
		// This is 366 in a leap year and 365 otherwise. For example, an annual rate of 0.365 over
		// 365 days gives a daily rate of 0.001.
		diasAnio = calendario.getActualMaximum(Calendar.DAY_OF_YEAR);
		tasaInteresDiario = tasaAnual.divide(new BigDecimal(diasAnio), presicion);

		diasNaturalesPeriodo = calendario.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Pensioners use the whole month. Others get 15 days for an odd quincena and the rest of
		// the month for an even one, for example 28 - 15 = 13 in a non-leap February, giving
		// 0.013.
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

}
