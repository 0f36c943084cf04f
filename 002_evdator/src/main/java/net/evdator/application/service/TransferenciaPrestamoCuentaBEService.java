/*
 * Declares loan-transfer operations: listing PrestamoFraude and CuentaRenrivan records, finding
 * credits by id, transferring data from a TransferenciaPrestamoVO, and moving a list of loans
 * between two account ids with a justification.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.application.vo.PrestamoTransferenciaVO;
import net.evdator.application.vo.TransferenciaPrestamoVO;

public interface TransferenciaPrestamoCuentaBEService{
	
	public List<PrestamoFraude> findAllPrestamoFraude();
	
	/**
	 * Metodo para obtener una lista de consultaFiltradas filtrada
	 */
	public List<CreditoOtorgado> findByExample(Integer idCredito);
	
	/**
	 * Metodo que transfiere los datos del prestamo de una solicitud a otra
	 */
	public boolean transferirDatosPrestamo(TransferenciaPrestamoVO transferenciaPrestamoVO);
	
	public List<PrestamoTransferenciaVO> buscarCuentasRENRIVAN(Integer idDerechoHabiente);
	
	public List<CuentaRenrivan> buscarCuentasFraude();
	
	public List<CuentaRenrivan> findAllCuentaRenrivan();
	
	/**
	 * The destination id comes before the origin id and both are int, so swapped arguments still
	 * compile; the call returns a CuentaRenrivan rather than a boolean.
	 */
	public CuentaRenrivan transferirPrestamos(int idCuentaIssteDestino, int idCuentaIssteOrigen, 
			       String justificacion, Boolean renuenciaDerechoHabiente, 
			       List<PrestamoTransferenciaVO> prestamosTrasVO);


}
