/*
 * Declares loan status and alternate-status updates, each overloaded to take a Double credit
 * number with an Integer or String key, or a String uuidBus with an Integer key.
 */
package net.evdator.application.remote;

import java.io.IOException;

public interface EstatusCreditoBean {
    public abstract boolean actualizarEstatusPrestamo(Double numeroDeCredito, Integer claveEstatus);
    public abstract boolean actualizarEstatusPrestamo(Double numeroDeCredito, String claveEstatus);
    /**
     * Only the two uuidBus overloads declare IOException, so callers of those alone must handle
     * it.
     */
    public abstract boolean actualizarEstatusPrestamo(String uuidBus, Integer claveEstatus)throws IOException;
    
    public abstract boolean actualizarEstatusAlternoPrestamo(Double numeroDeCredito, Integer claveEstatus);
    public abstract boolean actualizarEstatusAlternoPrestamo(Double numeroDeCredito, String claveEstatus);
    public abstract boolean actualizarEstatusAlternoPrestamo(String uuidBus, Integer claveEstatus)throws IOException;

    public abstract Integer consultarEstatusAlternoPrestamo(Double numeroDeCredito);
}
