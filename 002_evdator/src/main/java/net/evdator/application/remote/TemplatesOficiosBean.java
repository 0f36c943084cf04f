/*
 * Declares listing of OficioVO items and writing a single OficioVO, which returns nothing.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.vo.OficioVO;

public interface TemplatesOficiosBean {
	
	public List<OficioVO> buscaTodosArchivos();
	public void escribeArchivo( OficioVO oficioVO );
}
