/*
 * Maps the cat_modalidad table to an integer key and a required description of up to 120
 * characters, with the mapping placed on the getters so the provider reads and writes through
 * them.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_modalidad")
public class CatModalidad implements Serializable {

  private Integer idCatModalidad;
  private String descripcion;


  public CatModalidad() {
  }

  public CatModalidad(Integer idCatModalidad, String descripcion) {
    this.idCatModalidad = idCatModalidad;
    this.descripcion = descripcion;
  }

  public CatModalidad(Integer idCatModalidad, String descripcion, Set<CatRamo> catRamos) {
    this.idCatModalidad = idCatModalidad;
    this.descripcion = descripcion;
  }

  @Id
  @Column(name = "id_cat_modalidad", unique = true, nullable = false)
  public Integer getIdCatModalidad() {
    return idCatModalidad;
  }

  public void setIdCatModalidad(Integer idCatModalidad) {
    this.idCatModalidad = idCatModalidad;
  }

  /**
   * The column is declared non-null, so a row needs a description before it is saved; both
   * argument constructors set it.
   */
  @Column(name = "descripcion", nullable = false, length = 120)
  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

}
