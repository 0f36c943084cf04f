/*
 * Maps a placement row to UserInfo, keeping puesto and pagaduria as text and storing -1 in each
 * integer field whose column is SQL NULL, since getInt alone would report 0.
 */
package net.evdator.application.integration.entity.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.evdator.application.integration.entity.UserInfo;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

public class UserInfoRowMapper implements ParameterizedRowMapper<UserInfo> {

	public UserInfo mapRow(ResultSet rs, int rowNum) throws SQLException {
		UserInfo ui = new UserInfo();
		
		ui.setPuesto(rs.getString("puesto"));
		
		ui.setRamo(rs.getInt("ramo"));
		// wasNull refers to the last column read, so each check must follow its own getInt
		// directly.
		if (rs.wasNull()) {
			ui.setRamo(-1);
		}
		
		
		ui.setPagaduria(rs.getString("pagaduria"));
		
		ui.setEntidad(rs.getInt("entidad"));
		if (rs.wasNull()) {
			ui.setEntidad(-1);
		}
		
		ui.setUnidadAdministrativa(rs.getInt("unidad_administrat"));
		if (rs.wasNull()) {
			ui.setUnidadAdministrativa(-1);
		}
		
		ui.setDelegacion(rs.getInt("delegacion"));
		if (rs.wasNull()) {
			ui.setDelegacion(-1);
		}
		
		ui.setOficina(rs.getInt("oficina"));
		if (rs.wasNull()) {
			ui.setOficina(-1);
		}
		
		return ui;
	}

}
