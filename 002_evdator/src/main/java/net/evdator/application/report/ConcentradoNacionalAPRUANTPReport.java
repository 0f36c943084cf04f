package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * @funcionalidad: Clase encargada de Generar un reporte con el concentrado nacional de 
 * los creditos por (Nombramiento, delegacion o unidad administrativa, ramo, tipo de prestacion, entidad
 * y afectación). <br/>
 */
public class ConcentradoNacionalAPRUANTPReport extends Report implements IReport
{
	/**
	 * Este método nos permite asignar la variable de conexión e instanciar la clase padre con los parametros.
	 * @param 	connection 	Variable de conexión<br/>
	 * @param	datosFiltro	Filtros del reporte
	 */
	public ConcentradoNacionalAPRUANTPReport(Connection connection, FiltroVO datosFiltro)
	{
		// Keeps the connection and filter in the parent; all later steps read datosFiltro and
		// parameters from there.
		super(connection, datosFiltro);
	}
	/**
	 * Este método es el encargdo de devolver la ruta donde fue almacenado el reporte
	 * @return	ReporteVO <br/>
	 */
	@Override
	public ReporteVO generateReport()
	{
		//Definición de los parametros para el reporte
		fillParameters();
		reportName = "ReporteConcentradoNacionalAPRUANTP";
		exportType = datosFiltro.getFormato();
		
		//Llenado del reporte
		if (fillReport() != null) 
		{
			// Export runs only after a successful fill; a null from either step makes
			// generateReport return null.
			String generatedName = exportReport();
			
			if(generatedName != null)
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}	
		}
		// Null covers both a failed fill and a failed export, so callers cannot tell which step
		// failed.
		return null;
	}
	/**
	 * Este método es el encargado de almacenar los parametros en el Map parameters
	 * @throws			Ninguna<br/>
	 */
	private void fillParameters()
	{
		parameters.put("HEADER_IMAGE", this.headerURL);
		// The whole SQL text is passed to the report as the QUERY parameter instead of being run
		// here.
		parameters.put("QUERY", this.generateQuery());
	}
	/**
	 * Este método es el encargado de construir el query para la consulta.
	 * @return	String 	El query de la consulta<br/>
	 */
	private String generateQuery()
	{
		String queryInicial = new String("");
			
		// Only catalogue rows with eliminado=0 count for afectacion, nombramiento, delegacion,
		// entidad and tipo de prestamo. The unidad administrativa must share the credit's entidad
		// and delegacion, so credits whose unit belongs elsewhere drop out.
		queryInicial += "SELECT SUM(credito_otorgado.importe_liquido) as liquido, sum(credito_sol.monto_solicitado) as monto, count(credito_otorgado.id_credito_otorgado) as creditos" +
				", cat_delegacion.descripcion as delegacion, cat_afectacion_p.descripcion as afectacion, cat_entidad_fed.nombre as entidad, " +
				"cat_unidad_admin.descripcion_unidad_administrativa as unidadAdmin, cat_tipo_prestamo.descripcion as tipoPrestamo, cat_nombramiento.id_nombramiento as nombramiento, " +
				"cat_ramo.denominacion as ramo FROM credito_otorgado, credito_sol , cat_delegacion, cat_afectacion_p, cat_entidad_fed, cat_unidad_admin, cat_tipo_prestamo, cat_nombramiento, " +
				"cat_ramo WHERE credito_otorgado.id_credito_sol = credito_sol.id_credito_sol and credito_otorgado.id_cat_delegacion = cat_delegacion.id_cat_delegacion and " +
				"credito_otorgado.id_cat_afectacion_p = cat_afectacion_p.id_cat_afectacion_p and credito_otorgado.id_credito_sol = credito_sol.id_credito_sol and credito_otorgado.id_cat_entidad_fed = cat_entidad_fed.id_cat_entidad_fed" +
				" and credito_otorgado.id_cat_ramo = cat_ramo.id_cat_ramo and credito_otorgado.id_cat_unidad_admin = cat_unidad_admin.id_cat_unidad_admin and " +
				"credito_otorgado.id_cat_afectacion_p = cat_afectacion_p.id_cat_afectacion_p and credito_sol.id_cat_tipo_prestamo = cat_tipo_prestamo.id_cat_tipo_prestamo and " +
				"credito_sol.id_cat_nombramiento = cat_nombramiento.id_cat_nombramiento and " +
				"cat_unidad_admin.id_cat_entidad_fed = cat_entidad_fed.id_cat_entidad_fed and " +
				"cat_unidad_admin.id_cat_entidad_fed = credito_otorgado.id_cat_entidad_fed and " +
				"cat_unidad_admin.id_cat_delegacion = credito_otorgado.id_cat_delegacion and " +
				"cat_unidad_admin.id_cat_delegacion = cat_delegacion.id_cat_delegacion and " +
				"cat_delegacion.id_cat_entidad_fed = cat_entidad_fed.id_cat_entidad_fed and " +
				"cat_delegacion.id_cat_entidad_fed = credito_otorgado.id_cat_entidad_fed and " +
				"cat_afectacion_p.eliminado=0 and cat_nombramiento.eliminado=0 and cat_delegacion.eliminado =0 and cat_entidad_fed.eliminado=0 and " +
				"cat_tipo_prestamo.eliminado=0";

			
		//Tipo de Prestacion
		if(datosFiltro.getIdCatTipoPrestamo() != 0)
			queryInicial = queryInicial + " and cat_tipo_prestamo.id_cat_tipo_prestamo=" + datosFiltro.getIdCatTipoPrestamo();
		
		//El Ramo
		if(datosFiltro.getRamo() != 0)
			queryInicial = queryInicial + " and cat_ramo.id_cat_ramo=" + datosFiltro.getRamo();
		
		//La Unidad administrativa
		if(datosFiltro.getIdCatUnidadAdmin() != 0)
			queryInicial = queryInicial + " and cat_unidad_admin.id_cat_unidad_admin=" + datosFiltro.getIdCatUnidadAdmin();
		
		//La Afectación
		if(datosFiltro.getIdCatAfectacionP() != 0)
			queryInicial = queryInicial + " and cat_afectacion_p.id_cat_afectacion_p=" + datosFiltro.getIdCatAfectacionP();
		
		//El nombramiento
		if(datosFiltro.getIdCatNombramiento() != 0)
			queryInicial = queryInicial + " and cat_nombramiento.id_cat_nombramiento=" + datosFiltro.getIdCatNombramiento();
		
		//El Rango de fechas
		if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null)
		{
			// The date range applies only when both dates are set; with one missing there is no
			// date filter. Each id filter above is skipped when its value is 0.
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			// java.sql.Date prints as yyyy-mm-dd, so the time of day is dropped, and BETWEEN
			// includes both end days.
			queryInicial = queryInicial + " and credito_otorgado.fecha_otorgamiento BETWEEN ('" + fechaIni + "') and ('" + fechaFin + "')";
		}

		//La Delegación
		 if(datosFiltro.getIdCatDelegacion() != 0)
					queryInicial = queryInicial + " and cat_delegacion.id_cat_delegacion=" + datosFiltro.getIdCatDelegacion();
		
		// Every non-aggregate column in the SELECT must appear here. Rows are sorted by entity
		// name only, so their order within one entity is not fixed.
		queryInicial = queryInicial +	" GROUP BY cat_delegacion.descripcion, cat_afectacion_p.descripcion, cat_entidad_fed.nombre, cat_unidad_admin.descripcion_unidad_administrativa, " +
												"cat_tipo_prestamo.descripcion, cat_nombramiento.id_nombramiento, cat_ramo.denominacion order by cat_entidad_fed.nombre";
		
		return queryInicial;
	}
}
