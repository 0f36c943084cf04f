/*
 * Declares rejection handling for credit requests. It updates a pre-request and lists, registers,
 * adds and removes rejections per folio. It also searches requests by RFC or by folio and year,
 * rejects or overcomes a rejection through a RechazoVO, and lists the full catalog.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.RechazoVO;

public interface IRechazoVisualBEService {
	
	
	public boolean actualizarPresolicitud(CreditoSol creditoSol);
	
	public List<CatRechazo> consultaRechazosFolio(double folio);
	
	/**
	 * Folio-based methods take a primitive double folio, which can never be null, together with a
	 * list of Integer values.
	 */
	public boolean eliminarSolicitudRechazada(double folio, List<Integer> listaDatos);
	
	public boolean registraRechazos(double folio, List<Integer> listaDatos, ClientInfoVO clientInfo);
	
	public boolean agregarSolicitudRechazada(double folio, List<Integer> listaDatos);	
	
	public List<CreditoSol> buscarSolicitudPorRFC(String rfc);
	
	public List<String> buscarSolicitudPorFolioyAnio(double folio, int anio);
	
	public boolean rechazarSolicitud(RechazoVO rechazoVO, ClientInfoVO clientInfo);

	public boolean superarRechazo(RechazoVO rechazoVO, ClientInfoVO clientInfo);
	
	public List<CatRechazo> consultaTodoLosRechazos();

}
