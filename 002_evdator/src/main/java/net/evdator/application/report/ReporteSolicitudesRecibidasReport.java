/*
 * Builds a SQL text for the solicitudes whose reception date falls in the filter's range. The
 * result can be narrowed by optional id_cat_oficina, id_cat_delegacion, id_cat_entidad_fed,
 * id_cat_unidad_admin and id_cat_tipo_prestamo filters. The SQL and the date bounds go to the
 * inherited fill and export steps. fillParameters and query each format the filter dates on their
 * own, so both produce the same yyyy-MM-dd strings. generateReport returns a ReporteVO with the
 * generated file name, or null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.net.URL;
import java.sql.Connection;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteSolicitudesRecibidasReport extends Report implements IReport {	
		
	protected URL urlPath;

	public ReporteSolicitudesRecibidasReport(Connection _connection, FiltroVO filtro){
		super(_connection, filtro);		
	}	
	
	@Override
	public ReporteVO generateReport() {	    
		// The parameters must be in the map before fillReport runs.
		fillParameters(datosFiltro);
		reportName = "ReporteSolicitudesRecibidasReport";
		exportType = datosFiltro.getFormato();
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

	private void fillParameters(FiltroVO datosFiltro) {			
	       
            // SimpleDateFormat uses the default time zone, so the text is the local calendar day
            // of each filter date; a null date throws here.
            SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
            String fechaini = smp.format(datosFiltro.getFechaInicial());
            String fechafin = smp.format(datosFiltro.getFechaFinal());    
             
            // Date.valueOf parses the yyyy-MM-dd text back and toString returns the same text, so
            // FECHA_INI and FECHA_FIN hold plain day strings; text in any other form would throw
            // IllegalArgumentException.
            parameters.put("FECHA_INI", Date.valueOf(fechaini).toString());
            parameters.put("FECHA_FIN", Date.valueOf(fechafin).toString());
            // The whole SQL is built anew on each call and stored as a string under QUERY.
            parameters.put("QUERY", query(datosFiltro).toString()); 	
	}

    private StringBuffer query(FiltroVO datosFiltro){ 
       SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
       String fechaini = smp.format(datosFiltro.getFechaInicial());
       String fechafin = smp.format(datosFiltro.getFechaFinal());
       // Each id that is not 0 adds one AND clause, and 0 skips that filter; for example oficina 4
       // with every other id 0 gives " AND t0.id_cat_oficina =4".
       String condicion = "";
       if(datosFiltro.getIdCatOficina() != 0){
           condicion +=(" AND t0.id_cat_oficina =" + datosFiltro.getIdCatOficina());
       }
       if(datosFiltro.getIdCatDelegacion() != 0){
           condicion +=(" AND t0.id_cat_delegacion =" + datosFiltro.getIdCatDelegacion());
       }
       if(datosFiltro.getIdCatEntidadFed() != 0){
           condicion +=(" AND t0.id_cat_entidad_fed =" + datosFiltro.getIdCatEntidadFed());
       }
       if(datosFiltro.getIdCatUnidadAdmin() != 0){
           condicion +=(" AND t0.id_cat_unidad_admin =" + datosFiltro.getIdCatUnidadAdmin());
       }
        // The loan type filter tests t1, the credito_sol alias, while the other filters test t0,
        // the credito_otorgado alias.
        if(datosFiltro.getIdCatTipoPrestamo() != 0){
           condicion +=(" AND t1.id_cat_tipo_prestamo =" + datosFiltro.getIdCatTipoPrestamo());
       }

        // The clauses in condicion go after the fixed join conditions and before ORDER BY, so they
        // only narrow the joined rows; the plaza join on num_renrivan also repeats a solicitud
        // once for each matching plaza row.
        StringBuffer query = new StringBuffer();
        // A solicitud gives one output row for each bitacora row that matches it (nombre_tabla,
        // operation and id_tabla_afectada), so several such rows repeat it. Ordering is by the
        // first four columns: afectacion, prestamo, delegacion and oficina_renrivan.
        query.append("SELECT ")
	                 .append("t3.id_cat_afectacion_p || '.- ' || t3.descripcion as afectacion, ")
                         .append("t2.descripcion as prestamo, ")
                         .append("t5.id_cat_delegacion || '.- ' || t5.descripcion as delegacion, ")
                         .append("t4.id_cat_oficina || '.- ' || t4.descripcion as oficina_renrivan, ")
                         .append("t6.id_usuario as clv_operador, ")
                         .append("t1.fecha_recepcion_solicitud as fecha, ")
                         .append("t1.numero_folio, ")
                         .append("t1.num_renrivan, ")
                         .append("t7.rfc, ")
                         .append("t7.curp, ")
                         .append("t7.sexo as genero, ")
                         .append("t7.nombre ||' '||t7.primer_apellido ||' '|| t7.segundo_apellido as nombre,  ")
                         .append("t8.id_cat_ramo as ramo ")
                    .append("from ")
	                .append("credito_otorgado as t0, ")  
	                .append("credito_sol as t1, ")  
	                .append("cat_tipo_prestamo as t2, ")  
	                .append("cat_afectacion_p as t3, ") 
	                .append("cat_oficina as t4, ")
	                .append("cat_delegacion as t5, ")
                        .append("bitacora as t6, ") 
                        .append("derechohabiente as t7, ") 
                        .append("plaza as t8 ") 
        
                 .append("where ")
                            .append("t0.id_credito_sol = t1.id_credito_sol ")
                            .append("AND t2.id_cat_tipo_prestamo = t1.id_cat_tipo_prestamo ")
                            .append("AND t3.id_cat_afectacion_p = t0.id_cat_afectacion_p ")
                            .append("AND t4.id_cat_oficina = t1.id_cat_oficina ")
                            .append("AND t5.id_cat_delegacion = t0. id_cat_delegacion ")
                            .append("AND t5.id_cat_entidad_fed = t0.id_cat_entidad_fed ")
                            .append("AND t1.fecha_recepcion_solicitud BETWEEN TO_DATE('"+Date.valueOf(fechaini)+"', '%Y-%m-%d') and  TO_DATE('"+ Date.valueOf(fechafin)+"', '%Y-%m-%d') ")
                            .append("AND t6.nombre_tabla = 'credito_sol' ")
                            .append("AND t6.id_cat_operacion = 11 ")
                            .append("AND t6.id_tabla_afectada = t1.id_credito_sol ")
                            .append("AND t7.num_renrivan = t0.num_renrivan ")
                            .append("AND t8.num_renrivan = t0.num_renrivan  ")
                            .append(condicion)
                            .append(" order by 1, 2, 3, 4 ");
        
        // The full SQL text is printed to standard output every time it is built.
        System.out.println(query);    
        return query;
    } 

	
}
