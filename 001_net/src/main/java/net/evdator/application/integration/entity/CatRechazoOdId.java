/*
 * Holds the five cat_rechazo_od columns as an @Embeddable value, so another entity's mapping can
 * use it as a composite key or as an embedded component. Its identity is value-based: equals and
 * hashCode both use all five properties through their getters, which keeps the two consistent, so
 * equal instances land in the same hash bucket. The setters change that identity, so an instance
 * must not be altered while it is a key in a HashMap or an element of a HashSet.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * CatRechazoOdId embeddable.
 */
@Embeddable
public class CatRechazoOdId implements Serializable {

    private Integer idCatRechazoOd;
    private String causa;
    private String idValido;
    private String idInconsistenciaP;
    private String eliminado;

    public CatRechazoOdId() {
    }

    public CatRechazoOdId(Integer idCatRechazoOd) {
        this.idCatRechazoOd = idCatRechazoOd;
    }

    public CatRechazoOdId(Integer idCatRechazoOd, String causa, String idValido, String idInconsistenciaP,
            String eliminado) {
        this.idCatRechazoOd = idCatRechazoOd;
        this.causa = causa;
        this.idValido = idValido;
        this.idInconsistenciaP = idInconsistenciaP;
        this.eliminado = eliminado;
    }

    @Column(name = "id_cat_rechazo_od", unique = true, nullable = false)
    public Integer getIdCatRechazoOd() {
        return idCatRechazoOd;
    }

    public void setIdCatRechazoOd(Integer idCatRechazoOd) {
        this.idCatRechazoOd = idCatRechazoOd;
    }

    @Column(name = "causa", length = 100)
    public String getCausa() {
        return causa;
    }

    public void setCausa(String causa) {
        this.causa = causa;
    }

    @Column(name = "id_valido", length = 1)
    public String getIdValido() {
        return idValido;
    }

    public void setIdValido(String idValido) {
        this.idValido = idValido;
    }

    @Column(name = "id_inconsistencia_p", length = 1)
    public String getIdInconsistenciaP() {
        return idInconsistenciaP;
    }

    public void setIdInconsistenciaP(String idInconsistenciaP) {
        this.idInconsistenciaP = idInconsistenciaP;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

    /**
     * Compares all five properties. Two nulls count as equal, and a null against a non-null counts
     * as unequal. The == test on each property returns early for identical references. The equals
     * branch covers distinct objects with the same value, such as two separately created Integer
     * instances of 1000, which == alone would report as different.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof CatRechazoOdId)) {
            return false;
        }
        CatRechazoOdId castOther = (CatRechazoOdId) other;

        return ((this.getIdCatRechazoOd() == castOther.getIdCatRechazoOd()) || (this.getIdCatRechazoOd() != null
                && castOther.getIdCatRechazoOd() != null && this.getIdCatRechazoOd()
                .equals(castOther.getIdCatRechazoOd())))
                && ((this.getCausa() == castOther.getCausa()) || (this.getCausa() != null
                && castOther.getCausa() != null && this.getCausa().equals(castOther.getCausa())))
                && ((this.getIdValido() == castOther.getIdValido()) || (this.getIdValido() != null
                && castOther.getIdValido() != null && this.getIdValido().equals(castOther.getIdValido())))
                && ((this.getIdInconsistenciaP() == castOther.getIdInconsistenciaP()) || (this
                .getIdInconsistenciaP() != null && castOther.getIdInconsistenciaP() != null && this
                .getIdInconsistenciaP().equals(castOther.getIdInconsistenciaP())))
                && ((this.getEliminado() == castOther.getEliminado()) || (this.getEliminado() != null
                && castOther.getEliminado() != null && this.getEliminado().equals(castOther.getEliminado())));
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in each property as result = 37 * result + hash, counting null
        // as 0. With all five properties null it gives 17*37^5 = 1178847269. With idCatRechazoOd =
        // 1 and the rest null, the first step gives 630 and four more multiplications give
        // 1180721430. Larger values simply wrap around on int overflow, as Java defines.
        int result = 17;

        result = 37 * result + (getIdCatRechazoOd() == null ? 0 : this.getIdCatRechazoOd().hashCode());
        result = 37 * result + (getCausa() == null ? 0 : this.getCausa().hashCode());
        result = 37 * result + (getIdValido() == null ? 0 : this.getIdValido().hashCode());
        result = 37 * result + (getIdInconsistenciaP() == null ? 0 : this.getIdInconsistenciaP().hashCode());
        result = 37 * result + (getEliminado() == null ? 0 : this.getEliminado().hashCode());
        return result;
    }
}
