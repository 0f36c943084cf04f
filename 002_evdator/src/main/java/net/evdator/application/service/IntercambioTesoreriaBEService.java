package net.evdator.application.service;

/**
 * Only the year is given, and the outcome comes back as a String.
 */
public interface IntercambioTesoreriaBEService {
	/**
	 * Carga el archivo de respuesta de Tesoreria
	 * @param anio
	 * @return
	 */
	public String cargarNomina(int anio);
}
