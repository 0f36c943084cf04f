/*
 * Wraps a PagoPrestamo entity with an anioIndividual and quincenaIndividual pair, and bases
 * equality, hashing and text output on that pair alone, so the wrapped entity never affects
 * comparisons.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.PagoPrestamo;

public class PagoPrestamoDAOVO implements Serializable {


	private static final long serialVersionUID = -5341959563281865836L;

	private PagoPrestamo prestamo;
	private int quincenaIndividual;
	private int anioIndividual;	
	

	public PagoPrestamoDAOVO() {
	}

	public PagoPrestamo getPrestamo() {
		return prestamo;
	}

	public void setPrestamo(PagoPrestamo prestamo) {
		this.prestamo = prestamo;
	}

	public int getQuincenaIndividual() {
		return quincenaIndividual;
	}

	public void setQuincenaIndividual(int quincenaIndividual) {
		this.quincenaIndividual = quincenaIndividual;
	}

	public int getAnioIndividual() {
		return anioIndividual;
	}

	public void setAnioIndividual(int anioIndividual) {
		this.anioIndividual = anioIndividual;
	}
	
	
	
	/**
	 * Two instances are equal when anioIndividual and quincenaIndividual both match, whatever
	 * prestamo holds, so a hash set keeps one entry per pair; a null argument fails instanceof and
	 * yields false.
	 */
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PagoPrestamoDAOVO))
			return false;
		
		PagoPrestamoDAOVO vo = (PagoPrestamoDAOVO)obj;		
		return (this.anioIndividual == vo.anioIndividual
				&& this.quincenaIndividual == vo.quincenaIndividual);
	}
	
	/**
	 * Hashes the sum of the two fields, which agrees with equals since equal pairs have equal
	 * sums; distinct pairs can collide, for example 2020 with 1 and 2019 with 2 both sum to 2021.
	 */
	@Override
	public int hashCode() {
		return Integer.valueOf(this.anioIndividual + this.quincenaIndividual).hashCode();
	}

	@Override
	public String toString() {
		return "[PagoPrestamo] Anio="+this.anioIndividual+" Quincena="+this.quincenaIndividual;
	}
	
	
}
