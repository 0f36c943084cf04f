package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.Date;

import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.ActualizarSaldoService;
import net.evdator.application.vo.ClientInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ActualizarSaldoServiceImpl implements ActualizarSaldoService {

	@Autowired
	@Qualifier("actualizarSaldo")
	private ActualizarSaldoETLService actualizarSaldoETLService;

	/**
	 * The loan's balance up to the quincena of fecha: capital, interest and IVA still owed, as
	 * ActualizarSaldoETLService.saldoHasta computes them.
	 */
	@Override
	public Double actualizarSaldo(Double numPrestamo, Date fecha) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		Saldo saldo = actualizarSaldoETLService.saldoHasta(numPrestamo, calendar.get(Calendar.YEAR),
				Quincena.getQuincena(fecha), new ClientInfoVO());
		return new Double(saldo.getCapitalReal() + saldo.getInteresReal() + saldo.getIvaReal());
	}

	/**
	 * A loan is paid off when nothing is owed up to the current quincena.
	 */
	@Override
	public Boolean validarCreditoSaldado(Double numPrestamo) {
		return new Boolean(actualizarSaldo(numPrestamo, new Date()) <= 0);
	}

}
