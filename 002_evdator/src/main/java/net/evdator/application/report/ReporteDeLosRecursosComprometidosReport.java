/*
 * Builds one SQL statement from the filter's month, year, delegación and unidad administrativa,
 * and passes it to the report as the QUERY parameter, along with SUBREPORT_DIR and the month's
 * Spanish name as MES. generateReport fills these parameters first, then sets reportName and
 * exportType, and then relies on the inherited fillReport and exportReport to produce the file.
 * The statement cross-joins four derived tables: budget inflows (t1), committed returns without a
 * document (t2), exercised returns with a document (t3) and remanentes (t4). It reports a
 * remaining balance per combined row.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteDeLosRecursosComprometidosReport extends Report implements IReport {

	public ReporteDeLosRecursosComprometidosReport(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/**
	 * Returns a ReporteVO that carries only the exported file name. It returns null when the fill
	 * step yields no print or the export yields no name, so callers must check for null.
	 */
	@Override
	public ReporteVO generateReport() {

		// Parameters go into the shared parameters map before fillReport is called, so the query
		// and MES are already in place when the report is filled.
		fillParameters(datosFiltro);

		reportName = "ReporteDeLosRecursosComprometidos";
		exportType = datosFiltro.getFormato();

		if ((fillReport()) != null) {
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
	 * Puts three entries into the inherited parameters map. The QUERY value is the complete SQL
	 * text, not a fragment.
	 */
	private void fillParameters(FiltroVO datosFiltro) {

		parameters.put("QUERY", constriuirQuery(datosFiltro));
		parameters.put("SUBREPORT_DIR", "/reports/");
		// getMes() must parse as an integer or a NumberFormatException is thrown here. Values
		// outside 1–12 give an empty MES.
		parameters.put("MES",getNombreMes(Integer.parseInt(datosFiltro.getMes())));

	}

	/**
	 * The four derived tables are listed with commas and have no join condition between them. t1
	 * and t4 aggregate without GROUP BY, so each yields exactly one row. The result is therefore
	 * every t2 row paired with every t3 row, and it is empty if either of those is empty.
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {

		int mes = Integer.parseInt(datosFiltro.getMes());
		StringBuffer query = new StringBuffer();
		query
				.append("SELECT t1.presupuestoInicial, t1.radicacioExtraor, t1.transferencia, t2.folioAutorizacionC, t2.nombreDerComp, t2.numeroPrestamoComp, ");
		query
				.append("t2.importeDevComp, t2.cajaComp, t2.tipoPrestamoComp, t3.folioAutorizacionE, t3.fechaEmisionEjer, t3.nombreDerEjer, ");
		query
				.append("t3.numeroPrestamoEjer, t3.importeDevEjer, t3.numeroCheque, t3.cajaEjer, t3.tipoPrestamoEjer, t4.remanentes, ");
		// Example: presupuestoInicial 1000, remanentes 50, radicacioExtraor 200 and transferencia
		// 100, with sumImporteComp 300 and sumImporteEjer 400, give (1000+50+200+100) − (300+400)
		// = 650. The two sums are per-group values from t2 and t3, not grand totals. Under SQL
		// rules, a NULL in any term makes the whole balance NULL.
		query
				.append("((t1.presupuestoInicial + t4.remanentes + t1.radicacioExtraor + t1.transferencia)- (t2.sumImporteComp + t3.sumImporteEjer)) as saldoPresupuesto ");
		// t1 splits authorized radicaciones by tipo_radicacion: 0 counts toward presupuestoInicial
		// and 1 toward radicacioExtraor. Each adds monto_personal plus monto_adicional.
		query
				.append("from  ( SELECT sum(case when ( D.autorizada=1 and D.tipo_radicacion=0)  ");
		query
				.append("then (D.monto_personal+D.monto_adicional) else 0 end) as presupuestoInicial, ");
		query
				.append("sum(case when ( D.autorizada=1 and D.tipo_radicacion=1)  ");
		query
				.append("then (D.monto_personal+D.monto_adicional) else 0 end) as radicacioExtraor, ");
		// transferencia sums transferencia_del rows whose origin entity and delegación match the
		// credit's.
		query.append("sum(L.monto) as transferencia ");
		query.append("FROM devolucion  A, credito_otorgado B, documento C, radicacion_sol D, ");
		query
				.append("proy_devolucion E, estatus_prestamo F, derechohabiente G, credito_sol H, cat_estatus_dev I, ");
		query.append("cat_estatus_pres J, transferencia_del L ");
		query.append("WHERE     B.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND B.num_renrivan=A.num_renrivan ");
		query.append("AND C.id_documento=A.id_documento ");
		query.append("AND C.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND I.id_cat_estatus_dev=A.id_cat_estatus_dev ");
		query.append("AND G.num_renrivan=B.num_renrivan ");
		query.append("AND D.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND D.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND E.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND E.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND F.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND J.id_cat_estatus_pres=F.id_cat_estatus_pres ");
		query.append("AND L.entidad_origen=B.id_cat_entidad_fed ");
		query.append("AND L.delegacion_origen=B.id_cat_delegacion ");
		query.append("AND H.id_credito_sol=B.id_credito_sol ");
		// The month number and the year are compared, each quoted as a literal.
		query.append("AND month(A.fecha)="
				+ "'"
				+ mes
				+ "'");
		query.append(" AND year(A.fecha)='" + datosFiltro.getAnio() + "'");

		// A zero id means no filter on that field. The same pair of optional filters is repeated
		// in every derived table because each one filters its rows on its own.
		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND B.id_cat_delegacion="
					+ "'" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND B.id_cat_unidad_admin="
					+ "'" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		query.append(") AS t1, ");
		// t2 lists committed items: one row per folio, beneficiary, loan, amount, caja and loan
		// type. The beneficiary's full name is built with || concatenation.
		query.append("( SELECT A.num_folio as folioAutorizacionC, G.nombre||' '||G.primer_apellido||' '||G.segundo_apellido as nombreDerComp, ");
		// Status 3 amounts are negated in both the per-row importe and the group sum, so they
		// subtract from the committed total. For example, monto 250 becomes −250.
		query.append("B.numero_prestamo as numeroPrestamoComp, case when ( A.id_cat_estatus_dev=3)  ");
		query
				.append("then (C.monto * -1) else C.monto end as importeDevComp, sum(case when ( A.id_cat_estatus_dev=3) ");
		query.append(" then (C.monto * -1) else C.monto end) as sumImporteComp, ");
		query.append("C.caja as cajaComp, H.id_cat_tipo_prestamo as tipoPrestamoComp ");
		query.append("FROM devolucion  A, credito_otorgado B, documento C, radicacion_sol D, ");
		query.append("proy_devolucion E, estatus_prestamo F, derechohabiente G, credito_sol H, cat_estatus_dev I, ");
		query.append("cat_estatus_pres J WHERE     B.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND B.num_renrivan=A.num_renrivan ");
		query.append("AND C.id_documento=A.id_documento ");
		query.append("AND C.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND I.id_cat_estatus_dev=A.id_cat_estatus_dev ");
		query.append("AND H.id_credito_sol=B.id_credito_sol ");
		query.append("AND G.num_renrivan=B.num_renrivan ");
		query.append("AND D.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND D.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND E.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND E.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND F.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND J.id_cat_estatus_pres=F.id_cat_estatus_pres ");
		// Only returns with status 2 or 3 and no linked document count as committed.
		query.append("AND A.id_cat_estatus_dev IN(2,3) ");
		query.append("AND A.id_documento is null ");
		query.append("AND month(A.fecha)=" + "'"
				+ mes + "'");
		query.append(" AND year(A.fecha)='" + datosFiltro.getAnio() + "'");

		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND B.id_cat_delegacion="
					+ "'" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND B.id_cat_unidad_admin="
					+ "'" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		query.append(" GROUP BY A.num_folio, G.nombre, G.primer_apellido, G.segundo_apellido, ");
		query
				.append("B.numero_prestamo, A.id_cat_estatus_dev, C.monto, C.caja, H.id_cat_tipo_prestamo ");
		query.append(") as t2, ");
		// t3 mirrors t2 for exercised items and adds the emission date and cheque number. It keeps
		// statuses 3 and 4 with a linked document, and status 3 amounts are negated in the same
		// way.
		query
				.append("( SELECT A.num_folio as folioAutorizacionE, C.fecha_emision as fechaEmisionEjer, G.nombre||' '||G.primer_apellido||' '||G.segundo_apellido ");
		query
				.append(" as nombreDerEjer, B.numero_prestamo as numeroPrestamoEjer, case when ( A.id_cat_estatus_dev=3) ");
		query
				.append(" then (C.monto * -1) else C.monto end as importeDevEjer, SUM(case when ( A.id_cat_estatus_dev=3) ");
		query
				.append(" then (C.monto * -1) else C.monto end) as sumImporteEjer, C.numero_documento as numeroCheque, C.caja as cajaEjer, ");
		query.append("H.id_cat_tipo_prestamo as tipoPrestamoEjer ");
		query.append("FROM devolucion  A, credito_otorgado B, documento C, radicacion_sol D, ");
		query.append("proy_devolucion E, estatus_prestamo F, derechohabiente G, credito_sol H, cat_estatus_dev I, ");
		query.append("cat_estatus_pres J ");
		query.append("WHERE     B.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND B.num_renrivan=A.num_renrivan ");
		query.append("AND C.id_documento=A.id_documento ");
		query.append("AND C.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND I.id_cat_estatus_dev=A.id_cat_estatus_dev ");
		query.append("AND H.id_credito_sol=B.id_credito_sol ");
		query.append("AND G.num_renrivan=B.num_renrivan ");
		query.append("AND D.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND D.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND E.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND E.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND F.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND J.id_cat_estatus_pres=F.id_cat_estatus_pres ");
		query.append("AND A.id_cat_estatus_dev IN(3,4) ");
		query.append("AND A.id_documento is not null ");
		query.append("AND month(A.fecha)=" + "'"
				+ mes + "'");
		query.append(" AND year(A.fecha)='" + datosFiltro.getAnio() + "'");

		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND B.id_cat_delegacion="
					+ "'" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND B.id_cat_unidad_admin="
					+ "'" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}

		query.append(" group by A.num_folio, C.fecha_emision, G.nombre, G.primer_apellido, G.segundo_apellido, B.numero_prestamo, ");
		query
				.append("A.id_cat_estatus_dev, C.monto, C.numero_documento, C.caja, H.id_cat_tipo_prestamo ");
		query.append(") as t3, ");
		// t4 sums proy_devolucion.proyeccion over the same join chain, giving a single remanentes
		// value.
		query
				.append("(SELECT sum(E.proyeccion) as remanentes FROM devolucion  A, credito_otorgado B, ");
		query
				.append("documento C, radicacion_sol D, proy_devolucion E, estatus_prestamo F, derechohabiente G, ");
		query.append("credito_sol H, cat_estatus_dev I, cat_estatus_pres J ");
		query.append("WHERE     B.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND B.num_renrivan=A.num_renrivan ");
		query.append("AND C.id_documento=A.id_documento ");
		query.append("AND C.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND I.id_cat_estatus_dev=A.id_cat_estatus_dev ");
		query.append("AND H.id_credito_sol=B.id_credito_sol ");
		query.append("AND G.num_renrivan=B.num_renrivan ");
		query.append("AND D.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND D.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND E.id_cat_delegacion=B.id_cat_delegacion ");
		query.append("AND E.id_cat_entidad_fed=B.id_cat_entidad_fed ");
		query.append("AND F.id_credito_otorgado=A.id_credito_otorgado ");
		query.append("AND J.id_cat_estatus_pres=F.id_cat_estatus_pres ");
		// The year and month come from the database's current date minus one month; January maps
		// to December of the previous year. SELECT DISTINCT over systables collapses each subquery
		// to a single value.
		query.append("AND year(A.fecha) in ");
		query.append(" ( select distinct case when month(today) = 1 then ");
		query.append("year(today) - 1 else year(today) end as anio from systables ) ");
		query.append(" and month(A.fecha) = ");
		query.append("( select distinct  case when month(today) = 1 then 12 else month(today) -1 end as ");
		query.append("mes_actual   from systables)");

		// The filter's month and year are added on top of the previous-month condition, so a row
		// is counted only when both hold.
		query.append(" AND month(A.fecha)="
				+ "'"
				+ mes
				+ "'");
		query.append(" AND year(A.fecha)='" + datosFiltro.getAnio() + "'");

		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append(" AND B.id_cat_delegacion="
					+ "'" + datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append(" AND B.id_cat_unidad_admin="
					+ "'" + datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		query.append(") as t4");
		// The outer GROUP BY lists every selected column, so only exact duplicate rows are merged.
		query
				.append(" GROUP BY t1.presupuestoInicial, t4.remanentes, t1.radicacioExtraor, t1.transferencia, ");
		query.append("t2.importeDevComp, t3.importeDevEjer, t2.nombreDerComp, t2.numeroPrestamoComp, ");
		query.append("t2.cajaComp, t2.tipoPrestamoComp, t3.folioAutorizacionE, t3.fechaEmisionEjer, t3.nombreDerEjer, ");
		query
				.append("t3.numeroPrestamoEjer, t3.numeroCheque, t3.cajaEjer, t3.tipoPrestamoEjer, ");
		query.append("t4.remanentes, t2.folioAutorizacionC, t2.sumImporteComp, t3.sumImporteEjer");

		System.out.println(query.toString());
		return query.toString();
	}

	/**
	 * Maps 1–12 to Spanish month names in capitalized form; any other number returns an empty
	 * string.
	 */
	private String getNombreMes(int mes){
		
		String nombreMes = "";
		
		switch (mes) {
		case 1:
			nombreMes="Enero";
			break;
		case 2:
			nombreMes="Febrero";
			break;
		case 3:
			nombreMes="Marzo";
			break;
		case 4:
			nombreMes="Abril";
			break;
		case 5:
			nombreMes="Mayo";
			break;
		case 6:
			nombreMes="Junio";
			break;
		case 7:
			nombreMes="Julio";
			break;
		case 8:
			nombreMes="Agosto";
			break;
		case 9:
			nombreMes="Septiembre";
			break;
		case 10:
			nombreMes="Octubre";
			break;
		case 11:
			nombreMes="Noviembre";
			break;
		case 12:
			nombreMes="Diciembre";
			break;
		}
		return nombreMes;
	}
}
