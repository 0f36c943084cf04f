/*
 * Declares operations on CreditoOtorgado records: generic find, save and update, lookups by loan
 * number, blocking, a delegation change and searches with many optional filters. Loan numbers
 * travel as double throughout, and busquedaUltimoNumeroPrestamo also returns one as double. Most
 * state-changing methods report their outcome as boolean.
 */
package net.evdator.application.remote;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;

public interface CreditoOtorgadoBean {

	public List<CreditoOtorgado> findCreditoOtorgados();

	public boolean saveCreditoOtorgado(CreditoOtorgado credotorg);

	public List<CreditoOtorgado> findCreditoOtorgado(CreditoOtorgado credotorg);

	public CreditoOtorgado findCreditoOtorgadoById(Integer id);

	public boolean updateCreditoOtorgado(CreditoOtorgado credotorg);

	/**
	 * Both numPrestamo and numTipo are primitive doubles, so neither can be null.
	 */
	public boolean actualizaPrestamoFraudulento(double numPrestamo, double numTipo);

	public boolean bloquearPrestamo(CreditoOtorgado otorgado);

	/**
	 * amortacu is double while plazoPagado and numTipo are int; numTipo is int here but double in
	 * actualizaPrestamoFraudulento.
	 */
	public boolean busquedaTipoPrestamo(double amortacu, int plazoPagado, int numTipo) ;

	public double busquedaUltimoNumeroPrestamo();

	/**
	 * idRenrivan is a short, so only values from -32768 to 32767 fit.
	 */
	public boolean cambioDelegacion(List<CreditoOtorgado> listaCreditosEncontrados, short idRenrivan, int idContratante, int pkUsuario, String comentarios);

	/**
	 * idDer is a primitive int, and the result is a single double rather than a list of records.
	 */
	public double consultaAdeudosAnteriores(int idDer) ;

	public CreditoOtorgado consultaDatosPrestamo(double numPrestamo) ;

	public boolean guardarPrestamoOtorgado(CreditoOtorgado credotorg);

	/**
	 * All eleven parameters are reference types, so each accepts null.
	 */
	public List<CreditoOtorgado> buscarPrestamo(Integer idDelegacion, Integer idPagaduria, Integer idDerechohabiente,
			Double numPrestamo, String nss, Integer statusCredito, String curp, Integer anio, Integer quincena,
			Date fecDocumentoIni, Date fecDocumentoFin);

	/**
	 * Same search as the overload above with one extra trailing Integer estatusPrestamo.
	 */
	public List<CreditoOtorgado> buscarPrestamo(Integer idDelegacion, Integer idPagaduria, Integer idDerechohabiente,
			Double numPrestamo, String nss, Integer statusCredito, String curp, Integer anio, Integer quincena,
			Date fecDocumentoIni, Date fecDocumentoFin, Integer estatusPrestamo);

	/**
	 * Unlike buscarPrestamo, delegacion and quincena are primitive int and cannot be null.
	 */
	public List<CreditoOtorgado> consultaPrestamosProduccion(int delegacion,int quincena, String nss, String curp, String rfc);

}
