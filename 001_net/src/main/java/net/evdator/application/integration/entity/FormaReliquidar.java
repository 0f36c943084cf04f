/*
 * Maps forma_reliquidar as a plain record with no links to other entities. It has an assigned id,
 * an optional descripcion of up to 60 characters and a non-null consecutivo.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "forma_reliquidar")
public class FormaReliquidar implements java.io.Serializable {

    private Integer idFormaReliquidar;
    private String descripcion;
    private Integer consecutivo;

    public FormaReliquidar() {
    }

    /**
     * Takes only the two non-null columns; descripcion stays null until it is set.
     */
    public FormaReliquidar(Integer idFormaReliquidar, Integer consecutivo) {
        this.idFormaReliquidar = idFormaReliquidar;
        this.consecutivo = consecutivo;
    }

    public FormaReliquidar(Integer idFormaReliquidar, String descripcion, Integer consecutivo) {
        this.idFormaReliquidar = idFormaReliquidar;
        this.descripcion = descripcion;
        this.consecutivo = consecutivo;
    }

    /**
     * The id has no generator, so it must be given before the entity is saved.
     */
    @Id
    @Column(name = "id_forma_reliquidar", unique = true, nullable = false)
    public Integer getIdFormaReliquidar() {
        return this.idFormaReliquidar;
    }

    public void setIdFormaReliquidar(Integer idFormaReliquidar) {
        this.idFormaReliquidar = idFormaReliquidar;
    }

    @Column(name = "descripcion", length = 60)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * No default is applied here, so consecutivo must be set before the row is written, for
     * example through either constructor that takes it.
     */
    @Column(name = "consecutivo", nullable = false)
    public Integer getConsecutivo() {
        return this.consecutivo;
    }

    public void setConsecutivo(Integer consecutivo) {
        this.consecutivo = consecutivo;
    }

}
