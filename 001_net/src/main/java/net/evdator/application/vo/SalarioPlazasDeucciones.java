package net.evdator.application.vo;

import java.io.Serializable;

/**
 * The class name is spelled as it stands, and renaming it changes the derived serialization
 * identity. All amounts are Double and start null.
 */
public class SalarioPlazasDeucciones implements Serializable {

	private Double deduccionAdicional;
	private Double deduccionPersonal;
	private Double deduccionFovissste;
	private Double pensionAlimenticia;
	private Double salarioPlazas;
	/**
	 * The net salary is stored, not derived. Nothing here keeps it equal to salarioPlazas minus
	 * the deductions, so the caller must supply a consistent value.
	 */
	private Double salarioPlazasNeto;
	
	/**
	 * Leaves every amount null. It is kept because declaring the other constructor removes the
	 * implicit no-argument one.
	 */
	public SalarioPlazasDeucciones() {
		
	}
	
	
	/**
	 * @param deduccionAdicional
	 * @param deduccionPersonal
	 * @param deduccionFovissste
	 * @param pensionAlimenticia
	 * @param salarioPlazas
	 * @param salarioPlazasNeto
	 */
	public SalarioPlazasDeucciones(Double deduccionAdicional, Double deduccionPersonal,
			Double deduccionFovissste, Double pensionAlimenticia, Double salarioPlazas,
			Double salarioPlazasNeto) {
		super();
		// All six parameters are Double, in the order four deductions, then gross salary, then net
		// salary. Swapping any two still compiles.
		this.deduccionAdicional = deduccionAdicional;
		this.deduccionPersonal = deduccionPersonal;
		this.deduccionFovissste = deduccionFovissste;
		this.pensionAlimenticia = pensionAlimenticia;
		this.salarioPlazas = salarioPlazas;
		this.salarioPlazasNeto = salarioPlazasNeto;
	}


	/**
	 * @return the deduccionAdicional
	 */
	public Double getDeduccionAdicional() {
		return deduccionAdicional;
	}


	/**
	 * @param deduccionAdicional the deduccionAdicional to set
	 */
	public void setDeduccionAdicional(Double deduccionAdicional) {
		this.deduccionAdicional = deduccionAdicional;
	}


	/**
	 * @return the deduccionPersonal
	 */
	public Double getDeduccionPersonal() {
		return deduccionPersonal;
	}


	/**
	 * @param deduccionPersonal the deduccionPersonal to set
	 */
	public void setDeduccionPersonal(Double deduccionPersonal) {
		this.deduccionPersonal = deduccionPersonal;
	}


	/**
	 * @return the deduccionFovissste
	 */
	public Double getDeduccionFovissste() {
		return deduccionFovissste;
	}


	/**
	 * @param deduccionFovissste the deduccionFovissste to set
	 */
	public void setDeduccionFovissste(Double deduccionFovissste) {
		this.deduccionFovissste = deduccionFovissste;
	}


	/**
	 * @return the pensionAlimenticia
	 */
	public Double getPensionAlimenticia() {
		return pensionAlimenticia;
	}


	/**
	 * @param pensionAlimenticia the pensionAlimenticia to set
	 */
	public void setPensionAlimenticia(Double pensionAlimenticia) {
		this.pensionAlimenticia = pensionAlimenticia;
	}


	/**
	 * @return the salarioPlazas
	 */
	public Double getSalarioPlazas() {
		return salarioPlazas;
	}


	/**
	 * @param salarioPlazas the salarioPlazas to set
	 */
	public void setSalarioPlazas(Double salarioPlazas) {
		this.salarioPlazas = salarioPlazas;
	}


	/**
	 * @return the salarioPlazasNeto
	 */
	public Double getSalarioPlazasNeto() {
		return salarioPlazasNeto;
	}


	/**
	 * @param salarioPlazasNeto the salarioPlazasNeto to set
	 */
	public void setSalarioPlazasNeto(Double salarioPlazasNeto) {
		this.salarioPlazasNeto = salarioPlazasNeto;
	}
}
