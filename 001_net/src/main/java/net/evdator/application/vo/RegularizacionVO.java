package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * All fields are wrapper types and stay null unless set. No serialVersionUID is declared, so
 * changing the fields changes the derived one.
 */
public class RegularizacionVO implements Serializable {
	
    private Date fechaRegularizacion;
    private Double iva;
    private Double interes;
    private Double capital;
    private Integer plazo;
    private Double descuento;
    private Integer orden;
    private Double saldo;
    private Integer idRegularizacion;
    
    /**
     * This constructor must be kept explicitly, because declaring the all-arguments constructor
     * removes Java's implicit no-argument one.
     */
    public RegularizacionVO() {
    	
    }
	/**
	 * @param fechaRegularizacion
	 * @param iva
	 * @param interes
	 * @param capital
	 * @param plazo
	 * @param descuento
	 * @param orden
	 * @param saldo
	 * @param idRegularizacion
	 */
	public RegularizacionVO(Date fechaRegularizacion, Double iva,
			Double interes, Double capital, Integer plazo, Double descuento,
			Integer orden, Double saldo,
			Integer idRegularizacion) {
		super();
		// The arguments are stored as given, with no null checks. Several adjacent parameters
		// share a type (iva, interes and capital are all Double; plazo and orden are Integer), so
		// passing them in the wrong order still compiles.
		this.fechaRegularizacion = fechaRegularizacion;
		this.iva = iva;
		this.interes = interes;
		this.capital = capital;
		this.plazo = plazo;
		this.descuento = descuento;
		this.orden = orden;
		this.saldo = saldo;
		this.idRegularizacion = idRegularizacion;
	}
	/**
	 * @return the fechaRegularizacion
	 */
	public Date getFechaRegularizacion() {
		return fechaRegularizacion;
	}
	/**
	 * @param fechaRegularizacion the fechaRegularizacion to set
	 */
	public void setFechaRegularizacion(Date fechaRegularizacion) {
		// The Date is kept by reference, so later changes by the caller show through this object.
		this.fechaRegularizacion = fechaRegularizacion;
	}
	/**
	 * @return the iva
	 */
	public Double getIva() {
		return iva;
	}
	/**
	 * @param iva the iva to set
	 */
	public void setIva(Double iva) {
		this.iva = iva;
	}
	/**
	 * @return the interes
	 */
	public Double getInteres() {
		return interes;
	}
	/**
	 * @param interes the interes to set
	 */
	public void setInteres(Double interes) {
		this.interes = interes;
	}
	/**
	 * @return the capital
	 */
	public Double getCapital() {
		return capital;
	}
	/**
	 * @param capital the capital to set
	 */
	public void setCapital(Double capital) {
		this.capital = capital;
	}
	/**
	 * @return the plazo
	 */
	public Integer getPlazo() {
		return plazo;
	}
	/**
	 * @param plazo the plazo to set
	 */
	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}
	/**
	 * @return the descuento
	 */
	public Double getDescuento() {
		return descuento;
	}
	/**
	 * @param descuento the descuento to set
	 */
	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}
	/**
	 * @return the orden
	 */
	public Integer getOrden() {
		return orden;
	}
	/**
	 * @param orden the orden to set
	 */
	public void setOrden(Integer orden) {
		this.orden = orden;
	}
	/**
	 * @return the saldo
	 */
	public Double getSaldo() {
		return saldo;
	}
	/**
	 * @param saldo the saldo to set
	 */
	public void setSaldo(Double saldo) {
		this.saldo = saldo;
	}
	/**
	 * @return the idRegularizacion
	 */
	public Integer getIdRegularizacion() {
		return idRegularizacion;
	}
	/**
	 * @param idRegularizacion the idRegularizacion to set
	 */
	public void setIdRegularizacion(Integer idRegularizacion) {
		this.idRegularizacion = idRegularizacion;
	}
	
	
	
    
	
    

}
