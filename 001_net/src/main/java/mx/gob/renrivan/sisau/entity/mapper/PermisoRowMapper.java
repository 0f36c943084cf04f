/*
 * Builds one Permiso per result row from its nombre column alone. A query lacking that column
 * makes getString throw SQLException.
 */
package mx.gob.renrivan.sisau.entity.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import mx.gob.renrivan.sisau.entity.Permiso;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

public class PermisoRowMapper implements ParameterizedRowMapper<Permiso> {

	public Permiso mapRow(ResultSet rs, int rowNum) throws SQLException {
		Permiso p = new Permiso();
		p.setNombre(rs.getString("nombre"));
		return p;
	}

}
