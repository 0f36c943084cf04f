/*
 * Declares two queries for NomDetRespaldo: one by a single int, and one by renrivan number and the
 * three name parts.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.NomDetRespaldo;
import net.evdator.common.gdao.IGenericDao;

public interface INomDetRespaldoDAO extends IGenericDao{
    public List<NomDetRespaldo> findByNumRenrivan(int ramo);
    
    public List<NomDetRespaldo> findByExample(int numeroRenrivan, String apellidoPaterno, String apellidoMaterno, String nombre);
}
