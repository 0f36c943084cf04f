/*
 * Fills a Jasper report over a date range taken from the filter, passing FECHA_INICIO and
 * FECHA_FIN as java.sql.Date parameters along with export and subreport paths. It then fills and
 * exports through the inherited fillReport and exportReport, and a null from either step makes
 * generateReport return null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteReactivacionPrestamos extends Report implements IReport 
{
	Logger log = Logger.getLogger(getClass());
	public ReporteReactivacionPrestamos(Connection connection, FiltroVO datosFiltro) 
	{
		super (connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() 
	{
		
		fillParameters();
		
		
		this.reportName = "ReporteReactivacionPrestamos";
		this.exportType = this.datosFiltro.getFormato();
		modificaPaths();
		if (this.fillReport() != null) 
		{
			String generatedName = this.exportReport();
			if (generatedName != null) 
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
		// Both filter dates must be non-null, since getTime is called on them; the conversion
		// keeps the same millisecond value.
		Date fechaIni = new Date(this.datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(this.datosFiltro.getFechaFinal().getTime());
		
		this.parameters.put("FECHA_FIN", fechaFin);
		this.parameters.put("FECHA_INICIO", fechaIni);
		
	}
	
	/**
	 * Missing map keys add no parameter, and the export path gets File.separator appended. Any
	 * exception is logged and generation continues.
	 */
	private void modificaPaths() 
	{	
		try 
		{
			if (this.datosFiltro != null) 
			{	
				Map<String, Object> mapFiltro = this.datosFiltro.toMap();
				
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) 
				{
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					this.parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
				
				if (mapFiltro.containsKey("SUBREPORT_DIR")) 
				{
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			}
			else 
			{
				log.warn("El filtro VO llego nulo ");
			}	
				
		} 
		catch (Exception e) 
		{
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}

		
}
