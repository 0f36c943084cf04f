/*
 * JPA entity for cal_anual_od_det: one detail line of a CalAnualOd, identified by its quincena
 * number, holding a simulation date, an actual application date and a note of up to 254
 * characters. It holds the owning side of the parent's calAnualOdDets collection, so the link
 * written to the database is the one set here.
 */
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
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.GenericGenerator;

/**
 * The unique constraint lets each parent hold at most one detail per quincena. A second row with
 * the same parent and quincena fails at the database when flushed.
 */
@Entity
@Table(name="cal_anual_od_det", uniqueConstraints={@UniqueConstraint(columnNames={"id_cal_anual_od", "quincena"})})
public class CalAnualOdDet
  implements Serializable
{
  private Integer idCalAnualOdDet;
  private CalAnualOd calAnualOd;
  private Integer quincena;
  private Date fechaSimulacion;
  private Date fechaAplicacionReal;
  private String nota;

  public CalAnualOdDet()
  {
  }

  // Takes the parent and the quincena, the two columns the mapping requires to be non-null,
  // together with an id that the increment generator otherwise assigns on save.
  public CalAnualOdDet(Integer idCalAnualOdDet, CalAnualOd calAnualOd, Integer quincena)
  {
    this.idCalAnualOdDet = idCalAnualOdDet;
    this.calAnualOd = calAnualOd;
    this.quincena = quincena;
  }

  public CalAnualOdDet(Integer idCalAnualOdDet, CalAnualOd calAnualOd, Integer quincena, Date fechaSimulacion, Date fechaAplicacionReal, String nota)
  {
    this.idCalAnualOdDet = idCalAnualOdDet;
    this.calAnualOd = calAnualOd;
    this.quincena = quincena;
    this.fechaSimulacion = fechaSimulacion;
    this.fechaAplicacionReal = fechaAplicacionReal;
    this.nota = nota;
  }

  @Id
  @GenericGenerator(name="generator", strategy="increment")
  @GeneratedValue(generator="generator")
  @Column(name="id_cal_anual_od_det", unique=true, nullable=false)
  public Integer getIdCalAnualOdDet()
  {
    return this.idCalAnualOdDet;
  }

  public void setIdCalAnualOdDet(Integer idCalAnualOdDet) {
    this.idCalAnualOdDet = idCalAnualOdDet;
  }

  // Required and loaded lazily. Setting this field, not adding the detail to the parent's set, is
  // what writes id_cal_anual_od.
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="id_cal_anual_od", nullable=false)
  public CalAnualOd getCalAnualOd()
  {
    return this.calAnualOd;
  }

  public void setCalAnualOd(CalAnualOd calAnualOd) {
    this.calAnualOd = calAnualOd;
  }

  @Column(name="quincena", nullable=false)
  public Integer getQuincena() {
    return this.quincena;
  }

  public void setQuincena(Integer quincena) {
    this.quincena = quincena;
  }

  // Both dates are mapped as date-only columns, so any time part on the Date is not stored.
  @Temporal(TemporalType.DATE)
  @Column(name="fecha_simulacion", length=4)
  public Date getFechaSimulacion() {
    return this.fechaSimulacion;
  }

  public void setFechaSimulacion(Date fechaSimulacion) {
    this.fechaSimulacion = fechaSimulacion;
  }

  @Temporal(TemporalType.DATE)
  @Column(name="fecha_aplicacion_real", length=4)
  public Date getFechaAplicacionReal() {
    return this.fechaAplicacionReal;
  }

  public void setFechaAplicacionReal(Date fechaAplicacionReal) {
    this.fechaAplicacionReal = fechaAplicacionReal;
  }

  @Column(name="nota", length=254)
  public String getNota() {
    return this.nota;
  }

  public void setNota(String nota) {
    this.nota = nota;
  }
}
