/*
 * Declares queries returning Nomina lists: by example, by a set of employee and period filters,
 * and a parameterless listing.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.Nomina;
import net.evdator.common.gdao.IGenericDao;

public interface INominaDAO extends IGenericDao{

    public List<Nomina> findByExample(Nomina instance); 
    
    /**
     * All five filters are boxed types, so each can be passed as null. How nulls are handled is
     * left to the implementation.
     */
    public List<Nomina> obtenDatosNomina(String apellidoPaterno, Integer numEmpleado, Integer noPrestamo, Integer anio, Integer quincena);
    
    public List<Nomina> getNominasFallidas();
     
}
