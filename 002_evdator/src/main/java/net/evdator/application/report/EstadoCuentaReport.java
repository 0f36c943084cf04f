/*
 * Builds the parameter map and data source for a JasperReports account-statement report for one
 * granted credit, then fills and exports it. generateReport runs validate, which stores the credit
 * in a field, then fillParameters, then fillReport and exportReport. fillParameters queries the
 * database through the inherited connection for the address, reduction payments, refunds,
 * comments, legends and term unit. It also totals the per-quincena payment rows carried by the
 * filter. The instance fields accumulate these results, and the parameter map is read once by
 * fillReport, so each instance is meant for a single generation.
 */
package net.evdator.application.report;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.CatColonia;
import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Direccion;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.application.utils.NumberToLetters;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.QuincenaEstadoCuentaVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class EstadoCuentaReport extends Report implements IReport {

	/**
	 * Set by validate from the filter; fillDireccion and the TITULO parameter read it, so validate
	 * must run before fillParameters.
	 */
	CreditoOtorgado creditoOtorgado;
	Direccion direccion = new Direccion();
	CatColonia colonia = new CatColonia();
	CatDelMunicipio municipio = new CatDelMunicipio();
	/**
	 * Running totals built by fillPagos; they start at zero and only grow, so calling fillPagos
	 * twice would double them.
	 */
	Integer numPagosNomina = 0;
	Integer quincenaAnio = 0;
	Integer anioQuincena = 0;
	Integer numPagosCaja = 0;
	BigDecimal pagosNomina = BigDecimal.ZERO;
	BigDecimal pagosCaja = BigDecimal.ZERO;
	Integer numPagosReduccion = 0;
	BigDecimal pagosReduccion = BigDecimal.ZERO;
	BigDecimal saldoQuincenaVencida = BigDecimal.ZERO;
	/**
	 * Current quincena as year*100 plus a 1 to 24 half-month index; stays null when the filter has
	 * no quincena rows.
	 */
	Integer quincenaVencida;
	BigDecimal saldoFavor = BigDecimal.ZERO;
	// Devoluciones
	Integer numDev = 0;
	BigDecimal montoDev = BigDecimal.ZERO;
	// IVA
	String anioIVA = "";
	String montoIVA = "";
	
	BigDecimal excencionInteres = BigDecimal.ZERO;

	public EstadoCuentaReport(Connection connection, FiltroVO filtro) {
		super(connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		// validate has to come first because fillParameters dereferences the creditoOtorgado field
		// it sets.
		validate();
		fillParameters();
		reportName = this.datosFiltro.getReportName();
		exportType = this.datosFiltro.getFormato();
		// A null from fillReport means the compiled report could not be loaded or filled, and the
		// method then returns null without exporting.
		if (fillReport() != null) {
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters() {
		fillDireccion();
		fillPagos();
		fillDevoluciones();
		fillCuadroIVA();
		// Packs year and quincena into one sortable integer: year Y with quincena 7 becomes
		// Y*100+7, so it sorts after quincena 6 of the same year and before quincena 1 of year
		// Y+1.
		quincenaAnio = this.datosFiltro.getCreditoOtorgado().getAnioInicial().intValue() * 100
				+ (this.datosFiltro.getCreditoOtorgado().getQuincenaInicial()).intValue();
		anioQuincena = this.datosFiltro.getCreditoOtorgado().getAnioFinal().intValue() * 100
				+ (this.datosFiltro.getCreditoOtorgado().getQuincenaFinal()).intValue();
		parameters.put("CREDITO_OTORGADO", this.datosFiltro.getCreditoOtorgado());
		parameters.put("quincenaAnio", quincenaAnio);
		parameters.put("ANIOQUINCENA", anioQuincena);
		parameters.put("TITULO", "TITULO DE PRUEBA");
		parameters.put("DIRECCION", direccion);
		parameters.put("CAT_COLONIA", colonia);
		parameters.put("CAT_DEL_MUNICIPIO", municipio);
		// Replaces the earlier TITULO entry in the map, since a map keeps one value per key.
		parameters.put("TITULO", "ESTADO DE CUENTA - "
				+ creditoOtorgado.getCreditoSol().getCatTipoPrestamo().getDescripcion().toUpperCase());
		parameters.put("NUM_PAGOS_CAJA", numPagosCaja);
		parameters.put("PAGO_CAJA", pagosCaja);
		parameters.put("NUM_PAGO_NOMINA", numPagosNomina);
		parameters.put("PAGO_NOMINA", pagosNomina);
		parameters.put("NUM_PAGO_REDUCCION", numPagosReduccion);
		parameters.put("PAGO_REDUCCION", pagosReduccion);
		parameters.put("HASTA_QUINCENA_VENCIDA", quincenaVencida);
		parameters.put("SALDO_QUINCENA_VENCIDA", saldoQuincenaVencida);
		parameters.put("SALDO_FAVOR", saldoFavor);
		parameters.put("OBSERVACIONES", getObservaciones());
		parameters.put("SALDO_LETRAS", getSaldoLetras());
		parameters.put("PLAZO", getPlazo());
		// Devoluciones
		parameters.put("NUMDEV", this.numDev);
		parameters.put("MONTODEV", this.montoDev);
		parameters.put("LEYENDA", this.getLeyenda());
		// IVA
		parameters.put("ANIOIVA", anioIVA);
		parameters.put("MONTOIVA", montoIVA);
		parameters.put("EXCENCION_INTERES", excencionInteres);
		
		// Runs after the parameters are set; it rewrites the quincena list that fillReport later
		// hands to the data source, so the report rows get month abbreviations only for pensioner
		// entries.
		if(isPensionado(this.datosFiltro.getCreditoOtorgado().getCatPagaduria().getCatRamo())) fillDesdeHasta();
	}

	/**
	 * Sums payroll and cashier payments over the filter's quincena rows, takes the balance from
	 * the last row, and then counts reduction payments in the database.
	 */
	private void fillPagos() {
		QuincenaEstadoCuentaVO pagoQuincena = null;
		if (this.datosFiltro.getQuincenaEstadoCuentaVO() != null
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().size() > 0) {

			for (QuincenaEstadoCuentaVO pago : this.datosFiltro
					.getQuincenaEstadoCuentaVO()) {
				// A row counts toward the payroll payment total only when its payroll quincena
				// value is non-zero; with numQuincenas 4 and quincenasNomina 1 it adds 4 + 1 - 1 =
				// 4.
				if (!pago.getQuincenasNomina().equals(0)) {
					numPagosNomina += (pago.getNumQuincenas().intValue()
							+ pago.getQuincenasNomina().intValue() - 1);
				}
				if (!pago.getQuincenasCaja().equals(0)) {
					numPagosCaja += (pago.getNumQuincenas().intValue()
							+ pago.getQuincenasCaja().intValue() - 1);
				}
				BigDecimal quincenasNomina = new BigDecimal(pago
						.getNumQuincenas().intValue());
				BigDecimal quincenasCaja = new BigDecimal(pago
						.getNumQuincenas().intValue());
				
				// Amount per quincena times the number of quincenas in the row, via doubles; a row
				// paying 250.00 over 4 quincenas adds 1000 to pagosNomina.
				pagosNomina = pagosNomina.add(new BigDecimal(pago
						.getPagoNomina().doubleValue())
						.multiply(new BigDecimal(quincenasNomina.doubleValue())));
				pagosCaja = pagosCaja.add(new BigDecimal(pago.getPagoCaja()
						.doubleValue())
						.multiply(new BigDecimal(quincenasCaja.doubleValue())));
				// After the loop this holds the last row, whose saldo is the balance the statement
				// reports.
				pagoQuincena = pago;
			}

		    saldoFavor = (saldoQuincenaVencida.signum() == -1) ? saldoQuincenaVencida.multiply(new BigDecimal(-1)): BigDecimal.ZERO ;
			// A positive saldo is an overdue balance. Otherwise it is negated into a credit
			// balance: a saldo of -150.5 gives saldoFavor 150.5 and an overdue balance of 0.
			if (pagoQuincena.getSaldo() > 0) 
			{
				saldoQuincenaVencida = new BigDecimal(pagoQuincena.getSaldo().doubleValue());
			} 
			else 
			{
				saldoFavor = new BigDecimal(pagoQuincena.getSaldo().doubleValue());
				saldoFavor=saldoFavor.multiply(new BigDecimal(-1));
				saldoQuincenaVencida = new BigDecimal(0);
			}
			
			// Quincena actual en formato AAAAQQ
			Calendar cal=new GregorianCalendar();  
			Calendar.getInstance();
			Integer anio=cal.get(Calendar.YEAR);
			Integer mes=cal.get(Calendar.MONTH);
			Integer dia=cal.get(Calendar.DATE);
			// Two half-months per month: month index 2 (March) gives (3*2)-1 = 5, and day 20 adds
			// 20/15 = 1, giving quincena 6. Days 1 to 14 add 0. Math.min caps days 30 and 31,
			// where dia/15 is 2, at 1.
			quincenaVencida=(anio)*100+((((mes+1)*2)-1)+Math.min(dia/15, 1));
		}
		
		
		try {
			// An aggregate query always returns one row; NVL makes the sum 0 instead of null when
			// no payment matches the fixed form and type ids.
			String sql = "select "
						+"   count (id_pago_prestamo) num_pagos, "
						+"NVL (sum ( monto ) , 0 ) pag_reduccion "
						+"from "
						+"    pago_prestamo pp, forma_pago fp, cat_tipo_pag_caja tpc "
						+"where "
						+"    pp.id_forma_pag         = fp.id_forma_pag "
						+"and "
						+"    pp.id_cat_tipo_pag_caja = tpc.id_cat_tipo_pag_caja "
						+"    and id_forma_pago       = 1 "
						+"    and id_tipo_pag_caja    = 2 "
						+"    and id_credito_otorgado = ? ";
			PreparedStatement preparedStatement = connection
					.prepareStatement(sql);
			// The credit id passes through intValue before being bound as a long, so ids beyond
			// the int range would be truncated.
			preparedStatement.setLong(1, this.datosFiltro.getCreditoOtorgado()
					.getIdCreditoOtorgado().intValue());
			ResultSet resultSet = preparedStatement.executeQuery();
			if (resultSet.next()) {
				numPagosReduccion = resultSet.getInt("num_pagos");
				pagosReduccion = resultSet.getBigDecimal("pag_reduccion");
			}
			resultSet.close();
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			// SQL failures are wrapped under code 103 and rethrown, which stops generateReport
			// before any report is filled.
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}

	/**
	 * Joins every non-blank payment comment for the credit into one line, each prefixed with " -
	 * ", so two comments A and B give " - A - B". Only spaces are stripped when testing for blank
	 * text.
	 */
	private String getObservaciones() {
		StringBuilder observaciones = new StringBuilder("");
		String guion = " - ";
		try {
			PreparedStatement preparedStatement = connection
					.prepareStatement("select comentario from pago_prestamo where id_credito_otorgado = ?");
			preparedStatement.setLong(1, this.datosFiltro.getCreditoOtorgado()
					.getIdCreditoOtorgado().intValue());
			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				String comentario = resultSet.getString("comentario");
				if (comentario != null
						&& !comentario.replace(" ", "").equals("")) {
					observaciones.append(guion);
					observaciones.append(comentario);
				}
			}
			resultSet.close();
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
		return observaciones.toString();
	}
	
	/**
	 * Returns MESES when the credit's payroll branch is listed as a non-deleted pensioner branch,
	 * otherwise QUINCENAS, the unit the report prints next to the term.
	 */
	private String getPlazo() {
		try
		{
			PreparedStatement preparedStatement = connection.prepareStatement("Select id_cat_ramo from cat_r_pensionado where id_cat_ramo = ? and eliminado = 0 ");
			preparedStatement.setLong(1, this.datosFiltro.getCreditoOtorgado().getCatPagaduria().getId().getIdCatRamo().intValue());
			ResultSet resultSet = preparedStatement.executeQuery();
			if(resultSet.next())
			{
				// Result set and statement are closed before the early return, because that path
				// skips the closing calls below.
				resultSet.close();
				preparedStatement.close();
				return "MESES";
			}
			resultSet.close();
			preparedStatement.close();
		}
		catch(SQLException e){
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
		return "QUINCENAS";		
	}

	/**
	 * Fields are first set to empty strings so the report prints blanks rather than nulls when the
	 * beneficiary has no address row.
	 */
	private void fillDireccion() {
		direccion.setCalle("");
		direccion.setNumExt("");
		direccion.setNumInt("");
		colonia.setDescripcion("");
		colonia.setCodigoPostal("");
		municipio.setDescripcion("");
		try {
			String sql = "select "
						+ "    d.calle, "
						+ "    d.num_ext ,"
						+ "    d.num_int,"
						+ "    c.descripcion colonia,"
						+ "    m.descripcion municipio,"
						+ "    c.codigo_postal "
						+ "from "
						+ "    dh_direccion dd,"
						+ "    direccion d,"
						+ "    cat_colonia c,"
						+ "    cat_codigo_postal cp,"
						+ "    cat_del_municipio m "
						+ "where "
						+ "    dd.id_direccion = d.id_direccion "
						+ "    and d.id_cat_colonia = c.id_cat_colonia "
						+ "    and c.codigo_postal = cp.codigo_postal "
						+ "    and cp.id_cat_del_municipio = m.id_cat_del_municipio "
						+ "    and cp.id_cat_entidad_fed = m.id_cat_entidad_fed "
					    + "\t   and dd.num_renrivan = ? ";
			PreparedStatement preparedStatement = connection
					.prepareStatement(sql);
			preparedStatement.setLong(1, creditoOtorgado.getDerechohabiente().getNumRenrivan().intValue());
						
			ResultSet resultSet = preparedStatement.executeQuery();
			// When several address rows match, each overwrites the previous one, so the last row
			// returned is the one printed.
			while (resultSet.next()) {
				direccion.setCalle(resultSet.getString("calle"));
				direccion.setNumExt(resultSet.getString("num_ext"));
				direccion.setNumInt(resultSet.getString("num_int"));
				colonia.setDescripcion(resultSet.getString("colonia"));
				colonia.setCodigoPostal(resultSet.getString("codigo_postal"));
				municipio.setDescripcion(resultSet.getString("municipio"));
			}
			resultSet.close();
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}

	/**
	 * Copies the credit from the filter into the field used by the other fill methods, and asks
	 * ExceptionFactory for errors 3001 and 3000 when the credit or the connection is null.
	 */
	private void validate() {
		this.creditoOtorgado = datosFiltro.getCreditoOtorgado();
		if (creditoOtorgado == null) {
			ExceptionFactory
					.getInstance()
					.createException(3001,
							new NullPointerException(
									"CreditoOtorgado no debe ser nulo."));
		}
		if (this.connection == null) {
			ExceptionFactory
					.getInstance()
					.createException(3000,
							new NullPointerException(
									"Debe especificar una conexion a la base de datos."));
		}
	}

	@Override
	public JasperPrint fillReport() {
		try {
			// The compiled template is read from the classpath at /reports/<reportName>.jasper, so
			// reportName must be set before this call.
			this.report = (JasperReport) JRLoader.loadObject(getClass()
					.getResource("/reports/" + reportName + ".jasper"));
			

			// With rows, each quincena bean becomes a detail line. Without rows, an empty data
			// source still lets the report render from its parameters alone.
			if (this.datosFiltro.getQuincenaEstadoCuentaVO() != null
					&& this.datosFiltro.getQuincenaEstadoCuentaVO().size() > 0) {

				this.print = JasperFillManager.fillReport(this.report,
						this.parameters, new JRBeanCollectionDataSource(
								this.datosFiltro.getQuincenaEstadoCuentaVO()));
			} else {
				this.print = JasperFillManager.fillReport(this.report,
						this.parameters, new JREmptyDataSource());
			}

		} catch (JRException e) {
			e.printStackTrace();
			return null;
		}
		return this.print;
	}

	/**
	 * Spells out in capital letters the overdue balance, or the credit balance when there is no
	 * overdue balance, as words plus cents over 100.
	 */
	private String getSaldoLetras() {
		
		BigDecimal saldoLetras= BigDecimal.ZERO;
		
		// BigDecimal.equals also compares scale, so only a zero with scale 0 matches here. A zero
		// with another scale falls through and is converted to words.
		if(this.saldoQuincenaVencida.equals(new BigDecimal(0)))
		{
			if(this.saldoFavor.equals(new BigDecimal(0)))
			{
				return "CERO PESOS 00/100 MN";
			}
			else
			{
				saldoLetras = this.saldoFavor;
			}
		}
		else
		{
			saldoLetras = this.saldoQuincenaVencida;
		}

		// Rounding mode 0 rounds away from zero: 1234.561 becomes 1234.57, so integerPart is 1234
		// and decimal is "57".
		saldoLetras = BigDecimal.valueOf(saldoLetras.doubleValue()).setScale(2, 0);
		Integer integerPart = 0;
		String decimal = "00"; 
		
		int pos = saldoLetras.toString().indexOf(".");
		if(pos != -1)
		{
			integerPart = Integer.parseInt(saldoLetras.toString().substring(0, pos));
			// After setScale(2) the text always has two digits after the point, so pos+3 stays
			// within the string.
			decimal = saldoLetras.toString().substring(pos+1, pos+3);	
		}
		else
		{
			integerPart = Integer.parseInt(saldoLetras.toString());
		}
		
		
		return new NumberToLetters().convertirLetras( integerPart.intValue() ).toUpperCase() + " " + decimal + "/100 MN";
	}

	/**
	 * Returns the live map itself; callers that change it change what fillReport passes to the
	 * template.
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}

	// Permite ajustar el formato de los datos Desde y Hasta en las
	// Quincenas
	private void fillDesdeHasta() {
		// For pensioner rows, splits each desde/hasta value into its first four digits, kept as
		// the year, and the next two digits. Those two digits, 01 to 12, become a month
		// abbreviation, and any other value gives "00".
		int i = 0;
		Integer desde = 0;
		Integer hasta = 0;
		List<QuincenaEstadoCuentaVO> quincenaEstadoCuentaVOList = new ArrayList<QuincenaEstadoCuentaVO>();
		if (this.datosFiltro.getQuincenaEstadoCuentaVO() != null
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().size() > 0) {

			for (QuincenaEstadoCuentaVO pago : this.datosFiltro.getQuincenaEstadoCuentaVO()) {
				desde = pago.getDesde();
				hasta = pago.getHasta();
				// The values are assumed to have at least six digits; a shorter value makes
				// substring throw StringIndexOutOfBoundsException.
				String desdeString = desde.toString();
				String hastaString = hasta.toString();
				// desde and hasta are cut to the year for every row, but only pensioner rows are
				// written back through the setters below.
				desde = Integer.parseInt(desdeString.substring(0, 4));
				hasta = Integer.parseInt(hastaString.substring(0, 4));
				if (pago.getPensionado()) {
					pago.setDesde(desde);
					pago.setHasta(hasta);

					if (desdeString.substring(4, 6).equalsIgnoreCase("01")) {
						pago.setQuincenaDesde("EN");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"02")) {
						pago.setQuincenaDesde("FB");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"03")) {
						pago.setQuincenaDesde("MR");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"04")) {
						pago.setQuincenaDesde("AB");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"05")) {
						pago.setQuincenaDesde("MY");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"06")) {
						pago.setQuincenaDesde("JN");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"07")) {
						pago.setQuincenaDesde("JL");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"08")) {
						pago.setQuincenaDesde("AG");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"09")) {
						pago.setQuincenaDesde("SP");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"10")) {
						pago.setQuincenaDesde("OC");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"11")) {
						pago.setQuincenaDesde("NV");
					} else if (desdeString.substring(4, 6).equalsIgnoreCase(
							"12")) {
						pago.setQuincenaDesde("DC");
					} else {
						pago.setQuincenaDesde("00");
					}

					if (hastaString.substring(4, 6).equalsIgnoreCase("01")) {
						pago.setQuincenaHasta("EN");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"02")) {
						pago.setQuincenaHasta("FB");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"03")) {
						pago.setQuincenaHasta("MR");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"04")) {
						pago.setQuincenaHasta("AB");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"05")) {
						pago.setQuincenaHasta("MY");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"06")) {
						pago.setQuincenaHasta("JN");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"07")) {
						pago.setQuincenaHasta("JL");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"08")) {
						pago.setQuincenaHasta("AG");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"09")) {
						pago.setQuincenaHasta("SP");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"10")) {
						pago.setQuincenaHasta("OC");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"11")) {
						pago.setQuincenaHasta("NV");
					} else if (hastaString.substring(4, 6).equalsIgnoreCase(
							"12")) {
						pago.setQuincenaHasta("DC");
					} else {
						pago.setQuincenaHasta("00");
					}
				}
				quincenaEstadoCuentaVOList.add(pago);
				i++;
				pago = new QuincenaEstadoCuentaVO();
			}
			// The new list holds the same bean objects in the same order and replaces the filter's
			// list that fillReport reads.
			this.datosFiltro
					.setQuincenaEstadoCuentaVO(quincenaEstadoCuentaVOList);
		}
	}

	/**
	 * A branch counts as pensioner when at least one non-deleted row in cat_r_pensionado has its
	 * id.
	 */
	private boolean isPensionado(CatRamo ramo) {
		boolean pensionado=false;
		try {
			String sql = "select count(id_cat_ramo) count from cat_r_pensionado "
						+ " WHERE eliminado='0' "
						+ "AND id_cat_Ramo = ? ";
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			// Dereferences the branch passed in, so a payroll entity without a branch fails here
			// with a NullPointerException.
			preparedStatement.setLong(1, ramo.getIdCatRamo().intValue());
			ResultSet resultSet = preparedStatement.executeQuery();
			
			if (resultSet.next()) {
				Integer count = resultSet.getInt("count");
				
				if(count>0)pensionado=true;
			}
					
			resultSet.close();
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}		
		
		return pensionado;
	}

	/**
	 * Counts the credit's refunds and totals capital, interest and IVA into one amount: refunds of
	 * 100 capital, 20 interest and 3.20 IVA give montoDev 123.20.
	 */
	private void fillDevoluciones() {

		BigDecimal aux = BigDecimal.ZERO;
		try {
			String sql = "select "
						+ "count (id_devolucion) num_dev, "
						+ "NVL( sum(capital),0) sum_capital, "
						+ "NVL ( sum(interes),0) sum_interes,"
						+ "NVL ( sum(iva),0) sum_iva "
						+ "from "
						+ "devolucion "
						+ "where "
						+ "id_credito_otorgado = ?";

			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			
			preparedStatement.setLong(1, this.datosFiltro.getCreditoOtorgado().getIdCreditoOtorgado().intValue());
			ResultSet resultSet = preparedStatement.executeQuery();
			
			if (resultSet.next()) {
				numDev = resultSet.getInt("num_dev");
				// Each sum is wrapped in NVL, so the additions never meet a null even when the
				// credit has no refunds.
				aux = (resultSet.getBigDecimal("sum_capital")).add(resultSet.getBigDecimal("sum_interes"));
				montoDev = aux.add(resultSet.getBigDecimal("sum_iva"));
			}
			
			resultSet.close();
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
	}

	// Recupera leyenda del periodo en Excepcion al interes para el
	// reporte
	private String getLeyenda() {
		StringBuilder Leyenda = new StringBuilder("");
		String guion = " - ";
		try {
			// The date text from DateToString is placed inside quotes in the SQL string, so the
			// database must accept that text as a date literal.
			PreparedStatement preparedStatement = connection
					.prepareStatement("select "
							+ "leyenda "
							+ "from cat_excepcion_int where  fecha_inicio <= '"
							+ DateToString.ChangeToDate(this.datosFiltro
									.getCreditoOtorgado()
									.getFechaOtorgamiento())
							+ "' and fecha_fin >= '"
							+ DateToString.ChangeToDate(this.datosFiltro
									.getCreditoOtorgado()
									.getFechaOtorgamiento()) + "' ");
			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				String leyenda = resultSet.getString("leyenda");
				if (leyenda != null && !leyenda.replace(" ", "").equals("")) {
					Leyenda.append(guion);
					Leyenda.append(leyenda);
				}
			}
			resultSet.close();
			preparedStatement.close();
		} catch (SQLException e) {
			e.printStackTrace();
			throw ExceptionFactory.getInstance().createException(103, e);
		}
		return Leyenda.toString();
	}
	
	// IVA
	private void fillCuadroIVA() {	
		
		// The year and amount lists are tested on the first row, but the loop reads both lists
		// from the last row, relying on that row's year list being at least as long as its amount
		// list.
		if (this.datosFiltro.getQuincenaEstadoCuentaVO() != null
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().size() > 0
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().get(0).getAnioIVAList()!= null
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().get(0).getAnioIVAList().size() > 0
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().get(0).getMontoIVAList()!= null
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().get(0).getMontoIVAList().size() > 0
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().get(this.datosFiltro.getQuincenaEstadoCuentaVO().size() - 1).getMontoIVAList()!= null) {				
			
			for (int i=0; i< this.datosFiltro.getQuincenaEstadoCuentaVO().get(this.datosFiltro.getQuincenaEstadoCuentaVO().size() - 1).getMontoIVAList().size(); i++) {
				Double monto = this.datosFiltro.getQuincenaEstadoCuentaVO().get(this.datosFiltro.getQuincenaEstadoCuentaVO().size() - 1).getMontoIVAList().get(i);
				int decimalPlace = 2;
				BigDecimal bd = BigDecimal.valueOf(monto);
				// Rounds away from zero to cents: 10.001 becomes 10.01.
				bd = bd.setScale(decimalPlace, BigDecimal.ROUND_UP);
				monto = bd.doubleValue();
				
				Integer anio = this.datosFiltro.getQuincenaEstadoCuentaVO().get(this.datosFiltro.getQuincenaEstadoCuentaVO().size() - 1).getAnioIVAList().get(i);
				
				String montoString = ""+monto;
				String anioString = ""+anio;
				// Pads the shorter text with leading spaces so the year sits over its amount. For
				// amount 1234.5 (6 characters) and a 4-digit year, j runs from 0 to 6*1.5-4 = 5,
				// adding 6 spaces to the year.
				if(montoString.length() > anioString.length()){
					for(int j = 0; j <= (montoString.length()*1.5)-anioString.length(); j++)
						anioString = " " + anioString;
				} else {
					for(int j = 0; j <= (anioString.length()*1.5)-montoString.length(); j++)
						montoString = " " + montoString;
				}
				// Each pair is followed by five spaces, so consecutive years and amounts form
				// aligned columns.
				anioIVA += anioString + "     ";
				montoIVA += montoString + "     ";
			}
		}
		
		// Excencion al interes IVA
		if (this.datosFiltro.getQuincenaEstadoCuentaVO() != null 
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().size() > 0 
				&& this.datosFiltro.getQuincenaEstadoCuentaVO().get(this.datosFiltro.getQuincenaEstadoCuentaVO().size() - 1).getExcencionInteres() != null ) {
			// Taken only from the last row; when that value is null the field keeps its initial
			// zero.
			excencionInteres = new BigDecimal(this.datosFiltro.getQuincenaEstadoCuentaVO().get(this.datosFiltro.getQuincenaEstadoCuentaVO().size() - 1).getExcencionInteres().doubleValue());
		}
		
	}

}
