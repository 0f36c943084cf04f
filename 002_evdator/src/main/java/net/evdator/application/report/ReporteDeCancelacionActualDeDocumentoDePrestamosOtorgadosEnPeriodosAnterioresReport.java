/*
 * Builds the parameters for a report listing loan documents whose latest cancellation falls in the
 * current year while the loan itself was granted in an earlier year, then fills and exports it
 * through the inherited Report methods. generateReport first fills the shared parameters map with
 * the date range, SQL text, logo URL and subreport directory. It then sets the template name and
 * export format, and only after that calls fillReport and exportReport. The SQL is assembled as
 * text from fixed clauses plus optional filter conditions taken from the FiltroVO passed at
 * construction. A null result means either filling or exporting produced nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteDeCancelacionActualDeDocumentoDePrestamosOtorgadosEnPeriodosAnterioresReport extends Report implements IReport {

	public ReporteDeCancelacionActualDeDocumentoDePrestamosOtorgadosEnPeriodosAnterioresReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		reportName = "ReporteDeCancelacionActualDeDocumentoDePrestamosOtorgadosEnPeriodosAnterioresReport";
		exportType = datosFiltro.getFormato();

		if(fillReport() != null) {
			String generatedName = exportReport();
			if(generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);

				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters(FiltroVO datosFiltro) {

		// PERIODO_FIN must be formatted before cal is moved back to the start of the year, because
		// the same Calendar instance is reused for PERIODO_INI.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");

		parameters.put("PERIODO_FIN", formater.format(cal.getTime()));
		// Month index 0 is January in Calendar, so this yields January 1 of the year read from the
		// current time. The time of day is left unchanged, but the yyyy-MM-dd pattern drops it.
		cal.set(cal.get(Calendar.YEAR), 0, 1);
		parameters.put("PERIODO_INI", formater.format(cal.getTime()));

		parameters.put("QUERY", constriuirQuery(datosFiltro));

		try {
			// The logo path is plain concatenation, so getReportPath must end with a separator. If
			// the URL is malformed, the stack trace is printed and IMAGE is simply not put.
			parameters.put("IMAGE", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		parameters.put("SUBREPORT_DIR", "/reports/");
	}

	/**
	 * The derived table docCanc keeps the highest canceled document id for each credit, payment
	 * form and cancellation date, and the outer joins attach borrower, credit and catalog data to
	 * that single document. Canceled documents that appear in devolucion are excluded, and only
	 * catalog rows with eliminado=0 count. The year tests use the database's CURRENT rather than
	 * the Java clock used for PERIODO_INI and PERIODO_FIN.
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {
		StringBuffer query = new StringBuffer();

		query.append("SELECT  docCanc.idDoc as iddoc,  ");
		query.append("credito_sol.id_operador_autorizacion as operOto, bitacora.id_usuario as operEmit, doc_cancelado.id_usuario as operCanc, documento.numero_documento as numeroDoc, ");
		query.append("documento.id_cat_estatus_doc as estatusDoc, cat_forma_pago.id_cat_forma_pago as idTipoDoc, ");
		query.append("cat_forma_pago.descripcion as tipoDoc, credito_sol.numero_folio as numFolio,  credito_otorgado.numero_prestamo as numPrestamo, ");
		query.append("documento.fecha_emision as fechaEmi, documento.monto, credito_otorgado.num_renrivan, derechohabiente.rfc, ");
		query.append("derechohabiente.curp, derechohabiente.nombre||' '||derechohabiente.primer_apellido||' '||derechohabiente.segundo_apellido as nombreDer, ");
		query.append("derechohabiente.sexo, credito_otorgado.id_cat_ramo as ramo, credito_sol.id_cat_nombramiento as nomb, credito_sol.id_cat_tipo_prestamo as idTipoPres, ");
		query.append("cat_tipo_prestamo.descripcion as tipoPres, credito_otorgado.id_cat_oficina as idOfic, cat_oficina.descripcion as Ofic, ");
		query.append("credito_otorgado.id_cat_unidad_admin as idUadmin, cat_unidad_admin.descripcion_unidad_administrativa, ");
		query.append(" credito_otorgado.id_cat_delegacion as idDeleg, cat_delegacion.descripcion as deleg, ");
		query.append("credito_otorgado.id_cat_entidad_fed as idEnt, cat_entidad_fed.nombre as ent, ");
		query.append("credito_otorgado.id_cat_afectacion_p as idAfect, cat_afectacion_p.descripcion as afect ");
		query.append("FROM (Select max(doc_cancelado.id_documento) as idDoc, documento.id_credito_otorgado, ");
		query.append("cat_forma_pago.id_cat_forma_pago ,fecha FROM doc_cancelado, documento, cat_forma_pago ");
		query.append("WHERE documento.id_documento=doc_cancelado.id_documento AND documento.id_cat_forma_pago=cat_forma_pago.id_cat_forma_pago  ");
		query.append("GROUP BY documento.id_credito_otorgado,cat_forma_pago.id_cat_forma_pago,fecha) docCanc, credito_sol, ");
		query.append("bitacora, documento, credito_otorgado, derechohabiente, ");
		query.append("cat_tipo_prestamo, cat_oficina, cat_delegacion, cat_entidad_fed,  ");
		query.append("cat_forma_pago, cat_afectacion_p, cat_unidad_admin, doc_cancelado   ");
		query.append("WHERE documento.id_documento=doc_cancelado.id_documento AND ");
		query.append("bitacora.id_cat_operacion='1' AND documento.id_documento=docCanc.idDoc AND ");
		query.append("bitacora.id_cat_modulo='2' AND bitacora.nombre_tabla='DOC_CANCELADO' AND ");
		query.append("bitacora.id_tabla_afectada=docCanc.idDoc AND documento.id_credito_otorgado=credito_otorgado.id_credito_otorgado AND  ");
		query.append("credito_otorgado.id_credito_sol=credito_sol.id_credito_sol AND derechohabiente.num_renrivan=credito_otorgado.num_renrivan AND ");
		query.append("doc_cancelado.id_documento NOT IN(SELECT id_documento FROM devolucion WHERE id_documento IS NOT NULL) AND ");
		query.append("cat_tipo_prestamo.id_cat_tipo_prestamo=credito_sol.id_cat_tipo_prestamo AND cat_oficina.id_cat_oficina=credito_otorgado.id_cat_oficina AND cat_oficina.id_cat_unidad_admin=credito_otorgado.id_cat_unidad_admin  ");
		query.append("AND cat_unidad_admin.id_cat_unidad_admin=credito_otorgado.id_cat_unidad_admin  AND ");
		query.append("cat_delegacion.id_cat_delegacion=credito_otorgado.id_cat_delegacion AND ");
		query.append("cat_delegacion.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed AND ");
		query.append("cat_entidad_fed.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed AND ");
		query.append("documento.id_cat_forma_pago=cat_forma_pago.id_cat_forma_pago AND  ");
		query.append("cat_afectacion_p.id_cat_afectacion_p=credito_otorgado.id_cat_afectacion_p AND ");
		query.append("cat_tipo_prestamo.eliminado=0 AND cat_oficina.eliminado=0 AND cat_delegacion.eliminado=0 AND ");
		query.append("cat_entidad_fed.eliminado=0 AND  cat_forma_pago.eliminado=0 AND cat_afectacion_p.eliminado=0 AND ");
		query.append("cat_unidad_admin.eliminado=0 AND  YEAR(credito_otorgado.fecha_otorgamiento)<YEAR(CURRENT) AND YEAR(docCanc.fecha)=YEAR(CURRENT) ");
		
		// A filter id of 0 means no restriction. A nonzero value adds an equality test with the
		// value written as a quoted literal; for example, loan type 5 appends AND
		// cat_tipo_prestamo.id_cat_tipo_prestamo='5'.
		if(datosFiltro.getIdCatTipoPrestamo() !=0){
			query.append("AND cat_tipo_prestamo.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		}
		if(datosFiltro.getIdCatOficina() !=0){
			query.append("AND credito_otorgado.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");
		}
		if(datosFiltro.getIdCatUnidadAdmin() !=0){
			query.append("AND credito_otorgado.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		}
		if(datosFiltro.getIdCatDelegacion() !=0){
			query.append("AND credito_otorgado.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");					
		}
		if(datosFiltro.getIdCatEntidadFed() !=0){
			query.append("AND credito_otorgado.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");					
		}
		// The sort keys refer to column aliases from the select list. Rows are ordered by entity,
		// delegation, administrative unit, office, affectation and loan type before document.
		query.append("order by ident, iddeleg, iduadmin, idofic, idafect, idtipopres,iddoc,idtipodoc");
		return query.toString();
	}
}
