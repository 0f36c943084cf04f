/*
 * Builds the report of credits not regularized because their payments were made on time, and
 * exports it. generateReport drives the flow: fillParameters puts the SQL text and title into the
 * inherited parameters map, then modificaPaths copies the output directories from the filter. Only
 * after that does it call the inherited fillReport and exportReport. The SQL joins granted
 * credits, discount orders, failed regularizations and catalog tables, then narrows the result
 * with the optional values of the FiltroVO passed to the constructor.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class NoRegularizadosSusPagosSeHanRealizadoPuntualmente extends Report implements IReport 
{
	Logger log = Logger.getLogger(getClass());
	
	/**
	 * Hands the connection and filter to Report; the filter is read later through the inherited
	 * datosFiltro field.
	 */
	public NoRegularizadosSusPagosSeHanRealizadoPuntualmente(final Connection _connection, 
			  FiltroVO datosFiltro)
	{
		super(_connection,datosFiltro);
	}
	
	/**
	 * Returns a ReporteVO holding only the generated file name. It returns null when fillReport or
	 * exportReport returns null, so callers must check for null.
	 */
	@Override
	public ReporteVO generateReport()
	{
		System.out.println("Generando Reporte Aplicacion");
				
		//Fill the parameters
		fillParameters();
		
		//Set report name
		reportName = "NoRegularizadosSusPagosSeHanRealizadoPuntualmente";
				
		//Set export type
		exportType = datosFiltro.getFormato();
		
		
		//MODIFICA LOS PATHS DEL FILTRO VO A LOS USADOS POR LA APLICACION WEB
		modificaPaths();
		
					
		//Generate report
		if(fillReport() != null)
		{
			// A null name from the export is treated as failure, the same as a null fill result.
			String generatedName = exportReport();
			if(generatedName != null)
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		
		return null;
	}
	
	private void fillParameters()
	{
		// The two IN clauses at the end of the fixed WHERE part group catalog rows by entity and
		// delegation pair, joined to administrative units. They keep only entities and delegations
		// that appear in some pair with more than one unit row. For example, a pair with three
		// unit rows has count 3 and passes, while a pair with one row does not.
		StringBuilder query = new StringBuilder("");
		
		// SUB_CONSULTA counts the discount orders of each credit, so a credit with three
		// orden_descuento rows gets UNICO = 3 and takes ramo and pagaduria from each OD row. QRY1
		// gives each credit its latest payment date and its summed payment amount. Because it is
		// joined like a table, a credit with no pago_prestamo rows drops out of the result. Only
		// discount orders of type '1' are joined.
		query.append("SELECT ")
		.append("distinct ")
		.append("EF.id_cat_entidad_fed       AS Entidad_id, ")
		.append("EF.nombre                   AS Entidad, ")
		.append("DEL.id_cat_delegacion       AS Delegacion_id, ")
		.append("DEL.descripcion             AS Delegacion, ")
		.append("UA.id_cat_unidad_admin      AS id_u_admin, ")
		.append("UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, ")
		/* Si el credito tiene una sola orden de descuento se usan los datos del credito otorgado,
		   en otro caso los de la orden de descuento. */
		.append("(CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, ")
		.append("(CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, ")
		.append("P.descripcion               AS Nombre_Pagaduria, ")
		.append("MNR.descripcion             AS Nombre_Del_Reporte, ")
		.append("D.num_renrivan                AS Num_RENRIVAN, ")
		.append("D.rfc                       AS RFC, ")
		.append("D.curp                      AS CURP, ")
		.append("D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, ")
		.append("CO.numero_prestamo          AS No_PRESTAMO, ")
		.append("TP.descripcion              AS TIPO_PRESTAMO, ")
		.append("CO.fecha_otorgamiento       AS Fecha_otorgamiento, ")
		.append("date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, ")
		.append("QRY1.ULT_PAG, ")
		.append("QRY1.MONTO_PAG, ")
		.append("EPre.descripcion_estatus    AS Estatus, ")
		.append("RF.fecha                    AS Fecha_Baja, ")
		.append("PL.fecha_alta               AS FECHA_DE_ALTA_COMO_PENSIONADO ")
		.append("FROM ")
		.append("CREDITO_OTORGADO AS CO, ")
		.append("ORDEN_DESCUENTO  AS OD, ")
		.append("CAT_UNIDAD_ADMIN AS UA, ")
		.append("CAT_PAGADURIA    AS P, ")
		.append("CAT_MOT_NO_REG   AS MNR, ")
		.append("DERECHOHABIENTE  AS D, ")
		.append("CAT_ENTIDAD_FED  AS EF, ")
		.append("CAT_TIPO_PRESTO  AS TP, ")
		.append("CAT_AFECTACION_P AS AP, ")
		.append("ESTATUS_PRESTAMO AS EP, ")
		.append("CAT_DELEGACION   AS DEL, ")
		.append("REGUL_FALLIDA    AS RF, ")
		.append("CAT_ESTATUS_PRES AS EPre, ")
		.append("PLAZA            AS PL, ")
		/*Sub-Consulta que contabiliza los credito que no comparter 1 orden de descuento, es decir que
		estan asociados a 2 o mas ordenenes de descuento.|Ademas muestra los unicos con el valor 1 */
		.append("(Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO ")
		.append("from orden_descuento as od ")
		.append("group by od.id_credito_otorgado ")
		.append(")as SUB_CONSULTA, ")
		/*Consulta que obtiene el monto total y la ultima fecha de pago */
		.append("(Select max(pp.fecha) ULT_PAG, sum(pp.monto)MONTO_PAG, pp.id_credito_otorgado ")
		.append("from pago_prestamo as pp ")
		.append("group by id_credito_otorgado) AS QRY1 ")
		.append("WHERE ")
		.append("CO.id_credito_otorgado  = OD.id_credito_otorgado ")
		.append("AND     CO.id_credito_otorgado  = EP.id_credito_otorgado ")
		.append("AND     CO.id_credito_otorgado  = RF.id_credito_otorgado ")
		.append("AND     CO.num_renrivan           = D.num_renrivan ")
		.append("AND     CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin ")
		.append("AND     CO.id_cat_delegacion    = DEL.id_cat_delegacion ")
		.append("AND     CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed ")
		.append("AND     CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p ")
		.append("AND     CO.id_cat_pagaduria     = P.id_cat_pagaduria ")
		.append("AND     CO.id_cat_ramo          = P.id_cat_ramo ")
		.append("AND     CO.id_cat_delegacion    = P.id_cat_delegacion ")
		.append("AND     CO.id_cat_entidad_fed   = P.id_cat_entidad_fed ")
		.append("AND     RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg ")
		.append("AND     AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto ")
		.append("AND     EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres ")
		.append("AND     CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado ")
		.append("AND     OD.id_cat_tipo_od = '1'")
		.append("AND     CO.num_renrivan           = PL.num_renrivan ")
		.append("AND     CO.id_credito_otorgado = QRY1.id_credito_otorgado ")
		//simplificacion de estados y delegaciones (evitar repetidos)
		
		// ENTIDADES FEDERATIVAS DUPLICADAS	
		
		.append("AND EF.id_cat_entidad_fed IN(select entidad ")
		.append("from ")
		.append("(select distinct ")
		.append("t1.id_cat_entidad_fed as entidad, ")
		.append("t2.id_cat_delegacion as delegacion, ")
		.append("count(*) ")
		.append("from ")
		.append("cat_entidad_fed t1, ")
		.append("cat_delegacion t2, ")
		.append("cat_unidad_admin t3 ")
		.append("where ")
		.append("t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
		.append("and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
		.append("and t2.id_cat_delegacion = t3.id_cat_delegacion ")
		.append("group by ")
		.append("t1.id_cat_entidad_fed, ")
		.append("t2.id_cat_delegacion ")
		.append("having count(*) > 1)) ")
		
		// DELEGACIONES DUPLICADAS
		.append("AND DEL.id_cat_delegacion IN(select delegacion ")
		.append("from ")
		.append("(select distinct ")
		.append("t1.id_cat_entidad_fed as entidad, ")
		.append("t2.id_cat_delegacion as delegacion, ")
		.append("count(*) ")
		.append("from ")
		.append("cat_entidad_fed t1, ")
		.append("cat_delegacion t2, ")
		.append("cat_unidad_admin t3 ")
		.append("where ")
		.append("t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
		.append("and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
		.append("and t2.id_cat_delegacion = t3.id_cat_delegacion ")
		.append("group by ")
		.append("t1.id_cat_entidad_fed, ")
		.append("t2.id_cat_delegacion ")
		.append("having count(*) > 1)) ");
        
        // Each numeric filter treats zero as "no filter" and appends its value unquoted.
        if(datosFiltro.getIdCatRamo() != 0 )
        	query.append(" AND ")
        		 .append("CO.id_cat_ramo = " + datosFiltro.getIdCatRamo());
          
        // The pagaduria filter is skipped on null or empty text; otherwise literal quotes it.
        if(datosFiltro.getIdRPagaduria() != null && 
        			   	!datosFiltro.getIdRPagaduria().equals(""))
                query.append(" AND ")
                	 .append("CO.id_cat_pagaduria = " + literal(datosFiltro.getIdRPagaduria()));

        // A nonzero entity id limits the credits to that entity.
        if(datosFiltro.getIdCatEntidadFed() != 0)
            query.append(" AND ")
            	 .append("CO.id_cat_entidad_fed= " + datosFiltro.getIdCatEntidadFed());

        // A nonzero delegation id limits the credits to that delegation.
        if(datosFiltro.getIdCatDelegacion() != 0)
             query.append(" AND ")
          	  	  .append("CO.id_cat_delegacion= " + datosFiltro.getIdCatDelegacion());
        
        // A nonzero administrative unit id limits the credits to that unit.
        if(datosFiltro.getIdCatUnidadAdmin() != 0)
        	 query.append(" AND ")
           	  	  .append("CO.id_cat_unidad_admin = " + datosFiltro.getIdCatUnidadAdmin());
         
        //Filtro por motivo de no regularizacion
        if(datosFiltro.getMotivoCCRG() != 0)
       	 	query.append(" AND MNR.id_cat_mot_no_reg='" + datosFiltro.getMotivoCCRG() + "' ");
        
        // The date range is applied only when both ends are present; BETWEEN includes both end
        // days.
        if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null)
        {
        	// Wrapping the millis in java.sql.Date makes toString print only the date in
        	// yyyy-mm-dd form, dropping the time of day.
        	Date fechaIni1   = new Date(datosFiltro.getFechaInicial().getTime());
        	Date fechaFin1   = new Date(datosFiltro.getFechaFinal().getTime());
        	
        	query.append(" AND RF.fecha BETWEEN '" + fechaIni1 + "' AND '" + fechaFin1 + "'");
        }

        // Besides the displayed columns, the grouping also lists the SUB_CONSULTA and QRY1 columns
        // and the credit's own ramo and pagaduria.
        query.append( " GROUP BY " )
		.append("EF.id_cat_entidad_fed, ")
		.append("EF.nombre, ")
		.append("DEL.id_cat_delegacion, ")
		.append("DEL.descripcion, ")
		.append("UA.id_cat_unidad_admin, ")
		.append("UA.descripcion_unidad_administrativa, ")
		.append("OD.id_cat_ramo, ")
		.append("OD.id_cat_pagaduria, ")
		.append("P.descripcion, ")
		.append("MNR.descripcion, ")
		.append("D.num_renrivan, ")
		.append("D.rfc, ")
		.append("D.curp, ")
		.append("D.nombre,D.primer_apellido,D.segundo_apellido, ")
		.append("CO.numero_prestamo, ")
		.append("TP.descripcion, ")
		.append("CO.fecha_otorgamiento, ")
		.append("EP.id_cat_estatus_pres, ")
		.append("EPre.descripcion_estatus, ")
		.append("RF.fecha, ")
		.append("PL.fecha_alta, ")
		//CAMPOS ADICIONADOS PARA EVITAR LAS REPETICIONES
		.append("SUB_CONSULTA.id_credito_otorgado, ") //Sirve para analizar si el credito pertenece a un estado unico
		.append("SUB_CONSULTA.UNICO, ")
		.append("CO.id_cat_ramo, ")
		.append("CO.id_cat_pagaduria, ")
		.append("QRY1.ULT_PAG, ")
		.append("QRY1.MONTO_PAG ");//Esto para el caso particular de cuando alguna orden de descuento
		// del credito otorgado se encuentra repetida.
		
		log.info(query.toString());
		// The finished SQL is stored under QUERY; any filter added after this line would not reach
		// the report.
		parameters.put("QUERY",query.toString());
		// The title is fixed and does not depend on any filter value.
		parameters.put("TITLE", "No Regularizados Debido a Que Sus Pagos Se Han Realizado Puntualmente");
		// Like the optional date filter above, each date parameter is set only when that date is
		// given.
		if(datosFiltro.getFechaInicial() != null)
			parameters.put("FECHA_INICIAL", (new Date(datosFiltro.getFechaInicial().getTime()).toString()));
		if(datosFiltro.getFechaFinal() != null)
			parameters.put("FECHA_FINAL", (new Date(datosFiltro.getFechaFinal().getTime()).toString()));
	}
	
	/**
	 * Turns a value into an SQL string literal by wrapping it in single quotes and doubling any
	 * quote inside it, so a'b becomes 'a''b'. A null value gives the unquoted keyword NULL.
	 */
	private static String literal(Object value)
	{
		if(value == null)
			return "NULL";
		return "'" + value.toString().replace("'", "''") + "'";
	}
	
	/**
	 * Copies EXPORT_PATH_KEY and SUBREPORT_DIR from the filter's map into parameters, skipping
	 * each key that is absent.
	 */
	private void modificaPaths(){
		try {
			if(datosFiltro!=null){
				// Both path values are read from toMap rather than from getters, so a value is
				// copied only when the map has its key.
				Map<String, Object> mapFiltro = datosFiltro.toMap();
				
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					log.info("Directorio de Exportacion: --> "+ mapFiltro.get("EXPORT_PATH_KEY"));
					// A separator is appended to the export path, so on Unix "/out" becomes
					// "/out/".
					parameters.put("EXPORT_PATH_KEY", (mapFiltro.get("EXPORT_PATH_KEY")+File.separator));
				}
				
				if(mapFiltro.containsKey("SUBREPORT_DIR")){
					log.info("Directorio de Subreportes: --> "+mapFiltro.get("SUBREPORT_DIR"));
					// The subreport directory is copied exactly as given, with no separator added.
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
				
				
			}else{
				// With a null filter, neither path parameter is set.
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed, so generateReport goes on to fill and export
			// with whatever parameters were already set.
			log.error("No se pudieron cargar los parametros: ",e);
		}
		
	}
	
}
