/*
 * Declares a single example-based lookup for NominaEliminada records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.NominaEliminada;
import net.evdator.common.gdao.IGenericDao;

public interface INominaEliminadaDAO extends IGenericDao{
    public List<NominaEliminada> findByExample(NominaEliminada instance);
}
