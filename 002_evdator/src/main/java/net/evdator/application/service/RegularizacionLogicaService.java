/*
 * Declares one parameterless operation whose only result is a boolean.
 */
package net.evdator.application.service;

public interface RegularizacionLogicaService {

	public boolean actualizaSaldo();
}
