/*
 * Maps one cat_desp_externo row through JPA property access. The annotations sit on the getters,
 * so the provider reads and writes state through these getters and setters, not the fields. The
 * key has no generator, so a caller must set idCatDespExterno before persisting. The Integer
 * estatus and the one-character eliminado flag are stored exactly as given, and this class never
 * interprets them.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity class for table: cat_desp_externo.
 */
@Entity
@Table(name="cat_desp_externo")
public class CatDespExterno implements Serializable {
   private Integer idCatDespExterno;
   private String razonSocialDespacho;
   private String calle;
   private Integer codigoPostal;
   private String telefono;
   private Integer estatus;
   private String eliminado;

   public CatDespExterno() {
      // Empty constructor
   }

   @Id
   @Column(name="id_cat_desp_externo", unique=true, nullable=false)
   public Integer getIdCatDespExterno() {
      return this.idCatDespExterno;
   }

   public void setIdCatDespExterno(Integer idCatDespExterno) {
      this.idCatDespExterno = idCatDespExterno;
   }

   @Column(name="razon_social_despacho")
   public String getRazonSocialDespacho() {
      return this.razonSocialDespacho;
   }

   public void setRazonSocialDespacho(String razonSocialDespacho) {
      this.razonSocialDespacho = razonSocialDespacho;
   }

   @Column(name="calle")
   public String getCalle() {
      return this.calle;
   }

   public void setCalle(String calle) {
      this.calle = calle;
   }

   /**
    * codigoPostal is numeric, so leading zeros are lost: a code written as 01000 is stored and
    * read back as 1000.
    */
   @Column(name="codigo_postal")
   public Integer getCodigoPostal() {
      return this.codigoPostal;
   }

   public void setCodigoPostal(Integer codigoPostal) {
      this.codigoPostal = codigoPostal;
   }

   @Column(name="telefono")
   public String getTelefono() {
      return this.telefono;
   }

   public void setTelefono(String telefono) {
      this.telefono = telefono;
   }

   @Column(name="estatus")
   public Integer getEstatus() {
      return this.estatus;
   }

   public void setEstatus(Integer estatus) {
      this.estatus = estatus;
   }

   /**
    * length=1 only shapes generated DDL. Nothing in this class stops a longer string from being
    * set.
    */
   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
