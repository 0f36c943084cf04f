/*
 * Maps the cat_tipo_iva table to a JPA entity holding a one-character tipoIva code, a description,
 * a percentage, a starting quincena and anio, and a one-character eliminado flag. Unlike
 * CatTasaInteres, it keeps only a start pair and no end pair, so callers decide which row applies
 * to a given period. The entity itself validates nothing.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_tipo_iva")
public class CatTipoIva implements Serializable {

    private Integer idCatTipoIva;
    private String tipoIva;
    private String descripcion;
    private Double porcentajeTipoIva;
    private Integer quincenaInicio;
    private Integer anioInicio;
    private String eliminado;

    public CatTipoIva() {
    }

    /**
     * Sets only the key; every other column starts null.
     */
    public CatTipoIva(Integer idCatTipoIva) {
        this.idCatTipoIva = idCatTipoIva;
    }

    public CatTipoIva(Integer idCatTipoIva, String tipoIva, String descripcion, Double porcentajeTipoIva, Integer quincenaInicio, Integer anioInicio, String eliminado) {
        this.idCatTipoIva = idCatTipoIva;
        this.tipoIva = tipoIva;
        this.descripcion = descripcion;
        this.porcentajeTipoIva = porcentajeTipoIva;
        this.quincenaInicio = quincenaInicio;
        this.anioInicio = anioInicio;
        this.eliminado = eliminado;
    }

    /**
     * The caller must assign the key, because no generator is declared.
     */
    @Id
    @Column(name = "id_cat_tipo_iva", unique = true, nullable = false)
    public Integer getIdCatTipoIva() {
        return this.idCatTipoIva;
    }

    public void setIdCatTipoIva(Integer idCatTipoIva) {
        this.idCatTipoIva = idCatTipoIva;
    }

    @Column(name = "tipo_iva", length = 1)
    public String getTipoIva() {
        return this.tipoIva;
    }

    public void setTipoIva(String tipoIva) {
        this.tipoIva = tipoIva;
    }

    @Column(name = "descripcion", length = 50)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Declared as three digits with no fractional part, such as 16, though the field is a Double
     * and the setter accepts any value, fractions included.
     */
    @Column(name = "porcentaje_tipo_iva", precision = 3, scale = 0)
    public Double getPorcentajeTipoIva() {
        return this.porcentajeTipoIva;
    }

    public void setPorcentajeTipoIva(Double porcentajeTipoIva) {
        this.porcentajeTipoIva = porcentajeTipoIva;
    }

    /**
     * Stored apart from anioInicio; the entity neither combines nor checks the pair.
     */
    @Column(name = "quincena_inicio")
    public Integer getQuincenaInicio() {
        return this.quincenaInicio;
    }

    public void setQuincenaInicio(Integer quincenaInicio) {
        this.quincenaInicio = quincenaInicio;
    }

    @Column(name = "anio_inicio")
    public Integer getAnioInicio() {
        return this.anioInicio;
    }

    public void setAnioInicio(Integer anioInicio) {
        this.anioInicio = anioInicio;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
