/*
 * Builds one fixed-width, pipe-delimited text line per discount order for the fortnight and year
 * chosen in the filter, and passes that SQL to the report as the QUERY parameter. The report is
 * then filled and written to disk in the requested format. generateReport drives the steps in
 * order: the query parameter is stored before fillReport runs, and exportReport writes only when
 * the filled print is non-null. The filter's document type id picks both the loan-type condition
 * in the query and the suffix of the file name. The caller gets a ReporteVO that carries only the
 * generated file name, or null on any failure.
 */
package net.evdator.application.report;

import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.util.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.export.JExcelApiExporter;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.engine.export.JRTextExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;

public class ArchivoDeOrdenesDeDescuentoReport extends Report implements IReport {
	
	protected URL urlPath;
	
	public ArchivoDeOrdenesDeDescuentoReport(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		// The parameters are stored before fillReport runs, so QUERY is already in the map when
		// the report is filled.
		fillParameters(datosFiltro);
		reportName = "ArchivoDeOrdenesDeDescuentoReport";
		exportType = datosFiltro.getFormato();		
		if (fillReport() != null) { 
			// The same document type id that chose the query condition is boxed here; exportReport
			// compares it with 1 to choose the "Adicionales" or "Personales" file-name suffix.
			String generatedName = this.exportReport(Integer.valueOf(datosFiltro.getIdCatTipoDoc()));
			if (generatedName != null) {
				ReporteVO reporteDos = new ReporteVO();
				reporteDos.setNombre(generatedName);		
				return reporteDos;
			}
		}
		// Null is returned both when filling yields nothing and when exportReport returns null
		// because print is null or the export threw.
		return null;
	}

	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("QUERY", query(datosFiltro).toString());
	}
	
	/**
	 * Each selected column is padded with RPAD to a width read from cat_orden_od by its
	 * nombre_campo, then closed with '|'. Every result row therefore becomes one fixed-layout line
	 * in the single column archivo.
	 */
	public StringBuffer query(FiltroVO datosFiltro) {
		
		// Only an IdCatTipoDoc of exactly 1 selects loans with id_cat_tipo_prestamo '13'; every
		// other value, including 0, excludes them.
		String condicion = "and t2.id_cat_tipo_prestamo!='13'";
		if (datosFiltro.getIdCatTipoDoc() == 1)
			condicion = "and t2.id_cat_tipo_prestamo='13'";
		
		StringBuffer query = new StringBuffer();
		query.append("SELECT ")
		     .append("RPAD(t0.id_cat_ramo,(select num_posiciones from cat_orden_od where nombre_campo='ramo'),' ')||'|'||  ") //campo 1
		     .append("RPAD(t0.id_cat_pagaduria,(select num_posiciones from cat_orden_od where nombre_campo='pagaduria'),' ')||'|'|| ") //campo 2
		     .append("RPAD(t1.num_renrivan,(select num_posiciones from cat_orden_od where nombre_campo='Numero RENRIVAN'),' ')||'|'|| ") //campo 3
		     .append("RPAD(t3.numero_seguridad_social,(select num_posiciones from cat_orden_od where nombre_campo='NSS'),' ')||'|'|| ") //campo 4
		     .append("RPAD(t3.rfc,(select sum(num_posiciones) from cat_orden_od where nombre_campo ='RFC' or nombre_campo='Clave diferenciadora'),' ')||'|'|| ") //campo 5
		     .append("RPAD(t3.curp,(select num_posiciones from cat_orden_od where nombre_campo='CURP'),' ')||'|'|| ") //campo 6
		     .append("RPAD(t3.primer_apellido ||' '||t3.segundo_apellido ||' '|| t3.nombre,(select num_posiciones from cat_orden_od where nombre_campo='Nombre trabajador'),' ') ||'|'|| ") //campo 7
		     .append("RPAD(t0.id_concepto_od,(select num_posiciones from cat_orden_od where nombre_campo='Concepto de descuento'),' ')||'|'|| ") //campo 8
		     .append("RPAD(t0.id_cat_tipo_od,(select num_posiciones from cat_orden_od where nombre_campo='Tipo de Orden'),' ')||'|'|| ") //campo 9
		     .append("RPAD(t0.plazo,(select num_posiciones from cat_orden_od where nombre_campo='Plazo'),' ')||'|'|| ") //campo 10
		     .append("RPAD(t0.quincena_ini,(select num_posiciones from cat_orden_od where nombre_campo='Periodo quincenal inicial'),' ')||'|'|| ") //campo 11
		     .append("RPAD(t0.anio_inicio,(select num_posiciones from cat_orden_od where nombre_campo='año inicial'),' ')||'|'|| ") //campo 12
		     .append("RPAD(t0.quincena_fin,(select num_posiciones from cat_orden_od where nombre_campo='quincena de fin'),' ')||'|'|| ") //campo 13
		     .append("RPAD(t0.anio_fin,(select num_posiciones from cat_orden_od where nombre_campo='año final'),' ')||'|'|| ") //campo 14
		     .append("RPAD(t0.importe,(select num_posiciones from cat_orden_od where nombre_campo='Importe de descuento'),' ')||'|'|| ") //campo 15
		     .append("RPAD(t1.id_credito_sol,(select num_posiciones from cat_orden_od where nombre_campo='Tipo de préstamo'),' ')||'|'||  ") //campo 16
		     .append("RPAD(t1.numero_prestamo,11,' ')||'|'|| ") //campo 17
		     .append("RPAD('0',(select num_posiciones from cat_orden_od where nombre_campo='Quincenas no aplicadas'),' ')||'|'|| ") //campo 18
		     .append("RPAD(date(TODAY),(select num_posiciones from cat_orden_od where nombre_campo='Fecha emision'),' ')||'|'|| ") //campo 19
		     .append("RPAD('  ' ,(select num_posiciones from cat_orden_od where nombre_campo='Inconsistencia OD'),' ')||'|'|| ") //campo 20
		     .append("RPAD('00000000',(select num_posiciones from cat_orden_od where nombre_campo='Filler'),' ')||'|'|| ") //campo 21
		     .append("RPAD(t0.id_cat_tipo_reg_od,(select num_posiciones from cat_orden_od where nombre_campo='Tipo registro'),' ')||'|' as  archivo ") //campo 22
		     .append("from  ")
		     .append("orden_descuento as t0, ")
		     .append("credito_otorgado as t1,  ")
		     .append("credito_sol as t2,  ")
		     .append("derechohabiente t3  ")
		     .append("where  ")
		     .append("t0.id_credito_otorgado=t1.id_credito_otorgado ")
		     .append("and t1.id_credito_sol=t2.id_credito_sol  ")
		     .append("and t1.num_renrivan=t3.num_renrivan  ")
		     .append("and t0.quincena_ini= " + datosFiltro.getQuincenaInicio()+ "  ")
		     .append("and t0.anio_inicio = " + datosFiltro.getAnioInicial()+"  ")
		     .append(condicion);
		System.out.println(query);
		return query;
	}	
	
	/**
	 * The file name is built from getNombreArchivo, a suffix and the current time in milliseconds,
	 * so repeated runs get distinct names. For example, name "OD", repo_adicional 1, time 12345
	 * and format pdf give "ODAdicionales12345.pdf".
	 */
	public String exportReport(Integer repo_adicional){
		long time = new java.util.Date().getTime();
		String newReportName = "";
		if(repo_adicional == 1){		
			newReportName = datosFiltro.getNombreArchivo()+"Adicionales"+time;
		}else{
			newReportName = datosFiltro.getNombreArchivo()+"Personales"+time;
		}
		String htmlReportName = reportName+time+".html";				
		// An EXPORT_PATH_KEY parameter replaces the inherited exportPath. The path is joined
		// directly to the file name, so it must end with a separator.
		if (parameters.get("EXPORT_PATH_KEY") != null) 
			exportPath = (String)parameters.get("EXPORT_PATH_KEY"); 
		
		if (print != null) {
			try {
				// The lowercase extension is added before branching, so the returned name matches
				// the written file; the doc branch then appends "x" to give ".docx".
				newReportName +=  "." + exportType.toLowerCase();
				if (exportType.equalsIgnoreCase("pdf"))
					JasperExportManager.exportReportToPdfFile(print, exportPath + newReportName);
				else if (exportType.equalsIgnoreCase("xls")) {
					JExcelApiExporter exporter = new JExcelApiExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
					exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, exportPath + newReportName);
					// Each page of the filled print goes to its own worksheet.
					exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.TRUE);
					exporter.exportReport();
				} else if (exportType.equalsIgnoreCase("doc")) {
					newReportName += "x";
					File docFileName = new File(exportPath + newReportName);
					JRDocxExporter exporter = new JRDocxExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
					exporter.setParameter(JRExporterParameter.OUTPUT_FILE, docFileName);
					exporter.exportReport();
				}else if (exportType.equalsIgnoreCase("txt")) {
					JRTextExporter exporter = new JRTextExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
					// The txt export is written under getReportPath(), not exportPath as the other
					// formats are.
					exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, datosFiltro.getReportPath()+newReportName);
					// Each text character maps to a 10 by 10 cell of the report layout, and page
					// margins are dropped, so lines start at the first column.
					exporter.setParameter(JRTextExporterParameter.CHARACTER_WIDTH, new Float(10));
					exporter.setParameter(JRTextExporterParameter.CHARACTER_HEIGHT, new Float(10));
					exporter.setParameter(JRExporterParameter.IGNORE_PAGE_MARGINS, true);
					exporter.exportReport();						
				} 
				return newReportName;
			} catch (JRException e) {				
				e.printStackTrace();
			}
		}		
		return null;
	}
}
