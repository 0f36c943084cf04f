/*
 * Single operation that takes a pagaduria id and a delegacion id and returns a boolean outcome.
 */
package net.evdator.application.service;

public interface CargaNominaETLRegularizacionService {
	public boolean prepararProyeccionPagoCero(int idPagaduria, int idDelegacion);
}
