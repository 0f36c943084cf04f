/*
 * Acts as the embedded composite key. Its equality and hashing over both numbers decide whether
 * two DhDireccion objects are the same row, in a session or in hashed collections.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of DhDireccion: the holder's num_renrivan and the id_direccion of the address.
 */
@Embeddable
public class DhDireccionId implements java.io.Serializable {

    private Integer numRenrivan;
    private Integer idDireccion;

    public DhDireccionId() {
    }

    @Column(name = "num_renrivan", nullable = false)
    public Integer getNumRenrivan() {
        return this.numRenrivan;
    }

    public void setNumRenrivan(Integer numRenrivan) {
        this.numRenrivan = numRenrivan;
    }

    @Column(name = "id_direccion", nullable = false)
    public Integer getIdDireccion() {
        return this.idDireccion;
    }

    public void setIdDireccion(Integer idDireccion) {
        this.idDireccion = idDireccion;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DhDireccionId)) {
            return false;
        }
        DhDireccionId castOther = (DhDireccionId) other;
        // Each part matches when both references are the same object, including both null, or both
        // are non-null and equal. For example, (5, null) equals (5, null) but not (5, 7), and
        // separate Integer boxes of equal value still match through equals.
        return ((this.getNumRenrivan() == castOther.getNumRenrivan())
                || (this.getNumRenrivan() != null && castOther.getNumRenrivan() != null
                && this.getNumRenrivan().equals(castOther.getNumRenrivan())))
                && ((this.getIdDireccion() == castOther.getIdDireccion())
                || (this.getIdDireccion() != null && castOther.getIdDireccion() != null
                && this.getIdDireccion().equals(castOther.getIdDireccion())));
    }

    public int hashCode() {
        // Uses the same two parts as equals, so equal keys hash alike. For (1, 2): 37*17+1 = 630,
        // then 37*630+2 = 23312.
        int result = 17;
        result = 37 * result + (getNumRenrivan() == null ? 0 : this.getNumRenrivan().hashCode());
        result = 37 * result + (getIdDireccion() == null ? 0 : this.getIdDireccion().hashCode());
        return result;
    }
}
