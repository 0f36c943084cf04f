package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.HistRegul;
import net.evdator.common.gdao.IGenericDao;

/**
 * IGenericDao is extended without type arguments. The outcome of an insert is reported through the
 * boolean return.
 */
public interface IHistRegularizacionDAO extends IGenericDao{
   
    /**
     * Registro de un evento de regularización.
     * 
     * @param hist Registro de regularización a insertar
     * 
     * @return TRUE: Si la insercción fue satisfactoria
     *         FALSE: Si no se agrego el registro
     */
    public boolean ingresoHistRegularizacion(HistRegul hist);
    /**
     * Takes the same HistRegul type that ingresoHistRegularizacion inserts.
     */
    public List<HistRegul> consultaHistRegularizacion(HistRegul hist);
}
