/*
 * Builds the monthly payment calendar for one loan's interest-reduction agreement and exports it
 * as a report. findFechaPlazo reads the agreement header for the filter's loan number into the
 * shared calendario field. obtenCalendarioPagos then uses its first due date, term and agreed
 * amount to create one entry per month, each holding the payments found in its period and a
 * running saldo. fillParameters copies the header into the report parameters, and the overridden
 * fillReport feeds calendarioList to the report. findFechaPlazo must run first, because every
 * later step reads what it stored.
 */
package net.evdator.application.report;

import java.math.BigDecimal;
import java.net.URL;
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
import net.evdator.application.vo.CalendarioPagosRedIntMoratoriosVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class CalendarioPagosReduccionInteresesMoratoriosReport extends Report
											implements IReport {
	protected URL urlPath;

    /**
     * Rows given to the report as a bean data source; the list starts empty and generateReport
     * replaces it.
     */
    protected List<CalendarioPagosRedIntMoratoriosVO> calendarioList;
	
    /**
     * Header record shared by the steps: findFechaPlazo fills it in place, and
     * obtenCalendarioPagos and fillParameters read it.
     */
    protected CalendarioPagosRedIntMoratoriosVO calendario;
    
    public CalendarioPagosReduccionInteresesMoratoriosReport(Connection connection, FiltroVO datosfiltro) {
		super(connection, datosfiltro);
		calendarioList = new ArrayList<CalendarioPagosRedIntMoratoriosVO>();
		calendario = new CalendarioPagosRedIntMoratoriosVO();
	}

	public ReporteVO generateReport() {
		
		System.out.print("[BBH] Esta en el metodo generate report");
		// A null here means no matching row or a SQL error; generateReport then returns null
		// without filling or exporting anything.
		if(findFechaPlazo() != null){
			calendarioList = obtenCalendarioPagos(calendario);
			fillParameters(datosFiltro);
			reportName = "CalendarioPagosReduccioInteresesMoratoriosReport";
			exportType = datosFiltro.getFormato();
			
			if (fillReport() != null) {
				String name = exportReport();
				
				if (name != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(name);
					return reporteVO;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Runs one parameterized query for the filter's loan number and copies the first row into
	 * calendario. It returns that same object, or null when no row comes back or the query fails.
	 */
	public CalendarioPagosRedIntMoratoriosVO findFechaPlazo(){
		
		System.out.print("[BBH] Esta en el metodo findFechaPlazo");
		
		StringBuilder query =  new StringBuilder();		
		query.append(" select crim.plazo as plazo, cprm.fecha_pago_prog as fecha_programada, ");
		// The agreed amount is the sum of real capital, interest and IVA from the loan's saldo
		// row; the scheduled payment falls back to 0 when the agreement has no monto.
		query.append(" (s.capital_real + s.interes_real+s.iva_real) as monto, ");
		query.append(" nvl(crim.monto,0) as pago_calculado, ");
		query.append(" de.nombre || ' ' ||de.primer_apellido || ' ' ||de.segundo_apellido as nombre_completo, ");
		query.append(" de.rfc as rfc, ");
		query.append(" co.numero_prestamo as num_prestamo, ");
		query.append(" crim.fecha as fecha_firma_convenio, ");
		query.append(" ctp.descripcion as tipo_prestamo ");
		query.append(" from credito_otorgado co,conv_red_int_mor crim,cal_pag_red_mor cprm , ");
		query.append(" derechohabiente de, credito_sol cs,cat_tipo_prestamo ctp , saldo s");
		query.append(" where co.id_credito_otorgado = crim.id_credito_otorgado ");
		query.append(" and co.num_renrivan = de.num_renrivan ");
		query.append(" and crim.id_conv_red_int_mor = cprm.id_conv_red_int_mor ");
		query.append(" and co.id_credito_sol = cs.id_credito_sol ");
		query.append(" and cs.id_cat_tipo_prestamo = ctp.id_cat_tipo_prestamo ");
		query.append(" and s.id_saldo = co.id_saldo");
		query.append(" and co.numero_prestamo = ? ");
		
		PreparedStatement prepStatement = null;
		try {
			prepStatement = connection.prepareStatement(query.toString());
			prepStatement.setBigDecimal(1, new BigDecimal(datosFiltro.getNumPrestamo()));
			System.out.print(query.toString());
			ResultSet result = prepStatement.executeQuery();
			
			// Only the first row is read; with no ORDER BY, the database decides which matching
			// row comes first.
			if(result.next()){	
				calendario.setFechaCalendarioPago(result.getDate("fecha_programada"));
				calendario.setPlazo(result.getInt("plazo"));
				calendario.setImporteProgramado(result.getDouble("pago_calculado"));
				calendario.setMontoConvenio(result.getDouble("monto"));
				calendario.setNombreCompleto(result.getString("nombre_completo"));
				calendario.setRfc(result.getString("rfc"));
				calendario.setNumPrestamo(result.getString("num_prestamo").toString());
				calendario.setFechaConvenio(result.getDate("fecha_firma_convenio"));
				calendario.setTipoPrestamo(result.getString("tipo_prestamo"));
			}
			else{
				System.out.print("[BBH] No Trajo Datos la Consulta 1");
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.print("[BBH] error en la consulta 1");
			return null;
		} finally {
			// Closing the statement also closes its result set; the connection stays open.
			try {
				if (prepStatement != null)
					prepStatement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return calendario;
	}

	/**
	 * Creates cal.getPlazo() entries numbered from 1, each due one month after the one before it,
	 * starting one month after cal's first due date. For each entry, one query sums the loan's
	 * payments whose id_forma_pag is 2 inside that entry's period. For example, a term of 3 gives
	 * three entries, due one, two and three months after the first due date. A SQL error aborts
	 * the whole list through the exception factory.
	 */
	public List<CalendarioPagosRedIntMoratoriosVO> obtenCalendarioPagos(CalendarioPagosRedIntMoratoriosVO cal){
		
		System.out.print("[BBH] Esta en el metodo ObtenCalendarioPagos");
		
		List<CalendarioPagosRedIntMoratoriosVO> lista = new ArrayList<CalendarioPagosRedIntMoratoriosVO>();
		CalendarioPagosRedIntMoratoriosVO calendarioVO = null;
		StringBuilder query = null;
		BigDecimal numPrestamo = new BigDecimal(datosFiltro.getNumPrestamo());
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		Statement statement = null;
		
		// With no first due date, no term, or a term of 0, the list comes back empty.
		if(cal.getFechaCalendarioPago() != null && cal.getPlazo() != null){
			for(int v = 0; v<cal.getPlazo(); v++){
				System.out.print("[BBH] Ahora va en el ciclo : " + v);
				Calendar calendar = Calendar.getInstance();
				query = new StringBuilder();
				calendarioVO = new CalendarioPagosRedIntMoratoriosVO();
				
				if(v==0){
					calendar.setTime(cal.getFechaCalendarioPago());
				}else{
					// Each date is built from the previous entry's date, so a clamped day carries
					// forward. Calendar.add moves a day past a shorter month's end to that month's
					// last day, and the later entries keep that earlier day.
					calendar.setTime(lista.get(v-1).getFechaPagoProgramado());
				}
	            
	            calendar.add(Calendar.MONTH, 1);
	            Date fechaCalculada = calendar.getTime();
	            calendarioVO.setFechaPagoProgramado(fechaCalculada);
	            
	            calendarioVO.setNumPagoProgramado(v+1);
				calendarioVO.setImporteProgramado(cal.getImporteProgramado());
				
				// The aggregates have no GROUP BY, so they always give one row. nvl turns an empty
				// sum or count into 0, while max(pp.fecha) stays null when no payment falls in the
				// period.
				query.append(" select nvl(sum(pp.monto),0) as monto, ");
				query.append(" max(pp.fecha)as fecha, ");
				query.append(" nvl(max(numero_fopi),0)as numero_fopi ");
				query.append(" from credito_otorgado co, pago_prestamo pp, forma_pago fp ");
				query.append(" where co.id_credito_otorgado = pp.id_credito_otorgado "); 
				query.append(" and pp.id_forma_pag = fp.id_forma_pag ");
				// The loan number goes into the SQL text as the BigDecimal's string form.
				query.append(" and co.numero_prestamo =  ").append(numPrestamo);
				query.append(" and fp.id_forma_pag = 2 ");
				
				// The first period runs from the agreement's first due date to the computed date,
				// with both ends included.
				if(v==0){
					String fechaInicial = dateFormatter.format(cal.getFechaCalendarioPago());
					String fechaFinal = dateFormatter.format(fechaCalculada);
					
					System.out.print("[BBH] Fecha Inicial : " + fechaInicial);
					System.out.print("[BBH] Fecha Final : " + fechaFinal);
					
					// The dd/MM/yyyy text from dateFormatter matches the '%d/%m/%Y' pattern given
					// to to_date. BETWEEN is inclusive; later periods leave out their start date, so
					// a payment dated on a due date counts only in the period that ends on it.
					query.append(" and pp.fecha between to_date( '").append(fechaInicial).append("' , '%d/%m/%Y') ");
					query.append(" and to_date( '").append(fechaFinal).append("', '%d/%m/%Y' ) ");
				}
				else{
					// The start is the previous entry's due date; that entry is already in lista
					// because every pass adds its own entry.
					String fechaInicial = dateFormatter.format(lista.get(v-1).getFechaPagoProgramado());
					String fechaFinal = dateFormatter.format(fechaCalculada);
					
					System.out.print("[BBH] Fecha Inicial : " + fechaInicial);
					System.out.print("[BBH] Fecha Final : " + fechaFinal);
					
					query.append(" and pp.fecha > to_date( '").append(fechaInicial).append("' , '%d/%m/%Y') ");
					query.append(" and pp.fecha <= to_date( '").append(fechaFinal).append("', '%d/%m/%Y' ) ");
				}
				
				try {
					statement = connection.createStatement();
					
					System.out.print(query.toString());
					ResultSet result = statement.executeQuery(query.toString());
					
					if(result.next()){
						
						// A null fecha means no payment in the period, so the real payment date
						// stays unset.
						if(result.getDate("fecha") != null){
							calendarioVO.setFechaRealPago(result.getDate("fecha"));
						}
						
						// A zero total leaves the amount and the real payment data unset for that
						// period; its saldo is what the period before it owed.
						if(result.getDouble("monto") > 0.00){
							calendarioVO.setMontoTotalPago(result.getDouble("monto"));
						}
						
						if(result.getInt("numero_fopi") > 0){
							calendarioVO.setNumerofopi(result.getInt("numero_fopi"));
						}
						
						// The first period has no previous entry, so its balance starts from the agreed amount
						if(v==0){
							calendarioVO.setSaldo(cal.getMontoConvenio() - result.getDouble("monto"));
						}else{
							// The saldo chains from the previous entry. For example, an agreement
							// of 1000 with payments of 200, none and 300 gives saldos 800, 800 and 500.
							calendarioVO.setSaldo(lista.get(v-1).getSaldo() - result.getDouble("monto"));
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
					System.out.print("[BBH] Entro al catch de la segunda consulta");
			 		// The error is rethrown as the factory's exception with code 103. This leaves
			 		// the loop, so no partial list is returned, but the finally block still closes
			 		// the statement first.
			 		throw ExceptionFactory.getInstance().createException(103, e);
				} finally {
					// Closing the statement also closes its result set; the connection stays open.
					try {
						if (statement != null)
							statement.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				
				
				// Every pass adds its entry, even when the query gave no row, so lista.get(v-1)
				// always exists on the next pass.
				lista.add(calendarioVO);
			}
		}
		
		return lista;
		
	}

	/**
	 * Overrides the inherited fill. It loads the compiled /reports/<reportName>.jasper from the
	 * classpath, so reportName must be set first, and fills it with calendarioList and the
	 * parameters. When loading or filling fails, it prints the JRException and returns null.
	 */
	public JasperPrint fillReport() {
		System.out.print("[BBH] Esta en el metodo fillreport");
		try {
			report = (JasperReport) JRLoader
					.loadObject(getClass().getResource(
							"/reports/" + reportName + ".jasper"));

			if (calendarioList != null && calendarioList.size() > 0) {
				print = JasperFillManager.fillReport(report, parameters, new JRBeanCollectionDataSource(calendarioList));
				
			} else {
				// An empty calendar uses JREmptyDataSource, whose no-argument form supplies one
				// blank record, so the header parameters still print.
				print = JasperFillManager.fillReport(report, parameters,
						new JREmptyDataSource());
			}
			return print;
		} catch (JRException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The values come from the calendario header, not from the argument, so findFechaPlazo must
	 * already have filled it.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		System.out.print("[BBH] Esta en el metodo fillparameters");
		
		parameters.put("monto_convenio", calendario.getMontoConvenio());
		parameters.put("fecha_convenio", calendario.getFechaConvenio());
		parameters.put("nombre_completo", calendario.getNombreCompleto());
		parameters.put("rfc", calendario.getRfc());
		parameters.put("tipo_prestamo", calendario.getTipoPrestamo());
		parameters.put("num_prestamo", calendario.getNumPrestamo());
	}
}
