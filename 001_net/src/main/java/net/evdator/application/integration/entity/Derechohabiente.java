/*
 * Maps one derechohabiente row: personal data, three catalog links and three DATE columns. Name
 * parts and identifiers are plain strings with no validation in this class. Every mapping sits on
 * a getter, so the provider goes through the getters and setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity class for table: derechohabiente. num_renrivan is the holder's own number, assigned
 * outside this program, so the key has no generator.
 */
@Entity
@Table(name="derechohabiente")
public class Derechohabiente implements Serializable {
   private Integer numRenrivan;
   /**
    * Each catalog reference is stored as its id in the matching id_cat_ join column, and a null
    * reference writes NULL there.
    */
   private CatEstadoCivil catEstadoCivil;
   private CatEstatus catEstatus;
   private CatRegimen catRegimen;
   private String nombre;
   private String primerApellido;
   private String segundoApellido;
   private String rfc;
   private String curp;
   /**
    * Because these are strings, numeroSeguridadSocial, rfc and curp keep leading zeros and letters
    * exactly. None is checked for length or format here.
    */
   private String numeroSeguridadSocial;
   /**
    * sexo is free text: any string of any length is accepted and stored.
    */
   private String sexo;
   private String correoElectronico;
   /**
    * The three dates map to DATE columns, so any time of day on them is lost when written.
    */
   private Date fechaNacimiento;
   private Date fechaInicio;
   private Date fechaEmisionTarjetaVigencia;

   public Derechohabiente() {
      // Empty constructor
   }

   /**
    * Sets the number, the three name parts and the status; every other field stays null.
    */
   public Derechohabiente(Integer numRenrivan, String nombre, String primerApellido, String segundoApellido, CatEstatus catEstatus) {
      // Fields are assigned straight from the arguments with no null checks. A null numRenrivan
      // therefore passes construction and fails only when the row is saved.
      this.numRenrivan = numRenrivan;
      this.nombre = nombre;
      this.primerApellido = primerApellido;
      this.segundoApellido = segundoApellido;
      this.catEstatus = catEstatus;
   }

   /**
    * Because the key is the caller-assigned num_renrivan, persisting two objects with the same
    * number clashes on the unique key.
    */
   @Id
   @Column(name="num_renrivan", unique=true, nullable=false)
   public Integer getNumRenrivan() {
      return this.numRenrivan;
   }

   public void setNumRenrivan(Integer numRenrivan) {
      this.numRenrivan = numRenrivan;
   }

   /**
    * FetchType.LAZY means this getter, like the other two links, may return a proxy. Touching its
    * fields needs an open session, or Hibernate throws a lazy-initialization error.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_estado_civil")
   public CatEstadoCivil getCatEstadoCivil() {
      return this.catEstadoCivil;
   }

   public void setCatEstadoCivil(CatEstadoCivil catEstadoCivil) {
      this.catEstadoCivil = catEstadoCivil;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_estatus")
   public CatEstatus getCatEstatus() {
      return this.catEstatus;
   }

   public void setCatEstatus(CatEstatus catEstatus) {
      this.catEstatus = catEstatus;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_regimen")
   public CatRegimen getCatRegimen() {
      return this.catRegimen;
   }

   public void setCatRegimen(CatRegimen catRegimen) {
      this.catRegimen = catRegimen;
   }

   /**
    * nombre, primerApellido and segundoApellido are separate nullable columns; the constructor
    * copies whatever it is given, null included.
    */
   @Column(name="nombre")
   public String getNombre() {
      return this.nombre;
   }

   public void setNombre(String nombre) {
      this.nombre = nombre;
   }

   @Column(name="primer_apellido")
   public String getPrimerApellido() {
      return this.primerApellido;
   }

   public void setPrimerApellido(String primerApellido) {
      this.primerApellido = primerApellido;
   }

   @Column(name="segundo_apellido")
   public String getSegundoApellido() {
      return this.segundoApellido;
   }

   public void setSegundoApellido(String segundoApellido) {
      this.segundoApellido = segundoApellido;
   }

   @Column(name="rfc")
   public String getRfc() {
      return this.rfc;
   }

   public void setRfc(String rfc) {
      this.rfc = rfc;
   }

   @Column(name="curp")
   public String getCurp() {
      return this.curp;
   }

   public void setCurp(String curp) {
      this.curp = curp;
   }

   @Column(name="numero_seguridad_social")
   public String getNumeroSeguridadSocial() {
      return this.numeroSeguridadSocial;
   }

   public void setNumeroSeguridadSocial(String numeroSeguridadSocial) {
      this.numeroSeguridadSocial = numeroSeguridadSocial;
   }

   @Column(name="sexo")
   public String getSexo() {
      return this.sexo;
   }

   public void setSexo(String sexo) {
      this.sexo = sexo;
   }

   @Column(name="correo_electronico")
   public String getCorreoElectronico() {
      return this.correoElectronico;
   }

   public void setCorreoElectronico(String correoElectronico) {
      this.correoElectronico = correoElectronico;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha_nacimiento")
   public Date getFechaNacimiento() {
      return this.fechaNacimiento;
   }

   public void setFechaNacimiento(Date fechaNacimiento) {
      this.fechaNacimiento = fechaNacimiento;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha_inicio")
   public Date getFechaInicio() {
      return this.fechaInicio;
   }

   public void setFechaInicio(Date fechaInicio) {
      this.fechaInicio = fechaInicio;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha_emision_tarjeta_vigencia")
   public Date getFechaEmisionTarjetaVigencia() {
      return this.fechaEmisionTarjetaVigencia;
   }

   public void setFechaEmisionTarjetaVigencia(Date fechaEmisionTarjetaVigencia) {
      this.fechaEmisionTarjetaVigencia = fechaEmisionTarjetaVigencia;
   }
}
