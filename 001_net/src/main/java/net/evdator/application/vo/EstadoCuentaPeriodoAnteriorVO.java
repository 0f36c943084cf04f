package net.evdator.application.vo;

import java.io.Serializable;

/**
 * Declares no fields or methods; instances differ only by identity and type.
 */
public class EstadoCuentaPeriodoAnteriorVO implements Serializable {

}
