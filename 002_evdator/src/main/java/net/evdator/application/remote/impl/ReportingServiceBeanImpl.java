/*
 * Stateless EJB for report queries that forwards requests to the Spring service qualified as
 * reportingService. Reports are selected either by a FiltroVO alone or by a report name plus a
 * filter, optionally with a list of fields, and regularization reports take a list of
 * NuevasCondicionesVO. It does not extend EJBSuper, so no session user is passed to the service.
 */
package net.evdator.application.remote.impl;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ReportingServiceBeanLocal;
import net.evdator.application.remote.ReportingServiceBeanRemote;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 : Consulta de Reportes.
 * 
 * 
 */
@Stateless(name = "ReportingServiceBean", description = "", mappedName = "ejb/ReportingServiceBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class ReportingServiceBeanImpl implements ReportingServiceBeanRemote,
		ReportingServiceBeanLocal {

	/**
	 * Resolved by bean name through the qualifier when the interceptor creates the instance.
	 */
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;

	public void setReportingService(
			ReportingServiceBeanService reportingService) {
		this.reportingService = reportingService;
	}

	/**
	 * Filter-only overload; the report to build is left for the service to determine from the
	 * filter.
	 */
	public ReporteVO consultaReporte(FiltroVO datosFitro) {
		return reportingService.consultaReporte(datosFitro);
	}

	/**
	 * The report name selects which report the service builds, with the filter passed along.
	 */
	public ReporteVO consultaReporte(String reporte, FiltroVO datosFitro) {
		return reportingService.consultaReporte(reporte, datosFitro);
	}

	public ReporteVO consultaReporte(String reporte,
			List<FiltroVO> datosFitro) {

		return null;
	}

	/**
	 * Overload without a filter; the one at the end of this pair also forwards a FiltroVO.
	 */
	public ReporteVO consultaReporteRegularizacion(
			List<NuevasCondicionesVO> listNCR) {
		return reportingService.consultaReporteRegularizacion(listNCR);
	}

	/**
	 * Returns a list of ReporteVO rather than a single report.
	 */
	public List<ReporteVO> consultaReporteCarteras(FiltroVO datosFiltro) {
		return reportingService.consultaReporteCarteras(datosFiltro);
	}

	public ReporteVO consultaReporteRegularizacion(
			List<NuevasCondicionesVO> listNCR, FiltroVO filtro) {
		return reportingService.consultaReporteRegularizacion(listNCR, filtro);
	}

	/**
	 * campos is a raw ArrayList, so its element type is not checked here and goes to the service
	 * as received.
	 */
	public ReporteVO consultaReporte(String reporte, FiltroVO datosFiltro,
			ArrayList campos) {
		return reportingService.consultaReporte(reporte, datosFiltro, campos);
	}

	public List<ReporteVO> consultaFacturaReal(FiltroVO datosFiltro){
		return reportingService.consultaFacturaReal(datosFiltro);
	}
}
