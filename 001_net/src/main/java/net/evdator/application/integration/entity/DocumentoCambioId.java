/*
 * Holds a pair of values, a Double and an Integer, that JPA can embed in another entity as one
 * unit, each mapped to its own non-null column. Equality and hash code both use the two parts and
 * tolerate nulls, so instances with equal parts compare equal and hash alike, as collections and
 * persistence contexts expect.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocumentoCambioId implements java.io.Serializable {

    private Double idDocumento;
    private Integer numeroDocumentoOriginal;

    /**
     * No-argument constructor, which JPA needs to create the object before filling its parts
     * through the setters.
     */
    public DocumentoCambioId() {
    }

    public DocumentoCambioId(Double idDocumento, Integer numeroDocumentoOriginal) {
        this.idDocumento = idDocumento;
        this.numeroDocumentoOriginal = numeroDocumentoOriginal;
    }

    /**
     * The column mappings sit on the getters, so the provider reads and writes both parts through
     * these accessors rather than the fields.
     */
    @Column(name = "id_documento", nullable = false, precision = 15, scale = 255)
    public Double getIdDocumento() {
        return this.idDocumento;
    }

    public void setIdDocumento(Double idDocumento) {
        this.idDocumento = idDocumento;
    }

    @Column(name = "numero_documento_original", nullable = false)
    public Integer getNumeroDocumentoOriginal() {
        return this.numeroDocumentoOriginal;
    }

    public void setNumeroDocumentoOriginal(Integer numeroDocumentoOriginal) {
        this.numeroDocumentoOriginal = numeroDocumentoOriginal;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DocumentoCambioId)) {
            return false;
        }
        DocumentoCambioId castOther = (DocumentoCambioId) other;

        // Each part matches when both sides are the same reference, including both null, or both
        // are non-null and equal by Double.equals or Integer.equals; a null on only one side
        // fails.
        return ((this.getIdDocumento() == castOther.getIdDocumento())
                || (this.getIdDocumento() != null && castOther.getIdDocumento() != null
                && this.getIdDocumento().equals(castOther.getIdDocumento())))
                && ((this.getNumeroDocumentoOriginal() == castOther.getNumeroDocumentoOriginal())
                || (this.getNumeroDocumentoOriginal() != null
                && castOther.getNumeroDocumentoOriginal() != null
                && this.getNumeroDocumentoOriginal().equals(castOther.getNumeroDocumentoOriginal())));
    }

    public int hashCode() {
        int result = 17;

        // Null parts count as 0, so with both parts null the result is 37 * (37 * 17 + 0) + 0 =
        // 23273.
        result = 37 * result + (getIdDocumento() == null ? 0 : this.getIdDocumento().hashCode());
        result = 37 * result + (getNumeroDocumentoOriginal() == null ? 0 : this.getNumeroDocumentoOriginal().hashCode());
        return result;
    }

}
