/*
 * Declares list, save, filter, by-id and update operations over EstatusPrestamo records, plus an
 * authorization call, a lookup by credit number and a mapping from CredOtHistorico entries to
 * EstatusPrestamo results.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.EstatusPrestamo;

public interface EstatusPrestamoBean {
    public abstract List<EstatusPrestamo> findEstatusPrestamos();

    public abstract boolean saveEstatusPrestamo(EstatusPrestamo estatusPrestamo);

    /**
     * Unlike saveEstatusPrestamo, this takes a second Integer argument besides the record.
     */
    public abstract boolean autorizarPrestamoEstatusPrestamo(EstatusPrestamo estatusPrestamo, Integer cx);

    public abstract List<EstatusPrestamo> findEstatusPrestamo(EstatusPrestamo estatusPrestamo);

    public abstract EstatusPrestamo findEstatusPrestamoById(Integer id);

    public abstract boolean updateEstatusPrestamo(EstatusPrestamo estatusPrestamo);

    public abstract List<EstatusPrestamo> consultaEstatusPrestamo(Double numeroCredito);

    public abstract List<EstatusPrestamo> consultaHistorialCrediticio(List<CredOtHistorico> listHistorial);
}
