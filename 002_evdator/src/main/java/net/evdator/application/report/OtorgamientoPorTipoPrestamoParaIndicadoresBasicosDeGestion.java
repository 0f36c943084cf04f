/*
 * Produces a month-by-month count and sum of granted credits for the current year, split by five
 * loan type ids, and hands the SQL to the template as QUERY along with the inherited header image.
 * generateReport fills these two parameters, sets the template name and export format, and returns
 * a ReporteVO with the exported name, or null when filling or exporting gives null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion extends Report implements IReport {

	public OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion(Connection _connection, FiltroVO _datosFiltro) {
		super(_connection, _datosFiltro);
	}

	public ReporteVO generateReport() {
		System.out.println("Generando OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion");		
		fillParameters();
		this.reportName = "OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion";
		this.exportType = this.datosFiltro.getFormato();

		if (fillReport() != null) {
			
			String generatedName = this.exportReport();

			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				System.out.println("REPORTEVO " + reporteVO.getNombre());
				return reporteVO;
			}
		}
		return null;
	}

	
	private void fillParameters() {
		System.out.println("LLENANDO PARAMETROS");
		// headerURL is an inherited field; its value is passed through unchanged.
		parameters.put("HEADER_IMAGE",  headerURL);
		parameters.put("QUERY", query(this.datosFiltro).toString());
	}
	
	/**
	 * The query has three nested levels. otor lists one row per credit granted in the current
	 * year, up to the current month by sysdate, with its month, capital_original and type id. The
	 * middle level groups by month and turns types 14, 15, 17, 18 and 19 into one count column and
	 * one amount column each via sum(case). The outer level turns the month number into its
	 * Spanish name with decode and adds up the five counts and the five amounts. A month with no
	 * credits yields no row, and credits of any other type still create their month's row but add
	 * zero to every column.
	 */
	public StringBuffer query(FiltroVO datosFiltro) {

		StringBuffer query = new StringBuffer();
		// Worked example: in March, two type 14 credits of 1000 and 500 and one type 18 credit of
		// 200 give mes Marzo, cre_ordinario 2, imp_ordinario 1500, cre_prestamos_especiales 1,
		// imp_prestamos_especiales 200, total_creditos 3 and total_importe 1700.
		query.append(" select ")
			.append(" decode(otor_total.fo, ")
			.append(" 1, 'Enero', ")
			.append(" 2, 'Febrero', ")
			.append(" 3, 'Marzo',")
			.append(" 4, 'Abril',")
			.append(" 5, 'Mayo',")
			.append(" 6, 'Junio',")
			.append(" 7, 'Julio',")
			.append(" 8, 'Agosto',")
			.append(" 9, 'Septiembre',")
			.append(" 10, 'Octubre',")
			.append(" 11, 'Noviembre',")
			.append(" 12, 'Diciembre') ")
			.append(" mes, ")
			
			//CANTIDAD DE CREDITOS
			.append(" otor_total.cre_ord as cre_ordinario, ")
			.append(" otor_total.cre_pen as cre_exclisivo_pencionados, ")
			.append(" otor_total.cre_tur as cre_ordinario_turismo_social, ")
			.append(" otor_total.cre_esp as cre_prestamos_especiales, ")
			.append(" otor_total.cre_ext as cre_prestamos_extrordinarios_para_damnificados, ")
			
			//IMPORTE DE CREDITOS
			.append(" otor_total.imp_ord as imp_ordinario, ")
			.append(" otor_total.imp_pen as imp_exclisivo_pencionados, ")
			.append(" otor_total.imp_tur as imp_ordinario_turismo_social, ")
			.append(" otor_total.imp_esp as imp_prestamos_especiales, ")
			.append(" otor_total.imp_ext as imp_prestamos_extrordinarios_para_damnificados, ")
			
			.append(" (otor_total.cre_ord + ")
			.append(" otor_total.cre_pen + ")
			.append(" otor_total.cre_tur + ")
			.append(" otor_total.cre_esp + ")			
			.append(" otor_total.cre_ext) total_creditos, ")
			
			.append(" (otor_total.imp_ord + ")
			.append(" otor_total.imp_pen + ")
			.append(" otor_total.imp_tur + ")
			.append(" otor_total.imp_esp + ")
			.append(" otor_total.imp_ext) total_importe")
			 
			.append(" from (  select otor.fo, ") 
			.append(" sum(case when (otor.tp = 14) then 1 else 0 end) cre_ord, ")
			.append("                        sum(case when (otor.tp = 15) then 1 else 0 end) cre_pen, ")
			.append("                        sum(case when (otor.tp = 17) then 1 else 0 end) cre_tur, ")
			.append("                        sum(case when (otor.tp = 18) then 1 else 0 end) cre_esp, ")
			.append("                        sum(case when (otor.tp = 19) then 1 else 0 end) cre_ext, ")
			.append("                        sum(case when (otor.tp = 14) then otor.capo else 0 end) imp_ord, ")
			.append("                        sum(case when (otor.tp = 15) then otor.capo else 0 end) imp_pen, ")
			.append("                        sum(case when (otor.tp = 17) then otor.capo else 0 end) imp_tur, ")
			.append("                        sum(case when (otor.tp = 18) then otor.capo else 0 end) imp_esp, ")
			.append("                        sum(case when (otor.tp = 19) then otor.capo else 0 end) imp_ext ")
			.append("        from   (SELECT  month(co.fecha_otorgamiento) AS fo, ")
			.append("                        co.capital_original AS capo, ")
			.append("                        ctp.id_cat_tipo_prestamo AS tp, ")
			.append("                        ctp.descripcion AS d ")
			.append("                FROM    credito_otorgado AS co, ")
		    .append("                        cat_tipo_prestamo AS ctp, ")
		    .append("                        credito_sol AS cs ")
		    .append("                WHERE   co.id_credito_sol = cs.id_credito_sol ")
		    .append("                        and cs.id_cat_tipo_prestamo = ctp.id_cat_tipo_prestamo ")
		    .append("                        and year (co.fecha_otorgamiento) = year (sysdate) ")
		    .append("                        and month(co.fecha_otorgamiento) <= month (sysdate) ")
		    .append("                order by co.fecha_otorgamiento, ctp.id_cat_tipo_prestamo) otor")
			.append("        group by otor.fo")
			.append(" order by otor.fo) otor_total"); 
		
	// Prints the SQL to standard output each time it is built.
	System.out.println(query);
		
		return query;
	}
}
