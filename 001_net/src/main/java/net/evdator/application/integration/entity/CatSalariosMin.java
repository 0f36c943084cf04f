/*
 * Maps the cat_salarios_min table: an Integer key, daily and monthly amounts as Doubles, a date
 * column and a one-character eliminado column. The two amounts are independent properties, and
 * nothing here derives one from the other. JPA reaches every column through the annotated getters
 * and their setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * CatSalariosMin entity.
 */
@Entity
@Table(name = "cat_salarios_min")
public class CatSalariosMin implements Serializable {

    private Integer idCatSalariosMin;
    private Double salarioDiario;
    private Double salarioMensual;
    /**
     * A mutable java.util.Date is kept by reference. The constructor, setter and getter all pass
     * the same object, so changing it from outside also changes this entity.
     */
    private Date fechaSalario;
    private String eliminado;

    public CatSalariosMin() {
    }

    public CatSalariosMin(Integer idCatSalariosMin) {
        this.idCatSalariosMin = idCatSalariosMin;
    }

    public CatSalariosMin(Integer idCatSalariosMin, Double salarioDiario, Double salarioMensual, Date fechaSalario,
            String eliminado) {
        this.idCatSalariosMin = idCatSalariosMin;
        this.salarioDiario = salarioDiario;
        this.salarioMensual = salarioMensual;
        this.fechaSalario = fechaSalario;
        this.eliminado = eliminado;
    }

    @Id
    @Column(name = "id_cat_salarios_min", unique = true, nullable = false)
    public Integer getIdCatSalariosMin() {
        return idCatSalariosMin;
    }

    public void setIdCatSalariosMin(Integer idCatSalariosMin) {
        this.idCatSalariosMin = idCatSalariosMin;
    }

    @Column(name = "salario_diario", precision = 8)
    public Double getSalarioDiario() {
        return salarioDiario;
    }

    public void setSalarioDiario(Double salarioDiario) {
        this.salarioDiario = salarioDiario;
    }

    @Column(name = "salario_mensual", precision = 8)
    public Double getSalarioMensual() {
        return salarioMensual;
    }

    public void setSalarioMensual(Double salarioMensual) {
        this.salarioMensual = salarioMensual;
    }

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on the Date is not
     * stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_salario", length = 4)
    public Date getFechaSalario() {
        return fechaSalario;
    }

    public void setFechaSalario(Date fechaSalario) {
        this.fechaSalario = fechaSalario;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }
}
