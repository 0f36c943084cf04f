/*
 * JPA entity for table nomina. Each row links to a CargaNomina, to a CatPagaduria through a
 * two-column key, and to its set of NominaDetalle rows. Hibernate generates the id. Persist, merge
 * and remove on a Nomina cascade both to its CargaNomina and to its details. The mapping
 * annotations sit on the getters, so state is accessed through the getter/setter pairs.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "nomina")
public class Nomina implements Serializable {

	private Integer idNomina;
	private CargaNomina cargaNomina;
	private CatPagaduria catPagaduria;
	private Integer quincena;
	private Integer anio;
	private String generoPago;
	private String eliminado;
	private Set<NominaDetalle> detalle;

	public Nomina() {
	}

	public Nomina(Integer idNomina) {
		this.idNomina = idNomina;
	}

	public Nomina(Integer idNomina, CargaNomina cargaNomina,
			CatPagaduria catPagaduria, Integer quincena, Integer anio,
			String generoPago, String eliminado) {
		this.idNomina = idNomina;
		this.cargaNomina = cargaNomina;
		this.catPagaduria = catPagaduria;
		this.quincena = quincena;
		this.anio = anio;
		this.generoPago = generoPago;
		this.eliminado = eliminado;
	}

	/**
	 * With the increment strategy, Hibernate reads the current maximum id_nomina once and then
	 * hands out successive values from memory for new rows.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_nomina", unique = true, nullable = false)
	public Integer getIdNomina() {
		return this.idNomina;
	}

	public void setIdNomina(Integer idNomina) {
		this.idNomina = idNomina;
	}

	/**
	 * CascadeType.ALL on this many-to-one includes REMOVE, so deleting a Nomina also deletes the
	 * CargaNomina it references.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@JoinColumn(name = "id_carga_nomina")
	public CargaNomina getCargaNomina() {
		return this.cargaNomina;
	}

	public void setCargaNomina(CargaNomina cargaNomina) {
		this.cargaNomina = cargaNomina;
	}
	/**
	 * CatPagaduria is joined on both id_cat_pagaduria and id_cat_ramo, so the pair must match one
	 * CatPagaduria key. Setting the reference writes both columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({ 
        @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
        @JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	@Column(name = "quincena")
	public Integer getQuincena() {
		return this.quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	@Column(name = "anio")
	public Integer getAnio() {
		return this.anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	@Column(name = "genero_pago", length = 1)
	public String getGeneroPago() {
		return this.generoPago;
	}

	public void setGeneroPago(String generoPago) {
		this.generoPago = generoPago;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	/**
	 * NominaDetalle owns the foreign key through its nomina property, so a detail links to this
	 * Nomina only when that property is set. Adding a detail to this set cascades its persist but
	 * does not set that link. The set is null on a newly constructed Nomina until setDetalle is
	 * called.
	 */
	@OneToMany(mappedBy = "nomina", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@Column(name = "id_nomina_detalle")
	public Set<NominaDetalle> getDetalle() {
		return detalle;
	}

	public void setDetalle(Set<NominaDetalle> detalle) {
		this.detalle = detalle;
	}

}
