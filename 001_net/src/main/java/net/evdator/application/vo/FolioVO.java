package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatTipoPresto;

/**
 * numPrestamo and both folio values are double, so whole numbers above 9,007,199,254,740,992
 * (2^53) are no longer exact. numRenrivan is an int, capped at 2,147,483,647. All numbers start at 0
 * and both catalog references start null.
 */
public class FolioVO implements Serializable {
	private double numPrestamo;
	private int numRenrivan; 
	private double folioActual;
	private double folioNuevo; 
	private CatTipoPresto catTipoPresto;
	private CatTipoPrestamo catTipoPrestamo;
	
	public void setNumPrestamo(double numPrestamo) {
		this.numPrestamo = numPrestamo;
	}
	public void setNumRenrivan(int numRenrivan) {
		this.numRenrivan = numRenrivan;
	}
	public void setFolioActual(double folioActual) {
		this.folioActual = folioActual;
	}
	public void setFolioNuevo(double folioNuevo) {
		this.folioNuevo = folioNuevo;
	}
	public void setCatTipoPresto(CatTipoPresto catTipoPresto) {
		this.catTipoPresto = catTipoPresto;
	}
	public void setCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo) {
		this.catTipoPrestamo = catTipoPrestamo;
	}
	
	
	public double getNumPrestamo() {
		return numPrestamo;
	}
	public int getNumRenrivan() {
		return numRenrivan;
	}
	public double getFolioActual() {
		return folioActual;
	}
	public double getFolioNuevo() {
		return folioNuevo;
	}
	public CatTipoPresto getCatTipoPresto() {
		return catTipoPresto;
	}
	public CatTipoPrestamo getCatTipoPrestamo() {
		return catTipoPrestamo;
	}
}
