/*
 * Picks the credits that receive a zero payment for a given quincena and year, and applies it
 * through the payment DAO. prepararProyeccionPagoCero starts from the credits the payment DAO
 * reports as having no discount order. It keeps only those whose id is among the loan statuses
 * marked vigente, then only those whose id also appears in a discount order of that quincena and
 * year, and calls aplicaPagoCero once for each one left. Both filters edit one list in place,
 * because every list variable names the DAO's list.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.service.CargaNominaETLRegularizacionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CargaNominaETLRegularizacionServiceImpl implements CargaNominaETLRegularizacionService {

	@Autowired
	@Qualifier(value = "cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO cEstatusPrestamoDAO;
	@Autowired
	@Qualifier(value = "pagoPrestamoDAO")
	private IPagoPrestamoDAO pagoPresDAO;
	@Autowired
	@Qualifier(value = "ordenesDescuentoDAO")
	private IOrdenesDescuentoDAO ordDescDAO;

	/**
	 * Returns true when at least one credit got a zero payment, and false when the filters leave
	 * nothing, in which case no DAO write happens.
	 */
	public boolean prepararProyeccionPagoCero(int quincena, int anio) {

		List<CreditoOtorgado> creditoOtorgado = pagoPresDAO.creditosSinOrdenDescuento();
		List<CreditoOtorgado> creditoOtorgado2 = creditoOtorgado;

		List<EstatusPrestamo> estatusPrestamo = cEstatusPrestamoDAO.getAllEstatusPrestamoVigentes();
		List idsCreditoOtorgado = new ArrayList();
		for (EstatusPrestamo objetoEstatusPrestamo : estatusPrestamo) {
			idsCreditoOtorgado.add(objetoEstatusPrestamo.getCreditoOtorgado().getIdCreditoOtorgado());
		}
		for (int j = 0; j < creditoOtorgado.size(); j++) {
			if (!idsCreditoOtorgado.contains(creditoOtorgado.get(j).getIdCreditoOtorgado())) {
				creditoOtorgado2.remove(creditoOtorgado.get(j));
				// both names refer to the same list, so stay on this index
				j--;
			}
			
		}
		idsCreditoOtorgado = new ArrayList();
		// This is the same list again, so the second pass also removes in place and steps j back
		// after each removal.
		List<CreditoOtorgado> creditoOtorgado3 = creditoOtorgado2;
		List<OrdenDescuento> ordenesDeDescuento = ordDescDAO.getAllOrdenDescuentoQuincena(quincena, anio);
		for (OrdenDescuento ordenDescuento : ordenesDeDescuento) {
			idsCreditoOtorgado.add(ordenDescuento.getCreditoOtorgado().getIdCreditoOtorgado());
		}
		for (int j = 0; j < creditoOtorgado2.size(); j++) {
			if (!idsCreditoOtorgado.contains(creditoOtorgado2.get(j).getIdCreditoOtorgado())) {
				creditoOtorgado3.remove(creditoOtorgado2.get(j));
				j--;
			}
			
		}
		
		if (creditoOtorgado3.size() != 0) {
			for (int iterator = 0; iterator < creditoOtorgado3.size(); iterator++) {
				pagoPresDAO.aplicaPagoCero(creditoOtorgado3.get(iterator),quincena, anio);
			}
			return true;
		}
		
		return false;
	}
}
