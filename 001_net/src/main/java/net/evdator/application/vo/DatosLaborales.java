package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable holder of employment fields; every setter stores its argument as given, with no
 * validation and no copying.
 */
public class DatosLaborales implements Serializable {
	/**
	 * Keep this value fixed when fields change so instances serialized earlier still deserialize;
	 * changing it makes those streams unreadable.
	 */
	private static final long serialVersionUID = -9060035567041441312L;
	/**
	 * The int and double fields start at 0 when never set, which reads the same as an explicit 0.
	 */
	private int delegacion;
	private int dependencia;
	private int ramo;
	private int pagaduria;
	private Date vigencia;
	/**
	 * Serializing succeeds only if the assigned lists and every Plaza in them are serializable; a
	 * null list serializes as null.
	 */
	private List<Plaza> plazas; 
	private List<Plaza> plazasIndirectas; 
	private String rfc;
	/**
	 * Stored as an int, so leading zeros are lost and values above 2147483647 do not fit.
	 */
	private int numRenrivan;
	private String curp;
	private double salario;
	private int nombramiento;
	private Date fechaIngreso;
	private String organizacionSindical;
	private String seccionSindical;
	private String regimen;
	private int	modalidad;
	
	/**
	 * @return the delegacion
	 */
	public int getDelegacion() {
		return delegacion;
	}
	/**
	 * @param delegacion the delegacion to set
	 */
	public void setDelegacion(int delegacion) {
		this.delegacion = delegacion;
	}
	/**
	 * @return the dependencia
	 */
	public int getDependencia() {
		return dependencia;
	}
	/**
	 * @param dependencia the dependencia to set
	 */
	public void setDependencia(int dependencia) {
		this.dependencia = dependencia;
	}
	
	/**
	 * @return the ramo
	 */
	public int getRamo() {
		return ramo;
	}
	/**
	 * @param ramo the ramo to set
	 */
	public void setRamo(int ramo) {
		this.ramo = ramo;
	}
	/**
	 * @return the pagaduria
	 */
	public int getPagaduria() {
		return pagaduria;
	}
	/**
	 * @param pagaduria the pagaduria to set
	 */
	public void setPagaduria(int pagaduria) {
		this.pagaduria = pagaduria;
	}
	/**
	 * @return the vigencia
	 */
	public Date getVigencia() {
		// Date is mutable and is returned without a copy; changing the returned object changes
		// vigencia here.
		return vigencia;
	}
	/**
	 * @param vigencia the vigencia to set
	 */
	public void setVigencia(Date vigencia) {
		this.vigencia = vigencia;
	}
	/**
	 * @return the plazas
	 */
	public List<Plaza> getPlazas() {
		// Returns the stored list itself, so changes made by the caller show up in this object.
		return plazas;
	}
	/**
	 * @param plazas the plazas to set
	 */
	public void setPlazas(List<Plaza> plazas) {
		this.plazas = plazas;
	}
	/**
	 * @return the plazasIndirectas
	 */
	public List<Plaza> getPlazasIndirectas() {
		return plazasIndirectas;
	}
	/**
	 * @param plazasIndirectas the plazasIndirectas to set
	 */
	public void setPlazasIndirectas(List<Plaza> plazasIndirectas) {
		this.plazasIndirectas = plazasIndirectas;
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
	 * @return the numRenrivan
	 */
	public int getNumRenrivan() {
		return numRenrivan;
	}
	/**
	 * @param numRenrivan the numRenrivan to set
	 */
	public void setNumRenrivan(int numRenrivan) {
		this.numRenrivan = numRenrivan;
	}
	/**
	 * @return the curp
	 */
	public String getCurp() {
		return curp;
	}
	/**
	 * @param curp the curp to set
	 */
	public void setCurp(String curp) {
		this.curp = curp;
	}
	/**
	 * @return the salario
	 */
	public double getSalario() {
		return salario;
	}
	/**
	 * @param salario the salario to set
	 */
	public void setSalario(double salario) {
		this.salario = salario;
	}
	/**
	 * @return the nombramiento
	 */
	public int getNombramiento() {
		return nombramiento;
	}
	/**
	 * @param nombramiento the nombramiento to set
	 */
	public void setNombramiento(int nombramiento) {
		this.nombramiento = nombramiento;
	}
	/**
	 * @return the fechaIngreso
	 */
	public Date getFechaIngreso() {
		return fechaIngreso;
	}
	/**
	 * @param fechaIngreso the fechaIngreso to set
	 */
	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}
	/**
	 * @return the organizacionSindical
	 */
	public String getOrganizacionSindical() {
		return organizacionSindical;
	}
	/**
	 * @param organizacionSindical the organizacionSindical to set
	 */
	public void setOrganizacionSindical(String organizacionSindical) {
		this.organizacionSindical = organizacionSindical;
	}
	/**
	 * @return the seccionSindical
	 */
	public String getSeccionSindical() {
		return seccionSindical;
	}
	/**
	 * @param seccionSindical the seccionSindical to set
	 */
	public void setSeccionSindical(String seccionSindical) {
		this.seccionSindical = seccionSindical;
	}
	/**
	 * @return the regimen
	 */
	public String getRegimen() {
		return regimen;
	}
	/**
	 * @param regimen the regimen to set
	 */
	public void setRegimen(String regimen) {
		this.regimen = regimen;
	}
	/**
	 * @return the modalidad
	 */
	public int getModalidad() {
		return modalidad;
	}
	/**
	 * @param modalidad the modalidad to set
	 */
	public void setModalidad(int modalidad) {
		this.modalidad = modalidad;
	}
	

}
