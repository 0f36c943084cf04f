package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Dispersion row. Only the no-arg constructor exists, so every field is filled through setters.
 */
public class DatosDispersionVO implements Serializable {
	
	/**
	 * Kept as a String, unlike the Long in DataUserVO, so leading zeros survive here.
	 */
	private String numRENRIVAN;
	private Integer numPrestamo;
	private Integer idPrestamo;
	private Integer numOficio;
	private Integer tipoOperacion;
	private String rfc;
	private String nombre;
	/**
	 * Dates are stored by reference. fechaEstatus is not checked against fechaOtorgamiento.
	 */
	private Date fechaOtorgamiento;
	private Date fechaEstatus;
	/**
	 * The primitive fields importeLiquido, tipoPension and idPlazaCertificador default to 0, so an
	 * unset value cannot be told from a real zero. The Integer fields default to null instead.
	 */
	private double importeLiquido;
	private int tipoPension;
	/**
	 * Text, so leading zeros in the account number are kept.
	 */
	private String numeroCuenta;
	private String descripcionBanco;
	private String estatus;
	private int idPlazaCertificador;
	
	
	
	public DatosDispersionVO(){
		super();
		
	}


	/**
	 * @return the numRENRIVAN
	 */
	public String getNumRENRIVAN() {
		return numRENRIVAN;
	}



	/**
	 * @param numRENRIVAN the numRENRIVAN to set
	 */
	public void setNumRENRIVAN(String numRENRIVAN) {
		this.numRENRIVAN = numRENRIVAN;
	}



	/**
	 * @param numPrestamo the numPrestamo to set
	 */
	public void setNumPrestamo(Integer numPrestamo) {
		this.numPrestamo = numPrestamo;
	}



	/**
	 * @return the numPrestamo
	 */
	public Integer getNumPrestamo() {
		return numPrestamo;
	}



	/**
	 * @param idPrestamo the idPrestamo to set
	 */
	public void setIdPrestamo(Integer idPrestamo) {
		this.idPrestamo = idPrestamo;
	}



	/**
	 * @return the idPrestamo
	 */
	public Integer getIdPrestamo() {
		return idPrestamo;
	}



	/**
	 * @param numOficio the numOficio to set
	 */
	public void setNumOficio(Integer numOficio) {
		this.numOficio = numOficio;
	}



	/**
	 * @return the numOficio
	 */
	public Integer getNumOficio() {
		return numOficio;
	}



	/**
	 * @param tipoOperacion the tipoOperacion to set
	 */
	public void setTipoOperacion(Integer tipoOperacion) {
		this.tipoOperacion = tipoOperacion;
	}



	/**
	 * @return the tipoOperacion
	 */
	public Integer getTipoOperacion() {
		return tipoOperacion;
	}



	/**
	 * @param rfc the rfc to set
	 */
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}



	/**
	 * @return the rfc
	 */
	public String getRfc() {
		return rfc;
	}



	/**
	 * @param nombre the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}



	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}



	/**
	 * @param fechaOtorgamiento the fechaOtorgamiento to set
	 */
	public void setFechaOtorgamiento(Date fechaOtorgamiento) {
		this.fechaOtorgamiento = fechaOtorgamiento;
	}



	/**
	 * @return the fechaOtorgamiento
	 */
	public Date getFechaOtorgamiento() {
		return fechaOtorgamiento;
	}



	/**
	 * @param fechaEstatus the fechaEstatus to set
	 */
	public void setFechaEstatus(Date fechaEstatus) {
		this.fechaEstatus = fechaEstatus;
	}



	/**
	 * @return the fechaEstatus
	 */
	public Date getFechaEstatus() {
		return fechaEstatus;
	}



	
	/**
	 * @param importeLiquido the importeLiquido to set
	 */
	public void setImporteLiquido(double importeLiquido) {
		// No rounding or sign check is made; the double is stored as passed.
		this.importeLiquido = importeLiquido;
	}


	/**
	 * @return the importeLiquido
	 */
	public double getImporteLiquido() {
		return importeLiquido;
	}


	/**
	 * @param tipoPension the tipoPension to set
	 */
	public void setTipoPension(int tipoPension) {
		this.tipoPension = tipoPension;
	}



	/**
	 * @return the tipoPension
	 */
	public int getTipoPension() {
		return tipoPension;
	}



	/**
	 * @param numeroCuenta the numeroCuenta to set
	 */
	public void setNumeroCuenta(String numeroCuenta) {
		this.numeroCuenta = numeroCuenta;
	}



	/**
	 * @return the numeroCuenta
	 */
	public String getNumeroCuenta() {
		return numeroCuenta;
	}



	/**
	 * @param descripcionBanco the descripcionBanco to set
	 */
	public void setDescripcionBanco(String descripcionBanco) {
		this.descripcionBanco = descripcionBanco;
	}



	/**
	 * @return the descripcionBanco
	 */
	public String getDescripcionBanco() {
		return descripcionBanco;
	}



	/**
	 * @param estatus the estatus to set
	 */
	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}



	/**
	 * @return the estatus
	 */
	public String getEstatus() {
		return estatus;
	}



	/**
	 * @param idPlazaCertificador the idPlazaCertificador to set
	 */
	public void setIdPlazaCertificador(int idPlazaCertificador) {
		this.idPlazaCertificador = idPlazaCertificador;
	}



	/**
	 * @return the idPlazaCertificador
	 */
	public int getIdPlazaCertificador() {
		return idPlazaCertificador;
	}

}
