/*
 * Declares two file-driven operations, each taking an input file name and returning an int.
 */
package net.evdator.application.service;

import net.evdator.application.vo.DataUserVO;

public interface SolucionInteractivaService {

	public int solucionInteractiva(String nombreArchivoEntrada, DataUserVO dataUser);

	public int validarConsistenciaArchivo(String nombreArchivoEntrada);
}
