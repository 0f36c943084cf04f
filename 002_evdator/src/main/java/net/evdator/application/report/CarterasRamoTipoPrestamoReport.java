/*
 * Fills and exports the CarterasRamoTipoPrestamoReport template. generateReport rebuilds one SQL
 * condition fragment from the entity, delegation, unit and office ids, plus a date range for
 * historical runs. fillParameters passes it as "condicion" along with the filter's values. The
 * generated file name is returned in a ReporteVO, or null when filling or export yields null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class CarterasRamoTipoPrestamoReport extends Report implements IReport {
	
	Logger log = Logger.getLogger(CatalogoReport.class);	
	/**
	 * Created anew at the start of every generateReport call, so conditions from an earlier run
	 * never carry over; fillParameters reads it, so generateReport must run first.
	 */
	protected StringBuilder sql;
	
	public CarterasRamoTipoPrestamoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	
	public ReporteVO generateReport(){
		this.sql = new StringBuilder();
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
		if(datosFiltro.getIdCatEntidadFed()>0){      
			this.sql.append(" and co.id_cat_entidad_fed = ").append(datosFiltro.getIdCatEntidadFed());
		}
		if(datosFiltro.getIdCatDelegacion()>0){      
			this.sql.append(" and co.id_cat_delegacion = ").append(datosFiltro.getIdCatDelegacion());		   
		}
		if(datosFiltro.getIdCatUnidadAdmin()>0){      
			this.sql.append(" and co.id_cat_unidad_admin = ").append(datosFiltro.getIdCatUnidadAdmin());
		}

		// Tested for nonzero rather than positive, so a negative office id still adds a condition.
		if(datosFiltro.getIdCatOficina()!=0){	     
			this.sql.append(" and co.id_cat_oficina = ").append(datosFiltro.getIdCatOficina());
		}
		
		// Historical runs bound ca.fecha by the fortnight that DateUtil gives for the chosen
		// quincena and year, with both ends inclusive and written as yyyy-MM-dd literals.
		if(datosFiltro.getHistorico()){
			Date[] fechas = new Date[2];
			fechas = DateUtil.getIntervaloFechasPorQuincena(datosFiltro.getQuincena(), datosFiltro.getAnio());
			String fechaInicial = new SimpleDateFormat("yyyy-MM-dd").format(fechas[0]).toString();
			String fechaFin = new SimpleDateFormat("yyyy-MM-dd").format(fechas[1]).toString();	
			this.sql.append(" and ca.fecha >= '"+fechaInicial+"' ");
			this.sql.append(" and ca.fecha  <= '"+fechaFin+"' ");
		}
		
			// Filling goes ahead even without any date condition when the run is not historical.
			log.info("[JQP] Condicion: "+this.sql.toString());
			fillParameters(datosFiltro);
			reportName = "CarterasRamoTipoPrestamoReport";
			exportType = datosFiltro.getFormato();
			if (fillReport() != null) {
			
			String generatedName = exportReport();
			log.info("[JQP este es el nombre generado] : "+generatedName);
			if(generatedName!= null){
			ReporteVO reporteVO = new ReporteVO();
			reporteVO.setNombre(generatedName);
			return reporteVO;
			}
		}	
		return null;
	}
	/**
	 * "condicion" is stored before the filter map, so a same-named map key replaces it; the export
	 * path gets canonicalised with a trailing separator, and errors are only logged.
	 */
	public void fillParameters(FiltroVO datosFiltro) {	
		parameters.put("condicion",this.sql.toString());
		try{
			if(datosFiltro != null) {
				Map mapFiltro = datosFiltro.toMap();				
				parameters.putAll(mapFiltro);			
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					File f = new File(((String)mapFiltro.get("EXPORT_PATH_KEY")));
					log.info("Directorio de Exportacion: --> "+f.getCanonicalPath());
					parameters.put("EXPORT_PATH_KEY",f.getCanonicalPath()+File.separator);			
				}
			}else{
				log.warn("El filtro VO llego nulo ");
			}
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);
		}		
	}
}
