/*
 * Maps cuenta_renrivan, a table holding a generated id and an account number, and adds one display
 * value that is never stored.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * Encapsula la representación a la tabla CUENTA_RENRIVAN.
 * 
 */
@Entity
@Table(name = "cuenta_renrivan")
public class CuentaRenrivan implements Serializable {
	private Integer idCuentaRenrivan;
	private String numCuentaRenrivan;

	private String formattedNumber;
	
	/**
	* Constructor vacío.
	*/
	public CuentaRenrivan() {
	}

	/**
	 * Constructor con parámetros sin entidades.
	 * 
	 * 
	 * @param idCuentaRenrivan
	 * @param numCuentaRenrivan
	 */
	public CuentaRenrivan(Integer idCuentaRenrivan, String numCuentaRenrivan) {
		super();
		this.idCuentaRenrivan = idCuentaRenrivan;
		this.numCuentaRenrivan = numCuentaRenrivan;
	}

	/**
	 * Ids come from Hibernate's increment strategy, one above the highest id it finds: if the top
	 * stored id is 7, new rows get 8, then 9.
	 */
	@Id
	@GenericGenerator(name="generator", strategy="increment")
	@GeneratedValue(generator="generator")
	@Column(name = "id_cuenta_renrivan", unique = true, nullable = false)
	public Integer getIdCuentaRenrivan() {
		return this.idCuentaRenrivan;
	}

	public void setIdCuentaRenrivan(Integer idCuentaRenrivan) {
		this.idCuentaRenrivan = idCuentaRenrivan;
	}

	/**
	 * Required, and at most 11 characters in the generated column.
	 */
	@Column(name = "num_cuenta_renrivan", nullable = false, length = 11)
	public String getNumCuentaRenrivan() {
		return this.numCuentaRenrivan;
	}

	public void setNumCuentaRenrivan(String numCuentaRenrivan) {
		this.numCuentaRenrivan = numCuentaRenrivan;
	}

	@Transient
	public String getFormattedNumber() {
		return formattedNumber;
	}

	public void setFormattedNumber(String formattedNumber) {
		this.formattedNumber = formattedNumber;
	}

}
