package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad generada hibernate para el detalle de la modificacion de
 * las notificaciones de sueldos individuales
 */
@Entity
@Table(name = "mod_sal_ind_det")
public class ModSalIndDet implements Serializable {
	/** Identificador */
	private Integer idModSalIndDet;
	/** Identificador del encabezado */
	private ModificaSalInd modificaSalInd;
	/** Identificador del tipo del prestamo */
	private Integer idCatTipoPrestamo;
	/** Monto */
	private Double monto;
	
	/**
     * Constructor por omision.
     */
    public ModSalIndDet() {
    }
	
    /**
     * Constructor con id.
     * 
     * @param idModSalIndDet Identificador
     */
    public ModSalIndDet(Integer idModSalIndDet) {
        this.idModSalIndDet = idModSalIndDet;
    }
    
    /**
     * Constructor con todos los argumentos.
     * 
     * @param idModSalIndDet Identificador
     * @param modificaSalInd Identificador del encabezado
     * @param idCatTipoPrestamo Identificador del tipo del prestamo
     * @param monto Monto
     */
    public ModSalIndDet(Integer idModSalIndDet, ModificaSalInd modificaSalInd, Integer idCatTipoPrestamo, Double monto) {
        this.idModSalIndDet = idModSalIndDet;
        this.modificaSalInd = modificaSalInd;
        this.idCatTipoPrestamo = idCatTipoPrestamo;
        this.monto = monto;
    }
    
    @Id
    @Column(name = "id_mod_sal_ind_det", unique = true, nullable = false)
    public Integer getIdModSalIndDet() {
        return this.idModSalIndDet;
    }
    
    /**
     * Establece el identificador
     * 
     * @param idModSalIndDet Identificador
     */
    public void setIdModSalIndDet(Integer idModSalIndDet) {
        this.idModSalIndDet = idModSalIndDet;
    }
    
    /**
     * With lazy fetch, the header loads only when first used, and the returned object may be an
     * uninitialized proxy that needs an open session to read. The join column allows null, so a
     * detail can exist without a header.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_modifica_sal_ind")
    public ModificaSalInd getModificaSalInd() {
        return this.modificaSalInd;
    }
    
    /**
     * Establece el encabezado 
     * 
     * @param modificaSalInd Encabezado
     */
    public void setModificaSalInd(ModificaSalInd modificaSalInd) {
        this.modificaSalInd = modificaSalInd;
    }
    
    /**
     * Only the raw id of the loan type is kept here, while the header maps the same column name as
     * a relation. This class does no lookup or check against the catalogue.
     */
    @Column(name = "id_cat_tipo_prestamo")
    public Integer getIdCatTipoPrestamo() {
        return this.idCatTipoPrestamo;
    }
    
    /**
     * Establece el tipo del prestamo
     * 
     * @param idCatTipoPrestamo Identificador
     */
    public void setIdCatTipoPrestamo(Integer idCatTipoPrestamo) {
        this.idCatTipoPrestamo = idCatTipoPrestamo;
    }
    
    /**
     * Precision only shapes the generated column. In memory the amount is a binary Double.
     */
    @Column(name = "monto", precision = 12)
    public Double getMonto() {
        return this.monto;
    }
    
    /**
     * Establece el monto
     * 
     * @param monto Monto
     */
    public void setMonto(Double monto) {
        this.monto = monto;
    }
}
