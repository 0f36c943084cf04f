/*
 * Maps cat_forma_reg, a lookup table with two integer identifiers. The primary key is
 * idCatFormaReg, and a separate idFormaReg must also be unique and non-null. The caller assigns
 * both, because no generation is mapped, and the mapping annotations on the getters give property
 * access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Entity class for table: cat_forma_reg.
 */
@Entity
@Table(name="cat_forma_reg", uniqueConstraints={ @UniqueConstraint(columnNames={"id_forma_reg"}) })
public class CatFormaReg implements Serializable {
   private Integer idCatFormaReg;
   private Integer idFormaReg;
   private String descripcion;
   private String eliminado;

   public CatFormaReg() {
      // Empty constructor
   }

   // Takes exactly the two non-null columns, so an instance built this way can be inserted while
   // descripcion and eliminado stay null.
   public CatFormaReg(Integer idCatFormaReg, Integer idFormaReg) {
      this.idCatFormaReg = idCatFormaReg;
      this.idFormaReg = idFormaReg;
   }

   public CatFormaReg(Integer idCatFormaReg, Integer idFormaReg, String descripcion, String eliminado) {
      this.idCatFormaReg = idCatFormaReg;
      this.idFormaReg = idFormaReg;
      this.descripcion = descripcion;
      this.eliminado = eliminado;
   }

   @Id
   @Column(name="id_cat_forma_reg", unique=true, nullable=false)
   public Integer getIdCatFormaReg() {
      return this.idCatFormaReg;
   }

   public void setIdCatFormaReg(Integer idCatFormaReg) {
      this.idCatFormaReg = idCatFormaReg;
   }

   // Uniqueness is declared both here and in the table's UniqueConstraint. Where the database
   // enforces it, inserting a second row with the same idFormaReg fails with a constraint
   // violation.
   @Column(name="id_forma_reg", unique=true, nullable=false)
   public Integer getIdFormaReg() {
      return this.idFormaReg;
   }

   public void setIdFormaReg(Integer idFormaReg) {
      this.idFormaReg = idFormaReg;
   }

   // The length of 60 applies to a schema generated from this mapping, and such a column may
   // reject longer text.
   @Column(name="descripcion", length=60)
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
