/*
 * JPA entity for cal_pag_red_mor that holds one programmed payment date, fechaPagoProg, optionally
 * linked to one ConvRedIntMor.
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

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="cal_pag_red_mor")
public class CalPagRedMor
  implements Serializable
{
  /**
   * Primary key mapped to id_cat_pag_red_mor and assigned by Hibernate's increment generator when
   * the row is saved.
   */
  private Integer idCatPagRedMor;
  private ConvRedIntMor convRedIntMor;
  private Date fechaPagoProg;

  public CalPagRedMor()
  {
  }

  public CalPagRedMor(Integer idCatPagRedMor)
  {
    this.idCatPagRedMor = idCatPagRedMor;
  }

  public CalPagRedMor(Integer idCatPagRedMor, ConvRedIntMor convRedIntMor, Date fechaPagoProg)
  {
    this.idCatPagRedMor = idCatPagRedMor;
    this.convRedIntMor = convRedIntMor;
    this.fechaPagoProg = fechaPagoProg;
  }

  @Id
  @GenericGenerator(name="generator", strategy="increment")
  @GeneratedValue(generator="generator")
  @Column(name="id_cat_pag_red_mor", unique=true, nullable=false)
  public Integer getIdCatPagRedMor()
  {
    return this.idCatPagRedMor;
  }

  public void setIdCatPagRedMor(Integer idCatPagRedMor) {
    this.idCatPagRedMor = idCatPagRedMor;
  }

  /**
   * Lazy and optional, since the join column is not marked non-null. Reading the related
   * ConvRedIntMor outside an open session can fail with a lazy initialization error.
   */
  @ManyToOne(fetch=FetchType.LAZY)
  @JoinColumn(name="id_conv_red_int_mor")
  public ConvRedIntMor getConvRedIntMor() {
    return this.convRedIntMor;
  }

  public void setConvRedIntMor(ConvRedIntMor convRedIntMor) {
    this.convRedIntMor = convRedIntMor;
  }

  /**
   * Stored as a date-only column, so any time part on the Date is not kept.
   */
  @Temporal(TemporalType.DATE)
  @Column(name="fecha_pago_prog", length=4)
  public Date getFechaPagoProg() {
    return this.fechaPagoProg;
  }

  public void setFechaPagoProg(Date fechaPagoProg) {
    this.fechaPagoProg = fechaPagoProg;
  }
}
