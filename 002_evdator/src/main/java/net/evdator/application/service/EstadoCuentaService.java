package net.evdator.application.service;

import java.io.File;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.EstadoCuentaPeriodoAnteriorVO;
import net.evdator.application.vo.ReporteVO;

/**
 * The two consultaEstadoCuentaPeriodosAnteriores overloads differ completely: one takes a loan and
 * a date and returns a report, the other reads a file for a month and year.
 */
public interface EstadoCuentaService {
	
	/**
	 * Obtiene todos los abonos efectuados por el derechohabiente al prestamo deseado.
	 * El mes y el a&ntilde;o se sacan con las fechas actuales del servidor.
	 * @param numeroPrestamo
	 * @return
	 */
	public ReporteVO consultaEstadoCuentaActual(Double numeroPrestamo,ClientInfoVO clientInfo);
	
	/**
	 * Calcula e itera los meses de diferencia entre la fecha enviada con 
	 * la fecha actual
	 * 
	 * @param numeroPrestamo
	 * @param fecha
	 * @return
	 */
	public ReporteVO consultaEstadoCuentaPeriodosAnteriores(Double numeroPrestamo, Date fecha,ClientInfoVO clientInfo);
	
	/**
	 * Genera el Estado de Cuenta
	 * 
	 * @param archivo
	 * @param mes
	 * @param anio
	 * @return
	 */
	public EstadoCuentaPeriodoAnteriorVO consultaEstadoCuentaPeriodosAnteriores(File archivo, int mes, int anio);

	/**
	 * Ordena a lista de pagos
	 * 
	 * @param pagosRealizados
	 */
	public void ordenaListaPagos(List<PagoPrestamo> pagosRealizados);
	
	/**
	 * activo is a boxed Boolean, so null can be passed; one report covers the whole list.
	 */
	public ReporteVO consultaEstadoCuentaLote(List<Double> listaPrestamos,Boolean activo,ClientInfoVO clientInfo);
	
	public ReporteVO consultaEstadoCuentaNumRenrivanLote(List<Integer> listaRenrivan,Boolean activo,ClientInfoVO clientInfo);
}
