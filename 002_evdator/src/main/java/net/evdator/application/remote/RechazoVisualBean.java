/*
 * Declares CatRechazo and CreditoSol operations shared by the local and remote views. Folios are
 * passed as double throughout, and several methods pair a folio with a list of Integer
 * identifiers.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.vo.RechazoVO;

public interface RechazoVisualBean {


	public boolean actualizarPresolicitud(CreditoSol creditoSol);
	public List<CatRechazo> consultaRechazosFolio( double folio );
	/**
	 * eliminarSolicitudRechazada, registraRechazos and agregarSolicitudRechazada share the same
	 * folio plus Integer list signature and differ only in name.
	 */
	public boolean eliminarSolicitudRechazada( double folio, List<Integer> identificadorRechazoLista );
	public boolean registraRechazos( double folio, List<Integer> identificadorRechazoLista );
	public boolean agregarSolicitudRechazada( double folio, List<Integer> identificadorRechazoLista );
	public List<CreditoSol> buscarSolicitudPorRFC( String rfc );
	/**
	 * Unlike the other lookups, this returns plain Strings and is keyed by folio and an int anio.
	 */
	public List<String> buscarSolicitudPorFolioyAnio( double folio, int anio );
	public boolean rechazarSolicitud( RechazoVO rechazoVO );
	public boolean superarRechazo( RechazoVO rechazoVO );
	public List<CatRechazo> consultaTodoLosRechazos();
	
}
