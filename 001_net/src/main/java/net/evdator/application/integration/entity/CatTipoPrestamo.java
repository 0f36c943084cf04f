/*
 * Maps the cat_tipo_prestamo table to a JPA entity that CatTasaInteres refers to through its
 * id_cat_tipo_prestamo foreign key. Each row holds a key, a description of up to 100 characters,
 * two integer codes named codigoAutorizacion and codigoCancelacion, and a one-character eliminado
 * flag. The entity has no link back to its rates, so finding the rates for a type needs a query
 * from the CatTasaInteres side.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_tipo_prestamo")
public class CatTipoPrestamo implements Serializable {

    private Integer idCatTipoPrestamo;
    private String descripcion;
    private Integer codigoAutorizacion;
    private Integer codigoCancelacion;
    private String eliminado;

    public CatTipoPrestamo() {
    }

    /**
     * Sets only the key, which is enough for a reference such as the target of a CatTasaInteres
     * link.
     */
    public CatTipoPrestamo(Integer idCatTipoPrestamo) {
        this.idCatTipoPrestamo = idCatTipoPrestamo;
    }

    public CatTipoPrestamo(Integer idCatTipoPrestamo, String descripcion, Integer codigoAutorizacion, Integer codigoCancelacion, String eliminado) {
        this.idCatTipoPrestamo = idCatTipoPrestamo;
        this.descripcion = descripcion;
        this.codigoAutorizacion = codigoAutorizacion;
        this.codigoCancelacion = codigoCancelacion;
        this.eliminado = eliminado;
    }

    /**
     * No generator is declared, so the caller assigns the key.
     */
    @Id
    @Column(name = "id_cat_tipo_prestamo", unique = true, nullable = false)
    public Integer getIdCatTipoPrestamo() {
        return this.idCatTipoPrestamo;
    }

    public void setIdCatTipoPrestamo(Integer idCatTipoPrestamo) {
        this.idCatTipoPrestamo = idCatTipoPrestamo;
    }

    @Column(name = "descripcion", length = 100)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Both codes are plain nullable integers, and nothing here ties them to another table.
     */
    @Column(name = "codigo_autorizacion")
    public Integer getCodigoAutorizacion() {
        return this.codigoAutorizacion;
    }

    public void setCodigoAutorizacion(Integer codigoAutorizacion) {
        this.codigoAutorizacion = codigoAutorizacion;
    }

    @Column(name = "codigo_cancelacion")
    public Integer getCodigoCancelacion() {
        return this.codigoCancelacion;
    }

    public void setCodigoCancelacion(Integer codigoCancelacion) {
        this.codigoCancelacion = codigoCancelacion;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
