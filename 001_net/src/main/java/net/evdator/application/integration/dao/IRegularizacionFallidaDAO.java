package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.RegulFallida;
import net.evdator.common.gdao.IGenericDao;

/**
 * consultaRegularizacionFallida uses the passed RegulFallida as the pattern to match, and inserts
 * report success as boolean.
 */
public interface IRegularizacionFallidaDAO extends IGenericDao{

    /** ingresa una regularizacion fallida */
    public boolean ingresaRegularizacionFallida(RegulFallida registro);
    
    /** consulta regularizaciones fallidas que concuerden con el registro */
    public List<RegulFallida> consultaRegularizacionFallida(RegulFallida registro);
	
}
