/*
 * Declares one conciliar call keyed by year, delegF, month and quincena, returning a String.
 */
package net.evdator.application.remote;

public interface FiltroConciliacionNominaVSEnterosBean {
    public abstract String conciliar(Integer year, String delegF, Integer mes, Integer quincena);
}
