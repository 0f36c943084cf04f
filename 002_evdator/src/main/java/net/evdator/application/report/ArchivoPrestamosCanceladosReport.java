/*
 * Builds the SQL text for the cancelled-loans file report from the filter and passes it to the
 * report fill as the single "QUERY" parameter. The inherited fillReport and exportReport then do
 * the fill and the export. generateReport returns a ReporteVO holding the exported name, or null
 * when the fill or the export gives null. The date range and the loan type are always applied;
 * each of the four location ids is applied only when it is not zero.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ArchivoPrestamosCanceladosReport extends Report implements IReport {

	/**
	 * Constructor
	 * 
	 * @param datosFiltro
	 */
	public ArchivoPrestamosCanceladosReport(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	public ReporteVO generateReport() {
		ReporteVO reporteVO = null;
		String name = null;

		// The QUERY entry is put, and reportName and exportType are set, before fillReport is
		// called; the export runs only after a non-null fill.
		fillParameters(datosFiltro);
		reportName = "ArchivoPrestamosCanceladosReport";
		exportType = datosFiltro.getFormato();

		if (fillReport() != null) {
			name = exportReport();
			if (name != null) {
				reporteVO = new ReporteVO();
				reporteVO.setNombre(name);
			}
		}
		return reporteVO;
	}

	/**
	 * Se inicializa los paramatros del reporte.
	 * 
	 * @param datosFiltro
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("QUERY", constriuirQuery(datosFiltro));
	}

	/**
	 * Construye el query para el reporte.
	 * 
	 * @param datosFiltro
	 * @return
	 */
	private String constriuirQuery(FiltroVO datosFiltro) {
		// java.sql.Date prints as yyyy-mm-dd, which is the text placed inside DATE('...') below;
		// converting the filter dates to this type is what gives that format.
		Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());

		StringBuffer query = new StringBuffer();

		// The joins tie each cancellation to its granted credit, request, beneficiary, delegation,
		// document and plaza. Documents listed in doc_cancelado or devolucion are dropped, and
		// BETWEEN keeps cancellations that fall on either end date. The IS NOT NULL in the
		// devolucion subquery matters because NOT IN against a list holding a null matches no row
		// at all.
		query
				.append("SELECT cancela_prestamo.id_usuario as operCanc, credito_sol.numero_folio as numFolio, "
						+ "credito_otorgado.numero_prestamo as numPrestamo, credito_otorgado.importe_liquido as monto, "
						+ "credito_otorgado.fecha_otorgamiento as fechaOto, credito_otorgado.num_renrivan,  "
						+ "derechohabiente.rfc, derechohabiente.curp, "
						+ "derechohabiente.nombre||' '||derechohabiente.primer_apellido||' '||derechohabiente.segundo_apellido as nombreDer, "
						+ "credito_otorgado.id_cat_ramo as ramo, credito_sol.id_cat_nombramiento as nomb, "
						+ "credito_otorgado.id_cat_afectacion_p as idAfect, documento.id_cat_forma_pago as idFormaPago, "
						+ "cat_delegacion.id_cat_banco as cveBanco, cat_delegacion.cuenta_banco, credito_otorgado.plazo, "
						+ "credito_otorgado.id_cat_entidad_fed as ident, credito_otorgado.id_cat_delegacion as iddeleg, "
						+ "credito_otorgado.id_cat_unidad_admin as iduadmin, credito_otorgado.id_cat_oficina as idofic, credito_sol.id_cat_tipo_prestamo as idtipopres, "
						+ "plaza.sueldo_sar as salario "
						+ "FROM cancela_prestamo, credito_sol, credito_otorgado, derechohabiente, cat_delegacion, documento, plaza "
						+ " WHERE cancela_prestamo.id_credito_otorgado=credito_otorgado.id_credito_otorgado "
						+ "AND credito_otorgado.id_credito_sol=credito_sol.id_credito_sol "
						+ "AND derechohabiente.num_renrivan=credito_otorgado.num_renrivan "
						+ "AND cat_delegacion.id_cat_delegacion=credito_otorgado.id_cat_delegacion "
						+ "AND  cat_delegacion.id_cat_entidad_fed=credito_otorgado.id_cat_entidad_fed "
						+ "AND documento.id_credito_otorgado=credito_otorgado.id_credito_otorgado "
						+ "AND documento.id_documento NOT IN(SELECT id_documento FROM doc_cancelado) "
						+ "AND documento.id_documento NOT IN(SELECT id_documento FROM devolucion "
						+ "WHERE id_documento IS NOT NULL) "
						+ "AND cat_delegacion.eliminado=0 "
						+ "AND plaza.num_renrivan=credito_otorgado.num_renrivan "
						+ "AND  cancela_prestamo.fecha BETWEEN  DATE('"
						+ fechaIni + "') AND DATE('" + fechaFin + "') ");

		// The loan type has no zero check, so it always narrows the result, unlike the location
		// filters below.
		query.append("AND credito_sol.id_cat_tipo_prestamo="
				+ datosFiltro.getIdCatTipoPrestamo() + " ");

		// Zero means no filter on that column, and a nonzero id is compared as quoted text. For
		// example, office 0 with delegation 7 adds only the delegation condition.
		if (datosFiltro.getIdCatOficina() != 0) {
			query.append("AND credito_otorgado.id_cat_oficina='"
					+ datosFiltro.getIdCatOficina() + "' ");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			query.append("AND credito_otorgado.id_cat_unidad_admin='"
					+ datosFiltro.getIdCatUnidadAdmin() + "' ");
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			query.append("AND credito_otorgado.id_cat_delegacion='"
					+ datosFiltro.getIdCatDelegacion() + "' ");
		}
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			query.append("AND credito_otorgado.id_cat_entidad_fed='"
					+ datosFiltro.getIdCatEntidadFed() + "' ");
		}
		// The sort keys are the column aliases from the select list, so renaming an alias there
		// means changing it here too.
		query
				.append(" order by ident, iddeleg, iduadmin, idofic, idafect, idtipopres");
		return query.toString();
	}

}
