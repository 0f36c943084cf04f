/*
 * Declares the main data-access contract for CreditoOtorgado loans: example and id lookups, many
 * filtered searches, blocking, status and delegation changes, saving, and a few aggregate queries.
 * Loan numbers travel as double or Double throughout, and most other keys are Integer or int.
 * Several searches take long runs of boxed Integer and Date filters. Results may be entity lists,
 * single entities, int counts, boolean flags, Double lists or DerechohabienteVO lists. One method
 * saves a CredOtHistorico, which ties this contract to the history records.
 */
package net.evdator.application.integration.dao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.PrestamoVO;
import net.evdator.common.gdao.IGenericDao;

public interface ICreditoOtorgadoDAO extends IGenericDao {

	public List<CreditoOtorgado> findByExample(CreditoOtorgado creditoOtorgado);

	public CreditoOtorgado findByIdCreditoOtorgado(
			Integer idCreditoOtorgado);

	public List<CreditoOtorgado> findAllCreditoOtorgado();

	public boolean updateCreditoOtorgado(CreditoOtorgado creditoOtorgado);

	/**
	 * Identifies the loan only by its double number and takes the new saldo as a double; the
	 * boolean reports the outcome.
	 */
	public boolean actualizaPrestamoFraudulento(double numPrestamo,
			double saldo);

	public boolean bloquearPrestamo(CreditoOtorgado creditoOtorgado);

	public boolean busquedaTipoPrestamo(double numPrestamo, int idTipo,
			int idSubtipo);

	public int consultaPrestamosEspeciales(int idDelegacion);

	/**
	 * Returns a primitive double, while the method below answers a similarly named query as a
	 * BigDecimal, which keeps every decimal digit where a double could round.
	 */
	public double busquedaUltimoNumeroPrestamo(Integer idDelegacion);

	public BigDecimal busquedaUltimoNumeroPrestamoOtorgamiento(Integer idDelegacion);

	/**
	 * Takes a whole list of credits but only one set of target values and a single boolean, so the
	 * result cannot say which credits changed. nuevaDelegacion is a short, so narrowing an int
	 * delegation id above 32767 into it would overflow.
	 */
	public boolean cambioDelegacion(List<CreditoOtorgado> creditos,
			short nuevaDelegacion, int idRamo, int idPagaduria, String usuario);

	public double consultaAdeudosAnteriores(int idDelegacion);
	
	public CreditoOtorgado consultaDatosPrestamo(double numPrestamo);
	
	public boolean guardarPrestamoOtorgado(CreditoOtorgado creditoOtorgado);
	
	/**
	 * Takes twelve filters ending with idOrigen; the overload below adds a thirteenth, idUsuario,
	 * so a new filter has to be added to both signatures.
	 */
	public List<CreditoOtorgado> buscarPrestamo(Integer idDelegacion, Integer idRamo, Integer idPagaduria, Double numPrestamo, String nombre, Integer idEstatus, String rfc, Integer idTipo,
			Integer idSubtipo, Date fechaInicio, Date fechaFin,Integer idOrigen);
	public List<CreditoOtorgado> buscarPrestamo(Integer idDelegacion, Integer idRamo, Integer idPagaduria, Double numPrestamo, String nombre, Integer idEstatus, String rfc, Integer idTipo,
			Integer idSubtipo, Date fechaInicio, Date fechaFin,Integer idOrigen,Integer idUsuario);
	public List<CreditoOtorgado> consultaPrestamosProduccion(int idDelegacion,int idRamo,String nombre,String rfc,String curp);
	public int  buscaNumPrestamo(double numPrestamo);
	public List<CreditoOtorgado> consultaUltimosCreditos(Integer idDelegacion,Integer numCreditos);
	public List<CreditoOtorgado> buscarVigentesRamoPagaduria( CatPagaduriaId catPagaduriaId,Date fechaInicio,Date fechaFin) ;
	public List<CreditoOtorgado> consultaPrestamoZonaRiesgo( Date fechaInicio,Date fechaFin ,Integer idZona);
	public List<CreditoOtorgado> consultaCreditosConEstatus(Date fechaInicio, Date fechaFin, List<Integer> estatus);
	/**
	 * This overload takes two independent date-range and status-list pairs and returns
	 * List<Double> rather than CreditoOtorgado objects.
	 */
	public List<Double> consultaCreditosConEstatus(Date fechaInicio, Date fechaFin, List<Integer> estatus,Date fechaInicio2, Date fechaFin2, List<Integer> estatus2);
	public List<CreditoOtorgado> consultaCreditosVigentes(double saldo);
	
	/**
	 * findCreditos and buscaCreditos have identical parameter and return types, so any difference
	 * between them lies only in their implementations.
	 */
	public List<CreditoOtorgado> findCreditos(List<Double> numPrestamos);
	
	/**
	 * Requires a concrete ArrayList, so a caller holding any other List must copy it into an
	 * ArrayList before calling.
	 */
	public List<DerechohabienteVO> findListDerechohabienteVO(ArrayList<CreditoOtorgado> creditos);
	
	public List<CreditoOtorgado> buscaCreditos(List<Double> numPrestamos);

	public List<CreditoOtorgado> creditosConSaldoProyNoActualizado(int idDelegacion, int idRamo,Date fecha );
	
	/**
	 * Takes separate filters, while consultarPrestamoWorkspaceView takes them bundled in one
	 * PrestamoVO; both return CreditoOtorgado lists.
	 */
	public List<CreditoOtorgado> buscarPrestamoWorkspaceView(Double numPrestamo, Integer idDelegacion, Integer idRamo, Date fechaInicio, Date fechaFin, Integer idUsuario);
	public List<CreditoOtorgado> consultarPrestamoWorkspaceView(PrestamoVO prestamoVO);
	
	public List<CreditoOtorgado> buscarPrestamoAutorizar(Double numPrestamo, Integer idDelegacion, Integer idRamo, Date fechaInicio, Date fechaFin,Integer idEstatus) ;
	
	public List<CreditoOtorgado> buscarPrestamoCancelar(Double numPrestamo, Integer idDelegacion, Integer idRamo, Integer idPagaduria, Date fechaInicio, Date fechaFin, Integer idEstatus, Integer idTipo,
			Integer idSubtipo, Integer idOrigen, Integer idUsuario);
	/**
	 * Saves a CredOtHistorico from within this contract; ICredOtHistoricoDAO declares a separate
	 * save that takes a CreditoOtorgado instead.
	 */
	public boolean guardarCreditoOtorgadoHistoricoProduccion(CredOtHistorico credOtHistorico);

	public boolean updateCreditoOtorgadoDelegacion(CreditoOtorgado creditoOtorgado);
	
	/**
	 * Filters by lists of credit ids and status ids, with no date bounds, unlike the
	 * consultaCreditosConEstatus overloads.
	 */
	public List<CreditoOtorgado> consultaCreditosConEstatusById(List<Integer> idsCredito, List<Integer> idsEstatus);

    }
