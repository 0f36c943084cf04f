package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CuentaBancariaBeanLocal extends CuentaBancariaBean{

}
