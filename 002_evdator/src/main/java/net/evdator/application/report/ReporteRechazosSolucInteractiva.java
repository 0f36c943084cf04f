/*
 * Builds a JasperReports report that counts rejected discount orders per pagaduria and ramo for
 * one quincena, with each group's emitted, superseded, pending, applied and regularized totals.
 * The constructor prepares one statement that counts rejections by estatus and builds a shared SQL
 * filter text (and) plus the date range fecha to fechaFin from the filter. generateReport then
 * fills the Jasper parameters, runs fillData and passes its rows to fillReport before exporting.
 * fillData first copies each order's location into the temporary table credito_temp, then groups
 * the rejected orders and calls one counting method per group. The fields and, fecha, fechaFin and
 * prepare are set once in the constructor and read by the later steps, so the constructor must
 * have run before generateReport.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.RechazosSolucInteractivaVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;


/**
 * <p>
 * <b>Descripcion:</b> Reporte Relacion de Rechazos inicial<br/>
 */
public class ReporteRechazosSolucInteractiva extends Report implements IReport{

	/**Formato establecido para el filtro por fechas el cual sera utilizado en las sentencias SQL*/
	private static final String FORMATO_FECHA = "yyyy-MM-dd";

	/**Condiciones adicionales del filtro, usadas tambien en el subreporte*/
	protected StringBuffer and = new StringBuffer();

	/**Fecha de inicio de rango*/
	protected Date fecha;

	/**Fecha final de rango. Misma quincena enviada por periodo*/
	protected Date fechaFin;

	/**Sentencia preparada para contar las OD rechazadas por estatus*/
	protected PreparedStatement prepare;
	
	
	/**
	* Creara un nuevo reporte del tipo Rechazados por solucion interactivas
	*
	* @param _connection
	* @param filtro
	* @throws SQLException 
	*/
	public ReporteRechazosSolucInteractiva(Connection _connection, FiltroVO filtro)
	throws SQLException {
		// getQuery and getDatosFiltro run here because later steps read what they set: prepare is
		// shared by getPendientes and getSuperadas, and the and clause, fecha and fechaFin are
		// read by fillParameters, fillData and gerRegularizacion.
		super(_connection, filtro);
		getQuery();
		getDatosFiltro();
	}	

	/**
	 * Runs the whole pipeline: parameters, data, filled print, export. It returns a ReporteVO
	 * holding the exported name, or null when filling hits a JRException or exportReport returns
	 * null. Empty data and SQL errors surface as exceptions from fillData instead.
	 */
	@Override
	public ReporteVO generateReport() {
		// Parameters must be filled before fillReport, which hands the map to JasperFillManager.
		// reportName must also be set before then, because fillReport builds the resource path
		// /reports/ReporteRechazosSolucInteractivaReport.jasper from it.
		fillParameters();
		reportName = "ReporteRechazosSolucInteractivaReport";
		Log.info(" Anioo inial REcibido del filtro  "+ datosFiltro.getAnioInicial());
		Log.info(" Anioo inial REcibido del filtro  "+ datosFiltro.getQuincenaInicio());
		
		// Datos de prueba
		Log.info("\n\n\n\n\n ---------------- Datos de prueba -------------------" +
				"\n\tAnio : "+datosFiltro.getAnioInicial()+
				"\n\tQuincena : "+datosFiltro.getQuincenaInicio()+
				"\n\tEntidad : "+datosFiltro.getIdCatEntidadFed()+
				"\n\tDelegacion : "+datosFiltro.getIdCatDelegacion()+
				"\n\tUnidad : "+datosFiltro.getIdCatUnidadAdmin()+
				"\n\tOficina : "+datosFiltro.getIdCatOficina()+
				"\n\tRamo : "+datosFiltro.getIdCatRamo()+
				"\n\tPagaduria : "+datosFiltro.getIdRPagaduria()+
				"\n\tRechazo : "+datosFiltro.getIdCatRechazo()+
				"\n\tConcepto : "+datosFiltro.getIdTipoMovimiento()+
				"\n\tTipo Acreditado : "+datosFiltro.getTipoAcreditado());
		
		// Tipo de formato
		exportType = datosFiltro.getFormato();

		// fillData runs first and throws on an empty result or an SQL error, so fillReport only
		// sees a non-empty list from this path.
		if (fillReport(fillData()) != null) {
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
	 * Loads the compiled template from the classpath and fills it with the given rows. A null or
	 * empty list gives a JREmptyDataSource. The false argument makes the bean source map fields by
	 * name rather than by field description. The loaded template and the filled print are kept in
	 * the inherited fields report and print. A JRException is printed and turns into a null
	 * return.
	 */
	public JasperPrint fillReport(List<RechazosSolucInteractivaVO> dataList) {
		try {
			JRDataSource dataSource = ((dataList != null) && (!dataList.isEmpty()) ? new JRBeanCollectionDataSource(dataList, false)
					: new JREmptyDataSource());
			report = (JasperReport) JRLoader.loadObject(getClass()
					.getResource("/reports/" + reportName + ".jasper"));
			print = JasperFillManager.fillReport(report, parameters,
					dataSource);
		} catch (JRException localJRException) {
			localJRException.printStackTrace();
			return null;
		}

		// A fill that yields no pages raises exception 3017, the same code fillData uses when the
		// query returns no rows.
		if (print.getPages().size() == 0) {
			throw ExceptionFactory.getInstance().createException(3017);
		}
		return print;
	}

	/**
	 * Returns one RechazosSolucInteractivaVO per group of pagaduria, ramo and description, in that
	 * order. It throws exception 3017 when no group matches and 103 on an SQL error.
	 */
	private List<RechazosSolucInteractivaVO> fillData(){

		List<RechazosSolucInteractivaVO> dataList = new ArrayList<RechazosSolucInteractivaVO>();
		// The temporary table resolves a location for each order. The unidad admin is the ramo
		// especial's unit when one is linked. Otherwise it is the highest non-deleted
		// id_unidad_admin for the pagaduria's entidad and delegacion. The oficina falls back in
		// the same way to the highest non-deleted oficina under the highest unit of that entidad
		// and delegacion.
		StringBuffer query = new StringBuffer();
		
		// Tabla temporal con la ubicacion (delegacion, entidad, unidad y oficina) de cada orden de descuento
		query.append("select id_orden_descuento,cat_pagaduria.id_cat_delegacion,\n")
		.append("cat_delegacion.descripcion,cat_pagaduria.id_cat_entidad_fed, \n")
		.append("case when cat_ramo_especial.id_cat_unidad_admin is null then (select MAX(id_unidad_admin) \n")
		.append("		from cat_unidad_admin where id_cat_entidad_fed = cat_pagaduria.id_cat_entidad_fed \n")
		.append("		and id_cat_delegacion = cat_pagaduria.id_cat_delegacion and eliminado = 0)\n")
		.append("		else (select max(id_unidad_admin) \n")
		.append("		from cat_unidad_admin  \n")
		.append("		where cat_ramo_especial.id_cat_unidad_admin = id_cat_unidad_admin and eliminado = 0) \n")
		.append("		end as id_unidad_admin, \n")
		.append("case when cat_oficina.id_cat_oficina is null then (select MAX(cof1.id_cat_oficina) \n")
		.append("		from cat_oficina cof1 \n")
		.append("		where cof1.id_cat_unidad_admin = (select max(cua2.id_cat_unidad_admin) from cat_unidad_admin cua2 \n")
		.append("		where cua2.id_cat_entidad_fed = cat_pagaduria.id_cat_entidad_fed  \n")
		.append("		and cua2.id_cat_delegacion = cat_pagaduria.id_cat_delegacion  \n")
		.append("		and cua2.eliminado = 0) \n")
		.append("		and cof1.eliminado = 0) \n")
		.append("		else cat_oficina.id_cat_oficina end as id_cat_oficina \n")
		.append("from orden_descuento \n")
		.append("left outer join cat_pagaduria on cat_pagaduria.id_cat_pagaduria = orden_descuento.id_cat_pagaduria \n")
		.append("and cat_pagaduria.id_cat_ramo = orden_descuento.id_cat_ramo \n")
		.append("left outer join cat_delegacion on  cat_pagaduria.id_cat_delegacion = cat_delegacion.id_cat_delegacion \n")
		.append("left outer join cat_ramo_especial on cat_ramo_especial.id_cat_pagaduria = cat_pagaduria.id_cat_pagaduria \n")
		.append("and cat_ramo_especial.id_cat_ramo  =cat_pagaduria.id_cat_ramo \n")
		.append("and cat_ramo_especial.eliminado = 0 \n")
		.append("left outer join cat_unidad_admin on cat_unidad_admin.id_cat_unidad_admin = cat_ramo_especial.id_cat_unidad_admin \n")
		.append("and cat_unidad_admin.eliminado = 0 \n")
		.append("left outer join cat_oficina on cat_ramo_especial.id_cat_unidad_admin = cat_oficina.id_cat_unidad_admin \n")
		.append("and cat_oficina.eliminado = 0 \n")
		.append("into temp credito_temp");
		
		try {
			// executeUpdate is used because SELECT ... INTO TEMP creates credito_temp and returns
			// no rows. The next query joins it as ct, and the ct conditions in and refer to its
			// columns, so this must run first.
			PreparedStatement prepare = connection.prepareStatement(query.toString());
			prepare.executeUpdate();

			// Counts rejected orders of tipo 1, grouped by pagaduria, ramo and description.
			// concepto_od, cat_rechazo_od and the left join on crp are present so that the
			// conditions in and can refer to them. Because and is spliced in just before group by,
			// its text must begin with "and" and end with whitespace.
			query = new StringBuffer(); 
			// Consulta para obtener el id_cat_pagaduria, id_cat_ramo, la descripcion y count(*)
			query.append("select od.id_cat_pagaduria, od.id_cat_ramo, cp.descripcion ,count(*) \n")
			.append("from cat_pagaduria cp, cat_tipo_od cto, credito_temp ct, orden_descuento od \n")
			.append("inner join concepto_od on  od.id_concepto_od  = concepto_od.id_concepto_od \n ")
			.append("inner join  od_rechazada on od.id_orden_descuento = od_rechazada.id_orden_descuento \n")
			.append("inner join cat_rechazo_od on od_rechazada.id_cat_rechazo_od = cat_rechazo_od.id_cat_rechazo_od \n")
			.append("left outer join cat_r_pensionado crp on crp.id_cat_ramo = od.id_cat_ramo and crp.eliminado = 0 \n")
			.append("where cto.id_cat_tipo_od = od.id_cat_tipo_od \n")
			.append("and cto.id_tipo_od = 1 \n")
			.append("and cp.id_cat_ramo = od.id_cat_ramo \n")
			.append("and cp.id_cat_pagaduria = od.id_cat_pagaduria \n")
			.append("and ct.id_orden_descuento =  od.id_orden_descuento \n")
			.append(and)
			.append("group by 1,2,3 order by 1, 2,3");

			System.out.println("Ejecutando SQL:\n " +query.toString());
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(query.toString());
			

			// Llenado a la data para enviar al reporte de jasper
			while (resultSet.next()) {
				// Each group triggers five more queries (rechazadas, superadas, emitidas,
				// pendientes and regularizacion), so the cost grows with the number of groups.
				// Each of these queries is keyed only on the group's ramo and pagaduria.
				RechazosSolucInteractivaVO rechazos = new RechazosSolucInteractivaVO();
				rechazos.setIdCatPagaduria(resultSet.getString(1));
				rechazos.setIdCatRamo(resultSet.getInt(2));
				rechazos.setDependencia(resultSet.getString(3));
				
				rechazos.setRechazadas(getRechazadas(rechazos.getIdCatRamo(),rechazos.getIdCatPagaduria()));
				rechazos.setSuperadas(getSuperadas(rechazos.getIdCatRamo(),rechazos.getIdCatPagaduria()));
				rechazos.setEmitidas(getEmitidas(rechazos.getIdCatRamo(),rechazos.getIdCatPagaduria()));
				rechazos.setPendientes(getPendientes(rechazos.getIdCatRamo(),rechazos.getIdCatPagaduria()));
				// Aplicadas
				Log.info("Lo que tiene el objeto rechazos en la propiedad pendientes : " + rechazos.getPendientes());
				// Applied is emitted minus rejected plus superseded, floored at zero. With 10
				// emitted, 4 rejected and 1 superseded this gives 7. With 2 emitted, 5 rejected
				// and 0 superseded it gives -3, which is stored as 0.
				Integer aplicadas = rechazos.getEmitidas() - rechazos.getRechazadas() + rechazos.getSuperadas();
				rechazos.setAplicadas((aplicadas >= 0) ? aplicadas : 0);
						
				
				rechazos.setRegularizacion(gerRegularizacion(rechazos.getIdCatRamo(), rechazos.getIdCatPagaduria()));
				
				dataList.add(rechazos);
			}

			System.out.println("TOTAL REGISTROS: " + dataList.size());

			// ExceptionFactory exceptions are unchecked, since fillData declares no throws. This
			// 3017 therefore passes through the SQLException catch below and reaches the caller
			// unchanged.
			if( dataList.size() == 0 )
				throw ExceptionFactory.getInstance().createException(3017);
		}catch(SQLException e) {
			e.printStackTrace();
			// Any SQL failure in either query becomes exception 103.
			throw ExceptionFactory.getInstance().createException(103);
		}
		return dataList;

	}	
	
	/**
	 * Obtiene el total de las OD rechazadas
	 * @param ramo Ramo de la Od emitida
	 * @param pagaduria Pagaduria de la Orden de descuento
	 * @return Numero de OD rechazadas
	 */
	private Integer getRechazadas(Integer ramo, String pagaduria) {
		// Counts every od_rechazada row for the pagaduria and ramo, with no estatus or date limit.
		// The pagaduria is bound as a parameter, while ramo is written into the SQL text. Grouping
		// on the two fixed keys yields at most one row.
		Integer rechazadas = null;
	    StringBuffer query = new StringBuffer();
	    	query.append("select id_cat_pagaduria, id_cat_ramo,count (*) \n")
	    	.append("from od_rechazada ore,orden_descuento od \n")
	    	.append("where ore.id_orden_descuento = od.id_orden_descuento \n")
	    	.append("and od.id_cat_pagaduria = ?")
	    	.append(" and od.id_cat_ramo = ")
	    	.append(ramo)
	    	.append(" group by 1, 2");
	    	
		try {
		    PreparedStatement prepara = connection.prepareStatement(query.toString());
		    prepara.setString(1, pagaduria);
		      prepara.executeQuery();
		      Log.info("-----------------   Ordenes de descuento Rechazadas -------------------------\n" + query.toString());
		    ResultSet resultSet = prepara.executeQuery();	
			while(resultSet.next()){
				rechazadas = new Integer(resultSet.getInt(3));
			}		
			prepara.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103);
		}
		
		// A null count means no row matched, which is reported as 0.
		return rechazadas != null ? rechazadas.intValue() : 0;
	}
	
	/**
	 * Obtiene el total de las OD pendientes
	 * @param ramo Ramo de la Od emitida
	 * @param pagaduria Pagaduria de la Orden de descuento
	 * @return Numero de OD pendientes
	 */
	private Integer getPendientes(Integer ramo, String pagaduria) {
		// Reuses the shared statement from getQuery with estatus 1. The three parameters follow
		// the placeholder order in that query: estatus, pagaduria, ramo. Each call overwrites the
		// previous call's values, so calls must not overlap.
		Integer pendientes = null;
		try {
			
			prepare.setInt(1, new Integer(1));
			prepare.setString(2, pagaduria);
			prepare.setInt(3, ramo);
			ResultSet resultSet = prepare.executeQuery();	
			while(resultSet.next()){
				Log.info(" PENDIENTES :   " + pendientes);
				pendientes = new Integer(resultSet.getInt(3));
			}		
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103);
		}
		
		// No matching row gives 0 rather than null.
		return pendientes != null ? pendientes.intValue() : 0;
	}
	
	/**
	 * Obtiene el total de las OD superadas
	 * @param ramo Ramo de la Od emitida
	 * @param pagaduria Pagaduria de la Orden de descuento
	 * @return Numero de OD superadas
	 */
	private Integer getSuperadas(Integer ramo, String pagaduria) {
		// Same shared statement as getPendientes, but with estatus 0. The count of rejections for
		// the group is read from column 3.
		Integer superadas = null;
		try {
			
			prepare.setInt(1, new Integer(0));
			prepare.setString(2, pagaduria);
			prepare.setInt(3, ramo);
			ResultSet resultSet = prepare.executeQuery();	
			while(resultSet.next()){
				superadas = new Integer(resultSet.getInt(3));
			}		
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103);
		}
		
		// No matching row gives 0.
		return superadas != null ? superadas.intValue() : 0;
	}
	
	
	/**
	 * Obtiene el total de las OD por regularizar
	 * @param ramo Ramo de la Od emitida
	 * @param pagaduria Pagaduria de la Orden de descuento
	 * @return Numero de OD por regularizar
	 */
	private Integer gerRegularizacion(Integer ramo, String pagaduria) {
		// Counts orders linked to a regularizacion whose fecha_regularizacion lies between fecha
		// and fechaFin, both ends included. This is the same quincena range that getDatosFiltro
		// applies to the rejection date. Both dates are written as quoted yyyy-MM-dd text.
		Integer reguralizada = null;
		StringBuffer query = new StringBuffer();
		
		try {
			query.append("select od.id_cat_pagaduria, od.id_cat_ramo, count (*) \n")
			.append("from orden_descuento od, regularizacion reg \n")
			.append("where od.id_regularizacion = reg.id_regularizacion \n")
			.append("and od.id_cat_pagaduria = ?")
			.append(" and od.id_cat_ramo = ")
			.append(ramo)
			.append(" and fecha_regularizacion between '")
			.append(new SimpleDateFormat(FORMATO_FECHA).format(fecha))
			.append("' and '")
			.append(new SimpleDateFormat(FORMATO_FECHA).format(fechaFin))
			.append("' \n")
			.append(" group by 1, 2");
			Log.info("-----------------   Ordenes de descuento REGULARIZACION -------------------------\n" + query.toString());
			    	
            PreparedStatement prepara = connection.prepareStatement(query.toString());
            prepara.setString(1, pagaduria);
            ResultSet resultSet = prepara.executeQuery();	
			
			while(resultSet.next()){
				reguralizada = new Integer(resultSet.getInt(3));
			}
			prepara.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103);
		}
		
		// No matching row gives 0.
		return reguralizada != null ? reguralizada.intValue() : 0;
	}
	
	
	
	/**
	 * Obtiene el total de las OD emitidas
	 * @param ramo Ramo de la Od emitida
	 * @param pagaduria Pagaduria de la Orden de descuento
	 * @return Numero de OD emitidas
	 */
	private Integer getEmitidas(Integer ramo, String pagaduria) {
		// Counts every order for the pagaduria and ramo, with no date, status or location filter.
		// Only the third column, the count, is read.
		Integer emitidas = null;
		StringBuffer query = new StringBuffer();
			
		try {
			query.append("select id_cat_pagaduria, id_cat_ramo, count (*) \n")
			.append("from orden_descuento od \n")
			.append("where od.id_cat_pagaduria = ?")
			.append(" and od.id_cat_ramo = ")
			.append(ramo)
			.append(" group by 1, 2");
			PreparedStatement prepara = connection.prepareStatement(query.toString());
			prepara.setString(1, pagaduria);
			ResultSet resultSet = prepara.executeQuery();	
			Log.info("-----------------   Ordenes de descuento Emitidas -------------------------\n" + query.toString());
			while(resultSet.next()){
				emitidas = new Integer(resultSet.getInt(3));
			}
			prepara.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103);
		}
		
		
		// No matching row gives 0.
		return emitidas != null ? emitidas.intValue() : 0;
	}

	/**
	 * Prepares the statement once and keeps it in prepare for the life of the object. The
	 * placeholders are filled in the order estatus, pagaduria, ramo by getPendientes and
	 * getSuperadas.
	 */
	private void getQuery(){
		//Armando el query del PreparedStatement 
	     StringBuffer query = new StringBuffer();
	     query.append("select id_cat_pagaduria, id_cat_ramo,count (*) \n")
     	.append("from od_rechazada ore,orden_descuento od \n")
     	.append("where ore.id_orden_descuento = od.id_orden_descuento \n")
     	.append("and ore.estatus = ? \n")
     	.append("and id_cat_pagaduria = ? and id_cat_ramo = ? ")
     	.append(" group by 1, 2");
		 
		try {
			prepare = connection.prepareStatement(query.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Fills the Jasper parameters. REPORT_CONNECTION and condicion_sub hand the subreport the same
	 * connection and the same filter text as the main query. For each location filter, an id of 0
	 * (or an empty pagaduria) means no filter and is shown as "Todas"; any other id is shown as
	 * its "id ,description" lookup text.
	 */
	private void fillParameters(){
		parameters.put("SUBREPORT_DIR", "\\reports\\");
		parameters.put("ANIO", datosFiltro.getAnioInicial());
		parameters.put("QUINCENA", datosFiltro.getQuincenaInicio());
		parameters.put("REPORT_CONNECTION", connection);
		
		// Parte del subreporte
		parameters.put("condicion_sub", and.toString());

		/**
		 * Valores de parametros para los menus
		 */
		// entidad
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			parameters.put("entidad", getEntidad(datosFiltro.getIdCatEntidadFed()));
		} else {
			parameters.put("entidad", "Todas");
		}

		// delegacion
		if (datosFiltro.getIdCatDelegacion() != 0) {
			parameters.put("delegacion",getDelegacion(datosFiltro.getIdCatDelegacion()));
		} else {
			parameters.put("delegacion", "Todas");
		}
		
		// Unidad Administrativa
		if (datosFiltro.getIdCatUnidadAdmin() != 0) { 
			parameters.put("unidad_admin",getUnidad_admin(datosFiltro.getIdCatUnidadAdmin()));
		} else {
			parameters.put("unidad_admin", "Todas");
		}
		
		// Oficina
		if (datosFiltro.getIdCatOficina() != 0) {
			parameters.put("oficina",getOficina(datosFiltro.getIdCatOficina()));
		} else {
			parameters.put("oficina", "Todas");
		}

		// Ramo
		if (datosFiltro.getIdCatRamo() != 0) {
			// Ramo is shown as the bare number, without a lookup.
			parameters.put("ramo", "" + datosFiltro.getIdCatRamo());
		} else {
			parameters.put("ramo", "Todos");
		}

		// Pagaduria
		if( datosFiltro.getIdRPagaduria() != null &&
				datosFiltro.getIdRPagaduria().length() > 0 ){
			// The pagaduria is shown as it was typed in the filter, with no lookup.
			parameters.put("pagaduria", datosFiltro.getIdRPagaduria());
		} else {
			parameters.put("pagaduria", "Todas");
		}
		
		// tipoAcreditado
		parameters.put("trabajador",  datosFiltro.getTipoAcreditado());
		
		// Concepto  id_tipo_movimiento
		parameters.put("concepto_od", getConcepto_od(datosFiltro.getIdTipoMovimiento()));  
		
		// Causa rechazo
		parameters.put("causa_rechazo", getCausaRechazo(datosFiltro.getIdCatRechazo()));
	}
	
	/**
	 * Builds "id ,trimmed causa" for the rejection cause. The loop keeps the last row read, and
	 * when no row matches the empty name becomes "--".
	 */
	private String getCausaRechazo(int idCatRechazo) {
		String nombre = "";
		StringBuffer query = new StringBuffer();
		try {
			query
					.append("	select id_cat_rechazo_od ||' ,'|| trim(causa) ")
					.append(" from cat_rechazo_od ")
					.append(" where id_cat_rechazo_od =  " + idCatRechazo	+ " ");
		
			PreparedStatement prepara = connection.prepareStatement(query.toString());
			ResultSet resultSet = prepara.executeQuery();
			while (resultSet.next()) {
				nombre = resultSet.getString(1);
			}
		
		} catch (SQLException e) {
			e.printStackTrace();
			ExceptionFactory.getInstance().createException(103);
		}
		return (nombre.equals("") ? "--" : nombre);
	}
	
	/**
	 * Same pattern as getCausaRechazo, using concepto_od and its trimmed descripcion.
	 */
	private String getConcepto_od(int idTipoMovimiento) {
		String nombre = "";
		StringBuffer query = new StringBuffer();
		try {
			query
					.append("	select id_concepto_od ||' ,'|| trim(descripcion) ")
					.append(" from  concepto_od ")
					.append(" where id_concepto_od =  " + idTipoMovimiento	+ " ");

			PreparedStatement prepara = connection.prepareStatement(query.toString());
			ResultSet resultSet = prepara.executeQuery();
			while (resultSet.next()) {
				nombre = resultSet.getString(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			ExceptionFactory.getInstance().createException(103);
		}
		return (nombre.equals("") ? "--" : nombre);
	}
	
	/**
	 * Same pattern, using the oficina id and its trimmed descripcion.
	 */
	private String getOficina(int idCatOficina) {
		String nombre = "";
		StringBuffer query = new StringBuffer();
		try {
			query
					.append("	select id_cat_oficina || ' ,' ||trim (descripcion) ")
					.append(" from cat_oficina ")
					.append(" where id_cat_oficina = " + idCatOficina + " ");
			
			PreparedStatement prepara = connection.prepareStatement(query.toString());
			ResultSet resultSet = prepara.executeQuery();
			while (resultSet.next()) {
				nombre = resultSet.getString(1);
			}
		
		} catch (SQLException e) {
			e.printStackTrace();
			ExceptionFactory.getInstance().createException(103);
		}
		return (nombre.equals("") ? "--" : nombre);
	}
	
	/**
	 * Same pattern, using the unit id and descripcion_unidad_administrativa.
	 */
	private String getUnidad_admin(int idCatUnidadAdmin) {
		String nombre = "";
		StringBuffer query = new StringBuffer();
		try {
			query
							.append("	select  id_cat_unidad_admin || ' ,' ||trim (descripcion_unidad_administrativa) ")
							.append(" from cat_unidad_admin ")
							.append(" where id_cat_unidad_admin = " + idCatUnidadAdmin + " ");
			
			PreparedStatement prepara = connection.prepareStatement(query.toString());
			ResultSet resultSet = prepara.executeQuery();
			while (resultSet.next()) {
				nombre = resultSet.getString(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			ExceptionFactory.getInstance().createException(103);
		}
		return (nombre.equals("") ? "--" : nombre);
	}
	
	/**
	 * Same pattern, using the delegacion id and its trimmed descripcion.
	 */
	private String getDelegacion(int idCatDelegacion) {
		String nombre = "";
		StringBuffer query = new StringBuffer();
		try {
			query
					.append("	select id_cat_delegacion || ' ,' ||trim (descripcion) ")
					.append(" from  cat_delegacion ")
					.append(" where id_cat_delegacion = " + idCatDelegacion	+ " ");
		
		
			PreparedStatement prepara = connection.prepareStatement(query.toString());
			ResultSet resultSet = prepara.executeQuery();
			while (resultSet.next()) {
				nombre = resultSet.getString(1);
			}
		
		} catch (SQLException e) {
			e.printStackTrace();
			ExceptionFactory.getInstance().createException(103);
		}
		return (nombre.equals("") ? "--" : nombre);
	}
	
	/**
	 * Same pattern, but the id itself is trimmed too before being joined to the entidad nombre.
	 */
	private String getEntidad(int idCatEntidadFed) {
		String nombre = "";
		StringBuffer query = new StringBuffer();
		try {
			query
					.append("	select trim(id_cat_entidad_fed) || ' ,' ||trim (nombre) ")
					.append(" from cat_entidad_fed ")
					.append(" where id_cat_entidad_fed = " + idCatEntidadFed + " ");
										
			PreparedStatement prepara = connection.prepareStatement(query.toString());
			ResultSet resultSet = prepara.executeQuery();
			while (resultSet.next()) {
				nombre = resultSet.getString(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			ExceptionFactory.getInstance().createException(103);
		}
		return (nombre.equals("") ? "--" : nombre);
	}
	
	/**
	 * Builds the and clause shared by fillData and the subreport. Any query that appends it must
	 * expose the aliases ct, od, od_rechazada, cat_rechazo_od, concepto_od and crp, as fillData's
	 * main query does. Location filters use credito_temp columns, while ramo and pagaduria use the
	 * order itself. A zero id adds no condition.
	 */
	private void getDatosFiltro(){
		
		if (datosFiltro.getIdCatEntidadFed() != 0) {
			and.append("and ct.id_cat_entidad_fed ='" + datosFiltro.getIdCatEntidadFed() + "' \n");
		}
		if (datosFiltro.getIdCatDelegacion() != 0) {
			and.append("and ct.id_cat_delegacion='" + datosFiltro.getIdCatDelegacion() + "' \n");
		}
		if (datosFiltro.getIdCatUnidadAdmin() != 0) {
			and.append("and ct.id_unidad_admin ='" + datosFiltro
					.getIdCatUnidadAdmin() + "' \n");
		}
		if (datosFiltro.getIdCatOficina() != 0) {
			and.append("and ct.id_cat_oficina ='" + datosFiltro.getIdCatOficina() + "' \n");
		}
		if (datosFiltro.getIdCatRamo() != 0) {
			and.append("and od.id_cat_ramo ='" + datosFiltro.getIdCatRamo() + "' \n");
		}
		if (datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals("")) {
			// Se duplican las comillas porque la condicion tambien se pasa como texto al subreporte
			and.append("and od.id_cat_pagaduria ='" + datosFiltro.getIdRPagaduria().replace("'", "''") + "' \n");
		}
		
		// fechaFin is the date returned for the quincena, and fecha is moved to the start of that
		// half month.
		fecha = DateUtil.getDateFromQuincena(datosFiltro.getQuincenaInicio(), datosFiltro.getAnioInicial());
		fechaFin = fecha;
		
		// El inicio del rango es el dia 1 o 16 de la quincena recibida
		Calendar calendar = Calendar.getInstance();	
		calendar.setTime(fecha);
		Integer dia = new Integer(fecha.getDate());
		// A returned day of 15 gives a range from day 1 to day 15 of that month. Any other day,
		// for example 30, gives a range from day 16 to day 30.
		if (dia == 15) {
			calendar.set(Calendar.DATE, 1);
			fecha = calendar.getTime();
		}
		else {
			calendar.set(Calendar.DATE, 16);
			fecha = calendar.getTime();
		}	
		// The range applies to od_rechazada.fecha, both ends included, and is always added, so the
		// report never covers more than one half month.
		and.append( " and od_rechazada.fecha between '").append(
				new SimpleDateFormat(FORMATO_FECHA).format(fecha))
				.append("' and '")
				.append(new SimpleDateFormat(FORMATO_FECHA).format(fechaFin))
				.append("' \n");
		
		if (datosFiltro.getIdCatRechazo() != 0) {
			and.append("and cat_rechazo_od.id_cat_rechazo_od = "
					+ datosFiltro.getIdCatRechazo() + " \n");
		}
		
		if (datosFiltro.getIdTipoMovimiento() != 0) {
			and.append("and concepto_od.id_concepto_od = "
					+ datosFiltro.getIdTipoMovimiento() + " \n");
		}
		
		// Concatenating with "" turns a null value into the text "null". Only a value equal to
		// PENSIONADO, ignoring case, keeps orders whose ramo has a cat_r_pensionado row. Every
		// other value, including null or empty, keeps only orders whose ramo has none.
		String tipo_dh = ""+datosFiltro.getTipoAcreditado();
		if (!tipo_dh.isEmpty() && tipo_dh.equalsIgnoreCase("PENSIONADO")) {
			and.append(" and crp.id_cat_r_pensionado is not null \n");
		} else {
			and.append(" and crp.id_cat_r_pensionado is null \n");
		}
		 
		// The trailing space keeps this text apart from the group by that fillData appends after
		// it.
		and.append(" ");
	}
}
