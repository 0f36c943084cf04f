/*
 * Groups a balance, a credit and a payment amount in public fields without accessors; segundaFase
 * starts false and both accumulated amounts start at 0.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Saldo;

public class ActualizarSaldoVO implements Serializable {
	public Saldo saldo;
	public CreditoOtorgado credito;
	public double montoPago;
	public boolean segundaFase = false;
	public double interesGanadoAcumulado;
	public double ivaGanadoAcumulado;
}
