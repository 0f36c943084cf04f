package net.evdator.application.remote;

import static net.evdator.application.remote.CicloCatalogo.bean;
import static net.evdator.application.remote.CicloCatalogo.dia;
import static net.evdator.application.remote.CicloCatalogo.fecha;
import static net.evdator.application.remote.CicloCatalogo.jdbc;
import static net.evdator.application.remote.CicloCatalogo.ramo;
import static net.evdator.application.remote.CicloCatalogo.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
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
 * rows of its own (see CicloCatalogo), and the rules mended in them.
 */
public class CatalogosNaZTest {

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

	@Test
	public void nombramiento() throws Exception {
		CicloCatalogo.<CatNombramiento>de(bean(main, CRUDCatalogoNombramientoBeanLocal.class), "CatNombramiento").ejemplo(t -> {
			CatNombramiento e = new CatNombramiento();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_nombramiento", "id_cat_nombramiento"), (id, n) -> {
			CatNombramiento e = new CatNombramiento();
			e.setIdCatNombramiento(id);
			e.setIdNombramiento(id);
			e.setIdNombramientoAv(id);
			e.setDescripcion("NOMBRAMIENTO " + n);
			e.setEliminado("0");
			return e;
		}, CatNombramiento::getDescripcion, CatNombramiento::getIdCatNombramiento, -1);
	}

	@Test
	public void oficinas() throws Exception {
		CicloCatalogo.<CatOficina>de(bean(main, CRUDCatalogoOficinasBeanLocal.class), "CatOficina").ejemplo(t -> {
			CatOficina e = new CatOficina();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_oficina", "id_cat_oficina"), (id, n) -> {
			CatOficina e = new CatOficina();
			e.setIdCatOficina(id);
			e.setCatUnidadAdmin(CicloCatalogo.unidad());
			e.setDescripcion("OFICINA " + n);
			e.setEliminado("0");
			return e;
		}, CatOficina::getDescripcion, CatOficina::getIdCatOficina, -1);
	}

	@Test
	public void oficio() throws Exception {
		jdbc().update("DELETE FROM cat_oficio WHERE nombre_template LIKE 'OFICIO #%'");
		int id = siguiente("cat_oficio", "id_cat_oficio");
		CicloCatalogo.<CatOficio>de(bean(main, CRUDCatalogoOficioBeanLocal.class), "CatOficio").ejemplo(t -> {
			CatOficio e = new CatOficio();
			e.setNombreTemplate(t);
			return e;
		}).correr(id, (i, n) -> {
			CatOficio e = new CatOficio();
			e.setIdCatOficio(i);
			e.setNombreTemplate("OFICIO #" + n);
			e.setIdentificador(i == id ? "Q" : "K");
			e.setEliminado("0");
			return e;
		}, CatOficio::getNombreTemplate, CatOficio::getIdCatOficio, -1);
	}

	@Test
	public void ordenOD() throws Exception {
		CicloCatalogo.<CatOrdenOd>de(bean(main, CRUDCatalogoOrdenODBeanLocal.class), "CatOrdenOd").ejemplo(t -> {
			CatOrdenOd e = new CatOrdenOd();
			e.setNombreCampo(t);
			return e;
		}).correr(siguiente("cat_orden_od", "id_cat_orden_od"), (id, n) -> {
			CatOrdenOd e = new CatOrdenOd();
			e.setIdCatOrdenOd(id);
			e.setIdOrden(id);
			e.setNombreCampo("CAMPO " + n);
			e.setNumPosiciones(5);
			e.setEliminado("0");
			return e;
		}, CatOrdenOd::getNombreCampo, CatOrdenOd::getIdCatOrdenOd, -1);
	}

	@Test
	public void parametrosOtorgamiento() throws Exception {
		CicloCatalogo.<CatParametrosOt>de(bean(main, CRUDCatalogoParametrosOtorgamientoBeanLocal.class), "CatParametrosOt").ejemplo(t -> {
			CatParametrosOt e = new CatParametrosOt();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_parametros_ot", "id_cat_parametros_ot"), (id, n) -> {
			CatParametrosOt e = new CatParametrosOt();
			e.setIdCatParametrosOt(id);
			e.setCatTipoPrestamo(CicloCatalogo.tipoPrestamo(9150));
			e.setDescripcion("PARAMETRO " + n);
			e.setMontoMaximo(1000.0);
			e.setAntiguedadMinima(1);
			e.setAntiguedadMaxima(30);
			e.setTasaInteres(5.0);
			e.setMaximoQuincenasPago(24);
			e.setEliminado("0");
			return e;
		}, CatParametrosOt::getDescripcion, CatParametrosOt::getIdCatParametrosOt, -1);
	}

	/** A new parameter saves (the deleted row is looked up only for a duplicate). */
	@Test
	public void parametrosRegularizacionProc() throws Exception {
		jdbc().update("DELETE FROM cat_par_reg_proc WHERE tipo_parametro IN ('Q', 'K')");
		int id = siguiente("cat_par_reg_proc", "id_par_reg_proc");
		CicloCatalogo.<CatParRegProc>de(bean(main, CRUDCatalogoParametrosRegularizacionProcBeanLocal.class), "CatParRegProc").ejemplo(t -> {
			CatParRegProc e = new CatParRegProc();
			e.setNumQuincena(Integer.valueOf(t));
			return e;
		}).correr(id, (i, n) -> {
			CatParRegProc e = new CatParRegProc();
			e.setIdParRegProc(i);
			e.setNumQuincena(n);
			e.setPorcentajeSueldo(10);
			e.setNumDias(15);
			e.setTipoParametro(i == id ? "Q" : "K");
			e.setEliminado("0");
			return e;
		}, CatParRegProc::getNumQuincena, CatParRegProc::getIdParRegProc, -1);
	}

	@Test
	public void partidasPresupuestales() throws Exception {
		CatNombramiento nombramiento = new CatNombramiento();
		nombramiento.setIdCatNombramiento(9150);
		CicloCatalogo.<CatPartida>de(bean(main, CRUDCatalogoPartidasPresupuestalesBeanLocal.class), "CatPartida").ejemplo(t -> {
			CatPartida e = new CatPartida();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_partida", "id_cat_partida"), (id, n) -> {
			CatPartida e = new CatPartida();
			e.setIdCatPartida(id);
			e.setCatNombramiento(nombramiento);
			e.setCatRamo(CicloCatalogo.ramo());
			e.setDescripcion("PARTIDA " + n);
			e.setEliminado("F");
			return e;
		}, CatPartida::getDescripcion, CatPartida::getIdCatPartida, -1);
	}

	@Test
	public void puesto() throws Exception {
		CicloCatalogo.<CatPuesto>de(bean(main, CRUDCatalogoPuestoBeanLocal.class), "CatPuesto").ejemplo(t -> {
			CatPuesto e = new CatPuesto();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_puesto", "id_cat_puesto"), (id, n) -> {
			CatPuesto e = new CatPuesto();
			e.setIdCatPuesto(id);
			e.setDescripcion("PUESTO " + n);
			e.setEliminado("0");
			return e;
		}, CatPuesto::getDescripcion, CatPuesto::getIdCatPuesto, -1);
	}

	@Test
	public void ramoPensionado() throws Exception {
		int r = CicloCatalogo.ramos();
		int id = siguiente("cat_r_pensionado", "id_cat_r_pensionado");
		CicloCatalogo.<CatRPensionado>de(bean(main, CRUDCatalogoRamoPensionadoBeanLocal.class), "CatRPensionado").ejemplo(t -> {
			CatRPensionado e = new CatRPensionado();
			e.setCatRamo(ramo(Integer.valueOf(t)));
			return e;
		}).correr(id, (i, n) -> {
			CatRPensionado e = new CatRPensionado();
			e.setIdCatRPensionado(i);
			e.setCatRamo(ramo(r + n - id));
			e.setEliminado("0");
			return e;
		}, p -> p.getCatRamo().getIdCatRamo(), CatRPensionado::getIdCatRPensionado, -1);
	}

	/** CatRamo has no eliminado: the delete removes the row (and answers so). */
	@Test
	public void ramos() throws Exception {
		CicloCatalogo.<CatRamo>de(bean(main, CRUDCatalogoRamosBeanLocal.class), "CatRamo").ejemplo(t -> {
			CatRamo e = new CatRamo();
			e.setDenominacion(t);
			return e;
		}).correr(siguiente("cat_ramo", "id_cat_ramo"), (id, n) -> {
			CatRamo e = new CatRamo();
			e.setIdCatRamo(id);
			e.setDenominacion("RAMO #" + n);
			return e;
		}, CatRamo::getDenominacion, CatRamo::getIdCatRamo, -1);
	}

	@Test
	public void ramosCatorcenales() throws Exception {
		int r = CicloCatalogo.ramos();
		int id = siguiente("cat_r_catorcenal", "id_cat_r_catorcenal");
		CicloCatalogo.<CatRCatorcenal>de(bean(main, CRUDCatalogoRamosCatorcenalesBeanLocal.class), "CatRCatorcenal").ejemplo(t -> {
			CatRCatorcenal e = new CatRCatorcenal();
			e.setCatRamo(ramo(Integer.valueOf(t)));
			return e;
		}).correr(id, (i, n) -> {
			CatRCatorcenal e = new CatRCatorcenal();
			e.setIdCatRCatorcenal(i);
			e.setCatRamo(ramo(r + n - id));
			e.setEliminado("0");
			return e;
		}, c -> c.getCatRamo().getIdCatRamo(), CatRCatorcenal::getIdCatRCatorcenal, -1);
	}

	@Test
	public void ramosEspeciales() throws Exception {
		CicloCatalogo.<CatRamoEspecial>de(bean(main, CRUDCatalogoRamosEspecialesBeanLocal.class), "CatRamoEspecial").ejemplo(t -> {
			CatRamoEspecial e = new CatRamoEspecial();
			e.setIdCatRamoEspecial(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_ramo_especial", "id_cat_ramo_especial"), (id, n) -> {
			CatRamoEspecial e = new CatRamoEspecial();
			e.setIdCatRamoEspecial(id);
			e.setCatUnidadAdmin(CicloCatalogo.unidad());
			e.setCatPagaduria(CicloCatalogo.pagaduria());
			e.setEliminado("0");
			return e;
		}, CatRamoEspecial::getIdCatRamoEspecial, CatRamoEspecial::getIdCatRamoEspecial, -1);
	}

	/** Deleted by both parts of its key (CatPagaduria has no eliminado). */
	@Test
	public void ramosPagadurias() throws Exception {
		int id = 1 + jdbc().queryForInt("SELECT COALESCE(MAX(CAST(SUBSTRING(id_cat_pagaduria, 2) AS INTEGER)), 0)"
				+ " FROM appuser.cat_pagaduria WHERE id_cat_pagaduria LIKE 'Q%' AND id_cat_ramo = 9150");
		CicloCatalogo.<CatPagaduria>de(bean(main, CRUDCatalogoRamosPagaduriasBeanLocal.class), "CatRPagaduria").clave(p -> p.getId().getIdCatPagaduria()).ejemplo(t -> {
			CatPagaduria e = new CatPagaduria();
			e.setDescripcion(t);
			return e;
		}).correr(id, (i, n) -> {
			CatPagaduria e = new CatPagaduria();
			e.setId(new CatPagaduriaId());
			e.getId().setIdCatPagaduria(String.format("Q%04d", i));
			e.getId().setIdCatRamo(9150);
			e.setCatDelegacion(CicloCatalogo.delegacion());
			e.setCatRamo(CicloCatalogo.ramo());
			e.setDescripcion("PAGADURIA " + n);
			return e;
		}, CatPagaduria::getDescripcion, p -> Integer.valueOf(p.getId().getIdCatPagaduria().substring(1)), "NONE");
	}

	@Test
	public void rechazoOD() throws Exception {
		CicloCatalogo.<CatRechazoOd>de(bean(main, CRUDCatalogoRechazoODBeanLocal.class), "CatRechazoOd").ejemplo(t -> {
			CatRechazoOd e = new CatRechazoOd();
			e.setCausa(t);
			return e;
		}).correr(siguiente("cat_rechazo_od", "id_cat_rechazo_od"), (id, n) -> {
			CatRechazoOd e = new CatRechazoOd();
			e.setIdCatRechazoOd(id);
			e.setCausa("CAUSA " + n);
			e.setIdValido("S");
			e.setIdInconsistenciaP("N");
			e.setEliminado("0");
			return e;
		}, CatRechazoOd::getCausa, CatRechazoOd::getIdCatRechazoOd, -1);
	}

	@Test
	public void rechazos() throws Exception {
		CicloCatalogo.<CatRechazo>de(bean(main, CRUDCatalogoRechazosBeanLocal.class), "CatRechazo").ejemplo(t -> {
			CatRechazo e = new CatRechazo();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_rechazo", "id_cat_rechazo"), (id, n) -> {
			CatRechazo e = new CatRechazo();
			e.setIdCatRechazo(id);
			e.setDescripcion("RECHAZO " + n);
			e.setTipoRechazo("A");
			e.setEliminado("0");
			return e;
		}, CatRechazo::getDescripcion, CatRechazo::getIdCatRechazo, -1);
	}

	@Test
	public void reduccionInteres() throws Exception {
		CicloCatalogo.<CatReduccionInt>de(bean(main, CRUDCatalogoReduccionInteresBeanLocal.class), "CatReduccionInt").ejemplo(t -> {
			CatReduccionInt e = new CatReduccionInt();
			e.setPlazo(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_reduccion_int", "id_cat_reduccion_int"), (id, n) -> {
			CatReduccionInt e = new CatReduccionInt();
			e.setIdCatReduccionInt(id);
			e.setPorcentajeTasa(1.0);
			e.setPlazo(n);
			e.setEliminado("0");
			return e;
		}, CatReduccionInt::getPlazo, CatReduccionInt::getIdCatReduccionInt, -1);
	}

	@Test
	public void resultadoAnalisisRiesgo() throws Exception {
		CatIndicador indicador = new CatIndicador();
		indicador.setIdCatIndicador(9150);
		CicloCatalogo.<CatResulARiesgo>de(bean(main, CRUDCatalogoResultadoAnalisisRiesgoBeanLocal.class), "CatResulARiesgo").ejemplo(t -> {
			CatResulARiesgo e = new CatResulARiesgo();
			e.setRangoInferior(Double.valueOf(t));
			return e;
		}).correr(siguiente("cat_resul_a_riesgo", "id_cat_resul_a_riesgo"), (id, n) -> {
			CatResulARiesgo e = new CatResulARiesgo();
			e.setIdCatResulARiesgo(id);
			e.setCatIndicador(indicador);
			e.setRangoInferior((double) n);
			e.setRangoSuperior(n + 1.0);
			e.setCalificacion("A");
			e.setEliminado("0");
			return e;
		}, CatResulARiesgo::getRangoInferior, CatResulARiesgo::getIdCatResulARiesgo, -1);
	}

	/** Searched by its date, which the search quotes as a date literal. */
	@Test
	public void salarioMinimo() throws Exception {
		CicloCatalogo.<CatSalariosMin>de(bean(main, CRUDCatalogoSalarioMinimoBeanLocal.class), "CatSalariosMin").ejemplo(t -> {
			CatSalariosMin e = new CatSalariosMin();
			e.setFechaSalario(java.sql.Date.valueOf(t));
			return e;
		}).correr(siguiente("cat_salarios_min", "id_cat_salarios_min"), (id, n) -> {
			CatSalariosMin e = new CatSalariosMin();
			e.setIdCatSalariosMin(id);
			e.setSalarioDiario(100.0);
			e.setSalarioMensual(3000.0);
			e.setFechaSalario(fecha(n));
			e.setEliminado("0");
			return e;
		}, s -> dia(s.getFechaSalario()), CatSalariosMin::getIdCatSalariosMin, -1);
	}

	@Test
	public void tasaInteres() throws Exception {
		CicloCatalogo.<CatTasaInteres>de(bean(main, CRUDCatalogoTasaInteresBeanLocal.class), "CatTasaInteres").ejemplo(t -> {
			CatTasaInteres e = new CatTasaInteres();
			e.setTasa(Double.valueOf(t));
			return e;
		}).correr(siguiente("cat_tasa_interes", "id_cat_tasa_interes"), (id, n) -> {
			CatTasaInteres e = new CatTasaInteres();
			e.setIdCatTasaInteres(id);
			e.setCatTipoPrestamo(CicloCatalogo.tipoPrestamo(9150));
			e.setQuincenaInicio(1);
			e.setAnioInicio(2026);
			e.setQuincenaFin(24);
			e.setAnioFin(2026);
			e.setTasaVariable("N");
			e.setTasa((double) n);
			e.setEliminado("0");
			return e;
		}, CatTasaInteres::getTasa, CatTasaInteres::getIdCatTasaInteres, -1);
	}

	@Test
	public void tasaIva() throws Exception {
		CicloCatalogo.<CatTipoIva>de(bean(main, CRUDCatalogoTasaIvaBeanLocal.class), "CatTipoIva").ejemplo(t -> {
			CatTipoIva e = new CatTipoIva();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_iva", "id_cat_tipo_iva"), CatalogosNaZTest::tipoIva, CatTipoIva::getDescripcion,
				CatTipoIva::getIdCatTipoIva, -1);
	}

	/** A row whose id is taken is refused by the service (the insert fails): the bean answers false. */
	@Test
	public void tasaIvaDuplicateAnswersFalse() throws Exception {
		CRUDCatalogoTasaIvaBeanLocal catalogo = bean(main, CRUDCatalogoTasaIvaBeanLocal.class);
		int id = siguiente("cat_tipo_iva", "id_cat_tipo_iva");
		assertTrue(catalogo.saveCatTipoIva(tipoIva(id, id)));
		assertFalse(catalogo.saveCatTipoIva(tipoIva(id, id + 1)));
		assertEquals("IVA " + id, catalogo.findCatTipoIvaById(id).getDescripcion());
	}

	private static CatTipoIva tipoIva(int id, int n) {
		CatTipoIva e = new CatTipoIva();
		e.setIdCatTipoIva(id);
		e.setTipoIva("N");
		e.setDescripcion("IVA " + n);
		e.setPorcentajeTipoIva(16.0);
		e.setQuincenaInicio(1);
		e.setAnioInicio(2026);
		e.setEliminado("0");
		return e;
	}

	@Test
	public void tipoDocumento() throws Exception {
		CicloCatalogo.<CatTipoDoc>de(bean(main, CRUDCatalogoTipoDocumentoBeanLocal.class), "CatTipoDoc").ejemplo(t -> {
			CatTipoDoc e = new CatTipoDoc();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_doc", "id_cat_tipo_doc"), (id, n) -> {
			CatTipoDoc e = new CatTipoDoc();
			e.setIdCatTipoDoc(id);
			e.setIdTipoDoc(id);
			e.setDescripcion("TIPO DOC " + n);
			e.setEliminado("0");
			return e;
		}, CatTipoDoc::getDescripcion, CatTipoDoc::getIdCatTipoDoc, -1);
	}

	@Test
	public void tipoEstadoCuenta() throws Exception {
		CicloCatalogo.<CatTipoEdoCta>de(bean(main, CRUDCatalogoTipoEstadoCuentaBeanLocal.class), "CatTipoEdoCta").ejemplo(t -> {
			CatTipoEdoCta e = new CatTipoEdoCta();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_edo_cta", "id_cat_tipo_edo_cta"), (id, n) -> {
			CatTipoEdoCta e = new CatTipoEdoCta();
			e.setIdCatTipoEdoCta(id);
			e.setIdTipoEdoCta(id);
			e.setDescripcion("ESTADO CUENTA " + n);
			e.setEliminado("0");
			return e;
		}, CatTipoEdoCta::getDescripcion, CatTipoEdoCta::getIdCatTipoEdoCta, -1);
	}

	@Test
	public void tipoIva() throws Exception {
		CicloCatalogo.<CatTipoIva>de(bean(main, CRUDCatalogoTipoIvaBeanLocal.class), "CatTipoIva").ejemplo(t -> {
			CatTipoIva e = new CatTipoIva();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_iva", "id_cat_tipo_iva"), CatalogosNaZTest::tipoIva, CatTipoIva::getDescripcion,
				CatTipoIva::getIdCatTipoIva, -1);
	}

	@Test
	public void tipoNomina() throws Exception {
		CicloCatalogo.<CatTipoNomina>de(bean(main, CRUDCatalogoTipoNominaBeanLocal.class), "CatTipoNomina").ejemplo(t -> {
			CatTipoNomina e = new CatTipoNomina();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_nomina", "id_cat_tipo_nomina"), (id, n) -> {
			CatTipoNomina e = new CatTipoNomina();
			e.setIdCatTipoNomina(id);
			e.setIdTipoNomina(id);
			e.setDescripcion("NOMINA " + n);
			e.setEliminado("0");
			return e;
		}, CatTipoNomina::getDescripcion, CatTipoNomina::getIdCatTipoNomina, -1);
	}

	@Test
	public void tipoOd() throws Exception {
		CicloCatalogo.<CatTipoOd>de(bean(main, CRUDCatalogoTipoOdBeanLocal.class), "CatTipoOd").ejemplo(t -> {
			CatTipoOd e = new CatTipoOd();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_od", "id_cat_tipo_od"), (id, n) -> {
			CatTipoOd e = new CatTipoOd();
			e.setIdCatTipoOd(id);
			e.setIdTipoOd(id);
			e.setDescripcion("TIPO OD " + n);
			e.setEliminado("0");
			return e;
		}, CatTipoOd::getDescripcion, CatTipoOd::getIdCatTipoOd, -1);
	}

	@Test
	public void tipoPagoCaja() throws Exception {
		CicloCatalogo.<CatTipoPagCaja>de(bean(main, CRUDCatalogoTipoPagoCajaBeanLocal.class), "CatTipoPagCaja").ejemplo(t -> {
			CatTipoPagCaja e = new CatTipoPagCaja();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_pag_caja", "id_cat_tipo_pag_caja"), (id, n) -> {
			CatTipoPagCaja e = new CatTipoPagCaja();
			e.setIdCatTipoPagCaja(id);
			e.setIdTipoPagCaja(id);
			e.setDescripcion("PAGO CAJA " + n);
			e.setEliminado("0");
			return e;
		}, CatTipoPagCaja::getDescripcion, CatTipoPagCaja::getIdCatTipoPagCaja, -1);
	}

	@Test
	public void tipoPrestamo() throws Exception {
		CicloCatalogo.<CatTipoPrestamo>de(bean(main, CRUDCatalogoTipoPrestamoBeanLocal.class), "CatTipoPrestamo").ejemplo(t -> {
			CatTipoPrestamo e = new CatTipoPrestamo();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_prestamo", "id_cat_tipo_prestamo"), (id, n) -> {
			CatTipoPrestamo e = new CatTipoPrestamo();
			e.setIdCatTipoPrestamo(id);
			e.setDescripcion("PRESTAMO " + n);
			e.setCodigoAutorizacion(1);
			e.setCodigoCancelacion(2);
			e.setEliminado("0");
			return e;
		}, CatTipoPrestamo::getDescripcion, CatTipoPrestamo::getIdCatTipoPrestamo, -1);
	}

	@Test
	public void tipoPresupuesto() throws Exception {
		CicloCatalogo.<CatTipoPresto>de(bean(main, CRUDCatalogoTipoPresupuestoBeanLocal.class), "CatTipoPresto").ejemplo(t -> {
			CatTipoPresto e = new CatTipoPresto();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_presto", "id_cat_tipo_presto"), (id, n) -> {
			CatTipoPresto e = new CatTipoPresto();
			e.setIdCatTipoPresto(id);
			e.setIdTipoPresto(id);
			e.setDescripcion("PRESUPUESTO " + n);
			e.setEliminado("0");
			return e;
		}, CatTipoPresto::getDescripcion, CatTipoPresto::getIdCatTipoPresto, -1);
	}

	@Test
	public void tipoRegistroOD() throws Exception {
		CicloCatalogo.<CatTipoRegOd>de(bean(main, CRUDCatalogoTipoRegistroODBeanLocal.class), "CatTipoRegOd").ejemplo(t -> {
			CatTipoRegOd e = new CatTipoRegOd();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_tipo_reg_od", "id_cat_tipo_reg_od"), (id, n) -> {
			CatTipoRegOd e = new CatTipoRegOd();
			e.setIdCatTipoRegOd(id);
			e.setIdTipoRegOd(id);
			e.setDescripcion("REGISTRO OD " + n);
			e.setEliminado("0");
			return e;
		}, CatTipoRegOd::getDescripcion, CatTipoRegOd::getIdCatTipoRegOd, -1);
	}

	/**
	 * The service numbers the rows itself (id 0, the database gives the next) and refuses a
	 * description that another contains: each run takes numbers after the highest of its own.
	 */
	@Test
	public void unidadAdministrativa() throws Exception {
		CicloCatalogo.<CatUnidadAdmin>de(bean(main, CRUDCatalogoUnidadAdministrativaBeanLocal.class), "CatUnidadAdmin").ejemplo(t -> {
			CatUnidadAdmin e = new CatUnidadAdmin();
			e.setDescripcionUnidadAdministrativa(t);
			return e;
		}).correr(1 + jdbc().queryForInt("SELECT COALESCE(MAX(CAST(SUBSTRING(descripcion_unidad_administrativa FROM '#([0-9]+)#')"
				+ " AS INTEGER)), 0) FROM cat_unidad_admin"), (id, n) -> {
			CatUnidadAdmin e = new CatUnidadAdmin();
			e.setIdCatUnidadAdmin(id);
			e.setCatDelegacion(CicloCatalogo.delegacion());
			e.setIdUnidadAdmin(1);
			e.setDescripcionUnidadAdministrativa("UNIDAD #" + n + "#");
			e.setEliminado("0");
			return e;
		}, CatUnidadAdmin::getDescripcionUnidadAdministrativa, CatUnidadAdmin::getIdCatUnidadAdmin, -1);
	}

	@Test
	public void variable() throws Exception {
		CicloCatalogo.<CatVariable>de(bean(main, CRUDCatalogoVariableBeanLocal.class), "CatVariable").ejemplo(t -> {
			CatVariable e = new CatVariable();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_variable", "id_cat_variable"), (id, n) -> {
			CatVariable e = new CatVariable();
			e.setIdCatVariable(id);
			e.setDescripcion("VARIABLE " + n);
			e.setValor(1.5);
			e.setTipoVariable("N");
			e.setIdentificador("V" + id % 100);
			e.setEliminado("0");
			return e;
		}, CatVariable::getDescripcion, CatVariable::getIdCatVariable, -1);
	}

	/**
	 * A user's activities: two added (the service numbers them), listed with the user's delegation
	 * and pagaduria, the same one again refused, one deleted, and a user with none.
	 */
	@Test
	public void usuariosActividad() throws Exception {
		CatalogoUsuariosActividadBeanLocal catalogo = bean(main, CatalogoUsuariosActividadBeanLocal.class);
		int actividad = siguiente("cat_actividad", "id_cat_actividad");
		int usuario = Math.max(915001, siguiente("cat_us_actividad", "id_usuario"));
		for (int id : new int[] { actividad, actividad + 1 }) {
			jdbc().update("INSERT INTO cat_actividad (id_cat_actividad, descripcion, tipo_actividad, eliminado) VALUES (?, ?, 'A', '0')",
					id, "ACTIVIDAD " + id);
		}
		CatUsActividad datos = new CatUsActividad();
		datos.setIdUsuario(usuario);
		datos.setCatDelegacion(CicloCatalogo.delegacion());
		datos.setCatPagaduria(CicloCatalogo.pagaduria());
		for (int id : new int[] { actividad, actividad + 1 }) {
			CatalogoUsuariosActividadVO vo = new CatalogoUsuariosActividadVO();
			vo.setCatUsActividad(datos);
			vo.setActividadesDisponibles(id);
			vo.setOficinasCentrales(true);
			catalogo.addUserActivity(vo);
		}
		assertEquals("[ACTIVIDAD " + actividad + ", ACTIVIDAD " + (actividad + 1) + "]", descripciones(catalogo.getUserActivities(usuario)));
		CatalogoUsuariosActividadVO info = catalogo.getUserInfo(datos);
		assertEquals("DELEGACION REFERENCIA", info.getDelegacion());
		assertEquals("PAGADURIA REFERENCIA", info.getPagaduria());
		assertEquals(Boolean.TRUE, info.getOficinasCentrales());
		try {
			CatalogoUsuariosActividadVO otra = new CatalogoUsuariosActividadVO();
			otra.setCatUsActividad(datos);
			otra.setActividadesDisponibles(actividad);
			otra.setOficinasCentrales(true);
			catalogo.addUserActivity(otra);
			fail("an activity the user holds is added again");
		} catch (Exception e) {
			// refused (SiicException 2147)
		}
		catalogo.deleteUserActivity(usuario, actividad + 1);
		assertEquals("[ACTIVIDAD " + actividad + "]", descripciones(catalogo.getUserActivities(usuario)));
		assertTrue(catalogo.getUserActivities(-1).isEmpty());
	}

	private static String descripciones(List<CatActividad> actividades) {
		return actividades.stream().map(CatActividad::getDescripcion).sorted().collect(Collectors.toList()).toString();
	}
}
