/*
 * Maps cat_firma_renrivan. Each row records three CatFuncionario signers, one in the autoriza
 * role, one in the revisa role and one in the VoBo role, together with a CatTipoDoc, a
 * CatUnidadAdmin, a numeroOficio and an eliminado flag. All five links are lazy many-to-one joins
 * mapped non-null, so each must be set before the row is inserted. The annotations on the getters
 * select property access.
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
 * Entity class for table: cat_firma_renrivan.
 */
@Entity
@Table(name="cat_firma_renrivan")
public class CatFirmaRenrivan implements Serializable {
   /**
    * Fixed version id for Java serialization. Changing it makes instances serialized earlier fail
    * to deserialize.
    */
   private static final long serialVersionUID = 260613990362389817L;
   
   private Integer idCatFirmaRenrivan;
   private CatUnidadAdmin catUnidadAdmin;
   private CatFuncionario catFuncionarioAutoriza;
   private CatFuncionario catFuncionarioRevisa;
   private CatFuncionario catFuncionarioVoBo;
   private CatTipoDoc catTipoDoc;
   private Integer numeroOficio;
   private String eliminado;

   public CatFirmaRenrivan() {
      // Empty constructor
   }

   /**
    * Sets the id and four of the five required links. catFuncionarioVoBo stays null even though
    * id_cat_fun_VoBo is mapped non-null, so setCatFuncionarioVoBo must be called before the entity
    * is persisted.
    */
   public CatFirmaRenrivan(Integer idCatFirmaRenrivan, CatFuncionario catFuncionarioByIdCatFuncionarioAutoriza, CatFuncionario catFuncionarioByIdCatFuncionarioRevisa, CatTipoDoc catTipoDoc, CatUnidadAdmin catUnidadAdmin) {
      this.idCatFirmaRenrivan = idCatFirmaRenrivan;
      this.catFuncionarioAutoriza = catFuncionarioByIdCatFuncionarioAutoriza;
      this.catFuncionarioRevisa = catFuncionarioByIdCatFuncionarioRevisa;
      this.catTipoDoc = catTipoDoc;
      this.catUnidadAdmin = catUnidadAdmin;
   }

   /**
    * Does the same as the shorter constructor and also sets numeroOficio and eliminado. It still
    * leaves catFuncionarioVoBo unset, so the same setter call is needed before insert.
    */
   public CatFirmaRenrivan(Integer idCatFirmaRenrivan, CatFuncionario catFuncionarioByIdCatFuncionarioAutoriza, CatFuncionario catFuncionarioByIdCatFuncionarioRevisa, CatTipoDoc catTipoDoc, CatUnidadAdmin catUnidadAdmin, Integer numeroOficio, String eliminado) {
      this.idCatFirmaRenrivan = idCatFirmaRenrivan;
      this.catFuncionarioAutoriza = catFuncionarioByIdCatFuncionarioAutoriza;
      this.catFuncionarioRevisa = catFuncionarioByIdCatFuncionarioRevisa;
      this.catTipoDoc = catTipoDoc;
      this.catUnidadAdmin = catUnidadAdmin;
      this.numeroOficio = numeroOficio;
      this.eliminado = eliminado;
   }

   @Id
   @Column(name="id_cat_firma_renrivan", unique=true, nullable=false)
   public Integer getIdCatFirmaRenrivan() {
      return this.idCatFirmaRenrivan;
   }

   public void setIdCatFirmaRenrivan(Integer idCatFirmaRenrivan) {
      this.idCatFirmaRenrivan = idCatFirmaRenrivan;
   }

   /**
    * The three CatFuncionario getters join the same target through different columns. Nothing in
    * this mapping forbids one funcionario from filling several roles on the same row.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_funcionario_autoriza", nullable=false)
   public CatFuncionario getCatFuncionarioAutoriza() {
      return catFuncionarioAutoriza;
   }

   public void setCatFuncionarioAutoriza(CatFuncionario catFuncionarioByIdCatFuncionarioAutoriza) {
      this.catFuncionarioAutoriza = catFuncionarioByIdCatFuncionarioAutoriza;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_funcionario_revisa", nullable=false)
   public CatFuncionario getCatFuncionarioRevisa() {
      return catFuncionarioRevisa;
   }

   public void setCatFuncionarioRevisa(CatFuncionario catFuncionarioByIdCatFuncionarioRevisa) {
      this.catFuncionarioRevisa = catFuncionarioByIdCatFuncionarioRevisa;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_fun_VoBo", nullable=false)
   public CatFuncionario getCatFuncionarioVoBo() {
      return catFuncionarioVoBo;
   }

   public void setCatFuncionarioVoBo(CatFuncionario catFuncionarioByIdCatVoBo) {
      this.catFuncionarioVoBo = catFuncionarioByIdCatVoBo;
   }

   /**
    * Lazy and non-null, like the other links here. The CatTipoDoc may only be loaded when first
    * used.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_tipo_doc", nullable=false)
   public CatTipoDoc getCatTipoDoc() {
      return this.catTipoDoc;
   }

   public void setCatTipoDoc(CatTipoDoc catTipoDoc) {
      this.catTipoDoc = catTipoDoc;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_unidad_admin", nullable=false)
   public CatUnidadAdmin getCatUnidadAdmin() {
      return this.catUnidadAdmin;
   }

   public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
      this.catUnidadAdmin = catUnidadAdmin;
   }

   /**
    * Boxed Integer, so a null leaves numero_oficio empty instead of storing zero.
    */
   @Column(name="numero_oficio")
   public Integer getNumeroOficio() {
      return this.numeroOficio;
   }

   public void setNumeroOficio(Integer numeroOficio) {
      this.numeroOficio = numeroOficio;
   }

   @Column(name="eliminado", length=1)
   public String getEliminado() {
      return this.eliminado;
   }

   public void setEliminado(String eliminado) {
      this.eliminado = eliminado;
   }
}
