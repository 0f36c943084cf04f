/*
 * Declares operations that take a credit id and amount, compute conditions in a VO-returning and
 * an int-returning form, update a balance with a date, save a VO and build a proposal from a
 * CreditoOtorgado.
 */
package net.evdator.application.service;

import java.util.Date;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.PropuestaReduccionInteresVO;
import net.evdator.application.vo.ReduccionInteresesVO;

public interface ReduccionInteresesService {
	
	public boolean candidatoConvenio( int idCredito, double montoPrestamo);

	/**
	 * Same inputs as calculoCondicionesSet, but returns the ReduccionInteresesVO instead of an
	 * int.
	 */
	public ReduccionInteresesVO calculoCondicionesGet(ReduccionInteresesVO reduccionIntereses, ClientInfoVO clientInfoVO);
	
	public int calculoCondicionesSet( ReduccionInteresesVO reduccionIntereses, ClientInfoVO clientInfoVO);

	public boolean actualizarSaldo(double saldoPendiente, Date fechaConvenio);
	
	
	public boolean saveReduccionIntereses(ReduccionInteresesVO reduccionInteresesVO);
	
	
	public PropuestaReduccionInteresVO getPropuestaReduccion(CreditoOtorgado creditoOutorgado, ClientInfoVO clientInfoVO);
	
	

}
