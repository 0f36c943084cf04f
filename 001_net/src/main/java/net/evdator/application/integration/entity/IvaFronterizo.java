/*
 * Maps an iva_fronterizo row holding an iva value together with idCatEntidadFed, a postal code, a
 * date and clavePorgramaIva, all as plain columns with no associations. The id has no generator,
 * so callers assign it, and every column except the id is optional.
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

@Entity
@Table(name = "iva_fronterizo")
public class IvaFronterizo implements Serializable {

    private Integer idIvaFronterizo;
    /**
     * Stored as a bare integer and not as a join to an entity, so this mapping neither loads nor
     * checks any referenced row.
     */
    private Integer idCatEntidadFed;
    /**
     * Held as an Integer, so a code with leading zeros such as 01000 is stored as 1000 and loses
     * its width.
     */
    private Integer codigoPostalIva;
    private Date fechaActualIva;
    private Integer clavePorgramaIva;
    private Double iva;

    public IvaFronterizo() {
    }

    public IvaFronterizo(Integer idIvaFronterizo) {
        this.idIvaFronterizo = idIvaFronterizo;
    }

    public IvaFronterizo(Integer idIvaFronterizo, Integer idCatEntidadFed, Integer codigoPostalIva, Date fechaActualIva, Integer clavePorgramaIva, Double iva) {
        this.idIvaFronterizo = idIvaFronterizo;
        this.idCatEntidadFed = idCatEntidadFed;
        this.codigoPostalIva = codigoPostalIva;
        this.fechaActualIva = fechaActualIva;
        this.clavePorgramaIva = clavePorgramaIva;
        this.iva = iva;
    }

    @Id
    @Column(name = "id_iva_fronterizo", unique = true, nullable = false)
    public Integer getIdIvaFronterizo() {
        return this.idIvaFronterizo;
    }

    public void setIdIvaFronterizo(Integer idIvaFronterizo) {
        this.idIvaFronterizo = idIvaFronterizo;
    }

    @Column(name = "id_cat_entidad_fed")
    public Integer getIdCatEntidadFed() {
        return this.idCatEntidadFed;
    }

    public void setIdCatEntidadFed(Integer idCatEntidadFed) {
        this.idCatEntidadFed = idCatEntidadFed;
    }

    @Column(name = "codigo_postal_iva")
    public Integer getCodigoPostalIva() {
        return this.codigoPostalIva;
    }

    public void setCodigoPostalIva(Integer codigoPostalIva) {
        this.codigoPostalIva = codigoPostalIva;
    }

    /**
     * Date-only column; the time of day is not kept.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_actual_iva", length = 4)
    public Date getFechaActualIva() {
        return this.fechaActualIva;
    }

    public void setFechaActualIva(Date fechaActualIva) {
        this.fechaActualIva = fechaActualIva;
    }

    @Column(name = "clave_porgrama_iva")
    public Integer getClavePorgramaIva() {
        return this.clavePorgramaIva;
    }

    public void setClavePorgramaIva(Integer clavePorgramaIva) {
        this.clavePorgramaIva = clavePorgramaIva;
    }

    /**
     * Precision 3 is used only when the schema is generated; the value itself is a Double.
     */
    @Column(name = "iva", precision = 3)
    public Double getIva() {
        return this.iva;
    }

    public void setIva(Double iva) {
        this.iva = iva;
    }
}
