package net.evdator.application.service;

import java.io.File;
import java.util.List;

import net.evdator.application.vo.ProcesoLoteVO;

public interface CambioDelegacionBEService {

	/**
	 * Carga el archivo con la información de los prestamos a cambiar de
	 * delegación Cuando se encuentra un error la funcion regresa false y solo
	 * siguen cargandose mientras se encuentra el error el resto se cancelan
	 * 
	 * @param fileCambioDel
	 */
	public Boolean cargarArchivoCambioDelegacion(File fileCambioDel);

	/**
	 * Realiza el cambio de delegacion si se continua despues de cargar el
	 * archivo
	 * 
	 * @param fileCambioDel
	 */
	public List<String> cambioDelegacion(File fileCambioDel);
	
	/**
	 * Takes a ProcesoLoteVO rather than the file and returns a list of messages instead of a flag.
	 */
	public List<String> validarConsistenciaArchivo(ProcesoLoteVO procesoLote);
}
