package net.evdator.application.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.vo.DataUserVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example's sign-in and calls: the login view data come from the sign-in tables, and the two
 * holidays added through the catalog bean are listed back from the database.
 */
public class ClienteEjemploTest {

	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void signsInAndAddsTwoHolidays() throws Exception {
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());

		DataUserVO usuario = ejemplo.accesar();
		assertEquals(ClienteEjemplo.USUARIO, usuario.getUsuario());
		assertEquals("Usuario", usuario.getNombre());
		assertEquals("Ejemplo", usuario.getApellidoMat());
		assertTrue(usuario.getPerfiles().contains("ADMINISTRADOR"));
		assertTrue(usuario.getPrivilegios().contains("CATALOGOS"));
		assertEquals("ANALISTA", usuario.getPuesto());

		List<CatDiaFestivo> dias = ejemplo.agregarYListar();
		assertEquals(2, dias.size());
		List<String> leidos = new ArrayList<String>();
		for (CatDiaFestivo dia : dias) {
			leidos.add(dia.getDia() + "/" + dia.getMes() + " " + dia.getMotivo());
		}
		assertTrue(leidos.toString(), leidos.contains("1/1 Anio nuevo"));
		assertTrue(leidos.toString(), leidos.contains("16/9 Dia de la independencia"));
	}
}
