/*
 * Declares searches and an update for CreditoSol records: example-based searches, lookup by id,
 * full listings, date-range and term-range filters, and searches driven by a SolicitudVO, one of
 * them narrowed by a list of status strings.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.vo.SolicitudVO;
import net.evdator.common.gdao.IGenericDao;

public interface ICreditoSolicitadoDAO extends IGenericDao {

	public List<CreditoSol> findByExample(CreditoSol creditoSol);

	public CreditoSol findByIdCreditoSol(Integer idCreditoSol);

	public List<CreditoSol> findAllCreditoSol();

	public List<CreditoSol> findByExampleSD(CreditoSol creditoSol);

	public boolean updateCreditoSol(CreditoSol creditoSol);

	public void buscarCreditoSolicitado(CreditoSol creditoSol);

	/**
	 * The three date-range finders take fechaInicio and fechaFin as Strings rather than Dates, so
	 * callers must format dates the way the implementation expects.
	 */
	public List<CreditoSol> findByRangoFechaSolicitud(String fechaInicio,
			String fechaFin);

	public List<CreditoSol> findByRangoFechaCertificacion(String fechaInicio,
			String fechaFin);

	public List<CreditoSol> findByRangoFechaRecepcionSolicitud(
			String fechaInicio, String fechaFin);

	public List<CreditoSol> findByRangoPlazo(Integer plazoMinimo,
			Integer plazoMaximo);

	public List<CreditoSol> findByPresolicitudes();
	
	/**
	 * Selects by a String opcion; the method name is spelled fidAllEstatus and has to be called
	 * that way.
	 */
	public List<CreditoSol> fidAllEstatus(String opcion);
	
	public List<CreditoSol> findByExampleTradicional(SolicitudVO solicitudVO);
	public List<CreditoSol> findByExampleTradicionalEstatus(SolicitudVO solicitudVO,List<String> estatus);

}
