/*
 * Maps one cat_formula row: a description, an identificador, the formula text, who recorded it and
 * when. The formula is kept as plain text, and nothing in the class parses or evaluates it. No
 * generator is declared, so the caller sets idCatFormula.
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
 * Entity class for table: cat_formula.
 */
@Entity
@Table(name="cat_formula")
public class CatFormula implements Serializable {
   private Integer idCatFormula;
   private Integer idUsuario;
   private String descripcion;
   private String identificador;
   private String formula;
   private Date fechaOperacion;
   private String estatus;

   public CatFormula() {
      // Empty constructor
   }

   @Id
   @Column(name="id_cat_formula", unique=true, nullable=false)
   public Integer getIdCatFormula() {
      return this.idCatFormula;
   }

   public void setIdCatFormula(Integer idCatFormula) {
      this.idCatFormula = idCatFormula;
   }

   /**
    * idUsuario is a bare Integer, not an association, so reading it triggers no join or lazy load.
    */
   @Column(name="id_usuario")
   public Integer getIdUsuario() {
      return this.idUsuario;
   }

   public void setIdUsuario(Integer idUsuario) {
      this.idUsuario = idUsuario;
   }

   @Column(name="descripcion")
   public String getDescripcion() {
      return this.descripcion;
   }

   public void setDescripcion(String descripcion) {
      this.descripcion = descripcion;
   }

   @Column(name="identificador")
   public String getIdentificador() {
      return this.identificador;
   }

   public void setIdentificador(String identificador) {
      this.identificador = identificador;
   }

   @Column(name="formula")
   public String getFormula() {
      return this.formula;
   }

   public void setFormula(String formula) {
      this.formula = formula;
   }

   /**
    * TemporalType.DATE keeps only the calendar day, so a time of day set on fechaOperacion is not
    * stored.
    */
   @Temporal(TemporalType.DATE)
   @Column(name="fecha_operacion")
   public Date getFechaOperacion() {
      return this.fechaOperacion;
   }

   public void setFechaOperacion(Date fechaOperacion) {
      this.fechaOperacion = fechaOperacion;
   }

   /**
    * This table keeps a one-character estatus string rather than an eliminado flag.
    */
   @Column(name="estatus", length=1)
   public String getEstatus() {
      return this.estatus;
   }

   public void setEstatus(String estatus) {
      this.estatus = estatus;
   }
}
