/*
 * Maps a row of cuenta_bancaria to an entity accessed through its getters, with lazy links to the
 * holder and the bank and three text columns for the account data. Its id has no generator, so the
 * caller supplies it through the one-argument constructor or setIdCuentaBancaria before the row is
 * saved.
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

/**
 * Encapsula la representación a la tabla CUENTA_BANCARIA.
 * 
 */
@Entity
@Table(name = "cuenta_bancaria")
public class CuentaBancaria implements Serializable {
	private Integer idCuentaBancaria;
	private Derechohabiente derechohabiente;
	private CatBanco catBanco;
	private String clabe;
	private String numCtaBancaria;
	private String sucursal;

	/**
	* Constructor vacío.
	*/
	public CuentaBancaria() {
	}

	/**
	 * Constructor con Parámetros CON Clave Primaria.
	 * 
	 * @param idCuentaBancaria
	 */
	public CuentaBancaria(Integer idCuentaBancaria) {
		super();
		// Only the key is set, leaving the links and account data null, which the mapping permits
		// since none of those columns is non-null.
		this.idCuentaBancaria = idCuentaBancaria;
	}

	/**
	 * Constructor con todos los Parámetros.
	 * 
	 * 
	 * @param idCuentaBancaria
	 * @param derechohabiente
	 * @param catBanco
	 * @param clabe
	 * @param numCtaBancaria
	 * @param sucursal
	 */
	public CuentaBancaria(Integer idCuentaBancaria,
			Derechohabiente derechohabiente, CatBanco catBanco, String clabe,
			String numCtaBancaria, String sucursal) {
		super();
		this.idCuentaBancaria = idCuentaBancaria;
		this.derechohabiente = derechohabiente;
		this.catBanco = catBanco;
		this.clabe = clabe;
		this.numCtaBancaria = numCtaBancaria;
		this.sucursal = sucursal;
	}

	@Id
	@Column(name = "id_cuenta_bancaria", unique = true, nullable = false)
	public Integer getIdCuentaBancaria() {
		return this.idCuentaBancaria;
	}

	public void setIdCuentaBancaria(Integer idCuentaBancaria) {
		this.idCuentaBancaria = idCuentaBancaria;
	}

	/**
	 * Same num_renrivan join column name as in CreditoSol, but nullable here, so an account can be
	 * saved without a holder.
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
	@JoinColumn(name = "id_cat_banco")
	public CatBanco getCatBanco() {
		return this.catBanco;
	}

	public void setCatBanco(CatBanco catBanco) {
		this.catBanco = catBanco;
	}

	/**
	 * The lengths 18, 30 and 100 on these three columns describe the generated schema; the setters
	 * neither trim nor check the strings.
	 */
	@Column(name = "clabe", length = 18)
	public String getClabe() {
		return this.clabe;
	}

	public void setClabe(String clabe) {
		this.clabe = clabe;
	}

	@Column(name = "num_cta_bancaria", length = 30)
	public String getNumCtaBancaria() {
		return this.numCtaBancaria;
	}

	public void setNumCtaBancaria(String numCtaBancaria) {
		this.numCtaBancaria = numCtaBancaria;
	}

	@Column(name = "sucursal", length = 100)
	public String getSucursal() {
		return this.sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

}
