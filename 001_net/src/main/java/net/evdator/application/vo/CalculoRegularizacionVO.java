/*
 * Gathers a credit, a balance, a beneficiary, and discount and rate values for a regularization
 * calculation; it does not implement Serializable. Both constructors create a fresh
 * Derechohabiente, so getDerechohabiente is non-null until replaced. Only the long constructor
 * also creates the Saldo and copies its loose identity and balance arguments into those two
 * entities.
 */
package net.evdator.application.vo;

import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Saldo;

public class CalculoRegularizacionVO {

	private CreditoOtorgado creditoOtorgado;
	private Saldo saldo;
	private Derechohabiente derechohabiente;
	private Double porc_desc;
	private Double import_desc;
	private Double tasa_iva;
	private Double tasa_interes;
	private boolean totalPercepciones;
	private CatFormaReg formaRegularizar;
	/**
	 * Plain int, so it reads 0 until setTipoRegul is called.
	 */
	private int tipoRegul;

	/**
	 * Leaves saldo and creditoOtorgado null, so they must be set before their fields are read
	 * through the getters.
	 */
	public CalculoRegularizacionVO() {
		super();
		derechohabiente = new Derechohabiente();
	}

	/**
	 * Spreads the identity arguments over the new Derechohabiente and puts saldoReal and iva on
	 * the new Saldo as its capital and IVA amounts. The iva parameter goes to Saldo, not to
	 * tasa_iva; tasa_iva, totalPercepciones, formaRegularizar and tipoRegul are not assigned and
	 * keep null, false, null and 0.
	 */
	public CalculoRegularizacionVO(CreditoOtorgado creditoOtorgado, Integer numRenrivan, Double saldoReal, String rfc,
			String curp, String nss, String nombre, String paterno, String materno, Double porc_desc,
			Double import_desc, Double iva, Double tasa_interes) {
		super();
		this.creditoOtorgado = creditoOtorgado;
		this.derechohabiente = new Derechohabiente();
		this.saldo = new Saldo();
		this.derechohabiente.setNumRenrivan(numRenrivan);
		this.derechohabiente.setRfc(rfc);
		this.derechohabiente.setCurp(curp);
		this.derechohabiente.setNumeroSeguridadSocial(nss);
		this.derechohabiente.setNombre(nombre);
		this.derechohabiente.setPrimerApellido(paterno);
		this.derechohabiente.setSegundoApellido(materno);
		this.saldo.setCapitalReal(saldoReal);
		this.saldo.setIvaReal(iva);
		this.porc_desc = porc_desc;
		this.import_desc = import_desc;
		this.tasa_interes = tasa_interes;
	}

	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	public Saldo getSaldo() {
		return saldo;
	}

	public void setSaldo(Saldo saldo) {
		this.saldo = saldo;
	}

	public Derechohabiente getDerechohabiente() {
		return derechohabiente;
	}

	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	public Double getPorc_desc() {
		return porc_desc;
	}

	public void setPorc_desc(Double porc_desc) {
		this.porc_desc = porc_desc;
	}

	public Double getImport_desc() {
		return import_desc;
	}

	public void setImport_desc(Double import_desc) {
		this.import_desc = import_desc;
	}

	public Double getTasa_iva() {
		return tasa_iva;
	}

	public void setTasa_iva(Double tasa_iva) {
		this.tasa_iva = tasa_iva;
	}

	public Double getTasa_interes() {
		return tasa_interes;
	}

	public void setTasa_interes(Double tasa_interes) {
		this.tasa_interes = tasa_interes;
	}

	public boolean isTotalPercepciones() {
		return totalPercepciones;
	}

	public void setTotalPercepciones(boolean totalPercepciones) {
		this.totalPercepciones = totalPercepciones;
	}

	public CatFormaReg getFormaRegularizar() {
		return formaRegularizar;
	}

	public void setFormaRegularizar(CatFormaReg formaRegularizar) {
		this.formaRegularizar = formaRegularizar;
	}

	public int getTipoRegul() {
		return tipoRegul;
	}

	public void setTipoRegul(int tipoRegul) {
		this.tipoRegul = tipoRegul;
	}

}
