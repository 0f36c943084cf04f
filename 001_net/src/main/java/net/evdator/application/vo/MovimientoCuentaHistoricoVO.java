/*
 * Bean holding matching origin and destination groups of name, RENRIVAN number and RFC, plus an id
 * and two delegation fields. It is filled by the nine-argument constructor or by setters. It does
 * not implement Serializable, so it cannot be written to an object stream as it stands.
 */
package net.evdator.application.vo;

/**
 * Informaci&oacute;n referente a cuentas para movimientos hist&oacute;ricos.
 */
public class MovimientoCuentaHistoricoVO {
	private Integer id;
	private String nombreOrigen;
	private Integer numRenrivanOrigen;
	private String rfcOrigen;
	private String nombreDestino;
	private Integer numRenrivanDestino;
	private String rfcDestino;
	/**
	 * idDelegacion and delegacion are set separately and never checked against each other, so a
	 * numeric id and a name that disagree are both kept.
	 */
	private Integer idDelegacion;
	private String delegacion;

	public MovimientoCuentaHistoricoVO(){
		
	}
	
	/**
	 * The nine arguments follow the field order exactly: id, the origin group, the destination
	 * group, then idDelegacion and delegacion. Swapping the two Integer RENRIVAN arguments still
	 * compiles but silently exchanges origin and destination.
	 */
	public MovimientoCuentaHistoricoVO(Integer id, String nombreOrigen, Integer numRenrivanOrigen, String rfcOrigen,
									   String nombreDestino, Integer numRenrivanDestino, String rfcDestino,
									   Integer idDelegacion, String delegacion) {
		this.id = id;
		this.nombreOrigen = nombreOrigen;
		this.numRenrivanOrigen = numRenrivanOrigen;
		this.rfcOrigen = rfcOrigen;
		this.nombreDestino = nombreDestino;
		this.numRenrivanDestino = numRenrivanDestino;
		this.rfcDestino = rfcDestino;
		this.idDelegacion = idDelegacion;
		this.delegacion = delegacion;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombreOrigen() {
		return nombreOrigen;
	}

	public void setNombreOrigen(String nombreOrigen) {
		this.nombreOrigen = nombreOrigen;
	}

	public Integer getNumRenrivanOrigen() {
		return numRenrivanOrigen;
	}

	public void setNumRenrivanOrigen(Integer numRenrivanOrigen) {
		this.numRenrivanOrigen = numRenrivanOrigen;
	}

	public String getRfcOrigen() {
		return rfcOrigen;
	}

	public void setRfcOrigen(String rfcOrigen) {
		this.rfcOrigen = rfcOrigen;
	}

	public String getNombreDestino() {
		return nombreDestino;
	}

	public void setNombreDestino(String nombreDestino) {
		this.nombreDestino = nombreDestino;
	}

	public Integer getNumRenrivanDestino() {
		return numRenrivanDestino;
	}

	public void setNumRenrivanDestino(Integer numRenrivanDestino) {
		this.numRenrivanDestino = numRenrivanDestino;
	}

	public String getRfcDestino() {
		return rfcDestino;
	}

	public void setRfcDestino(String rfcDestino) {
		this.rfcDestino = rfcDestino;
	}

	public Integer getIdDelegacion() {
		return idDelegacion;
	}

	public void setIdDelegacion(Integer idDelegacion) {
		this.idDelegacion = idDelegacion;
	}

	public void setDelegacion(String delegacion) {
		this.delegacion = delegacion;
	}

	public String getDelegacion() {
		return delegacion;
	}

}
