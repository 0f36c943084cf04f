/*
 * Maps table cat_colonia to an entity with an integer key, a required postal code string, a
 * required description of up to 80 characters and an optional CatTAsentamient link. The postal
 * code is a plain column rather than a relation to CatCodigoPostal, so this mapping enforces no
 * link between the two tables.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "cat_colonia")
public class CatColonia implements Serializable {

    private Integer idCatColonia;
    private CatTAsentamient catTAsentamient;
    private String codigoPostal;
    private String descripcion;

    public CatColonia() {
    }

    /**
     * Sets the three non-nullable columns and leaves the asentamiento null, which its join column
     * allows.
     */
    public CatColonia(Integer idCatColonia, String codigoPostal, String descripcion) {
        this.idCatColonia = idCatColonia;
        this.codigoPostal = codigoPostal;
        this.descripcion = descripcion;
    }

    public CatColonia(Integer idCatColonia, CatTAsentamient catTAsentamient, String codigoPostal, String descripcion) {
        this.idCatColonia = idCatColonia;
        this.catTAsentamient = catTAsentamient;
        this.codigoPostal = codigoPostal;
        this.descripcion = descripcion;
    }

    @Id

    @Column(name = "id_cat_colonia", unique = true, nullable = false)
    public Integer getIdCatColonia() {
        return this.idCatColonia;
    }

    public void setIdCatColonia(Integer idCatColonia) {
        this.idCatColonia = idCatColonia;
    }

    /**
     * A ManyToOne without an explicit fetch type is EAGER by default in JPA. The join column is
     * nullable, so the getter may return null.
     */
    @ManyToOne
    @JoinColumn(name = "id_cat_t_asentamient")
    public CatTAsentamient getCatTAsentamient() {
        return this.catTAsentamient;
    }

    /**
     * The parameter carries the entity itself, despite its name.
     */
    public void setCatTAsentamient(CatTAsentamient idCatTAsentamient) {
        this.catTAsentamient = idCatTAsentamient;
    }

    /**
     * A non-nullable string of up to 7 characters, stored by value and not checked against any
     * other table.
     */
    @Column(name = "codigo_postal", nullable = false, length = 7)
    public String getCodigoPostal() {
        return this.codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    /**
     * Required and limited to 80 characters, with no length check in the setter.
     */
    @Column(name = "descripcion", nullable = false, length = 80)
    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
