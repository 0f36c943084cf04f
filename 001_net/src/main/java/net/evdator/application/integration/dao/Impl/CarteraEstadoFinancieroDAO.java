package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.evdator.application.integration.dao.ICarteraEstadoFinancieroDAO;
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
 * Returns randomly generated financial statement data instead of querying the database.
 */
public class CarteraEstadoFinancieroDAO extends GenericDao implements ICarteraEstadoFinancieroDAO {

	private Random random;

	private String[] descripcionesPrestamo = {"AUTOMOVILES", "ORDINARIO", "DAMNIFICADO"};
	
	public CarteraEstadoFinancieroDAO() {
		super("net.evdator.application.integration.entity.ModificaSalInd");
		random = new Random();
	}

	private List<Double> getDoubles() {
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
		return new Double(random.nextDouble() * random.nextInt(100000));
	}
	
	private List<EstadoFinancieroVO> createEstadosFinancieros() {
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroCapitalInteresVO estadoFinanciero = new EstadoFinancieroCapitalInteresVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setCreditosOtorgados(createCreditos());
			estadoFinanciero.setNumeroTrab(getDouble().longValue());
			estadoFinanciero.setNumeroCreditos(getDouble().longValue());
			estadoFinanciero.setNumeroCreditosSaldados(getDouble().longValue());
			estadoFinanciero.setCreditosCancelados(createCreditosCancelados());
			estadoFinanciero.setNumeroCreditosCancelados(getDouble().longValue());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}

	private List<EstadoFinancieroVO> createEstadosFinancierosCancelados() {
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroCapitalInteresVO estadoFinanciero = new EstadoFinancieroCapitalInteresVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setCreditosOtorgados(createCreditos());
			estadoFinanciero.setCreditosCancelados(createCreditosCancelados());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}

	private List<EstadoFinancieroVO> createEstadosFinancierosSaldos() {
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

	private List<EstadoFinancieroVO> createEstadosFinancierosDevolucion(){
		List<CatTipoPrestamoVO> prestamos = createPrestamos();
		List<EstadoFinancieroVO> estadosFinancieros = new ArrayList<EstadoFinancieroVO>();
		for (CatTipoPrestamoVO prestamo : prestamos) {
			EstadoFinancieroCapitalInteresVO estadoFinanciero = new EstadoFinancieroCapitalInteresVO();
			estadoFinanciero.setTipoPrestamo(prestamo);
			estadoFinanciero.setDevolucion(createDevoluciones());
			estadosFinancieros.add(estadoFinanciero);
		}
		return estadosFinancieros;
	}

	private List<EstadoFinancieroVO> createEstadosFinancierosOrdenDescuento() {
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
	
	private List<Devolucion> createDevoluciones() {
		List<Devolucion> list = new ArrayList<Devolucion>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			Devolucion devolucion = new Devolucion();
			devolucion.setCapital(getDouble());
			devolucion.setInteres(getDouble());
			list.add(devolucion);
		}
		return list;
	}

	private List<Saldo> createSaldos() {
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
		List<PagoPrestamo> list = new ArrayList<PagoPrestamo>();
		int length = random.nextInt(20);
		for (int i = 0; i < length; i++) {
			PagoPrestamo prestamo = new PagoPrestamo();
			prestamo.setCapital(getDouble());
			prestamo.setInteres(getDouble());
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
		EstatusPrestamoVO prestamo = new EstatusPrestamoVO();
		Date fechaEstatus = new Date();
		prestamo.setFechaEstatus(fechaEstatus);
		return prestamo;
	}
	
	private List<CatTipoPrestamoVO> createPrestamos() {
		List<CatTipoPrestamoVO> list = new ArrayList<CatTipoPrestamoVO>();
		for (String descripcion : descripcionesPrestamo) {
			CatTipoPrestamoVO prestamo = new CatTipoPrestamoVO();
			prestamo.setDescripcion(descripcion);
			list.add(prestamo);
		}
		return list;
	}
	
	public List<EstadoFinancieroVO> creditosOtorgadosMes(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> primaGarantiaMes(Date periodoConsulta) {
		return createEstadosFinancieros();
	}
	public static void main(String[] args) {
		List<EstadoFinancieroVO> list = new CarteraEstadoFinancieroDAO().creditosOtorgadosMes(null);
		System.out.println(list.size());
	}

	public List<EstadoFinancieroVO> importesLiquidos(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	
	public List<EstadoFinancieroVO> primaRenovacionMes(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> cancelacionesPeriodosActuales(Date periodoConsulta) {
		return createEstadosFinancierosCancelados();
	}

	public List<EstadoFinancieroVO> recuperacionSuposicionPago(Date periodoConsulta) {
		return createEstadosFinancierosSaldos();
	}

	public List<EstadoFinancieroVO> pagoPrestamoEnCaja(Date periodoConsulta) {
		return createEstadosFinancierosPrestamo();
	}

	public List<EstadoFinancieroVO> devoluciones(Date periodoConsulta) {
		return createEstadosFinancierosDevolucion();
	}

	public List<EstadoFinancieroVO> pagoPrestamoNomina(Date periodoConsulta) {
		return createEstadosFinancierosPrestamo();
	}

	public List<EstadoFinancieroVO> ajustePorAplicacionPagoReal(Date periodoConsulta) {
		return createEstadosFinancierosOrdenDescuento();
	}

	public List<EstadoFinancieroVO> interesPorDevengar(Date periodoConsulta) {
		return createEstadosFinancierosSaldos();
	}

	
	public List<EstadoFinancieroVO> trabajadoresActivos(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> creditosVigentes(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> creditosSaldadosMes(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> interesDevengadoIva(Date periodoConsulta) {
		return createEstadosFinancierosPrestamoIVAVO();
	}

	public List<EstadoFinancieroVO> sumatoriaIvaPorZona(Date periodoConsulta) {
		return createEstadosFinancierosPrestamoIVAVO();
	}

	public List<EstadoFinancieroVO> cancelacionesPeriodosAnteriores(Date periodoConsulta) {
		return createEstadosFinancierosPrestamoIVAVO();
	}

	public List<EstadoFinancieroVO> interedesDevengadoNeto(Date periodoConsulta) {
		return createEstadosFinancierosPrestamoIVAVO();
	}


	public List<EstadoFinancieroVO> creditoRefinanciado(Date periodoConsula) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> interesDevengadoCartera(Date periodoConsulta) {
		return createEstadosFinancierosPrestamo();
	}

	public List<EstadoFinancieroVO> modificacionesIndividualesSaldosPorLinea(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> saldoInicioMes(Date periodoConsulta) {
		return createEstadosFinancierosSaldos();
	}

	public List<EstadoFinancieroVO> cancelacionesPeriodosAnterioresPeriodoActual(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public List<EstadoFinancieroVO> creditosCanceladosMes(Date periodoConsulta) {
		return createEstadosFinancieros();
	}

	public Boolean estadoFinancieroSave(ModificaSalInd modSalInd) {
		return true;
	}

	public List<EstadoFinancieroVO> modificacionesIndividualesSaldosTotales(
			Date periodoConsulta) {
		return createEstadosFinancierosPrestamo();
	}

	public List<EstadoFinancieroVO> saldoAlFinalDelMes(Date periodoConsulta) {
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
		return createEstadosFinancierosSaldos();
	}

	public List<EstadoFinancieroVO> totalAFinDeMes(Date periodoConsulta) {
		return createEstadosFinancierosSaldos();
	}

}
