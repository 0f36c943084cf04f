/*
 * Maps table proyeccion_regul, where each row belongs to one Regularizacion through a required
 * lazy many-to-one on id_regularizacion and holds a monto for a quincena and anio. The id has no
 * generator, so callers assign it. quincena, anio and monto may all be null.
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

@Entity
@Table(name = "proyeccion_regul")
public class ProyeccionRegul implements Serializable {

    private Integer idProyeccionRegul;
    private Regularizacion regularizacion;
    private Integer quincena;
    private Integer anio;
    private Double monto;

    public ProyeccionRegul() {
    }

    /**
     * Sets the id and the Regularizacion link, the two non-null columns. quincena, anio and monto
     * stay null.
     */
    public ProyeccionRegul(Integer idProyeccionRegul, Regularizacion regularizacion) {
        this.idProyeccionRegul = idProyeccionRegul;
        this.regularizacion = regularizacion;
    }

    public ProyeccionRegul(Integer idProyeccionRegul, Regularizacion regularizacion, Integer quincena, Integer anio, Double monto) {
        this.idProyeccionRegul = idProyeccionRegul;
        this.regularizacion = regularizacion;
        this.quincena = quincena;
        this.anio = anio;
        this.monto = monto;
    }

    @Id

    @Column(name = "id_proyeccion_regul", unique = true, nullable = false)
    public Integer getIdProyeccionRegul() {
        return this.idProyeccionRegul;
    }

    public void setIdProyeccionRegul(Integer idProyeccionRegul) {
        this.idProyeccionRegul = idProyeccionRegul;
    }
    /**
     * Because the join column has nullable = false, a row cannot be saved without a
     * Regularizacion. Lazy fetch loads that Regularizacion only when it is first accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "id_regularizacion", nullable = false)
    public Regularizacion getRegularizacion() {
        return this.regularizacion;
    }

    public void setRegularizacion(Regularizacion regularizacion) {
        this.regularizacion = regularizacion;
    }

    @Column(name = "quincena")
    public Integer getQuincena() {
        return this.quincena;
    }

    public void setQuincena(Integer quincena) {
        this.quincena = quincena;
    }

    @Column(name = "anio")
    public Integer getAnio() {
        return this.anio;
    }

    public void setAnio(Integer anio) {
        this.anio = anio;
    }

    /**
     * monto is a Double, so it holds binary floating-point values. precision = 10 only shapes a
     * generated schema.
     */
    @Column(name = "monto", precision = 10)
    public Double getMonto() {
        return this.monto;
    }

    public void setMonto(Double monto) {
        this.monto = monto;
    }

}
