/*
 * Declares one registration operation that takes six collaborating objects, plus lookups of folio
 * data by int, Derechohabiente lists by an rfc string, Plaza lists by delegation id and the full
 * CatTipoPrestamo list.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FolioVO;
import net.evdator.application.vo.SolicitudVO;

public interface RecepcionSolicitudesService {
	
	public boolean registraRecepcion(SolicitudVO solicitud, ClientInfoVO clientInfo, 
			CatTipoPrestamo catTipoPrestamo, DataUserVO dataUser, Derechohabiente derechohabiente, 
			Plaza plaza);
	
	public Integer verificarFolioDisponible(int folio);
	
	public FolioVO consultarInformacionFolio(int folio);
	
	public List<Derechohabiente> buscaRfc(String rfc);
	
	/**
	 * Overloaded by buscaPlaza(int, DataUserVO); the two differ only by the user data argument,
	 * and the compiler picks between them by argument count.
	 */
	public List<Plaza> buscaPlaza(int idDelegacion);
	
	public List<CatTipoPrestamo> findAllCatTipoPrestamo();
	
	public List<Plaza> buscaPlaza(int idDelegacion, DataUserVO dataUser);

}
