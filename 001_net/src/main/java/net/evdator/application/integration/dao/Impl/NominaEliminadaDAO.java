/*
 * Looks up deleted-payroll records by example: each filled field of the probe object becomes an
 * equality condition, and the resulting query runs through GenericDao.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.INominaEliminadaDAO;
import net.evdator.application.integration.entity.NominaEliminada;
import net.evdator.common.gdao.GenericDao;

public class NominaEliminadaDAO extends GenericDao implements INominaEliminadaDAO {

	public NominaEliminadaDAO() {
		super("net.evdator.application.integration.entity.NominaEliminada");
	}
	
	
	public List<NominaEliminada> findByExample(NominaEliminada object){
		String sql = "";
		
		// A null probe returns an empty list rather than every record.
		if (object == null) {
			return new ArrayList<NominaEliminada>();
		}

		// Only a positive id is used as a filter, while each other field filters on any non-null
		// value.
		if (object.getIdNominaEliminada() != null
				&& object.getIdNominaEliminada().intValue() > 0) {
			sql += " AND nominaEliminada.idNominaEliminada= "
					+ object.getIdNominaEliminada();
		}

		if (object.getIdCargaNomina() != null) {
			sql += " AND nominaEliminada.idCargaNomina = "
					+ object.getIdCargaNomina();
		}

		if (object.getIdCatPagaduria() != null) {
			sql += " AND nominaEliminada.idCatPagaduria = "
					+ object.getIdCatPagaduria();
		}

		if (object.getIdCatRamo() != null) {
			sql += " AND nominaEliminada.idCatRamo = "
					+ object.getIdCatRamo();
		}

		if (object.getQuincena() != null) {
			sql += " AND nominaEliminada.quincena = "
					+ object.getQuincena();
		}

		if (object.getAnio() != null) {
			sql += " AND nominaEliminada.anio = " + object.getAnio();
		}
		// Every condition begins with AND, and the replace removes the one that follows WHERE;
		// quincena 3 alone gives "WHERE nominaEliminada.quincena = 3". With no fields set, no
		// WHERE clause is added and every record is returned.
		sql = "Select nominaEliminada From NominaEliminada nominaEliminada"
				+ (sql.length() > 0 ? " WHERE" + sql : "");
		String query = sql.replace("WHERE AND", "WHERE");
		return super.executeFindQuery(query);
	}
	
	
}
