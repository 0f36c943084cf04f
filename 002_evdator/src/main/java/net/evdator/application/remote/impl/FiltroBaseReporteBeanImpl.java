/*
 * Serves CatMotNoReg catalog entries as a stateless EJB by fetching them through the
 * Spring-injected FiltroBaseReporteService. The getter and setter expose that reference so code
 * outside the container can read or swap it.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMotNoReg;
import net.evdator.application.remote.FiltroBaseReporteBeanLocal;
import net.evdator.application.remote.FiltroBaseReporteBeanRemote;
import net.evdator.application.service.FiltroBaseReporteService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "FiltroBaseReporteBean", mappedName = "ejb/FiltroBaseReporteBean", description = "")
@Interceptors( { SpringBeanAutowiringInterceptor.class })
public class FiltroBaseReporteBeanImpl implements FiltroBaseReporteBeanRemote,
		FiltroBaseReporteBeanLocal {

	@Autowired
	@Qualifier("filtroBaseReporteService")
	private FiltroBaseReporteService filtroBaseReporteService;

	// Returns the list object from the service directly, with no copy or filtering. Its order, and
	// whether it is empty, are whatever the service yields.
	@Override
	public List<CatMotNoReg> getAllMotivoNoRegularizados() {
		return filtroBaseReporteService.getAllMotivoNoRegularizados();
	}

	public FiltroBaseReporteService getFiltroBaseReporteService() {
		return filtroBaseReporteService;
	}

	public void setFiltroBaseReporteService(
			FiltroBaseReporteService filtroBaseReporteService) {
		this.filtroBaseReporteService = filtroBaseReporteService;
	}

}
