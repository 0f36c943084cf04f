/*
 * Declares data-access operations over EstatusAltCred records: lookups by example, by id and for
 * all rows, an update that reports success as a boolean, and a lookup by credit id plus a Double.
 * It extends the raw IGenericDao, so inherited generic members are seen with erased types.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.common.gdao.IGenericDao;

public interface IEstatusAlternoPrestamoDAO extends IGenericDao{

    public List<EstatusAltCred> findByExample(EstatusAltCred instance);
    
    public EstatusAltCred findByIdEstatusAltCred(Integer id);
    
    public List<EstatusAltCred> findAllEstatusAltCred();
    
    public boolean updateEstatusAltCred(EstatusAltCred instance);
    
    /**
     * Returns nothing, so a caller gets no result back from the signature itself.
     */
    public void consultaEstatusAlterno(EstatusAltCred instance);
    
    public EstatusAltCred getEstatusAlterno (Integer idEstatusAltCred);
    
    public List<EstatusAltCred> findByExampleEstPres();
    
    /**
     * Takes the credit id as an Integer but the second argument as a Double.
     */
    public EstatusAltCred getLastEstatusAlterno(Integer idCredito, Double devuelve);
}
