package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Remote view: CancelaPrestamo and CreditoOtorgado must be serializable.
 */
@Remote
public interface CancelacionPrestamoBeanLocal extends CancelacionPrestamoBean {

}
