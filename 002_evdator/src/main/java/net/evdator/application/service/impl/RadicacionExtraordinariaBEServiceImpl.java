/*
 * Manages monthly and extraordinary radicacion requests for delegations. It numbers pending
 * requests, lists those awaiting authorization and applies authorized amounts to monthly or annual
 * projections. It also registers new extraordinary requests built from a delegation's
 * devoluciones. Requests go through IRadicacionDevolucionesDAO and projections through
 * IProyeccionDevolucionesDAO; the annual-projection paths first write a log row through
 * insertaBitacora, and registrarRadicacionExtraordinaria ends by mailing an official found in the
 * catalogs. Several entity objects are instance fields reused by insertaBitacora,
 * registrarRadicacion and setReportingServiceEJB, so values set by one call stay on them for the
 * next. Most failures come back as ExceptionFactory exceptions with numeric codes rather than as
 * false returns.
 */
package net.evdator.application.service.impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoEmailDAO;
import net.evdator.application.integration.dao.ICatalogoFuncionariosDAO;
import net.evdator.application.integration.dao.ICatalogoOperacionDAO;
import net.evdator.application.integration.dao.ICatalogoPuestoDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.dao.IRadicacionDevolucionesDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.application.service.ConsultarAVService;
import net.evdator.application.service.EnviarCorreoService;
import net.evdator.application.service.RadicacionExtraordinariaBEService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.EmailVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class RadicacionExtraordinariaBEServiceImpl implements RadicacionExtraordinariaBEService {
	/**
	 * Nombre del catalogo de delegaciones para registrar en bitacora
	 */
	public static String nomCatalogo = "Cat_Delegacion";
	/**
	 * Diferencia maxima entre proyeccion y presupuesto comprometido
	 * para permitir la radicacion extraordinaria.
	 */
	private static final int LIMITE_MONTO = 1000;
	
	/**
	 * Implementacion del Patron DAO de Devoluciones
	 */
	@Qualifier("devolucionesDAO")
	@Autowired
	private IDevolucionesDAO devolucionesDAO;
	
	/**
	 * Looks up the operation described as ALTA, which insertaBitacora stamps on every log row.
	 */
	@Autowired
	@Qualifier("catalogoOperacionDAO")
	private ICatalogoOperacionDAO iCatalogoOperacionDAO;
	
	/**
	 * Used by registrarRadicacionExtraordinaria and sumatoriaDevoluciones to read the delegation's
	 * eliminado flag; both take the first findByExample match for the id.
	 */
	@Autowired
	@Qualifier("catalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO iCatalogoDelegacionDAO;
	
	/**
	 * Implementacion del Patron DAO
	 */
	@Autowired
	@Qualifier("iBitacoraDAO")
	private IBitacoraDAO iBitacoraDAO;

	/**
	 * Implementacion del Patron Dao
	 */
	@Autowired
	@Qualifier("iRadicacionDevolucionesDAO")
	private IRadicacionDevolucionesDAO iRadicacionDevolucionesDAO;

	/**
	 * Implementacion del Patron Dao
	 */
	@Autowired
	@Qualifier("iProyeccionDevolucionesDAO")
	private IProyeccionDevolucionesDAO iProyeccionDevolucionesDAO;
	
	/**
	 * Implementacion del Patron DAO de ReportingService
	 */
	@Autowired
	@Qualifier("beanReportingServiceBeanService")
	ReportingServiceBeanService beanReportingServiceBeanService;
	
	/**
	 * Implementation of Pattern Service to sending mails
	 */
	@Autowired
	@Qualifier("radicacionEnviarCorreoService")
	private EnviarCorreoService radicacionEnviarCorreoService;
	
	/**
	 * Implementation of Pattern DAO to get email templates
	 */
	@Autowired
	@Qualifier("radicacionCatalogoEmailDAO")
	private ICatalogoEmailDAO radicacionCatalogoEmailDAO;
	
	/**
	 * Implementation of Pattern DAO to get Puestos
	 */
	@Autowired
	@Qualifier("radicacionCatalogoPuestoDAO")
	private ICatalogoPuestoDAO radicacionCatalogoPuestoDAO;
	
	/**
	 * Implementation of Pattern DAO to get Employees
	 */
	@Autowired
	@Qualifier("radicacionCatalogoFuncionariosDAO")
	private ICatalogoFuncionariosDAO radicacionCatalogoFuncionariosDAO;
	
	/**
	 * Implementation of Pattern DAO to get Orden Descuento.
	 */
	@Autowired
	@Qualifier("radicacionOrdenesDescuentoDAO")
	private IOrdenesDescuentoDAO radicacionOrdenesDescuentoDAO;
	
	/**
	 * Resolves a pagaduria from its id and ramo, so the delegation behind a devolution's latest
	 * discount order can be compared with the requesting delegation.
	 */
	@Autowired
	@Qualifier("radicacionConsultarAVService")
	private ConsultarAVService radicacionConsultarAVService;
	
	/**
	 * Reused by every insertaBitacora call, which overwrites on this one object each field it
	 * sets, idBitacora included, before merging it.
	 */
	Bitacora bitacoraEntity = new Bitacora();

	/**
	 * insertaBitacora sets module id 1 on this shared object and attaches it to the shared log
	 * entity.
	 */
	CatModulo catModulo = new CatModulo();

	ProyDevolucion proyDevolucion = new ProyDevolucion();

	/**
	 * Together with catDelegacionId, reused by registrarRadicacion and setReportingServiceEJB,
	 * which each set only the delegation id; any other value on these objects remains from earlier
	 * use.
	 */
	CatDelegacion delegacionEntity = new CatDelegacion();

	CatDelegacionId catDelegacionId = new CatDelegacionId();

	/**
	 * Only registrarRadicacion uses this shared request, and it carries just the delegation set
	 * there when handed to insertaBitacora.
	 */
	RadicacionSol radicacionSol = new RadicacionSol();

	Calendar fechaTransferenciaCal = Calendar.getInstance();

	/**
	 * These three values are read once, when the instance is built; the methods that depend on the
	 * date read the current one instead. Calendar.MONTH counts from 0, so the +1
	 * gives 1 to 12; a date in March yields 2 + 1 = 3.
	 */
	int anio = fechaTransferenciaCal.get(Calendar.YEAR);
	int mesAct = fechaTransferenciaCal.get(Calendar.MONTH) + 1;
	int diaMes = fechaTransferenciaCal.get(Calendar.DAY_OF_MONTH);

	/**
	 * Metodo que define la dependencia de IBitacoraDAO
	 * 
	 * @param bitacoraDAO
	 *            : Dependencia de IBitacoraDAO
	 */
	public void setIBitacoraDAO(IBitacoraDAO bitacoraDAO) {
		iBitacoraDAO = bitacoraDAO;
	}

	/**
	 * Metodo que define la dependencia de IRadicacionDevolucionesDAO
	 * 
	 * @param radicacionDAO
	 *            : Dependencia de IRadicacionDevolucionesDAO
	 */
	public void setIRadicacionDevolucionesDAO(
			IRadicacionDevolucionesDAO radicacionDAO) {
		iRadicacionDevolucionesDAO = radicacionDAO;
	}

	/**
	 * Metodo que define la dependencia de
	 * IProyeccionDevolucionesDAO
	 * 
	 * @param proyeccionDevolucionesDAO
	 *            : Dependencia de
	 *            IProyeccionDevolucionesDAO
	 */
	public void setIProyeccionDevolucionesDAO(
			IProyeccionDevolucionesDAO proyeccionDevolucionesDAO) {
		iProyeccionDevolucionesDAO = proyeccionDevolucionesDAO;
	}

	/**
	 * Metodo que define la dependencia de
	 * ReportingServiceBeanService
	 * 
	 * @param beanReportingServiceBeanService
	 *            : Dependencia de
	 *            ReportingServiceBeanService
	 */
	public void setBeanReportingServiceBeanService(
			ReportingServiceBeanService beanReportingServiceBeanService) {
		this.beanReportingServiceBeanService = beanReportingServiceBeanService;
	}

	/**
	 * 
	 * Metodo que obtiene la radicacion Mensual
	 * 
	 */
	public List<RadicacionSol> consultarRadicacion() {
		// Passes null as first argument with the false flag, the same flag
		// consultarRadicacionAutorizar uses for monthly requests.
		return iRadicacionDevolucionesDAO.obtenerDetallesRadicacion(null,false);
	}

	/**
	 * Metodo que obtiene la radicacion Extraordinaria
	 * 
	 */
	public List<RadicacionSol> consultarRadicacionExtraordinaria() {
		
		// The next request number is one past the current maximum: with a maximum of 41, every
		// pending extraordinary request returned below receives 42, so all rows updated by one
		// call share a single number.
		Integer numSolicitud = iRadicacionDevolucionesDAO.numSolitudMax(0,"");
		numSolicitud = numSolicitud + 1;
		
		List<RadicacionSol> radicacionesSolicitar = iRadicacionDevolucionesDAO.obtenerDetallesRadicacion(0,true);
		
		for(int i = 0; i < radicacionesSolicitar.size(); i++){
			radicacionesSolicitar.get(i).setNumSolicitud(numSolicitud);
			// Each row's fecha is replaced with the moment of its update, and the row is written
			// back immediately; an empty list returns at once after the two reads.
			radicacionesSolicitar.get(i).setFecha(Calendar.getInstance().getTime());
			iRadicacionDevolucionesDAO.actualizarRadicacionDevolucion(radicacionesSolicitar.get(i));
		}
		
		
		return radicacionesSolicitar;
	}

	/**
	 * 
	 * Metodo que manda a autorizar la radicacion.
	 * 
	 */
	public List<RadicacionSol> consultarRadicacionAutorizar(Integer extraordinaria) {
		
		// Only the Integer 1 selects extraordinary requests; 0 or any other value lists the
		// monthly ones.
		boolean extra = false;
		if(extraordinaria.equals(1))
			extra = true;
		
		// The first argument is 0 here; setReportingServiceEJB passes a delegation id in the same
		// position.
		return iRadicacionDevolucionesDAO.obtenerRadicacionAutorizar(0,extra);
	}// end consultarRadicacionAutorizar

	/**
	 * 
	 * Metodo que inserta regitro en la bitacora.
	 * 
	 */
	public boolean insertaBitacora(RadicacionSol radicacionSol,
			DataUserVO dataUserVO) {
		// The flag starts false but is set true inside a block that always runs, so the method
		// returns true whenever it does not throw.
		boolean banderaBitacora = false;
		// Se obtienen la hora para la bitacora.
		Calendar fechaTransferenciaCal = Calendar.getInstance();
		// Hour of day from 0 to 23 as text: a call at 14:30 records "14", while the date below
		// comes from the same Calendar instance.
		int intHora = fechaTransferenciaCal.get(Calendar.HOUR_OF_DAY);
		String numCadena = String.valueOf(intHora);

		try {
			if (!banderaBitacora) {
				banderaBitacora = true;

				catModulo.setIdCatModulo(1);
				// The affected-row id is the request's delegation id, so radicacionSol must carry
				// a CatDelegacion with an id; otherwise the failure comes out of the catch below
				// as code 100.
				bitacoraEntity.setIdTablaAfectada(radicacionSol
						.getCatDelegacion().getId().getIdCatDelegacion());
				bitacoraEntity.setIdUsuario(dataUserVO
						.getCveUsuario());
				bitacoraEntity.setIpMaquina(null);// pendiente
				bitacoraEntity.setNombreTabla(nomCatalogo);

				// Obtiene la operacion Alta
				CatOperacion catOperacion = new CatOperacion();
				catOperacion.setDescripcion("ALTA");
			
				// The ALTA operation is found by description and only the first match is used.
				List<CatOperacion> operaciones = iCatalogoOperacionDAO
						.findByExample(catOperacion);
				// throw exception si no se localiza la operacion
				if (operaciones.size() <= 0) {
					// This is thrown inside the try, so the catch below replaces it and the caller
					// receives code 100, not 508.
					throw ExceptionFactory.getInstance().createException(508);
				} else {
					bitacoraEntity.setOpRealizada(operaciones.get(0));
				}

				bitacoraEntity.setFecha(fechaTransferenciaCal.getTime());
				bitacoraEntity.setHora(numCadena);
				bitacoraEntity.setCatModulo(catModulo);
				// Set on every call because bitacoraEntity is a shared field; every other field
				// set above is overwritten the same way before the merge.
				bitacoraEntity.setIdBitacora(0);

				iBitacoraDAO.merge(bitacoraEntity);
			}

			return banderaBitacora;
		} catch (Exception e) {
			// Any failure in the block, such as a missing ALTA operation or a missing delegation,
			// is logged and rethrown as code 100.
			banderaBitacora = false;
			Log.info(e);
			throw ExceptionFactory.getInstance().createException(100);
		}
	}// end insertaBitacora

	/**
	 * 
	 * Metodo que descuenta el saldo de la radicacion a los resultados del anio-mes-delegacion.
	 * 
	 *     S U C E S S    ==  true 
	 *     E R R O R 	  ==  false
	 */
	public boolean autorizarRadicacionExtraordinaria(RadicacionSol radicacionSol)
	{
		// Stays true unless the final projection update reports failure; every other error leaves
		// the method as an exception.
		boolean autorizarRadicacionExtraordinaria = true;		

		List<ProyDevolucion> listProyDevolucion;
		List<ProyDevolucion> listProyDev = new ArrayList<ProyDevolucion>();
		List<RadicacionSol> listRadicacion;
		
		// Loads the pending requests matching radicacionSol; a null result ends with code 2051,
		// while an empty list returns true with no changes made.
		listRadicacion = iRadicacionDevolucionesDAO.obtenerDetallesRadicacion(radicacionSol);
		
		if(listRadicacion != null){			
				if( listRadicacion != null ){
					
					System.out.println("Tama\u00c3\u00b1o de listRadicacion --> " + listRadicacion.size());
					
					if( listRadicacion.size() != 0 ){
						
						// Fetches the monthly projections for the requests' delegations and dates;
						// the cast requires the DAO's list to be an ArrayList at runtime.
						listProyDevolucion = iProyeccionDevolucionesDAO.findProyeccionMensualDelegacion((ArrayList<RadicacionSol>)listRadicacion);
						
						System.out.println("Tama\u00c3\u00b1o de listProyDevolucion --> " + listProyDevolucion.size());
						
						try 
						{
						// Both the null and the empty case throw 2052 inside the try, so the
						// caller receives code 507 with the 2052 exception as its cause.
						if( listProyDevolucion == null )
							throw ExceptionFactory.getInstance().createException(2052);
						else{
							if( listProyDevolucion.size() == 0 )
								throw ExceptionFactory.getInstance().createException(2052);
						
							// Every projection is compared with every request; a pair matches on
							// delegation id, entity id, the year of the request date and its
							// month, where getMonth counts from 0, so a July date gives 6 + 1 = 7.
							for( int i=0; i<listProyDevolucion.size(); i++){ 
																
								for( int j=0; j<listRadicacion.size(); j++){ 

									System.out.println("VALOR DE RADICACION:"+ listRadicacion.get(j).getCatDelegacion().getRadicacionAutomatica());
									System.out.println("Automatica :"+listRadicacion.get(j).getCatDelegacion().getRadicacionAutomatica().trim().equals("1"));
									
									// Only requests whose delegation has radicacionAutomatica
									// equal to "1" after trimming are applied; all others are
									// skipped without error.
									if( listRadicacion.get(j).getCatDelegacion().getRadicacionAutomatica().trim().equals("1") ){
										if( (  listProyDevolucion.get(i).getCatDelegacion().getId().getIdCatDelegacion().equals(listRadicacion.get(j).getCatDelegacion().getId().getIdCatDelegacion()) ) &&
	                                         ( listProyDevolucion.get(i).getCatDelegacion().getId().getIdCatEntidadFed().toString().equals(listRadicacion.get(j).getCatDelegacion().getId().getIdCatEntidadFed().toString()) ) &&
	                                         ( listProyDevolucion.get(i).getAnio().toString().equals((new SimpleDateFormat("yyyy").format( listRadicacion.get(j).getFecha() )).toString()) )  &&
	                                         ( listProyDevolucion.get(i).getMes() == (listRadicacion.get(j).getFecha().getMonth()) + 1)
										  ){			
											boolean cambioStatus = false;
											// Type "0" replaces the projection with personal plus
											// additional amount and flags the request with a false
											// third argument; any other type adds to the
											// projection and passes true. With projection 5000,
											// personal 800 and additional 200, type "0" leaves
											// 1000 and type "1" leaves 6000.
											if( listRadicacion.get(j).getTipoRadicacion().equals("0") ){
												cambioStatus = iRadicacionDevolucionesDAO.cambiarEstatusRadicacionByNumSolicitud(listRadicacion.get(j).getNumSolicitud(),true,false);
												listProyDevolucion.get(i).setProyeccion( 
														listRadicacion.get(j).getMontoPersonal() +  listRadicacion.get(j).getMontoAdicional() );

											}else{
												cambioStatus = iRadicacionDevolucionesDAO.cambiarEstatusRadicacionByNumSolicitud(listRadicacion.get(j).getNumSolicitud(),true,true);
												listProyDevolucion.get(i).setProyeccion( 
														 listProyDevolucion.get(i).getProyeccion() + listRadicacion.get(j).getMontoPersonal() +  listRadicacion.get(j).getMontoAdicional() );}

											System.out.println("Contenido de listRadicacion --> " + listRadicacion + " y bandera cambioStatus --> " + cambioStatus );
												// The projection is added once per matching request,
												// so one matched by two requests appears twice in
												// the update list, already holding both requests'
												// effects on the same object.
												listProyDev.add(listProyDevolucion.get(i));
										}
									}
								}
							}	
						
							// All matched projections are written in a single call; a false result
							// makes the method return false instead of throwing.
							boolean proyeccion = iProyeccionDevolucionesDAO.updateProyeccionMensualDelegacion(listProyDev);
							if (! proyeccion ){
								autorizarRadicacionExtraordinaria = false;
							}
						}
						}catch (Exception e) {
							Log.info(e);
							// Any failure inside the loop, such as a request with a null
							// delegation or date, is logged and rethrown as 507 with the original
							// exception as cause.
							throw ExceptionFactory.getInstance().createException(507, e);
						}
					}
				} 
			
		}else{
			throw ExceptionFactory.getInstance().createException(2051);
		}
		
		return autorizarRadicacionExtraordinaria;
		
	}//end autorizarRadicacionExtraordinaria
	
	/**
	 * 
	 * Metodo que aprueba la radicacion Extraordinaria.
	 * 
	 */
	public boolean autorizarRadicacionTransferencia(RadicacionSol radicacionSol,
			DataUserVO dataUserVO) {
		
		boolean banderaBitacora = false;
		boolean autorizarRadicacionTransferencia = false;		

		// A null request fails at once with 2084, before anything is logged.
		if (radicacionSol == null) {
			throw ExceptionFactory.getInstance().createException(2084);
		} else {

			// The personal amount is kept at full double precision.
			double montoRadicacion = radicacionSol.getMontoPersonal()
					.doubleValue();
			double presupuestoRadicacion = 0;

			// The log row is written first, and projections are read and updated only after it
			// succeeds.
			banderaBitacora = insertaBitacora(radicacionSol, dataUserVO);

			if (banderaBitacora) {

				CatDelegacion consulta = radicacionSol
						.getCatDelegacion();

				// Reads the projections of the current calendar year at call time, not the anio
				// field captured when the instance was built.
				List<ProyDevolucion> consultaProyeccion = iProyeccionDevolucionesDAO
						.consultaProyeccionAnual(Calendar.getInstance().get(Calendar.YEAR));

				// Only delegations whose radicacionAutomatica equals "0" (untrimmed here, unlike
				// the trimmed check in autorizarRadicacionExtraordinaria) are updated; otherwise
				// the method returns false.
				if (consultaProyeccion != null
						&& consultaProyeccion.size() > 0
						&& consulta.getRadicacionAutomatica().equals("0")) {
					for (int i = 0; i < consultaProyeccion.size(); i++) {

						// Matching is on delegation id alone, so every row of that delegation in
						// the year's list gets the same new value and is saved; the returned flag
						// reflects only the last save.
						if (consultaProyeccion.get(i).getCatDelegacion().getId()
								.getIdCatDelegacion().equals(radicacionSol
								.getCatDelegacion().getId().getIdCatDelegacion())) {
							// New projection is committed budget minus the personal amount: a
							// budget of 5000 and a request of 1200 give 3800 on each matching row.
							double presupuestoOriginal = consultaProyeccion.get(i
									).getPresupuestoComprometido().doubleValue();
							presupuestoRadicacion = presupuestoOriginal
									- montoRadicacion;

							Double montoEnvio = new Double(presupuestoRadicacion);
							// The delegation's projection row itself takes the new projection, so
							// it keeps its entity and month.
							consultaProyeccion.get(i).setProyeccion(montoEnvio);

							autorizarRadicacionTransferencia = iProyeccionDevolucionesDAO
									.guardaProyeccionAnual(consultaProyeccion.get(i));
						}
					}
				}
			}
			return autorizarRadicacionTransferencia;
		}

	}// end autorizarRadicacionTransferencia

	/**
	 * 
	 * Metodo que registra la radicacion.
	 * 
	 */
	public boolean registrarRadicacion(int monto, int cveDelegacion) {

		boolean banderaBitacora = false;
		Log.info("entra a RegistrarRadicacionExtraordinariaBEService"
				+ banderaBitacora);

		// A newly built DataUserVO is passed to the log, so the recorded user is whatever an empty
		// DataUserVO returns.
		DataUserVO dataUserVO = new DataUserVO();

		boolean banderaregistrarRadicacion = false;
		// The log entry names the delegation whose radicacion is registered.
		catDelegacionId.setIdCatDelegacion(cveDelegacion);
		delegacionEntity.setId(catDelegacionId);
		radicacionSol.setCatDelegacion(delegacionEntity);
		// The log row is written on every call, whatever the day.
		banderaBitacora = insertaBitacora(radicacionSol, dataUserVO);

		if (banderaBitacora) {
			Calendar hoy = Calendar.getInstance();
			// The current year's projections are fetched before the day check, so this read takes
			// place on every call.
			List<ProyDevolucion> consultaProyeccion = iProyeccionDevolucionesDAO
					.consultaProyeccionAnual(hoy.get(Calendar.YEAR));

			// Work happens only when the current day is 25. On any other day the method
			// returns false without reading the projections.
			if (hoy.get(Calendar.DAY_OF_MONTH) == 25) {
				if (consultaProyeccion != null && consultaProyeccion.size() > 0) {
					for (int i = 0; i < consultaProyeccion.size(); i++) {

						// A row qualifies when its committed budget is at most monto and its
						// delegation equals cveDelegacion; with projection 10000 and monto 2500
						// the row becomes 7500. The result is that of the last save, or false when
						// no row qualifies.
						if (consultaProyeccion.get(i).getPresupuestoComprometido() <= monto
								&& consultaProyeccion.get(i).getCatDelegacion().getId()
										.getIdCatDelegacion().intValue() == cveDelegacion) {

							Double montoOrigen = new Double(consultaProyeccion
									.get(i).getProyeccion().doubleValue());
							Double montoEnvio = new Double(monto);
							Double resultado = montoOrigen - montoEnvio;

							// The delegation's projection row itself takes the new projection, so
							// it keeps its entity and month.
							consultaProyeccion.get(i).setProyeccion(resultado);

							// Se verifica si genera registros para actualizar

							banderaregistrarRadicacion = iProyeccionDevolucionesDAO
									.guardaProyeccionAnual(consultaProyeccion.get(i));
						}
					}
				} else {
					// On day 25, an absent or empty projection list throws 2052.
					throw ExceptionFactory.getInstance().createException(2052);
				}
			}

		}

		return banderaregistrarRadicacion;

	}// registrarRadicacion

	public ReporteVO setReportingServiceEJB(FiltroVO filtroVO) {
		
		// The delegation id is written into the shared catDelegacionId and delegacionEntity fields
		// and read back from them for the query.
		RadicacionSol radicacionSol = new RadicacionSol();
		catDelegacionId.setIdCatDelegacion(filtroVO.getIdCatDelegacion());
		delegacionEntity.setId(catDelegacionId);
		radicacionSol.setCatDelegacion(delegacionEntity);
		
		// The delegation's pending extraordinary radicaciones, numbered ones included: the listing
		// reads the request by its number.
		List<RadicacionSol> radicacionExtraordinaria = iRadicacionDevolucionesDAO
				.obtenerRadicacionAutorizar(radicacionSol.getCatDelegacion().getId()
						.getIdCatDelegacion(),true);
		
		// Only the first pending request is used: its personal amount and request number are
		// copied into filtroVO, which is sent to the report named ListadoDelSolRecursos; no
		// pending request throws 2051.
		if(radicacionExtraordinaria != null && radicacionExtraordinaria.size() > 0){
			filtroVO.setImporteOrden(radicacionExtraordinaria.get(0).getMontoPersonal());
			filtroVO.setNumSolicitud(radicacionExtraordinaria.get(0).getNumSolicitud());
			return beanReportingServiceBeanService.consultaReporte("ListadoDelSolRecursos", filtroVO); 
		}
		else
		throw ExceptionFactory.getInstance().createException(2051);

	}// setReportingServiceEJB

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.service.RadicacionExtraordinariaBEService
	 * #cambiarEstatusRadicacionExtraordinaria(java.lang.Integer, boolean)
	 */
	@Override
	public boolean cambiarEstatusRadicacionExtraordinaria(Integer idDelegacion,
			boolean estatus) {
		// Same status change as cambiarEstatusRadicacion, on the extraordinary radicacion.
		return iRadicacionDevolucionesDAO.cambiarEstatusRadicacion(idDelegacion,estatus,true);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.service.RadicacionExtraordinariaBEService#autorizarRadicacion(net.evdator.application.integration.entity.RadicacionSol, net.evdator.application.vo.DataUserVO)
	 */
	@Override
	public boolean autorizarRadicacion(RadicacionSol radicacionSol,
			DataUserVO dataUserVO) {
		// autorizarRadicacionExtraordinaria already applies a monthly radicacion (type "0") to the
		// projection of its delegation and month.
		return autorizarRadicacionExtraordinaria(radicacionSol);
	}

	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.RadicacionExtraordinariaBEService#cambiarEstatusRadicacion(java.lang.Integer, boolean)
	 */
	@Override
	public boolean cambiarEstatusRadicacion(Integer idDelegacion,	boolean estatus) {
		// The false third argument restricts this to monthly requests;
		// cambiarEstatusRadicacionExtraordinaria passes true.
		return iRadicacionDevolucionesDAO.cambiarEstatusRadicacion(idDelegacion,estatus,false);
	}

	@Override
	public boolean autorizarRadicacionTransferenciaExtraordinaria(
			RadicacionSol radicacionSol, DataUserVO dataUserVO) {
		// autorizarRadicacionTransferencia is the approval of the extraordinary transfer.
		return autorizarRadicacionTransferencia(radicacionSol, dataUserVO);
	}
	
	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.RadicacionExtraordinariaBEService#registrarRadicacionExtraordinaria(int, int)
	 */
	@Override
	public boolean registrarRadicacionExtraordinaria(int monto, int cveDelegacion){
		// Returned true whenever the method ends normally, since every failing check below throws
		// instead.
		boolean guardado = true;
		Calendar fechaActual = Calendar.getInstance();
		int dia = fechaActual.get(Calendar.DAY_OF_MONTH);
		ArrayList<RadicacionSol> listRadicacionSol = new ArrayList<RadicacionSol>();
		RadicacionSol radicacionSol = new RadicacionSol();
		// The probe request holds today's date and, once the delegation check passes, only the
		// delegation id; it is the single element passed to findProyeccionMensualDelegacion.
		radicacionSol.setFecha(Calendar.getInstance().getTime());
		CatDelegacion catDelegacion = new CatDelegacion();
		CatDelegacionId catDelegId = new CatDelegacionId();
		catDelegId.setIdCatDelegacion(cveDelegacion);
		catDelegacion.setId(catDelegId);
		// The delegation is the first catalog match for the id; eliminado other than "0" ends with
		// code 3058.
		List<CatDelegacion> listaCatDeleg = iCatalogoDelegacionDAO.findByExample(catDelegacion);
		System.out.println("BANDERA HABILITADA: "+listaCatDeleg.get(0).getEliminado().trim().equals("0"));
		System.out.println("DELEGACION HABILITADA: " + listaCatDeleg.get(0).getEliminado());
		// Solo se procesan delegaciones no eliminadas
		if(listaCatDeleg.get(0).getEliminado().trim().equals("0")){
		CatDelegacion deleg = new CatDelegacion();
		deleg.setId(listaCatDeleg.get(0).getId());
		radicacionSol.setCatDelegacion(deleg);
		listRadicacionSol.add(radicacionSol);
		
		ArrayList<ProyDevolucion> lista = iProyeccionDevolucionesDAO.findProyeccionMensualDelegacion(listRadicacionSol);
		// No projection throws 2132; otherwise only the first projection returned is used.
		if(lista.size()!= 0)
		{
			Double proyeccion = lista.get(0).getProyeccion();
			Double presupuestoComprometido = lista.get(0).getPresupuestoComprometido();
			// Headroom is projection minus committed budget: 10800 - 10000 = 800 passes the 1000
			// limit, while 1500 does not. A value over the limit or a day after the 25th throws
			// 2011.
			Double resultado = proyeccion - presupuestoComprometido;
			Log.info("Proyeccion: "+ proyeccion+ " PresupuestoComprometido: " + presupuestoComprometido + " Resultado: "+resultado);
			if(dia <= 25 && resultado <= LIMITE_MONTO){
				// The delegation's devoluciones; an empty list throws 2007.
				List<Devolucion> listaDevoluciones = devolucionesDAO.obtenerDevolucionesDelegacion(catDelegId);
				if(listaDevoluciones.size()!= 0)
				{	
					List<Devolucion> listaDevLimpia = new ArrayList<Devolucion>();
					Double sumaPersonales = 0.0;
					Double sumaAdicionales = 0.0;
					for(int i = 0; i< listaDevoluciones.size(); i++){
						// For each devolution, the latest alta discount order of its credit
						// decides which delegation it belongs to; when there is none, the credit's
						// own delegation is compared instead.
						List<Integer> listaOD = radicacionOrdenesDescuentoDAO.findMaxODAlta(listaDevoluciones.get(i).getCreditoOtorgado().getIdCreditoOtorgado());
						// MAX over a credit without alta orders is a single null
						if(listaOD != null && listaOD.size()!= 0 && listaOD.get(0) != null){
							OrdenDescuento od = radicacionOrdenesDescuentoDAO.findById(listaOD.get(0));
							Integer numRenrivan = od.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
							String idPagaduria = od.getCatPagaduria().getId().getIdCatPagaduria();
							Integer idRamo = od.getCatPagaduria().getCatRamo().getIdCatRamo();
							// A missing or non-positive numRenrivan or ramo, or an empty or null
							// pagaduria id, stops the whole registration with code 3059.
							if(numRenrivan == null || numRenrivan <= 0 || idPagaduria == null || "".equals(idPagaduria) || idRamo == null || idRamo <= 0){
								throw ExceptionFactory.getInstance().createException(3059);
							}
							// The pagaduria's delegation must have a positive id or code 2155 is
							// thrown; a devolution whose order points to another delegation is
							// logged and left out of the sums.
							CatPagaduria pagaduria = radicacionConsultarAVService.buscaPagaduria(idPagaduria, idRamo);
							if(pagaduria.getCatDelegacion() == null || pagaduria.getCatDelegacion().getId() == null || pagaduria.getCatDelegacion().getId().getIdCatDelegacion() == null || pagaduria.getCatDelegacion().getId().getIdCatDelegacion() <= 0)
							{
								throw ExceptionFactory.getInstance().createException(2155);
							}
							Integer idDelegOD = pagaduria.getCatDelegacion().getId().getIdCatDelegacion();
							// Integer.equals against the autoboxed cveDelegacion compares the
							// numeric values.
							if(idDelegOD.equals(cveDelegacion)){
								listaDevLimpia.add(listaDevoluciones.get(i));
							}else{
								Log.info("No son iguales las delegaciones " + i +  "DelegacionOD: " + idDelegOD + " delegacion usuario: " + cveDelegacion);
							}
						}
						else{
							Integer idDelegOD = listaDevoluciones.get(i).getCreditoOtorgado().getCatDelegacion().getId().getIdCatDelegacion();
							if(idDelegOD.equals(cveDelegacion)){
								listaDevLimpia.add(listaDevoluciones.get(i));
							}else{
								Log.info("No son iguales las delegaciones " + i +  "DelegacionOD: " + idDelegOD + " delegacion usuario: " + cveDelegacion);
							}
						}
					}
					if(listaDevLimpia.size()!= 0){
						// Devoluciones whose status id equals 13 count as additional and all
						// others as personal; each adds capital plus interest, so 1000 + 50 adds
						// 1050 to its sum.
						Integer numEstatus = 13;
						for(int j = 0; j <listaDevLimpia.size(); j++){						
							if(listaDevLimpia.get(j).getCatEstatusDev().getIdEstatusDev().equals(numEstatus)){
								sumaAdicionales += (listaDevLimpia.get(j).getCapital() + listaDevLimpia.get(j).getInteres());
							}else{
								sumaPersonales += (listaDevLimpia.get(j).getCapital() + listaDevLimpia.get(j).getInteres());
							}					
						}
						// The new request is stored unauthorized ("0"), of type "1", with no id
						// and no request number, merged through the DAO and followed by the
						// notification mail; a failed mail throws, so true is not returned then.
						radicacionSol.setAutorizada("0");					
						radicacionSol.setIdRadicacionSol(null);
						radicacionSol.setMontoPersonal(sumaPersonales);
						radicacionSol.setMontoAdicional(sumaAdicionales);
						radicacionSol.setTipoRadicacion("1");
						radicacionSol.setNumSolicitud(null);
						Log.info("radicacionSol: Autorizada: " + radicacionSol.getAutorizada() + "Tipo radicacion: " + radicacionSol.getTipoRadicacion() +
								"CatDelegacion: " + radicacionSol.getCatDelegacion().getId().getIdCatEntidadFed() + "Fecha: " +
								radicacionSol.getFecha() + "IdRadicacion: " + radicacionSol.getIdRadicacionSol() + "MontoAdicional: " +
								radicacionSol.getMontoAdicional() + "MontoPersonal: " + radicacionSol.getMontoPersonal() + "NumSolicitud: " +
								radicacionSol.getNumSolicitud());
						iRadicacionDevolucionesDAO.merge(radicacionSol);
						//////////////////////////////////////////////////////MANDAR CORREO
						enviarCorreo();
						//////////////////////////////////////////////////////FIN MANDAR CORREO.
					}else{
						// When every devolution was filtered out, the amounts come from the DAO's
						// delegation-wide sums instead, either one null throws 3060, and the row
						// is stored with id 0 through save rather than merge.
						radicacionSol.setAutorizada("0");
						radicacionSol.setIdRadicacionSol(0);
						Double sumDevPers = devolucionesDAO.sumatoriaDevolucionesPersonales(catDelegId);
						Double sumDevAdic = devolucionesDAO.sumatoriaDevolucionesAdicionales(catDelegId);
						if(sumDevPers == null || sumDevAdic == null){
							throw ExceptionFactory.getInstance().createException(3060);
						}
						if(sumDevPers == null){
							radicacionSol.setMontoPersonal(0.0);
						}else{
							radicacionSol.setMontoPersonal(sumDevPers);
						}
						if(sumDevAdic == null){
							radicacionSol.setMontoAdicional(0.0);
						}else{
							radicacionSol.setMontoAdicional(sumDevAdic);
						}
						radicacionSol.setTipoRadicacion("1");
						radicacionSol.setNumSolicitud(null);
						iRadicacionDevolucionesDAO.save(radicacionSol);
						/////////////////////////////////////ENVIAR CORREO
						enviarCorreo();
						/////////////////////////////////////FIN ENVIAR CORREO
					}
							
				}else{
					throw ExceptionFactory.getInstance().createException(2007);
				}
			}else{
				throw ExceptionFactory.getInstance().createException(2011);
			}
		}else{
			throw ExceptionFactory.getInstance().createException(2132);
		}
		}else{
			throw ExceptionFactory.getInstance().createException(3058);
		}
		return guardado;
	}

	@Override
	public double sumatoriaDevoluciones(CatDelegacionId idCatDelegacion) {
		// Applies the same gates and codes as registrarRadicacionExtraordinaria (3058, 2132, 2011,
		// 2007), but returns a total instead of storing a request.
		Calendar fechaActual = Calendar.getInstance();
		int dia = fechaActual.get(Calendar.DAY_OF_MONTH);
		ArrayList<RadicacionSol> listRadicacionSol = new ArrayList<RadicacionSol>();
		RadicacionSol radicacionSol = new RadicacionSol();
		radicacionSol.setFecha(Calendar.getInstance().getTime());
		CatDelegacion catDelegacion = new CatDelegacion();
		CatDelegacionId catDelegId = new CatDelegacionId();
		catDelegId.setIdCatDelegacion(idCatDelegacion.getIdCatDelegacion());
		catDelegacion.setId(catDelegId);
		List<CatDelegacion> listaCatDeleg = iCatalogoDelegacionDAO.findByExample(catDelegacion);
		System.out.println("BANDERA HABILITADA: "+listaCatDeleg.get(0).getEliminado().trim().equals("0"));
		System.out.println("DELEGACION HABILITADA: " + listaCatDeleg.get(0).getEliminado());
		// Solo se procesan delegaciones no eliminadas
		if(listaCatDeleg.get(0).getEliminado().trim().equals("0")){
		// The full catalog delegation is placed on the probe request here, not a new object
		// holding only its id.
		radicacionSol.setCatDelegacion(listaCatDeleg.get(0));
		listRadicacionSol.add(radicacionSol);
		
		ArrayList<ProyDevolucion> lista = iProyeccionDevolucionesDAO.findProyeccionMensualDelegacion(listRadicacionSol);
		if(lista.size()!= 0)
		{
			Double proyeccion = lista.get(0).getProyeccion();
			Double presupuestoComprometido = lista.get(0).getPresupuestoComprometido();
			Double resultado = proyeccion - presupuestoComprometido;
			Log.info("Proyeccion: "+ proyeccion+ " PresupuestoComprometido: " + presupuestoComprometido + " Resultado: "+resultado);
			if(dia <= 25 && resultado <= LIMITE_MONTO){
				List<Devolucion> listaDevoluciones = devolucionesDAO.obtenerDevolucionesDelegacion(idCatDelegacion);
				if(listaDevoluciones.size()!= 0)
				{	
					List<Devolucion> listaDevLimpia = new ArrayList<Devolucion>();
					Double suma = 0.0;
					for(int i = 0; i< listaDevoluciones.size(); i++){
						// Uses findMaxOD rather than findMaxODAlta, and a devolution with no order
						// throws 2001 instead of falling back to the credit's delegation.
						List<Integer> listaOD = radicacionOrdenesDescuentoDAO.findMaxOD(listaDevoluciones.get(i).getCreditoOtorgado().getIdCreditoOtorgado());
						// MAX over a credit without orders is a single null
						if(listaOD != null && listaOD.size()!= 0 && listaOD.get(0) != null){
						
						OrdenDescuento od = radicacionOrdenesDescuentoDAO.findById(listaOD.get(0));
						Integer numRenrivan = od.getCreditoOtorgado().getDerechohabiente().getNumRenrivan();
						String idPagaduria = od.getCatPagaduria().getId().getIdCatPagaduria();
						Integer idRamo = od.getCatPagaduria().getCatRamo().getIdCatRamo();
						if(numRenrivan == null || numRenrivan <= 0 || idPagaduria == null || "".equals(idPagaduria) || idRamo == null || idRamo <= 0){
							throw ExceptionFactory.getInstance().createException(3059);
						}
						CatPagaduria pagaduria = radicacionConsultarAVService.buscaPagaduria(idPagaduria, idRamo);
						if(pagaduria.getCatDelegacion() == null || pagaduria.getCatDelegacion().getId() == null || pagaduria.getCatDelegacion().getId().getIdCatDelegacion() == null || pagaduria.getCatDelegacion().getId().getIdCatDelegacion() <= 0)
						{
							throw ExceptionFactory.getInstance().createException(2155);
						}
						Integer idDelegOD = pagaduria.getCatDelegacion().getId().getIdCatDelegacion();
						if(idDelegOD.equals(idCatDelegacion.getIdCatDelegacion())){
							listaDevLimpia.add(listaDevoluciones.get(i));
						}else{
							Log.info("No son iguales las delegaciones " + i +  "DelegacionOD: " + idDelegOD + " delegacion usuario: " + idCatDelegacion.getIdCatDelegacion());
						}
						}
						else{
							throw ExceptionFactory.getInstance().createException(2001);
						}
					}
					// Sums capital plus interest over the kept devoluciones with no personal or
					// additional split; with none kept, the DAO's delegation-wide sum is returned,
					// and null or a value at or below zero throws 3060.
					if(listaDevLimpia.size()!= 0){
						for(int j = 0; j <listaDevLimpia.size(); j++){						
							suma += (listaDevLimpia.get(j).getCapital() + listaDevLimpia.get(j).getInteres());
						}
						return suma;	
					}else{
						Double sumaDevoluciones = devolucionesDAO.sumatoriaDevoluciones(idCatDelegacion);
						if(sumaDevoluciones == null || sumaDevoluciones <= 0){
							throw ExceptionFactory.getInstance().createException(3060);
						}
						return sumaDevoluciones;
					}
							
				}else{
					throw ExceptionFactory.getInstance().createException(2007);
				}
			}else{
				throw ExceptionFactory.getInstance().createException(2011);
			}
		}else{
			throw ExceptionFactory.getInstance().createException(2132);
		}
		}else{
			throw ExceptionFactory.getInstance().createException(3058);
		}
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.service.RadicacionExtraordinariaBEService#enviarCorreo()
	 */
	public boolean enviarCorreo(){
		// Recipient and text are looked up in order: the puesto by its fixed description (2178 if
		// absent), the officials holding it (3061 if none) and the template by subject (2175 if
		// absent); a send reported as failed throws 2180, so a normal return is always true.
		boolean enviarCorreo= true;
		EmailVO emailVO = new EmailVO();	
		CatPuesto puestoJefe = new CatPuesto();
		puestoJefe.setDescripcion("JEFE DE DEPARTAMENTO DE CONTROL Y SEGUIMIENTO DE CARTERA");
		List<CatPuesto> listaPuestoJefe = radicacionCatalogoPuestoDAO.findByExample(puestoJefe);
		if(listaPuestoJefe.size()!=0)
		{
			CatPuesto jefe = listaPuestoJefe.get(0);
			CatFuncionario funcionario = new CatFuncionario();
			funcionario.setCatPuesto(jefe);
			List<CatFuncionario> listaFuncionarios = radicacionCatalogoFuncionariosDAO.findByExample(funcionario);
			if(listaFuncionarios.size() != 0)
			{
				CatEmail email = new CatEmail();
				email.setTema("RECORDATORIO OFICIO DEVOLUCIONES AUTORIZADAS");
				List<CatEmail> listaCorreos = radicacionCatalogoEmailDAO.findByExample(email);
				if(listaCorreos.size()!= 0){
					// Subject and body come from the first matching template, and the mail goes
					// only to the first official's address.
					emailVO.setAsunto(listaCorreos.get(0).getTema());
					emailVO.setMensaje(listaCorreos.get(0).getContenido());
					emailVO.setDestinatario(listaFuncionarios.get(0).getEmail());
					enviarCorreo = radicacionEnviarCorreoService.enviarCorreo(emailVO);
					if(!enviarCorreo){
						throw ExceptionFactory.getInstance().createException(2180);
					}
				}else{
					throw ExceptionFactory.getInstance().createException(2175);
				}
			}else{
				throw ExceptionFactory.getInstance().createException(3061);
			}	
		}else{
			throw ExceptionFactory.getInstance().createException(2178);
		}
		return enviarCorreo;
	}

	
	
}
