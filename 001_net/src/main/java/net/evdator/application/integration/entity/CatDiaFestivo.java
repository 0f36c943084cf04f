/*
 * Maps one cat_dia_festivo row, with the date split into separate Integer day, month and year
 * columns plus a text motivo. The caller assigns the key, since getIdCatDiaFestivo declares no
 * generator.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity class for table: cat_dia_festivo.
 */
@Entity
@Table(name="cat_dia_festivo")
public class CatDiaFestivo implements Serializable {
   private Integer idCatDiaFestivo;
   /**
    * dia, mes and anio are independent nullable Integers. Nothing here checks that they form a
    * real date, so dia 31 with mes 2 is stored as given.
    */
   private Integer dia;
   private Integer mes;
   private Integer anio;
   private String motivo;
   private String eliminado;

   public CatDiaFestivo() {
      // Empty constructor
   }

   @Id
   @Column(name="id_cat_dia_festivo", unique=true, nullable=false)
   public Integer getIdCatDiaFestivo() {
      return this.idCatDiaFestivo;
   }

   public void setIdCatDiaFestivo(Integer idCatDiaFestivo) {
      this.idCatDiaFestivo = idCatDiaFestivo;
   }

   @Column(name="dia")
   public Integer getDia() {
      return this.dia;
   }

   public void setDia(Integer dia) {
      this.dia = dia;
   }

   @Column(name="mes")
   public Integer getMes() {
      return this.mes;
   }

   public void setMes(Integer mes) {
      this.mes = mes;
   }

   @Column(name="anio")
   public Integer getAnio() {
      return this.anio;
   }

   public void setAnio(Integer anio) {
      this.anio = anio;
   }

   @Column(name="motivo")
   public String getMotivo() {
      return this.motivo;
   }

   public void setMotivo(String motivo) {
      this.motivo = motivo;
   }

   /**
    * One-character eliminado flag; this class stores its value without interpreting it.
    */
   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
