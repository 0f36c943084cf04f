package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * All fields start null unless a constructor or setter fills them. No serialVersionUID is
 * declared.
 */
public class SolicitudVO implements Serializable {
	
	private Integer idCatRamo;
	private String idPagaduria;
	private String rfc;
	/**
	 * The constructors, getNumRenrivan and setNumRenrivan all use this lower-case field. The numRENRIVAN
	 * field below is a separate field, and none of them touch it.
	 */
	private Integer numRenrivan;
	private Integer folio;
	private Integer idCatPrestamo;
    private String  beneficiario;
    private String  estado;
    /**
     * fechaRecepcion and fechaRecepcion2 are independent fields with their own getters and
     * setters. Each Date is stored by reference.
     */
    private Date    fechaRecepcion;
    private String  nombramiento;
    private Integer numRENRIVAN;
    private Date    fechaRecepcion2;
    private String  estatus;
    private Integer idEntidad;
    private Integer idDelegacion;
    private Integer idUnidadAdministrativa;
    private Integer idOficina;
	
    /**
     * This constructor must stay explicit, because declaring the other constructors removes the
     * implicit no-argument one.
     */
    public SolicitudVO() {
    	
    }
	/**
	 * @param rfc
	 * @param folio
	 */
	public SolicitudVO(String rfc, Integer folio, Integer numRenrivan) {
		super();
		// The arguments arrive as rfc, folio, numRenrivan. Because folio and numRenrivan are both
		// Integer, a call that swaps them still compiles. Every other field stays null.
		this.numRenrivan = numRenrivan;
		this.rfc = rfc;
		this.folio = folio;
	}
	/**
	 * @param rfc
	 * @param folio
	 * @param idCatPrestamo
	 */
	public SolicitudVO(String rfc, Integer folio, Integer numRenrivan, Integer idCatPrestamo) {
		super();
		// This adds idCatPrestamo to the three-argument form. The last three parameters are all
		// Integer, so their order must match the signature.
		this.idCatPrestamo = idCatPrestamo;
		this.numRenrivan = numRenrivan;
		this.rfc = rfc;
		this.folio = folio;
	}
	
	/**
	 * @return the idCatPrestamo
	 */
	public Integer getIdCatPrestamo() {
		return idCatPrestamo;
	}
	/**
	 * @param idCatPrestamo the idCatPrestamo to set
	 */
	public void setIdCatPrestamo(Integer idCatPrestamo) {
		this.idCatPrestamo = idCatPrestamo;
	}
	/**
	 * @return the numRenrivan
	 */
	public Integer getNumRenrivan() {
		return numRenrivan;
	}
	/**
	 * @param numRenrivan the numRenrivan to set
	 */
	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}
	/**
	 * @return the rfc
	 */
	public String getRfc() {
		return rfc;
	}
	/**
	 * @param rfc the rfc to set
	 */
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	/**
	 * @return the folio
	 */
	public Integer getFolio() {
		return folio;
	}
	/**
	 * @param folio the folio to set
	 */
	public void setFolio(Integer folio) {
		this.folio = folio;
	}
	public Integer getIdCatRamo() {
		return idCatRamo;
	}
	public String getIdPagaduria() {
		return idPagaduria;
	}
	public String getBeneficiario() {
		return beneficiario;
	}
	public String getEstado() {
		return estado;
	}
	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}
	public String getNombramiento() {
		return nombramiento;
	}
	public Date getFechaRecepcion2() {
		return fechaRecepcion2;
	}
	public void setIdCatRamo(Integer idCatRamo) {
		this.idCatRamo = idCatRamo;
	}
	public void setIdPagaduria(String idPagaduria) {
		this.idPagaduria = idPagaduria;
	}
	public void setBeneficiario(String beneficiario) {
		this.beneficiario = beneficiario;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}
	public void setNombramiento(String nombramiento) {
		this.nombramiento = nombramiento;
	}
	public void setFechaRecepcion2(Date fechaRecepcion2) {
		this.fechaRecepcion2 = fechaRecepcion2;
	}
	public String getEstatus() {
		return estatus;
	}
	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}
	public Integer getIdEntidad() {
		return idEntidad;
	}
	public void setIdEntidad(Integer idEntidad) {
		this.idEntidad = idEntidad;
	}
	public Integer getIdDelegacion() {
		return idDelegacion;
	}
	public void setIdDelegacion(Integer idDelegacion) {
		this.idDelegacion = idDelegacion;
	}
	public Integer getIdUnidadAdministrativa() {
		return idUnidadAdministrativa;
	}
	public void setIdUnidadAdministrativa(Integer idUnidadAdministrativa) {
		this.idUnidadAdministrativa = idUnidadAdministrativa;
	}
	public Integer getIdOficina() {
		return idOficina;
	}
	public void setIdOficina(Integer idOficina) {
		this.idOficina = idOficina;
	}
}
