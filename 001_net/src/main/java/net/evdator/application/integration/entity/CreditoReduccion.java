/*
 * Records that a reduction from a catalogue, identified only by its integer id, was applied to a
 * granted credit, optionally with a date. Both references are plain Integer columns rather than
 * associations, so this class neither loads nor checks the referenced rows. It declares no
 * serialVersionUID, so the runtime derives one from the class structure.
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
import javax.persistence.UniqueConstraint;

/**
 * The composite unique constraint allows each catalogue reduction at most once per granted credit;
 * inserting a repeated pair fails in the database.
 */
@Entity
@Table(name = "credito_reduccion",
    uniqueConstraints = @UniqueConstraint(columnNames = {"id_credito_otorgado", "id_cat_reduccion_int"}))
@SuppressWarnings("serial")
public class CreditoReduccion implements Serializable {

    // Primary key with no generator, so the caller must set it before persist.
    private Integer idCreditoReduccion;
    private Integer idCreditoOtorgado;
    private Integer idCatReduccionInt;
    private Date fecha;

    public CreditoReduccion() {
    }

    // Leaves fecha null, which its column allows.
    public CreditoReduccion(Integer idCreditoReduccion, Integer idCreditoOtorgado, Integer idCatReduccionInt) {
        this.idCreditoReduccion = idCreditoReduccion;
        this.idCreditoOtorgado = idCreditoOtorgado;
        this.idCatReduccionInt = idCatReduccionInt;
    }

    public CreditoReduccion(Integer idCreditoReduccion, Integer idCreditoOtorgado, Integer idCatReduccionInt, Date fecha) {
        this.idCreditoReduccion = idCreditoReduccion;
        this.idCreditoOtorgado = idCreditoOtorgado;
        this.idCatReduccionInt = idCatReduccionInt;
        this.fecha = fecha;
    }

    @javax.persistence.Id
    @Column(name = "id_credito_reduccion", unique = true, nullable = false)
    public Integer getIdCreditoReduccion() {
        return this.idCreditoReduccion;
    }

    public void setIdCreditoReduccion(Integer idCreditoReduccion) {
        this.idCreditoReduccion = idCreditoReduccion;
    }

    @Column(name = "id_credito_otorgado", nullable = false)
    public Integer getIdCreditoOtorgado() {
        return this.idCreditoOtorgado;
    }

    public void setIdCreditoOtorgado(Integer idCreditoOtorgado) {
        this.idCreditoOtorgado = idCreditoOtorgado;
    }

    @Column(name = "id_cat_reduccion_int", nullable = false)
    public Integer getIdCatReduccionInt() {
        return this.idCatReduccionInt;
    }

    public void setIdCatReduccionInt(Integer idCatReduccionInt) {
        this.idCatReduccionInt = idCatReduccionInt;
    }

    // Date-only column, so any time of day is dropped when the value is stored.
    @javax.persistence.Temporal(TemporalType.DATE)
    @Column(name = "fecha", length = 4)
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

}
