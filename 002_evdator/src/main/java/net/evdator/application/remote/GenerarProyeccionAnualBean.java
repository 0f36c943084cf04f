/*
 * Declares yearly projection generation, single ProyDevolucion modification and a historical-year
 * listing.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.ProyDevolucion;

public interface GenerarProyeccionAnualBean {
    /**
     * A final modifier on an interface parameter binds nothing, because implementing methods may
     * omit it.
     */
    public boolean generarProyeccionAnual(final int anio);

    public boolean modificarProyeccionAnual(final ProyDevolucion proyDevolucion);

    public List<ProyDevolucion> obtenerAniosHistoricos();
}
