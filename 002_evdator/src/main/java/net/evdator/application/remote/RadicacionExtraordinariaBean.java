/*
 * Declares the business contract for RadicacionSol work that the @Local and @Remote subinterfaces
 * expose unchanged. Most operations come in pairs, a plain form and an Extraordinaria form,
 * covering query, status change, authorization and registration.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public interface RadicacionExtraordinariaBean {
	List<RadicacionSol> consultarRadicacion();
	List<RadicacionSol> consultarRadicacionExtraordinaria();
	List<RadicacionSol> consultarRadicacionAutorizar( Integer id);
	/**
	 * id is a boxed Integer, so the type admits null, while action is a primitive boolean and
	 * cannot be null.
	 */
	boolean cambiarEstatusRadicacion( Integer id, boolean action);
	boolean cambiarEstatusRadicacionExtraordinaria( Integer id, boolean action);
	boolean autorizarRadicacion( RadicacionSol radicacionSol, DataUserVO userVO);
	/**
	 * Unlike the other authorization methods, this one takes no DataUserVO.
	 */
	boolean autorizarRadicacionExtraordinaria(RadicacionSol radicacionSol);
	boolean autorizarRadicacionTransferencia(RadicacionSol radicacionSol, DataUserVO userVO);
	boolean autorizarRadicacionTransferenciaExtraordinaria(RadicacionSol radicacionSol, DataUserVO userVO);
	boolean registrarRadicacion( int idCredito, int idProveedor );
	boolean registrarRadicacionExtraordinaria(int idCredito, int idProveedor);
	/**
	 * Despite the set prefix, this returns a ReporteVO built from a FiltroVO.
	 */
	ReporteVO setReportingServiceEJB(FiltroVO filtroVO);
	double sumatoriaDevoluciones(CatDelegacionId integracionId);
}
