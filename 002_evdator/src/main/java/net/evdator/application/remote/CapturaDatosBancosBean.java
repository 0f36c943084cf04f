/*
 * Declares bank-data capture over CapturaBancosVO value objects. It has a find-by-example lookup,
 * plus save and account update calls that return boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.vo.CapturaBancosVO;

public interface CapturaDatosBancosBean {

    public List<CapturaBancosVO> findByExample(CapturaBancosVO capturaBancos);

    public boolean save(CapturaBancosVO capturaBancos);

    public boolean updateCuentaBancaria(CapturaBancosVO cuentaBancariaVO);

}
