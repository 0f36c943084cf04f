/*
 * Maps cat_funcionario. Each row binds a Derechohabiente, reached through num_renrivan, to a
 * CatPuesto and optionally to a CatRamo, and also holds an email and an eliminado flag. All three
 * links are lazy many-to-one joins. The puesto and derechohabiente links are non-null, while the
 * ramo link may be left empty. With the annotations on the getters, the provider uses property
 * access.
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
 * Entity class for table: cat_funcionario.
 */
@Entity
@Table(name="cat_funcionario")
public class CatFuncionario implements Serializable {
   /**
    * Fixed version id for Java serialization. Changing it breaks deserialization of instances
    * serialized earlier.
    */
   private static final long serialVersionUID = 4869530117324230374L;

   /**
    * CatFirmaRenrivan refers to this entity from three columns, one per signing role.
    */
   private Integer idCatFuncionario;
   private CatPuesto catPuesto;
   private Derechohabiente derechohabiente;
   private CatRamo catRamo;
   private String eliminado;
   private String email;

   public CatFuncionario() {
      // Empty constructor
   }

   /**
    * Leaves derechohabiente null although num_renrivan is mapped non-null, so it must be set before
    * the row is inserted.
    */
   public CatFuncionario(Integer idCatFuncionario, CatPuesto catPuesto) {
      this.idCatFuncionario = idCatFuncionario;
      this.catPuesto = catPuesto;
   }

   /**
    * Covers every property. Passing a null derechohabiente or catPuesto here still fails at
    * insert, because both joins are mapped non-null.
    */
   public CatFuncionario(Integer idCatFuncionario, CatPuesto catPuesto, Derechohabiente derechohabiente, CatRamo catRamo, String eliminado, String email) {
      this.idCatFuncionario = idCatFuncionario;
      this.catPuesto = catPuesto;
      this.derechohabiente = derechohabiente;
      this.catRamo = catRamo;
      this.eliminado = eliminado;
      this.email = email;
   }

   @Id
   @Column(name="id_cat_funcionario", unique=true, nullable=false)
   public Integer getIdCatFuncionario() {
      return this.idCatFuncionario;
   }

   public void setIdCatFuncionario(Integer idCatFuncionario) {
      this.idCatFuncionario = idCatFuncionario;
   }

   /**
    * id_cat_ramo has no nullable=false, so a funcionario can exist without a CatRamo.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_ramo")
   public CatRamo getCatRamo() {
      return this.catRamo;
   }

   public void setCatRamo(CatRamo catRamo) {
      this.catRamo = catRamo;
   }

   /**
    * Lazy, so the Derechohabiente may not be read from the database until the result of this
    * getter is used.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="num_renrivan", nullable=false)
   public Derechohabiente getDerechohabiente() {
      return this.derechohabiente;
   }

   public void setDerechohabiente(Derechohabiente derechohabiente) {
      this.derechohabiente = derechohabiente;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_puesto", nullable=false)
   public CatPuesto getCatPuesto() {
      return this.catPuesto;
   }

   public void setCatPuesto(CatPuesto catPuesto) {
      this.catPuesto = catPuesto;
   }

   @Column(name="email", length=60)
   public String getEmail() {
      return this.email;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
