/*
 * Maps factor_externo: an assigned id, an optional date, and two optional lazy links. One link
 * goes to CatMotFacExt through a single column; the other goes to CatDelegacion through a
 * two-column key. The mapping is on the getters, so the provider uses the accessors.
 */
package net.evdator.application.integration.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "factor_externo")
public class FactorExterno implements java.io.Serializable {

    /**
     * Fixes the serialization version, so serialized instances stay readable after compatible
     * changes to the class; change it only when the serialized form must break.
     */
    private static final long serialVersionUID = 6739914019644558691L;
    private Integer idFactorExterno;
    private CatMotFacExt catMotFacExt;
    private CatDelegacion catDelegacion;
    private Date fecha;

    public FactorExterno() {
    }

    /**
     * Sets only the id; both links and the date stay null, all of which the mapping permits.
     */
    public FactorExterno(Integer idFactorExterno) {
        this.idFactorExterno = idFactorExterno;
    }

    public FactorExterno(Integer idFactorExterno, CatMotFacExt catMotFacExt,
            CatDelegacion catDelegacion, Date fecha) {
        this.idFactorExterno = idFactorExterno;
        this.catMotFacExt = catMotFacExt;
        this.catDelegacion = catDelegacion;
        this.fecha = fecha;
    }

    /**
     * No generator is declared, so the id must be set before the entity is saved.
     */
    @Id
    @Column(name = "id_factor_externo", unique = true, nullable = false)
    public Integer getIdFactorExterno() {
        return this.idFactorExterno;
    }

    public void setIdFactorExterno(Integer idFactorExterno) {
        this.idFactorExterno = idFactorExterno;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_mot_fac_ext")
    public CatMotFacExt getCatMotFacExt() {
        return this.catMotFacExt;
    }

    public void setCatMotFacExt(CatMotFacExt catMotFacExt) {
        this.catMotFacExt = catMotFacExt;
    }

    /**
     * The CatDelegacion link uses two columns, id_cat_delegacion and id_cat_entidad_fed, each
     * matched to the same-named column of the target; the two values together pick the row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion"),
        @JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed")})
    public CatDelegacion getCatDelegacion() {
        return this.catDelegacion;
    }

    public void setCatDelegacion(CatDelegacion catDelegacion) {
        this.catDelegacion = catDelegacion;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "fecha", length = 4)
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

}
