/*
 * Declares loan-number generation from a double plazo, saving one CreditoOtorgado, and two
 * operations that read a file path and return a List with no declared element type.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;

public interface CreditosHipotecariosBean {

	public double generarNumeroPrestamo(double plazo);
	
	public boolean guardarCreditoHipotecario(CreditoOtorgado creditoHipotecario);
	
	public List cargarArchivoCreditoHipotecario(String rutaNombreArchivo);
	
	public List generarNumeroPrestamoLote(String rutaNombreArchivo);
	
}
