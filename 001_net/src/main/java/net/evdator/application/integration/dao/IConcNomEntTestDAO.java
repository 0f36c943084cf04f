/*
 * Declares two queries keyed by delegation, user, ramo and month identifiers; unlike most
 * interfaces here, it does not extend IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.vo.ConciliacionNomEntVO;

public interface IConcNomEntTestDAO {
	
	List<ConciliacionNomEntVO> getEnteros(Integer idDelegacion, String usuario, Integer idRamo, Integer idMes);
	
	/**
	 * Takes the same four keys as getEnteros in a different order, month first and delegation
	 * last, so copying an argument list between the two calls swaps their meaning.
	 */
	boolean verificarConciliacion(Integer idMes, String usuario, Integer idRamo, Integer idDelegacion);

}
