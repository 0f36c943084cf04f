/*
 * Builds a SQL query from the filter values, stores it as the QUERY parameter, copies the export
 * and subreport directories from the filter map into the parameters, and then fills and exports
 * the NominasHomologadasReport. generateReport runs these steps in a fixed order, so the query and
 * paths are already in parameters when fillReport runs. When the filter name is RENRIVAN or RFC,
 * the values given to the constructor become an IN list, and literalSql renders each value as a
 * SQL literal.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteNominasHomologadas extends Report implements IReport{
	Logger log = Logger.getLogger(this.getClass());
	/**
	 * Values for the IN clause; they are read only when the filter name is RENRIVAN or RFC.
	 */
	private ArrayList<String> camposSeleccionados;


	public ReporteNominasHomologadas(Connection _connection, FiltroVO datosFiltro,ArrayList<String> lista) {
		super(_connection, datosFiltro);
		this.camposSeleccionados = lista;
	}

	/**
	 * Returns a ReporteVO holding the exported file name, or null when fillReport returns null or
	 * exportReport returns no name. reportName and exportType are set after the query is built and
	 * before fillReport runs.
	 */
	public ReporteVO generateReport(){
		System.out.println("Generando Reporte Aplicacion");
		fillParameters();		
		reportName = "NominasHomologadasReport";
		exportType = datosFiltro.getFormato();
		modificaPaths();
		if(fillReport() != null){
			String generatedName = exportReport();
			if(generatedName != null){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}			
		}
		return null;
	}
	/**
	 * Joins the values as comma-separated literals, so [12, "AB"] gives 12,'AB'. An empty list
	 * returns null, because elementos starts as null and the loop never runs.
	 */
	private String listaString(ArrayList<String> campos) {
		String elementos = null;
		for (int i = 0; i < campos.size(); i++) {
			if (i>0) {
				elementos= elementos +","+ literalSql(campos.get(i));
			}else{
				elementos = literalSql(campos.get(i));
			}
		}
		System.out.println(elementos);
		return elementos;
	}
	/**
	 * A null value becomes '' and other values are trimmed first. An optional minus sign followed
	 * by digits passes unquoted, so " 42 " gives 42. Any other value loses one pair of outer
	 * single quotes, then has its backslashes and single quotes doubled, so O'Neil gives
	 * 'O''Neil'.
	 */
	private String literalSql(String valor) {
		String texto = valor == null ? "" : valor.trim();
		if (texto.matches("-?\\d+")) {
			return texto;
		}
		if (texto.length() >= 2 && texto.startsWith("'") && texto.endsWith("'")) {
			texto = texto.substring(1, texto.length() - 1);
		}
		return "'" + texto.replace("\\", "\\\\").replace("'", "''") + "'";
	}
	/**
	 * Selects payroll detail columns joined to payroll, position, appointment type, load and
	 * status. Rows are limited to status id 4 or higher and to the filter's fortnight and year
	 * ranges, and optional conditions follow. The periodo column is the fortnight padded to two
	 * digits followed by the year, so fortnight 3 gives 03 and then the year.
	 */
	private void fillParameters(){
		StringBuilder query = new StringBuilder("");
		query.append("SELECT "	)
			 .append("nomina_detalle.nombre,")
			 .append("nomina_detalle.rfc,")
			 .append("nomina_detalle.curp,")
			 .append("nomina.id_cat_ramo AS ramo,")
			 .append("nomina_detalle.nss,")
			 .append("nomina_detalle.renrivan AS numero_renrivan,")
			 .append("nomina_detalle.clave_cobro,")
			 .append("plaza.sueldo_sar * 2 AS salario_mensual,")
			 .append("nomina_detalle.desc_pension_al AS pension_alimenticia,")
			 .append("nomina_detalle.total_percepciones,")
			 .append("nomina.id_cat_pagaduria AS pagaduria,")
			 .append("cat_nombramiento.descripcion AS nombramiento,")
			 .append(" CONCAT(LPAD(CAST(nomina.quincena AS VARCHAR(2)), 2, '0'), nomina.anio) AS periodo,")
			 .append("nomina_detalle.desc_personal AS renrivan,")
			 .append("nomina_detalle.desc_adicional AS sityf,")
			 .append("nomina_detalle.fovissste")
			 .append(" FROM ")
			 .append("nomina_detalle")
			 .append(" LEFT JOIN nomina")
			 .append(" ON nomina_detalle.fk_nomina = nomina.id_nomina")
			 .append(" LEFT JOIN plaza")
			 .append(" ON nomina_detalle.renrivan = plaza.num_renrivan")
			 .append(" AND nomina.id_cat_ramo = plaza.id_cat_ramo")
			 .append(" LEFT JOIN cat_nombramiento")
			 .append(" ON nomina_detalle.fk_tipo_nombramiento = cat_nombramiento.id_cat_nombramiento")
			 .append(" LEFT JOIN carga_nomina")
			 .append(" ON nomina.id_carga_nomina = carga_nomina.id_carga_nomina")
			 .append(" LEFT JOIN cat_estatus_nom")
			 .append(" ON carga_nomina.id_cat_estatus_nom = cat_estatus_nom.id_cat_estatus_nom")
			 .append(" WHERE ")
			 .append(" cat_estatus_nom.id_cat_estatus_nom >= 4")
			 .append(" AND nomina.quincena BETWEEN "+datosFiltro.getQuincenaInicio()+" AND "+datosFiltro.getQuincenaFinal())
			 .append(" AND nomina.anio BETWEEN "+datosFiltro.getAnioInicial()+" AND "+datosFiltro.getAnioFinal());
			 
			
			 // Zero means no value for renrivan and NSS, so those conditions are added only for
			 // nonzero values.
			 if (datosFiltro.getNumRenrivan() != 0) 
				 query.append(" AND nomina_detalle.renrivan = "+datosFiltro.getNumRenrivan());
			 // The RFC condition is added only for a non-empty value, and single quotes in it are
			 // doubled.
			 if (datosFiltro.getRfc() != null && !datosFiltro.getRfc().equals(""))
				 query.append(" AND nomina_detalle.rfc = '"+datosFiltro.getRfc().replace("'", "''")+"'");
			 if (datosFiltro.getNSS() != 0) 
				 query.append(" AND nomina_detalle.nss = "+datosFiltro.getNSS());
			 
			 // getNombre is compared without a null check, so the filter name must be set before
			 // this point.
			 if (datosFiltro.getNombre().equals("RENRIVAN"))
				 query.append(" AND nomina_detalle.renrivan IN ("+listaString(this.camposSeleccionados)+")");
			 if(datosFiltro.getNombre().equals("RFC"))
				 query.append(" AND nomina_detalle.rfc IN ("+listaString(this.camposSeleccionados)+")");
			 // Sorting uses the numero_renrivan alias from the select list.
			 query.append(" ORDER BY ")
			 .append("numero_renrivan ");
			 
			 
		log.info(query.toString());
		parameters.put("QUERY", query.toString());
	}
	/**
	 * Each key is copied only when the filter map contains it, and EXPORT_PATH_KEY gets a trailing
	 * file separator. Any exception is logged and not rethrown, so generation goes on without
	 * these parameters.
	 */
	private void modificaPaths(){
		try{
			if(this.datosFiltro != null){
				Map<String, Object> mapFiltro = this.datosFiltro.toMap();
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					log.info("Directorio de Exportacion: --> "+mapFiltro.get("EXPORT_PATH_KEY"));
					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY")+File.separator);
				}
				if(mapFiltro.containsKey("SUBREPORT_DIR")){
					log.info("Directorio de Subreportes: --> "+mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			}else{
				log.warn("El filtro VO llego nulo ");
			}
		}catch(Exception e){
			log.error("No se pudieron cargar los parametros: ",e);
		}
	}
}
