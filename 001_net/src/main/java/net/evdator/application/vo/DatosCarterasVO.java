package net.evdator.application.vo;

import java.io.Serializable;

/**
 * Portfolio row per delegacion. Implements Comparable without a type argument, so compareTo takes
 * Object and orders rows by delegacion alone.
 */
public class DatosCarterasVO implements Serializable, Comparable   {

	private static final long serialVersionUID = 1165455584843411700L;
	
	private int id;
	private String delegacion;
	private int creditosVigente;
	private double importeVigente;
	private int creditosVencida;
	private double importeVencida;
	private int creditosTotal;
	private double importeTotal;
	private double relacionCreditosVigente;
	private double relacionImporteVigente;
	private double relacionCreditosVencida;
	private double relacionImporteVencida;
	private int idEntidad;
	
	/**
	 * Leaves the numbers at 0 and delegacion null. Sorting such a row throws NullPointerException
	 * in compareTo.
	 */
	public DatosCarterasVO(){
		
		
	}
	
	
		
	/**
	 * idEntidad arrives as text and is trimmed, then parsed; " 09 " becomes 9. A null string
	 * throws NullPointerException, and non-numeric text throws NumberFormatException. The two
	 * relacionCreditos arguments are int and widen to double, so fractional ratios cannot pass
	 * through here.
	 */
	public DatosCarterasVO(String idEntidad,
			int id, String delegacion, int creditosVigente,
			double importeVigente, int creditosVencida, double importeVencida,
			int creditosTotal, double importeTotal,
			int relacionCreditosVigente, double relacionImporteVigente,
			int relacionCreditosVencida, double relacionImporteVencida) {
		super();
		
		this.idEntidad = Integer.parseInt(idEntidad.trim());
		this.id = id;
		this.delegacion = delegacion;
		this.creditosVigente = creditosVigente;
		this.importeVigente = importeVigente;
		this.creditosVencida = creditosVencida;
		this.importeVencida = importeVencida;
		this.creditosTotal = creditosTotal;
		this.importeTotal = importeTotal;
		this.relacionCreditosVigente = relacionCreditosVigente;
		this.relacionImporteVigente = relacionImporteVigente;
		this.relacionCreditosVencida = relacionCreditosVencida;
		this.relacionImporteVencida = relacionImporteVencida;
	}



	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the delegacion
	 */
	public String getDelegacion() {
		return delegacion;
	}
	/**
	 * @param delegacion the delegacion to set
	 */
	public void setDelegacion(String delegacion) {
		this.delegacion = delegacion;
	}
	/**
	 * @return the creditosVigente
	 */
	public int getCreditosVigente() {
		return creditosVigente;
	}
	/**
	 * @param creditosVigente the creditosVigente to set
	 */
	public void setCreditosVigente(int creditosVigente) {
		this.creditosVigente = creditosVigente;
	}
	/**
	 * @return the importeVigente
	 */
	public double getImporteVigente() {
		return importeVigente;
	}
	/**
	 * @param importeVigente the importeVigente to set
	 */
	public void setImporteVigente(double importeVigente) {
		this.importeVigente = importeVigente;
	}
	/**
	 * @return the creditosVencida
	 */
	public int getCreditosVencida() {
		return creditosVencida;
	}
	/**
	 * @param creditosVencida the creditosVencida to set
	 */
	public void setCreditosVencida(int creditosVencida) {
		this.creditosVencida = creditosVencida;
	}
	/**
	 * @return the importeVencida
	 */
	public double getImporteVencida() {
		return importeVencida;
	}
	/**
	 * @param importeVencida the importeVencida to set
	 */
	public void setImporteVencida(double importeVencida) {
		this.importeVencida = importeVencida;
	}
	/**
	 * @return the creditosTotal
	 */
	public int getCreditosTotal() {
		return creditosTotal;
	}
	/**
	 * @param creditosTotal the creditosTotal to set
	 */
	public void setCreditosTotal(int creditosTotal) {
		this.creditosTotal = creditosTotal;
	}
	/**
	 * @return the importeTotal
	 */
	public double getImporteTotal() {
		return importeTotal;
	}
	/**
	 * @param importeTotal the importeTotal to set
	 */
	public void setImporteTotal(double importeTotal) {
		this.importeTotal = importeTotal;
	}
	/**
	 * @return the relacionCreditosVigente
	 */
	public double getRelacionCreditosVigente() {
		return relacionCreditosVigente;
	}
	/**
	 * @param relacionCreditosVigente the relacionCreditosVigente to set
	 */
	public void setRelacionCreditosVigente(double relacionCreditosVigente) {
		this.relacionCreditosVigente = relacionCreditosVigente;
	}
	/**
	 * @return the relacionImporteVigente
	 */
	public double getRelacionImporteVigente() {
		return relacionImporteVigente;
	}
	/**
	 * @param relacionimporteVigente the relacionImporteVigente to set
	 */
	public void setRelacionImporteVigente(double relacionimporteVigente) {
		this.relacionImporteVigente = relacionimporteVigente;
	}
	/**
	 * @return the relacionCreditosVencida
	 */
	public double getRelacionCreditosVencida() {
		return relacionCreditosVencida;
	}
	/**
	 * @param relacioncreditosVencida the relacionCreditosVencida to set
	 */
	public void setRelacionCreditosVencida(double relacioncreditosVencida) {
		this.relacionCreditosVencida = relacioncreditosVencida;
	}
	/**
	 * @return the relacionImporteVencida
	 */
	public double getRelacionImporteVencida() {
		return relacionImporteVencida;
	}
	/**
	 * @param relacionImporteVencida the relacionImporteVencida to set
	 */
	public void setRelacionImporteVencida(double relacionImporteVencida) {
		this.relacionImporteVencida = relacionImporteVencida;
	}
	/**
	 * @return the idEntidad
	 */
	public int getIdEntidad() {
		return idEntidad;
	}
	/**
	 * @param idEntidad the idEntidad to set
	 */
	public void setIdEntidad(int idEntidad) {
		this.idEntidad = idEntidad;
	}



	@Override
	public int compareTo(Object o) {
		
		// Any other type throws ClassCastException. A null argument passes the cast and then
		// throws NullPointerException on getDelegacion.
		DatosCarterasVO otrosDatos = (DatosCarterasVO)o;
		// Uses case-sensitive String order, so uppercase sorts before lowercase: "Zacatecas"
		// precedes "aguas". Rows with equal delegacion compare as 0 while equals stays
		// identity-based, so a TreeSet or TreeMap keeps only one of them.
		return this.delegacion.compareTo( otrosDatos.getDelegacion() );
	}

}
