/*
 * JPA entity mapped to the bitacora table. Each row records a module, an operation, a date with a
 * separate time string, a machine IP, a user id, and the key and name of an affected table. The
 * module and the operation are eager many-to-one links loaded with every row. The user and the
 * affected table are plain values with no association.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="bitacora")
public class Bitacora
  implements Serializable
{
  private static final long serialVersionUID = -655742191731619799L;
  private Integer idBitacora;
  private CatModulo catModulo;
  private Date fecha;
  private String hora;
  private String ipMaquina;
  private Integer idUsuario;
  private CatOperacion opRealizada;
  private Integer idTablaAfectada;
  private String nombreTabla;

  public Bitacora()
  {
  }

  public Bitacora(Integer idBitacora)
  {
    this.idBitacora = idBitacora;
  }

  public Bitacora(Integer idBitacora, CatModulo catModulo, Date fecha, String hora, String ipMaquina, Integer idUsuario, CatOperacion opRealizada, Integer idTablaAfectada, String nombreTabla)
  {
    this.idBitacora = idBitacora;
    this.catModulo = catModulo;
    this.fecha = fecha;
    this.hora = hora;
    this.ipMaquina = ipMaquina;
    this.idUsuario = idUsuario;
    this.opRealizada = opRealizada;
    this.idTablaAfectada = idTablaAfectada;
    this.nombreTabla = nombreTabla;
  }

  /**
   * Hibernate's increment strategy assigns the next id in memory from the current maximum, so a
   * new instance keeps a null id until it is saved.
   */
  @Id
  @GenericGenerator(name="generator", strategy="increment")
  @GeneratedValue(generator="generator")
  @Column(name="id_bitacora", unique=true, nullable=false)
  public Integer getIdBitacora()
  {
    return this.idBitacora;
  }

  public void setIdBitacora(Integer idBitacora) {
    this.idBitacora = idBitacora;
  }

  /**
   * Eager, so the referenced module row is loaded with every Bitacora; a null module leaves
   * id_cat_modulo empty because this join column is nullable.
   */
  @ManyToOne(fetch=FetchType.EAGER)
  @JoinColumn(name="id_cat_modulo")
  public CatModulo getCatModulo() {
    return this.catModulo;
  }

  public void setCatModulo(CatModulo catModulo) {
    this.catModulo = catModulo;
  }

  /**
   * Mapped as a date-only column, so any time of day on the Date is not stored; the time is kept
   * separately in hora.
   */
  @Temporal(TemporalType.DATE)
  @Column(name="fecha", length=4)
  public Date getFecha() {
    return this.fecha;
  }

  public void setFecha(Date fecha) {
    this.fecha = fecha;
  }

  /**
   * Up to 8 characters, which fits a time written as 23:59:59.
   */
  @Column(name="hora", length=8)
  public String getHora() {
    return this.hora;
  }

  public void setHora(String hora) {
    this.hora = hora;
  }

  /**
   * Up to 15 characters, which fits a dotted IPv4 address such as 255.255.255.255.
   */
  @Column(name="ip_maquina", length=15)
  public String getIpMaquina() {
    return this.ipMaquina;
  }

  public void setIpMaquina(String ipMaquina) {
    this.ipMaquina = ipMaquina;
  }

  @Column(name="id_usuario")
  public Integer getIdUsuario() {
    return this.idUsuario;
  }

  public void setIdUsuario(Integer idUsuario) {
    this.idUsuario = idUsuario;
  }

  @ManyToOne(fetch=FetchType.EAGER)
  @JoinColumn(name="id_cat_operacion")
  public CatOperacion getOpRealizada() {
    return this.opRealizada;
  }

  public void setOpRealizada(CatOperacion opRealizada) {
    this.opRealizada = opRealizada;
  }

  @Column(name="id_tabla_afectada")
  public Integer getIdTablaAfectada() {
    return this.idTablaAfectada;
  }

  public void setIdTablaAfectada(Integer idTablaAfectada) {
    this.idTablaAfectada = idTablaAfectada;
  }

  @Column(name="nombre_tabla", length=25)
  public String getNombreTabla() {
    return this.nombreTabla;
  }

  public void setNombreTabla(String nombreTabla) {
    this.nombreTabla = nombreTabla;
  }
}
