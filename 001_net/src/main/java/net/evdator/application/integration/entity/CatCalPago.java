/*
 * Maps rows of cat_cal_pago, each holding two pairs of start and end dates (the ot pair and the
 * pension pair), the integers quincenaDiferimiento and mesAplicacionOd, and a one-character
 * eliminado column. Every date is mapped with TemporalType.DATE, so only the calendar day reaches
 * the database. The entity performs no checks: nothing here keeps an ini date before its matching
 * fin date or bounds the two integers, so any such rule has to come from callers or the database.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "cat_cal_pago")
public class CatCalPago implements Serializable {

    /**
     * The key has no generator, so it must be assigned before the entity is persisted.
     */
    private Integer idCatCalPago;
    private Date fechaIniOt;
    private Date fechaFinOt;
    private Date fechaIniPension;
    private Date fechaFinPension;
    private Integer quincenaDiferimiento;
    private Integer mesAplicacionOd;
    private String eliminado;

    public CatCalPago() {
    }

    /**
     * Sets just the key, the only column declared non-nullable.
     */
    public CatCalPago(Integer idCatCalPago) {
        this.idCatCalPago = idCatCalPago;
    }

    public CatCalPago(Integer idCatCalPago, Date fechaIniOt, Date fechaFinOt, Date fechaIniPension, Date fechaFinPension, Integer quincenaDiferimiento, Integer mesAplicacionOd, String eliminado) {
        this.idCatCalPago = idCatCalPago;
        this.fechaIniOt = fechaIniOt;
        this.fechaFinOt = fechaFinOt;
        this.fechaIniPension = fechaIniPension;
        this.fechaFinPension = fechaFinPension;
        this.quincenaDiferimiento = quincenaDiferimiento;
        this.mesAplicacionOd = mesAplicacionOd;
        this.eliminado = eliminado;
    }

    @Id

    @Column(name = "id_cat_cal_pago", unique = true, nullable = false)
    public Integer getIdCatCalPago() {
        return this.idCatCalPago;
    }

    public void setIdCatCalPago(Integer idCatCalPago) {
        this.idCatCalPago = idCatCalPago;
    }

    /**
     * DATE mapping stores only the day, so a value read back carries no meaningful time of day.
     * The getter returns the stored Date reference itself, so mutating that object changes the
     * entity's state.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_ini_ot", length = 4)
    public Date getFechaIniOt() {
        return this.fechaIniOt;
    }

    public void setFechaIniOt(Date fechaIniOt) {
        this.fechaIniOt = fechaIniOt;
    }

    /**
     * Same date-only mapping as fechaIniOt. The time part of the value passed to the setter is not
     * kept.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_fin_ot", length = 4)
    public Date getFechaFinOt() {
        return this.fechaFinOt;
    }

    public void setFechaFinOt(Date fechaFinOt) {
        this.fechaFinOt = fechaFinOt;
    }

    /**
     * Date-only, like the ot pair. The pension start and end dates are independent columns, with
     * no ordering enforced here.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_ini_pension", length = 4)
    public Date getFechaIniPension() {
        return this.fechaIniPension;
    }

    public void setFechaIniPension(Date fechaIniPension) {
        this.fechaIniPension = fechaIniPension;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_fin_pension", length = 4)
    public Date getFechaFinPension() {
        return this.fechaFinPension;
    }

    public void setFechaFinPension(Date fechaFinPension) {
        this.fechaFinPension = fechaFinPension;
    }

    /**
     * Integer allows NULL, and the setter performs no range check.
     */
    @Column(name = "quincena_diferimiento")
    public Integer getQuincenaDiferimiento() {
        return this.quincenaDiferimiento;
    }

    public void setQuincenaDiferimiento(Integer quincenaDiferimiento) {
        this.quincenaDiferimiento = quincenaDiferimiento;
    }

    /**
     * Integer allows NULL. The entity does not restrict this value to any range of months.
     */
    @Column(name = "mes_aplicacion_od")
    public Integer getMesAplicacionOd() {
        return this.mesAplicacionOd;
    }

    public void setMesAplicacionOd(Integer mesAplicacionOd) {
        this.mesAplicacionOd = mesAplicacionOd;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
