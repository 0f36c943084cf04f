package net.evdator.application.remote;

import static net.evdator.application.remote.CicloCatalogo.bean;
import static net.evdator.application.remote.CicloCatalogo.jdbc;
import static net.evdator.application.remote.CicloCatalogo.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * two rows of its own (see CicloCatalogo), and the rules mended in them.
 */
public class CatalogosAaDTest {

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
	public void actividad() throws Exception {
		CicloCatalogo.<CatActividad>de(bean(main, CRUDCatalogoActividadBeanLocal.class), "CatActividad").ejemplo(t -> {
			CatActividad e = new CatActividad();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_actividad", "id_cat_actividad"), (id, n) -> {
			CatActividad e = new CatActividad();
			e.setIdCatActividad(id);
			e.setDescripcion("ACTIVIDAD " + n);
			e.setTipoActividad("A");
			e.setEliminado("0");
			return e;
		}, CatActividad::getDescripcion, CatActividad::getIdCatActividad, -1);
	}

	@Test
	public void afectacionPresupuestal() throws Exception {
		CatTipoPresto tipo = new CatTipoPresto();
		tipo.setIdCatTipoPresto(9150);
		CicloCatalogo.<CatAfectacionP>de(bean(main, CRUDCatalogoAfectacionPresupuestalBeanLocal.class), "CatAfectacionP").ejemplo(t -> {
			CatAfectacionP e = new CatAfectacionP();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_afectacion_p", "id_cat_afectacion_p"), (id, n) -> {
			CatAfectacionP e = new CatAfectacionP();
			e.setIdCatAfectacionP(id);
			e.setCatTipoPresto(tipo);
			e.setDescripcion("AFECTACION " + n);
			e.setDistribucionPoblacional(1);
			e.setEliminado("0");
			return e;
		}, CatAfectacionP::getDescripcion, CatAfectacionP::getIdCatAfectacionP, -1);
	}

	@Test
	public void agrupador() throws Exception {
		CicloCatalogo.<CatAgrupador>de(bean(main, CRUDCatalogoAgrupadorBeanLocal.class), "CatAgrupador").ejemplo(t -> {
			CatAgrupador e = new CatAgrupador();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_agrupador", "id_cat_agrupador"), (id, n) -> {
			CatAgrupador e = new CatAgrupador();
			e.setIdCatAgrupador(id);
			e.setDescripcion("AGRUPADOR " + n);
			return e;
		}, CatAgrupador::getDescripcion, CatAgrupador::getIdCatAgrupador, -1);
	}

	@Test
	public void bancos() throws Exception {
		CicloCatalogo.<CatBanco>de(bean(main, CRUDCatalogoBancosBeanLocal.class), "CatBanco").ejemplo(t -> {
			CatBanco e = new CatBanco();
			e.setDescripcionBanco(t);
			return e;
		}).correr(siguiente("cat_banco", "id_cat_banco"), (id, n) -> {
			CatBanco e = new CatBanco();
			e.setIdCatBanco(id);
			e.setDescripcionBanco("BANCO " + n);
			e.setEliminado("0");
			return e;
		}, CatBanco::getDescripcionBanco, CatBanco::getIdCatBanco, -1);
	}

	@Test
	public void calendarioPago() throws Exception {
		CicloCatalogo.<CatCalPago>de(bean(main, CRUDCatalogoCalendarioPagoBeanLocal.class), "CatCalPago").ejemplo(t -> {
			CatCalPago e = new CatCalPago();
			e.setQuincenaDiferimiento(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_cal_pago", "id_cat_cal_pago"), (id, n) -> {
			CatCalPago e = new CatCalPago();
			e.setIdCatCalPago(id);
			e.setQuincenaDiferimiento(n);
			e.setMesAplicacionOd(1);
			e.setEliminado("0");
			return e;
		}, CatCalPago::getQuincenaDiferimiento, CatCalPago::getIdCatCalPago, -1);
	}

	/** The list reads its columns natively: the pagaduria id (5 characters) comes back as a String. */
	@Test
	public void certificador() throws Exception {
		jdbc().update("UPDATE cat_certificador SET eliminado = '1' WHERE nombre LIKE 'CERTIFICADOR %'");
		Plaza plaza = new Plaza();
		plaza.setIdPlaza(9150);
		CicloCatalogo.<CatCertificador>de(bean(main, CRUDCatalogoCertificadorBeanLocal.class), "CatCertificador").ejemplo(t -> {
			CatCertificador e = new CatCertificador();
			e.setNombre(t);
			return e;
		}).correr(siguiente("cat_certificador", "id_cat_certificador"), (id, n) -> {
			CatCertificador e = new CatCertificador();
			e.setIdCatCertificador(id);
			e.setCatPuesto(CicloCatalogo.puesto());
			e.setPlaza(plaza);
			e.setNombre("CERTIFICADOR " + n);
			e.setRfc("RFC" + n);
			e.setCurp("CURP" + n);
			e.setProcedencia("I");
			e.setEliminado("0");
			return e;
		}, CatCertificador::getNombre, CatCertificador::getIdCatCertificador, -1);
	}

	@Test
	public void cetes() throws Exception {
		CicloCatalogo.<CatCete>de(bean(main, CRUDCatalogoCetesBeanLocal.class), "CatCete").ejemplo(t -> {
			CatCete e = new CatCete();
			e.setPorcentajeAplicar(Double.valueOf(t));
			return e;
		}).correr(siguiente("cat_cete", "id_cat_cete"), (id, n) -> {
			CatCete e = new CatCete();
			e.setIdCatCete(id);
			e.setCetesTrimestre((short) 1);
			e.setPorcentajeAplicar((double) n);
			e.setEliminado("0");
			return e;
		}, CatCete::getPorcentajeAplicar, CatCete::getIdCatCete, -1);
	}

	/** The service numbers the rows itself (id 0, the database gives the next). */
	@Test
	public void compatibilidadPrestamo() throws Exception {
		CicloCatalogo.<CatCompPrestamo>de(bean(main, CRUDCatalogoCompatibilidadPrestamoBeanLocal.class), "CatCompPrestamo").ejemplo(t -> {
			CatCompPrestamo e = new CatCompPrestamo();
			e.setPlazo(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_comp_prestamo", "id_cat_comp_prestamo"), (id, n) -> {
			CatCompPrestamo e = new CatCompPrestamo();
			e.setIdCatCompPrestamo(id);
			e.setCatTipoPrestamoByIdCatTipoPrestamoActual(CicloCatalogo.tipoPrestamo(9150));
			e.setCatTipoPrestamoByIdCatTipoPrestamoSolicitable(CicloCatalogo.tipoPrestamo(9151));
			e.setPlazo(n);
			e.setPorcentajeMonto(50.0);
			e.setNumeroSalarioMinimo(1);
			e.setEliminado("0");
			return e;
		}, CatCompPrestamo::getPlazo, CatCompPrestamo::getIdCatCompPrestamo, -1);
	}

	@Test
	public void conceptoEdo() throws Exception {
		CicloCatalogo.<CatConceptoEdo>de(bean(main, CRUDCatalogoConceptoEdoBeanLocal.class), "CatConceptoEdo").ejemplo(t -> {
			CatConceptoEdo e = new CatConceptoEdo();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_concepto_edo", "id_cat_concepto_edo"), (id, n) -> {
			CatConceptoEdo e = new CatConceptoEdo();
			e.setIdCatConceptoEdo(id);
			e.setDescripcion("CONCEPTO " + n);
			e.setEliminado("F");
			return e;
		}, CatConceptoEdo::getDescripcion, CatConceptoEdo::getIdCatConceptoEdo, -1);
	}

	/** The catalog has no save nor delete: its rows are put with JdbcTemplate. */
	@Test
	public void conceptoOD() throws Exception {
		CatalogoConceptoODBeanLocal catalogo = bean(main, CatalogoConceptoODBeanLocal.class);
		int id = siguiente("concepto_od", "id_concepto_od");
		jdbc().update("INSERT INTO concepto_od (id_concepto_od, descripcion, id_concepto) VALUES (?, ?, ?), (?, ?, ?)", id,
				"CONCEPTO OD " + id, id, id + 1, "CONCEPTO OD " + (id + 1), id + 1);
		assertEquals(2, catalogo.findAllConceptoOd().stream()
				.filter(c -> c.getIdConceptoOd() >= id && c.getDescripcion().equals("CONCEPTO OD " + c.getIdConcepto())).count());
		ConceptoOd leido = catalogo.findByIdConceptoOd(id);
		assertEquals("CONCEPTO OD " + id, leido.getDescripcion());
		leido.setDescripcion("CONCEPTO OD CAMBIADO " + id);
		assertEquals(true, catalogo.updateConceptoOd(leido));
		assertEquals("CONCEPTO OD CAMBIADO " + id, catalogo.findByIdConceptoOd(id).getDescripcion());
		ConceptoOd ejemplo = new ConceptoOd();
		ejemplo.setDescripcion("CONCEPTO OD CAMBIADO " + id);
		assertEquals(1, catalogo.findByExample(ejemplo).size());
		try {
			ConceptoOd ninguno = catalogo.findByIdConceptoOd(-1);
			assertEquals(null, ninguno == null ? null : ninguno.getDescripcion());
		} catch (Exception e) {
			// an unknown id is refused
		}
	}

	@Test
	public void controlDistribucionOD() throws Exception {
		CicloCatalogo.<CatContDistOd>de(bean(main, CRUDCatalogoControlDistribucionODBeanLocal.class), "CatContDistOd").ejemplo(t -> {
			CatContDistOd e = new CatContDistOd();
			e.setQuincenaDistribucion(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_cont_dist_od", "id_cat_cont_dist_od"), (id, n) -> {
			CatContDistOd e = new CatContDistOd();
			e.setIdCatContDistOd(id);
			e.setCatPagaduria(CicloCatalogo.pagaduria());
			e.setQuincenaDistribucion(n);
			e.setFecha(new Date());
			e.setEliminado("0");
			return e;
		}, CatContDistOd::getQuincenaDistribucion, CatContDistOd::getIdCatContDistOd, -1);
	}

	@Test
	public void delegacion() throws Exception {
		CicloCatalogo.<CatDelegacion>de(bean(main, CRUDCatalogoDelegacionBeanLocal.class), "CatDelegacion").clave(d -> d.getId().getIdCatDelegacion()).ejemplo(t -> {
			CatDelegacion e = new CatDelegacion();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_delegacion", "id_cat_delegacion"), (id, n) -> {
			CatDelegacion e = CicloCatalogo.delegacion();
			e.getId().setIdCatDelegacion(id);
			CatBanco banco = new CatBanco();
			banco.setIdCatBanco(9150);
			e.setCatBanco(banco);
			e.setDescripcion("DELEGACION " + n);
			e.setCuentaBanco("C" + n);
			e.setRadicacionAutomatica("N");
			e.setEliminado("0");
			return e;
		}, CatDelegacion::getDescripcion, d -> d.getId().getIdCatDelegacion(), -1);
	}

	/** Found and deleted by both parts of its key; the list of keys gives each row's key. */
	@Test
	public void delegacionMunicipio() throws Exception {
		CRUDDelegacionMunicipioBeanLocal catalogo = bean(main, CRUDDelegacionMunicipioBeanLocal.class);
		CicloCatalogo.<CatDelMunicipio>de(catalogo, "CatDelMunicipio").clave(CatDelMunicipio::getId).ejemplo(t -> {
			CatDelMunicipio e = new CatDelMunicipio();
			e.setDescripcion(t);
			return e;
		}).correr(siguiente("cat_del_municipio", "id_cat_del_municipio"), (id, n) -> {
			CatDelMunicipio e = new CatDelMunicipio();
			e.setId(new CatDelMunicipioId(id, "91"));
			e.setDescripcion("MUNICIPIO " + n);
			return e;
		}, CatDelMunicipio::getDescripcion, m -> m.getId().getIdCatDelMunicipio(), new CatDelMunicipioId(-1, "91"));
		int id = jdbc().queryForInt("SELECT MAX(id_cat_del_municipio) FROM cat_del_municipio WHERE id_cat_entidad_fed = '91'");
		assertEquals(1, catalogo.getAllCatDelMunicipioIdVO().stream()
				.filter(v -> v.getIdCatDelMunicipio() == id && "91".equals(v.getIdCatEntidadFed())).count());
	}

	@Test
	public void despachoExterno() throws Exception {
		CicloCatalogo.<CatDespExterno>de(bean(main, CRUDCatalogoDespachoExternoBeanLocal.class), "CatDespExterno").ejemplo(t -> {
			CatDespExterno e = new CatDespExterno();
			e.setRazonSocialDespacho(t);
			return e;
		}).correr(siguiente("cat_desp_externo", "id_cat_desp_externo"), (id, n) -> {
			CatDespExterno e = new CatDespExterno();
			e.setIdCatDespExterno(id);
			e.setRazonSocialDespacho("DESPACHO " + n);
			e.setCalle("CALLE");
			e.setCodigoPostal(1000);
			e.setTelefono("5555");
			e.setEstatus(1);
			e.setEliminado("0");
			return e;
		}, CatDespExterno::getRazonSocialDespacho, CatDespExterno::getIdCatDespExterno, -1);
	}

	@Test
	public void diaFestivo() throws Exception {
		CicloCatalogo.<CatDiaFestivo>de(bean(main, CRUDCatalogoDiaFestivoBeanLocal.class), "CatDiaFestivo").ejemplo(t -> {
			CatDiaFestivo e = new CatDiaFestivo();
			e.setMotivo(t);
			return e;
		}).correr(siguiente("cat_dia_festivo", "id_cat_dia_festivo"), (id, n) -> {
			CatDiaFestivo e = new CatDiaFestivo();
			e.setIdCatDiaFestivo(id);
			e.setDia(1);
			e.setMes(5);
			e.setAnio(2026);
			e.setMotivo("FESTIVO " + n);
			e.setEliminado("0");
			return e;
		}, CatDiaFestivo::getMotivo, CatDiaFestivo::getIdCatDiaFestivo, -1);
	}

	/** The service numbers the rows itself (id 0, the database gives the next). */
	@Test
	public void diferimiento() throws Exception {
		CicloCatalogo.<CatDiferimiento>de(bean(main, CRUDCatalogoDiferimientoBeanLocal.class), "CatDiferimiento").ejemplo(t -> {
			CatDiferimiento e = new CatDiferimiento();
			e.setDiferimiento(Integer.valueOf(t));
			return e;
		}).correr(siguiente("cat_diferimiento", "id_cat_diferimiento"), (id, n) -> {
			CatDiferimiento e = new CatDiferimiento();
			e.setIdCatDiferimiento(id);
			e.setCatRamo(CicloCatalogo.ramo());
			e.setQuincena(1);
			e.setDiferimiento(n);
			e.setEliminado("0");
			return e;
		}, CatDiferimiento::getDiferimiento, CatDiferimiento::getIdCatDiferimiento, -1);
	}

	@Test
	public void distribuciones() throws Exception {
		CatTipoNomina nomina = new CatTipoNomina();
		nomina.setIdCatTipoNomina(9150);
		CatModDist modalidad = new CatModDist();
		modalidad.setIdCatModDist(9150);
		CicloCatalogo.<CatDistribucion>de(bean(main, CRUDCatalogoDistribucionesBeanLocal.class), "CatDistribucion").ejemplo(t -> {
			CatDistribucion e = new CatDistribucion();
			e.setIdUsuario(Integer.valueOf(t));
			return e;
		}).correr(siguiente("esquema_app.cat_distribucion", "id_cat_distribucion"), (id, n) -> {
			CatDistribucion e = new CatDistribucion();
			e.setIdCatDistribucion(id);
			e.setCatTipoNomina(nomina);
			e.setCatModDist(modalidad);
			e.setCatEntidadFed(CicloCatalogo.entidadFed());
			e.setCatUnidadAdmin(CicloCatalogo.unidad());
			e.setCatPagaduria(CicloCatalogo.pagaduria());
			e.setIdUsuario(n);
			e.setIdPerfil(1);
			e.setFechaOperacion(new Date());
			e.setTipoPagaduria("N");
			e.setEliminado("0");
			return e;
		}, CatDistribucion::getIdUsuario, CatDistribucion::getIdCatDistribucion, -1);
	}

	/** A save the service refuses (the insert fails: the row points at no loan type) answers false. */
	@Test
	public void compatibilidadRefusedAnswersFalse() throws Exception {
		CatCompPrestamo e = new CatCompPrestamo();
		e.setCatTipoPrestamoByIdCatTipoPrestamoActual(CicloCatalogo.tipoPrestamo(9150));
		e.setCatTipoPrestamoByIdCatTipoPrestamoSolicitable(null);
		e.setEliminado("0");
		assertFalse(bean(main, CRUDCatalogoCompatibilidadPrestamoBeanLocal.class).saveCatCompPrestamo(e));
	}
}
