/*
 * Links an idPlaza to a DerechohabienteVO and to CatTNombramientVO, CatPagaduriaVO and
 * CatModalidadVO objects, with optional fechaAlta, sueldoSar and remuneracionTotal values. Three
 * constructors cover an empty object, the five links only, and the links plus the three extra
 * values. All references are stored as given, with no copying or checks.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class PlazaVO implements Serializable{
	private static final long serialVersionUID = 8692326517355909287L;
	private Integer idPlaza;
	/**
	 * Holds the caller's DerechohabienteVO reference, not a copy, so changes to that object show
	 * here; PrestamoPagoVO refers to DerechohabienteVO objects the same way.
	 */
	private DerechohabienteVO derechohabiente;
	private CatTNombramientVO catTNombramient;
	private CatPagaduriaVO catPagaduria;
	private CatModalidadVO catModalidad;
	/**
	 * fechaAlta keeps the caller's Date instance, and getFechaAlta returns that same mutable
	 * object.
	 */
	private Date fechaAlta;
	private Double sueldoSar;
	private Double remuneracionTotal;
	
	public PlazaVO(){
		
	}
	
	/**
	 * Leaves fechaAlta, sueldoSar and remuneracionTotal null, so code that unboxes the two Double
	 * values must check for null first.
	 */
	public PlazaVO(Integer idPlaza , DerechohabienteVO derechohabiente , CatTNombramientVO catTNombramient 
			,CatPagaduriaVO catPagaduria ,CatModalidadVO catModalidad){
		this.idPlaza = idPlaza;
		this.derechohabiente = derechohabiente;
		this.catTNombramient = catTNombramient;
		this.catPagaduria = catPagaduria;
		this.catModalidad = catModalidad;
	}
	
	/**
	 * Makes the same five assignments as the shorter constructor plus the three extra values; any
	 * argument may be null and is stored unchanged.
	 */
	public PlazaVO(Integer idPlaza , DerechohabienteVO derechohabiente , CatTNombramientVO catTNombramient 
			,CatPagaduriaVO catPagaduria ,CatModalidadVO catModalidad ,Date fechaAlta ,Double sueldoSar 
			,Double remuneracionTotal){
		this.idPlaza = idPlaza;
		this.derechohabiente = derechohabiente;
		this.catTNombramient = catTNombramient;
		this.catPagaduria = catPagaduria;
		this.catModalidad = catModalidad;
		this.fechaAlta = fechaAlta;
		this.sueldoSar = sueldoSar;
		this.remuneracionTotal = remuneracionTotal;
	}
	
	public Integer getIdPlaza() {
		return idPlaza;
	}

	public void setIdPlaza(Integer idPlaza) {
		this.idPlaza = idPlaza;
	}

	public DerechohabienteVO getDerechohabiente() {
		return derechohabiente;
	}

	public void setDerechohabiente(DerechohabienteVO derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	public CatTNombramientVO getCatTNombramient() {
		return catTNombramient;
	}

	public void setCatTNombramient(CatTNombramientVO catTNombramient) {
		this.catTNombramient = catTNombramient;
	}

	public CatPagaduriaVO getCatPagaduria() {
		return catPagaduria;
	}

	public void setCatPagaduria(CatPagaduriaVO catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	public CatModalidadVO getCatModalidad() {
		return catModalidad;
	}

	public void setCatModalidad(CatModalidadVO catModalidad) {
		this.catModalidad = catModalidad;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Double getSueldoSar() {
		return sueldoSar;
	}

	public void setSueldoSar(Double sueldoSar) {
		this.sueldoSar = sueldoSar;
	}

	public Double getRemuneracionTotal() {
		return remuneracionTotal;
	}

	public void setRemuneracionTotal(Double remuneracionTotal) {
		this.remuneracionTotal = remuneracionTotal;
	}

}
