/*
 * Maps one cat_gestor_ext row holding a person's identifying and contact data as plain strings,
 * with a fechaBaja date and a one-character eliminado flag. The class formats and validates none
 * of the strings, so curp, rfc, telefono and email are stored as given. The key is not generated,
 * so the caller supplies idCatGestorExt.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity class for table: cat_gestor_ext.
 */
@Entity
@Table(name="cat_gestor_ext")
public class CatGestorExt implements Serializable {
   private Integer idCatGestorExt;
   private String nombre;
   private String curp;
   private String rfc;
   private String telefono;
   private String email;
   private String direccion;
   /**
    * fechaBaja and eliminado are separate columns, and setting one does not set the other. Code
    * that marks a row must update each column it relies on.
    */
   private Date fechaBaja;
   private String eliminado;

   public CatGestorExt() {
      // Empty constructor
   }

   /**
    * The id column is unique and not null. With no generator to fill it, persisting with a null id
    * fails.
    */
   @Id
   @Column(name="id_cat_gestor_ext", unique=true, nullable=false)
   public Integer getIdCatGestorExt() {
      return this.idCatGestorExt;
   }

   public void setIdCatGestorExt(Integer idCatGestorExt) {
      this.idCatGestorExt = idCatGestorExt;
   }

   @Column(name="nombre")
   public String getNombre() {
      return this.nombre;
   }

   public void setNombre(String nombre) {
      this.nombre = nombre;
   }

   @Column(name="curp")
   public String getCurp() {
      return this.curp;
   }

   public void setCurp(String curp) {
      this.curp = curp;
   }

   @Column(name="rfc")
   public String getRfc() {
      return this.rfc;
   }

   public void setRfc(String rfc) {
      this.rfc = rfc;
   }

   @Column(name="telefono")
   public String getTelefono() {
      return this.telefono;
   }

   public void setTelefono(String telefono) {
      this.telefono = telefono;
   }

   @Column(name="email")
   public String getEmail() {
      return this.email;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   @Column(name="direccion")
   public String getDireccion() {
      return this.direccion;
   }

   public void setDireccion(String direccion) {
      this.direccion = direccion;
   }

   /**
    * Stored as a DATE, so any time of day on fechaBaja is dropped on write.
    */
   @Temporal(TemporalType.DATE)
   @Column(name="fecha_baja")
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
