/*
 * Maps the cat_firma_ramo table. Each row names a person with a cargo and an email, and links them
 * to a Derechohabiente through num_renrivan and to a CatPagaduria through a two-column key of
 * pagaduria and ramo ids. The annotations sit on the getters, so JPA uses property access and
 * calls the setters when loading. Only the id and the Derechohabiente link are mapped non-null,
 * and the two-argument constructor supplies both.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity class for table: cat_firma_ramo.
 */
@Entity
@Table(name="cat_firma_ramo")
public class CatFirmaRamo implements Serializable {
   /**
    * Assigned by the caller, because no generation strategy is mapped.
    */
   private Integer idCatFirmaRamo;
   private CatPagaduria catPagaduria;
   private Derechohabiente derechohabiente;
   private String nombre;
   private String cargoResponsableRamo;
   private String email;
   private String eliminado;

   public CatFirmaRamo() {
      // Empty constructor
   }

   /**
    * Fills just the two values the mapping requires. The pagaduria link and the text columns stay
    * null, which their nullable mappings allow.
    */
   public CatFirmaRamo(Integer idCatFirmaRamo, Derechohabiente derechohabiente) {
      this.idCatFirmaRamo = idCatFirmaRamo;
      this.derechohabiente = derechohabiente;
   }

   public CatFirmaRamo(Integer idCatFirmaRamo, Derechohabiente derechohabiente, CatPagaduria catPagaduria, String nombre, String cargoResponsableRamo, String email, String eliminado) {
      this.idCatFirmaRamo = idCatFirmaRamo;
      this.catPagaduria = catPagaduria;
      this.derechohabiente = derechohabiente;
      this.nombre = nombre;
      this.cargoResponsableRamo = cargoResponsableRamo;
      this.email = email;
      this.eliminado = eliminado;
   }


   @Id
   @Column(name="id_cat_firma_ramo", unique=true, nullable=false)
   public Integer getIdCatFirmaRamo() {
      return this.idCatFirmaRamo;
   }

   public void setIdCatFirmaRamo(Integer idCatFirmaRamo) {
      this.idCatFirmaRamo = idCatFirmaRamo;
   }

   /**
    * Loaded lazily, so the CatPagaduria may be a placeholder until it is first accessed within the
    * persistence context. Both join columns together have to name one CatPagaduria key.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumns( {
      @JoinColumn(name="id_cat_pagaduria", referencedColumnName="id_cat_pagaduria"),
      @JoinColumn(name="id_cat_ramo", referencedColumnName="id_cat_ramo") } )
   public CatPagaduria getCatPagaduria() {
      return this.catPagaduria;
   }

   public void setCatPagaduria(CatPagaduria catPagaduria) {
      this.catPagaduria = catPagaduria;
   }

   /**
    * Joined through num_renrivan, the same column CatFuncionario and CatGestorRenrivan use for their
    * Derechohabiente link.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="num_renrivan", nullable=false)
   public Derechohabiente getDerechohabiente() {
      return this.derechohabiente;
   }

   public void setDerechohabiente(Derechohabiente derechohabiente) {
      this.derechohabiente = derechohabiente;
   }

   /**
    * No length is given, so a schema generated from this mapping uses the JPA default of 255
    * characters. The cargo and email columns below are capped at 100 and 60.
    */
   @Column(name="nombre")
   public String getNombre() {
      return this.nombre;
   }

   public void setNombre(String nombre) {
      this.nombre = nombre;
   }

   @Column(name="cargo_responsable_ramo", length=100)
   public String getCargoResponsableRamo() {
      return this.cargoResponsableRamo;
   }

   public void setCargoResponsableRamo(String cargoResponsableRamo) {
      this.cargoResponsableRamo = cargoResponsableRamo;
   }

   @Column(name="email", length=60)
   public String getEmail() {
      return this.email;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   /**
    * A one-character column. The values it may take are not fixed by this class.
    */
   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
