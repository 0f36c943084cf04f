package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Clase que mapea la tabla "citatorio".
 * 
 * 
 */
@Entity
@Table(name = "citatorio")
public class Citatorio implements Serializable, Comparable<Citatorio> {

	/**
	 * SerialVersionUID.
	 */
	private static final long serialVersionUID = -1162111996459789384L;

	/**
	 * Hibernate's increment strategy fills this id when the entity is saved, as one above the
	 * highest id it has seen in the table.
	 */
	private Integer idCitatorio;
	private CreditoOtorgado creditoOtorgado;
	/**
	 * Mapped as a DATE, so no time of day is stored. It is required and is the only sort key.
	 */
	private Date fecha;
	private Integer numeroDia;
	/**
	 * Single-character number of the summons.
	 */
	private String numCitatorio;

	public Citatorio() {
	}

	/**
	 * Sets the id and the required date. The credit link stays null, since its column allows it.
	 */
	public Citatorio(Integer idCitatorio, Date fecha) {
		this.idCitatorio = idCitatorio;
		this.fecha = fecha;
	}

	public Citatorio(Integer idCitatorio, CreditoOtorgado creditoOtorgado, Date fecha, Integer numeroDia, String numCitatorio) {
		this.idCitatorio = idCitatorio;
		this.creditoOtorgado = creditoOtorgado;
		this.fecha = fecha;
		this.numeroDia = numeroDia;
		this.numCitatorio = numCitatorio;
	}

	/**
	 * Devuelve el idCitatorio.
	 * 
	 * @return the idCitatorio
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_citatorio", unique = true, nullable = false)
	public Integer getIdCitatorio() {
		return idCitatorio;
	}

	/**
	 * Cambio el idCitatorio.
	 * 
	 * @param idCitatorio
	 *            the idCitatorio to set
	 */
	public void setIdCitatorio(Integer idCitatorio) {
		this.idCitatorio = idCitatorio;
	}

	/**
	 * Devuelve el creditoOtorgado.
	 * 
	 * @return the creditoOtorgado
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado")
	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	/**
	 * Cambio el creditoOtorgado.
	 * 
	 * @param creditoOtorgado
	 *            the creditoOtorgado to set
	 */
	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	/**
	 * Devuelve el fecha.
	 * 
	 * @return the fecha
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", nullable = false, length = 4)
	public Date getFecha() {
		return fecha;
	}

	/**
	 * Cambio el fecha.
	 * 
	 * @param fecha
	 *            the fecha to set
	 */
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	/**
	 * Devuelve el numeroDia.
	 * 
	 * @return the numeroDia
	 */
	@Column(name = "numero_dia")
	public Integer getNumeroDia() {
		return numeroDia;
	}

	/**
	 * Cambio el numeroDia.
	 * 
	 * @param numeroDia
	 *            the numeroDia to set
	 */
	public void setNumeroDia(Integer numeroDia) {
		this.numeroDia = numeroDia;
	}

	/**
	 * Devuelve el numCitatorio.
	 * 
	 * @return the numCitatorio
	 */
	@Column(name = "num_citatorio", length = 1)
	public String getNumCitatorio() {
		return numCitatorio;
	}

	/**
	 * Cambia el numCitatorio.
	 * 
	 * @param numCitatorio
	 *            the numCitatorio to set
	 */
	public void setNumCitatorio(String numCitatorio) {
		this.numCitatorio = numCitatorio;
	}

	/**
	 * Compara la fecha de este citatorio con otro citatorio para ordenarlos.
	 */
	public int compareTo(Citatorio c) {
		// Ordering uses the date only, so two summons on the same day compare as equal. A null
		// date on either side throws NullPointerException.
		return this.fecha.compareTo(c.fecha);
	}

}
