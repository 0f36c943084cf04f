package net.evdator.application.service;

import java.util.List;

import net.evdator.application.vo.OficioVO;

/**
 * escribeArchivo declares no checked exception, so a failed write can surface only as an unchecked
 * exception.
 */
public interface TemplatesOficiosService {
	
	/**
	 * Metodo para la busqueda de los archivos
	 */
	public List<OficioVO> buscaTodosArchivos();
	
	/**
	 * Metodo que escribe el archivo en el directorio
	 */
	public void escribeArchivo(OficioVO oficioVO);

}
