/*
 * Builds a yearly report with one row per delegation from the catalog service, holding for each
 * month of the filter year a projected amount and a sum of external radications. getDataFromQuery
 * walks the delegations and runs one parameterized query twelve times per delegation. It stores
 * the two values of each month into the shared field rad through setDatosMes. generateReport then
 * adds the ANIO parameter, fills the compiled Jasper template with the list as a bean data source,
 * and exports it through the inherited exportReport. The delegation service must be set before
 * generateReport, by injection, the three-argument constructor or the setter.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.service.CRUDCatalogoDelegacionService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.RadicacionRecursosImprocedentesReportVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes extends
		Report implements IReport {

	/**
	 * Rows for the bean data source; stays null when the service returns no delegations, which
	 * generateReport turns into error 3017.
	 */
	private List listRadicacion;
	/**
	 * Row currently being built; setDatosMes writes into it, so it must be assigned before each
	 * delegation's month loop.
	 */
	RadicacionRecursosImprocedentesReportVO rad;
	@Autowired
	@Qualifier("crudCatalogoDelegacionService")
	private CRUDCatalogoDelegacionService delegacionService;

	public ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes(
			Connection connection, FiltroVO filtro) {
		super(connection, filtro);
	}
	
	/**
	 * Used when the instance is built outside the container, so that getDataFromQuery has a
	 * service to call.
	 */
	public ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes(
			Connection connection, FiltroVO filtro, CRUDCatalogoDelegacionService catalogoDelegacinService) {
		super(connection, filtro);
		this.delegacionService = catalogoDelegacinService;
	}

	@Override
	public ReporteVO generateReport() {
		this.reportName = "ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes";
		this.exportType = this.datosFiltro.getFormato();

		// Must run before fillReport, which reads listRadicacion; an SQLException here is rethrown
		// as error 103.
		getDataFromQuery();
		if (listRadicacion != null && !listRadicacion.isEmpty()) {

			fillParameters();

			// A failed fill or a failed export gives a null result rather than an exception.
			if (this.fillReport() != null) {
				String generatedName = this.exportReport();
				if (generatedName != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;
				}
			}
			return null;
		} else {
			throw ExceptionFactory.getInstance().createException(3017);
		}
	}

	@Override
	public JasperPrint fillReport() {
		try {
			// The compiled template is read from the classpath as /reports/ plus reportName plus
			// .jasper, so reportName must already be set, as generateReport does.
			this.report = (JasperReport) JRLoader
					.loadObject(this.getClass().getResource(
							"/reports/" + reportName + ".jasper"));

			// Each RadicacionRecursosImprocedentesReportVO in the list becomes one row of the
			// report.
			this.print = JasperFillManager.fillReport(this.report,
					this.parameters, new JRBeanCollectionDataSource(
							this.listRadicacion));
		} catch (JRException e) {
			e.printStackTrace();
			return null;
		}
		return this.print;
	}

	/**
	 * llena parametros
	 */
	private void fillParameters() {
		parameters.put("ANIO", this.datosFiltro.getAnio());
	}

	private void getDataFromQuery() {

		ResultSet rs = null;
		PreparedStatement ps = null;
		try {
			List<CatDelegacion> delegaciones = delegacionService.findCatDelegacions();
			if(delegaciones != null && !delegaciones.isEmpty()){
				listRadicacion = new ArrayList<RadicacionRecursosImprocedentesReportVO>();
				for(CatDelegacion delegacion : delegaciones){
					
					rad = new RadicacionRecursosImprocedentesReportVO();
					rad.setIdDelegacion(delegacion.getId().getIdCatDelegacion());
					// "ESTATAL EN" is ten characters, so substring(10) keeps the space that
					// follows it; substring(9) after "REGIONAL" also drops the character after
					// that word.
					if(delegacion.getDescripcion().startsWith("ESTATAL EN")){
						rad.setDescripcion(delegacion.getDescripcion().substring(10));
					}else if(delegacion.getDescripcion().startsWith("REGIONAL")){
						rad.setDescripcion(delegacion.getDescripcion().substring(9));
					}else{
						rad.setDescripcion(delegacion.getDescripcion());
					}
					// Ids below 33 set the delegacion flag true, all others false.
					if(delegacion.getId().getIdCatDelegacion() < 33){
						rad.setDelegacion(true);
					}else{
						rad.setDelegacion(false);
					}
					// One statement per delegation, reused for its twelve months and closed after
					// them.
					ps = connection.prepareStatement(
							getQuery());
					for (int i=1; i<=12; i++){
						Calendar fechaInicio = Calendar.getInstance();
						// Calendar months start at zero, hence i-1; for i = 2 the start is day 1
						// of Calendar month 1, February.
						fechaInicio.set(datosFiltro.getAnio(), i-1, 1); 
						Calendar fechaFin = Calendar.getInstance();
						// The end day comes from DateUtil.getMaxDayMonth for month i of the filter
						// year.
						fechaFin.set(datosFiltro.getAnio(), i-1, DateUtil.getMaxDayMonth(i, datosFiltro.getAnio())); 
						ps.clearParameters();
						// Placeholders follow getQuery's order: year and month for the projection
						// subquery, start and end dates for the radication range, delegation id
						// for the outer row.
						ps.setInt(1, datosFiltro.getAnio());
						ps.setInt(2, i);
						ps.setDate(3, new Date(fechaInicio.getTime().getTime()));
						ps.setDate(4, new Date(fechaFin.getTime().getTime()));
						ps.setInt(5, delegacion.getId().getIdCatDelegacion());
						rs = ps.executeQuery();
						// If the query returns no row the month keeps nulls; a row whose sum is
						// null gives 0.0 instead.
						Double calendarizacion= null;
						Double radicacion= null;
						while(rs.next()){
							calendarizacion = rs.getObject(1)!= null ? rs.getDouble(1) : new Double(0);
							radicacion = rs.getObject(2)!= null ? rs.getDouble(2) : new Double(0);
						}
						rs.close();
						setDatosMes(i, calendarizacion, radicacion);
						// Left at 12 once the loop ends.
						rad.setMes(i);
					}
					ps.close();
					listRadicacion.add(rad);

				}
			}					
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		} finally {
			// Closes whatever statement or result set was open when an exception left the loop;
			// closes already done inside the loop are repeated here.
			try {
				if (rs != null) rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			try {
				if (ps != null) ps.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	private String getQuery(){
		// Projection sum filtered by year and month, and radication sum with tipo_radicacion 1
		// over an inclusive date range, both correlated to the single cat_delegacion row chosen by
		// id.
		StringBuffer q = new StringBuffer();
		q.append("SELECT ")
		 .append("(SELECT SUM(pd.proyeccion) FROM proy_devolucion pd ")
		 .append("WHERE pd.id_cat_delegacion = cd.id_cat_delegacion ")
		 .append(" AND pd.anio = ")
		 .append("?")
		 .append(" AND pd.mes = ")
		 .append("?")
		 .append(")")
		 .append(",")
		 .append("(SELECT SUM(rs.monto) ")
		 .append("FROM radicacion_sol rs ")
		 .append("WHERE rs.id_cat_delegacion = cd.id_cat_delegacion ")
		 .append("AND rs.tipo_radicacion = 1 ") //radicaciones externas
		 .append("AND rs.fecha BETWEEN ? AND ?")
		 .append(")")
		 .append("FROM cat_delegacion cd ")
		 .append("WHERE cd.id_cat_delegacion = ")
		 .append("?");
		return q.toString();
	}
	
	private void setDatosMes(int mes, Double cal, Double radicacion){
		// Months 1 to 11 map to their own setters; any other value, including 12, lands in the
		// December fields.
		switch (mes) {
		case 1:
			rad.setCalEne(cal);
			rad.setRadExtEne(radicacion);
			break;
		case 2:
			rad.setCalFeb(cal);
			rad.setRadExtFeb(radicacion);
			break;
		case 3:
			rad.setCalMar(cal);
			rad.setRadExtMar(radicacion);
			break;
		case 4:
			rad.setCalAbr(cal);
			rad.setRadExtAbr(radicacion);
			break;
		case 5:
			rad.setCalMay(cal);
			rad.setRadExtMay(radicacion);
			break;
		case 6:
			rad.setCalJun(cal);
			rad.setRadExtJun(radicacion);
			break;
		case 7:
			rad.setCalJul(cal);
			rad.setRadExtJul(radicacion);
			break;
		case 8:
			rad.setCalAgo(cal);
			rad.setRadExtAgo(radicacion);
			break;
		case 9:
			rad.setCalSep(cal);
			rad.setRadExtSep(radicacion);
			break;
		case 10:
			rad.setCalOct(cal);
			rad.setRadExtOct(radicacion);
			break;
		case 11:
			rad.setCalNov(cal);
			rad.setRadExtNov(radicacion);
			break;
		default:
			rad.setCalDic(cal);
			rad.setRadExtDic(radicacion);
			break;
		}
		
	}
	
	public void setDelegacionService(CRUDCatalogoDelegacionService delegacionService){
		this.delegacionService = delegacionService;
	}

}
