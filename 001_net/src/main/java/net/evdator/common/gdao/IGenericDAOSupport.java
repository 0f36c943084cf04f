/*
 * GenericDao implements the one method by taking a new connection from Hibernate's connection
 * provider.
 */
package net.evdator.common.gdao;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Gives a JDBC connection of the persistence unit's database (the reports fill from it).
 * The caller owns the connection.
 */
public interface IGenericDAOSupport {

	public Connection getConnection() throws SQLException;

}
