/*
 * Declares a contract for CancelaPrestamo entities. It has the usual list, find-by-example and
 * find-by-Integer-id lookups, plus save, update and a single-entity cancel that return boolean.
 * Two cancelarPrestamos overloads cover a batch and a credit-plus-user case.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.DataUserVO;

public interface CancelacionPrestamoBean {


    public List<CancelaPrestamo> findCancelaPrestamos();

    public boolean saveCancelaPrestamo(CancelaPrestamo cancelaPrestamo);

    public boolean cancelarPrestamoCancelaPrestamo(CancelaPrestamo cancelaPrestamo);

    public List<CancelaPrestamo> findCancelaPrestamo(CancelaPrestamo cancelaPrestamo);

    public CancelaPrestamo findCancelaPrestamoById(Integer id);

    public boolean updateCancelaPrestamo(CancelaPrestamo cancelaPrestamo);

    /**
     * This batch overload returns one List<Boolean> for the whole input list, while the other
     * overload takes a CreditoOtorgado with the acting user's DataUserVO and returns one Boolean.
     */
    List<Boolean> cancelarPrestamos(List<CancelaPrestamo> cancelacionPrestamo);

    /**
     * The return type is the Boolean wrapper, so unlike the primitive boolean results above it can
     * be null.
     */
    Boolean cancelarPrestamos(CreditoOtorgado creditoOtorgado, DataUserVO dataUser);

}
