/*
 * Declares the data-access contract for PagoPrestamo payments and related records on top of the
 * raw IGenericDao. Many lookups take a clavePensionado passed as a double, paired with an
 * idPagaduria or with quincena and anio; others take CreditoOtorgado or CatPagaduriaId entities
 * instead. Several method names are overloaded with different parameter lists and even different
 * return types, so the argument types pick the variant. Only signatures are fixed here; what each
 * result means and any needed call order are left to the implementation.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.PagoCancelado;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.vo.DiferenciaTesoreriaPensionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PagoVO;
import net.evdator.common.gdao.IGenericDao;

/**
 * Extends IGenericDao as a raw type, so the inherited members carry no entity or key type
 * arguments here.
 */
public interface IPagoPrestamoDAO extends IGenericDao{

    /**
     * First of three incorporarPago overloads, all returning int: this one takes a Date (fech_abo)
     * and mbaid, the next takes tipoPago, cve_banco and cve_ctabco instead, and the third works
     * from an existing PagoPrestamo with monto and anio.
     */
    public int incorporarPago(double clavePensionado, String periodo, 
    		double imp_pension, int idPagaduria, 
    		int idDelegacion, int quincena, int anio, 
    		int folioderechohabiente, Date fech_abo, int mbaid, 
    		int id_folio, int activo, String lote,PagoPrestamo pagoPrestamo);
    
    public int incorporarPago(double clavePensionado, String periodo, 
    		double imp_pension, int idPagaduria, 
    		int idDelegacion, int quincena, int anio, 
    		int folioderechohabiente, int tipoPago, int id_folio, 
    		int activo, int cve_banco, int cve_ctabco, 
    		String lote, PagoPrestamo pagoPrestamo);
    
    /**
     * respaldoPagosEspecificos, restablecePagosEspecificos and deshacerIncorporaLote take the same
     * clavePensionado and idPagaduria pair as consultaPagos, so all of them address records by one
     * key shape.
     */
    public boolean respaldoPagosEspecificos(double clavePensionado, 
    		int idPagaduria);
    
    public int incorporaLotePagos(List<PagoPrestamoDAOVO> lote);
    
    public boolean formateaTablaPrestamo(double idCredito);
    
    public boolean restablecePagosEspecificos(double clavePensionado, 
    		int idPagaduria);
    
    public boolean deshacerIncorporaLote(double clavePensionado, 
    		int idPagaduria);
    
    /**
     * consultaPagosIndividualizados has three overloads: this keyed one, one taking a raw List
     * whose element type the signature leaves open, and one taking CatRPensionado entries with a
     * single monto.
     */
    public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(
    		double clave_ciudant, int idPagaduria);
    
    public Saldo consultaSaldoReal(double folioDH);
    
    public List<PagoPrestamo> consultaPagos(double clavePensionado, 
    		int idPagaduria);
    
    /**
     * quincena and anio are boxed Integer here, so null compiles as an argument, unlike the int
     * quincena parameters elsewhere in this interface.
     */
    public List<PagoPrestamo> consultaPagosAnteriores(double clavePensionado, 
    		Integer quincena, Integer anio);
    
    public List<PagoPrestamo> consultaEstadoCuentaActual(double clavePensionado);
    
    public List<PagoPrestamo> consultaEstadoPeriodoAnterior(double clavePensionado,
    		Integer quincena, Integer anio);
    
    public DiferenciaTesoreriaPensionesVO diferenciaTesoreriaPensiones(int quincena, byte revision);
    
    public boolean findDuplicate(double clavePensionadoides, double importe,
    		int idPagaduria, int quincenapagos, int foliocreditootorgado);
    
    public int incorporarPago(PagoPrestamo reg, double monto, int anio);
    
    public int cancelarPago(int id, double imp_pension, int quincenapago,
    		int foliocreditootorgado, int anioIndividual, PagoCancelado pc);
    
    public List<CatMotCanPago> consultaMotivosCancelacion();
    
    public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(
    		double clave_ciudant, int idPagaduria, Date fechainicio, Date fechafin);

	/**
	 * Overloads consultaPagos by parameter types only; unlike the list-returning variant, this one
	 * yields a single primitive double for a CatPagaduriaId, quincena and anio.
	 */
	public double consultaPagos(CatPagaduriaId pagaduria,int quincena, int anio);
	
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(List pagos);

	public PagoPrestamo getPagoPrestamo(CreditoOtorgado credito);
	
	public PagoPrestamo getPagoPrestamoFechas(CreditoOtorgado credito,Date inicial, Date Final);
	
	public List<PagoPrestamo> getPagosPrestamoFechas(CreditoOtorgado credito,Date inicial, Date Final);

	/**
	 * Obtiene la proyeccion de lo pagado a cada pension contra
	 * lo de deberia de pagarse a cada pension
	 * 
	 * @param pensionados: lista de pensionados de esa pagaduria
	 * @param montos: montos de los pensionados
	 * @param quincena: quincena a la que se aplico el pago
	 */
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(
			List<CatRPensionado> pensionados, List<Double> montos, int idPagaduria,
			int quincena, int anio, int idTipoPrestamoImss);

	/** recupera los pagos sin importar lo que se recibio en la quincena */
	public List<PagoPrestamoDAOVO> consultaPagosIndividualizados(List<CatRPensionado> pensionados, double monto);

	public boolean validaEstadoAlternativo(double idcreditootorgado,
					 						double importe);

	public List<PagoPrestamo> prestamosParaCCRGTipo44(int quincena, int anio,int idPagaduria,
		 						int tipo, double monto);

    public List<CreditoOtorgado> creditosSinOrdenDescuento();

	public List<String> obtenResarcimientoReserva(int quincena, int anio);

	public List<String> buscaInformacionAdeudo(int quincena,int anio);

	public boolean aplicaPagoCero(CreditoOtorgado credito, int depositos, int rechazos);

	public List<PagoVO> consultaPagosIndividualizadosCajaConPagoVO(double monto);

	public List<PagoPrestamoDAOVO> consultaPagosParaEliminarNomina(CatPagaduriaId pagaduria, int quincena,int anio);

	public List<PagoPrestamo> findByIdCreditoOtorgado(CreditoOtorgado creditoOtorgado);
}
