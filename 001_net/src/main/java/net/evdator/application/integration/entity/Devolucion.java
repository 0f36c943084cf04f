/*
 * Maps one devolucion row: a folio with a DATE, three Double amounts, a tipoPresupuesto string,
 * and lazy links to a CreditoOtorgado, a Documento and a CatEstatusDev. The holder is kept as a
 * bare num_renrivan Integer, not as a link to Derechohabiente. So no join or check against that
 * table happens through this class.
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
 * Entity class for table: devolucion.
 */
@Entity
@Table(name="devolucion")
public class Devolucion implements Serializable {
   /**
    * Hibernate's increment strategy reads the table's current maximum id on first use and then
    * counts up in memory. With a maximum of 41, the next saves get 42, then 43.
    */
   private int idDevolucion;
   private CreditoOtorgado creditoOtorgado;
   private Documento documento;
   private CatEstatusDev catEstatusDev;
   /**
    * A plain column, not a join, so this mapping stores a number without checking that a matching
    * holder exists.
    */
   private Integer numRenrivan;
   private String numFolio;
   private Date fecha;
   /**
    * Each amount is a nullable Double, and a NULL column reads back as null, so adding capital,
    * interes and iva needs a null check first.
    */
   private Double capital;
   private Double interes;
   private Double iva;
   private String tipoPresupuesto;

   public Devolucion() {
      // Empty constructor
   }

   /**
    * A primitive key: the callers set 0 before saving, and 0 is the unsaved value Hibernate
    * then replaces with the next id.
    */
   @Id
   @GenericGenerator(name="generator", strategy="increment")
   @GeneratedValue(generator="generator")
   @Column(name="id_devolucion", unique=true, nullable=false)
   public int getIdDevolucion() {
      return this.idDevolucion;
   }

   public void setIdDevolucion(int idDevolucion) {
      this.idDevolucion = idDevolucion;
   }

   /**
    * Lazy links: reading a field of creditoOtorgado, documento or catEstatusDev after the session
    * ends can raise a lazy-initialization error.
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
   @JoinColumn(name="id_documento")
   public Documento getDocumento() {
      return this.documento;
   }

   public void setDocumento(Documento documento) {
      this.documento = documento;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_estatus_dev")
   public CatEstatusDev getCatEstatusDev() {
      return this.catEstatusDev;
   }

   public void setCatEstatusDev(CatEstatusDev catEstatusDev) {
      this.catEstatusDev = catEstatusDev;
   }

   @Column(name="num_renrivan")
   public Integer getNumRenrivan() {
      return this.numRenrivan;
   }

   public void setNumRenrivan(Integer numRenrivan) {
      this.numRenrivan = numRenrivan;
   }

   /**
    * numFolio is text and not marked unique here, so this mapping does not refuse duplicate
    * folios.
    */
   @Column(name="num_folio")
   public String getNumFolio() {
      return this.numFolio;
   }

   public void setNumFolio(String numFolio) {
      this.numFolio = numFolio;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha")
   public Date getFecha() {
      return this.fecha;
   }

   public void setFecha(Date fecha) {
      this.fecha = fecha;
   }

   @Column(name="capital")
   public Double getCapital() {
      return this.capital;
   }

   public void setCapital(Double capital) {
      this.capital = capital;
   }

   @Column(name="interes")
   public Double getInteres() {
      return this.interes;
   }

   public void setInteres(Double interes) {
      this.interes = interes;
   }

   @Column(name="iva")
   public Double getIva() {
      return this.iva;
   }

   public void setIva(Double iva) {
      this.iva = iva;
   }

   @Column(name="tipo_presupuesto")
   public String getTipoPresupuesto() {
      return this.tipoPresupuesto;
   }

   public void setTipoPresupuesto(String tipoPresupuesto) {
      this.tipoPresupuesto = tipoPresupuesto;
   }
}
