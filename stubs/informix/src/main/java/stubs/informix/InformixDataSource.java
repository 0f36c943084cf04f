/*
 * Unlike DriverManagerDataSource, this returns proxy connections. The first String argument of any
 * call not named get*, set* or create* goes through InformixSql.enPostgres, and statements from
 * createStatement are wrapped the same way.
 */
package stubs.informix;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Stand-in for the Informix server's connections (Informix can't be had here): connections of the
 * PostgreSQL driver whose statements pass through {@link InformixSql} first, so that the program's
 * given Informix SQL reaches PostgreSQL in words it reads. Set up like Spring's
 * DriverManagerDataSource (evdator-context.xml).
 */
public class InformixDataSource extends DriverManagerDataSource {

	@Override
	protected Connection getConnectionFromDriver(Properties props) throws SQLException {
		return traduce(super.getConnectionFromDriver(props), Connection.class);
	}

	/** the connection or statement given, whose SQL arguments are rewritten on the way in */
	static <T> T traduce(final T destino, final Class<T> tipo) {
		return tipo.cast(Proxy.newProxyInstance(InformixDataSource.class.getClassLoader(), new Class<?>[] { tipo },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method metodo, Object[] args) throws Throwable {
						if (args != null && args.length > 0 && args[0] instanceof String && !metodo.getName().startsWith("get")
								&& !metodo.getName().startsWith("set") && !metodo.getName().startsWith("create")) {
							args[0] = InformixSql.enPostgres((String) args[0]);
						}
						try {
							Object resultado = metodo.invoke(destino, args);
							return resultado instanceof Statement && metodo.getName().equals("createStatement")
									? traduce((Statement) resultado, Statement.class) : resultado;
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				}));
	}
}
