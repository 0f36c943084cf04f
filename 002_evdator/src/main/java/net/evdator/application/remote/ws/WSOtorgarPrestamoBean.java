/*
 * Declares two operations. otorgarPrestamo returns a PrestamoVOWS from borrower, loan, date,
 * delegation and channel fields passed one by one. cancelarPrestamo takes an estimated retention,
 * a date, an account, a folio and a reason, and returns an int.
 */
package net.evdator.application.remote.ws;

import java.util.Date;

import net.evdator.application.vo.PrestamoVOWS;

public interface WSOtorgarPrestamoBean {

	public PrestamoVOWS otorgarPrestamo(Integer numSeguridadSocial, String nombre, String apePaterno, String apeMaterno, Double monto,
			Integer plazo, Double tasa, Double pagoMensual, Integer diaPago, Double montoSeguro, String clave,
			Integer anio, Integer mes, Integer dia, Integer delegacion, String cuenta, Integer estatus,
			Integer catTipoPrestamo, Integer catSubtipoPrestamo, Integer origenPrestamo, Integer catCanalId);
	
	public int cancelarPrestamo(Double retenidoEstimado, java.util.Date fechaRetencionEstimada, Integer cuenta, Integer folio, String motivoCancelacion);

}
