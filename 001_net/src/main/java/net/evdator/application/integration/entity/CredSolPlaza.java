/*
 * Maps table cred_sol_plaza as a JPA entity keyed by the composite CredSolPlazaId, linking one
 * CreditoSol row to one Plaza row. The key columns also serve as the foreign keys of both lazy
 * associations, so the embedded id alone decides what is stored in them.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "cred_sol_plaza")
public class CredSolPlaza implements Serializable {

    private CredSolPlazaId id;
    private CreditoSol creditoSol;
    private Plaza plaza;

    public CredSolPlaza() {
    }

    public CredSolPlaza(CredSolPlazaId id) {
        this.id = id;
    }

    public CredSolPlaza(CredSolPlazaId id, CreditoSol creditoSol, Plaza plaza) {
        this.id = id;
        this.creditoSol = creditoSol;
        this.plaza = plaza;
    }

    @EmbeddedId

    @AttributeOverrides({
            // Overrides map the key's two properties to the same column names that CredSolPlazaId
            // declares, and those are the columns the associations below join on.
            @AttributeOverride(name = "idCreditoSol", column =
            @Column(name = "id_credito_sol")),
            @AttributeOverride(name = "idPlaza", column = @Column(name = "id_plaza"))})
    public CredSolPlazaId getId() {
        return this.id;
    }

    public void setId(CredSolPlazaId id) {
        this.id = id;
    }

    /**
     * Non-insertable and non-updatable because id_credito_sol is already written through the
     * embedded key; setting only creditoSol leaves the stored column unchanged, so the id must be
     * updated to match.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_sol", insertable = false, updatable = false)
    public CreditoSol getCreditoSol() {
        return this.creditoSol;
    }

    public void setCreditoSol(CreditoSol creditoSol) {
        this.creditoSol = creditoSol;
    }

    /**
     * Same rule for id_plaza: change the key's idPlaza, not just this reference.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_plaza", insertable = false, updatable = false)
    public Plaza getPlaza() {
        return this.plaza;
    }

    public void setPlaza(Plaza plaza) {
        this.plaza = plaza;
    }
}
