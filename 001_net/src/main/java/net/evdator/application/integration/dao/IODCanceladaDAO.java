/*
 * Declares lookups by example, by Integer id and for all rows of OdCancelada, plus an update that
 * reports success as a boolean.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.OdCancelada;
import net.evdator.common.gdao.IGenericDao;

/**
 * 
 * OD.Cancelada.
 */
public interface IODCanceladaDAO extends IGenericDao {

    public List<OdCancelada> findByExampleOdCancelada(OdCancelada instance);
    
    public OdCancelada findByIdOdCancelada(Integer id);
    
    public List<OdCancelada> findAllOdCancelada();
    
    public boolean updateOdCancelada(OdCancelada instance);
    
}
