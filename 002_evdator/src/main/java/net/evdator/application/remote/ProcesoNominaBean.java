/*
 * Declares setters for a Nomina and its NominaDetalle rows, beside ejecutar and cargaNomina, which
 * also take the Nomina and a TableroControlVO directly.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.NominaDetalle;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.TableroControlVO;

public interface ProcesoNominaBean {
    public abstract void setRegistros(List<NominaDetalle> registros);
    
    public abstract void setNomina(Nomina nomina);

    /**
     * Differs from cargaNomina only by its extra ClientInfoVO argument.
     */
    public abstract boolean ejecutar(Nomina nomina, TableroControlVO tableroControlVO, ClientInfoVO clientInfoVO);
    
    public abstract boolean cargaNomina(Nomina nomina, TableroControlVO tableroControlVO);
}
