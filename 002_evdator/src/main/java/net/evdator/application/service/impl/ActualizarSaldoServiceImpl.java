package net.evdator.application.service.impl;

import java.util.Date;

import net.evdator.application.service.ActualizarSaldoService;

public class ActualizarSaldoServiceImpl implements ActualizarSaldoService {

	/**
	 * Ignores both arguments and always returns zero.
	 */
	@Override
	public Double actualizarSaldo(Double numPrestamo, Date fecha) {
		return new Double(0);
	}

	/**
	 * Ignores the loan number and always returns false.
	 */
	@Override
	public Boolean validarCreditoSaldado(Double numPrestamo) {
		return new Boolean(false);
	}

}
