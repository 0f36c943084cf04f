/*
 * Declares the contract for registering a Regularizacion and for computing NuevasCondicionesVO
 * results from CalculoRegularizacionVO inputs.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.NuevasCondicionesVO;

public interface RegularizacionBean {

	
	public boolean altaRegularizacion(Regularizacion regularizacion);	
	/**
	 * Takes a list and returns a list. calculaNuevasCondicionesReg is the form that takes and
	 * returns a single item.
	 */
	public List<NuevasCondicionesVO> calculaNuevasCondiciones(List<CalculoRegularizacionVO> lstCondicionesPrevias, ClientInfoVO clientVO);
	public NuevasCondicionesVO calculaNuevasCondicionesReg(CalculoRegularizacionVO calculoVO, ClientInfoVO clientVO);
	
}
