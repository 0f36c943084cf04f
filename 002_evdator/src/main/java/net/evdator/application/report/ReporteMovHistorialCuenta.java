/*
 * Produces a PDF account-movement history report from a list of rows carried inside the filter,
 * not from a database query. generateReport puts the delegation description into the parameters,
 * sets the template name and prints each received row to standard output. It then fills the
 * compiled template with the list as a bean data source and exports it through the inherited
 * exportReport. The delegation lookup goes through an injected DAO, which has to be set, by Spring
 * or through the setter, before generateReport runs.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteMovHistorialCuentaVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ReporteMovHistorialCuenta extends Report implements IReport {

	/**
	 * Filled by Spring with the bean named iDelegacionDAO when the container creates this object;
	 * otherwise setDelegacionDAO has to supply it before a report is generated.
	 */
	@Autowired
	@Qualifier("iDelegacionDAO")
	private ICatalogoDelegacionesDAO delegacionDAO;

	public ReporteMovHistorialCuenta(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ReporteMovHistorialCuentaReport";
		// Always PDF here, whatever format the filter holds.
		exportType = "pdf";

		System.out.println("\n\n\n\n\t- Registros recibidos");
		// This null check only guards the printing; a null list still goes to fillReport, which
		// then fills from an empty data source.
		if (datosFiltro.getReporteMovHistorialCuentaVOList() != null) {
			for (ReporteMovHistorialCuentaVO registro : datosFiltro.getReporteMovHistorialCuentaVOList() ){
				System.out.println("Num: "+registro.getNumero()+
						", Nombre Origen: "+ registro.getNombreOrigen()+
						", Cuenta Origen: "+registro.getCuentaOrigen()+", RFC Origen: "+registro.getRfcOrigen()+
						", Nombre Destino: "+ registro.getNombreDestino()+
						", Cuenta Destino: "+registro.getCuentaDestino()+", RFC Destino: "+registro.getRfcDestino()
						);
			 }
		}
		if (fillReport(datosFiltro.getReporteMovHistorialCuentaVOList()) != null) {
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	@SuppressWarnings("deprecation")
	private void fillParameters() {

		// DELEGACION is the only parameter this report adds; an unknown delegation id gives an
		// empty string.
		parameters.put("DELEGACION", this.getDelegacionByID(datosFiltro
				.getIdCatDelegacion()));
	}

	private String getDelegacionByID(int id) {
		CatDelegacion delegacion = delegacionDAO.findByIdCatDelegacion(id);
		return (delegacion != null) ? delegacion.getDescripcion() : "";
	}

	/**
	 * Loads the compiled template /reports/<reportName>.jasper from the classpath, so reportName
	 * must already be set. A null or empty list fills from JREmptyDataSource. Otherwise a
	 * JRBeanCollectionDataSource is used, with false so template fields are read as bean
	 * properties by name. On a JRException it prints the stack trace and returns null. A fill with
	 * zero pages throws the exception built for code 3017.
	 */
	public JasperPrint fillReport(List<ReporteMovHistorialCuentaVO> dataList) {
		try {
			JRDataSource dataSource = ((dataList == null) || (dataList
					.isEmpty())) ? new JREmptyDataSource()
					: new JRBeanCollectionDataSource(dataList, false);
			report = (JasperReport) JRLoader.loadObject(this.getClass()
					.getResource("/reports/" + reportName + ".jasper"));
			print = JasperFillManager.fillReport(report, parameters,
					dataSource);
		} catch (JRException e) {
			e.printStackTrace();
			return null;
		}
		if (print.getPages().size() == 0) {
			throw ExceptionFactory.getInstance().createException(3017);
		}
		return print;
	}

	public ICatalogoDelegacionesDAO getDelegacionDAO() {
		return delegacionDAO;
	}

	public void setDelegacionDAO(ICatalogoDelegacionesDAO delegacionDAO) {
		this.delegacionDAO = delegacionDAO;
	}
}
