/*
 * Declares lookups by example, by Integer id and for all rows of CredOtHistorico, plus an update
 * that reports its outcome as a boolean.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.common.gdao.IGenericDao;

public interface IHistoricoCreditoDAO extends IGenericDao{

    public List<CredOtHistorico> findByExample(CredOtHistorico instance);
    
    public CredOtHistorico findByIdCredOtHistorico(Integer id);
    
    public List<CredOtHistorico> findAllCredOtHistorico();
    
    public boolean updateCredOtHistorico(CredOtHistorico instance);
    
}
