package net.evdator.application.integration.entity.mapper;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

/**
 * Holds no state, so one instance can map every row of a query.
 */
public class BigDecimalRowMapper implements ParameterizedRowMapper<BigDecimal>{
	
	/**
	 * Reads column "val" as a decimal; a SQL NULL maps to zero.
	 */
	public BigDecimal mapRow(ResultSet rs, int rowNum) throws SQLException {
		BigDecimal value = rs.getBigDecimal("val");
		if (value == null) {
			value = BigDecimal.ZERO;
		}
		return value;
	}

}
