/*
 * Declares folio lookups: available folios for a curp and pagaduria, a filtered search, details by
 * id, and an availability check.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.vo.Folio;

public interface BuscaFolioDisponibleBean {
	public List<Folio> buscarFolioDisponible(Integer curpSolicitante, Integer idPagaduria);
	public List<Folio> buscarFolio(Integer idCredOtorgado, Integer curpSolicitante, Integer idPagaduria, Integer idFolio, String tipoFolio);
	public Folio consultarInformacionFolio(Integer idFolio);
	public boolean validarFolioDisponible(Integer idFolio);
}
