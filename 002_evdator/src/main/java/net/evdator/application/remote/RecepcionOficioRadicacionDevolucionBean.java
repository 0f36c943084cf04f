/*
 * Declares one parameterless operation, determinarImporteSolicitud, that reports its outcome as a
 * boolean.
 */
package net.evdator.application.remote;

public interface RecepcionOficioRadicacionDevolucionBean {
	boolean determinarImporteSolicitud();

}
