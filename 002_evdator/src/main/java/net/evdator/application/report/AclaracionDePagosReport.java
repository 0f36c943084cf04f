/*
 * Builds the payment clarification report. It puts a title, an SQL query and a header image into
 * the inherited parameters map, then uses the Report base class to fill and export the report in
 * the format chosen in the filter. For each granted credit, the query takes only the newest
 * CON_ESP_RECUPERADO row. It joins that row to the credit, the loan request, the borrower and the
 * payroll detail, and compares the ordered discount with the discount reported on payroll.
 * fillParameters runs first, so the parameters are in place before fillReport is called.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class AclaracionDePagosReport extends Report implements IReport {

	

	/**
	 * Connection and filter are handed to Report. generateReport later reads the filter through
	 * the inherited datosFiltro field.
	 */
	public AclaracionDePagosReport(Connection connection,FiltroVO datosFiltro) {
		super(connection,datosFiltro);		
	}

	/**
	 * Returns a ReporteVO that carries only the exported file name. It returns null when
	 * fillReport gives null or exportReport gives no name. reportName and exportType are set
	 * before the fill and export steps run.
	 */
	@Override
	public ReporteVO generateReport() {

		fillParameters();
		reportName = "AclaracionDePagosReport";
		exportType=this.datosFiltro.getFormato();
		if (fillReport() != null) {
			String nombre = exportReport();
			if (nombre != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(nombre);
				System.out.println("REPORTEVO "+reporteVO.getNombre());
				return reporteVO;
			}
			System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXX");
		}

		return null;
	}

	private void fillParameters() {

		// Each row holds the credit id, recovery id, CURP, RFC, the full name joined with spaces,
		// the ordered discount, the RENRIVAN number, the payroll load, the reported discount
		// (desc_adicional for tipo 13, otherwise desc_personal), an incidence text and the
		// absolute difference. Example: ordered 100 and reported 125 gives 125*100/100-100 = 25 >=
		// 20, so INCIDENCIA 1. Reported 75 gives 100-75 = 25, so INCIDENCIA 2. Both cases give a
		// difference of 25. Tipo 10 yields no incidence and a difference of 0.
		String query = "SELECT"
				+ "   CO.id_credito_otorgado,"//1
				+ "CON.id_con_esp_recuperado,"//2
				+ "D.curp,"//3
				+ " D.rfc,"//4
				+ " D.nombre"//5
				+ " || ' ' || D.primer_apellido"
				+ " || ' ' || D.segundo_apellido"
				+ " as NOMBRE "
				+ ", "
				+ "CON.descuento_actual              AS Descuento_ordenado," //6
				+ " D.num_renrivan,"//7
				+ " CON.id_carga_nomina ,"//8
				+ "(case when CS.id_cat_tipo_prestamo= 13 then "
				+ "NOMDET.desc_adicional "
				+ "else "
				+ "NOMDET.desc_personal "
				+ "end "
				+ ") as Descuento_reportado_en_nomina "//9
				+ ",(case when CS.id_cat_tipo_prestamo= 13 then "
				+ "    (case when(((NOMDET.desc_adicional*100)/CON.descuento_actual)-100) >= 20 "
				+ "       then 'INCIDENCIA 1 >=20%' "
				+ "else "
				+ "      (case when((100-(NOMDET.desc_adicional*100)/CON.descuento_actual ))>=20 then 'INCIDENCIA 2 <=20%' "
				+ "else '' "
				+ "end) "
				+ "end) "
				+ "else "
				+ " (case when CS.id_cat_tipo_prestamo != 10 "
				+ "          then "
				+ "         (case when(((NOMDET.desc_personal*100)/CON.descuento_actual )-100) >= 20 "
				+ "            then 'INCIDENCIA 1 >=20%' "
				+ "else "
				+ " (case when((100-(NOMDET.desc_personal*100)/CON.descuento_actual ))>=20 then 'INCIDENCIA 2 <=20%' "
				+ "else '' "
				+ "end) "
				+ "end) "
				+ "         else '' "
				+ "end ) "
				+ "  end "
				+ ") || "
				+ "(case when CS.id_cat_tipo_prestamo= 13 then"
				+ "        (case when NOMDET.desc_adicional=0 and NOMDET.desc_personal>0 "
				+ "then ' INCIDENCIA 3' else '' "
				+ "end ) "
				+ "else "
				+ "        (case when CS.id_cat_tipo_prestamo != 10 "
				+ "         then "
				+ "            (case when NOMDET.desc_personal=0 and NOMDET.desc_adicional>0 "
				+ "then ' INCIDENCIA 4' else '' "
				+ "end ) "
				+ "         else '' "
				+ "end) "
				+ "end)"
				+ " as INCIDENCIA, "
				+ "(case when CS.id_cat_tipo_prestamo= 13 then"
				+ "     abs(CON.descuento_actual-NOMDET.desc_adicional) "
				+ "else "
				+ "      (case when CS.id_cat_tipo_prestamo != 10 "
				+ "         then        abs(CON.descuento_actual-NOMDET.desc_personal)"
				+ "          else "
				+ "          0 "
				+ "          end) "
				+ "end) "
				+ "AS DIFERENCIA"
				+ " from"
				+ "  CON_ESP_RECUPERADO CON"
				+ " , credito_otorgado CO,"
				+ " credito_sol  CS,"
				+ " derechohabiente   D,  "
				+ " carga_nomina     CN,"
				+ " nomina           NOM "
				+ ",nomina_detalle   NOMDET"

				+ " where CON.id_con_esp_recuperado in ("
				+ "Select max(CON2.id_con_esp_recuperado) from "
				+ " CON_ESP_RECUPERADO CON2" + " group by"
				+ " CON2.id_credito_otorgado) "
				+ "and CO.id_credito_otorgado=CON.id_credito_otorgado "
				+ "and CS.id_credito_sol=CO.id_credito_sol "
				+ "and D.num_renrivan=CO.num_renrivan "
				+ "and CN.id_carga_nomina=CON.id_carga_nomina "
				+ "and NOM.id_carga_nomina=CN.id_carga_nomina "
				+ "and NOMDET.fk_nomina=NOM.id_nomina "
				+ "and NOMDET.renrivan=CO.num_renrivan ";

		
		// A ramo or pagaduria of 0 adds no condition, so rows for every value are kept. Any other
		// value is appended to the query as a number.
		if (this.datosFiltro.getRamo() != 0) {
			query += " AND CO.id_cat_ramo=" + this.datosFiltro.getRamo()
					+ " ";
		}
		if (this.datosFiltro.getPagaduria() != 0) {
			query += " AND CO.id_cat_pagaduria="
					+ this.datosFiltro.getPagaduria() + " ";
		}
		
		// The finished statement goes into the map as text under QUERY. headerURL is inherited
		// from Report.
		parameters.put("TITLE", "REPORTE DE ACLARACION DE PAGOS");
		parameters.put("QUERY", query);
		parameters.put("HEADER_IMAGE", headerURL);
		System.out.println(query);
	}

}
