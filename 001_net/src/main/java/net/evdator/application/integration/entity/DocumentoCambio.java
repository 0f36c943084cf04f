/*
 * Maps documento_cambio rows, each pointing lazily at one Documento through id_documento and
 * recording a numeroDocumentoOriginal, a day-only fecha and a one-character estatus. Ids come from
 * Hibernate's increment generator on save, and columns are accessed through the getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Entity class for table: documento_cambio.
 */
@Entity
@Table(name="documento_cambio")
public class DocumentoCambio implements Serializable {
   private Integer idDocumentoCambio;
   private Documento documento;
   /**
    * Stored as a plain number rather than a reference, so this mapping does not check it against
    * documento rows.
    */
   private Integer numeroDocumentoOriginal;
   private Date fecha;
   private String estatus;

   public DocumentoCambio() {
      // Empty constructor
   }

   @Id
   @GenericGenerator(name="generator", strategy="increment")
   @GeneratedValue(generator="generator")
   @Column(name="id_documento_cambio", unique=true, nullable=false)
   public Integer getIdDocumentoCambio() {
      return this.idDocumentoCambio;
   }

   public void setIdDocumentoCambio(Integer idDocumentoCambio) {
      this.idDocumentoCambio = idDocumentoCambio;
   }

   /**
    * Many rows may point at the same Documento; the lazy proxy must be read while the session is
    * open.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_documento")
   public Documento getDocumento() {
      return this.documento;
   }

   public void setDocumento(Documento documento) {
      this.documento = documento;
   }

   @Column(name="numero_documento_original")
   public Integer getNumeroDocumentoOriginal() {
      return this.numeroDocumentoOriginal;
   }

   public void setNumeroDocumentoOriginal(Integer numeroDocumentoOriginal) {
      this.numeroDocumentoOriginal = numeroDocumentoOriginal;
   }

   @Temporal(TemporalType.DATE)
   @Column(name="fecha")
   public Date getFecha() {
      return this.fecha;
   }

   public void setFecha(Date fecha) {
      this.fecha = fecha;
   }

   /**
    * Text of length 1, unlike the Integer estatus of Documento, so values do not carry over
    * between the two.
    */
   @Column(name="estatus", length=1)
   public String getEstatus() {
      return this.estatus;
   }

   public void setEstatus(String estatus) {
      this.estatus = estatus;
   }
}
