/*
 * Maps one telephone number row of telefono_dh, optionally tied to a Derechohabiente and a
 * CatTTelefono through many-to-one links. Only the id and the number itself are required.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "telefono_dh")
public class TelefonoDh implements Serializable {

	/**
	 * Assigned identifier with no generator; set it before persisting or the insert fails.
	 */
	private Integer idTelefonoDh;
	private Derechohabiente derechohabiente;
	private CatTTelefono catTTelefono;
	private String telefono;

	public TelefonoDh() {
	}

	/**
	 * Sets exactly the two non-nullable columns, so the row belongs to no Derechohabiente and has
	 * no phone type until the setters are called.
	 */
	public TelefonoDh(Integer idTelefonoDh, String telefono) {
		this.idTelefonoDh = idTelefonoDh;
		this.telefono = telefono;
	}

	public TelefonoDh(Integer idTelefonoDh, Derechohabiente derechohabiente,
			CatTTelefono catTTelefono, String telefono) {
		this.idTelefonoDh = idTelefonoDh;
		this.derechohabiente = derechohabiente;
		this.catTTelefono = catTTelefono;
		this.telefono = telefono;
	}

	@Id
	@Column(name = "id_telefono_dh", unique = true, nullable = false)
	public Integer getIdTelefonoDh() {
		return this.idTelefonoDh;
	}

	public void setIdTelefonoDh(Integer idTelefonoDh) {
		this.idTelefonoDh = idTelefonoDh;
	}

	/**
	 * The foreign key column is num_renrivan. Both associations are LAZY, so the getters may return
	 * proxies that need an open session to read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "num_renrivan")
	public Derechohabiente getDerechohabiente() {
		return this.derechohabiente;
	}

	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_t_telefono")
	public CatTTelefono getCatTTelefono() {
		return this.catTTelefono;
	}

	public void setCatTTelefono(CatTTelefono catTTelefono) {
		this.catTTelefono = catTTelefono;
	}

	/**
	 * Held as a String of up to 15 characters, so leading zeros and symbols such as a plus sign
	 * are kept. No format check is done.
	 */
	@Column(name = "telefono", nullable = false, length = 15)
	public String getTelefono() {
		return this.telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

}
