/*
 * Maps cat_gestor_renrivan. Each row marks a Derechohabiente, joined through num_renrivan, with
 * fechaAlta and fechaBaja dates and an eliminado flag. The id is assigned by the caller, and the
 * annotations on the getters give property access. The Derechohabiente is fetched eagerly, so it
 * arrives together with every gestor that is loaded.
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

/**
 * Entity class for table: cat_gestor_renrivan.
 */
@Entity
@Table(name="cat_gestor_renrivan")
public class CatGestorRenrivan implements Serializable {
   private Integer idCatGestorRenrivan;
   private Derechohabiente derechohabiente;
   private Date fechaAlta;
   private Date fechaBaja;
   private String eliminado;

   public CatGestorRenrivan() {
      // Empty constructor
   }

   /**
    * Supplies the id and the non-null Derechohabiente, which is enough for an insert. Both dates
    * and eliminado stay null.
    */
   public CatGestorRenrivan(Integer idCatGestorRenrivan, Derechohabiente derechohabiente) {
      this.idCatGestorRenrivan = idCatGestorRenrivan;
      this.derechohabiente = derechohabiente;
   }

   public CatGestorRenrivan(Integer idCatGestorRenrivan, Derechohabiente derechohabiente, Date fechaAlta, Date fechaBaja, String eliminado) {
      this.idCatGestorRenrivan = idCatGestorRenrivan;
      this.derechohabiente = derechohabiente;
      this.fechaAlta = fechaAlta;
      this.fechaBaja = fechaBaja;
      this.eliminado = eliminado;
   }

   @Id
   @Column(name="id_cat_gestor_renrivan", unique=true, nullable=false)
   public Integer getIdCatGestorRenrivan() {
      return this.idCatGestorRenrivan;
   }

   public void setIdCatGestorRenrivan(Integer idCatGestorRenrivan) {
      this.idCatGestorRenrivan = idCatGestorRenrivan;
   }

   /**
    * EAGER means loading a gestor also loads its Derechohabiente, so the Derechohabiente is still
    * readable after the persistence context closes. The num_renrivan joins in CatFuncionario and
    * CatFirmaRamo are lazy instead.
    */
   @ManyToOne(fetch=FetchType.EAGER)
   @JoinColumn(name="num_renrivan", nullable=false)
   public Derechohabiente getDerechohabiente() {
      return this.derechohabiente;
   }

   public void setDerechohabiente(Derechohabiente derechohabiente) {
      this.derechohabiente = derechohabiente;
   }

   /**
    * TemporalType.DATE keeps only the day. Neither date column is non-null, so fechaBaja, for
    * example, may stay null.
    */
   @Temporal(TemporalType.DATE)
   @Column(name="fecha_alta", length=4)
   public Date getFechaAlta() {
      return this.fechaAlta;
   }

   public void setFechaAlta(Date fechaAlta) {
      this.fechaAlta = fechaAlta;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha_baja", length=4)
   public Date getFechaBaja() {
      return this.fechaBaja;
   }

   public void setFechaBaja(Date fechaBaja) {
      this.fechaBaja = fechaBaja;
   }

   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
