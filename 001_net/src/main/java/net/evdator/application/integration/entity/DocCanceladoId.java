/*
 * Maps the four-part key of a cancelled document as an embeddable value, reading and writing
 * columns through its getters and setters. equals and hashCode use exactly those four values, so
 * keys behave consistently in hash-based collections and persistence-context lookups.
 */
package net.evdator.application.integration.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of DocCancelado: the document, the cancellation reason, the date and the status.
 */
@Embeddable
public class DocCanceladoId implements java.io.Serializable {

    /**
     * Each field maps to a column declared nullable=false, so all four must be set before the key
     * is persisted.
     */
    private Integer idDocumento;
    private Integer idCatMotCanDoc;
    private Date fecha;
    private String estatus;

    public DocCanceladoId() {
    }

    @Column(name = "id_documento", nullable = false)
    public Integer getIdDocumento() {
        return this.idDocumento;
    }

    public void setIdDocumento(Integer idDocumento) {
        this.idDocumento = idDocumento;
    }

    @Column(name = "id_cat_mot_can_doc", nullable = false)
    public Integer getIdCatMotCanDoc() {
        return this.idCatMotCanDoc;
    }

    public void setIdCatMotCanDoc(Integer idCatMotCanDoc) {
        this.idCatMotCanDoc = idCatMotCanDoc;
    }

    /**
     * TemporalType.DATE keeps only the day in the column, but equals compares the whole Date
     * value, so a key carrying a time of day differs from one holding midnight of the same day.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha", nullable = false)
    public Date getFecha() {
        return this.fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    @Column(name = "estatus", nullable = false, length = 1)
    public String getEstatus() {
        return this.estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    /**
     * Compares field by field through same(), so keys match only when all four values are equal or
     * both null; instanceof also admits subclasses.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DocCanceladoId)) {
            return false;
        }
        DocCanceladoId castOther = (DocCanceladoId) other;
        return same(this.getIdDocumento(), castOther.getIdDocumento())
                && same(this.getIdCatMotCanDoc(), castOther.getIdCatMotCanDoc())
                && same(this.getFecha(), castOther.getFecha())
                && same(this.getEstatus(), castOther.getEstatus());
    }

    /**
     * Both null gives true through a == b, one null gives false, otherwise equals decides.
     */
    private static boolean same(Object a, Object b) {
        return a == b || (a != null && b != null && a.equals(b));
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 37 per step and adding
     * 0 for null. With all fields null the result is 17*37^4 = 31860737; with only idDocumento 5
     * it is (17*37+5)*37^3 = 634*50653 = 32114002. A field added to equals must be added here too.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + (getIdDocumento() == null ? 0 : this.getIdDocumento().hashCode());
        result = 37 * result + (getIdCatMotCanDoc() == null ? 0 : this.getIdCatMotCanDoc().hashCode());
        result = 37 * result + (getFecha() == null ? 0 : this.getFecha().hashCode());
        result = 37 * result + (getEstatus() == null ? 0 : this.getEstatus().hashCode());
        return result;
    }
}
