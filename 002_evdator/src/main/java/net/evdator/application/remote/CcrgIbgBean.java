/*
 * Declares one call that computes indicators for an int year and month and returns a boolean.
 */
package net.evdator.application.remote;

public interface CcrgIbgBean {

	boolean calcularIndicadoresBasicosDeGestion(int anio, int mes);
	
	
}
