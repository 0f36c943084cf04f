/*
 * Builds the monthly fund-availability report for the filter's month. disponibilidad() runs one
 * query that reads the previous month's stored availability, sums this month's granted loans, two
 * modifica_sal_ind totals and returned amounts, and derives the new availability into the shared
 * disponibilidad entity. guarda() then inserts that entity as a row of rptuser.disponibilidad.
 * Only if both steps succeed does fillParameters() copy the entity and the earlier balance into
 * the report parameters, after which the inherited fillReport() and exportReport() produce the
 * file. The order matters because guarda() and fillParameters() read the fields that
 * disponibilidad() sets.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.evdator.application.integration.dao.IDisponibilidadDAO;
import net.evdator.application.integration.entity.Disponibilidad;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DisponibilidadFondoPrestamosIndicadoresBasicosGestionReport extends Report implements IReport {
	/**
	 * Spring injects this DAO under the qualifier cDisponibilidadDAO. disponibilidad() hands it
	 * the computed entity when the query returns a row, so it must be set, by injection or by the
	 * setter below, before generateReport runs.
	 */
	@Autowired
	@Qualifier("cDisponibilidadDAO")
	private IDisponibilidadDAO cDisponibilidadDAO;
	
	public void setcDisponibilidadDAO(IDisponibilidadDAO disponibilidadDAO) {
		cDisponibilidadDAO = disponibilidadDAO;
	}



	/**
	 * 
	 * @param _connection
	 * @param _datosFiltro
	 */
	public DisponibilidadFondoPrestamosIndicadoresBasicosGestionReport(
			Connection _connection, FiltroVO _datosFiltro) {
		super(_connection, _datosFiltro);
	}
	
	/**
	 * The single entity that disponibilidad() fills and that guarda() and fillParameters() then
	 * read. A second generateReport on the same instance overwrites it.
	 */
	private Disponibilidad disponibilidad = new Disponibilidad();
	/**
	 * Holds the previous month's availability as read from t0, already scaled by the query, or
	 * 10000.00 when no row matches. It becomes DISPONIBILIDAD_MES_ANT and is the starting term of
	 * the final figure.
	 */
	Double disponibiliddPasada = 0.0;

	/**
	 * Genera el reporte de la Disponibilidad del fondo de préstamos.
	 */
	@Override
	public ReporteVO generateReport() {
		try {
			System.out.println("DisponibilidadFondoPrestamosIndicadoresBasicosGestionReport -->");
			// Because && short-circuits, guarda() runs only when disponibilidad() returned true,
			// and the report is built only when the insert affected a row. Any exception raised in
			// between, such as a NumberFormatException from a non-numeric month, lands in the
			// catch below and yields null.
			if (disponibilidad() && guarda()) {
				// Se asignan los parámetros
				fillParameters(datosFiltro);

				// Se asigna el nombre del Jasper y el tipo de exportación.
				reportName = "DisponibilidadFondoPrestamosIndicadorBasicosGestion";
				exportType = datosFiltro.getFormato();
				// A null from either the inherited fillReport() or exportReport() means no file
				// was produced, and the method then returns null instead of a ReporteVO.
				if (fillReport() != null) {
					String generatedName = exportReport();
					if (generatedName != null) {
						ReporteVO reporteVO = new ReporteVO();
						reporteVO.setNombre(generatedName);
						return reporteVO;
					}
				}
				return null;	
			}else{
				return null;
			}						
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 
	 * @param datosFiltro
	 */
	private void fillParameters(FiltroVO datosFiltro) {		
		// This console echo mirrors the parameters set below. CONCEPTO_EGRE is the sum of the IVA
		// payment and the returns, e.g. 100.0 + 50.0 = 150.0.
		System.out.println("DISPONIBILIDAD_MES_ANT " 	+ disponibiliddPasada);
		System.out.println("RECUPERACION_MES " 			+ disponibilidad.getRecuperacion());
		System.out.println("PRESTAMOS_OTOR " 			+ disponibilidad.getPrestamoOtorgado());
		System.out.println("CONCEPTO_EGRE " 			+ (disponibilidad.getPagoIva()+disponibilidad.getDevoluciones()));
		System.out.println("PAGOIVA " 					+ disponibilidad.getPagoIva());
		System.out.println("DEVOLUCIONES " 				+ disponibilidad.getDevoluciones());
		System.out.println("INTERESES " 				+ disponibilidad.getInteres());
		System.out.println("DISPONIBILIDAD_FINAL " 		+ disponibilidad.getDisponibilidad());
		System.out.println("MES " 						+ obtenMesLetra(Integer.parseInt(datosFiltro.getMes())));
		System.out.println("ANIO " 						+ datosFiltro.getAnio());
		System.out.println("MES_PASADO " 				+ obtenMesLetra(obtenMesPasado()));
		
		parameters.put("DISPONIBILIDAD_MES_ANT", 		disponibiliddPasada);
		parameters.put("RECUPERACION_MES", 				disponibilidad.getRecuperacion());
		parameters.put("PRESTAMOS_OTOR", 				disponibilidad.getPrestamoOtorgado());
		parameters.put("CONCEPTO_EGRE", 				(disponibilidad.getPagoIva()+disponibilidad.getDevoluciones()));
		parameters.put("PAGOIVA", 						disponibilidad.getPagoIva());
		parameters.put("DEVOLUCIONES", 					disponibilidad.getDevoluciones());
		parameters.put("INTERESES", 					disponibilidad.getInteres());		
		parameters.put("DISPONIBILIDAD_FINAL", 			disponibilidad.getDisponibilidad());
		// getMes() is parsed as an integer, so it must hold a number. For example, "3" gives MES =
		// "MARZO" and MES_PASADO = "FEBRERO".
		parameters.put("MES", 							obtenMesLetra(Integer.parseInt(datosFiltro.getMes())));
		parameters.put("ANIO", 							datosFiltro.getAnio());
		parameters.put("MES_PASADO", 					obtenMesLetra(obtenMesPasado()));
	}


	/**
	 * Calcula la disponibilidad del mes del filtro a partir de la del mes anterior;
	 * si la consulta no devuelve datos se usan valores fijos.
	 */
	private boolean disponibilidad(){
		// Rolls the filter month back by one for the t0 lookup. Month 1 of year Y wraps to month
		// 12 of year Y-1, and any other month m gives m-1 in the same year.
		int mesPasado = 0;
		int anioMesPasado = 0;

		if ((Integer.parseInt(datosFiltro.getMes()) - 1) == 0) { 
			mesPasado 		= 12;
			anioMesPasado 	= datosFiltro.getAnio()-1;
		} else{
			mesPasado 		= (Integer.parseInt(datosFiltro.getMes()) - 1);
			anioMesPasado 	= datosFiltro.getAnio();
		}
		PreparedStatement preparedStatement	= null;
		ResultSet resultSet 				= null;
		StringBuilder queryDisponibilidad   = new StringBuilder("");
		// Each CASE divides positive amounts by 1000 and leaves zero or negative ones unchanged,
		// so 250000 becomes 250 but -4000 stays -4000. Each subquery returns one aggregate row, so
		// the cross join gives one row per t0 row of the previous month. A SUM over no rows is
		// NULL, which getDouble reads as 0.
		queryDisponibilidad.append("select  ")
		.append("case when t0.disponibilidad>0 then t0.disponibilidad / 1000 else t0.disponibilidad end as disponibilidad, ")
		.append("case when t1.prestamos_otorgados>0 then t1.prestamos_otorgados / 1000 else t1.prestamos_otorgados end as prestamos_otorgados, ")
		.append("case when t2.iva>0 then t2.iva / 1000 else t2.iva end as IVA, ")
		.append("case when t3.ddi>0 then t3.ddi / 1000 else t3.ddi end as ddi, ")
		.append("case when t4.interes_mes>0 then t4.interes_mes / 1000 else t4.interes_mes end as interes_mes ")
		.append("from  ")
		.append("disponibilidad as t0,  ")
		.append("(select sum(importe_liquido) as prestamos_otorgados from credito_otorgado where Month(fecha_otorgamiento)=? and Year(fecha_otorgamiento)=?) as t1,  ")
		.append("(select sum(monto + monto_corto_plazo) as iva from modifica_sal_ind where id_cat_concepto_edo=26 and id_cat_desglose_sald=25 and mes=? and anio=?) as t2,  ")
		.append("(select sum(capital + interes) as ddi from devolucion where Month(fecha)=? and Year(fecha)=? and id_cat_estatus_dev=4) as t3,  ")
		.append("(select sum(monto+monto_corto_plazo) as interes_mes  ")
		.append("from  ")
		.append("modifica_sal_ind  ")
		.append("where  ")
		.append("id_cat_concepto_edo=8 and mes=? and anio=?)as t4  ")
		.append("where  ")
		.append("t0.mes=?  ")
		.append("and t0.anio=?  ");

		try {
			preparedStatement = connection.prepareStatement(queryDisponibilidad.toString());
			// Placeholders 1–8 bind the filter's own month (as text for t1 and t3) and year to the
			// t1, t2, t3 and t4 subqueries. Placeholders 9–10 bind the previous month and year to t0,
			// so the binding order must follow the query text.
			preparedStatement.setString(1,  datosFiltro.getMes());
			preparedStatement.setInt(2,  datosFiltro.getAnio());
			preparedStatement.setInt(3,  Integer.parseInt(datosFiltro.getMes()));
			preparedStatement.setInt(4,  datosFiltro.getAnio());
			preparedStatement.setString(5,  datosFiltro.getMes());
			preparedStatement.setInt(6,  datosFiltro.getAnio());
			preparedStatement.setInt(7,  Integer.parseInt(datosFiltro.getMes()));
			preparedStatement.setInt(8,  datosFiltro.getAnio());
			preparedStatement.setInt(9, mesPasado);
			preparedStatement.setInt(10, anioMesPasado);
			resultSet 	= preparedStatement.executeQuery();

			// Only the first row is read, even if t0 holds several rows for that month.
			if(resultSet.next()){
				
				// Amounts are kept as the query scaled them. The final availability is the
				// previous availability minus granted loans minus (IVA + returns) plus interest,
				// e.g. 5000 - 1200 - (100 + 50) + 300 = 3950. Recuperacion is a fixed 100.00 in
				// both branches and does not enter that sum.
				disponibilidad.setIdTabla(0);
				disponibiliddPasada = resultSet.getDouble(1);
				disponibilidad.setRecuperacion(100.00);
				disponibilidad.setPrestamoOtorgado(resultSet.getDouble(2));
				disponibilidad.setPagoIva(resultSet.getDouble(3));
				disponibilidad.setDevoluciones(resultSet.getDouble(4));
				disponibilidad.setInteres(resultSet.getDouble(5));
				disponibilidad.setDisponibilidad(resultSet.getDouble(1)-resultSet.getDouble(2)-(resultSet.getDouble(3)+resultSet.getDouble(4))+resultSet.getDouble(5));
				disponibilidad.setMes(Integer.parseInt(datosFiltro.getMes()));
				disponibilidad.setAnio(datosFiltro.getAnio());

				// Only this branch calls the DAO, and it receives the entity before guarda()
				// inserts it again through the report's own connection.
				cDisponibilidadDAO.guardarDisponibilidad(disponibilidad);
			}else{
				System.out.println("no hay datos");
				// When there is no row for the previous month, fixed figures replace the computed
				// ones. The method still returns true, so the values are still saved and reported.
				disponibiliddPasada=10000.00;
				
				disponibilidad.setIdTabla(0);
				disponibilidad.setRecuperacion(100.00);
				disponibilidad.setPrestamoOtorgado(2000.00);
				disponibilidad.setPagoIva(253.00);
				disponibilidad.setDevoluciones(185.00);
				disponibilidad.setInteres(457.00);
				disponibilidad.setDisponibilidad(8119.00);
				disponibilidad.setMes(Integer.parseInt(datosFiltro.getMes()));
				disponibilidad.setAnio(datosFiltro.getAnio());
				
				System.out.println(disponibiliddPasada);
				System.out.println(disponibilidad.getRecuperacion());
				System.out.println(disponibilidad.getPrestamoOtorgado());
				System.out.println(disponibilidad.getPagoIva());
				System.out.println(disponibilidad.getDevoluciones());
				System.out.println(disponibilidad.getInteres());
				System.out.println(disponibilidad.getDisponibilidad());
				System.out.println(disponibilidad.getMes());
				System.out.println(disponibilidad.getAnio());
			}
			return true;
		} catch (SQLException e) {
			// A SQLException while preparing or running the query returns false, which stops
			// generateReport before the insert.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Maps 1 through 12 to the upper-case Spanish month name. Any other number falls through the
	 * switch and returns the empty string.
	 */
	public String obtenMesLetra(int numeroMes){
		String mes = "";

		switch (numeroMes) {
		             case 1:
		                 mes = "ENERO";
		                 break;
		             case 2:
		            	 mes = "FEBRERO";
		                 break;
		             case 3:
		            	 mes = "MARZO";
		                 break;
		             case 4:
		            	 mes = "ABRIL";
		                 break;
		             case 5:
		            	 mes = "MAYO";
		                 break;
		             case 6:
		            	 mes = "JUNIO";
		                 break;
		             case 7:
		            	 mes = "JULIO";
		                 break;
		             case 8:
		            	 mes = "AGOSTO";
		                 break;
		             case 9:
		            	 mes = "SEPTIEMBRE";
		                 break;
		             case 10:
		            	 mes = "OCTUBRE";
		                 break;
		             case 11:
		            	 mes = "NOVIEMBRE";
		                 break;
		             case 12:
		            	 mes = "DICIEMBRE";
		                 break;
		        }
		return mes;
	}
	/**
	 * 
	 * @return
	 */
	public int obtenMesPasado(){
		// Uses the same wrap-around as disponibilidad(), but without the year: 1 gives 12, and any
		// other m gives m-1. The two must stay in step so that MES_PASADO names the month whose
		// availability was read.
		int mesPasado = 0;
		
		if ((Integer.parseInt(datosFiltro.getMes()) - 1) == 0) { 
			mesPasado 		= 12;
		} else{
			mesPasado 		= (Integer.parseInt(datosFiltro.getMes()) - 1);
		}	
		
		return mesPasado;
	}
	
	/**
	 * 
	 * @return
	 */
	public boolean guarda(){
		// Inserts the current entity, whose idTabla disponibilidad() set to 0. The result is true
		// only when executeUpdate reports at least one affected row.
		boolean bandera = false;
		PreparedStatement preparedStatement = null;
		int i = 0;	
	
		StringBuilder guarda = new StringBuilder("");
		guarda.append("INSERT INTO rptuser.disponibilidad")
		      .append("(id_tabla, recuperacion, prestamo_otorgado, pago_iva, devoluciones, interes, disponibilidad, mes, anio)")
		      .append("VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");

		try {
			   preparedStatement	= connection.prepareStatement(guarda.toString());
			   preparedStatement.setInt(1, disponibilidad.getIdTabla());
			   preparedStatement.setDouble(2,disponibilidad.getRecuperacion());
			   preparedStatement.setDouble(3,disponibilidad.getPrestamoOtorgado());
			   preparedStatement.setDouble(4,disponibilidad.getPagoIva());
			   preparedStatement.setDouble(5,disponibilidad.getDevoluciones());
			   preparedStatement.setDouble(6,disponibilidad.getInteres());
			   preparedStatement.setDouble(7,disponibilidad.getDisponibilidad());
			   preparedStatement.setInt(8, disponibilidad.getMes());
			   preparedStatement.setInt(9, disponibilidad.getAnio());
			   i = preparedStatement.executeUpdate();
			   
			   if(i != 0){
				   bandera = true;
			   }
			   
			   return bandera;
			   
		}catch(SQLException e){
			e.printStackTrace();
			return bandera;
		}finally{
			// This finally return decides the result on every path, so a SQLException ends with
			// bandera still false and is not rethrown.
			return bandera;
		}
	}
}
