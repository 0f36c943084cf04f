/*
 * Composite primary key of CredSolPlaza, holding two integer column values and giving them value
 * equality and a matching hash so the persistence provider and hashed collections can match keys.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CredSolPlazaId implements Serializable {

    private Integer idCreditoSol;
    private Integer idPlaza;

    public CredSolPlazaId() {
    }

    public CredSolPlazaId(Integer idCreditoSol, Integer idPlaza) {
        this.idCreditoSol = idCreditoSol;
        this.idPlaza = idPlaza;
    }

    @Column(name = "id_credito_sol")
    public Integer getIdCreditoSol() {
        return this.idCreditoSol;
    }

    public void setIdCreditoSol(Integer idCreditoSol) {
        this.idCreditoSol = idCreditoSol;
    }

    @Column(name = "id_plaza")
    public Integer getIdPlaza() {
        return this.idPlaza;
    }

    public void setIdPlaza(Integer idPlaza) {
        this.idPlaza = idPlaza;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CredSolPlazaId))
            return false;
        CredSolPlazaId castOther = (CredSolPlazaId) other;

        // Each part matches when both sides are the same reference, which covers both null, or
        // both are non-null and equal; so a key with a null part only equals another whose same
        // part is null.
        return ((this.getIdCreditoSol() == castOther.getIdCreditoSol()) ||
                (this.getIdCreditoSol() != null && castOther.getIdCreditoSol() != null &&
                        this.getIdCreditoSol().equals(castOther.getIdCreditoSol()))) &&
                ((this.getIdPlaza() == castOther.getIdPlaza()) || (this.getIdPlaza() != null
                        && castOther.getIdPlaza() != null && this.getIdPlaza().equals(castOther.getIdPlaza())));
    }

    @Override
    public int hashCode() {
        // Starts from 17 and multiplies by 37 before adding each part, a null part counting as 0;
        // for ids 1 and 2 this gives 37*17+1 = 630, then 37*630+2 = 23312. Changing a part while
        // the key sits in a hashed collection strands it under its old hash.
        int result = 17;

        result = 37 * result + (getIdCreditoSol() == null ? 0 : this.getIdCreditoSol().hashCode());
        result = 37 * result + (getIdPlaza() == null ? 0 : this.getIdPlaza().hashCode());
        return result;
    }
}
