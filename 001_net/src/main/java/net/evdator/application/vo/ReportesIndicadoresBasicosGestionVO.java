/*
 * Holds twelve independent Boolean flags, one per named report, each read and written only through
 * its own getter and setter pair. Nothing in the class ties the flags together, checks them or
 * derives one from another, so any combination, including all unset, is accepted.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ReportesIndicadoresBasicosGestionVO  implements Serializable {

/**
 * The flags use the Boolean wrapper and have no initializer, so every one starts as null, a third
 * state beside true and false; unboxing an unset flag, as in an if test on its getter, throws
 * NullPointerException.
 */
private Boolean carteraInstitucional;
private Boolean delUniMayorCartera;
private Boolean disponibilidadFondoprestamos;	
private Boolean recuperacionCredito;
private Boolean transferencia;
private Boolean devoluciones;
private Boolean valorFondodePrestamosPersonales;
private Boolean comparativomensualIngreso;
private Boolean actualizacionReservaGarantia;
private Boolean cancelaciones;
private Boolean reservaGarantiaTipoPrestamo;
/**
 * Last of the flags; adding a report means adding its own field with a setter and getter, since no
 * method here walks over the flags as a group.
 */
private Boolean otorgamientoTipoPrestamo;


public void setCarteraInstitucional(Boolean carteraInstitucional) {
	this.carteraInstitucional = carteraInstitucional;
}
/**
 * Returns the stored value unchanged, so a flag never set comes back as null rather than false;
 * comparing with Boolean.TRUE.equals treats that null as false.
 */
public Boolean getCarteraInstitucional() {
	return carteraInstitucional;
}
public void setDelUniMayorCartera(Boolean delUniMayorCartera) {
	this.delUniMayorCartera = delUniMayorCartera;
}
public Boolean getDelUniMayorCartera() {
	return delUniMayorCartera;
}
public void setDisponibilidadFondoprestamos(Boolean disponibilidadFondoprestamos) {
	this.disponibilidadFondoprestamos = disponibilidadFondoprestamos;
}
public Boolean getDisponibilidadFondoprestamos() {
	return disponibilidadFondoprestamos;
}
public void setRecuperacionCredito(Boolean recuperacionCredito) {
	this.recuperacionCredito = recuperacionCredito;
}
public Boolean getRecuperacionCredito() {
	return recuperacionCredito;
}
public void setTransferencia(Boolean transferencia) {
	this.transferencia = transferencia;
}
public Boolean getTransferencia() {
	return transferencia;
}
public void setDevoluciones(Boolean devoluciones) {
	this.devoluciones = devoluciones;
}
public Boolean getDevoluciones() {
	return devoluciones;
}
public void setValorFondodePrestamosPersonales(
		Boolean valorFondodePrestamosPersonales) {
	this.valorFondodePrestamosPersonales = valorFondodePrestamosPersonales;
}
public Boolean getValorFondodePrestamosPersonales() {
	return valorFondodePrestamosPersonales;
}
public void setComparativomensualIngreso(Boolean comparativomensualIngreso) {
	this.comparativomensualIngreso = comparativomensualIngreso;
}
public Boolean getComparativomensualIngreso() {
	return comparativomensualIngreso;
}
public void setActualizacionReservaGarantia(Boolean actualizacionReservaGarantia) {
	this.actualizacionReservaGarantia = actualizacionReservaGarantia;
}
public Boolean getActualizacionReservaGarantia() {
	return actualizacionReservaGarantia;
}
public void setCancelaciones(Boolean cancelaciones) {
	this.cancelaciones = cancelaciones;
}
public Boolean getCancelaciones() {
	return cancelaciones;
}
public void setReservaGarantiaTipoPrestamo(Boolean reservaGarantiaTipoPrestamo) {
	this.reservaGarantiaTipoPrestamo = reservaGarantiaTipoPrestamo;
}
public Boolean getReservaGarantiaTipoPrestamo() {
	return reservaGarantiaTipoPrestamo;
}
public void setOtorgamientoTipoPrestamo(Boolean otorgamientoTipoPrestamo) {
	this.otorgamientoTipoPrestamo = otorgamientoTipoPrestamo;
}
public Boolean getOtorgamientoTipoPrestamo() {
	return otorgamientoTipoPrestamo;
}

	
}
