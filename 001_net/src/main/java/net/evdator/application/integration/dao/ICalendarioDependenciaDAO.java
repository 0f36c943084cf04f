package net.evdator.application.integration.dao;

import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.vo.DataUserVO;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CalAnualOd.
 *
 */
public interface ICalendarioDependenciaDAO extends IGenericDao{

	/**
	 * Takes a DataUserVO alongside the calendar and reports the outcome as a boolean.
	 */
	public boolean saveCalendarioDependencia(CalAnualOd caldOd, DataUserVO dataUserVO);

}
