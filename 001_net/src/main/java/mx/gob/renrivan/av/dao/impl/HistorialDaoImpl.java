/*
 * Reads a person's account periods from the database and adds up their lengths in days. The query
 * keeps only rows with certain movement-type prefixes, a version rule and a modality flagged for
 * pensions. HistorialAntiguedadMapper turns each row into a start and end date. Each complete
 * period is measured with getDaysBetween and added to the total.
 */
package mx.gob.renrivan.av.dao.impl;

import java.util.Calendar;
import java.util.List;

import mx.gob.renrivan.av.dao.HistorialDao;
import mx.gob.renrivan.av.entity.HistorialAntiguedad;
import mx.gob.renrivan.av.entity.mapper.HistorialAntiguedadMapper;

import net.evdator.application.vo.GeneralesDerechohabiente;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.simple.SimpleJdbcDaoSupport;

public class HistorialDaoImpl extends SimpleJdbcDaoSupport implements HistorialDao {

	private static final Log log = LogFactory.getLog(HistorialDaoImpl.class);

	@Override
	public int getAntiguedadNumRENRIVAN(GeneralesDerechohabiente generales) {

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT ");
		sql.append("	cta.fecha_inicio, ");
		sql.append("	cta.fecha_termino ");
		sql.append("FROM ");
		sql.append("	cuenta_ind cta ");
		sql.append("	INNER JOIN c_modalidad mod ON cta.mod_cve = mod.mod_cve ");
		sql.append("	INNER JOIN c_ramo ramo ON cta.num_ramo = ramo.num_ramo ");
		sql.append("WHERE  ");
		// The single bind parameter; the movement-type, version and pension filters are fixed
		// text.
		sql.append("	cta.num_renrivan = ? ");
		sql.append("	AND (cta.t_movto_inicio LIKE 'A%' ");
		sql.append("		OR cta.t_movto_inicio LIKE 'MS%' ");
		sql.append("		OR cta.t_movto_inicio LIKE 'R%' ");
		sql.append("		OR cta.t_movto_inicio LIKE 'L1%' ");
		sql.append("		OR cta.t_movto_inicio LIKE 'L2%' ");
		sql.append("		OR cta.t_movto_inicio LIKE 'L3%' ");
		sql.append("		OR cta.t_movto_inicio LIKE 'L4%' ");
		sql.append("		OR cta.t_movto_inicio LIKE 'L7%') ");
		sql.append("	AND (cta.u_version <> '0' ");
		sql.append("		OR (cta.u_version = '0' ");
		sql.append("		AND cta.mod_total_par = 'B')) ");
		sql.append("	AND mod.pensiones = 'T' ");
		sql.append("ORDER BY cta.fecha_inicio ASC, cta.fecha_termino ASC ");
		
		log.debug("obteniendo periodos de la BD");

		// The ordering does not change the sum; periods that overlap are each added in full, with
		// no merging.
		List<HistorialAntiguedad> historial = getSimpleJdbcTemplate().query(sql.toString(), new HistorialAntiguedadMapper(), Integer.valueOf(generales.getNumRenrivan()));
		
		int contador = 0;
		
		if(historial == null) {
			return 0;
		}
		
		log.debug("comenzando cuenta...");
		for (HistorialAntiguedad h : historial) {
			// A period missing either date contributes nothing instead of failing the count.
			if(h.getInicio() != null && h.getTermino() != null) {
				log.debug(h);
				Calendar c1 = Calendar.getInstance();
				c1.setTime(h.getInicio());
				Calendar c2 = Calendar.getInstance();
				c2.setTime(h.getTermino());
				int dias = HistorialDaoImpl.getDaysBetween(c1, c2);
				contador += dias;
				log.debug(dias + " mas");
			}
		}
		return contador;
	}
	
	/**
	 * Counts calendar days between two dates using only year and day-of-year, so time of day is
	 * ignored. Arguments are swapped when needed, so the result is never negative. Example: d1 on
	 * day 364 of a 365-day year and d2 on day 2 of the next year give 2 - 364 = -362, then the
	 * loop adds 365, giving 3.
	 */
	static int getDaysBetween(Calendar d1, Calendar d2) {
		if (d1.after(d2)) { 
			Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			// Cloned so that stepping the year forward does not change the caller's Calendar.
			d1 = (Calendar) d1.clone();
			do {
				// Adds the real length of each year d1 passes through, so leap years count 366.
				days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
				d1.add(Calendar.YEAR, 1);
			} while (d1.get(Calendar.YEAR) != y2);
		}
		return days;
	}

}
