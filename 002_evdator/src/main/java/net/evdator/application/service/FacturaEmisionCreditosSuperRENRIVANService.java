/*
 * Declares one operation that takes a TableroControlVO and returns a boolean.
 */
package net.evdator.application.service;

import net.evdator.application.vo.TableroControlVO;

public interface FacturaEmisionCreditosSuperRENRIVANService {
	
	public boolean generaFactura(TableroControlVO tablero);
}
