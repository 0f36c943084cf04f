/*
 * Maps an interes_moratorio row linking one credit to porcentaje, monto, an anio and quincena pair
 * and a one-character interes_moratorio value. The credit is a required lazy many-to-one join, the
 * id comes from Hibernate's increment generator, and all persistent state goes through the
 * annotated getters. toString lists every field on one line.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "interes_moratorio")
public class InteresMoratorio implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across recompiles as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 466722577639457242L;
	private Integer idInteresMoratorio;
	private CreditoOtorgado creditoOtorgado;
	private Double porcentaje;
	private Double monto;
	/**
	 * anio and quincena are plain integers with no range check, so any pair, null included, is
	 * accepted and stored as given.
	 */
	private Integer anio;
	private Integer quincena;
	/**
	 * Its column is mapped with length 1, so the value should hold at most one character.
	 */
	private String  interesMoratorio;
	
	public InteresMoratorio() {}
	
	public InteresMoratorio(Integer idInteresMoratorio, CreditoOtorgado creditoOtorgado){
		this.idInteresMoratorio = idInteresMoratorio;
		this.creditoOtorgado    = creditoOtorgado;
	}
	
	public InteresMoratorio(Integer idInteresMoratorio, CreditoOtorgado creditoOtorgado, Double porcentaje, Double monto, Integer anio, Integer quincena, String interesMoratorio){
		this.idInteresMoratorio = idInteresMoratorio;
		this.creditoOtorgado    = creditoOtorgado;
		this.porcentaje         = porcentaje;
		this.monto              = monto;
		this.anio               = anio;
		this.quincena           = quincena;
		this.interesMoratorio   = interesMoratorio;
	}
	
    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")
    @Column(name = "id_interes_moratorio", unique = true, nullable = false)
	public Integer getIdInteresMoratorio() {
		return idInteresMoratorio;
	}

	public void setIdInteresMoratorio(Integer idInteresMoratorio) {
		this.idInteresMoratorio = idInteresMoratorio;
	}

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="id_credito_otorgado", nullable = false)
	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

    /**
     * Precision 3 here against 7 for monto only affects a schema generated from these mappings.
     */
    @Column(name = "porcentaje", precision = 3)
	public Double getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(Double porcentaje) {
		this.porcentaje = porcentaje;
	}

    @Column(name = "monto", precision = 7)
	public Double getMonto() {
		return monto;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

    @Column(name = "anio")
	public Integer getAnio() {
		return anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

    @Column(name = "quincena")
	public Integer getQuincena() {
		return quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

    @Column(name = "interes_moratorio", length = 1)
	public String getInteresMoratorio() {
		return interesMoratorio;
	}

	public void setInteresMoratorio(String interesMoratorio) {
		this.interesMoratorio = interesMoratorio;
	}
	
    /**
     * Concatenation turns null fields into the text null. Appending creditoOtorgado calls its
     * toString, which touches the lazily loaded credit, so the association must be loadable when
     * this method runs.
     */
    @Override
    public String toString() {
    	return "[ " + getClass().getName() + " ] " + "ID: " + idInteresMoratorio + ", " + 
                                                     "CreditoOtorgado: " + creditoOtorgado + ", " +
                                                     "Porcentaje: " + porcentaje + ", " +
                                                     "Monto: " + monto + ", " +
                                                     "Anio: " + anio + ", " +
                                                     "Quincena: " + quincena + ", " +
                                                     "InteresMoratorio: " + interesMoratorio;
    }
}
