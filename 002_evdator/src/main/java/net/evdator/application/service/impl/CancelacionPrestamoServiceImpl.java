package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICancelacionPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionPrestamoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDocumentoCanceladoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.entity.CancelaPrestamo;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.DocCancelado;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.service.AdministrarOrdenDescuentoService;
import net.evdator.application.service.CancelacionPrestamoService;
import net.evdator.application.vo.CatMotCanPresVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.CreditoOtorgadoVO;
import net.evdator.application.vo.DataUserVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementación de los metodos que interactuan con la base de datos para 
 * mantener el registro de las cancelaciones de prestamo, tambien se incluyen en esta implementación las consultas
 * de creditos otorgados y de catalogos de motivos de cancelación de prestamo.
 */
public class CancelacionPrestamoServiceImpl implements CancelacionPrestamoService {

	@Autowired
	@Qualifier("cCancelacionPrestamoDAO")
	private ICancelacionPrestamoDAO cCancelacionPrestamoDAO;
	
	@Autowired
	@Qualifier("cICreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO cICreditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("documentoCanceladoDAO")
	private IDocumentoCanceladoDAO documentoCanceladoDAO;
	
	@Autowired
	@Qualifier("cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO cEstatusPrestamoDAO;
	
	@Autowired
	@Qualifier("crudCatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO crudCatalogoEstatusPrestamoDAO;
	
	@Autowired
	@Qualifier("crudCatalogoMotivoCancelacionPrestamoDAO")
	private ICatalogoMotivoCancelacionPrestamoDAO crudCatalogoMotivoCancelacionPrestamoDAO;
	
	@Autowired
	@Qualifier("administrarOrdenDescuentoService")
	private AdministrarOrdenDescuentoService administrarOrdenDescuentoService;
	
	/**
	 * id del estatus sin cargo a la garantia
	 */
	private static final String CANCELADO_SIN_CARGO_A_LA_RESERVA_DE_GARANTIA = "0";
	/**
	 * Constante id del estatus correspondiente a un credito cancelado
	 */
	private static final int CREDITO_CANCELADO = 10;
	
	public List<CancelaPrestamo> findCancelaPrestamos() {
		
		List<CancelaPrestamo> cCancelaPrestamos = cCancelacionPrestamoDAO.findAllCancelaPrestamo();
		return cCancelaPrestamos;
		
	}
	/**
	 * Metodo que se encarga de persistir los datos de un registro de cancelaci&#243;n de pr&#233;stamo.
	 */

	public boolean saveCancelaPrestamo(CancelaPrestamo entity) {
		
		// Always returns true. A failed save can only be seen as an exception from the DAO.
		cCancelacionPrestamoDAO.save(entity);
		return true;
		
	}
	/**
	 * se encarga de registrar la cancelación de un préstamo
	 * <p>
	 * Asigna el primer motivo de cancelación sin cargo a la reserva de garantía
	 * y persiste el registro.
	 * 
	 * @param entity Objeto con los datos necesarios para llevar a cabo el registro de la cancelación
	 * de un préstamo
	 * 
	 * @return 	boolean
	 * 			Indica true cuando se ha realizado el registro de la cancelaci&#243;n
	 * 				
	 */
	public boolean cancelarPrestamoCancelaPrestamo(CancelaPrestamo entity) {
		CatMotCanPres catMotCanPres = new CatMotCanPres();
		catMotCanPres.setCargoReservaGarantia(CANCELADO_SIN_CARGO_A_LA_RESERVA_DE_GARANTIA);
		// Query by example on the guarantee-charge flag alone. The first match becomes the reason
		// for cancellation.
		List<CatMotCanPres> lista = crudCatalogoMotivoCancelacionPrestamoDAO.findByExample(catMotCanPres);
		// No matching reason throws 2038 before anything is saved.
		if(lista!=null && lista.size()==0){
			throw ExceptionFactory.getInstance().createException(2038);
		}
		
		entity.setCatMotCanPres(lista.get(0));
		
		cCancelacionPrestamoDAO.save(entity);
		return true;
		
	}
	/**
	 * se encarga obtener un registro de cancelaion de un préstamo por el identificador de este 
	 * 
	 * @param 
	 * 			id identificador del registro de cancelación de prestaamo a consultar
	 * 
	 * @return entity
	 * 			Objeto caracteristico '<b>CancelaPrestamo</b>' el cual contiene los datos relacionados con la
	 *          entidad
	 */
	public CancelaPrestamo findCancelaPrestamoById(Integer id) {
		return cCancelacionPrestamoDAO.findByIdCancelaPrestamo(id);
	}
	
	/**
	 * se encarga actualizar un registro de cancelaci&#243;n de préstamo
	 * 
	 * @param 
	 * 			Objeto con los datos actualizados necesarios para llevar a cabo el registro. 
	 * 
	 * @return 	boolean
	 * 			Indica true cuando se ha realizado la actualizaci&#243;n
	 * 				
	 */
	public boolean updateCancelaPrestamo(CancelaPrestamo entity) {
		cCancelacionPrestamoDAO.update(entity);
		return true;
	}
	
	/**
	 * se encarga de obtener los registros de cancelación de préstamo que 
	 * coinciden con los datos parciales del ejemplo proporcionado
	 * 
	 * @param entity ejemplo con los datos a buscar
	 * 
	 * @return  lista de objetos '<b>CancelaPrestamo</b>' que coinciden con el ejemplo
	 */
	public List<CancelaPrestamo> findCancelaPrestamo(CancelaPrestamo entity) {
		
		return cCancelacionPrestamoDAO.findByExample(entity);
		
	}
	/**
	 * se encarga de registrar la cancelaci&#243;n de mas de un préstamo.
	 * <p>
	 * Si alguno de los préstamos no se pudo registrar, se lanza una excepción
	 * al terminar de recorrer la lista.
	 * 
	 * @param prestamos Lista de cancelaciones de préstamos
	 * @return 
	 *         List<Boolean>  indicando el resultado de cada préstamo de que fue cancelado
	 *          
	 */

	public List<Boolean> cancelarPrestamos(List<CancelaPrestamo> prestamos) {
		
		List<Boolean> resultados = new ArrayList<Boolean>();
		Boolean resultado= false;
		boolean error=false;
		
		// An empty list throws 2038, the same code used when no cancellation reason is found.
		if(prestamos.size()==0){
			throw ExceptionFactory.getInstance().createException(2038);
		}
		// Each save is attempted even after an earlier one fails. Its outcome is stored in the
		// same position as the loan.
		for (CancelaPrestamo prestamo : prestamos) {
			try {
				cCancelacionPrestamoDAO.save(prestamo);
				resultado = true;
			}
			catch (Exception e)
			{
				resultado = false;
				error =true;
			}
			resultados.add(resultado);
		}
		
		// Any failure throws 2035 after the loop. A returned list therefore holds only true
		// values.
		if(error){
			throw ExceptionFactory.getInstance().createException(2035);
		}
		
		return resultados;
		
	}
	/**
	 * Tiene la responsabilidad de registrar la cancelacion de un prestamo
	 * devolutivo.
	 * <p>
	 * Los atributos que cambian en el objeto de stado son:
	 * <ul>
	 * <li>Cancela el prestamo con c&#243;digo sin cargo
	 * <li>El estado del prestamo ahora esta cancelado.
	 * 
	 * </ul>
	 * @param creditoOtorgado prestamo al que se le cancelará los documentos
	 * @param dataUserVO Datos de usuario
	 * @param clientInfo Datos del cliente
	 *  
	 * @return Boolean true si fue posible realizar la cancelación
	 *          
	 */
	public Boolean cancelarPrestamos(CreditoOtorgado creditoOtorgado,
			DataUserVO dataUserVO,ClientInfoVO clientInfo) {
		Boolean resultado=true;
		boolean error =false;
		
		Calendar fecha = new GregorianCalendar();
		
		List<DocCancelado> listDocCancelado = documentoCanceladoDAO.obtenerDocumentosCancelados(creditoOtorgado);

		// Without cancelled documents the method throws 2172 before reading or writing any status.
		if(listDocCancelado == null || listDocCancelado.isEmpty()){
			resultado = false;
			throw ExceptionFactory.getInstance().createException(2172);
		}
		
		CatEstatusPres catEstatusPres = new CatEstatusPres();
		catEstatusPres.setIdEstatusPres(CREDITO_CANCELADO);
		
		// If the catalog has no status 10, the new status record carries a null catalog entry.
		List<CatEstatusPres> listCatEstatusPres = crudCatalogoEstatusPrestamoDAO.findByExample(catEstatusPres);
		
		catEstatusPres = (listCatEstatusPres==null)?null:
			(listCatEstatusPres.isEmpty()?null:listCatEstatusPres.get(0));
		
		EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
		estatusPrestamo.setCatEstatusPres(catEstatusPres);
		estatusPrestamo.setCreditoOtorgado(creditoOtorgado);
		
		// An existing status record for this credit that matches the example throws 2184, so a
		// credit is not cancelled twice.
		List<EstatusPrestamo> listEstatusPrestamo = cEstatusPrestamoDAO.findByExampleEstatusPrestamo(estatusPrestamo);
		if(listEstatusPrestamo != null && !listEstatusPrestamo.isEmpty()){
			throw ExceptionFactory.getInstance().createException(2184);
		}
		
		// The status record and the cancellation record share the same timestamp.
		estatusPrestamo.setFechaEstatus(fecha.getTime());
		estatusPrestamo.setIdEstatusPrestamo(0);
		
		CatMotCanPres catMotCanPres = new CatMotCanPres();
		catMotCanPres.setCargoReservaGarantia(CANCELADO_SIN_CARGO_A_LA_RESERVA_DE_GARANTIA);
		// Same rule as cancelarPrestamoCancelaPrestamo: the first reason with no guarantee charge.
		// Here an empty result leaves the reason null instead of throwing.
		List<CatMotCanPres> listCatMotCanPres = crudCatalogoMotivoCancelacionPrestamoDAO.findByExample(catMotCanPres);
		
		catMotCanPres = (listCatMotCanPres==null)?null:
			(listCatMotCanPres.isEmpty()?null:listCatMotCanPres.get(0));
		
		CancelaPrestamo cancelaPrestamo = new CancelaPrestamo();
		cancelaPrestamo.setCatMotCanPres(catMotCanPres);
		cancelaPrestamo.setCreditoOtorgado(creditoOtorgado);
		cancelaPrestamo.setEstatus("0");
		cancelaPrestamo.setIdUsuario(dataUserVO.getCveUsuario());
		cancelaPrestamo.setFecha(fecha.getTime());
		cancelaPrestamo.setIdCancelaPrestamo(0);
		
		// The three writes run in this order: status, cancellation, discount order removal. Any
		// exception among them becomes 2035 and its cause is dropped.
		try {
			cEstatusPrestamoDAO.save(estatusPrestamo);
			cCancelacionPrestamoDAO.save(cancelaPrestamo);
			administrarOrdenDescuentoService.bajaOrdenDescuento(creditoOtorgado, dataUserVO,clientInfo);
		}catch (Exception e)
		{
			resultado = false;
			error =true;
		}
		
		if(error)
		{
			throw ExceptionFactory.getInstance().createException(2035);
		}
		
		// The log entry is written only after all three writes succeed.
		BitacoraService.getInstance().registrarBitacora(
				16,
				23,
				creditoOtorgado.getIdCreditoOtorgado(),
				"CANCELA_PRESTAMO",
				clientInfo);
		
		return resultado;
	}
	
	/**
	 * obtiene todos los creditos otorgados registrados
	 * @return lista con todos los creditos otorgados registrados
	 */
	public List<CreditoOtorgadoVO> getAllCreditoOtorgado() {
		List<CreditoOtorgadoVO> lista = new ArrayList<CreditoOtorgadoVO>();
		// A failed conversion for any credit throws 2043. An empty result throws the same code, so
		// callers cannot tell the two cases apart.
		for (CreditoOtorgado relEntity : cICreditoOtorgadoDAO.findAllCreditoOtorgado()) {
			try {
				lista.add(new CreditoOtorgadoVO(
						relEntity.getPrimaRenovacion(), 
						relEntity.getPrimaGarantia(), 
						relEntity.getInteresDiferido(), 
						relEntity.getAnioFolio(), 
						relEntity.getTasaIva(), 
						relEntity.getIvaOriginal(), 
						relEntity.getInteresOriginal(), 
						relEntity.getCapitalOriginal(), 
						relEntity.getPlazo(), 
						relEntity.getDescuento(), 
						relEntity.getAnioInicial(), 
						relEntity.getAnioFinal(), 
						relEntity.getQuincenaFinal(), 
						relEntity.getQuincenaInicial(), 
						relEntity.getTasaInteres(), 
						relEntity.getNumeroPrestamo(), 
						relEntity.getImporteLiquido(), 
						relEntity.getFechaOtorgamiento(), 
						relEntity.getCodigoAutorizacion(), 
						relEntity.getIdCreditoOtorgado()
						)
				);
			}catch (Exception e) {
				throw ExceptionFactory.getInstance().createException(2043);
			}
		}
		if(lista.size()==0){
			throw ExceptionFactory.getInstance().createException(2043);
		}
		
		return lista;
	}
	
	/**
	 * Instancia que obtiene el DAO de 'creditoOtorgado'
	 * @return creditoOtorgado
	 */
	public ICreditoOtorgadoDAO getCICreditoOtorgadoDAO() {
		return cICreditoOtorgadoDAO;
	}

	/**
	 * Establece el DAO de ' creditoOtorgado'
	 * @param cICreditoOtorgadoDAO 
	 */
	public void setCICreditoOtorgadoDAO(
			ICreditoOtorgadoDAO cICreditoOtorgadoDAO) {
		this.cICreditoOtorgadoDAO = cICreditoOtorgadoDAO;
	}
	
	/**
	 * obtiene todos los motivos de cancelación que se encuentran registrados
	 * @return 
	 * 			Registros de motivos de cancelación
	 */
	public List<CatMotCanPresVO> getAllCatMotCanPres() {
		List<CatMotCanPresVO> lista = new ArrayList<CatMotCanPresVO>();
		try{
			// The lookup and the conversion share one handler. Any failure, or an empty catalog,
			// ends in 2037.
			for (CatMotCanPres relEntity : crudCatalogoMotivoCancelacionPrestamoDAO.findAllCatMotCanPres()) {
				lista.add(new CatMotCanPresVO(
						relEntity.getDescripcion(), 
						relEntity.getCargoReservaGarantia(), 
						relEntity.getIdCatMotCanPres())
				);
			}
		}catch (Exception e) {
			throw ExceptionFactory.getInstance().createException(2037);
		}
		if(lista.size()==0){
			throw ExceptionFactory.getInstance().createException(2037);
		}
		return lista;
	}
	/**
	 * Instancia que obtiene el DAO de 'crudCatalogoMotivoCancelacionPrestamo'
	 * @return crudCatalogoMotivoCancelacionPrestamo
	 */
	public ICatalogoMotivoCancelacionPrestamoDAO getCICatalogoMotivoCancelacionPrestamoDAO() {
		return crudCatalogoMotivoCancelacionPrestamoDAO;
	}
	/**
	 * Establece el DAO de 'crudCatalogoMotivoCancelacionPrestamo'
	 * @param cICatalogoMotivoCancelacionPrestamoDAO 
	 * 	
	 */
	public void setCICatalogoMotivoCancelacionPrestamoDAO(
					ICatalogoMotivoCancelacionPrestamoDAO cICatalogoMotivoCancelacionPrestamoDAO) {
		this.crudCatalogoMotivoCancelacionPrestamoDAO = cICatalogoMotivoCancelacionPrestamoDAO;
	}
}
