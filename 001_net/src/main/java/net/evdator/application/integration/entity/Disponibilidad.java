/*
 * Maps one row of monthly figures for a given mes and anio, keyed by an id_tabla the caller
 * supplies. @Table names the rptuser schema explicitly, so the generated SQL targets
 * rptuser.disponibilidad whatever the connection's default schema is.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity class for table: disponibilidad.
 */
@Entity
@Table(name="disponibilidad", schema="rptuser")
public class Disponibilidad implements Serializable {
   private Integer idTabla;
   /**
    * Each figure is a nullable Double; a NULL column reads as null, not 0.
    */
   private Double recuperacion;
   private Double prestamoOtorgado;
   private Double pagoIva;
   private Double devoluciones;
   private Double interes;
   /**
    * disponibilidad is its own column, and nothing here derives it from recuperacion,
    * prestamoOtorgado, pagoIva, devoluciones or interes, so it holds whatever was written.
    */
   private Double disponibilidad;
   /**
    * mes and anio are separate Integers outside the key, so this mapping does not refuse two rows
    * for the same month.
    */
   private Integer mes;
   private Integer anio;

   public Disponibilidad() {
      // Empty constructor
   }

   @Id
   @Column(name="id_tabla", unique=true, nullable=false)
   public Integer getIdTabla() {
      return this.idTabla;
   }

   public void setIdTabla(Integer idTabla) {
      this.idTabla = idTabla;
   }

   @Column(name="recuperacion")
   public Double getRecuperacion() {
      return this.recuperacion;
   }

   public void setRecuperacion(Double recuperacion) {
      this.recuperacion = recuperacion;
   }

   @Column(name="prestamo_otorgado")
   public Double getPrestamoOtorgado() {
      return this.prestamoOtorgado;
   }

   public void setPrestamoOtorgado(Double prestamoOtorgado) {
      this.prestamoOtorgado = prestamoOtorgado;
   }

   @Column(name="pago_iva")
   public Double getPagoIva() {
      return this.pagoIva;
   }

   public void setPagoIva(Double pagoIva) {
      this.pagoIva = pagoIva;
   }

   @Column(name="devoluciones")
   public Double getDevoluciones() {
      return this.devoluciones;
   }

   public void setDevoluciones(Double devoluciones) {
      this.devoluciones = devoluciones;
   }

   @Column(name="interes")
   public Double getInteres() {
      return this.interes;
   }

   public void setInteres(Double interes) {
      this.interes = interes;
   }

   @Column(name="disponibilidad")
   public Double getDisponibilidad() {
      return this.disponibilidad;
   }

   public void setDisponibilidad(Double disponibilidad) {
      this.disponibilidad = disponibilidad;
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
}
