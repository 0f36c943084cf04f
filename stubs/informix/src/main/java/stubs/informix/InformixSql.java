/*
 * Unlike an Informix server, which reads a statement as written, a statement that changes here is
 * rebuilt from its tokens joined by single spaces, so its line breaks and spacing are lost.
 */
package stubs.informix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Informix server's SQL dialect (Informix can't be had here; PostgreSQL stands in).
 * Rewrites the forms of Informix's own SQL that the program's given statements use and that
 * PostgreSQL reads otherwise: "..." string literals, TODAY, SYSDATE, CURRENT [x TO y], DO as a
 * name (PostgreSQL reserves it), base@server:table (the one database here), TRIM of any type, a
 * number glued to the next word (1THEN), table.column in the ORDER BY of a UNION,
 * SELECT [SKIP m] FIRST n, INTO TEMP t [WITH NO LOG], sub-selects in FROM without a name and the
 * OUTER tables of a FROM list (whose WHERE conditions become the LEFT JOIN's ON, as Informix applies
 * them). A statement without these forms is handed on unchanged. The functions are in
 * informix-functions.sql beside this file.
 */
public final class InformixSql {

	private static final Set<String> FIN_DE_FROM = new HashSet<String>(Arrays.asList("where", "group", "order",
			"having", "union", "into", "limit", ";"));
	private static final Set<String> TRAS_SUBCONSULTA = new HashSet<String>(Arrays.asList("where", "group", "order",
			"having", "union", "into", "limit", "join", "left", "right", "inner", "full", "cross", "on", ",", ")", ";"));
	private static final Set<String> UNIDADES = new HashSet<String>(Arrays.asList("year", "month", "day", "hour",
			"minute", "second", "fraction"));

	private InformixSql() {
	}

	/** the statement in PostgreSQL's words; the same string when it holds none of the forms above */
	public static String enPostgres(String sql) {
		if (sql == null) {
			return null;
		}
		List<String> t = tokens(sql);
		List<String> original = new ArrayList<String>(t);
		literalesYFechas(t);
		intoTemp(t);
		first(t);
		subconsultasSinNombre(t);
		outer(t);
		ordenTrasUnion(t);
		if (t.equals(original)) {
			return sql;
		}
		StringBuilder s = new StringBuilder();
		for (String w : t) {
			s.append(s.length() == 0 ? "" : " ").append(w);
		}
		return s.toString();
	}

	static List<String> tokens(String s) {
		List<String> t = new ArrayList<String>();
		int i = 0;
		int n = s.length();
		while (i < n) {
			char c = s.charAt(i);
			int j = i + 1;
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			}
			if (c == '\'' || c == '"') {
				while (j < n && !(s.charAt(j) == c && (j + 1 >= n || s.charAt(j + 1) != c))) {
					j += s.charAt(j) == c ? 2 : 1;
				}
				j = Math.min(j + 1, n);
			} else if (s.startsWith("--", i)) {
				j = s.indexOf('\n', i) < 0 ? n : s.indexOf('\n', i) + 1;
			} else if (s.startsWith("/*", i)) {
				j = s.indexOf("*/", i + 2) < 0 ? n : s.indexOf("*/", i + 2) + 2;
			} else if (c == '$' && s.indexOf('$', j) > 0 && s.substring(j, s.indexOf('$', j)).matches("\\w*")) {
				String marca = s.substring(i, s.indexOf('$', j) + 1);
				int k = s.indexOf(marca, i + marca.length());
				j = k < 0 ? n : k + marca.length();
			} else if (Character.isLetterOrDigit(c) || c == '_') {
				while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || "_$.".indexOf(s.charAt(j)) >= 0
						|| (s.charAt(j) == '*' && s.charAt(j - 1) == '.'))) {
					j++;
				}
			} else if (j < n && "<>=!|:".indexOf(c) >= 0 && "<>=|:".indexOf(s.charAt(j)) >= 0) {
				j++;
			}
			t.add(s.substring(i, j));
			i = j;
		}
		return t;
	}

	private static boolean es(List<String> t, int i, String palabra) {
		return i >= 0 && i < t.size() && t.get(i).equalsIgnoreCase(palabra);
	}

	private static boolean numero(List<String> t, int i) {
		return i < t.size() && t.get(i).matches("\\d+");
	}

	/** the index of the token that closes the level of the token at i (a ')' or the end) */
	private static int finDeNivel(List<String> t, int i) {
		int nivel = 0;
		for (int k = i; k < t.size(); k++) {
			if (t.get(k).equals("(")) {
				nivel++;
			} else if (t.get(k).equals(")") && --nivel < 0) {
				return k;
			}
		}
		return t.size();
	}

	/** the first token at the level of i, from i on, that is one of the words given */
	private static int siguiente(List<String> t, int i, Set<String> palabras) {
		int fin = finDeNivel(t, i);
		int nivel = 0;
		for (int k = i; k < fin; k++) {
			String w = t.get(k);
			if (w.equals("(")) {
				nivel++;
			} else if (w.equals(")")) {
				nivel--;
			} else if (nivel == 0 && palabras.contains(w.toLowerCase())) {
				return k;
			}
		}
		return fin;
	}

	/** the clause keyword (from, where, select …) that the token at i stands in */
	private static String clausula(List<String> t, int i) {
		int nivel = 0;
		for (int k = i - 1; k >= 0; k--) {
			String w = t.get(k).toLowerCase();
			if (w.equals(")")) {
				nivel++;
			} else if (w.equals("(") && --nivel < 0) {
				return "(";
			} else if (nivel == 0 && Arrays.asList("select", "from", "where", "group", "order", "having", "on", "set",
					"values").contains(w)) {
				return w;
			}
		}
		return "";
	}

	private static void literalesYFechas(List<String> t) {
		for (int i = 0; i < t.size(); i++) {
			String w = t.get(i);
			// A double-quoted token always becomes a string literal, as Informix reads it with
			// delimited identifiers off; with DELIMIDENT set, Informix would take it as a name
			// instead.
			if (w.startsWith("\"") && w.length() > 1) {
				t.set(i, "'" + w.substring(1, w.length() - 1).replace("\"\"", "\"").replace("'", "''") + "'");
			} else if (w.matches("\\d+(\\.\\d+)?[A-Za-z_]\\w*") && !w.matches("[\\d.]+[eE]\\d*")) {
				String numero = w.replaceAll("^([\\d.]+).*", "$1");
				t.set(i, numero);
				t.add(i + 1, w.substring(numero.length()));
			} else if (w.equalsIgnoreCase("today")) {
				t.set(i, "current_date");
			} else if (w.equalsIgnoreCase("sysdate")) {
				t.set(i, "localtimestamp");
			} else if ((w.equalsIgnoreCase("do") && clausula(t, i).equals("from")) || w.toLowerCase().startsWith("do.")) {
				t.set(i, "\"do\"" + w.substring(2));
			} else if (w.equals("@") && i > 0 && es(t, i + 2, ":") && i + 3 < t.size()) {
				// The database and server are dropped, so the table is read from the connected
				// database, where Informix would reach the named one.
				t.subList(i - 1, i + 3).clear();
				i--;
			} else if (w.equalsIgnoreCase("trim") && es(t, i + 1, "(")
					&& siguiente(t, i + 2, new HashSet<String>(Arrays.asList("from", "leading", "trailing", "both"))) == finDeNivel(t, i + 2)) {
				t.set(i, "ifx_trim");
			} else if (w.equalsIgnoreCase("current") && !es(t, i + 1, "of")) {
				// With or without a qualifier, CURRENT becomes a full localtimestamp, whereas
				// Informix's CURRENT YEAR TO DAY keeps only year, month and day.
				t.set(i, "localtimestamp");
				if (i + 3 < t.size() && UNIDADES.contains(t.get(i + 1).toLowerCase()) && es(t, i + 2, "to")
						&& UNIDADES.contains(t.get(i + 3).toLowerCase())) {
					t.subList(i + 1, i + 4).clear();
					if (es(t, i + 1, "(") && es(t, i + 3, ")")) {
						t.subList(i + 1, i + 4).clear();
					}
				}
			}
		}
	}

	/** SELECT … INTO TEMP t [WITH NO LOG] becomes CREATE TEMP TABLE t AS SELECT … */
	private static void intoTemp(List<String> t) {
		for (int i = 0; i + 2 < t.size(); i++) {
			if (es(t, i, "into") && es(t, i + 1, "temp") && finDeNivel(t, i) == t.size()) {
				String tabla = t.get(i + 2);
				int fin = es(t, i + 3, "with") && es(t, i + 4, "no") && es(t, i + 5, "log") ? i + 6 : i + 3;
				t.subList(i, fin).clear();
				t.addAll(0, Arrays.asList("create", "temp", "table", tabla, "as"));
				return;
			}
		}
	}

	/** SELECT [SKIP m] FIRST n … becomes SELECT … LIMIT n [OFFSET m], at the end of that select's level */
	private static void first(List<String> t) {
		for (int i = 0; i < t.size(); i++) {
			if (!es(t, i, "select")) {
				continue;
			}
			int j = i + 1;
			String saltar = null;
			if (es(t, j, "skip") && numero(t, j + 1)) {
				saltar = t.get(j + 1);
				j += 2;
			}
			String primeros = es(t, j, "first") && numero(t, j + 1) ? t.get(j + 1) : null;
			if (primeros != null) {
				j += 2;
			}
			if (j == i + 1) {
				continue;
			}
			t.subList(i + 1, j).clear();
			int fin = finDeNivel(t, i + 1);
			if (fin > 0 && t.get(fin - 1).equals(";")) {
				fin--;
			}
			List<String> limite = new ArrayList<String>();
			if (primeros != null) {
				limite.addAll(Arrays.asList("limit", primeros));
			}
			if (saltar != null) {
				limite.addAll(Arrays.asList("offset", saltar));
			}
			t.addAll(fin, limite);
		}
	}

	/**
	 * ORDER BY after a UNION names a column as table.column; PostgreSQL sorts a UNION only by its
	 * output names: table.column becomes the name the first SELECT gives it (its alias, else column)
	 */
	private static void ordenTrasUnion(List<String> t) {
		int orden = -1;
		boolean union = false;
		int nivel = 0;
		for (int i = 0; i < t.size(); i++) {
			String w = t.get(i);
			nivel += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
			if (nivel == 0 && w.equalsIgnoreCase("union")) {
				union = true;
			} else if (nivel == 0 && union && w.equalsIgnoreCase("order") && es(t, i + 1, "by")) {
				orden = i + 2;
			}
		}
		int desde = 0;
		while (desde < t.size() && !es(t, desde, "select")) {
			desde++;
		}
		int hasta = siguiente(t, desde + 1, new HashSet<String>(Arrays.asList("from")));
		for (int i = orden; orden > 0 && i < t.size(); i++) {
			String w = t.get(i);
			if (!w.contains(".") || w.startsWith("'")) {
				continue;
			}
			for (int k = desde + 1; k < hasta; k++) {
				if (t.get(k).equalsIgnoreCase(w) && (es(t, k - 1, ",") || k == desde + 1 || es(t, k - 1, "distinct"))) {
					String nombre = es(t, k + 1, "as") ? t.get(k + 2)
							: k + 1 < hasta && !es(t, k + 1, ",") ? t.get(k + 1) : w.substring(w.lastIndexOf('.') + 1);
					t.set(i, nombre);
					break;
				}
			}
		}
	}

	/** a sub-select in FROM gets a name, which PostgreSQL asks for */
	private static void subconsultasSinNombre(List<String> t) {
		int nombres = 0;
		for (int i = 1; i + 1 < t.size(); i++) {
			String antes = t.get(i - 1).toLowerCase();
			if (t.get(i).equals("(") && es(t, i + 1, "select")
					&& (antes.equals("from") || antes.equals("join") || (antes.equals(",") && clausula(t, i - 1).equals("from")))) {
				int cierre = finDeNivel(t, i + 1);
				if (cierre < t.size() && (cierre + 1 == t.size() || TRAS_SUBCONSULTA.contains(t.get(cierre + 1).toLowerCase()))) {
					t.add(cierre + 1, "ifx_sub" + ++nombres);
				}
			}
		}
	}

	/** a table of the FROM list, or an OUTER group of them */
	private static final class Tabla {
		final boolean outer;
		final List<String> texto;
		final List<Tabla> grupo;
		final List<List<String>> condiciones = new ArrayList<List<String>>();

		Tabla(List<String> partes) {
			outer = es(partes, 0, "outer");
			List<String> resto = partes.subList(outer ? 1 : 0, partes.size());
			boolean esGrupo = es(resto, 0, "(") && !es(resto, 1, "select") && finDeNivel(resto, 1) == resto.size() - 1;
			texto = esGrupo ? null : resto;
			grupo = esGrupo ? lista(resto.subList(1, resto.size() - 1)) : null;
		}

		/** the names its columns are qualified with */
		Set<String> nombres() {
			Set<String> n = new HashSet<String>();
			if (texto != null) {
				n.add(texto.get(0).toLowerCase());
				n.add(texto.get(texto.size() - 1).toLowerCase());
			} else {
				for (Tabla h : grupo) {
					n.addAll(h.nombres());
				}
			}
			return n;
		}

		/** places a condition in the deepest OUTER table it names; false when it names none */
		boolean ubica(List<String> condicion, Set<String> nombrados) {
			if (grupo != null) {
				for (Tabla h : grupo) {
					if (h.ubica(condicion, nombrados)) {
						return true;
					}
				}
			}
			Set<String> propios = nombres();
			propios.retainAll(nombrados);
			if (outer && !propios.isEmpty()) {
				condiciones.add(condicion);
				return true;
			}
			return false;
		}

		List<String> sql() {
			List<String> s = new ArrayList<String>();
			if (texto != null) {
				s.addAll(texto);
			} else {
				s.add("(");
				s.addAll(uneLista(grupo));
				s.add(")");
			}
			return s;
		}
	}

	private static List<Tabla> lista(List<String> partes) {
		List<Tabla> tablas = new ArrayList<Tabla>();
		int desde = 0;
		int nivel = 0;
		for (int k = 0; k <= partes.size(); k++) {
			String w = k < partes.size() ? partes.get(k) : ",";
			nivel += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
			if (nivel == 0 && w.equals(",")) {
				tablas.add(new Tabla(partes.subList(desde, k)));
				desde = k + 1;
			}
		}
		return tablas;
	}

	private static List<String> uneLista(List<Tabla> tablas) {
		List<String> s = new ArrayList<String>();
		for (Tabla h : tablas) {
			if (!h.outer) {
				if (!s.isEmpty()) {
					s.addAll(Arrays.asList("cross", "join"));
				}
				s.addAll(h.sql());
			}
		}
		for (Tabla h : tablas) {
			if (h.outer) {
				s.addAll(Arrays.asList("left", "join"));
				s.addAll(h.sql());
				s.add("on");
				if (h.condiciones.isEmpty()) {
					s.add("true");
				}
				for (int c = 0; c < h.condiciones.size(); c++) {
					s.addAll(Arrays.asList(c == 0 ? "(" : "and", "("));
					s.addAll(h.condiciones.get(c));
					s.add(")");
				}
				if (!h.condiciones.isEmpty()) {
					s.add(")");
				}
			}
		}
		return s;
	}

	/** FROM a, OUTER b WHERE … becomes FROM a LEFT JOIN b ON (the conditions that name b) WHERE … */
	private static void outer(List<String> t) {
		for (int i = 1; i < t.size(); i++) {
			if (!es(t, i, "outer") || !es(t, i - 1, ",") || !clausula(t, i).equals("from")) {
				continue;
			}
			int desde = i - 1;
			while (!es(t, desde, "from") || finDeNivel(t, desde) != finDeNivel(t, i)) {
				desde--;
			}
			int finFrom = siguiente(t, desde + 1, FIN_DE_FROM);
			List<Tabla> tablas = lista(new ArrayList<String>(t.subList(desde + 1, finFrom)));
			int finWhere = finFrom;
			List<List<String>> quedan = new ArrayList<List<String>>();
			if (es(t, finFrom, "where")) {
				Set<String> finDeWhere = new HashSet<String>(FIN_DE_FROM);
				finDeWhere.remove("where");
				finWhere = siguiente(t, finFrom + 1, finDeWhere);
				for (List<String> condicion : condiciones(t.subList(finFrom + 1, finWhere))) {
					Set<String> nombrados = new HashSet<String>();
					for (int k = 0; k < condicion.size(); k++) {
						String w = condicion.get(k);
						if (w.equals("(") && es(condicion, k + 1, "select")) {
							k = finDeNivel(condicion, k + 1);
						} else if (w.indexOf('.') > 0) {
							nombrados.add(w.substring(0, w.lastIndexOf('.')).toLowerCase());
						}
					}
					boolean ubicada = false;
					for (Tabla h : tablas) {
						ubicada = ubicada || h.ubica(condicion, nombrados);
					}
					if (!ubicada) {
						quedan.add(condicion);
					}
				}
			}
			List<String> nuevo = uneLista(tablas);
			for (int c = 0; c < quedan.size(); c++) {
				nuevo.add(c == 0 ? "where" : "and");
				nuevo.addAll(quedan.get(c));
			}
			t.subList(desde + 1, finWhere).clear();
			t.addAll(desde + 1, nuevo);
			i = desde + 1;
		}
	}

	/** the conditions joined by AND at the top level (the AND of a BETWEEN stays in its condition) */
	private static List<List<String>> condiciones(List<String> where) {
		List<List<String>> c = new ArrayList<List<String>>();
		int desde = 0;
		int nivel = 0;
		boolean entre = false;
		for (int k = 0; k <= where.size(); k++) {
			String w = k < where.size() ? where.get(k).toLowerCase() : "and";
			nivel += w.equals("(") ? 1 : w.equals(")") ? -1 : 0;
			if (nivel == 0 && w.equals("or")) {
				return Arrays.asList((List<String>) new ArrayList<String>(where));
			}
			if (nivel == 0 && w.equals("between")) {
				entre = true;
			} else if (nivel == 0 && w.equals("and")) {
				if (entre && k < where.size()) {
					entre = false;
				} else {
					c.add(new ArrayList<String>(where.subList(desde, k)));
					desde = k + 1;
				}
			}
		}
		return c;
	}
}
