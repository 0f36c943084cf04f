/*
 * Maps rows of the documento table to a Hibernate entity. Because @Id sits on getIdDocumento,
 * Hibernate reads and writes every column through the getters and setters. Three lazy many-to-one
 * references join credit, status and forma-pago rows. numero_documento, monto, caja, three
 * day-only dates and an integer estatus are plain columns.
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

/**
 * Entity class for table: documento.
 */
@Entity
@Table(name="documento")
public class Documento implements Serializable {
   /**
    * Stays null until a save assigns it through the increment generator.
    */
   private Integer idDocumento;
   private CreditoOtorgado creditoOtorgado;
   private CatEstatusDoc catEstatusDoc;
   private CatFormaPago catFormaPago;
   private Integer numeroDocumento;
   private Double monto;
   private Integer caja;
   private Date fechaEmision;
   private Date fechaEntrega;
   private Date fechaImpresion;
   private Integer estatus;

   public Documento() {
      // Empty constructor
   }

   /**
    * The increment strategy derives the next id from the highest one already in the table, so with
    * 41 as the current maximum the next save gets 42.
    */
   @Id
   @GenericGenerator(name="generator", strategy="increment")
   @GeneratedValue(generator="generator")
   @Column(name="id_documento", unique=true, nullable=false)
   public Integer getIdDocumento() {
      return this.idDocumento;
   }

   public void setIdDocumento(Integer idDocumento) {
      this.idDocumento = idDocumento;
   }

   /**
    * LAZY gives a proxy that loads on first access, so its fields must be read while the Hibernate
    * session is still open.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_credito_otorgado")
   public CreditoOtorgado getCreditoOtorgado() {
      return this.creditoOtorgado;
   }

   public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
      this.creditoOtorgado = creditoOtorgado;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_estatus_doc")
   public CatEstatusDoc getCatEstatusDoc() {
      return this.catEstatusDoc;
   }

   public void setCatEstatusDoc(CatEstatusDoc catEstatusDoc) {
      this.catEstatusDoc = catEstatusDoc;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_forma_pago")
   public CatFormaPago getCatFormaPago() {
      return this.catFormaPago;
   }

   public void setCatFormaPago(CatFormaPago catFormaPago) {
      this.catFormaPago = catFormaPago;
   }

   @Column(name="numero_documento")
   public Integer getNumeroDocumento() {
      return this.numeroDocumento;
   }

   public void setNumeroDocumento(Integer numeroDocumento) {
      this.numeroDocumento = numeroDocumento;
   }

   @Column(name="monto")
   public Double getMonto() {
      return this.monto;
   }

   public void setMonto(Double monto) {
      this.monto = monto;
   }

   @Column(name="caja")
   public Integer getCaja() {
      return this.caja;
   }

   public void setCaja(Integer caja) {
      this.caja = caja;
   }

   /**
    * DATE stores only the day, so any time of day set on this Date is not kept in the column; the
    * same holds for the two dates below.
    */
   @Temporal(TemporalType.DATE)
   @Column(name="fecha_emision")
   public Date getFechaEmision() {
      return this.fechaEmision;
   }

   public void setFechaEmision(Date fechaEmision) {
      this.fechaEmision = fechaEmision;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha_entrega")
   public Date getFechaEntrega() {
      return this.fechaEntrega;
   }

   public void setFechaEntrega(Date fechaEntrega) {
      this.fechaEntrega = fechaEntrega;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha_impresion")
   public Date getFechaImpresion() {
      return this.fechaImpresion;
   }

   public void setFechaImpresion(Date fechaImpresion) {
      this.fechaImpresion = fechaImpresion;
   }

   /**
    * Integer status column, separate from the catEstatusDoc reference; nothing in this class keeps
    * the two in step.
    */
   @Column(name="estatus")
   public Integer getEstatus() {
      return this.estatus;
   }

   public void setEstatus(Integer estatus) {
      this.estatus = estatus;
   }
}
