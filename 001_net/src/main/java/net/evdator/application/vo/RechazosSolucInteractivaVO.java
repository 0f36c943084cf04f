/*
 * Holds one row of tallies: two ids, a dependencia string and six Integer counts, with an empty
 * and a full constructor and plain accessors.
 */
package net.evdator.application.vo;

/**
 * It does not implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
public class RechazosSolucInteractivaVO {

    // Fields
    private Integer idCatRamo;
    /**
     * idCatPagaduria is a String while idCatRamo is an Integer.
     */
    private String idCatPagaduria;
    private String dependencia;
    /**
     * Counts are Integer wrappers and read back null when unset; nothing relates them, so, for
     * example, emitidas need not equal the sum of the others.
     */
    private Integer emitidas;
    private Integer rechazadas;
    private Integer regularizacion;
    private Integer aplicadas;
    private Integer superadas;
    private Integer pendientes;

    public RechazosSolucInteractivaVO() {
    }

    /**
     * Arguments follow field order; the six counts are adjacent Integers, so a swapped pair still
     * compiles and silently lands in the wrong field.
     */
    public RechazosSolucInteractivaVO(Integer idCatRamo, String idCatPagaduria, String dependencia, Integer emitidas, Integer rechazadas, Integer regularizacion, Integer aplicadas, Integer superadas, Integer pendientes) {
        this.idCatRamo = idCatRamo;
        this.idCatPagaduria = idCatPagaduria;
        this.dependencia = dependencia;
        this.emitidas = emitidas;
        this.rechazadas = rechazadas;
        this.regularizacion = regularizacion;
        this.aplicadas = aplicadas;
        this.superadas = superadas;
        this.pendientes = pendientes;
    }

    public Integer getIdCatRamo() {
        return idCatRamo;
    }

    public void setIdCatRamo(Integer idCatRamo) {
        this.idCatRamo = idCatRamo;
    }

    public String getIdCatPagaduria() {
        return idCatPagaduria;
    }

    public void setIdCatPagaduria(String idCatPagaduria) {
        this.idCatPagaduria = idCatPagaduria;
    }

    public String getDependencia() {
        return dependencia;
    }

    public void setDependencia(String dependencia) {
        this.dependencia = dependencia;
    }

    public Integer getEmitidas() {
        return emitidas;
    }

    public void setEmitidas(Integer emitidas) {
        this.emitidas = emitidas;
    }

    public Integer getRechazadas() {
        return rechazadas;
    }

    public void setRechazadas(Integer rechazadas) {
        this.rechazadas = rechazadas;
    }

    public Integer getRegularizacion() {
        return regularizacion;
    }

    public void setRegularizacion(Integer regularizacion) {
        this.regularizacion = regularizacion;
    }

    public Integer getAplicadas() {
        return aplicadas;
    }

    public void setAplicadas(Integer aplicadas) {
        this.aplicadas = aplicadas;
    }

    public Integer getSuperadas() {
        return superadas;
    }

    public void setSuperadas(Integer superadas) {
        this.superadas = superadas;
    }

    public Integer getPendientes() {
        return pendientes;
    }

    public void setPendientes(Integer pendientes) {
        this.pendientes = pendientes;
    }
}
