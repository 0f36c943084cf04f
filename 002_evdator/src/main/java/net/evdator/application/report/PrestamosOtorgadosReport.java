/*
 * Produces the granted-loans report: generateReport first fills the inherited parameters map, then
 * sets reportName and exportType, calls fillReport and, only when that is non-null, exportReport,
 * wrapping the generated name in a ReporteVO. fillParameters stores the period bounds, a logo URL,
 * a fixed subreport directory and, under QUERY, the full SQL text that constriuirQuery builds from
 * the same FiltroVO. The filter's start and end dates feed both the PERIODO parameters and the SQL
 * date range, so the two describe the same period.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class PrestamosOtorgadosReport extends Report implements IReport{

	public PrestamosOtorgadosReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/**
	 * A null return covers two cases, a null result from fillReport or no name from exportReport;
	 * the ReporteVO carries only the generated name.
	 */
	@Override
	public ReporteVO generateReport() {
		fillParameters( datosFiltro );
		reportName = "PrestamosOtorgadossReport";
		exportType = datosFiltro.getFormato();
		
		if( fillReport()!=null )
		{
			String generatedName = exportReport();
			
			if( generatedName != null )
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre( generatedName );
				return reporteVO;
			}
		}
		
		return null;
	}

	
	/**
	 * Both filter dates must be non-null, since getTime() is called on each before anything is
	 * stored.
	 */
	private void fillParameters( FiltroVO datosFiltro )
	{
		Date fechaIni = new Date( datosFiltro.getFechaInicial().getTime() );
		Date fechaFin = new Date( datosFiltro.getFechaFinal().getTime() );
		
		// PERIODO_INI and PERIODO_FIN receive java.sql.Date values built from the same instants
		// that constriuirQuery puts in its BETWEEN range.
		parameters.put("PERIODO_FIN", fechaFin);
		parameters.put("PERIODO_INI", fechaIni);	
		parameters.put("QUERY", constriuirQuery( datosFiltro ));
		
		try {
			// The logo URL is plain concatenation, so getReportPath must end with a separator and
			// carry a URL scheme; a MalformedURLException is only printed, IMAGE stays unset and
			// the remaining parameters are still filled.
			parameters.put("IMAGE", new URL(datosFiltro.getReportPath() + "logoreportes.jpg" ));
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
		}
		
		// SUBREPORT_DIR is fixed and does not follow getReportPath, which is used for the logo.
		parameters.put("SUBREPORT_DIR", "/reports/");
	}

	
	/**
	 * Returns the SQL as one string: a fixed select with comma joins and the grant-date range,
	 * then one AND clause per non-zero catalog id, then the ORDER BY.
	 */
	private String constriuirQuery( FiltroVO datosFiltro )
	{
		StringBuffer query = new StringBuffer();
		
		// java.sql.Date.toString() renders yyyy-mm-dd, and that text is spliced into DATE('...');
		// BETWEEN keeps credits granted on either bound.
		Date fechaIni = new Date( datosFiltro.getFechaInicial().getTime() );
		Date fechaFin = new Date( datosFiltro.getFechaFinal().getTime() );
		
		// estPres groups estatus_prestamo by credit, so it adds one row per granted credit: its
		// latest status row, whose catalog status is shown.
		// Credits with any row in cancela_prestamo are excluded, and every joined catalog must
		// have eliminado=0.
		query.append("SELECT  " +
		             "credito_sol.id_operador_autorizacion as operOto, " +
		             "credito_sol.numero_folio as numFolio, " +
		             "credito_otorgado.numero_prestamo as numPrestamo, " +
		             "credito_otorgado.importe_liquido as monto, " +
		             "credito_otorgado.capital_original as caporiginal, " +
		             "cat_estatus_pres.id_estatus_pres as estatus, " +
		             "credito_otorgado.num_renrivan,  " +
		             "derechohabiente.rfc, " +
		             "derechohabiente.curp, " +
		             "derechohabiente.nombre||' '||derechohabiente.primer_apellido||' '||derechohabiente.segundo_apellido as nombreDer, " +
		             "derechohabiente.sexo, " +
		             "credito_otorgado.id_cat_ramo as ramo, " +
		             "credito_sol.id_cat_nombramiento as nomb, " +
		             "credito_sol.id_cat_tipo_prestamo as idTipoPres, " +
		             "cat_tipo_prestamo.descripcion as tipoPres, " +
		             "credito_otorgado.id_cat_oficina as idOfic, " +
		             "cat_oficina.descripcion as Ofic, " +
		             " credito_otorgado.id_cat_unidad_admin as idUadmin, " +
		             "cat_unidad_admin.descripcion_unidad_administrativa, " +
		             "credito_otorgado.id_cat_delegacion as idDeleg, " +
		             "cat_delegacion.descripcion as deleg, " +
		             "credito_otorgado.id_cat_entidad_fed as idEnt, " +
		             "cat_entidad_fed.nombre as ent, credito_otorgado.id_cat_afectacion_p as idAfect, " +
		             "cat_afectacion_p.descripcion as afect " +
		             "FROM (SELECT estatus_prestamo.id_credito_otorgado as idCred, max(id_estatus_prestamo) as idEst " +
		             "FROM estatus_prestamo, cat_estatus_pres  " +
		             "WHERE estatus_prestamo.id_cat_estatus_pres=cat_estatus_pres.id_cat_estatus_pres  " +
		             "GROUP BY estatus_prestamo.id_credito_otorgado) estPres, estatus_prestamo, credito_sol, credito_otorgado, cat_estatus_pres, " +
		             "derechohabiente, cat_tipo_prestamo, cat_oficina, cat_delegacion, cat_entidad_fed, cat_afectacion_p, " +
		             "cat_unidad_admin  " +
		             "WHERE credito_otorgado.id_credito_otorgado NOT IN(" +
		             "SELECT cancela_prestamo.id_credito_otorgado FROM cancela_prestamo) " +
		             " AND credito_otorgado.id_credito_sol=credito_sol.id_credito_sol " +
		             "AND credito_otorgado.id_credito_otorgado=estPres.idCred " +
		             "AND estatus_prestamo.id_estatus_prestamo=estPres.idEst " +
		             "AND cat_estatus_pres.id_cat_estatus_pres=estatus_prestamo.id_cat_estatus_pres " +
		             "AND derechohabiente.num_renrivan=credito_otorgado.num_renrivan " +
		             "AND  cat_tipo_prestamo.id_cat_tipo_prestamo=credito_sol.id_cat_tipo_prestamo " +
		             "AND cat_oficina.id_cat_oficina=credito_otorgado.id_cat_oficina  " +
		             "AND cat_oficina.id_cat_unidad_admin=credito_otorgado.id_cat_unidad_admin " +
		             "AND  cat_unidad_admin.id_cat_unidad_admin=credito_otorgado.id_cat_unidad_admin  " +
		             "AND cat_delegacion.id_cat_delegacion=credito_otorgado.id_cat_delegacion " +
		             "AND  cat_delegacion.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed " +
		             "AND cat_entidad_fed.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed " +
		             "AND cat_afectacion_p.id_cat_afectacion_p=credito_otorgado.id_cat_afectacion_p " +
		             "AND cat_estatus_pres.eliminado=0 AND cat_tipo_prestamo.eliminado=0 " +
		             "AND cat_oficina.eliminado=0 AND  cat_delegacion.eliminado=0 AND cat_entidad_fed.eliminado=0 " +
		             "AND cat_afectacion_p.eliminado=0 AND cat_unidad_admin.eliminado=0 " +
		             "AND credito_otorgado.fecha_otorgamiento BETWEEN DATE('"+fechaIni+"') AND DATE('"+fechaFin+"') ");
		
		// An id of 0 means no filter on that catalog; for example getIdCatTipoPrestamo() = 3
		// appends AND cat_tipo_prestamo.id_cat_tipo_prestamo='3', with the number written as a
		// quoted literal.
		if( datosFiltro.getIdCatTipoPrestamo() != 0 )
			query.append("AND cat_tipo_prestamo.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		
		if( datosFiltro.getIdCatOficina() != 0 )
			query.append("AND cat_oficina.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");
		
		if( datosFiltro.getIdCatUnidadAdmin() != 0 )
			query.append("AND cat_unidad_admin.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		
		if( datosFiltro.getIdCatDelegacion() != 0 )
			query.append("AND cat_delegacion.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		
		if( datosFiltro.getIdCatEntidadFed() != 0 )
			query.append("AND cat_entidad_fed.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
		
		// ORDER BY has to be appended after every optional AND clause; it sorts on the select
		// aliases idEnt, idDeleg, idUadmin, idOfic, idAfect and idTipoPres, in that order.
		query.append(" order by ident, iddeleg, iduadmin, idofic, idafect, idtipopres");
	
		return query.toString();
	}

}
