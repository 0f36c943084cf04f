/*
 * Carries a single profile name, filled by PerfilRowMapper and read back by
 * Usuario.getPerfilesAsStrings.
 */
package mx.gob.renrivan.sisau.entity;

/**
 * A row of the sign-in system's CAT_PERFIL.
 */
public class Perfil {

	private String nombre;

	public Perfil() {
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
