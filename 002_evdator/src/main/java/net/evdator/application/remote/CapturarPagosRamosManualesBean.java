/*
 * Declares manual ramo-payment operations: querying payments with a filter VO, listing discounts,
 * saving through one aggregate VO, deleting a discount by id, and loading beneficiaries for a
 * loan.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.vo.GuardarPagoRamoManualVO;
import net.evdator.application.vo.PagoRamoManualDescuentoVO;
import net.evdator.application.vo.PagoRamoManualFiltroVO;
import net.evdator.application.vo.PagoRamoManualVO;

public interface CapturarPagosRamosManualesBean {
	List<PagoRamoManualVO> consultarPagosRamosManuales(PagoRamoManualFiltroVO filtro);

	/**
	 * A discount is looked up by four values together: year, quincena, rfc and a Long discount
	 * number.
	 */
	List<PagoRamoManualDescuentoVO> obtenerDescuentosRamoManual(Integer anio, Integer quincena, String rfc,
			Long numeroDescuento);

	/**
	 * The return type is void, so a failed save can only reach the caller as an exception.
	 */
	void guardarPagosRamosManuales(GuardarPagoRamoManualVO guardarPagoRamoManualVO);

	/**
	 * Like the save, this returns nothing, so failure can only surface as an exception.
	 */
	void eliminarDescuentoRamoManual(Integer idDescuento);

	List<PagoRamoManualVO> cargaDerechohabientesPrestamos(Integer numeroPrestamo, String rfc);
}
