/*
 * Maps forma_pago with three columns: the assigned key id_forma_pag, a second non-null integer
 * id_forma_pago with no uniqueness rule, and an optional descripcion of up to 60 characters.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "forma_pago")
public class FormaPago implements java.io.Serializable {

    private Integer idFormaPag;
    private Integer idFormaPago;
    private String descripcion;

    public FormaPago() {
    }

    /**
     * Sets the two non-null columns; descripcion stays null.
     */
    public FormaPago(Integer idFormaPag, Integer idFormaPago) {
        this.idFormaPag = idFormaPag;
        this.idFormaPago = idFormaPago;
    }

    public FormaPago(Integer idFormaPag, Integer idFormaPago, String descripcion) {
        this.idFormaPag = idFormaPag;
        this.idFormaPago = idFormaPago;
        this.descripcion = descripcion;
    }

    /**
     * Only id_forma_pag is the primary key; several rows may share one id_forma_pago value.
     */
    @Id
    @Column(name = "id_forma_pag", unique = true, nullable = false)
    public Integer getIdFormaPag() {
        return this.idFormaPag;
    }

    public void setIdFormaPag(Integer idFormaPag) {
        this.idFormaPag = idFormaPag;
    }

    /**
     * A separate column from getIdFormaPag; the two names differ by one letter, so check which one
     * a query or setter call needs.
     */
    @Column(name = "id_forma_pago", nullable = false)
    public Integer getIdFormaPago() {
        return this.idFormaPago;
    }

    public void setIdFormaPago(Integer idFormaPago) {
        this.idFormaPago = idFormaPago;
    }

    @Column(name = "descripcion", length = 60)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
