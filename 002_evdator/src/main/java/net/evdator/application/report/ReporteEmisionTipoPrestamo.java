/*
 * Builds a per-ramo count of granted loans by month over the filter's year range, optionally
 * limited to one loan type by its description. fillParameters assembles the SQL through
 * generateQuery and passes it along with a header image and the two filter dates. generateReport
 * runs the inherited fill and export steps and wraps the exported name in a ReporteVO, returning
 * null if either step yields null. Each result row carries an ESTA flag: 1 marks ramos with loans
 * granted in range, 0 marks ramos with loans outside it.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteEmisionTipoPrestamo extends Report implements IReport {
	
	public ReporteEmisionTipoPrestamo(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/**
	 * fillParameters runs first so the parameters map already holds the query when fillReport is
	 * called.
	 */
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ReporteEmisionTipoPrestamo";
		exportType = datosFiltro.getFormato();
		if (fillReport() != null) {
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters() {
		// headerURL comes from the Report superclass. FECHAINICIO and FECHAFIN pass the filter
		// dates unchanged, while the query itself compares only their years.
		parameters.put("HEADER_IMAGE", headerURL);
		parameters.put("QUERY", generateQuery());
		parameters.put("FECHAINICIO", datosFiltro.getFechaInicial());	 
		parameters.put("FECHAFIN", datosFiltro.getFechaFinal());
	}
	
	/**
	 * Two SELECTs joined by UNION ALL. The ESTA = 1 half counts loans granted within the filter's
	 * year range: COUNT(DISTINCT CASE ... THEN loan id) per month and COUNT(DISTINCT loan id) for TOTAL. For example, one loan
	 * granted in month 3 adds 1 to marzo and 1 to TOTAL. The ESTA = 0 half takes ramos whose loans
	 * fall outside the range and outputs TOTAL 0, with month sums of zero or null. Only the year
	 * of each filter date is compared, so day and month are ignored. The documento and
	 * doc_cancelado conditions sit in the LEFT JOIN's ON clause, so they never remove ramo rows.
	 */
	private String generateQuery() {
		
		String sql = "";
		
		// Counting distinct loan ids keeps a loan joined to several documento rows from being
		// counted more than once. For example, a loan granted in month 7 with three matching
		// documents adds 1 to julio, not 3.
		sql += "SELECT 1 AS ESTA," +
				"cat_ramo.id_cat_ramo as id_ramo," +
				"cat_ramo.denominacion as ramo," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=1 THEN credito_otorgado.id_credito_otorgado END) AS enero," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=2 THEN credito_otorgado.id_credito_otorgado END) AS febrero," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=3 THEN credito_otorgado.id_credito_otorgado END) AS marzo," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=4 THEN credito_otorgado.id_credito_otorgado END) AS abril," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=5 THEN credito_otorgado.id_credito_otorgado END) AS mayo," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=6 THEN credito_otorgado.id_credito_otorgado END) as junio," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=7 THEN credito_otorgado.id_credito_otorgado END) AS julio," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=8 THEN credito_otorgado.id_credito_otorgado END) AS agosto," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=9 THEN credito_otorgado.id_credito_otorgado END) AS septiembre," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=10 THEN credito_otorgado.id_credito_otorgado END) AS octubre," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=11 THEN credito_otorgado.id_credito_otorgado END) AS noviembre," +
				"COUNT (DISTINCT CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=12 THEN credito_otorgado.id_credito_otorgado END) AS diciembre," +
		"COUNT (DISTINCT credito_otorgado.id_credito_otorgado)" +
		"AS TOTAL" +
		" FROM cat_ramo "+
		"LEFT JOIN credito_otorgado ON cat_ramo.id_cat_ramo = credito_otorgado.id_cat_ramo" +
		" LEFT JOIN credito_sol ON credito_sol.id_credito_sol = credito_otorgado.id_credito_sol" +
		" LEFT JOIN cat_tipo_prestamo ON credito_sol.id_cat_tipo_prestamo = cat_tipo_prestamo.id_cat_tipo_prestamo" +
		" LEFT JOIN documento" +
		" ON credito_otorgado.id_credito_otorgado = documento.id_credito_otorgado" +
		" AND YEAR(documento.fecha_emision) BETWEEN  YEAR('"+datosFiltro.getFechaInicial()+"') AND YEAR('"+datosFiltro.getFechaFinal()+"')" +
		"AND documento.id_documento NOT IN" +
		"("+
		   "SELECT doc_cancelado.id_documento" +
		   " FROM doc_cancelado" +
		   " WHERE YEAR(doc_cancelado.fecha) BETWEEN  YEAR('"+datosFiltro.getFechaInicial()+"') AND YEAR('"+datosFiltro.getFechaFinal()+"')" +			
		")"+
		"WHERE YEAR(credito_otorgado.fecha_otorgamiento) BETWEEN  YEAR('"+datosFiltro.getFechaInicial()+"') AND YEAR('"+datosFiltro.getFechaFinal()+"')";
		// The loan-type condition is added to this half only when a description is set, and the
		// same condition is repeated for the second half so both halves cover the same loan types.
		if (datosFiltro.getDescripcionTipoPrestamo()!= null) {
			sql +="AND cat_tipo_prestamo.descripcion =" + toSqlLiteral(datosFiltro.getDescripcionTipoPrestamo());
		}
		// Grouping also by credito_sol.id_cat_tipo_prestamo gives one row per ramo and loan type,
		// so a ramo with loans of two types yields two ESTA = 1 rows.
		sql +=	"GROUP BY credito_otorgado.id_cat_ramo, cat_ramo.id_cat_ramo, cat_ramo.denominacion," +
				"credito_sol.id_cat_tipo_prestamo" +
				" UNION ALL" +
				" SELECT 0 AS ESTA," +
				"cat_ramo.id_cat_ramo as id_ramo," +
				"cat_ramo.denominacion as ramo," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=1THEN 0 END) AS enero," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=2THEN 0 END) AS febrero," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=3THEN 0 END) AS marzo," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=4THEN 0 END) AS abril," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=5THEN 0 END) AS mayo," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=6THEN 0 END) as junio," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=7THEN 0 END) AS julio," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=8THEN 0 END) AS agosto," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=9THEN 0 END) AS septiembre," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=10THEN 0 END) AS octubre," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=11THEN 0 END) AS noviembre," +
				"SUM (CASE WHEN MONTH(credito_otorgado.fecha_otorgamiento)=12THEN 0 END) AS diciembre," +
		"0 AS TOTAL" +
		" FROM cat_ramo " +
		"LEFT JOIN credito_otorgado ON cat_ramo.id_cat_ramo = credito_otorgado.id_cat_ramo" +
		" LEFT JOIN credito_sol ON credito_sol.id_credito_sol = credito_otorgado.id_credito_sol" +
		" LEFT JOIN cat_tipo_prestamo ON credito_sol.id_cat_tipo_prestamo = cat_tipo_prestamo.id_cat_tipo_prestamo" +
		" LEFT JOIN documento" +
		" ON credito_otorgado.id_credito_otorgado = documento.id_credito_otorgado" +
		" AND YEAR(documento.fecha_emision) BETWEEN  YEAR('"+datosFiltro.getFechaInicial()+"') AND YEAR('"+datosFiltro.getFechaFinal()+"')" +
		"AND documento.id_documento NOT IN" +
		"("+
		   "SELECT doc_cancelado.id_documento" +
		   " FROM doc_cancelado" +
		   " WHERE YEAR(doc_cancelado.fecha) BETWEEN  YEAR('"+datosFiltro.getFechaInicial()+"') AND YEAR('"+datosFiltro.getFechaFinal()+"')" +			
		")"+
		"WHERE YEAR(credito_otorgado.fecha_otorgamiento) NOT BETWEEN  YEAR('"+datosFiltro.getFechaInicial()+"') AND YEAR('"+datosFiltro.getFechaFinal()+"')";				
		// A ramo with no loans at all has a null fecha_otorgamiento, which satisfies neither
		// BETWEEN nor NOT BETWEEN, so it appears in neither half. A ramo with loans both inside
		// and outside the range yields rows from both halves.
		if (datosFiltro.getDescripcionTipoPrestamo()!= null) {
			sql +="AND cat_tipo_prestamo.descripcion =" + toSqlLiteral(datosFiltro.getDescripcionTipoPrestamo());
		}
		// The closing ORDER BY sorts the combined UNION ALL result by ramo id, so both halves'
		// rows for one ramo sit together.
		sql +=	"GROUP BY credito_otorgado.id_cat_ramo, cat_ramo.id_cat_ramo, cat_ramo.denominacion," +
				"credito_sol.id_cat_tipo_prestamo" +
				" ORDER BY cat_ramo.id_cat_ramo";

		return sql;
		}

	/**
	 * Wraps the value in single quotes and doubles each embedded quote, so a'b becomes 'a''b'. A
	 * null value would throw, which is why both callers check for null first.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}
	}
