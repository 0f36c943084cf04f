package net.evdator.application.report;

import net.evdator.application.vo.FiltroVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The oficios reached through consultaReporte: their texts come from the report's .properties file
 * and the names of the officials holding the positions those texts name (cat_funcionario). The texts
 * come with the application: no copy of the file on the server's drive is needed.
 */
public class ReportesOficiosTest extends ReporteServicioSupport {

	/** The positions the oficios' .properties files name, in that order. */
	private static final String[] PUESTOS = {"DIRECTOR DE FINANZAS", "JEFE DE SERVICIOS DE CARTERA Y COBRANZA", "SUBDIRECTOR DE OTORGAMIENTO",
			"SUBDIRECTOR DE DEVOLUCIONES"};

	private static final String TITULAR = "SELECT dh.nombre ||' '|| dh.primer_apellido ||' '|| dh.segundo_apellido FROM cat_funcionario f, "
			+ "cat_puesto p, derechohabiente dh WHERE f.id_cat_puesto = p.id_cat_puesto AND dh.num_renrivan = f.num_renrivan AND p.descripcion = ?";

	/** Holder of each position: an official of this test's own where nobody holds it yet. */
	private static final String[] TITULARES = new String[PUESTOS.length];

	@BeforeClass
	public static void funcionarios() throws Exception {
		for (int i = 0; i < PUESTOS.length; i++) {
			if (jdbc.queryForList(TITULAR, String.class, PUESTOS[i]).isEmpty()) {
				row("cat_puesto", "id_cat_puesto", 97011 + i, "descripcion", PUESTOS[i]);
				row("derechohabiente", "num_renrivan", 97011 + i, "nombre", "REPBFUNC" + i, "primer_apellido", "PRIMERO", "segundo_apellido", "SEGUNDO");
				row("cat_funcionario", "id_cat_funcionario", 97011 + i, "id_cat_puesto", 97011 + i, "num_renrivan", 97011 + i);
			}
			TITULARES[i] = jdbc.queryForList(TITULAR, String.class, PUESTOS[i]).get(0);
		}
	}

	/** Other tests look officials up by the same positions: this test's own leave with it. */
	@AfterClass
	public static void sinFuncionarios() {
		jdbc.update("DELETE FROM cat_funcionario WHERE id_cat_funcionario BETWEEN 97011 AND 97014");
	}

	static FiltroVO periodo(int tipoMovimiento) {
		FiltroVO filtro = filtro();
		filtro.setIdTipoMovimiento(tipoMovimiento);
		filtro.setFechaInicial(java.sql.Date.valueOf("1997-01-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1997-01-15"));
		return filtro;
	}

	@Test
	public void dispersionBancariaOneOficioPerMovementType() throws Exception {
		String nombre = "OficioParaCadaTipoDeDispersionBancariaContenidaEnElArchivo";
		genera(nombre, periodo(1), TITULARES[0], TITULARES[1], TITULARES[2], "1997-01-01");
		genera(nombre, periodo(2), TITULARES[0], TITULARES[3], "1997-01-01");
		genera(nombre, periodo(3), TITULARES[0], "1997-01-01");
	}

	@Test
	public void remesasForGrantsAndForRefunds() throws Exception {
		String nombre = "OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones";
		genera(nombre, periodo(1), TITULARES[2], "1997-01-01", "1997-01-15");
		genera(nombre, periodo(2), TITULARES[3], "1997-01-01", "1997-01-15");
	}

	@Test
	public void superRenrivanCarriesThePeriodAndTheFileTexts() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setAnio(1997);
		filtro.setQuincena(13);
		genera("OficioSuperRenrivanReport", filtro, "1997", "13", "OFICIO No.", "SUPERISSSTE");
	}

	@Test
	public void cacrgiContaduriaCarriesTheFileTexts() throws Exception {
		genera("OficioCACRGIContaduriaReport", filtro(), "OFICINA PRINCIPAL", "Sin otro particular");
	}
}
