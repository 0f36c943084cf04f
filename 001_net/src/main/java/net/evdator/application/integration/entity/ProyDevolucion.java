/*
 * Maps table proy_devolucion, which holds the proyeccion, presupuestoComprometido and
 * presupuestoEjercido amounts for a CatDelegacion and an anio, with mes optional. Ids come from
 * Hibernate's increment generator. The delegation link is a lazy many-to-one joined on
 * id_cat_delegacion and id_cat_entidad_fed.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "proy_devolucion", uniqueConstraints = @UniqueConstraint(columnNames = {"anio", "id_cat_delegacion", "mes"}))
public class ProyDevolucion implements Serializable {

    private Integer idProyDevolucion;
    private CatDelegacion catDelegacion;
    private Integer anio;
    private Integer mes;
    private Double proyeccion;
    private Double presupuestoComprometido;
    private Double presupuestoEjercido;

    public ProyDevolucion() {
    }

    // Sets just the id and anio, the only non-null columns. catDelegacion, mes and the three
    // amounts stay null, which their mappings allow.
    public ProyDevolucion(Integer idProyDevolucion, Integer anio) {
        this.idProyDevolucion = idProyDevolucion;
        this.anio = anio;
    }

    public ProyDevolucion(Integer idProyDevolucion, CatDelegacion catDelegacion, Integer anio, Integer mes, Double proyeccion, Double presupuestoComprometido, Double presupuestoEjercido) {
        this.idProyDevolucion = idProyDevolucion;
        this.catDelegacion = catDelegacion;
        this.anio = anio;
        this.mes = mes;
        this.proyeccion = proyeccion;
        this.presupuestoComprometido = presupuestoComprometido;
        this.presupuestoEjercido = presupuestoEjercido;
    }

    // The increment strategy hands out ids by adding one to the highest id Hibernate has read from
    // proy_devolucion, then counts up from there for later inserts.
    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")

    @Column(name = "id_proy_devolucion", unique = true, nullable = false)
    public Integer getIdProyDevolucion() {
        return this.idProyDevolucion;
    }

    public void setIdProyDevolucion(Integer idProyDevolucion) {
        this.idProyDevolucion = idProyDevolucion;
    }
    // The returned CatDelegacion may be a proxy that is filled only when first used inside an open
    // session. Together, both join columns must match one CatDelegacion row.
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

    @Column(name = "anio", nullable = false)
    public Integer getAnio() {
        return this.anio;
    }

    public void setAnio(Integer anio) {
        this.anio = anio;
    }

    // mes has no nullable = false, so a row may carry an anio with no mes.
    @Column(name = "mes")
    public Integer getMes() {
        return this.mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    // The three amounts are independent nullable Doubles, and nothing in this class derives one
    // from another. precision = 10 only affects a generated schema.
    @Column(name = "proyeccion", precision = 10)
    public Double getProyeccion() {
        return this.proyeccion;
    }

    public void setProyeccion(Double proyeccion) {
        this.proyeccion = proyeccion;
    }

    @Column(name = "presupuesto_comprometido", precision = 10)
    public Double getPresupuestoComprometido() {
        return this.presupuestoComprometido;
    }

    public void setPresupuestoComprometido(Double presupuestoComprometido) {
        this.presupuestoComprometido = presupuestoComprometido;
    }

    @Column(name = "presupuesto_ejercido", precision = 10)
    public Double getPresupuestoEjercido() {
        return this.presupuestoEjercido;
    }

    public void setPresupuestoEjercido(Double presupuestoEjercido) {
        this.presupuestoEjercido = presupuestoEjercido;
    }

}
