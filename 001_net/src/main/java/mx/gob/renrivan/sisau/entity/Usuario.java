/*
 * Bundles one account's identity fields with two arrays of granted profiles and permissions.
 * UsuarioRowMapper fills the scalar fields. The arrays are set afterwards through setPerfiles and
 * setPermisos, and the two AsStrings methods flatten them into name lists. The arrays are stored
 * and returned as the same references, so a change made through either side shows on the other.
 */
package mx.gob.renrivan.sisau.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A user of the sign-in system (row of CAT_USUARIO) with the profiles and permissions granted to
 * it.
 */
public class Usuario {

	private Long idCatUsuario;
	private String usuario;
	private String password;
	private String nombre;
	private String paterno;
	private String materno;
	/**
	 * Stays null when the source column is NULL, because UsuarioRowMapper resets it after reading,
	 * so callers must not unbox it without a check.
	 */
	private Long numRENRIVAN;
	private Perfil[] perfiles;
	private Permiso[] permisos;

	public Usuario() {
	}

	public Long getIdCatUsuario() {
		return idCatUsuario;
	}

	public void setIdCatUsuario(Long idCatUsuario) {
		this.idCatUsuario = idCatUsuario;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}

	public Long getNumRENRIVAN() {
		return numRENRIVAN;
	}

	public void setNumRENRIVAN(Long numRENRIVAN) {
		this.numRENRIVAN = numRENRIVAN;
	}

	public Perfil[] getPerfiles() {
		return perfiles;
	}

	public void setPerfiles(Perfil[] perfiles) {
		this.perfiles = perfiles;
	}

	public Permiso[] getPermisos() {
		return permisos;
	}

	public void setPermisos(Permiso[] permisos) {
		this.permisos = permisos;
	}

	/**
	 * The profile names, in the order of getPerfiles(); empty when no profiles are set.
	 */
	public List<String> getPerfilesAsStrings() {
		List<String> nombres = new ArrayList<String>();
		// A null array gives an empty list, not null, so callers can iterate at once. An array
		// holding a null element would throw on getNombre.
		if (perfiles != null) {
			for (Perfil p : perfiles) {
				nombres.add(p.getNombre());
			}
		}
		return nombres;
	}

	/**
	 * The permission names, in the order of getPermisos(); empty when no permissions are set.
	 */
	public List<String> getPermisosAsStrings() {
		List<String> nombres = new ArrayList<String>();
		// Same null handling as getPerfilesAsStrings, and duplicate names are kept in array order.
		if (permisos != null) {
			for (Permiso p : permisos) {
				nombres.add(p.getNombre());
			}
		}
		return nombres;
	}
}
