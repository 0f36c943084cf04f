/*
 * Serializable bean for one request record: ids, an amount, an authorization string and a request
 * number, with three constructors and plain accessors.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape.
 */
public class RadExtraorSolVO implements Serializable{

    // Fields
    private Integer idRadExtraorSol;
    private Integer idCatDelegacion;
    /**
     * Unlike the other id fields this one is a String.
     */
    private String idCatEntidadFed;
    private Integer idCatOficina;
    /**
     * A primitive float, so it is 0.0f rather than null when never set, and it holds only about
     * seven significant digits.
     */
    private float monto;
    private String autorizada;
    private Integer numSolicitud;

    // Constructors
    /** default constructor */
    public RadExtraorSolVO() {
    }

    /** minimal constructor */
    public RadExtraorSolVO(Integer idRadExtraorSol) {
        this.idRadExtraorSol = idRadExtraorSol;
    }

    /** full constructor */
    public RadExtraorSolVO(Integer idRadExtraorSol,
            Integer idCatDelegacion, String idCatEntidadFed,
            Integer idCatOficina, float monto, String autorizada,
            Integer numSolicitud) {
        this.idRadExtraorSol = idRadExtraorSol;
        this.idCatDelegacion = idCatDelegacion;
        this.idCatEntidadFed = idCatEntidadFed;
        this.idCatOficina = idCatOficina;
        this.monto = monto;
        this.autorizada = autorizada;
        this.numSolicitud = numSolicitud;
    }

    // Property accessors
    public Integer getIdRadExtraorSol() {
        return this.idRadExtraorSol;
    }

    public void setIdRadExtraorSol(Integer idRadExtraorSol) {
        this.idRadExtraorSol = idRadExtraorSol;
    }

    public Integer getIdCatDelegacion() {
        return this.idCatDelegacion;
    }

    public void setIdCatDelegacion(Integer idCatDelegacion) {
        this.idCatDelegacion = idCatDelegacion;
    }

    public String getIdCatEntidadFed() {
        return this.idCatEntidadFed;
    }

    public void setIdCatEntidadFed(String idCatEntidadFed) {
        this.idCatEntidadFed = idCatEntidadFed;
    }

    public Integer getIdCatOficina() {
        return this.idCatOficina;
    }

    public void setIdCatOficina(Integer idCatOficina) {
        this.idCatOficina = idCatOficina;
    }

    public float getMonto() {
        return this.monto;
    }

    public void setMonto(float monto) {
        this.monto = monto;
    }

    public String getAutorizada() {
        return this.autorizada;
    }

    public void setAutorizada(String autorizada) {
        this.autorizada = autorizada;
    }

    public Integer getNumSolicitud() {
        return this.numSolicitud;
    }

    public void setNumSolicitud(Integer numSolicitud) {
        this.numSolicitud = numSolicitud;
    }
}
