/*
 * Builds the SQL for a report of granted credits whose additional payroll discount, summed over
 * the three fortnights before the current one, is zero, and hands it to the inherited report
 * steps. generateReport first fills the parameters map with the query and the export path. It then
 * sets the template name and the export format, and calls the inherited fillReport and
 * exportReport in that order, wrapping the exported name in a ReporteVO. fillParameters derives
 * three fortnight/year pairs from today's date and splices them, together with optional filter ids
 * from the FiltroVO, into the query text.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class ReporteGlobalCreditosSinDescuento extends Report implements IReport{

	/**
	 * Named after the runtime class, so a subclass would log under its own name; being an instance
	 * field, one logger lookup happens per report object.
	 */
	Logger log = Logger.getLogger(this.getClass());

	/**
	 * Hands the connection and the filter to the Report constructor; this class sets no state of
	 * its own here.
	 */
	public ReporteGlobalCreditosSinDescuento(Connection _connection, FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
	}

	/**
	 * Returns a ReporteVO holding only the exported file name, or null when fillReport or
	 * exportReport returns null, so callers get null, not an exception, for those outcomes. The
	 * query, export path, reportName and exportType are all in place before fillReport and
	 * exportReport run.
	 */
	@Override
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ReporteGlobalCreditosSinDescuento";
		// The export format is taken from the filter as given; nothing here checks it.
		exportType = datosFiltro.getFormato();
		modificaPaths();		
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
	
	
	
	/**
	 * Works out the three fortnights before the current one on a scale of 24 per year, and stores
	 * the finished query under the QUERY key. For example, on day 20 of month 3, quincena1 starts
	 * at 6 and the three steps give 5, 4 and 3, all in the current year. On day 10 of month 1 it
	 * starts at 1, so the first step wraps to fortnight 24 of last year, and the next two give 23
	 * and 22 of last year.
	 */
	private void  fillParameters() {	
		/**
		 * generar quincenas para la base de datos 
		 */
		int quincena1 =0,quincena2=0,quincena3=0;
		int anio1=0,anio2=0,anio3=0;
		Calendar c = Calendar.getInstance();		
		c.setTime(new Date());		
		int dia = c.get(Calendar.DAY_OF_MONTH);
		int mes = c.get(Calendar.MONTH) + 1;
		int anio = c.get(Calendar. YEAR);	
		// Calendar.MONTH is zero-based, so one is added and mes runs 1-12. The count is two per
		// month, minus one while the day is 1-15: the current fortnight.
		quincena1 = (mes*2)-(dia<=15? 1:0);
		// Steps back one fortnight: a value of 1 wraps to 24 and the year drops by one, otherwise
		// only the number drops by one. The test is on the value minus one, so it fires only at
		// exactly 1.
		if((quincena1-1)==0){
			 quincena1=24;
			 anio1=anio -1;
		}
		else{ 
			 quincena1 = quincena1-1;
			 anio1=anio;
		}	
		// Prints each computed fortnight/year pair to standard output; the finished query is
		// logged separately further down.
		System.out.println("quincena "+quincena1+"año "+anio1);
		// Starts from quincena1/anio1 rather than from today, so a year change made by the first
		// step carries into this pair and the next.
		if((quincena1-1)==0){
			quincena2=24;
			anio2=anio1-1;
		}
		else{
			quincena2=quincena1-1;
			anio2=anio1;	
		}
		System.out.println("quincena "+quincena2+"año "+anio2);

		// Same wrap rule once more, starting from the second pair; after this all three pairs are
		// fixed and only go into the query text.
		if((quincena2-1)==0){
			quincena3=24;
			anio3=anio2-1;
		}
		else{
			quincena3=quincena2-1;
			anio3=anio2;	
		}
		System.out.println("quincena "+quincena3+"año "+anio3);
		// Each fortnight number appears only next to its year, in both the CASE sums and the WHERE
		// filter, so fortnight 24 of last year is not mixed with fortnight 24 of this year. The
		// branches inner-join nomina and nomina_detalle, so a credit with no nomina_detalle row in
		// any of the three fortnights yields no t1 row and does not appear at all. A credit that
		// has rows whose desc_adicional adds up to 0 does appear. The entity and delegation IN
		// lists are tested separately, not as a pair.
		StringBuilder query = new StringBuilder("");
		// Each clause starts with AND so it can follow the entity IN condition directly. When
		// every filter id is 0 the string stays empty and no extra restriction is added. The same
		// string goes into all four UNION branches, so they all filter alike.
		String condicion = "";		
		// An id of 0 means no restriction on that column; any other value is joined into the text
		// as a number and compared with the matching t0 column.
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			condicion += " And t0.id_cat_entidad_fed= "	+ datosFiltro.getIdCatEntidadFed();
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			condicion += " AND t0.id_cat_delegacion= " + datosFiltro.getIdCatDelegacion();
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			condicion += " AND t0.id_cat_unidad_admin = " + datosFiltro.getIdCatUnidadAdmin();
		}
		if (datosFiltro.getIdCatRamo() != 0) {
			condicion += " AND t0.id_cat_ramo = " + datosFiltro.getIdCatRamo();
		}
		if (datosFiltro.getCatPagaduria() != null) {
			condicion += " AND t0.id_cat_pagaduria = " + datosFiltro.getIdRPagaduria();
		}		
		// The derived table t1 is a UNION of four branches: two for loan type other than 13 and
		// two for type 13. UNION drops duplicate rows, so branches that return the same renrivan and
		// desceunto count once. Each branch reads the nomina rows of the three fortnights and only
		// the loan's estatus_prestamo row of its latest fecha_estatus, with status 3, 5 or 8. The IN
		// subqueries keep only ids whose entity/delegation group has exactly one row (HAVING
		// COUNT(*) = 1). The outer query keeps credits whose desceunto equals 0 and reports
		// capital + interest + IVA from saldo as importe_saldo.
		query	.append(" select ")
				.append(" t0.num_renrivan, ")
				.append(" t1.desceunto, ")
				.append(" t0.id_cat_entidad_fed, ")
				.append(" t0.id_cat_delegacion, ")
				.append(" t0.id_cat_unidad_admin, ")
				.append(" t0.id_cat_ramo, ")
				.append(" t2.denominacion, ")
				.append(" t0.id_cat_pagaduria, ")
				.append(" t3.descripcion, ")
				.append(" (t4.capital_real + t4.interes_real + t4.iva_real) as importe_saldo ")
				.append(" from ")
				.append(" credito_otorgado as t0, ")
				.append(" (select  ")
				.append(" t4.renrivan, ")
				.append(" sum((case when t3.quincena="+quincena1+"" +
						" and t3.anio="+anio1+" then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena2+" and t3.anio="+anio2+"  then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena3+" and t3.anio="+anio3+"  then t4.desc_adicional else 0 end)) as desceunto ")
				.append(" from ")
				.append(" credito_otorgado as t0, ")
				.append(" credito_sol as t1, ")
				.append(" estatus_prestamo as t2, ")
				.append(" nomina as t3, ")
				.append(" nomina_detalle as t4 ")
				.append(" where ")
				.append(" t0.id_credito_sol=t1.id_credito_sol ")
				.append(" and t1.id_cat_tipo_prestamo!=13 ")
				.append(" and t2.id_credito_otorgado=t0.id_credito_otorgado ")
				.append(" and t2.fecha_estatus=(select max(fecha_estatus) from estatus_prestamo where id_credito_otorgado=t0.id_credito_otorgado) ")
				.append(" and t2.id_cat_estatus_pres in (3,5,8) ")
				.append(" and ((t3.anio="+anio1+" and t3.quincena="+quincena1+") or (t3.anio="+anio2+" and t3.quincena="+quincena2+")"
						+ " or (t3.anio="+anio3+" and t3.quincena="+quincena3+"))")
				.append(" and t3.id_cat_ramo=t0.id_cat_ramo ")
				.append(" and t3.id_cat_pagaduria=t0.id_cat_pagaduria ")
				.append(" and t3.id_nomina=t4.fk_nomina ")
				.append(" and t4.renrivan=t0.num_renrivan ")
				.append(" and t0.id_cat_entidad_fed IN ( ")
				.append(" 	select distinct ")
				.append(" 	t1.id_cat_entidad_fed as entidad ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(condicion)
				.append(" and t0.id_cat_delegacion IN ( ")
				.append(" 	Select distinct ")
				.append(" 	t2.id_cat_delegacion as delegacion ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(" group by 1 ")
				.append(" union ")
				.append(" select  ")
				.append(" t4.renrivan, ")
				.append(" sum((case when t3.quincena="+quincena1+" and t3.anio="+anio1+" then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena2+" and t3.anio="+anio2+"  then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena3+" and t3.anio="+anio3+"  then t4.desc_adicional else 0 end)) as desceunto ")
				.append(" from ")
				.append(" credito_otorgado as t0, ")
				.append(" credito_sol as t1, ")
				.append(" estatus_prestamo as t2, ")
				.append(" nomina as t3, ")
				.append(" nomina_detalle as t4 ")
				.append(" where ")
				.append(" t0.id_credito_sol=t1.id_credito_sol ")
				.append(" and t1.id_cat_tipo_prestamo!=13 ")
				.append(" and t2.id_credito_otorgado=t0.id_credito_otorgado ")
				.append(" and t2.fecha_estatus=(select max(fecha_estatus) from estatus_prestamo where id_credito_otorgado=t0.id_credito_otorgado) ")
				.append(" and t2.id_cat_estatus_pres in (3,5,8) ")
				.append(" and ((t3.anio="+anio1+" and t3.quincena="+quincena1+") or (t3.anio="+anio2+" and t3.quincena="+quincena2+")"
						+ " or (t3.anio="+anio3+" and t3.quincena="+quincena3+"))")
				.append(" and t3.id_cat_ramo=t0.id_cat_ramo ")
				.append(" and t3.id_cat_pagaduria=t0.id_cat_pagaduria ")
				.append(" and t3.id_nomina=t4.fk_nomina ")
				.append(" and t4.renrivan=t0.num_renrivan ")
				.append(" and t0.id_cat_entidad_fed IN ( ")
				.append(" 	select distinct ")
				.append(" 	t1.id_cat_entidad_fed as entidad ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(condicion)
				.append(" and t0.id_cat_delegacion IN ( ")
				.append(" 	Select distinct ")
				.append(" 	t2.id_cat_delegacion as delegacion ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(" group by 1 ")
				.append(" union ")
				.append(" select  ")
				.append(" t4.renrivan, ")
				.append(" sum((case when t3.quincena="+quincena1+" and t3.anio="+anio1+" then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena2+" and t3.anio="+anio2+"  then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena3+" and t3.anio="+anio3+"  then t4.desc_adicional else 0 end)) as desceunto ")
				.append(" from ")
				.append(" credito_otorgado as t0, ")
				.append(" credito_sol as t1, ")
				.append(" estatus_prestamo as t2, ")
				.append(" nomina as t3, ")
				.append(" nomina_detalle as t4 ")
				.append(" where ")
				.append(" t0.id_credito_sol=t1.id_credito_sol ")
				.append(" and t1.id_cat_tipo_prestamo=13 ")
				.append(" and t2.id_credito_otorgado=t0.id_credito_otorgado ")
				.append(" and t2.fecha_estatus=(select max(fecha_estatus) from estatus_prestamo where id_credito_otorgado=t0.id_credito_otorgado) ")
				.append(" and t2.id_cat_estatus_pres in (3,5,8) ")
				.append(" and ((t3.anio="+anio1+" and t3.quincena="+quincena1+") or (t3.anio="+anio2+" and t3.quincena="+quincena2+")"
						+ " or (t3.anio="+anio3+" and t3.quincena="+quincena3+"))")
				.append(" and t3.id_cat_ramo=t0.id_cat_ramo ")
				.append(" and t3.id_cat_pagaduria=t0.id_cat_pagaduria ")
				.append(" and t3.id_nomina=t4.fk_nomina ")
				.append(" and t4.renrivan=t0.num_renrivan ")
				.append(" and t0.id_cat_entidad_fed IN ( ")
				.append(" 	select distinct ")
				.append(" 	t1.id_cat_entidad_fed as entidad ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(condicion)
				.append(" and t0.id_cat_delegacion IN ( ")
				.append(" 	Select distinct ")
				.append(" 	t2.id_cat_delegacion as delegacion ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(" group by 1 ")
				.append(" union ")
				.append(" select  ")
				.append(" t4.renrivan, ")
				.append(" sum((case when t3.quincena="+quincena1+"" +
						" and t3.anio="+anio1+" then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena2+" and t3.anio="+anio2+"  then t4.desc_adicional else 0 end)+ ")
				.append(" (case when t3.quincena="+quincena3+" and t3.anio="+anio3+"  then t4.desc_adicional else 0 end)) as desceunto ")
				.append(" from ")
				.append(" credito_otorgado as t0, ")
				.append(" credito_sol as t1, ")
				.append(" estatus_prestamo as t2, ")
				.append(" nomina as t3, ")
				.append(" nomina_detalle as t4 ")
				.append(" where ")
				.append(" t0.id_credito_sol=t1.id_credito_sol ")
				.append(" and t1.id_cat_tipo_prestamo=13 ")
				.append(" and t2.id_credito_otorgado=t0.id_credito_otorgado ")
				.append(" and t2.fecha_estatus=(select max(fecha_estatus) from estatus_prestamo where id_credito_otorgado=t0.id_credito_otorgado) ")
				.append(" and t2.id_cat_estatus_pres in (3,5,8) ")
				.append(" and ((t3.anio="+anio1+" and t3.quincena="+quincena1+") or (t3.anio="+anio2+" and t3.quincena="+quincena2+")"
						+ " or (t3.anio="+anio3+" and t3.quincena="+quincena3+"))")
				.append(" and t3.id_cat_ramo=t0.id_cat_ramo ")
				.append(" and t3.id_cat_pagaduria=t0.id_cat_pagaduria ")
				.append(" and t3.id_nomina=t4.fk_nomina ")
				.append(" and t4.renrivan=t0.num_renrivan ")
				.append(condicion)
				.append(" and t0.id_cat_entidad_fed IN ( ")
				.append(" 	select distinct ")
				.append(" 	t1.id_cat_entidad_fed as entidad ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(" and t0.id_cat_delegacion IN ( ")
				.append(" 	Select distinct ")
				.append(" 	t2.id_cat_delegacion as delegacion ")
				.append(" 	from  ")
				.append(" 	cat_entidad_fed t1, ")
				.append(" 	cat_delegacion t2, ")
				.append(" 	cat_unidad_admin t3 ")
				.append(" 	where ")
				.append(" 	t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ")
				.append(" 	and t2.id_cat_delegacion = t3.id_cat_delegacion ")
				.append(" 	group by ")
				.append(" 	t1.id_cat_entidad_fed, ")
				.append(" 	t2.id_cat_delegacion ")
				.append(" 	HAVING COUNT(*) = 1) ")
				.append(" group by 1 ")
				.append(" ) as t1, ")
				.append(" cat_ramo as t2, ")
				.append(" cat_pagaduria as t3, ")
				.append(" saldo as t4 ")
				.append(" where t0.num_renrivan=t1.renrivan ")
				.append(" and t1.desceunto=0 ")
				.append(" and t0.id_cat_ramo=t2.id_cat_ramo ")
				.append(" and t0.id_cat_pagaduria=t3.id_cat_pagaduria ")
				.append(" and t0.id_saldo=t4.id_saldo ");
		// Writes the complete SQL, with its fortnight numbers and filter clauses already inserted,
		// to the info log so the generated text can be checked against the database.
		log.info("pedro estuvo aqui \n"+query.toString());
		// The query reaches the report only through this map entry; nothing in this class executes
		// it.
		parameters.put("QUERY", query.toString());
	}
	
	/**
	 * Copies the export directory from the filter's map form into parameters, with the platform
	 * file separator appended so a file name can be joined on directly. When the key is absent,
	 * nothing is added. Any exception from toMap or the map access is logged and swallowed, so
	 * generateReport still goes on to fill and export, just without that entry.
	 */
	private void modificaPaths (){
		try {
		    if(datosFiltro != null){
		    	Map<String, Object> mapFiltro = datosFiltro.toMap();
		    	
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
		    }else{
		    	log.warn("El filtro VO llego nulo ");
		    }
		}catch(Exception e){
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
}
