/*
 * Declares list, save, filter, by-id and update operations over NumeroOficio records, plus catalog
 * lookups returning CatTipoDocVO and CatDelegacionVO lists.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.NumeroOficio;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoDocVO;

public interface NumeroOficioBean {
    public abstract List<NumeroOficio> findNumeroOficios();

    public abstract boolean saveNumeroOficio(NumeroOficio numeroOficio);

    public abstract List<NumeroOficio> findNumeroOficio(NumeroOficio numeroOficio);

    public abstract NumeroOficio findNumeroOficioById(Integer idNupasse);

    public abstract boolean updateNumeroOficio(NumeroOficio numeroOficio);

    /**
     * The catalog methods return VO types, while the record methods return NumeroOficio entities.
     */
    public abstract List<CatTipoDocVO> getAllCatTipoDoc();

    public abstract List<CatDelegacionVO> getAllCatDelegacion();
}
