/*
 * Declares folio searches between an initial and a closing Integer bound, optionally narrowed by
 * filter, type and user, plus a single-folio lookup and an availability check.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.vo.Folio;

public interface BuscaFolioDisponibleService {
    public List<Folio> buscarFolioDisponible(Integer inicial, Integer cierre);
    public List<Folio> buscarFolio(Integer filtro, Integer tipo, Integer inicial, Integer cierre, String usuario);
    public Folio consultarInformacionFolio(Integer folio);
    public boolean validarFolioDisponible(Integer folio);
}
