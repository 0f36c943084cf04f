/*
 * Builds a text-format report request and hands it to the reporting service that Spring injects,
 * returning whatever report object that service gives back. The matching Quartz job reaches this
 * class through its job data map and ignores the result, so the report service's own side effects
 * are what matter on scheduled runs.
 */
package net.evdator.application.service.schedule.impl;

import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.schedule.ArchivoDispersionesBancariasScheduleService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementación del servicio schedule ArchivoDispersionesBancarias
 */
public class ArchivoDispersionesBancariasScheduleServiceImpl implements ArchivoDispersionesBancariasScheduleService {

	/**
	 * Filled by Spring with the bean named reportingService; there is no setter, so only field
	 * autowiring sets it.
	 */
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingServiceBeanService;

	@Override
	public ReporteVO generaArchivoDisBan() {

		FiltroVO datosFiltro = new FiltroVO();
		// Both filter values are fixed here, so every run asks for the same format and uses the
		// same report path.
		datosFiltro.setFormato("txt");
		datosFiltro.setReportPath("http://localhost:8081/siic-web/images/");
		// The report is selected by this name, and the delegate's return value is passed back
		// unchanged.
		return reportingServiceBeanService.consultaReporte("ArchivoDispersionesBancariasReport", datosFiltro);

	}

}
