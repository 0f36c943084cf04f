package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad que contiene los datos de la tabla medio_recibir_nom
 */
@Entity
@Table(name = "medio_recibir_nom")
public class MedioRecibirNom implements Serializable {
	/** Serial Version de la clase */
	private static final long serialVersionUID = 1L;
	/** Identificador */
	private Integer idMedioRecibirN;
	/** Identificador M2 */
	private Integer idMedioRecibirNom;
	/** Descripcion */
	private String descripcion;
	
	/**
     * Constructor por omision.
     */
    public MedioRecibirNom() {
    }

	/**
     * Constructor con duplas.
     * 
     * @param idMedioRecibirN Identificador
     * @param idMedioRecibirNom Identificador M2
     */
    public MedioRecibirNom(Integer idMedioRecibirN, Integer idMedioRecibirNom) {
        // This pair sets both columns declared not null, so the result can be saved; descripcion
        // stays null.
        this.idMedioRecibirN = idMedioRecibirN;
        this.idMedioRecibirNom = idMedioRecibirNom;
    }
    
    /**
     * Constructor con duplas y descripcion.
     * 
     * @param idMedioRecibirN Identificador
     * @param idMedioRecibirNom Identificador M2
     * @param descripcion Descripcion
     */
    public MedioRecibirNom(Integer idMedioRecibirN, Integer idMedioRecibirNom, String descripcion) {
        this.idMedioRecibirN = idMedioRecibirN;
        this.idMedioRecibirNom = idMedioRecibirNom;
        this.descripcion = descripcion;
    }
    
    /**
     * The mapping sits on the getters, so JPA reads and writes every column through these getter
     * and setter pairs, and renaming or removing an accessor changes the mapping. Nothing
     * generates the key, so it must be assigned before the row is saved.
     */
    @Id
    @Column(name = "id_medio_recibir_n", unique = true, nullable = false)
    public Integer getIdMedioRecibirN() {
        return this.idMedioRecibirN;
    }
    
    /**
     * Establece el identificador maestro
     * 
     * @param medioRecibirN Identificador maestro
     */
    public void setIdMedioRecibirN(Integer medioRecibirN) {
        this.idMedioRecibirN = medioRecibirN;
    }
    
    /**
     * This column is not part of the key but is declared not null, so it must also be set before
     * saving.
     */
    @Column(name = "id_medio_recibir_nom", nullable = false)
    public Integer getIdMedioRecibirNom() {
        return this.idMedioRecibirNom;
    }
    
    /**
     * Establece el identificador del maestro
     * 
     * @param medioRecibirNom Identificador del maestro
     */
    public void setIdMedioRecibirNom(Integer medioRecibirNom) {
        this.idMedioRecibirNom = medioRecibirNom;
    }
    
    /**
     * The column holds at most 60 characters.
     */
    @Column(name = "descripcion", length = 60)
    public String getDescripcion() {
        return this.descripcion;
    }
    
    /**
     * Establece la descripcion
     * 
     * @param descripcion Descripcion
     */
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
