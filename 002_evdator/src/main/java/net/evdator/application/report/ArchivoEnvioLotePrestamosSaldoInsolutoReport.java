/*
 * Builds one pipe-delimited line per selected granted loan. Each line combines the holder's name
 * and address, the loan data, the discount order's payroll keys, the original and real balances
 * and two status values. The set of loans comes entirely from the filter's list of credit ids.
 * generateReport fills the parameters and sets name and format, then copies the export and
 * subreport directories from the filter map before fillReport, so those paths are in the parameter
 * map for both filling and export. The caller gets a ReporteVO with the exported file name, or
 * null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ArchivoEnvioLotePrestamosSaldoInsolutoReport extends Report implements IReport {

	/**
	 * The logger is created per instance from getClass, so a subclass logs under its own class
	 * name.
	 */
	Logger log = Logger.getLogger(this.getClass());
	
	public ArchivoEnvioLotePrestamosSaldoInsolutoReport(Connection _connection, FiltroVO datosFiltro) {		
		super(_connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		System.out.println("Generando Reporte Aplicacion");
		this.fillParameters();
		this.reportName = "ArchivoEnvioLotePrestamosSaldoInsolutoReport";
		this.exportType = this.datosFiltro.getFormato();
		this.modificaPaths();	

		if (this.fillReport() != null) {
			String generatedName = this.exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}
	
	/**
	 * Llena los parametros requeridos por el reporte para su construccion
	 */
	private void fillParameters() {
		// The ids are joined with commas and a trailing ",)" is stripped. For example, ids 7 and 9
		// give "7,9,)" and then "7,9" for the IN clause; the list is built only when it is
		// non-empty.
		String idCreditoOtorgado="";
		Integer idEstatusPres=0; 
		
		StringBuilder queryFecha=new StringBuilder("");

		if(this.datosFiltro.getListCreditoOtorgadoVO()!=null && this.datosFiltro.getListCreditoOtorgadoVO().size()>0){
			for(int i=0;i<this.datosFiltro.getListCreditoOtorgadoVO().size();i++){
				idCreditoOtorgado=idCreditoOtorgado+this.datosFiltro.getListCreditoOtorgadoVO().get(i).getIdCreditoOtorgado()+",";
			}
			idCreditoOtorgado=idCreditoOtorgado+")";
			idCreditoOtorgado=idCreditoOtorgado.replace(",)", "");
			
			for(int i=0;i<this.datosFiltro.getListCreditoOtorgadoVO().size();i++){
				queryFecha.append("select max(fecha_estatus) from estatus_prestamo e where e.id_credito_otorgado = "+idCreditoOtorgado);
			
				queryFecha.toString();
			}
		}
		
		StringBuilder query = new StringBuilder("");
		// All output columns are concatenated into the single column archivo. nvl supplies fixed
		// defaults, such as '0000' for missing street numbers and '00000' for missing ramo or
		// pagaduria, so the fields keep a value. For estatus_prestamo, only rows at the latest
		// fecha_estatus of each loan are kept; if two rows share that date, both remain.
		query.append("SELECT trim ( t0.id_cat_entidad_fed) ||'|'|| t0.id_cat_delegacion ||'|'|| ")	
		     .append("t0.id_cat_unidad_admin ||'|'|| t0.id_cat_oficina ||'|'|| ")		     
		     /*Nombre */
		     .append("trim(nvl(t1.nombre,'')) ||' '|| trim(nvl(t1.primer_apellido,'')) ||' '|| nvl(t1.segundo_apellido,'')||'|'||")
		     /*Dirección */
		     .append("trim(nvl(t3.calle,'')) ||' '||trim(nvl(t3.num_ext,'0000')) ||' '|| nvl(t3.num_int,'0000') ||' '||")
		     .append("trim(t4.descripcion)||' '|| trim(t5.descripcion) ||' '|| t4.codigo_postal||' '||trim( t7.nombre) ||'|'||")
		     .append("t0.num_renrivan ||'|'|| t0.numero_prestamo ||'|'|| t9.descripcion ||'|'|| ")
		     .append("t0.fecha_otorgamiento ||'|'|| t0.descuento ||'|'|| trim(nvl (t0.plazo,'00'))||'|'|| ")
		     /*Pagaduria */
		     .append(" trim (nvl (t0.id_cat_ramo,'00000') )||'|'|| trim ( nvl (t0.id_cat_pagaduria,'00000') )||'|'||")		     
		     .append(" trim (nvl(t10.id_cat_ramo,'00000')) ||'|'|| trim ( nvl (t10.id_cat_pagaduria,'00000') )||'|'|| ")
		     .append("trim (nvl (t0.capital_original,'0000.00')) ||'|'|| t0.interes_original ||'|'|| ")
		     /*Saldos Reales */
		     .append("t0.iva_original ||'|'|| t11.capital_real ||'|'|| t11.interes_real ||'|'|| ")
		     .append("t11.iva_real ||'|'|| (t11.capital_real + t11.interes_real + t11.iva_real)||'|'|| ")
		     
			 /*Prestamo */		     
			 .append("t14.id_estatus_pres ||'|'|| t15.id_estatus_pres as archivo ")
		     
		     .append("FROM credito_otorgado as t0 ")
		     .append("left outer join derechohabiente  t1 ")
		     .append("    on t0.num_renrivan=t1.num_renrivan ")		     
		     .append("left outer join cat_delegacion as t5 ")
		     .append("    on t0.id_cat_delegacion=t5.id_cat_delegacion ")
		     .append("left outer join credito_sol as t8 ")
		     .append("    on t0.id_credito_sol=t8.id_credito_sol ")
		     .append("left outer join orden_descuento as t10 ")
		     .append("    on t0.id_credito_otorgado=t10.id_credito_otorgado ")
		     
		     .append("left outer join  saldo as t11 ")
		     .append("    on t0.id_saldo=t11.id_saldo  ")		     
		     
		     .append(", dh_direccion as t2, direccion as t3, cat_colonia as t4,  ") 
		     .append(" cat_codigo_postal as t6, cat_entidad_fed as t7, cat_tipo_prestamo as t9,  ") 
		     .append(" estatus_prestamo as t12 ")
		     
		     .append("left outer join  cat_estatus_pres as t14 ")
		     .append("    on t12.id_cat_estatus_pres = t14.id_cat_estatus_pres ")
		     
		     .append(", estatus_alt_cred as t13 ")
		     
		     .append("left outer join  cat_estatus_pres as t15 ")
		     .append("    on t13.id_cat_estatus_pres = t15.id_cat_estatus_pres ") 

		     .append(" WHERE  t0.num_renrivan=t2.num_renrivan and t2.id_direccion=t3.id_direccion  ")
		     .append("and t3.id_cat_colonia=t4.id_cat_colonia   ")
		     .append("and t4.codigo_postal = t6.codigo_postal and t6.id_cat_entidad_fed=t7.id_cat_entidad_fed  ")
		     .append("and t8.id_cat_tipo_prestamo=t9.id_cat_tipo_prestamo  ")
		     .append("and t0.id_credito_otorgado=t12.id_credito_otorgado and t0.id_credito_otorgado=t13.id_credito_otorgado ")
		     .append("and t12.fecha_estatus in (select max(fecha_estatus) from estatus_prestamo e where e.id_credito_otorgado = t0.id_credito_otorgado )  ")
		     .append("and t0.id_credito_otorgado in (" +idCreditoOtorgado+")   ")				     		     
		     .append("and t14.id_estatus_pres in (3,5,8) and t15.id_estatus_pres IN (41,61)  ") ;
		     // Only an AlAnio value of 1 adds ascending ordering by grant date; any other value
		     // leaves the rows in database order.
		     if(this.datosFiltro.getAlAnio()==1){
		    	 query.append(" order by t0.fecha_otorgamiento ASC ");
		     }
			 // The full SQL is logged at info level before it is stored as the QUERY parameter.
			 log.info(query.toString());
		
			this.parameters.put("QUERY", query.toString());
	}

	
	/**
	 * EXPORT_PATH_KEY is copied with File.separator appended, so the plain concatenation in the
	 * base export forms a path inside that directory. SUBREPORT_DIR is copied unchanged. Any
	 * exception, including one from toMap, is logged and swallowed, so generation goes on with the
	 * parameters already present.
	 */
	private void modificaPaths(){
		try {
			if(this.datosFiltro!=null){
				Map<String, Object>mapFiltro=this.datosFiltro.toMap();
				
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					log.info("Directorio de Exportacion: --> "+mapFiltro.get("EXPORT_PATH_KEY"));
					this.parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY")+File.separator);				
				}
				
				if(mapFiltro.containsKey("SUBREPORT_DIR")){
					log.info("Directorio de Subreportes: --> "+mapFiltro.get("SUBREPORT_DIR"));
					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));					
				}
			}else{
				log.warn("El filtro VO llego nulo ");
			}	
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}		
	}	
}
