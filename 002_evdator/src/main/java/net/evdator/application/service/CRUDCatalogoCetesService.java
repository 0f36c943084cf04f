/*
 * Declares CRUD for CatCete, whose by-id lookup parameter is named idBanco, the same name used in
 * CRUDCatalogoBancosService.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatCete;

public interface CRUDCatalogoCetesService {
    public List<CatCete> findCatCetes();
    public boolean saveCatCete(CatCete catCete);
    public List<CatCete> findCatCete(CatCete catCete);
    public boolean deleteCatCete(CatCete catCete);
    public CatCete findCatCeteById(Integer idBanco);
    public boolean updateCatCete(CatCete catCete);
    
}
