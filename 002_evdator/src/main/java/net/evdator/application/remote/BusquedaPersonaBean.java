package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.vo.DerechohabienteVO;

/**
 * Common contract for the local and remote views.
 */
public interface BusquedaPersonaBean {

	/**
	 * Realiza una busqueda por parametro Example
	 * @param curpSolicitanteExample
	 * @return
	 */
	List<DerechohabienteVO> findByExample (DerechohabienteVO curpSolicitanteExample);

}
