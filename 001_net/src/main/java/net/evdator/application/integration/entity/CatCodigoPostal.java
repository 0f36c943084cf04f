/*
 * Maps table cat_codigo_postal, keyed by the postal code string itself of up to 7 characters. Each
 * code links to one CatDelMunicipio through a pair of join columns, loaded lazily.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "cat_codigo_postal")
public class CatCodigoPostal implements Serializable {

    private String codigoPostal;
    private CatDelMunicipio catDelMunicipio;

    public CatCodigoPostal() {
    }

    public CatCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public CatCodigoPostal(String codigoPostal, CatDelMunicipio catDelMunicipio) {
        this.codigoPostal = codigoPostal;
        this.catDelMunicipio = catDelMunicipio;
    }

    /**
     * A string key that the caller supplies. Two codes differing only in padding or spacing count
     * as different keys.
     */
    @Id

    @Column(name = "codigo_postal", unique = true, nullable = false, length = 7)
    public String getCodigoPostal() {
        return this.codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    /**
     * LAZY defers loading until the municipality is first accessed, which can require an open
     * persistence context. Both columns, id_cat_del_municipio and id_cat_entidad_fed, are needed
     * together to identify the referenced CatDelMunicipio row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "id_cat_del_municipio", referencedColumnName = "id_cat_del_municipio")
        , @JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed")})
    public CatDelMunicipio getCatDelMunicipio() {
        return this.catDelMunicipio;
    }

    public void setCatDelMunicipio(CatDelMunicipio catDelMunicipio) {
        this.catDelMunicipio = catDelMunicipio;
    }

}
