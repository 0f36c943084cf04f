/*
 * Builds an explicit INNER JOIN query from credito_otorgado through the catalogs, derechohabiente,
 * credito_sol, orden_descuento and regularizacion, keeping only regularizations dated within the
 * filter's initial and final dates. The query is stored as the QUERY parameter, and then the
 * RegularizadosModulo1 template is filled over the JDBC connection and exported. fillParameters
 * must run before fillReport so the parameter is in the map the filler receives. Optional filters
 * add AND conditions on credito_otorgado columns; a zero id or an empty pagaduria leaves that
 * dimension open.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Crea un reporte con los creditos regularizados en un rango de fechas.
 */
public class RegularizadosModulo1Report extends Report implements IReport {
		
	/**
	 *  Constructor
	 * @param connection Conexión con la Base de Datos
	 * @param datosFiltro FiltroVO con los datos solicitados por el usuario
	 */
	public RegularizadosModulo1Report(Connection connection, FiltroVO datosFiltro){
		super(connection, datosFiltro);
	}
	
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		// Replaces the name set by the base constructor, so /reports/RegularizadosModulo1.jasper
		// is the template filled.
		reportName = "RegularizadosModulo1";
		exportType = datosFiltro.getFormato();
		if(fillReport()!=null){
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		// Null covers both a failed fill and a failed export.
		return null;
	}
	
	
	/**
	 * Asigna el valor del query que regresa los datos para la el reporte generado a un parametro.
	 * @param datosFiltro
	 */
	private void fillParameters(FiltroVO datosFiltro){
		
		// The key "QUERY" goes into the shared map that fillReport passes to Jasper.
		parameters.put("QUERY", constriuirQuery(datosFiltro));		
	}
	
	/**
	 * Contruye el query que regresa los datos para la el reporte generado
	 * @param datosFiltro
	 * @return
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {
		// Both dates are required; a null getFechaInicial or getFechaFinal fails here. Converting
		// to java.sql.Date makes the literal print as year-month-day with no time of day.
		Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
		StringBuilder query = new StringBuilder();
			
		query.append("SELECT co.id_cat_unidad_admin, cua.descripcion_unidad_administrativa, co.id_cat_delegacion, cd.descripcion AS delgacion, co.id_cat_pagaduria,cp.descripcion AS pagaduria, ");
			// The full name is built by concatenating three columns with single spaces.
			query.append("co.id_cat_entidad_fed,cef.nombre AS entidad, co.id_cat_ramo,ram.denominacion AS ramo, co.num_renrivan, der.curp, der.rfc, der.nombre||' '||der.primer_apellido||' '||der.segundo_apellido AS nombre_c, ");
				// The start and end quincenas are returned as text of the form year-quincena, for
				// example year 2 and quincena 5 give "2-5".
				query.append("co.numero_prestamo,ctp.descripcion AS t_prestamo, co.fecha_otorgamiento, ord.anio_inicio||'-'||ord.quincena_ini AS quincena_ini, ord.anio_fin||'-'||ord.quincena_fin AS quincena_fin, ");
			query.append("ord.importe AS Descuentoe, co.id_credito_otorgado, reg.id_regularizacion ");
		query.append("FROM credito_otorgado AS co ");
			query.append("INNER JOIN cat_unidad_admin AS cua ON co.id_cat_unidad_admin=cua.id_cat_unidad_admin ");
			query.append("INNER JOIN cat_delegacion AS cd ON co.id_cat_delegacion=cd.id_cat_delegacion ");
			query.append("INNER JOIN cat_pagaduria AS cp ON co.id_cat_pagaduria=cp.id_cat_pagaduria ");
			query.append("INNER JOIN cat_entidad_fed AS cef ON co.id_cat_entidad_fed=cef.id_cat_entidad_fed ");
			query.append("INNER JOIN cat_ramo AS ram ON co.id_cat_ramo=ram.id_cat_ramo ");
			query.append("INNER JOIN derechohabiente AS der ON co.num_renrivan=der.num_renrivan ");
			query.append("INNER JOIN credito_sol AS cs ON cs.id_credito_sol=co.id_credito_sol ");
			query.append("INNER JOIN cat_tipo_prestamo AS ctp ON ctp.id_cat_tipo_prestamo=cs.id_cat_tipo_prestamo ");
			// A credit with several discount orders yields one row per order; no GROUP BY follows,
			// so rows are not merged.
			query.append("INNER JOIN orden_descuento AS ord ON co.id_credito_otorgado=ord.id_credito_otorgado ");
			// The order, not the credit, points to the regularization, so only orders linked to a
			// regularization appear.
			query.append("INNER JOIN regularizacion AS reg ON ord.id_regularizacion=reg.id_regularizacion ");
		// BETWEEN includes both end dates. This clause starts with a space and has none after it,
		// so each filter below begins with " AND".
		query.append(" WHERE reg.fecha_regularizacion BETWEEN '" + fechaIni + "' and '" + fechaFin + "'");

		
	
		// A null or empty pagaduria skips this condition; any other text is compared literally
		// after single quotes are doubled.
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
			// Se escapan las comillas simples del valor capturado
			query.append(" AND co.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
		}

		// A zero id means no filter, and the same rule holds for each numeric filter below.
		if (datosFiltro.getIdCatRamo() != 0) {
			query.append(" AND co.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");
		}

		if (datosFiltro.getIdCatEntidadFed() != 0) {
			query.append(" AND co.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
		}

		if (datosFiltro.getIdCatDelegacion() != 0){
			query.append(" AND co.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");
		}

		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND co.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}

		if (datosFiltro.getIdCatOficina() != 0) {
			query.append(" AND co.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
		}

		// The built SQL is written to standard output before it is returned.
		System.out.println(query.toString());

		return query.toString();
	}

}
