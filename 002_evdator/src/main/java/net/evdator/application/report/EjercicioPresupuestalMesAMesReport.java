/*
 * Builds a month-by-month budget execution report. generateQuery() sums document amounts and
 * counts rows per month of granting and loan type, skipping documents found in doc_cancelado or
 * devolucion. fillParameters() passes that SQL, a header image and a year label to the inherited
 * fillReport() and exportReport(). When the filter has a year, the query keeps only that year and,
 * if the month name is recognised, only the months up to it.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class EjercicioPresupuestalMesAMesReport extends Report implements IReport{
	
	/**
	 * 
	 * @param connection
	 * @param datosFiltro
	 */
	public EjercicioPresupuestalMesAMesReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		// Se asignan los parámetros.
		fillParameters();
		
		// Se asigna el nombre del Jasper y el tipo de exportación.
		reportName = "ReporteEjercicioPresupuestalMesPorMes";
		exportType = datosFiltro.getFormato();
		
		if (fillReport() != null) {
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}		
		return null;
	}
	
	
	private void fillParameters() {
		parameters.put("HEADER_IMAGE", 		headerURL);
		parameters.put("QUERY", 			generateQuery());
		// The ANIO label falls back to "1" when getAlAnio() is 0. It does not change the query,
		// whose year condition reads getAnio().
		if(datosFiltro.equals(null) || datosFiltro.getAlAnio()==0){
			parameters.put("ANIO", 				String.valueOf(1));
		}else{
	      	parameters.put("ANIO", 				String.valueOf(datosFiltro.getAlAnio()));

		}
		
	}
	
	
	/**
	 * 
	 * @return
	 */
	private String generateQuery(){
		String queryInicial = "";
		// The year is in GROUP BY so the HAVING clause added below can filter on it. Without a
		// year filter, the same month and loan type stay separate for each year.
		queryInicial = queryInicial + "SELECT SUM (documento.monto) as monto, " +
		 "MONTH(credito_otorgado.fecha_otorgamiento) as mesLiquido, " +
		 "cat_tipo_prestamo.descripcion as tipoPrestamo, " +
		 "count (credito_otorgado.id_credito_otorgado) as creditosLiquido " +
		 "FROM credito_otorgado," +
		 "credito_sol, " +
		 "cat_tipo_prestamo," +
		 "documento " +
		 "WHERE credito_otorgado.id_credito_sol = credito_sol.id_credito_sol " +
		 "and documento.id_credito_otorgado = credito_otorgado.id_credito_otorgado " +
		 "and credito_sol.id_cat_tipo_prestamo = cat_tipo_prestamo.id_cat_tipo_prestamo " +
		 "and documento.id_documento not in (Select doc_cancelado.id_documento " +
		 "FROM doc_cancelado) " +
		 "and documento.id_documento not in (Select devolucion.id_documento " +
		 "FROM devolucion WHERE devolucion.id_documento IS NOT NULL) " +
		 "and credito_otorgado.id_credito_otorgado in (Select documento.id_credito_otorgado " +
		 "FROM documento) " +
		 "GROUP BY MONTH(credito_otorgado.fecha_otorgamiento), " +
		 "cat_tipo_prestamo.descripcion, " +
		 "year (credito_otorgado.fecha_otorgamiento)";
		
		if( !(datosFiltro.equals(null) || datosFiltro.getAnio()==0) ){
	       String mesFiltro = getMesDelFiltro();
	       // For example, month "marzo" and year Y give MONTH(...)<4 AND year(...)=Y, which keeps
	       // January through March. An unrecognised month leaves only the year condition.
	       queryInicial = queryInicial + " having "+(mesFiltro.equals("") ? "" : "MONTH(credito_otorgado.fecha_otorgamiento)<"+(Integer.parseInt(mesFiltro)+1)+" AND ")+"year (credito_otorgado.fecha_otorgamiento)="+datosFiltro.getAnio();
		}		
		queryInicial = queryInicial + " order by MONTH(credito_otorgado.fecha_otorgamiento)";
		
		return queryInicial;
		
	}
	
	
    /**
     * Matches the Spanish month name regardless of case and returns its number as text, so
     * "Octubre" gives "10". An empty or unknown name returns "", which generateQuery reads as no
     * month limit.
     */
    private String getMesDelFiltro(){
    	String mes = "";
    	if ((datosFiltro.equals(null) || datosFiltro.getMes().equals(""))){
    		return mes;
    	}else {
    		if ( datosFiltro.getMes().equalsIgnoreCase("enero") ){
    			mes = "1";
    		}    		
    		if ( datosFiltro.getMes().equalsIgnoreCase("febrero") ){
    			mes = "2";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("marzo") ){
    			mes = "3";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("abril") ){
    			mes = "4";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("mayo") ){
    			mes = "5";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("junio") ){
    			mes = "6";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("julio") ){
    			mes = "7";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("agosto") ){
    			mes = "8";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("septiembre") ){
    			mes = "9";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("octubre") ){
    			mes = "10";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("noviembre") ){
    			mes = "11";
    		} 
    		if ( datosFiltro.getMes().equalsIgnoreCase("diciembre") ){
    			mes = "12";
    		} 
    		return mes;
    	}
    }

}
