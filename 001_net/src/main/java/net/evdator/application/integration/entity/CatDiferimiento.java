/*
 * Maps cat_diferimiento. Each row has an assigned integer key, an optional lazy link to CatRamo
 * through id_cat_ramo, the integer columns quincena and diferimiento, and a one-character
 * eliminado column. JPA uses property access because the mapping annotations are on the getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="cat_diferimiento")
public class CatDiferimiento  implements Serializable{

	private static final long serialVersionUID = -5601313252049481056L;
	
	
	 private Integer idCatDiferimiento;
     private CatRamo catRamo;
     private Integer quincena;
     private Integer diferimiento;
     private String eliminado;

    public CatDiferimiento() {
    }

	
    /**
     * Builds an instance with only the key; the association and the other columns stay null until
     * they are set.
     */
    public CatDiferimiento(Integer idCatDiferimiento) {
        this.idCatDiferimiento = idCatDiferimiento;
    }
    public CatDiferimiento(Integer idCatDiferimiento, CatRamo catRamo, Integer quincena, Integer diferimiento, String eliminado) {
       this.idCatDiferimiento = idCatDiferimiento;
       this.catRamo = catRamo;
       this.quincena = quincena;
       this.diferimiento = diferimiento;
       this.eliminado = eliminado;
    }
   
     /**
      * No generator is declared, so the key must be assigned before the entity is persisted.
      */
     @Id 
    
    @Column(name="id_cat_diferimiento", unique=true, nullable=false)
    public Integer getIdCatDiferimiento() {
        return this.idCatDiferimiento;
    }
    
    public void setIdCatDiferimiento(Integer idCatDiferimiento) {
        this.idCatDiferimiento = idCatDiferimiento;
    }
/**
 * id_cat_ramo has no nullability setting, so a row may have no CatRamo. When one is present, it is
 * loaded only on first access.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="id_cat_ramo")
    public CatRamo getCatRamo() {
        return this.catRamo;
    }
    
    public void setCatRamo(CatRamo catRamo) {
        this.catRamo = catRamo;
    }
    
    /**
     * quincena and diferimiento are plain nullable integers, and this code attaches no range
     * checks to either.
     */
    @Column(name="quincena")
    public Integer getQuincena() {
        return this.quincena;
    }
    
    public void setQuincena(Integer quincena) {
        this.quincena = quincena;
    }
    
    @Column(name="diferimiento")
    public Integer getDiferimiento() {
        return this.diferimiento;
    }
    
    public void setDiferimiento(Integer diferimiento) {
        this.diferimiento = diferimiento;
    }
    
    @Column(name="eliminado", length=1)
    public String getEliminado() {
        return this.eliminado;
    }
    
    public void setEliminado(String eliminado) {
        this.eliminado = eliminado;
    }

}
