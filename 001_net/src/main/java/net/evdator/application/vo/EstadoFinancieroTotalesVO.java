/*
 * Base class for the total VOs, holding the list of EstadoFinancieroVO rows they summarize. The
 * list reference is stored and returned directly, and it is null until set.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

public class EstadoFinancieroTotalesVO implements Serializable {
	private List<EstadoFinancieroVO> estadoFinanciero;

	/**
	 * @return the estadoFinanciero
	 */
	public List<EstadoFinancieroVO> getEstadoFinanciero() {
		return estadoFinanciero;
	}

	/**
	 * @param estadoFinanciero the estadoFinanciero to set
	 */
	public void setEstadoFinanciero(List<EstadoFinancieroVO> estadoFinanciero) {
		this.estadoFinanciero = estadoFinanciero;
	}

}
