/*
 * Runs its steps in order on one thread. registrarUsuario makes sure the user rows exist, and
 * firmar puts the user in the two per-thread holders. Only then do accesar and agregarYListar call
 * the beans through Main.lookup, and the beans find the user there. main runs these steps between
 * new Main() and close(), prints what comes back and turns any failure into exit status 1.
 */
package net.evdator.application.example;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.remote.CRUDCatalogoDiaFestivoBeanLocal;
import net.evdator.application.remote.LoginLocal;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * Example client: does what the sign-in filter and the Flex front end do for one call. It starts
 * the program in this JVM, puts a user in the sign-in tables, signs the user in on this thread (an
 * Authentication in SecurityContextHolder and a FlexSession holding "clientInfoVO"), calls
 * loginEJB.accesarLoginView, then adds two holidays through CRUDCatalogoDiaFestivoBean and lists
 * them.
 */
public class ClienteEjemplo {

	/**
	 * Written to cat_usuario by registrarUsuario and used again as the token's credentials in
	 * firmar.
	 */
	public static final String USUARIO = "ejemplo";

	public static final String PASSWORD = "ejemplo";

	/**
	 * A FlexSession of this thread only, as BlazeDS keeps one per client.
	 */
	static class SesionLocal extends FlexSession {
		@Override
		public boolean isPushSupported() {
			return false;
		}

		/**
		 * Example: on the thread with id 1 the session id is ejemplo-1, so each thread gets its
		 * own id.
		 */
		@Override
		public String getId() {
			return "ejemplo-" + Thread.currentThread().getId();
		}
	}

	private final Main main;

	public ClienteEjemplo(Main main) {
		this.main = main;
	}

	/**
	 * Puts the user, a profile, a permission and the user's SIIC data in the sign-in tables (once)
	 * and returns the user's id.
	 */
	public long registrarUsuario() {
		// The dataSource bean of the business context, so these rows go to the database that the
		// beans read.
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// Only cat_usuario is checked: if a run stored the user and then failed on a later insert,
		// the other rows are not written on the next run.
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_usuario WHERE usuario = ?", USUARIO) == 0) {
			jdbc.update("INSERT INTO cat_usuario (usuario, password, nombre, paterno, materno, num_renrivan) VALUES (?, ?, ?, ?, ?, ?)",
					USUARIO, PASSWORD, "Usuario", "De", "Ejemplo", 1L);
			jdbc.update("INSERT INTO cat_perfil (nombre, descripcion) VALUES (?, ?)", "ADMINISTRADOR", "Perfil del ejemplo");
			jdbc.update("INSERT INTO cat_permiso (nombre, descripcion) VALUES (?, ?)", "CATALOGOS", "Permiso del ejemplo");
			long id = jdbc.queryForLong("SELECT id_cat_usuario FROM cat_usuario WHERE usuario = ?", USUARIO);
			// The inserts return no ids, so the ids are read back; MAX picks the highest id with
			// that name when the name already existed, for example 7 over 3.
			int perfil = jdbc.queryForInt("SELECT MAX(id_cat_perfil) FROM cat_perfil WHERE nombre = ?", "ADMINISTRADOR");
			int permiso = jdbc.queryForInt("SELECT MAX(id_cat_permiso) FROM cat_permiso WHERE nombre = ?", "CATALOGOS");
			jdbc.update("INSERT INTO usuario_perfil (id_cat_usuario, id_cat_perfil) VALUES (?, ?)", id, perfil);
			jdbc.update("INSERT INTO perfil_permiso (id_cat_perfil, id_cat_permiso) VALUES (?, ?)", perfil, permiso);
			jdbc.update("INSERT INTO cat_user_info (id_cat_usuario, puesto, ramo, pagaduria, entidad, unidad_administrat, delegacion, oficina) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					id, "ANALISTA", 1, "001", 9, 1, 1, 1);
		}
		return jdbc.queryForLong("SELECT id_cat_usuario FROM cat_usuario WHERE usuario = ?", USUARIO);
	}

	/**
	 * Signs the user in on the calling thread, as the sign-in filter and BlazeDS do per request.
	 */
	public void firmar(long idUsuario) {
		// The three-argument token counts as authenticated, with the single authority ROLE_USER.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(USUARIO, PASSWORD,
				new GrantedAuthority[] { new GrantedAuthorityImpl("ROLE_USER") }));
		ClientInfoVO clientInfo = new ClientInfoVO();
		// Narrowed to int: an id above Integer.MAX_VALUE would wrap, so 2147483648 would become
		// -2147483648.
		clientInfo.setIdUser((int) idUsuario);
		clientInfo.setIp("127.0.0.1");
		FlexSession session = new SesionLocal();
		session.setAttribute("clientInfoVO", clientInfo);
		// Bound to this thread only; a call made from another thread finds no session.
		FlexContext.setThreadLocalSession(session);
	}

	public DataUserVO accesar() throws Exception {
		return main.lookup("loginEJB", LoginLocal.class).accesarLoginView(new DataUserVO());
	}

	/**
	 * Adds two holidays after the highest id in the catalog and returns them as listed back (the
	 * catalog lists the rows not deleted, eliminado '0').
	 */
	public List<CatDiaFestivo> agregarYListar() throws Exception {
		CRUDCatalogoDiaFestivoBeanLocal catalogo = main.lookup("CRUDCatalogoDiaFestivoBean", CRUDCatalogoDiaFestivoBeanLocal.class);
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// COALESCE makes an empty table give 1; with a highest id of 12, the two new holidays get
		// 13 and 14.
		int siguiente = jdbc.queryForInt("SELECT COALESCE(MAX(id_cat_dia_festivo), 0) + 1 FROM cat_dia_festivo");
		catalogo.saveCatDiaFestivo(diaFestivo(siguiente, 1, 1, "Anio nuevo"));
		// The arguments are id, day and month, so 16, 9 is the 16th day of the 9th month.
		catalogo.saveCatDiaFestivo(diaFestivo(siguiente + 1, 16, 9, "Dia de la independencia"));
		List<CatDiaFestivo> nuevos = new ArrayList<CatDiaFestivo>();
		for (CatDiaFestivo dia : catalogo.findCatDiaFestivos()) {
			// Rows from id siguiente up are kept, so rows that another client added meanwhile with
			// higher ids are returned too.
			if (dia.getIdCatDiaFestivo() >= siguiente) {
				nuevos.add(dia);
			}
		}
		return nuevos;
	}

	private static CatDiaFestivo diaFestivo(int id, int dia, int mes, String motivo) {
		CatDiaFestivo festivo = new CatDiaFestivo();
		festivo.setIdCatDiaFestivo(id);
		festivo.setDia(dia);
		festivo.setMes(mes);
		// The year is the same fixed value for every holiday this example adds.
		festivo.setAnio(2026);
		festivo.setMotivo(motivo);
		festivo.setEliminado("0");
		return festivo;
	}

	public static void main(String[] args) throws Exception {
		Main main = new Main();
		// Set to 1 on any exception, so the process exit status tells whether the example
		// succeeded.
		int estado = 0;
		try {
			ClienteEjemplo ejemplo = new ClienteEjemplo(main);
			ejemplo.firmar(ejemplo.registrarUsuario());
			DataUserVO usuario = ejemplo.accesar();
			System.out.println("Usuario: " + usuario.getUsuario() + " (" + usuario.getNombre() + " "
					+ usuario.getApellidoPat() + " " + usuario.getApellidoMat() + ")");
			System.out.println("Perfiles: " + usuario.getPerfiles() + ", privilegios: " + usuario.getPrivilegios()
					+ ", puesto: " + usuario.getPuesto());
			for (CatDiaFestivo dia : ejemplo.agregarYListar()) {
				System.out.println("Dia festivo " + dia.getIdCatDiaFestivo() + ": " + dia.getDia() + "/" + dia.getMes()
						+ "/" + dia.getAnio() + " " + dia.getMotivo());
			}
		} catch (Exception e) {
			e.printStackTrace();
			estado = 1;
		} finally {
			// Runs even after a failure, so the container, the context and the SMTP server stop
			// before the JVM exits.
			main.close();
		}
		// some services keep non-daemon threads (a java.util.Timer), so the example ends the JVM itself
		System.exit(estado);
	}
}
