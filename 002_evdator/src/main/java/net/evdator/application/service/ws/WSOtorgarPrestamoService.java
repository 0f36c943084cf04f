/*
 * Declares the grant and cancel operations. otorgarPrestamo takes the holder, the rates, term and
 * capital, the request folio and the catalogue ids, and returns the stored loan as a PrestamoVOWS.
 * cancelarPrestamo records a cancellation for a loan number and returns 1 when the cancellation
 * service reports success and 0 otherwise.
 */
package net.evdator.application.service.ws;

import java.util.Date;

import net.evdator.application.vo.PrestamoVOWS;

public interface WSOtorgarPrestamoService {
	public PrestamoVOWS otorgarPrestamo(
		Integer numRenrivan, 
		String rfc, 
		String curp, 
		String nombre, 
		Double tasaInteres, 
		Integer plazo, 
		Double capitalOriginal,
		Double tasaIva,
		Integer anioFolio,
		Double numeroFolio,
		String idCatEntidadFed,
		Integer idCatDelegacion,
		Integer idCatUnidadAdmi,
		Integer idCatOficina,
		Integer idCatRamo,
		String idCatPagaduria,
		Integer idProveedor,
		Integer idCatFormaPago,
		Integer idCatTipoPresta,
		Integer idOperadorAutori,
		Integer idCatNombramient
		);
	public int cancelarPrestamo(Double numPrestamo, Date fechaCancelacion, Integer idMotivoCancelacion, Integer idUsuario, String numOficio);
}
