package net.evdator.application.service;

import java.io.File;
import java.util.List;

/**
 * Declares the same load and change pair as CambioDelegacionBEService, without
 * validarConsistenciaArchivo.
 */
public interface CambioDelegacionService {
	
	/**
	 * Carga el archivo con la información de los prestamos a cambiar de
	 * delegación
	 * Cuando se encuentra un error la funcion regresa false y solo siguen
	 * cargandose mientras se encuentra el error el resto se cancelan
	 * 
	 * @param fileCambioDel
	 */
	public Boolean cargarArchivoCambioDelegacion(File fileCambioDel);
	
	/**
	 * Realiza el cambio de delegacion si se continua despues de cargar el archivo
	 * 
	 * @param fileCambioDel
	 */
	public List<String> cambioDelegacion(File fileCambioDel);

}
