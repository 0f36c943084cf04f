/*
 * Maps cat_ind_mortalidad rows. Each row holds a sexo code, a Double porcentaje and an Integer
 * total, may be tied to a CatRango by a lazy join, and carries an eliminado flag. Only the
 * caller-assigned id is non-null, so any other column may be absent. The annotations on the
 * getters give property access.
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
 * Entity class for table: cat_ind_mortalidad.
 */
@Entity
@Table(name="cat_ind_mortalidad")
public class CatIndMortalidad implements Serializable {
   private Integer idCatIndMortalidad;
   private CatRango catRango;
   private String sexo;
   private Double porcentaje;
   private Integer total;
   private String eliminado;

   public CatIndMortalidad() {
      // Empty constructor
   }

   /**
    * Sets just the id. CatRango, sexo, porcentaje and total stay null, which the mapping allows.
    */
   public CatIndMortalidad(Integer idCatIndMortalidad) {
      this.idCatIndMortalidad = idCatIndMortalidad;
   }

   public CatIndMortalidad(Integer idCatIndMortalidad, CatRango catRango, String sexo, Double porcentaje, Integer total, String eliminado) {
      this.idCatIndMortalidad = idCatIndMortalidad;
      this.catRango = catRango;
      this.sexo = sexo;
      this.porcentaje = porcentaje;
      this.total = total;
      this.eliminado = eliminado;
   }

   @Id
   @Column(name="id_cat_ind_mortalidad", unique=true, nullable=false)
   public Integer getIdCatIndMortalidad() {
      return this.idCatIndMortalidad;
   }

   public void setIdCatIndMortalidad(Integer idCatIndMortalidad) {
      this.idCatIndMortalidad = idCatIndMortalidad;
   }

   /**
    * Lazy and nullable, so getCatRango may return null, or a placeholder that is loaded only on
    * first access.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_rango")
   public CatRango getCatRango() {
      return this.catRango;
   }

   public void setCatRango(CatRango catRango) {
      this.catRango = catRango;
   }

   /**
    * Holds one character. The codes it may contain are not defined in this class.
    */
   @Column(name="sexo", length=1)
   public String getSexo() {
      return this.sexo;
   }

   public void setSexo(String sexo) {
      this.sexo = sexo;
   }

   /**
    * Boxed Double, so a null column reads back as null rather than 0.0.
    */
   @Column(name="porcentaje", precision=5)
   public Double getPorcentaje() {
      return this.porcentaje;
   }

   public void setPorcentaje(Double porcentaje) {
      this.porcentaje = porcentaje;
   }

   @Column(name="total")
   public Integer getTotal() {
      return this.total;
   }

   public void setTotal(Integer total) {
      this.total = total;
   }

   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
