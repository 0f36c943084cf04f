/*
 * Manages refunds against loans and keeps each delegation's monthly budget projection in step with
 * them. Registering a refund gives it a folio and the registered status. Authorizing adds its
 * capital to the projection's committed budget and cancelling subtracts it, while applying it adds
 * capital plus interest to the exercised budget; authorizing and applying are refused when the
 * result would exceed the projection. Status changes go through actualizarEstadoDevolucion, which
 * reloads the refund by id, and most steps also append a loan status row for the linked credit.
 * Batch methods run the single-refund method for each item, collect failures and throw one error
 * at the end.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoEstatusDevolucionDAO;
import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.dao.IRadicacionDevolucionesDAO;
import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.integration.utils.Constants;
import net.evdator.application.service.CRUDCatalogoEstatusPrestamoService;
import net.evdator.application.service.DevolucionService;
import net.evdator.application.service.EstatusPrestamoService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosDispersionVO;
import net.evdator.application.vo.DevolucionVO;
import net.evdator.application.vo.VistaDevolucionVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DevolucionServiceImpl implements DevolucionService {

	@Autowired
	@Qualifier("devolucionesDAO")
	private IDevolucionesDAO devolucionesDAO;

	@Autowired
	@Qualifier("catEstDevolucionesDAO")
	private ICatalogoEstatusDevolucionDAO catEstDevolucionesDAO;

	@Autowired
	@Qualifier("proyDevolucionesDAO")
	private IProyeccionDevolucionesDAO proyDevolucionesDAO;
	
	@Autowired
	@Qualifier("radicacionDevolucionesDAO")
	private IRadicacionDevolucionesDAO radicacionDevolucionesDAO;
	
	/**
	 * This service writes and reads loan status rows, while the one below only looks up the loan
	 * status catalog.
	 */
	@Autowired
	@Qualifier("cEstatusPrestamoService")
	private EstatusPrestamoService cEstatusPrestamoService;
	
	@Autowired
	@Qualifier("crudCatalogoEstatusPrestamoService")
	private CRUDCatalogoEstatusPrestamoService cCatEstatusPrestamoService;

	public DatosDispersionVO obtenerDatosDispersionDevolucion(Date fecha) {
		return devolucionesDAO.obtenerDatosDispersionDevolucion(fecha);
	}

	public boolean guardarDevolucion(Devolucion devolucion){
		return devolucionesDAO.guardarDevolucion(devolucion);
	}
	
	// Cambiar el estatus de la devolucion a cancelado.
	public boolean cancelarDevolucion(DevolucionVO devolucionVO, ClientInfoVO clientInfo) {

		System.out.println("<<<-- Cancelacion -->>>");
		
		System.out.println("DevolucionVO" + devolucionVO);

		Devolucion devolucion = devolucionVO.getDevolucion();
		
		System.out.println("Devolucion " + devolucion);

		// A negative capital is rejected with error 2016 before any write, and the document check
		// that follows also runs before the projection is touched, so a refused cancellation
		// changes nothing.
		if (devolucion.getCapital() < 0 || devolucion.getCapital() == null){
			System.out.println("DevCap "+devolucion.getCapital());
			throw ExceptionFactory.getInstance().createException(2016);
		}

		Calendar c = Calendar.getInstance();
		
		int idDelegacion = devolucionVO.getDataUserVO().getIdDelegacion();
		
		System.out.println("IDdELE " + idDelegacion);

		// A refund with a document can only be cancelled while that document's status id is 3; a
		// refund without a document skips this check.
		if (devolucion.getDocumento() != null && devolucion.getDocumento().getCatEstatusDoc().getIdCatEstatusDoc() != 3){
			throw  ExceptionFactory.getInstance().createException(2005);
		}

		// Calendar.MONTH is zero-based and the projections' months run from 1 (GenerarProyeccionAnual).
		// The year is the current one, not the refund's.
		ProyDevolucion proyDevolucion = proyDevolucionesDAO.obtenerProyeccionDelegacion(idDelegacion,c.get(Calendar.MONTH) + 1,c.get(Calendar.YEAR));

		System.out.println("ProyDevo " + proyDevolucion.toString());
		
		// Reverses what autorizarDevolucion added: only capital was committed, so only capital is
		// taken back. Example: committed 1000 and capital 250 give 750.
		double comprometidoNuevo = proyDevolucion.getPresupuestoComprometido() - devolucion.getCapital();

		
		System.out.println("ComprometidoNuevo " + comprometidoNuevo);
		
		proyDevolucion.setPresupuestoComprometido(comprometidoNuevo);
		
		// The refund's status is written before the projection is saved; if this call throws
		// (unknown refund 2009, unknown status 2008), the projection keeps its old committed
		// amount.
		this.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), 3/* Cancelado */, clientInfo);
		
		proyDevolucionesDAO.modificaProyeccionAnual(proyDevolucion);

		// Appends a new loan status row copying the one the status service returns for the credit,
		// rather than deleting the refund status, so the loan history keeps both rows.
		regresarEstatusPrestamo(devolucion);
		
		return true;

	}

	/**
	 * Unlike the overload above, this one takes the delegation directly and sets status 2, so no
	 * log entry is written. Its caller is the cancellation of the refund's document, so the refund
	 * has a document.
	 */
	public boolean cancelarDevolucion(Devolucion devolucion, Integer idDelegacion, ClientInfoVO clientInfo) {

		// Only the capital sign is checked here; there is no document check, and the delegation
		// comes from the argument instead of the user data.
		if (devolucion.getCapital() < 0){
			throw ExceptionFactory.getInstance().createException(2016);
		}

		Calendar c = Calendar.getInstance();

		ProyDevolucion proyDevolucion = proyDevolucionesDAO.obtenerProyeccionDelegacion(idDelegacion,c.get(Calendar.MONTH) + 1,c.get(Calendar.YEAR));

		double comprometidoNuevo = proyDevolucion.getPresupuestoComprometido() - devolucion.getCapital();

		proyDevolucion.setPresupuestoComprometido(comprometidoNuevo);

		this.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), 2, clientInfo);

		proyDevolucionesDAO.modificaProyeccionAnual(proyDevolucion);
		
		regresarEstatusPrestamo(devolucion);

		return true;

	}

	/**
	 * The single devolucionVO is reused for every item and its refund replaced each time, so all
	 * cancellations use that VO's user delegation. A null or empty list is error 2007.
	 */
	public boolean cancelarDevoluciones(List<Devolucion> devoluciones, DevolucionVO devolucionVO, ClientInfoVO clientInfo) {

		if (devoluciones == null || devoluciones.size() <= 0){
			throw ExceptionFactory.getInstance().createException(2007);
		}

		boolean resultado = true;

		for (Integer indice = 0; indice < devoluciones.size(); indice++){

			Devolucion devolucion = devoluciones.get(indice);
			devolucionVO.setDevolucion(devolucion);
			
			// A failed item is swallowed so the rest still run; refunds cancelled before or after
			// it stay cancelled, and error 2006 is thrown once at the end.
			try {
				
				this.cancelarDevolucion(devolucionVO, clientInfo);
				
			} catch (Exception e) {
				
				resultado = false;
				
			}

		}

		if (!resultado) {
			throw ExceptionFactory.getInstance().createException(2006);
		}
		
		return resultado;
	}
	
	/**
	 * Reloads the refund by id, so only the new status is written, not other changes made to a
	 * caller's copy. An unknown refund gives 2009 and an unknown status id 2008; otherwise the
	 * DAO's update result is returned.
	 */
	public boolean actualizarEstadoDevolucion(Integer idDevolucion, Integer idEstatusDevolucion, ClientInfoVO clientInfo){

		Devolucion devolucion = consultarDevolucionParticular(idDevolucion);

		if (devolucion != null){

			CatEstatusDev catEstatusDev = catEstDevolucionesDAO.findByIdCatEstatusDev(idEstatusDevolucion);

			System.out.println("CatEstatus " + idEstatusDevolucion);
			
			if (catEstatusDev != null){

				devolucion.setCatEstatusDev(catEstatusDev);

				System.out.println("CatEstatus " + catEstatusDev);
				
				boolean resultado = devolucionesDAO.actualizarDevolucion(devolucion);

				System.out.println("Resultado devo " + resultado);
				 
				// Only a change to the cancelled status constant writes a log entry, with the
				// fixed codes 36 and 18 and the refund id.
				if (idEstatusDevolucion.intValue() == Constants.ESTATUS_DEVOLUCION_CANCELADA /* Cancelada */){

					BitacoraService.getInstance().registrarBitacora(
												36,
												18,
												devolucion.getIdDevolucion(), 
												"DEVOLUCION",
												clientInfo);
					
					
				}
				
				return resultado;

			}else{

				throw ExceptionFactory.getInstance().createException(2008);

			}

		}else{

			throw ExceptionFactory.getInstance().createException(2009);

		}

	}

	/**
	 * Same collect-then-throw pattern as cancelarDevoluciones, with error 2010 after the loop; a
	 * null or empty list is error 2007.
	 */
	public boolean actualizarEstadoDevoluciones(List<Devolucion> devoluciones, Integer idEstatusDevolucion, ClientInfoVO clientInfo){

		boolean resultado = true;
		
		if(devoluciones == null || devoluciones.size() <= 0){

			throw ExceptionFactory.getInstance().createException(2007);

		}

		for (Integer indice = 0; indice < devoluciones.size(); indice++){

			Devolucion devolucion = devoluciones.get(indice);
			
			try {
				
				this.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), idEstatusDevolucion, clientInfo);
				
			} catch (Exception e) {
				
				resultado = false;
				
			}
			
		}

		if (!resultado) {
			throw ExceptionFactory.getInstance().createException(2010);
		}
		
		return resultado;
	}

	public boolean afectarPresupuestoEjercido(Integer idDelegacion, Integer idDocumento, Integer idDevolucion){

		Calendar calendario = Calendar.getInstance();

		int mes = calendario.get(Calendar.MONTH) + 1;

		int anio = calendario.get(Calendar.YEAR);

		Devolucion devolucion = this.consultarDevolucionParticular(idDevolucion);

		if (devolucion == null){

			throw ExceptionFactory.getInstance().createException(2009);

		}

		ProyDevolucion proyDev = proyDevolucionesDAO.obtenerProyeccionDelegacion(idDelegacion, mes, anio);

		// The exercised budget grows by capital plus interest, unlike the committed budget, which
		// tracks capital only. Example: exercised 8000, capital 1500, interest 300 and projection
		// 10000 give 9800, which is allowed; exactly 10000 is still allowed, anything above throws
		// 2011.
		double nuevoPresupuestoreEjercido = proyDev.getPresupuestoEjercido() + devolucion.getCapital() + devolucion.getInteres();

		if(nuevoPresupuestoreEjercido <= proyDev.getProyeccion()){

			proyDev.setPresupuestoEjercido(nuevoPresupuestoreEjercido);

			// The projection is saved only when the refund update reports success; otherwise the
			// method returns false and the projection is left as it was.
			if (devolucionesDAO.actualizarDevolucion(devolucion)){

				return proyDevolucionesDAO.modificaProyeccionAnual(proyDev);

			}

		}else{

			throw ExceptionFactory.getInstance().createException(2011);

		}

		return false;

	}

	public List<Devolucion> consultarDevolucionGeneral(Double numeroPrestamo, Integer numRenrivan, Integer idEstatusDev){

		return devolucionesDAO.consultarDevolucionGeneral(numeroPrestamo, numRenrivan,idEstatusDev);

	}

	public List<Devolucion> consultarDevolucionGeneral(Double numeroPrestamo, Integer numRenrivan){

		// Passes 0 as the status filter to the DAO, the same value consultarDevolucionesVista
		// uses.
		return devolucionesDAO.consultarDevolucionGeneral(numeroPrestamo, numRenrivan,0);

	}

	/**
	 * Flattens each refund into a view row; a null or empty DAO result gives a new empty list, so
	 * callers never receive null.
	 */
	public List<VistaDevolucionVO> consultarDevolucionesVista(Double numeroPrestamo, Integer numRenrivan){

		List<Devolucion> resultado = devolucionesDAO.consultarDevolucionGeneral(numeroPrestamo, numRenrivan,0);

		if (resultado != null && resultado.size() > 0){

			List<VistaDevolucionVO> lista = new ArrayList<VistaDevolucionVO>();

			for (int i = 0; i < resultado.size(); i++){

				Devolucion devolucion = resultado.get(i);

				// The amount shown is capital plus interest, e.g. 1500 and 300 give 1800.
				double importe = devolucion.getCapital()+ devolucion.getInteres();

				String numFolio = devolucion.getNumFolio();

				String descripcionEstatus = devolucion.getCatEstatusDev().getDescripcion();

				Date fecha = devolucion.getFecha();

				String perInicio= "";
				String perFinal = "";

				CreditoOtorgado creditoOtorgado = devolucion.getCreditoOtorgado();

				// Each period string is the year's digits followed by the fortnight number without
				// padding, so fortnight 3 adds one digit and fortnight 12 adds two; without a
				// credit both strings stay empty.
				if (creditoOtorgado != null){

					perInicio = creditoOtorgado.getAnioInicial().toString() + creditoOtorgado.getQuincenaInicial().toString();

					perFinal = creditoOtorgado.getAnioFinal().toString() + creditoOtorgado.getQuincenaFinal().toString();

				}

				VistaDevolucionVO datos = new VistaDevolucionVO();
				datos.setNumFolio(numFolio);
				datos.setPerInicial(perInicio);
				datos.setPerFinal(perFinal);
				datos.setImporte(importe);
				datos.setDescripcionEstatus(descripcionEstatus);
				datos.setFecha(fecha);
				lista.add(datos);
			}

			return lista;

		}else{

			return new ArrayList<VistaDevolucionVO>();
		}

	}

	public List<Devolucion> consultarDevolucionAnual(int anio) {

		return devolucionesDAO.consultarDevolucionAnual(anio);

	}

	public Devolucion consultarDevolucionParticular(Integer idDevolucion) {

		return devolucionesDAO.consultarDevolucionParticular(idDevolucion);

	}

	public boolean validarDevolucion(Double numeroPrestamo, Integer numRenrivan ){

		return devolucionesDAO.validarDevolucion(numeroPrestamo, numRenrivan);

	}

	public List<Devolucion> consultarDevolucionesSinPrestamo(Integer numRenrivan) {

		return devolucionesDAO.consultarDevolucionesSinPrestamo(numRenrivan);

	}

	public String registrarDevolucion(DevolucionVO devolucionVO){
				
		Devolucion devolucion = devolucionVO.getDevolucion();
				
		try {
					
			CatEstatusDev catEstatusDev = catEstDevolucionesDAO.findByIdCatEstatusDev(Constants.ESTATUS_DEVOLUCION_REGISTRADA);
			
			// Each id is zero-padded to two digits, so ids 0 to 99 make the eight-character filter
			// whose length generarConsecutivo's substring relies on. Example: entity 9, delegation
			// 1, unit 2, office 3 give "09010203".
			String delegacion = String.format("%02d", devolucionVO.getDataUserVO().getIdDelegacion());
			String unidad = String.format("%02d", devolucionVO.getDataUserVO().getIdUnidadAdministrativa());
			String oficina = String.format("%02d",devolucionVO.getDataUserVO().getIdOficina());
			String entidad = String.format("%02d",devolucionVO.getDataUserVO().getIdEntidad());
			
			
			String filtro = entidad + delegacion + unidad + oficina;		
			
			Calendar calendario = Calendar.getInstance();
			
			int anio = 1;
			anio = calendario.get(Calendar.YEAR);
			
			String numFolio = this.generarConsecutivo(filtro, anio);			
			
			devolucion.setNumFolio(numFolio);
			devolucion.setIdDevolucion(0);
			devolucion.setCatEstatusDev(catEstatusDev);
			
			// The loan status moves to 58 only after the refund is saved, and only when the refund
			// has a credit with a positive id (see guardarEstatusPrestamo).
			devolucionesDAO.guardarDevolucion(devolucion);
			
			//cambiar de estatus al credito por devolucionExpedida.
			guardarEstatusPrestamo(devolucion, 58);  
			
			return devolucion.getNumFolio();
			
		}catch (Exception e) {
			// Any exception from the catalog lookup, folio generation, save or loan status write
			// is replaced by error 2012, so the original cause is not passed on.
			throw ExceptionFactory.getInstance().createException(2012);
		}

	}

	// Genera folios sucesivos hasta encontrar uno que el DAO acepte como valido.
	public String generarConsecutivo(String filtro, Integer anio){
		
		// The DAO's answer is either "0", which starts the counter at 0001, or a folio laid out as
		// filter, four-digit counter and year.
		String consecutivo = devolucionesDAO.consultarDevolucionFolio(filtro, anio);
		
		boolean continuar = false;
		String folio = "";
		
		while (!continuar){
		
			if (consecutivo.equals("0")){
				
				folio = filtro + "0001" + anio;
				
			}else{

				// With an eight-character filter this reads the whole four-digit counter:
				// "0042" reads "0042", giving "0043".
				consecutivo = consecutivo.substring(8, 12);
				
				Integer consecutivoSig = Integer.parseInt(consecutivo);
				
				consecutivoSig++;
				
				// A counter above 9999 prints five digits, which pushes the year one place further
				// in the folio.
				consecutivo = String.format("%04d", consecutivoSig);
				
				folio = filtro + consecutivo + anio;
				
			}
			
			// Each candidate becomes the next starting point, so a rejected folio is incremented
			// on the next pass: a rejected counter 0001 leads to 0002. The loop ends only when
			// validarDevolucionFolio returns true.
			consecutivo = folio;
			
			continuar = devolucionesDAO.validarDevolucionFolio(folio);
			
		}
		
		return folio;
		
	}

	public boolean autorizarDevolucion(DevolucionVO devolucionVO, ClientInfoVO clientInfo) {

		Calendar c = Calendar.getInstance();

		Devolucion devolucion = devolucionVO.getDevolucion();
		
		ProyDevolucion proyDevolucion = proyDevolucionesDAO.obtenerProyeccionDelegacion(devolucionVO.getDataUserVO().getIdDelegacion(),c.get(Calendar.MONTH) + 1,c.get(Calendar.YEAR));

		double comprometidoNuevo = proyDevolucion.getPresupuestoComprometido() + devolucion.getCapital();

		// Refused with 2013 before anything is written. Example: committed 9000, capital 1500 and
		// projection 10000 give 10500, which exceeds it.
		if (comprometidoNuevo > proyDevolucion.getProyeccion()){
			throw ExceptionFactory.getInstance().createException(2013);
		}

		proyDevolucion.setPresupuestoComprometido(comprometidoNuevo);
		
		// The projection is saved before the status changes to 2; if that status update throws,
		// the added commitment stays saved.
		proyDevolucionesDAO.modificaProyeccionAnual(proyDevolucion);

		this.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), 2, clientInfo);
		
		//cambiar al estatus del credito a devolucionAutorizada.
		this.guardarEstatusPrestamo(devolucion, 59);

		return true;

	}

	public boolean autorizarDevolucion(Devolucion devolucion, Integer idDelegacion, ClientInfoVO clientInfo) {

		Calendar c = Calendar.getInstance();

		// Needs the refund's credit and its delegation; the budget type is extraordinary when the
		// radicación DAO reports a match for that delegation and entity, ordinary otherwise.
		int delegacion = devolucion.getCreditoOtorgado().getCatDelegacion().getId().getIdCatDelegacion();
		String entidad = devolucion.getCreditoOtorgado().getCatDelegacion().getId().getIdCatEntidadFed();
		
		if(radicacionDevolucionesDAO.consulta(delegacion, entidad)){
			
			devolucion.setTipoPresupuesto("extraordinario");
			
		}else{
			
			devolucion.setTipoPresupuesto("ordinario");
			
		}

		// The projection comes from the idDelegacion argument, not from the credit's delegation
		// read above.
		ProyDevolucion proyDevolucion = proyDevolucionesDAO.obtenerProyeccionDelegacion(idDelegacion,c.get(Calendar.MONTH) + 1,c.get(Calendar.YEAR));

		double comprometidoNuevo = proyDevolucion.getPresupuestoComprometido() + devolucion.getCapital();

		if (comprometidoNuevo > proyDevolucion.getProyeccion()){
			throw ExceptionFactory.getInstance().createException(2013);
		}

		proyDevolucion.setPresupuestoComprometido(comprometidoNuevo);
		
		proyDevolucionesDAO.modificaProyeccionAnual(proyDevolucion);

		// This overload sets status 1, where the VO overload sets 2.
		this.actualizarEstadoDevolucion(devolucion.getIdDevolucion(), 1, clientInfo);
		
		//cambiar al estatus del credito a devolucionAutorizada.
		this.guardarEstatusPrestamo(devolucion, 59);

		return true;

	}

	/**
	 * Same collect-then-throw pattern, with error 2007 for a null or empty list and 2014 when any
	 * item failed.
	 */
	public boolean autorizarDevoluciones(List<Devolucion> devoluciones, DevolucionVO devolucionVO, ClientInfoVO clientInfo) {

		boolean resultado = true;
		
		if(devoluciones != null && devoluciones.size() > 0){

			for (Integer indice = 0; indice < devoluciones.size(); indice++){

				Devolucion devolucion = devoluciones.get(indice);

				devolucionVO.setDevolucion(devolucion);
				
				try {
					this.autorizarDevolucion(devolucionVO, clientInfo);
				} catch (Exception e) {
					resultado = false;
				}

			}
			

		}else{
			throw ExceptionFactory.getInstance().createException(2007);
		}

		if(!resultado){
			throw ExceptionFactory.getInstance().createException(2014);
		}
		
		return resultado;
	}

	// idDevolucionExpedida = 58
	// idDevolucionAutorizada = 59
	public boolean guardarEstatusPrestamo (Devolucion devolucion, int idEstatusPres ){
				
		// Without a credit, or with a credit id of 0 or less, nothing is written and true is
		// returned.
		if(devolucion.getCreditoOtorgado() != null && devolucion.getCreditoOtorgado().getIdCreditoOtorgado()>0 ){
			Calendar calendario = Calendar.getInstance();
			CatEstatusPres catEstatusPresExample = new CatEstatusPres();
			catEstatusPresExample.setIdEstatusPres(idEstatusPres);
			EstatusPrestamo estatusPrestamo = new EstatusPrestamo();
			estatusPrestamo.setIdEstatusPrestamo(0);
			estatusPrestamo.setCreditoOtorgado(devolucion.getCreditoOtorgado());
			estatusPrestamo.setFechaEstatus(calendario.getTime());
			// The catalog entry is found by example; the first match is used, and with no match
			// the row is saved without a catalog status.
			List<CatEstatusPres> estPrestamos = cCatEstatusPrestamoService.findCatEstatusPres(catEstatusPresExample);
			if(estPrestamos.size()>0){
				CatEstatusPres catEstatusPres = estPrestamos.get(0);
				estatusPrestamo.setCatEstatusPres(catEstatusPres);
			}
			
			return cEstatusPrestamoService.saveEstatusPrestamo(estatusPrestamo);
		}
		return true;
	}
	
	// Llamado desde cancelarDevolucion
	public boolean regresarEstatusPrestamo(Devolucion devolucion){
		
		Calendar diaHoy = Calendar.getInstance();

		// Same guard as guardarEstatusPrestamo: without a credit with a positive id nothing is
		// written and true is returned.
		if(devolucion.getCreditoOtorgado() != null && devolucion.getCreditoOtorgado().getIdCreditoOtorgado()>0 ){
			
			EstatusPrestamo estatusPrestamo = cEstatusPrestamoService.buscarEstatusPrestamoAnterior(devolucion.getCreditoOtorgado().getIdCreditoOtorgado());
			EstatusPrestamo estatusPrestamoNuevo = new EstatusPrestamo();
			estatusPrestamoNuevo.setIdEstatusPrestamo(0);
			estatusPrestamoNuevo.setCatEstatusPres(estatusPrestamo.getCatEstatusPres());
			estatusPrestamoNuevo.setCreditoOtorgado(estatusPrestamo.getCreditoOtorgado());
			estatusPrestamoNuevo.setFechaEstatus(diaHoy.getTime());

			return cEstatusPrestamoService.saveEstatusPrestamo(estatusPrestamoNuevo);
		}
		
		return true;
	}

}
