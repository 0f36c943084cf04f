/*
 * Maps the cat_mod_dist table, named with the explicit dbuser schema, to an integer key, a
 * required integer id_mod_cat_dist and an optional description of up to 60 characters. The mapping
 * is on the getters, so the provider accesses state through these accessor pairs.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_mod_dist", schema = "dbuser")
public class CatModDist implements Serializable {

  private Integer idCatModDist;
  private Integer idModCatDist;
  private String descripcion;

  public CatModDist() {
  }

  /**
   * Sets the two integers that the mapping declares non-null, leaving only the optional
   * descripcion unset.
   */
  public CatModDist(Integer idCatModDist, Integer idModCatDist) {
    this.idCatModDist = idCatModDist;
    this.idModCatDist = idModCatDist;
  }

  public CatModDist(Integer idCatModDist, Integer idModCatDist, String descripcion) {
    this.idCatModDist = idCatModDist;
    this.idModCatDist = idModCatDist;
    this.descripcion = descripcion;
  }

  @Id
  @Column(name = "id_cat_mod_dist", unique = true, nullable = false)
  public Integer getIdCatModDist() {
    return idCatModDist;
  }

  public void setIdCatModDist(Integer idCatModDist) {
    this.idCatModDist = idCatModDist;
  }

  /**
   * Declared non-null but not unique, so several rows may share the same id_mod_cat_dist value.
   */
  @Column(name = "id_mod_cat_dist", nullable = false)
  public Integer getIdModCatDist() {
    return idModCatDist;
  }

  public void setIdModCatDist(Integer idModCatDist) {
    this.idModCatDist = idModCatDist;
  }

  @Column(name = "descripcion", length = 60)
  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

}
