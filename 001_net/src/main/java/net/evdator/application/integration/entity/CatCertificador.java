/*
 * Maps rows of cat_certificador, each tied to a required Plaza and an optional CatPuesto, with
 * both relations loaded eagerly along with the row. It also holds the nombre, rfc and curp text
 * columns, the date-only columns fechaAlta and fechaBaja, and the one-character columns eliminado
 * and procedencia. The getters carry the mappings, so the provider reads and writes state through
 * them.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "cat_certificador")
public class CatCertificador implements Serializable {

    /**
     * An explicit serialVersionUID keeps serialized instances readable after recompiling, provided
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 3672728666141272505L;
    /**
     * The caller assigns the key, because no generator is declared.
     */
    private Integer idCatCertificador;
    private CatPuesto catPuesto;
    private Plaza plaza;
    private Date fechaAlta;
    private Date fechaBaja;
    private String eliminado;
    private String nombre;
    private String rfc;
    private String curp;
    private String procedencia;

    public CatCertificador() {
    }

    /**
     * Sets the key and the plaza, the two columns declared non-nullable, which leaves every other
     * column null.
     */
    public CatCertificador(Integer idCatCertificador, Plaza plaza) {
        this.idCatCertificador = idCatCertificador;
        this.plaza = plaza;
    }

    public CatCertificador(Integer idCatCertificador, CatPuesto catPuesto, Plaza plaza, Date fechaAlta, Date fechaBaja, String eliminado, String nombre, String rfc, String curp, String procedencia) {
        this.idCatCertificador = idCatCertificador;
        this.catPuesto = catPuesto;
        this.plaza = plaza;
        this.fechaAlta = fechaAlta;
        this.fechaBaja = fechaBaja;
        this.eliminado = eliminado;
        this.nombre = nombre;
        this.rfc = rfc;
        this.curp = curp;
        this.procedencia = procedencia;
    }

    @Id

    @Column(name = "id_cat_certificador", unique = true, nullable = false)
    public Integer getIdCatCertificador() {
        return this.idCatCertificador;
    }

    public void setIdCatCertificador(Integer idCatCertificador) {
        this.idCatCertificador = idCatCertificador;
    }

    /**
     * The join column has no nullable=false, so a row may lack a puesto and the getter may then
     * return null.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "id_cat_puesto")
    public CatPuesto getCatPuesto() {
        return this.catPuesto;
    }

    public void setCatPuesto(CatPuesto catPuesto) {
        this.catPuesto = catPuesto;
    }

    /**
     * The join column is declared non-nullable, so the plaza must be set before the entity is
     * persisted.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "id_plaza", nullable = false)
    public Plaza getPlaza() {
        return this.plaza;
    }

    public void setPlaza(Plaza plaza) {
        this.plaza = plaza;
    }

    /**
     * Date-only mapping, and the getter returns the stored mutable Date rather than a copy.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_alta", length = 4)
    public Date getFechaAlta() {
        return this.fechaAlta;
    }

    public void setFechaAlta(Date fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

    /**
     * Also date-only. No ordering against fechaAlta is enforced, and null is allowed.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "fecha_baja", length = 4)
    public Date getFechaBaja() {
        return this.fechaBaja;
    }

    public void setFechaBaja(Date fechaBaja) {
        this.fechaBaja = fechaBaja;
    }

    @Column(name = "eliminado", length = 1)
    public String getEliminado() {
        return this.eliminado;
    }

    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

    /**
     * Up to 50 characters. The setter does not check the length.
     */
    @Column(name = "nombre", length = 50)
    public String getNombre() {
        return this.nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Both rfc and curp columns are 18 characters wide, and neither setter validates length or
     * format.
     */
    @Column(name = "rfc", length = 18)
    public String getRfc() {
        return this.rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    @Column(name = "curp", length = 18)
    public String getCurp() {
        return this.curp;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    /**
     * A one-character column, and this entity puts no restriction on the value.
     */
    @Column(name = "procedencia", length = 1)
    public String getProcedencia() {
        return this.procedencia;
    }

    public void setProcedencia(String procedencia) {
        this.procedencia = procedencia;
    }

}
