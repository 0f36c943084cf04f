/*
 * To create a link, a caller builds a DhDireccionId with both numbers and sets it. Setting
 * derechohabiente alone changes nothing in the row, because that join is neither inserted nor
 * updated. There is no association to Direccion, only its id held in the key.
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
 * Entity class for table: dh_direccion, the link of a derechohabiente to an address. The key
 * holds num_renrivan and id_direccion; derechohabiente reads the same num_renrivan column.
 */
@Entity
@Table(name="dh_direccion")
public class DhDireccion implements Serializable {
   private DhDireccionId id;
   private Derechohabiente derechohabiente;
   private CatTDireccion catTDireccion;

   public DhDireccion() {
      // Empty constructor
   }

   @EmbeddedId
   @AttributeOverrides({
         // The overrides restate the column names and the non-null rule, so the key cannot be
         // saved with either part null.
         @AttributeOverride(name="numRenrivan", column=@Column(name="num_renrivan", nullable=false)),
         @AttributeOverride(name="idDireccion", column=@Column(name="id_direccion", nullable=false)) })
   public DhDireccionId getId() {
      return this.id;
   }

   public void setId(DhDireccionId id) {
      this.id = id;
   }

   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="num_renrivan", insertable=false, updatable=false)
   public Derechohabiente getDerechohabiente() {
      return this.derechohabiente;
   }

   public void setDerechohabiente(Derechohabiente derechohabiente) {
      this.derechohabiente = derechohabiente;
   }

   /**
    * The only association this entity writes: a null catTDireccion stores NULL in
    * id_cat_t_direccion.
    */
   @ManyToOne(fetch=FetchType.LAZY)
   @JoinColumn(name="id_cat_t_direccion")
   public CatTDireccion getCatTDireccion() {
      return this.catTDireccion;
   }

   public void setCatTDireccion(CatTDireccion catTDireccion) {
      this.catTDireccion = catTDireccion;
   }
}
