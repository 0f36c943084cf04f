/*
 * Tests of the catalog beans, nearly all run through CicloCatalogo's fluent chain: de takes a bean
 * and an entity name, ejemplo turns a text into a search example, clave optionally picks the key,
 * and correr takes a starting id, a row builder of (id, n), the getter of the searched field, the
 * id getter and a last value. start builds one Main, registers and signs a user through
 * ClienteEjemplo and calls CicloCatalogo.referencias before any test. The tests then link their
 * rows to shared rows such as ramo(), unidad(), delegacion(), pagaduria() and tipoPrestamo(9150).
 * Tests with fixed identifiers clear earlier runs' rows first, and a few call beans or a DAO
 * directly.
 */
package net.evdator.application.remote;

import static net.evdator.application.remote.CicloCatalogo.armar;
import static net.evdator.application.remote.CicloCatalogo.bean;
import static net.evdator.application.remote.CicloCatalogo.dia;
import static net.evdator.application.remote.CicloCatalogo.fecha;
import static net.evdator.application.remote.CicloCatalogo.jdbc;
import static net.evdator.application.remote.CicloCatalogo.ramo;
import static net.evdator.application.remote.CicloCatalogo.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.dao.ICatalogoRangoDAO;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatOficio;
import net.evdator.application.integration.entity.CatOrdenOd;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatParRegProc;
import net.evdator.application.integration.entity.CatParametrosOt;
import net.evdator.application.integration.entity.CatPartida;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.CatRCatorcenal;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.integration.entity.CatRango;
import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CatRechazoOd;
import net.evdator.application.integration.entity.CatReduccionInt;
import net.evdator.application.integration.entity.CatResulARiesgo;
import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.integration.entity.CatTasaInteres;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.integration.entity.CatTipoEdoCta;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.integration.entity.CatVariable;
import net.evdator.application.vo.CatalogoUsuariosActividadVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The catalog beans from Nombramiento to Variable (and UsuariosActividad): each one's job on two
 * rows of its own (see CicloCatalogo), and their rules.
 */
public class CatalogosNaZTest {

	/**
	 * Built once in start and closed in stop; every bean call goes to this instance.
	 */
	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// A user is registered and signed before CicloCatalogo.referencias runs and before any
		// test calls a bean.
		ejemplo.firmar(ejemplo.registrarUsuario());
		CicloCatalogo.referencias();
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void nombramiento() throws Exception {
		// siguiente gives the first id to use in cat_nombramiento; the builder copies the id into
		// idNombramiento and idNombramientoAv, so the two rows' codes differ as their ids do.
		CicloCatalogo.<CatNombramiento>de(bean(main, CRUDCatalogoNombramientoBeanLocal.class), "CatNombramiento")
				.ejemplo(t -> armar(CatNombramiento.class, "descripcion", t))
				.correr(siguiente("cat_nombramiento", "id_cat_nombramiento"),
						(id, n) -> armar(CatNombramiento.class, "idCatNombramiento", id, "idNombramiento", id,
							"idNombramientoAv", id, "descripcion", "NOMBRAMIENTO " + n, "eliminado",
							"0"),
						CatNombramiento::getDescripcion, CatNombramiento::getIdCatNombramiento, -1);
	}

	@Test
	public void oficinas() throws Exception {
		// Both offices hang on the shared unidad() row.
		CicloCatalogo.<CatOficina>de(bean(main, CRUDCatalogoOficinasBeanLocal.class), "CatOficina")
				.ejemplo(t -> armar(CatOficina.class, "descripcion", t))
				.correr(siguiente("cat_oficina", "id_cat_oficina"),
						(id, n) -> armar(CatOficina.class, "idCatOficina", id, "catUnidadAdmin",
							CicloCatalogo.unidad(), "descripcion", "OFICINA " + n, "eliminado", "0"),
						CatOficina::getDescripcion, CatOficina::getIdCatOficina, -1);
	}

	@Test
	public void oficio() throws Exception {
		// Rows of earlier runs are deleted by their OFICIO # prefix, which frees identifiers Q and
		// K; the first row (i == id) gets Q and the second K.
		jdbc().update("DELETE FROM cat_oficio WHERE nombre_template LIKE 'OFICIO #%'");
		// The id is taken before the cycle so the builder can tell the first row (i == id) from
		// the second.
		int id = siguiente("cat_oficio", "id_cat_oficio");
		CicloCatalogo.<CatOficio>de(bean(main, CRUDCatalogoOficioBeanLocal.class), "CatOficio")
				.ejemplo(t -> armar(CatOficio.class, "nombreTemplate", t))
				.correr(id,
						(i, n) -> armar(CatOficio.class, "idCatOficio", i, "nombreTemplate", "OFICIO #" + n,
							"identificador", i == id ? "Q" : "K", "eliminado", "0"),
						CatOficio::getNombreTemplate, CatOficio::getIdCatOficio, -1);
	}

	@Test
	public void ordenOD() throws Exception {
		// idOrden mirrors the row id and numPosiciones is 5 for both rows.
		CicloCatalogo.<CatOrdenOd>de(bean(main, CRUDCatalogoOrdenODBeanLocal.class), "CatOrdenOd")
				.ejemplo(t -> armar(CatOrdenOd.class, "nombreCampo", t))
				.correr(siguiente("cat_orden_od", "id_cat_orden_od"),
						(id, n) -> armar(CatOrdenOd.class, "idCatOrdenOd", id, "idOrden", id, "nombreCampo",
							"CAMPO " + n, "numPosiciones", 5, "eliminado", "0"),
						CatOrdenOd::getNombreCampo, CatOrdenOd::getIdCatOrdenOd, -1);
	}

	@Test
	public void parametrosOtorgamiento() throws Exception {
		// The parameters hang on tipoPrestamo(9150), with amount 1000, seniority 1 to 30, rate 5
		// and at most 24 quincenas.
		CicloCatalogo.<CatParametrosOt>de(bean(main, CRUDCatalogoParametrosOtorgamientoBeanLocal.class), "CatParametrosOt")
				.ejemplo(t -> armar(CatParametrosOt.class, "descripcion", t))
				.correr(siguiente("cat_parametros_ot", "id_cat_parametros_ot"),
						(id, n) -> armar(CatParametrosOt.class, "idCatParametrosOt", id, "catTipoPrestamo",
							CicloCatalogo.tipoPrestamo(9150), "descripcion", "PARAMETRO " + n,
							"montoMaximo", 1000.0, "antiguedadMinima", 1, "antiguedadMaxima", 30,
							"tasaInteres", 5.0, "maximoQuincenasPago", 24, "eliminado", "0"),
						CatParametrosOt::getDescripcion, CatParametrosOt::getIdCatParametrosOt, -1);
	}

	/** A new parameter saves (the deleted row is looked up only for a duplicate). */
	@Test
	public void parametrosRegularizacionProc() throws Exception {
		// Deleting types Q and K leaves no row of an earlier run, so each save is new; the first
		// row gets Q, the second K, and numQuincena holds n, which the example parses back with
		// Integer.valueOf.
		jdbc().update("DELETE FROM cat_par_reg_proc WHERE tipo_parametro IN ('Q', 'K')");
		int id = siguiente("cat_par_reg_proc", "id_par_reg_proc");
		CicloCatalogo.<CatParRegProc>de(bean(main, CRUDCatalogoParametrosRegularizacionProcBeanLocal.class), "CatParRegProc")
				.ejemplo(t -> armar(CatParRegProc.class, "numQuincena", Integer.valueOf(t)))
				.correr(id,
						(i, n) -> armar(CatParRegProc.class, "idParRegProc", i, "numQuincena", n,
							"porcentajeSueldo", 10, "numDias", 15, "tipoParametro",
							i == id ? "Q" : "K", "eliminado", "0"),
						CatParRegProc::getNumQuincena, CatParRegProc::getIdParRegProc, -1);
	}

	@Test
	public void partidasPresupuestales() throws Exception {
		// A CatNombramiento with only id 9150 set is enough for the link; these rows use eliminado
		// "F", where the others use "0".
		CatNombramiento nombramiento = armar(CatNombramiento.class, "idCatNombramiento", 9150);
		CicloCatalogo.<CatPartida>de(bean(main, CRUDCatalogoPartidasPresupuestalesBeanLocal.class), "CatPartida")
				.ejemplo(t -> armar(CatPartida.class, "descripcion", t))
				.correr(siguiente("cat_partida", "id_cat_partida"),
						(id, n) -> armar(CatPartida.class, "idCatPartida", id, "catNombramiento", nombramiento,
							"catRamo", CicloCatalogo.ramo(), "descripcion", "PARTIDA " + n,
							"eliminado", "F"),
						CatPartida::getDescripcion, CatPartida::getIdCatPartida, -1);
	}

	@Test
	public void puesto() throws Exception {
		CicloCatalogo.<CatPuesto>de(bean(main, CRUDCatalogoPuestoBeanLocal.class), "CatPuesto")
				.ejemplo(t -> armar(CatPuesto.class, "descripcion", t))
				.correr(siguiente("cat_puesto", "id_cat_puesto"),
						(id, n) -> armar(CatPuesto.class, "idCatPuesto", id, "descripcion", "PUESTO " + n,
							"eliminado", "0"),
						CatPuesto::getDescripcion, CatPuesto::getIdCatPuesto, -1);
	}

	@Test
	public void ramoPensionado() throws Exception {
		// With r from CicloCatalogo.ramos(), Math.min(n - id, 2) keeps the offset at most 2: n =
		// id gives ramo r, n = id + 1 gives r + 1, and any larger n gives r + 2.
		int r = CicloCatalogo.ramos();
		// The id is read beforehand because the ramo offset is measured from it.
		int id = siguiente("cat_r_pensionado", "id_cat_r_pensionado");
		CicloCatalogo.<CatRPensionado>de(bean(main, CRUDCatalogoRamoPensionadoBeanLocal.class), "CatRPensionado")
				.ejemplo(t -> armar(CatRPensionado.class, "catRamo", ramo(Integer.valueOf(t))))
				.correr(id,
						(i, n) -> armar(CatRPensionado.class, "idCatRPensionado", i, "catRamo", ramo(r + Math.min(n - id, 2)),
							"eliminado", "0"),
						p -> p.getCatRamo().getIdCatRamo(), CatRPensionado::getIdCatRPensionado, -1);
	}

	/** CatRamo has no eliminado: the delete removes the row (and answers so). */
	@Test
	public void ramos() throws Exception {
		// The builder sets only id and denominacion, the RAMO # text the example searches.
		CicloCatalogo.<CatRamo>de(bean(main, CRUDCatalogoRamosBeanLocal.class), "CatRamo")
				.ejemplo(t -> armar(CatRamo.class, "denominacion", t))
				.correr(siguiente("cat_ramo", "id_cat_ramo"),
						(id, n) -> armar(CatRamo.class, "idCatRamo", id, "denominacion", "RAMO #" + n),
						CatRamo::getDenominacion, CatRamo::getIdCatRamo, -1);
	}

	@Test
	public void ramosCatorcenales() throws Exception {
		// Same scheme as ramoPensionado: the rows point at ramos from r up to r + 2 and are
		// searched by the ramo id.
		int r = CicloCatalogo.ramos();
		int id = siguiente("cat_r_catorcenal", "id_cat_r_catorcenal");
		CicloCatalogo.<CatRCatorcenal>de(bean(main, CRUDCatalogoRamosCatorcenalesBeanLocal.class), "CatRCatorcenal")
				.ejemplo(t -> armar(CatRCatorcenal.class, "catRamo", ramo(Integer.valueOf(t))))
				.correr(id,
						(i, n) -> armar(CatRCatorcenal.class, "idCatRCatorcenal", i, "catRamo", ramo(r + Math.min(n - id, 2)),
							"eliminado", "0"),
						c -> c.getCatRamo().getIdCatRamo(), CatRCatorcenal::getIdCatRCatorcenal, -1);
	}

	@Test
	public void ramosEspeciales() throws Exception {
		// The builder sets no text field, so the example, the searched getter and the id getter
		// all use idCatRamoEspecial; each row ties the shared unidad and pagaduria.
		CicloCatalogo.<CatRamoEspecial>de(bean(main, CRUDCatalogoRamosEspecialesBeanLocal.class), "CatRamoEspecial")
				.ejemplo(t -> armar(CatRamoEspecial.class, "idCatRamoEspecial", Integer.valueOf(t)))
				.correr(siguiente("cat_ramo_especial", "id_cat_ramo_especial"),
						(id, n) -> armar(CatRamoEspecial.class, "idCatRamoEspecial", id, "catUnidadAdmin",
							CicloCatalogo.unidad(), "catPagaduria", CicloCatalogo.pagaduria(),
							"eliminado", "0"),
						CatRamoEspecial::getIdCatRamoEspecial, CatRamoEspecial::getIdCatRamoEspecial, -1);
	}

	/** Deleted by both parts of its key (CatPagaduria has no eliminado). */
	@Test
	public void ramosPagadurias() throws Exception {
		// One above the largest number after the Q of ids in ramo 9150, or 1 when there are none:
		// with Q0001 and Q0007 present, id is 8 and %04d makes the ids Q0008 onwards.
		int id = 1 + jdbc().queryForInt("SELECT COALESCE(MAX(CAST(SUBSTRING(id_cat_pagaduria, 2) AS INTEGER)), 0)"
				+ " FROM appuser.cat_pagaduria WHERE id_cat_pagaduria LIKE 'Q%' AND id_cat_ramo = 9150");
		// The entity name is CatRPagaduria though the class is CatPagaduria; clave picks the text
		// part of the composite key, and the id getter parses the digits after Q back into a
		// number.
		CicloCatalogo.<CatPagaduria>de(bean(main, CRUDCatalogoRamosPagaduriasBeanLocal.class), "CatRPagaduria")
				.clave(p -> p.getId().getIdCatPagaduria())
				.ejemplo(t -> armar(CatPagaduria.class, "descripcion", t))
				.correr(id, (i, n) -> armar(CatPagaduria.class, "id", new CatPagaduriaId(String.format("Q%04d", i), 9150),
						"catDelegacion", CicloCatalogo.delegacion(), "catRamo", CicloCatalogo.ramo(), "descripcion", "PAGADURIA " + n),
						CatPagaduria::getDescripcion, p -> Integer.valueOf(p.getId().getIdCatPagaduria().substring(1)), "NONE");
	}

	/** Ranges searched by their state: the reference state's range comes back, a range of no state does not. */
	@Test
	public void rangesAreSearchedByTheirState() throws Exception {
		// siguiente gives an id no range has yet, so the inserted range is new to this run.
		int rango = siguiente("cat_rango", "id_cat_rango");
		// The new range has no id_cat_entidad_fed, so a search by state must leave it out.
		jdbc().update("INSERT INTO cat_rango (id_cat_rango, rango_inferior, rango_superior, eliminado) VALUES (?, 18, 99, '0')", rango);
		CatRango ejemplo = new CatRango();
		ejemplo.setCatEntidadFed(CicloCatalogo.entidadFed());
		// The DAO comes straight from the business context, and each result is cast to CatRango
		// before its id is taken.
		List<Integer> rangos = Main.businessContext().getBean("crudCatalogoRangoDAO", ICatalogoRangoDAO.class).findByExample(ejemplo).stream()
				.map(r -> ((CatRango) r).getIdCatRango()).collect(Collectors.toList());
		assertTrue(rangos.toString(), rangos.contains(9150) && !rangos.contains(rango));
	}

	@Test
	public void rechazoOD() throws Exception {
		// Both rows carry idValido S and idInconsistenciaP N; only the CAUSA text differs and is
		// searched.
		CicloCatalogo.<CatRechazoOd>de(bean(main, CRUDCatalogoRechazoODBeanLocal.class), "CatRechazoOd")
				.ejemplo(t -> armar(CatRechazoOd.class, "causa", t))
				.correr(siguiente("cat_rechazo_od", "id_cat_rechazo_od"),
						(id, n) -> armar(CatRechazoOd.class, "idCatRechazoOd", id, "causa", "CAUSA " + n,
							"idValido", "S", "idInconsistenciaP", "N", "eliminado", "0"),
						CatRechazoOd::getCausa, CatRechazoOd::getIdCatRechazoOd, -1);
	}

	@Test
	public void rechazos() throws Exception {
		// tipoRechazo is A for both rows; the search goes by the RECHAZO description.
		CicloCatalogo.<CatRechazo>de(bean(main, CRUDCatalogoRechazosBeanLocal.class), "CatRechazo")
				.ejemplo(t -> armar(CatRechazo.class, "descripcion", t))
				.correr(siguiente("cat_rechazo", "id_cat_rechazo"),
						(id, n) -> armar(CatRechazo.class, "idCatRechazo", id, "descripcion", "RECHAZO " + n,
							"tipoRechazo", "A", "eliminado", "0"),
						CatRechazo::getDescripcion, CatRechazo::getIdCatRechazo, -1);
	}

	@Test
	public void reduccionInteres() throws Exception {
		// The plazo holds n and is the searched field, parsed from text by Integer.valueOf; every
		// row gets porcentajeTasa 1.0.
		CicloCatalogo.<CatReduccionInt>de(bean(main, CRUDCatalogoReduccionInteresBeanLocal.class), "CatReduccionInt")
				.ejemplo(t -> armar(CatReduccionInt.class, "plazo", Integer.valueOf(t)))
				.correr(siguiente("cat_reduccion_int", "id_cat_reduccion_int"),
						(id, n) -> armar(CatReduccionInt.class, "idCatReduccionInt", id, "porcentajeTasa", 1.0,
							"plazo", n, "eliminado", "0"),
						CatReduccionInt::getPlazo, CatReduccionInt::getIdCatReduccionInt, -1);
	}

	@Test
	public void resultadoAnalisisRiesgo() throws Exception {
		CatIndicador indicador = armar(CatIndicador.class, "idCatIndicador", 9150);
		// Each row covers n to n + 1 under indicador 9150, and rangoInferior is the searched
		// field, parsed with Double.valueOf: row 5 covers 5.0 to 6.0.
		CicloCatalogo.<CatResulARiesgo>de(bean(main, CRUDCatalogoResultadoAnalisisRiesgoBeanLocal.class), "CatResulARiesgo")
				.ejemplo(t -> armar(CatResulARiesgo.class, "rangoInferior", Double.valueOf(t)))
				.correr(siguiente("cat_resul_a_riesgo", "id_cat_resul_a_riesgo"),
						(id, n) -> armar(CatResulARiesgo.class, "idCatResulARiesgo", id, "catIndicador",
							indicador, "rangoInferior", (double) n, "rangoSuperior", n + 1.0,
							"calificacion", "A", "eliminado", "0"),
						CatResulARiesgo::getRangoInferior, CatResulARiesgo::getIdCatResulARiesgo, -1);
	}

	/** Searched by its date, which the search quotes as a date literal. */
	@Test
	public void salarioMinimo() throws Exception {
		// fecha(n) turns the row number into a date, dia turns the stored date back into text, and
		// the example parses text with java.sql.Date.valueOf, which takes the yyyy-mm-dd form.
		CicloCatalogo.<CatSalariosMin>de(bean(main, CRUDCatalogoSalarioMinimoBeanLocal.class), "CatSalariosMin")
				.ejemplo(t -> armar(CatSalariosMin.class, "fechaSalario", java.sql.Date.valueOf(t)))
				.correr(siguiente("cat_salarios_min", "id_cat_salarios_min"),
						(id, n) -> armar(CatSalariosMin.class, "idCatSalariosMin", id, "salarioDiario", 100.0,
							"salarioMensual", 3000.0, "fechaSalario", fecha(n), "eliminado", "0"),
						s -> dia(s.getFechaSalario()), CatSalariosMin::getIdCatSalariosMin, -1);
	}

	@Test
	public void tasaInteres() throws Exception {
		// The rate holds n and is the searched field; every row covers quincenas 1 to 24 of 2026
		// for tipoPrestamo(9150).
		CicloCatalogo.<CatTasaInteres>de(bean(main, CRUDCatalogoTasaInteresBeanLocal.class), "CatTasaInteres")
				.ejemplo(t -> armar(CatTasaInteres.class, "tasa", Double.valueOf(t)))
				.correr(siguiente("cat_tasa_interes", "id_cat_tasa_interes"),
						(id, n) -> armar(CatTasaInteres.class, "idCatTasaInteres", id, "catTipoPrestamo",
							CicloCatalogo.tipoPrestamo(9150), "quincenaInicio", 1, "anioInicio",
							2026, "quincenaFin", 24, "anioFin", 2026, "tasaVariable", "N", "tasa",
							(double) n, "eliminado", "0"),
						CatTasaInteres::getTasa, CatTasaInteres::getIdCatTasaInteres, -1);
	}

	@Test
	public void tasaIva() throws Exception {
		// The TasaIva bean works on the same CatTipoIva entity as the TipoIva bean, and both tests
		// build their rows with tipoIva.
		CicloCatalogo.<CatTipoIva>de(bean(main, CRUDCatalogoTasaIvaBeanLocal.class), "CatTipoIva")
				.ejemplo(t -> armar(CatTipoIva.class, "descripcion", t))
				.correr(siguiente("cat_tipo_iva", "id_cat_tipo_iva"), CatalogosNaZTest::tipoIva,
						CatTipoIva::getDescripcion, CatTipoIva::getIdCatTipoIva, -1);
	}

	/** A row whose id is taken (its insert fails) is not reported as done, and the first stays. */
	@Test
	public void tasaIvaDuplicateNotDone() throws Exception {
		// The bean is called directly, outside CicloCatalogo's cycle, so the same id can be saved
		// twice.
		CRUDCatalogoTasaIvaBeanLocal catalogo = bean(main, CRUDCatalogoTasaIvaBeanLocal.class);
		int id = siguiente("cat_tipo_iva", "id_cat_tipo_iva");
		assertTrue(catalogo.saveCatTipoIva(tipoIva(id, id)));
		// The second row reuses id with description IVA id+1: with id 40, IVA 40 is saved, IVA 41
		// is refused under noHecho, and the find still returns IVA 40.
		CicloCatalogo.noHecho(() -> catalogo.saveCatTipoIva(tipoIva(id, id + 1)));
		assertEquals("IVA " + id, catalogo.findCatTipoIvaById(id).getDescripcion());
	}

	/** An IVA rate of 1990 (older than any other test's, so never the one the loans take). */
	private static CatTipoIva tipoIva(int id, int n) {
		// tipoIva N and 0.16 from quincena 1 are fixed; only the id and the description number n
		// vary.
		return armar(CatTipoIva.class, "idCatTipoIva", id, "tipoIva", "N", "descripcion", "IVA " + n, "porcentajeTipoIva", 0.16,
				"quincenaInicio", 1, "anioInicio", 1990, "eliminado", "0");
	}

	@Test
	public void tipoDocumento() throws Exception {
		// idTipoDoc mirrors the row id; the searched field is the TIPO DOC description.
		CicloCatalogo.<CatTipoDoc>de(bean(main, CRUDCatalogoTipoDocumentoBeanLocal.class), "CatTipoDoc")
				.ejemplo(t -> armar(CatTipoDoc.class, "descripcion", t))
				.correr(siguiente("cat_tipo_doc", "id_cat_tipo_doc"),
						(id, n) -> armar(CatTipoDoc.class, "idCatTipoDoc", id, "idTipoDoc", id, "descripcion",
							"TIPO DOC " + n, "eliminado", "0"),
						CatTipoDoc::getDescripcion, CatTipoDoc::getIdCatTipoDoc, -1);
	}

	@Test
	public void tipoEstadoCuenta() throws Exception {
		// idTipoEdoCta mirrors the row id, as the secondary codes do in the other type catalogs
		// below.
		CicloCatalogo.<CatTipoEdoCta>de(bean(main, CRUDCatalogoTipoEstadoCuentaBeanLocal.class), "CatTipoEdoCta")
				.ejemplo(t -> armar(CatTipoEdoCta.class, "descripcion", t))
				.correr(siguiente("cat_tipo_edo_cta", "id_cat_tipo_edo_cta"),
						(id, n) -> armar(CatTipoEdoCta.class, "idCatTipoEdoCta", id, "idTipoEdoCta", id,
							"descripcion", "ESTADO CUENTA " + n, "eliminado", "0"),
						CatTipoEdoCta::getDescripcion, CatTipoEdoCta::getIdCatTipoEdoCta, -1);
	}

	@Test
	public void tipoIva() throws Exception {
		CicloCatalogo.<CatTipoIva>de(bean(main, CRUDCatalogoTipoIvaBeanLocal.class), "CatTipoIva")
				.ejemplo(t -> armar(CatTipoIva.class, "descripcion", t))
				.correr(siguiente("cat_tipo_iva", "id_cat_tipo_iva"), CatalogosNaZTest::tipoIva,
						CatTipoIva::getDescripcion, CatTipoIva::getIdCatTipoIva, -1);
	}

	@Test
	public void tipoNomina() throws Exception {
		CicloCatalogo.<CatTipoNomina>de(bean(main, CRUDCatalogoTipoNominaBeanLocal.class), "CatTipoNomina")
				.ejemplo(t -> armar(CatTipoNomina.class, "descripcion", t))
				.correr(siguiente("cat_tipo_nomina", "id_cat_tipo_nomina"),
						(id, n) -> armar(CatTipoNomina.class, "idCatTipoNomina", id, "idTipoNomina", id,
							"descripcion", "NOMINA " + n, "eliminado", "0"),
						CatTipoNomina::getDescripcion, CatTipoNomina::getIdCatTipoNomina, -1);
	}

	@Test
	public void tipoOd() throws Exception {
		CicloCatalogo.<CatTipoOd>de(bean(main, CRUDCatalogoTipoOdBeanLocal.class), "CatTipoOd")
				.ejemplo(t -> armar(CatTipoOd.class, "descripcion", t))
				.correr(siguiente("cat_tipo_od", "id_cat_tipo_od"),
						(id, n) -> armar(CatTipoOd.class, "idCatTipoOd", id, "idTipoOd", id, "descripcion",
							"TIPO OD " + n, "eliminado", "0"),
						CatTipoOd::getDescripcion, CatTipoOd::getIdCatTipoOd, -1);
	}

	@Test
	public void tipoPagoCaja() throws Exception {
		// idTipoPagCaja mirrors the row id; descriptions are PAGO CAJA plus n.
		CicloCatalogo.<CatTipoPagCaja>de(bean(main, CRUDCatalogoTipoPagoCajaBeanLocal.class), "CatTipoPagCaja")
				.ejemplo(t -> armar(CatTipoPagCaja.class, "descripcion", t))
				.correr(siguiente("cat_tipo_pag_caja", "id_cat_tipo_pag_caja"),
						(id, n) -> armar(CatTipoPagCaja.class, "idCatTipoPagCaja", id, "idTipoPagCaja", id,
							"descripcion", "PAGO CAJA " + n, "eliminado", "0"),
						CatTipoPagCaja::getDescripcion, CatTipoPagCaja::getIdCatTipoPagCaja, -1);
	}

	@Test
	public void tipoPrestamo() throws Exception {
		// codigoAutorizacion 1 and codigoCancelacion 2 are the same for both rows; only the
		// description differs.
		CicloCatalogo.<CatTipoPrestamo>de(bean(main, CRUDCatalogoTipoPrestamoBeanLocal.class), "CatTipoPrestamo")
				.ejemplo(t -> armar(CatTipoPrestamo.class, "descripcion", t))
				.correr(siguiente("cat_tipo_prestamo", "id_cat_tipo_prestamo"),
						(id, n) -> armar(CatTipoPrestamo.class, "idCatTipoPrestamo", id, "descripcion",
							"PRESTAMO " + n, "codigoAutorizacion", 1, "codigoCancelacion", 2,
							"eliminado", "0"),
						CatTipoPrestamo::getDescripcion, CatTipoPrestamo::getIdCatTipoPrestamo, -1);
	}

	@Test
	public void tipoPresupuesto() throws Exception {
		CicloCatalogo.<CatTipoPresto>de(bean(main, CRUDCatalogoTipoPresupuestoBeanLocal.class), "CatTipoPresto")
				.ejemplo(t -> armar(CatTipoPresto.class, "descripcion", t))
				.correr(siguiente("cat_tipo_presto", "id_cat_tipo_presto"),
						(id, n) -> armar(CatTipoPresto.class, "idCatTipoPresto", id, "idTipoPresto", id,
							"descripcion", "PRESUPUESTO " + n, "eliminado", "0"),
						CatTipoPresto::getDescripcion, CatTipoPresto::getIdCatTipoPresto, -1);
	}

	@Test
	public void tipoRegistroOD() throws Exception {
		// idTipoRegOd mirrors the row id; the rows are searched by their REGISTRO OD description.
		CicloCatalogo.<CatTipoRegOd>de(bean(main, CRUDCatalogoTipoRegistroODBeanLocal.class), "CatTipoRegOd")
				.ejemplo(t -> armar(CatTipoRegOd.class, "descripcion", t))
				.correr(siguiente("cat_tipo_reg_od", "id_cat_tipo_reg_od"),
						(id, n) -> armar(CatTipoRegOd.class, "idCatTipoRegOd", id, "idTipoRegOd", id,
							"descripcion", "REGISTRO OD " + n, "eliminado", "0"),
						CatTipoRegOd::getDescripcion, CatTipoRegOd::getIdCatTipoRegOd, -1);
	}

	/**
	 * The service numbers the rows itself (id 0, the database gives the next) and refuses a
	 * description that another contains: each run takes numbers after the highest of its own.
	 */
	@Test
	public void unidadAdministrativa() throws Exception {
		// The start is one above the largest number written between # marks in any description, or
		// 1 when none match (the SUBSTRING ... FROM pattern yields the bracketed group): with
		// UNIDAD #12# present, the start is 13. The closing # keeps UNIDAD #1# from being
		// contained in UNIDAD #13#.
		CicloCatalogo.<CatUnidadAdmin>de(bean(main, CRUDCatalogoUnidadAdministrativaBeanLocal.class), "CatUnidadAdmin")
				.ejemplo(t -> armar(CatUnidadAdmin.class, "descripcionUnidadAdministrativa", t))
				.correr(1 + jdbc().queryForInt("SELECT COALESCE(MAX(CAST(SUBSTRING(descripcion_unidad_administrativa"
						+ " FROM '#([0-9]+)#') AS INTEGER)), 0) FROM cat_unidad_admin"),
						(id, n) -> armar(CatUnidadAdmin.class, "idCatUnidadAdmin", id, "catDelegacion",
							CicloCatalogo.delegacion(), "idUnidadAdmin", 1,
							"descripcionUnidadAdministrativa", "UNIDAD #" + n + "#", "eliminado",
							"0"),
						CatUnidadAdmin::getDescripcionUnidadAdministrativa,
						CatUnidadAdmin::getIdCatUnidadAdmin, -1);
	}

	/** A live row's identifier (3 characters) is not taken twice: the rows of earlier runs are deleted first. */
	@Test
	public void variable() throws Exception {
		// Earlier runs' VQA and VQB rows are marked eliminado = '1' rather than deleted, which
		// frees the identifiers; the first row (i == id) gets VQA, the second VQB.
		jdbc().update("UPDATE cat_variable SET eliminado = '1' WHERE identificador IN ('VQA', 'VQB')");
		int id = siguiente("cat_variable", "id_cat_variable");
		CicloCatalogo.<CatVariable>de(bean(main, CRUDCatalogoVariableBeanLocal.class), "CatVariable")
				.ejemplo(t -> armar(CatVariable.class, "descripcion", t))
				.correr(id,
						(i, n) -> armar(CatVariable.class, "idCatVariable", i, "descripcion", "VARIABLE " + n,
							"valor", 1.5, "tipoVariable", "N", "identificador", i == id ? "VQA" : "VQB",
							"eliminado", "0"),
						CatVariable::getDescripcion, CatVariable::getIdCatVariable, -1);
	}

	/**
	 * A user's activities: two added (the service numbers them), listed with the user's delegation
	 * and pagaduria, the same one again refused, one deleted, and a user with none.
	 */
	@Test
	public void usuariosActividad() throws Exception {
		CatalogoUsuariosActividadBeanLocal catalogo = bean(main, CatalogoUsuariosActividadBeanLocal.class);
		// Fresh ids: a new pair of activities and a user id with no activities yet.
		int actividad = siguiente("cat_actividad", "id_cat_actividad");
		int usuario = siguiente("cat_us_actividad", "id_usuario");
		for (int id : new int[] { actividad, actividad + 1 }) {
			// The activities are inserted directly as type A, outside the bean under test.
			jdbc().update("INSERT INTO cat_actividad (id_cat_actividad, descripcion, tipo_actividad, eliminado)"
					+ " VALUES (?, ?, 'A', '0')", id, "ACTIVIDAD " + id);
		}
		CatUsActividad datos = new CatUsActividad();
		datos.setIdUsuario(usuario);
		datos.setCatDelegacion(CicloCatalogo.delegacion());
		datos.setCatPagaduria(CicloCatalogo.pagaduria());
		for (int id : new int[] { actividad, actividad + 1 }) {
			CatalogoUsuariosActividadVO vo = new CatalogoUsuariosActividadVO();
			vo.setCatUsActividad(datos);
			vo.setActividadesDisponibles(id);
			// Both are added for a central-office user, which getUserInfo reports back below.
			vo.setOficinasCentrales(true);
			catalogo.addUserActivity(vo);
		}
		// descripciones sorts, so the check does not depend on the order in which the bean returns
		// the activities.
		assertEquals("[ACTIVIDAD " + actividad + ", ACTIVIDAD " + (actividad + 1) + "]",
				descripciones(catalogo.getUserActivities(usuario)));
		CatalogoUsuariosActividadVO info = catalogo.getUserInfo(datos);
		// The names come from the shared delegation and pagaduria the user was given.
		assertEquals("DELEGACION REFERENCIA", info.getDelegacion());
		assertEquals("PAGADURIA REFERENCIA", info.getPagaduria());
		assertEquals(Boolean.TRUE, info.getOficinasCentrales());
		try {
			CatalogoUsuariosActividadVO otra = new CatalogoUsuariosActividadVO();
			otra.setCatUsActividad(datos);
			otra.setActividadesDisponibles(actividad);
			otra.setOficinasCentrales(true);
			catalogo.addUserActivity(otra);
			// fail throws an AssertionError, which is not an Exception, so the catch below cannot
			// hide a missing refusal.
			fail("an activity the user holds is added again");
		} catch (Exception e) {
			// refused (SiicException 2147)
		}
		catalogo.deleteUserActivity(usuario, actividad + 1);
		assertEquals("[ACTIVIDAD " + actividad + "]", descripciones(catalogo.getUserActivities(usuario)));
		// User -1 has no activities, and the answer is an empty list, not null.
		assertTrue(catalogo.getUserActivities(-1).isEmpty());
	}

	/**
	 * Reading the activities of a central-office user gives them the user's type ("1") and leaves
	 * both catalog rows as they are ("A"); the read rewrote them before.
	 */
	@Test
	public void readingAUsersActivitiesLeavesTheCatalog() throws Exception {
		CatalogoUsuariosActividadBeanLocal catalogo = bean(main, CatalogoUsuariosActividadBeanLocal.class);
		int actividad = siguiente("cat_actividad", "id_cat_actividad");
		CatUsActividad datos = new CatUsActividad();
		datos.setIdUsuario(siguiente("cat_us_actividad", "id_usuario"));
		datos.setCatDelegacion(CicloCatalogo.delegacion());
		datos.setCatPagaduria(CicloCatalogo.pagaduria());
		for (int id : new int[] { actividad, actividad + 1 }) {
			jdbc().update("INSERT INTO cat_actividad (id_cat_actividad, descripcion, tipo_actividad, eliminado) VALUES (?, ?, 'A', '0')", id, "ACTIVIDAD " + id);
			CatalogoUsuariosActividadVO vo = new CatalogoUsuariosActividadVO();
			vo.setCatUsActividad(datos);
			vo.setActividadesDisponibles(id);
			vo.setOficinasCentrales(true);
			catalogo.addUserActivity(vo);
		}
		// The two activities are read back with tipoActividad 1 each, though they were inserted as
		// A.
		assertEquals("[1, 1]", catalogo.getUserActivities(datos.getIdUsuario()).stream().map(CatActividad::getTipoActividad).collect(Collectors.toList()).toString());
		assertEquals(Boolean.TRUE, catalogo.getUserInfo(datos).getOficinasCentrales());
		// The catalog rows themselves still hold A, checked by counting both.
		assertEquals(2, jdbc().queryForInt("SELECT COUNT(*) FROM cat_actividad WHERE id_cat_actividad IN (?, ?) AND tipo_actividad = 'A'", actividad, actividad + 1));
	}

	/**
	 * Sorts the descriptions as text and prints them as a list, e.g. [ACTIVIDAD 5, ACTIVIDAD 6].
	 */
	private static String descripciones(List<CatActividad> actividades) {
		return actividades.stream().map(CatActividad::getDescripcion).sorted().collect(Collectors.toList()).toString();
	}
}
