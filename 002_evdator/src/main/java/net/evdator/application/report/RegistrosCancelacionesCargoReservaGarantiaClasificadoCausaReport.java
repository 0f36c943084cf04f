/*
 * Produces the RegistrosCancelacionesCargoReservaGarantiaClasificadoCausa report: fillParameters
 * stores the SQL from query() under QUERY, then generateReport fills and exports, returning a
 * ReporteVO with the generated name or null. query() joins credito_otorgado with derechohabiente,
 * pago_prestamo and its cat_tipo_pag_caja row, cancela_prestamo rows dated in the filter period,
 * and the loan type, then appends optional filter clauses. query() is public, returns the
 * StringBuffer itself and prints the SQL to standard output.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport extends Report implements IReport{

	public RegistrosCancelacionesCargoReservaGarantiaClasificadoCausaReport(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		reportName = "RegistrosCancelacionesCargoReservaGarantiaClasificadoCausa";
		
		exportType = datosFiltro.getFormato();
		
		if( fillReport()!=null )
		{
			String generatedName = exportReport();
			
			if( generatedName != null )
			{
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre( generatedName );
				return reporteVO;
			}
		}
		
		return null;
	}
	
	private void fillParameters( FiltroVO datosFiltro )
	{
		parameters.put("QUERY", query( datosFiltro ).toString());		
	}
	
	public StringBuffer query(FiltroVO datosFiltro){
		
		// Dates are formatted as yyyy-MM-dd and then parsed back by Date.valueOf, whose toString()
		// yields the same yyyy-mm-dd text that matches the '%Y-%m-%d' mask in TO_DATE.
		SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
		String fechaIni = smp.format (datosFiltro.getFechaInicial());
		String fechaFin = smp.format (datosFiltro.getFechaFinal());
		String condicion = "";

		// A positive payment-type id narrows the IN list to that single id, for example 7 gives
		// "and t3.id_tipo_pag_caja in (7)"; zero or a negative id uses the fixed list instead.
		if (datosFiltro.getIdCatTipoPagCaja() > 0){
			condicion = condicion + "and t3.id_tipo_pag_caja in (" + datosFiltro.getIdCatTipoPagCaja() + ")";
		}else{
			condicion = condicion + "and t3.id_tipo_pag_caja in (6,7,8,41,42,43,44,45,46,47,48,49)";
		}
		
		// These filters test > 0, so zero or negative ids add nothing; each fragment begins with
		// "and" and is padded with spaces, so the fragments chain without further separators.
		if (datosFiltro.getIdCatDelegacion() > 0){
			condicion = condicion + " and t0.id_cat_delegacion = " + datosFiltro.getIdCatDelegacion() + " ";
		}
		
		if (datosFiltro.getIdCatEntidadFed() > 0){
			condicion = condicion + " and t0.id_cat_entidad_fed = " + datosFiltro.getIdCatEntidadFed() + " ";
		}
		
		if (datosFiltro.getIdCatUnidadAdmin() > 0){
			condicion = condicion + " and t0.id_cat_unidad_admin = " + datosFiltro.getIdCatUnidadAdmin() + " ";
		}
		
		if (datosFiltro.getIdCatOficina() > 0){
			condicion = condicion + " and t0.id_cat_oficina = " + datosFiltro.getIdCatOficina() + " ";
		}
		
		StringBuffer query = new StringBuffer();
		// The condicion text is appended last, after the fixed join predicates, so each of its
		// clauses must start with "and"; the date bounds are inclusive.
		query.append("SELECT ")
			.append("t0.id_cat_entidad_fed as etnidad, ")
			.append("t1.nombre ||' '|| t1.primer_apellido ||' '|| segundo_apellido as nombre, ")
			.append("t1.rfc, ")
			.append("t1.num_renrivan, ")
			.append("t0.numero_prestamo, ")
			.append("t3.descripcion, ")
			.append("t4.fecha, ")
			.append("t2.monto as importe, ")
			.append("t4.id_usuario as clv_operador, ")
			.append("t6.descripcion as prestamo ")
			.append("FROM ")
			.append("credito_otorgado AS t0, ")
			.append("derechohabiente AS t1, ")
			.append("pago_prestamo AS t2, ")
			.append("cat_tipo_pag_caja AS t3, ")
			.append("cancela_prestamo AS t4, ")
			.append("credito_sol AS t5, ")
			.append("cat_tipo_prestamo AS t6 ")
			.append("where ")
			.append("t0.num_renrivan = t1.num_renrivan ")
			.append("and t0.id_credito_otorgado = t2.id_credito_otorgado ")
			.append("and t2.id_cat_tipo_pag_caja = t3.id_cat_tipo_pag_caja ")
			.append("and t0.id_credito_otorgado = t4.id_credito_otorgado ")
			.append("and t4.fecha BETWEEN TO_DATE('"+Date.valueOf(fechaIni)+"', '%Y-%m-%d') and  TO_DATE('"+Date.valueOf(fechaFin)+"', '%Y-%m-%d') ")
			.append("and t0.id_credito_sol = t5.id_credito_sol ")
			.append("and t5.id_cat_tipo_prestamo = t6.id_cat_tipo_prestamo ")
			.append(condicion);
		
		System.out.println(query);
		
		return query;
	}
}
