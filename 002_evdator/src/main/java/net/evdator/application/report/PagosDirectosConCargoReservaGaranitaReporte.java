/*
 * Produces a report of direct payments on loans cancelled for certain reasons. generateReport
 * fills the inherited parameters map with formatted dates, the header image, a generated SQL
 * string, signer names and a cancellation-reason label. It then sets the report name and export
 * type and calls the inherited fillReport and exportReport. The SQL joins a per-loan payment
 * subquery (DATOS) with a per-loan location subquery (FILTRO) and catalogue tables, narrowed by
 * the filter's dates, payment type and optional location ids. Signer names are read through the
 * inherited connection with prepared statements.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

/**
 * Keeps no state of its own; it works only on the inherited connection, datosFiltro, parameters,
 * headerURL, reportName and exportType.
 */
public class PagosDirectosConCargoReservaGaranitaReporte extends Report implements IReport{
	public PagosDirectosConCargoReservaGaranitaReporte( Connection connection, FiltroVO datosFiltro )
	{
		super( connection, datosFiltro);
	}
	@Override
	public ReporteVO generateReport()
	{
		// Parameters are filled first so the query, dates and signers are already in the map when
		// fillReport runs.
		fillParameters(datosFiltro);

		reportName = "PagosDirectosConCargoReservaGaranita";
		exportType = datosFiltro.getFormato();

		// Returns null when filling fails or exportReport gives no name; otherwise the ReporteVO
		// carries only the generated file name.
		if (this.fillReport() != null)
		{
			String generatedName = exportReport();
			if (generatedName != null)
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}		
		return null;
	}
	
    private void fillParameters(FiltroVO datosFiltro) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String fechaFormateada = sdf.format(datosFiltro.getFechaInicial());
		parameters.put("fechaini", fechaFormateada);
		fechaFormateada = sdf.format(datosFiltro.getFechaFinal());
		parameters.put("fechafin", fechaFormateada);

		
		parameters.put("HEADER_IMAGE", headerURL);
		
        parameters.put("QUERY", constriuirQuery(datosFiltro));
        parameters.put("elaboro", datosFiltro.getNombre());
        // Signer type 1 selects the reviewing official and type 2 the authorizing one, both
        // limited to the filter's administrative unit when it is non-zero.
        parameters.put( "reviso", obtenerFirmas(1,datosFiltro.getIdCatUnidadAdmin()));
        parameters.put( "autorizo", obtenerFirmas(2,datosFiltro.getIdCatUnidadAdmin()));
        // The filter's payment-type id is turned into a printable label, for example 43 gives the
        // INCOBRABILIDAD text.
        parameters.put("tipo_pago_caja",getMotivoCancelacion(datosFiltro.getIdCatTipoPagCaja()));
    }

    /**
     * Ids 6, 7 and 8 each get their own label and the whole range 41 to 49 shares one; any other
     * id, including 0, falls through the switch and returns the empty string.
     */
    private String getMotivoCancelacion(int id_motivo){
    	String motivo = "";
    	switch(id_motivo){
    		case 6:
    			motivo = "Motivo de cancelación: DEFUNCION";
    			break;
    		case 7:
    			motivo = "Motivo de cancelación: INCAPACIDAD";
    			break;
    		case 8: 
    			motivo = "Motivo de cancelación: INVALIDEZ";
    			break;
    		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
    			motivo = "Motivo de cancelación: INCOBRABILIDAD";
    			break;
    	}
    	return motivo;
    }
    
    /**
     * DATOS takes each loan's payments joined to its highest-numbered document and to cancellation
     * reasons 2 to 5. FILTRO takes each loan's discount order and resolves entity, delegation,
     * administrative unit and office from the paying-office catalogue. When the special branch has
     * no unit, it falls back to the highest active unit for that entity and delegation. The outer
     * query matches both on the loan id and adds catalogue names.
     */
    private String constriuirQuery(FiltroVO datosFiltro){
    	StringBuffer query = new StringBuffer();
    	
    	// The MAX(id_documento) correlated subquery keeps only the highest-numbered document of
    	// each loan.
    	query.append(
    			"select   TRIM(filtro.id_cat_entidad_fed) ||', '|| TRIM(cent.nombre) entidad, "+ 
    			" filtro.id_cat_delegacion || ', ' ||TRIM(cdel.descripcion) delegacion, "+ 
    			"  cua.id_unidad_admin ||', '|| TRIM(cua.descripcion_unidad_administrativa) unidad_administrativa, "+
    			" DATOS.Nombre, "+
    			" DATOS.rfc, "+
    			" DATOS.noissste, "+
    			" DATOS.noprestamo, "+
    			" DATOS.id_cat_tipo_prestamo, "+
    			" DATOS.id_tipo_pag_caja, "+
    			" DATOS.numero_documento, "+
    			" DATOS.fecha_emision, "+
    			" DATOS.monto, "+
    			" DATOS.id_usuario "+ 
    			" from "+
    			" cat_unidad_admin cua, "+ 
    			" cat_delegacion cdel, "+ 
    			" cat_entidad_fed cent, "+
    			" (SELECT "+ 
    			" PP.fecha, "+
    			" CO.id_credito_otorgado, "+  
    			" \tTRIM(DH.primer_apellido) ||' ' || TRIM(DH.segundo_apellido) || ' ' || TRIM(DH.nombre) AS Nombre, "+
    			" \tDH.rfc,  "+
    			" \tCO.num_renrivan noissste, "+ 
    			" \tCO.numero_prestamo noprestamo, "+ 
    			" \tCS.id_cat_tipo_prestamo, "+  
    			" \tD.numero_documento,  "+
    			" \tTPC.id_tipo_pag_caja, "+  
    			" \tD.fecha_emision, "+ 
    			" PP.monto, "+ 
    			" CP.id_usuario "+
    			" FROM   "+ 
    			" derechohabiente DH, "+
    			" credito_otorgado CO, "+ 
    			" documento D,  "+
    			" pago_prestamo PP, "+
    			" cat_tipo_pag_caja TPC, "+ 
    			" cancela_prestamo CP, "+
    			" credito_sol CS "+ 
    			" WHERE "+ 
    			" DH.num_renrivan = CO.num_renrivan "+ 
    			" AND CO.id_credito_otorgado = D.id_credito_otorgado "+
    			" AND D.id_documento = (SELECT MAX(id_documento) FROM documento "+ 
    			" WHERE CO.id_credito_otorgado = "+
    			" documento.id_credito_otorgado) "+ 
    			" AND PP.id_credito_otorgado = CO.id_credito_otorgado "+
    			" AND  PP.id_cat_tipo_pag_caja = TPC.id_cat_tipo_pag_caja "+ 
    			" AND  CS.id_credito_sol = CO.id_credito_sol  "+ 
    			" AND  CP.id_credito_otorgado = CO.id_credito_otorgado "+ 
    			" AND  CP.id_cat_mot_can_pres IN (2,3,4,5) "); 
    	
		 SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		 // The date range is added only when both ends are present; otherwise payments of any date
		 // are included.
		 if(datosFiltro.getFechaInicial()!=null && datosFiltro.getFechaFinal()!=null){
			 Date fechaIni1 = new Date (datosFiltro.getFechaInicial().getTime());   
			 Date fechaFin1 = new Date (datosFiltro.getFechaFinal().getTime()); 
			 sdf.format(fechaIni1);
			 sdf.format(fechaFin1);
			 // java.sql.Date is concatenated through its toString, which gives yyyy-mm-dd text,
			 // and BETWEEN includes both end dates.
			 query.append(" AND  PP.fecha BETWEEN '"+fechaIni1+"' AND '"+fechaFin1+"' ");
		 }
		 
		 // A payment-type id of 41 stands for the whole 41 to 49 group, matching the shared label
		 // in getMotivoCancelacion; any other id, including 0, is matched exactly.
		 if(datosFiltro.getIdCatTipoPagCaja()==41){
			 query.append("  AND TPC.id_tipo_pag_caja IN(41,42,43,44,45,46,47,48,49) ");
		 }
		 else {
			 query .append(" AND TPC.id_tipo_pag_caja = " + datosFiltro.getIdCatTipoPagCaja() + " " );
		 }


    	
    	// The MAX(id_orden_descuento) subquery picks the latest discount order of a loan, and that
    	// order must also be of type 1. If the latest order has another type, the loan gets no
    	// FILTRO row and drops out of the join.
    	query .append(
    			" ) DATOS, "+
    			" (SELECT "+ 
    			" od.id_cat_tipo_od,"+
    			"od.id_credito_otorgado, "+
    			"od.id_orden_descuento, "+
    			"cp.id_cat_entidad_fed, "+
    			"cp.id_cat_delegacion, "+
    		" CASE WHEN cre.id_cat_unidad_admin IS NULL "+
    			"THEN "+
    			"(SELECT max(id_cat_unidad_admin) "+
    			" FROM cat_unidad_admin"+
    			" WHERE id_cat_entidad_fed = cp.id_cat_entidad_fed"+ 
    			" AND id_cat_delegacion = cp.id_cat_delegacion"+
    			" AND eliminado = 0) "+ 
    			" ELSE (SELECT MAX(id_cat_unidad_admin) "+ 
    			" FROM cat_unidad_admin"+
    			" WHERE cre.id_cat_unidad_admin = id_cat_unidad_admin"+
    			" AND eliminado = 0) END AS id_cat_unidad_admin, "+
    			" CASE cre.id_cat_unidad_admin "+
    			" WHEN NULL "+
    			"THEN "+
				" ( SELECT MAX(id_unidad_admin) "+
				" FROM cat_unidad_admin "+
				"WHERE id_cat_entidad_fed = cp.id_cat_entidad_fed "+
				"AND id_cat_delegacion = cp.id_cat_delegacion "+
				"AND eliminado = 0) "+
			" ELSE   "+
			"(SELECT MAX(id_unidad_admin)  "+ 
			" FROM cat_unidad_admin "+
			"WHERE cre.id_cat_unidad_admin = id_cat_unidad_admin "+   
			"AND eliminado = 0) END AS id_unidad_admin, "+
    			" CASE cof.id_cat_oficina WHEN NULL  "+
    			" THEN (SELECT MAX(cof1.id_cat_oficina) "+
    	 "     FROM cat_oficina cof1 "+
    	 "     WHERE cof1.id_cat_unidad_admin = (SELECT max(cua2.id_cat_unidad_admin) "+ 
    	 "                                         FROM cat_unidad_admin cua2 "+
    	 "                                          WHERE cua2.id_cat_entidad_fed = cp.id_cat_entidad_fed "+
    	 "                                         AND cua2.id_cat_delegacion = cp.id_cat_delegacion "+
    	 "                                         AND cua2.eliminado = 0) "+
    	 "     AND cof1.eliminado = 0) "+
    	 "  ELSE cof.id_cat_oficina END AS id_cat_oficina  "+
    	 " FROM credito_otorgado co INNER JOIN orden_descuento od  "+
    	 " ON od.id_credito_otorgado = co.id_credito_otorgado  "+
    	 " LEFT OUTER JOIN cat_pagaduria cp ON cp.id_cat_pagaduria = od.id_cat_pagaduria  "+  
    	 " AND cp.id_cat_ramo = od.id_cat_ramo  "+   
    	 " LEFT OUTER JOIN cat_ramo_especial cre  "+
    	 " ON cre.id_cat_pagaduria = cp.id_cat_pagaduria  "+
    	 " AND cre.id_cat_ramo = cp.id_cat_ramo  "+
    	 " AND cre.eliminado = 0  "+  
    	 " LEFT OUTER JOIN cat_unidad_admin cua  "+  
    	 " ON cua.id_cat_unidad_admin = cre.id_cat_unidad_admin  "+ 
    	 " AND cua.eliminado = 0  "+
    	 " LEFT OUTER JOIN cat_oficina cof  "+    
    	 " ON cua.id_cat_unidad_admin = cof.id_cat_unidad_admin  "+  
    	 " WHERE  "+ 
    	 " od.id_cat_tipo_od = 1 "+
		 
		" and  od.id_orden_descuento = (SELECT MAX(id_orden_descuento) FROM orden_descuento WHERE orden_descuento.id_credito_otorgado = "+
		" co.id_credito_otorgado) "+
    	 
    	 " )FILTRO  "+

    	 "WHERE DATOS.id_credito_otorgado = FILTRO.id_credito_otorgado  "+
    	 "AND cua.id_cat_unidad_admin = FILTRO.id_cat_unidad_admin   "+ 
    	 "AND cdel.id_cat_delegacion = FILTRO.id_cat_delegacion   "+
    	 "AND cent.id_cat_entidad_fed = FILTRO.id_cat_entidad_fed " 
    	);

    	// Each location id narrows the result only when non-zero, so 0 means no restriction at
    	// that level. The unit test compares FILTRO's resolved id_cat_unidad_admin.
    	if(datosFiltro.getIdCatEntidadFed() != 0){
    		query.append( "AND  filtro.id_cat_entidad_fed = "+ datosFiltro.getIdCatEntidadFed());		
    	}
    	
    	if(datosFiltro.getIdCatDelegacion() != 0){
    		query.append(" AND filtro.id_cat_delegacion = " + datosFiltro.getIdCatDelegacion());
    	}
    	
    	if(datosFiltro.getIdCatUnidadAdmin() != 0){
    		query.append(" AND filtro.id_cat_unidad_admin = " +datosFiltro.getIdCatUnidadAdmin()+ " ");
    	}

    	Log.info(query.toString());
    	
    	return query.toString();
    }
    
    
    /**
     * Returns the full names of signers for document type 9. tipo_firma 1 runs the reviewer query
     * and 2 the authorizer query; any other value runs nothing and returns an empty string. When
     * id_unidad_admin is 0 no unit condition is added, so names from every unit are collected. A
     * SQLException is printed and the names read so far are returned.
     */
    private String obtenerFirmas(int tipo_firma, int id_unidad_admin){
    	   StringBuffer queryRevisa = new StringBuffer(); 
    	   StringBuffer nombre      = new StringBuffer(); 

    	   queryRevisa.append(" select cua.id_cat_unidad_admin, "+
    			   						"d.nombre ||' '|| "+
    			   						"d.primer_apellido ||' '||"+
    			   						"d.segundo_apellido nombre_reviso "+

    		"from \tcat_unidad_admin  cua, "+ 
    		" cat_firma_renrivan cfi, "+
    		" cat_tipo_doc ctd, "+
    		" cat_funcionario cf, "+
    		" derechohabiente d "+

    		" where cua.id_cat_unidad_admin = cfi.id_cat_unidad_admin "+ 
    		" and cfi.id_cat_tipo_doc = ctd.id_cat_tipo_doc "+ 
    		" and cfi.id_cat_funcionario_revisa = cf.id_cat_funcionario "+ 
    		" and cf.num_renrivan = d.num_renrivan "+ 
    		" and cfi.eliminado = 0 "+ 
    		" and ctd.id_tipo_doc = 9 ");
    	   
    	   StringBuffer queryAutoriza = new StringBuffer(); 
    	   queryAutoriza.append(" select cua.id_cat_unidad_admin, "+  
    			   				"d.nombre ||' '|| "+
    			   				"d.primer_apellido ||' '||"+
    			   				"d.segundo_apellido nombre_reviso "+

    		"from \tcat_unidad_admin  cua, "+
    		" cat_firma_renrivan cfi, "+  
    		" cat_tipo_doc ctd, "+ 
    		" cat_funcionario cf, "+
    		" derechohabiente d "+

    		" where cua.id_cat_unidad_admin = cfi.id_cat_unidad_admin "+ 
    		" and cfi.id_cat_tipo_doc = ctd.id_cat_tipo_doc "+ 
    		" and id_cat_funcionario_autoriza = cf.id_cat_funcionario "+ 
    		" and cf.num_renrivan = d.num_renrivan "+ 
    		" and cfi.eliminado = 0 "+ 
    		" and ctd.id_tipo_doc = 9 ");
    	   
    	   PreparedStatement stmt = null;    	   
    	   // The placeholder is appended only for a non-zero unit, and the setInt calls below use
    	   // the same test, so the parameter count always matches the SQL.
    	   if(id_unidad_admin != 0){
    	   	   queryRevisa.append(" and cua.id_cat_unidad_admin = ? ");
    	   	   queryAutoriza.append(" and cua.id_cat_unidad_admin = ? ");
    	   }
    	   if(tipo_firma == 1 ){
    	   	       ResultSet rsResultado = null;
    	    	   try{
    	    		   stmt = this.connection.prepareStatement(queryRevisa.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);  
    	    		   if(id_unidad_admin != 0) stmt.setInt(1, id_unidad_admin);
    	    		  
    	    		   rsResultado = stmt.executeQuery();    	    		   
    	    		   while(rsResultado.next()){
    	    			     // Column 2 is the concatenated name; several matching rows are joined
    	    			     // back to back without a separator.
    	    			     nombre.append(rsResultado.getString(2));
    	    		   }
    	    	   }catch (SQLException e){
    	    		   e.printStackTrace();
    	    	   }						
    	   }else if(tipo_firma == 2 ){
       		    ResultSet resultadoRevisa = null;
    	    	   try{
    	    		   stmt = this.connection.prepareStatement(queryAutoriza.toString(),ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);  
    	    		   if(id_unidad_admin != 0) stmt.setInt(1, id_unidad_admin);
    	    		  
    	    		      resultadoRevisa = stmt.executeQuery();    	    		   
    	    		   while(resultadoRevisa.next()){
    	    			     nombre.append(resultadoRevisa.getString(2));
    	    		   }
    	    	   }catch (SQLException e){
    	    		   e.printStackTrace();
    	    	   }						
    	    	   
    	   }    			   
    	   return nombre.toString();    	   
       }
}
