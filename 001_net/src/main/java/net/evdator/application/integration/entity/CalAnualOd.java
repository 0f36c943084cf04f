/*
 * JPA entity for the cal_anual_od table: a year and a date that belong to one CatPagaduria, a
 * one-character eliminado flag, and a set of CalAnualOdDet detail rows. The parent link uses a
 * two-column key. The details are loaded lazily and cascaded with every operation on this row.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="cal_anual_od")
public class CalAnualOd
  implements Serializable
{
  private Integer idCalAnualOd;
  private CatPagaduria catPagaduria;
  private Integer anio;
  private Date fecha;
  private String eliminado;
  /**
   * Starts as an empty set so a new instance can take details without a null check. The full
   * constructor replaces it with the caller's set as given.
   */
  private Set<CalAnualOdDet> calAnualOdDets = new HashSet(0);

  public CalAnualOd()
  {
  }

  public CalAnualOd(Integer idCalAnualOd, CatPagaduria catPagaduria)
  {
    this.idCalAnualOd = idCalAnualOd;
    this.catPagaduria = catPagaduria;
  }

  public CalAnualOd(Integer idCalAnualOd, CatPagaduria catPagaduria, Integer anio, Date fecha, String eliminado, Set<CalAnualOdDet> calAnualOdDets)
  {
    this.idCalAnualOd = idCalAnualOd;
    this.catPagaduria = catPagaduria;
    this.anio = anio;
    this.fecha = fecha;
    this.eliminado = eliminado;
    this.calAnualOdDets = calAnualOdDets;
  }

  @Id
  @GenericGenerator(name="generator", strategy="increment")
  @GeneratedValue(generator="generator")
  @Column(name="id_cal_anual_od", unique=true, nullable=false)
  public Integer getIdCalAnualOd()
  {
    return this.idCalAnualOd;
  }

  public void setIdCalAnualOd(Integer idCalAnualOd) {
    this.idCalAnualOd = idCalAnualOd;
  }

  /**
   * Both id_cat_pagaduria and id_cat_ramo are required and must together match the key of the
   * referenced CatPagaduria. Because the link is lazy, the pagaduria is fetched only on first
   * access inside an open session.
   */
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumns({@JoinColumn(name="id_cat_pagaduria", referencedColumnName="id_cat_pagaduria", nullable=false), @JoinColumn(name="id_cat_ramo", referencedColumnName="id_cat_ramo", nullable=false)})
  public CatPagaduria getCatPagaduria()
  {
    return this.catPagaduria;
  }

  public void setCatPagaduria(CatPagaduria catPagaduria) {
    this.catPagaduria = catPagaduria;
  }

  @Column(name="anio")
  public Integer getAnio() {
    return this.anio;
  }

  public void setAnio(Integer anio) {
    this.anio = anio;
  }

  @Temporal(TemporalType.DATE)
  @Column(name="fecha", length=4)
  public Date getFecha() {
    return this.fecha;
  }

  public void setFecha(Date fecha) {
    this.fecha = fecha;
  }

  @Column(name="eliminado", length=1)
  public String getEliminado() {
    return this.eliminado;
  }

  public void setEliminado(String eliminado) {
    this.eliminado = eliminado;
  }

  /**
   * The detail side owns the link through its calAnualOd field, so a detail added here is stored
   * with this parent only if its calAnualOd is also set. Cascade ALL saves, merges and deletes the
   * details together with this row.
   */
  @OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.LAZY, mappedBy="calAnualOd")
  public Set<CalAnualOdDet> getCalAnualOdDets() {
    return this.calAnualOdDets;
  }

  public void setCalAnualOdDets(Set<CalAnualOdDet> calAnualOdDets) {
    this.calAnualOdDets = calAnualOdDets;
  }
}
