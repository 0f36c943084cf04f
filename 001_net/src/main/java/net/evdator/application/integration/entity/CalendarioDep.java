/*
 * Maps a JPA entity onto table cal_anual_od, holding a year, a quincena number, three dates, a
 * note and two integer references. Because @Id sits on a getter, the provider uses property
 * access. Every getter/setter pair is therefore persisted, including pairs with no @Column, which
 * take column names from the provider's default naming.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cal_anual_od")
public class CalendarioDep implements Serializable {

    private Integer anio;
    private Integer quincena;
    private Date fecha;
    private Date fecha_aplicacion_real;
    private Date fecha_simulacion;
    private String nota;
    private Integer dependencia;
    private Integer usuario;

    public CalendarioDep() {
    }

    /**
     * The parameters list dependencia and usuario first, unlike the field order. Every argument is
     * stored as given, with no checks.
     */
    public CalendarioDep(Integer dependencia, Integer usuario, Integer anio,
            Integer quincena, Date fecha, Date fecha_aplicacion_real,
            Date fecha_simulacion, String nota) {
        this.dependencia = dependencia;
        this.usuario = usuario;
        this.anio = anio;
        this.quincena = quincena;
        this.fecha = fecha;
        this.fecha_aplicacion_real = fecha_aplicacion_real;
        this.fecha_simulacion = fecha_simulacion;
        this.nota = nota;
    }

    /**
     * The identifier is dependencia, stored in column id_cal_anual_do. Within a persistence
     * context, identity rests on this value alone, and year, quincena and dates play no part in
     * it.
     */
    @Id
    @Column(name = "id_cal_anual_do", unique = false, nullable = false)
    public Integer getDependencia() {
        return dependencia;
    }

    public void setDependencia(Integer dependencia) {
        this.dependencia = dependencia;
    }

    public Integer getUsuario() {
        return usuario;
    }

    public void setUsuario(Integer usuario) {
        this.usuario = usuario;
    }

    /**
     * nullable=false only marks the column NOT NULL when the schema is generated. The setter below
     * still accepts null.
     */
    @Column(name = "anio", unique = false, nullable = false)
    public Integer getAnio() {
        return anio;
    }

    public void setAnio(Integer anio) {
        this.anio = anio;
    }

    public Integer getQuincena() {
        return quincena;
    }

    public void setQuincena(Integer quincena) {
        this.quincena = quincena;
    }

    @Column(name = "fecha", unique = false, nullable = false)
    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public Date getFecha_aplicacion_real() {
        return fecha_aplicacion_real;
    }

    public void setFecha_aplicacion_real(Date fecha_aplicacion_real) {
        this.fecha_aplicacion_real = fecha_aplicacion_real;
    }

    public Date getFecha_simulacion() {
        return fecha_simulacion;
    }

    public void setFecha_simulacion(Date fecha_simulacion) {
        this.fecha_simulacion = fecha_simulacion;
    }

    public String getNota() {
        return nota;
    }

    public void setNota(String nota) {
        this.nota = nota;
    }
}
