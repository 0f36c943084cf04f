/*
 * Builds the discount-order letter, using a different template for movement type 1 and type 2.
 * generateReport first fills parameters: a query string, texts from a classpath properties file,
 * and signer and delegation names looked up through the inherited connection. It then adds the
 * export and subreport directories from the filter map, fills the report and exports it. All
 * filter values come from the inherited datosFiltro, so it must be set before generateReport is
 * called.
 */
package net.evdator.application.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class OficioDeOrdendeDescuento extends Report implements IReport{
	Logger log = Logger.getLogger(this.getClass()); 
	
	public OficioDeOrdendeDescuento(Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	/**
	 * fillParameters runs before reportName is chosen, and it branches on the movement type on its
	 * own, both in query and nombreDelegacion.
	 */
	public ReporteVO generateReport(){
		this.fillParameters();
		// For a movement type other than 1 or 2 neither branch runs, and reportName keeps whatever
		// value Report gave it.
		if(datosFiltro.getIdTipoMovimiento()==1)
			this.reportName = "OficioDeOrdendeDescuento";
		if(datosFiltro.getIdTipoMovimiento()==2)
		this.reportName = "Oficio_Ordenes_De_Descuento1";	
			
		System.out.println(" REPORTE A GENERAR " + this.reportName);
		this.exportType = datosFiltro.getFormato();
		// Runs after fillParameters so the directory keys are added to the same map that already
		// holds the letter parameters.
		modificaPaths();
		if(this.fillReport()!= null){
			String generatedName = exportReport();
			if (generatedName!=null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters()	{
		Properties props = new Properties();
		try {
			InputStream inputStream = this.getClass().getResourceAsStream("/reports/OficioDeOrdenDeDescuento.properties");
			
			// An IOException while loading is rethrown as the exception that ExceptionFactory
			// builds for code 3010, which stops report generation.
			props.load(inputStream);
			inputStream.close();
			
			this.parameters.put("QUERY", query());
			// String.valueOf turns a missing key into the text "null", so the report gets that
			// text rather than a null parameter.
			this.parameters.put("LEYENDA", String.valueOf(props.get("LEYENDA")));
			this.parameters.put("MENSAJE_ADMINISTRADO", String.valueOf(props.get("MENSAJE_ADMINISTRADO")));
			this.parameters.put("MENSAJE_DESPEDIDA", String.valueOf(props.get("MENSAJE_DESPEDIDA")));
			this.parameters.put("MENSAJE_ADMIN_2", String.valueOf(props.get("MENSAJE_ADMIN_2")));
			this.parameters.put("MENSAJE_ADMIN_3", String.valueOf(props.get("MENSAJE_ADMIN_3")));
			this.parameters.put("MENSAJE_ADMIN_4", String.valueOf(props.get("MENSAJE_ADMIN_4")));
			this.parameters.put("MENSAJE_ADMIN_5", String.valueOf(props.get("MENSAJE_ADMIN_5")));
			this.parameters.put("MENSAJE_ADMIN_6", String.valueOf(props.get("MENSAJE_ADMIN_6")));
			this.parameters.put("NOMBRE_RENRIVAN", nombreRenrivan());
			this.parameters.put("NOMBRE_DELEGADO", nombreDelegado());
			this.parameters.put("DELEGACION", nombreDelegacion());
		}
		catch (IOException e) {
			throw ExceptionFactory.getInstance().createException(3010, e);
		}

	}

	// duplica las comillas simples para que el valor no rompa la cadena SQL
	private String escaparComillas(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**
	 * Returns the SQL string passed as the QUERY parameter. Quincena and anio filters are added
	 * only when greater than 0, so 0 means no filter; e.g. quincena 5 and anio 0 add only " AND
	 * od.quincena_ini = 5 ".
	 */
	public String query(){
		String condicion ="";
		StringBuffer q1 = new StringBuffer();
		// The pagaduria goes inside quoted SQL text, while ramo, quincena and anio are numeric and
		// are concatenated directly.
		String pagaduria = escaparComillas(datosFiltro.getIdRPagaduria());
		
		// Type 1 joins two aggregate subqueries that each return one row, giving a single row. The
		// first counts type-13 loans whose latest status (found through the MAX fecha_estatus
		// subquery) is 03, 05 or 08, and adds their real capital, interest and IVA. The second
		// counts the discount orders and sums importe, with 0 instead of NULL when none match.
		if(datosFiltro.getIdTipoMovimiento()==1){

			if(datosFiltro.getQuincena()>0)
				condicion += " AND od.quincena_ini = "+datosFiltro.getQuincena()+" ";
			if(datosFiltro.getAnio()>0)
				condicion += " AND od.anio_inicio = "+datosFiltro.getAnio()+" ";

			q1.append("select * from ")
            .append("   (SELECT ")
            .append("COUNT(c_oto.id_credito_sol) AS reg_ad2_lcv, SUM(capital_real)+SUM(interes_real)+SUM(iva_real) AS suma_lcv_2 ")
            .append("FROM ")
                .append("credito_otorgado    c_oto ")
                .append("inner join orden_descuento as od on od.id_credito_otorgado=c_oto.id_credito_otorgado, ")
              .append("credito_sol         c_sol, ")
              .append("cat_tipo_prestamo   tipo_prestamo, ")
              .append("saldo saldo, ")
              .append("estatus_prestamo    e_prestamo ")
           .append("WHERE ")
            .append("c_oto.id_credito_sol = c_sol.id_credito_sol ")
            .append("AND c_sol.id_cat_tipo_prestamo = tipo_prestamo.id_cat_tipo_prestamo ")
            .append("AND c_oto.id_saldo = saldo.id_saldo ")
            .append("AND c_oto.id_credito_otorgado = e_prestamo.id_credito_otorgado ")
            .append("AND (e_prestamo.id_cat_estatus_pres=03 OR e_prestamo.id_cat_estatus_pres=05 OR e_prestamo.id_cat_estatus_pres=08) ")
            .append("AND e_prestamo.fecha_estatus = (SELECT MAX(e.fecha_estatus) FROM estatus_prestamo e WHERE e.id_credito_otorgado=c_oto.id_credito_otorgado ) ")
            .append("AND tipo_prestamo.id_cat_tipo_prestamo = 13 ")
            .append(" AND od.id_cat_pagaduria ='"+pagaduria+"' ")
            .append(" AND od.id_cat_ramo = "+datosFiltro.getIdCatRamo()+" ")
            .append(condicion+"),")

            .append(" (SELECT  ")
               .append("  COUNT(*) as reg_od_1, (CASE WHEN SUM(importe) IS NULL THEN 0 ELSE SUM(importe) END) as importe_od_1 ")
                .append("    FROM ")
                 .append("orden_descuento od, ")
                 .append("credito_otorgado    c_oto, ")
                 .append("credito_sol         c_sol ")
               .append("   WHERE ")
                .append("od.id_credito_otorgado  = c_oto.id_credito_otorgado ")
                 .append("AND c_oto.id_credito_sol =c_sol.id_credito_sol ")
                 .append("AND c_sol.id_cat_tipo_prestamo = 13 ")
                 .append(" AND od.id_cat_pagaduria ='"+pagaduria+"' ")
                 .append(" AND od.id_cat_ramo = "+datosFiltro.getIdCatRamo()+" ")
                 .append(condicion+")");
		} else{	

			// Any other movement type gives one aggregate row over discount orders of every loan
			// type except 13, with the same quincena and year conditions.
			if(datosFiltro.getQuincena()>0)
			condicion += " AND od.quincena_ini = "+datosFiltro.getQuincena()+" ";
			if(datosFiltro.getAnio()>0)
			condicion += " AND od.anio_inicio = "+datosFiltro.getAnio()+" ";
	
			q1.append("select ")
				.append("COUNT(*) as reg_od_1, (CASE WHEN SUM(importe) IS NULL THEN 0 ELSE SUM(importe) END) as importe_od_1 ")
				.append("FROM ")
				.append("orden_descuento od, ")
				.append("credito_otorgado    c_oto, ")
				.append("credito_sol         c_sol ")
				.append("WHERE ")
				.append("od.id_credito_otorgado  = c_oto.id_credito_otorgado ")
				.append("AND c_oto.id_credito_sol =c_sol.id_credito_sol ")
				.append("AND c_sol.id_cat_tipo_prestamo != 13 ")
				.append(" AND od.id_cat_pagaduria ='"+pagaduria+"' ")
				.append(" AND od.id_cat_ramo = "+datosFiltro.getIdCatRamo()+" ")
				.append(condicion);
			}
			return q1.toString();
	}
	
	/**
	 * Finds the responsible person whose position contains ORDEN for the filter's ramo and
	 * pagaduria, joining name and both surnames with spaces. Only the first row is used, a fixed
	 * note text is returned when none matches, and null is returned on SQLException.
	 */
	private String nombreRenrivan(){
		String nombre = null; 
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder queryNombreRenrivan = new StringBuilder("");
		queryNombreRenrivan.append("SELECT id_cat_firma_ramo, ")
		.append("cfr.num_renrivan,der.nombre ||' '|| der.primer_apellido ||' '|| der.segundo_apellido as nombre ")
		.append("FROM ")
		.append("cat_firma_ramo as cfr inner join derechohabiente as der on cfr.num_renrivan=der.num_renrivan ")
		.append("WHERE ")
		.append("cfr.cargo_responsable_ramo LIKE '%'||'ORDEN'||'%' ")
		.append("AND cfr.id_cat_ramo=? ")
		.append("AND cfr.id_cat_pagaduria=? ");
		try
		{  preparedStatement= connection.prepareStatement(queryNombreRenrivan.toString());
			preparedStatement.setInt(1, datosFiltro.getIdCatRamo() );
			
			preparedStatement.setString(2, datosFiltro.getIdRPagaduria());
			resultSet= preparedStatement.executeQuery();
			
			if (resultSet.next())
			{
				nombre = resultSet.getString("nombre");
			}else{
				nombre = "Nota: pendiente acme";
			}
			return nombre;
		}
		catch (SQLException e)
		   { e.printStackTrace();
		     return null;
		   }
	}
	
	/**
	 * Always returns the fixed note text whenever prepareStatement succeeds, whatever the table
	 * holds, and null if it throws SQLException.
	 */
	private String nombreDelegado(){
		String nombre = null; 
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder queryNombreDelegado = new StringBuilder("");
		queryNombreDelegado.append("SELECT first 1 * ")
		.append("FROM derechohabiente");
		try
		{  preparedStatement= connection.prepareStatement(queryNombreDelegado.toString());		
			{
				nombre = "Nota: pendiente acme";
		}
			return nombre;
		}
		catch (SQLException e)
		   { e.printStackTrace();
		     return null;
		   }
	}
	
	/**
	 * Both branches read only column 1, the text "DELEGACION " followed by the delegation
	 * description, from the first row. The non-type-1 query also requires a matching
	 * administrative unit and office, so with no such match the fixed note text is returned. An
	 * SQLException gives null.
	 */
	private String nombreDelegacion(){
		String nombre = null; 
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder queryNombreDelegacion = new StringBuilder("");
		if(datosFiltro.getIdTipoMovimiento()==1)
		{		
			queryNombreDelegacion.append("SELECT  'DELEGACION ' || cd.descripcion ")
			.append("FROM ")
				.append("cat_pagaduria as cp inner join cat_delegacion as cd on cp.id_cat_delegacion=cd.id_cat_delegacion ")
			.append("where cp.id_cat_pagaduria=? ")
			.append("and cp.id_cat_ramo=?");
			try
			{   preparedStatement= connection.prepareStatement(queryNombreDelegacion.toString());
			    preparedStatement.setString(1, datosFiltro.getIdRPagaduria());
			    preparedStatement.setInt(2, datosFiltro.getIdCatRamo());
				resultSet= preparedStatement.executeQuery();
			
				if (resultSet.next())
			{
					nombre = resultSet.getString(1);
			}
			else
			{
						nombre = "Nota: pendiente acme";
					}
				}
			catch (SQLException e)
		   { e.printStackTrace();
		     return null;
		   }
						}else
							{
			queryNombreDelegacion.append("SELECT ")
			.append("'DELEGACION ' || cd.descripcion, cua.descripcion_unidad_administrativa, cp.descripcion, cof.descripcion ")
			.append("FROM ")
					.append("cat_pagaduria as cp inner join cat_delegacion as cd on cp.id_cat_delegacion=cd.id_cat_delegacion ")
					.append("inner join cat_unidad_admin as cua on cua.id_cat_delegacion=cd.id_cat_delegacion and cua.id_cat_entidad_fed=cd.id_cat_entidad_fed ")
					.append("inner join cat_oficina as cof on cof.id_cat_unidad_admin =cua.id_cat_unidad_admin ")
			.append("where cp.id_cat_pagaduria=?")
			.append(" and cp.id_cat_ramo=?");
			try
			{  preparedStatement= connection.prepareStatement(queryNombreDelegacion.toString());
				preparedStatement.setString(1, datosFiltro.getIdRPagaduria());
				preparedStatement.setInt(2, datosFiltro.getIdCatRamo());
				resultSet= preparedStatement.executeQuery();
			
				if (resultSet.next())
			{
					nombre = resultSet.getString(1);
			}else
			{
						nombre = "Nota: pendiente acme";
					}
				}
				catch (SQLException e)
		   { e.printStackTrace();
		     return null;
		   }
							}
		return nombre;
	}
	
	/**
	 * Copies the export directory, with File.separator appended (e.g. "/tmp/out" becomes
	 * "/tmp/out/" on Unix), and the subreport directory from the filter map into the parameters.
	 * Any exception is only logged, so generation goes on without these keys.
	 */
	private void modificaPaths(){
		try{
			if (this.datosFiltro!=null){
				Map<String,Object> mapFiltro = this.datosFiltro.toMap();
				if(mapFiltro.containsKey("EXPORT_PATH_KEY")){
					log.info("Directorio de Exportacion: --> " + mapFiltro.get("EXPORT_PATH_KEY"));
					this.parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}
				if(mapFiltro.containsKey("SUBREPORT_DIR")){
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
			}
			else{
				log.warn("El filtro VO llego nulo ");
			}
		}catch(Exception e){
			log.error("No se pudieron cargar los parametros: ", e);
		}
	}
	
}
