/*
 * Builds a Jasper report that reconciles discount orders against payroll deductions for the
 * filter's quincena and year. generateReport seeds a fixed 17-row list, with one row per report
 * line, in inicializarListas. It then runs three grouped SQL queries whose rows overwrite list
 * slots chosen by classification, computes each row's share of the total original discount, and
 * fills and exports the compiled template. listDescuentos is state shared by all these steps, and
 * the slot indexes used later assume the seeding has already run. When no row counts any loan, the
 * report is not built and an exception with code 3017 is raised instead.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.ConciliacionODVsNomina;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.Quincena;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ReporteGlobalConciliacionODVsNomina extends Report implements
		IReport {
	/**
	 * Raw list of ConciliacionODVsNomina rows. Each index is a fixed report row, and the row order
	 * is the order in which the data source feeds the template.
	 */
	private List listDescuentos;
	public ReporteGlobalConciliacionODVsNomina(Connection connection,
			FiltroVO filtro) {
		super(connection, filtro);
	}

	/**
	 * Order matters: reportName must be set before fillReport builds the template path, and the
	 * list must be seeded before the queries write into its slots. Returns null when filling or
	 * exporting fails.
	 */
	public ReporteVO generateReport() {
		reportName = "ReporteGlobalConciliacionODVsNomina";
		exportType = datosFiltro.getFormato();
		// Reseeds the list on every call, so a repeated call starts from fresh rows instead of
		// carrying over earlier amounts.
		inicializarListas();
		
		getDataFromQuery();

		if (validaReporte()) {
			fillParameters();

			if (fillReport() != null) {

				String generatedName = exportReport();
				if (generatedName != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;
				}
			}

			// Reached when fillReport gives null or exportReport gives no file name.
			return null;

		} else {
			throw ExceptionFactory.getInstance().createException(3017);
		}

	}

	/**
	 * Loads /reports/<reportName>.jasper from the classpath and fills it with the shared
	 * parameters, using listDescuentos as a bean data source. A JRException is printed and turned
	 * into a null return, which generateReport reads as failure.
	 */
	public JasperPrint fillReport() {
		try {
			report = (JasperReport) JRLoader.loadObject(this.getClass()
					.getResource("/reports/" + reportName + ".jasper"));
			print = JasperFillManager.fillReport(report, parameters,
					new JRBeanCollectionDataSource(listDescuentos));
		} catch (JRException e) {
			e.printStackTrace();
			return null;
		}
		return print;
	}

	/**
	 * For quincena 5, the title ends in "Quincena 5/" followed by the filter's year. Both notes
	 * are built fresh on each call.
	 */
	private void fillParameters() {
		parameters.put("TITULO", "Reporte Global de la Quincena "
				+ datosFiltro.getQuincena() + "/" + datosFiltro.getAnio());	
		parameters.put("NOTA", getNota1());
		parameters.put("NOTA2", getNota2());
	}

	/**
	 * Adds the loan counts of all rows. The result is true only if at least one row has a count
	 * above zero, which means at least one query returned data.
	 */
	private boolean validaReporte() {
		int suma = 0;

		for (int i = 0; i < listDescuentos.size(); i++) {

			suma += ((ConciliacionODVsNomina) listDescuentos.get(i))
					.getNumPrestamos().intValue();
		}

		return suma > 0;
	}

	/**
	 * Runs three queries in order: deduction classifications, the zero-projected-balance rows, and
	 * credit classifications. Each result row replaces a seeded slot. Percentages are computed
	 * only after all three passes.
	 */
	private void getDataFromQuery() {

		ConciliacionODVsNomina c = null;
		// Classification 13 appears in both sets. Because the credit pass runs last, a credit row
		// for 13 replaces slot 9 and is flagged as credit.
		String clasDesc="(4,5,6,7,8,10,11,12,13,14)";
		String clasCred="(9,13,15,19,22)";
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
						
			ps = connection.prepareStatement(getQuery(clasDesc));			
			rs = ps.executeQuery();

			while (rs.next()) {

				c = new ConciliacionODVsNomina();

				// NULL aggregates are stored as 0, so later sums and divisions never meet a null
				// value.
				c.setNumPrestamos(rs.getObject(1) != null ? rs.getInt(1) : 0);
				c.setDescQuinOriginal(rs.getObject(2) != null ? rs.getDouble(2)
						: new Double(0).doubleValue());
				c.setDescQuinAplicado(rs.getObject(3) != null ? rs.getDouble(3)
						: new Double(0).doubleValue());
				c.setClasificacion(rs.getObject(4) != null ? rs.getInt(4) : 0);
				// The credit flag tells deduction rows from credit rows. The seeded rows at
				// indexes 12 to 16 carry TRUE.
				c.setCredito(Boolean.FALSE);
				
				ordenarList(c);
			}
			
			// Closes the first statement before the variables are reused. The finally block only
			// sees the last statement and result set.
			rs.close();
			ps.close();
			// Returns classification 4 only, limited to credits whose projected capital is zero.
			ps = connection.prepareStatement(getQuerySaldoCero());			
			rs = ps.executeQuery();

			while (rs.next()) {

				c = new ConciliacionODVsNomina();
				c.setDescripcion("Saldado proyectado en cero, tienen estatus vigente y su descuento coincide con la orden de descuento vigente");
				
				c.setNumPrestamos(rs.getObject(1) != null ? rs.getInt(1) : 0);
				c.setDescQuinOriginal(rs.getObject(2) != null ? rs.getDouble(2)
						: new Double(0).doubleValue());
				c.setDescQuinAplicado(rs.getObject(3) != null ? rs.getDouble(3)
						: new Double(0).doubleValue());
				c.setClasificacion(rs.getObject(4) != null ? rs.getInt(4) : 0);				
				c.setCredito(Boolean.FALSE);
												
				// Written straight to slot 11 because ordenarList would send classification 4 to
				// slot 2. Grouping on a single fixed classification gives at most one row.
				listDescuentos.set(11, c);
			}
			
			rs.close();
			ps.close();
			ps = connection.prepareStatement(getQuery(clasCred));			
			rs = ps.executeQuery();

			while (rs.next()) {

				c = new ConciliacionODVsNomina();

				c.setNumPrestamos(rs.getObject(1) != null ? rs.getInt(1) : 0);
				c.setDescQuinOriginal(rs.getObject(2) != null ? rs.getDouble(2)
						: new Double(0).doubleValue());
				c.setDescQuinAplicado(rs.getObject(3) != null ? rs.getDouble(3)
						: new Double(0).doubleValue());
				c.setClasificacion(rs.getObject(4) != null ? rs.getInt(4) : 0);
				c.setCredito(Boolean.TRUE);
				
				ordenarList(c);
			}
			
			// Runs after all passes, so the total used as the divisor includes both deduction rows
			// and credit rows.
			calcularPorcentaje();

		} catch (SQLException e) {
			e.printStackTrace();
			// SQL failures become application exception 103, and the finally block still closes
			// the last result set and statement.
			throw ExceptionFactory.getInstance().createException(103, e);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Same aggregate as getQuery, plus a join to saldo that keeps only rows whose
	 * capital_proyectado is set and equal to 0. The classification is fixed at 4.
	 */
	private String getQuerySaldoCero(){
		StringBuffer q=new StringBuffer();
		
		// Columns 1 to 4 are the count, the order amount sum, the current discount sum and the
		// classification. getDataFromQuery reads them in this exact order.
		q.append("SELECT COUNT(cer.id_con_esp_recuperado), ").
		append("SUM(od.importe), ").
		append("SUM(cer.descuento_actual), ").
		append("cer.clasificacion ").
		append("FROM con_esp_recuperado cer, credito_otorgado co, orden_descuento od, saldo sal ").
		append("WHERE cer.id_credito_otorgado = co.id_credito_otorgado ").
		append("AND od.id_credito_otorgado = co.id_credito_otorgado ").
		append("AND sal.id_saldo = co.id_saldo ").
		append("AND (sal.capital_proyectado IS NOT NULL AND sal.capital_proyectado = 0) ").
		append("AND od.id_orden_descuento =  ").
		append("(SELECT MAX(id_orden_descuento)FROM orden_descuento WHERE id_credito_otorgado = co.id_credito_otorgado ").
		append("AND (").append(datosFiltro.getQuincena()).append(" BETWEEN quincena_ini AND quincena_fin) AND ( ").append(
				datosFiltro.getAnio()).append(" BETWEEN anio_inicio AND anio_fin)) ").
		append("AND cer.descuento_actual IS NOT NULL ").
		append("AND od.id_cat_tipo_od = 1 ").		
		append("AND cer.quincena = ").append(datosFiltro.getQuincena()).append(" AND cer.anio = ").append(
		datosFiltro.getAnio()).append(" AND cer.clasificacion = 4").
		append(" GROUP BY cer.clasificacion ");
		
		return q.toString();
	}

	/**
	 * clasificacion must be a parenthesised SQL list such as "(9,13)", because it is appended
	 * directly after IN. The subquery takes, for each credit, the highest orden_descuento id whose
	 * quincena and year ranges contain the filter values, restricted to type 1 orders. The result
	 * has one row per classification found.
	 */
	private String getQuery(String clasificacion) {

		StringBuffer qd = new StringBuffer();

		qd.append("SELECT COUNT(cer.id_con_esp_recuperado), ").append(
				"SUM(od.importe), ").append("SUM(cer.descuento_actual), ")
				.append("cer.clasificacion ").append(
						"FROM con_esp_recuperado cer, credito_otorgado co, orden_descuento od ").append(
						"WHERE cer.id_credito_otorgado = co.id_credito_otorgado ").append(
						"AND od.id_credito_otorgado = co.id_credito_otorgado ").append(
								"AND od.id_orden_descuento =  ").append("(SELECT MAX(id_orden_descuento)FROM orden_descuento WHERE id_credito_otorgado = co.id_credito_otorgado ").append(
						"AND (").append(datosFiltro.getQuincena()).append(" BETWEEN quincena_ini AND quincena_fin) AND ( ").append(
						datosFiltro.getAnio()).append(" BETWEEN anio_inicio AND anio_fin)) ")
						.append("AND cer.descuento_actual IS NOT NULL ")
						.append("AND od.id_cat_tipo_od = 1 ").append(
						"AND cer.quincena = ").append(
						datosFiltro.getQuincena()).append(
						" AND cer.anio = ").append(datosFiltro.getAnio())
						.append(" AND cer.clasificacion IN  ").append(clasificacion).append(
						" GROUP BY cer.clasificacion ");

		return qd.toString();
	}

	/**
	 * Moves a result row into its fixed slot and sets its description. A classification not listed
	 * here, such as 1, matches no case, so the row is dropped and the seeded row stays.
	 */
	private void ordenarList(ConciliacionODVsNomina ob) {

		switch (ob.getClasificacion()) {

		case 4:
			ob.setDescripcion("Descuento en personales");
			listDescuentos.set(2, ob);
			break;
		case 5:
			ob.setDescripcion("Descuento aplicado en adicionales");
			listDescuentos.set(6, ob);
			break;
		case 6:
			ob.setDescripcion("Descuento aplicado en FOVISSSTE");
			listDescuentos.set(5, ob);
			break;
		case 7:
			ob.setDescripcion("Otros pagos, pagos registrados en línea");
			listDescuentos.set(8, ob);
			break;
		case 8:
			ob.setDescripcion("Descuento aplicado en pago caja");
			listDescuentos.set(7, ob);
			break;
		case 9:
			ob.setDescripcion("Créditos otorgados en ramos manuales");
			listDescuentos.set(15, ob);
			break;
		case 10:
			ob.setDescripcion("Sin descuento anteriores para regularizar");
			listDescuentos.set(1, ob);
			break;
		case 11:
			ob.setDescripcion("Devoluciones, descuentos que se siguen aplicando aun cuando su quincena final de proyección ya terminó");
			listDescuentos.set(10, ob);
			break;
		case 12:
			ob.setDescripcion("Sin descuento que tienen vigencia en la quincena");
			listDescuentos.set(0, ob);
			break;
		case 13:
			ob.setDescripcion("Descuento diferente a la orden de descuento vigente o al descuento original");
			listDescuentos.set(9, ob);
			break;
		case 14:
			ob.setDescripcion("Descuento extemporaneo no ordenado por RENRIVAN con saldo mayor a cero");
			listDescuentos.set(3, ob);
			break;
		case 15:
			ob.setDescripcion("Créditos de acreditados que no se encontraron en ninguna quincena dentro del THC");
			listDescuentos.set(14, ob);
			break;
		case 19:
			// Builds the same filter-dependent text as the seeded row, so the description does not
			// change when the row is replaced.
			ob.setDescripcion("Créditos de los que no se tiene registro del acreditado en la quincena "+datosFiltro.getQuincena()+"/"+datosFiltro.getAnio()+" dentro del THC");
			listDescuentos.set(13, ob);
			break;
		case 22:
			ob.setDescripcion("Créditos de trabajadores que actualmente no tienen plaza");
			listDescuentos.set(16, ob);
			break;
		case 26:
			ob.setDescripcion("Créditos que no se conciliaron pues no se cuenta con la información de nóminas");
			listDescuentos.set(12, ob);	
			break;
		case 115:
			ob.setDescripcion("Descuento aplicado en varias quincenas");
			listDescuentos.set(4, ob);
			break;
		}

	}

	/**
	 * Uses the quincena of the current system date, not the filter's, so the note reflects when
	 * the report is run.
	 */
	private String getNota1() {

		String nota = "Nota: Esta conciliación se realizó al corte de la Quincena ";
		Quincena quin=DateUtil.getQuincenaByDate(new Date());

		nota += String.valueOf(quin.getQuincena()) + " del THC";

		return nota;
	}

	/**
	 * The first month and year come from the date DateUtil returns for the filter's quincena. The
	 * day, month and year that follow come from the current date.
	 */
	private String getNota2() {

		String nota = "Nota 2: La conciliación se realizó tomando todos los préstamos personales vigentes vs las Ordenes de Descuento con el respaldo de Préstamos de ";
		Calendar fecha = Calendar.getInstance();
		fecha.setTime(DateUtil.getDateFromQuincena(datosFiltro.getQuincena(),
				datosFiltro.getAnio()));

		// Calendar.MONTH is zero-based, and this matches the Calendar constants that getMesLetra
		// switches on.
		nota += getMesLetra(fecha.get(Calendar.MONTH));
		nota += " " + String.valueOf(datosFiltro.getAnio());
		fecha.setTime(new Date());
		nota += " y la tabla de ordenes de descuento al "
				+ fecha.get(Calendar.DATE) + " de "
				+ getMesLetra(fecha.get(Calendar.MONTH));
		nota += " del " + fecha.get(Calendar.YEAR);

		return nota;
	}

	/**
	 * Any value other than January through November, including an out-of-range value, falls to the
	 * default and yields "Diciembre".
	 */
	private String getMesLetra(int mes) {
		String m = null;
		switch (mes) {
		case Calendar.JANUARY: {
			m = "Enero";
			break;
		}
		case Calendar.FEBRUARY: {
			m = "Febrero";
			break;
		}
		case Calendar.MARCH: {
			m = "Marzo";
			break;
		}
		case Calendar.APRIL: {
			m = "Abril";
			break;
		}
		case Calendar.MAY: {
			m = "Mayo";
			break;
		}
		case Calendar.JUNE: {
			m = "Junio";
			break;
		}
		case Calendar.JULY: {
			m = "Julio";
			break;
		}
		case Calendar.AUGUST: {
			m = "Agosto";
			break;
		}
		case Calendar.SEPTEMBER: {
			m = "Septiembre";
			break;
		}
		case Calendar.OCTOBER: {
			m = "Octubre";
			break;
		}
		case Calendar.NOVEMBER: {
			m = "Noviembre";
			break;
		}
		default: {
			m = "Diciembre";
			break;
		}

		}

		return m;
	}

	/**
	 * Seeds 17 rows in report order. Each list index is the slot that ordenarList and the
	 * saldo-cero pass write to. Indexes 2 and 11 both carry classification 4, which is why slot 11
	 * is filled directly rather than through ordenarList. Rows from index 12 onward are marked as
	 * credit.
	 */
	private void inicializarListas() {

		listDescuentos = new ArrayList();
		ConciliacionODVsNomina ob = null;

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(12);
		ob.setDescripcion("Sin descuento que tienen vigencia en la quincena");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(10);
		ob.setDescripcion("Sin descuento anteriores para regularizar");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(4);
		ob.setDescripcion("Descuento en personales");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(14);
		ob
				.setDescripcion("Descuento extemporaneo no ordenado por RENRIVAN con saldo mayor a cero");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(115);
		ob.setDescripcion("Descuento aplicado en varias quincenas");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(6);
		ob.setDescripcion("Descuento aplicado en FOVISSSTE");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(5);
		ob.setDescripcion("Descuento aplicado en adicionales");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(8);
		ob.setDescripcion("Descuento aplicado en pago caja");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(7);
		ob.setDescripcion("Otros pagos, pagos registrados en línea");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(13);
		ob
				.setDescripcion("Descuento diferente a la orden de descuento vigente o al descuento original");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(11);
		ob.setDescripcion("Devoluciones, descuentos que se siguen aplicando aun cuando su quincena final de proyección ya terminó");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(4);
		ob.setDescripcion("Saldado proyectado en cero, tienen estatus vigente y su descuento coincide con la orden de descuento vigente");
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(26);
		ob.setDescripcion("Créditos que no se conciliaron pues no se cuenta con la información de nóminas");
		ob.setCredito(Boolean.TRUE);
		listDescuentos.add(ob);
		
		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(19);
		ob.setDescripcion("Créditos de los que no se tiene registro del acreditado en la quincena "+datosFiltro.getQuincena()+"/"+datosFiltro.getAnio()+" dentro del THC");
		ob.setCredito(Boolean.TRUE);
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(15);
		ob.setDescripcion("Créditos de acreditados que no se encontraron en ninguna quincena dentro del THC");
		ob.setCredito(Boolean.TRUE);
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(9);
		ob.setDescripcion("Créditos otorgados en ramos manuales");
		ob.setCredito(Boolean.TRUE);
		listDescuentos.add(ob);

		ob = new ConciliacionODVsNomina();
		ob.setClasificacion(22);
		ob.setDescripcion("Créditos de trabajadores que actualmente no tienen plaza");
		ob.setCredito(Boolean.TRUE);
		listDescuentos.add(ob);

	}
	
	/**
	 * Makes two passes: the first adds up descQuinOriginal over all rows, and the second stores
	 * each row's share of that sum. For example, rows of 200 and 50 give a total of 250, so their
	 * shares are 0.8 and 0.2. If the total is 0, double division gives NaN for every row instead
	 * of throwing.
	 */
	private void calcularPorcentaje(){
		
		double sumaDqo=0;
		
		int i=0;
		
		for(i=0;i<listDescuentos.size();i++){
			
			sumaDqo+=((ConciliacionODVsNomina) listDescuentos.get(i)).getDescQuinOriginal();
		}
		
		for(i=0;i<listDescuentos.size();i++){
			
			ConciliacionODVsNomina ob=(ConciliacionODVsNomina) listDescuentos.get(i);
			
			ob.setPorcentaje(ob.getDescQuinOriginal()/sumaDqo);
			
			listDescuentos.set(i, ob);
		}
	}
}
