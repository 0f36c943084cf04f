/*
 * Declares one calculation for a year and quincena that answers with a boolean.
 */
package net.evdator.application.service;

public interface CCRGIBGLogicaService {
    public boolean calcularIndicadoresBasicosDeGestion(int anio, int quincena);    
}
