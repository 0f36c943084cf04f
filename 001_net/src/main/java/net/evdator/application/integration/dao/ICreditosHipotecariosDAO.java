/*
 * Declares loan-number generation for one double or in batch over a raw List, which the compiler
 * cannot type-check, plus a boolean-reporting save of a CreditoOtorgado.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.IGenericDao;

public interface ICreditosHipotecariosDAO extends IGenericDao {
	
	public double generarNumeroPrestamo(double numPrestamo);
	public boolean guardarCreditoHipotecario(CreditoOtorgado creditoOtorgado);
	public List generarNumeroPrestamoLote(List creditos);	
}
