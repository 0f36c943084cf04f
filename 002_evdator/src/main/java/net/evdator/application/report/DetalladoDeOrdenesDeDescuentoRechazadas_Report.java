/*
 * Builds and exports the detailed report of rejected discount orders. generateReport puts a SQL
 * string under "QUERY" and sets the report name and format from the filter. It then runs
 * fillReport and exportReport and returns a ReporteVO with the exported name, or null if either
 * step fails. The query joins orders to their rejections, credits, holders and requests and adds
 * one condition for each filter field that is set.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class DetalladoDeOrdenesDeDescuentoRechazadas_Report extends Report implements IReport {

	public DetalladoDeOrdenesDeDescuentoRechazadas_Report(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	
	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName="ReporteDetalladoDeOrdenesDeDescuentoRechazadas";
		exportType = datosFiltro.getFormato();
		
		if(fillReport()!=null){
			String generatedName =  exportReport();
			if(generatedName!=null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}
	
	private void fillParameters(FiltroVO datosFiltro){
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	

	/**
	 * A filter id of 0 adds no restriction, and a nonzero id appends an unquoted equality:
	 * pagaduria 12 adds " AND A.id_cat_pagaduria=12 ". Every fragment carries its own leading and
	 * trailing spaces, so the fragments join correctly in any combination.
	 */
	private String constriuirQuery(FiltroVO datosFiltro) { 
		StringBuffer query = new StringBuffer();
		query
		.append("SELECT A.id_orden_descuento, C.numero_prestamo as numPrestamo,A.quincena_ini as quincenaInicio, D.nombre||' '||D.primer_apellido||' '||D.segundo_apellido as nombreDer, D.rfc as rfc, D.num_renrivan as numRenrivan, 0 as recAcumulados FROM orden_descuento as A, od_rechazada as B, credito_otorgado as C, derechohabiente as D,credito_sol as E WHERE A.id_orden_descuento=B.id_orden_descuento AND C.id_credito_otorgado=A.id_credito_otorgado AND B.id_orden_descuento=B.id_orden_descuento AND D.num_renrivan=C.num_renrivan AND E.id_credito_sol=C.id_credito_sol ");

		if(datosFiltro.getIdCatRamo()!= 0){
			query.append(" AND A.id_cat_ramo=" + datosFiltro.getIdCatRamo() + " ");
		}
		if(datosFiltro.getPagaduria()!=0){
			query.append(" AND A.id_cat_pagaduria="+datosFiltro.getPagaduria()+" ");
		}
		
		if(datosFiltro.getIdCatEntidadFed()!=0){
			query.append(" AND C.id_cat_entidad_fed="+datosFiltro.getIdCatEntidadFed()+" ");
		}

		if(datosFiltro.getIdCatDelegacion()!= 0 ){
			query.append(" AND C.id_cat_delegacion="+datosFiltro.getIdCatDelegacion()+" ");
		}
		if(datosFiltro.getIdCatUnidadAdmin()!=0){
			query.append(" AND C.id_cat_unidad_admin="+datosFiltro.getIdCatUnidadAdmin()+" ");
		}
		if(datosFiltro.getIdCatOficina() !=0){
			query.append(" AND A.id_cat_oficina="+datosFiltro.getIdCatOficina()+" ");
		}
		// The status is checked for null before it is compared with 0, so an unset status is
		// skipped rather than failing on unboxing.
		if(datosFiltro.getIdCatEstatusPres()!=null && datosFiltro.getIdCatEstatusPres()!=0 ){
			query.append(" AND D.id_cat_estatus="+datosFiltro.getIdCatEstatusPres()+" ");
		}
		if(datosFiltro.getIdCatTipoPrestamo() !=0){
			query.append(" AND E.id_cat_tipo_prestamo="+datosFiltro.getIdCatTipoPrestamo()+" ");
		}
		if(datosFiltro.getIdCatRechazo() !=0){
			query.append(" AND B.id_cat_rechazo_od="+datosFiltro.getIdCatRechazo()+" ");
		}
		// Both the quincena and the starting year must be nonzero; if either is 0, neither
		// condition is added.
		if(datosFiltro.getQuincenaInicio() !=0 && datosFiltro.getAnioInicial() !=0){
			query.append(" AND A.quincena_ini="+datosFiltro.getQuincenaInicio()+" ")
			     .append("AND A.anio_inicio="+datosFiltro.getAnioInicial()+" ");
		}
		
		// Grouping on every selected column except the constant recAcumulados makes a repeated
		// combination appear once, such as an order that has several rejection rows.
		query.append(" GROUP BY A.id_orden_descuento,C.numero_prestamo,A.quincena_ini,D.rfc,D.num_renrivan,D.nombre,D.primer_apellido,D.segundo_apellido");
		
		System.out.println(query.toString());
		return query.toString();
	} 
	
	

}
