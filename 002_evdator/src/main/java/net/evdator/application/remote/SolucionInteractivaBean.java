/*
 * Declares two operations that each take a String and return a primitive int result.
 */
package net.evdator.application.remote;

import net.evdator.application.vo.DataUserVO;

public interface SolucionInteractivaBean {

	public int solucionInteractiva( String Archivo, DataUserVO userVO );
	public int validarConsistenciaArchivo(String ruta );
}
