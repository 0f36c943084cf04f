/*
 * Holds one person's bank-account capture data as a serializable bean: number, name parts, bank
 * catalog id with its description, origen, clabe, account number, sucursal, account id and a
 * main-account flag. Values enter through the twelve-argument constructor or through the empty
 * constructor plus the underscore-named setters. They leave through the matching getters, and no
 * method checks or changes a value.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized instances unreadable.
 */
@SuppressWarnings("serial")
public class CapturaBancosVO implements Serializable{

	/**
	 * Every field uses a wrapper type and starts as null, so a caller that unboxes an unset
	 * Integer or Boolean gets a NullPointerException.
	 */
	private Integer num_Renrivan;
	private String nombre;
	private String apellidoPat;	
	private String apellidoMat;
	private Integer id_cat_banco;
	private String descripcionBanco;
	private Integer origen;
	private String clabe;
	private String num_cta_bancaria;
	private String sucursal;
	private Integer id_cuenta_bancaria;
	private Boolean activaPrincipal;
	
	
	public CapturaBancosVO(){
		
	}
	
	
	/**
	 * The Integer field is returned under the wider Serializable type, so a caller that needs the
	 * number must cast it back to Integer.
	 */
	public Serializable get_id_cuenta_bancaria() {
		return id_cuenta_bancaria;
	}

	public Integer get_num_Renrivan() {
		return num_Renrivan;
	}

	public String get_nombre() {
		return nombre;
	}

	public String get_apellidoPat() {
		return apellidoPat;
	}

	public String get_apellidoMat() {
		return apellidoMat;
	}

	public Integer get_id_cat_banco() {
		return id_cat_banco;
	}

	public String get_descipcionBanco() {
		return descripcionBanco;
	}

	public Integer get_origen() {
		return origen;
	}

	public String get_clabe() {
		return clabe;
	}

	public String get_num_cta_bancaria() {
		return num_cta_bancaria;
	}

	public String get_sucursal() {
		return sucursal;
	}

	public Boolean get_activaPrincipal() {
		return activaPrincipal;
	}

	public void set_id_cuenta_bancaria(Integer id_cuenta_bancaria) {
        this.id_cuenta_bancaria = id_cuenta_bancaria;
    }

	public void set_num_Renrivan(Integer num_Renrivan) {
		this.num_Renrivan = num_Renrivan;
	}

	public void set_nombre(String nombre) {
		this.nombre = nombre;
	}

	public void set_apellidoPat(String apellidoPat) {
		this.apellidoPat = apellidoPat;
	}
	
	public void set_apellidoMat(String apellidoMat) {
		this.apellidoMat = apellidoMat;
	}
	
	public void set_origen(Integer origen) {
		this.origen = origen;
	}

	public void set_id_cat_banco(Integer cat_banco) {
		this.id_cat_banco = cat_banco;
	}

	public void set_descripcionBanco(String descripcionBanco) {
		this.descripcionBanco = descripcionBanco;
	}

	public void set_clabe(String clabe) {
		this.clabe = clabe;
	}

	public void set_num_cta_bancaria(String num_cta_bancaria) {
		this.num_cta_bancaria = num_cta_bancaria;
	}

	public void set_sucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	
	public void set_activaPrincipal(Boolean activaPrincipal) {
		this.activaPrincipal = activaPrincipal;
	}

	public CapturaBancosVO(Integer num_Renrivan, String nombre,
			String apellidoPat, String apellidoMat, Integer id_cat_banco,
			String descipcionBanco, Integer origen, String clabe,
			String num_cta_bancaria, String sucursal,
			Integer id_cuenta_bancaria, Boolean activaPrincipal) {
		super();
		this.num_Renrivan = num_Renrivan;
		this.nombre = nombre;
		this.apellidoPat = apellidoPat;
		this.apellidoMat = apellidoMat;
		this.id_cat_banco = id_cat_banco;
		// The parameter spelled descipcionBanco fills descripcionBanco, the field read by
		// get_descipcionBanco and written by set_descripcionBanco.
		this.descripcionBanco = descipcionBanco;
		this.origen = origen;
		this.clabe = clabe;
		this.num_cta_bancaria = num_cta_bancaria;
		this.sucursal = sucursal;
		this.id_cuenta_bancaria = id_cuenta_bancaria;
		this.activaPrincipal = activaPrincipal;
	}


}
