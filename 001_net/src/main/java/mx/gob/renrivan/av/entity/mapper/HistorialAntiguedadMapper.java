/*
 * Maps one row's fecha_inicio and fecha_termino columns to a HistorialAntiguedad; a SQL NULL date
 * comes back null, and the summing loop then skips that row.
 */
package mx.gob.renrivan.av.entity.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import mx.gob.renrivan.av.entity.HistorialAntiguedad;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

public class HistorialAntiguedadMapper implements ParameterizedRowMapper<HistorialAntiguedad> {

	@Override
	public HistorialAntiguedad mapRow(ResultSet rs, int row) throws SQLException {
		HistorialAntiguedad h = new HistorialAntiguedad();
		
		h.setInicio(rs.getDate("fecha_inicio"));
		
		h.setTermino(rs.getDate("fecha_termino"));
		
		return h;
	}

}
