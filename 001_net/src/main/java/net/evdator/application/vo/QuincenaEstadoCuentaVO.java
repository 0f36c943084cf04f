/*
 * Holds the figures of one account-statement span as a serializable bean with no logic: an integer
 * and a string form of each bound, payment and balance amounts, fortnight counts, IVA data and a
 * pensionado flag. Every field is a wrapper type or a list, so anything never set reads back as
 * null, and a caller that unboxes such a field into double or int gets a NullPointerException. The
 * fields carry no access modifier, so code in the same package can read and write them directly as
 * well as through the getters and setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field changes the serialized identity.
 */
public class QuincenaEstadoCuentaVO implements Serializable {

    /**
     * desde and hasta are kept apart from quincenaDesde and quincenaHasta; no setter updates one
     * form from the other, so callers must set both if both are read.
     */
    Integer desde;
    Integer hasta;
    String quincenaDesde;
    String quincenaHasta;
    Double pagoNomina;
    Double pagoCaja;
    Double saldoInicial;
    Double interesOrdinario;    
    Double pagos;
    Double saldo;
    Integer quincenasNomina;
    Integer quincenasCaja;
    Integer numQuincenas;
    Double ivaOrdinario;
    Double monto;
    /**
     * anioIVAList and montoIVAList are set and returned by reference and independently; nothing
     * here keeps their sizes in step.
     */
    List<Integer> anioIVAList;
    List<Double> montoIVAList;
    Double excencionInteres;
    /**
     * Read through getPensionado rather than an is-style getter because the field is a Boolean
     * wrapper.
     */
    Boolean pensionado;
    
    public String getQuincenaDesde() {
        return quincenaDesde;
    }

    public void setQuincenaDesde(String quincenaDesde) {
        this.quincenaDesde = quincenaDesde;
    }

    public String getQuincenaHasta() {
        return quincenaHasta;
    }

    public void setQuincenaHasta(String quincenaHasta) {
        this.quincenaHasta = quincenaHasta;
    }

    public List<Integer> getAnioIVAList() {
        return anioIVAList;
    }

    public void setAnioIVAList(List<Integer> anioIVAList) {
        this.anioIVAList = anioIVAList;
    }

    public List<Double> getMontoIVAList() {
        return montoIVAList;
    }

    public void setMontoIVAList(List<Double> montoIVAList) {
        this.montoIVAList = montoIVAList;
    }

    public void setIvaOrdinario(Double ivaOrdinario) {
        this.ivaOrdinario = ivaOrdinario;
    }

    public void setExcencionInteres(Double excencionInteres) {
        this.excencionInteres = excencionInteres;
    }    

    public Double getIvaOrdinario() {
        return ivaOrdinario;
    }

    public Integer getDesde() {
        return desde;
    }

    public void setDesde(Integer desde) {
        this.desde = desde;
    }

    public Integer getNumQuincenas() {
        return numQuincenas;
    }

    public void setNumQuincenas(Integer numQuincenas) {
        this.numQuincenas = numQuincenas;
    }

    public Integer getHasta() {
        return hasta;
    }

    public void setHasta(Integer hasta) {
        this.hasta = hasta;
    }

    public Double getPagoNomina() {
        return pagoNomina;
    }

    public void setPagoNomina(Double pagoNomina) {
        this.pagoNomina = pagoNomina;
    }

    public Double getPagoCaja() {
        return pagoCaja;
    }

    public void setPagoCaja(Double pagoCaja) {
        this.pagoCaja = pagoCaja;
    }

    public Double getSaldoInicial() {
        return saldoInicial;
    }

    public void setSaldoInicial(Double saldoInicial) {
        this.saldoInicial = saldoInicial;
    }

    public Double getInteresOrdinario() {
        return interesOrdinario;
    }

    public void setInteresOrdinario(Double interesOrdinario) {
        this.interesOrdinario = interesOrdinario;
    }

    public Double getSaldo() {
        return saldo;
    }

    public void setSaldo(Double saldo) {
        this.saldo = saldo;
    }

    public Integer getQuincenasNomina() {
        return quincenasNomina;
    }

    public void setQuincenasNomina(Integer quincenasNomina) {
        this.quincenasNomina = quincenasNomina;
    }

    public Integer getQuincenasCaja() {
        return quincenasCaja;
    }

    public void setQuincenasCaja(Integer quincenasCaja) {
        this.quincenasCaja = quincenasCaja;
    }

    public Double getPagos() {
        return pagos;
    }

    public void setPagos(Double pagos) {
        this.pagos = pagos;
    }

    public Double getExcencionInteres() {
        return excencionInteres;
    }

    public void setPensionado(Boolean pensionado) {
        this.pensionado = pensionado;
    }

    public Boolean getPensionado() {
        return pensionado;
    }
    
}
