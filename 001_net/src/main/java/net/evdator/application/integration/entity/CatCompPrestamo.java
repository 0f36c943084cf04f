/*
 * Maps rows of cat_comp_prestamo, each linking two CatTipoPrestamo rows through separate non-null
 * columns, one for the actual type and one for the solicitable type. Each row also holds plazo,
 * porcentajeMonto, numeroSalarioMinimo and an eliminado column. Both links are loaded eagerly, so
 * reading one row also loads up to two CatTipoPrestamo entities. The entity never compares the two
 * links and puts no bounds on the numbers, so those rules, if any exist, live elsewhere.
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
@Table(name = "cat_comp_prestamo")
public class CatCompPrestamo implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances compatible across recompiles, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = -2010487575742915525L;
    /**
     * No generator is declared, so the key must be assigned by the caller.
     */
    private Integer idCatCompPrestamo;
    private CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoActual;
    private CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoSolicitable;
    private Integer plazo;
    private Double porcentajeMonto;
    private Integer numeroSalarioMinimo;
    private String eliminado;

    public CatCompPrestamo() {
    }

    /**
     * Sets the key and both type links, exactly the three columns declared non-nullable.
     */
    public CatCompPrestamo(Integer idCatCompPrestamo, CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoActual, CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoSolicitable) {
        this.idCatCompPrestamo = idCatCompPrestamo;
        this.catTipoPrestamoByIdCatTipoPrestamoActual = catTipoPrestamoByIdCatTipoPrestamoActual;
        this.catTipoPrestamoByIdCatTipoPrestamoSolicitable = catTipoPrestamoByIdCatTipoPrestamoSolicitable;
    }

    public CatCompPrestamo(Integer idCatCompPrestamo, CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoActual, CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoSolicitable, Integer plazo, Double porcentajeMonto, Integer numeroSalarioMinimo, String eliminado) {
        this.idCatCompPrestamo = idCatCompPrestamo;
        this.catTipoPrestamoByIdCatTipoPrestamoActual = catTipoPrestamoByIdCatTipoPrestamoActual;
        this.catTipoPrestamoByIdCatTipoPrestamoSolicitable = catTipoPrestamoByIdCatTipoPrestamoSolicitable;
        this.plazo = plazo;
        this.porcentajeMonto = porcentajeMonto;
        this.numeroSalarioMinimo = numeroSalarioMinimo;
        this.eliminado = eliminado;
    }

    @Id

    @Column(name = "id_cat_comp_prestamo", unique = true, nullable = false)
    public Integer getIdCatCompPrestamo() {
        return this.idCatCompPrestamo;
    }

    public void setIdCatCompPrestamo(Integer idCatCompPrestamo) {
        this.idCatCompPrestamo = idCatCompPrestamo;
    }

    /**
     * If both columns hold the same id, say 5 and 5, then within one persistence context both
     * getters return the same CatTipoPrestamo instance, because JPA keeps one managed instance per
     * id.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "id_cat_tipo_prestamo_actual", nullable = false)
    public CatTipoPrestamo getCatTipoPrestamoByIdCatTipoPrestamoActual() {
        return this.catTipoPrestamoByIdCatTipoPrestamoActual;
    }

    public void setCatTipoPrestamoByIdCatTipoPrestamoActual(CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoActual) {
        this.catTipoPrestamoByIdCatTipoPrestamoActual = catTipoPrestamoByIdCatTipoPrestamoActual;
    }

    /**
     * This is a separate column from the actual type, so calling the two setters the other way
     * round swaps the roles in the stored row.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "id_cat_tipo_prestamo_solicitable", nullable = false)
    public CatTipoPrestamo getCatTipoPrestamoByIdCatTipoPrestamoSolicitable() {
        return this.catTipoPrestamoByIdCatTipoPrestamoSolicitable;
    }

    public void setCatTipoPrestamoByIdCatTipoPrestamoSolicitable(CatTipoPrestamo catTipoPrestamoByIdCatTipoPrestamoSolicitable) {
        this.catTipoPrestamoByIdCatTipoPrestamoSolicitable = catTipoPrestamoByIdCatTipoPrestamoSolicitable;
    }

    /**
     * Integer allows NULL, and the setter does no range check.
     */
    @Column(name = "plazo")
    public Integer getPlazo() {
        return this.plazo;
    }

    public void setPlazo(Integer plazo) {
        this.plazo = plazo;
    }

    /**
     * Precision is a schema hint for decimal columns, while the Java value is a binary Double.
     */
    @Column(name = "porcentaje_monto", precision = 3)
    public Double getPorcentajeMonto() {
        return this.porcentajeMonto;
    }

    public void setPorcentajeMonto(Double porcentajeMonto) {
        this.porcentajeMonto = porcentajeMonto;
    }

    /**
     * The Integer accepts null and any int value without a check.
     */
    @Column(name = "numero_salario_minimo")
    public Integer getNumeroSalarioMinimo() {
        return this.numeroSalarioMinimo;
    }

    public void setNumeroSalarioMinimo(Integer numeroSalarioMinimo) {
        this.numeroSalarioMinimo = numeroSalarioMinimo;
    }

    /**
     * A one-character column, with no restriction on its value in this entity.
     */
    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
