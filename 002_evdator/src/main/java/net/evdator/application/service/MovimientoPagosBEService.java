package net.evdator.application.service;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DiferenciaTesoreriaPensionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PagoVO;

/**
 * Serie de metodos para el registro y cancelacion de pagos
 */
public interface MovimientoPagosBEService {
	
	/**
	 * Incorpora un pago que se realizo en una fecha determinada
	 * @param numPrestamo
	 * @param referencia
	 * @param montoPago
	 * @param anioPago
	 * @param mesPago
	 * @param quincenaPago
	 * @param tipoPago
	 * @param idDelegacion
	 * @param fechaPago
	 * @param idBanco
	 * @param idCuenta
	 * @param formaPago
	 * @param observaciones
	 * @param clientInfo
	 * @return
	 */
	public int incorporarPago(double numPrestamo, String referencia, double montoPago, int anioPago, int mesPago, int quincenaPago, int tipoPago, int idDelegacion, Date fechaPago,  int idBanco, int idCuenta, int formaPago, String observaciones, ClientInfoVO clientInfo);
	/**
	 * Incorpora un pago hecho en un mes y una quincena especifica
	 * @param numPrestamo
	 * @param referencia
	 * @param montoPago
	 * @param anioPago
	 * @param mesPago
	 * @param quincenaPago
	 * @param tipoPago
	 * @param idDelegacion
	 * @param idBanco
	 * @param idCuenta
	 * @param formaPago
	 * @param estatus
	 * @param idSucursal
	 * @param observaciones
	 * @param clientInfo
	 * @return
	 */
	public int incorporarPago(double numPrestamo, String referencia, double montoPago, int anioPago, int mesPago, int quincenaPago, int tipoPago, int idDelegacion, int idBanco, int idCuenta, int formaPago, int estatus, int idSucursal, String observaciones, ClientInfoVO clientInfo);
	
	/**
	 * Incorpora un pago por un mes seleccionado, su fecha de registro del pago, y delegacion que dio el pago
	 * @param numPrestamo
	 * @param referencia
	 * @param fechaRegistro
	 * @param montoPago
	 * @param anioPago
	 * @param mesPago
	 * @param quincenaPago
	 * @param tipoPago
	 * @param idDelegacion
	 * @param clientInfo
	 * @return
	 */
	public int incorporarPago(double numPrestamo, String referencia, Date fechaRegistro, double montoPago, int anioPago, int mesPago, int quincenaPago, int tipoPago, int idDelegacion, ClientInfoVO clientInfo);
	
	/**
	 * Cancela un pago realizado
	 * @param idPago
	 * @param numPrestamo
	 * @param motivo
	 * @param cancelacion
	 * @param idLote
	 * @return
	 */
	public int cancelarPago(int idPago, double numPrestamo, int motivo, int cancelacion, int idLote, ClientInfoVO clientInfo);
	
	/**
	 * Consulta el saldo real del prestamo
	 * @param numPrestamo
	 * @return
	 */
	public Saldo consultaSaldoReal(double numPrestamo);
	
	/**
	 * Actualiza el saldo del prestamo considerando la presente quincena y quincenas anteriores
	 * ver: BEProccessPendantTasks
	 * @param numPrestamo
	 * @param clientInfo
	 */
	public void actualizarSaldo(double numPrestamo, ClientInfoVO clientInfo);
	
	/**
	 * Consulta los pagos por numero de prestamo
	 * @param numPrestamo
	 * @param tipoPago
	 * @return List<PagoPrestamo>
	 */
	public List<PagoPrestamo> consultaPagos(double numPrestamo, int tipoPago);
	
	/**
	 * Consulta los pagos realizados para crear el estado de cuenta
	 * @param numPrestamo
	 * @return List<PagoPrestamo> 
	 */
	public List<PagoPrestamo> consultaEstadoCuentaActual(double numPrestamo);

	/**
	 * Consulta la sumatoria y el numero de registros por mes existentes en la tabla PAGOS_TEMP
	 * @param anio
	 * @param mesInicio
	 * @return
	 */
	public DiferenciaTesoreriaPensionesVO diferenciaTesoreriaPensiones(int anio, byte mesInicio);
	
	/**
	 * verifica si el pago que se va a registrar no existe en los registros actuales
	 * obedece a post validaciones de nominas
	 * 
	 * @param numPrestamo
	 * @param montoPago
	 * @param anioPago
	 * @param mesPago
	 * @param quincenaPago
	 * @return
	 */
	public boolean findDuplicate(double numPrestamo, double montoPago, int anioPago, int mesPago, int quincenaPago);
		
	/**
	 * consulta los datos completos del pago para mostrarlos en caja
	 * @param prestamo
	 * @param anio
	 * @return
	 */
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(double prestamo, int anio);
	
	/**
	 * Supplies the cancellation reasons; cancelarPago receives its reason as a plain int, so
	 * nothing in the types links the two.
	 */
	public List<CatMotCanPago> consultaMotivosCancelacion();
	
	/**
	 * Takes both a year and a date range, and nothing in the signature ties them together. As
	 * everywhere in this interface, the loan number is a primitive double and cannot be null.
	 */
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(double prestamo, int anio, Date fechaInicio, Date fechaFin);
	
	/**
	 * Valida que no existan pagos en estado 1 Activo
	 * 
	 * @param numPrestamo
	 * @param montoPago
	 * @return
	 */
	public boolean validaEstadoAlternativo( double numPrestamo, double montoPago);

	/**
	 * Unlike the other individual-payment queries, this one has no year or date filter and returns
	 * PagoVO instead of PagoPrestamoDAOVO.
	 */
	public List<PagoVO> consultaPagosIndividualizadosCajaConPagoVO(
			double prestamo);
	
}
