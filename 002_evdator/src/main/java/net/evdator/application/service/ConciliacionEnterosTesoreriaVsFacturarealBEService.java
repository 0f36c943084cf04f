/*
 * Offers the enteros-versus-factura reconciliation in detail and global forms, each either as an
 * ArrayList of ConciliacionFacturaVSEnterosTesoreriaVO rows or as a ReporteVO; none of the four
 * methods take parameters.
 */
package net.evdator.application.service;

import java.util.ArrayList;

import net.evdator.application.vo.ConciliacionFacturaVSEnterosTesoreriaVO;
import net.evdator.application.vo.ReporteVO;

public interface ConciliacionEnterosTesoreriaVsFacturarealBEService {
	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaDetalle();
	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaGlobal();
	public ReporteVO generarReporteConciliarEnterosContraFacturaGlobal();
	public ReporteVO generarReporteConciliarEnterosContraFacturaDetalle();
}
