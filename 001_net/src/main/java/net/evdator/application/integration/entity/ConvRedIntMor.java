/*
 * Maps one row of conv_red_int_mor, which ties a CreditoOtorgado to a CatReduccionInt and stores a
 * folio, date, status, term and amount for that pair. Hibernate reads the mapping from the
 * annotated getters, not the fields. It builds instances through the no-argument constructor. The
 * two other constructors let a caller fill either the id, both links and the folio, or every
 * column at once.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "conv_red_int_mor")
public class ConvRedIntMor implements Serializable {
	private Integer idConvRedIntMor;
	private CreditoOtorgado creditoOtorgado;
	private CatReduccionInt catReduccionInt;
	private Integer folioConvenio;
	private Date fecha;
	private Integer quincena20;
	private String estatus;
	private Integer plazo;
	private Double monto;

	/**
	 * JPA needs this no-argument constructor to create the entity before it sets each property
	 * from a row.
	 */
	public ConvRedIntMor() {
	}

	/**
	 * Leaves fecha, quincena20, estatus, plazo and monto null, which their columns allow because
	 * none of them is declared not null.
	 */
	public ConvRedIntMor(Integer idConvRedIntMor,
			CreditoOtorgado creditoOtorgado, CatReduccionInt catReduccionInt,
			Integer folioConvenio) {
		this.idConvRedIntMor = idConvRedIntMor;
		this.creditoOtorgado = creditoOtorgado;
		this.catReduccionInt = catReduccionInt;
		this.folioConvenio = folioConvenio;
	}

	public ConvRedIntMor(Integer idConvRedIntMor,
			CreditoOtorgado creditoOtorgado, CatReduccionInt catReduccionInt,
			Integer folioConvenio, Date fecha, Integer quincena20,
			String estatus, Integer plazo, Double monto) {
		this.idConvRedIntMor = idConvRedIntMor;
		this.creditoOtorgado = creditoOtorgado;
		this.catReduccionInt = catReduccionInt;
		this.folioConvenio = folioConvenio;
		this.fecha = fecha;
		this.quincena20 = quincena20;
		this.estatus = estatus;
		this.plazo = plazo;
		this.monto = monto;
	}


	/**
	 * No generator is declared, so the caller must assign the id before the row is persisted.
	 */
	@Id
	@Column(name = "id_conv_red_int_mor", unique = true, nullable = true)
	public Integer getIdConvRedIntMor() {
		return this.idConvRedIntMor;
	}

	public void setIdConvRedIntMor(Integer idConvRedIntMor) {
		this.idConvRedIntMor = idConvRedIntMor;
	}

	/**
	 * The link is lazy, so the CreditoOtorgado is loaded on first access, and that access must
	 * happen while the persistence session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado", nullable = true)
	public CreditoOtorgado getCreditoOtorgado() {
		return this.creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_reduccion_int", nullable = true)
	public CatReduccionInt getCatReduccionInt() {
		return this.catReduccionInt;
	}

	public void setCatReduccionInt(CatReduccionInt catReduccionInt) {
		this.catReduccionInt = catReduccionInt;
	}

	@Column(name = "folio_convenio", nullable = true)
	public Integer getFolioConvenio() {
		return this.folioConvenio;
	}

	public void setFolioConvenio(Integer folioConvenio) {
		this.folioConvenio = folioConvenio;
	}

	/**
	 * TemporalType.DATE keeps only the calendar day, so any time of day on the Date is dropped
	 * when the row is written.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	@Column(name = "quincena_20")
	public Integer getQuincena20() {
		return this.quincena20;
	}

	public void setQuincena20(Integer quincena20) {
		this.quincena20 = quincena20;
	}

	/**
	 * The status column holds a single character, so a longer string does not fit it as mapped.
	 */
	@Column(name = "estatus", length = 1)
	public String getEstatus() {
		return this.estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

	@Column(name = "plazo")
	public Integer getPlazo() {
		return this.plazo;
	}

	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}

	@Column(name = "monto", precision = 10)
	public Double getMonto() {
		return this.monto;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

}
