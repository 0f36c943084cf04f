/*
 * Declares one parameterless query that returns a list of CatMotNoReg entries.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMotNoReg;

public interface FiltroBaseReporteBean {
    public abstract List<CatMotNoReg> getAllMotivoNoRegularizados();
}
