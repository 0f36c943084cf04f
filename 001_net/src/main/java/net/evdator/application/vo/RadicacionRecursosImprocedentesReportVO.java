/*
 * Serializable row for a report: a delegation id, a description, a mes value, a Boolean delegacion
 * flag and twelve pairs of Double amounts, one cal and one radExt field per suffix Ene through
 * Dic. The class has no logic; each field has a getter and setter that store and return it as is.
 * All amounts are Double wrappers, so a month never set reads back as null, and a caller summing
 * or formatting them must handle that.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class RadicacionRecursosImprocedentesReportVO implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized rows readable across compatible field changes;
     * change it only when old streams are meant to be rejected.
     */
    private static final long serialVersionUID = 1435077446184774830L;
    /**
     * idDelegacion and the delegacion flag are separate fields with separate accessors; setting
     * one does not set the other.
     */
    private Integer idDelegacion;
    private String descripcion;
    /**
     * mes is held apart from the per-month fields; nothing here ties it to which pair is filled.
     */
    private Integer mes;
    /**
     * Each month has one cal field and one radExt field; adding a column for all months means
     * twelve new fields and twenty-four accessors.
     */
    private Double calEne;
    private Double radExtEne;
    /**
     * Boolean wrapper, so an unset flag is null rather than false.
     */
    private Boolean delegacion;
    private Double calFeb;
    private Double radExtFeb;
    private Double calMar;
    private Double radExtMar;
    private Double calAbr;
    private Double radExtAbr;
    private Double calMay;
    private Double radExtMay;
    private Double calJun;
    private Double radExtJun;
    private Double calJul;
    private Double radExtJul;
    private Double calAgo;
    private Double radExtAgo;
    private Double calSep;
    private Double radExtSep;
    private Double calOct;
    private Double radExtOct;
    private Double calNov;
    private Double radExtNov;
    private Double calDic;
    private Double radExtDic;

    public Integer getIdDelegacion() {
        return idDelegacion;
    }

    public void setIdDelegacion(Integer idDelegacion) {
        this.idDelegacion = idDelegacion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Integer getMes() {
        return mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    /**
     * A get-prefixed getter, as JavaBeans naming calls for with the Boolean wrapper type, so
     * bean-based tools find the property through it.
     */
    public Boolean getDelegacion(){
        return this.delegacion;
    }
    
    public void setDelegacion(Boolean delegacion) {
        this.delegacion = delegacion;
    }

    /**
     * Every month's accessors follow the same pattern: plain store and return with no null or
     * range checks.
     */
    public Double getCalEne() {
        return calEne;
    }

    public void setCalEne(Double calEne) {
        this.calEne = calEne;
    }

    public Double getRadExtEne() {
        return radExtEne;
    }

    public void setRadExtEne(Double radExtEne) {
        this.radExtEne = radExtEne;
    }

    public Double getCalFeb() {
        return calFeb;
    }

    public void setCalFeb(Double calFeb) {
        this.calFeb = calFeb;
    }

    public Double getRadExtFeb() {
        return radExtFeb;
    }

    public void setRadExtFeb(Double radExtFeb) {
        this.radExtFeb = radExtFeb;
    }

    public Double getCalMar() {
        return calMar;
    }

    public void setCalMar(Double calMar) {
        this.calMar = calMar;
    }

    public Double getRadExtMar() {
        return radExtMar;
    }

    public void setRadExtMar(Double radExtMar) {
        this.radExtMar = radExtMar;
    }

    public Double getCalAbr() {
        return calAbr;
    }

    public void setCalAbr(Double calAbr) {
        this.calAbr = calAbr;
    }

    public Double getRadExtAbr() {
        return radExtAbr;
    }

    public void setRadExtAbr(Double radExtAbr) {
        this.radExtAbr = radExtAbr;
    }

    public Double getCalMay() {
        return calMay;
    }

    public void setCalMay(Double calMay) {
        this.calMay = calMay;
    }

    public Double getRadExtMay() {
        return radExtMay;
    }

    public void setRadExtMay(Double radExtMay) {
        this.radExtMay = radExtMay;
    }

    public Double getCalJun() {
        return calJun;
    }

    public void setCalJun(Double calJun) {
        this.calJun = calJun;
    }

    public Double getRadExtJun() {
        return radExtJun;
    }

    public void setRadExtJun(Double radExtJun) {
        this.radExtJun = radExtJun;
    }

    public Double getCalJul() {
        return calJul;
    }

    public void setCalJul(Double calJul) {
        this.calJul = calJul;
    }

    public Double getRadExtJul() {
        return radExtJul;
    }

    public void setRadExtJul(Double radExtJul) {
        this.radExtJul = radExtJul;
    }

    public Double getCalAgo() {
        return calAgo;
    }

    public void setCalAgo(Double calAgo) {
        this.calAgo = calAgo;
    }

    public Double getRadExtAgo() {
        return radExtAgo;
    }

    public void setRadExtAgo(Double radExtAgo) {
        this.radExtAgo = radExtAgo;
    }

    public Double getCalSep() {
        return calSep;
    }

    public void setCalSep(Double calSep) {
        this.calSep = calSep;
    }

    public Double getRadExtSep() {
        return radExtSep;
    }

    public void setRadExtSep(Double radExtSep) {
        this.radExtSep = radExtSep;
    }

    public Double getCalOct() {
        return calOct;
    }

    public void setCalOct(Double calOct) {
        this.calOct = calOct;
    }

    public Double getRadExtOct() {
        return radExtOct;
    }

    public void setRadExtOct(Double radExtOct) {
        this.radExtOct = radExtOct;
    }

    public Double getCalNov() {
        return calNov;
    }

    public void setCalNov(Double calNov) {
        this.calNov = calNov;
    }

    public Double getRadExtNov() {
        return radExtNov;
    }

    public void setRadExtNov(Double radExtNov) {
        this.radExtNov = radExtNov;
    }

    public Double getCalDic() {
        return calDic;
    }

    public void setCalDic(Double calDic) {
        this.calDic = calDic;
    }

    public Double getRadExtDic() {
        return radExtDic;
    }

    /**
     * The Dic setter closes the set; no accessor aggregates the months, so any yearly total is
     * computed by callers.
     */
    public void setRadExtDic(Double radExtDic) {
        this.radExtDic = radExtDic;
    }

}
