package net.evdator.application.vo;

import java.io.Serializable;

/**
 * Serializable set of int codes; each starts at 0 when unset, so 0 cannot be told apart from a
 * missing value.
 */
public class DatosLaboralesOriginales implements Serializable {
	/**
	 * Keep this value fixed across field changes to stay compatible with instances already
	 * serialized.
	 */
	private static final long serialVersionUID = 1165455584843411698L;
	private int delegacion;
	private int unidadAdministrativa;
	private int oficina;
	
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
	 * @return the unidadAdministrativa
	 */
	public int getUnidadAdministrativa() {
		return unidadAdministrativa;
	}
	/**
	 * @param unidadAdministrativa the unidadAdministrativa to set
	 */
	public void setUnidadAdministrativa(int unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}
	/**
	 * @return the oficina
	 */
	public int getOficina() {
		return oficina;
	}
	/**
	 * @param oficina the oficina to set
	 */
	public void setOficina(int oficina) {
		this.oficina = oficina;
	}
	
}
