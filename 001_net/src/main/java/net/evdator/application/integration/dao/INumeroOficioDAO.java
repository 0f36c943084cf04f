/*
 * Declares lookups, an update and a maximum query for NumeroOficio records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.NumeroOficio;
import net.evdator.common.gdao.IGenericDao;

public interface INumeroOficioDAO extends IGenericDao{

    public List<NumeroOficio> findByExample(NumeroOficio instance);

    public NumeroOficio findByIdNumeroOficio(Integer id);

    public List<NumeroOficio> findAllNumeroOficio();

    /**
     * Returns a boxed Integer computed from the example instance, so a null result is allowed by
     * the type.
     */
    public Integer consultaMax (NumeroOficio instance);
    
    public boolean updateNumeroOficio(NumeroOficio instance);
    
}
