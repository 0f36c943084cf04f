/*
 * Maps the cat_forma_pago lookup table as a JPA entity with a caller-assigned id, a descripcion
 * text and a one-character eliminado column. The annotations on the getters make the provider use
 * property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity class for table: cat_forma_pago.
 */
@Entity
@Table(name="cat_forma_pago")
public class CatFormaPago implements Serializable {
   private Integer idCatFormaPago;
   private String descripcion;
   private String eliminado;

   public CatFormaPago() {
      // Empty constructor
   }

   /**
    * Sets only the id. descripcion and eliminado stay null, which their nullable columns accept.
    */
   public CatFormaPago(Integer idCatFormaPago) {
      this.idCatFormaPago = idCatFormaPago;
   }

   public CatFormaPago(Integer idCatFormaPago, String descripcion, String eliminado) {
      this.idCatFormaPago = idCatFormaPago;
      this.descripcion = descripcion;
      this.eliminado = eliminado;
   }

   @Id
   @Column(name="id_cat_forma_pago", unique=true, nullable=false)
   public Integer getIdCatFormaPago() {
      return this.idCatFormaPago;
   }

   public void setIdCatFormaPago(Integer idCatFormaPago) {
      this.idCatFormaPago = idCatFormaPago;
   }

   /**
    * No length is given, so a generated schema uses the JPA default of 255 characters.
    */
   @Column(name="descripcion")
   public String getDescripcion() {
      return this.descripcion;
   }

   public void setDescripcion(String descripcion) {
      this.descripcion = descripcion;
   }

   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
