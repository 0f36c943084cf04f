/*
 * Maps each row to the text of its llave column, copied into a new String; a SQL NULL there makes
 * that constructor throw.
 */
package net.evdator.application.integration.entity.mapper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

public class LlaveRowMapper implements ParameterizedRowMapper<String> {

	public String mapRow(ResultSet rs, int rowNum) throws SQLException {

		String llave = new String(rs.getString("llave"));
		return llave;
	}
}
