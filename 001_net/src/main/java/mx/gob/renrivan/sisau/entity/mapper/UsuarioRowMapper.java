/*
 * Maps one row onto a new Usuario and leaves perfiles and permisos null.
 */
package mx.gob.renrivan.sisau.entity.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import mx.gob.renrivan.sisau.entity.Usuario;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

/**
 * Reads one CAT_USUARIO row. Profiles and permissions are filled afterwards by UsuarioDaoImpl.
 */
public class UsuarioRowMapper implements ParameterizedRowMapper<Usuario> {

	public Usuario mapRow(ResultSet rs, int rowNum) throws SQLException {
		Usuario u = new Usuario();

		// Columns are read by label, so the select list must supply each one, or the call throws
		// SQLException.
		u.setIdCatUsuario(rs.getLong("id_cat_usuario"));
		u.setUsuario(rs.getString("usuario"));
		u.setPassword(rs.getString("password"));
		u.setNombre(rs.getString("nombre"));
		u.setPaterno(rs.getString("paterno"));
		u.setMaterno(rs.getString("materno"));

		// getLong gives 0 for NULL; wasNull keeps a missing number null.
		u.setNumRENRIVAN(rs.getLong("num_renrivan"));
		// wasNull reports on the last column read, so it must follow the num_renrivan getLong
		// directly.
		if (rs.wasNull()) {
			u.setNumRENRIVAN(null);
		}

		return u;
	}

}
