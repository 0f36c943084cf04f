/*
 * Builds a count of credits granted in each month of one year, per delegación, for a single loan
 * type. The SQL reaches the Jasper template through the QUERY parameter instead of being executed
 * here. generateReport sets that parameter, the template name and the export format, then calls
 * the inherited fillReport and exportReport; if either returns null, it returns null.
 * fillParameters picks the query: with delegación 0 it covers every delegación, otherwise it
 * covers only the given one.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReportePresupuestalNumeroCreditosReport extends Report implements IReport 
{
	public ReportePresupuestalNumeroCreditosReport	(Connection 	_connection	, 
									 	 	  			 	 FiltroVO 		datosFiltro )
	{
		super( _connection, datosFiltro);
	}
	
	@Override
	public ReporteVO generateReport() 
	{
		// Puts QUERY into parameters before fillReport is called.
		this.fillParameters();
		this.reportName 	= "ReportePresupuestalNumeroCreditosReport";
		this.exportType 	= datosFiltro.getFormato();
		
		if (this.fillReport() != null) {
            String generatedName = this.exportReport();
            if (generatedName != null) {
                ReporteVO reporteVO = new ReporteVO();
                reporteVO.setNombre(generatedName);

                return reporteVO;
            }
        }
        return null;
	}
	
	/**
	 * Se obtienen los parametros y se cargan al mapa parameters.
	 */
	private void fillParameters() {
		// A delegación id of 0 means no delegación filter, so the broader query is used.
		if ( 0 == datosFiltro.getIdCatDelegacion() )	{
			this.parameters.put("QUERY", this.construirQuery() );
		}
		else	{
			this.parameters.put("QUERY", this.consQuery() );
		}
	}
	

	private String consQuery() {
		// The loan type id is read from the description field as text. Surrounding spaces are
		// trimmed, so " 3 " becomes 3. Text that is not a number makes Long.valueOf throw
		// NumberFormatException.
		Long tipoPrestamo = Long.valueOf(datosFiltro.getDescripcionTipoPrestamo().trim());
		Integer idDeleg 	= datosFiltro.getIdCatDelegacion();

		StringBuilder query	= new StringBuilder();
		
		// The inner select gives one row per credit with its month in MES. The outer sums turn
		// each month into a count, so three March credits for a delegación give MARZO = 3. TIP_DEL
		// is 2 when the entidad id is 9 and 1 otherwise. Only credits granted in 2010 are counted,
		// and the month bounds 1 to 12 keep all of them.
		query.append( new StringBuilder()
						.append( "SELECT TIP_DEL, ID_ENT, ID_DEL, DESC_DEL, " +
								"sum(CASE WHEN MES = 1 THEN 1 ELSE 0 END) AS ENERO, sum(CASE WHEN MES = 2 THEN 1 ELSE 0 END) AS FEBRERO, sum(CASE WHEN MES = 3 THEN 1 ELSE 0 END) AS MARZO, " +
								"sum(CASE WHEN MES = 4 THEN 1 ELSE 0 END) AS ABRIL, sum(CASE WHEN MES = 5 THEN 1 ELSE 0 END) AS MAYO, sum(CASE WHEN MES = 6 THEN 1 ELSE 0 END) AS JUNIO, " +
								"sum(CASE WHEN MES = 7 THEN 1 ELSE 0 END) AS JULIO, sum(CASE WHEN MES = 8 THEN 1 ELSE 0 END) AS AGOSTO, sum(CASE WHEN MES = 9 THEN 1 ELSE 0 END) AS SEPTIEMBRE, " +
								"sum(CASE WHEN MES = 10 THEN 1 ELSE 0 END) AS OCTUBRE, sum(CASE WHEN MES = 11 THEN 1 ELSE 0 END) AS NOVIEMBRE, sum(CASE WHEN MES = 12 THEN 1 ELSE 0 END) AS DICIEMBRE " +
								"FROM " +
								"( " +
								"SELECT t4.id_cat_entidad_fed AS ID_ENT, t4.id_cat_delegacion AS ID_DEL, t4.descripcion AS DESC_DEL, CASE WHEN t4.id_cat_entidad_fed = 9 THEN 2 ELSE 1 END AS TIP_DEL, " +
								"YEAR(t1.fecha_otorgamiento) AS ANIO, MONTH(t1.fecha_otorgamiento) AS MES " +
								"FROM credito_otorgado t1, credito_sol t2, cat_tipo_prestamo t3, cat_delegacion t4 " +
								"WHERE t3.id_cat_tipo_prestamo = " 	).append( tipoPrestamo )
						.append( " AND t4.id_cat_delegacion = "			).append( idDeleg )
						.append( " AND t1.id_credito_sol = t2.id_credito_sol " )
						.append( "AND t2.id_cat_tipo_prestamo = t3.id_cat_tipo_prestamo " )
						.append( "AND t1.id_cat_entidad_fed = t4.id_cat_entidad_fed " )
						.append( "AND YEAR(t1.fecha_otorgamiento) = 2010 " )
						.append( "AND MONTH(t1.fecha_otorgamiento) >= 1 " )
						.append( "AND MONTH(t1.fecha_otorgamiento) <= 12 " )
						.append( "ORDER BY " )
						.append( "t4.id_cat_entidad_fed, " )		// id_en
						.append( "t4.id_cat_delegacion, " )			// id_del
						.append( "t4.descripcion, " )					// desc_del
						.append( "t1.fecha_otorgamiento " )
						.append( ") " )
						.append( "GROUP BY " )
						.append( "ID_ENT, " )
						.append( "TIP_DEL, " )
						.append( "ID_DEL, " )
						.append( "DESC_DEL " )
						.append( "ORDER BY " )
						.append( "ID_ENT, " )
						.append( "TIP_DEL, " )
						.append( "ID_DEL " )
						.toString() );

		return query.toString();
	}
	
	/**
	 * Same as consQuery but without the delegación condition.
	 */
	private String construirQuery() {
		// Same type-id parsing as in consQuery, with the same NumberFormatException on non-numeric
		// text.
		Long tipoPrestamo = Long.valueOf(datosFiltro.getDescripcionTipoPrestamo().trim());
		StringBuilder query	= new StringBuilder();
		
		// Without the delegación condition, credits join cat_delegacion only on entidad. Each
		// credit is therefore paired with every delegación of its entidad and counted once under
		// each one.
		query.append( new StringBuilder()
						.append( "SELECT TIP_DEL, ID_ENT, ID_DEL, DESC_DEL, " +
								"sum(CASE WHEN MES = 1 THEN 1 ELSE 0 END) AS ENERO, sum(CASE WHEN MES = 2 THEN 1 ELSE 0 END) AS FEBRERO, sum(CASE WHEN MES = 3 THEN 1 ELSE 0 END) AS MARZO, " +
								"sum(CASE WHEN MES = 4 THEN 1 ELSE 0 END) AS ABRIL, sum(CASE WHEN MES = 5 THEN 1 ELSE 0 END) AS MAYO, sum(CASE WHEN MES = 6 THEN 1 ELSE 0 END) AS JUNIO, " +
								"sum(CASE WHEN MES = 7 THEN 1 ELSE 0 END) AS JULIO, sum(CASE WHEN MES = 8 THEN 1 ELSE 0 END) AS AGOSTO, sum(CASE WHEN MES = 9 THEN 1 ELSE 0 END) AS SEPTIEMBRE, " +
								"sum(CASE WHEN MES = 10 THEN 1 ELSE 0 END) AS OCTUBRE, sum(CASE WHEN MES = 11 THEN 1 ELSE 0 END) AS NOVIEMBRE, sum(CASE WHEN MES = 12 THEN 1 ELSE 0 END) AS DICIEMBRE " +
								"FROM " +
								"( " +
								"SELECT t4.id_cat_entidad_fed AS ID_ENT, t4.id_cat_delegacion AS ID_DEL, t4.descripcion AS DESC_DEL, CASE WHEN t4.id_cat_entidad_fed = 9 THEN 2 ELSE 1 END AS TIP_DEL, " +
								"YEAR(t1.fecha_otorgamiento) AS ANIO, MONTH(t1.fecha_otorgamiento) AS MES " +
								"FROM credito_otorgado t1, credito_sol t2, cat_tipo_prestamo t3, cat_delegacion t4 " +
								"WHERE t3.id_cat_tipo_prestamo = " 	).append( tipoPrestamo )
						.append( " AND t1.id_credito_sol = t2.id_credito_sol " )
						.append( "AND t2.id_cat_tipo_prestamo = t3.id_cat_tipo_prestamo " )
						.append( "AND t1.id_cat_entidad_fed = t4.id_cat_entidad_fed " )
						.append( "AND YEAR(t1.fecha_otorgamiento) = 2010 " )
						.append( "AND MONTH(t1.fecha_otorgamiento) >= 1 " )
						.append( "AND MONTH(t1.fecha_otorgamiento) <= 12 " )
						.append( "ORDER BY " )
						.append( "t4.id_cat_entidad_fed, " )		// id_en
						.append( "t4.id_cat_delegacion, " )			// id_del
						.append( "t4.descripcion, " )					// desc_del
						.append( "t1.fecha_otorgamiento " )
						.append( ") " )
						.append( "GROUP BY " )
						.append( "ID_ENT, " )
						.append( "TIP_DEL, " )
						.append( "ID_DEL, " )
						.append( "DESC_DEL " )
						.append( "ORDER BY " )
						.append( "ID_ENT, " )
						.append( "TIP_DEL, " )
						.append( "ID_DEL " )
						.toString() );

		return query.toString();
	}
}
