/*
 * Declares lookups and an update for OdRechazada, typed with an Integer key, plus a query by a
 * String argument.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.OdRechazada;
import net.evdator.common.gdao.IGenericDao;

public interface IOrdenDescuentoRechazadaDAO extends IGenericDao<OdRechazada, Integer>{

    public List<OdRechazada> findByExample(OdRechazada instance);
    
    public OdRechazada findByIdOdRechazada(Integer id);
    
    public List<OdRechazada> findAllOdRechazada();
    
    public boolean updateOdRechazada(OdRechazada odRechazada);
    
    /**
     * Both this method and the next return void and take only the instance, so no result comes
     * back through the signature.
     */
    public void getAllCatRechazoOd(OdRechazada instance);
    
    public void getAllOrdenDescuento(OdRechazada instance);
    
    /**
     * Filters by a single String and returns matching rejections.
     */
    public List<OdRechazada> findBySolucionODRechazada(String devuelvo);
}
