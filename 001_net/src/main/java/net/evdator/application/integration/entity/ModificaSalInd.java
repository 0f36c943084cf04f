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
 * Entidad generada hibernate para la modificacion de
 * notificaciones de sueldos individuales
 */
@Entity
@Table(name = "modifica_sal_ind")
public class ModificaSalInd implements Serializable {
	/** Identificador */
	private Integer idModificaSalInd;
	/** Identificador del oficio */
	private CatOficio catOficio;
	/** Identificador del tipo del prestamo */
	private CatTipoPrestamo catTipoPrestamo;
	/** Identificador del concepto del EDO */
	private CatConceptoEdo catConceptoEdo;
	/** Ano */
	private Short anio;
	/** Mes */
	private Short mes;
	/** Monto */
	private Double monto;
	
	/**
     * Constructor por omision.
     */
    public ModificaSalInd() {
    }
	
    /**
     * Constructor con los argumentos obligatorios.
     * 
     * @param idModificaSalInd Identificador
     * @param catOficio Identificador del oficio
     * @param catConceptoEdo Identificador del concepto del EDO
     */
    public ModificaSalInd(Integer idModificaSalInd, CatOficio catOficio, CatConceptoEdo catConceptoEdo) {
        // These three values are the id and the two relations declared not null, which is the
        // minimum needed to save a row; the rest stay null.
        this.idModificaSalInd = idModificaSalInd;
        this.catOficio = catOficio;
        this.catConceptoEdo = catConceptoEdo;
    }
    
    /**
     * Constructor con todos los argumentos.
     * 
     * @param idModificaSalInd Identificador
     * @param catOficio Identificador del oficio
     * @param catTipoPrestamo Identificador del tipo del prestamo
     * @param catConceptoEdo Identificador del concepto del EDO
     * @param anio Ano
     * @param mes Mes
     * @param monto Monto
     */
    public ModificaSalInd(Integer idModificaSalInd, CatOficio catOficio, CatTipoPrestamo catTipoPrestamo,
            CatConceptoEdo catConceptoEdo, Short anio, Short mes, Double monto) {
        this.idModificaSalInd = idModificaSalInd;
        this.catOficio = catOficio;
        this.catTipoPrestamo = catTipoPrestamo;
        this.catConceptoEdo = catConceptoEdo;
        this.anio = anio;
        this.mes = mes;
        this.monto = monto;
    }
    
    /**
     * Property access means JPA uses these getters and setters for every column. Nothing generates
     * the key, so it must be set before saving.
     */
    @Id
    @Column(name = "id_modifica_sal_ind", unique = true, nullable = false)
    public Integer getIdModificaSalInd() {
        return this.idModificaSalInd;
    }
    
    /**
     * Establece el identificador
     * 
     * @param idModificaSalInd Identificador
     */
    public void setIdModificaSalInd(Integer idModificaSalInd) {
        this.idModificaSalInd = idModificaSalInd;
    }
    
    /**
     * The oficio is lazy and required. It is fetched on first access, possibly through a proxy
     * that needs an open session, and a null value is rejected on insert.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_oficio", nullable = false)
    public CatOficio getCatOficio() {
        return this.catOficio;
    }
    
    /**
     * Establece el oficio
     * 
     * @param catOficio Oficio
     */
    public void setCatOficio(CatOficio catOficio) {
        this.catOficio = catOficio;
    }
    
    /**
     * This relation is optional, so the loan type may be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_tipo_prestamo")
    public CatTipoPrestamo getCatTipoPrestamo() {
        return this.catTipoPrestamo;
    }
    
    /**
     * Establece el tipo del prestamo
     * 
     * @param catTipoPrestamo Tipo del prestamo
     */
    public void setCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo) {
        this.catTipoPrestamo = catTipoPrestamo;
    }
    
    /**
     * Required like the oficio, and fetched lazily the same way.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_cat_concepto_edo", nullable = false)
    public CatConceptoEdo getCatConceptoEdo() {
        return this.catConceptoEdo;
    }
    
    /**
     * Establece el concepto del EDO
     * 
     * @param catConceptoEdo Concepto del EDO
     */
    public void setCatConceptoEdo(CatConceptoEdo catConceptoEdo) {
        this.catConceptoEdo = catConceptoEdo;
    }
    
    @Column(name = "anio")
    public Short getAnio() {
        return this.anio;
    }
    
    /**
     * Establece el ano
     * 
     * @param anio Ano
     */
    public void setAnio(Short anio) {
        this.anio = anio;
    }
    
    /**
     * This class applies no range check to the month.
     */
    @Column(name = "mes")
    public Short getMes() {
        return this.mes;
    }
    
    /**
     * Establece el mes
     * 
     * @param mes Mes
     */
    public void setMes(Short mes) {
        this.mes = mes;
    }
    
    /**
     * Precision 9 is narrower than the 12 on each detail amount, but both are held as Double in
     * memory.
     */
    @Column(name = "monto", precision = 9)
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
