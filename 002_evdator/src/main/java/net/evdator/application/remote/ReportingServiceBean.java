/*
 * Declares report queries, shared by the local and remote views, that turn one or more FiltroVO
 * filters into ReporteVO results.
 */
package net.evdator.application.remote;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ReporteVO;

public interface ReportingServiceBean {

	public ReporteVO consultaReporte(FiltroVO filtroVO);
	/**
	 * The consultaReporte overloads add a folder name plus a single filter, a filter list, or a
	 * raw ArrayList of extra parameters.
	 */
	public ReporteVO consultaReporte(String Folder, FiltroVO filtroVO);
	public ReporteVO consultaReporte(String Folder, List<FiltroVO> filtrosLista);
	public List<ReporteVO> consultaReporteCarteras(FiltroVO filtroVO);
	public ReporteVO consultaReporteRegularizacion(List<NuevasCondicionesVO> lstNuecas, FiltroVO filtroVO);
	/**
	 * lstParametros is a raw ArrayList, so the compiler does not check its element types.
	 */
	public ReporteVO consultaReporte(String Folder, FiltroVO filtroVO, ArrayList lstParametros);
	public List<ReporteVO> consultaFacturaReal( FiltroVO filtroVO );

}
