/*
 * Maps one direccion row: street, exterior number and interior number as text, plus a lazy link to
 * a CatColonia. The key is not generated, so the caller supplies idDireccion before persisting.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity class for table: direccion.
 */
@Entity
@Table(name="direccion")
public class Direccion implements Serializable {
   private Integer idDireccion;
   private CatColonia catColonia;
   private String calle;
   /**
    * numExt and numInt are strings, so values such as 12-B are kept exactly as typed, and either
    * may be null.
    */
   private String numExt;
   private String numInt;

   public Direccion() {
      // Empty constructor
   }

   @Id
   @Column(name="id_direccion", unique=true, nullable=false)
   public Integer getIdDireccion() {
      return this.idDireccion;
   }

   public void setIdDireccion(Integer idDireccion) {
      this.idDireccion = idDireccion;
   }

   /**
    * Lazy: the colonia loads on first access and needs an open session at that moment.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_colonia")
   public CatColonia getCatColonia() {
      return this.catColonia;
   }

   public void setCatColonia(CatColonia catColonia) {
      this.catColonia = catColonia;
   }

   @Column(name="calle")
   public String getCalle() {
      return this.calle;
   }

   public void setCalle(String calle) {
      this.calle = calle;
   }

   @Column(name="num_ext")
   public String getNumExt() {
      return this.numExt;
   }

   public void setNumExt(String numExt) {
      this.numExt = numExt;
   }

   @Column(name="num_int")
   public String getNumInt() {
      return this.numInt;
   }

   public void setNumInt(String numInt) {
      this.numInt = numInt;
   }
}
