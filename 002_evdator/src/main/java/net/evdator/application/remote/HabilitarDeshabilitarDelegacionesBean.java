/*
 * Declares listing CatDelegacion entries and saving status changes for a whole list of them in one
 * call, which returns a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;

public interface HabilitarDeshabilitarDelegacionesBean {
    public List<CatDelegacion> findAllDelegacion();

    public boolean actualizaEstatusDelegaciones(List<CatDelegacion> catDelegacionList);
}
