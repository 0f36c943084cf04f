/*
 * Builds a yearly, per-loan-type report of document amounts split into twelve month columns, and
 * hands it to the Report base to fill and export. generateReport first loads the parameter map
 * with the header image, the generated SQL text and a title carrying the filter's year. It then
 * sets the template name and export format, fills, exports, and wraps the exported name in a
 * ReporteVO, or returns null if either step yields null. generateQuery puts together one SQL
 * string from five UNION ALL branches, one per concept, each summing doc.monto per loan type and
 * month. The filter's loan type and delegation ids narrow every innermost SELECT when positive,
 * and its year selects documents by issue date or by cancellation date depending on the branch.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Declares no fields of its own: the connection, datosFiltro, the parameters map, headerURL,
 * reportName, exportType, fillReport and exportReport all come from Report. This class supplies
 * only the parameter values, the template name and the query.
 */
public class ReporteResumenComparativoOtorgamientoCredito extends Report implements IReport {
	/**
	 * Nothing is read from the filter here. Its year, format and ids are read later, when
	 * generateReport and generateQuery run.
	 */
	public ReporteResumenComparativoOtorgamientoCredito(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/**
	 * Returns a ReporteVO holding only the generated name, or null when filling or exporting
	 * yields null, so callers must check for null before using the result.
	 */
	@Override
	public ReporteVO generateReport() {
		// Runs first so that HEADER_IMAGE, QUERY and TITLE are already in the map when fillReport
		// is called. Moving it after fillReport would fill the report without the query text.
		fillParameters();
		// The template name and exportType are assigned on the object before fillReport and
		// exportReport, which take no arguments here. They must therefore be set before those
		// calls.
		reportName = "ReporteResumenComparativoOtorgamientoCredito_Main";
		// The export format is taken from the filter without any check or mapping.
		exportType = datosFiltro.getFormato();
		// A null from fillReport skips the export and ends in the final return null. Any non-null
		// value allows the export, and the value itself is not used otherwise.
		if (fillReport() != null) {
			// The name returned by exportReport is the only output this method passes back to its
			// caller.
			String generatedName = exportReport();
			if (generatedName != null) {
				// Only the name is set. Every other field of the ReporteVO keeps the value its
				// constructor gives it.
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		// Reached when fillReport returns null, or when exportReport returns null after a
		// successful fill.
		return null;
	}

	/**
	 * Writes three entries into the parameters map. Calling it again overwrites the same three
	 * keys, including a freshly rebuilt query string.
	 */
	private void fillParameters() {
		// headerURL is stored as-is under HEADER_IMAGE.
		parameters.put("HEADER_IMAGE", headerURL);
		// Calling generateQuery here means the whole SQL string is rebuilt, and printed, every
		// time the parameters are filled.
		parameters.put("QUERY", generateQuery());
		// The three literals join with no separator beyond their own trailing spaces, and the year
		// is appended through plain string conversion after "EJERCICIO ".
		parameters.put("TITLE", "RESUMEN COMPARATIVO DE CIFRAS DE EMISIÓN DE DOCUMENTOS " + "DE OTORGAMIENTO DE " + "CRÉDITO EN EL EJERCICIO " + datosFiltro.getAnio());
	}

	/**
	 * Builds the query by string concatenation, placing the filter's loan type id, delegation id
	 * and year into the fixed text. Worked example for one loan type and January, with 1000 issued
	 * and 200 cancelled in the filter year: OTORG 1 = 1000, CANC = 200, OTORG = 1000 - 200 = 800,
	 * DIF 1 = 1000 - 800 = 200, DIF 2 = 200 - 200 = 0. Each concept is recomputed from the base
	 * tables inside its own branch, not read from another branch.
	 */
	private String generateQuery() {
		// One row per loan type and concept (OTORG 1, OTORG, DIF 1, CANC, DIF 2) with monthly totals
		String queryInicial = "";

		// Branch 1, concept 'OTORG 1', order_column 1: the issued amounts. The outer SELECT
		// re-sums val_ene..val_dic grouped by order_column, concept and loan type, so each branch
		// ends up as one row per loan type. UNION ALL matches columns by position, so every branch
		// must list order_column, concepto, id, description and the twelve months in this exact
		// order. Each CASE puts doc.monto into the month of fecha_emision and adds 0 to the
		// others. For example, a March document with monto 500 adds 500 to val_mar only.
		queryInicial = queryInicial + "SELECT order_column, concepto, id_tipo_prestamo, "
				+ "descripcion_tipo_prestamo, " + "SUM(val_ene) AS ene, SUM(val_feb) AS feb, SUM(val_mar) AS mar, "
				+ "SUM(val_abr) AS abr, SUM(val_may) AS may, SUM(val_jun) AS jun, " + "SUM(val_jul) AS jul, "
				+ "SUM(val_ago) AS ago, SUM(val_sep) AS sep, SUM(val_oct) AS oct, " + "SUM(val_nov) AS nov, "
				+ "SUM(val_dic) AS dic " + "FROM ( " + "SELECT 1 AS order_column, 'OTORG 1' AS concepto" + ", "
				+ "tp.id_cat_tipo_prestamo AS id_tipo_prestamo" + ", "
				+ "tp.descripcion AS descripcion_tipo_prestamo, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 1  THEN doc.monto ELSE 0 END) AS val_ene, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 2  THEN doc.monto ELSE 0 END) AS val_feb, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 3  THEN doc.monto ELSE 0 END) AS val_mar, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 4  THEN doc.monto ELSE 0 END) AS val_abr, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 5  THEN doc.monto ELSE 0 END) AS val_may, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 6  THEN doc.monto ELSE 0 END) AS val_jun, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 7  THEN doc.monto ELSE 0 END) AS val_jul, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 8  THEN doc.monto ELSE 0 END) AS val_ago, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 9  THEN doc.monto ELSE 0 END) AS val_sep, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 10  THEN doc.monto ELSE 0 END) AS val_oct, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 11  THEN doc.monto ELSE 0 END) AS val_nov, "
				+ "SUM(CASE WHEN MONTH(doc.fecha_emision) = 12  THEN doc.monto ELSE 0 END) AS val_dic "
				+ "FROM cat_tipo_prestamo tp, OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER documento doc)) "
				+ "WHERE tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo " + "AND cs.id_credito_sol = co.id_credito_sol "
				+ "AND co.id_credito_otorgado = doc.id_credito_otorgado";
		// The loan type filter applies only when the id is greater than 0, so zero or a negative
		// value means all loan types. This check is repeated in all eleven innermost SELECTs. A
		// change to it must be made in every one, or the concepts will be computed over different
		// sets of documents.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// The id is appended as a bare numeric literal in the SQL text.
			queryInicial = queryInicial + " AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter follows the same rule, applied only when greater than 0, and
		// restricts on the granted credit's id_cat_delegacion.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Appended as a bare numeric literal, like the loan type id.
			queryInicial = queryInicial + " AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes branch 1: only documents with id_cat_estatus_doc 2 whose issue year equals the
		// filter's year are counted. Next is the 'CANC' branch with order_column 4, placed second
		// in the text. The ORDER BY at the end, not its position here, decides where it appears.
		// It extends the join chain to doc_cancelado by id_documento and puts doc.monto, the
		// document's own amount, into the month of docc.fecha, the cancellation date.
		queryInicial = queryInicial + " AND doc.id_cat_estatus_doc = 2 AND YEAR(doc.fecha_emision) = "
				+ datosFiltro.getAnio()
				+ " GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion "
				+ "UNION ALL "
				+ "SELECT "
				+ "4 AS order_column"
				+ ", 'CANC' AS concepto"
				+ ", "
				+ "tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ ", "
				+ "tp.descripcion AS descripcion_tipo_prestamo"
				+ ", "
				+ "SUM(CASE WHEN MONTH(docc.fecha) = 1  THEN doc.monto ELSE 0 END) AS val_ene"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 2  THEN doc.monto ELSE 0 END) AS val_feb"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 3  THEN doc.monto ELSE 0 END) AS val_mar"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 4  THEN doc.monto ELSE 0 END) AS val_abr"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 5  THEN doc.monto ELSE 0 END) AS val_may"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 6  THEN doc.monto ELSE 0 END) AS val_jun"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 7  THEN doc.monto ELSE 0 END) AS val_jul"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 8  THEN doc.monto ELSE 0 END) AS val_ago"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 9  THEN doc.monto ELSE 0 END) AS val_sep"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 10  THEN doc.monto ELSE 0 END) AS val_oct"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 11  THEN doc.monto ELSE 0 END) AS val_nov"
				+ ", " + "SUM(CASE WHEN MONTH(docc.fecha) = 12  THEN doc.monto ELSE 0 END) AS val_dic" + " FROM" + " cat_tipo_prestamo tp"
				+ ", OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER (documento doc, OUTER doc_cancelado docc)))"
				+ " WHERE" + " tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ " AND cs.id_credito_sol = co.id_credito_sol"
				+ " AND co.id_credito_otorgado = doc.id_credito_otorgado" + " AND doc.id_documento = docc.id_documento";
		// The loan type filter for the CANC branch, with the same greater-than-0 rule.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + " AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for the CANC branch.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + " AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// CANC selects on YEAR(docc.fecha). A document issued in an earlier year but cancelled in
		// the filter year counts here, yet not in OTORG 1. Next is 'OTORG', order_column 2. Its
		// derived table is a UNION ALL of an issued half, with cancel columns fixed at 0, and a
		// cancel half, with issued columns fixed at 0. SUM(otorg1 - canc) grouped per loan type
		// then merges the two rows. Example: (1000, 0) and (0, 200) give (1000 - 0) + (0 - 200) =
		// 800.
		queryInicial = queryInicial + " AND doc.id_cat_estatus_doc = 2 AND YEAR(docc.fecha) = "
				+ datosFiltro.getAnio()
				+ " GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion "
				+ "UNION ALL "
				+ "SELECT" + " 2 AS order_column" + ", 'OTORG' AS concepto" + ", id_tipo_prestamo"
				+ ", descripcion_tipo_prestamo" + ", SUM(otorg1_ene - canc_ene) AS val_ene"
				+ ", SUM(otorg1_feb - canc_feb) AS val_feb" + ", SUM(otorg1_mar - canc_mar) AS val_mar"
				+ ", SUM(otorg1_abr - canc_abr) AS val_abr" + ", SUM(otorg1_may - canc_may) AS val_may"
				+ ", SUM(otorg1_jun - canc_jun) AS val_jun" + ", SUM(otorg1_jul - canc_jul) AS val_jul"
				+ ", SUM(otorg1_ago - canc_ago) AS val_ago" + ", SUM(otorg1_sep - canc_sep) AS val_sep"
				+ ", SUM(otorg1_oct - canc_oct) AS val_oct" + ", SUM(otorg1_nov - canc_nov) AS val_nov"
				+ ", SUM(otorg1_dic - canc_dic) AS val_dic" + " FROM (" + "    SELECT"
				+ "    tp.id_cat_tipo_prestamo AS id_tipo_prestamo" + "    , tp.descripcion AS descripcion_tipo_prestamo"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 1  THEN doc.monto ELSE 0 END) AS otorg1_ene"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 2  THEN doc.monto ELSE 0 END) AS otorg1_feb"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 3  THEN doc.monto ELSE 0 END) AS otorg1_mar"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 4  THEN doc.monto ELSE 0 END) AS otorg1_abr"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 5  THEN doc.monto ELSE 0 END) AS otorg1_may"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 6  THEN doc.monto ELSE 0 END) AS otorg1_jun"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 7  THEN doc.monto ELSE 0 END) AS otorg1_jul"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 8  THEN doc.monto ELSE 0 END) AS otorg1_ago"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 9  THEN doc.monto ELSE 0 END) AS otorg1_sep"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 10  THEN doc.monto ELSE 0 END) AS otorg1_oct"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 11  THEN doc.monto ELSE 0 END) AS otorg1_nov"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 12  THEN doc.monto ELSE 0 END) AS otorg1_dic"
				+ "    , 0 AS canc_ene" + "    , 0 AS canc_feb" + "    , 0 AS canc_mar" + "    , 0 AS canc_abr"
				+ "    , 0 AS canc_may" + "    , 0 AS canc_jun" + "    , 0 AS canc_jul" + "    , 0 AS canc_ago"
				+ "    , 0 AS canc_sep" + "    , 0 AS canc_oct" + "    , 0 AS canc_nov" + "    , 0 AS canc_dic"
				+ "    FROM" + "    cat_tipo_prestamo tp"
				+ "    , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER documento doc))"
				+ "    WHERE" + "    tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "    AND cs.id_credito_sol = co.id_credito_sol"
				+ "    AND co.id_credito_otorgado = doc.id_credito_otorgado";
		// The loan type filter for OTORG's issued half.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "    AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for OTORG's issued half.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "    AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes OTORG's issued half by issue year. Then comes its cancel half, whose twelve zero
		// otorg1 columns keep the positions aligned with the issued half for the inner UNION ALL.
		queryInicial = queryInicial + "    AND doc.id_cat_estatus_doc = 2"
				+ "    AND YEAR(doc.fecha_emision) = " + datosFiltro.getAnio()
				+ "    GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion"
				+ "    UNION ALL" + "    SELECT"
				+ "    tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ "    , tp.descripcion AS descripcion_tipo_prestamo"
				+ "    , 0 AS otorg1_ene" + "    , 0 AS otorg1_feb" + "    , 0 AS otorg1_mar"
				+ "    , 0 AS otorg1_abr" + "    , 0 AS otorg1_may" + "    , 0 AS otorg1_jun"
				+ "    , 0 AS otorg1_jul" + "    , 0 AS otorg1_ago" + "    , 0 AS otorg1_sep"
				+ "    , 0 AS otorg1_oct" + "    , 0 AS otorg1_nov" + "    , 0 AS otorg1_dic"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 1  THEN doc.monto ELSE 0 END) AS canc_ene"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 2  THEN doc.monto ELSE 0 END) AS canc_feb"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 3  THEN doc.monto ELSE 0 END) AS canc_mar"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 4  THEN doc.monto ELSE 0 END) AS canc_abr"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 5  THEN doc.monto ELSE 0 END) AS canc_may"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 6  THEN doc.monto ELSE 0 END) AS canc_jun"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 7  THEN doc.monto ELSE 0 END) AS canc_jul"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 8  THEN doc.monto ELSE 0 END) AS canc_ago"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 9  THEN doc.monto ELSE 0 END) AS canc_sep"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 10  THEN doc.monto ELSE 0 END) AS canc_oct"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 11  THEN doc.monto ELSE 0 END) AS canc_nov"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 12  THEN doc.monto ELSE 0 END) AS canc_dic"
				+ "    FROM" + "    cat_tipo_prestamo tp"
				+ "    , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER (documento doc, OUTER doc_cancelado docc)))"
				+ "    WHERE" + "    tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "    AND cs.id_credito_sol = co.id_credito_sol"
				+ "    AND co.id_credito_otorgado = doc.id_credito_otorgado"
				+ "    AND doc.id_documento = docc.id_documento";
		// The loan type filter for OTORG's cancel half.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "    AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for OTORG's cancel half.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "    AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes OTORG's cancel half by cancellation year, then groups its derived table per loan
		// type. Next is 'DIF 1', order_column 3, computed as SUM(otorg1 - otorg). otorg1 comes
		// from an issued half. otorg comes from a nested derived table that repeats the OTORG
		// arithmetic under _s names, so the inner aliases stay apart from the outer ones.
		queryInicial = queryInicial + "    AND doc.id_cat_estatus_doc = 2" + "    AND YEAR(docc.fecha) = "
				+ datosFiltro.getAnio() + "    GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion" + "    )"
				+ " GROUP BY id_tipo_prestamo, descripcion_tipo_prestamo" + " UNION ALL"
				+ " SELECT" + " 3 AS order_column" + ", 'DIF 1' AS concepto" + ", id_tipo_prestamo"
				+ ", descripcion_tipo_prestamo" + ", "
				+ "SUM(otorg1_ene - otorg_ene) AS val_ene"
				+ ", SUM(otorg1_feb - otorg_feb) AS val_feb" + ", SUM(otorg1_mar - otorg_mar) AS val_mar"
				+ ", SUM(otorg1_abr - otorg_abr) AS val_abr" + ", SUM(otorg1_may - otorg_may) AS val_may"
				+ ", SUM(otorg1_jun - otorg_jun) AS val_jun" + ", SUM(otorg1_jul - otorg_jul) AS val_jul"
				+ ", SUM(otorg1_ago - otorg_ago) AS val_ago" + ", SUM(otorg1_sep - otorg_sep) AS val_sep"
				+ ", SUM(otorg1_oct - otorg_oct) AS val_oct" + ", SUM(otorg1_nov - otorg_nov) AS val_nov"
				+ ", SUM(otorg1_dic - otorg_dic) AS val_dic" + " FROM (" + "    SELECT"
				+ "    tp.id_cat_tipo_prestamo AS id_tipo_prestamo" + "    , tp.descripcion AS descripcion_tipo_prestamo"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 1  THEN doc.monto ELSE 0 END) AS otorg1_ene"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 2  THEN doc.monto ELSE 0 END) AS otorg1_feb"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 3  THEN doc.monto ELSE 0 END) AS otorg1_mar"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 4  THEN doc.monto ELSE 0 END) AS otorg1_abr"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 5  THEN doc.monto ELSE 0 END) AS otorg1_may"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 6  THEN doc.monto ELSE 0 END) AS otorg1_jun"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 7  THEN doc.monto ELSE 0 END) AS otorg1_jul"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 8  THEN doc.monto ELSE 0 END) AS otorg1_ago"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 9  THEN doc.monto ELSE 0 END) AS otorg1_sep"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 10  THEN doc.monto ELSE 0 END) AS otorg1_oct"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 11  THEN doc.monto ELSE 0 END) AS otorg1_nov"
				+ "    , SUM(CASE WHEN MONTH(doc.fecha_emision) = 12  THEN doc.monto ELSE 0 END) AS otorg1_dic"
				+ "    , 0 AS otorg_ene" + "    , 0 AS otorg_feb" + "    , 0 AS otorg_mar"
				+ "    , 0 AS otorg_abr" + "    , 0 AS otorg_may" + "    , 0 AS otorg_jun"
				+ "    , 0 AS otorg_jul" + "    , 0 AS otorg_ago" + "    , 0 AS otorg_sep"
				+ "    , 0 AS otorg_oct" + "    , 0 AS otorg_nov" + "    , 0 AS otorg_dic"
				+ "    FROM" + "    cat_tipo_prestamo tp"
				+ "    , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER documento doc))"
				+ "    WHERE" + "    tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "    AND cs.id_credito_sol = co.id_credito_sol"
				+ "    AND co.id_credito_otorgado = doc.id_credito_otorgado";
		// The loan type filter for DIF 1's issued half.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "    AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for DIF 1's issued half.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "    AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes DIF 1's issued half. Its second half sets otorg1 to 0 and derives otorg as
		// SUM(otorg1_s - canc_s) from a nested issued/cancel pair. With 1000 issued and 200
		// cancelled, otorg is 800 and DIF 1 is 1000 - 800 = 200.
		queryInicial = queryInicial + "    AND doc.id_cat_estatus_doc = 2" + "    AND YEAR(doc.fecha_emision) = "
				+ datosFiltro.getAnio()
				+ "    GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion"
				+ "    UNION ALL" + "    SELECT" + "    id_tipo_prestamo"
				+ "    , descripcion_tipo_prestamo" + "    , 0 AS otorg1_ene" + "    , 0 AS otorg1_feb"
				+ "    , 0 AS otorg1_mar" + "    , 0 AS otorg1_abr" + "    , 0 AS otorg1_may"
				+ "    , 0 AS otorg1_jun" + "    , 0 AS otorg1_jul" + "    , 0 AS otorg1_ago"
				+ "    , 0 AS otorg1_sep" + "    , 0 AS otorg1_oct" + "    , 0 AS otorg1_nov"
				+ "    , 0 AS otorg1_dic" + "    , SUM(otorg1_ene_s - canc_ene_s) AS otorg_ene"
				+ "    , SUM(otorg1_feb_s - canc_feb_s) AS otorg_feb" + "    , SUM(otorg1_mar_s - canc_mar_s) AS otorg_mar"
				+ "    , SUM(otorg1_abr_s - canc_abr_s) AS otorg_abr" + "    , SUM(otorg1_may_s - canc_may_s) AS otorg_may"
				+ "    , SUM(otorg1_jun_s - canc_jun_s) AS otorg_jun" + "    , SUM(otorg1_jul_s - canc_jul_s) AS otorg_jul"
				+ "    , SUM(otorg1_ago_s - canc_ago_s) AS otorg_ago" + "    , SUM(otorg1_sep_s - canc_sep_s) AS otorg_sep"
				+ "    , SUM(otorg1_oct_s - canc_oct_s) AS otorg_oct" + "    , SUM(otorg1_nov_s - canc_nov_s) AS otorg_nov"
				+ "    , SUM(otorg1_dic_s - canc_dic_s) AS otorg_dic" + "    FROM ("
				+ "        SELECT" + "        tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ "        , tp.descripcion AS descripcion_tipo_prestamo"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 1  THEN doc.monto ELSE 0 END) AS otorg1_ene_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 2  THEN doc.monto ELSE 0 END) AS otorg1_feb_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 3  THEN doc.monto ELSE 0 END) AS otorg1_mar_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 4  THEN doc.monto ELSE 0 END) AS otorg1_abr_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 5  THEN doc.monto ELSE 0 END) AS otorg1_may_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 6  THEN doc.monto ELSE 0 END) AS otorg1_jun_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 7  THEN doc.monto ELSE 0 END) AS otorg1_jul_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 8  THEN doc.monto ELSE 0 END) AS otorg1_ago_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 9  THEN doc.monto ELSE 0 END) AS otorg1_sep_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 10  THEN doc.monto ELSE 0 END) AS otorg1_oct_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 11  THEN doc.monto ELSE 0 END) AS otorg1_nov_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 12  THEN doc.monto ELSE 0 END) AS otorg1_dic_s"
				+ "        , 0 AS canc_ene_s" + "        , 0 AS canc_feb_s" + "        , 0 AS canc_mar_s"
				+ "        , 0 AS canc_abr_s" + "        , 0 AS canc_may_s" + "        , 0 AS canc_jun_s"
				+ "        , 0 AS canc_jul_s" + "        , 0 AS canc_ago_s" + "        , 0 AS canc_sep_s"
				+ "        , 0 AS canc_oct_s" + "        , 0 AS canc_nov_s" + "        , 0 AS canc_dic_s"
				+ "        FROM" + "        cat_tipo_prestamo tp"
				+ "        , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER documento doc))"
				+ "        WHERE" + "        tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "        AND cs.id_credito_sol = co.id_credito_sol"
				+ "        AND co.id_credito_otorgado = doc.id_credito_otorgado";
		// The loan type filter for the nested issued leaf inside DIF 1.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "        AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for the nested issued leaf inside DIF 1.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "        AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes the nested issued leaf by issue year and starts the nested cancel leaf. Its zero
		// otorg1_s columns keep the _s columns aligned for the inner UNION ALL.
		queryInicial = queryInicial + "        AND doc.id_cat_estatus_doc = 2"
				+ "        AND YEAR(doc.fecha_emision) = " + datosFiltro.getAnio()
				+ "        GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion"
				+ "        UNION ALL" + "        SELECT"
				+ "        tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ "        , tp.descripcion AS descripcion_tipo_prestamo"
				+ "        , 0 AS otorg1_ene_s" + "        , 0 AS otorg1_feb_s"
				+ "        , 0 AS otorg1_mar_s" + "        , 0 AS otorg1_abr_s"
				+ "        , 0 AS otorg1_may_s" + "        , 0 AS otorg1_jun_s"
				+ "        , 0 AS otorg1_jul_s" + "        , 0 AS otorg1_ago_s"
				+ "        , 0 AS otorg1_sep_s" + "        , 0 AS otorg1_oct_s"
				+ "        , 0 AS otorg1_nov_s" + "        , 0 AS otorg1_dic_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 1  THEN doc.monto ELSE 0 END) AS canc_ene_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 2  THEN doc.monto ELSE 0 END) AS canc_feb_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 3  THEN doc.monto ELSE 0 END) AS canc_mar_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 4  THEN doc.monto ELSE 0 END) AS canc_abr_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 5  THEN doc.monto ELSE 0 END) AS canc_may_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 6  THEN doc.monto ELSE 0 END) AS canc_jun_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 7  THEN doc.monto ELSE 0 END) AS canc_jul_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 8  THEN doc.monto ELSE 0 END) AS canc_ago_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 9  THEN doc.monto ELSE 0 END) AS canc_sep_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 10  THEN doc.monto ELSE 0 END) AS canc_oct_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 11  THEN doc.monto ELSE 0 END) AS canc_nov_s"
				+ "        , SUM(CASE WHEN MONTH(docc.fecha) = 12  THEN doc.monto ELSE 0 END) AS canc_dic_s"
				+ "        FROM" + "        cat_tipo_prestamo tp"
				+ "        , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER (documento doc, OUTER doc_cancelado docc)))"
				+ "        WHERE" + "        tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "        AND cs.id_credito_sol = co.id_credito_sol"
				+ "        AND co.id_credito_otorgado = doc.id_credito_otorgado"
				+ "        AND doc.id_documento = docc.id_documento";
		// The loan type filter for the nested cancel leaf inside DIF 1.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "        AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for the nested cancel leaf inside DIF 1.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "        AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes three levels: the nested cancel leaf by cancellation year, the otorg table
		// grouped per loan type, and DIF 1's table grouped per loan type. Next is 'DIF 2',
		// order_column 5, computed as SUM(dif1 - canc). dif1 recomputes DIF 1 one level deeper
		// under _s and _ss names, and canc comes from its own cancel leaf. Continuing the example:
		// 200 - 200 = 0.
		queryInicial = queryInicial + "        AND doc.id_cat_estatus_doc = 2"
				+ "        AND YEAR(docc.fecha) = " + datosFiltro.getAnio()
				+ "        GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion" + "        )"
				+ "    GROUP BY id_tipo_prestamo, descripcion_tipo_prestamo" + "    )"
				+ " GROUP BY id_tipo_prestamo, descripcion_tipo_prestamo" + " UNION ALL" + " SELECT"
				+ " 5 AS order_column" + ", 'DIF 2' AS concepto" + ", id_tipo_prestamo"
				+ ", descripcion_tipo_prestamo" + ", SUM(dif1_ene - canc_ene) AS val_ene"
				+ ", SUM(dif1_feb - canc_feb) AS val_feb" + ", SUM(dif1_mar - canc_mar) AS val_mar"
				+ ", SUM(dif1_abr - canc_abr) AS val_abr" + ", SUM(dif1_may - canc_may) AS val_may"
				+ ", SUM(dif1_jun - canc_jun) AS val_jun" + ", SUM(dif1_jul - canc_jul) AS val_jul"
				+ ", SUM(dif1_ago - canc_ago) AS val_ago" + ", SUM(dif1_sep - canc_sep) AS val_sep"
				+ ", SUM(dif1_oct - canc_oct) AS val_oct" + ", SUM(dif1_nov - canc_nov) AS val_nov"
				+ ", SUM(dif1_dic - canc_dic) AS val_dic" + " FROM (" + "    SELECT" + "    id_tipo_prestamo"
				+ "    , descripcion_tipo_prestamo" + "    , SUM(otorg1_ene_s - otorg_ene_s) AS dif1_ene"
				+ "    , SUM(otorg1_feb_s - otorg_feb_s) AS dif1_feb"
				+ "    , SUM(otorg1_mar_s - otorg_mar_s) AS dif1_mar"
				+ "    , SUM(otorg1_abr_s - otorg_abr_s) AS dif1_abr"
				+ "    , SUM(otorg1_may_s - otorg_may_s) AS dif1_may"
				+ "    , SUM(otorg1_jun_s - otorg_jun_s) AS dif1_jun"
				+ "    , SUM(otorg1_jul_s - otorg_jul_s) AS dif1_jul"
				+ "    , SUM(otorg1_ago_s - otorg_ago_s) AS dif1_ago"
				+ "    , SUM(otorg1_sep_s - otorg_sep_s) AS dif1_sep"
				+ "    , SUM(otorg1_oct_s - otorg_oct_s) AS dif1_oct"
				+ "    , SUM(otorg1_nov_s - otorg_nov_s) AS dif1_nov"
				+ "    , SUM(otorg1_dic_s - otorg_dic_s) AS dif1_dic" + "    , 0 AS canc_ene"
				+ "    , 0 AS canc_feb" + "    , 0 AS canc_mar" + "    , 0 AS canc_abr"
				+ "    , 0 AS canc_may" + "    , 0 AS canc_jun" + "    , 0 AS canc_jul"
				+ "    , 0 AS canc_ago" + "    , 0 AS canc_sep" + "    , 0 AS canc_oct"
				+ "    , 0 AS canc_nov" + "    , 0 AS canc_dic" + "    FROM ("
				+ "        SELECT" + "        tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ "        , tp.descripcion AS descripcion_tipo_prestamo"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 1  THEN doc.monto ELSE 0 END) AS otorg1_ene_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 2  THEN doc.monto ELSE 0 END) AS otorg1_feb_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 3  THEN doc.monto ELSE 0 END) AS otorg1_mar_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 4  THEN doc.monto ELSE 0 END) AS otorg1_abr_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 5  THEN doc.monto ELSE 0 END) AS otorg1_may_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 6  THEN doc.monto ELSE 0 END) AS otorg1_jun_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 7  THEN doc.monto ELSE 0 END) AS otorg1_jul_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 8  THEN doc.monto ELSE 0 END) AS otorg1_ago_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 9  THEN doc.monto ELSE 0 END) AS otorg1_sep_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 10  THEN doc.monto ELSE 0 END) AS otorg1_oct_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 11  THEN doc.monto ELSE 0 END) AS otorg1_nov_s"
				+ "        , SUM(CASE WHEN MONTH(doc.fecha_emision) = 12  THEN doc.monto ELSE 0 END) AS otorg1_dic_s"
				+ "        , 0 AS otorg_ene_s" + "        , 0 AS otorg_feb_s" + "        , 0 AS otorg_mar_s"
				+ "        , 0 AS otorg_abr_s" + "        , 0 AS otorg_may_s" + "        , 0 AS otorg_jun_s"
				+ "        , 0 AS otorg_jul_s" + "        , 0 AS otorg_ago_s" + "        , 0 AS otorg_sep_s"
				+ "        , 0 AS otorg_oct_s" + "        , 0 AS otorg_nov_s" + "        , 0 AS otorg_dic_s"
				+ "        FROM" + "        cat_tipo_prestamo tp"
				+ "        , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER documento doc))"
				+ "        WHERE" + "        tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "        AND cs.id_credito_sol = co.id_credito_sol"
				+ "        AND co.id_credito_otorgado = doc.id_credito_otorgado";
		// The loan type filter for the issued leaf feeding dif1.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "        AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for the issued leaf feeding dif1.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "        AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes that issued leaf. The second half of dif1's source sets otorg1_s to 0 and derives
		// otorg_s as SUM(otorg1_ss - canc_ss) from one more issued/cancel pair.
		queryInicial = queryInicial + "        AND doc.id_cat_estatus_doc = 2"
				+ "        AND YEAR(doc.fecha_emision) = " + datosFiltro.getAnio()
				+ "        GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion"
				+ "        UNION ALL" + "        SELECT" + "        id_tipo_prestamo"
				+ "        , descripcion_tipo_prestamo" + "        , 0 AS otorg1_ene_s"
				+ "        , 0 AS otorg1_feb_s" + "        , 0 AS otorg1_mar_s"
				+ "        , 0 AS otorg1_abr_s" + "        , 0 AS otorg1_may_s"
				+ "        , 0 AS otorg1_jun_s" + "        , 0 AS otorg1_jul_s"
				+ "        , 0 AS otorg1_ago_s" + "        , 0 AS otorg1_sep_s"
				+ "        , 0 AS otorg1_oct_s" + "        , 0 AS otorg1_nov_s"
				+ "        , 0 AS otorg1_dic_s"
				+ "        , SUM(otorg1_ene_ss - canc_ene_ss) AS otorg_ene_s"
				+ "        , SUM(otorg1_feb_ss - canc_feb_ss) AS otorg_feb_s"
				+ "        , SUM(otorg1_mar_ss - canc_mar_ss) AS otorg_mar_s"
				+ "        , SUM(otorg1_abr_ss - canc_abr_ss) AS otorg_abr_s"
				+ "        , SUM(otorg1_may_ss - canc_may_ss) AS otorg_may_s"
				+ "        , SUM(otorg1_jun_ss - canc_jun_ss) AS otorg_jun_s"
				+ "        , SUM(otorg1_jul_ss - canc_jul_ss) AS otorg_jul_s"
				+ "        , SUM(otorg1_ago_ss - canc_ago_ss) AS otorg_ago_s"
				+ "        , SUM(otorg1_sep_ss - canc_sep_ss) AS otorg_sep_s"
				+ "        , SUM(otorg1_oct_ss - canc_oct_ss) AS otorg_oct_s"
				+ "        , SUM(otorg1_nov_ss - canc_nov_ss) AS otorg_nov_s"
				+ "        , SUM(otorg1_dic_ss - canc_dic_ss) AS otorg_dic_s" + "        FROM ("
				+ "            SELECT" + "            tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ "            , tp.descripcion AS descripcion_tipo_prestamo"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 1  THEN doc.monto ELSE 0 END) AS otorg1_ene_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 2  THEN doc.monto ELSE 0 END) AS otorg1_feb_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 3  THEN doc.monto ELSE 0 END) AS otorg1_mar_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 4  THEN doc.monto ELSE 0 END) AS otorg1_abr_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 5  THEN doc.monto ELSE 0 END) AS otorg1_may_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 6  THEN doc.monto ELSE 0 END) AS otorg1_jun_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 7  THEN doc.monto ELSE 0 END) AS otorg1_jul_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 8  THEN doc.monto ELSE 0 END) AS otorg1_ago_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 9  THEN doc.monto ELSE 0 END) AS otorg1_sep_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 10  THEN doc.monto ELSE 0 END) AS otorg1_oct_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 11  THEN doc.monto ELSE 0 END) AS otorg1_nov_ss"
				+ "            , SUM(CASE WHEN MONTH(doc.fecha_emision) = 12  THEN doc.monto ELSE 0 END) AS otorg1_dic_ss"
				+ "            , 0 AS canc_ene_ss" + "            , 0 AS canc_feb_ss" + "            , 0 AS canc_mar_ss"
				+ "            , 0 AS canc_abr_ss" + "            , 0 AS canc_may_ss" + "            , 0 AS canc_jun_ss"
				+ "            , 0 AS canc_jul_ss" + "            , 0 AS canc_ago_ss" + "            , 0 AS canc_sep_ss"
				+ "            , 0 AS canc_oct_ss" + "            , 0 AS canc_nov_ss" + "            , 0 AS canc_dic_ss"
				+ "            FROM" + "            cat_tipo_prestamo tp"
				+ "            , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER documento doc))"
				+ "            WHERE" + "            tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "            AND cs.id_credito_sol = co.id_credito_sol"
				+ "            AND co.id_credito_otorgado = doc.id_credito_otorgado";
		// The loan type filter for the innermost issued leaf (_ss).
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "            AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for the innermost issued leaf.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "            AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes the innermost issued leaf by issue year and starts the innermost cancel leaf. Its
		// zero otorg1_ss columns line it up with the issued leaf.
		queryInicial = queryInicial + "            AND doc.id_cat_estatus_doc = 2"
				+ "            AND YEAR(doc.fecha_emision) = " + datosFiltro.getAnio()
				+ "            GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion"
				+ "            UNION ALL" + "            SELECT"
				+ "            tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ "            , tp.descripcion AS descripcion_tipo_prestamo"
				+ "            , 0 AS otorg1_ene_ss" + "            , 0 AS otorg1_feb_ss"
				+ "            , 0 AS otorg1_mar_ss" + "            , 0 AS otorg1_abr_ss"
				+ "            , 0 AS otorg1_may_ss" + "            , 0 AS otorg1_jun_ss"
				+ "            , 0 AS otorg1_jul_ss" + "            , 0 AS otorg1_ago_ss"
				+ "            , 0 AS otorg1_sep_ss" + "            , 0 AS otorg1_oct_ss"
				+ "            , 0 AS otorg1_nov_ss" + "            , 0 AS otorg1_dic_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 1  THEN doc.monto ELSE 0 END) AS canc_ene_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 2  THEN doc.monto ELSE 0 END) AS canc_feb_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 3  THEN doc.monto ELSE 0 END) AS canc_mar_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 4  THEN doc.monto ELSE 0 END) AS canc_abr_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 5  THEN doc.monto ELSE 0 END) AS canc_may_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 6  THEN doc.monto ELSE 0 END) AS canc_jun_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 7  THEN doc.monto ELSE 0 END) AS canc_jul_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 8  THEN doc.monto ELSE 0 END) AS canc_ago_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 9  THEN doc.monto ELSE 0 END) AS canc_sep_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 10  THEN doc.monto ELSE 0 END) AS canc_oct_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 11  THEN doc.monto ELSE 0 END) AS canc_nov_ss"
				+ "            , SUM(CASE WHEN MONTH(docc.fecha) = 12  THEN doc.monto ELSE 0 END) AS canc_dic_ss"
				+ "            FROM" + "            cat_tipo_prestamo tp"
				+ "            , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER (documento doc, OUTER doc_cancelado docc)))"
				+ "            WHERE" + "            tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "            AND cs.id_credito_sol = co.id_credito_sol"
				+ "            AND co.id_credito_otorgado = doc.id_credito_otorgado"
				+ "            AND doc.id_documento = docc.id_documento";
		// The loan type filter for the innermost cancel leaf.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "            AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for the innermost cancel leaf.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "            AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes the innermost cancel leaf, then groups the otorg_s table and the dif1 table per
		// loan type. The second half of DIF 2's source follows: zero dif1 columns plus cancel sums
		// by cancellation month, aligned by position with the dif1 half.
		queryInicial = queryInicial + "            AND doc.id_cat_estatus_doc = 2"
				+ "            AND YEAR(docc.fecha) = " + datosFiltro.getAnio()
				+ "            GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion" + "            )"
				+ "        GROUP BY id_tipo_prestamo, descripcion_tipo_prestamo" + "        )"
				+ "    GROUP BY id_tipo_prestamo, descripcion_tipo_prestamo" + "    UNION ALL"
				+ "    SELECT" + "    tp.id_cat_tipo_prestamo AS id_tipo_prestamo"
				+ "    , tp.descripcion AS descripcion_tipo_prestamo" + "    , 0 AS dif1_ene"
				+ "    , 0 AS dif1_feb" + "    , 0 AS dif1_mar" + "    , 0 AS dif1_abr"
				+ "    , 0 AS dif1_may" + "    , 0 AS dif1_jun" + "    , 0 AS dif1_jul"
				+ "    , 0 AS dif1_ago" + "    , 0 AS dif1_sep" + "    , 0 AS dif1_oct"
				+ "    , 0 AS dif1_nov" + "    , 0 AS dif1_dic"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 1  THEN doc.monto ELSE 0 END) AS canc_ene"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 2  THEN doc.monto ELSE 0 END) AS canc_feb"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 3  THEN doc.monto ELSE 0 END) AS canc_mar"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 4  THEN doc.monto ELSE 0 END) AS canc_abr"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 5  THEN doc.monto ELSE 0 END) AS canc_may"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 6  THEN doc.monto ELSE 0 END) AS canc_jun"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 7  THEN doc.monto ELSE 0 END) AS canc_jul"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 8  THEN doc.monto ELSE 0 END) AS canc_ago"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 9  THEN doc.monto ELSE 0 END) AS canc_sep"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 10  THEN doc.monto ELSE 0 END) AS canc_oct"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 11  THEN doc.monto ELSE 0 END) AS canc_nov"
				+ "    , SUM(CASE WHEN MONTH(docc.fecha) = 12  THEN doc.monto ELSE 0 END) AS canc_dic"
				+ "    FROM" + "    cat_tipo_prestamo tp"
				+ "    , OUTER (credito_sol cs, OUTER (credito_otorgado co, OUTER (documento doc, OUTER doc_cancelado docc)))"
				+ "    WHERE" + "    tp.id_cat_tipo_prestamo = cs.id_cat_tipo_prestamo"
				+ "    AND cs.id_credito_sol = co.id_credito_sol"
				+ "    AND co.id_credito_otorgado = doc.id_credito_otorgado"
				+ "    AND doc.id_documento = docc.id_documento";
		// The loan type filter for DIF 2's cancel leaf, the last of the eleven.
		if (datosFiltro.getIdCatTipoPrestamo() > 0) {
			// Appended as a bare numeric literal.
			queryInicial = queryInicial + "    AND tp.id_cat_tipo_prestamo = "
					+ datosFiltro.getIdCatTipoPrestamo();
		}
		// The delegation filter for DIF 2's cancel leaf.
		if (datosFiltro.getIdCatDelegacion() > 0) {
			// Restricts on the granted credit's delegation.
			queryInicial = queryInicial + "    AND co.id_cat_delegacion = "
					+ datosFiltro.getIdCatDelegacion();
		}
		// Closes DIF 2's cancel leaf and groups DIF 2 per loan type, then closes the FROM of the
		// outermost SELECT. That SELECT groups on order_column, id, description and concepto. The
		// ORDER BY sorts by loan type id first, with description breaking ties, and then by
		// order_column. Each loan type therefore lists OTORG 1, OTORG, DIF 1, CANC, DIF 2,
		// whatever the branch order in the text.
		queryInicial = queryInicial + "    AND doc.id_cat_estatus_doc = 2" + "    AND YEAR(docc.fecha) = "
				+ datosFiltro.getAnio() + "    GROUP BY tp.id_cat_tipo_prestamo, tp.descripcion" + "    )"
				+ " GROUP BY id_tipo_prestamo, descripcion_tipo_prestamo" + " )"
				+ " GROUP BY order_column, id_tipo_prestamo, descripcion_tipo_prestamo, concepto"
				+ " ORDER BY id_tipo_prestamo, descripcion_tipo_prestamo, order_column";

		// The complete SQL text is written to standard output on every call.
		System.out.println(queryInicial);

		// Only the SQL text is returned. This method does not execute it.
		return queryInicial;
	}
}
