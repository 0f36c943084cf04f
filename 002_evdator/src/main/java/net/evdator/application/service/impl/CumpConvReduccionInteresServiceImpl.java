/*
 * Checks whether credits under a reduced-moratorium-interest agreement kept to its monthly payment
 * schedule and, on a breach, unblocks the credit and either recalculates regularization conditions
 * or refreshes balances and records an alternate status. procesa walks the agreements from
 * convenioDAO and hands only the last one per credit to procesaConvenio. procesaConvenio builds
 * the due dates with generaFechasFuturasPago, loads the payments made up to the last due limit and
 * judges them with analizaCumplimientoConvenio, which sums payments through sumaPagoPeriodo. Each
 * failure is printed and never stops the remaining agreements.
 */
package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICalendarioPagosReduccionDAO;
import net.evdator.application.integration.dao.IConvenioReduccionInteresMoratorioDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CalPagRedMor;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.CumpConvReduccionInteresService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.ClientInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CumpConvReduccionInteresServiceImpl implements
		CumpConvReduccionInteresService {

	@Autowired
	@Qualifier("ConvenioReduccionInteresMoratorioDAO")
	private IConvenioReduccionInteresMoratorioDAO convenioDAO;
	@Autowired
	@Qualifier("CalendarioPagosReduccionDAO")
	private ICalendarioPagosReduccionDAO calendariopagosDAO;
	@Autowired
	@Qualifier("PagoPrestamoDAO")
	private IPagoPrestamoDAO pagosprestamoDAO;
	@Autowired
	@Qualifier("CreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditosolDAO;
	@Autowired
	@Qualifier("consultarAV")
	private ConsultarAVService consultaAV;

	@Autowired
	@Qualifier("regularizacion")
	private RegularizacionService regularizacion;
	@Autowired
	@Qualifier("ActualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldo;

	@Autowired
	@Qualifier("EstatusAlternoPrestamoDAO")
	private IEstatusAlternoPrestamoDAO estatusAlternoPrestamo;

	/**
	 * An empty example entity is passed to buscaCreditosConvenio. If that call returns null,
	 * lista.size() throws, and the outer catch only prints the exception. A failure inside one
	 * agreement is caught per iteration, so the loop goes on to the next one.
	 */
	public void procesa() {
		try {
			ConvRedIntMor conv = new ConvRedIntMor();
			List<ConvRedIntMor> lista = null;

			lista = convenioDAO.buscaCreditosConvenio(conv);
			for (int i = 0; i < lista.size(); i++) {
				ConvRedIntMor convenioVO = lista.get(i);
				ConvRedIntMor convenioSiguienteVO = null;
				try {
					// Only the last convenio of each credit is processed
					if (i != (lista.size() - 1)) {
						convenioSiguienteVO = lista.get(i + 1);
						if (convenioVO.getCreditoOtorgado().getIdCreditoOtorgado()
								.intValue() == convenioSiguienteVO.getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
							continue;
						}
					}
					this.procesaConvenio(convenioVO);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The result is always 0. Nothing happens when the agreement has no calendar rows.
	 */
	private int procesaConvenio(ConvRedIntMor convenioVO) {
		int estatus = 0;
		int plazo = convenioVO.getPlazo();
		Date fechaConvenio = convenioVO.getFecha();
		double montoPagoPactado = convenioVO.getMonto();
		Date fechaProyectadaPrimerPago = null;
		Date[][] fechasPagosProyectados = null;
		CalPagRedMor ent = new CalPagRedMor();
		CalPagRedMor fechaPrimerPagoObject = null;
	  
		
	    ent.setConvRedIntMor(convenioVO);
		List<CalPagRedMor> lista = calendariopagosDAO.findByExample(ent);
		if (lista != null && lista.size() > 0) {
			// The last row returned by findByExample supplies the projected first payment date, so
			// which row that is depends on the DAO's ordering.
			fechaPrimerPagoObject = lista.get(lista.size() - 1);
		}

		if (fechaPrimerPagoObject != null) {
			fechaProyectadaPrimerPago = fechaPrimerPagoObject.getFechaPagoProg();
			fechasPagosProyectados = generaFechasFuturasPago(plazo, fechaProyectadaPrimerPago);
			
			
			
			Date fechaultimaPago = null; 
			// Rows after the generator's cut-off are null, so this finds the latest 15-day limit
			// already past. If even the first limit is still in the future, fechaultimaPago stays
			// null when passed to getPagosPrestamoFechas.
			for(int d=0;d<fechasPagosProyectados.length;d++){
				if(fechasPagosProyectados[d][1]!=null)
				{
					fechaultimaPago = fechasPagosProyectados[d][1];
				}
			}
			List<PagoPrestamo> pagos = pagosprestamoDAO .getPagosPrestamoFechas(convenioVO.getCreditoOtorgado(),
							fechaConvenio, fechaultimaPago);
			
			if (!analizaCumplimientoConvenio(fechaConvenio, fechasPagosProyectados, pagos, montoPagoPactado)) {
						
						

					CreditoSol creditosol = convenioVO.getCreditoOtorgado().getCreditoSol();
					// The credit is marked "0" before update, so the unblock is persisted
					// whichever branch follows.
					creditosol.setBloqueado("0");
					creditosolDAO.update(convenioVO.getCreditoOtorgado().getCreditoSol());

					ClientInfoVO clientInfo = new ClientInfoVO();
					// This fixed user id, and an ip field holding the class name, form the client
					// info passed to the regularization and balance services.
					clientInfo.setIdUser(new Integer(999));
					clientInfo.setIp("CumpConvReduccionInteresImpl");

					Plaza plaza = consultaAV.consultaPlazas(
							convenioVO.getCreditoOtorgado().getDerechohabiente().getNumRenrivan(),
							convenioVO.getCreditoOtorgado().getCatPagaduria().getCatRamo().getIdCatRamo(),
							convenioVO.getCreditoOtorgado().getCatPagaduria().getId().getIdCatPagaduria());

					// When a plaza is found, new regularization conditions are calculated.
					// Otherwise balances are refreshed and status 50 is saved.
					if (plaza != null && plaza.getIdPlaza() != null) {


						try {
							CalculoRegularizacionVO nv = new CalculoRegularizacionVO();
							CatFormaReg formaRegularizar = new CatFormaReg();
							formaRegularizar.setIdCatFormaReg(new Integer(3));
							formaRegularizar.setIdFormaReg(new Integer(3));

							nv.setCreditoOtorgado(convenioVO.getCreditoOtorgado());
							nv.setDerechohabiente(convenioVO.getCreditoOtorgado().getDerechohabiente());
							nv.setFormaRegularizar(formaRegularizar);
							nv.setImport_desc(0.0);
							nv.setPorc_desc(0.0);
							nv.setSaldo(convenioVO.getCreditoOtorgado().getSaldo());
							nv.setTasa_interes(convenioVO.getCreditoOtorgado().getTasaInteres());
							nv.setTasa_iva(convenioVO.getCreditoOtorgado().getTasaIva());
							nv.setTipoRegul(1);
							nv.setTotalPercepciones(false);
							regularizacion.calculaNuevasCondicionesReg(nv, clientInfo);

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {


						// Each step has its own try, so the status record is still saved if the
						// balance update throws.
						try {
							actualizarSaldo.actualizarSaldos(convenioVO.getCreditoOtorgado(), clientInfo);
						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							EstatusAltCred estatusAltCred = new EstatusAltCred();
							CatEstatusPres catEstatusPres = new CatEstatusPres();

							catEstatusPres.setIdCatEstatusPres(new Integer(50));

							estatusAltCred.setFechaEstatus(new Date());
							estatusAltCred.setCreditoOtorgado(convenioVO.getCreditoOtorgado());
							estatusAltCred.setCatEstatusPres(catEstatusPres);

							estatusAlternoPrestamo.save(estatusAltCred);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
			}
		}
		return estatus;
	}

	/**
	 * Builds up to plazo rows of [projected date, projected date + 15 days], one month apart. The
	 * first row whose limit is after now is nulled and ends the loop, so all later rows stay null.
	 * Example: plazo 3, first date 1 Jan, today 20 Feb gives rows 1 Jan/16 Jan and 1 Feb/16 Feb,
	 * while row 2 (1 Mar/16 Mar) is nulled. A plazo of 0 yields an empty array. Adding a month to
	 * 31 Jan lands on the month's last day, and later months keep that shortened day.
	 */
	private Date[][] generaFechasFuturasPago(int plazo, Date fechaPrimerPago) {
		Date[][] fechas = new Date[plazo][2];
		Calendar fechaPagoProyectado = Calendar.getInstance();
		Calendar fechaactual = Calendar.getInstance();

		fechaPagoProyectado.setTime(fechaPrimerPago);

		for (int i = 0; i < plazo; i++) {
			fechas[i][0] = fechaPagoProyectado.getTime();
			// Each payment has a 15-day limit after its projected date
			Calendar fechaLimiteDespuesFechaPagoProyectado = Calendar.getInstance();
			fechaLimiteDespuesFechaPagoProyectado.setTime(fechas[i][0]);
			fechaLimiteDespuesFechaPagoProyectado.add(Calendar.DATE, 15);
			fechas[i][1] = fechaLimiteDespuesFechaPagoProyectado.getTime();
			if (fechas[i][1].compareTo(fechaactual.getTime()) > 0) {
				fechas[i][0] = null;
				fechas[i][1] = null;
				break;
			}

			fechaPagoProyectado.add(Calendar.MONTH, +1);
		}

		return fechas;

	}

	/**
	 * Compliance is cumulative. For each elapsed limit, every payment dated on or before it, minus
	 * the agreed amount already credited to earlier periods, must reach montoPagoPactado. Example
	 * with an agreed amount of 100: 150 paid by limit 1 passes, leaving 100 accumulated. A total
	 * of 230 by limit 2 gives 130, which passes, so a surplus carries forward. With no filled rows
	 * the result is true.
	 */
	private boolean analizaCumplimientoConvenio(Date fechaInicioPlazo, Date[][] fechasProyectadasPagos,
			List<PagoPrestamo> pagos, double montoPagoPactado) {

		boolean cumplio = true;
		double pagoAcumulado = 0;
		double totalPeriodo = 0;
		Calendar fechaactual = Calendar.getInstance();
		for (int i = 0; i < fechasProyectadasPagos.length; i++) {
			totalPeriodo = 0;
			if (fechasProyectadasPagos[i][1] != null) {
				if (fechaactual.getTime().compareTo(fechasProyectadasPagos[i][1]) > 0) {

					totalPeriodo = sumaPagoPeriodo(fechasProyectadasPagos[i][1], pagos);
					totalPeriodo = totalPeriodo - pagoAcumulado;
					// The first short period ends the check with false, and later periods are not
					// examined.
					if (totalPeriodo >= montoPagoPactado) {
						cumplio = true;
					} else {
						cumplio = false;
						break;
					}
					// The accumulator grows by the agreed amount, not the amount actually paid, so
					// overpayment counts toward later periods.
					pagoAcumulado = pagoAcumulado + montoPagoPactado;

				}

			}

		}
		return cumplio;

	}

	/**
	 * Each payment dated on or before fechalimite contributes its monto once for every quincena in
	 * its start-to-end range. Example: monto 50 with getDifQuincenas returning 1 adds 100.
	 */
	private double sumaPagoPeriodo(Date fechalimite, List<PagoPrestamo> pagos) {

		double sumaPeriodo = 0;

		for (int i = 0; i < pagos.size(); i++) {

			PagoPrestamo pagovo = pagos.get(i);
			Date fechaPago = pagovo.getFecha();
			int numeroQuincenas = 0;
			double montoAplicar = 0;

			numeroQuincenas = DateUtil.getDifQuincenas(pagovo.getQuincenaInicio(), pagovo.getAnioInicio(),
					pagovo.getQuincenaFin(), pagovo.getAnioFin());
			// The increment makes the range inclusive, so a payment whose difference is 0 still
			// counts once.
			numeroQuincenas++;

			if (fechalimite.compareTo(fechaPago) >= 0) {
				for (int f = 0; f < numeroQuincenas; f++) {
					montoAplicar = pagovo.getMonto();
					sumaPeriodo = sumaPeriodo + montoAplicar;
				}
			}

		}

		return sumaPeriodo;

	}

}
