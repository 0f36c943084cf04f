/*
 * Writes one invoice-detail row per pagaduria for the current quincena, totalling the credits
 * whose discount orders cover that period, then records two control-board entries. For each
 * CatPagaduria it loads the discount orders and keeps those whose start and end year-quincena
 * enclose the current one. For each kept order it sums the credit's original capital, IVA and
 * interest, the real interest and capital of its Saldo and its typed moratorium interest, and
 * counts credits that start or end now. Totals are zeroed per pagaduria, so no row mixes two of
 * them.
 */
package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.IFacturaRealDetalleDAO;
import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.FacRealDepDet;
import net.evdator.application.integration.entity.InteresMoratorio;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.FacturaEmisionCreditosSuperRENRIVANService;
import net.evdator.application.service.TableroControlBEService;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@SuppressWarnings("unchecked")
public class FacturaEmisionCreditosSuperRENRIVANServiceImpl implements FacturaEmisionCreditosSuperRENRIVANService {

	@Autowired
	@Qualifier("crudRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO crudCatalogoRamosPagaduriasDAO;

	@Autowired
	@Qualifier("ordenesDescuentoDAO")
	private IOrdenesDescuentoDAO ordenesDescuentoDAO;

	@Autowired
	@Qualifier("interesMoratorioDAO")
	private IInteresMoratorioDAO interesMoratorioDAO;

	@Autowired
	@Qualifier("facturaRealDetalleDAO")
	private IFacturaRealDetalleDAO facturaRealDetalleDAO;

	@Autowired
	@Qualifier("catalogoRamosPensionadosDAO")
	private ICatalogoRamoPensionadoDAO ramosPensionadosDAO;

	@Autowired
	@Qualifier("catalogoRamosDAO")
	private ICatalogoRamosDAO ramosDAO;

	@Autowired
	@Qualifier("tableroControlBEService")
	private TableroControlBEService tableroControl;

	public void setTableroControlBEService(TableroControlBEService tcService) {
		this.tableroControl = tcService;
	}

	@Override
	public boolean generaFactura(TableroControlVO data) {
		double capital_original = 0;
		double iva_original = 0;
		double interes_capital = 0;
		double interes_moratorio = 0;
		double interes_moratorio_dependencia = 0;
		double interes_original = 0;
		double saldo_retenedor = 0;
		int num_creditos = 0;
		int num_credito_saldan = 0;
		int num_credito_inician = 0;

		List<CatPagaduria> pagaduriasList = this.crudCatalogoRamosPagaduriasDAO.findAllCatRPagaduria();
		// With no pagadurias nothing is written, and the method ends in error 2130 rather than
		// returning false.
		if (pagaduriasList.size() != 0) {
			for (int i = 0; i < pagaduriasList.size(); i++) {
				capital_original = 0;
				iva_original = 0;
				interes_capital = 0;
				interes_moratorio = 0;
				interes_moratorio_dependencia = 0;
				interes_original = 0;
				saldo_retenedor = 0;
				num_creditos = 0;
				num_credito_saldan = 0;
				num_credito_inician = 0;

				// Date and quincena are taken anew for each pagaduria and stamped on that
				// pagaduria's row.
				Date fechaProceso = new Date();
				int quincena = Quincena.getQuincena(fechaProceso);
				Calendar calendar = new GregorianCalendar();
				calendar.setTime(fechaProceso);
				CatPagaduria pagaduria = pagaduriasList.get(i);
				// The id is trimmed before the blank check, so an id made only of spaces also
				// counts as blank and that pagaduria gets no invoice row at all.
				String idPagaduria = pagaduria.getId().getIdCatPagaduria().trim();
				int ramo = pagaduriasList.get(i).getId().getIdCatRamo();
				if (!idPagaduria.equals("")) {
					List<OrdenDescuento> ordenODList = this.ordenesDescuentoDAO.consultaOrdenDescuento(0.0, idPagaduria,
							1);
					for (int j = 0; j < ordenODList.size(); j++) {
						// Orders missing either year are skipped entirely and add neither amounts
						// nor counts.
						if (ordenODList.get(j).getAnioInicio() != null && ordenODList.get(j).getAnioFin() != null) {
							// Each bound is the year followed by a two-digit quincena. Year 10
							// with quincena 12 gives 1012, and year 11 with quincena 1 gives 1101,
							// which is correctly later; unpadded, the second would be 111 and
							// would compare as earlier.
							String anioInicial = "" + ordenODList.get(j).getAnioInicio()
									+ String.format("%02d", ordenODList.get(j).getQuincenaIni());
							String anioFinal = "" + ordenODList.get(j).getAnioFin() + String.format("%02d", ordenODList.get(j).getQuincenaFin());
							String anioActual = "" + calendar.get(Calendar.YEAR) + String.format("%02d", quincena);

							if (Integer.parseInt(anioInicial) <= Integer.parseInt(anioActual)
									&& Integer.parseInt(anioFinal) >= Integer.parseInt(anioActual)) {

								CreditoOtorgado creditoOtorgado = ordenODList.get(j).getCreditoOtorgado();
								InteresMoratorio im = new InteresMoratorio(0, creditoOtorgado);
								List<InteresMoratorio> interesMoratorioList = this.interesMoratorioDAO
										.findByExample(im);
								Saldo saldo = creditoOtorgado.getSaldo();
								capital_original += creditoOtorgado.getCapitalOriginal();
								iva_original += creditoOtorgado.getIvaOriginal();
								interes_original += creditoOtorgado.getInteresOriginal();
								interes_capital += saldo.getInteresReal();
								saldo_retenedor += saldo.getCapitalReal();

								// Only the first moratorium record counts: type D adds to the
								// dependencia total, C adds to the general moratorium total, and
								// any other type is ignored.
								if (interesMoratorioList.size() > 0) {
									InteresMoratorio interesM = interesMoratorioList.get(0);
									if (interesM.getInteresMoratorio().equals("D")) {
										interes_moratorio_dependencia += interesM.getMonto();
									} else if (interesM.getInteresMoratorio().equals("C")) {
										interes_moratorio += interesM.getMonto();
									}
								}

								num_creditos++;

								// / *** VALIDACION SI ES PENSIONADO**** ///
								CatRamo catRamo = this.ramosDAO.findByIdCatRamo(ramo);
								// Uses the pagaduria's ramo rather than data from the order, so
								// every order of one pagaduria takes the same branch below.
								List<CatRPensionado> rPensionadosList = this.ramosPensionadosDAO
										.findByExample(new CatRPensionado(0, catRamo));

								if (rPensionadosList.size() > 0) {
									// For pensioner ramos the current quincena is halved and
									// rounded up: 5 gives 2.5 and then 3, and 6 gives 3. The
									// double cast matters, since integer division would turn 5
									// into 2.
									double q = (double) quincena / 2;
									int quincenaC = (int) Math.ceil(q);
									// Start is tested before end, so a credit whose initial and
									// final quincena both equal the current one counts only as
									// starting.
									if (quincenaC == creditoOtorgado.getQuincenaInicial()) {
										num_credito_inician++;
									} else if (quincenaC == creditoOtorgado.getQuincenaFinal()) {
										num_credito_saldan++;
									}
								} else {
									if (quincena == creditoOtorgado.getQuincenaInicial()) {
										num_credito_inician++;
									} else if (quincena == creditoOtorgado.getQuincenaFinal()) {
										num_credito_saldan++;
									}
								}
								// / *** FIN VALIDACION SI ES PENSIONADO**** ///
							}
						}
					}
					// The row gets a null id, and the credit count fills two constructor slots; a
					// pagaduria with no active orders still gets a row of zeros.
					FacRealDepDet facturaReal = new FacRealDepDet(null, pagaduria, fechaProceso, "0", quincena,
							capital_original, iva_original, interes_capital, interes_moratorio,
							interes_moratorio_dependencia, interes_original, saldo_retenedor, num_creditos,
							num_credito_saldan, num_credito_inician, num_creditos);
					facturaReal.setAnio(calendar.get(Calendar.YEAR));
					this.facturaRealDetalleDAO.merge(facturaReal);
				}
			}
			// Both control-board entries are written once, after every pagaduria has its row.
			tableroControl.guardarTableroDelegacion(data, 19);
			tableroControl.guardarTableroDependencia(data, 33);
			return true;
		}
		throw ExceptionFactory.getInstance().createException(2130);
	}
}
