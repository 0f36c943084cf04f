/*
 * Fills and exports a monthly report, passing the month number, year, Spanish month name and last
 * day of that month as report parameters, plus export and subreport directories copied from the
 * filter's map. generateReport runs fillParameters and then modificaPaths, so both sets of values
 * are in the parameters map before fillReport. It returns a ReporteVO with the exported name, or
 * null if filling or exporting yields nothing.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteDeCancelacionReservaDeGarantiaFII_Report extends Report implements IReport {
	
	/**
	 * Instance logger used by modificaPaths for directory info, a warning on a null filter, and
	 * caught exceptions.
	 */
	Logger log= Logger.getLogger(getClass());
	
	public ReporteDeCancelacionReservaDeGarantiaFII_Report(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	
	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ReporteDeCancelacionReservaDeGarantiaFII_Report";
		exportType = datosFiltro.getFormato();
		
		modificaPaths();		
		
		if(fillReport() != null) {
			String generatedName = exportReport();
			if(generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				
				return reporteVO;
			}
		}		
		return null;
	}
	
	// Método para cargar parametros de los Reportes
	private void fillParameters() {
		System.out.println("MES --->"+ datosFiltro.getMes());
		System.out.println(" ANIO "+datosFiltro.getAnio());
		System.out.println(" mesletra "+FormatoMes(datosFiltro.getMes()));
		
		// getMes is a numeric string; a non-numeric value makes Integer.valueOf throw here, so
		// generateReport fails.
		parameters.put("MES", Integer.valueOf(datosFiltro.getMes()));
		parameters.put("ANIO", datosFiltro.getAnio());
		parameters.put("MESLETRA", FormatoMes(datosFiltro.getMes()));
		
		Calendar c = Calendar.getInstance();
		
		//Calendar cuenta los meses desde 0, asi que el mes del input
		//con dia 0 da el ultimo dia de ese mes
		c.set(datosFiltro.getAlAnio(), Integer.valueOf(datosFiltro.getMes()), 0);		
		// Example: mes "2" sets month index 2 (March) with day 0, which the lenient Calendar rolls
		// back to the last day of February, giving 28 or 29 depending on the leap year. The year
		// comes from getAlAnio, not getAnio.
		int dia = c.get(Calendar.DAY_OF_MONTH);
		
		parameters.put("ULTDIAMES", dia);
	}

	/**
	 * Metodo que convierte el numero de mes en su nombre
	 * @param mes
	 * @return string
	 * */
	
	private String FormatoMes(String mes){		
		// parseInt throws on a non-numeric string. A number outside 1 to 12 falls to default and
		// returns an empty string.
		int mescov=Integer.parseInt(mes);
		String mesS ="";
		switch (mescov) {
		case 1:						
			mesS ="ENERO";
			break;
		case 2:						
			mesS ="FEBRERO";
			break;
		case 3:						
			mesS ="MARZO";
			break;
		case 4:						
			mesS ="ABRIL";
			break;
		case 5:						
			mesS ="MAYO";
			break;
		case 6:						
			mesS ="JUNIO";
			break;
		case 7:						
			mesS ="JULIO";
			break;
		case 8:						
			mesS ="AGOSTO";
			break;
		case 9:						
			mesS ="SEPTIEMBRE";
			break;
		case 10:						
			mesS ="OCTUBRE";
			break;
		case 11:						
			mesS ="NOVIEMBRE";
			break;
		case 12:						
			mesS ="DICIEMBRE";
			break;
		default: break;
		}
		return mesS;
	}
	
	/**
	 * Modificacion de las rutas de los subreportes
	 */
	
	private void modificaPaths(){
		// OBTENIENDO PATHS DE SUBREPORTES
		try{
			// EXPORT_PATH_KEY gets File.separator appended, while SUBREPORT_DIR is copied as is. A
			// missing key leaves that parameter untouched. Any exception from toMap is logged, so
			// the report still proceeds.
			if(datosFiltro!=null){
				Map<String, Object> mapFiltro = datosFiltro.toMap();
				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				} 
				
				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				} 
			}else{
				log.warn("El filtro VO llego nulo ");
			}
		}catch(Exception e){
			log.error("No se pudieron cargar los parametros: ", e);		
		}
	}//Termina modificaPaths
	
}//Termina ReporteDeCancelacionReservaDeGarantiaFII_Report
