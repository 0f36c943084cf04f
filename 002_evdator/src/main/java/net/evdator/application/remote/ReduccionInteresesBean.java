/*
 * Declares the contract shared by the local and remote views for computing and accepting
 * conditions carried in a ReduccionInteresesVO.
 */
package net.evdator.application.remote;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.PropuestaReduccionInteresVO;
import net.evdator.application.vo.ReduccionInteresesVO;

public interface ReduccionInteresesBean {

	/**
	 * Takes and returns a ReduccionInteresesVO, so its result matches the parameter type of
	 * aceptaCondiciones.
	 */
	public ReduccionInteresesVO calculaCondiciones(ReduccionInteresesVO reduccionVO, ClientInfoVO clientVO);
	/**
	 * Returns a primitive int, not a boolean like candidatoConvenio.
	 */
	public int aceptaCondiciones(ReduccionInteresesVO reduccionVO);
	public boolean candidatoConvenio(int folio, double tasaInteres);
	public PropuestaReduccionInteresVO getPropuestaReduccion(CreditoOtorgado creditoOtorgado, ClientInfoVO clientVO);

}
