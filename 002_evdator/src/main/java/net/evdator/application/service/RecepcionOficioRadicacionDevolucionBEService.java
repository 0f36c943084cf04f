/*
 * Declares a single parameterless operation that returns only a boolean.
 */
package net.evdator.application.service;

public interface RecepcionOficioRadicacionDevolucionBEService {
	
	public boolean determinarImporteSolicitud();

}
