/*
 * Maps the cat_resul_a_riesgo table. Each row links to one CatIndicador through the
 * id_cat_indicador foreign key and holds a lower and an upper Double bound, a one-character
 * calificacion and a one-character eliminado column. The mapping annotations are on the getters,
 * so the provider uses property access. The indicator is loaded lazily, so reading it needs the
 * persistence context to still be open.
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
 * CatResulARiesgo entity.
 */
@Entity
@Table(name = "cat_resul_a_riesgo")
public class CatResulARiesgo implements Serializable {

    private Integer idCatResulARiesgo;
    /**
     * Many rows may point at the same CatIndicador. The join column does not declare
     * nullable=false, so this reference can be null.
     */
    private CatIndicador catIndicador;
    private Double rangoInferior;
    private Double rangoSuperior;
    private String calificacion;
    private String eliminado;

    public CatResulARiesgo() {
    }

    public CatResulARiesgo(Integer idCatResulARiesgo) {
        this.idCatResulARiesgo = idCatResulARiesgo;
    }

    public CatResulARiesgo(Integer idCatResulARiesgo, CatIndicador catIndicador, Double rangoInferior,
            Double rangoSuperior, String calificacion, String eliminado) {
        this.idCatResulARiesgo = idCatResulARiesgo;
        this.catIndicador = catIndicador;
        this.rangoInferior = rangoInferior;
        this.rangoSuperior = rangoSuperior;
        this.calificacion = calificacion;
        this.eliminado = eliminado;
    }

    @Id
    @Column(name = "id_cat_resul_a_riesgo", unique = true, nullable = false)
    public Integer getIdCatResulARiesgo() {
        return idCatResulARiesgo;
    }

    public void setIdCatResulARiesgo(Integer idCatResulARiesgo) {
        this.idCatResulARiesgo = idCatResulARiesgo;
    }

    /**
     * With LAZY fetch the provider may return a proxy here, whose own columns are read from the
     * database only on first access. Touching it after the entity manager closes can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_indicador")
    public CatIndicador getCatIndicador() {
        return catIndicador;
    }

    public void setCatIndicador(CatIndicador catIndicador) {
        this.catIndicador = catIndicador;
    }

    @Column(name = "rango_inferior", precision = 3)
    public Double getRangoInferior() {
        return rangoInferior;
    }

    public void setRangoInferior(Double rangoInferior) {
        this.rangoInferior = rangoInferior;
    }

    @Column(name = "rango_superior", precision = 3)
    public Double getRangoSuperior() {
        return rangoSuperior;
    }

    public void setRangoSuperior(Double rangoSuperior) {
        this.rangoSuperior = rangoSuperior;
    }

    @Column(name = "calificacion", length = 1)
    public String getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(String calificacion) {
        this.calificacion = calificacion;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }
}
