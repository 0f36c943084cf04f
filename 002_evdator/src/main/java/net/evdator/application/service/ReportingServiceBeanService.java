/*
 * Declares report queries, mostly overloads that take a FiltroVO alone or with a report name, a
 * list of conditions or a raw parameter list, returning one ReporteVO or a list of them.
 */
package net.evdator.application.service;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ReporteVO;

public interface ReportingServiceBeanService {
	
	public ReporteVO consultaReporte(FiltroVO filtro);
	
	public ReporteVO consultaReporte(String nombreReporte, FiltroVO filtro);

	public ReporteVO regularizacionReporte(String nombreReporte, FiltroVO filtroVO);

	public ReporteVO consultaReporteRegularizacion(List<NuevasCondicionesVO> condiciones);

	public List<ReporteVO> consultaReporteCarteras(FiltroVO filtroVO);

	public ReporteVO consultaReporteRegularizacion(List<NuevasCondicionesVO> condiciones, FiltroVO filtroVO);
	
	/**
	 * Takes a raw ArrayList, so the compiler does not check its element types.
	 */
	public ReporteVO consultaReporte(String nombreReporte, FiltroVO filtro, ArrayList parametros);

	public List<ReporteVO> consultaFacturaReal(FiltroVO filtroVO);
}
