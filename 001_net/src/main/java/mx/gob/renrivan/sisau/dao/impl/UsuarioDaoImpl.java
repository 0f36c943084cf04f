/*
 * Reads users from CAT_USUARIO and attaches their profiles and permissions. getByUsername runs
 * three queries: the user row, then profiles through USUARIO_PERFIL, then permissions through
 * PERFIL_PERMISO joined to those profiles. The two private helpers always return an array, never
 * null, so callers can iterate without checks.
 */
package mx.gob.renrivan.sisau.dao.impl;

import java.util.ArrayList;
import java.util.List;

import mx.gob.renrivan.sisau.dao.UsuarioDao;
import mx.gob.renrivan.sisau.entity.Perfil;
import mx.gob.renrivan.sisau.entity.Permiso;
import mx.gob.renrivan.sisau.entity.Usuario;
import mx.gob.renrivan.sisau.entity.mapper.PerfilRowMapper;
import mx.gob.renrivan.sisau.entity.mapper.PermisoRowMapper;
import mx.gob.renrivan.sisau.entity.mapper.UsuarioRowMapper;

import org.springframework.jdbc.core.simple.SimpleJdbcDaoSupport;

public class UsuarioDaoImpl extends SimpleJdbcDaoSupport implements UsuarioDao {
	
	/**
	 * True only when exactly one row matches; zero rows give false, and so do duplicates (a count
	 * of 2).
	 */
	public boolean exists(String usuario) {
		String sql = "SELECT COUNT(usuario) FROM CAT_USUARIO WHERE usuario=?";
		int count = getSimpleJdbcTemplate().queryForInt(sql, usuario);
		return count == 1;
	}

	/**
	 * Spring's queryForObject throws when the username matches no row or several rows, so an
	 * unknown user ends in an exception, not a null.
	 */
	public Usuario getByUsername(String username) {
		String sql = "SELECT * FROM CAT_USUARIO WHERE usuario=?";
		Usuario user = getSimpleJdbcTemplate().queryForObject(sql,
				new UsuarioRowMapper(), username);
		// Both follow-up queries filter on the username again, not on the loaded row's id.
		user.setPerfiles(getPerfilesByUserName(username));
		user.setPermisos(getPermisosByUserName(username));
		return user;
	}
	
	public Usuario getByIdCatUsuario(Integer idCatUsuario) {
		
		List<Usuario> listaUsuariosEncontrados = new ArrayList<Usuario>();
		
		Usuario usuarioEncontrado = new Usuario();
		
		 if (listaUsuariosEncontrados.size() != 0) {
			 
			 usuarioEncontrado = listaUsuariosEncontrados.get(0);
	     }
		
		return usuarioEncontrado;
	}

	private Perfil[] getPerfilesByUserName(String username) {
		StringBuilder sql = new StringBuilder("SELECT p.* ");
		sql.append("FROM CAT_PERFIL p ");
		sql.append("JOIN USUARIO_PERFIL up ON p.id_cat_perfil = up.id_cat_perfil ");
		sql.append("JOIN CAT_USUARIO u ON up.id_cat_usuario = u.id_cat_usuario ");
		sql.append("WHERE u.usuario=?");

		List<Perfil> perfiles = getSimpleJdbcTemplate().query(sql.toString(), new PerfilRowMapper(), username);
		
		// An empty result becomes a zero-length array, so the user always receives a non-null
		// array.
		if (perfiles != null && perfiles.size() > 0) {
			return perfiles.toArray(new Perfil[perfiles.size()]);
		}

		return new Perfil[0];
	}

	/**
	 * There is no DISTINCT, so a permission granted by several of the user's profiles appears once
	 * per profile.
	 */
	private Permiso[] getPermisosByUserName(String username) {
		StringBuilder sql = new StringBuilder("SELECT pm.* ");
		sql.append("FROM CAT_PERMISO pm ");
		sql.append("JOIN PERFIL_PERMISO pp ON pm.id_cat_permiso = pp.id_cat_permiso ");
		sql.append("JOIN CAT_PERFIL p ON pp.id_cat_perfil = p.id_cat_perfil ");
		sql.append("JOIN USUARIO_PERFIL up ON p.id_cat_perfil = up.id_cat_perfil ");
		sql.append("JOIN CAT_USUARIO u ON up.id_cat_usuario = u.id_cat_usuario ");
		sql.append("WHERE u.usuario=?");

		List<Permiso> permisos = getSimpleJdbcTemplate().query(sql.toString(), new PermisoRowMapper(), username);
		
		if (permisos != null && permisos.size() > 0) {
			return permisos.toArray(new Permiso[permisos.size()]);
		}

		return new Permiso[0];
	}

}
