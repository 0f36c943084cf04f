/*
 * Declares access to the transaction log. Entries can be queried by example, by id, by example
 * within a date range, or all at once, and new entries can be recorded. getNewBitacora builds an
 * entry from the user, the operation type, the credit id and the transaction text. Its result has
 * the type that registrarBitacoraTransacciones accepts, so the two calls can be chained.
 */
package net.evdator.application.remote;

import java.util.ArrayList;
import java.util.Date;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.vo.ClientInfoVO;

public interface BitacoraTransaccionesyMovimientosBean {

	public ArrayList<Bitacora> consultarBitacoraTransaccionesByEample(net.evdator.application.integration.entity.Bitacora bitacoraByExample);
	
	public Bitacora consultarBitacoraTransaccionesById(int idBitacora);
	
	public boolean  registrarBitacoraTransacciones (net.evdator.application.integration.entity.Bitacora bitacora);
	
	/**
	 * Applies the same example-based match as the query above, narrowed by the two
	 * transaction-date bounds.
	 */
	public ArrayList<Bitacora> consultarBitacoraTransaccionesByEampleConRangoDeFechas(net.evdator.application.integration.entity.Bitacora bitacoraByExample, Date fechaTransaccionInicioBusqueda, Date fechaTransaccionFinalBusqueda);

	public ArrayList<Bitacora> consultarBitacoraTransaccionesAll();
	
	/**
	 * The returned Bitacora can be handed to registrarBitacoraTransacciones to record it.
	 */
	public Bitacora getNewBitacora (Integer idUsuario, Integer tipoOperacion, Integer  idCreditoOtotgado, String transaccion );
	/**
	 * Crea un bitacora
	 * @param idUsuario
	 * @param tipoOperacion
	 * @param idcurp
	 * @param transaccion
	 * @param clientInfo
	 */
	public void  registrarBitacora(Integer idUsuario, Integer tipoOperacion, Integer idcurp, String transaccion, ClientInfoVO clientInfo);
}
