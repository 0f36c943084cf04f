/*
 * Declares one operation with no arguments that answers with a boolean.
 */
package net.evdator.application.service;

public interface BusquedaFOPIsPagadosService {

	public boolean buscarIncorporarFopisPagados();
}
