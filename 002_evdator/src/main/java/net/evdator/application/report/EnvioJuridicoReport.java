/*
 * Builds an SQL query for credits that reached status 50 within a date range and passes it to the
 * inherited report machinery as the QUERY parameter. generateReport fills the parameter map and
 * sets the template name and export format on inherited fields. It then runs fillReport and, only
 * if that returns non-null, exportReport. A ReporteVO carrying the exported name comes back only
 * when both succeed; otherwise the result is null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class EnvioJuridicoReport extends Report implements IReport {
	
	public EnvioJuridicoReport(Connection _connection, FiltroVO filtro) {
		super(_connection,filtro);
	}

	/**
	 * Returns null when fillReport yields null or exportReport yields no name, so callers must
	 * treat null as a failed generation.
	 */
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		reportName = "EnvioJuridicoReport";
		exportType = datosFiltro.getFormato();
		if(fillReport() != null){
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteDos = new ReporteVO();
				reporteDos.setNombre(generatedName);
				return reporteDos;
			}
		}
		return null;
	}
	
	private void fillParameters(FiltroVO datosFiltro){
		parameters.put("QUERY", query(datosFiltro).toString());
	}
	
	/**
	 * Both dates are formatted as yyyy-MM-dd, parsed back by Date.valueOf and printed again by its
	 * toString in the same form, so each TO_DATE literal is a yyyy-mm-dd string. A null start or
	 * end date makes format throw.
	 */
	private StringBuffer query(FiltroVO datosFiltro){
		SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
		String fechaIni = smp.format(datosFiltro.getFechaInicial());
		String fechaFin = smp.format(datosFiltro.getFechaFinal());
		String condicion = "";
		// Location filters cascade: a level is applied only when its own id and every level above
		// it are positive. For example, entidad 9, delegacion 0 and unidad 3 yield only " and
		// co.id_cat_entidad_fed=9".
		if (datosFiltro.getIdCatEntidadFed() > 0 ){
			condicion = condicion+" and co.id_cat_entidad_fed="+datosFiltro.getIdCatEntidadFed();
			if (datosFiltro.getIdCatDelegacion() > 0){
				condicion =condicion+" and co.id_cat_delegacion="+datosFiltro.getIdCatDelegacion();
				if (datosFiltro.getIdCatUnidadAdmin() > 0){
					condicion =condicion+" and co.id_cat_unidad_admin="+datosFiltro.getIdCatUnidadAdmin();
					if (datosFiltro.getIdCatOficina() > 0){
						condicion =condicion+" and co.id_cat_oficina="+datosFiltro.getIdCatOficina();
						if (datosFiltro.getIdCatRamo() > 0){
							condicion =condicion+" and co.id_cat_ramo="+datosFiltro.getIdCatRamo();
							if (datosFiltro.getPagaduria() > 0){
								condicion =condicion+" and co.id_cat_pagaduria="+datosFiltro.getPagaduria();
							}
						}
					}
				}
			}
		}
		// The left join to conv_red_int_mor keeps credits without a match, and tuvo_convenio is
		// 'SI' when a match exists and 'NO' otherwise. max(eac.fecha_estatus) gives the latest
		// status date for each grouped credit.
		StringBuffer query = new StringBuffer();
		query.append("SELECT ")
		.append("crim.id_credito_otorgado,co.num_renrivan,co.numero_prestamo, der.rfc,der.curp,(der.nombre||' '||der.primer_apellido||' '||der.segundo_apellido)as nombre, ")
		.append("max(eac.fecha_estatus) as fecha,(CASE WHEN crim.id_credito_otorgado IS NULL THEN 'NO' ELSE 'SI' END) AS tuvo_convenio, ") 
		.append("cef.id_cat_entidad_fed, cef.nombre as entidad, ")
		.append("cd.id_cat_delegacion, cd.descripcion as delegacion, cua.id_cat_unidad_admin, cua.descripcion_unidad_administrativa, ")
		.append("coff.id_cat_oficina,coff.descripcion as oficina, cr.id_cat_ramo, cr.denominacion as ramo, ")
		.append("cp.id_cat_pagaduria, cp.descripcion as pagaduria ")
		.append("FROM ")
		.append("credito_otorgado as co ")
		.append("inner join  derechohabiente as der on der.num_renrivan=co.num_renrivan ")
		.append("left join  conv_red_int_mor as crim on co.id_credito_otorgado=crim.id_credito_otorgado ")
		.append("inner join  estatus_alt_cred as eac on eac.id_credito_otorgado=co.id_credito_otorgado ")
		.append("inner join  cat_entidad_fed as cef on cef.id_cat_entidad_fed=co.id_cat_entidad_fed ")
		.append("inner join  cat_delegacion as cd on cd.id_cat_delegacion=co.id_cat_delegacion ")
		.append("inner join cat_unidad_admin as cua on cua.id_cat_unidad_admin=co.id_cat_unidad_admin ")
		.append("inner join cat_oficina as coff on coff.id_cat_oficina=co.id_cat_oficina ")
		.append("inner join cat_ramo as cr on co.id_cat_ramo=cr.id_cat_ramo ")
		.append("inner join cat_pagaduria as cp on cp.id_cat_pagaduria=co.id_cat_pagaduria ")
		.append("where ")
		.append("eac.id_estatus_alt_cred=50 ")
		.append("and eac.fecha_estatus BETWEEN TO_DATE('"+Date.valueOf(fechaIni)+"', '%Y-%m-%d') and  TO_DATE('"+Date.valueOf(fechaFin)+"', '%Y-%m-%d') ")
		.append(condicion).append(" " )
		.append("group by crim.id_credito_otorgado,co.num_renrivan,der.rfc,der.curp,der.nombre,der.primer_apellido,der.segundo_apellido,cef.id_cat_entidad_fed,cef.nombre, ")
		.append("cd.id_cat_delegacion,cd.descripcion,cua.id_cat_unidad_admin,cua.descripcion_unidad_administrativa, coff.id_cat_oficina,coff.descripcion, ")
		.append("cr.id_cat_ramo, cr.denominacion, cp.id_cat_pagaduria, cp.descripcion, co.id_credito_otorgado,co.numero_prestamo ");
		// The finished SQL is echoed to standard output before it is returned.
		System.out.println(query);
		return query;
	}

}
