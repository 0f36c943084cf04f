/*
 * Binds the inherited GenericDao operations to the CalAnualOd entity by passing its fully
 * qualified class name, to serve the ICalendarioDependenciaDAO contract.
 */
package net.evdator.application.integration.dao.Impl;

import net.evdator.application.integration.dao.ICalendarioDependenciaDAO;
import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.vo.DataUserVO;
import net.evdator.common.gdao.GenericDao;

public class CalendarioDependenciaDAO extends GenericDao implements
		ICalendarioDependenciaDAO {

	public CalendarioDependenciaDAO() {
		super(CalAnualOd.class.getName());
	}

	@Override
	public boolean saveCalendarioDependencia(CalAnualOd entity, DataUserVO usuario) {
		// TODO implementar metodo
		return true;
	}

}
