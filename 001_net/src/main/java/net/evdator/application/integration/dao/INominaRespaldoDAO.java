/*
 * Declares a single example-based lookup for NominaRespaldo records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.NominaRespaldo;
import net.evdator.common.gdao.IGenericDao;

public interface INominaRespaldoDAO extends IGenericDao{
    
    public List<NominaRespaldo> findByExample(NominaRespaldo instance); 
}
