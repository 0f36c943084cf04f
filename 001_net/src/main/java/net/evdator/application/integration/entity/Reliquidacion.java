/*
 * Maps the reliquidacion table. Each row ties a credit stored as reliquidado to an optional second
 * credit stored as nuevo, plus a user id and a date. Both links target CreditoOtorgado and are
 * told apart only by their join columns. The provider uses the annotated getters, so accessor
 * names define the mapped properties.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "reliquidacion")
public class Reliquidacion implements Serializable {

    private Integer idReliquidacion;
    private CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoReliquidado;
    private CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoNuevo;
    private Integer idUsuario;
    private Date fechaReliquidacion;

    public Reliquidacion() {
    }

    /**
     * Fills the id and the reliquidado credit, the non-null values needed for an insert; the nuevo
     * credit may be set later.
     */
    public Reliquidacion(Integer idReliquidacion, CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoReliquidado) {
        this.idReliquidacion = idReliquidacion;
        this.creditoOtorgadoByIdCreditoOtorgadoReliquidado = creditoOtorgadoByIdCreditoOtorgadoReliquidado;
    }

    public Reliquidacion(Integer idReliquidacion, CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoReliquidado, CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoNuevo, Integer idUsuario, Date fechaReliquidacion) {
        this.idReliquidacion = idReliquidacion;
        this.creditoOtorgadoByIdCreditoOtorgadoReliquidado = creditoOtorgadoByIdCreditoOtorgadoReliquidado;
        this.creditoOtorgadoByIdCreditoOtorgadoNuevo = creditoOtorgadoByIdCreditoOtorgadoNuevo;
        this.idUsuario = idUsuario;
        this.fechaReliquidacion = fechaReliquidacion;
    }

    /**
     * The id is assigned by the caller; nothing generates it.
     */
    @Id
    @Column(name = "id_reliquidacion", unique = true, nullable = false)
    public Integer getIdReliquidacion() {
        return this.idReliquidacion;
    }

    public void setIdReliquidacion(Integer idReliquidacion) {
        this.idReliquidacion = idReliquidacion;
    }

    /**
     * Required link stored in id_credito_otorgado_reliquidado; a null here makes the insert fail.
     * Loaded lazily on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado_reliquidado", nullable = false)
    public CreditoOtorgado getCreditoOtorgadoByIdCreditoOtorgadoReliquidado() {
        return this.creditoOtorgadoByIdCreditoOtorgadoReliquidado;
    }

    public void setCreditoOtorgadoByIdCreditoOtorgadoReliquidado(CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoReliquidado) {
        this.creditoOtorgadoByIdCreditoOtorgadoReliquidado = creditoOtorgadoByIdCreditoOtorgadoReliquidado;
    }

    /**
     * Optional link in id_credito_otorgado_nuevo; leaving it null stores NULL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado_nuevo")
    public CreditoOtorgado getCreditoOtorgadoByIdCreditoOtorgadoNuevo() {
        return this.creditoOtorgadoByIdCreditoOtorgadoNuevo;
    }

    public void setCreditoOtorgadoByIdCreditoOtorgadoNuevo(CreditoOtorgado creditoOtorgadoByIdCreditoOtorgadoNuevo) {
        this.creditoOtorgadoByIdCreditoOtorgadoNuevo = creditoOtorgadoByIdCreditoOtorgadoNuevo;
    }

    /**
     * idUsuario is a plain integer column, not an association, so no user entity is loaded or
     * checked by the mapping.
     */
    @Column(name = "id_usuario")
    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * Stored without time of day.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_reliquidacion", length = 4)
    public Date getFechaReliquidacion() {
        return this.fechaReliquidacion;
    }

    public void setFechaReliquidacion(Date fechaReliquidacion) {
        this.fechaReliquidacion = fechaReliquidacion;
    }

}
