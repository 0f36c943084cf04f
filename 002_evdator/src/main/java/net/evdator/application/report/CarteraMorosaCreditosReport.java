/*
 * Fills and exports the CarteraMorosaCreditosReport template for one portfolio date.
 * generateReport builds two SQL condition fragments, one for each query in the template, and
 * fillParameters passes them on as "condicion" and "condicion2" together with the filter's own
 * values. The report is then filled and exported, and the file name comes back wrapped in a
 * ReporteVO. With no portfolio date nothing is filled and the result is null.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class CarteraMorosaCreditosReport extends Report implements IReport{
	Logger log = Logger.getLogger(CatalogoReport.class);
	/**
	 * Goes out as "condicion" and takes the entity filter; the delegation filter goes only into
	 * sql2, which goes out as "condicion2".
	 */
	protected StringBuilder sql = new StringBuilder();
	protected StringBuilder sql2 = new StringBuilder();
	public CarteraMorosaCreditosReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	public ReporteVO generateReport(){
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
		if(datosFiltro.getIdCatEntidadFed()>0){      
			sql.append(" and co.id_cat_entidad_fed = ").append(datosFiltro.getIdCatEntidadFed());
			
		}
		// The delegation narrows only the second query, and only for entity 9: entity 9 with
		// delegation 3 gives sql " and co.id_cat_entidad_fed = 9" and sql2 " and
		// co.id_cat_delegacion = 3".
		if(datosFiltro.getIdCatEntidadFed()==9){      
			if(datosFiltro.getIdCatDelegacion()>0){
				sql2.append(" and co.id_cat_delegacion = ").append(datosFiltro.getIdCatDelegacion());	
			}
		}
		
		// A null portfolio date skips filling and exporting entirely and falls through to the null
		// return.
		if(datosFiltro.getFechaCartera()!=null){     	
		String fechaFormateada = sdf.format(datosFiltro.getFechaCartera());
		// The Java pattern dd/MM/yyyy writes the same layout that the mask %d/%m/%Y reads, so
		// to_date gets back the chosen day.
		sql.append(" and ca.fecha = to_date('").append(fechaFormateada).append("','%d/%m/%Y')");
		sql2.append(" and ca.fecha = to_date('").append(fechaFormateada).append("','%d/%m/%Y')");
		log.info("[JQP] Condicion para primer Query : "+sql.toString());
		log.info("[JQP] Condicion para segundo Query : "+sql2.toString());
		fillParameters(datosFiltro);
		reportName = "CarteraMorosaCreditosReport";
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
		}	
		return null;
	}
	/**
	 * The conditions are stored before the filter map, so putAll replaces them if the map has the
	 * same keys; EXPORT_PATH_KEY becomes canonical with a trailing separator, and an exception is
	 * logged, keeping what was already stored.
	 */
	public void fillParameters(FiltroVO datosFiltro) {	
		parameters.put("condicion",sql.toString());
		parameters.put("condicion2",sql2.toString()); 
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
