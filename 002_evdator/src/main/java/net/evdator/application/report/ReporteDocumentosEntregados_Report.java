/*
 * Lists emitted documents, as recorded in the bitacora table, with their entity, delegation,
 * administrative unit, office, loan type, payment form, borrower and loan data. fillParameters
 * builds the SQL text from the FiltroVO and stores it with a title and subreport directory in the
 * inherited parameters map. generateReport then runs the inherited fill and export steps and
 * returns the exported name in a ReporteVO, or null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteDocumentosEntregados_Report extends Report implements IReport {
	
	/**
	 * Rebuilt on each fillParameters call, since its first assignment replaces any earlier text.
	 */
	private String query;
	
	public ReporteDocumentosEntregados_Report(Connection _connection, FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
	}
	
	public ReporteVO generateReport() {
		
		fillParameters();
		reportName = "ReporteDocumentosEntregados_Report";
		exportType = datosFiltro.getFormato();
		// -- Genera el reporte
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
		query = "SELECT cat_ent.nombre as entidad, cat_del.descripcion as delegacion, cat_unidad.descripcion_unidad_administrativa, " +
				"cat_ofi.descripcion as oficina, cat_prestamo.descripcion as tipo_prestamo, cat_pago.descripcion as forma_pago, " +
				"bit.id_usuario, doc.fecha_entrega, doc.numero_documento, doc.fecha_emision, cred_sol.numero_folio, cred_ot.numero_prestamo, " +
				"doc.monto, cred_ot.num_renrivan, der_hab.rfc, der_hab.curp, der_hab.nombre, cat_ram.denominacion, cat_nom.descripcion as nombramiento, " +
				"cat_del.id_cat_delegacion as id_delegacion ";
 			
		// The fourteen tables are listed with commas and joined only through the WHERE equalities
		// below, so a document appears only when every table has a matching row.
		query += "FROM bitacora bit, cat_operacion cat_ope, documento doc, credito_otorgado cred_ot, credito_sol cred_sol, " +
				 "derechohabiente der_hab, cat_ramo cat_ram, cat_nombramiento cat_nom, cat_entidad_fed cat_ent, cat_delegacion cat_del, " +
				 "cat_unidad_admin cat_unidad, cat_oficina cat_ofi, cat_tipo_prestamo cat_prestamo, cat_forma_pago cat_pago ";
		
		// Keeps only bitacora rows for table DOCUMENTO with operation EMITIR DOCUMENTO, and
		// id_tabla_afectada links each one to its documento.
		query += "WHERE bit.nombre_tabla = 'DOCUMENTO' AND " +
				"cat_ope.descripcion = 'EMITIR DOCUMENTO' AND cat_ope.id_cat_operacion = bit.id_cat_operacion AND " +
				"doc.id_cat_forma_pago = cat_pago.id_cat_forma_pago AND " +
				"doc.id_documento = bit.id_tabla_afectada AND " +
				"doc.id_credito_otorgado = cred_ot.id_credito_otorgado AND " +
				"cred_ot.id_credito_sol = cred_sol.id_credito_sol AND " +
				"cred_ot.num_renrivan = der_hab.num_renrivan AND " +
				"cred_ot.id_cat_ramo = cat_ram.id_cat_ramo AND " +
				"cred_sol.id_cat_nombramiento = cat_nom.id_cat_nombramiento AND " +
				"cred_ot.id_cat_entidad_fed = cat_ent.id_cat_entidad_fed AND " + 
				"cat_del.id_cat_delegacion = cred_ot.id_cat_delegacion AND " +
				"cred_ot.id_cat_unidad_admin = cat_unidad.id_cat_unidad_admin AND " +
				"cat_ofi.id_cat_oficina = cred_sol.id_cat_oficina AND " +
				"cat_prestamo.id_cat_tipo_prestamo = cred_sol.id_cat_tipo_prestamo ";
		
		// A zero id means no restriction for that catalog, so each condition is appended only when
		// the id is non-zero; every fragment ends with a space so the next piece stays separate.
		if(datosFiltro.getIdCatEntidadFed() != 0){
			query += "AND cat_ent.id_cat_entidad_fed = "+datosFiltro.getIdCatEntidadFed()+" ";
		}
		if(datosFiltro.getIdCatDelegacion() != 0){
			query += "AND cat_del.id_cat_delegacion = "+datosFiltro.getIdCatDelegacion()+" ";
		}
		if(datosFiltro.getIdCatUnidadAdmin() != 0){
			query += "AND cat_unidad.id_cat_unidad_admin = "+datosFiltro.getIdCatUnidadAdmin()+" ";
		}
		if(datosFiltro.getIdCatOficina() != 0){
			query += "AND cat_ofi.id_cat_oficina = "+datosFiltro.getIdCatOficina()+" ";
		}
		if(datosFiltro.getIdCatTipoPrestamo() != 0){
			query += "AND cat_prestamo.id_cat_tipo_prestamo = "+datosFiltro.getIdCatTipoPrestamo()+" ";
		}
		if(datosFiltro.getIdTipoPago() != 0){
			query += "AND cat_pago.id_cat_forma_pago = "+datosFiltro.getIdTipoPago()+" ";
		}
		// The delivery range applies only when both dates are set. java.sql.Date prints as
		// yyyy-mm-dd and drops the time of day, and BETWEEN includes both ends.
		if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null){
			java.sql.Date fechaI = new java.sql.Date(datosFiltro.getFechaInicial().getTime());
			java.sql.Date fechaF = new java.sql.Date(datosFiltro.getFechaFinal().getTime());
			query += "AND doc.fecha_entrega BETWEEN '"+fechaI+"' and  '"+fechaF+"' ";
		}
		
		// Sorts by the entity, delegation, unit, office, loan type and payment form descriptions,
		// in that order.
		query += "ORDER BY cat_ent.nombre, cat_del.descripcion, cat_unidad.descripcion_unidad_administrativa, cat_ofi.descripcion, " +
				 "cat_prestamo.descripcion, cat_pago.descripcion";
		
		// Stores the finished SQL under QUERY, together with a fixed title and subreport
		// directory.
		parameters.put("TITLE", "REPORTE DE DOCUMENTOS ENTREGADOS");
		parameters.put("QUERY", query);
		parameters.put("SUBREPORT_DIR", "/reports/");
				

	}
	

}
