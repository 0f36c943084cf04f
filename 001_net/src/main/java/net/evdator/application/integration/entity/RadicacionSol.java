/*
 * Maps table radicacion_sol, which records for a CatDelegacion the montoPersonal and
 * montoAdicional amounts, the single-character autorizada and tipoRadicacion columns, a
 * numSolicitud and a fecha. Ids come from Hibernate's increment generator. Every other column,
 * including the two delegation join columns, is nullable, so a row built with the one-argument
 * constructor can be saved.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "radicacion_sol")
public class RadicacionSol implements Serializable {

    private Integer idRadicacionSol;
    private CatDelegacion catDelegacion;
    private Double montoPersonal;
    private Double montoAdicional;
    private String autorizada;
    private Integer numSolicitud;
    private String tipoRadicacion;
    private Date fecha;

    public RadicacionSol() {
    }

    public RadicacionSol(Integer idRadicacionSol) {
        this.idRadicacionSol = idRadicacionSol;
    }

    /**
     * Sets every mapped property. montoPersonal and montoAdicional are kept separately and are not
     * summed anywhere in this class.
     */
    public RadicacionSol(Integer idRadicacionSol, CatDelegacion catDelegacion, Double montoPersonal, Double montoAdicional, String autorizada, Integer numSolicitud, String tipoRadicacion, Date fecha) {
        this.idRadicacionSol = idRadicacionSol;
        this.catDelegacion = catDelegacion;
        this.montoPersonal = montoPersonal;
        this.montoAdicional = montoAdicional;
        this.autorizada = autorizada;
        this.numSolicitud = numSolicitud;
        this.tipoRadicacion = tipoRadicacion;
        this.fecha = fecha;
    }

    /**
     * The increment strategy numbers each new row one above the highest id Hibernate found. For
     * example, a table whose largest id is 120 gets 121 next.
     */
    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")

    @Column(name = "id_radicacion_sol", unique = true, nullable = false)
    public Integer getIdRadicacionSol() {
        return this.idRadicacionSol;
    }

    public void setIdRadicacionSol(Integer idRadicacionSol) {
        this.idRadicacionSol = idRadicacionSol;
    }
    /**
     * The CatDelegacion is matched on id_cat_delegacion together with id_cat_entidad_fed and is
     * loaded only when first used.
     */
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

    @Column(name = "monto_personal", precision = 10)
    public Double getMontoPersonal() {
        return this.montoPersonal;
    }

    public void setMontoPersonal(Double montoPersonal) {
        this.montoPersonal = montoPersonal;
    }

    @Column(name = "monto_adicional", precision = 10)
    public Double getMontoAdicional() {
        return this.montoAdicional;
    }

    public void setMontoAdicional(Double montoAdicional) {
        this.montoAdicional = montoAdicional;
    }

    /**
     * length = 1 gives the column room for a single character, and tipoRadicacion below has the
     * same limit, so longer strings do not fit either column.
     */
    @Column(name = "autorizada", length = 1)
    public String getAutorizada() {
        return this.autorizada;
    }

    public void setAutorizada(String autorizada) {
        this.autorizada = autorizada;
    }

    @Column(name = "num_solicitud")
    public Integer getNumSolicitud() {
        return this.numSolicitud;
    }

    public void setNumSolicitud(Integer numSolicitud) {
        this.numSolicitud = numSolicitud;
    }

    @Column(name = "tipo_radicacion", length = 1)
    public String getTipoRadicacion() {
        return this.tipoRadicacion;
    }

    public void setTipoRadicacion(String tipoRadicacion) {
        this.tipoRadicacion = tipoRadicacion;
    }

    @Column(name = "fecha")
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

}
