/*
 * Declares the manual ramo-payment operations: a query by PagoRamoManualFiltroVO, a fetch of
 * discount rows, a save, deletion of a discount by id, and loading rows by loan number and type
 * key.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.vo.GuardarPagoRamoManualVO;
import net.evdator.application.vo.PagoRamoManualDescuentoVO;
import net.evdator.application.vo.PagoRamoManualFiltroVO;
import net.evdator.application.vo.PagoRamoManualVO;

public interface CapturarPagosRamosManualesService {
	public List<PagoRamoManualVO> consultarPagosRamosManuales(PagoRamoManualFiltroVO pagoRamoManualFiltro);
	/**
	 * Besides the payment id it takes a row count, an ordering property string and a Long payment
	 * amount.
	 */
	public List<PagoRamoManualDescuentoVO> obtenerDescuentosRamoManual(Integer idPagoRamo, Integer numRegistros, String propertiesOrder, Long importePago);
	public void guardarPagosRamosManuales(GuardarPagoRamoManualVO guardarPagoRamoManualVO);
	public void eliminarDescuentoRamoManual(Integer idRamoManualDesc);
	public List<PagoRamoManualVO> cargaDerechohabientesPrestamos(Integer numeroPrestamo, String claveTipoPrestamo);
}
