/*
 * Passes mortgage-credit loan-number generation and saving, for a single credit or a batch,
 * straight to one injected DAO and returns its results unchanged.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICreditosHipotecariosDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.service.CreditosHipotecariosBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CreditosHipotecariosBEServiceImpl implements
		CreditosHipotecariosBEService {
	
	
	/**
	 * Every method in the class reads this DAO; it is set through Spring's qualified injection,
	 * and the setter below can replace it.
	 */
	@Autowired
	@Qualifier("CreditosHipotecariosDAO")
	private ICreditosHipotecariosDAO creditosHipotecariosDAO;

	/**
	 * @param creditosHipotecariosDAO
	 *            the creditosHipotecariosDAO to set
	 */
	public void setCreditosHipotecariosDAO(
			ICreditosHipotecariosDAO creditosHipotecariosDAO) {
		this.creditosHipotecariosDAO = creditosHipotecariosDAO;
	}

	@Override
	public double generarNumeroPrestamo(double creditoHipotecario) {
		// The loan number comes back from the DAO as a double, with no rounding or check here.
		return creditosHipotecariosDAO.generarNumeroPrestamo(creditoHipotecario);
	}

	@Override
	public boolean guardarCreditoHipotecario(CreditoOtorgado creditoHipotecario) {
		return creditosHipotecariosDAO.guardarCreditoHipotecario(creditoHipotecario);
	}

	@Override
	public List generarNumeroPrestamoLote(List creditosOtorgados) {
		// Takes and returns a raw List, so element types are not checked at compile time.
		return creditosHipotecariosDAO.generarNumeroPrestamoLote(creditosOtorgados);
	}
	
}
