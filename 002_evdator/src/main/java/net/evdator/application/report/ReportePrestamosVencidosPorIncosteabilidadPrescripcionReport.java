/*
 * Builds the overdue-loan report for the fortnight that ends on the filter's date, for either
 * incosteabilidad or prescripción depending on the report type string. generateReport derives the
 * fortnight start and fills the template parameters. It then runs the SQL from construirQuery
 * through getData into the lista field and, only if that list has rows, fills the compiled Jasper
 * template and exports it. Both date fields must be set before fillParameters and construirQuery
 * run, because both format them. An empty result raises exception 3017 instead of producing an
 * empty document.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.PrestamosVencidosPorIncosteabilidadPrescripcion2VO;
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

public class ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport extends Report implements IReport {
	
	private PreparedStatement filtros = null;
	
	/**
	 * Rows read by getData; fillReport hands them to Jasper as bean data, and validaReporte
	 * decides from their count whether a report is produced.
	 */
	private ArrayList<PrestamosVencidosPorIncosteabilidadPrescripcion2VO> lista;
	
	/**
	 * Start of the fortnight containing fechaFinal, computed in generateReport; it is the lower
	 * bound for the cancellation date.
	 */
	private Date fechaInicial;
	
	/**
	 * Taken from the filter's getFechaInicial, so the filter's single date acts as the end of the
	 * range.
	 */
	private Date fechaFinal;
	
	public ReportePrestamosVencidosPorIncosteabilidadPrescripcionReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}
	
	@Override
	public ReporteVO generateReport() {

		// La fecha inicial es el inicio de la quincena de la fecha final (dia 1 o dia 16)
		fechaFinal = datosFiltro.getFechaInicial();
		// Example: a filter date on day 20 gives day 16 of the same month, while day 15 gives day
		// 1; the time of day from the filter date is kept.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fechaFinal);
		if (calendar.get(Calendar.DAY_OF_MONTH) > 15)
			calendar.set(Calendar.DAY_OF_MONTH, 16);
		else
			calendar.set(Calendar.DAY_OF_MONTH, 1);
		fechaInicial = calendar.getTime();

		System.out.println("\n\n\nSe reciben los parametros: " + 
				"\n\tTipo Reporte: " + datosFiltro.getTipoReporte() +
				"\n\tFechaInicial: " + fechaInicial + 
				"\n\tFechaFinal  : " + fechaFinal   +
				"\n\tEntidad     : " + datosFiltro.getIdCatEntidadFed()   +
				"\n\tDelegacion  : " + datosFiltro.getIdCatDelegacion()   +
				"\n\tUnidad Admin: " + datosFiltro.getIdCatUnidadAdmin()   +
				"\n\tOficina     : "+datosFiltro.getIdCatOficina());
		
		// Runs only after both dates are set, since it formats them into the fechaini and fechafin
		// parameters.
		this.fillParameters();
		this.reportName = "PrestamosVencidosPorIncosteabilidadPrescripcion";
		this.exportType = datosFiltro.getFormato();
		// getData also assigns this.lista itself, and it throws rather than returning when the
		// query fails.
		this.lista = getData();
		
		// A non-empty list whose fill or export fails falls through to return null; an empty list
		// throws instead.
		if(validaReporte() == true){
			if (this.fillReport() != null) {
	            String generatedName = this.exportReport();
	            if (generatedName != null) {
	                ReporteVO reporteVO = new ReporteVO();
	                reporteVO.setNombre(generatedName);
	                return reporteVO;
	            }
		}
	}else{
		throw ExceptionFactory.getInstance().createException(3017);
	}
			// Reached only when fillReport or exportReport returned null.
			return null;
}
	
	@Override
	public JasperPrint fillReport() {
		try {
			JRDataSource dataSource = null;

			// With rows the beans feed the template; otherwise an empty source is used, so the
			// fill call always gets a data source.
			if (this.lista != null && !this.lista.isEmpty()) {
				dataSource = new JRBeanCollectionDataSource(this.lista, false);
			} else {
				dataSource = new JREmptyDataSource();
			}
			// Loads the compiled template from the classpath at
			// /reports/PrestamosVencidosPorIncosteabilidadPrescripcion.jasper.
			this.report = (JasperReport) JRLoader.loadObject(getClass().getResource("/reports/" + reportName + ".jasper"));
			this.print = JasperFillManager.fillReport(this.report, parameters, dataSource);
		} catch (JRException e) {
			// A JRException is printed and turned into a null return, which generateReport treats
			// as no report.
			e.printStackTrace();
			return null;
		}
		
		return this.print;
	}
	
	/**
	 * Se obtienen los parametros y se cargan al mapa parameters.
	 */
	private void fillParameters() {
		String fechaFormateada;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		parameters.put("SUBREPORT_DIR", "\\reports\\");
		
		// Only the exact string "Incosteabilidad" selects the incosteabilidad title; any other
		// type value gets the prescripción title, which matches the branch in construirQuery.
		if(datosFiltro.getTipoReporte().equals("Incosteabilidad")){
			parameters.put("titulo", "Reporte de los pr\u00e9stamos vencidos por incosteabilidad");
		}else{
			parameters.put("titulo", "Reporte de los pr\u00e9stamos vencidos por prescripci\u00f3n");
		}
		
		// Se indica la fecha formateada al parametro
		fechaFormateada = sdf.format(this.fechaInicial);
		// dd/MM/yyyy gives two-digit day and month, for example day 1 of a month becomes "01".
		parameters.put("fechaini", fechaFormateada);
		
		// Se indica la fecha formateada al parametro
		fechaFormateada = sdf.format(this.fechaFinal);
		parameters.put("fechafin", fechaFormateada);

		parameters.put("HEADER_IMAGE", this.headerURL);
		// Exposes the open connection to the template as the connection parameter.
		parameters.put("connection", this.connection);
	}
	
	/**
	 * Funcion que ejecuta la consulta y regresa lo datos obtenidos
	 * @return Listado de VO con los datos reales del reporte
	 */
	private ArrayList<PrestamosVencidosPorIncosteabilidadPrescripcion2VO> getData() {
		PreparedStatement stmtCVA = null;
		String queryPrestamosvecnidos = construirQuery();
		try {
			this.lista = new ArrayList<PrestamosVencidosPorIncosteabilidadPrescripcion2VO>();
			ResultSet rsCVA = null;
			// The result set is requested as scroll-insensitive and updatable but is only read
			// forward with next.
			stmtCVA = this.connection.prepareStatement(queryPrestamosvecnidos, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rsCVA = stmtCVA.executeQuery();
			PrestamosVencidosPorIncosteabilidadPrescripcion2VO prestamosVencidosPorIncosteabilidadPrescripcion2VO = null;
			
			while(rsCVA.next()){
				prestamosVencidosPorIncosteabilidadPrescripcion2VO = new PrestamosVencidosPorIncosteabilidadPrescripcion2VO();
				
				// Las 4 primeras columnas son las descripciones concatenadas
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_cat_entidad_fed(rsCVA.getString(1));
				// The first four columns are unnamed concatenations of id and description, so they
				// are read by position; every later column is read by its name or alias.
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_cat_delegacion(rsCVA.getString(2));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_unidad_admin(rsCVA.getString(3));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setOficina(rsCVA.getString(4));
				
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_credito_otorgado(rsCVA.getInt("id_credito_otorgado"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setFecha_otorgamiento(rsCVA.getDate("fecha_otorgamiento"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_cat_ramo(rsCVA.getInt("id_cat_ramo"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_cat_pagaduria(rsCVA.getString("id_cat_pagaduria"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setNum_renrivan(rsCVA.getInt("num_renrivan"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setNumero_prestamo(rsCVA.getBigDecimal("numero_prestamo"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_cat_tipo_prestamo(rsCVA.getInt("id_cat_tipo_prestamo"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setRfc(rsCVA.getString("rfc"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setNombre(rsCVA.getString("nombre"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setCapital_original(rsCVA.getBigDecimal("capital_original"));
				
				// Fecha_ultimo_pago is the alias of max(pago_prestamo.fecha) in the DATOS
				// subquery.
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setFecha(rsCVA.getDate("Fecha_ultimo_pago"));
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setId_cat_estatus_pres(rsCVA.getInt("id_cat_estatus_pres"));
				// Despite the alias, this value is pago_prestamo.monto of the payment row whose
				// date equals the loan's latest payment date; it is not a sum.
				prestamosVencidosPorIncosteabilidadPrescripcion2VO.setMontoTotalPagado(rsCVA.getBigDecimal("montoTotalPagado"));
				
				this.lista.add(prestamosVencidosPorIncosteabilidadPrescripcion2VO);
				
			}
			Log.info("------------------------------ \nTotal de datos = "+this.lista.size() );
			
		} catch (Exception e) {
			e.printStackTrace();
			// A failed query throws, so no report is filled from part of the rows.
			throw ExceptionFactory.getInstance().createException(103, e);
		} finally {
			// Closing the statement also closes its result set; the connection stays open.
			try {
				if (stmtCVA != null)
					stmtCVA.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returns the same list object that was stored in this.lista.
		return lista;
	}

	/**
	 * Builds one SQL string with the dates and filter ids written in as literals. DATOS selects
	 * each loan with its borrower, latest status and latest payment of the chosen payment type,
	 * limited to loans cancelled in the fortnight. FILTRO places each loan in an entidad,
	 * delegación, unidad and office through its latest discount order of type 1, and the outer
	 * query joins both to the four catalogues.
	 */
	private String construirQuery() {
		StringBuilder query = new StringBuilder();

		String fechaFormateada;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		query.append("SELECT trim(catfed.id_cat_entidad_fed) ||', '||trim(catfed.nombre),  catde.id_cat_delegacion||', '||trim(catde.descripcion), catuad.id_unidad_admin||', '||trim(catuad.descripcion_unidad_administrativa), catof.id_cat_oficina||', '||trim(catof.descripcion),  DATOS.*  FROM  cat_entidad_fed catfed, cat_delegacion catde, cat_unidad_admin catuad,cat_oficina catof,  (SELECT  credito_otorgado.id_credito_otorgado,  credito_otorgado.fecha_otorgamiento, credito_otorgado.id_cat_ramo, credito_otorgado.id_cat_pagaduria,  credito_otorgado.num_renrivan,  credito_otorgado.numero_prestamo, credito_sol.id_cat_tipo_prestamo, derechohabiente.rfc,  trim(derechohabiente.nombre) ||' '|| trim(derechohabiente.primer_apellido) ||' '|| trim(derechohabiente.segundo_apellido) nombre, credito_otorgado.capital_original, max(pago_prestamo.fecha) Fecha_ultimo_pago, cat_estatus_pres.id_estatus_pres id_cat_estatus_pres, pago_prestamo.monto montoTotalPagado FROM credito_otorgado, estatus_prestamo, pago_prestamo, derechohabiente, cat_tipo_prestamo, credito_sol,  orden_descuento, cancela_prestamo, Cat_tipo_pag_caja, cat_estatus_pres WHERE credito_sol.id_credito_sol = credito_otorgado.id_credito_sol AND derechohabiente.num_renrivan = credito_otorgado.num_renrivan  AND estatus_prestamo.id_estatus_prestamo =   (select max(id_estatus_prestamo) from estatus_prestamo where id_credito_otorgado = credito_otorgado.id_credito_otorgado) AND pago_prestamo.id_credito_otorgado = credito_otorgado.id_credito_otorgado AND credito_otorgado.id_credito_otorgado = orden_descuento.id_credito_otorgado AND cancela_prestamo.id_credito_otorgado = credito_otorgado.id_credito_otorgado AND pago_prestamo.id_credito_otorgado = credito_otorgado.id_credito_otorgado AND Cat_tipo_pag_caja.id_cat_tipo_pag_caja =  pago_prestamo.id_cat_tipo_pag_caja");
		
		// The report type picks one of two id_tipo_pag_caja values. Any value except exactly
		// "Incosteabilidad" takes the second one.
		if(datosFiltro.getTipoReporte().equals("Incosteabilidad")){
			query.append(" AND Cat_tipo_pag_caja.id_tipo_pag_caja = 51 ");	
		}else{
			query.append(" AND Cat_tipo_pag_caja.id_tipo_pag_caja = 48 ");
		}
		
		// Keeps only the payment rows dated on the loan's most recent payment date, and joins the
		// latest status to its catalogue row.
		query.append(" AND pago_prestamo.fecha =  (select max(fecha) from pago_prestamo where pago_prestamo.id_credito_otorgado = credito_otorgado.id_credito_otorgado ) AND estatus_prestamo.id_cat_estatus_pres = cat_estatus_pres.id_cat_estatus_pres");
		
		fechaFormateada = sdf.format(this.fechaInicial);
		// The database format '%d/%m/%Y' matches the dd/MM/yyyy text from sdf. BETWEEN makes both
		// ends inclusive, from the fortnight start to the filter date.
		query.append(" AND cancela_prestamo.fecha BETWEEN to_date('" + fechaFormateada + "','%d/%m/%Y') AND ");

		fechaFormateada = sdf.format(this.fechaFinal);
		query.append(" to_date('" + fechaFormateada + "','%d/%m/%Y')  ");
		
		// In FILTRO, a missing special-ramo unit falls back to the highest non-deleted unidad of
		// the pagaduría's entidad and delegación. A missing office falls back to the highest
		// non-deleted office of the highest such unit.
		query.append(" GROUP BY  1,2,3,4,  credito_otorgado.id_credito_otorgado, credito_otorgado.fecha_otorgamiento, credito_otorgado.id_cat_ramo,  credito_otorgado.id_cat_pagaduria,  credito_otorgado.num_renrivan, credito_otorgado.numero_prestamo, credito_sol.id_cat_tipo_prestamo,  derechohabiente.rfc, derechohabiente.nombre, derechohabiente.primer_apellido, derechohabiente.segundo_apellido, credito_otorgado.capital_original,  cat_estatus_pres.id_estatus_pres, pago_prestamo.monto,cancela_prestamo.fecha) as DATOS, (SELECT  od.id_credito_otorgado, od.id_orden_descuento, cp.id_cat_entidad_fed, cp.id_cat_delegacion, CASE WHEN cre.id_cat_unidad_admin IS NULL  THEN (SELECT MAX(id_unidad_admin) FROM cat_unidad_admin  WHERE id_cat_entidad_fed = cp.id_cat_entidad_fed AND id_cat_delegacion = cp.id_cat_delegacion AND eliminado = 0)  ELSE (SELECT MAX(id_unidad_admin)  FROM cat_unidad_admin WHERE cre.id_cat_unidad_admin = id_cat_unidad_admin AND eliminado = 0) END AS id_unidad_admin, CASE WHEN cof.id_cat_oficina IS NULL THEN (SELECT MAX(cof1.id_cat_oficina) FROM cat_oficina cof1  WHERE cof1.id_cat_unidad_admin = (SELECT max(cua2.id_cat_unidad_admin)  FROM cat_unidad_admin cua2  WHERE cua2.id_cat_entidad_fed = cp.id_cat_entidad_fed  AND cua2.id_cat_delegacion = cp.id_cat_delegacion  AND cua2.eliminado = 0)  AND cof1.eliminado = 0) ELSE cof.id_cat_oficina END AS id_cat_oficina  FROM credito_otorgado co INNER JOIN orden_descuento od  ON od.id_credito_otorgado = co.id_credito_otorgado LEFT OUTER JOIN cat_pagaduria cp  ON cp.id_cat_pagaduria = od.id_cat_pagaduria AND cp.id_cat_ramo = od.id_cat_ramo LEFT OUTER JOIN cat_ramo_especial cre  ON cre.id_cat_pagaduria = cp.id_cat_pagaduria AND cre.id_cat_ramo = cp.id_cat_ramo AND cre.eliminado = 0  LEFT OUTER JOIN cat_unidad_admin cua  ON cua.id_cat_unidad_admin = cre.id_cat_unidad_admin  AND cua.eliminado = 0  LEFT OUTER JOIN cat_oficina cof  ON cua.id_cat_unidad_admin = cof.id_cat_unidad_admin  WHERE  od.id_cat_tipo_od = 1  AND od.id_orden_descuento = (SELECT MAX(id_orden_descuento) FROM orden_descuento  WHERE orden_descuento.id_credito_otorgado =  co.id_credito_otorgado))FILTRO  WHERE DATOS.id_credito_otorgado=FILTRO.id_credito_otorgado AND FILTRO.id_cat_entidad_fed = catfed.id_cat_entidad_fed AND FILTRO.id_cat_delegacion = catde.id_cat_delegacion AND FILTRO.id_unidad_admin = catuad.id_unidad_admin AND FILTRO.id_cat_delegacion = catuad.id_cat_delegacion AND FILTRO.id_cat_entidad_fed = catuad.id_cat_entidad_fed AND FILTRO.id_cat_oficina = catof.id_cat_oficina");
		
		// An id of 0 leaves that level unrestricted. Example: entidad 9 with all other ids at 0
		// adds only " AND  catfed.id_cat_entidad_fed = 9".
		if(datosFiltro.getIdCatEntidadFed() != 0)
			query.append(" AND  catfed.id_cat_entidad_fed = " + datosFiltro.getIdCatEntidadFed());
		if (datosFiltro.getIdCatDelegacion() != 0)
			query.append(" AND catde.id_cat_delegacion = " + datosFiltro.getIdCatDelegacion());
		if (datosFiltro.getIdCatUnidadAdmin() != 0)
			query.append(" AND catuad.id_cat_unidad_admin = " + datosFiltro.getIdCatUnidadAdmin() + " ");
		if (datosFiltro.getIdCatOficina() != 0)
			query.append(" AND  catof.id_cat_oficina = " + datosFiltro.getIdCatOficina() + " ");

		Log.info(query.toString());
		return query.toString();
	}
	
	private boolean validaReporte() {
		// Requires getData to have run first, because lista is null until then; one or more rows
		// returns true.
		if( this.lista.size()> 0 )
			return true;
		else
			return false;
	}
}
