/*
 * Lists documents in status 1 or 3 together with their loan, holder, application, bank account and
 * log data, optionally bounded by log date and sorted by holder name. The report is then filled
 * and exported through the base class. fillParameters runs first so that TITLE and QUERY are in
 * the map when fillReport runs. The result is a ReporteVO naming the exported file, or null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ArchivoDocumentosVigentesCanceladosReport extends Report implements IReport{

	public ArchivoDocumentosVigentesCanceladosReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		this.fillParameters();
		this.reportName = "ArchivoDocumentosVigentesCanceladosReport";
		this.exportType = this.datosFiltro.getFormato();
		System.out.println("Hasta aqui llegue");
		if (this.fillReport() != null) {
			String generatedName = this.exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				System.out.println("REPORTEVO" + " " + reporteVO.getNombre());
				return reporteVO;
			}
			System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXX");
		}
		return null;
	}

	/**
	 * The filter dates become java.sql.Date so that their string form is a yyyy-mm-dd literal in
	 * the SQL. A null date leaves its bound out, so with both dates null no date filter is
	 * applied.
	 */
	private void fillParameters() {
		java.sql.Date FechaInicial = this.datosFiltro.getFechaInicial() != null
				? new java.sql.Date(this.datosFiltro.getFechaInicial().getTime()) : null;
		java.sql.Date FechaFinal = this.datosFiltro.getFechaFinal() != null
				? new java.sql.Date(this.datosFiltro.getFechaFinal().getTime()) : null;


		// Because of the join with BITACORA, a document yields one row per log entry with
		// operation 21 or 22. The two amounts are multiplied by 100, so 1234.56 becomes 123456.
		String query=" SELECT " +
				" YEAR (DO.fecha_emision) || ' ' || MONTH(DO.fecha_emision) || ' ' || DAY(DO.fecha_emision) AS FCHA_TRANSACCION, " +
				" CO.id_cat_entidad_fed AS ENTIDAD_CO, " +
				" CO.id_cat_afectacion_p AS CLAVE_AFECTACION, " +
				" CO.id_cat_oficina AS OFICINA, " +
				" DO.numero_documento AS No_DOC, " +
				" CO.numero_prestamo AS No_PRESTAMO, " +
				" CS.id_cat_tipo_prestamo AS TIPO_ESTAMO, " +
				" CO.num_renrivan, " +
				" D.rfc, " +
				" D.primer_apellido || ' ' || D.segundo_apellido || ' ' || D.nombre as NOMBRE, " +
				" CO.id_cat_ramo AS RAMO, " +
				" CS.id_cat_nombramiento AS CLAVE_NOMBRAMIENTO, " +
				" (CO.importe_liquido*100) AS IMP_LIQUIDADO, " +
				" (CO.capital_original*100) AS CAP_ORIGINAL, " +
				" DO.id_cat_estatus_doc AS EST_DOC, " +
				" CS.numero_folio AS No_FOLIO, " +
				" CS.id_cat_entidad_fed AS ENTIDAD_CS, " +
				" B.id_usuario AS ID_USUARIO, " +
				" DO.id_cat_forma_pago AS TIPO_PAGO, " +
				" CS.id_cuenta_bancaria AS CLAVE_BANCO, " +
				" ('00') AS SIMPRE_CERO, " +
				" CB.num_cta_bancaria AS No_CUANTA " +
				"FROM DOCUMENTO AS DO, " +
				"CREDITO_OTORGADO AS CO, " +
				"DERECHOHABIENTE AS D, " +
				"CREDITO_SOL AS CS, " +
				"BITACORA AS B, " +
				"CUENTA_BANCARIA AS CB " +
				"WHERE " +
				" CO.id_credito_otorgado = DO.id_credito_otorgado AND " +
				" CO.id_credito_sol = CS.id_credito_sol AND " +
				" CO.num_renrivan = D.num_renrivan AND " +
				" DO.id_documento = B.id_tabla_afectada AND " +
				" CS.num_renrivan = CB.num_renrivan AND " +
				" DO.id_cat_estatus_doc IN (1,3) AND " +
				" B.id_cat_operacion IN (21,22)";

	if (this.datosFiltro.getFechaInicial() != null) {
			// Both bounds are inclusive, so log entries dated exactly on either filter date are
			// kept.
			query += " AND B.fecha >='" + FechaInicial + "' ";
	}
	if (this.datosFiltro.getFechaFinal() != null) {
			query += " AND B.fecha <='" + FechaFinal + "' ";
	}

	// ORDER BY is appended after the optional bounds so that it stays the last clause of the
	// statement.
	query += " ORDER BY NOMBRE";

		this.parameters.put("TITLE", "ARCHIVO DE DOCUMENTOS VIGENTES Y CANCELADOS");
		this.parameters.put("QUERY", query);
		System.out.println(query);
	}

}
