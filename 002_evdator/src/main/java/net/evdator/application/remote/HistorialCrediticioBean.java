/*
 * Declares one findByExample lookup that takes a sample CredOtHistorico and returns a list of
 * them.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CredOtHistorico;

public interface HistorialCrediticioBean {
    List<CredOtHistorico> findByExample(CredOtHistorico credOtHistorico);
}
