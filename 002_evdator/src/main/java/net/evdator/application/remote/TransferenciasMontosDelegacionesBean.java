/*
 * Declares transfers between CatDelegacion entries, identified by int origen and destino, and the
 * listing of those entries.
 */
package net.evdator.application.remote;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;

public interface TransferenciasMontosDelegacionesBean {

	/**
	 * Returns a boxed Integer, so the type admits null.
	 */
	public Integer transferenciaMontosDelegaciones(int origen, int destino, int img, Date fecha);
	public List<CatDelegacion> findAll();
	public double cantidadMaximaTransferencia( CatDelegacion delegacion );
}
