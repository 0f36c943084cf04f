/*
 * Builds one Perfil per result row from its nombre column alone. A query lacking that column makes
 * getString throw SQLException.
 */
package mx.gob.renrivan.sisau.entity.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import mx.gob.renrivan.sisau.entity.Perfil;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

public class PerfilRowMapper implements ParameterizedRowMapper<Perfil> {

	public Perfil mapRow(ResultSet rs, int rowNum) throws SQLException {
		Perfil p = new Perfil();
		p.setNombre(rs.getString("nombre"));
		return p;
	}

}
