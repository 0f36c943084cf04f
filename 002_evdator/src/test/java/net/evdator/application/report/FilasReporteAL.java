/*
 * Inserts test rows into a PostgreSQL database and reads exported reports back as plain text. The
 * public put turns the column/value pairs into a map and opens one connection. The private put
 * then walks the table's metadata to fill required columns, inserts each parent row named by a
 * foreign key first, and finally inserts the row itself. contiene and texto read the html copy of
 * a report from the export directory named in /config.properties, and carpetaDeExportacion creates
 * that directory before any export.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import net.evdator.application.vo.ReporteVO;

/**
 * Rows for the report tests: put(table, column, value, ...) inserts one row unless its key is
 * already there (so a second run on the same database finds the same rows), filling each other
 * NOT NULL column with a plain value and putting the row that each foreign key names first.
 * Also reads back the text of an exported report.
 */
public class FilasReporteAL {

	/** the value given to NOT NULL columns that the test leaves out (and to the rows they name) */
	static final String RELLENO = "7310";

	private final DataSource dataSource;

	public FilasReporteAL(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Entries alternate name and value; an odd count fails with an index error when the last name
	 * has no value. Names are lowercased to match the lowercase names PostgreSQL reports for
	 * unquoted identifiers, so the map keys can be compared with the metadata's COLUMN_NAME.
	 */
	public void put(String table, Object... columnsAndValues) throws SQLException {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			row.put(((String) columnsAndValues[i]).toLowerCase(), columnsAndValues[i + 1]);
		}
		// One connection serves the whole tree of parent inserts and is closed even when an insert
		// throws.
		Connection connection = dataSource.getConnection();
		try {
			put(connection, table.toLowerCase(), row, 0);
		} finally {
			connection.close();
		}
	}

	/**
	 * Recursive step: it learns every column's type, fills what is missing, puts the parents, and
	 * then inserts the row. A parent comes before its child so that the child's foreign key finds
	 * its row.
	 */
	private void put(Connection connection, String table, Map<String, Object> row, int depth) throws SQLException {
		String schema = schemaOf(connection, table);
		if (schema == null) {
			throw new SQLException("no table " + table);
		}
		DatabaseMetaData metaData = connection.getMetaData();
		Map<String, String> types = new LinkedHashMap<String, String>();
		ResultSet columns = metaData.getColumns(null, schema, table, null);
		while (columns.next()) {
			String column = columns.getString("COLUMN_NAME");
			// serial and bigserial are not real types and cannot appear in a CAST, so the insert
			// below uses their underlying integer types instead.
			types.put(column, columns.getString("TYPE_NAME").replace("bigserial", "int8").replace("serial", "int4"));
			// Only columns that the caller left out, that are NOT NULL and that have no default
			// get a filler; columns with a default are left to the database.
			if (!row.containsKey(column) && columns.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls
					&& columns.getString("COLUMN_DEF") == null) {
				String type = columns.getString("TYPE_NAME");
				// Boolean columns get false and date or time columns get today's date. Other
				// columns get RELLENO cut to the column size, with at least one character: size 2
				// gives its first two characters, size 0 gives one, and size 10 gives all of it.
				// Fillers placed in foreign-key columns become the keys of the parent rows below.
				row.put(column, type.startsWith("bool") ? "false" : type.startsWith("date") || type.startsWith("time")
						? new java.sql.Date(System.currentTimeMillis()).toString()
						: RELLENO.substring(0, Math.min(RELLENO.length(), Math.max(1, columns.getInt("COLUMN_SIZE")))));
			}
		}
		columns.close();
		// getImportedKeys returns one row per column of each foreign key. Grouping on FK_NAME plus
		// the parent table gathers a composite key into one map of parent column to child value.
		ResultSet keys = metaData.getImportedKeys(null, schema, table);
		Map<String, Map<String, Object>> parents = new LinkedHashMap<String, Map<String, Object>>();
		while (keys.next()) {
			String name = keys.getString("FK_NAME") + " " + keys.getString("PKTABLE_NAME");
			if (!parents.containsKey(name)) {
				parents.put(name, new HashMap<String, Object>());
			}
			// The value is null when the child row has no value for that key column.
			parents.get(name).put(keys.getString("PKCOLUMN_NAME"), row.get(keys.getString("FKCOLUMN_NAME")));
		}
		for (Map.Entry<String, Map<String, Object>> parent : parents.entrySet()) {
			String parentTable = parent.getKey().substring(parent.getKey().indexOf(' ') + 1);
			// A parent is put only when every one of its key columns has a value. The depth limit
			// of 6 stops long or circular chains, and a self-reference is skipped because the row
			// would be its own parent.
			if (!parent.getValue().containsValue(null) && depth < 6 && !parentTable.equals(table)) {
				put(connection, parentTable, parent.getValue(), depth + 1);
			}
		}
		keys.close();
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (Map.Entry<String, Object> entry : row.entrySet()) {
			// types holds every column of the table, so a misspelt column fails here with the
			// table and column named, before any SQL is sent.
			if (!types.containsKey(entry.getKey())) {
				throw new SQLException("no column " + table + "." + entry.getKey());
			}
			names.append(names.length() == 0 ? "" : ", ").append(entry.getKey());
			// Every value is bound as text and cast to its column type in SQL. For example, 7470.5
			// is sent as the text 7470.5 and a java.sql.Date as its yyyy-mm-dd string, so one code
			// path serves numbers, dates and strings.
			marks.append(marks.length() == 0 ? "" : ", ").append("CAST(? AS ").append(types.get(entry.getKey())).append(")");
			values.add(entry.getValue() == null ? null : String.valueOf(entry.getValue()));
		}
		// ON CONFLICT DO NOTHING has no target, so a clash on any key or unique constraint skips
		// the row. A rerun therefore leaves an existing row with its old values, and the tests use
		// UPDATE when a value must change.
		PreparedStatement insert = connection.prepareStatement("INSERT INTO " + schema + "." + table + " (" + names
				+ ") VALUES (" + marks + ") ON CONFLICT DO NOTHING");
		for (int i = 0; i < values.size(); i++) {
			insert.setObject(i + 1, values.get(i));
		}
		insert.executeUpdate();
		insert.close();
	}

	/**
	 * array_position is null for schemas outside the search path, and those nulls sort last in
	 * ascending order. The schema that comes first on the path therefore wins, and null is
	 * returned when no schema has the table.
	 */
	private static String schemaOf(Connection connection, String table) throws SQLException {
		PreparedStatement query = connection.prepareStatement("SELECT table_schema FROM information_schema.tables"
				+ " WHERE table_name = ? ORDER BY array_position(current_schemas(false), table_schema::name) LIMIT 1");
		query.setString(1, table);
		ResultSet result = query.executeQuery();
		String schema = result.next() ? result.getString(1) : null;
		query.close();
		return schema;
	}

	/** the text of the report consultaReporte exported (none: the test fails), checked to hold each text */
	public static String contiene(String reporte, ReporteVO generado, String... textos) throws Exception {
		assertNotNull(reporte + ": no file", generado);
		String texto = texto(generado);
		for (String esperado : textos) {
			// The message carries the whole stripped text, so a failure shows what the report
			// actually held.
			assertTrue(reporte + " lacks " + esperado + ": " + texto, texto.contains(esperado));
		}
		return texto;
	}

	/** the text of the html copy that every export writes beside the file it names, tags taken out */
	static String texto(ReporteVO reporte) throws Exception {
		Properties config = new Properties();
		config.load(FilasReporteAL.class.getResourceAsStream("/config.properties"));
		String nombre = reporte.getNombre();
		// The html name is the report name up to its first dot plus .html: OrdenesH5.xls gives
		// OrdenesH5.html. A name without a dot fails with an index error.
		File html = new File(config.getProperty("reports.exportPath"), nombre.substring(0, nombre.indexOf('.')) + ".html");
		String text = new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8);
		// Tags and non-breaking spaces become spaces and whitespace runs collapse to one space.
		// Adjacent cells therefore read as words separated by single spaces, which is the form the
		// assertions are written against.
		return text.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replaceAll("\\s+", " ");
	}

	/** the export directory of /config.properties, which the reports expect to exist */
	public static void carpetaDeExportacion() throws Exception {
		Properties config = new Properties();
		config.load(FilasReporteAL.class.getResourceAsStream("/config.properties"));
		// mkdirs does nothing when the directory already exists, so every test class may call
		// this.
		new File(config.getProperty("reports.exportPath")).mkdirs();
	}
}
