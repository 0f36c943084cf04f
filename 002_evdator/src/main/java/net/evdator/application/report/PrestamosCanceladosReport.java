/*
 * Builds a report of cancelled loans over a required date period. generateReport fills the
 * parameters map with the two period ends, the SQL under QUERY and a logo URL, then calls
 * fillReport and exportReport. It returns null if either step yields nothing. The query takes each
 * loan's status row with the highest id and keeps only loans with a cancela_prestamo row dated
 * inside the period.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class PrestamosCanceladosReport extends Report implements IReport {
		

	public PrestamosCanceladosReport(Connection connection, FiltroVO datosFiltro){
		super(connection,datosFiltro);
	}
	/**
	 * Construye el reporte de PRÉSTAMOS CANCELADOS
	 */
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		reportName="PrestamosCanceladosReport";
		exportType = datosFiltro.getFormato();

		if(fillReport() != null)		{
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;				
			}
		}
		return null;
	}	
	/**
	 * Llena los parámetros del reporte de PRÉSTAMOS CANCELADOS
	 * @param datosFiltro
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		// Both dates must be non-null, because getTime() is called on them directly, so a filter
		// without a period throws NullPointerException before any query is built.
		Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
		parameters.put("PERIODO_FIN", fechaFin);
		parameters.put("PERIODO_INI", fechaIni);
		parameters.put("QUERY", constriuirQuery(datosFiltro));
		// The logo URL is the report path with logoreportes.jpg appended directly, so the path
		// must end with its separator. If the URL is malformed, the stack trace is printed and
		// IMAGE is left out, while the other parameters stay set.
		try {
			 parameters.put("IMAGE", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	private String constriuirQuery(FiltroVO datosFiltro) {
		
		StringBuffer query = new StringBuffer();
		Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
		// The derived table estPres gives, per credito_otorgado, the highest id_estatus_prestamo
		// among status rows that have a cat_estatus_pres entry. Joining estatus_prestamo on that
		// id yields one current status per loan, and its catalog row supplies estatus.
		query.append("SELECT ")
		.append("cancela_prestamo.id_usuario as operCanc, ")
		.append("credito_sol.numero_folio as numFolio, ")
		.append(" credito_otorgado.numero_prestamo as numPrestamo, ")
		.append("credito_otorgado.importe_liquido as monto, ")
		.append("cat_estatus_pres.id_estatus_pres as estatus, ")
		.append("credito_otorgado.num_renrivan, ")
		.append(" derechohabiente.rfc, ")
		.append("derechohabiente.curp,")
		.append(" derechohabiente.nombre||' '||derechohabiente.primer_apellido||' '||derechohabiente.segundo_apellido as nombreDer,")
		.append(" derechohabiente.sexo,")
		.append(" credito_otorgado.id_cat_ramo as ramo,")
		.append(" credito_sol.id_cat_nombramiento as nomb,")
		.append(" credito_sol.id_cat_tipo_prestamo as idTipoPres,")
		.append(" cat_tipo_prestamo.descripcion as tipoPres,")
		.append(" credito_otorgado.id_cat_oficina as idOfic,")
		.append(" cat_oficina.descripcion as Ofic, ")
		.append(" credito_otorgado.id_cat_unidad_admin as idUadmin,")
		.append(" cat_unidad_admin.descripcion_unidad_administrativa,")
		.append(" credito_otorgado.id_cat_delegacion as idDeleg,")
		.append(" cat_delegacion.descripcion as deleg,")
		.append(" credito_otorgado.id_cat_entidad_fed as idEnt,")
		.append(" cat_entidad_fed.nombre as ent, ")
		.append(" credito_otorgado.id_cat_afectacion_p as idAfect,")
		.append(" cat_afectacion_p.descripcion as afect")
		.append(" FROM (SELECT estatus_prestamo.id_credito_otorgado as idCred, max(id_estatus_prestamo) as idEst FROM estatus_prestamo, cat_estatus_pres ")
		.append(" WHERE estatus_prestamo.id_cat_estatus_pres=cat_estatus_pres.id_cat_estatus_pres")
		.append(" GROUP BY estatus_prestamo.id_credito_otorgado)");
		
		query.append(" estPres,  cancela_prestamo, credito_sol, credito_otorgado,");
		query.append(" cat_estatus_pres, estatus_prestamo, derechohabiente, cat_tipo_prestamo, cat_oficina, cat_delegacion, ");
		query.append(" cat_entidad_fed, cat_afectacion_p, cat_unidad_admin ");
		// Joining cancela_prestamo limits the results to loans that have a cancellation row, and
		// it repeats a loan once for each such row that falls in the period.
		query.append(" WHERE cancela_prestamo.id_credito_otorgado=estPres.idCred AND ");
		query.append("credito_otorgado.id_credito_sol=credito_sol.id_credito_sol AND ");
		query.append("credito_otorgado.id_credito_otorgado=estPres.idCred AND ");
		query.append("cat_estatus_pres.id_cat_estatus_pres=estatus_prestamo.id_cat_estatus_pres AND ");
		query.append("estatus_prestamo.id_estatus_prestamo=estPres.idEst AND ");
		query.append("derechohabiente.num_renrivan=credito_otorgado.num_renrivan AND ");
		query.append(" cat_tipo_prestamo.id_cat_tipo_prestamo=credito_sol.id_cat_tipo_prestamo AND ");
		query.append("cat_oficina.id_cat_oficina=credito_otorgado.id_cat_oficina AND ");
		query.append(" cat_unidad_admin.id_cat_unidad_admin=credito_otorgado.id_cat_unidad_admin ");
		query.append(" AND cat_delegacion.id_cat_delegacion=credito_otorgado.id_cat_delegacion AND ");
		query.append("cat_entidad_fed.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed  AND ");
		query.append("  cat_afectacion_p.id_cat_afectacion_p=credito_otorgado.id_cat_afectacion_p AND ");
		// Catalog rows flagged eliminado are excluded, so a loan that points at any deleted
		// catalog value drops out of the report.
		query.append("cat_estatus_pres.eliminado=0 AND cat_tipo_prestamo.eliminado=0 AND cat_oficina.eliminado=0 AND ");
		query.append(" cat_delegacion.eliminado=0 AND cat_entidad_fed.eliminado=0 AND cat_afectacion_p.eliminado=0 AND ");
		query.append("cat_unidad_admin.eliminado=0");
		query.append("AND ");
		query.append(" cancela_prestamo.fecha BETWEEN DATE('"+fechaIni+"') AND ('"+fechaFin+"') ");
		// Optional filters treat 0 as not set, and a nonzero id is appended as a quoted literal,
		// e.g. office 12 gives AND cat_oficina.id_cat_oficina='12'.
		if(datosFiltro.getIdCatTipoPrestamo()!=0){
			query.append("AND cat_tipo_prestamo.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		if(datosFiltro.getIdCatOficina()!=0){
			query.append("AND cat_oficina.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");
		}
		if(datosFiltro.getIdCatUnidadAdmin()!=0){
			query.append("AND cat_unidad_admin.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		}
		if(datosFiltro.getIdCatDelegacion()!=0){
			query.append("AND cat_delegacion.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		}
		if(datosFiltro.getIdCatEntidadFed()!=0){
			query.append("AND cat_entidad_fed.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
		}
		// Sorts by the select aliases idEnt, idDeleg, idUadmin, idOfic, idAfect and idTipoPres,
		// written here in lower case, which means by state, delegation, unit, office, affectation
		// and then loan type.
		query.append(" order by ident, iddeleg, iduadmin, idofic, idafect, idtipopres");
		return query.toString();
	}
}
