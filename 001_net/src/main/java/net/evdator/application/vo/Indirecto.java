/*
 * Plain bean holding numeroRENRIVAN, codigoAdeudo, solicitudPension and monto, created empty or
 * all at once. It does not implement Serializable, so it cannot travel inside a serialized object
 * graph.
 */
package net.evdator.application.vo;

public class Indirecto {
	private Integer numeroRENRIVAN;
	private Integer codigoAdeudo;
	private Integer solicitudPension;
	private Double monto;

	public Indirecto() {
	}

	/**
	 * Argument order is numeroRENRIVAN, codigoAdeudo, solicitudPension, monto; the assignments
	 * below use names, so their different order has no effect.
	 */
	public Indirecto(Integer numeroRENRIVAN, Integer codigoAdeudo,
			Integer solicitudPension, Double monto) {
		this.codigoAdeudo = codigoAdeudo;
		this.monto = monto;
		this.numeroRENRIVAN = numeroRENRIVAN;
		this.solicitudPension = solicitudPension;
	}

	public Double getMonto() {
		return monto;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

	public Integer getNumeroRENRIVAN() {
		return numeroRENRIVAN;
	}

	public void setNumeroRENRIVAN(Integer numeroRENRIVAN) {
		this.numeroRENRIVAN = numeroRENRIVAN;
	}

	public Integer getCodigoAdeudo() {
		return codigoAdeudo;
	}

	public void setCodigoAdeudo(Integer codigoAdeudo) {
		this.codigoAdeudo = codigoAdeudo;
	}

	public Integer getSolicitudPension() {
		return solicitudPension;
	}

	public void setSolicitudPension(Integer solicitudPension) {
		this.solicitudPension = solicitudPension;
	}
}
