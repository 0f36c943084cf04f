/*
 * Maps the cat_rechazo_od table onto an object with an Integer key and four string columns, three
 * of them declared one character long. Its annotations sit on the getters, so the JPA provider
 * reads and writes state through the getter and setter pairs rather than the fields. It carries
 * the same five columns as CatRechazoOdId, but with a single-column @Id instead of an embedded
 * key.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatRechazoOd entity.
 */
@Entity
@Table(name = "cat_rechazo_od")
public class CatRechazoOd implements Serializable {

    private Integer idCatRechazoOd;
    private String causa;
    private String idValido;
    private String idInconsistenciaP;
    private String eliminado;

    public CatRechazoOd() {
    }

    /**
     * Sets only the key. causa, idValido, idInconsistenciaP and eliminado stay null until they are
     * set.
     */
    public CatRechazoOd(Integer idCatRechazoOd) {
        this.idCatRechazoOd = idCatRechazoOd;
    }

    public CatRechazoOd(Integer idCatRechazoOd, String causa, String idValido, String idInconsistenciaP,
            String eliminado) {
        this.idCatRechazoOd = idCatRechazoOd;
        this.causa = causa;
        this.idValido = idValido;
        this.idInconsistenciaP = idInconsistenciaP;
        this.eliminado = eliminado;
    }

    @Id
    @Column(name = "id_cat_rechazo_od", unique = true, nullable = false)
    public Integer getIdCatRechazoOd() {
        return idCatRechazoOd;
    }

    public void setIdCatRechazoOd(Integer idCatRechazoOd) {
        this.idCatRechazoOd = idCatRechazoOd;
    }

    /**
     * The length of 100 only shapes the column definition. The setter neither trims nor checks
     * longer strings.
     */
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
}
