/*
 * Declares a single generaFactura call that takes a TableroControlVO and returns a boolean.
 */
package net.evdator.application.remote;

import net.evdator.application.vo.TableroControlVO;

public interface FacturaEmisionCreditosSuperRENRIVANBean {
    public abstract boolean generaFactura(TableroControlVO tableroControlVO);
}
