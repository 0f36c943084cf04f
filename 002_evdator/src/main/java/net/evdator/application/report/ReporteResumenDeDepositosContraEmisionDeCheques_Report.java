/*
 * Builds a SQL text listing documents whose status is CANCELADO or EMITIDO and whose emission date
 * falls in the filter's range, together with any cancellation dated in that same range. It passes
 * that text to the inherited fill and export steps. generateReport fills the parameters map first,
 * so QUERY and TITLE are present before fillReport runs. It then returns a ReporteVO holding the
 * exported file name, or null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteResumenDeDepositosContraEmisionDeCheques_Report extends Report implements IReport{

	/**
	 * Holds the SQL built by fillParameters; the first assignment there restarts it from the
	 * SELECT text, so repeated calls do not pile up clauses.
	 */
	private String query = "";

public ReporteResumenDeDepositosContraEmisionDeCheques_Report(Connection connection, FiltroVO datosFiltro) {
		super(connection,datosFiltro);
}

	@Override
	public ReporteVO generateReport() {
		// Must run before fillReport, which works from the filled parameters map.
		fillParameters();
		reportName = "ReporteResumenDeDepositosContraEmisionDeCheques_Report";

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
		
		parameters.put("TITLE", "RESUMEN DE DEPOSITOS CONTRA EMISION DE CHEQUES");
		
        int entidad		= datosFiltro.getIdCatEntidadFed();
        int delegacion	= datosFiltro.getIdCatDelegacion();
        int status		= datosFiltro.getIdEstatusDev();
        
		// java.sql.Date.toString gives the yyyy-mm-dd form that the TO_DATE pattern '%Y-%m-%d'
		// expects; a null filter date throws here.
		String  fechaInicial = new java.sql.Date(datosFiltro.getFechaInicial().getTime()).toString();
		String  fechaFinal   = new java.sql.Date(datosFiltro.getFechaFinal  ().getTime()).toString();		
		
	    query	= "SELECT "
				+ " doc.id_documento            AS id_doc, "	
	    		+ " doc.monto                   AS monto, "
				+ " cat_est_doc.descripcion     AS estatus, "
				+ " doc.fecha_emision           AS fecha, "
				+ " YEAR(doc.fecha_emision)     AS anho_fecha, "
				+ " MONTH(doc.fecha_emision)    as mes_fecha, "
				+ " doc_can.fecha               AS fecha_cancel, "
				+ " YEAR(doc_can.fecha)         AS anho_cancel, "
				+ " MONTH(doc_can.fecha)        AS mes_cancel, "
				+ " cred_oto.id_cat_entidad_fed AS id_entidad, "
				+ " entidad.nombre              AS entidad, "
				+ " cred_oto.id_cat_delegacion  AS id_delegacion, "
				+ " delegacion.descripcion 	    AS delegacion ";
	    
	    
		// The left join keeps documents that have no cancellation in range, with fecha_cancel,
		// anho_cancel and mes_cancel null for them; because the range test sits in the ON clause,
		// it cannot drop those documents.
		query = query
              + "FROM  documento           doc left join doc_cancelado doc_can  "
          	  + "		ON doc.id_documento = doc_can.id_documento "
              + " 	    AND doc_can.fecha >= TO_DATE ('" + fechaInicial + "' ,'%Y-%m-%d') "
              + " 		AND doc_can.fecha <= TO_DATE ('" + fechaFinal + "' ,'%Y-%m-%d' ), "  
              + " cat_estatus_doc     cat_est_doc, "
			  + " credito_otorgado    cred_oto, "
			  + " cat_entidad_fed     entidad, " 
			  + " cat_delegacion      delegacion, "  
			  + " devolucion          dev, "
			  + " cat_estatus_dev     cat_dev ";   
	    
		// The plain join to devolucion keeps only documents that have a devolucion row, and a
		// document with several such rows appears once per row.
		query = query 
			  + "WHERE  (cat_est_doc.descripcion 	   = 'CANCELADO'  OR cat_est_doc.descripcion 	   = 'EMITIDO')  AND cat_est_doc.id_cat_estatus_doc = doc.id_cat_estatus_doc "  
  			  + " AND cred_oto.id_credito_otorgado   = doc.id_credito_otorgado " 
			  + " AND cred_oto.id_cat_delegacion     = delegacion.id_cat_delegacion "
			  + " AND cred_oto.id_cat_entidad_fed    = entidad.id_cat_entidad_fed " 
			  + " AND dev.id_documento 		   = doc.id_documento " 
			  + " AND dev.id_cat_estatus_dev  =  cat_dev.id_cat_estatus_dev ";
		
		// A value of 0 means no filter, so the clause is left out; for example entidad 9 with
		// delegacion 0 adds only " AND cred_oto.id_cat_entidad_fed = 9".
		if (entidad!=0)
			query = query 
			      + " AND cred_oto.id_cat_entidad_fed = " + entidad;
		
		if (delegacion!=0)
			query = query 
			      + " AND cred_oto.id_cat_delegacion  = " + delegacion; 		
		
		if (status!=0)
			query = query 
			      + " AND cat_dev.id_estatus_dev = " + status;
		
		// Rows come out grouped by emission date, then by status description, entidad and
		// delegacion.
		query = query
			  + " AND doc.fecha_emision >= TO_DATE ('" + fechaInicial + "' ,'%Y-%m-%d' ) "
			  + " AND doc.fecha_emision <= TO_DATE ('" + fechaFinal + "' ,'%Y-%m-%d' ) "
			  + " ORDER BY  doc.fecha_emision, "
			  + " cat_est_doc.descripcion, "
			  + " cred_oto.id_cat_entidad_fed, "
			  + " cred_oto.id_cat_delegacion";		
		
		parameters.put("QUERY", query);		
		parameters.put("SUBREPORT_DIR", "/reports/");
	}
}
