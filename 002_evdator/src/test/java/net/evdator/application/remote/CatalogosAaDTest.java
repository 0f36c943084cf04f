/*
 * Runs each catalog bean from Actividad to Distribuciones through the shared CicloCatalogo cycle,
 * and adds separate tests for single rules of some beans. One Main is opened before all tests. A
 * user is registered and signed in, and CicloCatalogo.referencias() is called, before any bean is
 * fetched with bean(main, ...). The Main is closed once after the last test. Each cycle gets a
 * bean and a label, an ejemplo that turns search text into a search example, and, in correr, a
 * starting id, a row factory over (id, n), the searched-field getter, the id getter and a key that
 * matches no row.
 */
package net.evdator.application.remote;

import static net.evdator.application.remote.CicloCatalogo.armar;
import static net.evdator.application.remote.CicloCatalogo.bean;
import static net.evdator.application.remote.CicloCatalogo.jdbc;
import static net.evdator.application.remote.CicloCatalogo.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.integration.entity.CatAgrupador;
import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.integration.entity.CatCalPago;
import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatCete;
import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.application.integration.entity.CatConceptoEdo;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatDistribucion;
import net.evdator.application.integration.entity.CatModDist;
import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.integration.entity.Plaza;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The catalog beans from Actividad to Distribuciones (and DelegacionMunicipio): each one's job on
 * two rows of its own (see CicloCatalogo), and their rules.
 */
public class CatalogosAaDTest {

	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		// The Main must exist first, because ClienteEjemplo and every later bean(main, ...) lookup
		// take it.
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// The user that registrarUsuario returns is passed straight to firmar, so registration
		// comes before sign-in and both come before any test runs.
		ejemplo.firmar(ejemplo.registrarUsuario());
		// Called last and once per class. Tests below expect rows with id 9150 to exist already,
		// for instance puesto 9150 described as 'PUESTO REFERENCIA'.
		CicloCatalogo.referencias();
	}

	@AfterClass
	public static void stop() {
		// Closes the shared Main once, after the last test of the class has run.
		main.close();
	}

	@Test
	public void actividad() throws Exception {
		// The common pattern: the search text goes in descripcion, and each row is built from its
		// id and its number n with descripcion 'ACTIVIDAD ' + n. getDescripcion reads the searched
		// value back, and -1 serves as the key that finds nothing.
		CicloCatalogo.<CatActividad>de(bean(main, CRUDCatalogoActividadBeanLocal.class), "CatActividad")
				.ejemplo(t -> armar(CatActividad.class, "descripcion", t))
				.correr(siguiente("cat_actividad", "id_cat_actividad"),
						(id, n) -> armar(CatActividad.class, "idCatActividad", id, "descripcion",
							"ACTIVIDAD " + n, "tipoActividad", "A", "eliminado", "0"),
						CatActividad::getDescripcion, CatActividad::getIdCatActividad, -1);
	}

	@Test
	public void afectacionPresupuestal() throws Exception {
		// Only the id is set, so every afectacion points at tipo 9150 by key. The same object is
		// reused for every row the factory builds.
		CatTipoPresto tipo = armar(CatTipoPresto.class, "idCatTipoPresto", 9150);
		CicloCatalogo.<CatAfectacionP>de(bean(main, CRUDCatalogoAfectacionPresupuestalBeanLocal.class), "CatAfectacionP")
				.ejemplo(t -> armar(CatAfectacionP.class, "descripcion", t))
				.correr(siguiente("cat_afectacion_p", "id_cat_afectacion_p"),
						(id, n) -> armar(CatAfectacionP.class, "idCatAfectacionP", id, "catTipoPresto", tipo,
							"descripcion", "AFECTACION " + n, "distribucionPoblacional", 1,
							"eliminado", "0"),
						CatAfectacionP::getDescripcion, CatAfectacionP::getIdCatAfectacionP, -1);
	}

	@Test
	public void agrupador() throws Exception {
		CicloCatalogo.<CatAgrupador>de(bean(main, CRUDCatalogoAgrupadorBeanLocal.class), "CatAgrupador")
				.ejemplo(t -> armar(CatAgrupador.class, "descripcion", t))
				.correr(siguiente("cat_agrupador", "id_cat_agrupador"),
						(id, n) -> armar(CatAgrupador.class, "idCatAgrupador", id, "descripcion",
							"AGRUPADOR " + n),
						CatAgrupador::getDescripcion, CatAgrupador::getIdCatAgrupador, -1);
	}

	@Test
	public void bancos() throws Exception {
		// The bank's searched text lives in descripcionBanco rather than descripcion, so the
		// example and the getter both use that property.
		CicloCatalogo.<CatBanco>de(bean(main, CRUDCatalogoBancosBeanLocal.class), "CatBanco")
				.ejemplo(t -> armar(CatBanco.class, "descripcionBanco", t))
				.correr(siguiente("cat_banco", "id_cat_banco"),
						(id, n) -> armar(CatBanco.class, "idCatBanco", id, "descripcionBanco", "BANCO " + n,
							"eliminado", "0"),
						CatBanco::getDescripcionBanco, CatBanco::getIdCatBanco, -1);
	}

	@Test
	public void calendarioPago() throws Exception {
		// quincenaDiferimiento is an Integer, so the search text is parsed with Integer.valueOf.
		// Text that is not a whole number throws NumberFormatException.
		CicloCatalogo.<CatCalPago>de(bean(main, CRUDCatalogoCalendarioPagoBeanLocal.class), "CatCalPago")
				.ejemplo(t -> armar(CatCalPago.class, "quincenaDiferimiento", Integer.valueOf(t)))
				.correr(siguiente("cat_cal_pago", "id_cat_cal_pago"),
						(id, n) -> armar(CatCalPago.class, "idCatCalPago", id, "quincenaDiferimiento", n,
							"mesAplicacionOd", 1, "eliminado", "0"),
						CatCalPago::getQuincenaDiferimiento, CatCalPago::getIdCatCalPago, -1);
	}

	/** A calendar is found by its pension end date alone (no quincenaDiferimiento in the example). */
	@Test
	public void calendarioPagoFoundByItsPensionEndDate() throws Exception {
		CRUDCatalogoCalendarioPagoBeanLocal catalogo = bean(main, CRUDCatalogoCalendarioPagoBeanLocal.class);
		// The id is read once and used both to save the row and to pick it out of the search
		// result.
		int id = siguiente("cat_cal_pago", "id_cat_cal_pago");
		// id % 5000 keeps the offset given to fecha below 5000 for a positive id. For example, id
		// 12345 gives fecha(2345).
		Date fin = CicloCatalogo.fecha(id % 5000);
		// Saved without quincenaDiferimiento, so a later match can only come from fechaFinPension.
		// The save must answer true.
		assertTrue(catalogo.saveCatCalPago(armar(CatCalPago.class, "idCatCalPago", id, "fechaFinPension", fin,
				"mesAplicacionOd", 1, "eliminado", "0")));
		// The example holds only the date. anyMatch passes as long as one returned calendar has
		// this id, so other rows sharing the date do no harm.
		assertTrue(catalogo.findCatCalPago(armar(CatCalPago.class, "fechaFinPension", fin)).stream()
				.anyMatch(c -> c.getIdCatCalPago() == id));
	}

	/** The list reads its columns natively: the pagaduria id (5 characters) comes back as a String. */
	@Test
	public void certificador() throws Exception {
		// Before the cycle, earlier 'CERTIFICADOR ' rows on plaza 9150 are marked eliminado '1',
		// so the only live rows with that name are the ones this run adds.
		jdbc().update("UPDATE cat_certificador SET eliminado = '1' WHERE nombre LIKE 'CERTIFICADOR %' AND id_plaza = 9150");
		// Only idPlaza is set, and the same plaza object goes into both rows the factory builds.
		Plaza plaza = armar(Plaza.class, "idPlaza", 9150);
		CicloCatalogo.<CatCertificador>de(bean(main, CRUDCatalogoCertificadorBeanLocal.class), "CatCertificador")
				.ejemplo(t -> armar(CatCertificador.class, "nombre", t))
				.correr(siguiente("cat_certificador", "id_cat_certificador"),
						(id, n) -> armar(CatCertificador.class, "idCatCertificador", id, "catPuesto",
							CicloCatalogo.puesto(), "plaza", plaza, "nombre", "CERTIFICADOR " + n,
							"rfc", "RFC" + n, "curp", "CURP" + n, "procedencia", "I", "eliminado",
							"0"),
						CatCertificador::getNombre, CatCertificador::getIdCatCertificador, -1);
	}

	/**
	 * Two certifiers of puestos 9150 and 9151 are listed each with its puesto's description (the
	 * list gave the plaza's nombramiento for both).
	 */
	@Test
	public void certificadorListsEachOnesPuesto() throws Exception {
		// Rows left behind by an earlier run, for example one stopped before the cleanup further
		// down, are removed so the inserts below start from nothing.
		jdbc().update("DELETE FROM cat_certificador WHERE nombre LIKE 'PUESTO CERTIFICADOR %'");
		// ON CONFLICT DO NOTHING (PostgreSQL syntax) leaves an existing puesto 9151 untouched, so
		// the insert succeeds on every run.
		jdbc().update("INSERT INTO cat_puesto (id_cat_puesto, descripcion, eliminado) VALUES (9151, 'PUESTO REFERENCIA 2', '0') ON CONFLICT DO NOTHING");
		// The two certifiers take ids id and id + 1. The later filter on >= id keeps older
		// certifiers out of the map.
		int id = siguiente("cat_certificador", "id_cat_certificador");
		for (int i = 0; i < 2; i++) {
			// Row i gets puesto 9150 + i, so row 0 points at 9150 and row 1 at 9151, and both sit
			// on plaza 9150.
			jdbc().update("INSERT INTO cat_certificador (id_cat_certificador, id_cat_puesto, id_plaza, nombre, eliminado, procedencia)"
					+ " VALUES (?, ?, 9150, ?, '0', 'I')", id + i, 9150 + i, "PUESTO CERTIFICADOR " + i);
		}
		// A TreeMap keeps the entries sorted by nombre, which makes toString's order fixed for the
		// string comparison.
		java.util.Map<String, String> puestos = new java.util.TreeMap<String, String>();
		for (CatCertificador leido : bean(main, CRUDCatalogoCertificadorBeanLocal.class).findCatCertificadors()) {
			if (leido.getIdCatCertificador() >= id) {
				// The list must fill getCatPuesto() for each certifier. If it comes back null,
				// this line throws NullPointerException.
				puestos.put(leido.getNombre(), leido.getCatPuesto().getDescripcion());
			}
		}
		// Deleted before the assertion, so the rows are gone even when the comparison fails.
		jdbc().update("DELETE FROM cat_certificador WHERE nombre LIKE 'PUESTO CERTIFICADOR %'");
		// Each certifier carries its own puesto's text: 'PUESTO REFERENCIA' for 9150, which must
		// already exist, and 'PUESTO REFERENCIA 2' for 9151, inserted above.
		assertEquals("{PUESTO CERTIFICADOR 0=PUESTO REFERENCIA, PUESTO CERTIFICADOR 1=PUESTO REFERENCIA 2}", puestos.toString());
	}

	@Test
	public void cetes() throws Exception {
		// porcentajeAplicar is a double. The search text is parsed with Double.valueOf, and the
		// row stores n widened to double, so n 7012 is read back as 7012.0.
		CicloCatalogo.<CatCete>de(bean(main, CRUDCatalogoCetesBeanLocal.class), "CatCete")
				.ejemplo(t -> armar(CatCete.class, "porcentajeAplicar", Double.valueOf(t)))
				.correr(siguiente("cat_cete", "id_cat_cete"),
						(id, n) -> armar(CatCete.class, "idCatCete", id, "cetesTrimestre", (short) 1,
							"porcentajeAplicar", (double) n, "eliminado", "0"),
						CatCete::getPorcentajeAplicar, CatCete::getIdCatCete, -1);
	}

	/** The service numbers the rows itself (id 0, the database gives the next): n follows the highest value. */
	@Test
	public void compatibilidadPrestamo() throws Exception {
		// siguienteValor is given the plazo column rather than an id column. Loan types 9150 and
		// 9151 fill the actual side and the solicitable side of every row.
		CicloCatalogo.<CatCompPrestamo>de(bean(main, CRUDCatalogoCompatibilidadPrestamoBeanLocal.class), "CatCompPrestamo")
				.ejemplo(t -> armar(CatCompPrestamo.class, "plazo", Integer.valueOf(t)))
				.correr(CicloCatalogo.siguienteValor("cat_comp_prestamo", "plazo"),
						(id, n) -> armar(CatCompPrestamo.class, "idCatCompPrestamo", id,
							"catTipoPrestamoByIdCatTipoPrestamoActual",
							CicloCatalogo.tipoPrestamo(9150),
							"catTipoPrestamoByIdCatTipoPrestamoSolicitable",
							CicloCatalogo.tipoPrestamo(9151), "plazo", n, "porcentajeMonto", 50.0,
							"numeroSalarioMinimo", 1, "eliminado", "0"),
						CatCompPrestamo::getPlazo, CatCompPrestamo::getIdCatCompPrestamo, -1);
	}

	@Test
	public void conceptoEdo() throws Exception {
		// This catalog's rows are built with eliminado 'F' rather than the '0' used by the other
		// catalogs here.
		CicloCatalogo.<CatConceptoEdo>de(bean(main, CRUDCatalogoConceptoEdoBeanLocal.class), "CatConceptoEdo")
				.ejemplo(t -> armar(CatConceptoEdo.class, "descripcion", t))
				.correr(siguiente("cat_concepto_edo", "id_cat_concepto_edo"),
						(id, n) -> armar(CatConceptoEdo.class, "idCatConceptoEdo", id, "descripcion",
							"CONCEPTO " + n, "eliminado", "F"),
						CatConceptoEdo::getDescripcion, CatConceptoEdo::getIdCatConceptoEdo, -1);
	}

	/** The catalog has no save nor delete: its rows are put with JdbcTemplate. */
	@Test
	public void conceptoOD() throws Exception {
		CatalogoConceptoODBeanLocal catalogo = bean(main, CatalogoConceptoODBeanLocal.class);
		// Rows id and id + 1 are written in one multi-row INSERT, and each gets an id_concepto
		// equal to its own id.
		int id = siguiente("concepto_od", "id_concepto_od");
		jdbc().update("INSERT INTO concepto_od (id_concepto_od, descripcion, id_concepto) VALUES (?, ?, ?), (?, ?, ?)", id,
				"CONCEPTO OD " + id, id, id + 1, "CONCEPTO OD " + (id + 1), id + 1);
		// Keeping only ids from id upward whose descripcion ends in their own id_concepto leaves
		// exactly the two rows just inserted.
		assertEquals(2, catalogo.findAllConceptoOd().stream()
				.filter(c -> c.getIdConceptoOd() >= id && c.getDescripcion().equals("CONCEPTO OD " + c.getIdConcepto())).count());
		ConceptoOd leido = catalogo.findByIdConceptoOd(id);
		assertEquals("CONCEPTO OD " + id, leido.getDescripcion());
		// The change is made on the object read back, and that object is then handed to
		// updateConceptoOd, which must answer true.
		leido.setDescripcion("CONCEPTO OD CAMBIADO " + id);
		assertEquals(true, catalogo.updateConceptoOd(leido));
		// Reading the row again by id shows the new description was stored, not only set on the
		// local object.
		assertEquals("CONCEPTO OD CAMBIADO " + id, catalogo.findByIdConceptoOd(id).getDescripcion());
		ConceptoOd ejemplo = armar(ConceptoOd.class, "descripcion", "CONCEPTO OD CAMBIADO " + id);
		// The changed description contains the id, so exactly one row can match the example.
		assertEquals(1, catalogo.findByExample(ejemplo).size());
		// An id of -1 matches no row. The bean may return null, return a row without a
		// description, or throw an Exception, and all three pass.
		try {
			ConceptoOd ninguno = catalogo.findByIdConceptoOd(-1);
			// An AssertionError is not an Exception, so a found row that has a description still
			// fails the test instead of being caught below.
			assertEquals(null, ninguno == null ? null : ninguno.getDescripcion());
		} catch (Exception e) {
			// an unknown id is refused
		}
	}

	@Test
	public void controlDistribucionOD() throws Exception {
		CicloCatalogo.<CatContDistOd>de(bean(main, CRUDCatalogoControlDistribucionODBeanLocal.class), "CatContDistOd")
				.ejemplo(t -> armar(CatContDistOd.class, "quincenaDistribucion", Integer.valueOf(t)))
				.correr(siguiente("cat_cont_dist_od", "id_cat_cont_dist_od"),
						(id, n) -> armar(CatContDistOd.class, "idCatContDistOd", id, "catPagaduria",
							CicloCatalogo.pagaduria(), "quincenaDistribucion", n, "fecha",
							new Date(), "eliminado", "0"),
						CatContDistOd::getQuincenaDistribucion, CatContDistOd::getIdCatContDistOd, -1);
	}

	@Test
	public void delegacion() throws Exception {
		// Every delegation points at bank 9150 by its id alone.
		CatBanco banco = armar(CatBanco.class, "idCatBanco", 9150);
		// clave maps a row to its composite CatDelegacionId, while the id getter given to correr
		// reads only the numeric part. Every row's key pairs that number with entidad '86'.
		CicloCatalogo.<CatDelegacion>de(bean(main, CRUDCatalogoDelegacionBeanLocal.class), "CatDelegacion")
				.clave(d -> d.getId().getIdCatDelegacion())
				.ejemplo(t -> armar(CatDelegacion.class, "descripcion", t))
				.correr(siguiente("cat_delegacion", "id_cat_delegacion"),
						(id, n) -> armar(CatDelegacion.class, "id", new CatDelegacionId(id, "86"), "catBanco", banco,
								"descripcion", "DELEGACION " + n, "cuentaBanco", "C" + n, "radicacionAutomatica", "N",
								"eliminado", "0"),
						CatDelegacion::getDescripcion, d -> d.getId().getIdCatDelegacion(), -1);
	}

	/** A deleted delegation is no longer found by its description. */
	@Test
	public void aDeletedDelegacionIsNotFoundByItsDescription() throws Exception {
		CRUDCatalogoDelegacionBeanLocal catalogo = bean(main, CRUDCatalogoDelegacionBeanLocal.class);
		int id = siguiente("cat_delegacion", "id_cat_delegacion");
		// The key pairs the new id with entidad '86'. The same object is later handed to
		// deleteCatDelegacion.
		CatDelegacion delegacion = armar(CatDelegacion.class, "id", new CatDelegacionId(id, "86"), "catBanco",
				armar(CatBanco.class, "idCatBanco", 9150), "descripcion", "DELEGACION BAJA " + id, "cuentaBanco", "C" + id,
				"radicacionAutomatica", "N", "eliminado", "0");
		// saveCatDelegacion, called with false, answers an int, and 0 is expected for this new
		// row.
		assertEquals(0, catalogo.saveCatDelegacion(delegacion, false));
		assertTrue(catalogo.deleteCatDelegacion(delegacion));
		// The description contains the id, so this row is the only one that could match. The
		// search must come back empty after the delete.
		assertEquals(0, catalogo.findCatDelegacion(armar(CatDelegacion.class, "descripcion", "DELEGACION BAJA " + id)).size());
	}

	/** Found and deleted by both parts of its key; the list of keys gives each row's key. */
	@Test
	public void delegacionMunicipio() throws Exception {
		CRUDDelegacionMunicipioBeanLocal catalogo = bean(main, CRUDDelegacionMunicipioBeanLocal.class);
		// clave takes the whole CatDelMunicipioId. The missing key CatDelMunicipioId(-1, "86")
		// keeps the rows' entidad, so only its number differs from theirs.
		CicloCatalogo.<CatDelMunicipio>de(catalogo, "CatDelMunicipio")
				.clave(CatDelMunicipio::getId)
				.ejemplo(t -> armar(CatDelMunicipio.class, "descripcion", t))
				.correr(siguiente("cat_del_municipio", "id_cat_del_municipio"),
						(id, n) -> armar(CatDelMunicipio.class, "id", new CatDelMunicipioId(id, "86"),
							"descripcion", "MUNICIPIO " + n),
						CatDelMunicipio::getDescripcion, m -> m.getId().getIdCatDelMunicipio(),
						new CatDelMunicipioId(-1, "86"));
		// Reads the highest id stored for entidad '86', whichever run wrote that row.
		int id = jdbc().queryForInt("SELECT MAX(id_cat_del_municipio) FROM cat_del_municipio"
				+ " WHERE id_cat_entidad_fed = '86'");
		// That key must appear exactly once in getAllCatDelMunicipioIdVO, with both its number and
		// its entidad matching.
		assertEquals(1, catalogo.getAllCatDelMunicipioIdVO().stream()
				.filter(v -> v.getIdCatDelMunicipio() == id && "86".equals(v.getIdCatEntidadFed())).count());
	}

	@Test
	public void despachoExterno() throws Exception {
		// Besides razonSocialDespacho, which holds n and is searched, the factory fills the
		// address, postal code, phone and estatus with fixed values shared by both rows.
		CicloCatalogo.<CatDespExterno>de(bean(main, CRUDCatalogoDespachoExternoBeanLocal.class), "CatDespExterno")
				.ejemplo(t -> armar(CatDespExterno.class, "razonSocialDespacho", t))
				.correr(siguiente("cat_desp_externo", "id_cat_desp_externo"),
						(id, n) -> armar(CatDespExterno.class, "idCatDespExterno", id, "razonSocialDespacho",
							"DESPACHO " + n, "calle", "CALLE", "codigoPostal", 1000, "telefono",
							"5555", "estatus", 1, "eliminado", "0"),
						CatDespExterno::getRazonSocialDespacho, CatDespExterno::getIdCatDespExterno, -1);
	}

	@Test
	public void diaFestivo() throws Exception {
		// Both rows share the same day, month and year, so only motivo, which holds n, tells them
		// apart in a search.
		CicloCatalogo.<CatDiaFestivo>de(bean(main, CRUDCatalogoDiaFestivoBeanLocal.class), "CatDiaFestivo")
				.ejemplo(t -> armar(CatDiaFestivo.class, "motivo", t))
				.correr(siguiente("cat_dia_festivo", "id_cat_dia_festivo"),
						(id, n) -> armar(CatDiaFestivo.class, "idCatDiaFestivo", id, "dia", 1, "mes", 5, "anio",
							2026, "motivo", "FESTIVO " + n, "eliminado", "0"),
						CatDiaFestivo::getMotivo, CatDiaFestivo::getIdCatDiaFestivo, -1);
	}

	/** The service numbers the rows itself (id 0, the database gives the next): n follows the highest value. */
	@Test
	public void diferimiento() throws Exception {
		// As in compatibilidadPrestamo, numbering starts from siguienteValor, here on the
		// diferimiento column. Every row hangs on CicloCatalogo.ramo().
		CicloCatalogo.<CatDiferimiento>de(bean(main, CRUDCatalogoDiferimientoBeanLocal.class), "CatDiferimiento")
				.ejemplo(t -> armar(CatDiferimiento.class, "diferimiento", Integer.valueOf(t)))
				.correr(CicloCatalogo.siguienteValor("cat_diferimiento", "diferimiento"),
						(id, n) -> armar(CatDiferimiento.class, "idCatDiferimiento", id, "catRamo",
							CicloCatalogo.ramo(), "quincena", 1, "diferimiento", n, "eliminado", "0"),
						CatDiferimiento::getDiferimiento, CatDiferimiento::getIdCatDiferimiento, -1);
	}

	@Test
	public void distribuciones() throws Exception {
		// The nomina type and the modalidad are given by id 9150 only, and the same objects are
		// shared by all rows.
		CatTipoNomina nomina = armar(CatTipoNomina.class, "idCatTipoNomina", 9150);
		CatModDist modalidad = armar(CatModDist.class, "idCatModDist", 9150);
		// siguiente is given the schema-qualified name esquema_app.cat_distribucion. idUsuario, an
		// Integer, carries n and is the searched field, parsed from the search text with
		// Integer.valueOf.
		CicloCatalogo.<CatDistribucion>de(bean(main, CRUDCatalogoDistribucionesBeanLocal.class), "CatDistribucion")
				.ejemplo(t -> armar(CatDistribucion.class, "idUsuario", Integer.valueOf(t)))
				.correr(siguiente("esquema_app.cat_distribucion", "id_cat_distribucion"),
						(id, n) -> armar(CatDistribucion.class, "idCatDistribucion", id, "catTipoNomina", nomina,
							"catModDist", modalidad, "catEntidadFed", CicloCatalogo.entidadFed(),
							"catUnidadAdmin", CicloCatalogo.unidad(), "catPagaduria",
							CicloCatalogo.pagaduria(), "idUsuario", n, "idPerfil", 1,
							"fechaOperacion", new Date(), "tipoPagaduria", "N", "eliminado", "0"),
						CatDistribucion::getIdUsuario, CatDistribucion::getIdCatDistribucion, -1);
	}

	/** A save whose insert fails (the row points at no second loan type) is not reported as done. */
	@Test
	public void compatibilidadFailedSaveNotDone() throws Exception {
		// Only the actual loan type and eliminado are set. There is no plazo and no solicitable
		// type.
		CatCompPrestamo e = armar(CatCompPrestamo.class, "catTipoPrestamoByIdCatTipoPrestamoActual",
				CicloCatalogo.tipoPrestamo(9150), "eliminado", "0");
		// The bean is looked up inside the lambda, so both the lookup and the save run within
		// noHecho.
		CicloCatalogo.noHecho(() -> bean(main, CRUDCatalogoCompatibilidadPrestamoBeanLocal.class).saveCatCompPrestamo(e));
	}
}
