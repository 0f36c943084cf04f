package net.evdator.application.service.impl;

import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoFormaRegularizacionDAO;
import net.evdator.application.integration.dao.INominaDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.dao.IProyeccionRegularizacionDAO;
import net.evdator.application.integration.dao.IRegularizacionDAO;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.integration.entity.ProyeccionRegul;
import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.service.RegularizacionLogicaService;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.utils.DateUtil;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.NuevasCondicionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Reconciles regularization projections against payroll and loan payments. It deletes projections
 * that were paid in full and computes new conditions when capital remains.
 */
public class RegularizacionLogicaServiceImpl implements RegularizacionLogicaService
{
	// Inyeccion de DAO's
	@Autowired
	@Qualifier("iProyeccionRegularizacionDAO")
	private IProyeccionRegularizacionDAO proyeccionRegularizacionDAO;
	@Autowired
	@Qualifier("iRegularizacionDAO")
	private IRegularizacionDAO regularizacionDAO;
	@Autowired
	@Qualifier("iPagoPrestamoDAO")
	private IPagoPrestamoDAO pagoPrestamoDAO;
	@Autowired
	@Qualifier("iNominaDAO")
	private INominaDAO nominaDAO;
	@Autowired
	@Qualifier("iCatalogoFormaRegularizacionDAO")
	private ICatalogoFormaRegularizacionDAO catalogoFormaRegularizacionDAO;
	
	@Autowired
	@Qualifier("actualizarSaldoETLService")
	private ActualizarSaldoETLService actualizarSaldoETL;
	@Autowired
	@Qualifier("regularizacionService")
	private RegularizacionService regularizacionService;
	
	
    /**
     * These setters let the DAOs be supplied without the injection annotations.
     */
    public void setProyeccionRegularizacionDAO(IProyeccionRegularizacionDAO proyeccionRegularizacionDAO) 
    {
		this.proyeccionRegularizacionDAO = proyeccionRegularizacionDAO;
	}
	public void setRegularizacionDAO(IRegularizacionDAO regularizacionDAO) 
    {
		this.regularizacionDAO = regularizacionDAO;
	}
	public void setPagoPrestamoDAO(IPagoPrestamoDAO pagoPrestamoDAO) 
    {
		this.pagoPrestamoDAO = pagoPrestamoDAO;
	}
	public void setNominaDAO(INominaDAO nominaDAO) 
    {
		this.nominaDAO = nominaDAO;
	}
	public void setCatalogoFormaRegularizacionDAO(ICatalogoFormaRegularizacionDAO catalogoFormaRegularizacionDAO)
	{
		this.catalogoFormaRegularizacionDAO = catalogoFormaRegularizacionDAO;
	}
	/**
     * actualizaSaldo(). Este servicio tiene por objeto realizar el proceso de validación de las proyecciones de regularización para su depuración dentro
     * de la base de datos.
     ********************************************************************************************************************************************
     *  DESCRIPCION: 
     *  Verifica las proyecciones de regularización. Si el monto de la proyección coincide con el del pago, la proyección se borra.
     *  En caso contrario se consulta el saldo y, si queda capital pendiente, se calculan nuevas condiciones de regularización.
	 *
	 */
    public boolean actualizaSaldo()
	{		 		
		// Stays false unless at least one projection is deleted or new conditions are computed. It
		// is never reset to false on a normal path, because every failure throws.
		boolean banderaProyRegul = false;		
		Double montoPrestamo = 0.0;
		Double montoProyeccion = 0.0;
		Integer anio = 0;
		Integer quincena = 0;
		Double numPrestamoRegul = 0.0;
		Double numPrestamoPago = 0.0;
		Integer idRegularizacion = 0;
		// Payment form 1 is used in three places: as the form in the payment query, as the catalog
		// id of the regularization form, and as the regularization type.
		int forma_pago = 1;
		// These objects are reused on every pass. The payroll filter fields are overwritten each
		// time, and the projection object only carries the id to delete.
		Nomina nomina = new Nomina();
		ProyeccionRegul proyeccionRegul = new ProyeccionRegul();
		Regularizacion regularizacion = new Regularizacion();
		CalculoRegularizacionVO calculoRegularizacionVO = new CalculoRegularizacionVO();
		NuevasCondicionesVO nuevasCondicionesVO = new NuevasCondicionesVO();
		Saldo saldo = new Saldo();
		ClientInfoVO clientInfoVO = new ClientInfoVO();
		CatFormaReg catFormaReg = new CatFormaReg();
		// No projections at all is treated as an error (3012), not as an empty run.
		List<ProyeccionRegul> listProyeccionRegul = proyeccionRegularizacionDAO.findAllProyeccionRegul();
		/*Verifica la existencia de la proyección de regularización a través de la consulta a la tabla proyección regularización. Si no existe la proyección de regularización
		 * la función lanza una excepción y termina.*/
		if (listProyeccionRegul.isEmpty())
		{
			banderaProyRegul = false;
			throw ExceptionFactory.getInstance().createException(3012);
		}
		else
		{
			/*Realiza la búsqueda de los datos de conciliación necesarios para realizar la actualización del saldo*/
			for(ProyeccionRegul listAuxProyeccionRegul:listProyeccionRegul)
			{
				/*Consulta de la regularización para saber si existe un préstamo asociado a la regularización. Si no existe
				* se lanza una excepción y se termina la ejecución de la función.*/
				anio = listAuxProyeccionRegul.getAnio();
				quincena = listAuxProyeccionRegul.getQuincena();
				montoProyeccion = listAuxProyeccionRegul.getMonto();
				// Every projection must have a regularization attached. An id that is not found
				// throws 3013.
				idRegularizacion = listAuxProyeccionRegul.getRegularizacion().getIdRegularizacion();
				regularizacion = regularizacionDAO.findByIdRegularizacion(idRegularizacion);
				if(regularizacion!=null) 
				{
					/*Consulta el préstamo de la regularización y de las tablas de pagos*/
					numPrestamoRegul = regularizacion.getCreditoOtorgado().getNumeroPrestamo();
					// Payroll is matched by the regularization's paying office plus the
					// projection's year and fortnight. No match throws 3014.
					nomina.setCatPagaduria(regularizacion.getCatPagaduria());
					nomina.setAnio(anio);
					nomina.setQuincena(quincena);
					List<Nomina> listaNomina = nominaDAO.findByExample(nomina);
					if (!listaNomina.isEmpty())
					{
						// The loan's payments of form 1 from the projection's quincena on. An empty
						// result throws 3015.
						Date fechaProyeccion = DateUtil.getDateFromQuincena(quincena, anio);
						List<PagoPrestamoDAOVO> listaPagoPrestamo = pagoPrestamoDAO.consultaPagosIndividualizadosPorFecha(numPrestamoRegul, forma_pago, fechaProyeccion, fechaProyeccion);
						if(!listaPagoPrestamo.isEmpty())
						{
							/*De las tablas pagos se consulta el monto del prestamo y se compara con el monto de la proyeccion
							 * de regularización; si son iguales se borra el registro en la tabla de proyección y se sigue con el ciclo. 
							 * Si son diferentes se continua con el proceso de verificación del
							 * saldo capital para generar las regularizaciones adicionales en caso de ser necesarias*/
							for(PagoPrestamoDAOVO listaPagoPrestamoMonto:listaPagoPrestamo)
							{
								numPrestamoPago = listaPagoPrestamoMonto.getPrestamo().getCreditoOtorgado().getNumeroPrestamo();
								montoPrestamo = listaPagoPrestamoMonto.getPrestamo().getMonto();
								// Each payment checked must belong to the regularization's loan.
								// The first mismatch throws 3016 and stops the whole run,
								// including the remaining projections.
								if(numPrestamoRegul.equals(numPrestamoPago))
								{
									// Double.equals compares exact values, so 100.0 and
									// 100.00000001 count as different and lead to recalculation.
									if(montoProyeccion.equals(montoPrestamo))
								    {
										try
										{
											/*Como todas las condiciones se cumplieron entonces borra la proyección*/
											banderaProyRegul=true;
											proyeccionRegul.setIdProyeccionRegul(listAuxProyeccionRegul.getIdProyeccionRegul());
											proyeccionRegularizacionDAO.delete(proyeccionRegul);
											// This break leaves the payments of this projection and
											// moves on to the next projection.
											break;
										}
										catch(Exception e)
										{
											/*Emite una excepción en caso de error*/
											banderaProyRegul=false;
											// A failed delete is wrapped as error 100, with the
											// original exception kept as the cause.
											throw ExceptionFactory.getInstance().createException(100,e);
										}
									}
									else
									{
										/*Aquí se realizará la llamada a la función de creación de nuevas condiciones de regularización para verificar el saldo capital
										 * del prestamo; si este saldo es mayor a cero entonces se generarán nuevas condiciones de regularización con este saldo*/	
										clientInfoVO.setIdUser(1);
										clientInfoVO.setIp("10.0.0.68");
										// The balance is taken up to the projection's year and
										// fortnight. New conditions are computed only when the
										// capital before the projected payment is above zero. Zero
										// or less leaves the projection in place and the flag
										// unchanged.
										saldo = actualizarSaldoETL.saldoHasta(numPrestamoRegul, anio, quincena, clientInfoVO);
										if(saldo.getCapAntesPagProy()>0)
										{
											banderaProyRegul=true;
											catFormaReg = catalogoFormaRegularizacionDAO.findByIdCatFormaReg(forma_pago);
											calculoRegularizacionVO.setCreditoOtorgado(regularizacion.getCreditoOtorgado());
											calculoRegularizacionVO.setDerechohabiente(regularizacion.getCreditoOtorgado().getDerechohabiente());
											calculoRegularizacionVO.setFormaRegularizar(catFormaReg);
											calculoRegularizacionVO.setTipoRegul(forma_pago);
											calculoRegularizacionVO.setSaldo(saldo);
											nuevasCondicionesVO = regularizacionService.calculaNuevasCondicionesReg(calculoRegularizacionVO, clientInfoVO);
										}
										break;
									}
								}
								else
								{
									/*Si los préstamos son diferentes entonces aquí se emite el error y se detiene el proceso*/
									banderaProyRegul=false;
									throw ExceptionFactory.getInstance().createException(3016);
								}
							}
							// All payments for this projection have been handled, so the loop
							// moves on to the next projection.
							continue;
						}
						else
						{
							/*Emite un mensaje de error en caso de que la consulta de los pagos del prestamo regrese vacía*/
							banderaProyRegul=false;
							throw ExceptionFactory.getInstance().createException(3015);
						}
					}
					else
					{
						/*Emite un mensaje de error en caso de que la consulta de la nomina por regularización regrese vacía*/
						banderaProyRegul=false;
						throw ExceptionFactory.getInstance().createException(3014);
					}
				}
				else
				{
					/*Emite un mensaje de error en caso de que la consulta de la regularización regrese nula*/
					banderaProyRegul=false;
					throw ExceptionFactory.getInstance().createException(3013);
				}
			}
		}
		return banderaProyRegul;
	}
}
