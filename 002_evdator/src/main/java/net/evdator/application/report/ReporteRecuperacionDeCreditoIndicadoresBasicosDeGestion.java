/*
 * Builds a monthly credit-recovery indicators report for the current year and fills it with
 * JasperReports. The constructor creates one empty row per elapsed month in a main list and a
 * secondary list. generateReport calls fillParameters, whose column methods add amounts into those
 * rows from the treasury reconciliation service and from SQL sums over the shared connection, then
 * scale them to thousands and store the secondary list and the month and year as parameters.
 * modificaPaths then applies paths from the filter, fillReport binds the main list as the data
 * source, and exportReport writes the file.
 */
package net.evdator.application.report;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.service.ConciliacionesTesoreriaService;
import net.evdator.application.service.impl.ConciliacionesTesoreriaServiceImpl;
import net.evdator.application.vo.ConciliacionWS;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.RecuperacionCreditoIndicadores;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion extends Report implements IReport {

	Logger log = Logger.getLogger(this.getClass());
	
	/**
	 * Rows run from index 0 for January to mesActual()-1 for the current month, and every column
	 * method relies on the size set in the constructor; this list becomes the report's data
	 * source.
	 */
	List<RecuperacionCreditoIndicadores> listaReportePrincipal = new ArrayList<RecuperacionCreditoIndicadores>();
	/**
	 * Secondary rows use the same month indexing and reach the report through the LISTA_SECUNDARIA
	 * parameter.
	 */
	List<RecuperacionCreditoIndicadores> listaReporteSecundaria = new ArrayList<RecuperacionCreditoIndicadores>();

	/**
	 * Injected by Spring or set through the setter; columnaCaptacionTesoreria creates a
	 * ConciliacionesTesoreriaServiceImpl when it is still null.
	 */
	@Autowired
	@Qualifier("conciliacionesTesoreriaService")
	private ConciliacionesTesoreriaService conciliacionesTesoreriaService;

	public void setConciliacionesTesService(ConciliacionesTesoreriaService conciliacionesTesoreriaService) {
		this.conciliacionesTesoreriaService = conciliacionesTesoreriaService;
	}
	
	public ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion(Connection connection, 
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
		// One row per month from January through the current month, so in March each list holds
		// three rows.
		for(int mes=1; mes<=mesActual(); mes++){
			RecuperacionCreditoIndicadores principal = new RecuperacionCreditoIndicadores();
			listaReportePrincipal.add(principal);
			RecuperacionCreditoIndicadores secundaria = new RecuperacionCreditoIndicadores();
			listaReporteSecundaria.add(secundaria);
		}
	}

	/**
	 * Genera Reporte.
	 * @return Nombre del Reporte
	 */
	@Override
	public ReporteVO generateReport() {
		String generatedName = "";
		
		// Runs first because it computes all rows and sets a default SUBREPORT_DIR; modificaPaths
		// runs afterwards so a SUBREPORT_DIR from the filter replaces that default.
		fillParameters();
		
		// fillReport loads the compiled template by this name, so it must be set before fillReport
		// is called.
		this.reportName = "ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion";
		
		this.exportType = datosFiltro.getFormato();
		
		modificaPaths();
		log.info("fillreport ");
		// A null print means the template could not be loaded or filled, and the method then
		// returns null, as it also does when exportReport yields no name.
		if (fillReport() != null) {
			log.info("export ");
			generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}	
		return null;
	}
	
	/**
	 * Obtiene la lista para el Reporte.
	 * 
	 * @return listaReporte
	 */
	public List<RecuperacionCreditoIndicadores> getListaReporte() {
		return listaReportePrincipal;
	}

	/**
	 * Establece la lista para el Reporte.
	 * 
	 * @param listaReporte
	 */
	public void setListaReporte(List<RecuperacionCreditoIndicadores> listaReporte) {
		// Replacing the list changes the data source fillReport uses, but the secondary list is
		// kept; the column methods still index it by month, so it needs at least mesActual() rows.
		this.listaReportePrincipal = listaReporte;
	}

	@Override
	public JasperPrint fillReport() {
	
		try {
			// The compiled template is read from the classpath under /reports/.
			this.report = (JasperReport) JRLoader.loadObject(this.getClass()
					.getResource("/reports/" + this.reportName + ".jasper"));
			
			log.info("Nombre--> "+this.report);
			
			this.jrBeanCollectionDataSource = new JRBeanCollectionDataSource(this.listaReportePrincipal);

			this.print = JasperFillManager.fillReport(this.report, this.parameters, this.jrBeanCollectionDataSource);
		}

		catch (JRException e) {
			e.printStackTrace();
			return null;
		}

		// An empty print raises exception 3017 from ExceptionFactory instead of returning null, so
		// generateReport's null check never sees this case.
		if (this.print.getPages().size() == 0) {
			throw ExceptionFactory.getInstance().createException(3017);
		}
		
		return this.print;
	}

	/**
	 * Sums the credited reconciliation amounts for each fortnight of every ramo not listed as
	 * pensioner, and adds each sum to the row of the month that fortnight falls in.
	 */
	private void columnaCaptacionTesoreria() {
		
		Set<Integer> ramosCaptacionTesoreria = ramosCaptacionTesoreria();
		double monto = 0;
		int temp=0;
		for (Integer i: ramosCaptacionTesoreria) {
			
			CatPagaduriaId ramo = new CatPagaduriaId();
			ramo.setIdCatRamo(i);
			for(int j=1; j<=quincenaActual(); j++){
				monto = 0;
				// columnaPensionistas has no such check and relies on this one, so it must keep
				// running after this method in fillParameters.
				if(this.conciliacionesTesoreriaService == null){
					this.conciliacionesTesoreriaService = new ConciliacionesTesoreriaServiceImpl();
				}
				List<ConciliacionWS> datosRamo = this.conciliacionesTesoreriaService.getConciliacionAcreditado(ramo, j, ahioActual());
				
				Iterator<ConciliacionWS> iterador = datosRamo.iterator();
				while (iterador.hasNext()) {
					ConciliacionWS conciliacion = iterador.next();
					monto+=conciliacion.getMonto();
				}
				// Quincena (1..24) -> indice de mes en la lista
				temp = j;
				// Odd fortnights are rounded up before halving: j=5 becomes 6/2=3 and j=6 stays
				// 6/2=3, so both land on index 2 (March); quincenaActual() never exceeds twice the
				// current month, so temp-1 stays inside the list.
				if(j%2==1)
					temp=j+1;
				temp/=2;
				RecuperacionCreditoIndicadores fila = this.listaReportePrincipal.get(temp-1);
				fila.setCaptaciontesoreria(fila.getCaptaciontesoreria()+monto);
				
			}
		}
		
	}
	
	private void columnaCajas() {
		for(int i=0; i<mesActual(); i++){
			RecuperacionCreditoIndicadores fila = this.listaReportePrincipal.get(i);
			// Passes the 0-based index i, which valorCajasByMonth uses directly as a Calendar
			// month.
			fila.setCajas(fila.getCajas()+valorCajasByMonth(i));
		}
	}
	
	/**
	 * Returns the SUM of importe_sit for pago_sit dates inside month mes (0-based) of the current
	 * year, or null if the query fails.
	 */
	private Double valorCajasByMonth(int mes){
		Double resultado = null;
		String fInicial = "";
		String fFinal = "";
		// Primer y ultimo dia del mes
		Calendar calendar = Calendar.getInstance();
		// Calendar months are 0-based, so mes=0 is January.
		calendar.set(ahioActual(), mes, 1);
		fInicial = fechaToString(calendar.getTime());
		// Day 0 of the next month rolls back to the last day of mes: for mes=1 this is the 28th or
		// 29th of February, and for mes=11 month 12 rolls over to December 31.
		calendar.set(ahioActual(), mes+1, 0);
		fFinal = fechaToString(calendar.getTime());

		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder query = new StringBuilder("");
		log.info("Fecha inicial " + fInicial + " Fecha final " + fFinal);
		query.append("SELECT SUM(importe_sit) AS val ");
		query.append("FROM siic_prd@ol_issstedev_11:paso_fopi ");
		query.append("WHERE pago_sit BETWEEN '"+fInicial+"' AND '"+fFinal +"'");
		try {
			preparedStatement = connection.prepareStatement(query.toString());
			resultSet = preparedStatement.executeQuery();
			// The SUM yields a single row; getDouble returns 0 when it is SQL NULL, so a month
			// with no payments gives 0.0.
			while (resultSet.next()) {
				resultado = resultSet.getDouble(1);
			}
			return resultado;
		} catch (SQLException e) {
			e.printStackTrace();
			return resultado;
		}
	}
	
	/**
	 * Uses the same fortnight-to-month aggregation as columnaCaptacionTesoreria, but over the
	 * ramos in cat_r_pensionado, adding to the pensionistas column; the two ramo sets are
	 * disjoint, so no ramo is counted in both columns.
	 */
	private void columnaPensionistas() {
		
		Set<Integer> ramosPensionistas = ramosPensionistas();
		double monto = 0;
		int temp=0;
		for (Integer i: ramosPensionistas) {
			
			CatPagaduriaId ramo = new CatPagaduriaId();
			ramo.setIdCatRamo(i);
			for(int j=1; j<=quincenaActual(); j++){
				monto = 0;
				List<ConciliacionWS> datosRamo = this.conciliacionesTesoreriaService.getConciliacionAcreditado(ramo, j, ahioActual());
				
				Iterator<ConciliacionWS> iterador = datosRamo.iterator();
				while (iterador.hasNext()) {
					ConciliacionWS conciliacion = iterador.next();
					monto+=conciliacion.getMonto();
				}
				temp = j;
				if(j%2==1)
					temp=j+1;
				temp/=2;
				RecuperacionCreditoIndicadores fila = this.listaReportePrincipal.get(temp-1);
				fila.setPensionistas(fila.getPensionistas()+monto);
				
			}
		}
		
	}
	
	private void fillParameters() {
		// Order matters: the column methods fill the rows in pesos, columna3Subreporte subtracts
		// from them, and only then does datosEnMilesDePesos divide by 1000, so each value is
		// scaled exactly once.
		columnaCaptacionTesoreria();
		columnaPensionistas();
		columnaCajas();
		columnaRenovaciones();
		columnaMeses();
		
		columna2Subreporte();
		columna3Subreporte();
		columna4Subreporte();
		
		datosEnMilesDePesos();
		
		parameters.put("MES", mesToString(mesActual()));
		parameters.put("ANHIO", ahioActual());
		// Wraps the secondary list after scaling, so the subreport reads values in thousands.
		parameters.put("LISTA_SECUNDARIA", new JRBeanCollectionDataSource(this.listaReporteSecundaria));
		parameters.put("SUBREPORT_DIR", "/reports/");	
	}
	
	/**
	 * Divides each stored amount by 1000, so 2,500,000 pesos becomes 2500; a second call would
	 * scale the values again.
	 */
	private void datosEnMilesDePesos(){
		for(int i=0; i<mesActual(); i++){
			RecuperacionCreditoIndicadores fila = this.listaReportePrincipal.get(i);
			fila.setCaptaciontesoreria(fila.getCaptaciontesoreria()/1000);
			fila.setCajas(fila.getCajas()/1000);
			fila.setPensionistas(fila.getPensionistas()/1000);
			fila.setRenovaciones(fila.getRenovaciones()/1000);
			fila.setIndemnizacionglobal(fila.getIndemnizacionglobal()/1000);
			
			RecuperacionCreditoIndicadores filaSecundaria = this.listaReporteSecundaria.get(i);
			filaSecundaria.setCaptaciontesoreria(filaSecundaria.getCaptaciontesoreria()/1000);
			filaSecundaria.setCajas(filaSecundaria.getCajas()/1000);
		}
	}
	
	private void columnaMeses(){
		int i;
		// Every case does the same thing: it labels row i with the name of month i+1.
		for(i=0; i<mesActual(); i++){
			switch(i){
				case 0 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 1 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 2 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 3 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 4 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 5 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 6 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 7 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 8 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 9 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 10 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				case 11 :
					this.listaReportePrincipal.get(i).setMes(mesToString(i+1));
					this.listaReporteSecundaria.get(i).setMes(mesToString(i+1));
					break;
				default:
					break;
			}
		}
		// After the loop i equals mesActual(), so i-1 is the current month's row, and its label in
		// both lists gets " 1> " appended.
		this.listaReportePrincipal.get(i-1).setMes(this.listaReportePrincipal.get(i-1).getMes() + " 1> ");
		this.listaReporteSecundaria.get(i-1).setMes(this.listaReporteSecundaria.get(i-1).getMes() + " 1> ");
	}
	
	/**
	 * Maps 1 to 12 onto Spanish month names; any other value gives an empty string.
	 */
	private String mesToString(int mes){
		switch(mes){
			case 1 : 
				return "Enero";
			case 2 : 
				return "Febrero";
			case 3 : 
				return "Marzo";
			case 4 : 
				return "Abril";
			case 5 : 
				return "Mayo";
			case 6 : 
				return "Junio";
			case 7 : 
				return "Julio";
			case 8 : 
				return "Agosto";
			case 9 : 
				return "Septiembre";
			case 10 : 
				return "Octubre";
			case 11 : 
				return "Noviembre";
			case 12 : 
				return "Diciembre";
			default: 
				return "";
		}
	}
	
	private void columnaRenovaciones(){
		for(int i=0; i<mesActual(); i++){
			RecuperacionCreditoIndicadores fila = this.listaReportePrincipal.get(i);
			// Passes i+1 because the renovaciones query filters on a 1-based mes column.
			fila.setRenovaciones(fila.getRenovaciones()+valorRenovacionesByMonth(i+1));
		}
	}
	
	/**
	 * Sums monto plus monto_corto_plazo in modifica_sal_ind for the given 1-based month and the
	 * current year, restricted to id_cat_concepto_edo = 4; it returns 0.0 when no row matches and
	 * null if the query fails.
	 */
	private Double valorRenovacionesByMonth(int mes){
		Double suma = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder query = new StringBuilder("");
		query.append("SELECT SUM(monto+monto_corto_plazo) ");
		query.append("FROM modifica_sal_ind WHERE id_cat_concepto_edo = 4 ");
		query.append("AND mes  = " + mes + " ");
		query.append("AND anio = " + ahioActual() + " ");
		try {
			preparedStatement = connection.prepareStatement(query.toString());
			resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				suma = resultSet.getDouble(1);
			}
			return suma;
		} catch (SQLException e) {
			e.printStackTrace();
			return suma;
		}
	}
	
	/**
	 * Numbers the fortnights 1 to 24 across the year: days 1 to 14 give 2*month-1 and day 15
	 * onward gives 2*month, so March 10 yields 5 and March 20 yields 6.
	 */
	private int quincenaActual(){
		Calendar c = Calendar.getInstance();        
		c.setTime(new Date());
		int dia = c.get(Calendar.DATE);
		int mes = (c.get(Calendar.MONTH)+1)*2;
		return (dia<15)? mes-1 : mes;
	}
	
	/**
	 * Reads the clock at each call and returns 1 for January through 12 for December.
	 */
	private int mesActual(){
		Calendar c = Calendar.getInstance();        
		c.setTime(new Date());
		return c.get(Calendar.MONTH)+1;
	}
	
	private int ahioActual(){
		Calendar c = Calendar.getInstance();        
		c.setTime(new Date());
		return c.get(Calendar.YEAR);
	}
	
	/**
	 * Collects the ramos in cat_ramo that are absent from cat_r_pensionado, or returns null if the
	 * query fails.
	 */
	private Set<Integer> ramosCaptacionTesoreria(){
		Set<Integer> ramosValidos = new HashSet<Integer>();
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder query = new StringBuilder("");
		query.append("SELECT id_cat_ramo FROM cat_ramo ");
		query.append("WHERE id_cat_ramo NOT IN (SELECT id_cat_ramo FROM cat_r_pensionado) ");
		query.append("ORDER BY 1");
		try {
			preparedStatement = connection.prepareStatement(query.toString());
			resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				ramosValidos.add(resultSet.getInt(1));
			}
			return ramosValidos;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Collects the ramos listed in cat_r_pensionado, or returns null on SQL failure.
	 */
	private Set<Integer> ramosPensionistas(){
		Set<Integer> ramosValidos = new HashSet<Integer>();
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder query = new StringBuilder("");
		query.append("SELECT id_cat_ramo FROM cat_r_pensionado ");
		query.append("ORDER BY 1");
		try {
			preparedStatement = connection.prepareStatement(query.toString());
			resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				ramosValidos.add(resultSet.getInt(1));
			}
			return ramosValidos;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private void muestraDatosDePrueba(){
		
		log.info(quincenaActual());
		log.info(ahioActual());
		
		Iterator<Integer> it1 = ramosCaptacionTesoreria().iterator();
		log.info("Ramos que no estan cat_r_pensionado ");
		while(it1.hasNext()){
			Integer i = it1.next();
			log.info(i);
		}
		
		Iterator<Integer> it2 = ramosPensionistas().iterator();
		log.info("Ramos que si estan cat_r_pensionado ");
		while(it2.hasNext()){
			Integer i = it2.next();
			log.info(i);
		}
	}
	
	/**
	 * Copies EXPORT_PATH_KEY, with a trailing File.separator, and SUBREPORT_DIR from the filter
	 * map into the parameters when present; any exception is logged and ignored, leaving the
	 * earlier values in place.
	 */
	private void modificaPaths() {
		
		try {
			
			if (this.datosFiltro != null) {

				Map<String, Object> mapFiltro = this.datosFiltro.toMap();

				if (mapFiltro.containsKey("EXPORT_PATH_KEY")) {
					
					log.info("Directorio de Exportacion: --> "+ mapFiltro.get("EXPORT_PATH_KEY"));
					
					this.parameters.put("EXPORT_PATH_KEY", mapFiltro.get("EXPORT_PATH_KEY") + File.separator);
				}

				if (mapFiltro.containsKey("SUBREPORT_DIR")) {
					
					log.info("Directorio de Subreportes: --> "+ mapFiltro.get("SUBREPORT_DIR"));

					this.parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR"));
				}
				
			} else {
				log.warn("El filtro VO llego nulo ");
			}
		
		} catch (Exception e) {
			log.error("No se pudieron cargar los parametros: ", e);

		}
	}
	
	private void columna2Subreporte() {
	}
	
	/**
	 * Sets each secondary row's cajas to its captaciontesoreria minus the main row's total, both
	 * still in pesos because this runs before datosEnMilesDePesos.
	 */
	private void columna3Subreporte() {
		
		for(int i=0; i<mesActual(); i++){
			RecuperacionCreditoIndicadores rec = this.listaReporteSecundaria.get(i);
			rec.setCajas(this.listaReporteSecundaria.get(i).getCaptaciontesoreria() - this.listaReportePrincipal.get(i).getTotal());
			log.info(this.listaReporteSecundaria.get(i).getCaptaciontesoreria()-this.listaReportePrincipal.get(i).getTotal());
		}
	}
	
	private void columna4Subreporte() {
		
		for(int i=0; i<mesActual(); i++){
			RecuperacionCreditoIndicadores rec = this.listaReporteSecundaria.get(i);
		}
	}
	
	/**
	 * Formats dates as yyyy-MM-dd, the form placed in the cajas date range.
	 */
	private String fechaToString(Date fecha){
		 SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd");
		 return formateador.format(fecha);
	}
}
