/*
 * Declares one deletion operation keyed by a Nomina, on top of the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import net.evdator.application.integration.entity.Nomina;
import net.evdator.common.gdao.IGenericDao;

/**
 * Borrado de inconsistencias de nomina.
 */
public interface INominaInconsistenciasDAO extends IGenericDao  {
    
    /**
     * Takes the whole Nomina entity and reports the outcome as a boolean.
     */
    public boolean deleteInconsistencias(Nomina nomina);

}
