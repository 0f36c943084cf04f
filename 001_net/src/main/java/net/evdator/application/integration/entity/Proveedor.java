/*
 * Maps proveedor rows to a Hibernate entity accessed through its getters and setters. Unlike the
 * other entities here it declares no id generator, so idProveedor must be set by the caller before
 * a new row is saved. Every column except the key accepts null.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity class for table: proveedor.
 */
@Entity
@Table(name="proveedor")
public class Proveedor implements Serializable {
   /**
    * The only field with constraints: unique and non-null.
    */
   private Integer idProveedor;
   private String razonSocial;
   private String giro;
   private Integer codigoPostal;
   private String rfc;
   private String representa;
   private String telefono;
   private String email;
   private String calle;

   public Proveedor() {
      // Empty constructor
   }

   /**
    * Sets only the key, as a reference to an existing row.
    */
   public Proveedor(Integer idProveedor) {
      // Every other field stays null, so getters such as getRazonSocial return null on this
      // instance until they are set.
      this.idProveedor = idProveedor;
   }

   @Id
   @Column(name="id_proveedor", unique=true, nullable=false)
   public Integer getIdProveedor() {
      return this.idProveedor;
   }

   public void setIdProveedor(Integer idProveedor) {
      this.idProveedor = idProveedor;
   }

   @Column(name="razon_social")
   public String getRazonSocial() {
      return this.razonSocial;
   }

   public void setRazonSocial(String razonSocial) {
      this.razonSocial = razonSocial;
   }

   @Column(name="giro")
   public String getGiro() {
      return this.giro;
   }

   public void setGiro(String giro) {
      this.giro = giro;
   }

   @Column(name="codigo_postal")
   public Integer getCodigoPostal() {
      return this.codigoPostal;
   }

   public void setCodigoPostal(Integer codigoPostal) {
      this.codigoPostal = codigoPostal;
   }

   @Column(name="rfc")
   public String getRfc() {
      return this.rfc;
   }

   public void setRfc(String rfc) {
      this.rfc = rfc;
   }

   @Column(name="representa")
   public String getRepresenta() {
      return this.representa;
   }

   public void setRepresenta(String representa) {
      this.representa = representa;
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

   @Column(name="calle")
   public String getCalle() {
      return this.calle;
   }

   public void setCalle(String calle) {
      this.calle = calle;
   }
}
