/*
 * Maps table presto_delegacion, which holds a devolucion amount for a CatDelegacion in a given
 * anio and mes. The delegation link is a lazy many-to-one that joins on two columns,
 * id_cat_delegacion and id_cat_entidad_fed, and both must match the same-named columns of one
 * CatDelegacion row.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint covers the delegation columns, anio and mes. That allows one row per
 * month for each delegation.
 */
@Entity
@Table(name = "presto_delegacion", uniqueConstraints = @UniqueConstraint(columnNames = {"id_cat_delegacion", "id_cat_entidad_fed", "anio", "mes"}))
public class PrestoDelegacion implements Serializable {

    private Integer idPrestoDelegacion;
    private CatDelegacion catDelegacion;
    private Double devolucion;
    private Integer anio;
    private Integer mes;

    public PrestoDelegacion() {
    }

    // Besides the id, this sets only anio and mes. The delegation join columns carry no nullable =
    // false, so a row with no CatDelegacion and no devolucion can be saved.
    public PrestoDelegacion(Integer idPrestoDelegacion, Integer anio, Integer mes) {
        this.idPrestoDelegacion = idPrestoDelegacion;
        this.anio = anio;
        this.mes = mes;
    }

    public PrestoDelegacion(Integer idPrestoDelegacion, CatDelegacion catDelegacion, Double devolucion, Integer anio, Integer mes) {
        this.idPrestoDelegacion = idPrestoDelegacion;
        this.catDelegacion = catDelegacion;
        this.devolucion = devolucion;
        this.anio = anio;
        this.mes = mes;
    }

    // Unlike PrestamoFraude, this class declares no generator, so the caller must supply a unique
    // id before saving.
    @Id

    @Column(name = "id_presto_delegacion", unique = true, nullable = false)
    public Integer getIdPrestoDelegacion() {
        return this.idPrestoDelegacion;
    }

    public void setIdPrestoDelegacion(Integer idPrestoDelegacion) {
        this.idPrestoDelegacion = idPrestoDelegacion;
    }
    // These two join columns are also the first two in the table's unique constraint. Pointing a
    // row at a different CatDelegacion therefore moves it to that delegation's anio/mes slot,
    // where another row may already sit.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion")
            , @JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed")})
    public CatDelegacion getCatDelegacion() {
        return this.catDelegacion;
    }

    public void setCatDelegacion(CatDelegacion catDelegacion) {
        this.catDelegacion = catDelegacion;
    }

    @Column(name = "devolucion", precision = 12)
    public Double getDevolucion() {
        return this.devolucion;
    }

    public void setDevolucion(Double devolucion) {
        this.devolucion = devolucion;
    }

    @Column(name = "anio", nullable = false)
    public Integer getAnio() {
        return this.anio;
    }

    public void setAnio(Integer anio) {
        this.anio = anio;
    }

    @Column(name = "mes", nullable = false)
    public Integer getMes() {
        return this.mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

}
