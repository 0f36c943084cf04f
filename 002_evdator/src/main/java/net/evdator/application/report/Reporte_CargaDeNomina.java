/*
 * Produces the payroll-load report by building SQL text and handing it to the template as QUERY,
 * together with a fixed title. generateReport builds the parameters, names the template and export
 * format, then fills and exports. It returns a ReporteVO with the export name, or null when either
 * step yields nothing. Each result row joins state, delegation, administrative unit, paying
 * office, payroll and payroll load, and spreads the load status across per-fortnight columns.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JasperPrint;

public class Reporte_CargaDeNomina extends Report implements IReport {
 

	public Reporte_CargaDeNomina(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	public ReporteVO generateReport() {

		
		// Parameters are set first because fillReport takes no arguments.
		fillParameters();
		this.reportName = "CargaDeNominaReport_Report";
		this.exportType = datosFiltro.getFormato();
		JasperPrint jp = fillReport();
		if (jp != null) {
			String resulName = exportReport();
			if (resulName != null) {
				ReporteVO reporte = new ReporteVO();
				reporte.setNombre(resulName);
				return reporte;
			}
		}
		return null;
		
	}

	private void fillParameters() {
		// Every fragment either ends with a space or the next one starts with a comma, so the
		// pieces join into valid SQL; keep that pattern when adding clauses.
		StringBuilder queryPart = new StringBuilder();
		
		queryPart.append("SELECT cef.id_cat_entidad_fed as entidad ");
		queryPart.append(",cd.descripcion as delegacion ");
		queryPart.append(",cua.descripcion_unidad_administrativa as unidad_administrativa");
		queryPart.append(", cp.id_cat_ramo as ramo, cp.id_cat_pagaduria as pagaduria ");
		queryPart.append(",cp.descripcion as desc_pag, nom.anio, cn.id_cat_tipo_nomina as tipo_nom");
		// Pivot of the fortnight: each row fills only the column for its own fortnight with the
		// load status id and puts 0 in the others. A row with fortnight 3 and status 2 gives q3=2
		// and 0 in every other q column.
		queryPart.append(", case when nom.quincena=1 then cn.id_cat_estatus_nom else  0 end as q1");
		queryPart.append(", case when nom.quincena=2 then cn.id_cat_estatus_nom else  0 end as q2");
		queryPart.append(", case when nom.quincena=3 then cn.id_cat_estatus_nom else  0 end as q3");
		queryPart.append(", case when nom.quincena=4 then cn.id_cat_estatus_nom else  0 end as q4");
		queryPart.append(", case when nom.quincena=5 then cn.id_cat_estatus_nom else  0 end as q5");
		queryPart.append(", case when nom.quincena=6 then cn.id_cat_estatus_nom else  0 end as q6" );
		queryPart.append(", case when nom.quincena=7 then cn.id_cat_estatus_nom else  0 end as q7" );
		queryPart.append(", case when nom.quincena=8 then cn.id_cat_estatus_nom else  0 end as q8" );
		queryPart.append(", case when nom.quincena=7 then cn.id_cat_estatus_nom else  0 end as q7" );
		queryPart.append(", case when nom.quincena=8 then cn.id_cat_estatus_nom else  0 end as q8" );
		queryPart.append(", case when nom.quincena=9 then cn.id_cat_estatus_nom else  0 end as q9" );
		queryPart.append(", case when nom.quincena=10 then cn.id_cat_estatus_nom else 0 end as q10");
		queryPart.append(", case when nom.quincena=11 then cn.id_cat_estatus_nom else 0 end as q11");
		queryPart.append(", case when nom.quincena=12 then cn.id_cat_estatus_nom else 0 end as q12");
		queryPart.append(", case when nom.quincena=13 then cn.id_cat_estatus_nom else 0 end as q13");
		queryPart.append(", case when nom.quincena=14 then cn.id_cat_estatus_nom else 0 end as q14");
		queryPart.append(", case when nom.quincena=15 then cn.id_cat_estatus_nom else 0 end as q15");
		queryPart.append(", case when nom.quincena=16 then cn.id_cat_estatus_nom else 0 end as q16");
		queryPart.append(", case when nom.quincena=17 then cn.id_cat_estatus_nom else 0 end as q17");
		queryPart.append(", case when nom.quincena=18 then cn.id_cat_estatus_nom else 0 end as q18");
		queryPart.append(", case when nom.quincena=19 then cn.id_cat_estatus_nom else 0 end as q19");
		queryPart.append(", case when nom.quincena=20 then cn.id_cat_estatus_nom else 0 end as q20");
		queryPart.append(", case when nom.quincena=21 then cn.id_cat_estatus_nom else 0 end as q21");
		queryPart.append(", case when nom.quincena=22 then cn.id_cat_estatus_nom else 0 end as q22");
		queryPart.append(", case when nom.quincena=23 then cn.id_cat_estatus_nom else 0 end as q23");
		queryPart.append(", case when nom.quincena=24 then cn.id_cat_estatus_nom else 0 end as q24 ");
		queryPart.append("FROM cat_entidad_fed as cef inner join cat_delegacion as cd on cef.id_cat_entidad_fed = cd.id_cat_entidad_fed ");
		queryPart.append("inner join cat_unidad_admin as cua on cd.id_cat_delegacion=cua.id_cat_delegacion ");
		queryPart.append("inner join cat_pagaduria as cp on cua.id_cat_delegacion= cp.id_cat_delegacion ");
		queryPart.append("inner join nomina as nom on cp.id_cat_ramo=nom.id_cat_ramo ");
		queryPart.append("inner join carga_nomina as cn on cn.id_carga_nomina=nom.id_carga_nomina ");
		// Year and payroll type are always applied, and their values are concatenated as they come
		// from the filter.
		queryPart.append("WHERE nom.anio="+datosFiltro.getAnio()+" ");
		queryPart.append("AND cn.id_cat_tipo_nomina="+datosFiltro.getIdCatTipoNomina()+" ");
			
		
		// A zero id means no filter. With state 0, delegation 5 and unit 0, only the delegation
		// clause is added; with all three at zero, only year and type limit the rows.
		if (datosFiltro.getIdCatEntidadFed() != 0){
			queryPart.append("AND cp.Id_cat_entidad_fed=" + datosFiltro.getIdCatEntidadFed() + " ");
		}
    	if (datosFiltro.getIdCatDelegacion() != 0){
    		queryPart.append("AND cp.id_cat_delegacion=" + datosFiltro.getIdCatDelegacion()+ " ");
    	}
    	if (datosFiltro.getIdCatUnidadAdmin() != 0){
    		queryPart.append("AND cua.id_cat_unidad_admin=" + datosFiltro.getIdCatUnidadAdmin()+" ");
    	}
		
	 	
		
		// The template receives the finished SQL as QUERY; no image or subtitle is set here.
		parameters.put("TITLE", "REPORTE DE CARGA DE NOMINA");
		
		parameters.put("QUERY", queryPart.toString());
	}
	
	

}
