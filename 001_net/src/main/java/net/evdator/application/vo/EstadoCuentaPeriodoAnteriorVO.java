package net.evdator.application.vo;

/**
 * Declares no fields or methods; instances differ only by identity and type.
 */
public class EstadoCuentaPeriodoAnteriorVO {

}
