package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Clase que mapea la tabla "cat_variable". Catalogo de variables.
 * 
 * 
 */
@Entity
@Table(name = "cat_variable")
public class CatVariable implements Serializable {

	/**
	 * The primary key is not generated, so callers assign it. Mapping is on the getters, so values
	 * are loaded and saved through the accessors, and any logic added to a setter also runs on
	 * every load.
	 */
	private Integer idCatVariable;
	private String descripcion;
	/**
	 * Declared with precision 11 and scale 5, which gives six integer digits and five decimals,
	 * e.g. 123456.12345.
	 */
	private Double valor;
	private String tipoVariable;
	private String eliminado;
	/**
	 * Short code of at most 3 characters, kept apart from the numeric id.
	 */
	private String identificador;

	public CatVariable() {
	}

	/**
	 * Sets only the key. Every other column stays null, and none of them is declared not null.
	 */
	public CatVariable(Integer idCatVariable) {
		this.idCatVariable = idCatVariable;
	}

	public CatVariable(Integer idCatVariable, String descripcion, Double valor, String tipoVariable, String eliminado,
			String identificador) {
		this.idCatVariable = idCatVariable;
		this.descripcion = descripcion;
		this.valor = valor;
		this.tipoVariable = tipoVariable;
		this.eliminado = eliminado;
		this.identificador = identificador;
	}

	/**
	 * Devuelve el idCatVariable.
	 * 
	 * @return the idCatVariable
	 */
	@Id
	@Column(name = "id_cat_variable", unique = true, nullable = false)
	public Integer getIdCatVariable() {
		return idCatVariable;
	}

	/**
	 * Cambio el idCatVariable.
	 * 
	 * @param idCatVariable
	 *            the idCatVariable to set
	 */
	public void setIdCatVariable(Integer idCatVariable) {
		this.idCatVariable = idCatVariable;
	}

	/**
	 * Devuelve el descripcion.
	 * 
	 * @return the descripcion
	 */
	@Column(name = "descripcion")
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Cambio el descripcion.
	 * 
	 * @param descripcion
	 *            the descripcion to set
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Devuelve el valor.
	 * 
	 * @return the valor
	 */
	@Column(name = "valor", precision = 11, scale = 5)
	public Double getValor() {
		return valor;
	}

	/**
	 * Cambio el valor.
	 * 
	 * @param valor
	 *            the valor to set
	 */
	public void setValor(Double valor) {
		this.valor = valor;
	}

	/**
	 * Devuelve el tipoVariable.
	 * 
	 * @return the tipoVariable
	 */
	@Column(name = "tipo_variable", length = 1)
	public String getTipoVariable() {
		return tipoVariable;
	}

	/**
	 * Cambio el tipoVariable.
	 * 
	 * @param tipoVariable
	 *            the tipoVariable to set
	 */
	public void setTipoVariable(String tipoVariable) {
		this.tipoVariable = tipoVariable;
	}

	/**
	 * Devuelve el eliminado.
	 * 
	 * @return the eliminado
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return eliminado;
	}

	/**
	 * Cambio el eliminado.
	 * 
	 * @param eliminado
	 *            the eliminado to set
	 */
	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	/**
	 * Devuelve el identificador.
	 * 
	 * @return the identificador
	 */
	@Column(name = "identificador", length = 3)
	public String getIdentificador() {
		return identificador;
	}

	/**
	 * Cambio el identificador.
	 * 
	 * @param identificador
	 *            the identificador to set
	 */
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

}
