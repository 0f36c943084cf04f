/*
 * Declares list, save, example search, Integer id lookup, update and delete for CatBanco, with
 * boolean results for the three writes.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatBanco;

public interface CRUDCatalogoBancosService {
    public List<CatBanco> findCatBancos();
    public boolean saveCatBanco(CatBanco catBanco);
    public List<CatBanco> findCatBanco(CatBanco catBanco);
    public boolean deleteCatBanco(CatBanco catBanco);
    public CatBanco findCatBancoById(Integer idBanco);
    public boolean updateCatBanco(CatBanco catBanco);

}
