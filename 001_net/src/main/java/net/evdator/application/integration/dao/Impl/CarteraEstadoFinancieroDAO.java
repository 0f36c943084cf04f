/*
 * Reads the month's loan portfolio figures that the financial statement service sums, using JPQL
 * through the GenericDao entity manager, and returns them as one line per loan type. Each query
 * method first builds the empty lines with lineas() or lineasIva(). It then runs a query through
 * filas(), bounded by inicioMes() and finMes() of the period asked, and adds one value object per
 * row to the line whose loan type id is the row's first column. Lines of types with no rows stay
 * in the result with empty lists and zero counts. The remaining public methods return lines from
 * the create* builders instead, whose sizes and amounts are drawn from the shared Random.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.persistence.Query;

import net.evdator.application.integration.dao.ICarteraEstadoFinancieroDAO;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.vo.CatTipoPrestamoVO;
import net.evdator.application.vo.CreditoCanceladoVO;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.EstadoFinancieroCapitalInteresVO;
import net.evdator.application.vo.EstadoFinancieroIVAVO;
import net.evdator.application.vo.EstadoFinancieroVO;
import net.evdator.application.vo.EstatusPrestamoVO;
import net.evdator.common.gdao.GenericDao;

/**
 * The lines of the monthly financial statement of the loan portfolio: one row per loan type
 * (cat_tipo_prestamo, in id order) holding, for the month of the date asked, the loans, payments,
 * refunds, discount orders, balances, portfolio rows (cartera_detalle) or counts of the line, with
 * the fields the service sums. Still randomly generated: the lines the service computes itself
 * from other lines, never asking this DAO for them.
 */
public class CarteraEstadoFinancieroDAO extends GenericDao implements ICarteraEstadoFinancieroDAO {

	/** id_estatus_pres of a live loan (current, current letter of credit, earlier debt), as the reports list them. */
	private static final List<Integer> CREDITO_VIGENTE = Arrays.asList(3, 5, 8);
	/** id_estatus_pres of a loan paid off (from 3 and from 5), as the balance update sets them. */
	private static final List<Integer> CREDITO_SALDADO = Arrays.asList(30, 50);
	/** id_estatus_pres of a cancelled loan, as the cancellation sets it. */
	private static final List<Integer> CREDITO_CANCELADO = Arrays.asList(10);

	/** e is the latest status of its loan before :fecha (by date, then by id). */
	private static final String ULTIMO_ESTATUS = " AND e.fechaEstatus < :fecha AND NOT EXISTS (SELECT e2.idEstatusPrestamo"
			+ " FROM EstatusPrestamo e2 WHERE e2.creditoOtorgado = e.creditoOtorgado AND e2.fechaEstatus < :fecha"
			+ " AND (e2.fechaEstatus > e.fechaEstatus OR (e2.fechaEstatus = e.fechaEstatus AND e2.idEstatusPrestamo > e.idEstatusPrestamo)))";

	/** d is the latest portfolio row of its loan before :fin (by date, then by id). */
	private static final String ULTIMA_CARTERA = " AND NOT EXISTS (SELECT d2.idCarteraDetalle FROM CarteraDetalle d2"
			+ " WHERE d2.creditoOtorgado = d.creditoOtorgado AND d2.cartera.fecha < :fin AND (d2.cartera.fecha > ca.fecha"
			+ " OR (d2.cartera.fecha = ca.fecha AND d2.idCarteraDetalle > d.idCarteraDetalle)))";

	/**
	 * One generator shared by all the create* builders; every call to them draws new list sizes
	 * and amounts from it.
	 */
	private Random random;

	/**
	 * Descriptions of the three placeholder loan types that createPrestamos builds, in this order;
	 * those generated types carry no id.
	 */
	private String[] descripcionesPrestamo = {"AUTOMOVILES", "ORDINARIO", "DAMNIFICADO"};
	
	public CarteraEstadoFinancieroDAO() {
		// Gives GenericDao the ModificaSalInd entity name; the queries below name their own
		// entities in their JPQL.
		super("net.evdator.application.integration.entity.ModificaSalInd");
		random = new Random();
	}

	private List<Double> getDoubles() {
		// A list of 0 to 19 random amounts, its size drawn from the same generator.
		return getDoubles(random.nextInt(20));
	}
	
	private List<Double> getDoubles(int size) {
		List<Double> list = new ArrayList<Double>(size);
		for (int i = 0; i < size; i++) {
			list.add(getDouble());
		}
		return list;
	}
	
	private Double getDouble() {
		// A random amount in [0, 99999): a fraction in [0, 1) scaled by a whole number from 0 to
		// 99999, e.g. 0.25 × 4000 = 1000.0; it is 0.0 whenever the whole number drawn is 0.
		return new Double(random.nextDouble() * random.nextInt(100000));
	}
	
	private List<EstadoFinancieroVO> createEstadosFinancieros() {
		// Random lines with granted loans, cancelled loans, numeroTrab and the three loan counts
		// set; balances, payments, refunds, orders and refinancings stay null, unlike the lines of
		// lineas().
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroCapitalInteresVO estadoFinanciero = new EstadoFinancieroCapitalInteresVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setCreditosOtorgados(createCreditos());
			// The counts are random amounts cut to long, so each lies from 0 to 99998.
			estadoFinanciero.setNumeroTrab(getDouble().longValue());
			estadoFinanciero.setNumeroCreditos(getDouble().longValue());
			estadoFinanciero.setNumeroCreditosSaldados(getDouble().longValue());
			estadoFinanciero.setCreditosCancelados(createCreditosCancelados());
			estadoFinanciero.setNumeroCreditosCancelados(getDouble().longValue());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}

	private List<EstadoFinancieroVO> createEstadosFinancierosSaldos() {
		// Random lines holding only balances; every other list stays null.
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroCapitalInteresVO estadoFinanciero = new EstadoFinancieroCapitalInteresVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setSaldo(createSaldos());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}

	private List<EstadoFinancieroVO> createEstadosFinancierosPrestamo() {
		// Random lines holding only payments.
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroCapitalInteresVO estadoFinanciero = new EstadoFinancieroCapitalInteresVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setPagoPrestamo(createPagoPrestamo());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}

	private List<EstadoFinancieroVO> createEstadosFinancierosPrestamoIVAVO() {
		// Random IVA lines with payments, granted loans and both IVA amounts set to random values.
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroIVAVO estadoFinanciero = new EstadoFinancieroIVAVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setPagoPrestamo(createPagoPrestamo());
			estadoFinanciero.setCreditosOtorgados(createCreditos());
			estadoFinanciero.setIva(getDouble());
			estadoFinanciero.setIvaFronterizo(getDouble());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}

	private List<EstadoFinancieroVO> createEstadosFinancierosOrdenDescuento() {
		// Random lines holding only discount orders.
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroCapitalInteresVO estadoFinanciero = new EstadoFinancieroCapitalInteresVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setOrdenDescuento(createOrdenesDescuento());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}
	
	private List<Saldo> createSaldos() {
		// Up to 19 balances with projected capital, projected interest and real interest;
		// capitalReal stays unset.
		List<Saldo> list = new ArrayList<Saldo>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			Saldo saldo = new Saldo();
			saldo.setCapitalProyectado(getDouble());
			saldo.setInteresProyectado(getDouble());
			saldo.setInteresReal(getDouble());
			list.add(saldo);
		}
		return list;
	}

	private List<PagoPrestamo> createPagoPrestamo() {
		// Up to 19 payments with random capital and interest.
		List<PagoPrestamo> list = new ArrayList<PagoPrestamo>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			PagoPrestamo prestamo = new PagoPrestamo();
			prestamo.setCapital(getDouble());
			prestamo.setInteres(getDouble());
			// The IVA field alternates by position, 0.15 on even and 0.10 on odd, so a list of 3
			// gets 0.15, 0.10, 0.15.
			if (i%2==0) {
				prestamo.setIva(0.15);
			} else {
				prestamo.setIva(0.10);
			}
			list.add(prestamo);
		}
		return list;
	}

	private List<CreditoOtorgadoVO> createCreditos() {
		// Up to 19 granted loans with random amounts; tasaIva alternates by position like the
		// payments' IVA, and tipoIva stays unset.
		List<CreditoOtorgadoVO> list = new ArrayList<CreditoOtorgadoVO>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			CreditoOtorgadoVO credito = new CreditoOtorgadoVO();
			credito.setCapitalOriginal(getDouble());
			credito.setInteresOriginal(getDouble());
			credito.setPrimaGarantia(getDouble());
			credito.setPrimaRenovacion(getDouble());
			credito.setImporteLiquido(getDouble());
			credito.setTasaIva(i%2==0 ? 0.15 : 0.10 );
			list.add(credito);
		}
		return list;
	}
	private List<CredRefinanciado> createCreditosRef() {
		List<CredRefinanciado> list = new ArrayList<CredRefinanciado>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			CredRefinanciado credito = new CredRefinanciado();
			credito.setCreditoOtorgadoByIdCreditoOtorgadoAnterior((CreditoOtorgado)createCreditos());
			credito.setCreditoOtorgadoByIdCreditoOtorgadoNuevo((CreditoOtorgado)createCreditos());
			
			list.add(credito);
		}
		return list;
	}

	private List<CreditoCanceladoVO> createCreditosCancelados() {
		// Up to 19 cancelled loans, each with random amounts and a status dated at the moment of
		// the call.
		List<CreditoCanceladoVO> list = new ArrayList<CreditoCanceladoVO>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			CreditoCanceladoVO creditoCancelado = new CreditoCanceladoVO();
			CreditoOtorgadoVO credito = new CreditoOtorgadoVO();
			credito.setCapitalOriginal(getDouble());
			credito.setInteresOriginal(getDouble());
			credito.setPrimaGarantia(getDouble());
			credito.setPrimaRenovacion(getDouble());
			credito.setImporteLiquido(getDouble());				
			creditoCancelado.setCredito(credito);
			creditoCancelado.setEstatus(createEstatus());
			list.add(creditoCancelado);
		}
		return list;
	}
	

	private List<OrdenDescuento> createOrdenesDescuento() {
		// Up to 19 discount orders with random amount and interest; the end quincena and year stay
		// unset.
		List<OrdenDescuento> list = new ArrayList<OrdenDescuento>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			OrdenDescuento orden = new OrdenDescuento();
			orden.setImporte(getDouble());
			orden.setInteres(getDouble());
			list.add(orden);
		}
		return list;
	}

	private EstatusPrestamoVO createEstatus() {
		// A status whose date is the current time; no id or status code is set.
		EstatusPrestamoVO prestamo = new EstatusPrestamoVO();
		Date fechaEstatus = new Date();
		prestamo.setFechaEstatus(fechaEstatus);
		return prestamo;
	}
	
	private List<CatTipoPrestamoVO> createPrestamos() {
		// One value object per entry of descripcionesPrestamo, with only the description set.
		List<CatTipoPrestamoVO> list = new ArrayList<CatTipoPrestamoVO>();
		for (String descripcion : descripcionesPrestamo) {
			CatTipoPrestamoVO prestamo = new CatTipoPrestamoVO();
			prestamo.setDescripcion(descripcion);
			list.add(prestamo);
		}
		return list;
	}
	
	/** The first day of the month of fecha. */
	private static java.sql.Date inicioMes(Date fecha) {
		// Calendar.getInstance uses the JVM's default time zone, so the month boundary is local
		// midnight.
		Calendar inicio = Calendar.getInstance();
		inicio.setTime(fecha);
		// Keeps year and month and sets day 1 at 00:00:00, e.g. day 17 at 14:05 becomes day 1 at
		// 00:00. set() leaves the milliseconds from the input, so the next line clears them.
		inicio.set(inicio.get(Calendar.YEAR), inicio.get(Calendar.MONTH), 1, 0, 0, 0);
		inicio.set(Calendar.MILLISECOND, 0);
		// The queries bind this as the inclusive lower bound :inicio.
		return new java.sql.Date(inicio.getTimeInMillis());
	}

	/** The first day of the month after that of fecha. */
	private static java.sql.Date finMes(Date fecha) {
		Calendar fin = Calendar.getInstance();
		// Starting from the month's start keeps the result on day 1, and add() carries the year: a
		// date in December gives day 1 of January of the next year.
		fin.setTime(inicioMes(fecha));
		fin.add(Calendar.MONTH, 1);
		// The queries bind this as the exclusive upper bound :fin, so the month's last day is
		// covered whatever its hour.
		return new java.sql.Date(fin.getTimeInMillis());
	}

	/** The rows of the query, its parameters given as name, value, name, value… */
	@SuppressWarnings("unchecked")
	private List<Object[]> filas(String jpql, Object... parametros) {
		// A new query is built on every call.
		Query query = getEntityManager().createQuery(jpql);
		// Walks the arguments two at a time, so parametros must hold an even count with every name
		// a String. For example, "inicio", start, "fin", end binds :inicio and :fin. A list value,
		// such as the status lists, fills an IN (:estatus) parameter.
		for (int i = 0; i < parametros.length; i += 2) {
			query.setParameter((String) parametros[i], parametros[i + 1]);
		}
		return query.getResultList();
	}

	/** One line per loan type, in id order, with empty lists and the counts at 0. */
	@SuppressWarnings("unchecked")
	private Map<Integer, EstadoFinancieroCapitalInteresVO> lineas() {
		// LinkedHashMap keeps the order of the query below, so values() returns the lines by loan
		// type id.
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = new LinkedHashMap<Integer, EstadoFinancieroCapitalInteresVO>();
		// Reads every loan type, those marked eliminado included. Each call reads the table again
		// and builds new lines, so no list is shared between calls.
		for (CatTipoPrestamo tipo : (List<CatTipoPrestamo>) getEntityManager().createQuery(
				"SELECT t FROM CatTipoPrestamo t ORDER BY t.idCatTipoPrestamo").getResultList()) {
			EstadoFinancieroCapitalInteresVO linea = new EstadoFinancieroCapitalInteresVO();
			linea.setTipoPrestamo(new CatTipoPrestamoVO(tipo.getIdCatTipoPrestamo(), tipo.getDescripcion(),
					tipo.getCodigoAutorizacion(), tipo.getCodigoCancelacion(), tipo.getEliminado()));
			// Lists start empty rather than null, so the query methods can add to them directly.
			// Those methods look a line up by the row's type id, which relies on every type id
			// read here being a key.
			linea.setCreditosOtorgados(new ArrayList<CreditoOtorgadoVO>());
			linea.setCreditosCancelados(new ArrayList<CreditoCanceladoVO>());
			linea.setCreditosRefinanciados(new ArrayList<CredRefinanciado>());
			linea.setSaldo(new ArrayList<Saldo>());
			linea.setPagoPrestamo(new ArrayList<PagoPrestamo>());
			linea.setDevolucion(new ArrayList<Devolucion>());
			linea.setOrdenDescuento(new ArrayList<OrdenDescuento>());
			// The counts start at 0 for the types the grouped counts leave out; numeroTrab is not
			// set here, and trabajadoresActivos sets it itself.
			linea.setNumeroCreditos(0L);
			linea.setNumeroCreditosCancelados(0L);
			linea.setNumeroCreditosSaldados(0L);
			lineas.put(tipo.getIdCatTipoPrestamo(), linea);
		}
		return lineas;
	}

	/** One IVA line per loan type, in id order, with empty payment and loan lists and the IVA at 0. */
	private Map<Integer, EstadoFinancieroIVAVO> lineasIva() {
		Map<Integer, EstadoFinancieroIVAVO> lineasIva = new LinkedHashMap<Integer, EstadoFinancieroIVAVO>();
		// Builds the capital-interest lines only to take their type and their empty payment and
		// loan lists; each IVA line holds those same list objects.
		for (Map.Entry<Integer, EstadoFinancieroCapitalInteresVO> linea : lineas().entrySet()) {
			EstadoFinancieroIVAVO lineaIva = new EstadoFinancieroIVAVO();
			lineaIva.setTipoPrestamo(linea.getValue().getTipoPrestamo());
			lineaIva.setPagoPrestamo(linea.getValue().getPagoPrestamo());
			lineaIva.setCreditosOtorgados(linea.getValue().getCreditosOtorgados());
			// Both IVA amounts stay 0; no query in this class fills them.
			lineaIva.setIva(0d);
			lineaIva.setIvaFronterizo(0d);
			lineasIva.put(linea.getKey(), lineaIva);
		}
		return lineasIva;
	}

	/**
	 * The latest portfolio row of each loan in the month (the balance update writes one a loan each
	 * time it runs): its loan type, capital balance, interest and IVA accrued, interest accrued not
	 * paid, and the loan's IVA type.
	 */
	private List<Object[]> carteraMes(Date periodoConsulta) {
		// ULTIMA_CARTERA keeps, of a loan's rows before :fin, only the one with the latest header
		// date, ties going to the highest detail id. The range test then keeps that row only if
		// its header falls in the month, so a loan whose latest row is in an earlier month gives
		// nothing. The type comes from the portfolio header, not from the loan's request. Columns
		// are: 0 type id, 1 capital balance, 2 interest accrued, 3 IVA accrued, 4 interest accrued
		// not paid, 5 IVA type.
		return filas("SELECT ca.catTipoPrestamo.idCatTipoPrestamo, d.saldoCapital, d.interesDevengado, d.ivaDevengado, d.intDevNoPagado,"
				+ " c.tipoIva FROM CarteraDetalle d JOIN d.cartera ca JOIN d.creditoOtorgado c WHERE ca.fecha >= :inicio AND ca.fecha < :fin"
				+ ULTIMA_CARTERA + " ORDER BY d.idCarteraDetalle", "inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta));
	}

	/** The month's portfolio rows: the interest and IVA accrued (as a payment's) and the loan's IVA type. */
	private List<EstadoFinancieroVO> ivaMes(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroIVAVO> lineas = lineasIva();
		// Each row adds one payment and one loan at the same position of the line's two lists, so
		// index i of pagoPrestamo and of creditosOtorgados comes from the same row.
		for (Object[] fila : carteraMes(periodoConsulta)) {
			PagoPrestamo devengado = new PagoPrestamo();
			devengado.setInteres((Double) fila[2]);
			devengado.setIva((Double) fila[3]);
			CreditoOtorgadoVO credito = new CreditoOtorgadoVO();
			credito.setTipoIva((String) fila[5]);
			// fila[0] is the Integer type id, which matches the map's keys.
			lineas.get(fila[0]).getPagoPrestamo().add(devengado);
			lineas.get(fila[0]).getCreditosOtorgados().add(credito);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	/** The loans granted in the month, with their capital, interest, premiums and net amount. */
	private List<EstadoFinancieroVO> otorgadosMes(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// The type comes from the loan's request (creditoSol). A loan belongs to the month its
		// fechaOtorgamiento falls in, from :inicio inclusive to :fin exclusive, and rows come in
		// loan id order.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, c.capitalOriginal, c.interesOriginal, c.primaGarantia,"
				+ " c.primaRenovacion, c.importeLiquido FROM CreditoOtorgado c JOIN c.creditoSol s"
				+ " WHERE c.fechaOtorgamiento >= :inicio AND c.fechaOtorgamiento < :fin ORDER BY c.idCreditoOtorgado",
				"inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta))) {
			CreditoOtorgadoVO credito = new CreditoOtorgadoVO();
			// Only the five amounts are copied; ids, dates and IVA fields stay unset.
			credito.setCapitalOriginal((Double) fila[1]);
			credito.setInteresOriginal((Double) fila[2]);
			credito.setPrimaGarantia((Double) fila[3]);
			credito.setPrimaRenovacion((Double) fila[4]);
			credito.setImporteLiquido((Double) fila[5]);
			lineas.get(fila[0]).getCreditosOtorgados().add(credito);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	/** The payments of the month not cancelled that have the given link: catTipoPagCaja or nomina. */
	private List<EstadoFinancieroVO> pagosMes(Date periodoConsulta, String origen) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// origen is pasted into the JPQL as a PagoPrestamo property name, so it must be one; the
		// callers pass catTipoPagCaja or nomina. The cancelado = '0' test drops cancelled
		// payments.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, p.capital, p.interes FROM PagoPrestamo p"
				+ " JOIN p.creditoOtorgado c JOIN c.creditoSol s WHERE p." + origen + " IS NOT NULL AND p.cancelado = '0'"
				+ " AND p.fecha >= :inicio AND p.fecha < :fin ORDER BY p.idPagoPrestamo",
				"inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta))) {
			PagoPrestamo pago = new PagoPrestamo();
			pago.setCapital((Double) fila[1]);
			pago.setInteres((Double) fila[2]);
			lineas.get(fila[0]).getPagoPrestamo().add(pago);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	/** The balances of the loans whose latest status before the date is a live one (CREDITO_VIGENTE). */
	private List<EstadoFinancieroVO> saldosVigentes(java.sql.Date fecha) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// A loan is kept when its latest status before fecha is 3, 5 or 8, with ULTIMO_ESTATUS
		// reading :fecha as an exclusive bound. A later status outside the list, e.g. 30 after 3,
		// drops the loan. Joining saldo gives one row per balance row of the loan.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, sa.capitalReal, sa.interesReal FROM EstatusPrestamo e"
				+ " JOIN e.creditoOtorgado c JOIN c.creditoSol s JOIN c.saldo sa WHERE e.catEstatusPres.idEstatusPres IN (:estatus)"
				+ ULTIMO_ESTATUS + " ORDER BY c.idCreditoOtorgado", "estatus", CREDITO_VIGENTE, "fecha", fecha)) {
			Saldo saldo = new Saldo();
			saldo.setCapitalReal((Double) fila[1]);
			saldo.setInteresReal((Double) fila[2]);
			lineas.get(fila[0]).getSaldo().add(saldo);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	/** Per loan type, how many loans took one of the statuses in the month. */
	private List<Object[]> cambiosMes(Date periodoConsulta, List<Integer> estatus) {
		// COUNT(DISTINCT) counts a loan once per type even when it took several of the statuses in
		// the month, e.g. both 30 and 50. The count is of statuses taken in the month, not the
		// loan's latest status. Types with no such loan return no row and keep the 0 from
		// lineas().
		return filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, COUNT(DISTINCT c.idCreditoOtorgado) FROM EstatusPrestamo e"
				+ " JOIN e.creditoOtorgado c JOIN c.creditoSol s WHERE e.catEstatusPres.idEstatusPres IN (:estatus)"
				+ " AND e.fechaEstatus >= :inicio AND e.fechaEstatus < :fin GROUP BY s.catTipoPrestamo.idCatTipoPrestamo",
				"estatus", estatus, "inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta));
	}

	/** The loans that took the cancelled status in the month, with that status' date. */
	private List<EstadoFinancieroVO> canceladosMes(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// Each cancelled status row in the month gives one entry, in status id order, so a loan
		// with two such rows appears twice.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, e.fechaEstatus, c.capitalOriginal, c.interesOriginal"
				+ " FROM EstatusPrestamo e JOIN e.creditoOtorgado c JOIN c.creditoSol s WHERE e.catEstatusPres.idEstatusPres IN (:estatus)"
				+ " AND e.fechaEstatus >= :inicio AND e.fechaEstatus < :fin ORDER BY e.idEstatusPrestamo", "estatus", CREDITO_CANCELADO,
				"inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta))) {
			CreditoCanceladoVO cancelado = new CreditoCanceladoVO();
			// Only the status date and the loan's original capital and interest are set.
			cancelado.setEstatus(new EstatusPrestamoVO());
			cancelado.getEstatus().setFechaEstatus((Date) fila[1]);
			cancelado.setCredito(new CreditoOtorgadoVO());
			cancelado.getCredito().setCapitalOriginal((Double) fila[2]);
			cancelado.getCredito().setInteresOriginal((Double) fila[3]);
			lineas.get(fila[0]).getCreditosCancelados().add(cancelado);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> creditosOtorgadosMes(Date periodoConsulta) {
		// creditosOtorgadosMes, primaGarantiaMes, importesLiquidos and primaRenovacionMes all
		// return otorgadosMes, whose loans carry every amount they name; each call runs the
		// queries again.
		return otorgadosMes(periodoConsulta);
	}

	public List<EstadoFinancieroVO> primaGarantiaMes(Date periodoConsulta) {
		return otorgadosMes(periodoConsulta);
	}
	public static void main(String[] args) {
		List<EstadoFinancieroVO> list = new CarteraEstadoFinancieroDAO().creditosOtorgadosMes(null);
		System.out.println(list.size());
	}

	public List<EstadoFinancieroVO> importesLiquidos(Date periodoConsulta) {
		return otorgadosMes(periodoConsulta);
	}

	
	public List<EstadoFinancieroVO> primaRenovacionMes(Date periodoConsulta) {
		return otorgadosMes(periodoConsulta);
	}

	public List<EstadoFinancieroVO> cancelacionesPeriodosActuales(Date periodoConsulta) {
		// The month's cancellations from canceladosMes, under the loan's own type.
		return canceladosMes(periodoConsulta);
	}

	/**
	 * The balances projected in the month on an assumed payment: the projection of the balance update
	 * (algoritmoProyeccion) repeats the loan's latest payroll payment and moves fecha_proy past the
	 * real balance's date; the real update sets both dates alike.
	 */
	public List<EstadoFinancieroVO> recuperacionSuposicionPago(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, sa.capitalProyectado, sa.interesProyectado FROM CreditoOtorgado c"
				+ " JOIN c.creditoSol s JOIN c.saldo sa WHERE sa.fechaProy >= :inicio AND sa.fechaProy < :fin AND sa.fechaProy > sa.fechaReal"
				+ " ORDER BY c.idCreditoOtorgado", "inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta))) {
			// Only the projected capital and interest are set. A balance whose fechaProy falls in
			// the month but equals fechaReal came from a real update and is left out.
			Saldo saldo = new Saldo();
			saldo.setCapitalProyectado((Double) fila[1]);
			saldo.setInteresProyectado((Double) fila[2]);
			lineas.get(fila[0]).getSaldo().add(saldo);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> pagoPrestamoEnCaja(Date periodoConsulta) {
		// Payments that have a catTipoPagCaja link.
		return pagosMes(periodoConsulta, "catTipoPagCaja");
	}

	public List<EstadoFinancieroVO> devoluciones(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// Refunds by their own date in the month, under the type of the refunded loan's request,
		// in refund id order.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, d.capital, d.interes FROM Devolucion d"
				+ " JOIN d.creditoOtorgado c JOIN c.creditoSol s WHERE d.fecha >= :inicio AND d.fecha < :fin ORDER BY d.idDevolucion",
				"inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta))) {
			Devolucion devolucion = new Devolucion();
			devolucion.setCapital((Double) fila[1]);
			devolucion.setInteres((Double) fila[2]);
			lineas.get(fila[0]).getDevolucion().add(devolucion);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> pagoPrestamoNomina(Date periodoConsulta) {
		// Payments that have a nomina link.
		return pagosMes(periodoConsulta, "nomina");
	}

	/**
	 * The discount orders of the month: each order once for each quincena of the month (2 × month - 1
	 * and 2 × month) its span covers, with its amount, interest (0 if it has none) and end.
	 */
	public List<EstadoFinancieroVO> ajustePorAplicacionPagoReal(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		Calendar mes = Calendar.getInstance();
		mes.setTime(periodoConsulta);
		// Calendar.MONTH counts from 0, so month index m owns quincenas 2m+1 and 2m+2; e.g. March,
		// index 2, gives quincenas 5 and 6.
		for (int quincena = 2 * mes.get(Calendar.MONTH) + 1; quincena <= 2 * mes.get(Calendar.MONTH) + 2; quincena++) {
			// Year and quincena fold into year × 100 + quincena, so spans crossing a year compare
			// in order. An order from quincena 20 of year Y-1 to quincena 5 of Y has bounds
			// 100Y-80 and 100Y+5, which matches 100Y+5 but not 100Y+6. An order covering both
			// quincenas of the month is added once for each.
			for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, o.importe, COALESCE(o.interes, 0.0), o.quincenaFin, o.anioFin"
					+ " FROM OrdenDescuento o JOIN o.creditoOtorgado c JOIN c.creditoSol s WHERE o.anioInicio * 100 + o.quincenaIni <= :quincena"
					+ " AND o.anioFin * 100 + o.quincenaFin >= :quincena ORDER BY o.idOrdenDescuento", "quincena",
					mes.get(Calendar.YEAR) * 100 + quincena)) {
				OrdenDescuento orden = new OrdenDescuento();
				// Amount, interest and the end quincena and year are copied; the start of the span
				// is not.
				orden.setImporte((Double) fila[1]);
				orden.setInteres((Double) fila[2]);
				orden.setQuincenaFin((Integer) fila[3]);
				orden.setAnioFin((Integer) fila[4]);
				lineas.get(fila[0]).getOrdenDescuento().add(orden);
			}
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> interesPorDevengar(Date periodoConsulta) {
		// Balances of loans live at the end of the month. finMes makes the status bound day 1 of
		// the next month, so a status taken on the month's last day counts.
		return saldosVigentes(finMes(periodoConsulta));
	}

	
	public List<EstadoFinancieroVO> trabajadoresActivos(Date periodoConsulta) {
		// the holders with a live loan of the type at the end of the month (the service adds every line's count)
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// lineas() leaves numeroTrab unset, so every line gets 0 before the counts arrive.
		for (EstadoFinancieroCapitalInteresVO linea : lineas.values()) {
			linea.setNumeroTrab(0L);
		}
		// COUNT(DISTINCT) on numRenrivan counts a holder with two live loans of one type once, but
		// once in each line when the loans are of different types.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, COUNT(DISTINCT c.derechohabiente.numRenrivan) FROM EstatusPrestamo e"
				+ " JOIN e.creditoOtorgado c JOIN c.creditoSol s WHERE e.catEstatusPres.idEstatusPres IN (:estatus)" + ULTIMO_ESTATUS
				+ " GROUP BY s.catTipoPrestamo.idCatTipoPrestamo", "estatus", CREDITO_VIGENTE, "fecha", finMes(periodoConsulta))) {
			lineas.get(fila[0]).setNumeroTrab((Long) fila[1]);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> creditosVigentes(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// Applies the same live-loan test as trabajadoresActivos at day 1 of the next month, but
		// counts loans instead of holders.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, COUNT(DISTINCT c.idCreditoOtorgado) FROM EstatusPrestamo e"
				+ " JOIN e.creditoOtorgado c JOIN c.creditoSol s WHERE e.catEstatusPres.idEstatusPres IN (:estatus)" + ULTIMO_ESTATUS
				+ " GROUP BY s.catTipoPrestamo.idCatTipoPrestamo", "estatus", CREDITO_VIGENTE, "fecha", finMes(periodoConsulta))) {
			lineas.get(fila[0]).setNumeroCreditos((Long) fila[1]);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> creditosSaldadosMes(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// Counts loans that took status 30 or 50 within the month, whatever their status
		// afterwards.
		for (Object[] fila : cambiosMes(periodoConsulta, CREDITO_SALDADO)) {
			lineas.get(fila[0]).setNumeroCreditosSaldados((Long) fila[1]);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> interesDevengadoIva(Date periodoConsulta) {
		// Both IVA methods return the ivaMes lines: accrued interest and IVA as payments, paired
		// by position with the loan's IVA type.
		return ivaMes(periodoConsulta);
	}

	public List<EstadoFinancieroVO> sumatoriaIvaPorZona(Date periodoConsulta) {
		return ivaMes(periodoConsulta);
	}

	/**
	 * The loans cancelled in the month (status 10) that were granted in an earlier year, as
	 * cancelacionesPeriodosAnterioresPeriodoActual counts them: their interest and IVA type.
	 */
	public List<EstadoFinancieroVO> cancelacionesPeriodosAnteriores(Date periodoConsulta) {
		Calendar anio = Calendar.getInstance();
		// inicioMes gives day 1 at 00:00, and moving to January makes anio the first instant of
		// the year. For a period in March of year Y, a loan granted in December of Y-1 counts and
		// one granted in January of Y does not.
		anio.setTime(inicioMes(periodoConsulta));
		anio.set(Calendar.MONTH, Calendar.JANUARY);
		// IVA lines, so each loan's interest and IVA type go to creditosOtorgados; the payment
		// list stays empty.
		Map<Integer, EstadoFinancieroIVAVO> lineas = lineasIva();
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, c.interesOriginal, c.tipoIva FROM EstatusPrestamo e"
				+ " JOIN e.creditoOtorgado c JOIN c.creditoSol s WHERE e.catEstatusPres.idEstatusPres IN (:estatus) AND e.fechaEstatus >= :inicio"
				+ " AND e.fechaEstatus < :fin AND c.fechaOtorgamiento < :anio ORDER BY e.idEstatusPrestamo", "estatus", CREDITO_CANCELADO,
				"inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta), "anio", new java.sql.Date(anio.getTimeInMillis()))) {
			CreditoOtorgadoVO credito = new CreditoOtorgadoVO();
			credito.setInteresOriginal((Double) fila[1]);
			credito.setTipoIva((String) fila[2]);
			lineas.get(fila[0]).getCreditosOtorgados().add(credito);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> interedesDevengadoNeto(Date periodoConsulta) {
		// Random IVA lines from createEstadosFinancierosPrestamoIVAVO; periodoConsulta is not
		// read.
		return createEstadosFinancierosPrestamoIVAVO();
	}


	/** The refinancings whose new loan was granted in the month, under the refinanced loan's type. */
	public List<EstadoFinancieroVO> creditoRefinanciado(Date periodoConsula) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// Only the refinancing's capital and interest are set, not its links to the two loans;
		// rows come in refinancing id order.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, r.capital, r.interes FROM CredRefinanciado r"
				+ " JOIN r.creditoOtorgadoByIdCreditoOtorgadoAnterior a JOIN a.creditoSol s JOIN r.creditoOtorgadoByIdCreditoOtorgadoNuevo n"
				+ " WHERE n.fechaOtorgamiento >= :inicio AND n.fechaOtorgamiento < :fin ORDER BY r.idCredRefinanciado",
				"inicio", inicioMes(periodoConsula), "fin", finMes(periodoConsula))) {
			CredRefinanciado refinanciado = new CredRefinanciado();
			refinanciado.setCapital((Double) fila[1]);
			refinanciado.setInteres((Double) fila[2]);
			lineas.get(fila[0]).getCreditosRefinanciados().add(refinanciado);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	/** The interest accrued that the month's portfolio rows hold (as a payment's interest). */
	public List<EstadoFinancieroVO> interesDevengadoCartera(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// Uses each loan's latest row of the month and only its interest accrued (column 2).
		for (Object[] fila : carteraMes(periodoConsulta)) {
			PagoPrestamo devengado = new PagoPrestamo();
			devengado.setInteres((Double) fila[2]);
			lineas.get(fila[0]).getPagoPrestamo().add(devengado);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> modificacionesIndividualesSaldosPorLinea(Date periodoConsulta) {
		// Random lines from createEstadosFinancieros; periodoConsulta is not read.
		return createEstadosFinancieros();
	}

	/** The balances the month before's portfolio rows hold: capital, and interest accrued not paid (as a balance's). */
	public List<EstadoFinancieroVO> saldoInicioMes(Date periodoConsulta) {
		Calendar anterior = Calendar.getInstance();
		anterior.setTime(inicioMes(periodoConsulta));
		// add() steps back one month and carries the year, so a period in January reads December
		// of the year before. A loan with no portfolio row in that month is absent.
		anterior.add(Calendar.MONTH, -1);
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		for (Object[] fila : carteraMes(anterior.getTime())) {
			Saldo saldo = new Saldo();
			// The capital balance goes to capitalReal, and the interest accrued not paid (column
			// 4) goes to interesReal.
			saldo.setCapitalReal((Double) fila[1]);
			saldo.setInteresReal((Double) fila[4]);
			lineas.get(fila[0]).getSaldo().add(saldo);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	/**
	 * The loans cancelled in the month by a refinancing: the cancellation's date with the
	 * refinanced loan (anterior) and the loan that replaced it (nuevo).
	 */
	public List<EstadoFinancieroVO> cancelacionesPeriodosAnterioresPeriodoActual(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// The comma join with EstatusPrestamo, tied by e.creditoOtorgado = a, keeps refinancings
		// whose anterior loan took status 10 in the month. A refinancing gives one entry per such
		// status row, under the anterior loan's type. Columns 2 to 7 are the anterior loan's grant
		// date and amounts; 8 and 9 are the nuevo loan's capital and interest.
		for (Object[] fila : filas("SELECT s.catTipoPrestamo.idCatTipoPrestamo, e.fechaEstatus, a.fechaOtorgamiento, a.capitalOriginal,"
				+ " a.interesOriginal, a.importeLiquido, a.primaGarantia, a.primaRenovacion, n.capitalOriginal, n.interesOriginal"
				+ " FROM CredRefinanciado r JOIN r.creditoOtorgadoByIdCreditoOtorgadoAnterior a JOIN a.creditoSol s"
				+ " JOIN r.creditoOtorgadoByIdCreditoOtorgadoNuevo n, EstatusPrestamo e WHERE e.creditoOtorgado = a"
				+ " AND e.catEstatusPres.idEstatusPres IN (:estatus) AND e.fechaEstatus >= :inicio AND e.fechaEstatus < :fin"
				+ " ORDER BY e.idEstatusPrestamo", "estatus", CREDITO_CANCELADO,
				"inicio", inicioMes(periodoConsulta), "fin", finMes(periodoConsulta))) {
			// Both loans are held as CreditoOtorgado entities, as CredRefinanciado links them;
			// they are created here and never persisted.
			CreditoOtorgado anterior = new CreditoOtorgado();
			anterior.setFechaOtorgamiento((Date) fila[2]);
			anterior.setCapitalOriginal((Double) fila[3]);
			anterior.setInteresOriginal((Double) fila[4]);
			anterior.setImporteLiquido((Double) fila[5]);
			anterior.setPrimaGarantia((Double) fila[6]);
			anterior.setPrimaRenovacion((Double) fila[7]);
			CreditoOtorgado nuevo = new CreditoOtorgado();
			nuevo.setCapitalOriginal((Double) fila[8]);
			nuevo.setInteresOriginal((Double) fila[9]);
			CreditoCanceladoVO cancelado = new CreditoCanceladoVO();
			cancelado.setEstatus(new EstatusPrestamoVO());
			cancelado.getEstatus().setFechaEstatus((Date) fila[1]);
			cancelado.setCreditore(new CredRefinanciado());
			cancelado.getCreditore().setCreditoOtorgadoByIdCreditoOtorgadoAnterior(anterior);
			cancelado.getCreditore().setCreditoOtorgadoByIdCreditoOtorgadoNuevo(nuevo);
			lineas.get(fila[0]).getCreditosCancelados().add(cancelado);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public List<EstadoFinancieroVO> creditosCanceladosMes(Date periodoConsulta) {
		Map<Integer, EstadoFinancieroCapitalInteresVO> lineas = lineas();
		// Counts loans cancelled in the month through cambiosMes with status 10.
		for (Object[] fila : cambiosMes(periodoConsulta, CREDITO_CANCELADO)) {
			lineas.get(fila[0]).setNumeroCreditosCancelados((Long) fila[1]);
		}
		return new ArrayList<EstadoFinancieroVO>(lineas.values());
	}

	public Boolean estadoFinancieroSave(ModificaSalInd modSalInd) {
		return true;
	}

	public List<EstadoFinancieroVO> modificacionesIndividualesSaldosTotales(
			Date periodoConsulta) {
		// Random lines holding payments only; periodoConsulta is not read.
		return createEstadosFinancierosPrestamo();
	}

	public List<EstadoFinancieroVO> saldoAlFinalDelMes(Date periodoConsulta) {
		// Random lines holding discount orders only.
		return createEstadosFinancierosOrdenDescuento();
	}

	public List<EstadoFinancieroVO> impuestoAlValorAgregadoNeto(
			Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> interesDevengadoNeto(Date periodoConsulta) {
		return createEstadosFinancierosPrestamoIVAVO();
	}

	public List<EstadoFinancieroVO> saldoTotalFinMes(Date periodoConsulta) {
		// This method and totalAFinDeMes both return random balance lines.
		return createEstadosFinancierosSaldos();
	}

	public List<EstadoFinancieroVO> totalAFinDeMes(Date periodoConsulta) {
		return createEstadosFinancierosSaldos();
	}

}
