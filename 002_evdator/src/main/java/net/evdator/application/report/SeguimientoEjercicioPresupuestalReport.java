/*
 * Produces the budget-execution tracking report: net document amount, original capital and credit
 * count per delegation, allocation, loan type and appointment. generateQuery assembles the SQL
 * from the filter. fillParameters hands that SQL to the template as QUERY, along with the
 * inherited headerURL as HEADER_IMAGE. generateReport then fills and exports, returning a
 * ReporteVO with the export name, or null.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JasperPrint;

public class SeguimientoEjercicioPresupuestalReport extends Report implements
		IReport {

	public SeguimientoEjercicioPresupuestalReport(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters();
		this.reportName = "SeguimientoEjercicioPresupuestal";
		this.exportType = datosFiltro.getFormato();
		JasperPrint jp = fillReport();
		if (jp != null) {
			String resulName = exportReport();
			if (resulName != null) {
				ReporteVO reporte = new ReporteVO();
				reporte.setNombre(resulName);
				return reporte;
			}
		}
		return null;

	}

	private void fillParameters() {

		parameters.put("HEADER_IMAGE", headerURL);
		parameters.put("QUERY", generateQuery());
	}

	private String generateQuery() {

		String queryInicial = "SELECT  ";
		queryInicial += "SUM(documento.monto) as liquido, sum(credito_otorgado.capital_original) ";
		queryInicial += "as capitalOrigi, count(credito_otorgado.id_credito_otorgado) as creditos, ";
		queryInicial += "cat_delegacion.descripcion as delegacion, cat_afectacion_p.descripcion as afectacion, cat_tipo_prestamo.descripcion as tipoPrestamo, cat_nombramiento.id_nombramiento as nombramiento ";
		queryInicial += "FROM credito_otorgado, credito_sol , cat_delegacion, cat_afectacion_p, cat_unidad_admin, cat_tipo_prestamo, cat_nombramiento, documento ";
		// Cancelled or returned documents are left out, and only catalog rows with eliminado=0
		// count. The IS NOT NULL in the return subquery matters: under SQL rules, NOT IN against a
		// list that holds a NULL is never true, and that would drop every row.
		queryInicial += "WHERE credito_otorgado.id_credito_sol = credito_sol.id_credito_sol " +
						"and credito_otorgado.id_cat_delegacion = cat_delegacion.id_cat_delegacion " +
						"and credito_otorgado.id_cat_afectacion_p = cat_afectacion_p.id_cat_afectacion_p " +
						"and credito_otorgado.id_cat_afectacion_p = cat_afectacion_p.id_cat_afectacion_p " +
						"and credito_sol.id_cat_tipo_prestamo = cat_tipo_prestamo.id_cat_tipo_prestamo " +
						"and credito_sol.id_cat_nombramiento = cat_nombramiento.id_cat_nombramiento " +
						"and cat_unidad_admin.id_cat_delegacion = credito_otorgado.id_cat_delegacion " +
						"and cat_unidad_admin.id_cat_delegacion = cat_delegacion.id_cat_delegacion " +
						"and credito_otorgado.id_credito_otorgado = documento.id_credito_otorgado " +
						"and documento.id_documento not in (Select doc_cancelado.id_documento FROM doc_cancelado) " +
						"and documento.id_documento not in (Select devolucion.id_documento FROM devolucion WHERE devolucion.id_documento IS NOT NULL) "+
						"and cat_afectacion_p.eliminado=0 " +
						"and cat_nombramiento.eliminado=0 " +
						"and cat_delegacion.eliminado =0 " +
						"and cat_tipo_prestamo.eliminado=0";

	
		
		// A null description or a single space skips the loan-type filter; any other text goes
		// through literalSql.
		if (datosFiltro.getDescripcionTipoPrestamo() != null && !" ".equals(datosFiltro.getDescripcionTipoPrestamo())){
			queryInicial += " and cat_tipo_prestamo.descripcion"+"="+ literalSql(datosFiltro.getDescripcionTipoPrestamo());
				
		}
			
		// For these id filters -1 means all; any other value, 0 included, is added as an equality.
		if (datosFiltro.getIdCatUnidadAdmin() != -1 &&  !datosFiltro.equals(null)){
			queryInicial += " and cat_unidad_admin.id_cat_unidad_admin"+"="+ datosFiltro.getIdCatUnidadAdmin();
		}
			
		if (datosFiltro.getIdCatAfectacionP() != -1 && !datosFiltro.equals(null)){
			queryInicial +=	" and cat_afectacion_p.id_cat_afectacion_p"+"="+ datosFiltro.getIdCatAfectacionP();
		   }
				
		 if (datosFiltro.getIdCatNombramiento() != -1 &&  !datosFiltro.equals(null)){
			 queryInicial += " and cat_nombramiento.id_cat_nombramiento"+"="+ datosFiltro.getIdCatNombramiento();
		  }
				
		 // A range needs both dates; either one alone adds no date filter. java.sql.Date prints as
		 // yyyy-mm-dd in the JVM's default time zone, so the literals carry only the day, and
		 // BETWEEN includes both ends.
		 if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null){
			 long l1 = datosFiltro.getFechaInicial().getTime();
			 long l2 = datosFiltro.getFechaFinal().getTime();
			 Date fechaIni= new Date(l1);
		     Date fechaFin = new Date(l2);
			 queryInicial += " and credito_otorgado.fecha_otorgamiento BETWEEN ('"+fechaIni+"') and ('"+fechaFin+"')" ;
			 
		 }
		
	
		
		// The grouping keys match the non-aggregate columns of the SELECT, and rows come back
		// ordered by delegation name.
		queryInicial+=  " GROUP BY cat_delegacion.descripcion,  cat_afectacion_p.descripcion, cat_tipo_prestamo.descripcion, cat_nombramiento.id_nombramiento order by cat_delegacion.descripcion";

		
		return queryInicial;

	}

	/**
	 * Doubles each backslash and each single quote, then wraps the text in single quotes, so a'b
	 * becomes 'a''b'. A null value throws here, which is why the only caller checks for null
	 * first.
	 */
	private String literalSql(String valor) {
		return "'" + valor.replace("\\", "\\\\").replace("'", "''") + "'";
	}

}
