/*
 * Declares operations in paired regular and extraordinary variants. Queries return lists of
 * RadicacionSol, status changes and authorizations return boolean outcomes, and registration is
 * keyed by week and year integers. A FiltroVO produces a ReporteVO, and a double sum is computed
 * per CatDelegacionId.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public interface RadicacionExtraordinariaBEService {
	
	public List<RadicacionSol> consultarRadicacion();

	public List<RadicacionSol> consultarRadicacionExtraordinaria();
	
	public List<RadicacionSol> consultarRadicacionAutorizar(Integer idDelegacion);
	
	/**
	 * The autorizar flag is an input, while the returned boolean is a separate outcome, so the two
	 * must not be confused.
	 */
	public boolean cambiarEstatusRadicacion(Integer idRadicacion, boolean autorizar);
	
	public boolean cambiarEstatusRadicacionExtraordinaria(Integer idRadicacion, boolean autorizar);
	
	public boolean autorizarRadicacion(RadicacionSol radicacion, DataUserVO dataUser);
	
	public boolean autorizarRadicacionExtraordinaria(RadicacionSol radicacion);
	
	public boolean autorizarRadicacionTransferencia(RadicacionSol radicacion, DataUserVO dataUser);
	
	public boolean autorizarRadicacionTransferenciaExtraordinaria(
													RadicacionSol radicacion, DataUserVO dataUser);
	
	public boolean registrarRadicacion(int semana, int anio);
	
	public boolean registrarRadicacionExtraordinaria(int semana, int anio);
	
	public ReporteVO setReportingServiceEJB(FiltroVO filtro);
	
	public double sumatoriaDevoluciones(CatDelegacionId catDelegacionId);

}
