/*
 * Declares a Double balance update up to a cutoff Date, plus a Boolean check.
 */
package net.evdator.application.service;

import java.util.Date;

public interface ActualizarSaldoService {
    public Double actualizarSaldo(Double idCredito, Date fechaTope);
    public Boolean validarCreditoSaldado(Double idCredito);
}
