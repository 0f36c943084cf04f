/*
 * Declares one parameterless operation, actualizaSaldo, that reports its result as a boolean.
 */
package net.evdator.application.remote;

public interface RegularizacionLogicaBean {
	public boolean actualizaSaldo();
}
