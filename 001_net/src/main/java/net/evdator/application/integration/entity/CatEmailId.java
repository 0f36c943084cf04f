/*
 * Embeddable value with the same four cat_email column mappings as the entity form, using property
 * access through its annotated getters and with no @Id of its own. Its equals and hashCode combine
 * all four properties, so two instances are equal only when the key and all three text values
 * match. That lets it act as a value in hash-based collections, as JPA expects of an embedded key.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Represent a CatEmailId.
 */
@Embeddable
public class CatEmailId implements Serializable {

	private Integer idCatEmail;
	private String tema;
	private String contenido;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEmailId() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEmail
	 */
	public CatEmailId(Integer idCatEmail) {
		this.idCatEmail = idCatEmail;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEmail
	 * @param tema
	 * @param contenido
	 * @param eliminado
	 */
	public CatEmailId(Integer idCatEmail, String tema, String contenido,
			String eliminado) {
		this.idCatEmail = idCatEmail;
		this.tema = tema;
		this.contenido = contenido;
		this.eliminado = eliminado;
	}

	@Column(name = "id_cat_email", unique = true, nullable = false)
	public Integer getIdCatEmail() {
		return this.idCatEmail;
	}

	public void setIdCatEmail(Integer idCatEmail) {
		this.idCatEmail = idCatEmail;
	}

	@Column(name = "tema", length = 50)
	public String getTema() {
		return this.tema;
	}

	public void setTema(String tema) {
		this.tema = tema;
	}

	@Column(name = "contenido", length = 1000)
	public String getContenido() {
		return this.contenido;
	}

	public void setContenido(String contenido) {
		this.contenido = contenido;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CatEmailId))
			return false;
		CatEmailId castOther = (CatEmailId) other;

		// Same rule for each property: equal references, including two nulls, or two non-null
		// values equal by equals. A null on one side only makes the whole result false.
		return ((this.getIdCatEmail() == castOther.getIdCatEmail()) || (this
				.getIdCatEmail() != null
				&& castOther.getIdCatEmail() != null && this.getIdCatEmail()
				.equals(castOther.getIdCatEmail())))
				&& ((this.getTema() == castOther.getTema()) || (this.getTema() != null
						&& castOther.getTema() != null && this.getTema()
						.equals(castOther.getTema())))
				&& ((this.getContenido() == castOther.getContenido()) || (this
						.getContenido() != null
						&& castOther.getContenido() != null && this
						.getContenido().equals(castOther.getContenido())))
				&& ((this.getEliminado() == castOther.getEliminado()) || (this
						.getEliminado() != null
						&& castOther.getEliminado() != null && this
						.getEliminado().equals(castOther.getEliminado())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Seed 17 and multiplier 37 over the four properties, with null as 0. An instance whose
		// only non-null property is idCatEmail = 1 hashes to 31911390.
		result = 37
				* result
				+ (getIdCatEmail() == null ? 0 : this.getIdCatEmail()
						.hashCode());
		result = 37 * result
				+ (getTema() == null ? 0 : this.getTema().hashCode());
		result = 37 * result
				+ (getContenido() == null ? 0 : this.getContenido().hashCode());
		result = 37 * result
				+ (getEliminado() == null ? 0 : this.getEliminado().hashCode());
		return result;
	}

}
