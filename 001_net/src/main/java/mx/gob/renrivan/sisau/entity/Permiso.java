/*
 * Carries a single permission name, filled by PermisoRowMapper and read back by
 * Usuario.getPermisosAsStrings.
 */
package mx.gob.renrivan.sisau.entity;

/**
 * A row of the sign-in system's CAT_PERMISO.
 */
public class Permiso {

	private String nombre;

	public Permiso() {
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
