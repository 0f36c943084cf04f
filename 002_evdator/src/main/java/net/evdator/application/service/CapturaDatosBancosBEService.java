/*
 * Contract for saving, querying by example and updating bank-account data carried in
 * CapturaBancosVO objects.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.vo.CapturaBancosVO;

public interface CapturaDatosBancosBEService {
	public boolean save(CapturaBancosVO obj);

	public List<CapturaBancosVO> findByExample(CapturaBancosVO obj);

	public boolean updateCuentaBancaria(CapturaBancosVO obj);
}
