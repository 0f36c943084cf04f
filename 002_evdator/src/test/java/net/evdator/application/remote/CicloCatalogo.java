/*
 * Drives one catalog session bean through a full save, list, find by key, update, delete and
 * search by example cycle, and supplies the fixed reference rows and key-only entities that the
 * catalog tests point at. A test creates an instance with de, can set clave, fila and ejemplo,
 * then calls correr. correr reaches the bean only through reflection: llamar, listar and tiene
 * find its public methods by name, and invocar unwraps the bean's own exceptions. referencias
 * guards every insert with NOT EXISTS, so repeated runs on the same database add nothing.
 * siguiente and siguienteValor pick fresh ids from the current table contents.
 */
package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.Derechohabiente;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * One catalog bean's job through its Local view, named as the catalog beans name their methods
 * (save&lt;E&gt;, find&lt;E&gt;s, find&lt;E&gt;ById, update&lt;E&gt;, find&lt;E&gt;, delete&lt;E&gt;):
 * saves two rows, lists both, finds the first by its key, updates it, deletes the second and lists
 * again, finds the first by example (and not the second), then asks for a key that does not exist.
 * Rows are told apart by the value read back (the catalogs that number their own rows are tested
 * alike).
 */
final class CicloCatalogo<T> {

	/** Builds a row of the catalog with the given id and a value derived from n. */
	interface Nuevo<T> {
		/**
		 * correr calls this twice with the same arguments, once to work out the expected value and
		 * once to build the row it saves, so equal arguments must give rows with equal values.
		 */
		T crear(int id, int n);
	}

	/**
	 * The session bean under test; only its public methods, found by name, are used.
	 */
	private final Object bean;
	/**
	 * Suffix appended to every method name, as in "save" + entidad or "find" + entidad + "ById".
	 */
	private final String entidad;
	/**
	 * Optional: null means correr passes the row's own id from ident to findById.
	 */
	private Function<T, Object> clave;
	private Function<String, T> ejemplo;
	/**
	 * Optional: null means listed objects are cast straight to T.
	 */
	private Function<Object, T> fila;

	private CicloCatalogo(Object bean, String entidad) {
		this.bean = bean;
		this.entidad = entidad;
	}

	static <T> CicloCatalogo<T> de(Object bean, String entidad) {
		return new CicloCatalogo<T>(bean, entidad);
	}

	/**
	 * Builds a new template on every call over the context's "dataSource", so
	 * Main.businessContext() must already be up; the beans use the same source, so rows written
	 * here are visible to them.
	 */
	static JdbcTemplate jdbc() {
		return new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
	}

	/** A row of that class with the named properties set: armar(CatBanco.class, "idCatBanco", 1, ...). */
	static <E> E armar(Class<E> tipo, Object... valores) {
		try {
			// Needs a public no-argument constructor; any failure here or below, including an
			// odd-length valores, is rethrown as IllegalStateException.
			E fila = tipo.newInstance();
			// valores alternates property name and value, so i steps by 2.
			for (int i = 0; i < valores.length; i += 2) {
				String nombre = (String) valores[i];
				// For example "idCatBanco" becomes "setIdCatBanco".
				String setter = "set" + Character.toUpperCase(nombre.charAt(0)) + nombre.substring(1);
				// Every one-argument setter with that name is invoked, and a name with no setter
				// is skipped silently; a value of the wrong type makes invoke throw.
				for (Method m : tipo.getMethods()) {
					if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
						m.invoke(fila, valores[i + 1]);
					}
				}
			}
			return fila;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The bean of that Local view, by its name (the view's name without "Local"). */
	static <B> B bean(Main main, Class<B> local) throws Exception {
		// For example CatBancoBeanLocal is looked up as "CatBancoBean"; every occurrence of
		// "Local" is removed.
		return main.lookup(local.getSimpleName().replace("Local", ""), local);
	}

	/**
	 * Rows that the catalogs of these tests point at, with fixed ids that nothing else uses: state
	 * 86, bank/delegation/ramo/pagaduria/unit/puesto/loan and budget types and the other catalogs
	 * pointed at 9150 (9151), holder 915000 with an address, a plaza and a funcionario of it.
	 */
	static void referencias() {
		String[] filas = {
				"INSERT INTO cat_entidad_fed (id_cat_entidad_fed, abreviatura, nombre, eliminado) SELECT 86, 'PRB', 'ENTIDAD REFERENCIA', '0'",
				"INSERT INTO cat_banco (id_cat_banco, descripcion_banco, eliminado) SELECT 9150, 'BANCO REFERENCIA', '0'",
				"INSERT INTO cat_delegacion (id_cat_delegacion, id_cat_entidad_fed, cuenta_banco, descripcion, eliminado, radicacion_automatica, id_cat_banco) SELECT 9150, '86', '1', 'DELEGACION REFERENCIA', '0', 'N', 9150",
				"INSERT INTO cat_ramo (id_cat_ramo, denominacion) SELECT 9150, 'RAMO REFERENCIA'",
				"INSERT INTO appuser.cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed) SELECT 'P9150', 9150, 'PAGADURIA REFERENCIA', 9150, '86'",
				"INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo, codigo_autorizacion, codigo_cancelacion, descripcion, eliminado) SELECT 9150, 1, 2, 'PRESTAMO REFERENCIA', '0'",
				"INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo, codigo_autorizacion, codigo_cancelacion, descripcion, eliminado) SELECT 9151, 1, 2, 'PRESTAMO REFERENCIA 2', '0'",
				"INSERT INTO cat_tipo_presto (id_cat_tipo_presto, id_tipo_presto, descripcion, eliminado) SELECT 9150, 9150, 'PRESUPUESTO REFERENCIA', '0'",
				"INSERT INTO cat_unidad_admin (id_cat_unidad_admin, id_unidad_admin, descripcion_unidad_administrativa, eliminado, id_cat_delegacion, id_cat_entidad_fed) SELECT 9150, 9150, 'UNIDAD REFERENCIA', '0', 9150, '86'",
				"INSERT INTO cat_puesto (id_cat_puesto, descripcion, eliminado) SELECT 9150, 'PUESTO REFERENCIA', '0'",
				"INSERT INTO cat_estatus (id_cat_estatus, descripcion) SELECT 'R9', 'ESTATUS REFERENCIA'",
				"INSERT INTO cat_estado_civil (id_cat_estado_civil, descripcion) SELECT 'R', 'REFERENCIA'",
				"INSERT INTO cat_regimen (id_cat_regimen, descripcion) SELECT 'R9', 'REGIMEN REFERENCIA'",
				"INSERT INTO derechohabiente (num_renrivan, nombre, primer_apellido, segundo_apellido, rfc, curp, id_cat_estatus, id_cat_estado_civil, id_cat_regimen) SELECT 915000, 'DH', 'REFERENCIA', 'CATALOGOS', 'REFC000000000', 'REFC000000HDFXXX00', 'R9', 'R', 'R9'",
				"INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) SELECT 9150, 'TIPO NOMBRAMIENTO REFERENCIA'",
				"INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento, id_nombramiento_av) SELECT 9150, 'NOMBRAMIENTO REFERENCIA', '0', 9150, 9150",
				"INSERT INTO cat_tipo_nomina (id_cat_tipo_nomina, id_tipo_nomina, descripcion, eliminado) SELECT 9150, 9150, 'NOMINA REFERENCIA', '0'",
				"INSERT INTO dbuser.cat_mod_dist (id_cat_mod_dist, id_mod_cat_dist, descripcion) SELECT 9150, 9150, 'MODALIDAD REFERENCIA'",
				"INSERT INTO cat_tipo_iva (id_cat_tipo_iva, tipo_iva, descripcion, porcentaje_tipo_iva, quincena_inicio, anio_inicio, eliminado) SELECT 9150, 'N', 'IVA REFERENCIA', 0.16, 1, 1990, '0'",
				"INSERT INTO cat_rango (id_cat_rango, rango_inferior, rango_superior, id_cat_entidad_fed, eliminado) SELECT 9150, 18, 99, 86, '0'",
				"INSERT INTO cat_del_municipio (id_cat_del_municipio, id_cat_entidad_fed, descripcion) SELECT 9150, '86', 'MUNICIPIO REFERENCIA'",
				"INSERT INTO cat_funcionario (id_cat_funcionario, id_cat_puesto, id_cat_ramo, num_renrivan, email, eliminado) SELECT 9150, 9150, 9150, 915000, 'ref@localhost', '0'",
				"INSERT INTO cat_tipo_doc (id_cat_tipo_doc, id_tipo_doc, descripcion, eliminado) SELECT 9150, 9150, 'DOCUMENTO REFERENCIA', '0'",
				"INSERT INTO cat_indicador (id_cat_indicador, indicador, eliminado) SELECT 9150, 'INDICADOR REFERENCIA', '0'",
				"INSERT INTO cat_codigo_postal (codigo_postal, id_cat_del_municipio, id_cat_entidad_fed) SELECT '91500', 9150, '86'",
				"INSERT INTO cat_colonia (id_cat_colonia, codigo_postal, descripcion) SELECT 915000, '91500', 'COLONIA REFERENCIA'",
				"INSERT INTO direccion (id_direccion, calle, id_cat_colonia) SELECT 915000, 'CALLE REFERENCIA', 915000",
				"INSERT INTO dh_direccion (id_direccion, num_renrivan) SELECT 915000, 915000",
				"INSERT INTO plaza (id_plaza, estatus, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan) SELECT 9150, 'A', 'P9150', 9150, 9150, 915000" };
		// Must stay the same length and order as filas: claves[i] is the key of filas[i].
		String[] claves = { "cat_entidad_fed WHERE id_cat_entidad_fed = 86", "cat_banco WHERE id_cat_banco = 9150",
				"cat_delegacion WHERE id_cat_delegacion = 9150", "cat_ramo WHERE id_cat_ramo = 9150",
				"appuser.cat_pagaduria WHERE id_cat_pagaduria = 'P9150'", "cat_tipo_prestamo WHERE id_cat_tipo_prestamo = 9150",
				"cat_tipo_prestamo WHERE id_cat_tipo_prestamo = 9151", "cat_tipo_presto WHERE id_cat_tipo_presto = 9150",
				"cat_unidad_admin WHERE id_cat_unidad_admin = 9150", "cat_puesto WHERE id_cat_puesto = 9150",
				"cat_estatus WHERE id_cat_estatus = 'R9'", "cat_estado_civil WHERE id_cat_estado_civil = 'R'",
				"cat_regimen WHERE id_cat_regimen = 'R9'", "derechohabiente WHERE num_renrivan = 915000", "cat_t_nombramient WHERE id_cat_t_nombramient = 9150",
				"cat_nombramiento WHERE id_cat_nombramiento = 9150", "cat_tipo_nomina WHERE id_cat_tipo_nomina = 9150",
				"dbuser.cat_mod_dist WHERE id_cat_mod_dist = 9150", "cat_tipo_iva WHERE id_cat_tipo_iva = 9150",
				"cat_rango WHERE id_cat_rango = 9150", "cat_del_municipio WHERE id_cat_del_municipio = 9150 AND id_cat_entidad_fed = '86'",
				"cat_funcionario WHERE id_cat_funcionario = 9150", "cat_tipo_doc WHERE id_cat_tipo_doc = 9150",
				"cat_indicador WHERE id_cat_indicador = 9150", "cat_codigo_postal WHERE codigo_postal = '91500'",
				"cat_colonia WHERE id_cat_colonia = 915000", "direccion WHERE id_direccion = 915000",
				"dh_direccion WHERE id_direccion = 915000", "plaza WHERE id_plaza = 9150" };
		for (int i = 0; i < filas.length; i++) {
			// Inserting only when the key is absent lets every test call referencias again without
			// duplicate-key failures.
			jdbc().update(filas[i] + " WHERE NOT EXISTS (SELECT 1 FROM " + claves[i] + ")");
		}
	}

	static CatRamo ramo() {
		CatRamo ramo = new CatRamo();
		ramo.setIdCatRamo(9150);
		return ramo;
	}

	/**
	 * The two-part key matches the pagaduria row P9150 in ramo 9150 inserted above.
	 */
	static CatPagaduria pagaduria() {
		CatPagaduriaId id = new CatPagaduriaId();
		id.setIdCatPagaduria("P9150");
		id.setIdCatRamo(9150);
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(id);
		return pagaduria;
	}

	static CatDelegacion delegacion() {
		CatDelegacionId id = new CatDelegacionId();
		id.setIdCatDelegacion(9150);
		// The entity is set as the string "86", as in the cat_delegacion insert, while entidadFed
		// sets it as the number 86.
		id.setIdCatEntidadFed("86");
		CatDelegacion delegacion = new CatDelegacion();
		delegacion.setId(id);
		return delegacion;
	}

	static CatEntidadFed entidadFed() {
		CatEntidadFed entidad = new CatEntidadFed();
		entidad.setIdCatEntidadFed(86);
		return entidad;
	}

	static CatUnidadAdmin unidad() {
		CatUnidadAdmin unidad = new CatUnidadAdmin();
		unidad.setIdCatUnidadAdmin(9150);
		return unidad;
	}

	/**
	 * Only 9150 and 9151 exist among the reference loan types.
	 */
	static CatTipoPrestamo tipoPrestamo(int id) {
		CatTipoPrestamo tipo = new CatTipoPrestamo();
		tipo.setIdCatTipoPrestamo(id);
		return tipo;
	}

	static CatPuesto puesto() {
		CatPuesto puesto = new CatPuesto();
		puesto.setIdCatPuesto(9150);
		return puesto;
	}

	static Derechohabiente derechohabiente() {
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente.setNumRenrivan(915000);
		return derechohabiente;
	}

	/** Puts ramos r, r + 1 and r + 2 (the ramos of the rows n = id, id + 1, id + 7000) and returns r. */
	static int ramos() {
		// siguiente returns at least 915001, so r, r + 1 and r + 2 never meet the reference ramo
		// 9150, and they lie above the current MAX.
		int r = siguiente("cat_ramo", "id_cat_ramo");
		for (int id : new int[] { r, r + 1, r + 2 }) {
			jdbc().update("INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (?, ?)", id, "RAMO " + id);
		}
		return r;
	}

	/**
	 * The denominacion matches what ramos inserted for the same id.
	 */
	static CatRamo ramo(int id) {
		CatRamo ramo = new CatRamo();
		ramo.setIdCatRamo(id);
		ramo.setDenominacion("RAMO " + id);
		return ramo;
	}

	/** The day n days after 1 January 2000. */
	static Date fecha(int n) {
		// Month 0 is January and the calendar rolls day overflow forward, so fecha(31) is day 32
		// of January, that is 1 February 2000.
		return new GregorianCalendar(2000, 0, 1 + n).getTime();
	}

	/** A date as yyyy-MM-dd, to compare dates read back whatever their class. */
	static String dia(Date fecha) {
		// A null date stays null, so two missing dates still compare equal.
		return fecha == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(fecha);
	}

	/**
	 * The next id of a table: after the current MAX (after the rows of earlier runs) and after
	 * 915000, above the codes that the program and the other tests put (errors 1..n, 771001...).
	 */
	static int siguiente(String tabla, String columna) {
		// With MAX 120, GREATEST(121, 915001) gives 915001; with MAX 915003 it gives 915004; on an
		// empty table COALESCE makes it 915001.
		return jdbc().queryForInt("SELECT GREATEST(COALESCE(MAX(" + columna + "), 0) + 1, 915001) FROM " + tabla);
	}

	/** The next value of a column (the catalogs whose ids the database gives take their n from it). */
	static int siguienteValor(String tabla, String columna) {
		// An empty table gives 1.
		return jdbc().queryForInt("SELECT COALESCE(MAX(" + columna + "), 0) + 1 FROM " + tabla);
	}

	/** What findById takes, from a listed row (default: the row's own id). */
	CicloCatalogo<T> clave(Function<T, Object> clave) {
		this.clave = clave;
		return this;
	}

	/** Maps what the list and search give (a value object holding the row) to the row. */
	CicloCatalogo<T> fila(Function<Object, T> fila) {
		this.fila = fila;
		return this;
	}

	/** The example that search by example takes, built from the updated row's value. */
	CicloCatalogo<T> ejemplo(Function<String, T> ejemplo) {
		this.ejemplo = ejemplo;
		return this;
	}

	/**
	 * Runs the job on rows id (value n = id) and id + 1 (n = id + 1), updating the first to
	 * n = id + 7000; valor reads the value that tells the rows apart, ident the row's id, and
	 * desconocida is a key that no row has.
	 */
	void correr(int id, Nuevo<T> nuevo, Function<T, Object> valor, Function<T, Object> ident, Object desconocida)
			throws Exception {
		// Expected values are worked out from fresh rows before any bean call: a and b for the
		// saved rows and a2 for the first row after its update.
		Object a = valor.apply(nuevo.crear(id, id));
		Object b = valor.apply(nuevo.crear(id + 1, id + 1));
		Object a2 = valor.apply(nuevo.crear(id, id + 7000));
		// hecho accepts either true or 0, covering beans that answer with a boolean and those that
		// answer with a code.
		assertTrue(entidad + " saved", hecho(llamar("save" + entidad, nuevo.crear(id, id))));
		assertTrue(entidad + " saved", hecho(llamar("save" + entidad, nuevo.crear(id + 1, id + 1))));

		// The list is fetched separately for each lookup; buscar returns the first row whose value
		// equals the expected one.
		T filaA = buscar(listar(), valor, a);
		T filaB = buscar(listar(), valor, b);
		assertNotNull(entidad + " A listed", filaA);
		assertNotNull(entidad + " B listed", filaB);
		// clave, when set, overrides ident as the argument to findById.
		Object claveA = clave == null ? ident.apply(filaA) : clave.apply(filaA);
		@SuppressWarnings("unchecked")
		T leido = (T) llamar("find" + entidad + "ById", claveA);
		assertEquals(a, valor.apply(leido));

		// Updates by the id the row was listed with, which can differ from id where the database
		// numbers the rows; ident must return an Integer here or the cast fails.
		T cambiado = nuevo.crear((Integer) ident.apply(filaA), id + 7000);
		assertTrue(entidad + " updated", hecho(llamar("update" + entidad, cambiado)));
		@SuppressWarnings("unchecked")
		T releido = (T) llamar("find" + entidad + "ById", claveA);
		assertEquals(a2, valor.apply(releido));

		// Beans with no delete method skip the deletion checks.
		if (tiene("delete" + entidad)) {
			assertTrue(entidad + " deleted", hecho(llamar("delete" + entidad, filaB)));
			// B must be gone from the list while A is still there with its updated value.
			assertEquals(null, buscar(listar(), valor, b));
			assertNotNull(buscar(listar(), valor, a2));
		}
		if (ejemplo != null) {
			// The example is built from the updated value as text, for example a2 = 7123 gives
			// "7123"; the result must hold A and not B.
			List<?> hallados = (List<?>) llamar("find" + entidad, ejemplo.apply(String.valueOf(a2)));
			assertNotNull(entidad + " found by example", buscar(hallados, valor, a2));
			assertEquals(null, buscar(hallados, valor, b));
		}

		// An unknown key passes as null, as a row whose value is null, or as any exception, which
		// is swallowed.
		try {
			@SuppressWarnings("unchecked")
			T ninguno = (T) llamar("find" + entidad + "ById", desconocida);
			assertTrue(entidad + " unknown id", ninguno == null || valor.apply(ninguno) == null);
		} catch (Exception e) {
			// the DAOs take the first row of an empty result: an unknown id is refused
		}
	}

	@SuppressWarnings("unchecked")
	private T buscar(List<?> filas, Function<T, Object> valor, Object esperado) {
		for (Object listado : filas) {
			T row = fila == null ? (T) listado : fila.apply(listado);
			if (esperado.equals(valor.apply(row))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Takes the first zero-argument find method that returns a List and replaces it only with the
	 * exact "find" + entidad + "s". Since getMethods has no fixed order, a bean with several
	 * candidates and no exact name may give any of them. With no candidate at all, lista stays
	 * null and the call fails.
	 */
	private List<?> listar() throws Exception {
		Method lista = null;
		for (Method m : bean.getClass().getMethods()) {
			if (m.getParameterTypes().length == 0 && List.class.isAssignableFrom(m.getReturnType())
					&& m.getName().startsWith("find") && (lista == null || m.getName().equals("find" + entidad + "s"))) {
				lista = m;
			}
		}
		return (List<?>) invocar(lista, new Object[0]);
	}

	/**
	 * Matches the name whatever the number of parameters.
	 */
	private boolean tiene(String nombre) {
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().equals(nombre)) {
				return true;
			}
		}
		return false;
	}

	/** Calls the bean's method of that name; a (row, boolean) method is called with false. */
	Object llamar(String nombre, Object argumento) throws Exception {
		// Takes the first method with this name and one or two parameters; a two-parameter method
		// gets false as its second argument.
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().equals(nombre) && m.getParameterTypes().length == 1) {
				return invocar(m, argumento);
			}
			if (m.getName().equals(nombre) && m.getParameterTypes().length == 2) {
				return invocar(m, argumento, false);
			}
		}
		// Reached only when the bean has no one- or two-parameter method of that name.
		throw new NoSuchMethodException(nombre);
	}

	private Object invocar(Method m, Object... argumentos) throws Exception {
		try {
			return m.invoke(bean, argumentos);
		} catch (InvocationTargetException e) {
			// Rethrows the bean's own exception so that callers and the catch blocks in correr and
			// noHecho see it; an Error cause stays wrapped.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/**
	 * A save whose insert fails is not reported as done: the service's false is passed on, or (when
	 * the failure surfaces as the service's transaction ends) the call ends in an error.
	 */
	static void noHecho(Callable<Boolean> guardar) {
		try {
			// assertFalse throws an AssertionError, which is not an Exception, so a true answer
			// still fails the test; only exceptions from the call are swallowed.
			assertFalse(guardar.call());
		} catch (Exception e) {
			// refused with an error
		}
	}

	/** A catalog's save or update answers true, or 0 where it answers a code. */
	static boolean hecho(Object respuesta) {
		// true or Integer 0 count as done; false, null, 1 or a Long 0 do not.
		return Boolean.TRUE.equals(respuesta) || Integer.valueOf(0).equals(respuesta);
	}
}
