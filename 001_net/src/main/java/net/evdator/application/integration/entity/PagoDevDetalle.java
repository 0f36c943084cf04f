/*
 * Maps each row of pago_dev_detalle to a JPA entity that pairs a payment id with a return id, both
 * kept as plain values rather than entity relations. The mapping annotations sit on the getters,
 * so the provider reads and writes state through these accessors, and the table's unique
 * constraint allows any pair of id_pago_prestamo and id_devolucion only once.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "pago_dev_detalle", uniqueConstraints = @UniqueConstraint(columnNames = { "id_pago_prestamo",
        "id_devolucion" }))
public class PagoDevDetalle implements Serializable {
    private Integer idPagoDevDetalle;
    private Double idPagoPrestamo;
    private Integer idDevolucion;

    public PagoDevDetalle() {
    }

    public PagoDevDetalle(Integer idPagoDevDetalle, Double idPagoPrestamo, Integer idDevolucion) {
        this.idPagoDevDetalle = idPagoDevDetalle;
        this.idPagoPrestamo = idPagoPrestamo;
        this.idDevolucion = idDevolucion;
    }

    // No generator is declared, so the id must be set through the constructor or the setter before
    // the entity is persisted.
    @Id
    @Column(name = "id_pago_dev_detalle", unique = true, nullable = false)
    public Integer getIdPagoDevDetalle() {
        return this.idPagoDevDetalle;
    }

    public void setIdPagoDevDetalle(Integer idPagoDevDetalle) {
        this.idPagoDevDetalle = idPagoDevDetalle;
    }

    @Column(name = "id_pago_prestamo", nullable = false, precision = 15, scale = 255)
    public Double getIdPagoPrestamo() {
        return this.idPagoPrestamo;
    }

    public void setIdPagoPrestamo(Double idPagoPrestamo) {
        this.idPagoPrestamo = idPagoPrestamo;
    }

    @Column(name = "id_devolucion", nullable = false)
    public Integer getIdDevolucion() {
        return this.idDevolucion;
    }

    public void setIdDevolucion(Integer idDevolucion) {
        this.idDevolucion = idDevolucion;
    }
}
