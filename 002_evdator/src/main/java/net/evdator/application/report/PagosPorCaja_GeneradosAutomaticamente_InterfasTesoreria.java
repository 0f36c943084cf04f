/*
 * Produces a report of loan payments for the most recently completed half-month, worked out from
 * the current date and not from the filter's dates. generateReport fills the parameters with the
 * header image, a title and the SQL built by query, which first calls fechas to set the period. It
 * then copies export and subreport directories from the filter and hands off to the inherited
 * fillReport and exportReport.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class PagosPorCaja_GeneradosAutomaticamente_InterfasTesoreria extends Report implements IReport
{	Logger log = Logger.getLogger(this.getClass());
	/**
	 * fechas writes these as yyyy-mm-dd text from java.sql.Date.toString, and query reads them;
	 * they keep the last computed period between calls.
	 */
	private String fechaInicial;
	private String fechaFinal;
	

	public PagosPorCaja_GeneradosAutomaticamente_InterfasTesoreria(Connection _connection, FiltroVO datosFiltro )
	{
		super( _connection, datosFiltro );
		
	}
	
	@Override
	public ReporteVO generateReport()
	{System.out.println("Generando PagosPorCajaYgeneradosAutomaticamenteAtravesInterfasTesoreria");
		fillParameters();
		this.reportName = "PagosPorCajaYgeneradosAutomaticamenteAtravesInterfasTesoreria";
		this.exportType = datosFiltro.getFormato();
		
		modificaPaths();		
		
		if (this.fillReport() != null)
		{
			String generatedName = exportReport();
			if (generatedName != null)
			{
				ReporteVO  reporteVO = new ReporteVO();
				reporteVO.setNombre( generatedName );
				return reporteVO;
			}
		}
		return null;
	}
		
	/**
	 * Day 15 or earlier gives an odd half-month number, and the period becomes the 16th through
	 * the last day of the previous month. Day 0 of the current month resolves to that last day.
	 * For example, the 10th of March gives 2*3-1=5, so the period is 16 February to the end of
	 * February. Any later day gives the 1st to the 15th of the current month. In January, month -1
	 * is rolled by the lenient Calendar to December of the previous year.
	 */
	private void fechas (){
		
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(new java.util.Date());
		int dia = c.get(java.util.Calendar.DAY_OF_MONTH );
		int mes = c.get(java.util.Calendar.MONTH );
		int anhio = c.get(java.util.Calendar.YEAR );
		int quincena = 2 * (1+mes) + (dia <= 15 ? -1 : 0); //regresa un -1 si es la primera quincena{1, 3, 5, ...} o un 0 si es la segunda {2, 4, 6, ...}
		System.out.println(quincena);
		
		if(quincena % 2 != 0)
		{
			c.set(anhio, mes - 1, 16);
			fechaInicial = new java.sql.Date(c.getTime().getTime()).toString();
			System.out.println(fechaInicial);
			c.set(anhio, mes, 0);
			fechaFinal = new java.sql.Date(c.getTime().getTime()).toString();
			System.out.println(fechaFinal);}
		
		else
		{
			c.set(anhio, mes, 1);
			fechaInicial = new java.sql.Date(c.getTime().getTime()).toString();
			System.out.println(fechaInicial);
			c.set(anhio, mes, 15);
			fechaFinal = new java.sql.Date(c.getTime().getTime()).toString();
			System.out.println(fechaFinal);
		}
	}
	
	private void fillParameters()
	{System.out.println("LLENANDO PARAMETROS");
		
	   
	     this.parameters.put("HEADER_IMAGE", this.headerURL);
	     
    	 this.parameters.put("TITLE","Reporte de no Regularizados Solo Tiene Plaza Pencionado");
	     
	     // query runs fechas as a side effect, so the period fields are set here before the report
	     // is filled.
	     this.parameters.put("QUERY", query(datosFiltro).toString());
	     
	}

	/**
	 * Location conditions are added only for ids greater than zero, so 0 or a negative id means no
	 * restriction. The values are put straight into the SQL text.
	 */
	public StringBuffer query (FiltroVO datosFiltro){
		
		String condicion="";
		
		if(datosFiltro.getIdCatEntidadFed()>0)
			condicion +=" and co.id_cat_entidad_fed="+datosFiltro.getIdCatEntidadFed()+" ";
		if(datosFiltro.getIdCatDelegacion()>0)
			condicion +=" and co.id_cat_delegacion="+datosFiltro.getIdCatDelegacion()+" ";
		if(datosFiltro.getIdCatUnidadAdmin()>0)
			condicion +=" and co.id_cat_unidad_admin="+datosFiltro.getIdCatUnidadAdmin()+" ";
		if(datosFiltro.getIdCatOficina()>0)
			condicion +=" and co.id_cat_oficina="+datosFiltro.getIdCatOficina()+" ";
		
		// The positions refer to the select list, so rows sort by payment amount, payment date,
		// then entity id and name, delegation and unit.
		condicion +=" order by 6, 7, 8, 9, 10, 11, 12, 13";
		
		
		fechas();
		
		StringBuffer query = new StringBuffer();
		
		query .append(" SELECT ")
		.append(" derh.num_renrivan,derh.nombre||' '||derh.primer_apellido||' '||derh.segundo_apellido as nombre_acr,  ")
		.append(" derh.rfc,derh.curp,co.numero_prestamo,pp.monto as pago, pp.fecha,  ")
		.append(" cef.id_cat_entidad_fed, cef.nombre as entidad, cd.id_cat_delegacion, cd.descripcion as delegacion, ")
		.append(" cua.id_cat_unidad_admin, cua.descripcion_unidad_administrativa as unidad, ")
		.append(" cof.id_cat_oficina, cof.descripcion as oficina ")
		.append(" FROM ")
		.append("          derechohabiente     as derh  ")
		.append(" inner join  credito_otorgado    as co   on derh.num_renrivan=         co.num_renrivan ")  
		.append(" inner join  pago_prestamo       as pp   on pp.id_credito_otorgado=  co.id_credito_otorgado ")
		.append(" inner join  cat_entidad_fed     as cef  on cef.id_cat_entidad_fed=  co.id_cat_entidad_fed ")
		.append(" inner join  cat_delegacion      as cd   on cd.id_cat_delegacion=    co.id_cat_delegacion ")
		.append(" inner join  cat_unidad_admin    as cua  on cua.id_cat_unidad_admin= co.id_cat_unidad_admin ")
		.append(" inner join  cat_oficina         as cof  on cof.id_cat_oficina=      co.id_cat_oficina ")
		.append("WHERE ")
		.append("pp.fecha >= TO_DATE('"+fechaInicial+"','%Y-%m-%d') ")
		.append("AND pp.fecha <= TO_DATE('"+fechaFinal+"','%Y-%m-%d') ")
		.append(condicion);
		
		return query;

	}
	
	/**
	 * Copies EXPORT_PATH_KEY with a trailing File.separator and SUBREPORT_DIR from the filter's
	 * map into the parameters, but only for the keys that are present. Any exception is logged and
	 * swallowed, so the report still proceeds without those paths.
	 */
	@SuppressWarnings("unchecked")
	private void modificaPaths()
	{
		try {
			if(this.datosFiltro!=null){
				Map<String, Object> mapFiltro = this.datosFiltro.toMap();
				
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					//Asignando el path de exportacion
					log.info("Directorio de Exportacion: --> " +  mapFiltro.get("EXPORT_PATH_KEY"));
					this.parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator );
				}
				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					//Asignando la ubicacion del base la cual se encontraran los subreportes
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR") );
					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR" ) );
				}
			} else			
				log.warn("El filtro VO llego nulo ");
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
	
}
