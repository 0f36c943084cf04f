/*
 * Produces the cancelled-documents report for a date range. fillParameters() puts the period
 * bounds, a logo URL, a subreport directory and the full SQL text built by constriuirQuery() into
 * the parameters. generateReport() then calls the inherited fillReport() and exportReport() and
 * returns a ReporteVO with the generated name, or null. The SQL lists, per cancelled document, its
 * loan, holder and catalog descriptions together with the users who granted, logged and cancelled
 * it, and it leaves out documents that appear in devolucion.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class DocumentosCanceladosReport extends Report implements IReport{

	public DocumentosCanceladosReport(Connection connection,
			FiltroVO datosFiltro) {
		
		super(connection, datosFiltro);

	}

	/**
	 * Both filter dates must be non-null, because fillParameters calls getTime() on them. A null
	 * from fillReport or exportReport makes this method return null.
	 */
	@Override
	public ReporteVO generateReport() {

		// Se asignan los parámetros.
		fillParameters(datosFiltro);

		// Se asigna el nombre del Jasper y el tipo de exportación.

		reportName = "DocumentosCanceladosReport";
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

	private void fillParameters(FiltroVO datosFiltro) {
		
		// java.sql.Date prints as yyyy-mm-dd, which is the form constriuirQuery writes into the
		// SQL.
		Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
		parameters.put("PERIODO_FIN", fechaFin);
		parameters.put("PERIODO_INI", fechaIni);
		parameters.put("QUERY", constriuirQuery(datosFiltro));
		
		// A malformed path only prints the stack trace. IMAGE is then absent from the parameters,
		// and the report is still filled.
		try {
			parameters.put("IMAGE", new URL( datosFiltro.getReportPath() + "logoreportes.jpg"));

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		parameters.put("SUBREPORT_DIR", "/reports/");

	}

	/**
	 * Filter values are written into the SQL text itself, because the whole query travels to the
	 * report as the single QUERY parameter.
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {
		
		StringBuffer query = new StringBuffer();		
		Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
		query.append("SELECT ");
		query.append(" docCanc.idDoc as iddoc, ");
		query.append(" credito_sol.id_operador_autorizacion as operOto, ");
		query.append(" bitacora.id_usuario as operEmit, ");
		query.append(" doc_cancelado.id_usuario as operCanc, "); //este es el operador que cancelo un Documento.
		query.append(" documento.numero_documento as numeroDoc, ");
		query.append(" documento.id_cat_estatus_doc as estatusDoc, ");
		query.append(" cat_forma_pago.id_cat_forma_pago as idTipoDoc, ");
		query.append(" cat_forma_pago.descripcion as tipoDoc, ");
		query.append(" credito_sol.numero_folio as numFolio, ");
		query.append(" credito_otorgado.numero_prestamo as numPrestamo, ");
		query.append(" " + "TO_CHAR(documento.fecha_emision, '%d-%m-%Y') " + " as fechaEmi, ");
		query.append(" documento.monto, ");
		query.append(" credito_otorgado.num_renrivan, ");
		query.append(" derechohabiente.rfc, ");
		query.append(" derechohabiente.curp, ");
		query.append(" derechohabiente.nombre||' '||derechohabiente.primer_apellido||' '||derechohabiente.segundo_apellido as nombreDer, ");
		query.append(" derechohabiente.sexo, ");
		query.append(" credito_otorgado.id_cat_ramo as ramo, ");
		query.append(" credito_sol.id_cat_nombramiento as nomb, ");
		query.append(" credito_sol.id_cat_tipo_prestamo as idTipoPres, ");
		query.append(" cat_tipo_prestamo.descripcion as tipoPres, ");
		query.append(" credito_otorgado.id_cat_oficina as idOfic, ");
		query.append(" cat_oficina.descripcion as Ofic, ");
		query.append(" credito_otorgado.id_cat_unidad_admin as idUadmin, ");
		query.append(" cat_unidad_admin.descripcion_unidad_administrativa, ");
		query.append(" credito_otorgado.id_cat_delegacion as idDeleg, ");
		query.append(" cat_delegacion.descripcion as deleg, ");
		query.append(" credito_otorgado.id_cat_entidad_fed as idEnt, ");
		query.append(" cat_entidad_fed.nombre as ent, ");
		query.append(" credito_otorgado.id_cat_afectacion_p as idAfect, ");
		query.append(" cat_afectacion_p.descripcion as afect "); 
		query.append("FROM ");
		// docCanc keeps the highest cancelled document id for each loan, payment form and date.
		// Joining documento on that id limits the output to one cancelled document per such group.
		query.append("(Select max(doc_cancelado.id_documento) as idDoc, "+
        "documento.id_credito_otorgado, "+
        "cat_forma_pago.id_cat_forma_pago ,"+
		"fecha "+
"FROM doc_cancelado, "+
        "documento, "+
        "cat_forma_pago "+
 "WHERE documento.id_documento=doc_cancelado.id_documento "+
        "AND documento.id_cat_forma_pago=cat_forma_pago.id_cat_forma_pago "+

"GROUP BY documento.id_credito_otorgado,cat_forma_pago.id_cat_forma_pago,fecha) docCanc, ");
		query.append(" credito_sol, ");
		query.append(" bitacora, ");
		query.append(" documento, ");
		query.append(" credito_otorgado, ");
		query.append(" derechohabiente, ");
		query.append(" cat_tipo_prestamo, ");
		query.append(" cat_oficina, ");
		query.append(" cat_delegacion, ");
		query.append(" cat_entidad_fed, ");
		query.append(" cat_forma_pago, ");
		query.append(" cat_afectacion_p, ");
		query.append(" cat_unidad_admin, ");
		query.append(" doc_cancelado ");
		query.append(" WHERE documento.id_documento=doc_cancelado.id_documento ");
		// The bitacora conditions tie each cancellation to its log entry for table DOC_CANCELADO
		// with the same document id. That entry's id_usuario is reported as operEmit.
		query.append(" AND bitacora.id_cat_operacion='1' ");
		query.append(" AND documento.id_documento=docCanc.idDoc ");
		query.append(" AND bitacora.id_cat_modulo='2' ");
		query.append(" AND  bitacora.nombre_tabla='DOC_CANCELADO' ");
		query.append(" AND bitacora.id_tabla_afectada=doc_cancelado.id_documento ");
		query.append(" AND documento.id_credito_otorgado=credito_otorgado.id_credito_otorgado ");
		query.append(" AND  credito_otorgado.id_credito_sol=credito_sol.id_credito_sol ");
		query.append(" AND derechohabiente.num_renrivan=credito_otorgado.num_renrivan ");
		// The IS NOT NULL guard matters because NOT IN against a list containing NULL matches no
		// row, which would empty the report.
		query.append(" AND doc_cancelado.id_documento NOT IN(SELECT id_documento FROM devolucion WHERE id_documento IS NOT NULL) ");
		query.append(" AND  cat_tipo_prestamo.id_cat_tipo_prestamo=credito_sol.id_cat_tipo_prestamo ");
		query.append(" AND cat_oficina.id_cat_oficina=credito_otorgado.id_cat_oficina ");
		query.append(" AND cat_oficina.id_cat_unidad_admin=credito_otorgado.id_cat_unidad_admin ");
		query.append(" AND cat_unidad_admin.id_cat_unidad_admin=credito_otorgado.id_cat_unidad_admin ");
		query.append(" AND cat_delegacion.id_cat_delegacion=credito_otorgado.id_cat_delegacion ");
		query.append(" AND cat_delegacion.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed ");
		query.append(" AND  cat_entidad_fed.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed ");
		query.append(" AND documento.id_cat_forma_pago=cat_forma_pago.id_cat_forma_pago ");
		query.append(" AND  cat_afectacion_p.id_cat_afectacion_p=credito_otorgado.id_cat_afectacion_p ");
		// Catalog rows whose eliminado is not 0 are excluded, so a document whose type, office or
		// other catalog entry is marked deleted drops out.
		query.append(" AND cat_tipo_prestamo.eliminado=0 ");
		query.append(" AND cat_oficina.eliminado=0 ");
		query.append(" AND cat_delegacion.eliminado=0 ");
		query.append(" AND cat_entidad_fed.eliminado=0 ");
		query.append(" AND  cat_forma_pago.eliminado=0 ");
		query.append(" AND cat_afectacion_p.eliminado=0 ");
		query.append(" AND cat_unidad_admin.eliminado=0 ");
		// BETWEEN includes both ends, so documents dated on the first and on the last day of the
		// period are both listed.
		query.append(" AND docCanc.fecha BETWEEN DATE('"+fechaIni+"') AND ('"+fechaFin+"') ");
		
		// A filter id of 0 means no restriction, while any other value adds a condition. For
		// example, office 5 appends credito_otorgado.id_cat_oficina='5'.
		if(datosFiltro.getIdCatTipoPrestamo() != 0) 
			query.append("AND cat_tipo_prestamo.id_cat_tipo_prestamo='"+datosFiltro.getIdCatTipoPrestamo()+"' ");
		if(datosFiltro.getIdCatOficina() != 0)
			query.append("AND credito_otorgado.id_cat_oficina='"+datosFiltro.getIdCatOficina()+"' ");
		if(datosFiltro.getIdCatUnidadAdmin() != 0)
			query.append("AND credito_otorgado.id_cat_unidad_admin='"+datosFiltro.getIdCatUnidadAdmin()+"' ");
		if(datosFiltro.getIdCatDelegacion() != 0)
			query.append("AND credito_otorgado.id_cat_delegacion='"+datosFiltro.getIdCatDelegacion()+"' ");
		if(datosFiltro.getIdCatEntidadFed() != 0)
			query.append("AND credito_otorgado.id_cat_entidad_fed='"+datosFiltro.getIdCatEntidadFed()+"' ");
		// The sort names are the select aliases in lower case. Rows are ordered by state,
		// delegation, unit, office, allocation and loan type, then by document and payment form.
		query.append(" order by ident, iddeleg, iduadmin, idofic, idafect, idtipopres,iddoc,idtipodoc");
		
		return query.toString();
	}	
}
