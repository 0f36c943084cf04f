/*
 * Produces a summary of loan counts by portfolio for one fixed loan type, grouped down to office
 * and provider. fillParameters builds the SQL from the filter into QUERY and turns the chosen
 * fortnight into a Spanish month name for MES. Both go through mesSobreQuincena, so the month in
 * the query and the month in the title agree. generateReport then fills and exports. Any exception
 * from those steps is printed as a no-data message and, like a null fill or export, yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JasperPrint;

public class ResumenDeLasCarterasReport extends Report implements IReport {
	
	
	
	

	public ResumenDeLasCarterasReport(Connection connection, FiltroVO datosFiltro) {

		super(connection, datosFiltro);
	}


	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		this.reportName = "ResumenDeLasCarteras";
		this.exportType = datosFiltro.getFormato();
		JasperPrint jp;
		// Stays null until the export succeeds, so every early exit and the catch return null.
		ReporteVO reporte = null;
		
		try {  
			jp = fillReport(); 
			if( jp == null  ){
				return reporte;
			}
			String resulName = exportReport();
			if( resulName == null ){
				return reporte;
			}
			reporte = new ReporteVO();
			reporte.setNombre(resulName);
			return reporte;
		} catch (Exception e){
			System.out.println("No existen datos para generar el reporte");
			return reporte;
		}
	}
	

	private void fillParameters(FiltroVO datosFiltro) {
		

			parameters.put("QUERY", constriuirQuery(datosFiltro));
			// MES is the month name for the chosen fortnight. A zero fortnight gives month 0 and so
			// an empty name.
			parameters.put("MES", fechaEnPlantilla(mesSobreQuincena(datosFiltro.getQuincena())));
		 
		
		
		
	}
	
	

	
	/**
	 * Joins portfolio, portfolio detail and granted credit with their catalogs and counts loan
	 * numbers per GROUP BY group, limited to loan type id 13.
	 */
	private String  constriuirQuery(FiltroVO datosFiltro){
		StringBuffer query	=	new	StringBuffer();

		query.append("SELECT D.id_cat_entidad_fed as idEntidad,");
		query.append(" D.nombre as nombreEntidad,");
		query.append(" E.id_cat_delegacion as idDelegacion,");
		query.append(" E.descripcion as nombreDelegacion,");
		query.append(" F.id_cat_unidad_admin as idUnidad,");
		query.append(" F.descripcion_unidad_administrativa as nombreUnidad,");
		query.append(" G.id_cat_oficina as isOficina,");
		query.append(" G.descripcion as nombreOficina,");
		query.append(" H.razon_social as proveedor,");
		query.append(" COUNT(C.numero_prestamo) as numPrestamos,");
		query.append(" J.descripcion as tipoCartera FROM");
		query.append(" cartera A, cartera_detalle B, credito_otorgado C, cat_entidad_fed D, cat_delegacion E,");
		query.append(" cat_unidad_admin F, cat_oficina G, proveedor H, cat_tipo_prestamo I, cat_tipo_cartera J WHERE");
		query.append("      B.id_cartera=A.id_cartera AND");
		query.append(" C.id_credito_otorgado=B.id_credito_otorgado AND");
		query.append(" I.id_cat_tipo_prestamo=A.id_cat_tipo_prestamo AND");
		query.append(" D.id_cat_entidad_fed=C.id_cat_entidad_fed AND");
		query.append(" E.id_cat_delegacion=C.id_cat_delegacion AND");
		query.append(" F.id_cat_unidad_admin=C.id_cat_unidad_admin AND");
		query.append(" G.id_cat_oficina=C.id_cat_oficina AND");
		query.append(" H.id_proveedor=C.id_proveedor AND");
		query.append(" A.id_cat_tipo_prestamo=13 AND");
		query.append(" J.id_cat_tipo_cartera = A.id_cat_tipo_cartera");
		
		// Each filter is added only when its value is nonzero, so a zero widens the report; year 0
		// and fortnight 0 together drop every date limit.
		if(datosFiltro.getAnio() != 0) 
		query.append(" AND YEAR(A.fecha)="+datosFiltro.getAnio()+" ");
		// The fortnight is filtered as the month it falls in.
		if(datosFiltro.getQuincena()!= 0) 
		query.append(" AND MONTH(A.fecha)="+mesSobreQuincena(datosFiltro.getQuincena())+" ");
		if(datosFiltro.getIdCatEntidadFed() != 0) 
		query.append(" AND C.id_cat_entidad_fed="+datosFiltro.getIdCatEntidadFed()+" ");
		if(datosFiltro.getIdCatDelegacion()!= 0) 
		query.append(" AND C.id_cat_delegacion="+datosFiltro.getIdCatDelegacion()+" ");
		if(datosFiltro.getIdCatUnidadAdmin() != 0) 
		query.append(" AND C.id_cat_unidad_admin="+datosFiltro.getIdCatUnidadAdmin()+" ");
		if(datosFiltro.getIdCatOficina() != 0) 
		query.append(" AND C.id_cat_oficina="+datosFiltro.getIdCatOficina()+" ");
		query.append(" GROUP BY D.id_cat_entidad_fed, D.nombre, E.id_cat_delegacion, E.descripcion, F.id_cat_unidad_admin, F.descripcion_unidad_administrativa, G.id_cat_oficina, G.descripcion, H.razon_social, J.descripcion");
		
		// The full SQL is printed to standard output on every call.
		System.out.println(query.toString());
		return query.toString();
	}
	
	// Each fortnight maps to its month; any other value gives 0
	private int mesSobreQuincena(int quincena){
		// Fortnights 2k-1 and 2k map to month k: 13 and 14 give 7, 24 gives 12.
		int mes = 0;
		// Adding quincena % 2 rounds an odd fortnight up to the even one after it, so one case
		// covers both. 25 becomes 26, which has no case and gives 0, and -1 plus -1 gives -2,
		// which likewise gives 0.
		switch (quincena + quincena % 2) {
		case 2:
			mes = 1;
			break;
		case 4:
			mes = 2;
			break;
		case 6:
			mes = 3;
			break;
		case 8:
			mes = 4;
			break;
		case 10:
			mes = 5;
			break;
		case 12:
			mes = 6;
			break;
		case 14:
			mes = 7;
			break;
		case 16:
			mes = 8;
			break;
		case 18:
			mes = 9;
			break;
		case 20:
			mes = 10;
			break;
		case 22:
			mes = 11;
			break;
		case 24:
			mes = 12;
			break;
		default: break;
		}
		
		return mes;
		
	}
	
	/**
	 * Turns months 1 to 12 into their lowercase Spanish names for the MES parameter; any other
	 * number gives the empty string.
	 */
	private String fechaEnPlantilla(int mes){
		String mesS = "";
		
		switch (mes) {
		case 1:
			mesS = "enero";
			break;
		case 2:
			mesS = "febrero";
			break;
		case 3:
			mesS = "marzo";
			break;
		case 4:
			mesS = "abril";
			break;
		case 5:
			mesS = "mayo";
			break;
		case 6:
			mesS = "junio";
			break;
		case 7:
			mesS = "julio";
			break;
		case 8:
			mesS = "agosto";
			break;
		case 9:
			mesS = "septiembre";
			break;
		case 10:
			mesS = "octubre";
			break;
		case 11:
			mesS = "noviembre";
			break;
		case 12:
			mesS = "diciembre";
			break;
		default: break;
		}
		
		return mesS;
	}
	

}
