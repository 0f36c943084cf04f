package net.evdator.application.remote;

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
 * CicloCatalogo), and the rules mended in them.
 */
public class CatalogosEaMTest {

	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		CicloCatalogo.referencias();
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	/** Found by its own id (not the first row), and listed in the list of keys. */
	@Test
	public void email() throws Exception {
		CRUDCatalogoEmailBeanLocal catalogo = bean(main, CRUDCatalogoEmailBeanLocal.class);
		int id = siguiente("cat_email", "id_cat_email");
		CicloCatalogo.<CatEmail>de(catalogo, "CatEmail").clave(e -> new CatEmailId(e.getIdCatEmail())).ejemplo(t -> {
			CatEmail e = new CatEmail();
			e.setTema(t);
			return e;
		}).correr(id, (i, n) -> {
			CatEmail e = new CatEmail();
			e.setIdCatEmail(i);
			e.setTema("TEMA " + n);
			e.setContenido("CONTENIDO " + n);
			e.setEliminado("0");
			return e;
		}, CatEmail::getTema, CatEmail::getIdCatEmail, new CatEmailId(-1));
		assertEquals(1, catalogo.getAllCatEmailIdVO().stream()
				.filter(k -> k.getIdCatEmail() == id && ("TEMA " + (id + 7000)).equals(k.getTema())).count());
	}

	@Test
	public void entidadFederativa() throws Exception {
		CicloCatalogo.<CatEntidadFed>de(bean(main, CRUDCatalogoEntidadFederativaBeanLocal.class), "CatEntidadFed").ejemplo(t -> {
			CatEntidadFed e = new CatEntidadFed();
			e.setIdCatEntidadFed(0);
			e.setNombre(t);
			return e;
		}).correr(siguiente("cat_entidad_fed", "id_cat_entidad_fed"), (id, n) -> {
			CatEntidadFed e = new CatEntidadFed();
			e.setIdCatEntidadFed(id);
			e.setAbreviatura("E" + id % 1000);
			e.setNombre("ENTIDAD " + n);
			e.setEliminado("0");
			return e;
		}, CatEntidadFed::getNombre, CatEntidadFed::getIdCatEntidadFed, -1);
	}

	@Test
	public void errores() throws Exception {
		CicloCatalogo.<CatError>de(bean(main, CRUDCatalogoErroresBeanLocal.class), "CatError").ejemplo(t -> {
			CatError e = new CatError();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_error", "id_cat_error"), (id, n) -> {
			CatError e = new CatError();
			e.setIdCatError(id);
			e.setDescripcion("ERROR " + n);
			e.setEliminado("0");
			return e;
		}, CatError::getDescripcion, CatError::getIdCatError, -1);
	}

	@Test
	public void estatusDevolucion() throws Exception {
		CicloCatalogo.<CatEstatusDev>de(bean(main, CRUDCatalogoEstatusDevolucionBeanLocal.class), "CatEstatusDev").ejemplo(t -> {
			CatEstatusDev e = new CatEstatusDev();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_estatus_dev", "id_cat_estatus_dev"), (id, n) -> {
			CatEstatusDev e = new CatEstatusDev();
			e.setIdCatEstatusDev(id);
			e.setIdEstatusDev(id);
			e.setDescripcion("DEV " + n);
			e.setEliminado("0");
			return e;
		}, CatEstatusDev::getDescripcion, CatEstatusDev::getIdCatEstatusDev, -1);
	}

	@Test
	public void estatusDocumentos() throws Exception {
		CicloCatalogo.<CatEstatusDoc>de(bean(main, CRUDCatalogoEstatusDocumentosBeanLocal.class), "CatEstatusDoc").ejemplo(t -> {
			CatEstatusDoc e = new CatEstatusDoc();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_estatus_doc", "id_cat_estatus_doc"), (id, n) -> {
			CatEstatusDoc e = new CatEstatusDoc();
			e.setIdCatEstatusDoc(id);
			e.setDescripcion("DOCUMENTO " + n);
			e.setEliminado("0");
			return e;
		}, CatEstatusDoc::getDescripcion, CatEstatusDoc::getIdCatEstatusDoc, -1);
	}

	@Test
	public void estatusNomina() throws Exception {
		CicloCatalogo.<CatEstatusNom>de(bean(main, CRUDCatalogoEstatusNominaBeanLocal.class), "CatEstatusNom").ejemplo(t -> {
			CatEstatusNom e = new CatEstatusNom();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_estatus_nom", "id_cat_estatus_nom"), (id, n) -> {
			CatEstatusNom e = new CatEstatusNom();
			e.setIdCatEstatusNom(id);
			e.setIdEstatusNomina(id);
			e.setDescripcion("NOMINA " + n);
			e.setEliminado("0");
			return e;
		}, CatEstatusNom::getDescripcion, CatEstatusNom::getIdCatEstatusNom, -1);
	}

	@Test
	public void estatusOD() throws Exception {
		CicloCatalogo.<CatEstatusOd>de(bean(main, CRUDCatalogoEstatusODBeanLocal.class), "CatEstatusOd").ejemplo(t -> {
			CatEstatusOd e = new CatEstatusOd();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_estatus_od", "id_cat_estatus_od"), (id, n) -> {
			CatEstatusOd e = new CatEstatusOd();
			e.setIdCatEstatusOd(id);
			e.setDescripcion("ESTATUS OD " + n);
			e.setEliminado("0");
			return e;
		}, CatEstatusOd::getDescripcion, CatEstatusOd::getIdCatEstatusOd, -1);
	}

	@Test
	public void estatusPrestamo() throws Exception {
		CicloCatalogo.<CatEstatusPres>de(bean(main, CRUDCatalogoEstatusPrestamoBeanLocal.class), "CatEstatusPres").ejemplo(t -> {
			CatEstatusPres e = new CatEstatusPres();
			e.setDescripcionEstatus(t);
			return e;
		}).correr(siguiente("cat_estatus_pres", "id_cat_estatus_pres"), (id, n) -> {
			CatEstatusPres e = new CatEstatusPres();
			e.setIdCatEstatusPres(id);
			e.setIdEstatusPres(id);
			e.setDescripcionEstatus("PRESTAMO " + n);
			e.setEstatusOtorgamiento("S");
			e.setEliminado("0");
			return e;
		}, CatEstatusPres::getDescripcionEstatus, CatEstatusPres::getIdCatEstatusPres, -1);
	}

	@Test
	public void excepcionDiferimiento() throws Exception {
		CicloCatalogo.<CatExcepcionDif>de(bean(main, CRUDCatalogoExcepcionDiferimientoBeanLocal.class), "CatExcepcionDif").ejemplo(t -> {
			CatExcepcionDif e = new CatExcepcionDif();
			e.setDiferimiento(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_excepcion_dif", "id_cat_excepcion_dif"), CatalogosEaMTest::excepcionDif,
				CatExcepcionDif::getDiferimiento, CatExcepcionDif::getIdCatExcepcionDif, -1);
	}

	/** A second row like a live one is a duplicate: the service refuses it and the bean answers false. */
	@Test
	public void excepcionDiferimientoDuplicateAnswersFalse() throws Exception {
		CRUDCatalogoExcepcionDiferimientoBeanLocal catalogo = bean(main, CRUDCatalogoExcepcionDiferimientoBeanLocal.class);
		int id = siguiente("cat_excepcion_dif", "id_cat_excepcion_dif");
		assertTrue(catalogo.saveCatExcepcionDif(excepcionDif(id, id)));
		assertFalse(catalogo.saveCatExcepcionDif(excepcionDif(id + 1, id)));
	}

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
		CicloCatalogo.<CatExcepcionInt>de(bean(main, CRUDCatalogoExcepcionInteresBeanLocal.class), "CatExcepcionInt").ejemplo(t -> {
			CatExcepcionInt e = new CatExcepcionInt();
			e.setLeyenda(t);
			return e;
		}).correr(siguiente("cat_excepcion_int", "id_excepcion_interes"), (id, n) -> {
			CatExcepcionInt e = new CatExcepcionInt();
			e.setIdExcepcionInteres(id);
			e.setCatDelegacion(CicloCatalogo.delegacion());
			e.setCatTipoPrestamo(CicloCatalogo.tipoPrestamo(9150));
			e.setLeyenda("LEYENDA " + n);
			e.setPeriodoValidez(1);
			return e;
		}, CatExcepcionInt::getLeyenda, CatExcepcionInt::getIdExcepcionInteres, -1);
	}

	/** Listed and searched as value objects holding the row (with the holder's puesto and address). */
	@Test
	public void firmaRamo() throws Exception {
		CicloCatalogo.<CatFirmaRamo>de(bean(main, CRUDCatalogoFirmaRamoBeanLocal.class), "CatFirmaRamo").fila(v -> ((CatFirmaRamoVO) v).getCatFirmaRamo()).ejemplo(t -> {
			CatFirmaRamo e = new CatFirmaRamo();
			e.setDerechohabiente(CicloCatalogo.derechohabiente());
			return e;
		}).correr(siguiente("cat_firma_ramo", "id_cat_firma_ramo"), (id, n) -> {
			CatFirmaRamo e = new CatFirmaRamo();
			e.setIdCatFirmaRamo(id);
			e.setCatPagaduria(CicloCatalogo.pagaduria());
			e.setDerechohabiente(CicloCatalogo.derechohabiente());
			e.setNombre("FIRMA " + n);
			e.setCargoResponsableRamo("CARGO");
			e.setEmail("firma@localhost");
			e.setEliminado("0");
			return e;
		}, CatFirmaRamo::getNombre, CatFirmaRamo::getIdCatFirmaRamo, -1);
	}

	@Test
	public void firmasRenrivan() throws Exception {
		CatFuncionario funcionario = new CatFuncionario();
		funcionario.setIdCatFuncionario(9150);
		CatTipoDoc tipoDoc = new CatTipoDoc();
		tipoDoc.setIdCatTipoDoc(9150);
		CicloCatalogo.<CatFirmaRenrivan>de(bean(main, CRUDCatalogoFirmasRenrivanBeanLocal.class), "CatFirmaRenrivan").ejemplo(t -> {
			CatFirmaRenrivan e = new CatFirmaRenrivan();
			e.setNumeroOficio(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_firma_renrivan", "id_cat_firma_renrivan"), (id, n) -> {
			CatFirmaRenrivan e = new CatFirmaRenrivan();
			e.setIdCatFirmaRenrivan(id);
			e.setCatFuncionarioAutoriza(funcionario);
			e.setCatFuncionarioRevisa(funcionario);
			e.setCatFuncionarioVoBo(funcionario);
			e.setCatTipoDoc(tipoDoc);
			e.setCatUnidadAdmin(CicloCatalogo.unidad());
			e.setNumeroOficio(n);
			e.setEliminado("0");
			return e;
		}, CatFirmaRenrivan::getNumeroOficio, CatFirmaRenrivan::getIdCatFirmaRenrivan, -1);
	}

	@Test
	public void formaPago() throws Exception {
		CicloCatalogo.<CatFormaPago>de(bean(main, CRUDCatalogoFormaPagoBeanLocal.class), "CatFormaPago").ejemplo(t -> {
			CatFormaPago e = new CatFormaPago();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_forma_pago", "id_cat_forma_pago"), (id, n) -> {
			CatFormaPago e = new CatFormaPago();
			e.setIdCatFormaPago(id);
			e.setDescripcion("FORMA PAGO " + n);
			e.setEliminado("0");
			return e;
		}, CatFormaPago::getDescripcion, CatFormaPago::getIdCatFormaPago, -1);
	}

	@Test
	public void formaRegularizacion() throws Exception {
		CicloCatalogo.<CatFormaReg>de(bean(main, CRUDCatalogoFormaRegularizacionBeanLocal.class), "CatFormaReg").ejemplo(t -> {
			CatFormaReg e = new CatFormaReg();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_forma_reg", "id_cat_forma_reg"), (id, n) -> {
			CatFormaReg e = new CatFormaReg();
			e.setIdCatFormaReg(id);
			e.setIdFormaReg(id);
			e.setDescripcion("FORMA REG " + n);
			e.setEliminado("0");
			return e;
		}, CatFormaReg::getDescripcion, CatFormaReg::getIdCatFormaReg, -1);
	}

	/** No delete; connsultaReliquidar fills the given row from the stored one (seen through the service). */
	@Test
	public void formaReliquidar() throws Exception {
		int id = siguiente("forma_reliquidar", "id_forma_reliquidar");
		CicloCatalogo.<FormaReliquidar>de(bean(main, CatalogoFormaReliquidarBeanLocal.class), "FormaReliquidar").ejemplo(t -> {
			FormaReliquidar e = new FormaReliquidar();
			e.setDescripcion(t);
			return e;
		}).correr(id, (i, n) -> {
			FormaReliquidar e = new FormaReliquidar();
			e.setIdFormaReliquidar(i);
			e.setDescripcion("RELIQUIDAR " + n);
			e.setConsecutivo(n);
			return e;
		}, FormaReliquidar::getDescripcion, FormaReliquidar::getIdFormaReliquidar, -1);
		FormaReliquidar consulta = new FormaReliquidar();
		consulta.setIdFormaReliquidar(id);
		bean(main, CatalogoFormaReliquidarBeanLocal.class).connsultaReliquidar(consulta);
		Main.businessContext().getBean("cCatalogoFormaReliquidarService", CatalogoFormaReliquidarService.class).connsultaReliquidar(consulta);
		assertEquals("RELIQUIDAR " + (id + 7000), consulta.getDescripcion());
		assertEquals(Integer.valueOf(id + 7000), consulta.getConsecutivo());
	}

	/** Searched by its date too, which the search quotes as a date literal. */
	@Test
	public void formula() throws Exception {
		CicloCatalogo.<CatFormula>de(bean(main, CRUDCatalogoFormulaBeanLocal.class), "CatFormula").ejemplo(t -> {
			CatFormula e = new CatFormula();
			e.setDescripcion(t);
			e.setFechaOperacion(new Date());
			return e;
		}).correr(siguiente("cat_formula", "id_cat_formula"), (id, n) -> {
			CatFormula e = new CatFormula();
			e.setIdCatFormula(id);
			e.setIdUsuario(1);
			e.setDescripcion("FORMULA " + n);
			e.setIdentificador("F" + n);
			e.setFormula("A+B");
			e.setFechaOperacion(new Date());
			e.setEstatus("0");
			return e;
		}, CatFormula::getDescripcion, CatFormula::getIdCatFormula, -1);
	}

	@Test
	public void funcionarios() throws Exception {
		CicloCatalogo.<CatFuncionario>de(bean(main, CRUDCatalogoFuncionariosBeanLocal.class), "CatFuncionario").ejemplo(t -> {
			CatFuncionario e = new CatFuncionario();
			e.setCatPuesto(new CatPuesto());
			e.setEmail(t);
			return e;
		}).correr(siguiente("cat_funcionario", "id_cat_funcionario"), (id, n) -> {
			CatFuncionario e = new CatFuncionario();
			e.setIdCatFuncionario(id);
			e.setCatPuesto(CicloCatalogo.puesto());
			e.setCatRamo(CicloCatalogo.ramo());
			e.setDerechohabiente(CicloCatalogo.derechohabiente());
			e.setEmail("f" + n + "@localhost");
			e.setEliminado("0");
			return e;
		}, CatFuncionario::getEmail, CatFuncionario::getIdCatFuncionario, -1);
	}

	@Test
	public void gestorExterno() throws Exception {
		CicloCatalogo.<CatGestorExt>de(bean(main, CRUDCatalogoGestorExternoBeanLocal.class), "CatGestorExt").ejemplo(t -> {
			CatGestorExt e = new CatGestorExt();
			e.setNombre(t);
			return e;
		}).correr(siguiente("cat_gestor_ext", "id_cat_gestor_ext"), (id, n) -> {
			CatGestorExt e = new CatGestorExt();
			e.setIdCatGestorExt(id);
			e.setNombre("GESTOR " + n);
			e.setCurp("CURP" + n);
			e.setRfc("RFC" + n);
			e.setTelefono("5555");
			e.setEmail("g@localhost");
			e.setDireccion("CALLE");
			e.setEliminado("0");
			return e;
		}, CatGestorExt::getNombre, CatGestorExt::getIdCatGestorExt, -1);
	}

	@Test
	public void gestoresRenrivan() throws Exception {
		CicloCatalogo.<CatGestorRenrivan>de(bean(main, CRUDCatalogoGestoresRenrivanBeanLocal.class), "CatGestorRenrivan").ejemplo(t -> {
			CatGestorRenrivan e = new CatGestorRenrivan();
			e.setDerechohabiente(CicloCatalogo.derechohabiente());
			e.setFechaAlta(java.sql.Date.valueOf(t));
			return e;
		}).correr(siguiente("cat_gestor_renrivan", "id_cat_gestor_renrivan"), (id, n) -> {
			CatGestorRenrivan e = new CatGestorRenrivan();
			e.setIdCatGestorRenrivan(id);
			e.setDerechohabiente(CicloCatalogo.derechohabiente());
			e.setFechaAlta(fecha(n));
			e.setEliminado("0");
			return e;
		}, g -> dia(g.getFechaAlta()), CatGestorRenrivan::getIdCatGestorRenrivan, -1);
	}

	/**
	 * CatIvaFronterizo has no eliminado: listed, found and deleted without it; searched by its
	 * type, state, date and program key too.
	 */
	@Test
	public void ivaFronterizo() throws Exception {
		CatTipoIva tipo = new CatTipoIva();
		tipo.setIdCatTipoIva(9150);
		CicloCatalogo.<CatIvaFronterizo>de(bean(main, CRUDCatalogoIvaFronterizoBeanLocal.class), "CatIvaFronterizo").ejemplo(t -> {
			CatIvaFronterizo e = new CatIvaFronterizo();
			e.setCodigoPostalIva(Integer.valueOf(t));
			e.setCatTipoIva(tipo);
			e.setCatEntidadFed(CicloCatalogo.entidadFed());
			e.setFechaActualIva(CicloCatalogo.fecha(0));
			e.setClaveProgramaIva(1);
			return e;
		}).correr(siguiente("cat_iva_fronterizo", "id_iva_fronterizo"), (id, n) -> {
			CatIvaFronterizo e = new CatIvaFronterizo();
			e.setIdIvaFronterizo(id);
			e.setCatTipoIva(tipo);
			e.setCatEntidadFed(CicloCatalogo.entidadFed());
			e.setCodigoPostalIva(n);
			e.setFechaActualIva(CicloCatalogo.fecha(0));
			e.setClaveProgramaIva(1);
			return e;
		}, CatIvaFronterizo::getCodigoPostalIva, CatIvaFronterizo::getIdIvaFronterizo, -1);
	}

	@Test
	public void modalidad() throws Exception {
		CicloCatalogo.<CatModalidadR>de(bean(main, CRUDCatalogoModalidadBeanLocal.class), "CatModalidad").ejemplo(t -> {
			CatModalidadR e = new CatModalidadR();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_modalidad_r", "id_cat_modalidad_r"), (id, n) -> {
			CatModalidadR e = new CatModalidadR();
			e.setIdCatModalidadR(id);
			e.setDescripcion("MODALIDAD " + n);
			e.setEstatusCarga("0");
			e.setEliminado("0");
			return e;
		}, CatModalidadR::getDescripcion, CatModalidadR::getIdCatModalidadR, -1);
	}

	/** One convention, eliminado '0' (live) and '1' (deleted), in list, find, search and delete. */
	@Test
	public void modulos() throws Exception {
		CicloCatalogo.<CatModulo>de(bean(main, CRUDCatalogoModulosBeanLocal.class), "CatModulo").ejemplo(t -> {
			CatModulo e = new CatModulo();
			e.setNombreModulo(t);
			return e;
		}).correr(siguiente("cat_modulo", "id_cat_modulo"), (id, n) -> {
			CatModulo e = new CatModulo();
			e.setIdCatModulo(id);
			e.setNombreModulo("MODULO " + n);
			e.setEliminado("0");
			return e;
		}, CatModulo::getNombreModulo, CatModulo::getIdCatModulo, -1);
	}

	/** The list leaves out the deleted rows. */
	@Test
	public void mortalidad() throws Exception {
		CatRango rango = new CatRango();
		rango.setIdCatRango(9150);
		CicloCatalogo.<CatIndMortalidad>de(bean(main, CRUDCatalogoMortalidadBeanLocal.class), "CatIndMortalidad").ejemplo(t -> {
			CatIndMortalidad e = new CatIndMortalidad();
			e.setTotal(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_ind_mortalidad", "id_cat_ind_mortalidad"), (id, n) -> {
			CatIndMortalidad e = new CatIndMortalidad();
			e.setIdCatIndMortalidad(id);
			e.setCatRango(rango);
			e.setSexo("M");
			e.setPorcentaje(1.5);
			e.setTotal(n);
			e.setEliminado("0");
			return e;
		}, CatIndMortalidad::getTotal, CatIndMortalidad::getIdCatIndMortalidad, -1);
	}

	@Test
	public void motivoCancelacionDocumento() throws Exception {
		CicloCatalogo.<CatMotCanDoc>de(bean(main, CRUDCatalogoMotivoCancelacionDocumentoBeanLocal.class), "CatMotCanDoc").ejemplo(t -> {
			CatMotCanDoc e = new CatMotCanDoc();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_mot_can_doc", "id_cat_mot_can_doc"), (id, n) -> {
			CatMotCanDoc e = new CatMotCanDoc();
			e.setIdCatMotCanDoc(id);
			e.setDescripcion("MOTIVO DOC " + n);
			e.setEliminado("0");
			return e;
		}, CatMotCanDoc::getDescripcion, CatMotCanDoc::getIdCatMotCanDoc, -1);
	}

	@Test
	public void motivoCancelacionOd() throws Exception {
		CicloCatalogo.<CatMotivoCanOd>de(bean(main, CRUDCatalogoMotivoCancelacionOdBeanLocal.class), "CatMotivoCanOd").ejemplo(t -> {
			CatMotivoCanOd e = new CatMotivoCanOd();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_motivo_can_od", "id_cat_motivo_can_od"), (id, n) -> {
			CatMotivoCanOd e = new CatMotivoCanOd();
			e.setIdCatMotivoCanOd(id);
			e.setIdMotivoCanOd(id);
			e.setDescripcion("MOTIVO OD " + n);
			e.setEliminado("0");
			return e;
		}, CatMotivoCanOd::getDescripcion, CatMotivoCanOd::getIdCatMotivoCanOd, -1);
	}

	@Test
	public void motivoCancelacionPago() throws Exception {
		CicloCatalogo.<CatMotCanPago>de(bean(main, CRUDCatalogoMotivoCancelacionPagoBeanLocal.class), "CatMotCanPago").ejemplo(t -> {
			CatMotCanPago e = new CatMotCanPago();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_mot_can_pago", "id_cat_mot_can_pago"), (id, n) -> {
			CatMotCanPago e = new CatMotCanPago();
			e.setIdCatMotCanPago(id);
			e.setIdMotCanPago(id);
			e.setDescripcion("MOTIVO PAGO " + n);
			e.setEliminado("0");
			return e;
		}, CatMotCanPago::getDescripcion, CatMotCanPago::getIdCatMotCanPago, -1);
	}

	@Test
	public void motivoCancelacionPrestamo() throws Exception {
		CicloCatalogo.<CatMotCanPres>de(bean(main, CRUDCatalogoMotivoCancelacionPrestamoBeanLocal.class), "CatMotCanPres").ejemplo(t -> {
			CatMotCanPres e = new CatMotCanPres();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_mot_can_pres", "id_cat_mot_can_pres"), (id, n) -> {
			CatMotCanPres e = new CatMotCanPres();
			e.setIdCatMotCanPres(id);
			e.setCargoReservaGarantia("N");
			e.setDescripcion("MOTIVO PRESTAMO " + n);
			return e;
		}, CatMotCanPres::getDescripcion, CatMotCanPres::getIdCatMotCanPres, -1);
	}

	@Test
	public void motivoFactorExterno() throws Exception {
		CicloCatalogo.<CatMotFacExt>de(bean(main, CRUDCatalogoMotivoFactorExternoBeanLocal.class), "CatMotFacExt").ejemplo(t -> {
			CatMotFacExt e = new CatMotFacExt();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_mot_fac_ext", "id_cat_mot_fac_ext"), (id, n) -> {
			CatMotFacExt e = new CatMotFacExt();
			e.setIdCatMotFacExt(id);
			e.setDescripcion("FACTOR " + n);
			e.setEliminado("0");
			return e;
		}, CatMotFacExt::getDescripcion, CatMotFacExt::getIdCatMotFacExt, -1);
	}

	@Test
	public void multipagaduria() throws Exception {
		CicloCatalogo.<CatMultipag>de(bean(main, CRUDCatalogoMultipagaduriaBeanLocal.class), "CatMultipag").ejemplo(t -> {
			CatMultipag e = new CatMultipag();
			e.setCatPagaduria(CicloCatalogo.pagaduria());
			return e;
		}).correr(siguiente("cat_multipag", "id_cat_multipag"), (id, n) -> {
			CatMultipag e = new CatMultipag();
			e.setIdCatMultipag(id);
			e.setCatPagaduria(CicloCatalogo.pagaduria());
			e.setIdMultipag(n);
			e.setEliminado("0");
			return e;
		}, CatMultipag::getIdMultipag, CatMultipag::getIdCatMultipag, -1);
	}

	/** The update names the row's own properties (catDelMunicipio, idMunDesastre). */
	@Test
	public void municipioDesastre() throws Exception {
		CatDelMunicipio municipio = new CatDelMunicipio();
		municipio.setId(new CatDelMunicipioId(9150, "91"));
		CicloCatalogo.<CatMunDesastre>de(bean(main, CRUDCatalogoMunicipioDesastreBeanLocal.class), "CatMunDesastre").ejemplo(t -> {
			CatMunDesastre e = new CatMunDesastre();
			e.setCatDelMunicipio(municipio);
			e.setComprobante(t);
			return e;
		}).correr(siguiente("cat_mun_desastre", "id_mun_desastre"), (id, n) -> {
			CatMunDesastre e = new CatMunDesastre();
			e.setIdMunDesastre(id);
			e.setCatDelMunicipio(municipio);
			e.setFecha(new Date());
			e.setComprobante("C" + n);
			e.setEliminado("0");
			return e;
		}, CatMunDesastre::getComprobante, CatMunDesastre::getIdMunDesastre, -1);
	}
}
