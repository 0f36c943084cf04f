/*
 * Builds a SQL text that joins fourteen tables through WHERE conditions and stores it as the QUERY
 * report parameter. The base Report then fills the compiled RegularizadosDescuentoFOVISSTE
 * template over the JDBC connection and exports it in the filter's format. generateReport must
 * call fillParameters before fillReport, so that QUERY is already in the map passed to the filler.
 * Optional filter values add extra AND conditions; a zero id, or a null or empty pagaduria, leaves
 * that dimension unfiltered. The result is a ReporteVO holding the generated file name, or null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class RegularizadosDescuentoFOVISSTEReport  extends Report implements IReport {
	
	/**
	 *  Constructor
	 * @param connection Conexión con la Base de Datos
	 * @param datosFiltro FiltroVO con los datos solicitados por el usuario
	 */
	public RegularizadosDescuentoFOVISSTEReport(Connection connection, FiltroVO datosFiltro){
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		// Overrides the name the base constructor took from datosFiltro.getReportName(), so the
		// fill step loads /reports/RegularizadosDescuentoFOVISSTE.jasper.
		reportName = "RegularizadosDescuentoFOVISSTE";
		exportType = datosFiltro.getFormato();
		// fillReport returns null only on a JRException; a fill that yields zero pages throws
		// error 3017 instead of returning.
		if(fillReport()!=null){
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		// Reached both when filling fails and when exportReport returns null.
		return null;
	}
	
	/**
	 * Asigna el valor del query que regresa los datos para la el reporte generado a un parametro.
	 * @param datosFiltro
	 */
	private void fillParameters(FiltroVO datosFiltro){
		// The key must stay "QUERY", because this map is handed unchanged to the Jasper fill.
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}
	
	/**
	 * Contruye el query que regresa los datos para la el reporte generado
	 * @param datosFiltro
	 * @return
	 */
	private String constriuirQuery(FiltroVO datosFiltro){
		
		StringBuffer query = new StringBuffer();
		// porcentajeConciliacion is the deduction as a percent of sueldo_sar: a deduction of 250
		// over a sueldo_sar of 5000 gives 250*100/5000 = 5. The count aggregate is what makes the
		// GROUP BY at the end necessary.
		query.append("SELECT C.nombre as nombreEntidad, D.descripcion as nombreDelegacion, E.descripcion_unidad_administrativa as nombreUnidadAdmin, K.denominacion as nombreRamo, F.descripcion as nombrePagaduria, G.num_renrivan as numRenrivan, G.rfc as rfc, G.curp as curp, G.nombre || ' ' || G.primer_apellido || ' ' || G.segundo_apellido as nombreDere, B.numero_prestamo as numPrestamo, H.descripcion as tipoPrestamo, B.fecha_otorgamiento as fechaOtor, I.deduccion_fovissste as descuetoFovissste, ((I.deduccion_fovissste * 100)/J.sueldo_sar) as porcentajeConciliacion, count(B.numero_prestamo) as contPrestamos ");
		// The tables are listed with commas, so every join is an inner join written in the WHERE
		// clause; a row appears only if each of the fourteen tables has a match.
		query.append("FROM orden_descuento A, credito_otorgado B, cat_entidad_fed C, cat_delegacion D, cat_unidad_admin E, cat_pagaduria F, derechohabiente G, cat_tipo_prestamo H, deduccion I, plaza J, cat_ramo K, cat_ramo_especial L, regularizacion M, credito_sol N ");
		// The WHERE keyword is written here once, so every condition appended later, including the
		// optional filters, must start with AND and end with a space.
		query.append("WHERE     B.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND A.id_cat_pagaduria=F.id_cat_pagaduria ");
		query.append("AND A.id_cat_ramo=F.id_cat_ramo ");
		query.append("AND B.id_cat_pagaduria=A.id_cat_pagaduria ");
		query.append("AND B.id_cat_ramo=A.id_cat_ramo ");
		query.append("AND B.id_cat_delegacion=F.id_cat_delegacion ");
		query.append("AND B.id_cat_entidad_fed=F.id_cat_entidad_fed ");
		query.append("AND L.id_cat_pagaduria=B.id_cat_pagaduria ");
		query.append("AND L.id_cat_ramo=B.id_cat_ramo ");
		query.append("AND E.id_cat_unidad_admin=L.id_cat_unidad_admin ");
		query.append("AND K.id_cat_ramo=B.id_cat_ramo ");
		query.append("AND N.id_credito_sol=B.id_credito_sol ");
		query.append("AND I.id_cat_pagaduria=B.id_cat_pagaduria ");
		query.append("AND I.id_plaza=J.id_plaza ");
		query.append("AND J.id_cat_pagaduria=B.id_cat_pagaduria ");
		query.append("AND J.num_renrivan=B.num_renrivan ");
		query.append("AND G.num_renrivan=B.num_renrivan ");
		// M is joined only by credit id and none of its columns is selected, so it only limits the
		// rows to credits that have at least one regularizacion row.
		query.append("AND M.id_credito_otorgado=B.id_credito_otorgado ");
		query.append("AND N.id_cat_tipo_prestamo=H.id_cat_tipo_prestamo ");
		query.append("AND C.id_cat_entidad_fed=F.id_cat_entidad_fed ");
		query.append("AND D.id_cat_delegacion=F.id_cat_delegacion ");
		
		
		// Zero means no ramo filter; otherwise the numeric id is compared as a quoted literal.
		if (datosFiltro.getIdCatRamo() != 0) {
			query.append("AND A.id_cat_ramo='" + datosFiltro.getIdCatRamo() + "' ");
		}

		// A null or empty pagaduria skips this condition; any other text is compared literally
		// after single quotes are doubled.
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
			// Se escapan las comillas simples del valor capturado
			query.append("AND A.id_cat_pagaduria='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");
		}
		
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			query.append("AND F.id_cat_entidad_fed='" + datosFiltro.getIdCatEntidadFed() + "' ");
		}
		
		if (datosFiltro.getIdCatDelegacion() != 0){
			query.append("AND F.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' ");	
		}
		

		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append("AND L.id_cat_unidad_admin='" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		
		// The oficina filter works on A, the discount order, rather than on the pagaduria catalog.
		if (datosFiltro.getIdCatOficina() != 0) {
			query.append("AND A.id_cat_oficina='" + datosFiltro.getIdCatOficina() + "' ");
		}
		
		// Every non-aggregated column of the SELECT is listed here, so a column added to the
		// SELECT must also be added here or the count query is rejected.
		query.append(" GROUP BY C.nombre, D.descripcion, E.descripcion_unidad_administrativa, K.denominacion, F.descripcion, G.num_renrivan, G.rfc, G.curp, G.nombre, G.primer_apellido, G.segundo_apellido, B.numero_prestamo, H.descripcion, B.fecha_otorgamiento, I.deduccion_fovissste, J.sueldo_sar");

		// The full SQL is written to standard output on every build.
		System.out.println(query.toString());

		return query.toString();
		
	}

		
}
