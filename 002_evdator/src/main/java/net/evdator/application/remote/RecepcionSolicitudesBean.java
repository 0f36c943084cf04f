/*
 * Declares the contract shared by the local and remote views. registraRecepcion takes a
 * SolicitudVO, ClientInfoVO, CatTipoPrestamo, DataUserVO, Derechohabiente and Plaza together and
 * reports success as a boolean. The lookup methods return the same CatTipoPrestamo,
 * Derechohabiente and Plaza types that it accepts.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FolioVO;
import net.evdator.application.vo.SolicitudVO;

public interface RecepcionSolicitudesBean {	
	
	public boolean registraRecepcion(SolicitudVO solVO, ClientInfoVO clientVO, CatTipoPrestamo tipoPrestamo, DataUserVO userVO, Derechohabiente dhabiente, Plaza plaza );
	/**
	 * The result is a boxed Integer, so the type admits null.
	 */
	public Integer verificarFolioDisponible( int folio );
	public FolioVO consultarInformacionFolio(int folio);
	public List<Derechohabiente> buscarRfc(String rfc);
	public List<Plaza> buscaPlaza(int delegacion);
	public List<CatTipoPrestamo> findAllCatTipoPrestamo();
	/**
	 * This overload of buscaPlaza adds a DataUserVO. Both forms are visible through the local and
	 * remote views.
	 */
	public List<Plaza> buscaPlaza(int delegacion, DataUserVO userVO);
	
}
