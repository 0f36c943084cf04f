/*
 * Builds a SQL text from the filter and hands it to the report as the QUERY parameter, together
 * with a default subreport directory. generateReport fills these parameters and sets the name and
 * format. modificaPaths then may override the export and subreport directories from the filter's
 * map, and only after that are fillReport and exportReport called. The result is a ReporteVO with
 * the exported name, or null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteCarteraCreditosPorRamoYTipoPrestamo_Report extends Report implements IReport
{
	Logger log = Logger.getLogger(this.getClass());
	
	public ReporteCarteraCreditosPorRamoYTipoPrestamo_Report(
			final Connection _connection, final FiltroVO datosFiltro) 
	{
		super(_connection, datosFiltro);
	}
	
	@Override
	public ReporteVO generateReport() 
	{
		System.out.println("Generando Reporte Aplicacion");
		this.fillParameters();
		this.reportName = "ReporteCarteraCreditosPorRamoYTipoPrestamo_Report";
		this.exportType = this.datosFiltro.getFormato();

		// This call must follow fillParameters. Run earlier, the "/reports/" default put there
		// would overwrite a SUBREPORT_DIR taken from the filter.
		this.modificaPaths();
		
		if(fillReport() != null)
		{
			final String generatedName = exportReport();
			if(generatedName != null)
			{
				final ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				
				return reporteVO;
			}
		}

		return null;
	}
	
	/**
	 * Llena los parametros del reporte
	 */
	private void fillParameters() 
	{
		
		final StringBuilder query = new StringBuilder("");
		query
		.append( "SELECT " )
		.append( "cef.id_cat_entidad_fed, " )
		.append( "cef.nombre 			as entidad, ") //regiones
		.append( "cdel.id_cat_delegacion, " )
		.append( "cdel.descripcion 		as delegacion, " ) //delegaciones
		.append( "cua.id_cat_unidad_admin, " )
		.append( "cua.descripcion_unidad_administrativa as unidad, " ) //ventanilla
		.append( "cof.id_cat_oficina, " )
		.append( "cof.descripcion 		as oficina, " ) // oficina
		.append( "car.id_cat_tipo_cartera AS CARTERA_TIPO, ") //tipo_movimiento
		.append( "car.fecha		AS FECHA " )
		; 
		query
		.append( "FROM " )
		.append( "cat_ramo as cr " )
		.append( "inner join  cat_pagaduria as cp on cr.id_cat_ramo=cp.id_cat_ramo " )
		.append( "inner join  credito_otorgado as co on co.id_cat_ramo=cp.id_cat_ramo and co.id_cat_pagaduria=cp.id_cat_pagaduria " )
		.append( "inner join  cat_delegacion as cdel on co.id_cat_delegacion= cdel.id_cat_delegacion " )
		.append( "inner join  cat_entidad_fed as cef on cef.id_cat_entidad_fed=co.id_cat_entidad_fed " )
		.append( "inner join  cat_unidad_admin as cua on cua.id_cat_unidad_admin=co.id_cat_unidad_admin " )
		.append( "inner join  cartera_detalle as cd on cd.id_credito_otorgado=co.id_credito_otorgado " )
		.append( "inner join  cartera as car on car.id_cartera=cd.id_cartera " )
		.append( "inner join  cat_tipo_prestamo as ctp on ctp.id_cat_tipo_prestamo=car.id_cat_tipo_prestamo " )
		.append( "inner join  cat_oficina as cof on co.id_cat_oficina=cof.id_cat_oficina " )
		;
		// Movement type and portfolio date are always filtered. The date is rendered through
		// java.sql.Date.toString, which yields the yyyy-mm-dd form, and getFechaCartera must not
		// return null.
		query
		.append( "WHERE " )
		.append( "car.id_cat_tipo_cartera = " + this.datosFiltro.getIdTipoMovimiento() + " " )
		.append( "AND car.fecha = TO_DATE('" + new Date(this.datosFiltro.getFechaCartera().getTime()).toString() +  "', '%Y-%m-%d')" + " " )
		
		; 
		
		// Each location condition is added only when its id is nonzero, so 0 means no restriction.
		// For example, entidad 9 with every other id 0 adds only " AND cef.id_cat_entidad_fed= 9".
		if ( this.datosFiltro.getIdCatEntidadFed() != 0)
		{
			query.append( " AND " ).append( "cef.id_cat_entidad_fed= " + this.datosFiltro.getIdCatEntidadFed() );			
		}
		if ( this.datosFiltro.getIdCatDelegacion() != 0)
		{
			query.append( " AND " ).append( "cdel.id_cat_delegacion= " + this.datosFiltro.getIdCatDelegacion() );			
		}
		if ( this.datosFiltro.getIdCatUnidadAdmin() != 0)
		{
			query.append( " AND " ).append( "cua.id_cat_unidad_admin = " + this.datosFiltro.getIdCatUnidadAdmin() );			
		}
		if ( this.datosFiltro.getIdCatOficina() != 0)
		{
			query.append( " AND " ).append( "cof.id_cat_oficina = " + this.datosFiltro.getIdCatOficina() );			
		}
		
		// Ordering by the first eight select columns sorts by entity, delegation, administrative
		// unit and office, each by id and then name.
		query
		.append( " order by 1, 2, 3, 4, 5, 6, 7, 8" )
		; 
		
		log.info(query.toString());
		this.parameters.put("QUERY", query.toString());
		
		// This is the default directory, which modificaPaths replaces when the filter's map
		// carries SUBREPORT_DIR.
		this.parameters.put("SUBREPORT_DIR", "/reports/");
		
	}
	
	/**
	 * Copies EXPORT_PATH_KEY, with File.separator appended, and SUBREPORT_DIR from the filter's
	 * map into the parameters when they are present. A null filter only logs a warning. Any
	 * exception is logged and not rethrown, so generation continues with the values already in the
	 * map.
	 */
	private void modificaPaths()
	{
		try
		{
			if (this.datosFiltro != null)
			{
				//Obtenemos el mapa del objeto de filtro
				final Map<String, Object> mapFiltro = this.datosFiltro.toMap();
				
				//Si tenemos la llave para el directorio de exportacion
				if (mapFiltro.containsKey("EXPORT_PATH_KEY") == true)
				{
					this.log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					
					// For example, "/tmp/out" becomes "/tmp/out/" on a system whose separator is a
					// slash, and a value already ending in a separator gets a second one.
					this.parameters.put("EXPORT_PATH_KEY", (mapFiltro.get("EXPORT_PATH_KEY") + File.separator));
				}
				
				//Si tenemos la llave para el directorio de subreportes
				if (mapFiltro.containsKey("SUBREPORT_DIR") == true)
				{
					this.log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					
					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			}// if (this.datosFiltro != null) 
			else
			{
				this.log.warn("El filtro VO llego nulo ");
			}// else
		}// try
		catch (Exception e) 
		{
			this.log.error("No se pudieron cargar los parametros: ", e);
		}// catch
	}// modificaPaths

	
}// ReporteCarteraCreditosPorRamoYTipoPrestamo_Report
