/*
 * Builds and exports the report of current credits for one ramo and a chosen set of pagadurias.
 * generateReport stores a hand-built SQL string under the "QUERY" parameter and sets the report
 * name and the export format from the filter. It then calls the inherited fillReport and
 * exportReport in that order and wraps the exported name in a ReporteVO. The pagaduria ids given
 * to the constructor are read only while the query is built, where they become the IN list.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.ArrayList;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CreditosVigentesReport extends Report implements IReport{
	
	/**
	 * Each element is turned into text with String.valueOf, so the element type does not matter,
	 * but the list must hold at least one element by the time the query is built.
	 */
	private ArrayList listaPagadurias;

	public CreditosVigentesReport(Connection connection, FiltroVO datosfiltro, ArrayList pagadurias) {
		super(connection, datosfiltro);
		this.listaPagadurias = pagadurias;
	}

	
	/**
	 * Returns null when fillReport returns null or exportReport yields no name. fillParameters
	 * runs first so the query is already in parameters when fillReport is called.
	 */
	public ReporteVO generateReport(){
		fillParameters(datosFiltro);
		reportName="CreditosVigentesReport";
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
	 * Year and quincena are written back to back, unquoted and with no separator, so values 5 and
	 * 7 become the constant 57 selected as quincena; they label rows and filter nothing. Rows are
	 * kept only for modalidad 2, a pagaduria in the given list and the filter's ramo. The
	 * restriction to status '3', '5' or '8' sits in the credito_sol join condition, not in WHERE.
	 * Results are sorted by pagaduria, then RFC.
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {
		StringBuilder query = new StringBuilder();
		query.append(
				new StringBuilder() 
				.append("SELECT cat_ramo.id_cat_ramo AS ramo, cat_ramo.denominacion AS ramo_descripcion, cat_pagaduria.id_cat_pagaduria AS pagaduria, cat_pagaduria.descripcion AS pagaduria_descripcion, cat_entidad_fed.id_cat_entidad_fed AS entidad, cat_entidad_fed.nombre AS entidad_descripcion,")
				// La quincena se forma concatenando anio y quincena
				.append(datosFiltro.getAnio())
				.append(datosFiltro.getQuincena())
				.append(" AS quincena,")	
				.append(" credito_otorgado.id_credito_otorgado,")
				.append(" credito_otorgado.fecha_otorgamiento,")
				.append(" derechohabiente.rfc,")
				.append(" derechohabiente.curp,")
				.append(" derechohabiente.num_renrivan AS numero_cuenta,")
				.append(" credito_otorgado.numero_prestamo,")
				.append(" derechohabiente.num_renrivan,")
				.append(" derechohabiente.primer_apellido || ' ' || derechohabiente.segundo_apellido || ' ' ||")
				.append(" derechohabiente.nombre AS nombre_trabajador,")
				.append(" credito_otorgado.plazo,")
				.append(" credito_otorgado.importe_liquido,")
				.append(" credito_otorgado.descuento,")
				.append(" cat_tipo_prestamo.id_cat_tipo_prestamo AS tipo_prestamo,")
				.append(" cat_tipo_prestamo.descripcion AS tipo_prestamo_descripcion,")
				.append(" credito_sol.estatus,")
				.append(" credito_sol.id_credito_sol")
				.append(" FROM")
				.append(" cat_ramo")
				.append(" LEFT JOIN cat_pagaduria")
				.append(" ON cat_ramo.id_cat_ramo = cat_pagaduria.id_cat_ramo")
				.append(" LEFT JOIN cat_delegacion")
				.append(" ON cat_pagaduria.id_cat_delegacion = cat_delegacion.id_cat_delegacion")
				.append(" AND cat_pagaduria.id_cat_entidad_fed = cat_delegacion.id_cat_entidad_fed")
				.append(" LEFT JOIN cat_entidad_fed")
				.append(" ON cat_delegacion.id_cat_entidad_fed = cat_entidad_fed.id_cat_entidad_fed")
				.append(" RIGHT JOIN credito_otorgado")
				.append(" ON cat_delegacion.id_cat_delegacion = credito_otorgado.id_cat_delegacion")
				.append(" AND cat_entidad_fed.id_cat_entidad_fed = credito_otorgado.id_cat_entidad_fed")
				.append(" AND cat_pagaduria.id_cat_pagaduria = credito_otorgado.id_cat_pagaduria")		
				.append(" AND cat_ramo.id_cat_ramo = credito_otorgado.id_cat_ramo")		
				.append(" LEFT JOIN derechohabiente")
				.append(" ON credito_otorgado.num_renrivan = derechohabiente.num_renrivan")
				.append(" RIGHT JOIN credito_sol")
				.append(" ON credito_otorgado.id_credito_sol = credito_sol.id_credito_sol")
				.append(" AND credito_otorgado.num_renrivan = credito_sol.num_renrivan")
				.append(" AND credito_sol.estatus IN ('3', '5', '8')")
				.append(" LEFT JOIN cat_tipo_prestamo")
				.append(" ON credito_sol.id_cat_tipo_prestamo = cat_tipo_prestamo.id_cat_tipo_prestamo")
				.append(" WHERE")
				.append(" cat_ramo.id_cat_modalidad_r = 2")
				.append(" AND  credito_otorgado.id_cat_pagaduria IN (").append(construyeStringPagad()).append(")")
				
				.append(" AND  credito_otorgado.id_cat_ramo=").append(datosFiltro.getIdCatRamo())
				.append(" ORDER BY pagaduria, derechohabiente.rfc").toString());
		System.out.println(query.toString()); 
		return query.toString();
	}

	/**
	 * Prefixes every quoted id with a comma and then deletes the first character, so ids 4 and 7
	 * give ",'4','7'" and then "'4','7'". With an empty list the deletion at index 0 throws
	 * StringIndexOutOfBoundsException.
	 */
	private String construyeStringPagad() {
		StringBuilder pagadurias = new StringBuilder();
		for (Object elemento : listaPagadurias) {
			String idPagaduria = String.valueOf(elemento);
			pagadurias.append(",");
			// quotes inside the id are doubled so it stays a single SQL literal
			pagadurias.append("'" + idPagaduria.replace("'", "''") + "'");
		}
		// Elimina la coma inicial
		pagadurias.deleteCharAt(0);
		System.out.println(pagadurias.toString());
		return pagadurias.toString();
	}

}
