/*
 * Declares queries over FactorExterno records, typed through IGenericDao with an Integer key, plus
 * a count filtered by a CatDelegacionId and two Dates.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.FactorExterno;
import net.evdator.common.gdao.IGenericDao;

public interface IFactorExternoDAO extends IGenericDao<FactorExterno, Integer>
{
    public List<FactorExterno> findByExample(FactorExterno instance);
    
    public FactorExterno findByIdFactorExterno(Integer id);
    
    public List<FactorExterno> findAllFactorExterno();
    
    public boolean updateFactorExterno(FactorExterno instance);
    
    /**
     * Returns a primitive int, so the result cannot be null. Both dates and the delegation key are
     * passed separately.
     */
    public int cuentaFactores (CatDelegacionId catDelegacionId, Date fechaInicial, Date fechaFinal);
}
