/*
 * Maps estatus_dev as a plain record with no links to other entities. It has an assigned integer
 * id, a non-null consecutivo and an optional descripcion of at most 20 characters.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "estatus_dev")
public class EstatusDev implements java.io.Serializable {

    private Integer idEstatusDev;
    private String descripcion;
    private Integer consecutivo;

    public EstatusDev() {
    }

    /**
     * Sets only the two non-null columns; descripcion stays null.
     */
    public EstatusDev(Integer idEstatusDev, Integer consecutivo) {
        this.idEstatusDev = idEstatusDev;
        this.consecutivo = consecutivo;
    }

    public EstatusDev(Integer idEstatusDev, String descripcion, Integer consecutivo) {
        this.idEstatusDev = idEstatusDev;
        this.descripcion = descripcion;
        this.consecutivo = consecutivo;
    }

    /**
     * No generator is declared, so the caller must set the id before the entity is saved.
     */
    @Id
    @Column(name = "id_estatus_dev", unique = true, nullable = false)
    public Integer getIdEstatusDev() {
        return this.idEstatusDev;
    }

    public void setIdEstatusDev(Integer idEstatusDev) {
        this.idEstatusDev = idEstatusDev;
    }

    @Column(name = "descripcion", length = 20)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Declared non-null, so consecutivo must be set before the row is written.
     */
    @Column(name = "consecutivo", nullable = false)
    public Integer getConsecutivo() {
        return this.consecutivo;
    }

    public void setConsecutivo(Integer consecutivo) {
        this.consecutivo = consecutivo;
    }

}
