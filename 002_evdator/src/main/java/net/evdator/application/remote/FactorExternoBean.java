/*
 * Declares one aceptar call taking a FactorExterno and returning a boolean.
 */
package net.evdator.application.remote;

import net.evdator.application.integration.entity.FactorExterno;

public interface FactorExternoBean {
    public abstract boolean aceptar(FactorExterno factorExterno);
}
