/*
 * Fills and exports a report whose parameters come from the current date and, for the export and
 * subreport directories, from the filter's map form. generateReport sets the date values first,
 * then the directory entries, and only then calls fillReport and exportReport. A null from either
 * call gives a null return.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ActualizacionDeReservaDeGarantiaReport extends Report implements IReport {
	Logger log =  Logger.getLogger(this.getClass());

	public ActualizacionDeReservaDeGarantiaReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ActualizacionDeReservaDeGarantiaReport";
		exportType = datosFiltro.getFormato();
		modificaPaths();
		if(fillReport() != null)
		{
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

	/**
	 * Reads the clock at call time. Calendar.MONTH is zero-based, hence the +1: in March of year Y
	 * this sets MES 3, RESTA Y-1, ANIO Y and MESLETRA MARZO.
	 */
	private void fillParameters() {
		Calendar cal = Calendar.getInstance();
		
		parameters.put("MES",cal.get(Calendar.MONTH)+1);
		parameters.put("RESTA",cal.get(Calendar.YEAR)-1);
		parameters.put("ANIO",cal.get(Calendar.YEAR));
		parameters.put("MESLETRA",this.FormatoMes(cal.get(Calendar.MONTH)+1));
	}

	/**
	 * Returns the Spanish month name for 1 to 12 and an empty string for any other value.
	 */
	private String FormatoMes(int mescov)
	{
		String mesS="";
		
		switch (mescov){

		case 1:mesS="ENERO";break;
		case 2:mesS="FEBRERO";break;
		case 3:mesS="MARZO";break;
		case 4:mesS="ABRIL";break;
		case 5:mesS="MAYO";break;
		case 6:mesS="JUNIO";break;
		case 7:mesS="JULIO";break;
		case 8:mesS="AGOSTO";break;
		case 9:mesS="SEPTIEMBRE";break;
		case 10:mesS="OCTUBRE";break;
		case 11:mesS="NOVIEMBRE";break;
		case 12:mesS="DICIEMBRE";break;
		}
		return mesS;
	}
	
	/**
	 * Copies only keys present in the map, so absent keys leave parameters unchanged. The export
	 * path gets File.separator appended, while the subreport directory is copied as is. Any
	 * exception is logged and swallowed, so generation continues with whatever parameters were
	 * set.
	 */
	private void modificaPaths ( ) {

		try{
			Map<String,Object> mapFiltro  = null;

			if (datosFiltro  != null) {
				mapFiltro = datosFiltro.toMap();
				
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));

					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
				
				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));

					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
				
			} else {
				log.warn("El filtro VO llego nulo ");
			}

			
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}		

}
