/*
 * Records one document cancellation, whose identity is four key parts: document, reason, fecha and
 * estatus. Because fecha and estatus are key parts, two cancellations of one document for the same
 * reason are distinct rows only if they differ in date or status. A new estatus value therefore
 * means a new identity rather than an update.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity class for table: doc_cancelado. The key holds the columns; catMotCanDoc and documento
 * read the same columns and are not written through.
 */
@Entity
@Table(name="doc_cancelado")
public class DocCancelado implements Serializable {
   private DocCanceladoId id;
   private CatMotCanDoc catMotCanDoc;
   private Documento documento;
   /**
    * Outside the key and mapped as writable, so this is the only field here that can be updated in
    * place.
    */
   private Integer idUsuario;

   public DocCancelado() {
      // Empty constructor
   }

   @EmbeddedId
   @AttributeOverrides({
         // All four overridden columns are non-null, so a key with any part unset cannot be saved.
         @AttributeOverride(name="idDocumento", column=@Column(name="id_documento", nullable=false)),
         @AttributeOverride(name="idCatMotCanDoc", column=@Column(name="id_cat_mot_can_doc", nullable=false)),
         @AttributeOverride(name="fecha", column=@Column(name="fecha", nullable=false)),
         @AttributeOverride(name="estatus", column=@Column(name="estatus", nullable=false, length=1)) })
   public DocCanceladoId getId() {
      return this.id;
   }

   public void setId(DocCanceladoId id) {
      this.id = id;
   }

   /**
    * Lazy: the reason and the document load on first access and need an open session then.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_mot_can_doc", insertable=false, updatable=false)
   public CatMotCanDoc getCatMotCanDoc() {
      return this.catMotCanDoc;
   }

   public void setCatMotCanDoc(CatMotCanDoc catMotCanDoc) {
      this.catMotCanDoc = catMotCanDoc;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_documento", insertable=false, updatable=false)
   public Documento getDocumento() {
      return this.documento;
   }

   public void setDocumento(Documento documento) {
      this.documento = documento;
   }

   /** The operator who cancelled the document: the cancellation reports read doc_cancelado.id_usuario. */
   @Column(name="id_usuario")
   public Integer getIdUsuario() {
      return this.idUsuario;
   }

   public void setIdUsuario(Integer idUsuario) {
      this.idUsuario = idUsuario;
   }
}
