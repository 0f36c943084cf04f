/*
 * Declares operations on CreditoOtorgado loans: basic persistence, blocking, a delegacion change,
 * loan-number lookups and filtered searches.
 */
package net.evdator.application.service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;

public interface CreditoOtorgadoService {
	
	List<CreditoOtorgado> findCreditoOtorgados();
	
	boolean saveCreditoOtorgado(CreditoOtorgado creditoOtorgado);
	
	List<CreditoOtorgado> findCreditoOtorgado(CreditoOtorgado creditoOtorgado);
	
	CreditoOtorgado findCreditoOtorgadoById(Integer id);
	
	boolean updateCreditoOtorgado(CreditoOtorgado creditoOtorgado);

	boolean actualizaPrestamoFraudulento(double saldoCapital, double saldoAnterior);

	boolean bloquearPrestamo(CreditoOtorgado creditoOtorgado);

	boolean busquedaTipoPrestamo(double monto, int idDerechohabiente, int idDelegacionOtorgamiento);

	/**
	 * Returns the number as a primitive double, while busquedaUltimoNumeroPrestamoOtorgamiento
	 * returns a BigDecimal.
	 */
	double busquedaUltimoNumeroPrestamo();

	BigDecimal busquedaUltimoNumeroPrestamoOtorgamiento();

	/**
	 * Applies to a whole list of credits; the new delegacion id is a short, narrower than the int
	 * delegacion ids elsewhere.
	 */
	boolean cambioDelegacion(List<CreditoOtorgado> creditos, short idDelegacionNueva, int idTipoCartera, int idDelegacionOtorgamiento, String claveClasificacionNomina);

	double consultaAdeudosAnteriores(int idDerechohabiente);

	CreditoOtorgado consultaDatosPrestamo(double numeroPrestamo);

	boolean guardarPrestamoOtorgado(CreditoOtorgado creditoOtorgado);

	/**
	 * Takes eleven filters, all reference types, so null can be passed for any of them; the later
	 * overload adds idPagaduria as a twelfth.
	 */
	List<CreditoOtorgado> buscarPrestamo(Integer idInstituto, Integer idTipoCredito, Integer idSubtipoCredito, Double numero, String tipo, Integer subtipo,
			String linea, Integer idTipoCartera, Integer idDelegacionOtorgamiento, Date fechaInicio, Date fechaFinal);
	
	/**
	 * Takes numPrestamo as an int, although other methods carry loan numbers as double.
	 */
	List<CreditoOtorgado> consultaPrestamosProduccion(int numPrestamo, int idDerecho, String nqna, String nseIndirecto, String nombreRenrivan);

	List<CreditoOtorgado> buscarPrestamo(Integer idInstituto, Integer idTipoCredito, Integer idSubtipoCredito, Double numero, String tipo, Integer subtipo,
			String linea, Integer idTipoCartera, Integer idDelegacionOtorgamiento, Date fechaInicio, Date fechaFinal, Integer idPagaduria);
}
