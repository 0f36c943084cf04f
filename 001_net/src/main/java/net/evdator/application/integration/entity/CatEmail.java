/*
 * Maps each row of the cat_email table to an object with an integer key and three text columns.
 * The @Id and @Column annotations sit on the getters, so JPA uses property access: it reads and
 * writes state through these getter and setter pairs rather than the fields. equals and hashCode
 * read the same four getters, so equal objects hash alike.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatEmail.
 */
@Entity
@Table(name = "cat_email")
public class CatEmail implements Serializable {

	/**
	 * Primary key from id_cat_email; it stays null after the no-argument constructor until set,
	 * and a null key on both sides still counts as equal in equals.
	 */
	private Integer idCatEmail;
	/**
	 * The setters do not check lengths, so the 50, 1000 and 1 limits in the column mappings are
	 * not enforced by this class.
	 */
	private String tema;
	private String contenido;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEmail() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEmail
	 */
	public CatEmail(Integer idCatEmail) {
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
	public CatEmail(Integer idCatEmail, String tema, String contenido,
			String eliminado) {
		this.idCatEmail = idCatEmail;
		this.tema = tema;
		this.contenido = contenido;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatEmail
	 */
	@Id
	@Column(name = "id_cat_email", unique = true, nullable = false)
	public Integer getIdCatEmail() {
		return idCatEmail;
	}

	/**
	 * @param idCatEmail
	 */
	public void setIdCatEmail(Integer idCatEmail) {
		this.idCatEmail = idCatEmail;
	}

	/**
	 * @return tema
	 */
	@Column(name = "tema", length = 50)
	public String getTema() {
		return tema;
	}

	/**
	 * @param tema
	 */
	public void setTema(String tema) {
		this.tema = tema;
	}

	/**
	 * @return contenido
	 */
	@Column(name = "contenido", length = 1000)
	public String getContenido() {
		return contenido;
	}

	/**
	 * @param contenido
	 */
	public void setContenido(String contenido) {
		this.contenido = contenido;
	}

	/**
	 * @return eliminado
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return eliminado;
	}

	/**
	 * @param eliminado
	 */
	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CatEmail))
			return false;
		CatEmail castOther = (CatEmail) other;

		// Each property matches when both references are the same, including both null, or when
		// both are non-null and equal. For example, two distinct Integer objects holding 1000 fail
		// the == test but pass equals.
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

		// Starts at 17 and folds in each property as 37 * result + hash, with 0 for null. With all
		// four properties null the result is 31860737, and larger values wrap silently in int
		// arithmetic. Changing any property while the object sits in a hash-based collection
		// changes this value.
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
