/*
 * Maps the cat_reduccion_int table: an Integer key, a Double porcentajeTasa column, an Integer
 * plazo column and a one-character eliminado column. Like the other catalog entities here, state
 * flows through the annotated getters and their setters under JPA property access, and no value is
 * generated.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatReduccionInt entity.
 */
@Entity
@Table(name = "cat_reduccion_int")
public class CatReduccionInt implements Serializable {

    private Integer idCatReduccionInt;
    private Double porcentajeTasa;
    private Integer plazo;
    private String eliminado;

    public CatReduccionInt() {
    }

    public CatReduccionInt(Integer idCatReduccionInt) {
        this.idCatReduccionInt = idCatReduccionInt;
    }

    public CatReduccionInt(Integer idCatReduccionInt, Double porcentajeTasa, Integer plazo, String eliminado) {
        this.idCatReduccionInt = idCatReduccionInt;
        this.porcentajeTasa = porcentajeTasa;
        this.plazo = plazo;
        this.eliminado = eliminado;
    }

    @Id
    @Column(name = "id_cat_reduccion_int", unique = true, nullable = false)
    public Integer getIdCatReduccionInt() {
        return idCatReduccionInt;
    }

    public void setIdCatReduccionInt(Integer idCatReduccionInt) {
        this.idCatReduccionInt = idCatReduccionInt;
    }

    /**
     * The precision attribute describes the database column only. On the Java side the value is a
     * binary Double, so a decimal such as 0.1 is held only approximately.
     */
    @Column(name = "porcentaje_tasa", precision = 3)
    public Double getPorcentajeTasa() {
        return porcentajeTasa;
    }

    public void setPorcentajeTasa(Double porcentajeTasa) {
        this.porcentajeTasa = porcentajeTasa;
    }

    @Column(name = "plazo")
    public Integer getPlazo() {
        return plazo;
    }

    public void setPlazo(Integer plazo) {
        this.plazo = plazo;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }
}
