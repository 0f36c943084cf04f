package net.evdator.application.service;

import java.rmi.RemoteException;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.vo.MontoDiarioVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Only obtieneReporteDevoluciones declares RemoteException, so its callers must handle a remote
 * failure that the other two methods do not declare.
 */
public interface DispersionMontosDelegacionBEService {
	
	
	/**
	 * Consulta depositos por delegacion
	 * @return
	 */
	public List<DepositoDeleg> consultaDepositos(MontoDiarioVO montoDiarioVO);

	/**
	 * obtiene el reporte de Devoluciones
	 * @return
	 * @throws RemoteException 
	 */
	public ReporteVO obtieneReporteDevoluciones() throws RemoteException;
	/**
	 * Carga delegaciones
	 * @return
	 */
	public List<CatDelegacion> obtenerDelegacion();
}
