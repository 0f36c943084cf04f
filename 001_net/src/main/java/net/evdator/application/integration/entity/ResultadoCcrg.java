/*
 * Maps the resultado_ccrg table as a flat JPA entity with no associations: a caller-assigned id, a
 * month and year, and nine Double amounts. Nothing in the mapping keeps mes and anio unique, so
 * several rows may share a period. As elsewhere in this package, the annotations sit on the
 * getters, so the provider goes through the accessors.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "resultado_ccrg")
public class ResultadoCcrg implements Serializable {

    private Integer idResultadoCcrg;
    private Integer mes;
    private Integer anio;
    private Double ajuste;
    private Double primaOtorgamiento;
    private Double primaCancelacion;
    private Double defuncion;
    private Double incapacidad;
    private Double invalidez;
    private Double dictamen;
    private Double actReserva;
    private Double saldo;

    public ResultadoCcrg() {
    }

    /**
     * Only the id is set; every other column is nullable, so the rest are stored as NULL.
     */
    public ResultadoCcrg(Integer idResultadoCcrg) {
        this.idResultadoCcrg = idResultadoCcrg;
    }

    /**
     * Parameters follow the field order, and the nine Double amounts sit next to each other, so
     * passing two of them in swapped order still compiles.
     */
    public ResultadoCcrg(Integer idResultadoCcrg, Integer mes, Integer anio, Double ajuste, Double primaOtorgamiento, Double primaCancelacion, Double defuncion, Double incapacidad, Double invalidez, Double dictamen, Double actReserva, Double saldo) {
        this.idResultadoCcrg = idResultadoCcrg;
        this.mes = mes;
        this.anio = anio;
        this.ajuste = ajuste;
        this.primaOtorgamiento = primaOtorgamiento;
        this.primaCancelacion = primaCancelacion;
        this.defuncion = defuncion;
        this.incapacidad = incapacidad;
        this.invalidez = invalidez;
        this.dictamen = dictamen;
        this.actReserva = actReserva;
        this.saldo = saldo;
    }

    /**
     * There is no generator, so the id must be set before persisting, and a second entity with the
     * same id conflicts.
     */
    @Id
    @Column(name = "id_resultado_ccrg", unique = true, nullable = false)
    public Integer getIdResultadoCcrg() {
        return this.idResultadoCcrg;
    }

    /**
     * Under property access the provider calls this setter when loading a row, so any checks added
     * here also run on every read.
     */
    public void setIdResultadoCcrg(Integer idResultadoCcrg) {
        this.idResultadoCcrg = idResultadoCcrg;
    }

    /**
     * Month and year are kept in two separate integer columns rather than a date, and the mapping
     * checks neither range.
     */
    @Column(name = "mes")
    public Integer getMes() {
        return this.mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    @Column(name = "anio")
    public Integer getAnio() {
        return this.anio;
    }

    public void setAnio(Integer anio) {
        this.anio = anio;
    }

    /**
     * Each amount is a boxed Double, so an unset amount is NULL, not zero; sums over these getters
     * must handle null.
     */
    @Column(name = "ajuste", precision = 10)
    public Double getAjuste() {
        return this.ajuste;
    }

    public void setAjuste(Double ajuste) {
        this.ajuste = ajuste;
    }

    @Column(name = "prima_otorgamiento", precision = 10)
    public Double getPrimaOtorgamiento() {
        return this.primaOtorgamiento;
    }

    public void setPrimaOtorgamiento(Double primaOtorgamiento) {
        this.primaOtorgamiento = primaOtorgamiento;
    }

    @Column(name = "prima_cancelacion", precision = 10)
    public Double getPrimaCancelacion() {
        return this.primaCancelacion;
    }

    public void setPrimaCancelacion(Double primaCancelacion) {
        this.primaCancelacion = primaCancelacion;
    }

    @Column(name = "defuncion", precision = 10)
    public Double getDefuncion() {
        return this.defuncion;
    }

    public void setDefuncion(Double defuncion) {
        this.defuncion = defuncion;
    }

    @Column(name = "incapacidad", precision = 10)
    public Double getIncapacidad() {
        return this.incapacidad;
    }

    public void setIncapacidad(Double incapacidad) {
        this.incapacidad = incapacidad;
    }

    @Column(name = "invalidez", precision = 10)
    public Double getInvalidez() {
        return this.invalidez;
    }

    public void setInvalidez(Double invalidez) {
        this.invalidez = invalidez;
    }

    @Column(name = "dictamen", precision = 10)
    public Double getDictamen() {
        return this.dictamen;
    }

    public void setDictamen(Double dictamen) {
        this.dictamen = dictamen;
    }

    @Column(name = "act_reserva", precision = 10)
    public Double getActReserva() {
        return this.actReserva;
    }

    public void setActReserva(Double actReserva) {
        this.actReserva = actReserva;
    }

    @Column(name = "saldo", precision = 10)
    public Double getSaldo() {
        return this.saldo;
    }

    public void setSaldo(Double saldo) {
        this.saldo = saldo;
    }

}
