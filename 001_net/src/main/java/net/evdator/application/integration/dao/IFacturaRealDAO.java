/*
 * Declares lookups and an update for FacRealDep records on top of the raw IGenericDao, with the
 * update reporting success as a boolean.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.FacRealDep;
import net.evdator.common.gdao.IGenericDao;

public interface IFacturaRealDAO extends  IGenericDao{

    public List<FacRealDep> findByExample(FacRealDep instance);

    public FacRealDep findByIdFacRealDep(Integer id);

    public List<FacRealDep> findAllFacRealDep();

    public boolean updateFacRealDep(FacRealDep instance);

}
