/*
 * Declares delegation-change operations: loading a File, processing a File into a list of strings,
 * and checking a ProcesoLoteVO into another list of strings.
 */
package net.evdator.application.remote;

import java.io.File;
import java.util.List;

import net.evdator.application.vo.ProcesoLoteVO;

public interface CambioDelegacionBean {

	public Boolean cargarArchivoCambioDelegacion(File file);

	public List<String> cambioDelegacion(File archivo);

	List<String> validarConsistenciaArchivo(ProcesoLoteVO procesoLoteVO);
}
