/*
 * Runs each catalog bean from Email to MunicipioDesastre through the shared CicloCatalogo cycle.
 * It also adds tests for single rules: a refused duplicate, lists of value objects, a list of keys
 * and a lookup that fills its argument. Before any test, the class opens one Main, registers and
 * signs in a user, and calls CicloCatalogo.referencias(); it closes the Main after the last test.
 * Each cycle gets a bean and a label, an ejemplo that turns search text into a search example,
 * and, in correr, a starting id, a factory over (id, n), the searched-field getter, the id getter
 * and a key that finds nothing.
 */
package net.evdator.application.remote;

import static net.evdator.application.remote.CicloCatalogo.armar;
import static net.evdator.application.remote.CicloCatalogo.bean;
import static net.evdator.application.remote.CicloCatalogo.dia;
import static net.evdator.application.remote.CicloCatalogo.fecha;
import static net.evdator.application.remote.CicloCatalogo.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatEmailId;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatError;
import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.integration.entity.CatFirmaRenrivan;
import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatFormula;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.integration.entity.CatGestorExt;
import net.evdator.application.integration.entity.CatGestorRenrivan;
import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.application.integration.entity.CatModalidadR;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.application.integration.entity.CatMotFacExt;
import net.evdator.application.integration.entity.CatMotivoCanOd;
import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.application.integration.entity.CatRango;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.integration.entity.FormaReliquidar;
import net.evdator.application.service.CatalogoFormaReliquidarService;
import net.evdator.application.vo.CatFirmaRamoVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The catalog beans from Email to MunicipioDesastre: each one's job on two rows of its own (see
 * CicloCatalogo), and their rules.
 */
public class CatalogosEaMTest {

	/**
	 * Static so that the static setup and teardown can reach it. All tests here use this single
	 * Main.
	 */
	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		// ClienteEjemplo and every bean(main, ...) call take this Main, so it is created before
		// anything else.
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// registrarUsuario's result goes directly into firmar, so the sign-in always follows
		// registration and precedes every test.
		ejemplo.firmar(ejemplo.registrarUsuario());
		// Called after the sign-in. Several tests below build references by id 9150 only and
		// expect those rows to be present.
		CicloCatalogo.referencias();
	}

	@AfterClass
	public static void stop() {
		// Runs once after the whole class, closing the Main every test shared.
		main.close();
	}

	/** Found by its own id (not the first row), and listed in the list of keys. */
	@Test
	public void email() throws Exception {
		CRUDCatalogoEmailBeanLocal catalogo = bean(main, CRUDCatalogoEmailBeanLocal.class);
		// The starting id is kept in a local so the list of keys can be checked for that row after
		// the cycle.
		int id = siguiente("cat_email", "id_cat_email");
		// clave wraps the numeric id in a CatEmailId, the same type as the missing key new
		// CatEmailId(-1) given to correr.
		CicloCatalogo.<CatEmail>de(catalogo, "CatEmail")
				.clave(e -> new CatEmailId(e.getIdCatEmail()))
				.ejemplo(t -> armar(CatEmail.class, "tema", t))
				.correr(id,
						(i, n) -> armar(CatEmail.class, "idCatEmail", i, "tema", "TEMA " + n, "contenido",
							"CONTENIDO " + n, "eliminado", "0"),
						CatEmail::getTema, CatEmail::getIdCatEmail, new CatEmailId(-1));
		// The assertion expects the row at id to carry n = id + 7000, so id 15 must read 'TEMA
		// 7015'. Exactly one key entry may have both that id and that tema.
		assertEquals(1, catalogo.getAllCatEmailIdVO().stream()
				.filter(k -> k.getIdCatEmail() == id && ("TEMA " + (id + 7000)).equals(k.getTema())).count());
	}

	@Test
	public void entidadFederativa() throws Exception {
		// The example also sets idCatEntidadFed to 0 next to nombre. abreviatura is 'E' + (id %
		// 1000), because % binds tighter than +, so id 1234 gives 'E234'.
		CicloCatalogo.<CatEntidadFed>de(bean(main, CRUDCatalogoEntidadFederativaBeanLocal.class), "CatEntidadFed")
				.ejemplo(t -> armar(CatEntidadFed.class, "idCatEntidadFed", 0, "nombre", t))
				.correr(siguiente("cat_entidad_fed", "id_cat_entidad_fed"),
						(id, n) -> armar(CatEntidadFed.class, "idCatEntidadFed", id, "abreviatura",
							"E" + id % 1000, "nombre", "ENTIDAD " + n, "eliminado", "0"),
						CatEntidadFed::getNombre, CatEntidadFed::getIdCatEntidadFed, -1);
	}

	@Test
	public void errores() throws Exception {
		CicloCatalogo.<CatError>de(bean(main, CRUDCatalogoErroresBeanLocal.class), "CatError")
				.ejemplo(t -> armar(CatError.class, "descripcion", t))
				.correr(siguiente("cat_error", "id_cat_error"),
						(id, n) -> armar(CatError.class, "idCatError", id, "descripcion", "ERROR " + n,
							"eliminado", "0"),
						CatError::getDescripcion, CatError::getIdCatError, -1);
	}

	@Test
	public void estatusDevolucion() throws Exception {
		// idEstatusDev, a second id column, gets the same value as idCatEstatusDev.
		CicloCatalogo.<CatEstatusDev>de(bean(main, CRUDCatalogoEstatusDevolucionBeanLocal.class), "CatEstatusDev")
				.ejemplo(t -> armar(CatEstatusDev.class, "descripcion", t))
				.correr(siguiente("cat_estatus_dev", "id_cat_estatus_dev"),
						(id, n) -> armar(CatEstatusDev.class, "idCatEstatusDev", id, "idEstatusDev", id,
							"descripcion", "DEV " + n, "eliminado", "0"),
						CatEstatusDev::getDescripcion, CatEstatusDev::getIdCatEstatusDev, -1);
	}

	@Test
	public void estatusDocumentos() throws Exception {
		CicloCatalogo.<CatEstatusDoc>de(bean(main, CRUDCatalogoEstatusDocumentosBeanLocal.class), "CatEstatusDoc")
				.ejemplo(t -> armar(CatEstatusDoc.class, "descripcion", t))
				.correr(siguiente("cat_estatus_doc", "id_cat_estatus_doc"),
						(id, n) -> armar(CatEstatusDoc.class, "idCatEstatusDoc", id, "descripcion",
							"DOCUMENTO " + n, "eliminado", "0"),
						CatEstatusDoc::getDescripcion, CatEstatusDoc::getIdCatEstatusDoc, -1);
	}

	@Test
	public void estatusNomina() throws Exception {
		// idEstatusNomina mirrors the id in the same way, and the rows are searched by
		// descripcion.
		CicloCatalogo.<CatEstatusNom>de(bean(main, CRUDCatalogoEstatusNominaBeanLocal.class), "CatEstatusNom")
				.ejemplo(t -> armar(CatEstatusNom.class, "descripcion", t))
				.correr(siguiente("cat_estatus_nom", "id_cat_estatus_nom"),
						(id, n) -> armar(CatEstatusNom.class, "idCatEstatusNom", id, "idEstatusNomina", id,
							"descripcion", "NOMINA " + n, "eliminado", "0"),
						CatEstatusNom::getDescripcion, CatEstatusNom::getIdCatEstatusNom, -1);
	}

	@Test
	public void estatusOD() throws Exception {
		CicloCatalogo.<CatEstatusOd>de(bean(main, CRUDCatalogoEstatusODBeanLocal.class), "CatEstatusOd")
				.ejemplo(t -> armar(CatEstatusOd.class, "descripcion", t))
				.correr(siguiente("cat_estatus_od", "id_cat_estatus_od"),
						(id, n) -> armar(CatEstatusOd.class, "idCatEstatusOd", id, "descripcion",
							"ESTATUS OD " + n, "eliminado", "0"),
						CatEstatusOd::getDescripcion, CatEstatusOd::getIdCatEstatusOd, -1);
	}

	@Test
	public void estatusPrestamo() throws Exception {
		// Searched by descripcionEstatus. Every row is built with estatusOtorgamiento 'S'.
		CicloCatalogo.<CatEstatusPres>de(bean(main, CRUDCatalogoEstatusPrestamoBeanLocal.class), "CatEstatusPres")
				.ejemplo(t -> armar(CatEstatusPres.class, "descripcionEstatus", t))
				.correr(siguiente("cat_estatus_pres", "id_cat_estatus_pres"),
						(id, n) -> armar(CatEstatusPres.class, "idCatEstatusPres", id, "idEstatusPres", id,
							"descripcionEstatus", "PRESTAMO " + n, "estatusOtorgamiento", "S",
							"eliminado", "0"),
						CatEstatusPres::getDescripcionEstatus, CatEstatusPres::getIdCatEstatusPres, -1);
	}

	@Test
	public void excepcionDiferimiento() throws Exception {
		// The row factory is the excepcionDif method below, called with (id, n), where n goes into
		// diferimiento, the searched field.
		CicloCatalogo.<CatExcepcionDif>de(bean(main, CRUDCatalogoExcepcionDiferimientoBeanLocal.class), "CatExcepcionDif")
				.ejemplo(t -> armar(CatExcepcionDif.class, "diferimiento", Integer.valueOf(t)))
				.correr(siguiente("cat_excepcion_dif", "id_cat_excepcion_dif"),
						CatalogosEaMTest::excepcionDif, CatExcepcionDif::getDiferimiento,
						CatExcepcionDif::getIdCatExcepcionDif, -1);
	}

	/** A second row like a live one is a duplicate: the service refuses it and the bean answers false. */
	@Test
	public void excepcionDiferimientoDuplicateAnswersFalse() throws Exception {
		CRUDCatalogoExcepcionDiferimientoBeanLocal catalogo = bean(main, CRUDCatalogoExcepcionDiferimientoBeanLocal.class);
		// The first row uses this id both as its key and as its diferimiento.
		int id = siguiente("cat_excepcion_dif", "id_cat_excepcion_dif");
		// The first row is new and live, so saving it must answer true.
		assertTrue(catalogo.saveCatExcepcionDif(excepcionDif(id, id)));
		// The second row differs only in its id: it has the same pagaduria, quincena and
		// diferimiento as the first. The save must answer false rather than throw.
		assertFalse(catalogo.saveCatExcepcionDif(excepcionDif(id + 1, id)));
	}

	/**
	 * Builds a live excepcion with the given id and diferimiento n, on CicloCatalogo's pagaduria
	 * and quincena 1. The cycle and the duplicate test both use it, so a change here affects both.
	 */
	private static CatExcepcionDif excepcionDif(int id, int n) {
		CatExcepcionDif e = new CatExcepcionDif();
		e.setIdCatExcepcionDif(id);
		e.setCatPagaduria(CicloCatalogo.pagaduria());
		e.setQuincena(1);
		e.setDiferimiento(n);
		e.setEliminado("0");
		return e;
	}

	@Test
	public void excepcionInteres() throws Exception {
		// This excepcion is built without eliminado. It links CicloCatalogo's delegation and loan
		// type 9150, and its leyenda holds n.
		CicloCatalogo.<CatExcepcionInt>de(bean(main, CRUDCatalogoExcepcionInteresBeanLocal.class), "CatExcepcionInt")
				.ejemplo(t -> armar(CatExcepcionInt.class, "leyenda", t))
				.correr(siguiente("cat_excepcion_int", "id_excepcion_interes"),
						(id, n) -> armar(CatExcepcionInt.class, "idExcepcionInteres", id, "catDelegacion",
							CicloCatalogo.delegacion(), "catTipoPrestamo",
							CicloCatalogo.tipoPrestamo(9150), "leyenda", "LEYENDA " + n,
							"periodoValidez", 1),
						CatExcepcionInt::getLeyenda, CatExcepcionInt::getIdExcepcionInteres, -1);
	}

	/** Listed and searched as value objects holding the row (with the holder's puesto and address). */
	@Test
	public void firmaRamo() throws Exception {
		// fila casts each value the bean lists or finds to CatFirmaRamoVO and takes its
		// CatFirmaRamo, so a value of another type throws ClassCastException. The example ignores
		// the search text and matches by derechohabiente only.
		CicloCatalogo.<CatFirmaRamo>de(bean(main, CRUDCatalogoFirmaRamoBeanLocal.class), "CatFirmaRamo")
				.fila(v -> ((CatFirmaRamoVO) v).getCatFirmaRamo())
				.ejemplo(t -> armar(CatFirmaRamo.class, "derechohabiente", CicloCatalogo.derechohabiente()))
				.correr(siguiente("cat_firma_ramo", "id_cat_firma_ramo"),
						(id, n) -> armar(CatFirmaRamo.class, "idCatFirmaRamo", id, "catPagaduria",
							CicloCatalogo.pagaduria(), "derechohabiente",
							CicloCatalogo.derechohabiente(), "nombre", "FIRMA " + n,
							"cargoResponsableRamo", "CARGO", "email", "firma@localhost", "eliminado",
							"0"),
						CatFirmaRamo::getNombre, CatFirmaRamo::getIdCatFirmaRamo, -1);
	}

	@Test
	public void firmasRenrivan() throws Exception {
		// One funcionario, given by id 9150, fills the authorizing, reviewing and approving roles
		// of every row. The document type is likewise referenced by id only.
		CatFuncionario funcionario = armar(CatFuncionario.class, "idCatFuncionario", 9150);
		CatTipoDoc tipoDoc = armar(CatTipoDoc.class, "idCatTipoDoc", 9150);
		// numeroOficio holds n. The search text is parsed back into it with Integer.valueOf.
		CicloCatalogo.<CatFirmaRenrivan>de(bean(main, CRUDCatalogoFirmasRenrivanBeanLocal.class), "CatFirmaRenrivan")
				.ejemplo(t -> armar(CatFirmaRenrivan.class, "numeroOficio", Integer.valueOf(t)))
				.correr(siguiente("cat_firma_renrivan", "id_cat_firma_renrivan"),
						(id, n) -> armar(CatFirmaRenrivan.class, "idCatFirmaRenrivan", id,
							"catFuncionarioAutoriza", funcionario, "catFuncionarioRevisa",
							funcionario, "catFuncionarioVoBo", funcionario, "catTipoDoc", tipoDoc,
							"catUnidadAdmin", CicloCatalogo.unidad(), "numeroOficio", n, "eliminado",
							"0"),
						CatFirmaRenrivan::getNumeroOficio, CatFirmaRenrivan::getIdCatFirmaRenrivan, -1);
	}

	@Test
	public void formaPago() throws Exception {
		// Searched by descripcion, which holds 'FORMA PAGO ' + n.
		CicloCatalogo.<CatFormaPago>de(bean(main, CRUDCatalogoFormaPagoBeanLocal.class), "CatFormaPago")
				.ejemplo(t -> armar(CatFormaPago.class, "descripcion", t))
				.correr(siguiente("cat_forma_pago", "id_cat_forma_pago"),
						(id, n) -> armar(CatFormaPago.class, "idCatFormaPago", id, "descripcion",
							"FORMA PAGO " + n, "eliminado", "0"),
						CatFormaPago::getDescripcion, CatFormaPago::getIdCatFormaPago, -1);
	}

	@Test
	public void formaRegularizacion() throws Exception {
		// idFormaReg repeats the id, and the rows are searched by descripcion.
		CicloCatalogo.<CatFormaReg>de(bean(main, CRUDCatalogoFormaRegularizacionBeanLocal.class), "CatFormaReg")
				.ejemplo(t -> armar(CatFormaReg.class, "descripcion", t))
				.correr(siguiente("cat_forma_reg", "id_cat_forma_reg"),
						(id, n) -> armar(CatFormaReg.class, "idCatFormaReg", id, "idFormaReg", id, "descripcion",
							"FORMA REG " + n, "eliminado", "0"),
						CatFormaReg::getDescripcion, CatFormaReg::getIdCatFormaReg, -1);
	}

	/** No delete; connsultaReliquidar fills the given row from the stored one (seen through the service). */
	@Test
	public void formaReliquidar() throws Exception {
		// Kept so the row at id can be looked up again once the cycle has run.
		int id = siguiente("forma_reliquidar", "id_forma_reliquidar");
		CicloCatalogo.<FormaReliquidar>de(bean(main, CatalogoFormaReliquidarBeanLocal.class), "FormaReliquidar")
				.ejemplo(t -> armar(FormaReliquidar.class, "descripcion", t))
				.correr(id,
						(i, n) -> armar(FormaReliquidar.class, "idFormaReliquidar", i, "descripcion",
							"RELIQUIDAR " + n, "consecutivo", n),
						FormaReliquidar::getDescripcion, FormaReliquidar::getIdFormaReliquidar, -1);
		// Only the id is set. descripcion and consecutivo are expected to be written into this
		// very object.
		FormaReliquidar consulta = armar(FormaReliquidar.class, "idFormaReliquidar", id);
		// The same object goes through the bean first and then directly through the Spring service
		// cCatalogoFormaReliquidarService from Main.businessContext(). The assertions check it
		// only after both calls.
		bean(main, CatalogoFormaReliquidarBeanLocal.class).connsultaReliquidar(consulta);
		Main.businessContext().getBean("cCatalogoFormaReliquidarService", CatalogoFormaReliquidarService.class)
				.connsultaReliquidar(consulta);
		// The row at id is still stored after the cycle, and its n is id + 7000, so id 40 gives
		// 'RELIQUIDAR 7040' and a consecutivo of 7040.
		assertEquals("RELIQUIDAR " + (id + 7000), consulta.getDescripcion());
		assertEquals(Integer.valueOf(id + 7000), consulta.getConsecutivo());
	}

	/** Searched by its date too, which the search quotes as a date literal. */
	@Test
	public void formula() throws Exception {
		// The example carries the current time as fechaOperacion along with descripcion, so the
		// search filters by date as well as by text.
		CicloCatalogo.<CatFormula>de(bean(main, CRUDCatalogoFormulaBeanLocal.class), "CatFormula")
				.ejemplo(t -> armar(CatFormula.class, "descripcion", t, "fechaOperacion", new Date()))
				.correr(siguiente("cat_formula", "id_cat_formula"),
						(id, n) -> armar(CatFormula.class, "idCatFormula", id, "idUsuario", 1, "descripcion",
							"FORMULA " + n, "identificador", "F" + n, "formula", "A+B",
							"fechaOperacion", new Date(), "estatus", "0"),
						CatFormula::getDescripcion, CatFormula::getIdCatFormula, -1);
	}

	@Test
	public void funcionarios() throws Exception {
		// The example puts the search text in email and holds an empty CatPuesto with no id set.
		CicloCatalogo.<CatFuncionario>de(bean(main, CRUDCatalogoFuncionariosBeanLocal.class), "CatFuncionario")
				.ejemplo(t -> armar(CatFuncionario.class, "catPuesto", new CatPuesto(), "email", t))
				.correr(siguiente("cat_funcionario", "id_cat_funcionario"),
						(id, n) -> armar(CatFuncionario.class, "idCatFuncionario", id, "catPuesto",
							CicloCatalogo.puesto(), "catRamo", CicloCatalogo.ramo(),
							"derechohabiente", CicloCatalogo.derechohabiente(), "email",
							"f" + n + "@localhost", "eliminado", "0"),
						CatFuncionario::getEmail, CatFuncionario::getIdCatFuncionario, -1);
	}

	@Test
	public void gestorExterno() throws Exception {
		// Searched by nombre. curp and rfc take n as well, so the two rows differ in those fields
		// too.
		CicloCatalogo.<CatGestorExt>de(bean(main, CRUDCatalogoGestorExternoBeanLocal.class), "CatGestorExt")
				.ejemplo(t -> armar(CatGestorExt.class, "nombre", t))
				.correr(siguiente("cat_gestor_ext", "id_cat_gestor_ext"),
						(id, n) -> armar(CatGestorExt.class, "idCatGestorExt", id, "nombre", "GESTOR " + n,
							"curp", "CURP" + n, "rfc", "RFC" + n, "telefono", "5555", "email",
							"g@localhost", "direccion", "CALLE", "eliminado", "0"),
						CatGestorExt::getNombre, CatGestorExt::getIdCatGestorExt, -1);
	}

	@Test
	public void gestoresRenrivan() throws Exception {
		// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d text, so dia must render fechaAlta in
		// that form for the text to parse back. Any other text throws IllegalArgumentException.
		CicloCatalogo.<CatGestorRenrivan>de(bean(main, CRUDCatalogoGestoresRenrivanBeanLocal.class), "CatGestorRenrivan")
				.ejemplo(t -> armar(CatGestorRenrivan.class, "derechohabiente",
							CicloCatalogo.derechohabiente(), "fechaAlta", java.sql.Date.valueOf(t)))
				.correr(siguiente("cat_gestor_renrivan", "id_cat_gestor_renrivan"),
						(id, n) -> armar(CatGestorRenrivan.class, "idCatGestorRenrivan", id, "derechohabiente",
							CicloCatalogo.derechohabiente(), "fechaAlta", fecha(n), "eliminado", "0"),
						g -> dia(g.getFechaAlta()), CatGestorRenrivan::getIdCatGestorRenrivan, -1);
	}

	/**
	 * CatIvaFronterizo has no eliminado: listed, found and deleted without it; searched by its
	 * type, state, date and program key too.
	 */
	@Test
	public void ivaFronterizo() throws Exception {
		// The type is given by id 9150 and shared by the example and both rows.
		CatTipoIva tipo = armar(CatTipoIva.class, "idCatTipoIva", 9150);
		// The example fixes the same type, state, date fecha(0) and program key 1 as the rows. The
		// search therefore matches on all of these, and the postal code, which holds n, picks out
		// the row.
		CicloCatalogo.<CatIvaFronterizo>de(bean(main, CRUDCatalogoIvaFronterizoBeanLocal.class), "CatIvaFronterizo")
				.ejemplo(t -> armar(CatIvaFronterizo.class, "codigoPostalIva", Integer.valueOf(t),
							"catTipoIva", tipo, "catEntidadFed", CicloCatalogo.entidadFed(),
							"fechaActualIva", CicloCatalogo.fecha(0), "claveProgramaIva", 1))
				.correr(siguiente("cat_iva_fronterizo", "id_iva_fronterizo"),
						(id, n) -> armar(CatIvaFronterizo.class, "idIvaFronterizo", id, "catTipoIva", tipo,
							"catEntidadFed", CicloCatalogo.entidadFed(), "codigoPostalIva", n,
							"fechaActualIva", CicloCatalogo.fecha(0), "claveProgramaIva", 1),
						CatIvaFronterizo::getCodigoPostalIva, CatIvaFronterizo::getIdIvaFronterizo, -1);
	}

	@Test
	public void modalidad() throws Exception {
		// Rows are searched by descripcion and carry estatusCarga '0' as well as eliminado '0'.
		CicloCatalogo.<CatModalidadR>de(bean(main, CRUDCatalogoModalidadBeanLocal.class), "CatModalidad")
				.ejemplo(t -> armar(CatModalidadR.class, "descripcion", t))
				.correr(siguiente("cat_modalidad_r", "id_cat_modalidad_r"),
						(id, n) -> armar(CatModalidadR.class, "idCatModalidadR", id, "descripcion",
							"MODALIDAD " + n, "estatusCarga", "0", "eliminado", "0"),
						CatModalidadR::getDescripcion, CatModalidadR::getIdCatModalidadR, -1);
	}

	/** One convention, eliminado '0' (live) and '1' (deleted), in list, find, search and delete. */
	@Test
	public void modulos() throws Exception {
		// nombreModulo is the searched field and holds 'MODULO ' + n.
		CicloCatalogo.<CatModulo>de(bean(main, CRUDCatalogoModulosBeanLocal.class), "CatModulo")
				.ejemplo(t -> armar(CatModulo.class, "nombreModulo", t))
				.correr(siguiente("cat_modulo", "id_cat_modulo"),
						(id, n) -> armar(CatModulo.class, "idCatModulo", id, "nombreModulo", "MODULO " + n,
							"eliminado", "0"),
						CatModulo::getNombreModulo, CatModulo::getIdCatModulo, -1);
	}

	/** The list leaves out the deleted rows. */
	@Test
	public void mortalidad() throws Exception {
		// The rango is given by id 9150. Every row has sexo 'M' and porcentaje 1.5, and total
		// holds n.
		CatRango rango = armar(CatRango.class, "idCatRango", 9150);
		// total is an Integer, parsed back from the search text with Integer.valueOf.
		CicloCatalogo.<CatIndMortalidad>de(bean(main, CRUDCatalogoMortalidadBeanLocal.class), "CatIndMortalidad")
				.ejemplo(t -> armar(CatIndMortalidad.class, "total", Integer.valueOf(t)))
				.correr(siguiente("cat_ind_mortalidad", "id_cat_ind_mortalidad"),
						(id, n) -> armar(CatIndMortalidad.class, "idCatIndMortalidad", id, "catRango", rango,
							"sexo", "M", "porcentaje", 1.5, "total", n, "eliminado", "0"),
						CatIndMortalidad::getTotal, CatIndMortalidad::getIdCatIndMortalidad, -1);
	}

	@Test
	public void motivoCancelacionDocumento() throws Exception {
		// Searched by descripcion, which holds 'MOTIVO DOC ' + n.
		CicloCatalogo.<CatMotCanDoc>de(bean(main, CRUDCatalogoMotivoCancelacionDocumentoBeanLocal.class), "CatMotCanDoc")
				.ejemplo(t -> armar(CatMotCanDoc.class, "descripcion", t))
				.correr(siguiente("cat_mot_can_doc", "id_cat_mot_can_doc"),
						(id, n) -> armar(CatMotCanDoc.class, "idCatMotCanDoc", id, "descripcion",
							"MOTIVO DOC " + n, "eliminado", "0"),
						CatMotCanDoc::getDescripcion, CatMotCanDoc::getIdCatMotCanDoc, -1);
	}

	@Test
	public void motivoCancelacionOd() throws Exception {
		// idMotivoCanOd repeats the id, as idMotCanPago does in the next test.
		CicloCatalogo.<CatMotivoCanOd>de(bean(main, CRUDCatalogoMotivoCancelacionOdBeanLocal.class), "CatMotivoCanOd")
				.ejemplo(t -> armar(CatMotivoCanOd.class, "descripcion", t))
				.correr(siguiente("cat_motivo_can_od", "id_cat_motivo_can_od"),
						(id, n) -> armar(CatMotivoCanOd.class, "idCatMotivoCanOd", id, "idMotivoCanOd", id,
							"descripcion", "MOTIVO OD " + n, "eliminado", "0"),
						CatMotivoCanOd::getDescripcion, CatMotivoCanOd::getIdCatMotivoCanOd, -1);
	}

	@Test
	public void motivoCancelacionPago() throws Exception {
		// Searched by descripcion, with 'MOTIVO PAGO ' + n telling the two rows apart.
		CicloCatalogo.<CatMotCanPago>de(bean(main, CRUDCatalogoMotivoCancelacionPagoBeanLocal.class), "CatMotCanPago")
				.ejemplo(t -> armar(CatMotCanPago.class, "descripcion", t))
				.correr(siguiente("cat_mot_can_pago", "id_cat_mot_can_pago"),
						(id, n) -> armar(CatMotCanPago.class, "idCatMotCanPago", id, "idMotCanPago", id,
							"descripcion", "MOTIVO PAGO " + n, "eliminado", "0"),
						CatMotCanPago::getDescripcion, CatMotCanPago::getIdCatMotCanPago, -1);
	}

	@Test
	public void motivoCancelacionPrestamo() throws Exception {
		// These rows set no eliminado. cargoReservaGarantia is fixed at 'N'.
		CicloCatalogo.<CatMotCanPres>de(bean(main, CRUDCatalogoMotivoCancelacionPrestamoBeanLocal.class), "CatMotCanPres")
				.ejemplo(t -> armar(CatMotCanPres.class, "descripcion", t))
				.correr(siguiente("cat_mot_can_pres", "id_cat_mot_can_pres"),
						(id, n) -> armar(CatMotCanPres.class, "idCatMotCanPres", id, "cargoReservaGarantia", "N",
							"descripcion", "MOTIVO PRESTAMO " + n),
						CatMotCanPres::getDescripcion, CatMotCanPres::getIdCatMotCanPres, -1);
	}

	@Test
	public void motivoFactorExterno() throws Exception {
		// Searched by descripcion, which holds 'FACTOR ' + n.
		CicloCatalogo.<CatMotFacExt>de(bean(main, CRUDCatalogoMotivoFactorExternoBeanLocal.class), "CatMotFacExt")
				.ejemplo(t -> armar(CatMotFacExt.class, "descripcion", t))
				.correr(siguiente("cat_mot_fac_ext", "id_cat_mot_fac_ext"),
						(id, n) -> armar(CatMotFacExt.class, "idCatMotFacExt", id, "descripcion", "FACTOR " + n,
							"eliminado", "0"),
						CatMotFacExt::getDescripcion, CatMotFacExt::getIdCatMotFacExt, -1);
	}

	@Test
	public void multipagaduria() throws Exception {
		// The example ignores the search text and matches by pagaduria. idMultipag carries n and
		// is the value read back for the search.
		CicloCatalogo.<CatMultipag>de(bean(main, CRUDCatalogoMultipagaduriaBeanLocal.class), "CatMultipag")
				.ejemplo(t -> armar(CatMultipag.class, "catPagaduria", CicloCatalogo.pagaduria()))
				.correr(siguiente("cat_multipag", "id_cat_multipag"),
						(id, n) -> armar(CatMultipag.class, "idCatMultipag", id, "catPagaduria",
							CicloCatalogo.pagaduria(), "idMultipag", n, "eliminado", "0"),
						CatMultipag::getIdMultipag, CatMultipag::getIdCatMultipag, -1);
	}

	/** The update names the row's own properties (catDelMunicipio, idMunDesastre). */
	@Test
	public void municipioDesastre() throws Exception {
		// The example and every row point at municipio (9150, '86') through its composite key.
		CatDelMunicipio municipio = armar(CatDelMunicipio.class, "id", new CatDelMunicipioId(9150, "86"));
		// comprobante holds 'C' + n and is searched together with that municipio.
		CicloCatalogo.<CatMunDesastre>de(bean(main, CRUDCatalogoMunicipioDesastreBeanLocal.class), "CatMunDesastre")
				.ejemplo(t -> armar(CatMunDesastre.class, "catDelMunicipio", municipio, "comprobante", t))
				.correr(siguiente("cat_mun_desastre", "id_mun_desastre"),
						(id, n) -> armar(CatMunDesastre.class, "idMunDesastre", id, "catDelMunicipio", municipio,
							"fecha", new Date(), "comprobante", "C" + n, "eliminado", "0"),
						CatMunDesastre::getComprobante, CatMunDesastre::getIdMunDesastre, -1);
	}
}
