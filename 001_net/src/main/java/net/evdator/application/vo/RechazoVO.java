/*
 * Serializable holder for one rejection: request keys, an RFC string, a folio number and two lists
 * of rejection codes, with an empty and a full constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
public class RechazoVO implements Serializable {

    /**
     * Primitive ints default to 0, so the empty constructor leaves all key fields at 0 and the
     * references null.
     */
    private int claveSolicitud;
    private int idCreditoSol;
    private int numRenrivan;
    /**
     * The field name is uppercase, so the constructor and setRFC assign it without this, since the
     * parameter name rfc differs.
     */
    private String RFC;
    private double folioSolicitud;
    /**
     * Both lists are stored and returned by reference, so later changes by the caller show
     * through; nothing keeps their sizes in step.
     */
    private List<Integer> numerosRechazo;
    private List<Integer> motivoRechazo;

    public RechazoVO() {
    }

    /**
     * The parameter order differs from the field order: numRenrivan comes second and idCreditoSol
     * last. Several ints sit side by side, so swapped arguments still compile. folioSolicitud
     * arrives as an int and widens to double, while the setter accepts any double.
     */
    public RechazoVO(int claveSolicitud, int numRenrivan, String rfc, int folioSolicitud, List<Integer> numerosRechazo, List<Integer> motivoRechazo, int idCreditoSol) {
        super();
        this.claveSolicitud = claveSolicitud;
        this.numRenrivan = numRenrivan;
        RFC = rfc;
        this.folioSolicitud = folioSolicitud;
        this.numerosRechazo = numerosRechazo;
        this.motivoRechazo = motivoRechazo;
        this.idCreditoSol = idCreditoSol;
    }

    public int getClaveSolicitud() {
        return claveSolicitud;
    }

    public void setClaveSolicitud(int claveSolicitud) {
        this.claveSolicitud = claveSolicitud;
    }

    public int getNumRenrivan() {
        return numRenrivan;
    }

    public void setNumRenrivan(int numRenrivan) {
        this.numRenrivan = numRenrivan;
    }

    public String getRFC() {
        return RFC;
    }

    public void setRFC(String rfc) {
        RFC = rfc;
    }

    public double getFolioSolicitud() {
        return folioSolicitud;
    }

    public void setFolioSolicitud(double folioSolicitud) {
        this.folioSolicitud = folioSolicitud;
    }

    public List<Integer> getNumerosRechazo() {
        return numerosRechazo;
    }

    public void setNumerosRechazo(List<Integer> numerosRechazo) {
        this.numerosRechazo = numerosRechazo;
    }

    public List<Integer> getMotivoRechazo() {
        return motivoRechazo;
    }

    public void setMotivoRechazo(List<Integer> motivoRechazo) {
        this.motivoRechazo = motivoRechazo;
    }

    public int getIdCreditoSol() {
        return idCreditoSol;
    }

    public void setIdCreditoSol(int idCreditoSol) {
        this.idCreditoSol = idCreditoSol;
    }
}
