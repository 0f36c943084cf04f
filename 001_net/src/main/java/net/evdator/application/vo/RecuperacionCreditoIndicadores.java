package net.evdator.application.vo;

/**
 * Every amount starts at 0.0 rather than null, so getTotal can sum a fresh instance. A setter
 * passed null undoes this.
 */
public class RecuperacionCreditoIndicadores {
	
	private String mes = "";
	private Double captaciontesoreria = 0.0;  
	private Double cajas = 0.0;
	private Double pensionistas = 0.0;
	private Double renovaciones = 0.0;
	private Double indemnizacionglobal = 0.0;
	private Double total = 0.0;
	
	
	
	/**
	 * @return the mes
	 */
	public String getMes() {
		return mes;
	}
	/**
	 * @param mes the mes to set
	 */
	public void setMes(String mes) {
		this.mes = mes;
	}
	/**
	 * @return the captaciontesoreria
	 */
	public Double getCaptaciontesoreria() {
		return captaciontesoreria;
	}
	/**
	 * @param captaciontesoreria the captaciontesoreria to set
	 */
	public void setCaptaciontesoreria(Double captaciontesoreria) {
		this.captaciontesoreria = captaciontesoreria;
	}
	/**
	 * @return the cajas
	 */
	public Double getCajas() {
		return cajas;
	}
	/**
	 * @param cajas the cajas to set
	 */
	public void setCajas(Double cajas) {
		this.cajas = cajas;
	}
	/**
	 * @return the pensionistas
	 */
	public Double getPensionistas() {
		return pensionistas;
	}
	/**
	 * @param pensionistas the pensionistas to set
	 */
	public void setPensionistas(Double pensionistas) {
		this.pensionistas = pensionistas;
	}
	/**
	 * @return the renovaciones
	 */
	public Double getRenovaciones() {
		return renovaciones;
	}
	/**
	 * @param renovaciones the renovaciones to set
	 */
	public void setRenovaciones(Double renovaciones) {
		this.renovaciones = renovaciones;
	}
	/**
	 * @return the indemnizacionglobal
	 */
	public Double getIndemnizacionglobal() {
		return indemnizacionglobal;
	}
	/**
	 * @param indemnizacionglobal the indemnizacionglobal to set
	 */
	public void setIndemnizacionglobal(Double indemnizacionglobal) {
		this.indemnizacionglobal = indemnizacionglobal;
	}
	/**
	 * @return the total
	 */
	public Double getTotal() {
		// The total is recomputed on every read and overwrites whatever setTotal stored. Example:
		// 100.0 + 50.0 + 0.0 + 0.0 + 25.0 gives 175.0. Any null component throws
		// NullPointerException when it is unboxed.
		total = captaciontesoreria + cajas + pensionistas + renovaciones + indemnizacionglobal;
		return total;
	}
	/**
	 * @param total the total to set
	 */
	public void setTotal(Double total) {
		// Any value set here lasts only until the next getTotal call.
		this.total = total;
	}
	
	
	
}
