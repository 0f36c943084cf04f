/*
 * Maps a historial_cred row linking one credit to two Derechohabiente rows, one in the origen role
 * and one in the destino role, plus an optional date. All three links are required lazy
 * many-to-one joins. The two Derechohabiente references share one entity type but use different
 * join columns, and that is what keeps their roles apart. The id comes from Hibernate's increment
 * generator, and state is accessed through the annotated getters.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "historial_cred")
public class HistorialCred implements Serializable {

    private Integer idHistorialCred;
    private CreditoOtorgado creditoOtorgado;
    /**
     * Both Derechohabiente fields share one type, so the property name and its join column are the
     * only things telling destino from origen; calling the setters the wrong way round silently
     * swaps the roles.
     */
    private Derechohabiente derechohabienteByNumRenrivanDestino;
    private Derechohabiente derechohabienteByNumRenrivanOrigen;
    private Date fecha;

    public HistorialCred() {
    }

    /**
     * Takes destino before origen; both are Derechohabiente, so the compiler cannot catch a
     * swapped pair.
     */
    public HistorialCred(Integer idHistorialCred, CreditoOtorgado creditoOtorgado, Derechohabiente derechohabienteByNumRenrivanDestino, Derechohabiente derechohabienteByNumRenrivanOrigen) {
        this.idHistorialCred = idHistorialCred;
        this.creditoOtorgado = creditoOtorgado;
        this.derechohabienteByNumRenrivanDestino = derechohabienteByNumRenrivanDestino;
        this.derechohabienteByNumRenrivanOrigen = derechohabienteByNumRenrivanOrigen;
    }

    public HistorialCred(Integer idHistorialCred, CreditoOtorgado creditoOtorgado, Derechohabiente derechohabienteByNumRenrivanDestino, Derechohabiente derechohabienteByNumRenrivanOrigen, Date fecha) {
        this.idHistorialCred = idHistorialCred;
        this.creditoOtorgado = creditoOtorgado;
        this.derechohabienteByNumRenrivanDestino = derechohabienteByNumRenrivanDestino;
        this.derechohabienteByNumRenrivanOrigen = derechohabienteByNumRenrivanOrigen;
        this.fecha = fecha;
    }

    @Id
    @GenericGenerator(name = "generator", strategy = "increment")
    @GeneratedValue(generator = "generator")
    @Column(name = "id_historial_cred", unique = true, nullable = false)
    public Integer getIdHistorialCred() {
        return this.idHistorialCred;
    }

    public void setIdHistorialCred(Integer idHistorialCred) {
        this.idHistorialCred = idHistorialCred;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_credito_otorgado", nullable = false)
    public CreditoOtorgado getCreditoOtorgado() {
        return this.creditoOtorgado;
    }

    public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
        this.creditoOtorgado = creditoOtorgado;
    }

    /**
     * Joined on num_renrivan_destino and fetched lazily like the other links, so reading its
     * properties after the loading session has closed fails.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "num_renrivan_destino", nullable = false)
    public Derechohabiente getDerechohabienteByNumRenrivanDestino() {
        return this.derechohabienteByNumRenrivanDestino;
    }

    public void setDerechohabienteByNumRenrivanDestino(Derechohabiente derechohabienteByNumRenrivanDestino) {
        this.derechohabienteByNumRenrivanDestino = derechohabienteByNumRenrivanDestino;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "num_renrivan_origen", nullable = false)
    public Derechohabiente getDerechohabienteByNumRenrivanOrigen() {
        return this.derechohabienteByNumRenrivanOrigen;
    }

    public void setDerechohabienteByNumRenrivanOrigen(Derechohabiente derechohabienteByNumRenrivanOrigen) {
        this.derechohabienteByNumRenrivanOrigen = derechohabienteByNumRenrivanOrigen;
    }

    /**
     * The only optional column in the table; the four-argument constructor leaves it null, and
     * TemporalType.DATE drops any time of day when it is stored.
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
