/*
 * Declares list, save, filter, by-id and update operations over EstatusAltCred records, plus a
 * bulk change that applies one CatEstatusPres to a list of CreditoOtorgado and returns
 * EstatusAltCred results.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;

public interface EstatusAlternoPrestamoBean {
    public abstract List<EstatusAltCred> findEstatusAltCreds();

    public abstract boolean saveEstatusAltCred(EstatusAltCred estatusAltCred);

    public abstract List<EstatusAltCred> findEstatusAltCred(EstatusAltCred estatusAltCred);

    public abstract EstatusAltCred findEstatusAltCredById(Integer idEstatinCred);

    public abstract boolean updateEstatusAltCred(EstatusAltCred estatusAltCred);

    /**
     * Returns void, so any result can reach the caller only through the passed EstatusAltCred or
     * other state.
     */
    public abstract void consultaEstatusAlterno(EstatusAltCred estatusAltCred);
    
    public abstract List<EstatusAltCred> cambiarEstatusPrestamos(List<CreditoOtorgado> creditos, CatEstatusPres estatus);
}
