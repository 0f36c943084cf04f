/*
 * Declares reading DepositoDeleg records filtered by a MontoDiarioVO, building a ReporteVO and
 * listing CatDelegacion entries.
 */
package net.evdator.application.remote;

import java.rmi.RemoteException;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.vo.MontoDiarioVO;
import net.evdator.application.vo.ReporteVO;

public interface DispersionMontosDelegacionBean {
	
	public List<DepositoDeleg> consultaDepositos(MontoDiarioVO montoDiarioVO);
	
	/**
	 * Declares the checked java.rmi.RemoteException, so every caller, local ones included, must
	 * catch or rethrow it.
	 */
	public ReporteVO obtieneReporteDevoluciones()throws RemoteException;
	
	public List<CatDelegacion> obtenerDelegacion();
}
