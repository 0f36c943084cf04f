/*
 * Serves CreditoOtorgado operations by forwarding each call to ICreditoOtorgadoDAO, adding only
 * two small steps of its own. The current calendar year is computed here for the two last-number
 * lookups, and the buscarPrestamo overloads insert a null argument before handing on. Seven
 * further read methods each pull every row from a different DAO and copy it field by field into a
 * matching VO. All eight DAOs are field-injected by bean name. Seven of them also have public
 * getter and setter pairs, while cCreditoOtorgadoDAO has none. No state is kept between calls
 * besides these references.
 */
package net.evdator.application.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoAfectacionPresupuestalDAO;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IProveedorDAO;
import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Proveedor;
import net.evdator.application.service.CreditoOtorgadoService;
import net.evdator.application.vo.CatAfectacionPVO;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatOficinaVO;
import net.evdator.application.vo.CatUnidadAdminVO;
import net.evdator.application.vo.CreditoSolVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.ProveedorVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CreditoOtorgadoServiceImpl implements
		CreditoOtorgadoService {
		
	/**
	 * This is the only DAO used by the CreditoOtorgado methods. It has no setter, so only
	 * injection sets it.
	 */
	@Autowired
	@Qualifier("cCreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO cCreditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("cICreditoSolicitadoDAO")
	private ICreditoSolicitadoDAO cICreditoSolicitadoDAO;
	
	@Autowired
	@Qualifier("cIDerechohabienteDAO")
	private IDerechohabienteDAO cIDerechohabienteDAO;
	
	@Autowired
	@Qualifier("cICatalogoOficinasDAO")
	private ICatalogoOficinasDAO cICatalogoOficinasDAO;
	
	@Autowired
	@Qualifier("cICatalogoAfectacionPresupuestalDAO")
	private ICatalogoAfectacionPresupuestalDAO cICatalogoAfectacionPresupuestalDAO;
	
	@Autowired
	@Qualifier("cIProveedorDAO")
	private IProveedorDAO cIProveedorDAO;
	
	@Autowired
	@Qualifier("cICatalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO cICatalogoDelegacionesDAO;
	
	@Autowired
	@Qualifier("cICatalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO cICatalogoUnidadAdministrativaDAO;
	
	@Override
	public List<CreditoOtorgado> findCreditoOtorgados() {
	  List<CreditoOtorgado> cCreditoOtorgados = cCreditoOtorgadoDAO.findAllCreditoOtorgado();	
	  return cCreditoOtorgados;
	}

	@Override
	public boolean saveCreditoOtorgado(CreditoOtorgado entity) {
		// The result is always true and ignores the DAO outcome, so a failed save cannot be
		// detected from it.
		cCreditoOtorgadoDAO.save(entity);
		return true;
	}
	
	@Override
	public CreditoOtorgado findCreditoOtorgadoById(Integer id) {
		return cCreditoOtorgadoDAO.findByIdCreditoOtorgado(id);
	}

	@Override
	public boolean updateCreditoOtorgado(CreditoOtorgado entity) {
		// Same fixed true as saveCreditoOtorgado.
		cCreditoOtorgadoDAO.update(entity);
		return true;
	}

	@Override
	public List<CreditoOtorgado> findCreditoOtorgado(CreditoOtorgado entity) {
		return cCreditoOtorgadoDAO.findByExample(entity);
	}
	
	/**
	 * Both identifiers travel as double. A double holds integers exactly only up to 2^53, so
	 * larger numbers could not be told apart.
	 */
	@Override
	public boolean actualizaPrestamoFraudulento(double numPrestamo, double numCuentaRenrivan) {
		return cCreditoOtorgadoDAO.actualizaPrestamoFraudulento(numPrestamo, numCuentaRenrivan);
	}

	@Override
	public boolean bloquearPrestamo(CreditoOtorgado prestamo) {
		// Unlike save and update, this boolean is the DAO's own result and is passed through
		// unchanged.
		return cCreditoOtorgadoDAO.bloquearPrestamo(prestamo);
	}
	
	@Override
	public boolean busquedaTipoPrestamo(double numRENRIVAN, int tipo_prestamo, int cantidad){
		// The three filters go to the DAO as given; numRENRIVAN is a double here but an int in
		// consultaPrestamosProduccion.
		return cCreditoOtorgadoDAO.busquedaTipoPrestamo(numRENRIVAN, tipo_prestamo, cantidad);
	}

	@Override
	public BigDecimal busquedaUltimoNumeroPrestamoOtorgamiento(){
		
		// Calendar.getInstance() uses the JVM default time zone, so a call close to midnight at
		// year end can search a different year than a user elsewhere expects. get(Calendar.YEAR)
		// yields the full four-digit year, not an offset.
		Integer anioBusqueda = Calendar.getInstance().get(Calendar.YEAR);
		// This returns BigDecimal, while busquedaUltimoNumeroPrestamo returns double for the same
		// year; they are separate DAO methods.
		return cCreditoOtorgadoDAO.busquedaUltimoNumeroPrestamoOtorgamiento(anioBusqueda);
	}
	
	@Override
	public double busquedaUltimoNumeroPrestamo(){
		
		// The year is recomputed on every call, so each call reflects the year at that moment
		// rather than at startup.
		Integer anioBusqueda = Calendar.getInstance().get(Calendar.YEAR);
		return cCreditoOtorgadoDAO.busquedaUltimoNumeroPrestamo(anioBusqueda);
	}
	
	@Override
	public boolean cambioDelegacion(List<CreditoOtorgado> listaCreditos, short claveOficina,
			int claveDelegacion, int unidadAdmin, String entidadFederativa){
		
		// The whole list and the target keys go to the DAO in one call; this layer does no
		// per-item check or loop.
		return cCreditoOtorgadoDAO.cambioDelegacion(listaCreditos, claveOficina, claveDelegacion, unidadAdmin, entidadFederativa);
	}
	
	@Override
	public double consultaAdeudosAnteriores(int numRENRIVAN) {
		// numRENRIVAN is an int here but a double or Integer elsewhere, so callers must narrow it
		// to fit.
		return cCreditoOtorgadoDAO.consultaAdeudosAnteriores(numRENRIVAN);
	}
	
	@Override
	public CreditoOtorgado consultaDatosPrestamo(double numPrestamo) {
		// What comes back when no loan matches is decided by the DAO; nothing here checks for
		// null.
		return cCreditoOtorgadoDAO.consultaDatosPrestamo(numPrestamo);
	}

	@Override
	public boolean guardarPrestamoOtorgado(CreditoOtorgado prestamo) {
		return cCreditoOtorgadoDAO.guardarPrestamoOtorgado(prestamo);
	}
	
	@Override
	public List<CreditoOtorgado> consultaPrestamosProduccion(int numPrestamo,
			int numRenrivan, String rfc, String curp, String nombre) {
		// All five filters are forwarded as given. How zero, null or empty filters are treated is
		// left to the DAO.
		return cCreditoOtorgadoDAO.consultaPrestamosProduccion(numPrestamo, numRenrivan, rfc, curp, nombre);
	}
	
	@Override
	public List<CreditoOtorgado> buscarPrestamo(Integer enti,
			Integer delegacion, Integer oficina, Double numPrestamo,
			String rfc, Integer numRenrivan, String curp,
			Integer estatus, 
			Integer estatusAlterno, 
			Date fechaIniOtorgamiento,
			Date fechaFinOtorgamiento) {
		// Fills the twelfth DAO argument with null. This overload and the next therefore reach two
		// different DAO signatures, with twelve and thirteen arguments.
		return cCreditoOtorgadoDAO.buscarPrestamo(enti, delegacion, oficina, numPrestamo, rfc, numRenrivan, curp, 
				estatus, estatusAlterno, fechaIniOtorgamiento, fechaFinOtorgamiento,  null);
	}

	@Override
	public List<CreditoOtorgado> buscarPrestamo(Integer enti,
			Integer delegacion, Integer oficina, Double numPrestamo,
			String rfc, Integer numRenrivan, String curp,
			Integer estatus, 
			Integer estatusAlterno, 
			Date fechaIniOtorgamiento,
			Date fechaFinOtorgamiento, Integer Especial) {
		// Passes null in the same twelfth position and appends Especial as a thirteenth argument.
		// The null is never taken from a parameter.
		return cCreditoOtorgadoDAO.buscarPrestamo(enti, delegacion, oficina, numPrestamo, rfc, numRenrivan, curp, 
				estatus, estatusAlterno, fechaIniOtorgamiento, fechaFinOtorgamiento,  null, Especial);
	}
	
	/**
	 * Method 'getAllCreditoSol'
	 * 
	 * @return List<CreditoSolVO>
	 */
	public List<CreditoSolVO> getAllCreditoSol() {
		// Fresh list per call. An empty DAO result gives an empty list; a null one would throw
		// NullPointerException in the loop.
		List<CreditoSolVO> lista = new ArrayList<CreditoSolVO>();
		for (CreditoSol relEntity : cICreditoSolicitadoDAO.findAllCreditoSol()) {
			// Ten getters are copied by position, so their order must match the CreditoSolVO
			// constructor.
			lista.add(new CreditoSolVO (relEntity.getBloqueado(), relEntity.getFechaRecepcionSolicitud(), relEntity.getFechaCertificacion(), relEntity.getNumeroFolio(), relEntity.getAnio(), relEntity.getPlazo(), relEntity.getMontoSolicitado(), relEntity.getFechaSolicitud(), relEntity.getIdOperadorAutorizacion(), relEntity.getIdCreditoSol()));
		}
	
		return lista;
	}

	public ICreditoSolicitadoDAO getCICreditoSolicitadoDAO () { 
		return this.cICreditoSolicitadoDAO; 
	} 

	/**
	 * These setters replace the injected DAOs. Each getAll method reads its field at call time, so
	 * a replacement takes effect on the next call.
	 */
	public void setCICreditoSolicitadoDAO (ICreditoSolicitadoDAO cICreditoSolicitado) { 
		this.cICreditoSolicitadoDAO = cICreditoSolicitado; 
	} 
	
	
	/**
	 * Method 'getAllDerechohabiente'
	 * 
	 * @return List<DerechohabienteVO>
	 */
	public List<DerechohabienteVO> getAllDerechohabiente() {
		List<DerechohabienteVO> lista = new ArrayList<DerechohabienteVO>();
		for (Derechohabiente relEntity : cIDerechohabienteDAO.findAllDerechohabiente()) {
			// Nine fields are copied by position, and several are Strings (rfc, curp, names,
			// email). A swap between them would compile unnoticed.
			lista.add(new DerechohabienteVO (relEntity.getNumRenrivan(), relEntity.getNumeroSeguridadSocial(), relEntity.getRfc(), relEntity.getCurp(), relEntity.getNombre(), relEntity.getPrimerApellido(), relEntity.getSegundoApellido(), relEntity.getCorreoElectronico(), relEntity.getFechaInicio()));
		}
	
		return lista;
	}

	public IDerechohabienteDAO getCIDerechohabienteDAO () { 
		return this.cIDerechohabienteDAO; 
	} 

	public void setCIDerechohabienteDAO (IDerechohabienteDAO cIDerechohabiente) { 
		this.cIDerechohabienteDAO = cIDerechohabiente; 
	} 
	
	
	/**
	 * Method 'getAllCatOficina'
	 * 
	 * @return List<CatOficinaVO>
	 */
	public List<CatOficinaVO> getAllCatOficina() {
		List<CatOficinaVO> lista = new ArrayList<CatOficinaVO>();
		for (CatOficina relEntity : cICatalogoOficinasDAO.findAllCatOficina()) {
			// The eliminado flag is copied into the VO rather than used to filter. Callers
			// therefore see every row the DAO returns, including flagged ones.
			lista.add(new CatOficinaVO (relEntity.getEliminado(), relEntity.getDescripcion(), relEntity.getIdCatOficina()));
		}
	
		return lista;
	}

	public ICatalogoOficinasDAO getCICatalogoOficinasDAO () { 
		return this.cICatalogoOficinasDAO; 
	} 

	public void setCICatalogoOficinasDAO (ICatalogoOficinasDAO cICatalogoOficinas) { 
		this.cICatalogoOficinasDAO = cICatalogoOficinas; 
	} 
	
	
	/**
	 * Method 'getAllCatAfectacionP'
	 * 
	 * @return List<CatAfectacionPVO>
	 */
	public List<CatAfectacionPVO> getAllCatAfectacionP() {
		List<CatAfectacionPVO> lista = new ArrayList<CatAfectacionPVO>();
		for (CatAfectacionP relEntity : cICatalogoAfectacionPresupuestalDAO.findAllCatAfectacionP()) {
			// Four fields per row, in the CatAfectacionPVO constructor's order; eliminado is again
			// copied, not filtered.
			lista.add(new CatAfectacionPVO (relEntity.getEliminado(), relEntity.getDistribucionPoblacional(), relEntity.getDescripcion(), relEntity.getIdCatAfectacionP()));
		}
	
		return lista;
	}

	public ICatalogoAfectacionPresupuestalDAO getCICatalogoAfectacionPresupuestalDAO () { 
		return this.cICatalogoAfectacionPresupuestalDAO; 
	} 

	public void setCICatalogoAfectacionPresupuestalDAO (ICatalogoAfectacionPresupuestalDAO cICatalogoAfectacionPresupuestal) { 
		this.cICatalogoAfectacionPresupuestalDAO = cICatalogoAfectacionPresupuestal; 
	} 
	
	
	/**
	 * Method 'getAllProveedor'
	 * 
	 * @return List<ProveedorVO>
	 */
	public List<ProveedorVO> getAllProveedor() {
		List<ProveedorVO> lista = new ArrayList<ProveedorVO>();
		for (Proveedor relEntity : cIProveedorDAO.findAllProveedor()) {
			// Most of these nine fields are Strings passed by position, so the constructor order
			// is the only guard against mixing them.
			lista.add(new ProveedorVO (relEntity.getCalle(), relEntity.getEmail(), relEntity.getTelefono(), relEntity.getRepresenta(), relEntity.getRfc(), relEntity.getCodigoPostal(), relEntity.getGiro(), relEntity.getRazonSocial(), relEntity.getIdProveedor()));
		}
	
		return lista;
	}

	public IProveedorDAO getCIProveedorDAO () { 
		return this.cIProveedorDAO; 
	} 

	public void setCIProveedorDAO (IProveedorDAO cIProveedor) { 
		this.cIProveedorDAO = cIProveedor; 
	} 
	
	
	/**
	 * Method 'getAllCatDelegacion'
	 * 
	 * @return List<CatDelegacionVO>
	 */
	public List<CatDelegacionVO> getAllCatDelegacion() {
		List<CatDelegacionVO> lista = new ArrayList<CatDelegacionVO>();
		for (CatDelegacion relEntity : cICatalogoDelegacionesDAO.findAllCatDelegacion()) {
			// The key is read through getId(), a nested id object. A row with a null id would
			// throw NullPointerException and abort the whole list.
			lista.add(new CatDelegacionVO (relEntity.getEliminado(), relEntity.getId().getIdCatDelegacion(), relEntity.getDescripcion(), relEntity.getCuentaBanco(), relEntity.getRadicacionAutomatica()));
		}
	
		return lista;
	}

	public ICatalogoDelegacionesDAO getCICatalogoDelegacionesDAO () { 
		return this.cICatalogoDelegacionesDAO; 
	} 

	public void setCICatalogoDelegacionesDAO (ICatalogoDelegacionesDAO cICatalogoDelegaciones) { 
		this.cICatalogoDelegacionesDAO = cICatalogoDelegaciones; 
	} 
	
	
	/**
	 * Method 'getAllCatUnidadAdmin'
	 * 
	 * @return List<CatUnidadAdminVO>
	 */
	public List<CatUnidadAdminVO> getAllCatUnidadAdmin() {
		List<CatUnidadAdminVO> lista = new ArrayList<CatUnidadAdminVO>();
		for (CatUnidadAdmin relEntity : cICatalogoUnidadAdministrativaDAO.findAllCatUnidadAdmin()) {
			// Three fields per row; eliminado is copied, not filtered.
			lista.add(new CatUnidadAdminVO (relEntity.getEliminado(), relEntity.getIdCatUnidadAdmin(), relEntity.getDescripcionUnidadAdministrativa()));
		}
	
		return lista;
	}

	public ICatalogoUnidadAdministrativaDAO getCICatalogoUnidadAdministrativaDAO () { 
		return this.cICatalogoUnidadAdministrativaDAO; 
	} 

	public void setCICatalogoUnidadAdministrativaDAO (ICatalogoUnidadAdministrativaDAO cICatalogoUnidadAdministrativa) { 
		this.cICatalogoUnidadAdministrativaDAO = cICatalogoUnidadAdministrativa; 
	} 

}
