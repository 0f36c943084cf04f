/*
 * Maps rows of cat_cete to a JPA entity made of an integer key, a Short cetesTrimestre, a Double
 * porcentajeAplicar, a date-only fecha and a one-character eliminado column. The annotations sit
 * on the getters, so the provider uses property access, and no value is validated on the way in.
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
@Table(name = "cat_cete")
public class CatCete implements Serializable {

    /**
     * No generator is declared, so the caller must set the key before persisting.
     */
    private Integer idCatCete;
    /**
     * Short limits the Java value to the range -32768 to 32767, and null stands for a NULL column.
     */
    private Short cetesTrimestre;
    private Double porcentajeAplicar;
    private String eliminado;
    private Date fecha;

    public CatCete() {
    }

    public CatCete(Integer idCatCete) {
        this.idCatCete = idCatCete;
    }

    public CatCete(Integer idCatCete, Short cetesTrimestre, Double porcentajeAplicar, String eliminado, Date fecha) {
        this.idCatCete = idCatCete;
        this.cetesTrimestre = cetesTrimestre;
        this.porcentajeAplicar = porcentajeAplicar;
        this.eliminado = eliminado;
        this.fecha = fecha;
    }

    @Id

    @Column(name = "id_cat_cete", unique = true, nullable = false)
    public Integer getIdCatCete() {
        return this.idCatCete;
    }

    public void setIdCatCete(Integer idCatCete) {
        this.idCatCete = idCatCete;
    }

    @Column(name = "cetes_trimestre")
    public Short getCetesTrimestre() {
        return this.cetesTrimestre;
    }

    public void setCetesTrimestre(Short cetesTrimestre) {
        this.cetesTrimestre = cetesTrimestre;
    }

    /**
     * Precision is a schema hint aimed at decimal columns, while the Java side holds a binary
     * Double. A value such as 0.1 is therefore kept as an approximation.
     */
    @Column(name = "porcentaje_aplicar", precision = 3)
    public Double getPorcentajeAplicar() {
        return this.porcentajeAplicar;
    }

    public void setPorcentajeAplicar(Double porcentajeAplicar) {
        this.porcentajeAplicar = porcentajeAplicar;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

    /**
     * Only the calendar day is stored, and the getter hands out the stored Date reference itself.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha", length = 4)
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

}
