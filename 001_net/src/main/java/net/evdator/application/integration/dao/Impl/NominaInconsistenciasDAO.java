/*
 * Deletes every NInconsistencias row tied to a payroll id with a single bulk query.
 */
package net.evdator.application.integration.dao.Impl;

import net.evdator.application.integration.dao.INominaInconsistenciasDAO;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class NominaInconsistenciasDAO extends GenericDao implements INominaInconsistenciasDAO{

	public NominaInconsistenciasDAO() {
		super("net.evdator.application.integration.entity.NInconsistencias");
	}
	public boolean deleteInconsistencias(Nomina nomina) {
		boolean exito = false;
		String sql = "delete from NInconsistencias ninconsistencias where ninconsistencias.idNomina="+ nomina.getIdNomina();
		try{
			// The deleted-row count is not checked, so true means only that no exception occurred.
			// A failure is logged and reported as false.
			super.executeUpdateQuery(sql);
			exito = true;
		}catch(Exception e){
			Log.info(e);
		}
		return exito;
	}	
}
