/*
 * Builds a reconciliation query joining payroll, discount orders, granted credits, borrowers and
 * catalogs, stores it as the QUERY parameter and exports it through the inherited Report flow. The
 * query is a UNION of three selects. One covers credits with exactly one discount order, priced
 * from credito_otorgado. Two cover credits with several orders, priced from regularizacion.
 * generateReport fills QUERY, sets name and format, then calls fillReport and exportReport,
 * returning a ReporteVO with the generated name or null when either step yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteConciliacionRamosManuales extends Report implements
		IReport {

	public ReporteConciliacionRamosManuales(Connection _connection, FiltroVO filtro){
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		// The inherited datosFiltro field is passed in, and the parameters of fillParameters and
		// query shadow it with that same object.
		fillParameters(datosFiltro);
		reportName = "ReporteConciliacionRamosManuales";
		exportType = datosFiltro.getFormato();
		// A null from fillReport or from exportReport leads to a null result.
		if (fillReport() != null) {
			String generatedName = exportReport();
			if (generatedName != null) {				
				ReporteVO reporteDos = new ReporteVO();
				reporteDos.setNombre(generatedName);
				return reporteDos;
			}
		}
		return null;
	}
	private void fillParameters(FiltroVO datosFiltro) {
			// QUERY is the only parameter this report sets; the buffer is turned into a String
			// here.
			parameters.put("QUERY", this.query(datosFiltro).toString());
	}
	/**
	 * The three condition strings are built once and spliced into each branch and into the nested
	 * MIN subquery, so every part narrows the same rows. Each branch also keeps only credits whose
	 * number of orden_descuento rows, counted in a grouped subquery, matches that branch.
	 */
	private StringBuffer query(FiltroVO datosFiltro){


		// A condition left empty adds nothing to the WHERE clauses, so that filter is off.
		String condicionRamo = "" ;
		String condicionPagaduria = "" ;
		String condicionQuincena = "" ;
				
		// Each filter applies when its value is 0 or more, and a negative value leaves it out.
		// E.g. ramo 7, pagaduria -1 and quincena 3 give " AND A.id_cat_ramo = 7 AND A.quincena =
		// 3".
		if(datosFiltro.getIdCatRamo()>=0){
			condicionRamo +=" AND A.id_cat_ramo = "+ datosFiltro.getIdCatRamo();
		}
		if(datosFiltro.getPagaduria()>=0 ) {
			// Pagaduria is tested on G, which the joins tie to the order's pagaduria and ramo.
			condicionPagaduria +=" AND G.id_cat_pagaduria = "+ datosFiltro.getPagaduria();
		}

		// Quincena is tested on the nomina row A, so only payrolls of that quincena join in.
		if(datosFiltro.getQuincena()>=0 ) {
			condicionQuincena +=" AND A.quincena = "+ datosFiltro.getQuincena();
		}



		// The subquery fragments carry no leading space, so their closing parentheses are what
		// separate them from the following UNION, GROUP BY or AND.
		StringBuffer query = new StringBuffer();
		// First branch: credits with count(*) = 1 orders, with plazo from credito_otorgado and
		// monto = capital_original + interes_original + iva_original, e.g. 1000 + 150 + 24 = 1174.
		// Second branch: credits with more than one order, joined to regularizacion through the
		// order, with monto = capital + interes + iva; grouping on every other column keeps one
		// row per group, holding MIN(id_orden_descuento). Third branch: the same joins, but it
		// selects each order whose id is among those minima. UNION drops rows repeated across
		// branches, and DISTINCT drops them within each one.
		query.append(
					"SELECT DISTINCT" +
					" C.id_orden_descuento as ordenDescuento,"+
					"D.id_cat_delegacion as idDelegacion,"+
					"I.descripcion as nomDelegacion,"+
					"A.id_cat_ramo as idRamo,"+
					"H.denominacion as nomRamo,"+
					"A.id_cat_pagaduria as idPagaduria,"+
					"G.descripcion as nomPagaduria,"+
					"F.rfc AS rfc,"+
					"F.num_renrivan as numRenrivan,"+
					"F.curp as curp,"+
					"F.nombre || ' ' || F.primer_apellido || ' ' || F.segundo_apellido as nombreDere,"+					
					"D.numero_prestamo as numPrestamo,"+					
					"D.plazo as plazo,"+
					"C.quincena_ini as quincenaInicio,"+
					"C.quincena_fin as quincenaFin,"+
					"(D.capital_original + D.interes_original + D.iva_original) as monto,"+
					"B.desc_personal as descuento,"+
					"B.clave_cobro as claveCobro"+
										
					" FROM "+
					"nomina	A, nomina_detalle B, orden_descuento C, credito_otorgado D, derechohabiente F,"+
					"cat_pagaduria G, cat_ramo H, cat_delegacion I"+
					" WHERE"+
					" C.id_cat_ramo=A.id_cat_ramo"+
					" AND C.id_cat_pagaduria=A.id_cat_pagaduria"+
					" AND D.id_credito_otorgado=C.id_credito_otorgado"+
					" AND D.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND F.num_renrivan=D.num_renrivan"+
					" AND B.fk_nomina=A.id_nomina"+
					" AND G.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND G.id_cat_ramo=C.id_cat_ramo"+
					" AND H.id_cat_ramo=C.id_cat_ramo"+
					" AND I.id_cat_delegacion=D.id_cat_delegacion"+
					condicionRamo +
					condicionPagaduria +
					condicionQuincena +
					" AND C.id_credito_otorgado IN"+
					"("+
					"SELECT DISTINCT"+
					" A.id_credito_otorgado"+
					" FROM"+
					" orden_descuento A,"+
					"credito_otorgado B"+
					" WHERE"+
					" B.id_credito_otorgado=A.id_credito_otorgado"+
					" GROUP BY"+
					" A.id_credito_otorgado"+
					" having count(*) = 1)"+
					"UNION"+
					" SELECT DISTINCT"+
					" MIN(C.id_orden_descuento) as ordenDescuento,"+
					"D.id_cat_delegacion as idDelegacion,"+
					"I.descripcion as nomDelegacion,"+
					"A.id_cat_ramo as idRamo,"+
					"H.denominacion as nomRamo,"+
					"A.id_cat_pagaduria as idPagaduria,"+
					"G.descripcion as nomPagaduria,"+
					"F.rfc AS rfc,"+
					"F.num_renrivan as numRenrivan,"+
					"F.curp as curp,"+
					"F.nombre || ' ' || F.primer_apellido || ' ' || F.segundo_apellido as nombreDere,"+					
					"D.numero_prestamo as numPrestamo,"+					
					"E.plazo as plazo,"+
					"C.quincena_ini as quincenaInicio,"+
					"C.quincena_fin as quincenaFin,"+
					"(E.capital + E.interes + E.iva) as monto,"+
					"B.desc_personal as descuento,"+
					"B.clave_cobro as claveCobro"+

					" FROM "+
					"nomina	A, nomina_detalle B, orden_descuento C, credito_otorgado D, regularizacion E, derechohabiente F,"+
					"cat_pagaduria G, cat_ramo H, cat_delegacion I"+					
					" WHERE"+
					" C.id_cat_ramo=A.id_cat_ramo"+ 
					" AND C.id_cat_pagaduria=A.id_cat_pagaduria"+
					" AND D.id_credito_otorgado=C.id_credito_otorgado"+
					" AND D.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND F.num_renrivan=D.num_renrivan"+
					" AND B.fk_nomina=A.id_nomina"+
					" AND G.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND G.id_cat_ramo=C.id_cat_ramo"+
					" AND H.id_cat_ramo=C.id_cat_ramo"+
					" AND I.id_cat_delegacion=D.id_cat_delegacion"+
					" AND E.id_regularizacion=C.id_regularizacion"+
					" AND E.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND E.id_cat_ramo=C.id_cat_ramo"+
					condicionRamo + condicionPagaduria+ condicionQuincena +
					" AND C.id_credito_otorgado IN"+
					"("+
					"SELECT DISTINCT"+
					" A.id_credito_otorgado"+
					" FROM"+
					" orden_descuento A,"+
					"credito_otorgado B"+
					" WHERE"+
					" B.id_credito_otorgado=A.id_credito_otorgado"+
					" GROUP BY"+
					" A.id_credito_otorgado"+
					" having count(*) > 1)"+
					"GROUP BY"+
					" D.id_cat_delegacion,"+
					"I.descripcion,"+
					"A.id_cat_ramo,"+
					"H.denominacion,"+
					"A.id_cat_pagaduria,"+
					"G.descripcion,"+
					"F.rfc,"+
					"F.num_renrivan,"+
					"F.curp,"+
					"F.nombre,"+
					"F.primer_apellido,"+
					"F.segundo_apellido,"+								
					"D.numero_prestamo,"+					
					"E.plazo,"+					
					"C.quincena_ini,"+					
					"C.quincena_fin,"+					
					"E.capital,"+					
					"E.interes,"+
					"E.iva,"+	
					"B.desc_personal,"+
					"B.clave_cobro"+					  			
					" UNION"+  
					" SELECT DISTINCT"+
					" C.id_orden_descuento as ordenDescuento,"+					
					"D.id_cat_delegacion as idDelegacion,"+
					"I.descripcion as nomDelegacion,"+
					"A.id_cat_ramo as idRamo,"+
					"H.denominacion as nomRamo,"+
					"A.id_cat_pagaduria as idPagaduria,"+
					"G.descripcion as nomPagaduria,"+
					"F.rfc AS rfc,"+
					"F.num_renrivan as numRenrivan,"+
					"F.curp as curp,"+
					"F.nombre || ' ' || F.primer_apellido || ' ' || F.segundo_apellido as nombreDere,"+					
					"D.numero_prestamo as numPrestamo,"+					
					"E.plazo as plazo,"+
					"C.quincena_ini as quincenaInicio,"+
					"C.quincena_fin as quincenaFin,"+
					"(E.capital + E.interes + E.iva) as monto,"+
					"B.desc_personal as descuento,"+
					"B.clave_cobro as claveCobro"+

					" FROM "+
					"nomina	A, nomina_detalle B, orden_descuento C, credito_otorgado D, regularizacion E, derechohabiente F,"+
					"cat_pagaduria G, cat_ramo H, cat_delegacion I"+
					
					" WHERE"+
					" C.id_cat_ramo=A.id_cat_ramo"+ 
					" AND C.id_cat_pagaduria=A.id_cat_pagaduria"+
					" AND D.id_credito_otorgado=C.id_credito_otorgado"+
					" AND D.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND F.num_renrivan=D.num_renrivan"+
					" AND B.fk_nomina=A.id_nomina"+
					" AND G.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND G.id_cat_ramo=C.id_cat_ramo"+
					" AND H.id_cat_ramo=C.id_cat_ramo"+
					" AND I.id_cat_delegacion=D.id_cat_delegacion"+
					" AND E.id_regularizacion=C.id_regularizacion"+
					" AND E.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND E.id_cat_ramo=C.id_cat_ramo"+
					condicionRamo + condicionPagaduria + condicionQuincena + 
					" AND C.id_credito_otorgado IN"+
					"("+
					"SELECT DISTINCT"+
					" A.id_credito_otorgado"+
					" FROM"+
					" orden_descuento A,"+
					"credito_otorgado B"+
					" WHERE"+
					" B.id_credito_otorgado=A.id_credito_otorgado"+
					" GROUP BY"+
					" A.id_credito_otorgado"+
					" having count(*) > 1)"+
					"AND C.id_orden_descuento IN"+
					"("+
					"SELECT DISTINCT"+
					" MIN(C.id_orden_descuento)"+

					"FROM "+
					"nomina	A, nomina_detalle B, orden_descuento C, credito_otorgado D, regularizacion E, derechohabiente F,"+
					"cat_pagaduria G, cat_ramo H, cat_delegacion I"+

					" WHERE"+
					" C.id_cat_ramo=A.id_cat_ramo"+ 
					" AND C.id_cat_pagaduria=A.id_cat_pagaduria"+
					" AND D.id_credito_otorgado=C.id_credito_otorgado"+
					" AND D.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND F.num_renrivan=D.num_renrivan"+
					" AND B.fk_nomina=A.id_nomina"+
					" AND G.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND G.id_cat_ramo=C.id_cat_ramo"+
					" AND H.id_cat_ramo=C.id_cat_ramo"+
					" AND I.id_cat_delegacion=D.id_cat_delegacion"+
					" AND E.id_regularizacion=C.id_regularizacion"+
					" AND E.id_cat_pagaduria=C.id_cat_pagaduria"+
					" AND E.id_cat_ramo=C.id_cat_ramo"+
					condicionRamo + condicionPagaduria+ condicionQuincena + 
					" AND C.id_credito_otorgado IN"+
					"("+
					"SELECT DISTINCT"+
					" A.id_credito_otorgado"+
					" FROM"+
					" orden_descuento A,"+
					"credito_otorgado B"+
					" WHERE"+
					" B.id_credito_otorgado=A.id_credito_otorgado"+
					" GROUP BY"+
					" A.id_credito_otorgado"+
					" having count(*) > 1)"+
					"GROUP BY"+
					" D.id_cat_delegacion,"+
					"I.descripcion,"+
					"A.id_cat_ramo,"+
					"H.denominacion,"+
					"A.id_cat_pagaduria,"+
					"G.descripcion,"+
					"F.rfc,"+
					"F.num_renrivan,"+
					"F.curp,"+
					"F.nombre,"+
					"F.primer_apellido,"+
					"F.segundo_apellido,"+								
					"D.numero_prestamo,"+					
					"E.plazo,"+					
					"C.quincena_ini,"+					
					"C.quincena_fin,"+					
					"E.capital,"+					
					"E.interes,"+
					"E.iva,"+	
					"B.desc_personal,"+
					"B.clave_cobro"+ 
					")");
		
		// The full SQL text is printed to standard output before returning.
		System.out.println(query);
		// Returns the buffer itself; fillParameters converts it with toString.
		return query;
	}




}
