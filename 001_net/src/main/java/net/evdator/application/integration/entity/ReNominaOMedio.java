/*
 * Maps one row of the re_nomina_o_medio table as a JPA entity. Each row links an integer key,
 * which the unique constraint allows only once per table, to an optional CargaNomina and two
 * optional reception dates. Mapping annotations sit on the getters, so the provider reads and
 * writes state through these getters and setters rather than the fields.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "re_nomina_o_medio", uniqueConstraints = @UniqueConstraint(columnNames = "pk_fk_nomina"))
public class ReNominaOMedio implements Serializable {

    private Integer idReNominaOMedio;
    private CargaNomina cargaNomina;
    private Integer pkFkNomina;
    private Date fechaRecepcionOficina;
    private Date fechaRecepcionRenrivan;

    public ReNominaOMedio() {
    }

    /**
     * Sets only the two columns declared nullable = false; the rest stay null and are stored as
     * NULL.
     */
    public ReNominaOMedio(Integer idReNominaOMedio, Integer pkFkNomina) {
        this.idReNominaOMedio = idReNominaOMedio;
        this.pkFkNomina = pkFkNomina;
    }

    public ReNominaOMedio(Integer idReNominaOMedio, CargaNomina cargaNomina, Integer pkFkNomina, Date fechaRecepcionOficina, Date fechaRecepcionRenrivan) {
        this.idReNominaOMedio = idReNominaOMedio;
        this.cargaNomina = cargaNomina;
        this.pkFkNomina = pkFkNomina;
        this.fechaRecepcionOficina = fechaRecepcionOficina;
        this.fechaRecepcionRenrivan = fechaRecepcionRenrivan;
    }

    @Id
    @Column(name = "id_re_nomina_o_medio", unique = true, nullable = false)
    public Integer getIdReNominaOMedio() {
        return this.idReNominaOMedio;
    }

    public void setIdReNominaOMedio(Integer idReNominaOMedio) {
        this.idReNominaOMedio = idReNominaOMedio;
    }

    /**
     * Loaded lazily: the CargaNomina is fetched on first access, which needs an open persistence
     * context. A null value leaves id_carga_nomina NULL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_carga_nomina")
    public CargaNomina getCargaNomina() {
        return this.cargaNomina;
    }

    public void setCargaNomina(CargaNomina cargaNomina) {
        this.cargaNomina = cargaNomina;
    }

    /**
     * Uniqueness is declared both here and in the table's constraint, so inserting a second row
     * with the same pk_fk_nomina fails.
     */
    @Column(name = "pk_fk_nomina", unique = true, nullable = false)
    public Integer getPkFkNomina() {
        return this.pkFkNomina;
    }

    public void setPkFkNomina(Integer pkFkNomina) {
        this.pkFkNomina = pkFkNomina;
    }

    /**
     * TemporalType.DATE keeps only the calendar date; any time of day on the Date is dropped when
     * stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_recepcion_oficina", length = 4)
    public Date getFechaRecepcionOficina() {
        return this.fechaRecepcionOficina;
    }

    public void setFechaRecepcionOficina(Date fechaRecepcionOficina) {
        this.fechaRecepcionOficina = fechaRecepcionOficina;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_recepcion_renrivan", length = 4)
    public Date getFechaRecepcionRenrivan() {
        return this.fechaRecepcionRenrivan;
    }

    public void setFechaRecepcionRenrivan(Date fechaRecepcionRenrivan) {
        this.fechaRecepcionRenrivan = fechaRecepcionRenrivan;
    }

}
