/*
 * JPA entity for cat_r_pensionado that ties an eliminado flag to a required, lazily loaded
 * CatRamo. Unlike the other entities here, it defines equality by its ramo rather than by object
 * identity. This affects how instances behave in sets and as map keys.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * CatRPensionado
 *
 */
@Entity
@Table(name = "cat_r_pensionado")
public class CatRPensionado implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 5582249405596338574L;
	private Integer idCatRPensionado;
	private CatRamo catRamo;
	private String eliminado;

	// Constructors

	/** default constructor */
	public CatRPensionado() {
	}

	/** minimal constructor */
	public CatRPensionado(Integer idCatRPensionado, CatRamo catRamo) {
		this.idCatRPensionado = idCatRPensionado;
		this.catRamo = catRamo;
	}

	/** full constructor */
	public CatRPensionado(Integer idCatRPensionado, CatRamo catRamo, String eliminado) {
		this.idCatRPensionado = idCatRPensionado;
		this.catRamo = catRamo;
		this.eliminado = eliminado;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_r_pensionado", unique = true, nullable = false)
	public Integer getIdCatRPensionado() {
		return this.idCatRPensionado;
	}

	public void setIdCatRPensionado(Integer idCatRPensionado) {
		this.idCatRPensionado = idCatRPensionado;
	}

	/**
	 * LAZY: the field may hold a provider proxy until first use, and equals and hashCode work on
	 * that value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_ramo", nullable = false)
	public CatRamo getCatRamo() {
		return this.catRamo;
	}

	public void setCatRamo(CatRamo catRamo) {
		this.catRamo = catRamo;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	@Override
	public boolean equals(Object obj) {
		// The instanceof test also yields false for a null argument.
		if (!(obj instanceof CatRPensionado))
			return false;
		CatRPensionado catr = (CatRPensionado) obj;
		// When this record has no ramo, equals returns false without looking at the other object.
		if(catRamo == null)
			return false;
		// The id plays no part in equality. CatRamo defines no equals of its own, so two records
		// match only when they hold the same CatRamo instance, for example within one persistence
		// context.
		return this.catRamo.equals(catr.getCatRamo());
	}
	
	@Override
	public int hashCode() {
		// With no ramo, this falls back to the identity hash. Otherwise it hashes the ramo, so
		// records equal by the rule above share a hash code. Changing catRamo after adding the
		// record to a hash set changes that hash code.
		if(catRamo == null)
			return super.hashCode();
		return catRamo.hashCode();
	}
}
