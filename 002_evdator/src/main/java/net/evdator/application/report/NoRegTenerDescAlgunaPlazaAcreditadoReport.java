/*
 * Builds and exports a report of credits that were not regularized, for borrowers who hold more
 * than one plaza with both personal and additional deductions. generateReport first stores a
 * generated SQL string and a fixed title in the inherited parameters map. It then sets the report
 * name and export format and calls the inherited fillReport and exportReport in that order. The
 * SQL is a UNION of two nearly identical SELECTs that differ only in how they restrict entity and
 * delegation. Every FiltroVO condition is appended to both halves.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Holds no state of its own; the connection, the filter, the parameters map, reportName and
 * exportType all come from Report, and this class only sets them before delegating to the
 * inherited fill and export steps.
 */
public class NoRegTenerDescAlgunaPlazaAcreditadoReport extends Report implements
		IReport {

    /**
     * Hands the connection and filter straight to Report, which keeps them for generateReport to
     * read later through datosFiltro.
     */
    public NoRegTenerDescAlgunaPlazaAcreditadoReport(
            Connection connection, FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

	/**
	 * Returns a ReporteVO carrying only the exported name, or null when either fillReport or
	 * exportReport yields null; callers must treat null as failure because no exception is raised
	 * here.
	 */
	@Override
	public ReporteVO generateReport() {
		// Parameters go in before fillReport runs, so the QUERY entry already holds the SQL built
		// from this same filter when the report is filled.
		fillParameters(datosFiltro);
		reportName = "NoRegTenerDescAlgunaPlazaAcreditado";
		exportType = datosFiltro.getFormato();
		// Only a non-null fill result leads to export; when it is null the method skips export and
		// falls through to return null.
		if (fillReport() != null) {
			String generatedName = exportReport();
			// A null name from exportReport is also turned into a null result rather than an empty
			// ReporteVO.
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	/**
	 * Fills two keys in the shared parameters map: QUERY carries the full SQL text and TITLE a
	 * fixed heading; calling it again overwrites both keys.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("QUERY", constriuirQuery(datosFiltro));
		parameters.put("TITLE",
				"No Regularizados Por Tener Descuento en Alguna de las Plazas con las que Cuenta el Acreditado");
	}

	/**
	 * Builds the SQL as two SELECT branches joined by UNION. Each branch has the same column list,
	 * joins, derived tables, filters and GROUP BY. The first branch keeps entities and delegations
	 * from groups with more than one matching unidad admin row; the second keeps those with
	 * exactly one. Any change to columns, joins or filters must be made in both branches, or the
	 * UNION will fail or the halves will drift apart.
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {
        StringBuilder query = new StringBuilder();

        // Column count and order here must match the second branch exactly, since UNION pairs
        // columns by position and takes result column names from this first SELECT.
        query.append("select distinct ");
        query.append("EF.id_cat_entidad_fed       AS Entidad_id, ");
        query.append("EF.nombre                   AS Entidad, ");
        query.append("DEL.id_cat_delegacion       AS Delegacion_id, ");
        query.append("DEL.descripcion             AS Delegacion, ");
        query.append("UA.id_cat_unidad_admin      AS id_u_admin, ");
        query.append("UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, ");
        // UNICO is the number of discount orders for the credit. With one order, ramo and
        // pagaduria come from the credit itself; with more, from the order row. For example, a
        // credit with three orders reports OD.id_cat_ramo for each joined order row.
        query.append("(CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, ");
        query.append("(CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, ");
        query.append("P.descripcion               AS Nombre_Pagaduria, ");
        query.append("MNR.descripcion             AS Nombre_Del_Reporte, ");
        query.append("D.num_renrivan                AS Num_RENRIVAN, ");
        query.append("D.rfc                       AS RFC, ");
        query.append("D.curp                      AS CURP, ");
        // Joins the three name parts with single spaces using the || operator, so the result
        // depends on how the database treats a null part in concatenation.
        query.append("D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, ");
        query.append("CO.numero_prestamo          AS No_PRESTAMO, ");
        query.append("TP.descripcion              AS TIPO_PRESTAMO, ");
        query.append("CO.fecha_otorgamiento       AS Fecha_otorgamiento, ");
        // Evaluated by the database at run time, so every row carries the server's current date
        // rather than any date from the filter.
        query.append("date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, ");
        query.append("QRY1.fecha fecha_desc_nomina, ");
        query.append("QRY1.monto monto_desc_nomina, ");
        query.append("QRY2.id_plaza plaza, ");
        query.append("EPre.descripcion_estatus    AS Estatus, ");
        query.append("RF.fecha                    AS Fecha_Baja, ");
        query.append("PL.fecha_alta               AS FECHA_DE_ALTA_COMO_PENSIONADO ");
        query.append("FROM ");
        // Old-style comma joins: every link between these tables is made in the WHERE clause
        // below, so removing one equality there turns into a cross product with that table.
        query.append("CREDITO_OTORGADO AS CO, ");
        query.append("ORDEN_DESCUENTO  AS OD, ");
        query.append("CAT_UNIDAD_ADMIN AS UA, ");
        query.append("CAT_PAGADURIA    AS P, ");
        query.append("CAT_MOT_NO_REG   AS MNR, ");
        query.append("DERECHOHABIENTE  AS D, ");
        query.append("CAT_ENTIDAD_FED  AS EF, ");
        query.append("CAT_TIPO_PRESTO  AS TP, ");
        query.append("CAT_AFECTACION_P AS AP, ");
        query.append("ESTATUS_PRESTAMO AS EP, ");
        query.append("CAT_DELEGACION   AS DEL, ");
        query.append("REGUL_FALLIDA    AS RF, ");
        query.append("CAT_ESTATUS_PRES AS EPre, ");
        query.append("PLAZA            AS PL, ");
        // Counts discount orders per credit; its UNICO value drives the CASE columns above and is
        // joined back to CO through id_credito_otorgado.
        query.append("(Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO ");
        query.append("from orden_descuento as od ");
        query.append("group by od.id_credito_otorgado)as SUB_CONSULTA, ");
        // Takes every payment row with no filter, so a credit with four payments yields up to four
        // result rows, one for each fecha and monto pair.
        query.append("(Select pp.fecha, pp.monto, pp.id_credito_otorgado, pp.id_cat_ramo, pp.id_cat_pagaduria from pago_prestamo as pp) AS QRY1, ");
        // Keeps plaza and deduction pairs where both deduccion_personal and deduccion_adicional
        // are above zero; a plaza with either value at zero or below does not appear.
        query.append("(select pz.num_renrivan, pz.id_plaza, dd.id_deducciones from plaza pz, deduccion dd where pz.id_plaza = dd.id_plaza and dd.deduccion_personal > 0 and dd.deduccion_adicional > 0 ");
        // Restricts QRY2 to num_renrivan values that own more than one plaza. A holder with plazas
        // A and B, deductions only on B, yields B; a holder with a single plaza is dropped
        // entirely.
        query.append("and pz.num_renrivan in (select num_renrivan from plaza group by num_renrivan having count(id_plaza) > 1))AS QRY2 ");
        query.append("WHERE  ");
        // Each credit must have an order, a status row and a failed-regularization row; a credit
        // missing any of them is excluded because these are inner equality joins.
        query.append("CO.id_credito_otorgado  = OD.id_credito_otorgado AND ");
        query.append("CO.id_credito_otorgado  = EP.id_credito_otorgado AND ");
        query.append("CO.id_credito_otorgado  = RF.id_credito_otorgado AND ");
        query.append("CO.num_renrivan           = D.num_renrivan AND ");
        query.append("CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin AND ");
        query.append("CO.id_cat_delegacion    = DEL.id_cat_delegacion AND ");
        query.append("CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed AND ");
        query.append("CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p AND ");
        query.append("CO.id_cat_pagaduria     = P.id_cat_pagaduria AND ");
        // The pagaduria catalog is matched on four columns at once (pagaduria, ramo, delegation,
        // entity), so P rows are tied to the credit's full location and not just the pagaduria id.
        query.append("CO.id_cat_ramo          = P.id_cat_ramo AND ");
        query.append("CO.id_cat_delegacion    = P.id_cat_delegacion AND ");
        query.append("CO.id_cat_entidad_fed   = P.id_cat_entidad_fed AND ");
        query.append("RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg AND ");
        query.append("AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto AND ");
        query.append("EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres AND ");
        // Links the per-credit order count to the credit so that the CASE columns read the right
        // UNICO.
        query.append("CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado AND ");
		// Only orders whose type code equals '1' take part; orders of other types neither add rows
		// nor feed the OD columns, although UNICO still counts all of a credit's orders.
		query.append("OD.id_cat_tipo_od = '1' ");
        query.append(" AND ");
        // Joins every plaza of the holder, so a holder with two plazas multiplies rows by their
        // fecha_alta values unless those rows are identical.
        query.append("CO.num_renrivan           = PL.num_renrivan AND ");
        query.append("CO.id_credito_otorgado = QRY1.id_credito_otorgado AND ");
        query.append("CO.num_renrivan = QRY2.num_renrivan ");
        // Entity ids taken from entity/delegation groups whose joined unidad admin count exceeds
        // one; the count is per pair, so an entity qualifies if any one of its delegations has two
        // or more units.
        query.append("AND EF.id_cat_entidad_fed IN(select entidad ");
        query.append("                                from ");
        query.append("                                (select distinct ");
        query.append("                                t1.id_cat_entidad_fed as entidad, ");
        query.append("                                t2.id_cat_delegacion as delegacion, ");
        query.append("                                count(*) ");
        query.append("                                from ");
        query.append("                                cat_entidad_fed t1, ");
        query.append("                                cat_delegacion t2, ");
        query.append("                                cat_unidad_admin t3 ");
        query.append("                                where ");
        query.append("                                t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_delegacion = t3.id_cat_delegacion ");
        query.append("                                group by ");
        query.append("                                t1.id_cat_entidad_fed, ");
        query.append("                                t2.id_cat_delegacion ");
        query.append("                                having count(*) > 1))");
        // Delegation ids are taken from the same grouping as the entity test. The two IN tests are
        // separate, so a row passes when its entity appears in some qualifying pair and its
        // delegation appears in some qualifying pair.
        query.append(" AND DEL.id_cat_delegacion IN(select delegacion ");
        query.append("                                from ");
        query.append("                                (select distinct ");
        query.append("                                t1.id_cat_entidad_fed as entidad, ");
        query.append("                                t2.id_cat_delegacion as delegacion, ");
        query.append("                                count(*) ");
        query.append("                                from ");
        query.append("                                cat_entidad_fed t1, ");
        query.append("                                cat_delegacion t2, ");
        query.append("                                cat_unidad_admin t3 ");
        query.append("                                where ");
        query.append("                                t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_delegacion = t3.id_cat_delegacion ");
        query.append("                                group by ");
        query.append("                                t1.id_cat_entidad_fed, ");
        query.append("                                t2.id_cat_delegacion ");
        query.append("                                having count(*) > 1))");

        // single quotes are doubled so the value stays inside the SQL literal
        if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals(""))
            query.append(" AND OD.id_cat_pagaduria='"+ datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");

		// Zero means no filter for each numeric field below; any other value is written as a
		// quoted literal and compared with the named column.
		if(datosFiltro.getIdCatRamo() != 0)
			query.append(" AND OD.id_cat_ramo='"+ datosFiltro.getIdCatRamo() + "' ");

		// Entity and delegation filters test the pagaduria catalog columns, which the joins above
		// force equal to the credit's own values.
		if(datosFiltro.getIdCatEntidadFed() != 0)
			query.append(" AND P.id_cat_entidad_fed='"+ datosFiltro.getIdCatEntidadFed() + "' ");

		if(datosFiltro.getIdCatDelegacion() != 0)
			query.append(" AND P.id_cat_delegacion='"+ datosFiltro.getIdCatDelegacion() + "' ");

		if(datosFiltro.getIdCatUnidadAdmin() != 0)
			query.append(" AND UA.id_cat_unidad_admin='"+ datosFiltro.getIdCatUnidadAdmin() + "' ");

		// The office filter uses the order's id_cat_oficina; no other part of the query reads this
		// column.
		if(datosFiltro.getIdCatOficina() != 0)
			query.append(" AND OD.id_cat_oficina='"+ datosFiltro.getIdCatOficina() + "' ");

		if(datosFiltro.getMotivoCCRG() != 0)
			query.append(" AND MNR.id_cat_mot_no_reg='"+ datosFiltro.getMotivoCCRG() + "' ");

		// Both ends must be present; if only one is set, no date condition is added and all
		// failure dates pass.
		if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal()
				!= null){
			// Converting to java.sql.Date makes the concatenation print yyyy-mm-dd, dropping the
			// time of day; BETWEEN then includes both end days.
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			query.append(" AND RF.fecha BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'");
		}

		// Lists every non-aggregated selected column plus extra grouping columns; a column added
		// to the SELECT list must also be added here, in both branches.
		query.append(" GROUP BY EF.id_cat_entidad_fed, EF.nombre, DEL.id_cat_delegacion, DEL.descripcion, UA.id_cat_unidad_admin, UA.descripcion_unidad_administrativa, OD.id_cat_ramo, OD.id_cat_pagaduria, P.descripcion, MNR.descripcion, D.num_renrivan, D.rfc, D.curp, D.nombre,D.primer_apellido,D.segundo_apellido, CO.numero_prestamo, TP.descripcion, CO.fecha_otorgamiento, EP.id_cat_estatus_pres, EPre.descripcion_estatus, RF.fecha, PL.fecha_alta, SUB_CONSULTA.id_credito_otorgado, SUB_CONSULTA.UNICO, CO.id_cat_ramo, CO.id_cat_pagaduria, QRY1.fecha, QRY1.monto, QRY2.id_plaza");

        // UNION, not UNION ALL, so identical rows produced by both branches or repeated within one
        // appear only once in the result.
        query.append(" UNION ");

        // The leading space keeps this SELECT apart from the UNION keyword appended just before
        // it.
        query.append(" select distinct ");
        query.append("EF.id_cat_entidad_fed       AS Entidad_id, ");
        query.append("EF.nombre                   AS Entidad, ");
        query.append("DEL.id_cat_delegacion       AS Delegacion_id, ");
        query.append("DEL.descripcion             AS Delegacion, ");
        query.append("UA.id_cat_unidad_admin      AS id_u_admin, ");
        query.append("UA.descripcion_unidad_administrativa AS UnidadAd_Administrativa, ");
        query.append("(CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_ramo) ELSE (OD.id_cat_ramo) END) AS Ramo, ");
        query.append("(CASE WHEN SUB_CONSULTA.UNICO = 1 THEN (CO.id_cat_pagaduria) ELSE (OD.id_cat_pagaduria) END) AS Pagaduria, ");
        query.append("P.descripcion               AS Nombre_Pagaduria, ");
        query.append("MNR.descripcion             AS Nombre_Del_Reporte, ");
        query.append("D.num_renrivan                AS Num_RENRIVAN, ");
        query.append("D.rfc                       AS RFC, ");
        query.append("D.curp                      AS CURP, ");
        query.append("D.nombre || ' ' || D.primer_apellido || ' ' || D.segundo_apellido as NOMBRE, ");
        query.append("CO.numero_prestamo          AS No_PRESTAMO, ");
        query.append("TP.descripcion              AS TIPO_PRESTAMO, ");
        query.append("CO.fecha_otorgamiento       AS Fecha_otorgamiento, ");
        query.append("date(SYSDATE)               AS FECHA_DE_CREACION_DEL_REPORTE, ");
        query.append("QRY1.fecha fecha_desc_nomina, ");
        query.append("QRY1.monto monto_desc_nomina, ");
        query.append("QRY2.id_plaza plaza, ");
        query.append("EPre.descripcion_estatus    AS Estatus, ");
        query.append("RF.fecha                    AS Fecha_Baja, ");
        query.append("PL.fecha_alta               AS FECHA_DE_ALTA_COMO_PENCIONADO ");
        query.append("FROM ");
        query.append("CREDITO_OTORGADO AS CO, ");
        query.append("ORDEN_DESCUENTO  AS OD, ");
        query.append("CAT_UNIDAD_ADMIN AS UA, ");
        query.append("CAT_PAGADURIA    AS P, ");
        query.append("CAT_MOT_NO_REG   AS MNR, ");
        query.append("DERECHOHABIENTE  AS D, ");
        query.append("CAT_ENTIDAD_FED  AS EF, ");
        query.append("CAT_TIPO_PRESTO  AS TP, ");
        query.append("CAT_AFECTACION_P AS AP, ");
        query.append("ESTATUS_PRESTAMO AS EP, ");
        query.append("CAT_DELEGACION   AS DEL, ");
        query.append("REGUL_FALLIDA    AS RF, ");
        query.append("CAT_ESTATUS_PRES AS EPre, ");
        query.append("PLAZA            AS PL, ");
        query.append("(Select od.id_credito_otorgado,count(od.id_orden_descuento) AS UNICO ");
        query.append("from orden_descuento as od ");
        query.append("group by od.id_credito_otorgado)as SUB_CONSULTA, ");
        // Same unfiltered payment set as in the first branch, so row multiplication per payment
        // also applies to this half.
        query.append("(Select pp.fecha, pp.monto, pp.id_credito_otorgado, pp.id_cat_ramo, pp.id_cat_pagaduria from pago_prestamo as pp) AS QRY1, ");
        query.append("(select pz.num_renrivan, pz.id_plaza, dd.id_deducciones from plaza pz, deduccion dd where pz.id_plaza = dd.id_plaza and dd.deduccion_personal > 0 and dd.deduccion_adicional > 0 ");
        query.append("and pz.num_renrivan in (select num_renrivan from plaza group by num_renrivan having count(id_plaza) > 1))AS QRY2 ");
        query.append("WHERE  ");
        query.append("CO.id_credito_otorgado  = OD.id_credito_otorgado AND ");
        query.append("CO.id_credito_otorgado  = EP.id_credito_otorgado AND ");
        query.append("CO.id_credito_otorgado  = RF.id_credito_otorgado AND ");
        query.append("CO.num_renrivan           = D.num_renrivan AND ");
        query.append("CO.id_cat_unidad_admin  = UA.id_cat_unidad_admin AND ");
        query.append("CO.id_cat_delegacion    = DEL.id_cat_delegacion AND ");
        query.append("CO.id_cat_entidad_fed   = EF.id_cat_entidad_fed AND ");
        query.append("CO.id_cat_afectacion_p  = AP.id_cat_afectacion_p AND ");
        query.append("CO.id_cat_pagaduria     = P.id_cat_pagaduria AND ");
        query.append("CO.id_cat_ramo          = P.id_cat_ramo AND ");
        query.append("CO.id_cat_delegacion    = P.id_cat_delegacion AND ");
        query.append("CO.id_cat_entidad_fed   = P.id_cat_entidad_fed AND ");
        query.append("RF.id_cat_mot_no_reg    = MNR.id_cat_mot_no_reg AND ");
        query.append("AP.id_cat_tipo_presto   = TP.id_cat_tipo_presto AND ");
        query.append("EP.id_cat_estatus_pres  = EPre.id_cat_estatus_pres AND ");
        query.append("CO.id_credito_otorgado  = SUB_CONSULTA.id_credito_otorgado AND ");
		query.append("OD.id_cat_tipo_od = '1' ");
        query.append(" AND ");
        query.append("CO.num_renrivan           = PL.num_renrivan AND ");
        query.append("CO.id_credito_otorgado = QRY1.id_credito_otorgado AND ");
        query.append("CO.num_renrivan = QRY2.num_renrivan ");
        query.append("AND EF.id_cat_entidad_fed IN(select entidad ");
        query.append("                                from ");
        query.append("                                (select distinct ");
        query.append("                                t1.id_cat_entidad_fed as entidad, ");
        query.append("                                t2.id_cat_delegacion as delegacion, ");
        query.append("                                count(*) ");
        query.append("                                from ");
        query.append("                                cat_entidad_fed t1, ");
        query.append("                                cat_delegacion t2, ");
        query.append("                                cat_unidad_admin t3 ");
        query.append("                                where ");
        query.append("                                t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_delegacion = t3.id_cat_delegacion ");
        query.append("                                group by ");
        query.append("                                t1.id_cat_entidad_fed, ");
        query.append("                                t2.id_cat_delegacion ");
        // The only change from the first branch: here pairs with exactly one joined unidad admin
        // row qualify, so the two branches cover the greater-than-one and exactly-one counts.
        query.append("                                having count(*) = 1))");
        query.append(" AND DEL.id_cat_delegacion IN(select delegacion ");
        query.append("                                from ");
        query.append("                                (select distinct ");
        query.append("                                t1.id_cat_entidad_fed as entidad, ");
        query.append("                                t2.id_cat_delegacion as delegacion, ");
        query.append("                                count(*) ");
        query.append("                                from ");
        query.append("                                cat_entidad_fed t1, ");
        query.append("                                cat_delegacion t2, ");
        query.append("                                cat_unidad_admin t3 ");
        query.append("                                where ");
        query.append("                                t1.id_cat_entidad_fed = t2.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_entidad_fed = t3.id_cat_entidad_fed ");
        query.append("                                and t2.id_cat_delegacion = t3.id_cat_delegacion ");
        query.append("                                group by ");
        query.append("                                t1.id_cat_entidad_fed, ");
        query.append("                                t2.id_cat_delegacion ");
        // Closes the delegation test of this branch with the same exactly-one rule, keeping the
        // entity and delegation tests aligned as in the first branch.
        query.append("                                having count(*) = 1))");

        // Repeats the first branch's filters so that both halves of the UNION see the same user
        // restrictions; editing only one block would filter one half and not the other.
        if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals(""))
            query.append(" AND OD.id_cat_pagaduria='"+ datosFiltro.getIdRPagaduria().replace("'", "''") + "' ");

		if(datosFiltro.getIdCatRamo() != 0)
			query.append(" AND OD.id_cat_ramo='"+ datosFiltro.getIdCatRamo() + "' ");

		if(datosFiltro.getIdCatEntidadFed() != 0)
			query.append(" AND P.id_cat_entidad_fed='"+ datosFiltro.getIdCatEntidadFed() + "' ");

		if(datosFiltro.getIdCatDelegacion() != 0)
			query.append(" AND P.id_cat_delegacion='"+ datosFiltro.getIdCatDelegacion() + "' ");

		if(datosFiltro.getIdCatUnidadAdmin() != 0)
			query.append(" AND UA.id_cat_unidad_admin='"+ datosFiltro.getIdCatUnidadAdmin() + "' ");

		if(datosFiltro.getIdCatOficina() != 0)
			query.append(" AND OD.id_cat_oficina='"+ datosFiltro.getIdCatOficina() + "' ");

		if(datosFiltro.getMotivoCCRG() != 0)
			query.append(" AND MNR.id_cat_mot_no_reg='"+ datosFiltro.getMotivoCCRG() + "' ");

		// Same both-or-nothing rule for the date range as in the first branch, again compared with
		// RF.fecha.
		if(datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal()
				!= null){
			Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
			Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());
			query.append(" AND RF.fecha BETWEEN '" + fechaIni + "' AND '" + fechaFin + "'");
		}

		// Ends the second branch; it must match the first branch's grouping list so both halves
		// return rows with the same granularity.
		query.append(" GROUP BY EF.id_cat_entidad_fed, EF.nombre, DEL.id_cat_delegacion, DEL.descripcion, UA.id_cat_unidad_admin, UA.descripcion_unidad_administrativa, OD.id_cat_ramo, OD.id_cat_pagaduria, P.descripcion, MNR.descripcion, D.num_renrivan, D.rfc, D.curp, D.nombre,D.primer_apellido,D.segundo_apellido, CO.numero_prestamo, TP.descripcion, CO.fecha_otorgamiento, EP.id_cat_estatus_pres, EPre.descripcion_estatus, RF.fecha, PL.fecha_alta, SUB_CONSULTA.id_credito_otorgado, SUB_CONSULTA.UNICO, CO.id_cat_ramo, CO.id_cat_pagaduria, QRY1.fecha, QRY1.monto, QRY2.id_plaza");

        // Prints the full SQL to standard output on every call before it is returned for the QUERY
        // parameter.
        System.out.println(query.toString());
		return query.toString();
	}
}
