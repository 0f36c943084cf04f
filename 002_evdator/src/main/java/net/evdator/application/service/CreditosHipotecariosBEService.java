package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;

public interface CreditosHipotecariosBEService {
	
	/**
	 * Metodo para generar el numero de prestamo con un folio que se le proporcione<br>
	 * <b>NO</b> actualiza ninguna tabla en base de datos
	 * 
	 * @param folio
	 * @return
	 */
	public double generarNumeroPrestamo(double folio);
	
	public boolean guardarCreditoHipotecario(CreditoOtorgado creditoOtorgado);
	
	/**
	 * Raw List in and out: element types are not declared, so caller and implementation must agree
	 * on them.
	 */
	public List generarNumeroPrestamoLote(List listaFolios);

}
